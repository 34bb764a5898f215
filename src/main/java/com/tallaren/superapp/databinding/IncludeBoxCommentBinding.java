/*
 * Gives typed access to the child views of the include_box_comment layout, whose root is a
 * RelativeLayout. Both inflate overloads create the layout and pass its root to bind. bind finds
 * each child by id, casts the root and hands every view to the private constructor. Code that
 * already holds an inflated root can call bind directly. Only bind constructs instances, and only
 * after every lookup returned non-null, so no field of a returned binding is null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.tokenautocomplete.TagsCompletionView;

public final class IncludeBoxCommentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind passes the same cast root for this field and
   * for layoutBoxCommentFooter, so both name one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView buttonLikeContent;

  @NonNull
  public final AppCompatImageView buttonOpenComment;

  @NonNull
  public final ImageButton buttonSendComment;

  @NonNull
  public final AppCompatImageView buttonShareContent;

  @NonNull
  public final TagsCompletionView editComment;

  @NonNull
  public final View fixed;

  @NonNull
  public final RelativeLayout layoutBoxCommentFooter;

  private IncludeBoxCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView buttonLikeContent, @NonNull AppCompatImageView buttonOpenComment,
      @NonNull ImageButton buttonSendComment, @NonNull AppCompatImageView buttonShareContent,
      @NonNull TagsCompletionView editComment, @NonNull View fixed,
      @NonNull RelativeLayout layoutBoxCommentFooter) {
    this.rootView = rootView;
    this.buttonLikeContent = buttonLikeContent;
    this.buttonOpenComment = buttonOpenComment;
    this.buttonSendComment = buttonSendComment;
    this.buttonShareContent = buttonShareContent;
    this.editComment = editComment;
    this.fixed = fixed;
    this.layoutBoxCommentFooter = layoutBoxCommentFooter;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers can use layout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root stays detached and has no parent to turn its root-level
   * layout attributes into LayoutParams; callers add getRoot to a hierarchy themselves.
   */
  @NonNull
  public static IncludeBoxCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBoxCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here; attaching is left to the next step so this
    // call returns the layout's own root, which bind must receive, rather than the parent.
    View root = inflater.inflate(R.layout.include_box_comment, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBoxCommentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_like_content;
      AppCompatImageView buttonLikeContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonLikeContent == null) {
        // break skips the return and reaches the throw with id still set to the failing lookup's
        // id; for example, with the like button present but button_open_comment absent, the
        // message names button_open_comment.
        break missingId;
      }

      id = R.id.button_open_comment;
      AppCompatImageView buttonOpenComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenComment == null) {
        break missingId;
      }

      id = R.id.button_send_comment;
      ImageButton buttonSendComment = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendComment == null) {
        break missingId;
      }

      id = R.id.button_share_content;
      AppCompatImageView buttonShareContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonShareContent == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      TagsCompletionView editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.fixed;
      View fixed = ViewBindings.findChildViewById(rootView, id);
      if (fixed == null) {
        break missingId;
      }

      // No lookup happens here because the footer layout is the root view itself, so id is
      // unchanged; a root that is not a RelativeLayout fails with ClassCastException instead of
      // the missing-view message.
      RelativeLayout layoutBoxCommentFooter = (RelativeLayout) rootView;

      return new IncludeBoxCommentBinding((RelativeLayout) rootView, buttonLikeContent,
          buttonOpenComment, buttonSendComment, buttonShareContent, editComment, fixed,
          layoutBoxCommentFooter);
    }
    // Produces a name in package:type/entry form, e.g. "com.tallaren.superapp:id/fixed", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
