/*
 * Binds a RelativeLayout-rooted layout with a thumbnail image and a title text. The field
 * rootItemFilmRelated is not looked up by id: bind casts the root itself, so it and getRoot refer
 * to the same object. bind searches iv_thumb first, then tv_title, and throws on the first one
 * absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemFilmRelatedBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView ivThumb;

  /**
   * The same object as rootView, exposed under a second name.
   */
  public final RelativeLayout rootItemFilmRelated;

  public final TextView tvTitle;

  private ItemFilmRelatedBinding(RelativeLayout rootView,
      AppCompatImageView ivThumb, RelativeLayout rootItemFilmRelated,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.rootItemFilmRelated = rootItemFilmRelated;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemFilmRelatedBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the explicit addView is what
   * attaches the root.
   */
  public static ItemFilmRelatedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_film_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFilmRelatedBinding bind(View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = AppResources.id.iv_thumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // No lookup and no null check are needed for this field, since the root view itself is
      // reused. The cast throws ClassCastException if the root is not a RelativeLayout. id is
      // reassigned on the next line, so a later break never reports iv_thumb by mistake.
      RelativeLayout rootItemFilmRelated = (RelativeLayout) rootView;

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFilmRelatedBinding((RelativeLayout) rootView, ivThumb, rootItemFilmRelated,
          tvTitle);
    }
    // The resource name in the message is that of iv_thumb or tv_title, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
