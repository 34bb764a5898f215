/*
 * Binds holder_thread_layout, the largest of these view trees, exposing nineteen public view
 * fields under a RelativeLayout root. Both inflate overloads end in bind, which resolves eighteen
 * children by id in a fixed order and throws on the first one absent; the root itself fills the
 * remaining field, rlRoot. Only a binding with every view present is ever built, since the
 * constructor is private and called from bind alone. The fields are final, so each reference stays
 * fixed once bind returns.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import com.tallaren.superapp.ui.roundview.RoundTextView;
import com.tallaren.superapp.ui.textview.TextDrawableView;

import storyview.ui.StoryView;

public final class HolderThreadLayoutBinding implements ViewBinding {
  /**
   * rootView and rlRoot refer to the same RelativeLayout object; rootView backs getRoot, while
   * rlRoot is a public field for direct access.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView contactAvatarText;

  @NonNull
  public final AppCompatImageView holderCheckbox;

  @NonNull
  public final LinearLayout holderCheckboxLayout;

  @NonNull
  public final AppCompatImageView ivIconPin;

  @NonNull
  public final CircleImageView ivThreadInfo;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final ConstraintLayout layoutStoryView;

  @NonNull
  public final FrameLayout layoutThreadAvatar;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field can never be the reason
   * bind fails.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final StoryView storyView;

  @NonNull
  public final AppCompatTextView threadHolderType;

  @NonNull
  public final EllipsisTextView threadLastContent;

  @NonNull
  public final AppCompatImageView threadLastStatus;

  @NonNull
  public final AppCompatTextView threadLastTime;

  @NonNull
  public final TextDrawableView threadName;

  @NonNull
  public final RoundTextView threadNumberUnread;

  @NonNull
  public final LinearLayout threadNumberUnreadLl;

  @NonNull
  public final AppCompatImageView threadSongIc;

  @NonNull
  public final AppCompatImageView threadWatchVideo;

  /**
   * The call in bind must pass arguments in exactly this order, since several share a type, for
   * example five AppCompatImageView and three AppCompatTextView parameters, and a swap among them
   * would still compile.
   */
  private HolderThreadLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView contactAvatarText, @NonNull AppCompatImageView holderCheckbox,
      @NonNull LinearLayout holderCheckboxLayout, @NonNull AppCompatImageView ivIconPin,
      @NonNull CircleImageView ivThreadInfo, @NonNull RelativeLayout layoutAvatar,
      @NonNull ConstraintLayout layoutStoryView, @NonNull FrameLayout layoutThreadAvatar,
      @NonNull RelativeLayout rlRoot, @NonNull StoryView storyView,
      @NonNull AppCompatTextView threadHolderType, @NonNull EllipsisTextView threadLastContent,
      @NonNull AppCompatImageView threadLastStatus, @NonNull AppCompatTextView threadLastTime,
      @NonNull TextDrawableView threadName, @NonNull RoundTextView threadNumberUnread,
      @NonNull LinearLayout threadNumberUnreadLl, @NonNull AppCompatImageView threadSongIc,
      @NonNull AppCompatImageView threadWatchVideo) {
    this.rootView = rootView;
    this.contactAvatarText = contactAvatarText;
    this.holderCheckbox = holderCheckbox;
    this.holderCheckboxLayout = holderCheckboxLayout;
    this.ivIconPin = ivIconPin;
    this.ivThreadInfo = ivThreadInfo;
    this.layoutAvatar = layoutAvatar;
    this.layoutStoryView = layoutStoryView;
    this.layoutThreadAvatar = layoutThreadAvatar;
    this.rlRoot = rlRoot;
    this.storyView = storyView;
    this.threadHolderType = threadHolderType;
    this.threadLastContent = threadLastContent;
    this.threadLastStatus = threadLastStatus;
    this.threadLastTime = threadLastTime;
    this.threadName = threadName;
    this.threadNumberUnread = threadNumberUnread;
    this.threadNumberUnreadLl = threadNumberUnreadLl;
    this.threadSongIc = threadSongIc;
    this.threadWatchVideo = threadWatchVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderThreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays unattached and gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderThreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the parent, if any, only shapes
    // its layout params. When attachToParent is true, addView runs on parent, so it must then be
    // non-null.
    View root = inflater.inflate(R.layout.holder_thread_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderThreadLayoutBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    // Each null result breaks here to the throw, keeping id at the failing lookup; the block never
    // completes normally because its last statement returns.
    missingId: {
      // Lookups run in this fixed order, which decides which id is reported when several views are
      // missing at once.
      id = R.id.contact_avatar_text;
      AppCompatTextView contactAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarText == null) {
        break missingId;
      }

      id = R.id.holder_checkbox;
      AppCompatImageView holderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (holderCheckbox == null) {
        break missingId;
      }

      id = R.id.holder_checkbox_layout;
      LinearLayout holderCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (holderCheckboxLayout == null) {
        break missingId;
      }

      // ivIconPin and ivThreadInfo use camel-case resource ids, unlike the snake-case ids around
      // them, so these R.id names must match the layout exactly.
      id = R.id.ivIconPin;
      AppCompatImageView ivIconPin = ViewBindings.findChildViewById(rootView, id);
      if (ivIconPin == null) {
        break missingId;
      }

      id = R.id.ivThreadInfo;
      CircleImageView ivThreadInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivThreadInfo == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      // layout_storyView is checked before storyView, so when both are absent the container's id
      // is the one named.
      id = R.id.layout_storyView;
      ConstraintLayout layoutStoryView = ViewBindings.findChildViewById(rootView, id);
      if (layoutStoryView == null) {
        break missingId;
      }

      id = R.id.layout_thread_avatar;
      FrameLayout layoutThreadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutThreadAvatar == null) {
        break missingId;
      }

      // The cast happens mid-sequence and throws ClassCastException at once if the root is not a
      // RelativeLayout, before storyView and the later views are checked.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.storyView;
      StoryView storyView = ViewBindings.findChildViewById(rootView, id);
      if (storyView == null) {
        break missingId;
      }

      id = R.id.thread_holder_type;
      AppCompatTextView threadHolderType = ViewBindings.findChildViewById(rootView, id);
      if (threadHolderType == null) {
        break missingId;
      }

      id = R.id.thread_last_content;
      EllipsisTextView threadLastContent = ViewBindings.findChildViewById(rootView, id);
      if (threadLastContent == null) {
        break missingId;
      }

      id = R.id.thread_last_status;
      AppCompatImageView threadLastStatus = ViewBindings.findChildViewById(rootView, id);
      if (threadLastStatus == null) {
        break missingId;
      }

      id = R.id.thread_last_time;
      AppCompatTextView threadLastTime = ViewBindings.findChildViewById(rootView, id);
      if (threadLastTime == null) {
        break missingId;
      }

      id = R.id.thread_name;
      TextDrawableView threadName = ViewBindings.findChildViewById(rootView, id);
      if (threadName == null) {
        break missingId;
      }

      id = R.id.thread_number_unread;
      RoundTextView threadNumberUnread = ViewBindings.findChildViewById(rootView, id);
      if (threadNumberUnread == null) {
        break missingId;
      }

      id = R.id.thread_number_unread_ll;
      LinearLayout threadNumberUnreadLl = ViewBindings.findChildViewById(rootView, id);
      if (threadNumberUnreadLl == null) {
        break missingId;
      }

      id = R.id.thread_song_ic;
      AppCompatImageView threadSongIc = ViewBindings.findChildViewById(rootView, id);
      if (threadSongIc == null) {
        break missingId;
      }

      id = R.id.thread_watch_video;
      AppCompatImageView threadWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (threadWatchVideo == null) {
        break missingId;
      }

      // The root is cast a second time here; it is the same object already held in rlRoot, so
      // rootView and rlRoot end up equal.
      return new HolderThreadLayoutBinding((RelativeLayout) rootView, contactAvatarText,
          holderCheckbox, holderCheckboxLayout, ivIconPin, ivThreadInfo, layoutAvatar,
          layoutStoryView, layoutThreadAvatar, rlRoot, storyView, threadHolderType,
          threadLastContent, threadLastStatus, threadLastTime, threadName, threadNumberUnread,
          threadNumberUnreadLl, threadSongIc, threadWatchVideo);
    }
    // getResourceName turns the stored id into a full resource name; for example, a layout lacking
    // thread_song_ic gets here with id equal to R.id.thread_song_ic and the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
