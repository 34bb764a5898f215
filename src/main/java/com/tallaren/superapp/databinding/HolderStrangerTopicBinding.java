/*
 * Binds the holder_stranger_topic layout: a LinearLayout root with one required AppCompatTextView
 * found under holder_stranger_topic_message. Both inflate overloads end in bind. bind either
 * returns a binding whose only field is non-null or throws a NullPointerException naming that id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderStrangerTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView holderStrangerTopicMessage;

  private HolderStrangerTopicBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView holderStrangerTopicMessage) {
    this.rootView = rootView;
    this.holderStrangerTopicMessage = holderStrangerTopicMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStrangerTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStrangerTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is a separate step. That step calls addView on parent
    // and so needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.holder_stranger_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStrangerTopicBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so the error names the missing one.
    int id;
    missingId: {
      id = AppResources.id.holder_stranger_topic_message;
      // Searches only below rootView, and a view of another class under this id throws
      // ClassCastException instead of being treated as missing.
      AppCompatTextView holderStrangerTopicMessage = ViewBindings.findChildViewById(rootView, id);
      if (holderStrangerTopicMessage == null) {
        break missingId;
      }

      // Requires a LinearLayout root. Any other type fails this cast.
      return new HolderStrangerTopicBinding((LinearLayout) rootView, holderStrangerTopicMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
