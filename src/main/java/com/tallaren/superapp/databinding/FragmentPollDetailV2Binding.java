/*
 * Provides typed fields for the fragment_poll_detail_v2 layout: EditText and TextView labels,
 * several LinearLayouts, a NestedScrollView, a RecyclerView, three image views, a ProgressLoading
 * view and the RelativeLayout root. The inflate methods inflate the layout and hand its root to
 * bind. bind looks up sixteen children by id, reuses the root for pollView, and returns a binding
 * only when every lookup succeeds. A missing id ends bind with a NullPointerException that names
 * it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

@SuppressWarnings("all")
public final class FragmentPollDetailV2Binding implements ViewBinding {
  /**
   * Same object as pollView, since bind passes the root for both; getRoot returns this reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAdd;

  @NonNull
  public final NestedScrollView frameContent;

  @NonNull
  public final LinearLayout frameEmpty;

  @NonNull
  public final LinearLayout llAddVote;

  @NonNull
  public final LinearLayout llAnonymous;

  @NonNull
  public final LinearLayout llExpire;

  /**
   * Typed as the app's ProgressLoading class, so the view at progress_loading must be that class
   * for the cast in bind to succeed.
   */
  @NonNull
  public final ProgressLoading progressLoading;

  @NonNull
  public final RecyclerView recPoll;

  /**
   * Not filled from an id lookup: bind takes it from the root cast to RelativeLayout, so it is
   * never a child view.
   */
  @NonNull
  public final RelativeLayout pollView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvPollName;

  @NonNull
  public final TextView tvPollOwner;

  @NonNull
  public final TextView tvPollStatus;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivPoll;

  /**
   * Only bind calls this. pollView and rootView receive the same reference, and the other
   * arguments follow this parameter order rather than the name order of the lookups.
   */
  private FragmentPollDetailV2Binding(@NonNull RelativeLayout rootView, @NonNull EditText etAdd,
      @NonNull NestedScrollView frameContent, @NonNull LinearLayout frameEmpty,
      @NonNull LinearLayout llAddVote, @NonNull LinearLayout llAnonymous,
      @NonNull LinearLayout llExpire, @NonNull ProgressLoading progressLoading,
      @NonNull RecyclerView recPoll, @NonNull RelativeLayout pollView, @NonNull TextView tvAdd,
      @NonNull TextView tvExpire, @NonNull TextView tvPollName, @NonNull TextView tvPollOwner,
      @NonNull TextView tvPollStatus, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivMore, @NonNull AppCompatImageView ivPoll) {
    this.rootView = rootView;
    this.etAdd = etAdd;
    this.frameContent = frameContent;
    this.frameEmpty = frameEmpty;
    this.llAddVote = llAddVote;
    this.llAnonymous = llAnonymous;
    this.llExpire = llExpire;
    this.progressLoading = progressLoading;
    this.recPoll = recPoll;
    this.pollView = pollView;
    this.tvAdd = tvAdd;
    this.tvExpire = tvExpire;
    this.tvPollName = tvPollName;
    this.tvPollOwner = tvPollOwner;
    this.tvPollStatus = tvPollStatus;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivPoll = ivPoll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes layout params and the layout's own root is
    // returned. Adding it afterwards when attachToParent is true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_poll_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollDetailV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go through the ids in name order and set id before each search. A null result breaks
    // out with id still naming that view. So if et_add and frame_content exist but frame_empty
    // does not, the message names frame_empty and the remaining lookups are skipped.
    missingId: {
      id = AppResources.id.et_add;
      EditText etAdd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAdd == null) {
        break missingId;
      }

      id = AppResources.id.frame_content;
      NestedScrollView frameContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (frameContent == null) {
        break missingId;
      }

      id = AppResources.id.frame_empty;
      LinearLayout frameEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameEmpty == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.iv_more;
      AppCompatImageView ivMore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = AppResources.id.iv_poll;
      AppCompatImageView ivPoll = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoll == null) {
        break missingId;
      }

      id = AppResources.id.ll_add_vote;
      LinearLayout llAddVote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddVote == null) {
        break missingId;
      }

      id = AppResources.id.ll_anonymous;
      LinearLayout llAnonymous = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAnonymous == null) {
        break missingId;
      }

      id = AppResources.id.ll_expire;
      LinearLayout llExpire = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llExpire == null) {
        break missingId;
      }

      // The root layout itself is the poll view.
      RelativeLayout pollView = (RelativeLayout) rootView;

      // The pollView step just above leaves id untouched and cannot break. Its cast does run
      // before this search, so a root of another type throws ClassCastException there even if
      // later views are missing.
      id = AppResources.id.progress_loading;
      ProgressLoading progressLoading = (ProgressLoading) ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = AppResources.id.rec_poll;
      RecyclerView recPoll = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recPoll == null) {
        break missingId;
      }

      id = AppResources.id.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = AppResources.id.tv_expire;
      TextView tvExpire = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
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

      // rootView is cast again for the root field; it is the same object already held in pollView.
      return new FragmentPollDetailV2Binding((RelativeLayout) rootView, etAdd, frameContent,
          frameEmpty, llAddVote, llAnonymous, llExpire, progressLoading, recPoll, pollView, tvAdd,
          tvExpire, tvPollName, tvPollOwner, tvPollStatus, ivClose, ivMore, ivPoll);
    }
    // Reached only by a break; the numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
