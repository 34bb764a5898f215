/*
 * Binds a single-view row: a LinearLayout root around one RoundTextView found by ID. inflate
 * builds the row from its layout and calls bind. bind returns the holder when the text view is
 * present and otherwise throws NullPointerException naming its ID.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class ItemSearchTopKeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView tvTopKey;

  /**
   * Private; reached only from bind with a non-null tvTopKey.
   */
  private ItemSearchTopKeyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView tvTopKey) {
    this.rootView = rootView;
    this.tvTopKey = tvTopKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTopKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTopKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the row itself. Attaching, when asked, happens below and
    // needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_search_top_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTopKeyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = AppResources.id.tv_top_key;
      RoundTextView tvTopKey = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopKey == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSearchTopKeyBinding((LinearLayout) rootView, tvTopKey);
    }
    // With one lookup, the only ID this can report is tv_top_key.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
