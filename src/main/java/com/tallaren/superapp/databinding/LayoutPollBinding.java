/*
 * Binds the poll layout, a RelativeLayout root with an image, a rounded container, a RoundView and
 * three text views. inflate creates the tree and passes it to bind, which looks up the six
 * children in a fixed order and returns a holder of final public references. The first lookup that
 * returns null stops the sequence, and the later ids are never checked. That id is turned into a
 * resource name for the thrown NullPointerException.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundView;

public final class LayoutPollBinding implements ViewBinding {
  
  private final RelativeLayout rootView;

  
  public final AppCompatImageView ivPollViewDetailVote;
  
  public final RoundLinearLayout llRoot;
  
  public final RoundView process;
  
  public final TextView tvNumberVoter;
  
  public final TextView tvPollStatus;
  
  public final TextView tvPollTitle;
  
  private LayoutPollBinding(RelativeLayout rootView, AppCompatImageView ivPollViewDetailVote,
      RoundLinearLayout llRoot, RoundView process, TextView tvNumberVoter, TextView tvPollStatus,
      TextView tvPollTitle) {
    this.rootView = rootView;
    this.ivPollViewDetailVote = ivPollViewDetailVote;
    this.llRoot = llRoot;
    this.process = process;
    this.tvNumberVoter = tvNumberVoter;
    this.tvPollStatus = tvPollStatus;
    this.tvPollTitle = tvPollTitle;
  }

  @Override
  
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutPollBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  
  public static LayoutPollBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the parent's layout params apply without attaching inside inflate.
    // Attachment happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.layout_poll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPollBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so when a break leaves this block, id still
    // holds the lookup that failed. For example, if tv_number_voter is absent, the first three
    // lookups succeed and the message names tv_number_voter.
    missingId: {
      id = AppResources.id.iv_poll_view_detail_vote;
      AppCompatImageView ivPollViewDetailVote = ViewBindings.findChildViewById(rootView, id);
      if (ivPollViewDetailVote == null) {
        break missingId;
      }

      id = AppResources.id.llRoot;
      RoundLinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = AppResources.id.process;
      RoundView process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_voter;
      TextView tvNumberVoter = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberVoter == null) {
        break missingId;
      }

      id = AppResources.id.tv_poll_status;
      TextView tvPollStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPollStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_poll_title;
      TextView tvPollTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new LayoutPollBinding((RelativeLayout) rootView, ivPollViewDetailVote, llRoot, process,
          tvNumberVoter, tvPollStatus, tvPollTitle);
    }
    // getResourceName returns the id in package:type/entry form, which is appended to the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
