/*
 * Binds the dialog_quality_video_dark layout to the same four typed children as the non-dark
 * quality binding under a RelativeLayout root: a LinearLayout-typed container, a RecyclerView, an
 * empty-state text and a title. inflate builds the tree from the dark layout and hands the root to
 * bind. bind resolves the ids in order and either returns the filled binding or throws naming the
 * first missing view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogQualityVideoDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private DialogQualityVideoDarkBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout radioGroup, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView tvEmpty, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQualityVideoDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQualityVideoDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters and is told not to attach. The
    // check below attaches through addView, so the parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(AppResources.layout.dialog_quality_video_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQualityVideoDarkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step stores the id it is about to look up before calling findChildViewById. A null
    // result breaks out with that id kept, so only the first missing view in this order is
    // reported.
    missingId: {
      id = AppResources.id.radio_group;
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root of the dark layout to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DialogQualityVideoDarkBinding((RelativeLayout) rootView, radioGroup, recyclerView,
          tvEmpty, tvTitle);
    }
    // Reached only after a break, and builds the exception text from the resource name of the held
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
