/*
 * Binds the typing-song layout: a LinearLayout root with name and singer text views and a
 * RoundedImageView thumbnail. inflate creates the tree and passes it to bind. bind resolves the
 * three children by id and returns a binding of final references, or throws a NullPointerException
 * naming the first missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HolderTypingSongBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView holderTypingSongName;

  public final TextView holderTypingSongSinger;

  public final RoundedImageView holderTypingSongThumb;

  /**
   * Private, so each instance holds views that bind has already checked for null.
   */
  private HolderTypingSongBinding(LinearLayout rootView,
      TextView holderTypingSongName, TextView holderTypingSongSinger,
      RoundedImageView holderTypingSongThumb) {
    this.rootView = rootView;
    this.holderTypingSongName = holderTypingSongName;
    this.holderTypingSongSinger = holderTypingSongSinger;
    this.holderTypingSongThumb = holderTypingSongThumb;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root is unattached and has no container layout params.
   */
  public static HolderTypingSongBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never attaches through the inflater. A requested attachment is done with addView and
   * needs a non-null parent.
   */
  public static HolderTypingSongBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.holder_typing_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderTypingSongBinding bind(View rootView) {
    // Each id is stored before its lookup so a missing view can be named in the exception.
    int id;
    // Lookup order is name, singer, thumb, so when several views are absent the name id is
    // reported first.
    missingId: {
      id = AppResources.id.holder_typing_song_name;
      TextView holderTypingSongName = ViewBindings.findChildViewById(rootView, id);
      if (holderTypingSongName == null) {
        break missingId;
      }

      id = AppResources.id.holder_typing_song_singer;
      TextView holderTypingSongSinger = ViewBindings.findChildViewById(rootView, id);
      if (holderTypingSongSinger == null) {
        break missingId;
      }

      id = AppResources.id.holder_typing_song_thumb;
      // A view with this id that is not a RoundedImageView fails with ClassCastException, because
      // the lookup's type comes from this variable.
      RoundedImageView holderTypingSongThumb = ViewBindings.findChildViewById(rootView, id);
      if (holderTypingSongThumb == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout.
      return new HolderTypingSongBinding((LinearLayout) rootView, holderTypingSongName,
          holderTypingSongSinger, holderTypingSongThumb);
    }
    // The failed id becomes a package:type/entry resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
