/*
 * Binds the item_music_lordenix_music_in_home layout, whose root is a LinearLayoutCompat, to typed
 * fields for an avatar image and a title. inflate creates the tree from the layout resource and
 * passes it to bind; bind can also be used alone on a view that was already inflated. The avatar
 * is looked up first, then the title, and the first one not found stops the bind with an
 * exception.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

/**
 * Binding for item_music_lordenix_music_in_home. Both child views are required and are never null
 * once built.
 */
public final class ItemMusicLordenixMusicInHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imvAvatar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemMusicLordenixMusicInHomeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imvAvatar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.imvAvatar = imvAvatar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicLordenixMusicInHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicLordenixMusicInHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root pick up the parent's layout params
    // without being added twice; the optional add follows.
    View root = inflater.inflate(R.layout.item_music_lordenix_music_in_home, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicLordenixMusicInHomeBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id for the error message.
    int id;
    missingId: {
      id = R.id.imvAvatar;
      AppCompatImageView imvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both children are found, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ItemMusicLordenixMusicInHomeBinding((LinearLayoutCompat) rootView, imvAvatar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
