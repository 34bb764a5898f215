/*
 * Connects HomeProfileFragment to its inflated layout. Each view is looked up by id in the source
 * view, cast to the expected type and stored in a field of the target. Clickable views get
 * listeners that forward to the fragment's handler methods. Construct the binding once the layout
 * exists, and call unbind once when the view is destroyed; this clears every field and listener so
 * the fragment no longer holds the views, and a second unbind throws IllegalStateException.
 */
package com.tallaren.superapp.fragment.home;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public class HomeProfileFragment_ViewBinding implements Unbinder {
  private HomeProfileFragment target;

  /**
   * Keeps every clickable view, including two that have no field in the target, so unbind can
   * remove their listeners.
   */
  private View viewIvMore, viewIvEdit, viewLayoutSearchView, viewLayoutQrcode, viewLlEditStatus;

  public HomeProfileFragment_ViewBinding(final HomeProfileFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws when the id is absent and puts the description string in the
    // message; the view with id iv_more is stored in ivSetting.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivSetting' and method 'onClickSetting'");
    target.ivSetting = Utils.castView(view, R.id.iv_more, "field 'ivSetting'", AppCompatImageView.class);
    viewIvMore = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a double tap calls onClickSetting only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSetting();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", AppCompatTextView.class);
    target.ivOld = Utils.findRequiredViewAsType(source, R.id.iv_old, "field 'ivOld'", AppCompatImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", EllipsisTextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onClickEditProfile'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", AppCompatImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEditProfile();
      }
    });

    view = Utils.findRequiredView(source, R.id.layout_search_view, "field 'layout_search_view' and method 'onSearchClick'");
    target.layout_search_view = view;
    viewLayoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    target.mMyQrCode = Utils.findRequiredViewAsType(source, R.id.my_qr_code, "field 'mMyQrCode'", AppCompatImageView.class);

    // This view is bound only for clicks, and no target field receives it.
    view = Utils.findRequiredView(source, R.id.layout_qrcode, "method 'onQrCodeClick'");
    viewLayoutQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQrCodeClick();
      }
    });

    view = Utils.findRequiredView(source, R.id.llEditStatus, "method 'onClickStatus'");
    viewLlEditStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStatus();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null, and the null
    // field marks the binding as cleared.
    HomeProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
    target.ivSetting = null;
    target.tvName = null;
    target.tvOld = null;
    target.ivOld = null;
    target.tvStatus = null;
    target.ivAvatar = null;
    target.tvAvatar = null;
    target.ivEdit = null;
    target.layout_search_view = null;
    target.mMyQrCode = null;

    // Listeners are removed explicitly because each listener object captures the target.
    this.viewIvMore.setOnClickListener(null);
    viewIvMore = null;
    this.viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    this.viewLayoutSearchView.setOnClickListener(null);
    viewLayoutSearchView = null;
    this.viewLayoutQrcode.setOnClickListener(null);
    viewLayoutQrcode = null;
    this.viewLlEditStatus.setOnClickListener(null);
    viewLlEditStatus = null;
  }
}
