/*
 * Binds the holder_file_received layout, a LinearLayout root with eleven directly found views plus
 * one included layout. The direct views include a CardView, a MiddleMultilineTextView for the file
 * name, a size TextView, a download ImageButton and a ProgressLoading view. The included layout is
 * wrapped in its own LayoutMessageTimeStatusReceiveBinding. inflate creates the layout and passes
 * its root to bind. bind resolves twelve ids in a fixed order and throws a NullPointerException
 * naming the first absent one. It builds the nested binding only after its own lookup, the
 * twelfth, succeeds.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.ProgressLoading;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;
import com.tallaren.superapp.ui.textview.MiddleMultilineTextView;

public final class HolderFileReceivedBinding implements ViewBinding {
  /**
   * This field keeps its concrete LinearLayout type, so getRoot returns it without a cast.
   */
  private final LinearLayout rootView;

  public final CardView cardView;

  public final RelativeLayout layoutContent;

  public final LinearLayout messageDetailContentLayout;

  public final RoundedImageView messageDetailFileItemContent;

  public final RoundRelativeLayout messageDetailFileLoading;

  public final ProgressLoading messageDetailFileLoadingProgress;

  public final ImageButton messageFileDownload;

  public final MiddleMultilineTextView messageFileName;

  public final TextView messageFileSize;

  public final RoundRelativeLayout messageReceivedBorderBgr;

  public final LinearLayout messageSeparatorLayout;

  /**
   * This field holds a nested binding, not a View. It is built from the view found under
   * message_status_layout_file, and that layout's views are reached through the nested binding's
   * fields.
   */
  public final LayoutMessageTimeStatusReceiveBinding messageStatusLayoutFile;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private HolderFileReceivedBinding(LinearLayout rootView, CardView cardView,
      RelativeLayout layoutContent, LinearLayout messageDetailContentLayout,
      RoundedImageView messageDetailFileItemContent,
      RoundRelativeLayout messageDetailFileLoading,
      ProgressLoading messageDetailFileLoadingProgress,
      ImageButton messageFileDownload, MiddleMultilineTextView messageFileName,
      TextView messageFileSize, RoundRelativeLayout messageReceivedBorderBgr,
      LinearLayout messageSeparatorLayout,
      LayoutMessageTimeStatusReceiveBinding messageStatusLayoutFile) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutContent = layoutContent;
    this.messageDetailContentLayout = messageDetailContentLayout;
    this.messageDetailFileItemContent = messageDetailFileItemContent;
    this.messageDetailFileLoading = messageDetailFileLoading;
    this.messageDetailFileLoadingProgress = messageDetailFileLoadingProgress;
    this.messageFileDownload = messageFileDownload;
    this.messageFileName = messageFileName;
    this.messageFileSize = messageFileSize;
    this.messageReceivedBorderBgr = messageReceivedBorderBgr;
    this.messageSeparatorLayout = messageSeparatorLayout;
    this.messageStatusLayoutFile = messageStatusLayoutFile;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HolderFileReceivedBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  public static HolderFileReceivedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false keeps the XML layout params while deferring
    // attachment, so addView below adds the view once at most.
    View root = inflater.inflate(R.layout.holder_file_received, parent, false);
    // If the flag is true, the parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind either returns a binding with every view and the nested binding in place, or throws;
   * callers never receive a partly filled binding.
   */
  public static HolderFileReceivedBinding bind(View rootView) {
    // id holds the last looked-up view, so the error names the missing one.
    int id;
    // Breaking out skips the constructor and leaves id at the failed lookup. For example, if
    // message_file_size, the ninth id, is absent, the eight before it were found and discarded,
    // the three after it never run, and the error names id/message_file_size.
    missingId: {
      id = R.id.card_view;
      // Each cast assumes the XML declares that widget type or a subclass; a different type throws
      // ClassCastException instead of the named error.
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.message_detail_content_layout;
      LinearLayout messageDetailContentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailContentLayout == null) {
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

      id = R.id.message_detail_file_loading_progress;
      ProgressLoading messageDetailFileLoadingProgress = (ProgressLoading) ViewBindings.findChildViewById(rootView, id);
      if (messageDetailFileLoadingProgress == null) {
        break missingId;
      }

      id = R.id.message_file_download;
      ImageButton messageFileDownload = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (messageFileDownload == null) {
        break missingId;
      }

      id = R.id.message_file_name;
      // MiddleMultilineTextView is an app view class, so the layout must declare that class or a
      // subclass for this cast to hold.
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

      id = R.id.message_status_layout_file;
      // The view is kept as a plain View with no cast, because only the nested bind call below
      // depends on its type.
      View messageStatusLayoutFile = ViewBindings.findChildViewById(rootView, id);
      if (messageStatusLayoutFile == null) {
        break missingId;
      }
      // This call runs inside the labeled block, but only a null lookup breaks out of it; anything
      // the nested bind throws reaches the caller directly instead of the named-id error.
      LayoutMessageTimeStatusReceiveBinding binding_messageStatusLayoutFile = LayoutMessageTimeStatusReceiveBinding.bind(messageStatusLayoutFile);

      // The root cast runs only after every lookup and the nested bind succeed, so a root of the
      // wrong type is reported only when all children are present.
      return new HolderFileReceivedBinding((LinearLayout) rootView, cardView, layoutContent,
          messageDetailContentLayout, messageDetailFileItemContent, messageDetailFileLoading,
          messageDetailFileLoadingProgress, messageFileDownload, messageFileName, messageFileSize,
          messageReceivedBorderBgr, messageSeparatorLayout, binding_messageStatusLayoutFile);
    }
    // The name has the package:type/entry form, such as an id/message_status_layout_file entry
    // when the include is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
