/*
 * Gives typed access to the views of the holder_search_phone_link layout: a cover image, a
 * document icon, a divider line and seven text views for content, date, host, names, message time
 * and title. Both inflate overloads create the layout and send its root to bind. bind resolves all
 * ten children one after another and stops with an exception at the first one missing. The
 * ConstraintLayout root is kept both privately for getRoot and publicly as rootView, and the two
 * are the same instance.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderSearchPhoneLinkBinding implements ViewBinding {
  /**
   * Returned by getRoot, and holds the same object as rootView because bind passes the one cast
   * root into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatImageView ivDocument;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvHost;

  @NonNull
  public final AppCompatTextView tvNameMessage;

  @NonNull
  public final AppCompatTextView tvNameThread;

  @NonNull
  public final AppCompatTextView tvTimeMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The parameter order must match the argument order in bind, because most parameters share a
   * type and a swap would not be caught at compile time: eight of the twelve are
   * AppCompatTextView.
   */
  private HolderSearchPhoneLinkBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundedImageView ivCover, @NonNull AppCompatImageView ivDocument, @NonNull View line,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvHost,
      @NonNull AppCompatTextView tvNameMessage, @NonNull AppCompatTextView tvNameThread,
      @NonNull AppCompatTextView tvTimeMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivCover = ivCover;
    this.ivDocument = ivDocument;
    this.line = line;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvHost = tvHost;
    this.tvNameMessage = tvNameMessage;
    this.tvNameThread = tvNameThread;
    this.tvTimeMessage = tvTimeMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root comes back detached and without layout params from a
   * container.
   */
  @NonNull
  public static HolderSearchPhoneLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchPhoneLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calls the inflater with attach false, so it returns the layout root itself. parent, when
    // given, only supplies layout params, and attaching happens in the next step.
    View root = inflater.inflate(AppResources.layout.holder_search_phone_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: iv_cover, iv_document, line, tv_content, tv_date, tv_host,
   * tv_name_message, tv_name_thread, tv_time_message, tv_title. The view passed in must be a
   * ConstraintLayout, or the cast throws.
   */
  @NonNull
  public static HolderSearchPhoneLinkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.iv_document;
      AppCompatImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Placed after the first three lookups, so a root of the wrong type is reported as a missing
      // view if any of those three is absent. Otherwise it fails here with ClassCastException.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = AppResources.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_host;
      AppCompatTextView tvHost = ViewBindings.findChildViewById(rootView, id);
      if (tvHost == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_message;
      AppCompatTextView tvNameMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMessage == null) {
        break missingId;
      }

      id = AppResources.id.tv_name_thread;
      AppCompatTextView tvNameThread = ViewBindings.findChildViewById(rootView, id);
      if (tvNameThread == null) {
        break missingId;
      }

      id = AppResources.id.tv_time_message;
      AppCompatTextView tvTimeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMessage == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast root fills both the first and the fifth argument, which is why getRoot and
      // rootView refer to one object.
      return new HolderSearchPhoneLinkBinding((ConstraintLayout) rootView, ivCover, ivDocument, line,
          rootView1, tvContent, tvDate, tvHost, tvNameMessage, tvNameThread, tvTimeMessage,
          tvTitle);
    }
    // id holds the lookup that broke out. For example, if the first five views exist but tv_host
    // does not, tv_host's resource name is reported. An id unknown to these resources makes
    // getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
