/*
 * Gives typed access to ten child views of the layout_sc_loyalty_info layout, so callers need no
 * lookups of their own. Either inflate overload parses the layout and passes the new root to bind.
 * bind can also be called on a view that was inflated elsewhere. It finds each required child by
 * id and hands all of them, with the root, to the private constructor. The instance holds only
 * final view references and keeps no other state, so it stays usable for as long as that view tree
 * exists.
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
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class LayoutScLoyaltyInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutMemberCard;

  @NonNull
  public final LinearLayout layoutNeededPoint;

  @NonNull
  public final AppCompatTextView tvFreePoints;

  @NonNull
  public final TextView tvLevelAbout;

  @NonNull
  public final AppCompatTextView tvLoyaltyPoint;

  @NonNull
  public final AppCompatTextView tvNextLevel;

  @NonNull
  public final TextView tvPointHistory;

  @NonNull
  public final AppCompatTextView tvRankPoint;

  @NonNull
  public final AppCompatTextView tvRankPointToLevelUp;

  @NonNull
  public final AppCompatTextView tvUsername;

  private LayoutScLoyaltyInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutMemberCard, @NonNull LinearLayout layoutNeededPoint,
      @NonNull AppCompatTextView tvFreePoints, @NonNull TextView tvLevelAbout,
      @NonNull AppCompatTextView tvLoyaltyPoint, @NonNull AppCompatTextView tvNextLevel,
      @NonNull TextView tvPointHistory, @NonNull AppCompatTextView tvRankPoint,
      @NonNull AppCompatTextView tvRankPointToLevelUp, @NonNull AppCompatTextView tvUsername) {
    this.rootView = rootView;
    this.layoutMemberCard = layoutMemberCard;
    this.layoutNeededPoint = layoutNeededPoint;
    this.tvFreePoints = tvFreePoints;
    this.tvLevelAbout = tvLevelAbout;
    this.tvLoyaltyPoint = tvLoyaltyPoint;
    this.tvNextLevel = tvNextLevel;
    this.tvPointHistory = tvPointHistory;
    this.tvRankPoint = tvRankPoint;
    this.tvRankPointToLevelUp = tvRankPointToLevelUp;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScLoyaltyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScLoyaltyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach but still receives parent, so the root's layout params
    // come from that container while attaching is done below; if attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_sc_loyalty_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScLoyaltyInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Any failed lookup jumps past the constructor call to the shared error path, and at that
    // point id still holds the id of the lookup that failed.
    missingId: {
      id = R.id.layout_member_card;
      LinearLayout layoutMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberCard == null) {
        break missingId;
      }

      id = R.id.layout_needed_point;
      LinearLayout layoutNeededPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutNeededPoint == null) {
        break missingId;
      }

      id = R.id.tvFreePoints;
      AppCompatTextView tvFreePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvFreePoints == null) {
        break missingId;
      }

      id = R.id.tvLevelAbout;
      TextView tvLevelAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelAbout == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyPoint;
      AppCompatTextView tvLoyaltyPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyPoint == null) {
        break missingId;
      }

      id = R.id.tvNextLevel;
      AppCompatTextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLevel == null) {
        break missingId;
      }

      id = R.id.tvPointHistory;
      TextView tvPointHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPointHistory == null) {
        break missingId;
      }

      id = R.id.tvRankPoint;
      AppCompatTextView tvRankPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRankPoint == null) {
        break missingId;
      }

      id = R.id.tvRankPointToLevelUp;
      AppCompatTextView tvRankPointToLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (tvRankPointToLevelUp == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only after all ten lookups found a view; if the passed root is not a
      // RelativeLayout, this cast throws ClassCastException instead of the missing-view error.
      return new LayoutScLoyaltyInfoBinding((RelativeLayout) rootView, layoutMemberCard,
          layoutNeededPoint, tvFreePoints, tvLevelAbout, tvLoyaltyPoint, tvNextLevel,
          tvPointHistory, tvRankPoint, tvRankPointToLevelUp, tvUsername);
    }
    // The numeric id is turned into its resource name for the message; lookups run in field order,
    // so if both tvFreePoints and tvUsername are absent only tvFreePoints is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
