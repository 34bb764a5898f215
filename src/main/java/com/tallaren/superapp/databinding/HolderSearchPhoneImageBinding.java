/*
 * Gives typed access to the views of the holder_search_phone_image layout so callers avoid
 * repeated id lookups. Both inflate overloads build the layout and pass its root to bind. bind
 * finds the cover image, divider line, date and the two name text views by id, and throws if any
 * of them is absent. The root is stored twice, once privately for getRoot and once publicly as
 * rootView, and both fields hold the same ConstraintLayout instance.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderSearchPhoneImageBinding implements ViewBinding {
  /**
   * Backs getRoot and is the same object as the public rootView field, because bind passes the one
   * cast root into both constructor slots.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvNameMessage;

  @NonNull
  public final AppCompatTextView tvNameThread;

  private HolderSearchPhoneImageBinding(@NonNull ConstraintLayout rootView_,
      @NonNull RoundedImageView ivCover, @NonNull View line, @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvNameMessage,
      @NonNull AppCompatTextView tvNameThread) {
    this.rootView_ = rootView_;
    this.ivCover = ivCover;
    this.line = line;
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvNameMessage = tvNameMessage;
    this.tvNameThread = tvNameThread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes a null parent and no attach, so the returned root is detached and gets no layout params
   * from a container.
   */
  @NonNull
  public static HolderSearchPhoneImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchPhoneImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attach false, so parent only supplies layout params.
    // Attaching is done by addView instead, so bind receives the layout's own root and not the
    // parent that an attaching inflate call would return.
    View root = inflater.inflate(AppResources.layout.holder_search_phone_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_cover, line, tv_date, tv_name_message and tv_name_thread in that order, and the
   * first one that is missing ends the search. The root must be a ConstraintLayout or the cast
   * throws ClassCastException.
   */
  @NonNull
  public static HolderSearchPhoneImageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.id.iv_cover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = AppResources.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast comes after the first two lookups, so a root of the wrong type that also lacks
      // iv_cover is reported as a missing view, not as a ClassCastException.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = AppResources.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      return new HolderSearchPhoneImageBinding((ConstraintLayout) rootView, ivCover, line,
          rootView1, tvDate, tvNameMessage, tvNameThread);
    }
    // id still holds the failed lookup. For example, if iv_cover and line are found but tv_date is
    // not, the message names tv_date's resource. getResourceName throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
