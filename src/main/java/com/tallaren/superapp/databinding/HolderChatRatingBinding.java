/*
 * Holds the typed views of a rating row: one option text and the RelativeLayout that is the row's
 * root. inflate builds the view and delegates to bind, which requires a child with the option ID.
 * bind then passes that child and the cast root to the private constructor, and getRoot hands the
 * same root back.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderChatRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView option;

  @NonNull
  public final RelativeLayout ratingLayout;

  private HolderChatRatingBinding(@NonNull RelativeLayout rootView, @NonNull TextView option,
      @NonNull RelativeLayout ratingLayout) {
    this.rootView = rootView;
    this.option = option;
    this.ratingLayout = ratingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderChatRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderChatRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root here. The addView below attaches it, so attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(AppResources.layout.holder_chat_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderChatRatingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = AppResources.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // ratingLayout is the root cast to RelativeLayout, not the result of a search, so it is the
      // same object getRoot returns. A root of any other class makes this cast throw
      // ClassCastException.
      RelativeLayout ratingLayout = (RelativeLayout) rootView;

      return new HolderChatRatingBinding((RelativeLayout) rootView, option, ratingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
