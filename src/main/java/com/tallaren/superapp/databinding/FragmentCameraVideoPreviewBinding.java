/*
 * Binds the views of the video preview layout to typed fields. It has the same editing controls as
 * the camera preview binding, plus a mute button and a media3 PlayerView, and no filter list.
 * inflate builds the layout, optionally adds it to a parent, and passes the root to bind. bind
 * resolves thirteen views by id in a fixed order and throws on the first one that is absent, so a
 * constructed binding never holds a null view. The root must be a ConstraintLayout, and getRoot
 * returns it.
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
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import storyview.utils.sticker.StickerView;

public final class FragmentCameraVideoPreviewBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot, which is typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMute;

  @NonNull
  public final AppCompatEditText edtEnterCaption;

  /**
   * A media3 PlayerView. Nothing in this class attaches a player to it; the field only holds the
   * reference.
   */
  @NonNull
  public final PlayerView exoPlayerContainer;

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
  public final RecyclerView rvBrushColor;

  @NonNull
  public final StickerView stickerView;

  /**
   * Only bind calls this, after checking every view, so all fields are non-null once construction
   * finishes.
   */
  private FragmentCameraVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMute, @NonNull AppCompatEditText edtEnterCaption,
      @NonNull PlayerView exoPlayerContainer, @NonNull AppCompatImageView imvBtnSend,
      @NonNull PhotoEditorView imvPreview, @NonNull AppCompatImageView ivBrushColor,
      @NonNull AppCompatImageView ivEraser, @NonNull AppCompatImageView ivRedo,
      @NonNull AppCompatImageView ivUndo, @NonNull LinearLayout llBrush,
      @NonNull ConstraintLayout loutBottomView, @NonNull RecyclerView rvBrushColor,
      @NonNull StickerView stickerView) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.edtEnterCaption = edtEnterCaption;
    this.exoPlayerContainer = exoPlayerContainer;
    this.imvBtnSend = imvBtnSend;
    this.imvPreview = imvPreview;
    this.ivBrushColor = ivBrushColor;
    this.ivEraser = ivEraser;
    this.ivRedo = ivRedo;
    this.ivUndo = ivUndo;
    this.llBrush = llBrush;
    this.loutBottomView = loutBottomView;
    this.rvBrushColor = rvBrushColor;
    this.stickerView = stickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies LayoutParams,
    // and the view is added below, keeping attaching and binding as separate steps.
    View root = inflater.inflate(AppResources.layout.fragment_camera_video_preview, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here, before bind is
      // reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraVideoPreviewBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first one missing is reported by its id
    int id;
    // A break from this labeled block jumps past the return to the error path, leaving id set to
    // the view that was not found.
    missingId: {
      // btn_mute is checked first. If both it and, say, imvBtnSend are missing, the message names
      // btn_mute.
      id = AppResources.id.btn_mute;
      AppCompatImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = AppResources.id.edtEnterCaption;
      AppCompatEditText edtEnterCaption = ViewBindings.findChildViewById(rootView, id);
      if (edtEnterCaption == null) {
        break missingId;
      }

      id = AppResources.id.exo_player_container;
      // The declared type drives an unchecked cast on assignment. A view with this id that is not
      // a PlayerView throws ClassCastException instead of breaking out of the block.
      PlayerView exoPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayerContainer == null) {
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

      // rootView is cast to ConstraintLayout. A layout with any other root type fails here with
      // ClassCastException, even though all children were found.
      return new FragmentCameraVideoPreviewBinding((ConstraintLayout) rootView, btnMute,
          edtEnterCaption, exoPlayerContainer, imvBtnSend, imvPreview, ivBrushColor, ivEraser,
          ivRedo, ivUndo, llBrush, loutBottomView, rvBrushColor, stickerView);
    }
    // Reached only through a break. The id is expanded to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a missing view surfaces as that exception type to whoever
    // calls bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
