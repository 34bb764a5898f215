/*
 * Binds the item_podcast_dto layout, a ConstraintLayout root holding a single TextView for a
 * category name. inflate builds the tree and hands it to bind. bind requires that one child id,
 * throwing a NullPointerException with its resource name if it is absent, and requires the root to
 * be a ConstraintLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemPodcastDtoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvNameCate;

  private ItemPodcastDtoBinding(ConstraintLayout rootView,
      TextView tvNameCate) {
    this.rootView = rootView;
    this.tvNameCate = tvNameCate;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPodcastDtoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPodcastDtoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the item rather than the parent. attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(AppResources.layout.item_podcast_dto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPodcastDtoBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, a break always leaves id as tv_name_cate.
    missingId: {
      id = AppResources.id.tv_name_cate;
      TextView tvNameCate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNameCate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even though the
      // child was found.
      return new ItemPodcastDtoBinding((ConstraintLayout) rootView, tvNameCate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
