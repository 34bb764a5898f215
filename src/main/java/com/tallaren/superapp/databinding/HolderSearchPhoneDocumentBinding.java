/*
 * Binds the views of the holder_search_phone_document layout, a document search result with an
 * icon, document name, title, content, thread and sender names, date and time, to typed fields.
 * inflate creates the tree and passes it to bind. bind looks up nine required children in order
 * and throws on the first missing one, naming its resource. The ConstraintLayout root is stored as
 * both the private rootView_ used by getRoot and the public rootView, and the two are the same
 * object.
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

import com.tallaren.superapp.R;

public final class HolderSearchPhoneDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView ivDocument;

  /**
   * A plain View, so the lookup accepts any view type carrying the id line.
   */
  @NonNull
  public final View line;

  /**
   * Identical to rootView_. It is filled from a cast of the root in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvNameDocument;

  @NonNull
  public final AppCompatTextView tvNameMessage;

  @NonNull
  public final AppCompatTextView tvNameThread;

  @NonNull
  public final AppCompatTextView tvTimeMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes through bind with all nine child views already found.
   */
  private HolderSearchPhoneDocumentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView ivDocument, @NonNull View line,
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvNameDocument, @NonNull AppCompatTextView tvNameMessage,
      @NonNull AppCompatTextView tvNameThread, @NonNull AppCompatTextView tvTimeMessage,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView_ = rootView_;
    this.ivDocument = ivDocument;
    this.line = line;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvNameDocument = tvNameDocument;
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

  @NonNull
  public static HolderSearchPhoneDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSearchPhoneDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can create layout params; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_search_phone_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSearchPhoneDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A lookup returning null breaks straight to the throw after this block, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.iv_document;
      AppCompatImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Cast after only the iv_document and line lookups. A root that is not a ConstraintLayout
      // throws ClassCastException here once those two were found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name_document;
      AppCompatTextView tvNameDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDocument == null) {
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

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast here becomes rootView_ and the earlier local becomes the public rootView; both
      // refer to the one root view.
      return new HolderSearchPhoneDocumentBinding((ConstraintLayout) rootView, ivDocument, line,
          rootView_, tvContent, tvDate, tvNameDocument, tvNameMessage, tvNameThread, tvTimeMessage,
          tvTitle);
    }
    // For example, if tv_content through tv_time_message are found but tv_title is missing, id is
    // R.id.tv_title and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
