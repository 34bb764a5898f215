/*
 * Gives typed access to the views of the popup_chat_detail_emoticons layout, whose root is a
 * RelativeLayout. inflate builds the tree from that resource, optionally adds it to a parent, and
 * calls bind. bind fetches seven children by id, takes the root itself as an eighth view, and
 * passes them to the private constructor in field order. bind throws when any looked-up child is
 * missing, so a returned binding has every field set.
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
import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.viewpagerindicator.TabPageIndicator;

public final class PopupChatDetailEmoticonsBinding implements ViewBinding {
  /**
   * Same object as popupChatDetailEmoticonPager, because bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager chatDetailEmoticonsPager;

  /**
   * Kept as a plain View, so a view of any type under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView emoticonDelete;

  @NonNull
  public final TabPageIndicator indicator;

  @NonNull
  public final RelativeLayout layoutEmoticonControl;

  @NonNull
  public final RelativeLayout popupChatDetailEmoticonPager;

  @NonNull
  public final ImageButton stickerMore;

  @NonNull
  public final RoundTextView txtNewSticker;

  private PopupChatDetailEmoticonsBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager chatDetailEmoticonsPager, @NonNull View divider,
      @NonNull AppCompatImageView emoticonDelete, @NonNull TabPageIndicator indicator,
      @NonNull RelativeLayout layoutEmoticonControl,
      @NonNull RelativeLayout popupChatDetailEmoticonPager, @NonNull ImageButton stickerMore,
      @NonNull RoundTextView txtNewSticker) {
    this.rootView = rootView;
    this.chatDetailEmoticonsPager = chatDetailEmoticonsPager;
    this.divider = divider;
    this.emoticonDelete = emoticonDelete;
    this.indicator = indicator;
    this.layoutEmoticonControl = layoutEmoticonControl;
    this.popupChatDetailEmoticonPager = popupChatDetailEmoticonPager;
    this.stickerMore = stickerMore;
    this.txtNewSticker = txtNewSticker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupChatDetailEmoticonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatDetailEmoticonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below does the attaching, and parent is passed only for layout parameters;
    // a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(AppResources.layout.popup_chat_detail_emoticons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatDetailEmoticonsBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = AppResources.id.chat_detail_emoticons_pager;
      ViewPager chatDetailEmoticonsPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (chatDetailEmoticonsPager == null) {
        break missingId;
      }

      id = AppResources.id.divider;
      // No cast here, since findChildViewById already returns a View, so the divider's only check
      // is for null.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AppResources.id.emoticon_delete;
      AppCompatImageView emoticonDelete = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emoticonDelete == null) {
        break missingId;
      }

      id = AppResources.id.indicator;
      // TabPageIndicator and, further down, RoundTextView are app classes; the layout must use
      // those classes or subclasses under these ids, or the casts throw ClassCastException.
      TabPageIndicator indicator = (TabPageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = AppResources.id.layout_emoticon_control;
      RelativeLayout layoutEmoticonControl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoticonControl == null) {
        break missingId;
      }

      // The root is taken as this field without a lookup; id still holds layout_emoticon_control
      // at this point, which is harmless because no break can happen before id is reassigned.
      RelativeLayout popupChatDetailEmoticonPager = (RelativeLayout) rootView;

      id = AppResources.id.sticker_more;
      ImageButton stickerMore = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stickerMore == null) {
        break missingId;
      }

      id = AppResources.id.txtNewSticker;
      RoundTextView txtNewSticker = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtNewSticker == null) {
        break missingId;
      }

      return new PopupChatDetailEmoticonsBinding((RelativeLayout) rootView,
          chatDetailEmoticonsPager, divider, emoticonDelete, indicator, layoutEmoticonControl,
          popupChatDetailEmoticonPager, stickerMore, txtNewSticker);
    }
    // Example: if sticker_more is absent, the five lookups before it succeed, id is left at
    // AppResources.id.sticker_more, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
