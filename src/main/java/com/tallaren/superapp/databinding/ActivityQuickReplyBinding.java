/*
 * Binds the activity_quick_reply layout to typed references to its views. inflate turns the layout
 * resource into a view tree and hands the root to bind, which looks up each required view by
 * resource id and casts it to its declared widget type. bind stops at the first view that is
 * absent and throws, naming that id. Only when every view is found does it call the private
 * constructor, so no public field of a returned binding is null. The root itself also serves as
 * layoutQuickReply.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.CusRelativeLayout;
import com.tallaren.superapp.ui.MultiLineEditText;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, so a
 * binding keeps the views it was built with even if the tree later changes.
 */
public final class ActivityQuickReplyBinding implements ViewBinding {
  @NonNull
  private final CusRelativeLayout rootView;

  /**
   * Nested binding over the view with id handle. bind builds it with AbQuickReplyBinding.bind
   * before any of the later lookups run.
   */
  @NonNull
  public final AbQuickReplyBinding handle;

  /**
   * Same object as the one getRoot returns. bind fills it by casting the root, not by an id
   * lookup.
   */
  @NonNull
  public final CusRelativeLayout layoutQuickReply;

  @NonNull
  public final ListView listMessage;

  @NonNull
  public final Button openButton;

  @NonNull
  public final LinearLayout personChatDetailFooter;

  @NonNull
  public final RelativeLayout personChatDetailFooterTool;

  @NonNull
  public final MultiLineEditText personChatDetailInputText;

  @NonNull
  public final ImageButton personChatDetailSendReengText;

  @NonNull
  public final RelativeLayout rightChatBar;

  @NonNull
  public final LinearLayout subLayoutQuickReply;

  /**
   * Argument order must match the call in bind. Several parameters share a type (two
   * RelativeLayouts, two LinearLayouts), so swapped arguments would still compile and bind the
   * wrong view.
   */
  private ActivityQuickReplyBinding(@NonNull CusRelativeLayout rootView,
      @NonNull AbQuickReplyBinding handle, @NonNull CusRelativeLayout layoutQuickReply,
      @NonNull ListView listMessage, @NonNull Button openButton,
      @NonNull LinearLayout personChatDetailFooter,
      @NonNull RelativeLayout personChatDetailFooterTool,
      @NonNull MultiLineEditText personChatDetailInputText,
      @NonNull ImageButton personChatDetailSendReengText, @NonNull RelativeLayout rightChatBar,
      @NonNull LinearLayout subLayoutQuickReply) {
    this.rootView = rootView;
    this.handle = handle;
    this.layoutQuickReply = layoutQuickReply;
    this.listMessage = listMessage;
    this.openButton = openButton;
    this.personChatDetailFooter = personChatDetailFooter;
    this.personChatDetailFooterTool = personChatDetailFooterTool;
    this.personChatDetailInputText = personChatDetailInputText;
    this.personChatDetailSendReengText = personChatDetailSendReengText;
    this.rightChatBar = rightChatBar;
    this.subLayoutQuickReply = subLayoutQuickReply;
  }

  @Override
  @NonNull
  public CusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container while false keeps
    // the root detached. Attaching is then done by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_quick_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickReplyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each break jumps past this block with id still holding the id that failed. For example, if
    // open_button is absent, the exception names open_button, and list_message has already been
    // found.
    missingId: {
      id = AppResources.id.handle;
      View handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }
      AbQuickReplyBinding binding_handle = AbQuickReplyBinding.bind(handle);

      // The root gets no id check. A root of any other type throws ClassCastException here instead
      // of the missing-view exception.
      CusRelativeLayout layoutQuickReply = (CusRelativeLayout) rootView;

      id = AppResources.id.list_message;
      // findChildViewById is generic, so the ListView type comes from this variable. A view of
      // another type under this id throws ClassCastException rather than taking the break.
      ListView listMessage = ViewBindings.findChildViewById(rootView, id);
      if (listMessage == null) {
        break missingId;
      }

      id = AppResources.id.open_button;
      Button openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_footer;
      LinearLayout personChatDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailFooter == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_footer_tool;
      RelativeLayout personChatDetailFooterTool = ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailFooterTool == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_input_text;
      MultiLineEditText personChatDetailInputText = ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailInputText == null) {
        break missingId;
      }

      id = AppResources.id.person_chat_detail_send_reeng_text;
      ImageButton personChatDetailSendReengText = ViewBindings.findChildViewById(rootView, id);
      if (personChatDetailSendReengText == null) {
        break missingId;
      }

      id = AppResources.id.right_chat_bar;
      RelativeLayout rightChatBar = ViewBindings.findChildViewById(rootView, id);
      if (rightChatBar == null) {
        break missingId;
      }

      id = AppResources.id.sub_layout_quick_reply;
      LinearLayout subLayoutQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (subLayoutQuickReply == null) {
        break missingId;
      }

      return new ActivityQuickReplyBinding((CusRelativeLayout) rootView, binding_handle,
          layoutQuickReply, listMessage, openButton, personChatDetailFooter,
          personChatDetailFooterTool, personChatDetailInputText, personChatDetailSendReengText,
          rightChatBar, subLayoutQuickReply);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message ends
    // in id/ followed by the entry name, e.g. id/open_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
