/*
 * Keeps direct references to nineteen views of the activity_mosan_history__detail layout plus its
 * RelativeLayout root. The views are thirteen TextViews, four LinearLayouts, one
 * AppCompatImageView and one RelativeLayout. inflate inflates the layout and hands the root to
 * bind, which looks up each ID under that root and builds the object only when every lookup
 * succeeds. A missing ID ends binding with a NullPointerException naming the first absent ID in
 * field order. All fields are final and point into the tree returned by getRoot.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ActivityMosanHistoryDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Bound as a TextView; the assignment in bind throws ClassCastException if the view under
   * R.id.btnSubmit is not a TextView or a subclass.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout destinationLayout;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView fee;

  /**
   * A TextView, unrelated to the int local named id in bind; bind keeps this view in the local id_
   * so the two names do not clash.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final LinearLayout receiverLayout;

  @NonNull
  public final TextView receiverName;

  @NonNull
  public final TextView receiverPhone;

  @NonNull
  public final LinearLayout senderLayout;

  @NonNull
  public final TextView senderName;

  @NonNull
  public final TextView senderPhone;

  @NonNull
  public final TextView total;

  @NonNull
  public final LinearLayout transferInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView type;

  /**
   * Private; bind passes the views in the same order as the fields, with id_ filling the id slot.
   */
  private ActivityMosanHistoryDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView amount, @NonNull AppCompatImageView btnBack, @NonNull TextView btnSubmit,
      @NonNull TextView date, @NonNull LinearLayout destinationLayout, @NonNull TextView discount,
      @NonNull TextView fee, @NonNull TextView id, @NonNull RelativeLayout layoutBack,
      @NonNull LinearLayout receiverLayout, @NonNull TextView receiverName,
      @NonNull TextView receiverPhone, @NonNull LinearLayout senderLayout,
      @NonNull TextView senderName, @NonNull TextView senderPhone, @NonNull TextView total,
      @NonNull LinearLayout transferInfo, @NonNull TextView tvTitle, @NonNull TextView type) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.date = date;
    this.destinationLayout = destinationLayout;
    this.discount = discount;
    this.fee = fee;
    this.id = id;
    this.layoutBack = layoutBack;
    this.receiverLayout = receiverLayout;
    this.receiverName = receiverName;
    this.receiverPhone = receiverPhone;
    this.senderLayout = senderLayout;
    this.senderName = senderName;
    this.senderPhone = senderPhone;
    this.total = total;
    this.transferInfo = transferInfo;
    this.tvTitle = tvTitle;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root is returned detached.
   */
  @NonNull
  public static ActivityMosanHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMosanHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create LayoutParams of parent's
    // type without attaching. addView then attaches on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mosan_history__detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMosanHistoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null; with both date and total missing,
      // id holds R.id.date when the block is left.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // This layout uses R.id.btnBack, a separate ID from the R.id.btn_back that
      // ActivityLivestreamFutureBinding looks up.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.destinationLayout;
      LinearLayout destinationLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationLayout == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.fee;
      TextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
        break missingId;
      }

      // The lookup ID here is R.id.id; if this view is missing, the int id keeps that value and
      // the message names the entry id.
      id = R.id.id;
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      // Snake-case IDs here map to camel-case fields, as layout_back to layoutBack and
      // transfer_info to transferInfo.
      id = R.id.layout_back;
      RelativeLayout layoutBack = ViewBindings.findChildViewById(rootView, id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.receiverLayout;
      LinearLayout receiverLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiverLayout == null) {
        break missingId;
      }

      id = R.id.receiverName;
      TextView receiverName = ViewBindings.findChildViewById(rootView, id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.receiverPhone;
      TextView receiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhone == null) {
        break missingId;
      }

      id = R.id.senderLayout;
      LinearLayout senderLayout = ViewBindings.findChildViewById(rootView, id);
      if (senderLayout == null) {
        break missingId;
      }

      id = R.id.senderName;
      TextView senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.senderPhone;
      TextView senderPhone = ViewBindings.findChildViewById(rootView, id);
      if (senderPhone == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.transfer_info;
      LinearLayout transferInfo = ViewBindings.findChildViewById(rootView, id);
      if (transferInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityMosanHistoryDetailBinding((RelativeLayout) rootView, amount, btnBack,
          btnSubmit, date, destinationLayout, discount, fee, id_, layoutBack, receiverLayout,
          receiverName, receiverPhone, senderLayout, senderName, senderPhone, total, transferInfo,
          tvTitle, type);
    }
    // id holds the first missing ID, which getResourceName turns into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
