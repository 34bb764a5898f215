/*
 * Binds the dialog_speed_video layout, whose LinearLayout root must contain a child LinearLayout
 * with id frame_content. inflate passes the new root to bind, which returns a binding holding both
 * layouts, or throws a NullPointerException naming frame_content when it is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class DialogSpeedVideoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout frameContent;

  private DialogSpeedVideoBinding(LinearLayout rootView,
      LinearLayout frameContent) {
    this.rootView = rootView;
    this.frameContent = frameContent;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogSpeedVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSpeedVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is what reaches bind.
    View root = inflater.inflate(R.layout.dialog_speed_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSpeedVideoBinding bind(View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.frame_content;
      LinearLayout frameContent = ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with
      // ClassCastException.
      return new DialogSpeedVideoBinding((LinearLayout) rootView, frameContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
