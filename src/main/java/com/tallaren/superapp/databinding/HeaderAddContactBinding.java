/*
 * Builds a typed view holder for a contact-list header: add-contact controls, a load-more row, a
 * progress indicator, three sticker images, a sticker suggestion area, welcome text and two
 * included sub-layouts. bind makes thirteen lookups in a fixed order and stops at the first null
 * with a NullPointerException naming that ID, so a partly filled binding is never returned. The
 * two included sub-layouts are found as plain Views and passed to their own binding classes' bind
 * methods. This binding therefore holds HeaderInviteFriendBinding and
 * HolderNotifyShareMusicBinding objects rather than raw views. Both inflate overloads end in bind,
 * and getRoot returns the LinearLayout root.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;

public final class HeaderAddContactBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button addContactButton;

  public final LinearLayout addContactLayout;

  public final TextView addContactTitle;

  public final LinearLayout layoutHeaderButton;

  /**
   * A nested binding, not a view, built in bind from the view with ID layout_header_invite_friend;
   * that sub-layout's children are reached through this object.
   */
  public final HeaderInviteFriendBinding layoutHeaderInviteFriend;

  /**
   * A nested binding built in bind from the view with ID layout_notify_share_music, used the same
   * way as the invite-friend binding above.
   */
  public final HolderNotifyShareMusicBinding layoutNotifyShareMusic;

  public final LinearLayout loadMoreButton;

  /**
   * Typed as the app's ProgressLoading class; the generic lookup returns it directly, with no
   * explicit cast.
   */
  public final ProgressLoading progressBar;

  public final AppCompatImageView sticker1;

  public final AppCompatImageView sticker2;

  public final AppCompatImageView sticker3;

  public final RelativeLayout stickerSuggestRl;

  public final TextView textWelcomeSticker;

  private HeaderAddContactBinding(LinearLayout rootView, Button addContactButton,
      LinearLayout addContactLayout, TextView addContactTitle, LinearLayout layoutHeaderButton,
      HeaderInviteFriendBinding layoutHeaderInviteFriend,
      HolderNotifyShareMusicBinding layoutNotifyShareMusic, LinearLayout loadMoreButton,
      ProgressLoading progressBar, AppCompatImageView sticker1, AppCompatImageView sticker2,
      AppCompatImageView sticker3, RelativeLayout stickerSuggestRl, TextView textWelcomeSticker) {
    this.rootView = rootView;
    this.addContactButton = addContactButton;
    this.addContactLayout = addContactLayout;
    this.addContactTitle = addContactTitle;
    this.layoutHeaderButton = layoutHeaderButton;
    this.layoutHeaderInviteFriend = layoutHeaderInviteFriend;
    this.layoutNotifyShareMusic = layoutNotifyShareMusic;
    this.loadMoreButton = loadMoreButton;
    this.progressBar = progressBar;
    this.sticker1 = sticker1;
    this.sticker2 = sticker2;
    this.sticker3 = sticker3;
    this.stickerSuggestRl = stickerSuggestRl;
    this.textWelcomeSticker = textWelcomeSticker;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HeaderAddContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderAddContactBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always gets the new root; when attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(AppResources.layout.header_add_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderAddContactBinding bind(View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order of the fields in the constructor, so with several views absent the
    // message names the earliest, for example add_contact_title before sticker_2.
    missingId: {
      id = AppResources.id.add_contact_button;
      Button addContactButton = ViewBindings.findChildViewById(rootView, id);
      if (addContactButton == null) {
        break missingId;
      }

      id = AppResources.id.add_contact_layout;
      LinearLayout addContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (addContactLayout == null) {
        break missingId;
      }

      id = AppResources.id.add_contact_title;
      TextView addContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (addContactTitle == null) {
        break missingId;
      }

      id = AppResources.id.layout_header_button;
      LinearLayout layoutHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderButton == null) {
        break missingId;
      }

      id = AppResources.id.layout_header_invite_friend;
      // Held as a plain View because only the root of the included sub-layout is needed here; its
      // children are resolved by the nested binding class.
      View layoutHeaderInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderInviteFriend == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a non-null view;
      // anything it throws passes out of this bind unchanged.
      HeaderInviteFriendBinding binding_layoutHeaderInviteFriend = HeaderInviteFriendBinding.bind(layoutHeaderInviteFriend);

      id = AppResources.id.layout_notify_share_music;
      View layoutNotifyShareMusic = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotifyShareMusic == null) {
        break missingId;
      }
      // Built the same way as the invite-friend binding: a found view is wrapped by the nested
      // class's bind before the lookups go on.
      HolderNotifyShareMusicBinding binding_layoutNotifyShareMusic = HolderNotifyShareMusicBinding.bind(layoutNotifyShareMusic);

      id = AppResources.id.load_more_button;
      LinearLayout loadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreButton == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressLoading progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The three sticker lookups are separate, and each needs its own ID (sticker_1, sticker_2
      // and sticker_3).
      id = AppResources.id.sticker_1;
      AppCompatImageView sticker1 = ViewBindings.findChildViewById(rootView, id);
      if (sticker1 == null) {
        break missingId;
      }

      id = AppResources.id.sticker_2;
      AppCompatImageView sticker2 = ViewBindings.findChildViewById(rootView, id);
      if (sticker2 == null) {
        break missingId;
      }

      id = AppResources.id.sticker_3;
      AppCompatImageView sticker3 = ViewBindings.findChildViewById(rootView, id);
      if (sticker3 == null) {
        break missingId;
      }

      id = AppResources.id.sticker_suggest_rl;
      RelativeLayout stickerSuggestRl = ViewBindings.findChildViewById(rootView, id);
      if (stickerSuggestRl == null) {
        break missingId;
      }

      id = AppResources.id.text_welcome_sticker;
      TextView textWelcomeSticker = ViewBindings.findChildViewById(rootView, id);
      if (textWelcomeSticker == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; the two nested bindings go in where
      // their raw views would otherwise go.
      return new HeaderAddContactBinding((LinearLayout) rootView, addContactButton, addContactLayout,
          addContactTitle, layoutHeaderButton, binding_layoutHeaderInviteFriend,
          binding_layoutNotifyShareMusic, loadMoreButton, progressBar, sticker1, sticker2, sticker3,
          stickerSuggestRl, textWelcomeSticker);
    }
    // Reached only by a break; id names the lookup that returned null, whether it was a plain
    // child or the root of an included sub-layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
