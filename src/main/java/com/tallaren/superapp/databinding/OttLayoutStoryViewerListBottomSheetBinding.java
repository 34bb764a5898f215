/*
 * Gives typed access to the story viewer list bottom sheet. inflate creates the layout and passes
 * its root to bind, which finds seven children by id, reuses the root itself as mainLout, and
 * builds the binding only when every lookup has succeeded. A missing child stops the sequence and
 * throws a NullPointerException carrying that child's resource name. The fields are final and set
 * once, so a binding always reflects the view tree it was created from.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class OttLayoutStoryViewerListBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loutBtnClose;

  /**
   * This is the same object as rootView, so getRoot() and this field both return the root
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLout;

  @NonNull
  public final ProgressBar prgLoadingData;

  @NonNull
  public final RecyclerView rcvStoryViewerList;

  @NonNull
  public final RelativeLayout relativeLayoutDash;

  /**
   * The Guideline is looked up like any other view, so it must carry this id in the layout even
   * though it draws nothing.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvNoView;

  @NonNull
  public final AppCompatTextView tvStoryViewerCount;

  private OttLayoutStoryViewerListBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loutBtnClose, @NonNull ConstraintLayout mainLout,
      @NonNull ProgressBar prgLoadingData, @NonNull RecyclerView rcvStoryViewerList,
      @NonNull RelativeLayout relativeLayoutDash, @NonNull Guideline topGuideline,
      @NonNull TextView tvNoView, @NonNull AppCompatTextView tvStoryViewerCount) {
    this.rootView = rootView;
    this.loutBtnClose = loutBtnClose;
    this.mainLout = mainLout;
    this.prgLoadingData = prgLoadingData;
    this.rcvStoryViewerList = rcvStoryViewerList;
    this.relativeLayoutDash = relativeLayoutDash;
    this.topGuideline = topGuideline;
    this.tvNoView = tvNoView;
    this.tvStoryViewerCount = tvStoryViewerCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OttLayoutStoryViewerListBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the view is not attached, and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OttLayoutStoryViewerListBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the returned root goes to bind. When attachToParent is
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(AppResources.layout.ott_layout_story_viewer_list_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OttLayoutStoryViewerListBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view. For example,
    // if prg_loading_data is absent the message names that id and the later lookups never run.
    missingId: {
      id = AppResources.id.lout_btn_close;
      ConstraintLayout loutBtnClose = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loutBtnClose == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, so it needs no null check. A root that
      // is not a ConstraintLayout fails here with ClassCastException before any later lookup.
      ConstraintLayout mainLout = (ConstraintLayout) rootView;

      id = AppResources.id.prg_loading_data;
      ProgressBar prgLoadingData = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (prgLoadingData == null) {
        break missingId;
      }

      id = AppResources.id.rcvStoryViewerList;
      RecyclerView rcvStoryViewerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvStoryViewerList == null) {
        break missingId;
      }

      id = AppResources.id.relative_layout_dash;
      RelativeLayout relativeLayoutDash = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDash == null) {
        break missingId;
      }

      id = AppResources.id.topGuideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = AppResources.id.tv_no_view;
      TextView tvNoView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoView == null) {
        break missingId;
      }

      id = AppResources.id.tvStoryViewerCount;
      AppCompatTextView tvStoryViewerCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoryViewerCount == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as mainLout, which is why the two fields are
      // always the same object.
      return new OttLayoutStoryViewerListBottomSheetBinding((ConstraintLayout) rootView, loutBtnClose,
          mainLout, prgLoadingData, rcvStoryViewerList, relativeLayoutDash, topGuideline, tvNoView,
          tvStoryViewerCount);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
