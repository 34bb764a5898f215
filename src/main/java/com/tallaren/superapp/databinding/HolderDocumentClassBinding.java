/*
 * Binds the holder_document_class layout, a RelativeLayout root holding a Button and a TextView,
 * so callers reach both views through final fields instead of repeated lookups. Either inflate
 * overload creates the layout and hands its root to bind. bind can also be called alone on a view
 * inflated elsewhere. It resolves both ids in order and throws a NullPointerException naming the
 * first one that is absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class HolderDocumentClassBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button holderDocumentButton;

  public final TextView holderDocumentName;

  private HolderDocumentClassBinding(RelativeLayout rootView,
      Button holderDocumentButton, TextView holderDocumentName) {
    this.rootView = rootView;
    this.holderDocumentButton = holderDocumentButton;
    this.holderDocumentName = holderDocumentName;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static HolderDocumentClassBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  public static HolderDocumentClassBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use the parent for layout params while
    // leaving attachment to the next step, so the view is added once at most.
    View root = inflater.inflate(R.layout.holder_document_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderDocumentClassBinding bind(View rootView) {
    // id holds the last looked-up view, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.holder_document_button;
      Button holderDocumentButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (holderDocumentButton == null) {
        break missingId;
      }

      id = R.id.holder_document_name;
      TextView holderDocumentName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (holderDocumentName == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new HolderDocumentClassBinding((RelativeLayout) rootView, holderDocumentButton,
          holderDocumentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
