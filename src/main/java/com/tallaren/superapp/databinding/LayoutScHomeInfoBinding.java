/*
 * Binds a layout whose RelativeLayout root holds image views, several RelativeLayout and
 * LinearLayout containers, a SeekBar, six TextViews, a custom pager and an included layout. Both
 * inflate overloads build the tree from the layout resource and pass it to bind. bind looks up
 * seventeen children by id in a fixed order and returns only when every one is found; otherwise it
 * throws, naming the first absent id. The included layout is exposed as its own nested
 * ItemScPackageOttUseBinding rather than as a raw view, so its children are reached through
 * layoutOtt.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.EnhancedWrapContentViewPager;
import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutScHomeInfoBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  public final View dark;

  public final CircleImageView imvAvatar;

  public final AppCompatImageView imvCover;

  public final RelativeLayout layoutAccount;

  public final RelativeLayout layoutAccountContent;

  public final RelativeLayout layoutInfo;

  /**
   * Nested binding built from the view found under layout_ott; that view's own children are
   * reached through this object.
   */
  public final ItemScPackageOttUseBinding layoutOtt;

  public final LinearLayout layoutPoint;

  public final RelativeLayout layoutProfileAvatar;

  public final SeekBar progress;

  public final TextView tvAvatarDefault;

  public final TextView tvContactAvatar;

  public final TextView tvName;

  public final TextView tvPoint;

  public final TextView tvRank;

  public final TextView tvStatus;

  public final EnhancedWrapContentViewPager viewPagerSC;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private LayoutScHomeInfoBinding(RelativeLayout rootView, View dark,
      CircleImageView imvAvatar, AppCompatImageView imvCover,
      RelativeLayout layoutAccount, RelativeLayout layoutAccountContent,
      RelativeLayout layoutInfo, ItemScPackageOttUseBinding layoutOtt,
      LinearLayout layoutPoint, RelativeLayout layoutProfileAvatar,
      SeekBar progress, TextView tvAvatarDefault,
      TextView tvContactAvatar, TextView tvName, TextView tvPoint,
      TextView tvRank, TextView tvStatus,
      EnhancedWrapContentViewPager viewPagerSC) {
    this.rootView = rootView;
    this.dark = dark;
    this.imvAvatar = imvAvatar;
    this.imvCover = imvCover;
    this.layoutAccount = layoutAccount;
    this.layoutAccountContent = layoutAccountContent;
    this.layoutInfo = layoutInfo;
    this.layoutOtt = layoutOtt;
    this.layoutPoint = layoutPoint;
    this.layoutProfileAvatar = layoutProfileAvatar;
    this.progress = progress;
    this.tvAvatarDefault = tvAvatarDefault;
    this.tvContactAvatar = tvContactAvatar;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvRank = tvRank;
    this.tvStatus = tvStatus;
    this.viewPagerSC = viewPagerSC;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutScHomeInfoBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root has no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  public static LayoutScHomeInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind searches.
    // Attaching happens below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_sc_home_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to a variable of the field's type. A view of another class
   * under an expected id therefore throws ClassCastException rather than the missing-view error.
   */
  public static LayoutScHomeInfoBinding bind(View rootView) {
    // A missing child view leaves the block with its id still set, for the error below.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if tvName and
    // tvRank are both absent, only tvName is reported.
    missingId: {
      id = AppResources.id.dark;
      View dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }

      id = AppResources.id.imvAvatar;
      CircleImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = AppResources.id.imvCover;
      AppCompatImageView imvCover = ViewBindings.findChildViewById(rootView, id);
      if (imvCover == null) {
        break missingId;
      }

      id = AppResources.id.layout_account;
      RelativeLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = AppResources.id.layout_account_content;
      RelativeLayout layoutAccountContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountContent == null) {
        break missingId;
      }

      id = AppResources.id.layout_info;
      RelativeLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = AppResources.id.layout_ott;
      // Found as a plain View first, so a missing included layout produces the same message as any
      // other missing child before the nested bind runs.
      View layoutOtt = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtt == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so anything ItemScPackageOttUseBinding.bind throws passes
      // out of this method unchanged.
      ItemScPackageOttUseBinding binding_layoutOtt = ItemScPackageOttUseBinding.bind(layoutOtt);

      id = AppResources.id.layout_point;
      LinearLayout layoutPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoint == null) {
        break missingId;
      }

      id = AppResources.id.layout_profile_avatar;
      RelativeLayout layoutProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfileAvatar == null) {
        break missingId;
      }

      id = AppResources.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = AppResources.id.tv_avatar_default;
      TextView tvAvatarDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarDefault == null) {
        break missingId;
      }

      id = AppResources.id.tv_contact_avatar;
      TextView tvContactAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvContactAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = AppResources.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = AppResources.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = AppResources.id.viewPagerSC;
      EnhancedWrapContentViewPager viewPagerSC = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerSC == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups. A root of the wrong class still has its
      // children checked first.
      return new LayoutScHomeInfoBinding((RelativeLayout) rootView, dark, imvAvatar, imvCover,
          layoutAccount, layoutAccountContent, layoutInfo, binding_layoutOtt, layoutPoint,
          layoutProfileAvatar, progress, tvAvatarDefault, tvContactAvatar, tvName, tvPoint, tvRank,
          tvStatus, viewPagerSC);
    }
    // Reached only through a break, with id holding the first child that was not found;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
