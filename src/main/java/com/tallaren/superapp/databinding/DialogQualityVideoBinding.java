/*
 * Binds the dialog_quality_video layout to typed fields under a RelativeLayout root: a container
 * typed as LinearLayout, a RecyclerView, an empty-state AppCompatTextView and a title TextView.
 * inflate creates the view tree and passes its root to bind. bind looks up the four ids in order
 * and builds the binding only when every one resolves, otherwise throwing with the first missing
 * id.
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

public final class DialogQualityVideoBinding implements ViewBinding {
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

  private DialogQualityVideoBinding(@NonNull RelativeLayout rootView,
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
  public static DialogQualityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQualityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and the inflater never attaches the view.
    // Attaching is done by addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(AppResources.layout.dialog_quality_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQualityVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is updated before every lookup, so a break leaves it naming the view that was not found.
    // For example, if radio_group and recycler_view resolve but tv_empty does not, tv_empty is
    // reported and tv_title is not checked.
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

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogQualityVideoBinding((RelativeLayout) rootView, radioGroup, recyclerView,
          tvEmpty, tvTitle);
    }
    // getResourceName maps the held id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
