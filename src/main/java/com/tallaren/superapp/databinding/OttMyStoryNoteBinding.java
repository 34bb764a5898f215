/*
 * Gives typed access to a small story note layout. inflate creates it and passes the root to bind,
 * which requires two children, an image view under the storyView id and a name text view, before
 * building the binding. The first missing one triggers a NullPointerException naming its resource.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class OttMyStoryNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here the storyView id is expected on an AppCompatImageView, while OttMyStoryItemBinding casts
   * the same id to StoryView. Each cast is checked only against its own layout.
   */
  @NonNull
  public final AppCompatImageView storyView;

  @NonNull
  public final AppCompatTextView tvName;

  private OttMyStoryNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView storyView, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.storyView = storyView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OttMyStoryNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OttMyStoryNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the layout root. Attaching to a null parent
    // throws.
    View root = inflater.inflate(AppResources.layout.ott_my_story_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OttMyStoryNoteBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so the exception can name whichever of the two views was
    // absent.
    missingId: {
      id = AppResources.id.storyView;
      AppCompatImageView storyView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (storyView == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new OttMyStoryNoteBinding((ConstraintLayout) rootView, storyView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
