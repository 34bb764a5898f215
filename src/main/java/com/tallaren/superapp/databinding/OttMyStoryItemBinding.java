/*
 * Gives typed access to a story item that shows a story preview with a name, a time and a delete
 * card. inflate builds the view and hands the root to bind. bind finds five required children by
 * id, and the private constructor stores them with the root ConstraintLayout. If any child is
 * missing, bind throws a NullPointerException naming it instead of returning a binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

import storyview.ui.StoryView;

public final class OttMyStoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvBtnDelete;

  @NonNull
  public final RelativeLayout relativeLayoutDash2;

  /**
   * The field is typed as StoryView, so the view with this id in the layout must be that class or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final StoryView storyView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvTime;

  private OttMyStoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvBtnDelete,
      @NonNull RelativeLayout relativeLayoutDash2, @NonNull StoryView storyView,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.cvBtnDelete = cvBtnDelete;
    this.relativeLayoutDash2 = relativeLayoutDash2;
    this.storyView = storyView;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OttMyStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OttMyStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind gets the layout root. Passing attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(AppResources.layout.ott_my_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OttMyStoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id on the first missing view and skips
    // the rest. For example, if tvName is missing, tvTime is never searched.
    missingId: {
      id = AppResources.id.cvBtnDelete;
      CardView cvBtnDelete = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvBtnDelete == null) {
        break missingId;
      }

      id = AppResources.id.relative_layout_dash_2;
      RelativeLayout relativeLayoutDash2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutDash2 == null) {
        break missingId;
      }

      id = AppResources.id.storyView;
      StoryView storyView = (StoryView) ViewBindings.findChildViewById(rootView, id);
      if (storyView == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvTime;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new OttMyStoryItemBinding((ConstraintLayout) rootView, cvBtnDelete, relativeLayoutDash2,
          storyView, tvName, tvTime);
    }
    // getResourceName gives the full resource name, which is joined onto the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
