/*
 * Binds the views of the home profile layout to typed, final fields so callers can reach them
 * without doing their own lookups. Callers get an instance from one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or they call bind directly on a view tree
 * they already hold. bind looks up every required view by id in a fixed order and builds the
 * binding only when all of them are found; otherwise it throws, naming the first id that was not
 * found. The root is kept privately and returned by getRoot, so the binding and the view tree
 * share the same view objects.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentHomeProfileBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to this type only when it builds the
   * binding, so a root of another class passes every child lookup and then fails with
   * ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * Each public field is set once by the constructor and points at a view inside the root's
   * hierarchy, so it stays usable for as long as that tree is.
   */
  public final LinearLayout headerController;

  public final RelativeLayout headerTabMobile;

  public final FrameLayout holderCallHistoryAvatarLayout;

  public final CircleImageView ivAvatar;

  public final AppCompatImageView ivEdit;

  public final AppCompatImageView ivEditStatus;

  public final AppCompatImageView ivMore;

  public final AppCompatImageView ivOld;

  public final AppCompatImageView ivQRCode;

  public final AppCompatImageView ivSearch;

  public final RelativeLayout layoutQrcode;

  public final RelativeLayout layoutSearchView;

  public final View line;

  public final View line2;

  public final LinearLayout llEditStatus;

  public final LinearLayout llFunction;

  public final LinearLayout llIfo;

  public final RoundedImageView myQrCode;

  public final RelativeLayout myQrCodeBg;

  public final TextView tvAvatar;

  public final AppCompatTextView tvEditStatus;

  public final TextView tvHintSearch;

  public final AppCompatTextView tvName;

  public final AppCompatTextView tvOld;

  public final EllipsisTextView tvStatus;

  public final AppCompatTextView tvYourQRCode;

  /**
   * Private, so the only way to get a binding is through bind, which reaches this constructor only
   * after every argument has been found and is non-null.
   */
  private FragmentHomeProfileBinding(RelativeLayout rootView,
      LinearLayout headerController, RelativeLayout headerTabMobile,
      FrameLayout holderCallHistoryAvatarLayout, CircleImageView ivAvatar,
      AppCompatImageView ivEdit, AppCompatImageView ivEditStatus,
      AppCompatImageView ivMore, AppCompatImageView ivOld,
      AppCompatImageView ivQRCode, AppCompatImageView ivSearch,
      RelativeLayout layoutQrcode, RelativeLayout layoutSearchView,
      View line, View line2, LinearLayout llEditStatus,
      LinearLayout llFunction, LinearLayout llIfo,
      RoundedImageView myQrCode, RelativeLayout myQrCodeBg,
      TextView tvAvatar, AppCompatTextView tvEditStatus,
      TextView tvHintSearch, AppCompatTextView tvName,
      AppCompatTextView tvOld, EllipsisTextView tvStatus,
      AppCompatTextView tvYourQRCode) {
    this.rootView = rootView;
    this.headerController = headerController;
    this.headerTabMobile = headerTabMobile;
    this.holderCallHistoryAvatarLayout = holderCallHistoryAvatarLayout;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.ivEditStatus = ivEditStatus;
    this.ivMore = ivMore;
    this.ivOld = ivOld;
    this.ivQRCode = ivQRCode;
    this.ivSearch = ivSearch;
    this.layoutQrcode = layoutQrcode;
    this.layoutSearchView = layoutSearchView;
    this.line = line;
    this.line2 = line2;
    this.llEditStatus = llEditStatus;
    this.llFunction = llFunction;
    this.llIfo = llIfo;
    this.myQrCode = myQrCode;
    this.myQrCodeBg = myQrCodeBg;
    this.tvAvatar = tvAvatar;
    this.tvEditStatus = tvEditStatus;
    this.tvHintSearch = tvHintSearch;
    this.tvName = tvName;
    this.tvOld = tvOld;
    this.tvStatus = tvStatus;
    this.tvYourQRCode = tvYourQRCode;
  }

  @Override
  public RelativeLayout getRoot() {
    // Returns the same view that was given to bind, so changes made through it act on the live
    // hierarchy the fields belong to.
    return rootView;
  }

  public static FragmentHomeProfileBinding inflate(LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the layout's own
    // root width and height are not applied until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  public static FragmentHomeProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params of the parent's type for the root,
    // while false keeps it from attaching, so inflate returns the layout root itself and not the
    // parent, which is what bind needs.
    View root = inflater.inflate(AppResources.layout.fragment_home_profile, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true; a null parent with true reaches
      // this call and throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout; each lookup searches the root's descendants
   * through ViewBindings.findChildViewById, which returns null rather than throwing when the id is
   * absent.
   */
  public static FragmentHomeProfileBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is assigned before each lookup, it still holds the id that was not found when a
    // break leaves the block; the return at the end of the block is the only normal exit, so
    // falling out of it always means a view was missing.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported: with iv_more and tv_name both absent, the checks pass through ivEditStatus, the
      // break happens with id set to iv_more, and tv_name is never searched.
      id = AppResources.id.headerController;
      // The lookup is generic, so the cast to the declared type happens at this assignment; a view
      // of an unrelated class under this id throws ClassCastException here instead of reaching the
      // null check.
      LinearLayout headerController = ViewBindings.findChildViewById(rootView, id);
      if (headerController == null) {
        break missingId;
      }

      id = AppResources.id.header_tab_mobile;
      RelativeLayout headerTabMobile = ViewBindings.findChildViewById(rootView, id);
      if (headerTabMobile == null) {
        break missingId;
      }

      id = AppResources.id.holder_call_history_avatar_layout;
      FrameLayout holderCallHistoryAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (holderCallHistoryAvatarLayout == null) {
        break missingId;
      }

      id = AppResources.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.ivEdit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = AppResources.id.ivEditStatus;
      AppCompatImageView ivEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivEditStatus == null) {
        break missingId;
      }

      id = AppResources.id.iv_more;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.id.iv_old;
      AppCompatImageView ivOld = ViewBindings.findChildViewById(rootView, id);
      if (ivOld == null) {
        break missingId;
      }

      id = AppResources.id.ivQRCode;
      AppCompatImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = AppResources.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = AppResources.id.layout_qrcode;
      RelativeLayout layoutQrcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcode == null) {
        break missingId;
      }

      id = AppResources.id.layout_search_view;
      RelativeLayout layoutSearchView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchView == null) {
        break missingId;
      }

      id = AppResources.id.line;
      // Typed as plain View, so any view class carrying this id satisfies the lookup; only its
      // presence is checked.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AppResources.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = AppResources.id.llEditStatus;
      LinearLayout llEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (llEditStatus == null) {
        break missingId;
      }

      id = AppResources.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = AppResources.id.ll_ifo;
      LinearLayout llIfo = ViewBindings.findChildViewById(rootView, id);
      if (llIfo == null) {
        break missingId;
      }

      id = AppResources.id.my_qr_code;
      RoundedImageView myQrCode = ViewBindings.findChildViewById(rootView, id);
      if (myQrCode == null) {
        break missingId;
      }

      id = AppResources.id.my_qr_code_bg;
      RelativeLayout myQrCodeBg = ViewBindings.findChildViewById(rootView, id);
      if (myQrCodeBg == null) {
        break missingId;
      }

      id = AppResources.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = AppResources.id.tvEditStatus;
      AppCompatTextView tvEditStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEditStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_hint_search;
      TextView tvHintSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHintSearch == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_old;
      AppCompatTextView tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      id = AppResources.id.tv_status;
      EllipsisTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = AppResources.id.tvYourQRCode;
      AppCompatTextView tvYourQRCode = ViewBindings.findChildViewById(rootView, id);
      if (tvYourQRCode == null) {
        break missingId;
      }

      // Reached only after all 26 lookups have succeeded; the root is cast here and nowhere
      // earlier.
      return new FragmentHomeProfileBinding((RelativeLayout) rootView, headerController,
          headerTabMobile, holderCallHistoryAvatarLayout, ivAvatar, ivEdit, ivEditStatus, ivMore,
          ivOld, ivQRCode, ivSearch, layoutQrcode, layoutSearchView, line, line2, llEditStatus,
          llFunction, llIfo, myQrCode, myQrCodeBg, tvAvatar, tvEditStatus, tvHintSearch, tvName,
          tvOld, tvStatus, tvYourQRCode);
    }
    // getResourceName gives the full package:type/entry name, so for a missing iv_more the message
    // ends in id/iv_more rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view surfaces as NullPointerException, so a caller that wants
    // to handle this case has to catch that type; the message is the only place that names the
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
