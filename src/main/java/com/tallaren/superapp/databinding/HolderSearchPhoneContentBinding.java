/*
 * Binds the views of the holder_search_phone_content layout, a text message search result with
 * thread name, sender name, message text, date and time, to typed fields. inflate builds the tree
 * and passes it to bind. bind looks up six required children in order and throws on the first
 * missing one, naming its resource. The ConstraintLayout root is kept both as the private
 * rootView_ that getRoot returns and as the public rootView, and both fields hold the same object.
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

import com.tallaren.superapp.R;

public final class HolderSearchPhoneContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View line;

  /**
   * Same object as rootView_: the root cast to ConstraintLayout, not a child looked up by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvMessageContent;

  @NonNull
  public final AppCompatTextView tvNameMessage;

  @NonNull
  public final AppCompatTextView tvNameThread;

  @NonNull
  public final AppCompatTextView tvTimeMessage;

  private HolderSearchPhoneContentBinding(@NonNull ConstraintLayout rootView_, @NonNull View line,
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvMessageContent,
      @NonNull AppCompatTextView tvNameMessage, @NonNull AppCompatTextView tvNameThread,
      @NonNull AppCompatTextView tvTimeMessage) {
    this.rootView_ = rootView_;
    this.line = line;
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvMessageContent = tvMessageContent;
    this.tvNameMessage = tvNameMessage;
    this.tvNameThread = tvNameThread;
    this.tvTimeMessage = tvTimeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static HolderSearchPhoneContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchPhoneContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null,
    // since addView is called on it below.
    View root = inflater.inflate(R.layout.holder_search_phone_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchPhoneContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw after this block, leaving id set to the missing
    // view's id.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast runs right after the line lookup. So a wrong root type throws ClassCastException
      // before the text views are searched, as long as line was found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_message_content;
      AppCompatTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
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

      // Both root arguments are the same ConstraintLayout: the cast here fills rootView_ and the
      // earlier local fills rootView.
      return new HolderSearchPhoneContentBinding((ConstraintLayout) rootView, line, rootView_,
          tvDate, tvMessageContent, tvNameMessage, tvNameThread, tvTimeMessage);
    }
    // For example, if tv_name_message is the first lookup that returns null, id equals
    // R.id.tv_name_message and the message names it, while tv_name_thread and tv_time_message are
    // not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
