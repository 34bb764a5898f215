/*
 * Binds the holder_file_send layout, a LinearLayout root with eleven child views. They include a
 * CardView, a MiddleMultilineTextView for the file name, TextViews for the size and
 * message_sms_notice, and two DonutProgress views, progressBarFirst and progressBarSecond. inflate
 * creates the layout and hands the root to bind, which looks up every id in order and builds the
 * binding only when all are present. A missing id yields a NullPointerException naming it, while a
 * view of the wrong type fails at its cast instead.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.DonutProgress;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;
import com.tallaren.superapp.ui.textview.MiddleMultilineTextView;

public final class HolderFileSendBinding implements ViewBinding {
  /**
   * This field keeps its concrete LinearLayout type, so getRoot returns it without a cast.
   */
  private final LinearLayout rootView;

  public final CardView cardView;

  public final RelativeLayout layoutContent;

  public final RoundedImageView messageDetailFileItemContent;

  public final RoundRelativeLayout messageDetailFileLoading;

  public final MiddleMultilineTextView messageFileName;

  public final TextView messageFileSize;

  public final RoundRelativeLayout messageReceivedBorderBgr;

  public final LinearLayout messageSeparatorLayout;

  public final TextView messageSmsNotice;

  /**
   * Both progress fields have the DonutProgress type and are told apart only by id. If
   * progress_bar_first and progress_bar_second were swapped in the XML, binding would still
   * succeed, but each field would hold the other view.
   */
  public final DonutProgress progressBarFirst;

  public final DonutProgress progressBarSecond;

  /**
   * The constructor is private, so instances come only from bind and hold all eleven views
   * non-null.
   */
  private HolderFileSendBinding(LinearLayout rootView, CardView cardView,
      RelativeLayout layoutContent,
      RoundedImageView messageDetailFileItemContent,
      RoundRelativeLayout messageDetailFileLoading,
      MiddleMultilineTextView messageFileName, TextView messageFileSize,
      RoundRelativeLayout messageReceivedBorderBgr,
      LinearLayout messageSeparatorLayout, TextView messageSmsNotice,
      DonutProgress progressBarFirst, DonutProgress progressBarSecond) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutContent = layoutContent;
    this.messageDetailFileItemContent = messageDetailFileItemContent;
    this.messageDetailFileLoading = messageDetailFileLoading;
    this.messageFileName = messageFileName;
    this.messageFileSize = messageFileSize;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageSmsNotice = messageSmsNotice;
    this.progressBarFirst = progressBarFirst;
    this.progressBarSecond = progressBarSecond;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderFileSendBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  public static HolderFileSendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the XML layout params while deferring
    // attachment, so the view is added once at most; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_file_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind either returns a binding with every view found or throws; callers never receive a partly
   * filled binding.
   */
  public static HolderFileSendBinding bind(View rootView) {
    // id holds the last looked-up view, so the error names the missing one.
    int id;
    // Breaking out skips the constructor and leaves id at the failed lookup. For example, if
    // progress_bar_second, the eleventh and last id, is absent, the ten earlier views were found
    // and discarded, and the error names id/progress_bar_second.
    missingId: {
      id = R.id.card_view;
      // Each cast assumes the XML declares that widget type or a subclass; a different type throws
      // ClassCastException rather than the named error.
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.message_detail_file_item_content;
      RoundedImageView messageDetailFileItemContent = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileItemContent == null) {
        break missingId;
      }

      id = R.id.message_detail_file_loading;
      RoundRelativeLayout messageDetailFileLoading = (RoundRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileLoading == null) {
        break missingId;
      }

      id = R.id.message_file_name;
      MiddleMultilineTextView messageFileName = (MiddleMultilineTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageFileName == null) {
        break missingId;
      }

      id = R.id.message_file_size;
      TextView messageFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageFileSize == null) {
        break missingId;
      }

      id = R.id.message_received_border_bgr;
      RoundRelativeLayout messageReceivedBorderBgr = (RoundRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageReceivedBorderBgr == null) {
        break missingId;
      }

      id = R.id.message_separator_layout;
      LinearLayout messageSeparatorLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageSeparatorLayout == null) {
        break missingId;
      }

      id = R.id.message_sms_notice;
      TextView messageSmsNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageSmsNotice == null) {
        break missingId;
      }

      id = R.id.progress_bar_first;
      DonutProgress progressBarFirst = (DonutProgress) ViewBindings.findChildViewById(rootView, id);
      if (progressBarFirst == null) {
        break missingId;
      }

      id = R.id.progress_bar_second;
      DonutProgress progressBarSecond = (DonutProgress) ViewBindings.findChildViewById(rootView, id);
      if (progressBarSecond == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed, so a root of the wrong type is
      // reported only when every child is present.
      return new HolderFileSendBinding((LinearLayout) rootView, cardView, layoutContent,
          messageDetailFileItemContent, messageDetailFileLoading, messageFileName, messageFileSize,
          messageReceivedBorderBgr, messageSeparatorLayout, messageSmsNotice, progressBarFirst,
          progressBarSecond);
    }
    // getResourceName gives the package:type/entry form, so the message pinpoints the id to add
    // back to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
