/*
 * Abstract data-binding base for the activity_create_camera_status layout, exposing its fragment
 * container and toolbar as final fields. Every overload passes the layout id to the data binding
 * runtime, through either inflateInternal or ViewDataBinding.bind, and that runtime creates the
 * concrete subclass. The overloads that take no component supply DataBindingUtil's default
 * component.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tallaren.superapp.AppResources;

public abstract class ActivityCreateCameraStatusBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Subclasses pass in views they have already looked up; _localFieldCount tells the base how many
   * observable fields it must track.
   */
  protected ActivityCreateCameraStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCreateCameraStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateCameraStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateCameraStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the generated binding for it, attaching the
    // result to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCreateCameraStatusBinding>inflateInternal(inflater, AppResources.layout.activity_create_camera_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateCameraStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityCreateCameraStatusBinding>inflateInternal(inflater, AppResources.layout.activity_create_camera_status, null, false, component);
  }

  public static ActivityCreateCameraStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateCameraStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime chooses the binding class by this layout id, so view should be the root of a
    // tree inflated from activity_create_camera_status.
    return (ActivityCreateCameraStatusBinding)bind(component, view, AppResources.layout.activity_create_camera_status);
  }
}
