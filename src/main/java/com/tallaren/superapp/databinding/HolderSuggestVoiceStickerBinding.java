/*
 * Holds the views of a message row with a content card, a cover image and three numbered sets of
 * sticker layout, image and touch-to-preview text, so a holder can fill them directly. Both
 * inflate overloads pass the inflated root to bind, which looks up sixteen children by id in a
 * fixed order. bind throws for the first child it cannot find, so a binding exists only when all
 * sixteen are present. The seventeenth field, messageDetailContentLayout, is not looked up: bind
 * sets it to the root itself, so it and getRoot return the same RelativeLayout.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.tallaren.superapp.ui.imageview.AspectImageView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderSuggestVoiceStickerBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView contactAvatarText;

  public final CardView cvContent;

  public final AspectImageView imgCover;

  public final AppCompatImageView imgStickerItem1;

  public final AppCompatImageView imgStickerItem2;

  public final AppCompatImageView imgStickerItem3;

  public final LinearLayout layoutSendSticker;

  /**
   * The three layoutSticker fields, and the matching imgStickerItem and txtTouchToPreview fields,
   * are separate numbered fields rather than an array, so code that handles every sticker set must
   * name each field.
   */
  public final RelativeLayout layoutSticker1;

  public final RelativeLayout layoutSticker2;

  public final RelativeLayout layoutSticker3;

  public final FrameLayout layoutThreadAvatar;

  /**
   * The same object as rootView, because bind assigns the cast root here; changing it, for example
   * its visibility, changes the whole row.
   */
  public final RelativeLayout messageDetailContentLayout;

  public final CircleImageView threadAvatar;

  public final EllipsisTextView tvwContent;

  public final TextView txtTouchToPreview1;

  public final TextView txtTouchToPreview2;

  public final TextView txtTouchToPreview3;

  /**
   * Called only from bind once every lookup succeeded, so every argument is non-null and
   * messageDetailContentLayout equals rootView.
   */
  private HolderSuggestVoiceStickerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactAvatarText, @NonNull CardView cvContent,
      @NonNull AspectImageView imgCover, @NonNull AppCompatImageView imgStickerItem1,
      @NonNull AppCompatImageView imgStickerItem2, @NonNull AppCompatImageView imgStickerItem3,
      @NonNull LinearLayout layoutSendSticker, @NonNull RelativeLayout layoutSticker1,
      @NonNull RelativeLayout layoutSticker2, @NonNull RelativeLayout layoutSticker3,
      @NonNull FrameLayout layoutThreadAvatar, @NonNull RelativeLayout messageDetailContentLayout,
      @NonNull CircleImageView threadAvatar, @NonNull EllipsisTextView tvwContent,
      @NonNull TextView txtTouchToPreview1, @NonNull TextView txtTouchToPreview2,
      @NonNull TextView txtTouchToPreview3) {
    this.rootView = rootView;
    this.contactAvatarText = contactAvatarText;
    this.cvContent = cvContent;
    this.imgCover = imgCover;
    this.imgStickerItem1 = imgStickerItem1;
    this.imgStickerItem2 = imgStickerItem2;
    this.imgStickerItem3 = imgStickerItem3;
    this.layoutSendSticker = layoutSendSticker;
    this.layoutSticker1 = layoutSticker1;
    this.layoutSticker2 = layoutSticker2;
    this.layoutSticker3 = layoutSticker3;
    this.layoutThreadAvatar = layoutThreadAvatar;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.threadAvatar = threadAvatar;
    this.tvwContent = tvwContent;
    this.txtTouchToPreview1 = txtTouchToPreview1;
    this.txtTouchToPreview2 = txtTouchToPreview2;
    this.txtTouchToPreview3 = txtTouchToPreview3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSuggestVoiceStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSuggestVoiceStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; attaching is left to the
    // attachToParent check below.
    View root = inflater.inflate(R.layout.holder_suggest_voice_sticker, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSuggestVoiceStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each check sets id before its lookup, so a break leaves id at the failing view. For example,
    // if only img_sticker_item_2 is absent, contact_avatar_text, cv_content, img_cover and
    // img_sticker_item_1 pass, the block breaks, and the later views are never searched.
    missingId: {
      id = R.id.contact_avatar_text;
      TextView contactAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarText == null) {
        break missingId;
      }

      id = R.id.cv_content;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.img_cover;
      AspectImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_sticker_item_1;
      AppCompatImageView imgStickerItem1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStickerItem1 == null) {
        break missingId;
      }

      id = R.id.img_sticker_item_2;
      AppCompatImageView imgStickerItem2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStickerItem2 == null) {
        break missingId;
      }

      id = R.id.img_sticker_item_3;
      AppCompatImageView imgStickerItem3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStickerItem3 == null) {
        break missingId;
      }

      id = R.id.layout_send_sticker;
      LinearLayout layoutSendSticker = ViewBindings.findChildViewById(rootView, id);
      if (layoutSendSticker == null) {
        break missingId;
      }

      id = R.id.layout_sticker_1;
      RelativeLayout layoutSticker1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSticker1 == null) {
        break missingId;
      }

      id = R.id.layout_sticker_2;
      RelativeLayout layoutSticker2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSticker2 == null) {
        break missingId;
      }

      id = R.id.layout_sticker_3;
      RelativeLayout layoutSticker3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSticker3 == null) {
        break missingId;
      }

      id = R.id.layout_thread_avatar;
      FrameLayout layoutThreadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreadAvatar == null) {
        break missingId;
      }

      // This step sets no id and cannot break the block; if the root is not a RelativeLayout, the
      // cast throws ClassCastException before thread_avatar and the later views are checked.
      RelativeLayout messageDetailContentLayout = (RelativeLayout) rootView;

      id = R.id.thread_avatar;
      CircleImageView threadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (threadAvatar == null) {
        break missingId;
      }

      id = R.id.tvw_content;
      EllipsisTextView tvwContent = ViewBindings.findChildViewById(rootView, id);
      if (tvwContent == null) {
        break missingId;
      }

      id = R.id.txt_touch_to_preview_1;
      TextView txtTouchToPreview1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTouchToPreview1 == null) {
        break missingId;
      }

      id = R.id.txt_touch_to_preview_2;
      TextView txtTouchToPreview2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTouchToPreview2 == null) {
        break missingId;
      }

      id = R.id.txt_touch_to_preview_3;
      TextView txtTouchToPreview3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTouchToPreview3 == null) {
        break missingId;
      }

      // This cast always succeeds once the earlier cast for messageDetailContentLayout has, so the
      // root is passed in twice under two names.
      return new HolderSuggestVoiceStickerBinding((RelativeLayout) rootView, contactAvatarText,
          cvContent, imgCover, imgStickerItem1, imgStickerItem2, imgStickerItem3, layoutSendSticker,
          layoutSticker1, layoutSticker2, layoutSticker3, layoutThreadAvatar, messageDetailContentLayout,
          threadAvatar, tvwContent, txtTouchToPreview1, txtTouchToPreview2, txtTouchToPreview3);
    }
    // Reached only through a break, so id names the missing view, and getResourceName turns it
    // into a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract of bind; callers see this
    // exception when the layout lacks any one of the sixteen ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
