/*
 * Gives typed access to the views of the poll_preview layout. inflate builds the view tree from
 * that layout resource, optionally adds it to a parent, and passes the root to bind; bind can also
 * be called directly on a tree inflated elsewhere. bind finds each required child by id, casts it
 * to its widget type, and hands them all to the private constructor, which stores them in final
 * fields. If any required child is missing, bind throws, so no binding is ever created with a null
 * field.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class PollPreviewBinding implements ViewBinding {
  /**
   * Same object as pollView: the only constructor call, in bind, passes the root for both, so
   * these two fields refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPoll;

  @NonNull
  public final LinearLayout pollView;

  @NonNull
  public final RecyclerView recPoll;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvMorePoll;

  @NonNull
  public final TextView tvPollDetail;

  @NonNull
  public final TextView tvPollName;

  @NonNull
  public final TextView tvPollOwner;

  @NonNull
  public final TextView tvPollStatus;

  private PollPreviewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivPoll,
      @NonNull LinearLayout pollView, @NonNull RecyclerView recPoll, @NonNull TextView tvExpire,
      @NonNull TextView tvMorePoll, @NonNull TextView tvPollDetail, @NonNull TextView tvPollName,
      @NonNull TextView tvPollOwner, @NonNull TextView tvPollStatus) {
    this.rootView = rootView;
    this.ivPoll = ivPoll;
    this.pollView = pollView;
    this.recPoll = recPoll;
    this.tvExpire = tvExpire;
    this.tvMorePoll = tvMorePoll;
    this.tvPollDetail = tvPollDetail;
    this.tvPollName = tvPollName;
    this.tvPollOwner = tvPollOwner;
    this.tvPollStatus = tvPollStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root's layout_ attributes have no container to apply to
   * and the view is left unattached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static PollPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build fitting layout parameters, and the addView call below
    // does the attaching. So parent may be null only when attachToParent is false; otherwise
    // addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.poll_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollPreviewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = AppResources.id.iv_poll;
      // If the view found under this id is not an AppCompatImageView, the cast throws
      // ClassCastException instead of taking the missing-view path.
      AppCompatImageView ivPoll = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoll == null) {
        break missingId;
      }

      // pollView is the root itself, so it needs no lookup or null check and never appears in the
      // error; a root that is not a LinearLayout fails this cast.
      LinearLayout pollView = (LinearLayout) rootView;

      id = AppResources.id.rec_poll;
      RecyclerView recPoll = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recPoll == null) {
        break missingId;
      }

      // Example: if iv_poll and rec_poll are present but tv_expire is absent, the break leaves id
      // at AppResources.id.tv_expire, so the message names it and the five later ids are never
      // checked.
      id = AppResources.id.tv_expire;
      TextView tvExpire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = AppResources.id.tvMorePoll;
      TextView tvMorePoll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMorePoll == null) {
        break missingId;
      }

      id = AppResources.id.tvPollDetail;
      TextView tvPollDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPollDetail == null) {
        break missingId;
      }

      id = AppResources.id.tv_poll_name;
      TextView tvPollName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPollName == null) {
        break missingId;
      }

      id = AppResources.id.tv_poll_owner;
      TextView tvPollOwner = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPollOwner == null) {
        break missingId;
      }

      id = AppResources.id.tv_poll_status;
      TextView tvPollStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPollStatus == null) {
        break missingId;
      }

      return new PollPreviewBinding((LinearLayout) rootView, ivPoll, pollView, recPoll, tvExpire,
          tvMorePoll, tvPollDetail, tvPollName, tvPollOwner, tvPollStatus);
    }
    // getResourceName turns the numeric value left in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
