/*
 * Binds the preview-image-detail layout, whose root is an ElasticDragDismissRelativeLayout, to
 * typed references for the root and two children. bind casts the root into dragDissmissLayout,
 * then looks up the fragment container and the toolbar, throwing with the name of the first one
 * missing. Both inflate overloads end in bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.DragDismiss.ElasticDragDismissRelativeLayout;

public final class ActivityPreviewImageDetailBinding implements ViewBinding {
  private final ElasticDragDismissRelativeLayout rootView;

  /**
   * The root itself under a second name; it and getRoot() return the same instance.
   */
  public final ElasticDragDismissRelativeLayout dragDissmissLayout;

  public final FrameLayout fragmentContainer;

  public final Toolbar toolBar;

  private ActivityPreviewImageDetailBinding(
      ElasticDragDismissRelativeLayout rootView,
      ElasticDragDismissRelativeLayout dragDissmissLayout,
      FrameLayout fragmentContainer, Toolbar toolBar) {
    this.rootView = rootView;
    this.dragDissmissLayout = dragDissmissLayout;
    this.fragmentContainer = fragmentContainer;
    this.toolBar = toolBar;
  }

  @Override
  public ElasticDragDismissRelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityPreviewImageDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPreviewImageDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind gets the layout root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(AppResources.layout.activity_preview_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be an ElasticDragDismissRelativeLayout, or the first cast fails with
   * ClassCastException before any lookup runs.
   */
  public static ActivityPreviewImageDetailBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Runs before id is first assigned. It cannot break out, and Java's definite-assignment rule
      // would reject a break placed before that first assignment, since the message below reads
      // id.
      ElasticDragDismissRelativeLayout dragDissmissLayout = (ElasticDragDismissRelativeLayout) rootView;

      id = AppResources.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar;
      Toolbar toolBar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityPreviewImageDetailBinding((ElasticDragDismissRelativeLayout) rootView,
          dragDissmissLayout, fragmentContainer, toolBar);
    }
    // id here is the fragment_container or tool_bar id, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
