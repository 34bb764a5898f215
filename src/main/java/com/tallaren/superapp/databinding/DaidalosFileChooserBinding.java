/*
 * Binds a layout with a LinearLayout root that holds a ScrollView and a nested LinearLayout.
 * inflate creates the tree, attaches it to parent only when asked, and passes it to bind. bind
 * resolves linearLayoutFiles and then scrollView1 by id and reports the first absent id in a
 * NullPointerException. rootLayout is the root itself rather than a looked-up child.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DaidalosFileChooserBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout linearLayoutFiles;

  public final LinearLayout rootLayout;

  public final ScrollView scrollView1;

  private DaidalosFileChooserBinding(LinearLayout rootView,
      LinearLayout linearLayoutFiles, LinearLayout rootLayout,
      ScrollView scrollView1) {
    this.rootView = rootView;
    this.linearLayoutFiles = linearLayoutFiles;
    this.rootLayout = rootLayout;
    this.scrollView1 = scrollView1;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DaidalosFileChooserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; otherwise parent only supplies layout params.
   */
  public static DaidalosFileChooserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.daidalos_file_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DaidalosFileChooserBinding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.linearLayoutFiles;
      LinearLayout linearLayoutFiles = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFiles == null) {
        break missingId;
      }

      // Taken from the root between the two lookups, so it cannot be missing. id still names
      // linearLayoutFiles here and changes only at the next lookup. A non-LinearLayout root fails
      // this cast.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = AppResources.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // rootView and rootLayout are the same LinearLayout, so getRoot and rootLayout return one
      // view.
      return new DaidalosFileChooserBinding((LinearLayout) rootView, linearLayoutFiles, rootLayout,
          scrollView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
