/*
 * Holds typed references to the help-desk dialog's views: a ConstraintLayout root, two text views,
 * a close image and seven LinearLayout entries. Both inflate overloads build the view tree from
 * dialog_new_help_desk and pass it to bind. bind finds each required child by id and only then
 * creates the instance. The fields are final, so a binding never changes after construction. If
 * the layout lacks any of the ten ids, or its root is not a ConstraintLayout, bind throws rather
 * than returning a partial binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogNewHelpDeskBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the view callers place into a dialog
   * or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView Support;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayout chatHelpDesk;

  @NonNull
  public final AppCompatTextView connectWithUs;

  @NonNull
  public final LinearLayout llConnectWithUs;

  @NonNull
  public final LinearLayout msgHelpDesk;

  @NonNull
  public final LinearLayout netTestHelpDesk;

  @NonNull
  public final LinearLayout qandahelpDesk;

  @NonNull
  public final LinearLayout videoCallHelpDesk;

  @NonNull
  public final LinearLayout voiceHelpDesk;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private DialogNewHelpDeskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView Support, @NonNull AppCompatImageView btnClose,
      @NonNull LinearLayout chatHelpDesk, @NonNull AppCompatTextView connectWithUs,
      @NonNull LinearLayout llConnectWithUs, @NonNull LinearLayout msgHelpDesk,
      @NonNull LinearLayout netTestHelpDesk, @NonNull LinearLayout qandahelpDesk,
      @NonNull LinearLayout videoCallHelpDesk, @NonNull LinearLayout voiceHelpDesk) {
    this.rootView = rootView;
    this.Support = Support;
    this.btnClose = btnClose;
    this.chatHelpDesk = chatHelpDesk;
    this.connectWithUs = connectWithUs;
    this.llConnectWithUs = llConnectWithUs;
    this.msgHelpDesk = msgHelpDesk;
    this.netTestHelpDesk = netTestHelpDesk;
    this.qandahelpDesk = qandahelpDesk;
    this.videoCallHelpDesk = videoCallHelpDesk;
    this.voiceHelpDesk = voiceHelpDesk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and gets no layout params from any
   * container.
   */
  @NonNull
  public static DialogNewHelpDeskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewHelpDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is always
    // false here. addView below does the attaching, so bind receives the same tree either way.
    View root = inflater.inflate(AppResources.layout.dialog_new_help_desk, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewHelpDeskBinding bind(@NonNull View rootView) {
    // Each missing view jumps out of the block with its id for the error below.
    int id;
    // Lookups run in field order and set id before each search, so when several views are missing
    // the error names the first one; for example, without btnClose and voiceHelpDesk the message
    // cites btnClose.
    missingId: {
      id = AppResources.id.Support;
      // findChildViewById searches below rootView, so these ids must belong to descendants of the
      // root, not to the root itself.
      AppCompatTextView Support = ViewBindings.findChildViewById(rootView, id);
      if (Support == null) {
        break missingId;
      }

      id = AppResources.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.id.chatHelpDesk;
      LinearLayout chatHelpDesk = ViewBindings.findChildViewById(rootView, id);
      if (chatHelpDesk == null) {
        break missingId;
      }

      id = AppResources.id.connectWithUs;
      AppCompatTextView connectWithUs = ViewBindings.findChildViewById(rootView, id);
      if (connectWithUs == null) {
        break missingId;
      }

      id = AppResources.id.llConnectWithUs;
      LinearLayout llConnectWithUs = ViewBindings.findChildViewById(rootView, id);
      if (llConnectWithUs == null) {
        break missingId;
      }

      id = AppResources.id.msgHelpDesk;
      LinearLayout msgHelpDesk = ViewBindings.findChildViewById(rootView, id);
      if (msgHelpDesk == null) {
        break missingId;
      }

      id = AppResources.id.netTestHelpDesk;
      LinearLayout netTestHelpDesk = ViewBindings.findChildViewById(rootView, id);
      if (netTestHelpDesk == null) {
        break missingId;
      }

      id = AppResources.id.qandahelpDesk;
      LinearLayout qandahelpDesk = ViewBindings.findChildViewById(rootView, id);
      if (qandahelpDesk == null) {
        break missingId;
      }

      id = AppResources.id.videoCallHelpDesk;
      LinearLayout videoCallHelpDesk = ViewBindings.findChildViewById(rootView, id);
      if (videoCallHelpDesk == null) {
        break missingId;
      }

      id = AppResources.id.voiceHelpDesk;
      LinearLayout voiceHelpDesk = ViewBindings.findChildViewById(rootView, id);
      if (voiceHelpDesk == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the
      // layout's root is some other view type.
      return new DialogNewHelpDeskBinding((ConstraintLayout) rootView, Support, btnClose,
          chatHelpDesk, connectWithUs, llConnectWithUs, msgHelpDesk, netTestHelpDesk, qandahelpDesk,
          videoCallHelpDesk, voiceHelpDesk);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with a NullPointerException instead of returning a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
