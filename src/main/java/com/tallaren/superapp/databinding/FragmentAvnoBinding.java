/*
 * Binds the fragment_avno layout, whose root is a LinearLayout, to 28 required child views exposed
 * as final public fields. The two inflate methods create the view tree and pass its root to bind.
 * bind fetches the children by id in field order and stops at the first absent one, throwing with
 * its resource name. Otherwise it passes all of them to the private constructor. Because bind is
 * the only caller of that constructor, no binding ever has a null field. Nothing is cached: every
 * inflate or bind call produces a new, independent binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentAvnoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so a view of any class carrying the divider_center id satisfies the
   * lookup in bind.
   */
  @NonNull
  public final View dividerCenter;

  @NonNull
  public final FrameLayout frameAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AspectImageView ivBgCallOut;

  @NonNull
  public final AppCompatImageView ivHelpGift;

  @NonNull
  public final AppCompatImageView ivHelpListPackage;

  @NonNull
  public final LinearLayout llGift;

  /**
   * Despite its prefix this is a RelativeLayout, and bind assigns the lookup to that type. The
   * layout must keep it a RelativeLayout, or binding throws ClassCastException. The manager
   * binding types the same id as LinearLayout.
   */
  @NonNull
  public final RelativeLayout llInfoBalance;

  @NonNull
  public final LinearLayout llInfoUser;

  @NonNull
  public final LinearLayout llIntro;

  @NonNull
  public final LinearLayout llPackage;

  /**
   * Likewise a LinearLayout despite its prefix; the lookup in bind is typed to this class.
   */
  @NonNull
  public final LinearLayout rlBalanceTopUp;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final RecyclerView rvPackageHot;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAvatarName;

  @NonNull
  public final TextView tvDescIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberAVNO;

  @NonNull
  public final TextView tvTitleBalance;

  @NonNull
  public final TextView tvTitleGift;

  @NonNull
  public final TextView tvTitleIntro;

  @NonNull
  public final TextView tvTitleListPackage;

  @NonNull
  public final RoundTextView tvTopUp;

  @NonNull
  public final RoundTextView tvTransferMoney;

  @NonNull
  public final RoundTextView tvView;

  /**
   * A NestedScrollView found among the children, not the root, so this scroll container sits
   * inside the LinearLayout returned by getRoot.
   */
  @NonNull
  public final NestedScrollView viewParent;

  private FragmentAvnoBinding(@NonNull LinearLayout rootView, @NonNull View dividerCenter,
      @NonNull FrameLayout frameAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull AspectImageView ivBgCallOut, @NonNull AppCompatImageView ivHelpGift,
      @NonNull AppCompatImageView ivHelpListPackage, @NonNull LinearLayout llGift,
      @NonNull RelativeLayout llInfoBalance, @NonNull LinearLayout llInfoUser,
      @NonNull LinearLayout llIntro, @NonNull LinearLayout llPackage,
      @NonNull LinearLayout rlBalanceTopUp, @NonNull RecyclerView rvGift,
      @NonNull RecyclerView rvPackage, @NonNull RecyclerView rvPackageHot,
      @NonNull TextView tvAccountBalance, @NonNull TextView tvAvatarName,
      @NonNull TextView tvDescIntro, @NonNull TextView tvName, @NonNull TextView tvNumberAVNO,
      @NonNull TextView tvTitleBalance, @NonNull TextView tvTitleGift,
      @NonNull TextView tvTitleIntro, @NonNull TextView tvTitleListPackage,
      @NonNull RoundTextView tvTopUp, @NonNull RoundTextView tvTransferMoney,
      @NonNull RoundTextView tvView, @NonNull NestedScrollView viewParent) {
    this.rootView = rootView;
    this.dividerCenter = dividerCenter;
    this.frameAvatar = frameAvatar;
    this.ivAvatar = ivAvatar;
    this.ivBgCallOut = ivBgCallOut;
    this.ivHelpGift = ivHelpGift;
    this.ivHelpListPackage = ivHelpListPackage;
    this.llGift = llGift;
    this.llInfoBalance = llInfoBalance;
    this.llInfoUser = llInfoUser;
    this.llIntro = llIntro;
    this.llPackage = llPackage;
    this.rlBalanceTopUp = rlBalanceTopUp;
    this.rvGift = rvGift;
    this.rvPackage = rvPackage;
    this.rvPackageHot = rvPackageHot;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAvatarName = tvAvatarName;
    this.tvDescIntro = tvDescIntro;
    this.tvName = tvName;
    this.tvNumberAVNO = tvNumberAVNO;
    this.tvTitleBalance = tvTitleBalance;
    this.tvTitleGift = tvTitleGift;
    this.tvTitleIntro = tvTitleIntro;
    this.tvTitleListPackage = tvTitleListPackage;
    this.tvTopUp = tvTopUp;
    this.tvTransferMoney = tvTransferMoney;
    this.tvView = tvView;
    this.viewParent = viewParent;
  }

  /**
   * Returns the LinearLayout that was passed to bind, the top of the whole layout rather than any
   * of the child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root, and the view is left
   * unattached for the caller to place.
   */
  @NonNull
  public static FragmentAvnoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the returned view is the layout's own root
    // rather than the parent; attaching, when asked, happens by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_avno, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this line throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere. The search
   * covers only rootView's descendants, so passing a child instead of the root either misses views
   * or fails the cast at the end.
   */
  @NonNull
  public static FragmentAvnoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Lookups run in field order, and when several views are missing only the first in this
      // order is named. For example, a layout lacking both tvName and tvTopUp reports tvName.
      id = R.id.divider_center;
      View dividerCenter = ViewBindings.findChildViewById(rootView, id);
      if (dividerCenter == null) {
        break missingId;
      }

      id = R.id.frameAvatar;
      FrameLayout frameAvatar = ViewBindings.findChildViewById(rootView, id);
      if (frameAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      // Each result is assigned to a typed local, so a view with this id but of another class
      // fails here with ClassCastException, not with the missing-view error.
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBgCallOut;
      AspectImageView ivBgCallOut = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCallOut == null) {
        break missingId;
      }

      id = R.id.ivHelpGift;
      AppCompatImageView ivHelpGift = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpGift == null) {
        break missingId;
      }

      id = R.id.ivHelpListPackage;
      AppCompatImageView ivHelpListPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpListPackage == null) {
        break missingId;
      }

      id = R.id.llGift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.llInfoBalance;
      RelativeLayout llInfoBalance = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBalance == null) {
        break missingId;
      }

      id = R.id.llInfoUser;
      LinearLayout llInfoUser = ViewBindings.findChildViewById(rootView, id);
      if (llInfoUser == null) {
        break missingId;
      }

      id = R.id.llIntro;
      LinearLayout llIntro = ViewBindings.findChildViewById(rootView, id);
      if (llIntro == null) {
        break missingId;
      }

      id = R.id.llPackage;
      LinearLayout llPackage = ViewBindings.findChildViewById(rootView, id);
      if (llPackage == null) {
        break missingId;
      }

      id = R.id.rlBalanceTopUp;
      LinearLayout rlBalanceTopUp = ViewBindings.findChildViewById(rootView, id);
      if (rlBalanceTopUp == null) {
        break missingId;
      }

      id = R.id.rvGift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.rvPackage;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.rvPackageHot;
      RecyclerView rvPackageHot = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageHot == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvAvatarName;
      TextView tvAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarName == null) {
        break missingId;
      }

      id = R.id.tvDescIntro;
      TextView tvDescIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvDescIntro == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumberAVNO;
      TextView tvNumberAVNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberAVNO == null) {
        break missingId;
      }

      id = R.id.tvTitleBalance;
      TextView tvTitleBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBalance == null) {
        break missingId;
      }

      id = R.id.tvTitleGift;
      TextView tvTitleGift = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGift == null) {
        break missingId;
      }

      id = R.id.tvTitleIntro;
      TextView tvTitleIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIntro == null) {
        break missingId;
      }

      id = R.id.tvTitleListPackage;
      TextView tvTitleListPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleListPackage == null) {
        break missingId;
      }

      id = R.id.tvTopUp;
      RoundTextView tvTopUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTopUp == null) {
        break missingId;
      }

      id = R.id.tvTransferMoney;
      RoundTextView tvTransferMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferMoney == null) {
        break missingId;
      }

      id = R.id.tvView;
      RoundTextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.view_parent;
      // This is the last required lookup; reaching the return below means all 28 views were found.
      NestedScrollView viewParent = ViewBindings.findChildViewById(rootView, id);
      if (viewParent == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentAvnoBinding((LinearLayout) rootView, dividerCenter, frameAvatar, ivAvatar,
          ivBgCallOut, ivHelpGift, ivHelpListPackage, llGift, llInfoBalance, llInfoUser, llIntro,
          llPackage, rlBalanceTopUp, rvGift, rvPackage, rvPackageHot, tvAccountBalance, tvAvatarName,
          tvDescIntro, tvName, tvNumberAVNO, tvTitleBalance, tvTitleGift, tvTitleIntro,
          tvTitleListPackage, tvTopUp, tvTransferMoney, tvView, viewParent);
    }
    // Reached only through a break, when id still holds the lookup that failed. getResourceName
    // turns it into a readable name for the message, such as one ending in id/rvGift.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException instead of returning null, so callers never need a null check
    // on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
