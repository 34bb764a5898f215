/*
 * Exposes the quick-reply action bar as seven typed, non-null child views under a RelativeLayout
 * root. Either inflate overload flows into bind, and bind resolves every child before it calls the
 * private constructor, so a half-filled binding cannot be built. The object keeps the references
 * it was given and does no lookups later.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class AbQuickReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout abAvtNameLayout;

  @NonNull
  public final CircleImageView abThreadAvatar;

  @NonNull
  public final EllipsisTextView abTitle;

  @NonNull
  public final TextView contactAvatarText;

  @NonNull
  public final ImageButton icExpandQuickReply;

  /**
   * Found by id among the root's descendants, so this is a nested layout, separate from the root
   * that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutAbQuickReply;

  @NonNull
  public final ImageButton messageMenuOverFlowIc;

  private AbQuickReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout abAvtNameLayout, @NonNull CircleImageView abThreadAvatar,
      @NonNull EllipsisTextView abTitle, @NonNull TextView contactAvatarText,
      @NonNull ImageButton icExpandQuickReply, @NonNull RelativeLayout layoutAbQuickReply,
      @NonNull ImageButton messageMenuOverFlowIc) {
    this.rootView = rootView;
    this.abAvtNameLayout = abAvtNameLayout;
    this.abThreadAvatar = abThreadAvatar;
    this.abTitle = abTitle;
    this.contactAvatarText = contactAvatarText;
    this.icExpandQuickReply = icExpandQuickReply;
    this.layoutAbQuickReply = layoutAbQuickReply;
    this.messageMenuOverFlowIc = messageMenuOverFlowIc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root has no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the inflater build the root's layout
    // parameters from parent yet return the layout's own root, which bind requires. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(AppResources.layout.ab_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbQuickReplyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first failure, so if both
      // contact_avatar_text and message_menu_over_flow_ic are absent, only contact_avatar_text is
      // reported.
      id = AppResources.id.ab_avt_name_layout;
      LinearLayout abAvtNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (abAvtNameLayout == null) {
        break missingId;
      }

      id = AppResources.id.ab_thread_avatar;
      CircleImageView abThreadAvatar = ViewBindings.findChildViewById(rootView, id);
      if (abThreadAvatar == null) {
        break missingId;
      }

      id = AppResources.id.ab_title;
      EllipsisTextView abTitle = ViewBindings.findChildViewById(rootView, id);
      if (abTitle == null) {
        break missingId;
      }

      id = AppResources.id.contact_avatar_text;
      TextView contactAvatarText = ViewBindings.findChildViewById(rootView, id);
      if (contactAvatarText == null) {
        break missingId;
      }

      id = AppResources.id.ic_expand_quick_reply;
      ImageButton icExpandQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (icExpandQuickReply == null) {
        break missingId;
      }

      id = AppResources.id.layout_ab_quick_reply;
      RelativeLayout layoutAbQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbQuickReply == null) {
        break missingId;
      }

      id = AppResources.id.message_menu_over_flow_ic;
      ImageButton messageMenuOverFlowIc = ViewBindings.findChildViewById(rootView, id);
      if (messageMenuOverFlowIc == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // inflated root is not a RelativeLayout.
      return new AbQuickReplyBinding((RelativeLayout) rootView, abAvtNameLayout, abThreadAvatar,
          abTitle, contactAvatarText, icExpandQuickReply, layoutAbQuickReply, messageMenuOverFlowIc);
    }
    // getResourceName gives the full package:type/entry form, so the message names both the id and
    // its resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
