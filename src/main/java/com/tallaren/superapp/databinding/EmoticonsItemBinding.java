/*
 * Binds the emoticons_item layout, where a LinearLayout root wraps one required image view. bind
 * finds the image as a child and reuses the root itself for the layoutEmoItem reference, so that
 * reference and getRoot return the same object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class EmoticonsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView item;

  @NonNull
  public final LinearLayout layoutEmoItem;

  private EmoticonsItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView item,
      @NonNull LinearLayout layoutEmoItem) {
    this.rootView = rootView;
    this.item = item;
    this.layoutEmoItem = layoutEmoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoticonsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoticonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.emoticons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonsItemBinding bind(@NonNull View rootView) {
    // Only the image needs a lookup, so a single null check replaces the labelled block used for
    // longer lists.
    int id = AppResources.id.item;
    AppCompatImageView item = ViewBindings.findChildViewById(rootView, id);
    if (item == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // layoutEmoItem is the root itself, and findChildViewById skips the root, so the reference is
    // taken by cast rather than looked up. A root of another class throws ClassCastException here.
    LinearLayout layoutEmoItem = (LinearLayout) rootView;

    // The same LinearLayout is passed twice, filling both rootView and layoutEmoItem.
    return new EmoticonsItemBinding(layoutEmoItem, item, layoutEmoItem);
  }
}
