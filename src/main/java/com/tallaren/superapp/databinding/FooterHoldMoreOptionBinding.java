/*
 * Binds the footer_hold_more_option layout, rooted in a RelativeLayout, to seven public view
 * fields. inflate builds the view tree, adds it to a parent if asked and delegates to bind. bind
 * finds each child by id in declaration order, then either builds the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class FooterHoldMoreOptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout chatMoreAvatarFrame;

  @NonNull
  public final CircleImageView chatMoreAvatarImg;

  @NonNull
  public final TextView chatMoreAvatarText;

  /**
   * A RelativeLayout found by id under the root, held separately from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout chatMoreLayout;

  @NonNull
  public final AppCompatImageView chatMoreNumberArrowIcon;

  /**
   * Typed as the custom EllipsisTextView, so bind accepts only that class, or a subclass, under
   * chat_more_number_content.
   */
  @NonNull
  public final EllipsisTextView chatMoreNumberContent;

  @NonNull
  public final TextView chatMoreOptionText;

  /**
   * Private and called only by bind after every lookup has returned non-null, so all seven fields
   * are non-null from construction on.
   */
  private FooterHoldMoreOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout chatMoreAvatarFrame, @NonNull CircleImageView chatMoreAvatarImg,
      @NonNull TextView chatMoreAvatarText, @NonNull RelativeLayout chatMoreLayout,
      @NonNull AppCompatImageView chatMoreNumberArrowIcon,
      @NonNull EllipsisTextView chatMoreNumberContent, @NonNull TextView chatMoreOptionText) {
    this.rootView = rootView;
    this.chatMoreAvatarFrame = chatMoreAvatarFrame;
    this.chatMoreAvatarImg = chatMoreAvatarImg;
    this.chatMoreAvatarText = chatMoreAvatarText;
    this.chatMoreLayout = chatMoreLayout;
    this.chatMoreNumberArrowIcon = chatMoreNumberArrowIcon;
    this.chatMoreNumberContent = chatMoreNumberContent;
    this.chatMoreOptionText = chatMoreOptionText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterHoldMoreOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Inflating with false keeps root as the
   * layout root for bind while still letting a non-null parent supply layout params.
   */
  @NonNull
  public static FooterHoldMoreOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_hold_more_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast in the constructor call throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FooterHoldMoreOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_more_avatar_frame;
      // id is set before each lookup, so a break leaves it on the id that failed; a view of
      // another class throws ClassCastException at the assignment rather than breaking.
      FrameLayout chatMoreAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (chatMoreAvatarFrame == null) {
        break missingId;
      }

      id = R.id.chat_more_avatar_img;
      CircleImageView chatMoreAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (chatMoreAvatarImg == null) {
        break missingId;
      }

      id = R.id.chat_more_avatar_text;
      TextView chatMoreAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (chatMoreAvatarText == null) {
        break missingId;
      }

      id = R.id.chat_more_layout;
      RelativeLayout chatMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMoreLayout == null) {
        break missingId;
      }

      id = R.id.chat_more_number_arrow_icon;
      AppCompatImageView chatMoreNumberArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatMoreNumberArrowIcon == null) {
        break missingId;
      }

      id = R.id.chat_more_number_content;
      // This lookup also checks the class: a plain TextView under this id fails the implicit cast
      // to EllipsisTextView.
      EllipsisTextView chatMoreNumberContent = ViewBindings.findChildViewById(rootView, id);
      if (chatMoreNumberContent == null) {
        break missingId;
      }

      id = R.id.chat_more_option_text;
      TextView chatMoreOptionText = ViewBindings.findChildViewById(rootView, id);
      if (chatMoreOptionText == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views; the arguments follow the
      // constructor's parameter order.
      return new FooterHoldMoreOptionBinding((RelativeLayout) rootView, chatMoreAvatarFrame,
          chatMoreAvatarImg, chatMoreAvatarText, chatMoreLayout, chatMoreNumberArrowIcon,
          chatMoreNumberContent, chatMoreOptionText);
    }
    // Reached only through a break, for example with "com.tallaren.superapp:id/chat_more_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
