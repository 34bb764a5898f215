/*
 * Binds the reply preview layout, a RelativeLayout root with reply images, text lines, an icon and
 * a left line view. inflate builds the view tree from the resource, and bind resolves eleven
 * children by id in a fixed order, returning a holder of final references to them. Lookup stops at
 * the first missing child and throws a NullPointerException naming it, so one absent view rejects
 * the whole binding even if the others exist. Callers reach every view through these final fields
 * instead of their own findViewById calls.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.EllipsisTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutReplyTextBinding implements ViewBinding {
  
  private final RelativeLayout rootView;

  
  public final AppCompatImageView ivMsgImage;
  
  /**
   * ivReplyImage and ivThumbReply share the RoundedImageView type, but they are distinct views
   * resolved by different ids.
   */
  public final RoundedImageView ivReplyImage;
  
  public final RoundedImageView ivThumbReply;
  
  public final LinearLayout llReplyImage;
  
  public final LinearLayout llReplyText;
  
  public final EllipsisTextView messageReplyContent;
  
  public final AppCompatImageView messageReplyIcReply;
  
  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View messageReplyLeftLine;
  
  public final EllipsisTextView messageReplyName;
  
  public final EllipsisTextView tvReplyCaption;
  
  public final LinearLayout viewReplyContent;
  
  private LayoutReplyTextBinding(RelativeLayout rootView, AppCompatImageView ivMsgImage,
      RoundedImageView ivReplyImage, RoundedImageView ivThumbReply, LinearLayout llReplyImage,
      LinearLayout llReplyText, EllipsisTextView messageReplyContent,
      AppCompatImageView messageReplyIcReply, View messageReplyLeftLine,
      EllipsisTextView messageReplyName, EllipsisTextView tvReplyCaption,
      LinearLayout viewReplyContent) {
    this.rootView = rootView;
    this.ivMsgImage = ivMsgImage;
    this.ivReplyImage = ivReplyImage;
    this.ivThumbReply = ivThumbReply;
    this.llReplyImage = llReplyImage;
    this.llReplyText = llReplyText;
    this.messageReplyContent = messageReplyContent;
    this.messageReplyIcReply = messageReplyIcReply;
    this.messageReplyLeftLine = messageReplyLeftLine;
    this.messageReplyName = messageReplyName;
    this.tvReplyCaption = tvReplyCaption;
    this.viewReplyContent = viewReplyContent;
  }

  @Override
  
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutReplyTextBinding inflate(LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any parent, and
    // the result stays detached.
    return inflate(inflater, null, false);
  }

  
  public static LayoutReplyTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the parent's layout params apply, and addView attaches the view only
    // when asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(AppResources.layout.layout_reply_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutReplyTextBinding bind(View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order of the fields. For example, if llReplyText is missing, the
      // lookups from ivMsgImage through llReplyImage succeed, the fifth returns null, and the
      // message names llReplyText.
      id = AppResources.id.ivMsgImage;
      AppCompatImageView ivMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgImage == null) {
        break missingId;
      }

      id = AppResources.id.ivReplyImage;
      RoundedImageView ivReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyImage == null) {
        break missingId;
      }

      id = AppResources.id.ivThumbReply;
      RoundedImageView ivThumbReply = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbReply == null) {
        break missingId;
      }

      id = AppResources.id.llReplyImage;
      LinearLayout llReplyImage = ViewBindings.findChildViewById(rootView, id);
      if (llReplyImage == null) {
        break missingId;
      }

      id = AppResources.id.llReplyText;
      LinearLayout llReplyText = ViewBindings.findChildViewById(rootView, id);
      if (llReplyText == null) {
        break missingId;
      }

      id = AppResources.id.message_reply_content;
      // findChildViewById is generic, so each result is assigned to its declared type without a
      // written cast. A view of a different type under this id would fail with ClassCastException
      // at this assignment.
      EllipsisTextView messageReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (messageReplyContent == null) {
        break missingId;
      }

      id = AppResources.id.message_reply_ic_reply;
      AppCompatImageView messageReplyIcReply = ViewBindings.findChildViewById(rootView, id);
      if (messageReplyIcReply == null) {
        break missingId;
      }

      id = AppResources.id.message_reply_left_line;
      View messageReplyLeftLine = ViewBindings.findChildViewById(rootView, id);
      if (messageReplyLeftLine == null) {
        break missingId;
      }

      id = AppResources.id.message_reply_name;
      EllipsisTextView messageReplyName = ViewBindings.findChildViewById(rootView, id);
      if (messageReplyName == null) {
        break missingId;
      }

      id = AppResources.id.tvReplyCaption;
      EllipsisTextView tvReplyCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCaption == null) {
        break missingId;
      }

      id = AppResources.id.view_reply_content;
      LinearLayout viewReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (viewReplyContent == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new LayoutReplyTextBinding((RelativeLayout) rootView, ivMsgImage, ivReplyImage,
          ivThumbReply, llReplyImage, llReplyText, messageReplyContent, messageReplyIcReply,
          messageReplyLeftLine, messageReplyName, tvReplyCaption, viewReplyContent);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
