/*
 * Binds the three child views of the fragment_thread_detail_inbox layout to typed fields under a
 * RelativeLayout root. Either inflate method builds the tree and passes its root to bind. bind
 * looks up each child by ID in field order and builds the object only when all three are found;
 * otherwise it throws, naming the first absent ID. Fields are final and set once, so a binding
 * never changes after it is created.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentThreadDetailInboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView messageListListView;

  @NonNull
  public final ProgressLoading messageListLoadingProgressbar;

  @NonNull
  public final TextView messageListNoteEmpty;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private FragmentThreadDetailInboxBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView messageListListView,
      @NonNull ProgressLoading messageListLoadingProgressbar,
      @NonNull TextView messageListNoteEmpty) {
    this.rootView = rootView;
    this.messageListListView = messageListListView;
    this.messageListLoadingProgressbar = messageListLoadingProgressbar;
    this.messageListNoteEmpty = messageListNoteEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreadDetailInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreadDetailInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root rather than parent. It is
    // added to parent afterward only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(AppResources.layout.fragment_thread_detail_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A failed lookup breaks out of the labeled block with id still set to that view's ID, which
   * skips the return, so only the failure path reaches the exception below.
   */
  @NonNull
  public static FragmentThreadDetailInboxBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = AppResources.id.message_list_list_view;
      RecyclerView messageListListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (messageListListView == null) {
        break missingId;
      }

      id = AppResources.id.message_list_loading_progressbar;
      ProgressLoading messageListLoadingProgressbar = (ProgressLoading) ViewBindings.findChildViewById(rootView, id);
      if (messageListLoadingProgressbar == null) {
        break missingId;
      }

      id = AppResources.id.message_list_note_empty;
      TextView messageListNoteEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageListNoteEmpty == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a RelativeLayout, even
      // though all three children were found.
      return new FragmentThreadDetailInboxBinding((RelativeLayout) rootView, messageListListView,
          messageListLoadingProgressbar, messageListNoteEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
