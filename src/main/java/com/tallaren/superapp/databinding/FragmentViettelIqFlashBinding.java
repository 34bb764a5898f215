/*
 * Binds the three views of a timer screen layout rooted in a RelativeLayout. Both inflate
 * overloads end in bind, which finds a RoundTextView and two TextViews under the root in field
 * order. The first absent id ends the search and becomes the message of a NullPointerException;
 * otherwise the private constructor receives all three.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class FragmentViettelIqFlashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundTextView tvHowToPlayer;

  @NonNull
  public final TextView tvTimeCountDown;

  @NonNull
  public final TextView tvTitleCountDown;

  private FragmentViettelIqFlashBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundTextView tvHowToPlayer, @NonNull TextView tvTimeCountDown,
      @NonNull TextView tvTitleCountDown) {
    this.rootView = rootView;
    this.tvHowToPlayer = tvHowToPlayer;
    this.tvTimeCountDown = tvTimeCountDown;
    this.tvTitleCountDown = tvTitleCountDown;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViettelIqFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root loses its layout_ attributes and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViettelIqFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout root; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_viettel_iq_flash, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViettelIqFlashBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in field order, so with several ids missing, the earliest one is the one
      // reported, e.g. "com.tallaren.superapp:id/tv_how_to_player".
      id = R.id.tv_how_to_player;
      // A view under this id that is not a RoundTextView fails the assignment with
      // ClassCastException instead of counting as missing.
      RoundTextView tvHowToPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToPlayer == null) {
        break missingId;
      }

      id = R.id.tv_time_count_down;
      TextView tvTimeCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCountDown == null) {
        break missingId;
      }

      id = R.id.tv_title_count_down;
      TextView tvTitleCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCountDown == null) {
        break missingId;
      }

      // Requires the root of the layout to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentViettelIqFlashBinding((RelativeLayout) rootView, tvHowToPlayer,
          tvTimeCountDown, tvTitleCountDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the id held in id when the block was left.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
