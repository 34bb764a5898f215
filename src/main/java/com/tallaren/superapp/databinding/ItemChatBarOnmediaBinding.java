/*
 * Binds the item_chat_bar_onmedia layout, a RelativeLayout chat input bar. It holds two circular
 * avatars, an avatar text, emotion and like images, a tag-completing input field, a send button, a
 * right-hand container and a ConstraintLayout. Either inflate overload builds the tree and calls
 * bind, or bind takes a bar already in the hierarchy. bind finds nine children by id in a fixed
 * order and takes the footer tool reference from the root itself. It throws NullPointerException
 * naming the first id it cannot find, so a returned holder has every field set.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.tokenautocomplete.TagsCompletionView;

/**
 * Android generated view binding for layout: item_chat_bar_onmedia.xml.
 */
public final class ItemChatBarOnmediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both avatars are CircleImageView from the circleimageview library. A view of another class
   * under these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final CircleImageView avatarComment;

  @NonNull
  public final CircleImageView avatarWhiteComment;

  @NonNull
  public final AppCompatImageView imgEmotion;

  @NonNull
  public final AppCompatImageView imgLikeContent;

  /**
   * The root itself under its layout id, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout personChatDetailFooterTool;

  /**
   * Typed as the app's TagsCompletionView, so the layout must use that class for
   * person_chat_detail_input_text.
   */
  @NonNull
  public final TagsCompletionView personChatDetailInputText;

  @NonNull
  public final ImageButton personChatDetailSendReengText;

  @NonNull
  public final RelativeLayout rightChatBar;

  /**
   * ConstraintLayout under rlt_layout; ItemChatBarOnmediaV2Binding binds the same id.
   */
  @NonNull
  public final ConstraintLayout rltLayout;

  @NonNull
  public final AppCompatTextView tvAvatarComment;

  private ItemChatBarOnmediaBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarComment, @NonNull CircleImageView avatarWhiteComment,
      @NonNull AppCompatImageView imgEmotion, @NonNull AppCompatImageView imgLikeContent,
      @NonNull RelativeLayout personChatDetailFooterTool,
      @NonNull TagsCompletionView personChatDetailInputText,
      @NonNull ImageButton personChatDetailSendReengText, @NonNull RelativeLayout rightChatBar,
      @NonNull ConstraintLayout rltLayout, @NonNull AppCompatTextView tvAvatarComment) {
    this.rootView = rootView;
    this.avatarComment = avatarComment;
    this.avatarWhiteComment = avatarWhiteComment;
    this.imgEmotion = imgEmotion;
    this.imgLikeContent = imgLikeContent;
    this.personChatDetailFooterTool = personChatDetailFooterTool;
    this.personChatDetailInputText = personChatDetailInputText;
    this.personChatDetailSendReengText = personChatDetailSendReengText;
    this.rightChatBar = rightChatBar;
    this.rltLayout = rltLayout;
    this.tvAvatarComment = tvAvatarComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBarOnmediaBinding bind(@NonNull View view) {
    int id;
    // Each step stores the id before searching, so the code after the block can name it. Lookups
    // follow field order, with the root-derived footer tool placed between img_like_content and
    // the input text.
    missingId: {
      id = AppResources.id.avatar_comment;
      CircleImageView avatarComment = ViewBindings.findChildViewById(view, id);
      if (avatarComment == null) {
        break missingId;
      }

      id = AppResources.id.avatar_white_comment;
      CircleImageView avatarWhiteComment = ViewBindings.findChildViewById(view, id);
      if (avatarWhiteComment == null) {
        break missingId;
      }

      id = AppResources.id.img_emotion;
      AppCompatImageView imgEmotion = ViewBindings.findChildViewById(view, id);
      if (imgEmotion == null) {
        break missingId;
      }

      id = AppResources.id.img_like_content;
      AppCompatImageView imgLikeContent = ViewBindings.findChildViewById(view, id);
      if (imgLikeContent == null) {
        break missingId;
      }

      // No lookup here: the footer tool is the root, cast to RelativeLayout, so it can never be
      // reported missing.
      RelativeLayout personChatDetailFooterTool = (RelativeLayout) view;

      id = AppResources.id.person_chat_detail_input_text;
      TagsCompletionView personChatDetailInputText = ViewBindings.findChildViewById(view, id);
      if (personChatDetailInputText == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_send_reeng_text;
      ImageButton personChatDetailSendReengText = ViewBindings.findChildViewById(view, id);
      if (personChatDetailSendReengText == null) {
        break missingId;
      }

      id = AppResources.id.right_chat_bar;
      RelativeLayout rightChatBar = ViewBindings.findChildViewById(view, id);
      if (rightChatBar == null) {
        break missingId;
      }

      id = AppResources.id.rlt_layout;
      ConstraintLayout rltLayout = ViewBindings.findChildViewById(view, id);
      if (rltLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_avatar_comment;
      AppCompatTextView tvAvatarComment = ViewBindings.findChildViewById(view, id);
      if (tvAvatarComment == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as
      // personChatDetailFooterTool.
      return new ItemChatBarOnmediaBinding((RelativeLayout) view, avatarComment, avatarWhiteComment,
          imgEmotion, imgLikeContent, personChatDetailFooterTool, personChatDetailInputText,
          personChatDetailSendReengText, rightChatBar, rltLayout, tvAvatarComment);
    }
    // getResourceName throws Resources.NotFoundException for an id the view's resources cannot
    // name, and that exception replaces the intended NullPointerException.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemChatBarOnmediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBarOnmediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached because inflate with attachToRoot true returns the parent, not the bar.
    // addView then attaches it, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(AppResources.layout.item_chat_bar_onmedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
