/*
 * Wraps one inflated media-player row layout and keeps direct references to its twelve child
 * views, plus a second reference to the root, so callers reach them without repeated lookups.
 * Callers either inflate the layout through one of the two inflate methods, both of which end in
 * bind, or pass an already inflated view to bind directly. bind resolves every required child by
 * id in a fixed order. It constructs the holder only once all of them are found, and otherwise
 * throws naming the first id that was absent. All view fields are final, so a binding refers to
 * the same views for its whole lifetime.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.ProgressLoading;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemMediaPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than as a plain View.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout controlLayout;

  public final RelativeLayout layoutMediaBuffer;

  public final FrameLayout layoutPlay;

  public final SeekBar mediaBuffer;

  public final AppCompatImageView mediaClose;

  public final TextView mediaDuration;

  public final View mediaLeftView;

  public final ProgressLoading mediaLoading;

  public final TextView mediaName;

  public final AppCompatImageView mediaNext;

  public final AppCompatImageView mediaPlay;

  /**
   * Same object as rootView: bind fills it by casting the root instead of searching for a child,
   * so this is public access to the root under another name.
   */
  public final RelativeLayout mediaPlayer;

  public final CircleImageView mediaThumb;

  /**
   * Private so that instances come only from bind, which passes a view here only after checking it
   * is non-null.
   */
  private ItemMediaPlayerBinding(RelativeLayout rootView,
      RelativeLayout controlLayout, RelativeLayout layoutMediaBuffer,
      FrameLayout layoutPlay, SeekBar mediaBuffer,
      AppCompatImageView mediaClose, TextView mediaDuration,
      View mediaLeftView, ProgressLoading mediaLoading,
      TextView mediaName, AppCompatImageView mediaNext,
      AppCompatImageView mediaPlay, RelativeLayout mediaPlayer,
      CircleImageView mediaThumb) {
    this.rootView = rootView;
    this.controlLayout = controlLayout;
    this.layoutMediaBuffer = layoutMediaBuffer;
    this.layoutPlay = layoutPlay;
    this.mediaBuffer = mediaBuffer;
    this.mediaClose = mediaClose;
    this.mediaDuration = mediaDuration;
    this.mediaLeftView = mediaLeftView;
    this.mediaLoading = mediaLoading;
    this.mediaName = mediaName;
    this.mediaNext = mediaNext;
    this.mediaPlay = mediaPlay;
    this.mediaPlayer = mediaPlayer;
    this.mediaThumb = mediaThumb;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container.
   */
  public static ItemMediaPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMediaPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards, so root is the layout's
    // own root and not the parent, while parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(AppResources.layout.item_media_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a RelativeLayout or the casts below throw
   * ClassCastException.
   */
  public static ItemMediaPlayerBinding bind(View rootView) {
    // Holds the id of the lookup currently being tried, so after a break it names exactly the view
    // that was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the block's
    // last statement returns, so the error path runs only after a break.
    missingId: {
      id = AppResources.id.control_layout;
      // findChildViewById searches only the root's descendants and returns null instead of
      // throwing when the id is absent.
      RelativeLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = AppResources.id.layout_media_buffer;
      RelativeLayout layoutMediaBuffer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediaBuffer == null) {
        break missingId;
      }

      id = AppResources.id.layout_play;
      FrameLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = AppResources.id.media_buffer;
      SeekBar mediaBuffer = ViewBindings.findChildViewById(rootView, id);
      if (mediaBuffer == null) {
        break missingId;
      }

      id = AppResources.id.media_close;
      AppCompatImageView mediaClose = ViewBindings.findChildViewById(rootView, id);
      if (mediaClose == null) {
        break missingId;
      }

      id = AppResources.id.media_duration;
      TextView mediaDuration = ViewBindings.findChildViewById(rootView, id);
      if (mediaDuration == null) {
        break missingId;
      }

      id = AppResources.id.media_left_view;
      View mediaLeftView = ViewBindings.findChildViewById(rootView, id);
      if (mediaLeftView == null) {
        break missingId;
      }

      id = AppResources.id.media_loading;
      ProgressLoading mediaLoading = ViewBindings.findChildViewById(rootView, id);
      if (mediaLoading == null) {
        break missingId;
      }

      id = AppResources.id.media_name;
      TextView mediaName = ViewBindings.findChildViewById(rootView, id);
      if (mediaName == null) {
        break missingId;
      }

      id = AppResources.id.media_next;
      AppCompatImageView mediaNext = ViewBindings.findChildViewById(rootView, id);
      if (mediaNext == null) {
        break missingId;
      }

      id = AppResources.id.media_play;
      AppCompatImageView mediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlay == null) {
        break missingId;
      }

      // Not a lookup, so id is not updated and this step cannot send control to the error path; it
      // only needs the cast to succeed.
      RelativeLayout mediaPlayer = (RelativeLayout) rootView;

      id = AppResources.id.media_thumb;
      CircleImageView mediaThumb = ViewBindings.findChildViewById(rootView, id);
      if (mediaThumb == null) {
        break missingId;
      }

      return new ItemMediaPlayerBinding((RelativeLayout) rootView, controlLayout,
          layoutMediaBuffer, layoutPlay, mediaBuffer, mediaClose, mediaDuration, mediaLeftView,
          mediaLoading, mediaName, mediaNext, mediaPlay, mediaPlayer, mediaThumb);
    }
    // Reached only after a break. If both media_buffer and media_name are absent, the lookups stop
    // at media_buffer, so only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the failing id rather than its bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
