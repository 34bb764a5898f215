/*
 * Binds a game-title row, a LinearLayout holding a circular thumbnail and three text views, to
 * typed fields. Both inflate methods end in bind. bind looks up the four children by id in a fixed
 * order and throws, naming the first one that is absent; only when all four are found does the
 * private constructor run.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderRowGameTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgGameThumb;

  @NonNull
  public final TextView tvwDesGame;

  @NonNull
  public final TextView tvwPlayGame;

  @NonNull
  public final TextView tvwTitleGame;

  /**
   * Called only from bind, once all four lookups have returned non-null views.
   */
  private HolderRowGameTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imgGameThumb, @NonNull TextView tvwDesGame,
      @NonNull TextView tvwPlayGame, @NonNull TextView tvwTitleGame) {
    this.rootView = rootView;
    this.imgGameThumb = imgGameThumb;
    this.tvwDesGame = tvwDesGame;
    this.tvwPlayGame = tvwPlayGame;
    this.tvwTitleGame = tvwTitleGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRowGameTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRowGameTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is never attached to, so bind gets the row's
    // own root. Attaching, when requested, is done with addView and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_row_game_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRowGameTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // Example: if img_game_thumb is present but tvw_des_game is missing, the break leaves id at
    // tvw_des_game and the thrown message carries that resource's name.
    missingId: {
      id = AppResources.id.img_game_thumb;
      CircleImageView imgGameThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgGameThumb == null) {
        break missingId;
      }

      id = AppResources.id.tvw_des_game;
      TextView tvwDesGame = ViewBindings.findChildViewById(rootView, id);
      if (tvwDesGame == null) {
        break missingId;
      }

      id = AppResources.id.tvw_play_game;
      TextView tvwPlayGame = ViewBindings.findChildViewById(rootView, id);
      if (tvwPlayGame == null) {
        break missingId;
      }

      id = AppResources.id.tvw_title_game;
      TextView tvwTitleGame = ViewBindings.findChildViewById(rootView, id);
      if (tvwTitleGame == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a missing child is reported before a wrong root
      // type would be.
      return new HolderRowGameTitleBinding((LinearLayout) rootView, imgGameThumb, tvwDesGame,
          tvwPlayGame, tvwTitleGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
