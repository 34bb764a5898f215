/*
 * Binds ten views of a results layout rooted in a RelativeLayout, among them a RecyclerView for a
 * list and two RoundTextViews. inflate reads the layout and passes its root to bind. bind finds
 * each view by id in field order and builds the object only when all are present; otherwise it
 * throws a NullPointerException naming the first id that is absent. getRoot returns the same root
 * view bind received.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentViettelIqWinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final RelativeLayout rlAction;

  @NonNull
  public final LinearLayout rootCountDown;

  /**
   * Declared as a plain View, so any view type under root_info passes the lookup; callers must
   * cast it to use type-specific methods.
   */
  @NonNull
  public final View rootInfo;

  @NonNull
  public final TextView tvNextTimeEvent;

  @NonNull
  public final TextView tvNumberWin;

  @NonNull
  public final RoundTextView tvRule;

  @NonNull
  public final RoundTextView tvShareFacebook;

  @NonNull
  public final TextView tvTotalPrizeValue;

  @NonNull
  public final RecyclerView winRecyclerView;

  /**
   * Private; bind is the only caller and has already ruled out null for each argument.
   */
  private FragmentViettelIqWinBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull RelativeLayout rlAction,
      @NonNull LinearLayout rootCountDown, @NonNull View rootInfo,
      @NonNull TextView tvNextTimeEvent, @NonNull TextView tvNumberWin,
      @NonNull RoundTextView tvRule, @NonNull RoundTextView tvShareFacebook,
      @NonNull TextView tvTotalPrizeValue, @NonNull RecyclerView winRecyclerView) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlAction = rlAction;
    this.rootCountDown = rootCountDown;
    this.rootInfo = rootInfo;
    this.tvNextTimeEvent = tvNextTimeEvent;
    this.tvNumberWin = tvNumberWin;
    this.tvRule = tvRule;
    this.tvShareFacebook = tvShareFacebook;
    this.tvTotalPrizeValue = tvTotalPrizeValue;
    this.winRecyclerView = winRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViettelIqWinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are discarded and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViettelIqWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root; attaching is done below
    // instead.
    View root = inflater.inflate(R.layout.fragment_viettel_iq_win, parent, false);
    // With attachToParent true, parent must be non-null since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViettelIqWinBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // Searches only descendants of rootView; a view of the wrong type under this id throws
      // ClassCastException on assignment instead of giving null.
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rlAction;
      RelativeLayout rlAction = ViewBindings.findChildViewById(rootView, id);
      if (rlAction == null) {
        break missingId;
      }

      // The same id name appears in the count-down binding; lookups stay within this root, so
      // sharing id names across layouts causes no clash.
      id = R.id.root_count_down;
      LinearLayout rootCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rootCountDown == null) {
        break missingId;
      }

      id = R.id.root_info;
      // No cast is implied beyond View, so this check only fails when no view has the id at all.
      View rootInfo = ViewBindings.findChildViewById(rootView, id);
      if (rootInfo == null) {
        break missingId;
      }

      id = R.id.tvNextTimeEvent;
      TextView tvNextTimeEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTimeEvent == null) {
        break missingId;
      }

      id = R.id.tv_number_win;
      TextView tvNumberWin = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberWin == null) {
        break missingId;
      }

      id = R.id.tvRule;
      RoundTextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_share_facebook;
      RoundTextView tvShareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFacebook == null) {
        break missingId;
      }

      id = R.id.tv_total_prize_value;
      TextView tvTotalPrizeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrizeValue == null) {
        break missingId;
      }

      id = R.id.win_recycler_view;
      RecyclerView winRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (winRecyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all ten
      // lookups have passed.
      return new FragmentViettelIqWinBinding((RelativeLayout) rootView, ivLogo, rlAction,
          rootCountDown, rootInfo, tvNextTimeEvent, tvNumberWin, tvRule, tvShareFacebook,
          tvTotalPrizeValue, winRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id reported is the last one assigned before the break, so it always names the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
