/*
 * Binds the dialog_video_info layout, a RelativeLayout root with eight required children: a close
 * button, two linear containers, an image and four text views. inflate builds the tree and
 * forwards it to bind, which checks each child in order and builds the binding only when none is
 * missing. Otherwise bind throws a NullPointerException that names the first absent id. The fields
 * are final and set once, so they stay tied to the tree passed to bind.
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

public final class DialogVideoInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSinger;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references bind has already checked; it is private so an instance can never hold a
   * null view.
   */
  private DialogVideoInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull LinearLayout content, @NonNull AppCompatImageView image,
      @NonNull LinearLayout layoutTitle, @NonNull TextView tvCreator, @NonNull TextView tvHeader,
      @NonNull TextView tvSinger, @NonNull TextView tvTitle) {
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
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so that parent only supplies layout parameters.
   * The explicit addView then attaches the root, and it runs only for attachToParent true, which
   * needs parent to be non-null.
   */
  @NonNull
  public static DialogVideoInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump to the error path with id still set to that
    // view's resource id. If tvCreator were missing, for example, id would hold tvCreator's id
    // when the break happens and the last three lookups would not run.
    missingId: {
      id = AppResources.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = AppResources.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvCreator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = AppResources.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = AppResources.id.tvSinger;
      TextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root class fails here
      // with ClassCastException.
      return new DialogVideoInfoBinding((RelativeLayout) rootView, btnClose, content, image,
          layoutTitle, tvCreator, tvHeader, tvSinger, tvTitle);
    }
    // Turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
