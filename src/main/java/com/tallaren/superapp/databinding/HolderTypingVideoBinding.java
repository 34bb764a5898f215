/*
 * Binds the typing-video layout: a LinearLayout root with a description TextView and an
 * AppCompatImageView thumbnail. inflate builds the tree and bind finds both children by id. bind
 * returns a binding of the two references, or throws a NullPointerException naming the id it could
 * not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderTypingVideoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView holderTypingVideoDesc;

  public final AppCompatImageView holderTypingVideoThumb;

  /**
   * Only bind creates instances, after both lookups have succeeded.
   */
  private HolderTypingVideoBinding(LinearLayout rootView,
      TextView holderTypingVideoDesc,
      AppCompatImageView holderTypingVideoThumb) {
    this.rootView = rootView;
    this.holderTypingVideoDesc = holderTypingVideoDesc;
    this.holderTypingVideoThumb = holderTypingVideoThumb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and attachToParent false.
   */
  public static HolderTypingVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is never left to the inflater. addView runs only when attachToParent is true, and
   * then parent must be non-null.
   */
  public static HolderTypingVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_typing_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderTypingVideoBinding bind(View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // The description is checked before the thumbnail, so a layout missing both reports the
    // description id.
    missingId: {
      id = AppResources.id.holder_typing_video_desc;
      TextView holderTypingVideoDesc = ViewBindings.findChildViewById(rootView, id);
      if (holderTypingVideoDesc == null) {
        break missingId;
      }

      id = AppResources.id.holder_typing_video_thumb;
      AppCompatImageView holderTypingVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (holderTypingVideoThumb == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a LinearLayout.
      return new HolderTypingVideoBinding((LinearLayout) rootView, holderTypingVideoDesc,
          holderTypingVideoThumb);
    }
    // Resolves the id whose lookup failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
