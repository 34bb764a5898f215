/*
 * Holds typed references to the views of item_grand_misson: a LinearLayout root with an image
 * view, a title text and a LinearLayout that sits alongside a SeekBar. Both inflate overloads
 * inflate the layout and hand the root to bind. bind resolves the four children in order and
 * either returns the holder or throws, naming the first one missing. All references are fixed at
 * construction, so a holder stays tied to the one view tree it was bound to.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemGrandMissonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnMission;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final SeekBar progressBarGrand;

  @NonNull
  public final AppCompatTextView tvTitleMission;

  private ItemGrandMissonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnMission, @NonNull LinearLayout layoutProgress,
      @NonNull SeekBar progressBarGrand, @NonNull AppCompatTextView tvTitleMission) {
    this.rootView = rootView;
    this.btnMission = btnMission;
    this.layoutProgress = layoutProgress;
    this.progressBarGrand = progressBarGrand;
    this.tvTitleMission = tvTitleMission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrandMissonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrandMissonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives one path to bind,
    // whether or not the view ends up attached.
    View root = inflater.inflate(AppResources.layout.item_grand_misson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrandMissonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's id for the error.
    int id;
    missingId: {
      // Each step stores the id in id before the lookup, so after a break id still names the view
      // that failed. For example, a missing progress_bar_grand stops the sequence before
      // tv_title_mission is searched.
      id = AppResources.id.btn_mission;
      AppCompatImageView btnMission = ViewBindings.findChildViewById(rootView, id);
      if (btnMission == null) {
        break missingId;
      }

      id = AppResources.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = AppResources.id.progress_bar_grand;
      SeekBar progressBarGrand = ViewBindings.findChildViewById(rootView, id);
      if (progressBarGrand == null) {
        break missingId;
      }

      id = AppResources.id.tv_title_mission;
      AppCompatTextView tvTitleMission = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMission == null) {
        break missingId;
      }

      return new ItemGrandMissonBinding((LinearLayout) rootView, btnMission, layoutProgress,
          progressBarGrand, tvTitleMission);
    }
    // Only reached through a break; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
