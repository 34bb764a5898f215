/*
 * Wraps the dialog_song_info layout, giving typed fields for its eight child views: a close
 * button, two linear layouts, an image and four text views. The inflate overloads build the view
 * tree and bind resolves each child by id beneath the root, in field order, before creating the
 * binding through the private constructor. If any child cannot be found, bind throws a
 * NullPointerException with that view's resource name instead of returning a partial binding.
 * getRoot hands back the RelativeLayout that bind was given.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class DialogSongInfoBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind, so the layout's root must be of that type.
   */
  private final RelativeLayout rootView;

  public final Button btnClose;

  public final LinearLayout content;

  public final AppCompatImageView image;

  public final LinearLayout layoutTitle;

  public final TextView tvCreator;

  public final TextView tvHeader;

  public final TextView tvSinger;

  public final TextView tvTitle;

  private DialogSongInfoBinding(RelativeLayout rootView, Button btnClose,
      LinearLayout content, AppCompatImageView image,
      LinearLayout layoutTitle, TextView tvCreator, TextView tvHeader,
      TextView tvSinger, TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.content = content;
    this.image = image;
    this.layoutTitle = layoutTitle;
    this.tvCreator = tvCreator;
    this.tvHeader = tvHeader;
    this.tvSinger = tvSinger;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent overload leaves the root unattached; the caller must add getRoot() to a view
   * hierarchy.
   */
  public static DialogSongInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogSongInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the inflated root rather than parent, which is the
    // tree bind needs to search.
    View root = inflater.inflate(R.layout.dialog_song_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogSongInfoBinding bind(View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // If content is the first missing view, id holds R.id.content at the break and the btnClose
    // already found is simply dropped.
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSinger;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSongInfoBinding((RelativeLayout) rootView, btnClose, content, image,
          layoutTitle, tvCreator, tvHeader, tvSinger, tvTitle);
    }
    // One exception reports one view: only the first failed lookup is named even when several
    // children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
