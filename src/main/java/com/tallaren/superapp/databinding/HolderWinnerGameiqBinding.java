/*
 * Gives typed access to the views of the holder_winner_gameiq layout, so callers do not have to
 * look them up again and again. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child by ID and then calls the private constructor. Callers that
 * already have an inflated tree can call bind directly. The fields are final, so an instance never
 * changes after bind returns.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderWinnerGameiqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flAvatar;

  @NonNull
  public final CircleImageView imgAvatar;

  /**
   * This is not a child lookup: bind sets it to the root view itself, so it is the same object
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlViewHolder;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrize;

  private HolderWinnerGameiqBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flAvatar, @NonNull CircleImageView imgAvatar,
      @NonNull RelativeLayout rlViewHolder, @NonNull TextView tvAvatar, @NonNull TextView tvName,
      @NonNull TextView tvPrize) {
    this.rootView = rootView;
    this.flAvatar = flAvatar;
    this.imgAvatar = imgAvatar;
    this.rlViewHolder = rlViewHolder;
    this.tvAvatar = tvAvatar;
    this.tvName = tvName;
    this.tvPrize = tvPrize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderWinnerGameiqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderWinnerGameiqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root.
    // Attaching is done separately through addView, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.holder_winner_gameiq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderWinnerGameiqBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. When a lookup returns null, the break leaves
    // id naming the first missing view. The checks run in the order shown and stop at the first
    // failure.
    missingId: {
      id = R.id.flAvatar;
      FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flAvatar == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout rlViewHolder = (RelativeLayout) rootView;

      id = R.id.tvAvatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrize;
      TextView tvPrize = ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      return new HolderWinnerGameiqBinding((RelativeLayout) rootView, flAvatar, imgAvatar,
          rlViewHolder, tvAvatar, tvName, tvPrize);
    }
    // Runs only after a break. It turns the numeric ID back into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
