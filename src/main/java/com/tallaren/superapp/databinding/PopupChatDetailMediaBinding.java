/*
 * Gives typed access to the two child views of the popup_chat_detail_media layout under its
 * RelativeLayout root. inflate builds the tree and passes its root to bind, which looks up both
 * children, casts them, and stores them through the private constructor, throwing if either is
 * absent.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.tallaren.superapp.AppResources;

public final class PopupChatDetailMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager chatDetailImageAndVideoPager;

  @NonNull
  public final AppCompatImageView imgPreviewAll;

  private PopupChatDetailMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager chatDetailImageAndVideoPager, @NonNull AppCompatImageView imgPreviewAll) {
    this.rootView = rootView;
    this.chatDetailImageAndVideoPager = chatDetailImageAndVideoPager;
    this.imgPreviewAll = imgPreviewAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached, with no container for its layout_ attributes; the caller adds
   * getRoot() to a hierarchy.
   */
  @NonNull
  public static PopupChatDetailMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatDetailMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because otherwise the addView call
    // below throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.popup_chat_detail_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupChatDetailMediaBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Example: if chat_detail_image_and_video_pager is found but img_preview_all is not, id holds
    // the second id at the break and the message names img_preview_all.
    missingId: {
      id = AppResources.id.chat_detail_image_and_video_pager;
      ViewPager chatDetailImageAndVideoPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (chatDetailImageAndVideoPager == null) {
        break missingId;
      }

      id = AppResources.id.img_preview_all;
      AppCompatImageView imgPreviewAll = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPreviewAll == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new PopupChatDetailMediaBinding((RelativeLayout) rootView,
          chatDetailImageAndVideoPager, imgPreviewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
