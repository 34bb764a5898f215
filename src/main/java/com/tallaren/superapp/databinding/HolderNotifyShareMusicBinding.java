/*
 * Wraps the holder_notify_share_music layout, exposing a content LinearLayout and an
 * EllipsisTextView for the message text. Inflating goes through bind, which resolves both views by
 * id before the private constructor stores them. A missing view makes bind throw instead of
 * returning a partly filled binding.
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

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EllipsisTextView;

public final class HolderNotifyShareMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout messageDetailContentLayout;

  @NonNull
  public final EllipsisTextView messageTextContent;

  private HolderNotifyShareMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout messageDetailContentLayout,
      @NonNull EllipsisTextView messageTextContent) {
    this.rootView = rootView;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageTextContent = messageTextContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNotifyShareMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNotifyShareMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the layout's top view, not the parent. Attaching, if asked
    // for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_notify_share_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNotifyShareMusicBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a miss the code after the block knows which id
    // failed. The content layout is checked first, so if both views are missing, only it is
    // reported.
    missingId: {
      id = R.id.message_detail_content_layout;
      LinearLayout messageDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.message_text_content;
      EllipsisTextView messageTextContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTextContent == null) {
        break missingId;
      }

      // Succeeds only when the top view really is a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new HolderNotifyShareMusicBinding((RelativeLayout) rootView,
          messageDetailContentLayout, messageTextContent);
    }
    // The exception names the missing view by its resource name rather than its raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
