/*
 * Keeps typed references to the views of the fragment_call_history layout, whose root is a
 * RelativeLayout. The inflate overloads build the layout and pass its root to bind. bind finds
 * eight child views by id, in declaration order, and stops at the first that is absent. A
 * successful bind leaves every field non-null. A failure throws NullPointerException with the name
 * of the id it could not find, so a caller never holds a partly filled binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentCallHistoryBinding implements ViewBinding {
  /**
   * This field is set from the view given to bind, cast to RelativeLayout, and is returned
   * unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field's type is the custom ProgressLoading view, so the view with this id must be of that
   * class or bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final ProgressLoading callHistoryLoadingProgressbar;

  @NonNull
  public final LinearLayout callHistoryNoHistoryLayout;

  @NonNull
  public final TextView callHistoryNoteEmpty;

  @NonNull
  public final AppCompatImageView callHistoryOpenKeyboard;

  @NonNull
  public final RecyclerView callHistoryRecycler;

  @NonNull
  public final AppCompatImageView ivNoThread;

  /**
   * rlNoThreadRoot is found by id as a descendant like the other fields. It is held separately
   * from rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlNoThreadRoot;

  @NonNull
  public final TextView tvFromMocha;

  /**
   * Only bind reaches this constructor, after all eight lookups have succeeded.
   */
  private FragmentCallHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressLoading callHistoryLoadingProgressbar,
      @NonNull LinearLayout callHistoryNoHistoryLayout, @NonNull TextView callHistoryNoteEmpty,
      @NonNull AppCompatImageView callHistoryOpenKeyboard, @NonNull RecyclerView callHistoryRecycler,
      @NonNull AppCompatImageView ivNoThread, @NonNull RelativeLayout rlNoThreadRoot,
      @NonNull TextView tvFromMocha) {
    this.rootView = rootView;
    this.callHistoryLoadingProgressbar = callHistoryLoadingProgressbar;
    this.callHistoryNoHistoryLayout = callHistoryNoHistoryLayout;
    this.callHistoryNoteEmpty = callHistoryNoteEmpty;
    this.callHistoryOpenKeyboard = callHistoryOpenKeyboard;
    this.callHistoryRecycler = callHistoryRecycler;
    this.ivNoThread = ivNoThread;
    this.rlNoThreadRoot = rlNoThreadRoot;
    this.tvFromMocha = tvFromMocha;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers get the root's real type without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates without a parent, so the root's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. attachToRoot stays false so the returned view is
    // the layout root and not the parent.
    View root = inflater.inflate(AppResources.layout.fragment_call_history, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This binds any hierarchy inflated from this layout. The root must be a RelativeLayout for the
   * final cast to succeed.
   */
  @NonNull
  public static FragmentCallHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every lookup first stores its id and then breaks out when the view is absent, so after a
    // break id names the failed view. For example, if the first four lookups succeed and
    // call_history_recycler is missing, the exception names call_history_recycler.
    missingId: {
      id = AppResources.id.call_history_loading_progressbar;
      // findChildViewById searches the root's descendants and returns null for an absent id. A
      // view of a different class fails this assignment with ClassCastException.
      ProgressLoading callHistoryLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryLoadingProgressbar == null) {
        break missingId;
      }

      id = AppResources.id.call_history_no_history_layout;
      LinearLayout callHistoryNoHistoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryNoHistoryLayout == null) {
        break missingId;
      }

      id = AppResources.id.call_history_note_empty;
      TextView callHistoryNoteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryNoteEmpty == null) {
        break missingId;
      }

      id = AppResources.id.call_history_open_keyboard;
      AppCompatImageView callHistoryOpenKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryOpenKeyboard == null) {
        break missingId;
      }

      id = AppResources.id.call_history_recycler;
      RecyclerView callHistoryRecycler = ViewBindings.findChildViewById(rootView, id);
      if (callHistoryRecycler == null) {
        break missingId;
      }

      id = AppResources.id.ivNoThread;
      AppCompatImageView ivNoThread = ViewBindings.findChildViewById(rootView, id);
      if (ivNoThread == null) {
        break missingId;
      }

      id = AppResources.id.rlNoThreadRoot;
      RelativeLayout rlNoThreadRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlNoThreadRoot == null) {
        break missingId;
      }

      id = AppResources.id.tvFromMocha;
      TextView tvFromMocha = ViewBindings.findChildViewById(rootView, id);
      if (tvFromMocha == null) {
        break missingId;
      }

      // This is reached only when all eight views were found. The RelativeLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentCallHistoryBinding((RelativeLayout) rootView, callHistoryLoadingProgressbar,
          callHistoryNoHistoryLayout, callHistoryNoteEmpty, callHistoryOpenKeyboard,
          callHistoryRecycler, ivNoThread, rlNoThreadRoot, tvFromMocha);
    }
    // getResourceName turns the id into its package:type/entry name, so the exception message
    // reads as a view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
