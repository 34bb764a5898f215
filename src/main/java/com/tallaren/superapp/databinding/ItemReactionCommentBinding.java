/*
 * Binds the comment reaction item, a LinearLayout holding one image view, to a typed holder.
 * inflate inflates item_reaction_comment without attaching it, optionally adds it to the parent,
 * and calls bind. bind finds iv_item_react below the root or throws a NullPointerException naming
 * that ID.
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

public final class ItemReactionCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemReact;

  private ItemReactionCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivItemReact) {
    this.rootView = rootView;
    this.ivItemReact = ivItemReact;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReactionCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReactionCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a true attachToParent with a null parent fails
    // in addView.
    View root = inflater.inflate(AppResources.layout.item_reaction_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReactionCommentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = AppResources.id.iv_item_react;
      AppCompatImageView ivItemReact = ViewBindings.findChildViewById(rootView, id);
      if (ivItemReact == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ItemReactionCommentBinding((LinearLayout) rootView, ivItemReact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
