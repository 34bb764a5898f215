/*
 * Binds the ConstraintLayout root of the fragment_short_video_channel layout and its one required
 * RecyclerView. The inflate overloads inflate the layout, add it to a parent on request and pass
 * the root to bind. bind fails with a NullPointerException naming rcvViewAll when that view is
 * absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class FragmentShortVideoChannelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcvViewAll;

  private FragmentShortVideoChannelBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcvViewAll) {
    this.rootView = rootView;
    this.rcvViewAll = rcvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortVideoChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and asks for no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortVideoChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_short_video_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortVideoChannelBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing, break out and report its id.
    int id;
    missingId: {
      id = AppResources.id.rcvViewAll;
      // The match is searched below rootView and cast to RecyclerView, so a view of another class
      // with this id throws a ClassCastException.
      RecyclerView rcvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (rcvViewAll == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentShortVideoChannelBinding((ConstraintLayout) rootView, rcvViewAll);
    }
    // With only one lookup, id here is always rcvViewAll's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
