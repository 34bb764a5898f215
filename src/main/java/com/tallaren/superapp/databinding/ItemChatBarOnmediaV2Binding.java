/*
 * Binds the item_chat_bar_onmedia_v2 layout, a RelativeLayout reply bar. It holds two circular
 * reply avatars, an avatar text, a tag-completing input, a send button, a right-hand container and
 * a ConstraintLayout. Either inflate overload builds the tree and hands the root to bind. bind
 * searches for seven children in a fixed order, takes the footer tool from the root, and builds
 * the holder only if every lookup succeeded. Unlike ItemChatBarOnmediaBinding, it binds no emotion
 * or like images.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.tokenautocomplete.TagsCompletionView;

/**
 * Android generated view binding for layout: item_chat_bar_onmedia_v2.xml.
 */
public final class ItemChatBarOnmediaV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatarReply;

  @NonNull
  public final CircleImageView avatarWhiteReply;

  /**
   * The root view under its own id, identical to the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout personChatDetailFooterToolV2;

  @NonNull
  public final TagsCompletionView personChatDetailInputTextReply;

  @NonNull
  public final ImageButton personChatDetailSendReengTextReply;

  @NonNull
  public final RelativeLayout rightChatBarReply;

  /**
   * rlt_layout is the same id the first chat bar binding uses. The lookup only searches under this
   * bar's root, so the two bars never mix.
   */
  @NonNull
  public final ConstraintLayout rltLayout;

  @NonNull
  public final AppCompatTextView tvAvatarReply;

  private ItemChatBarOnmediaV2Binding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatarReply, @NonNull CircleImageView avatarWhiteReply,
      @NonNull RelativeLayout personChatDetailFooterToolV2,
      @NonNull TagsCompletionView personChatDetailInputTextReply,
      @NonNull ImageButton personChatDetailSendReengTextReply,
      @NonNull RelativeLayout rightChatBarReply, @NonNull ConstraintLayout rltLayout,
      @NonNull AppCompatTextView tvAvatarReply) {
    this.rootView = rootView;
    this.avatarReply = avatarReply;
    this.avatarWhiteReply = avatarWhiteReply;
    this.personChatDetailFooterToolV2 = personChatDetailFooterToolV2;
    this.personChatDetailInputTextReply = personChatDetailInputTextReply;
    this.personChatDetailSendReengTextReply = personChatDetailSendReengTextReply;
    this.rightChatBarReply = rightChatBarReply;
    this.rltLayout = rltLayout;
    this.tvAvatarReply = tvAvatarReply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBarOnmediaV2Binding bind(@NonNull View view) {
    int id;
    // If avatar_reply is missing, the block exits at once and the message names avatar_reply, even
    // when later views are also missing.
    missingId: {
      id = AppResources.id.avatar_reply;
      CircleImageView avatarReply = ViewBindings.findChildViewById(view, id);
      if (avatarReply == null) {
        break missingId;
      }

      id = AppResources.id.avatar_white_reply;
      CircleImageView avatarWhiteReply = ViewBindings.findChildViewById(view, id);
      if (avatarWhiteReply == null) {
        break missingId;
      }

      // Cast, not searched: the footer tool is the root, so a RelativeLayout root is required here
      // and again in the constructor call.
      RelativeLayout personChatDetailFooterToolV2 = (RelativeLayout) view;

      id = AppResources.id.person_chat_detail_input_text_reply;
      TagsCompletionView personChatDetailInputTextReply = ViewBindings.findChildViewById(view, id);
      if (personChatDetailInputTextReply == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_send_reeng_text_reply;
      ImageButton personChatDetailSendReengTextReply = ViewBindings.findChildViewById(view, id);
      if (personChatDetailSendReengTextReply == null) {
        break missingId;
      }

      // Typed as RelativeLayout; a view of another class under right_chat_bar_reply throws
      // ClassCastException on assignment.
      id = AppResources.id.right_chat_bar_reply;
      RelativeLayout rightChatBarReply = ViewBindings.findChildViewById(view, id);
      if (rightChatBarReply == null) {
        break missingId;
      }

      id = AppResources.id.rlt_layout;
      ConstraintLayout rltLayout = ViewBindings.findChildViewById(view, id);
      if (rltLayout == null) {
        break missingId;
      }

      id = AppResources.id.tv_avatar_reply;
      AppCompatTextView tvAvatarReply = ViewBindings.findChildViewById(view, id);
      if (tvAvatarReply == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ItemChatBarOnmediaV2Binding((RelativeLayout) view, avatarReply, avatarWhiteReply,
          personChatDetailFooterToolV2, personChatDetailInputTextReply, personChatDetailSendReengTextReply,
          rightChatBarReply, rltLayout, tvAvatarReply);
    }
    // id still holds the lookup that failed, and the resource name in the message identifies it.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static ItemChatBarOnmediaV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, for callers that add the bar
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBarOnmediaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, since inflate with attachToRoot true would return the parent rather than
    // the bar. attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_chat_bar_onmedia_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
