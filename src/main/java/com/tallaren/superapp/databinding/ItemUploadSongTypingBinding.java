/*
 * Connects the item_upload_song_typing layout to a binding that holds its root and one header
 * child. inflate creates the tree and hands the root to bind, which requires that child.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class ItemUploadSongTypingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout viewHeader;

  private ItemUploadSongTypingBinding(RelativeLayout rootView,
      RelativeLayout viewHeader) {
    this.rootView = rootView;
    this.viewHeader = viewHeader;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemUploadSongTypingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemUploadSongTypingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_upload_song_typing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemUploadSongTypingBinding bind(View rootView) {
    // There is only one required child here, so a plain if replaces the labeled block used by
    // larger bindings. If viewHeader is absent, the exception names its resource id.
    int id = AppResources.id.viewHeader;
    RelativeLayout viewHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
    if (viewHeader == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root and viewHeader are different views, because the lookup searches only below the
    // root.
    return new ItemUploadSongTypingBinding((RelativeLayout) rootView, viewHeader);
  }
}
