/*
 * Inflates the fragment_sticker_store layout and binds its root RelativeLayout and five child
 * views, including a ListView, a Button and a ProgressLoading. Both inflate overloads funnel into
 * bind, which looks each id up and stops at the first missing one. Otherwise it passes all views
 * to the private constructor, so fields never hold null.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;

public final class FragmentStickerStoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView allStickerStore;

  @NonNull
  public final Button btnRetry;

  @NonNull
  public final LinearLayout layoutRetry;

  @NonNull
  public final ProgressLoading stickerLoadingProgressbar;

  @NonNull
  public final TextView textMessage;

  private FragmentStickerStoreBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView allStickerStore, @NonNull Button btnRetry,
      @NonNull LinearLayout layoutRetry, @NonNull ProgressLoading stickerLoadingProgressbar,
      @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.allStickerStore = allStickerStore;
    this.btnRetry = btnRetry;
    this.layoutRetry = layoutRetry;
    this.stickerLoadingProgressbar = stickerLoadingProgressbar;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's layout params from a container are not
    // generated and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root that bind expects.
    // Attaching happens by addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sticker_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerStoreBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that on break it still identifies the failed view. For
    // example, with all_sticker_store and btn_retry found but layout_retry absent, the exception
    // reports layout_retry.
    missingId: {
      id = R.id.all_sticker_store;
      ListView allStickerStore = ViewBindings.findChildViewById(rootView, id);
      if (allStickerStore == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.layout_retry;
      LinearLayout layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }

      id = R.id.sticker_loading_progressbar;
      ProgressLoading stickerLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (stickerLoadingProgressbar == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new FragmentStickerStoreBinding((RelativeLayout) rootView, allStickerStore, btnRetry,
          layoutRetry, stickerLoadingProgressbar, textMessage);
    }
    // getResourceName resolves the id to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
