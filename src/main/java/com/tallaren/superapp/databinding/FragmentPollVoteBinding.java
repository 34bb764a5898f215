/*
 * Binds the poll-vote layout's RelativeLayout root and its two required children, a RecyclerView
 * and a TextView, to final fields. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id, then either constructs the binding or throws an exception naming
 * the first id it could not find.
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

public final class FragmentPollVoteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recVote;

  @NonNull
  public final TextView tvEmpty;

  private FragmentPollVoteBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recVote,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.recVote = recVote;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced false here so that the returned view is the layout root and not the
    // parent. Attaching, when requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_poll_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollVoteBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    missingId: {
      id = AppResources.id.rec_vote;
      RecyclerView recVote = ViewBindings.findChildViewById(rootView, id);
      if (recVote == null) {
        break missingId;
      }

      id = AppResources.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root view must itself be a RelativeLayout, or this cast throws.
      return new FragmentPollVoteBinding((RelativeLayout) rootView, recVote, tvEmpty);
    }
    // id still holds the last id tried. For example, if rec_vote is found but tv_empty is not, the
    // message names tv_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
