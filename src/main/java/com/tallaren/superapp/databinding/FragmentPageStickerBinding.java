/*
 * Binds the fragment_page_sticker layout, whose LinearLayout root holds a single GridView, with
 * inflate leading into bind in the same way as the other bindings in this package.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentPageStickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final GridView emoticonsGrid;

  private FragmentPageStickerBinding(LinearLayout rootView,
      GridView emoticonsGrid) {
    this.rootView = rootView;
    this.emoticonsGrid = emoticonsGrid;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentPageStickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPageStickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. When attachToParent is true it must be non-null,
    // since addView is called on it directly.
    View root = inflater.inflate(AppResources.layout.fragment_page_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPageStickerBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = AppResources.id.emoticons_grid;
      // findChildViewById searches beneath rootView, not rootView itself, so the grid cannot be
      // the root. If it is absent, the NullPointerException message ends in the resource name, for
      // example id/emoticons_grid.
      GridView emoticonsGrid = (GridView) ViewBindings.findChildViewById(rootView, id);
      if (emoticonsGrid == null) {
        break missingId;
      }

      return new FragmentPageStickerBinding((LinearLayout) rootView, emoticonsGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
