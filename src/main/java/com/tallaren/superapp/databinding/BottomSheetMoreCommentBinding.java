/*
 * Binds the bottom_sheet_more_comment layout: a ConstraintLayout root with three action rows, a
 * title label and a plain view named view1. inflate creates the tree and hands it to bind. bind
 * finds each of the five ids once, in order, and either returns a binding with every reference set
 * or throws naming the first id that was absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class BottomSheetMoreCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linerAnswer;

  @NonNull
  public final LinearLayout linerCopy;

  @NonNull
  public final LinearLayout linerDeleteAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View view1;

  /**
   * Private, so only bind creates instances, after all five lookups have succeeded. No argument is
   * checked again here.
   */
  private BottomSheetMoreCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linerAnswer, @NonNull LinearLayout linerCopy,
      @NonNull LinearLayout linerDeleteAll, @NonNull AppCompatTextView tvTitle,
      @NonNull View view1) {
    this.rootView = rootView;
    this.linerAnswer = linerAnswer;
    this.linerCopy = linerCopy;
    this.linerDeleteAll = linerDeleteAll;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMoreCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMoreCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so parent only supplies layout params. The returned view is the
    // layout's own root, and it is added to parent below only when attachToParent is true, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_more_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMoreCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.liner_answer;
      LinearLayout linerAnswer = ViewBindings.findChildViewById(rootView, id);
      if (linerAnswer == null) {
        break missingId;
      }

      id = R.id.liner_copy;
      LinearLayout linerCopy = ViewBindings.findChildViewById(rootView, id);
      if (linerCopy == null) {
        break missingId;
      }

      id = R.id.liner_delete_all;
      LinearLayout linerDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (linerDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. Any other type throws
      // ClassCastException here, even after every lookup has passed.
      return new BottomSheetMoreCommentBinding((ConstraintLayout) rootView, linerAnswer, linerCopy,
          linerDeleteAll, tvTitle, view1);
    }
    // Converts the failing id to its resource name for the message. For example, a missing
    // tv_title yields a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
