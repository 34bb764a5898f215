/*
 * Binds the footer_typing_manager layout, whose FrameLayout root holds an empty-state text, a
 * progress bar, a RecyclerView and a plain anchor view. Either inflate overload hands the inflated
 * root to bind. bind looks up each child in a fixed order and either returns a binding with all
 * four set or throws an error naming the first id it could not find.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.MaterialProgressBar;

public final class FooterTypingManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView typingManagerEmptyText;

  @NonNull
  public final MaterialProgressBar typingManagerProgress;

  @NonNull
  public final RecyclerView typingManagerRecyclerView;

  /**
   * This field is typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View viewAnchorPopup;

  private FooterTypingManagerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView typingManagerEmptyText,
      @NonNull MaterialProgressBar typingManagerProgress,
      @NonNull RecyclerView typingManagerRecyclerView, @NonNull View viewAnchorPopup) {
    this.rootView = rootView;
    this.typingManagerEmptyText = typingManagerEmptyText;
    this.typingManagerProgress = typingManagerProgress;
    this.typingManagerRecyclerView = typingManagerRecyclerView;
    this.viewAnchorPopup = viewAnchorPopup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterTypingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // This equals inflating with a null parent and no attaching, so the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterTypingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false here, so the binding controls when the view is
    // attached. With attachToParent true, the parent must not be null.
    View root = inflater.inflate(AppResources.layout.footer_typing_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterTypingManagerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Lookups run in the order below, and only the first missing id is reported, even if later
    // ones are also absent.
    missingId: {
      id = AppResources.id.typing_manager_empty_text;
      TextView typingManagerEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (typingManagerEmptyText == null) {
        break missingId;
      }

      id = AppResources.id.typing_manager_progress;
      // The lookup's generic result is cast to the declared type. A view of another class under
      // this id throws ClassCastException before reaching the null check.
      MaterialProgressBar typingManagerProgress = ViewBindings.findChildViewById(rootView, id);
      if (typingManagerProgress == null) {
        break missingId;
      }

      id = AppResources.id.typing_manager_recycler_view;
      RecyclerView typingManagerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typingManagerRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.view_anchor_popup;
      View viewAnchorPopup = ViewBindings.findChildViewById(rootView, id);
      if (viewAnchorPopup == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout, and any other type throws
      // ClassCastException after all four lookups succeed.
      return new FooterTypingManagerBinding((FrameLayout) rootView, typingManagerEmptyText,
          typingManagerProgress, typingManagerRecyclerView, viewAnchorPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
