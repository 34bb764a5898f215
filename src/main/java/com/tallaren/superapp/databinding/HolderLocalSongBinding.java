/*
 * Binds the holder_local_song layout, exposing an upload button, a file-size label, a thumbnail
 * image inside its own LinearLayout container, and singer and title text views. inflate builds the
 * tree from that layout and passes it to bind; bind can also be called directly on an existing
 * tree. bind checks the six children one at a time, stops at the first absent one and throws with
 * its resource name, so a returned binding has every field filled.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class HolderLocalSongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final TextView fileSizeTv;

  @NonNull
  public final AppCompatImageView imageThumnail;

  /**
   * Held separately from imageThumnail; both are resolved by ID under the root, and the code does
   * not check that one sits inside the other.
   */
  @NonNull
  public final LinearLayout imageThumnailLl;

  @NonNull
  public final TextView singer;

  @NonNull
  public final TextView title;

  private HolderLocalSongBinding(@NonNull RelativeLayout rootView, @NonNull Button btnUpload,
      @NonNull TextView fileSizeTv, @NonNull AppCompatImageView imageThumnail,
      @NonNull LinearLayout imageThumnailLl, @NonNull TextView singer, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.fileSizeTv = fileSizeTv;
    this.imageThumnail = imageThumnail;
    this.imageThumnailLl = imageThumnailLl;
    this.singer = singer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLocalSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLocalSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the view is added at most once, by the branch
    // below, and only when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.holder_local_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLocalSongBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to report the ID that was not found.
    int id;
    // The six lookups run in the order of the constructor's parameters, and the first null result
    // ends the block, so later IDs are never checked. For example, if file_size_tv and title are
    // both absent, btn_upload passes, file_size_tv fails, and the message names file_size_tv while
    // title is never looked up.
    missingId: {
      id = AppResources.id.btn_upload;
      Button btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = AppResources.id.file_size_tv;
      TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = AppResources.id.image_thumnail;
      AppCompatImageView imageThumnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumnail == null) {
        break missingId;
      }

      id = AppResources.id.image_thumnail_ll;
      LinearLayout imageThumnailLl = ViewBindings.findChildViewById(rootView, id);
      if (imageThumnailLl == null) {
        break missingId;
      }

      id = AppResources.id.singer;
      TextView singer = ViewBindings.findChildViewById(rootView, id);
      if (singer == null) {
        break missingId;
      }

      id = AppResources.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // even though all six children were found.
      return new HolderLocalSongBinding((RelativeLayout) rootView, btnUpload, fileSizeTv,
          imageThumnail, imageThumnailLl, singer, title);
    }
    // id still holds the failed lookup's ID at this point, because each step assigns id before its
    // lookup and breaks out immediately on null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
