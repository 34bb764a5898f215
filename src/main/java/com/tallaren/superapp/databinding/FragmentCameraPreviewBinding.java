/*
 * Holds typed references to the views of the camera preview layout, whose root must be a
 * ConstraintLayout. inflate builds the layout, optionally adds it to a parent, and hands the root
 * to bind. bind looks up twelve views by id and either constructs the binding or throws, so an
 * instance exists only when all of them were found. getRoot returns the same root that bind
 * received.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import storyview.utils.sticker.StickerView;

public final class FragmentCameraPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which declares the narrower ConstraintLayout
   * return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtEnterCaption;

  @NonNull
  public final AppCompatImageView imvBtnSend;

  @NonNull
  public final PhotoEditorView imvPreview;

  @NonNull
  public final AppCompatImageView ivBrushColor;

  @NonNull
  public final AppCompatImageView ivEraser;

  @NonNull
  public final AppCompatImageView ivRedo;

  @NonNull
  public final AppCompatImageView ivUndo;

  @NonNull
  public final LinearLayout llBrush;

  @NonNull
  public final ConstraintLayout loutBottomView;

  @NonNull
  public final RecyclerView rcvListFilters;

  @NonNull
  public final RecyclerView rvBrushColor;

  @NonNull
  public final StickerView stickerView;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed
   * its null check there.
   */
  private FragmentCameraPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtEnterCaption, @NonNull AppCompatImageView imvBtnSend,
      @NonNull PhotoEditorView imvPreview, @NonNull AppCompatImageView ivBrushColor,
      @NonNull AppCompatImageView ivEraser, @NonNull AppCompatImageView ivRedo,
      @NonNull AppCompatImageView ivUndo, @NonNull LinearLayout llBrush,
      @NonNull ConstraintLayout loutBottomView, @NonNull RecyclerView rcvListFilters,
      @NonNull RecyclerView rvBrushColor, @NonNull StickerView stickerView) {
    this.rootView = rootView;
    this.edtEnterCaption = edtEnterCaption;
    this.imvBtnSend = imvBtnSend;
    this.imvPreview = imvPreview;
    this.ivBrushColor = ivBrushColor;
    this.ivEraser = ivEraser;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.llBrush = llBrush;
    this.loutBottomView = loutBottomView;
    this.rcvListFilters = rcvListFilters;
    this.rvBrushColor = rvBrushColor;
    this.stickerView = stickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root's layout_ attributes are not turned into LayoutParams during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams for the root, but with attach false.
    // The view is added just below, as a separate step, before bind runs.
    View root = inflater.inflate(AppResources.layout.fragment_camera_preview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraPreviewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its id
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed. That skips the constructor and lands on the error path below.
    missingId: {
      // Lookup order decides which id gets reported when several views are missing: the first one
      // in this order wins.
      id = AppResources.id.edtEnterCaption;
      // findChildViewById searches beneath the root for this id. The result is cast on assignment,
      // so a view with this id but a different type throws ClassCastException instead of returning
      // null.
      AppCompatEditText edtEnterCaption = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterCaption == null) {
        break missingId;
      }

      id = AppResources.id.imvBtnSend;
      AppCompatImageView imvBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (imvBtnSend == null) {
        break missingId;
      }

      id = AppResources.id.imvPreview;
      PhotoEditorView imvPreview = ViewBindings.findChildViewById(rootView, id);
      if (imvPreview == null) {
        break missingId;
      }

      id = AppResources.id.iv_brush_color;
      AppCompatImageView ivBrushColor = ViewBindings.findChildViewById(rootView, id);
      if (ivBrushColor == null) {
        break missingId;
      }

      id = AppResources.id.iv_eraser;
      AppCompatImageView ivEraser = ViewBindings.findChildViewById(rootView, id);
      if (ivEraser == null) {
        break missingId;
      }

      id = AppResources.id.iv_redo;
      AppCompatImageView ivRedo = ViewBindings.findChildViewById(rootView, id);
      if (ivRedo == null) {
        break missingId;
      }

      id = AppResources.id.iv_undo;
      AppCompatImageView ivUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivUndo == null) {
        break missingId;
      }

      id = AppResources.id.ll_brush;
      LinearLayout llBrush = ViewBindings.findChildViewById(rootView, id);
      if (llBrush == null) {
        break missingId;
      }

      id = AppResources.id.loutBottomView;
      ConstraintLayout loutBottomView = ViewBindings.findChildViewById(rootView, id);
      if (loutBottomView == null) {
        break missingId;
      }

      id = AppResources.id.rcv_list_filters;
      RecyclerView rcvListFilters = ViewBindings.findChildViewById(rootView, id);
      if (rcvListFilters == null) {
        break missingId;
      }

      id = AppResources.id.rv_brush_color;
      RecyclerView rvBrushColor = ViewBindings.findChildViewById(rootView, id);
      if (rvBrushColor == null) {
        break missingId;
      }

      id = AppResources.id.stickerView;
      StickerView stickerView = ViewBindings.findChildViewById(rootView, id);
      if (stickerView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentCameraPreviewBinding((ConstraintLayout) rootView, edtEnterCaption,
          imvBtnSend, imvPreview, ivBrushColor, ivEraser, ivRedo, ivUndo, llBrush, loutBottomView,
          rcvListFilters, rvBrushColor, stickerView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
