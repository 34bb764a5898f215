/*
 * Connects HomeProfileFragment to its layout. The constructor finds each required view in the
 * source view, stores it in the fragment's fields, and attaches debounced click listeners that
 * call the fragment's five click handlers. Views for layout_qrcode and llEditStatus are kept only
 * so their listeners can be removed later. unbind nulls every field and listener, so the
 * fragment's null checks see the views as gone. A second call to unbind throws.
 */
package com.lordenix.kakoak.fragment.home;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordenix.kakoak.ui.EllipsisTextView;
import com.lordenix.kakoak.ui.imageview.CircleImageView;
import com.tallaren.superapp.R;

public class HomeProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a repeated call.
   */
  private HomeProfileFragment target;

  private View viewSetting;

  private View viewEditProfile;

  private View viewSearch;

  private View viewQrCode;

  private View viewEditStatus;

  public HomeProfileFragment_ViewBinding(final HomeProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is missing from the layout, so every id
    // bound here must exist in fragment_home_profile.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivSetting' and method 'onClickSetting'");
    target.ivSetting = Utils.castView(view, R.id.iv_more, "field 'ivSetting'", AppCompatImageView.class);
    viewSetting = view;
    // DebouncingOnClickListener ignores extra clicks that arrive right after one has been handled,
    // so repeated taps do not start settings twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSetting();
      }
    });
    // These fields take the view cast to the declared type, so a layout view of another class
    // fails here instead of later in bindProfile.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvOld = Utils.findRequiredViewAsType(source, R.id.tv_old, "field 'tvOld'", AppCompatTextView.class);
    target.ivOld = Utils.findRequiredViewAsType(source, R.id.iv_old, "field 'ivOld'", AppCompatImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", EllipsisTextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onClickEditProfile'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", AppCompatImageView.class);
    viewEditProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_search_view, "field 'layout_search_view' and method 'onSearchClick'");
    target.layout_search_view = view;
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
    target.mMyQrCode = Utils.findRequiredViewAsType(source, R.id.my_qr_code, "field 'mMyQrCode'", AppCompatImageView.class);
    // Bound only for its click handler, with no field in the fragment, hence the view is held here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.layout_qrcode, "method 'onQrCodeClick'");
    viewQrCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQrCodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.llEditStatus, "method 'onClickStatus'");
    viewEditStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStatus();
      }
    });
  }

  @Override
  public void unbind() {
    HomeProfileFragment target = this.target;
    // Blocks a second unbind, which would otherwise fail on the listener views that were already
    // nulled.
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
    // After these are nulled, the fragment's guards return early: bindProfile checks ivAvatar and
    // tvAvatar, and onPostExecute checks mMyQrCode.
    target.mMyQrCode = null;

    // Removing each listener drops the reference from the view back to the fragment through the
    // anonymous click handler.
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewEditProfile.setOnClickListener(null);
    viewEditProfile = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewQrCode.setOnClickListener(null);
    viewQrCode = null;
    viewEditStatus.setOnClickListener(null);
    viewEditStatus = null;
  }
}
