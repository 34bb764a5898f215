/*
 * Gives typed access to the root and eleven child views of the holder_votting_detail_music layout.
 * Both inflate overloads inflate that layout and pass the result to bind. bind searches the tree
 * for each child by id and hands all of them to the private constructor, so an instance exists
 * only when every view was found. bind can also be called on a view tree inflated elsewhere. All
 * fields are final and set once, so a binding keeps the same view objects for its whole life.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.imageview.RevealView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class HolderVottingDetailMusicBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot. bind casts the supplied view to
   * RoundLinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlayVoice;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final LinearLayout layoutPlay;

  @NonNull
  public final LinearLayout layoutVote;

  @NonNull
  public final RevealView revealProgress;

  @NonNull
  public final AppCompatTextView tvContentVote;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvNumberVote;

  @NonNull
  public final RoundTextView tvRank;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RoundTextView tvVote;

  /**
   * Only bind calls this, and only after it has checked every argument for null; it just stores
   * the references.
   */
  private HolderVottingDetailMusicBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatImageView ivPlayVoice, @NonNull AppCompatImageView ivRank,
      @NonNull LinearLayout layoutPlay, @NonNull LinearLayout layoutVote,
      @NonNull RevealView revealProgress, @NonNull AppCompatTextView tvContentVote,
      @NonNull AppCompatTextView tvDuration, @NonNull AppCompatTextView tvNumberVote,
      @NonNull RoundTextView tvRank, @NonNull AppCompatTextView tvTitle,
      @NonNull RoundTextView tvVote) {
    this.rootView = rootView;
    this.ivPlayVoice = ivPlayVoice;
    this.ivRank = ivRank;
    this.layoutPlay = layoutPlay;
    this.layoutVote = layoutVote;
    this.revealProgress = revealProgress;
    this.tvContentVote = tvContentVote;
    this.tvDuration = tvDuration;
    this.tvNumberVote = tvNumberVote;
    this.tvRank = tvRank;
    this.tvTitle = tvTitle;
    this.tvVote = tvVote;
  }

  /**
   * Narrows the ViewBinding return type to RoundLinearLayout so callers can use its methods
   * without a cast.
   */
  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderVottingDetailMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderVottingDetailMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching, if
    // asked for, is done separately below with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.layout.holder_votting_detail_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderVottingDetailMusicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    // Every lookup assigns id first, so breaking out of this block leaves id holding the view that
    // was not found. The lookups run in a fixed order, so when several views are missing, the
    // first in this order is the one reported.
    missingId: {
      id = AppResources.id.iv_play_voice;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id.
      AppCompatImageView ivPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVoice == null) {
        break missingId;
      }

      id = AppResources.id.iv_rank;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = AppResources.id.layout_play;
      LinearLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = AppResources.id.layout_vote;
      LinearLayout layoutVote = ViewBindings.findChildViewById(rootView, id);
      if (layoutVote == null) {
        break missingId;
      }

      id = AppResources.id.reveal_progress;
      RevealView revealProgress = ViewBindings.findChildViewById(rootView, id);
      if (revealProgress == null) {
        break missingId;
      }

      id = AppResources.id.tv_content_vote;
      AppCompatTextView tvContentVote = ViewBindings.findChildViewById(rootView, id);
      if (tvContentVote == null) {
        break missingId;
      }

      id = AppResources.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = AppResources.id.tv_number_vote;
      AppCompatTextView tvNumberVote = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberVote == null) {
        break missingId;
      }

      id = AppResources.id.tv_rank;
      RoundTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_vote;
      RoundTextView tvVote = ViewBindings.findChildViewById(rootView, id);
      if (tvVote == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found their view.
      return new HolderVottingDetailMusicBinding((RoundLinearLayout) rootView, ivPlayVoice, ivRank,
          layoutPlay, layoutVote, revealProgress, tvContentVote, tvDuration, tvNumberVote, tvRank,
          tvTitle, tvVote);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
