/*
 * Exposes the views of the camera capture layout as typed, non-null fields, and offers static
 * factories that build the binding either by inflating that layout or by wrapping a view already
 * inflated from it. Each factory goes through ViewDataBinding, either inflateInternal or bind,
 * always with the fragment_camera_capture layout id. The overloads without a component argument
 * forward to their component-taking twins with a null component. The class is abstract: a subclass
 * maps the views of the inflated tree and passes each one to the protected constructor, which only
 * stores them.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.tallaren.superapp.AppResources;

public abstract class FragmentCameraCaptureBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final CameraView cameraView;

  /**
   * Typed as a ConstraintLayout rather than an image view, so code that handles the capture
   * control gets container methods, not image methods.
   */
  @NonNull
  public final ConstraintLayout imvBtnCapture;

  @NonNull
  public final AppCompatImageView imvBtnToggleCamera;

  @NonNull
  public final AppCompatImageView imvBtnToggleFlash;

  @NonNull
  public final ConstraintLayout loutBottomHeaderWrapper;

  @NonNull
  public final ConstraintLayout loutBottomMainContentWrapper;

  @NonNull
  public final LinearLayoutCompat loutBottomScroll;

  @NonNull
  public final ConstraintLayout loutCameraController;

  @NonNull
  public final ConstraintLayout loutGalleryInBottomHeader;

  @NonNull
  public final ConstraintLayout loutNoticeScrollToOpenGallery;

  @NonNull
  public final CardView loutRecordingVideoIndicator;

  @NonNull
  public final RecyclerView rcvListGalleryInHeader;

  @NonNull
  public final RecyclerView rcvMainGalleryList;

  /**
   * Stores each view exactly as passed. The subclass must supply them in this parameter order,
   * because several share a type (six ConstraintLayouts, three AppCompatImageViews, two
   * RecyclerViews), and swapping two of them would still compile but wire the wrong view to a
   * field.
   */
  protected FragmentCameraCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView3, CameraView cameraView,
      ConstraintLayout imvBtnCapture, AppCompatImageView imvBtnToggleCamera,
      AppCompatImageView imvBtnToggleFlash, ConstraintLayout loutBottomHeaderWrapper,
      ConstraintLayout loutBottomMainContentWrapper, LinearLayoutCompat loutBottomScroll,
      ConstraintLayout loutCameraController, ConstraintLayout loutGalleryInBottomHeader,
      ConstraintLayout loutNoticeScrollToOpenGallery, CardView loutRecordingVideoIndicator,
      RecyclerView rcvListGalleryInHeader, RecyclerView rcvMainGalleryList) {
    // _localFieldCount tells the base class how many observable local fields it must track for
    // change callbacks; the subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView3 = appCompatImageView3;
    this.cameraView = cameraView;
    this.imvBtnCapture = imvBtnCapture;
    this.imvBtnToggleCamera = imvBtnToggleCamera;
    this.imvBtnToggleFlash = imvBtnToggleFlash;
    this.loutBottomHeaderWrapper = loutBottomHeaderWrapper;
    this.loutBottomMainContentWrapper = loutBottomMainContentWrapper;
    this.loutBottomScroll = loutBottomScroll;
    this.loutCameraController = loutCameraController;
    this.loutGalleryInBottomHeader = loutGalleryInBottomHeader;
    this.loutNoticeScrollToOpenGallery = loutNoticeScrollToOpenGallery;
    this.loutRecordingVideoIndicator = loutRecordingVideoIndicator;
    this.rcvListGalleryInHeader = rcvListGalleryInHeader;
    this.rcvMainGalleryList = rcvMainGalleryList;
  }

  /**
   * Inflates a fresh layout. With attachToRoot true the new root is added to root; otherwise root
   * only supplies layout parameters, and it may be null.
   */
  @NonNull
  public static FragmentCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return this binding type directly, so no
    // cast is needed here, unlike in bind below.
    return ViewDataBinding.<FragmentCameraCaptureBinding>inflateInternal(inflater, AppResources.layout.fragment_camera_capture, root, attachToRoot, component);
  }

  /**
   * Call path is inflate(inflater), then inflate(inflater, null), then inflateInternal with no
   * parent and attach false, so the root's layout_ attributes have no parent to resolve against.
   */
  @NonNull
  public static FragmentCameraCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentCameraCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCameraCaptureBinding>inflateInternal(inflater, AppResources.layout.fragment_camera_capture, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_camera_capture and forwards with a null
   * component.
   */
  public static FragmentCameraCaptureBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentCameraCaptureBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed only by layout id and returns a ViewDataBinding, so its result is
    // cast to this type.
    return (FragmentCameraCaptureBinding)bind(component, view, AppResources.layout.fragment_camera_capture);
  }
}
