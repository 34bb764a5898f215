/*
 * Binds the fragment_avno_manager layout, a LinearLayout root with 17 required children, to final
 * public fields. Callers either inflate, which builds the tree and delegates to bind, or call bind
 * on a tree they already have. bind resolves each child by id in declaration order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. Several ids are shared with the avno binding, but the view types bound to them are not
 * always the same.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentAvnoManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerCenter;

  @NonNull
  public final FrameLayout frameAvatar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final AspectImageView ivBgAVNO;

  @NonNull
  public final AspectImageView ivBgCallOut;

  /**
   * A LinearLayout here, while the avno binding types the same id as RelativeLayout, so each
   * layout's view types must match its own binding.
   */
  @NonNull
  public final LinearLayout llInfoBalance;

  @NonNull
  public final LinearLayout llInfoUser;

  /**
   * Typed RelativeLayout, the reverse of the avno binding, where rlBalanceTopUp is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout rlBalanceTopUp;

  @NonNull
  public final RecyclerView rvInfoPackage;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final RoundTextView tvActive;

  @NonNull
  public final TextView tvAvatarName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberAVNO;

  @NonNull
  public final RoundTextView tvTopUp;

  @NonNull
  public final RoundTextView tvTransferMoney;

  @NonNull
  public final NestedScrollView viewParent;

  /**
   * Reachable only from bind, which supplies every argument non-null.
   */
  private FragmentAvnoManagerBinding(@NonNull LinearLayout rootView, @NonNull View dividerCenter,
      @NonNull FrameLayout frameAvatar, @NonNull CircleImageView ivAvatar,
      @NonNull AspectImageView ivBgAVNO, @NonNull AspectImageView ivBgCallOut,
      @NonNull LinearLayout llInfoBalance, @NonNull LinearLayout llInfoUser,
      @NonNull RelativeLayout rlBalanceTopUp, @NonNull RecyclerView rvInfoPackage,
      @NonNull TextView tvAccountBalance, @NonNull RoundTextView tvActive,
      @NonNull TextView tvAvatarName, @NonNull TextView tvName, @NonNull TextView tvNumberAVNO,
      @NonNull RoundTextView tvTopUp, @NonNull RoundTextView tvTransferMoney,
      @NonNull NestedScrollView viewParent) {
    this.rootView = rootView;
    this.dividerCenter = dividerCenter;
    this.frameAvatar = frameAvatar;
    this.ivAvatar = ivAvatar;
    this.ivBgAVNO = ivBgAVNO;
    this.ivBgCallOut = ivBgCallOut;
    this.llInfoBalance = llInfoBalance;
    this.llInfoUser = llInfoUser;
    this.rlBalanceTopUp = rlBalanceTopUp;
    this.rvInfoPackage = rvInfoPackage;
    this.tvAccountBalance = tvAccountBalance;
    this.tvActive = tvActive;
    this.tvAvatarName = tvAvatarName;
    this.tvName = tvName;
    this.tvNumberAVNO = tvNumberAVNO;
    this.tvTopUp = tvTopUp;
    this.tvTransferMoney = tvTransferMoney;
    this.viewParent = viewParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvnoManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the only combination in which a null parent
    // is allowed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvnoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching turned off even when a parent is given, so the parent only supplies
    // layout params and the call returns the layout's own root.
    View root = inflater.inflate(R.layout.fragment_avno_manager, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException, so attachToParent true needs a real
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated by other means, as long as its top view is a LinearLayout with
   * all 17 ids below it.
   */
  @NonNull
  public static FragmentAvnoManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      // Order matters only for the error. A tree lacking both ivBgAVNO and tvActive fails at
      // ivBgAVNO, the earlier lookup, and the message names just that id.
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
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBgAVNO;
      // A view with this id that is not an AspectImageView causes ClassCastException on assignment
      // instead of the missing-view error.
      AspectImageView ivBgAVNO = ViewBindings.findChildViewById(rootView, id);
      if (ivBgAVNO == null) {
        break missingId;
      }

      id = R.id.ivBgCallOut;
      AspectImageView ivBgCallOut = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCallOut == null) {
        break missingId;
      }

      id = R.id.llInfoBalance;
      LinearLayout llInfoBalance = ViewBindings.findChildViewById(rootView, id);
      if (llInfoBalance == null) {
        break missingId;
      }

      id = R.id.llInfoUser;
      LinearLayout llInfoUser = ViewBindings.findChildViewById(rootView, id);
      if (llInfoUser == null) {
        break missingId;
      }

      id = R.id.rlBalanceTopUp;
      RelativeLayout rlBalanceTopUp = ViewBindings.findChildViewById(rootView, id);
      if (rlBalanceTopUp == null) {
        break missingId;
      }

      id = R.id.rvInfoPackage;
      RecyclerView rvInfoPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvInfoPackage == null) {
        break missingId;
      }

      id = R.id.tvAccountBalance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tvActive;
      RoundTextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvAvatarName;
      TextView tvAvatarName = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarName == null) {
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

      id = R.id.view_parent;
      // This is the last lookup; passing it means none of the breaks fired, and the return below
      // runs.
      NestedScrollView viewParent = ViewBindings.findChildViewById(rootView, id);
      if (viewParent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is anything other than
      // a LinearLayout.
      return new FragmentAvnoManagerBinding((LinearLayout) rootView, dividerCenter, frameAvatar,
          ivAvatar, ivBgAVNO, ivBgCallOut, llInfoBalance, llInfoUser, rlBalanceTopUp, rvInfoPackage,
          tvAccountBalance, tvActive, tvAvatarName, tvName, tvNumberAVNO, tvTopUp, tvTransferMoney,
          viewParent);
    }
    // Runs only after a break, when id holds the failed lookup. getResourceName gives a name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
