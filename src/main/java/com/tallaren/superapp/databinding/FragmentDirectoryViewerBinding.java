/*
 * Binds fragment_directory_viewer to an object exposing an empty-state image and the directory
 * RecyclerView under a LinearLayout root. inflate always routes through bind, which looks up
 * imgNoMedia first and recyclerview_directory second. The first view not found stops the search
 * and is reported by resource name. Both views are found once, so callers reuse the fields instead
 * of searching the tree again.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentDirectoryViewerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView imgNoMedia;

  public final RecyclerView recyclerviewDirectory;

  private FragmentDirectoryViewerBinding(LinearLayout rootView,
      AppCompatImageView imgNoMedia, RecyclerView recyclerviewDirectory) {
    this.rootView = rootView;
    this.imgNoMedia = imgNoMedia;
    this.recyclerviewDirectory = recyclerviewDirectory;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDirectoryViewerBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  public static FragmentDirectoryViewerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails on addView.
    View root = inflater.inflate(R.layout.fragment_directory_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDirectoryViewerBinding bind(View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.imgNoMedia;
      AppCompatImageView imgNoMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgNoMedia == null) {
        break missingId;
      }

      id = R.id.recyclerview_directory;
      RecyclerView recyclerviewDirectory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewDirectory == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentDirectoryViewerBinding((LinearLayout) rootView, imgNoMedia,
          recyclerviewDirectory);
    }
    // id holds the last attempted lookup; if only recyclerview_directory is absent, the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
