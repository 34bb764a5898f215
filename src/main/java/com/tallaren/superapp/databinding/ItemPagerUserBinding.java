/*
 * Inflates or binds the item_pager_user layout and keeps direct references to twenty-one named
 * views, one of which is the ConstraintLayout root itself. Both inflate overloads inflate without
 * attaching, optionally add the root to the parent, and then call bind. bind resolves twenty child
 * ids in a fixed order and constructs the object only when all of them are found. Otherwise it
 * throws a NullPointerException naming the first missing id. After construction nothing changes:
 * callers fill the views through the final fields and place the item through getRoot.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPagerUserBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; layout2 holds this same object.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView appCompatImageView;

  /**
   * Typed as CircleImageView, so the view under id avatar must be that class for the assignment in
   * bind to succeed; avatarWhite has the same requirement.
   */
  public final CircleImageView avatar;

  public final CircleImageView avatarWhite;

  public final AppCompatTextView dataCurrency;

  public final AppCompatImageView imgWallet;

  public final AppCompatImageView ivPhone;

  /**
   * Not looked up by id: bind assigns the root itself here.
   */
  public final ConstraintLayout layout2;

  public final ConstraintLayout layoutAvatar;

  public final LinearLayout layoutDataInfo;

  public final CardView layoutPhoneNumber;

  /**
   * Declared as a plain View, so any view class under id line satisfies this field.
   */
  public final View line;

  public final RelativeLayout rltMosanItem;

  public final AppCompatTextView tvAvatar;

  public final AppCompatTextView tvKs;

  public final AppCompatTextView tvMbSc;

  public final AppCompatTextView tvMember;

  public final AppCompatTextView tvNameItemMosan;

  public final AppCompatTextView tvPhoneNumber;

  public final AppCompatTextView tvPoint;

  public final AppCompatTextView tvTopUp;

  public final AppCompatTextView tvUsdSc;

  /**
   * Private, so only bind creates instances, after its null checks have passed for every child
   * view.
   */
  private ItemPagerUserBinding(ConstraintLayout rootView,
      AppCompatImageView appCompatImageView,
      CircleImageView avatar,
      CircleImageView avatarWhite,
      AppCompatTextView dataCurrency,
      AppCompatImageView imgWallet,
      AppCompatImageView ivPhone,
      ConstraintLayout layout2,
      ConstraintLayout layoutAvatar,
      LinearLayout layoutDataInfo,
      CardView layoutPhoneNumber, View line,
      RelativeLayout rltMosanItem,
      AppCompatTextView tvAvatar,
      AppCompatTextView tvKs,
      AppCompatTextView tvMbSc,
      AppCompatTextView tvMember,
      AppCompatTextView tvNameItemMosan,
      AppCompatTextView tvPhoneNumber,
      AppCompatTextView tvPoint,
      AppCompatTextView tvTopUp,
      AppCompatTextView tvUsdSc) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.avatar = avatar;
    this.avatarWhite = avatarWhite;
    this.dataCurrency = dataCurrency;
    this.imgWallet = imgWallet;
    this.ivPhone = ivPhone;
    this.layout2 = layout2;
    this.layoutAvatar = layoutAvatar;
    this.layoutDataInfo = layoutDataInfo;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.line = line;
    this.rltMosanItem = rltMosanItem;
    this.tvAvatar = tvAvatar;
    this.tvKs = tvKs;
    this.tvMbSc = tvMbSc;
    this.tvMember = tvMember;
    this.tvNameItemMosan = tvNameItemMosan;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPoint = tvPoint;
    this.tvTopUp = tvTopUp;
    this.tvUsdSc = tvUsdSc;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root gets no layout params from a container, and the caller must
   * attach it.
   */
  public static ItemPagerUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPagerUserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and always false for attaching. Attaching is done
    // separately below, so bind receives the inflated root and not the parent.
    View root = inflater.inflate(AppResources.layout.item_pager_user, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with a null parent this throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the casts below throw ClassCastException. Callers can
   * pass a view inflated earlier from this layout, such as a reused item.
   */
  public static ItemPagerUserBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so whichever check breaks out leaves id set to that
      // view's id. With both avatar and tv_point absent, the error names avatar because it is
      // checked first.
      id = AppResources.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = AppResources.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = AppResources.id.avatar_white;
      CircleImageView avatarWhite = ViewBindings.findChildViewById(rootView, id);
      if (avatarWhite == null) {
        break missingId;
      }

      // Resource names are used exactly as declared, mixing camelCase (dataCurrency, tvAvatar,
      // tvPhoneNumber, tvTopUp) with snake_case; renaming an id in the layout means changing the
      // matching lookup here.
      id = AppResources.id.dataCurrency;
      AppCompatTextView dataCurrency = ViewBindings.findChildViewById(rootView, id);
      if (dataCurrency == null) {
        break missingId;
      }

      id = AppResources.id.img_wallet;
      AppCompatImageView imgWallet = ViewBindings.findChildViewById(rootView, id);
      if (imgWallet == null) {
        break missingId;
      }

      id = AppResources.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      // This cast runs after six lookups. A root of the wrong type that also lacks an earlier view
      // therefore reports that missing id instead of a ClassCastException.
      ConstraintLayout layout2 = (ConstraintLayout) rootView;

      id = AppResources.id.layout_avatar;
      ConstraintLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = AppResources.id.layout_data_info;
      LinearLayout layoutDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataInfo == null) {
        break missingId;
      }

      id = AppResources.id.layout_phone_number;
      CardView layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      // Found through the same lookup as the other views, with no type narrowing, because the
      // field is a plain View.
      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AppResources.id.rlt_mosan_item;
      RelativeLayout rltMosanItem = ViewBindings.findChildViewById(rootView, id);
      if (rltMosanItem == null) {
        break missingId;
      }

      id = AppResources.id.tvAvatar;
      AppCompatTextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tv_ks;
      AppCompatTextView tvKs = ViewBindings.findChildViewById(rootView, id);
      if (tvKs == null) {
        break missingId;
      }

      id = AppResources.id.tv_mb_sc;
      AppCompatTextView tvMbSc = ViewBindings.findChildViewById(rootView, id);
      if (tvMbSc == null) {
        break missingId;
      }

      id = AppResources.id.tv_member;
      AppCompatTextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_item_mosan;
      AppCompatTextView tvNameItemMosan = ViewBindings.findChildViewById(rootView, id);
      if (tvNameItemMosan == null) {
        break missingId;
      }

      id = AppResources.id.tvPhoneNumber;
      AppCompatTextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_point;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = AppResources.id.tvTopUp;
      AppCompatTextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = AppResources.id.tv_usd_sc;
      AppCompatTextView tvUsdSc = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdSc == null) {
        break missingId;
      }

      // Reached only when all twenty child lookups return views. rootView is cast again for the
      // root field, giving the same object as layout2.
      return new ItemPagerUserBinding((ConstraintLayout) rootView, appCompatImageView, avatar,
          avatarWhite, dataCurrency, imgWallet, ivPhone, layout2, layoutAvatar, layoutDataInfo,
          layoutPhoneNumber, line, rltMosanItem, tvAvatar, tvKs, tvMbSc, tvMember, tvNameItemMosan,
          tvPhoneNumber, tvPoint, tvTopUp, tvUsdSc);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message; for example, a missing tv_usd_sc shows as id/tv_usd_sc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
