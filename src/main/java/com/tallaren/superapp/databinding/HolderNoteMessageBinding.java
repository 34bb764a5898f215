/*
 * Gives typed access to the views of the holder_note_message layout: a circular image inside a
 * linear layout, a content container, and three text views. Both inflate methods build the view
 * tree and then hand it to bind, so every way of getting an instance ends in bind. bind looks up
 * each view by id and either returns a fully populated binding or throws. getRoot returns the
 * RelativeLayout at the top of the layout, which callers add to the screen or to a list row.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderNoteMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageThumnail;

  @NonNull
  public final LinearLayout imageThumnailLl;

  @NonNull
  public final LinearLayout linearContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private HolderNoteMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageThumnail, @NonNull LinearLayout imageThumnailLl,
      @NonNull LinearLayout linearContent, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imageThumnail = imageThumnail;
    this.imageThumnailLl = imageThumnailLl;
    this.linearContent = linearContent;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNoteMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNoteMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own top view, which bind needs, rather than
    // the parent. The parent, when given, still supplies the layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.holder_note_message, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNoteMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // holding the first view that was not found. Lookups run in field order and stop at the first
    // miss.
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView, so these views may
      // sit at any depth under the root.
      id = R.id.image_thumnail;
      CircleImageView imageThumnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumnail == null) {
        break missingId;
      }

      id = R.id.image_thumnail_ll;
      LinearLayout imageThumnailLl = ViewBindings.findChildViewById(rootView, id);
      if (imageThumnailLl == null) {
        break missingId;
      }

      id = R.id.linear_content;
      LinearLayout linearContent = ViewBindings.findChildViewById(rootView, id);
      if (linearContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new HolderNoteMessageBinding((RelativeLayout) rootView, imageThumnail, imageThumnailLl,
          linearContent, tvContent, tvDate, tvTime);
    }
    // getResourceName gives the id's full resource name. If tv_date is the first view missing, the
    // message ends in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
