/*
 * Binds the views of the holder_search_phone_audio layout, an audio search result with a cover, a
 * play button, a seek bar and name, time and duration texts, to typed fields. inflate creates the
 * tree and passes it to bind. bind looks up eleven required children in order and throws on the
 * first missing one, naming its resource. Otherwise bind hands all the views to the private
 * constructor. The ConstraintLayout root is stored twice, as the private rootView_ that getRoot
 * returns and as the public rootView, and both fields point at the same object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;

public final class HolderSearchPhoneAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundRelativeLayout itemAudio;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * Typed as a plain View, so any kind of view with the id line satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * The root cast to ConstraintLayout, identical to rootView_. The layout does not look it up as a
   * child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvNameMessage;

  @NonNull
  public final AppCompatTextView tvNameThread;

  @NonNull
  public final AppCompatTextView tvTimeMessage;

  @NonNull
  public final AppCompatTextView tvTotalDuration;

  /**
   * The first parameter fills the private root and the sixth fills the public rootView. bind
   * passes the same object for both.
   */
  private HolderSearchPhoneAudioBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundRelativeLayout itemAudio, @NonNull RoundedImageView ivCover,
      @NonNull AppCompatImageView ivPlay, @NonNull View line, @NonNull ConstraintLayout rootView,
      @NonNull SeekBar sbAudio,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvNameMessage, @NonNull AppCompatTextView tvNameThread,
      @NonNull AppCompatTextView tvTimeMessage, @NonNull AppCompatTextView tvTotalDuration) {
    this.rootView_ = rootView_;
    this.itemAudio = itemAudio;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.line = line;
    this.rootView = rootView;
    this.sbAudio = sbAudio;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
    this.tvNameMessage = tvNameMessage;
    this.tvNameThread = tvNameThread;
    this.tvTimeMessage = tvTimeMessage;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HolderSearchPhoneAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchPhoneAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done manually below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_search_phone_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchPhoneAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.item_audio;
      RoundRelativeLayout itemAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemAudio == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // In bind, the name rootView is the View parameter, and this local is its ConstraintLayout
      // cast. A root of another type throws ClassCastException here, but only after item_audio,
      // iv_cover, iv_play and line were all found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.sb_audio;
      SeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_name_message;
      AppCompatTextView tvNameMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMessage == null) {
        break missingId;
      }

      id = R.id.tv_name_thread;
      AppCompatTextView tvNameThread = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThread == null) {
        break missingId;
      }

      id = R.id.tv_time_message;
      AppCompatTextView tvTimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMessage == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      AppCompatTextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      // The fresh cast goes to the private rootView_ and the local rootView_ goes to the public
      // rootView, so the two fields end up equal.
      return new HolderSearchPhoneAudioBinding((ConstraintLayout) rootView, itemAudio, ivCover,
          ivPlay, line, rootView_, sbAudio, tvDate, tvDuration, tvNameMessage, tvNameThread,
          tvTimeMessage, tvTotalDuration);
    }
    // For example, if sb_audio is present but tv_date is missing, id is R.id.tv_date here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
