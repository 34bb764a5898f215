/*
 * Gives typed access to the 22 child views of the popup_chat_bar layout, whose root is a
 * LinearLayout. inflate builds the view tree from the layout resource and may add it to a parent,
 * then passes the root to bind. bind looks up every child by id in a fixed sequence, casts each
 * one, and passes the full set to the private constructor. The fields are final and set once, so a
 * binding keeps pointing at the views of the tree it was built from. If any child is absent, bind
 * throws and returns no binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.chatviews.MultiLineEdittextTag;

public final class PopupChatBarBinding implements ViewBinding {
  /**
   * Reached only through getRoot; in this binding, no public field refers to the root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, unlike the ImageButton fields, so bind's cast also accepts an ImageButton
   * or AppCompatImageView with this id, since both are ImageView subclasses.
   */
  @NonNull
  public final ImageView btnEmoji;

  @NonNull
  public final RelativeLayout leftChatBar;

  @NonNull
  public final RelativeLayout personChatDetailFooterReply;

  @NonNull
  public final AppCompatImageView personChatDetailFooterReplyClear;

  @NonNull
  public final RelativeLayout personChatDetailFooterTool;

  @NonNull
  public final MultiLineEdittextTag personChatDetailInputText;

  @NonNull
  public final ImageButton personChatDetailSendReengText;

  @NonNull
  public final ImageButton personChatDetailSendReengTextV2;

  @NonNull
  public final ImageButton personChatDetailSendSmsText;

  @NonNull
  public final ImageButton personChatDetailSendSmsTextV2;

  @NonNull
  public final ImageButton personChatEmoticonsBtn;

  @NonNull
  public final ImageButton personChatKeyboard;

  @NonNull
  public final ImageButton personChatKeyboardRoomchat;

  @NonNull
  public final ImageButton personChatListFunction;

  @NonNull
  public final ImageButton personChatOfficialAction;

  @NonNull
  public final ImageButton rightCamera;

  @NonNull
  public final RelativeLayout rightChatBar;

  @NonNull
  public final RelativeLayout rightChatBarLayout;

  @NonNull
  public final FrameLayout rightChatBarV2;

  @NonNull
  public final ImageButton rightImage;

  @NonNull
  public final LinearLayout rightImageChatBar;

  @NonNull
  public final ImageButton rightVoice;

  /**
   * Twelve parameters share the type ImageButton and five share RelativeLayout, so swapping two of
   * them in the call from bind still compiles but wires a field to the wrong view; that call must
   * follow this parameter order.
   */
  private PopupChatBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnEmoji,
      @NonNull RelativeLayout leftChatBar,
      @NonNull RelativeLayout personChatDetailFooterReply,
      @NonNull AppCompatImageView personChatDetailFooterReplyClear,
      @NonNull RelativeLayout personChatDetailFooterTool,
      @NonNull MultiLineEdittextTag personChatDetailInputText,
      @NonNull ImageButton personChatDetailSendReengText,
      @NonNull ImageButton personChatDetailSendReengTextV2,
      @NonNull ImageButton personChatDetailSendSmsText,
      @NonNull ImageButton personChatDetailSendSmsTextV2,
      @NonNull ImageButton personChatEmoticonsBtn, @NonNull ImageButton personChatKeyboard,
      @NonNull ImageButton personChatKeyboardRoomchat, @NonNull ImageButton personChatListFunction,
      @NonNull ImageButton personChatOfficialAction, @NonNull ImageButton rightCamera,
      @NonNull RelativeLayout rightChatBar, @NonNull RelativeLayout rightChatBarLayout,
      @NonNull FrameLayout rightChatBarV2, @NonNull ImageButton rightImage,
      @NonNull LinearLayout rightImageChatBar, @NonNull ImageButton rightVoice) {
    this.rootView = rootView;
    this.btnEmoji = btnEmoji;
    this.leftChatBar = leftChatBar;
    this.personChatDetailFooterReply = personChatDetailFooterReply;
    this.personChatDetailFooterReplyClear = personChatDetailFooterReplyClear;
    this.personChatDetailFooterTool = personChatDetailFooterTool;
    this.personChatDetailInputText = personChatDetailInputText;
    this.personChatDetailSendReengText = personChatDetailSendReengText;
    this.personChatDetailSendReengTextV2 = personChatDetailSendReengTextV2;
    this.personChatDetailSendSmsText = personChatDetailSendSmsText;
    this.personChatDetailSendSmsTextV2 = personChatDetailSendSmsTextV2;
    this.personChatEmoticonsBtn = personChatEmoticonsBtn;
    this.personChatKeyboard = personChatKeyboard;
    this.personChatKeyboardRoomchat = personChatKeyboardRoomchat;
    this.personChatListFunction = personChatListFunction;
    this.personChatOfficialAction = personChatOfficialAction;
    this.rightCamera = rightCamera;
    this.rightChatBar = rightChatBar;
    this.rightChatBarLayout = rightChatBarLayout;
    this.rightChatBarV2 = rightChatBarV2;
    this.rightImage = rightImage;
    this.rightImageChatBar = rightImageChatBar;
    this.rightVoice = rightVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned unattached, and its layout_ attributes are not applied
   * against any container until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static PopupChatBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupChatBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView separately means parent only
    // shapes the layout parameters; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.popup_chat_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from popup_chat_bar, not only one made by inflate, as long as
   * the root is a LinearLayout.
   */
  @NonNull
  public static PopupChatBarBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Up to 22 lookups run in the order below, which matches the constructor's parameters; moving
    // a block changes which id is reported when several views are missing, since only the first
    // failure is seen.
    missingId: {
      id = AppResources.id.btn_emoji;
      ImageView btnEmoji = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnEmoji == null) {
        break missingId;
      }

      id = AppResources.id.left_chat_bar;
      RelativeLayout leftChatBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftChatBar == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_footer_reply;
      RelativeLayout personChatDetailFooterReply = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailFooterReply == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_footer_reply_clear;
      // A plain ImageView with this id would fail this cast with ClassCastException; only an
      // AppCompatImageView or a subclass passes.
      AppCompatImageView personChatDetailFooterReplyClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailFooterReplyClear == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_footer_tool;
      RelativeLayout personChatDetailFooterTool = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailFooterTool == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_input_text;
      // MultiLineEdittextTag is an app class, so the layout must declare that class or a subclass
      // under this id for the cast to succeed.
      MultiLineEdittextTag personChatDetailInputText = (MultiLineEdittextTag) ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailInputText == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_send_reeng_text;
      ImageButton personChatDetailSendReengText = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailSendReengText == null) {
        break missingId;
      }

      // The V2 button has its own id and is as required as the one above; both must exist in the
      // layout whatever their visibility, because the lookup does not consider visibility.
      id = AppResources.id.person_chat_detail_send_reeng_text_v2;
      ImageButton personChatDetailSendReengTextV2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailSendReengTextV2 == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_send_sms_text;
      ImageButton personChatDetailSendSmsText = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailSendSmsText == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_send_sms_text_v2;
      ImageButton personChatDetailSendSmsTextV2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailSendSmsTextV2 == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_emoticons_btn;
      ImageButton personChatEmoticonsBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (personChatEmoticonsBtn == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_keyboard;
      ImageButton personChatKeyboard = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (personChatKeyboard == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_keyboard_roomchat;
      ImageButton personChatKeyboardRoomchat = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (personChatKeyboardRoomchat == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_list_function;
      ImageButton personChatListFunction = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (personChatListFunction == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_official_action;
      ImageButton personChatOfficialAction = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (personChatOfficialAction == null) {
        break missingId;
      }

      id = AppResources.id.right_camera;
      ImageButton rightCamera = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rightCamera == null) {
        break missingId;
      }

      // rightChatBar and rightChatBarLayout use distinct ids; both must resolve to RelativeLayout
      // views.
      id = AppResources.id.right_chat_bar;
      RelativeLayout rightChatBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightChatBar == null) {
        break missingId;
      }

      id = AppResources.id.right_chat_bar_layout;
      RelativeLayout rightChatBarLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightChatBarLayout == null) {
        break missingId;
      }

      // Unlike the RelativeLayout lookups around it, this id is cast to FrameLayout, so changing
      // its type in the layout means changing the field and constructor parameter too.
      id = AppResources.id.right_chat_bar_v2;
      FrameLayout rightChatBarV2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightChatBarV2 == null) {
        break missingId;
      }

      id = AppResources.id.right_image;
      ImageButton rightImage = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // Cast to LinearLayout; if the layout gives this id another container type, the result is a
      // ClassCastException, not the missing-view error.
      id = AppResources.id.right_image_chat_bar;
      LinearLayout rightImageChatBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rightImageChatBar == null) {
        break missingId;
      }

      // This is the last lookup: if only right_voice is missing, all 21 earlier lookups succeed
      // first and the message then names right_voice.
      id = AppResources.id.right_voice;
      ImageButton rightVoice = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rightVoice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child lookup has passed, so a
      // wrong root type surfaces as ClassCastException at the very end.
      return new PopupChatBarBinding((LinearLayout) rootView, btnEmoji, leftChatBar,
          personChatDetailFooterReply, personChatDetailFooterReplyClear, personChatDetailFooterTool,
          personChatDetailInputText, personChatDetailSendReengText, personChatDetailSendReengTextV2,
          personChatDetailSendSmsText, personChatDetailSendSmsTextV2, personChatEmoticonsBtn,
          personChatKeyboard, personChatKeyboardRoomchat, personChatListFunction,
          personChatOfficialAction, rightCamera, rightChatBar, rightChatBarLayout, rightChatBarV2,
          rightImage, rightImageChatBar, rightVoice);
    }
    // Reached only by a break, with id still set to the failed lookup's value; getResourceName
    // converts it to the package:type/entry text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
