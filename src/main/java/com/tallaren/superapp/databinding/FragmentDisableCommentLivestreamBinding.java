/*
 * Binds fragment_disable_comment_livestream to an object holding an image, a ConstraintLayout
 * content block and the RelativeLayout root. bind checks ivCmt first and layout_content second,
 * and throws naming the first that is missing. The root itself is not looked up. It is cast and
 * stored twice: in the private rootView_ that getRoot returns and in the public rootView field, so
 * both always refer to one object.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class FragmentDisableCommentLivestreamBinding implements ViewBinding {
  private final RelativeLayout rootView_;

  public final AppCompatImageView ivCmt;

  public final ConstraintLayout layoutContent;

  /**
   * This is the same object getRoot() returns; it is set from the cast root, not from a lookup.
   */
  public final RelativeLayout rootView;

  private FragmentDisableCommentLivestreamBinding(RelativeLayout rootView_,
      AppCompatImageView ivCmt, ConstraintLayout layoutContent,
      RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.ivCmt = ivCmt;
    this.layoutContent = layoutContent;
    this.rootView = rootView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView_;
  }

  public static FragmentDisableCommentLivestreamBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDisableCommentLivestreamBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails on addView.
    View root = inflater.inflate(R.layout.fragment_disable_comment_livestream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDisableCommentLivestreamBinding bind(View rootView) {
    // Any missing view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.ivCmt;
      AppCompatImageView ivCmt = ViewBindings.findChildViewById(rootView, id);
      if (ivCmt == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step never breaks out of the block. A root
      // that is not a RelativeLayout throws ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      return new FragmentDisableCommentLivestreamBinding(rootView_, ivCmt,
          layoutContent, rootView_);
    }
    // If ivCmt is missing, id still equals R.id.ivCmt, so that name is reported and layout_content
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
