/*
 * Binds the views of the bottom_sheet_playlist layout to typed fields so callers reach them
 * without repeated lookups. An instance comes from one of the inflate methods or from bind on an
 * already inflated view. Both inflate paths end in bind, which is the only caller of the private
 * constructor. bind resolves eight child views by resource id and throws a NullPointerException
 * naming the first one it cannot find, so a returned binding has all eight fields non-null. The
 * layout's root must be a ConstraintLayout, because bind casts it to one.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.module.selfcare.widget.LoadingViewSC;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class BottomSheetPlaylistBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view that was passed to bind, which
   * is the top of the inflated layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView ivClearText;

  @NonNull
  public final LinearLayout linerCreatePlaylist;

  @NonNull
  public final LinearLayout linerRcv;

  @NonNull
  public final RoundLinearLayout linerSearch;

  @NonNull
  public final LoadingViewSC loadingView;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Private so that instances come only from bind, after every child has been found; each field is
   * final and set once here.
   */
  private BottomSheetPlaylistBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtSearch, @NonNull AppCompatImageView ivClearText,
      @NonNull LinearLayout linerCreatePlaylist, @NonNull LinearLayout linerRcv,
      @NonNull RoundLinearLayout linerSearch, @NonNull LoadingViewSC loadingView,
      @NonNull RecyclerView rcvList, @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.ivClearText = ivClearText;
    this.linerCreatePlaylist = linerCreatePlaylist;
    this.linerRcv = linerRcv;
    this.linerSearch = linerSearch;
    this.loadingView = loadingView;
    this.rcvList = rcvList;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent, so the root is left detached and gets no
   * layout parameters from a parent.
   */
  @NonNull
  public static BottomSheetPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here: a given parent only supplies layout parameters for the
    // root, and attaching is done by hand below. That way inflate returns the layout's own root,
    // not the parent, and bind receives the right view.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPlaylistBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break out of this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed. For example, if edt_search and iv_clear_text are found but
    // liner_create_playlist is not, the error names liner_create_playlist, and the five later ids
    // are never searched.
    missingId: {
      id = AppResources.id.edt_search;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = AppResources.id.iv_clear_text;
      AppCompatImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = AppResources.id.liner_create_playlist;
      LinearLayout linerCreatePlaylist = ViewBindings.findChildViewById(rootView, id);
      if (linerCreatePlaylist == null) {
        break missingId;
      }

      id = AppResources.id.liner_rcv;
      LinearLayout linerRcv = ViewBindings.findChildViewById(rootView, id);
      if (linerRcv == null) {
        break missingId;
      }

      id = AppResources.id.liner_search;
      RoundLinearLayout linerSearch = ViewBindings.findChildViewById(rootView, id);
      if (linerSearch == null) {
        break missingId;
      }

      id = AppResources.id.loading_view;
      LoadingViewSC loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = AppResources.id.rcv_list;
      RecyclerView rcvList = ViewBindings.findChildViewById(rootView, id);
      if (rcvList == null) {
        break missingId;
      }

      id = AppResources.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new BottomSheetPlaylistBinding((ConstraintLayout) rootView, edtSearch, ivClearText,
          linerCreatePlaylist, linerRcv, linerSearch, loadingView, rcvList, swipeToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
