/*
 * Binds the inflated item_sc_account_detail_info layout, a LinearLayout root, to sixteen public
 * view fields. The inflate overloads build the tree and defer to bind, which resolves each child
 * by id in declaration order and either returns a binding with no null field or throws a
 * NullPointerException naming the first missing id. The views named for name, phone and product
 * each come as one RelativeLayout plus three TextViews, and bind requires all of them, along with
 * the info container, the RecyclerView and two title texts.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

/**
 * No public field aliases the root here; the root is reached only through getRoot.
 */
public final class ItemScAccountDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutName;

  @NonNull
  public final RelativeLayout layoutPhone;

  @NonNull
  public final RelativeLayout layoutProduct;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameContent;

  @NonNull
  public final TextView tvNameValue;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneContent;

  @NonNull
  public final TextView tvPhoneValue;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvProductContent;

  @NonNull
  public final TextView tvProductValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInfo;

  /**
   * Private; the argument order must match the call in bind, where many neighbouring parameters
   * share the TextView type, so a swap would still compile and bind the wrong views.
   */
  private ItemScAccountDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutInfo, @NonNull RelativeLayout layoutName,
      @NonNull RelativeLayout layoutPhone, @NonNull RelativeLayout layoutProduct,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvName, @NonNull TextView tvNameContent,
      @NonNull TextView tvNameValue, @NonNull TextView tvPhone, @NonNull TextView tvPhoneContent,
      @NonNull TextView tvPhoneValue, @NonNull TextView tvProduct,
      @NonNull TextView tvProductContent, @NonNull TextView tvProductValue,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.layoutInfo = layoutInfo;
    this.layoutName = layoutName;
    this.layoutPhone = layoutPhone;
    this.layoutProduct = layoutProduct;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvNameContent = tvNameContent;
    this.tvNameValue = tvNameValue;
    this.tvPhone = tvPhone;
    this.tvPhoneContent = tvPhoneContent;
    this.tvPhoneValue = tvPhoneValue;
    this.tvProduct = tvProduct;
    this.tvProductContent = tvProductContent;
    this.tvProductValue = tvProductValue;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScAccountDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScAccountDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the root is attached only by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_sc_account_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScAccountDetailInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Sixteen lookups run in field order, and a failure breaks out with id holding that view's id;
    // for example, if the layout lacked tvPhoneValue and tvTitle, the block stops at tvPhoneValue
    // and only it is reported.
    missingId: {
      id = AppResources.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = AppResources.id.layout_name;
      RelativeLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = AppResources.id.layout_phone;
      RelativeLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = AppResources.id.layout_product;
      RelativeLayout layoutProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutProduct == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      // Matching is by the recycler_view id only; the result is cast on assignment, so a view with
      // that id that is not a RecyclerView throws ClassCastException.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tvNameContent;
      TextView tvNameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNameContent == null) {
        break missingId;
      }

      id = AppResources.id.tvNameValue;
      TextView tvNameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNameValue == null) {
        break missingId;
      }

      id = AppResources.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = AppResources.id.tvPhoneContent;
      TextView tvPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneContent == null) {
        break missingId;
      }

      id = AppResources.id.tvPhoneValue;
      TextView tvPhoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneValue == null) {
        break missingId;
      }

      id = AppResources.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = AppResources.id.tvProductContent;
      TextView tvProductContent = ViewBindings.findChildViewById(rootView, id);
      if (tvProductContent == null) {
        break missingId;
      }

      id = AppResources.id.tvProductValue;
      TextView tvProductValue = ViewBindings.findChildViewById(rootView, id);
      if (tvProductValue == null) {
        break missingId;
      }

      id = AppResources.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tvTitleInfo;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes only after all lookups, so a layout with another
      // root type fails with ClassCastException rather than the missing-view message.
      return new ItemScAccountDetailInfoBinding((LinearLayout) rootView, layoutInfo, layoutName,
          layoutPhone, layoutProduct, recyclerView, tvName, tvNameContent, tvNameValue, tvPhone,
          tvPhoneContent, tvPhoneValue, tvProduct, tvProductContent, tvProductValue, tvTitle,
          tvTitleInfo);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name so
    // the message identifies which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
