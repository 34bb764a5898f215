/*
 * Connects a HistorySearchHolder to the views of its row layout and later disconnects it. The
 * constructor looks up each view by id and stores it in the holder's package-visible fields. For
 * the root, delete icon, video and audio buttons it also attaches click listeners that forward to
 * the holder's handlers. Those four views are kept here so that unbind can detach their listeners
 * after nulling the holder's fields, and unbind may run only once.
 */
package com.lordenix.kakoak.module.search.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.imageview.roundedimageview.RoundedImageView;
import com.tallaren.superapp.R;

public class HistorySearchHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private HistorySearchHolder target;

  /**
   * The clickable views are retained only so that unbind can remove their listeners.
   */
  private View viewLayoutRoot;

  private View viewIconDelete;

  private View viewButtonCall;

  private View viewButtonVideo;

  public HistorySearchHolder_ViewBinding(final HistorySearchHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every view in
    // this binding must exist in the row layout.
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'viewRoot' and method 'onClickItem'");
    target.viewRoot = view;
    viewLayoutRoot = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.iconSearch = Utils.findRequiredViewAsType(source, R.id.icon_search, "field 'iconSearch'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_delete, "field 'ivDelete' and method 'onClickDeleteItem'");
    // castView checks that the found view is an ImageView and names the field in the error if it
    // is not.
    target.ivDelete = Utils.castView(view, R.id.icon_delete, "field 'ivDelete'", ImageView.class);
    viewIconDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_action_video, "field 'ivVideoCall' and method 'onClickVideoCallItem'");
    target.ivVideoCall = Utils.castView(view, R.id.button_action_video, "field 'ivVideoCall'", ImageView.class);
    viewButtonVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoCallItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_action_call, "field 'ivCall' and method 'onClickCallItem'");
    target.ivCall = Utils.castView(view, R.id.button_action_call, "field 'ivCall'", ImageView.class);
    viewButtonCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallItem();
      }
    });
  }

  @Override
  public void unbind() {
    HistorySearchHolder target = this.target;
    // A second unbind throws instead of repeating the cleanup on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewRoot = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.iconSearch = null;
    target.ivAvatar = null;
    target.tvAvatar = null;
    target.ivDelete = null;
    target.ivVideoCall = null;
    target.ivCall = null;

    // Removing the listeners stops the views from holding anonymous classes that still reference
    // the holder.
    viewLayoutRoot.setOnClickListener(null);
    viewLayoutRoot = null;
    viewIconDelete.setOnClickListener(null);
    viewIconDelete = null;
    viewButtonVideo.setOnClickListener(null);
    viewButtonVideo = null;
    viewButtonCall.setOnClickListener(null);
    viewButtonCall = null;
  }
}
