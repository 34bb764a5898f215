/*
 * Wraps the insert_img_sticker_bottom_sheet layout in an object with one final field per required
 * view, so callers reach those views without their own lookups. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up each required child by id in a fixed order,
 * then either returns a fully filled instance or throws with the name of the first id it could not
 * find. The include_voice_sticker child is not stored as a plain View but as a
 * PopupChatDetailEmoticonsBinding built from that child.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class InsertImgStickerBottomSheetBinding implements ViewBinding {
  /**
   * The layout's top view, handed out by getRoot; bind casts it to ConstraintLayout, so the layout
   * must have that root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPreviewEmo;

  @NonNull
  public final CardView cvPreviewSticker;

  @NonNull
  public final EditText etEmoji;

  @NonNull
  public final AppCompatImageView imgPreview;

  @NonNull
  public final AppCompatImageView imvBtnClose;

  /**
   * A nested binding rather than a View, built in bind from the child found under
   * include_voice_sticker.
   */
  @NonNull
  public final PopupChatDetailEmoticonsBinding includeVoiceSticker;

  @NonNull
  public final LinearLayout layoutStickerList;

  @NonNull
  public final RelativeLayout previewLayout;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so instances come only from bind, which passes a found, non-null view for each
   * argument.
   */
  private InsertImgStickerBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPreviewEmo, @NonNull CardView cvPreviewSticker,
      @NonNull EditText etEmoji, @NonNull AppCompatImageView imgPreview,
      @NonNull AppCompatImageView imvBtnClose,
      @NonNull PopupChatDetailEmoticonsBinding includeVoiceSticker,
      @NonNull LinearLayout layoutStickerList, @NonNull RelativeLayout previewLayout,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.cvPreviewEmo = cvPreviewEmo;
    this.cvPreviewSticker = cvPreviewSticker;
    this.etEmoji = etEmoji;
    this.imgPreview = imgPreview;
    this.imvBtnClose = imvBtnClose;
    this.includeVoiceSticker = includeVoiceSticker;
    this.layoutStickerList = layoutStickerList;
    this.previewLayout = previewLayout;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsertImgStickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsertImgStickerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching: the parent supplies the root's layout params, and
    // false makes inflate return the new root rather than parent, which is what bind must receive.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.insert_img_sticker_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsertImgStickerBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; with
      // both et_emoji and textView3 absent, only et_emoji is reported, because it is checked
      // first.
      id = R.id.cv_preview_emo;
      CardView cvPreviewEmo = ViewBindings.findChildViewById(rootView, id);
      if (cvPreviewEmo == null) {
        break missingId;
      }

      id = R.id.cv_preview_sticker;
      CardView cvPreviewSticker = ViewBindings.findChildViewById(rootView, id);
      if (cvPreviewSticker == null) {
        break missingId;
      }

      id = R.id.et_emoji;
      EditText etEmoji = ViewBindings.findChildViewById(rootView, id);
      if (etEmoji == null) {
        break missingId;
      }

      id = R.id.img_preview;
      AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.imvBtnClose;
      AppCompatImageView imvBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imvBtnClose == null) {
        break missingId;
      }

      id = R.id.include_voice_sticker;
      View includeVoiceSticker = ViewBindings.findChildViewById(rootView, id);
      if (includeVoiceSticker == null) {
        break missingId;
      }
      // Wrapped only after the null check above, so PopupChatDetailEmoticonsBinding.bind is never
      // given null.
      PopupChatDetailEmoticonsBinding binding_includeVoiceSticker = PopupChatDetailEmoticonsBinding.bind(includeVoiceSticker);

      id = R.id.layout_sticker_list;
      LinearLayout layoutStickerList = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerList == null) {
        break missingId;
      }

      id = R.id.preview_layout;
      RelativeLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; if the layout's root is not a ConstraintLayout,
      // the cast throws ClassCastException instead.
      return new InsertImgStickerBottomSheetBinding((ConstraintLayout) rootView, cvPreviewEmo,
          cvPreviewSticker, etEmoji, imgPreview, imvBtnClose, binding_includeVoiceSticker,
          layoutStickerList, previewLayout, textView2, textView3);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so a missing et_emoji
    // gives a message ending in id/et_emoji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
