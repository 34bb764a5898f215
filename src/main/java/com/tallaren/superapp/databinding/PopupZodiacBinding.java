/*
 * Binds the popup_zodiac layout, exposing its root RelativeLayout and nine descendants: two
 * CircleImageView avatars, two image buttons, two TextViews, two FrameLayouts and one
 * LinearLayout. Callers inflate the layout through either inflate overload or hand an existing
 * tree to bind. bind looks up the nine ids in a fixed order and either builds the binding or
 * throws with the first missing id. Container views such as zodiacAvatarLayout, zodiacParentFrame
 * and zodiacButtonLayout are fields alongside the views they may hold; the binding does not record
 * how they nest.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class PopupZodiacBinding implements ViewBinding {
  /**
   * Private root, returned with its RelativeLayout type by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library, so the layout must
   * declare this exact class for the cast in bind to succeed.
   */
  @NonNull
  public final CircleImageView zodiacAvatarFriend;

  @NonNull
  public final FrameLayout zodiacAvatarLayout;

  @NonNull
  public final CircleImageView zodiacAvatarMe;

  @NonNull
  public final LinearLayout zodiacButtonLayout;

  @NonNull
  public final AppCompatImageView zodiacButtonSend;

  @NonNull
  public final AppCompatImageView zodiacButtonShare;

  @NonNull
  public final TextView zodiacContent;

  @NonNull
  public final FrameLayout zodiacParentFrame;

  @NonNull
  public final TextView zodiacPercent;

  /**
   * Private; bind is the only caller and supplies all ten views non-null.
   */
  private PopupZodiacBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView zodiacAvatarFriend, @NonNull FrameLayout zodiacAvatarLayout,
      @NonNull CircleImageView zodiacAvatarMe, @NonNull LinearLayout zodiacButtonLayout,
      @NonNull AppCompatImageView zodiacButtonSend, @NonNull AppCompatImageView zodiacButtonShare,
      @NonNull TextView zodiacContent, @NonNull FrameLayout zodiacParentFrame,
      @NonNull TextView zodiacPercent) {
    this.rootView = rootView;
    this.zodiacAvatarFriend = zodiacAvatarFriend;
    this.zodiacAvatarLayout = zodiacAvatarLayout;
    this.zodiacAvatarMe = zodiacAvatarMe;
    this.zodiacButtonLayout = zodiacButtonLayout;
    this.zodiacButtonSend = zodiacButtonSend;
    this.zodiacButtonShare = zodiacButtonShare;
    this.zodiacContent = zodiacContent;
    this.zodiacParentFrame = zodiacParentFrame;
    this.zodiacPercent = zodiacPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupZodiacBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupZodiacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while attachToRoot false keeps
    // attaching to the explicit addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_zodiac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupZodiacBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives the nine lookups one failure exit. id always holds the id being
    // searched, so a break reports the first missing view in this order. For example, if
    // zodiac_button_send and zodiac_percent were both absent, only zodiac_button_send is reported.
    missingId: {
      id = R.id.zodiac_avatar_friend;
      // Assignment to the declared type is an unchecked cast, so a view with this id but a
      // different class fails with ClassCastException rather than the missing-view error.
      CircleImageView zodiacAvatarFriend = ViewBindings.findChildViewById(rootView, id);
      if (zodiacAvatarFriend == null) {
        break missingId;
      }

      id = R.id.zodiac_avatar_layout;
      FrameLayout zodiacAvatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (zodiacAvatarLayout == null) {
        break missingId;
      }

      id = R.id.zodiac_avatar_me;
      CircleImageView zodiacAvatarMe = ViewBindings.findChildViewById(rootView, id);
      if (zodiacAvatarMe == null) {
        break missingId;
      }

      id = R.id.zodiac_button_layout;
      LinearLayout zodiacButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (zodiacButtonLayout == null) {
        break missingId;
      }

      id = R.id.zodiac_button_send;
      AppCompatImageView zodiacButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (zodiacButtonSend == null) {
        break missingId;
      }

      id = R.id.zodiac_button_share;
      AppCompatImageView zodiacButtonShare = ViewBindings.findChildViewById(rootView, id);
      if (zodiacButtonShare == null) {
        break missingId;
      }

      id = R.id.zodiac_content;
      TextView zodiacContent = ViewBindings.findChildViewById(rootView, id);
      if (zodiacContent == null) {
        break missingId;
      }

      id = R.id.zodiac_parent_frame;
      FrameLayout zodiacParentFrame = ViewBindings.findChildViewById(rootView, id);
      if (zodiacParentFrame == null) {
        break missingId;
      }

      id = R.id.zodiac_percent;
      TextView zodiacPercent = ViewBindings.findChildViewById(rootView, id);
      if (zodiacPercent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new PopupZodiacBinding((RelativeLayout) rootView, zodiacAvatarFriend,
          zodiacAvatarLayout, zodiacAvatarMe, zodiacButtonLayout, zodiacButtonSend,
          zodiacButtonShare, zodiacContent, zodiacParentFrame, zodiacPercent);
    }
    // The numeric id is turned into its resource name so the exception message identifies the
    // missing zodiac view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
