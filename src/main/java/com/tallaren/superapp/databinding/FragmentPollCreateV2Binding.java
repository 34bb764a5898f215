/*
 * Maps the fragment_poll_create_v2 layout onto typed fields: two EditTexts, a LinearLayout, a
 * RecyclerView, a TextView, a close image view and a circular avatar image. Both inflate methods
 * inflate the layout and delegate to bind. bind finds the seven children by id and, instead of
 * returning a partial binding, throws a NullPointerException naming the first one that is missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("all")
public final class FragmentPollCreateV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAdd;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llAddVote;

  @NonNull
  public final RecyclerView recOptions;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Called only from bind, whose lookup order (et_add, et_name, iv_avatar and so on) differs from
   * this parameter order; here ivClose comes before ivAvatar.
   */
  private FragmentPollCreateV2Binding(@NonNull RelativeLayout rootView, @NonNull EditText etAdd,
      @NonNull EditText etName, @NonNull LinearLayout llAddVote, @NonNull RecyclerView recOptions,
      @NonNull TextView tvAdd, @NonNull AppCompatImageView ivClose,
      @NonNull CircleImageView ivAvatar) {
    this.rootView = rootView;
    this.etAdd = etAdd;
    this.etName = etName;
    this.llAddVote = llAddVote;
    this.recOptions = recOptions;
    this.tvAdd = tvAdd;
    this.ivClose = ivClose;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPollCreateV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPollCreateV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false so the returned view is
    // the layout root. attachToParent true then adds it, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_poll_create_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPollCreateV2Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and left unchanged on a break, so at the throw it names
    // the view that failed. With et_add and et_name found but iv_avatar absent, the message names
    // iv_avatar and no later lookup runs.
    missingId: {
      id = AppResources.id.et_add;
      EditText etAdd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etAdd == null) {
        break missingId;
      }

      id = AppResources.id.et_name;
      EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = AppResources.id.iv_avatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.ll_add_vote;
      LinearLayout llAddVote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llAddVote == null) {
        break missingId;
      }

      id = AppResources.id.rec_options;
      RecyclerView recOptions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recOptions == null) {
        break missingId;
      }

      id = AppResources.id.tv_add;
      TextView tvAdd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentPollCreateV2Binding((RelativeLayout) rootView, etAdd, etName, llAddVote,
          recOptions, tvAdd, ivClose, ivAvatar);
    }
    // Only a break reaches this; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
