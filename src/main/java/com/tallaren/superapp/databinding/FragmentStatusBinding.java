/*
 * Inflates the fragment_status layout and binds its root ConstraintLayout and five child views,
 * two of them CircleImageView from the hdodenhof library. Control runs from inflate to bind to the
 * private constructor. bind fails fast with a NullPointerException naming the first absent id, so
 * a returned binding always has every field set.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView btnCameraStatus;

  @NonNull
  public final CircleImageView btnWriteStatus;

  @NonNull
  public final ProgressBar emptyProgress;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final RecyclerView rcvMainView;

  private FragmentStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView btnCameraStatus, @NonNull CircleImageView btnWriteStatus,
      @NonNull ProgressBar emptyProgress, @NonNull RelativeLayout loadingView,
      @NonNull RecyclerView rcvMainView) {
    this.rootView = rootView;
    this.btnCameraStatus = btnCameraStatus;
    this.btnWriteStatus = btnWriteStatus;
    this.emptyProgress = emptyProgress;
    this.loadingView = loadingView;
    this.rcvMainView = rcvMainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which keeps the return value the layout
    // root. The flag only triggers the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order, and id is updated before each lookup so it identifies
    // the failure. If btn_camera_status and btn_write_status are present but empty_progress is
    // missing, checking stops there and loading_view and rcvMainView are not looked up.
    missingId: {
      id = R.id.btn_camera_status;
      CircleImageView btnCameraStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraStatus == null) {
        break missingId;
      }

      id = R.id.btn_write_status;
      CircleImageView btnWriteStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteStatus == null) {
        break missingId;
      }

      id = R.id.empty_progress;
      ProgressBar emptyProgress = ViewBindings.findChildViewById(rootView, id);
      if (emptyProgress == null) {
        break missingId;
      }

      id = R.id.loading_view;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rcvMainView;
      RecyclerView rcvMainView = ViewBindings.findChildViewById(rootView, id);
      if (rcvMainView == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the layout root has another type.
      return new FragmentStatusBinding((ConstraintLayout) rootView, btnCameraStatus, btnWriteStatus,
          emptyProgress, loadingView, rcvMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
