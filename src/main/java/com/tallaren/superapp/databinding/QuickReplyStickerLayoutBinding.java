/*
 * Holds the five LinearLayout children of the quick_reply_sticker_layout layout, whose root is a
 * RelativeLayout, so callers can reach each sticker option and the suggestion container directly.
 * Inflation always ends in bind, which resolves every child by id in a fixed order. The object is
 * built only if all five are present; otherwise an exception names the first absent one.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class QuickReplyStickerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout quickReplyStickerLike;

  @NonNull
  public final LinearLayout quickReplyStickerNo;

  @NonNull
  public final LinearLayout quickReplyStickerOk;

  @NonNull
  public final LinearLayout quickReplyStickerSuggestLayout;

  @NonNull
  public final LinearLayout quickReplyStickerWhat;

  private QuickReplyStickerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout quickReplyStickerLike, @NonNull LinearLayout quickReplyStickerNo,
      @NonNull LinearLayout quickReplyStickerOk,
      @NonNull LinearLayout quickReplyStickerSuggestLayout,
      @NonNull LinearLayout quickReplyStickerWhat) {
    this.rootView = rootView;
    this.quickReplyStickerLike = quickReplyStickerLike;
    this.quickReplyStickerNo = quickReplyStickerNo;
    this.quickReplyStickerOk = quickReplyStickerOk;
    this.quickReplyStickerSuggestLayout = quickReplyStickerSuggestLayout;
    this.quickReplyStickerWhat = quickReplyStickerWhat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickReplyStickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no parent-derived layout parameters
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuickReplyStickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false builds the root's layout parameters for
    // that parent while leaving the attach step to this method. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(AppResources.layout.quick_reply_sticker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuickReplyStickerLayoutBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    // Each lookup first stores its id, so after a break id still names the missing view. Example:
    // if like and no are found but quick_reply_sticker_ok is not, the block exits with id set to
    // the ok id. suggest_layout and what are never searched, and the message reports the ok name.
    missingId: {
      id = AppResources.id.quick_reply_sticker_like;
      LinearLayout quickReplyStickerLike = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyStickerLike == null) {
        break missingId;
      }

      id = AppResources.id.quick_reply_sticker_no;
      LinearLayout quickReplyStickerNo = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyStickerNo == null) {
        break missingId;
      }

      id = AppResources.id.quick_reply_sticker_ok;
      LinearLayout quickReplyStickerOk = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyStickerOk == null) {
        break missingId;
      }

      id = AppResources.id.quick_reply_sticker_suggest_layout;
      LinearLayout quickReplyStickerSuggestLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyStickerSuggestLayout == null) {
        break missingId;
      }

      id = AppResources.id.quick_reply_sticker_what;
      LinearLayout quickReplyStickerWhat = ViewBindings.findChildViewById(rootView, id);
      if (quickReplyStickerWhat == null) {
        break missingId;
      }

      return new QuickReplyStickerLayoutBinding((RelativeLayout) rootView, quickReplyStickerLike,
          quickReplyStickerNo, quickReplyStickerOk, quickReplyStickerSuggestLayout,
          quickReplyStickerWhat);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
