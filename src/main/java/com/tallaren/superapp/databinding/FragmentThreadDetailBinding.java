/*
 * Gives typed, non-null access to the views of the fragment_thread_detail layout, whose root is a
 * CusRelativeLayout. Both inflate methods build the tree from that layout and pass its root to
 * bind. bind checks twenty-five child IDs in field order and turns eleven of the found children
 * into nested binding objects. It reuses the root itself for one more member and then calls the
 * private constructor. The first absent child stops the whole process with an exception, so a
 * binding exists only when every member is present. All fields are final and assigned once.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.CusKeyboardWidget;
import com.tallaren.superapp.ui.CusRelativeLayout;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class FragmentThreadDetailBinding implements ViewBinding {
  /**
   * The same object as personChatDetailLayoutId: bind passes the root for both constructor
   * arguments, so either reference reaches it.
   */
  @NonNull
  private final CusRelativeLayout rootView;

  @NonNull
  public final LinearLayout blockPersonChat;

  @NonNull
  public final ImageView btnFastScroll;

  @NonNull
  public final Button btnUnblock;

  /**
   * This and every other field typed as a ...Binding class holds a nested binding object, made by
   * that class's bind from the child view found under the matching ID. Eleven fields take this
   * form, and the views inside those children are reached only through them.
   */
  @NonNull
  public final PersonChatAlertStrangerBinding chatDetailAlertStranger;

  @NonNull
  public final FooterTypingManagerBinding chatDetailTypingManager;

  @NonNull
  public final ConnectivityStatusBarBinding connectivityStatusLayout;

  @NonNull
  public final LinearLayout content;

  /**
   * Declared as the custom CusKeyboardWidget, so the view under ID drawer must be of that class or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final CusKeyboardWidget drawer;

  @NonNull
  public final ProgressBar emptyProgress;

  /**
   * A PopupChatBarBinding, built by PopupChatBarBinding.bind from the child with ID handle, not a
   * plain view.
   */
  @NonNull
  public final PopupChatBarBinding handle;

  @NonNull
  public final PopupChatDetailMediaBinding includeMediaPreview;

  @NonNull
  public final PopupChatDetailMoreOptionBinding includeMoreOption;

  @NonNull
  public final PopupChatDetailOfficialActionBinding includeOfficialAction;

  @NonNull
  public final PopupChatDetailVoiceMailBinding includeVoiceMail;

  /**
   * The field name and its binding type differ: it wraps the child with ID include_voice_sticker
   * in a PopupChatDetailEmoticonsBinding.
   */
  @NonNull
  public final PopupChatDetailEmoticonsBinding includeVoiceSticker;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView layoutBackground;

  @NonNull
  public final CardView layoutContent;

  @NonNull
  public final RoundLinearLayout layoutMoreMsgUnread;

  /**
   * Wraps the child with ID layout_video in an ItemVideoviewThreadChatBinding, so despite the
   * layout-style name it is a binding object, not a view.
   */
  @NonNull
  public final ItemVideoviewThreadChatBinding layoutVideo;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final RecyclerView personChatDetailContent;

  /**
   * Not a separate child: bind fills it with the root view, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final CusRelativeLayout personChatDetailLayoutId;

  @NonNull
  public final RelativeLayout rlSuggestSendMsgNoInternet;

  @NonNull
  public final TextView tvTryNow;

  @NonNull
  public final ItemPinMessageBinding viewPinMessage;

  /**
   * Takes the root and then the twenty-six members in field order; bind supplies the root twice,
   * once first and once in the personChatDetailLayoutId slot.
   */
  private FragmentThreadDetailBinding(@NonNull CusRelativeLayout rootView,
      @NonNull LinearLayout blockPersonChat, @NonNull ImageView btnFastScroll,
      @NonNull Button btnUnblock, @NonNull PersonChatAlertStrangerBinding chatDetailAlertStranger,
      @NonNull FooterTypingManagerBinding chatDetailTypingManager,
      @NonNull ConnectivityStatusBarBinding connectivityStatusLayout,
      @NonNull LinearLayout content, @NonNull CusKeyboardWidget drawer,
      @NonNull ProgressBar emptyProgress, @NonNull PopupChatBarBinding handle,
      @NonNull PopupChatDetailMediaBinding includeMediaPreview,
      @NonNull PopupChatDetailMoreOptionBinding includeMoreOption,
      @NonNull PopupChatDetailOfficialActionBinding includeOfficialAction,
      @NonNull PopupChatDetailVoiceMailBinding includeVoiceMail,
      @NonNull PopupChatDetailEmoticonsBinding includeVoiceSticker,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView layoutBackground,
      @NonNull CardView layoutContent, @NonNull RoundLinearLayout layoutMoreMsgUnread,
      @NonNull ItemVideoviewThreadChatBinding layoutVideo,
      @NonNull RelativeLayout loadingLayout, @NonNull RecyclerView personChatDetailContent,
      @NonNull CusRelativeLayout personChatDetailLayoutId,
      @NonNull RelativeLayout rlSuggestSendMsgNoInternet, @NonNull TextView tvTryNow,
      @NonNull ItemPinMessageBinding viewPinMessage) {
    this.rootView = rootView;
    this.blockPersonChat = blockPersonChat;
    this.btnFastScroll = btnFastScroll;
    this.btnUnblock = btnUnblock;
    this.chatDetailAlertStranger = chatDetailAlertStranger;
    this.chatDetailTypingManager = chatDetailTypingManager;
    this.connectivityStatusLayout = connectivityStatusLayout;
    this.content = content;
    this.drawer = drawer;
    this.emptyProgress = emptyProgress;
    this.handle = handle;
    this.includeMediaPreview = includeMediaPreview;
    this.includeMoreOption = includeMoreOption;
    this.includeOfficialAction = includeOfficialAction;
    this.includeVoiceMail = includeVoiceMail;
    this.includeVoiceSticker = includeVoiceSticker;
    this.ivClose = ivClose;
    this.layoutBackground = layoutBackground;
    this.layoutContent = layoutContent;
    this.layoutMoreMsgUnread = layoutMoreMsgUnread;
    this.layoutVideo = layoutVideo;
    this.loadingLayout = loadingLayout;
    this.personChatDetailContent = personChatDetailContent;
    this.personChatDetailLayoutId = personChatDetailLayoutId;
    this.rlSuggestSendMsgNoInternet = rlSuggestSendMsgNoInternet;
    this.tvTryNow = tvTryNow;
    this.viewPinMessage = viewPinMessage;
  }

  /**
   * Returns CusRelativeLayout rather than plain View, so callers can use that class's members
   * without casting.
   */
  @Override
  @NonNull
  public CusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is left detached with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout root, which bind must cast to
    // CusRelativeLayout. The root is added to parent afterward only when attachToParent is true,
    // and then parent must be non-null or addView throws.
    View root = inflater.inflate(AppResources.layout.fragment_thread_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so a break out of the labeled block leaves id naming
   * the first absent view. A full pass returns from inside the block, which means the code after
   * it runs only on failure. Because the checks follow field order, a layout lacking both
   * btn_unblock and drawer reports btn_unblock.
   */
  @NonNull
  public static FragmentThreadDetailBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message.
    int id;
    missingId: {
      id = AppResources.id.block_person_chat;
      // Each cast is checked at run time: a view found under the ID but of another class throws
      // ClassCastException here, not the missing-view error.
      LinearLayout blockPersonChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (blockPersonChat == null) {
        break missingId;
      }

      id = AppResources.id.btnFastScroll;
      ImageView btnFastScroll = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnFastScroll == null) {
        break missingId;
      }

      id = AppResources.id.btn_unblock;
      Button btnUnblock = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      id = AppResources.id.chat_detail_alert_stranger;
      View chatDetailAlertStranger = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailAlertStranger == null) {
        break missingId;
      }
      // Each nested bind runs right after its child is found, so it is skipped when that child is
      // absent; anything it throws leaves this method as is.
      PersonChatAlertStrangerBinding binding_chatDetailAlertStranger = PersonChatAlertStrangerBinding.bind(chatDetailAlertStranger);

      id = AppResources.id.chat_detail_typing_manager;
      View chatDetailTypingManager = ViewBindings.findChildViewById(rootView, id);
      if (chatDetailTypingManager == null) {
        break missingId;
      }
      FooterTypingManagerBinding binding_chatDetailTypingManager = FooterTypingManagerBinding.bind(chatDetailTypingManager);

      id = AppResources.id.connectivity_status_layout;
      View connectivityStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectivityStatusLayout == null) {
        break missingId;
      }
      ConnectivityStatusBarBinding binding_connectivityStatusLayout = ConnectivityStatusBarBinding.bind(connectivityStatusLayout);

      id = AppResources.id.content;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.id.drawer;
      CusKeyboardWidget drawer = (CusKeyboardWidget) ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = AppResources.id.empty_progress;
      ProgressBar emptyProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (emptyProgress == null) {
        break missingId;
      }

      id = AppResources.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }
      PopupChatBarBinding binding_handle = PopupChatBarBinding.bind(handle);

      id = AppResources.id.include_media_preview;
      View includeMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (includeMediaPreview == null) {
        break missingId;
      }
      PopupChatDetailMediaBinding binding_includeMediaPreview = PopupChatDetailMediaBinding.bind(includeMediaPreview);

      id = AppResources.id.include_more_option;
      View includeMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (includeMoreOption == null) {
        break missingId;
      }
      PopupChatDetailMoreOptionBinding binding_includeMoreOption = PopupChatDetailMoreOptionBinding.bind(includeMoreOption);

      id = AppResources.id.include_official_action;
      View includeOfficialAction = ViewBindings.findChildViewById(rootView, id);
      if (includeOfficialAction == null) {
        break missingId;
      }
      PopupChatDetailOfficialActionBinding binding_includeOfficialAction = PopupChatDetailOfficialActionBinding.bind(includeOfficialAction);

      id = AppResources.id.include_voice_mail;
      View includeVoiceMail = ViewBindings.findChildViewById(rootView, id);
      if (includeVoiceMail == null) {
        break missingId;
      }
      PopupChatDetailVoiceMailBinding binding_includeVoiceMail = PopupChatDetailVoiceMailBinding.bind(includeVoiceMail);

      id = AppResources.id.include_voice_sticker;
      View includeVoiceSticker = ViewBindings.findChildViewById(rootView, id);
      if (includeVoiceSticker == null) {
        break missingId;
      }
      // The child found under include_voice_sticker is bound with PopupChatDetailEmoticonsBinding,
      // matching the field's declared type.
      PopupChatDetailEmoticonsBinding binding_includeVoiceSticker = PopupChatDetailEmoticonsBinding.bind(includeVoiceSticker);

      id = AppResources.id.ivClose;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.layout_background;
      AppCompatImageView layoutBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = AppResources.id.layout_content;
      CardView layoutContent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = AppResources.id.layout_more_msg_unread;
      RoundLinearLayout layoutMoreMsgUnread = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreMsgUnread == null) {
        break missingId;
      }

      id = AppResources.id.layout_video;
      View layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }
      ItemVideoviewThreadChatBinding binding_layoutVideo = ItemVideoviewThreadChatBinding.bind(layoutVideo);

      id = AppResources.id.loading_layout;
      RelativeLayout loadingLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_content;
      RecyclerView personChatDetailContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailContent == null) {
        break missingId;
      }

      // No lookup happens here: this member is the root itself, so it is cast directly and id
      // keeps the previous value, since nothing can be missing at this step. If the root is not a
      // CusRelativeLayout this cast throws ClassCastException, after twenty-two lookups have
      // passed and before the last three run.
      CusRelativeLayout personChatDetailLayoutId = (CusRelativeLayout) rootView;

      id = AppResources.id.rlSuggestSendMsgNoInternet;
      RelativeLayout rlSuggestSendMsgNoInternet = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSuggestSendMsgNoInternet == null) {
        break missingId;
      }

      id = AppResources.id.tvTryNow;
      TextView tvTryNow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTryNow == null) {
        break missingId;
      }

      id = AppResources.id.view_pin_message;
      View viewPinMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewPinMessage == null) {
        break missingId;
      }
      ItemPinMessageBinding binding_viewPinMessage = ItemPinMessageBinding.bind(viewPinMessage);

      // Reached only after all twenty-five lookups and eleven nested binds succeeded; rootView is
      // cast again for the first argument.
      return new FragmentThreadDetailBinding((CusRelativeLayout) rootView, blockPersonChat,
          btnFastScroll, btnUnblock, binding_chatDetailAlertStranger, binding_chatDetailTypingManager,
          binding_connectivityStatusLayout, content, drawer, emptyProgress, binding_handle,
          binding_includeMediaPreview, binding_includeMoreOption, binding_includeOfficialAction,
          binding_includeVoiceMail, binding_includeVoiceSticker, ivClose, layoutBackground,
          layoutContent, layoutMoreMsgUnread, binding_layoutVideo, loadingLayout, personChatDetailContent,
          personChatDetailLayoutId, rlSuggestSendMsgNoInternet, tvTryNow, binding_viewPinMessage);
    }
    // The exception carries the resource name of the first absent view. For example, a layout that
    // has every view up to content but lacks drawer reports the package:type/entry name of drawer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
