/*
 * Binds the holder_box_data_packages layout to typed fields, with layoutRoot set to the
 * RelativeLayout root itself and the rest looked up beneath it. bind takes the root, then finds
 * line, recycler_view, tv_label_end and tv_title in that order. The first absent id stops the
 * search and is reported in a NullPointerException, while success returns a binding with every
 * field set. The inflate overloads load the layout and delegate to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderBoxDataPackagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as getRoot(), since bind assigns the root view here.
   */
  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLabelEnd;

  @NonNull
  public final TextView tvTitle;

  private HolderBoxDataPackagesBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutRoot, @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvLabelEnd, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvLabelEnd = tvLabelEnd;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBoxDataPackagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBoxDataPackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in the inflater call; the optional addView needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.holder_box_data_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBoxDataPackagesBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Runs before any id is assigned, which Java's definite-assignment rule allows because no
      // break can occur until the line lookup sets id; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tv_label_end;
      TextView tvLabelEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEnd == null) {
        break missingId;
      }

      // If only tv_title is missing, the three earlier lookups succeed and the message names
      // tv_title.
      id = AppResources.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HolderBoxDataPackagesBinding((RelativeLayout) rootView, layoutRoot, line,
          recyclerView, tvLabelEnd, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
