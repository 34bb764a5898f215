/*
 * Gives typed access to the new-music layout: a LinearLayout root holding a LoadingViewSC, a
 * NestedScrollView and a RecyclerView, all required. Both inflate overloads build the hierarchy
 * from R.layout.fragment_new_music and pass the root to bind, which resolves the three children in
 * order and fails on the first missing one.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;

/**
 * View binding for {@code res/layout/fragment_new_music.xml}.
 */
public final class FragmentNewMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingViewSC loadingView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rcvParent;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private FragmentNewMusicBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingViewSC loadingView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rcvParent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.nestedScrollView = nestedScrollView;
    this.rcvParent = rcvParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from the XML until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false so the inflater returns this layout's root; a true attachToParent adds it to
    // parent afterwards and so needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMusicBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below names the missing one.
    int id;
    // Three lookups, in the order loading_view, nestedScrollView, rcv_parent; only when none is
    // null does the block reach its return.
    missingId: {
      id = R.id.loading_view;
      // The generic return of findChildViewById casts to LoadingViewSC here; another view class
      // under this id throws ClassCastException.
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rcv_parent;
      RecyclerView rcvParent = ViewBindings.findChildViewById(rootView, id);
      if (rcvParent == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentNewMusicBinding((LinearLayout) rootView, loadingView, nestedScrollView,
          rcvParent);
    }
    // If only rcv_parent is absent, the first two lookups succeed, id holds R.id.rcv_parent, and
    // the message names :id/rcv_parent with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
