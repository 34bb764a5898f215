/*
 * Binds the simple episode item layout: a ConstraintLayout root holding a RelativeLayout and a
 * TextView found by id. Both inflate overloads end in bind, which throws naming the first missing
 * id instead of returning a partial binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemEpisodeMovieSimpleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout btnEp;

  @NonNull
  public final TextView tvEpNum;

  private ItemEpisodeMovieSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout btnEp, @NonNull TextView tvEpNum) {
    this.rootView = rootView;
    this.btnEp = btnEp;
    this.tvEpNum = tvEpNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpisodeMovieSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeMovieSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's own root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.item_episode_movie_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeMovieSimpleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // btn_ep is searched before tv_ep_num, so if both are missing the message names btn_ep and the
    // second lookup never runs.
    missingId: {
      id = AppResources.id.btn_ep;
      RelativeLayout btnEp = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnEp == null) {
        break missingId;
      }

      id = AppResources.id.tv_ep_num;
      TextView tvEpNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEpNum == null) {
        break missingId;
      }

      // Both views were found. The cast requires the layout's root to be a ConstraintLayout, or
      // ClassCastException is thrown.
      return new ItemEpisodeMovieSimpleBinding((ConstraintLayout) rootView, btnEp, tvEpNum);
    }
    // id holds the last value assigned before the break, which is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
