/*
 * Gives typed access to the item_income_history layout: a LinearLayout root plus three image views
 * and three text views. inflate builds the view tree and hands its root to bind. bind looks up
 * each of the six ids in order and constructs the binding only if all are present; otherwise it
 * throws, naming the first absent id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

public final class ItemIncomeHistoryBinding implements ViewBinding {
  /**
   * getRoot returns this field, so the root is reachable only through the ViewBinding method,
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemIncomeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCoin, @NonNull AppCompatImageView ivStatus,
      @NonNull AppCompatImageView ivTime, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvMoney, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivStatus = ivStatus;
    this.ivTime = ivTime;
    this.tvContent = tvContent;
    this.tvMoney = tvMoney;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, and the attach
    // step is done by hand just below, so bind receives that root and not parent.
    View root = inflater.inflate(R.layout.item_income_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncomeHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The six ids are checked in declaration order; if iv_status and tv_money are both gone, the
    // exception names iv_status and tv_money is never searched.
    missingId: {
      id = R.id.iv_coin;
      // Each cast assumes the layout declares the view with that class; a mismatch throws
      // ClassCastException at the cast, not the NullPointerException below.
      AppCompatImageView ivCoin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_status;
      AppCompatImageView ivStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_time;
      AppCompatImageView ivTime = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_money;
      AppCompatTextView tvMoney = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_time;
      AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so binding a view whose root is another type fails here
      // even when all six children exist.
      return new ItemIncomeHistoryBinding((LinearLayout) rootView, ivCoin, ivStatus, ivTime,
          tvContent, tvMoney, tvTime);
    }
    // The int id becomes a readable name such as "com.tallaren.superapp:id/iv_coin".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
