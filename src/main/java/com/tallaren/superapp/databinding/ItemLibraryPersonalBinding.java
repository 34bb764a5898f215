/*
 * Binds the item_library_personal layout, whose LinearLayout root contains a RoundLinearLayout, an
 * image view and two TextViews, to public final fields. bind searches under the given root for the
 * four ids in turn and builds the binding only when every one resolves. inflate just creates the
 * tree and passes its root to bind.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;

public final class ItemLibraryPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundLinearLayout consSong;

  @NonNull
  public final AppCompatImageView imgSong;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvCountSong;

  private ItemLibraryPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull RoundLinearLayout consSong, @NonNull AppCompatImageView imgSong,
      @NonNull TextView textView, @NonNull TextView tvCountSong) {
    this.rootView = rootView;
    this.consSong = consSong;
    this.imgSong = imgSong;
    this.textView = textView;
    this.tvCountSong = tvCountSong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLibraryPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLibraryPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply LayoutParams; when attachToParent is true, parent must be
    // non-null since addView runs on it.
    View root = inflater.inflate(R.layout.item_library_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLibraryPersonalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Four lookups are checked in this order, and the first one that returns null ends the block
    // with id still holding that id.
    missingId: {
      id = R.id.cons_song;
      // RoundLinearLayout is imported from the app's roundview package, so the view declared as
      // cons_song must be that class or a subclass, or this cast throws.
      RoundLinearLayout consSong = (RoundLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (consSong == null) {
        break missingId;
      }

      id = R.id.img_song;
      AppCompatImageView imgSong = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSong == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_count_song;
      TextView tvCountSong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCountSong == null) {
        break missingId;
      }

      return new ItemLibraryPersonalBinding((LinearLayout) rootView, consSong, imgSong, textView,
          tvCountSong);
    }
    // For a missing tv_count_song this yields "com.tallaren.superapp:id/tv_count_song", which is
    // appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
