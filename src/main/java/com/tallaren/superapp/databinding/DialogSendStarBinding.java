/*
 * Binds the dialog_send_star layout, whose root is a ConstraintLayout, to thirteen typed children:
 * an image view, a button, a ProgressBar, a LinearLayout, two RelativeLayouts, a RecyclerView, a
 * RoundedImageView, four TextViews and one plain View. inflate produces the tree and passes it to
 * bind. bind looks up the thirteen children in a fixed sequence, with each lookup overwriting the
 * shared id variable, and either returns a fully populated binding or throws for the first id not
 * found. Every field is final, so the binding keeps pointing at the views found at bind time even
 * if the tree is changed later.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.AppResources;

public final class DialogSendStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView8;

  @NonNull
  public final AppCompatButton btnRechargeStarDonate;

  @NonNull
  public final ProgressBar emptyProgress;

  @NonNull
  public final LinearLayout layoutChannelName;

  @NonNull
  public final RelativeLayout layoutLoading;

  @NonNull
  public final RelativeLayout rcvListSenders;

  @NonNull
  public final RecyclerView rcvStarPackages;

  @NonNull
  public final RoundedImageView streamerAvatar;

  @NonNull
  public final TextView streamerName;

  @NonNull
  public final TextView tvSendStarsDes;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView txtCurrentStar;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast; bind still
   * requires it to exist.
   */
  @NonNull
  public final View view;

  /**
   * Reached only from bind, once all thirteen lookups have returned non-null views.
   */
  private DialogSendStarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView8,
      @NonNull AppCompatButton btnRechargeStarDonate, @NonNull ProgressBar emptyProgress,
      @NonNull LinearLayout layoutChannelName, @NonNull RelativeLayout layoutLoading,
      @NonNull RelativeLayout rcvListSenders, @NonNull RecyclerView rcvStarPackages,
      @NonNull RoundedImageView streamerAvatar, @NonNull TextView streamerName,
      @NonNull TextView tvSendStarsDes, @NonNull TextView tvTerm, @NonNull TextView txtCurrentStar,
      @NonNull View view) {
    this.rootView = rootView;
    this.appCompatImageView8 = appCompatImageView8;
    this.btnRechargeStarDonate = btnRechargeStarDonate;
    this.emptyProgress = emptyProgress;
    this.layoutChannelName = layoutChannelName;
    this.layoutLoading = layoutLoading;
    this.rcvListSenders = rcvListSenders;
    this.rcvStarPackages = rcvStarPackages;
    this.streamerAvatar = streamerAvatar;
    this.streamerName = streamerName;
    this.tvSendStarsDes = tvSendStarsDes;
    this.tvTerm = tvTerm;
    this.txtCurrentStar = txtCurrentStar;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind; the return type is narrowed from View so no cast
    // is needed.
    return rootView;
  }

  @NonNull
  public static DialogSendStarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching happens here so that the returned object is the inflated
    // root. A null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.dialog_send_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendStarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks to the throw after this block; only the return inside it completes
    // successfully.
    missingId: {
      id = AppResources.id.appCompatImageView8;
      // The type is inferred from the variable, so a view with this id but of another class throws
      // ClassCastException instead of breaking.
      AppCompatImageView appCompatImageView8 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView8 == null) {
        break missingId;
      }

      id = AppResources.id.btn_recharge_star_donate;
      AppCompatButton btnRechargeStarDonate = ViewBindings.findChildViewById(rootView, id);
      if (btnRechargeStarDonate == null) {
        break missingId;
      }

      id = AppResources.id.empty_progress;
      ProgressBar emptyProgress = ViewBindings.findChildViewById(rootView, id);
      if (emptyProgress == null) {
        break missingId;
      }

      id = AppResources.id.layout_channel_name;
      LinearLayout layoutChannelName = ViewBindings.findChildViewById(rootView, id);
      if (layoutChannelName == null) {
        break missingId;
      }

      id = AppResources.id.layout_loading;
      RelativeLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = AppResources.id.rcv_list_senders;
      RelativeLayout rcvListSenders = ViewBindings.findChildViewById(rootView, id);
      if (rcvListSenders == null) {
        break missingId;
      }

      id = AppResources.id.rcv_star_packages;
      RecyclerView rcvStarPackages = ViewBindings.findChildViewById(rootView, id);
      if (rcvStarPackages == null) {
        break missingId;
      }

      id = AppResources.id.streamer_avatar;
      RoundedImageView streamerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (streamerAvatar == null) {
        break missingId;
      }

      id = AppResources.id.streamer_name;
      TextView streamerName = ViewBindings.findChildViewById(rootView, id);
      if (streamerName == null) {
        break missingId;
      }

      id = AppResources.id.tv_send_stars_des;
      TextView tvSendStarsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSendStarsDes == null) {
        break missingId;
      }

      id = AppResources.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = AppResources.id.txt_current_star;
      TextView txtCurrentStar = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentStar == null) {
        break missingId;
      }

      id = AppResources.id.view;
      // Because this variable is a plain View, any view class carrying this id is accepted, so
      // this check can fail only on absence, not on type.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other class throws ClassCastException here
      // after all lookups have passed.
      return new DialogSendStarBinding((ConstraintLayout) rootView, appCompatImageView8,
          btnRechargeStarDonate, emptyProgress, layoutChannelName, layoutLoading, rcvListSenders,
          rcvStarPackages, streamerAvatar, streamerName, tvSendStarsDes, tvTerm, txtCurrentStar,
          view);
    }
    // For example, a tree lacking only tv_term arrives here after ten successful lookups, with id
    // equal to AppResources.id.tv_term, and getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
