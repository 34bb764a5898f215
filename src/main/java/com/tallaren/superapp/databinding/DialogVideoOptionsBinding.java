/*
 * Binds the dialog_video_options layout: a RelativeLayout root holding a RecyclerView, a
 * LinearLayout and a title TextView. inflate builds the tree and passes it to bind. bind finds the
 * three children in order and throws, naming the first missing id, before any binding is made.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogVideoOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetRecyclerView;

  @NonNull
  public final LinearLayout llOption;

  @NonNull
  public final TextView tvTitle;

  private DialogVideoOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bottomSheetRecyclerView, @NonNull LinearLayout llOption,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomSheetRecyclerView = bottomSheetRecyclerView;
    this.llOption = llOption;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is left unattached and gets no parent-generated layout parameters.
   */
  @NonNull
  public static DialogVideoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation. The root is added to parent only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static DialogVideoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_video_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so when a break leaves the block it names the absent view.
    // If ll_option is missing, for example, the break fires with id equal to ll_option's id and
    // tv_title is never searched.
    missingId: {
      id = AppResources.id.bottom_sheet_recycler_view;
      RecyclerView bottomSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.ll_option;
      LinearLayout llOption = ViewBindings.findChildViewById(rootView, id);
      if (llOption == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a RelativeLayout for this
      // cast to succeed.
      return new DialogVideoOptionsBinding((RelativeLayout) rootView, bottomSheetRecyclerView,
          llOption, tvTitle);
    }
    // getResourceName converts the numeric id into its package:id/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
