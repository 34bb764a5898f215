/*
 * Holds typed references to the views of the activity_create_text_status layout, whose root is a
 * ConstraintLayout. Every inflate overload ends in bind, which looks up ten required descendant
 * views by id in the order the fields are declared. bind throws a NullPointerException naming the
 * first id that is missing. The views include three RecyclerViews, a FloatingActionButton and the
 * app's AutoFitEditText.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.edittext.autofit.AutoFitEditText;

public final class ActivityCreateTextStatusBinding implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot; it is separate from
   * loutStoryContentWrapper, which is a ConstraintLayout found among the descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatImageView btnColor;

  @NonNull
  public final AppCompatTextView btnEdit;

  @NonNull
  public final AppCompatImageView btnTextColor;

  @NonNull
  public final FloatingActionButton fabSendStory;

  @NonNull
  public final ConstraintLayout loutStoryContentWrapper;

  @NonNull
  public final RecyclerView rcvBackgroundColor;

  @NonNull
  public final RecyclerView rcvTextColor;

  @NonNull
  public final RecyclerView rcvTextFont;

  /**
   * The type is AutoFitEditText even though the field name starts with tv; the lookup in bind is
   * cast to this type.
   */
  @NonNull
  public final AutoFitEditText tvStoryContent;

  /**
   * Only bind calls this, after all ten lookups have succeeded, so every field is non-null.
   */
  private ActivityCreateTextStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatImageView btnColor,
      @NonNull AppCompatTextView btnEdit, @NonNull AppCompatImageView btnTextColor,
      @NonNull FloatingActionButton fabSendStory,
      @NonNull ConstraintLayout loutStoryContentWrapper,
      @NonNull RecyclerView rcvBackgroundColor, @NonNull RecyclerView rcvTextColor,
      @NonNull RecyclerView rcvTextFont, @NonNull AutoFitEditText tvStoryContent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnColor = btnColor;
    this.btnEdit = btnEdit;
    this.btnTextColor = btnTextColor;
    this.fabSendStory = fabSendStory;
    this.loutStoryContentWrapper = loutStoryContentWrapper;
    this.rcvBackgroundColor = rcvBackgroundColor;
    this.rcvTextColor = rcvTextColor;
    this.rcvTextFont = rcvTextFont;
    this.tvStoryContent = tvStoryContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTextStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTextStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the explicit addView below does the attaching; a
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(AppResources.layout.activity_create_text_status, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView only, not rootView itself.
   */
  @NonNull
  public static ActivityCreateTextStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves the failing id in it. For example, if
    // rcv_text_color is missing, seven lookups passed and id equals AppResources.id.rcv_text_color
    // at the throw.
    missingId: {
      id = AppResources.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.id.btn_color;
      AppCompatImageView btnColor = ViewBindings.findChildViewById(rootView, id);
      if (btnColor == null) {
        break missingId;
      }

      id = AppResources.id.btn_edit;
      AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = AppResources.id.btn_text_color;
      AppCompatImageView btnTextColor = ViewBindings.findChildViewById(rootView, id);
      if (btnTextColor == null) {
        break missingId;
      }

      id = AppResources.id.fabSendStory;
      FloatingActionButton fabSendStory = ViewBindings.findChildViewById(rootView, id);
      if (fabSendStory == null) {
        break missingId;
      }

      id = AppResources.id.loutStoryContentWrapper;
      ConstraintLayout loutStoryContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (loutStoryContentWrapper == null) {
        break missingId;
      }

      id = AppResources.id.rcv_background_color;
      RecyclerView rcvBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (rcvBackgroundColor == null) {
        break missingId;
      }

      id = AppResources.id.rcv_text_color;
      RecyclerView rcvTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rcvTextColor == null) {
        break missingId;
      }

      id = AppResources.id.rcv_text_font;
      RecyclerView rcvTextFont = ViewBindings.findChildViewById(rootView, id);
      if (rcvTextFont == null) {
        break missingId;
      }

      id = AppResources.id.tvStoryContent;
      // A view with this id that is not an AutoFitEditText throws ClassCastException instead of
      // breaking out.
      AutoFitEditText tvStoryContent = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryContent == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityCreateTextStatusBinding((ConstraintLayout) rootView, btnClose, btnColor,
          btnEdit, btnTextColor, fabSendStory, loutStoryContentWrapper, rcvBackgroundColor,
          rcvTextColor, rcvTextFont, tvStoryContent);
    }
    // getResourceName makes the message show the view's resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
