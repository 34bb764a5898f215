/*
 * Binds the views of the fragment_main_account layout, under a RelativeLayout root, to 33 typed,
 * non-null public fields. Both inflate overloads end in bind, which resolves each id in a fixed
 * order and calls the private constructor only when all are found. The first missing id stops the
 * search and is reported in a NullPointerException. The views are two CircleImageViews, one
 * FrameLayout, a run of AppCompatImageViews, ConstraintLayouts whose ids mostly begin with tab,
 * and several AppCompatTextViews. Once built, the holder only stores references.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Every field is assigned once by the constructor from values that bind has already null-checked,
 * so callers may use them without checks.
 */
public final class FragmentMainAccountBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the passed root to it. A root of another class fails
   * with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * avatar and avatarWhite come from separate ids, avatar and avatar_white, and both are required.
   * The layout cannot drop either one without bind failing.
   */
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CircleImageView avatarWhite;

  /**
   * A FrameLayout found beneath the root by id fragment_container. The binding only holds the
   * reference and adds nothing to it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * The AppCompatImageView fields map to ids with an imageView_ prefix, for example
   * imageView_about_us to imageViewAboutUs, and all eleven are required.
   */
  @NonNull
  public final AppCompatImageView imageViewAboutUs;

  @NonNull
  public final AppCompatImageView imageViewEdit;

  @NonNull
  public final AppCompatImageView imageViewInvite;

  @NonNull
  public final AppCompatImageView imageViewLogout;

  @NonNull
  public final AppCompatImageView imageViewNoti;

  @NonNull
  public final AppCompatImageView imageViewRegister;

  @NonNull
  public final AppCompatImageView imageViewScan;

  @NonNull
  public final AppCompatImageView imageViewScanEvent;

  @NonNull
  public final AppCompatImageView imageViewScanVoucher;

  @NonNull
  public final AppCompatImageView imageViewSetting;

  @NonNull
  public final AppCompatImageView imageViewUpdateApp;

  /**
   * imgQrCode uses id img_qr_code, outside the imageView_ naming, but it is looked up and required
   * the same way.
   */
  @NonNull
  public final AppCompatImageView imgQrCode;

  /**
   * The view found for loyalty_point must be an AppCompatTextView or a subclass, since bind casts
   * it; the same holds for every other AppCompatTextView field.
   */
  @NonNull
  public final AppCompatTextView loyaltyPoint;

  /**
   * Eleven ConstraintLayout fields carry ids with a tab_ prefix. Because they share a type, the
   * constructor and the call in bind must keep them in the same order, or views get crossed
   * without a compile error.
   */
  @NonNull
  public final ConstraintLayout tabAboutUs;

  @NonNull
  public final ConstraintLayout tabEdit;

  @NonNull
  public final ConstraintLayout tabInfo;

  @NonNull
  public final ConstraintLayout tabInvite;

  @NonNull
  public final ConstraintLayout tabLogout;

  @NonNull
  public final ConstraintLayout tabNoti;

  @NonNull
  public final ConstraintLayout tabScanQr;

  @NonNull
  public final ConstraintLayout tabScanQrEvent;

  @NonNull
  public final ConstraintLayout tabScanQrVoucher;

  @NonNull
  public final ConstraintLayout tabSetting;

  @NonNull
  public final ConstraintLayout tabUpdate;

  @NonNull
  public final AppCompatTextView textViewSetting;

  /**
   * toolBarHomeExtra is also a ConstraintLayout, found by id tool_bar_home_extra, so it needs the
   * same ordering care as the tab fields.
   */
  @NonNull
  public final ConstraintLayout toolBarHomeExtra;

  /**
   * tvAvatar, with id tvAvatar, is a text view separate from the avatar image views above, and it
   * is required as well.
   */
  @NonNull
  public final AppCompatTextView tvAvatar;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  @NonNull
  public final AppCompatTextView username;

  @NonNull
  public final AppCompatTextView versionAppText;

  /**
   * Private; the only caller is bind, which passes the 33 found views in the same order as the
   * parameters here.
   */
  private FragmentMainAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull CircleImageView avatarWhite,
      @NonNull FrameLayout fragmentContainer, @NonNull AppCompatImageView imageViewAboutUs,
      @NonNull AppCompatImageView imageViewEdit, @NonNull AppCompatImageView imageViewInvite,
      @NonNull AppCompatImageView imageViewLogout, @NonNull AppCompatImageView imageViewNoti,
      @NonNull AppCompatImageView imageViewRegister, @NonNull AppCompatImageView imageViewScan,
      @NonNull AppCompatImageView imageViewScanEvent,
      @NonNull AppCompatImageView imageViewScanVoucher,
      @NonNull AppCompatImageView imageViewSetting, @NonNull AppCompatImageView imageViewUpdateApp,
      @NonNull AppCompatImageView imgQrCode, @NonNull AppCompatTextView loyaltyPoint,
      @NonNull ConstraintLayout tabAboutUs, @NonNull ConstraintLayout tabEdit,
      @NonNull ConstraintLayout tabInfo, @NonNull ConstraintLayout tabInvite,
      @NonNull ConstraintLayout tabLogout, @NonNull ConstraintLayout tabNoti,
      @NonNull ConstraintLayout tabScanQr, @NonNull ConstraintLayout tabScanQrEvent,
      @NonNull ConstraintLayout tabScanQrVoucher, @NonNull ConstraintLayout tabSetting,
      @NonNull ConstraintLayout tabUpdate, @NonNull AppCompatTextView textViewSetting,
      @NonNull ConstraintLayout toolBarHomeExtra, @NonNull AppCompatTextView tvAvatar,
      @NonNull AppCompatTextView tvToolbarName, @NonNull AppCompatTextView username,
      @NonNull AppCompatTextView versionAppText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarWhite = avatarWhite;
    this.fragmentContainer = fragmentContainer;
    this.imageViewAboutUs = imageViewAboutUs;
    this.imageViewEdit = imageViewEdit;
    this.imageViewInvite = imageViewInvite;
    this.imageViewLogout = imageViewLogout;
    this.imageViewNoti = imageViewNoti;
    this.imageViewRegister = imageViewRegister;
    this.imageViewScan = imageViewScan;
    this.imageViewScanEvent = imageViewScanEvent;
    this.imageViewScanVoucher = imageViewScanVoucher;
    this.imageViewSetting = imageViewSetting;
    this.imageViewUpdateApp = imageViewUpdateApp;
    this.imgQrCode = imgQrCode;
    this.loyaltyPoint = loyaltyPoint;
    this.tabAboutUs = tabAboutUs;
    this.tabEdit = tabEdit;
    this.tabInfo = tabInfo;
    this.tabInvite = tabInvite;
    this.tabLogout = tabLogout;
    this.tabNoti = tabNoti;
    this.tabScanQr = tabScanQr;
    this.tabScanQrEvent = tabScanQrEvent;
    this.tabScanQrVoucher = tabScanQrVoucher;
    this.tabSetting = tabSetting;
    this.tabUpdate = tabUpdate;
    this.textViewSetting = textViewSetting;
    this.toolBarHomeExtra = toolBarHomeExtra;
    this.tvAvatar = tvAvatar;
    this.tvToolbarName = tvToolbarName;
    this.username = username;
    this.versionAppText = versionAppText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, typed as RelativeLayout by the cast there.
    return rootView;
  }

  @NonNull
  public static FragmentMainAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root's layout params are not generated, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root rather than parent, while parent
    // still supplies layout params. If attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(AppResources.layout.fragment_main_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainAccountBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; its id is reported below.
    int id;
    missingId: {
      // id is reassigned before every lookup. After a break it holds the id of the view that was
      // null, which the code after the block turns into a name.
      id = AppResources.id.avatar;
      // findChildViewById looks below rootView, not at rootView itself, so none of these ids can
      // be the root's own id.
      CircleImageView avatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = AppResources.id.avatar_white;
      CircleImageView avatarWhite = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarWhite == null) {
        break missingId;
      }

      id = AppResources.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = AppResources.id.imageView_about_us;
      AppCompatImageView imageViewAboutUs = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewAboutUs == null) {
        break missingId;
      }

      id = AppResources.id.imageView_edit;
      AppCompatImageView imageViewEdit = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewEdit == null) {
        break missingId;
      }

      id = AppResources.id.imageView_invite;
      AppCompatImageView imageViewInvite = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewInvite == null) {
        break missingId;
      }

      id = AppResources.id.imageView_logout;
      AppCompatImageView imageViewLogout = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogout == null) {
        break missingId;
      }

      id = AppResources.id.imageView_noti;
      AppCompatImageView imageViewNoti = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewNoti == null) {
        break missingId;
      }

      id = AppResources.id.imageView_register;
      AppCompatImageView imageViewRegister = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewRegister == null) {
        break missingId;
      }

      id = AppResources.id.imageView_scan;
      AppCompatImageView imageViewScan = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewScan == null) {
        break missingId;
      }

      id = AppResources.id.imageView_scan_event;
      AppCompatImageView imageViewScanEvent = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewScanEvent == null) {
        break missingId;
      }

      id = AppResources.id.imageView_scan_voucher;
      AppCompatImageView imageViewScanVoucher = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewScanVoucher == null) {
        break missingId;
      }

      id = AppResources.id.imageView_setting;
      AppCompatImageView imageViewSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSetting == null) {
        break missingId;
      }

      id = AppResources.id.imageView_update_app;
      AppCompatImageView imageViewUpdateApp = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewUpdateApp == null) {
        break missingId;
      }

      id = AppResources.id.img_qr_code;
      AppCompatImageView imgQrCode = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = AppResources.id.loyalty_point;
      AppCompatTextView loyaltyPoint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loyaltyPoint == null) {
        break missingId;
      }

      // From here the ConstraintLayout lookups run in field order. Moving one changes which id is
      // reported when several views are missing.
      id = AppResources.id.tab_about_us;
      ConstraintLayout tabAboutUs = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabAboutUs == null) {
        break missingId;
      }

      id = AppResources.id.tab_edit;
      ConstraintLayout tabEdit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabEdit == null) {
        break missingId;
      }

      id = AppResources.id.tab_info;
      ConstraintLayout tabInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabInfo == null) {
        break missingId;
      }

      id = AppResources.id.tab_invite;
      ConstraintLayout tabInvite = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabInvite == null) {
        break missingId;
      }

      id = AppResources.id.tab_logout;
      ConstraintLayout tabLogout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLogout == null) {
        break missingId;
      }

      id = AppResources.id.tab_noti;
      ConstraintLayout tabNoti = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabNoti == null) {
        break missingId;
      }

      id = AppResources.id.tab_scan_qr;
      ConstraintLayout tabScanQr = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabScanQr == null) {
        break missingId;
      }

      id = AppResources.id.tab_scan_qr_event;
      ConstraintLayout tabScanQrEvent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabScanQrEvent == null) {
        break missingId;
      }

      id = AppResources.id.tab_scan_qr_voucher;
      ConstraintLayout tabScanQrVoucher = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabScanQrVoucher == null) {
        break missingId;
      }

      id = AppResources.id.tab_setting;
      ConstraintLayout tabSetting = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabSetting == null) {
        break missingId;
      }

      id = AppResources.id.tab_update;
      ConstraintLayout tabUpdate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabUpdate == null) {
        break missingId;
      }

      id = AppResources.id.textView_setting;
      AppCompatTextView textViewSetting = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewSetting == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar_home_extra;
      ConstraintLayout toolBarHomeExtra = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolBarHomeExtra == null) {
        break missingId;
      }

      id = AppResources.id.tvAvatar;
      AppCompatTextView tvAvatar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      id = AppResources.id.username;
      AppCompatTextView username = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Last lookup; a missing versionAppText is reported only if all 32 earlier views were found.
      id = AppResources.id.versionAppText;
      AppCompatTextView versionAppText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (versionAppText == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameters. With so many repeated types, the
      // compiler catches only count or type mismatches, not swaps among views of the same type.
      return new FragmentMainAccountBinding((RelativeLayout) rootView, avatar, avatarWhite,
          fragmentContainer, imageViewAboutUs, imageViewEdit, imageViewInvite, imageViewLogout,
          imageViewNoti, imageViewRegister, imageViewScan, imageViewScanEvent, imageViewScanVoucher,
          imageViewSetting, imageViewUpdateApp, imgQrCode, loyaltyPoint, tabAboutUs, tabEdit,
          tabInfo, tabInvite, tabLogout, tabNoti, tabScanQr, tabScanQrEvent, tabScanQrVoucher,
          tabSetting, tabUpdate, textViewSetting, toolBarHomeExtra, tvAvatar, tvToolbarName,
          username, versionAppText);
    }
    // getResourceName gives the package:type/entry form, for example <package>:id/tab_logout when
    // tab_logout is the first absent view. If username were also missing it would not be named,
    // because tab_logout is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // A binding is never returned with a missing view: the method either constructs the full
    // holder above or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
