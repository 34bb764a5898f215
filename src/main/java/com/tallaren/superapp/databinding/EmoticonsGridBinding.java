/*
 * Binds the emoticons_grid layout, a LinearLayout root with nine required children. These are a
 * delete button, the emoticon GridView, a nested container, an empty-state text view, and a group
 * of sticker views: amount, avatar, a ScrollView, a download button and a name. Both inflate
 * overloads build the tree and call bind. bind resolves the children in a fixed order and
 * constructs the binding only if every one exists. Otherwise it throws a NullPointerException that
 * names the first missing id. All references are final and set once by the private constructor.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class EmoticonsGridBinding implements ViewBinding {
  /**
   * The root LinearLayout, returned by getRoot; it is a different object from layoutEmoticonGrid.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDeleteEmoticon;

  @NonNull
  public final GridView emoticonsGrid;

  /**
   * Found through findChildViewById, which searches only the root's descendants and never the root
   * itself, so this is a nested LinearLayout inside the root.
   */
  @NonNull
  public final LinearLayout layoutEmoticonGrid;

  @NonNull
  public final TextView moreStickerAmount;

  @NonNull
  public final AppCompatImageView moreStickerAvatar;

  /**
   * A ScrollView, not a plain container, so the layout must declare that class at
   * more_sticker_download for the typed assignment in bind to succeed.
   */
  @NonNull
  public final ScrollView moreStickerDownload;

  @NonNull
  public final Button moreStickerDownloadButton;

  @NonNull
  public final TextView moreStickerName;

  @NonNull
  public final TextView textNoteEmpty;

  /**
   * Private, so every instance comes from bind with all nine views verified non-null.
   */
  private EmoticonsGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDeleteEmoticon, @NonNull GridView emoticonsGrid,
      @NonNull LinearLayout layoutEmoticonGrid, @NonNull TextView moreStickerAmount,
      @NonNull AppCompatImageView moreStickerAvatar, @NonNull ScrollView moreStickerDownload,
      @NonNull Button moreStickerDownloadButton, @NonNull TextView moreStickerName,
      @NonNull TextView textNoteEmpty) {
    this.rootView = rootView;
    this.btnDeleteEmoticon = btnDeleteEmoticon;
    this.emoticonsGrid = emoticonsGrid;
    this.layoutEmoticonGrid = layoutEmoticonGrid;
    this.moreStickerAmount = moreStickerAmount;
    this.moreStickerAvatar = moreStickerAvatar;
    this.moreStickerDownload = moreStickerDownload;
    this.moreStickerDownloadButton = moreStickerDownloadButton;
    this.moreStickerName = moreStickerName;
    this.textNoteEmpty = textNoteEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, leaving the root unattached and without parent-generated layout
   * parameters.
   */
  @NonNull
  public static EmoticonsGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout parameters during inflation. Attaching is a separate
   * addView that runs only when attachToParent is true, and that requires parent to be non-null.
   */
  @NonNull
  public static EmoticonsGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.emoticons_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoticonsGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Before each lookup, id is set to that view's resource id, so the break carries the first
    // missing one. For example, if more_sticker_avatar is absent, the first four lookups succeed,
    // the break fires with its id, and the last four are never searched.
    missingId: {
      id = AppResources.id.btn_delete_emoticon;
      ImageButton btnDeleteEmoticon = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteEmoticon == null) {
        break missingId;
      }

      id = AppResources.id.emoticons_grid;
      GridView emoticonsGrid = ViewBindings.findChildViewById(rootView, id);
      if (emoticonsGrid == null) {
        break missingId;
      }

      id = AppResources.id.layout_emoticon_grid;
      LinearLayout layoutEmoticonGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmoticonGrid == null) {
        break missingId;
      }

      id = AppResources.id.more_sticker_amount;
      TextView moreStickerAmount = ViewBindings.findChildViewById(rootView, id);
      if (moreStickerAmount == null) {
        break missingId;
      }

      id = AppResources.id.more_sticker_avatar;
      AppCompatImageView moreStickerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (moreStickerAvatar == null) {
        break missingId;
      }

      id = AppResources.id.more_sticker_download;
      ScrollView moreStickerDownload = ViewBindings.findChildViewById(rootView, id);
      if (moreStickerDownload == null) {
        break missingId;
      }

      id = AppResources.id.more_sticker_download_button;
      Button moreStickerDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (moreStickerDownloadButton == null) {
        break missingId;
      }

      id = AppResources.id.more_sticker_name;
      TextView moreStickerName = ViewBindings.findChildViewById(rootView, id);
      if (moreStickerName == null) {
        break missingId;
      }

      id = AppResources.id.text_note_empty;
      TextView textNoteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textNoteEmpty == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast needs the layout root to be a
      // LinearLayout.
      return new EmoticonsGridBinding((LinearLayout) rootView, btnDeleteEmoticon, emoticonsGrid,
          layoutEmoticonGrid, moreStickerAmount, moreStickerAvatar, moreStickerDownload,
          moreStickerDownloadButton, moreStickerName, textNoteEmpty);
    }
    // getResourceName gives the id's full package:id/name string, which the exception message
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
