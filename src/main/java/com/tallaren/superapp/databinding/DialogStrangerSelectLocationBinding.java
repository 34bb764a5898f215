/*
 * Wraps the dialog_stranger_select_location layout with typed fields for its views: image buttons,
 * nested relative and linear layouts, a search view, a title, an empty-state text and a
 * RecyclerView. inflate builds the tree and bind resolves twelve children by id in field order,
 * building the binding only once all are found. dialogParentLayout is the one field not found by
 * lookup, since bind sets it to the root itself. A missing child ends bind with a
 * NullPointerException naming its resource, so no field of a returned binding is null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.ReengSearchView;

public final class DialogStrangerSelectLocationBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final AppCompatImageView abBackBtn;

  public final RelativeLayout abDetailLl;

  /**
   * Declared as a plain View, so bind only requires that some view with this id exists, whatever
   * its class.
   */
  public final View abRbView;

  public final AppCompatImageView abSearchBack;

  public final AppCompatImageView abSearchBtn;

  public final RelativeLayout abSearchLl;

  public final ReengSearchView abSearchView;

  public final EllipsisTextView abTitle;

  /**
   * Holds the same object as rootView and getRoot(), not a separate child.
   */
  public final RelativeLayout dialogParentLayout;

  public final LinearLayout strangerSelectLocationAbLayout;

  public final RelativeLayout strangerSelectLocationAbview;

  public final TextView strangerSelectLocationEmpty;

  public final RecyclerView strangerSelectLocationRecycler;

  private DialogStrangerSelectLocationBinding(RelativeLayout rootView,
      AppCompatImageView abBackBtn, RelativeLayout abDetailLl,
      View abRbView, AppCompatImageView abSearchBack,
      AppCompatImageView abSearchBtn, RelativeLayout abSearchLl,
      ReengSearchView abSearchView, EllipsisTextView abTitle,
      RelativeLayout dialogParentLayout, LinearLayout strangerSelectLocationAbLayout,
      RelativeLayout strangerSelectLocationAbview,
      TextView strangerSelectLocationEmpty,
      RecyclerView strangerSelectLocationRecycler) {
    this.rootView = rootView;
    this.abBackBtn = abBackBtn;
    this.abDetailLl = abDetailLl;
    this.abRbView = abRbView;
    this.abSearchBack = abSearchBack;
    this.abSearchBtn = abSearchBtn;
    this.abSearchLl = abSearchLl;
    this.abSearchView = abSearchView;
    this.abTitle = abTitle;
    this.dialogParentLayout = dialogParentLayout;
    this.strangerSelectLocationAbLayout = strangerSelectLocationAbLayout;
    this.strangerSelectLocationAbview = strangerSelectLocationAbview;
    this.strangerSelectLocationEmpty = strangerSelectLocationEmpty;
    this.strangerSelectLocationRecycler = strangerSelectLocationRecycler;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the inflated root is left unattached for the caller to place.
   */
  public static DialogStrangerSelectLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogStrangerSelectLocationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root instead of parent, so bind searches this layout's
    // own tree.
    View root = inflater.inflate(R.layout.dialog_stranger_select_location, parent, false);
    // A true attachToParent requires a non-null parent, or addView cannot be called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogStrangerSelectLocationBinding bind(View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // For example, if the first eight lookups succeed and stranger_select_location_ab_layout is
    // absent, id is left at that id, the exception names it, and the RecyclerView is never looked
    // up.
    missingId: {
      id = R.id.ab_back_btn;
      AppCompatImageView abBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (abBackBtn == null) {
        break missingId;
      }

      id = R.id.ab_detail_ll;
      RelativeLayout abDetailLl = ViewBindings.findChildViewById(rootView, id);
      if (abDetailLl == null) {
        break missingId;
      }

      id = R.id.ab_rb_view;
      View abRbView = ViewBindings.findChildViewById(rootView, id);
      if (abRbView == null) {
        break missingId;
      }

      id = R.id.ab_search_back;
      AppCompatImageView abSearchBack = ViewBindings.findChildViewById(rootView, id);
      if (abSearchBack == null) {
        break missingId;
      }

      id = R.id.ab_search_btn;
      AppCompatImageView abSearchBtn = ViewBindings.findChildViewById(rootView, id);
      if (abSearchBtn == null) {
        break missingId;
      }

      id = R.id.ab_search_ll;
      RelativeLayout abSearchLl = ViewBindings.findChildViewById(rootView, id);
      if (abSearchLl == null) {
        break missingId;
      }

      id = R.id.ab_search_view;
      ReengSearchView abSearchView = ViewBindings.findChildViewById(rootView, id);
      if (abSearchView == null) {
        break missingId;
      }

      id = R.id.ab_title;
      EllipsisTextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's descendants and never returns the root itself; a root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining lookups.
      RelativeLayout dialogParentLayout = (RelativeLayout) rootView;

      id = R.id.stranger_select_location_ab_layout;
      LinearLayout strangerSelectLocationAbLayout = ViewBindings.findChildViewById(rootView, id);
      if (strangerSelectLocationAbLayout == null) {
        break missingId;
      }

      id = R.id.stranger_select_location_abview;
      RelativeLayout strangerSelectLocationAbview = ViewBindings.findChildViewById(rootView, id);
      if (strangerSelectLocationAbview == null) {
        break missingId;
      }

      id = R.id.stranger_select_location_empty;
      TextView strangerSelectLocationEmpty = ViewBindings.findChildViewById(rootView, id);
      if (strangerSelectLocationEmpty == null) {
        break missingId;
      }

      id = R.id.stranger_select_location_recycler;
      RecyclerView strangerSelectLocationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (strangerSelectLocationRecycler == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dialogParentLayout.
      return new DialogStrangerSelectLocationBinding((RelativeLayout) rootView, abBackBtn,
          abDetailLl, abRbView, abSearchBack, abSearchBtn, abSearchLl, abSearchView, abTitle,
          dialogParentLayout, strangerSelectLocationAbLayout, strangerSelectLocationAbview,
          strangerSelectLocationEmpty, strangerSelectLocationRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
