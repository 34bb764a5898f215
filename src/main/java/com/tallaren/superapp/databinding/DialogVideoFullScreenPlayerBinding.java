/*
 * Holds typed references to the views of the dialog_video_full_screen_player layout, so callers
 * reach each view without repeated lookups. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up ten required child views in a fixed order and calls the private
 * constructor only when every one is found. The constructor just stores the references in final
 * fields, so a binding always points at the tree it was built from. The root must be a
 * RelativeLayout because bind casts it.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.slidinguppanel.SlidingUpPanelLayout;

public final class DialogVideoFullScreenPlayerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; it is the same view object bind
   * received.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseChat;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final RelativeLayout dragView;

  @NonNull
  public final FrameLayout frameAutoNextVideo;

  @NonNull
  public final FrameLayout frameVideo;

  @NonNull
  public final CardView layoutLiveChat;

  @NonNull
  public final AppCompatTextView liveChatTitle;

  /**
   * Like every lookup in bind, this field is filled by ViewBindings.findChildViewById, whose
   * result type is an unchecked generic; a view of a different class at the id makes the
   * assignment throw ClassCastException instead of returning null.
   */
  @NonNull
  public final RecyclerView rcvLiveChat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /**
   * Private, so instances come only from bind, after all views have been found non-null.
   */
  private DialogVideoFullScreenPlayerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnCloseChat, @NonNull AppCompatImageView buttonClose,
      @NonNull RelativeLayout dragView, @NonNull FrameLayout frameAutoNextVideo,
      @NonNull FrameLayout frameVideo, @NonNull CardView layoutLiveChat,
      @NonNull AppCompatTextView liveChatTitle, @NonNull RecyclerView rcvLiveChat,
      @NonNull RecyclerView recyclerView, @NonNull SlidingUpPanelLayout slidingLayout) {
    this.rootView = rootView;
    this.btnCloseChat = btnCloseChat;
    this.buttonClose = buttonClose;
    this.dragView = dragView;
    this.frameAutoNextVideo = frameAutoNextVideo;
    this.frameVideo = frameVideo;
    this.layoutLiveChat = layoutLiveChat;
    this.liveChatTitle = liveChatTitle;
    this.rcvLiveChat = rcvLiveChat;
    this.recyclerView = recyclerView;
    this.slidingLayout = slidingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters derived from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogVideoFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent with attachToRoot false, so the root gets layout parameters generated
   * from parent but is not added yet. addView then attaches it only when attachToParent is true,
   * which requires a non-null parent.
   */
  @NonNull
  public static DialogVideoFullScreenPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_video_full_screen_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoFullScreenPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its resource id in id before searching, so a break leaves id naming
    // exactly the view that was missing. For example, if drag_view is absent, btnCloseChat and
    // button_close are found, id is set to drag_view's id, the null check breaks out, and the
    // remaining seven lookups are skipped.
    missingId: {
      id = AppResources.id.btnCloseChat;
      AppCompatImageView btnCloseChat = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseChat == null) {
        break missingId;
      }

      id = AppResources.id.button_close;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = AppResources.id.drag_view;
      RelativeLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = AppResources.id.frame_auto_next_video;
      FrameLayout frameAutoNextVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameAutoNextVideo == null) {
        break missingId;
      }

      id = AppResources.id.frame_video;
      FrameLayout frameVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameVideo == null) {
        break missingId;
      }

      id = AppResources.id.layoutLiveChat;
      CardView layoutLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveChat == null) {
        break missingId;
      }

      id = AppResources.id.liveChatTitle;
      AppCompatTextView liveChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (liveChatTitle == null) {
        break missingId;
      }

      id = AppResources.id.rcvLiveChat;
      RecyclerView rcvLiveChat = ViewBindings.findChildViewById(rootView, id);
      if (rcvLiveChat == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast needs the root to be a RelativeLayout,
      // and any other root class throws ClassCastException here.
      return new DialogVideoFullScreenPlayerBinding((RelativeLayout) rootView, btnCloseChat,
          buttonClose, dragView, frameAutoNextVideo, frameVideo, layoutLiveChat, liveChatTitle,
          rcvLiveChat, recyclerView, slidingLayout);
    }
    // getResourceName turns the id left by the break into its full package:id/name form, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
