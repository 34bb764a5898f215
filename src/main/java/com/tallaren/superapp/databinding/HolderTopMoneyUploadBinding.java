/*
 * Binds holder_top_money_upload, giving typed access to an avatar and three text views beneath a
 * LinearLayout root that is also exposed as rootItem. Both inflate overloads end in bind, which
 * checks the children in the order iv_avatar, tv_name, tv_position, tv_score and throws on the
 * first one absent. An instance is made only by bind through the private constructor, after every
 * lookup has succeeded.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderTopMoneyUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  /**
   * Same object as rootView, taken from the root in bind rather than looked up by id.
   */
  @NonNull
  public final LinearLayout rootItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvScore;

  /**
   * tvName, tvPosition and tvScore are all TextView, so a swapped argument in bind would still
   * compile; the call's order must match this one.
   */
  private HolderTopMoneyUploadBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout rootItem, @NonNull TextView tvName,
      @NonNull TextView tvPosition, @NonNull TextView tvScore) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rootItem = rootItem;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTopMoneyUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTopMoneyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; when attachToParent is true the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.holder_top_money_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTopMoneyUploadBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Cast before the text lookups; a root that is not a LinearLayout throws ClassCastException
      // at once.
      LinearLayout rootItem = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new HolderTopMoneyUploadBinding((LinearLayout) rootView, ivAvatar, rootItem, tvName,
          tvPosition, tvScore);
    }
    // For example, a layout lacking tv_score passes the first three checks and reaches here with
    // id equal to R.id.tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
