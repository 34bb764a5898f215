package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.vipulasri.ticketview.TicketView;

/**
 * Trợ giúp truy cập và gán các khung nhìn có trong bố cục {@code item_voucher_v2.xml}.
 */
public final class ItemVoucherV2Binding implements ViewBinding {
  /**
   * The root is a RoundLinearLayout, not a ConstraintLayout as in the other item bindings. Code
   * that assumes a ConstraintLayout root does not apply here.
   */
  private final RoundLinearLayout rootView;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code btn_get_now}.
   */
  public final AppCompatTextView btnGetNow;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code img}.
   */
  public final RoundedImageView img;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code liner_item}.
   */
  public final LinearLayout linerItem;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code roundLinearLayout}.
   */
  public final RoundLinearLayout roundLinearLayout;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code roundLinearLayout2}.
   */
  public final RoundLinearLayout roundLinearLayout2;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code ticketView}.
   */
  public final TicketView ticketView;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tv_date}.
   */
  public final AppCompatTextView tvDate;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tv_name}.
   */
  public final AppCompatTextView tvName;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tv_point}.
   */
  public final AppCompatTextView tvPoint;

  /**
   * Mã định danh cục bộ của chế độ xem: {@code tv_price}.
   */
  public final AppCompatTextView tvPrice;

  /**
   * Private; bind() passes all ten child views non-null along with the cast root.
   */
  private ItemVoucherV2Binding(RoundLinearLayout rootView,
      AppCompatTextView btnGetNow, RoundedImageView img,
      LinearLayout linerItem, RoundLinearLayout roundLinearLayout,
      RoundLinearLayout roundLinearLayout2, TicketView ticketView,
      AppCompatTextView tvDate, AppCompatTextView tvName,
      AppCompatTextView tvPoint, AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.btnGetNow = btnGetNow;
    this.img = img;
    this.linerItem = linerItem;
    this.roundLinearLayout = roundLinearLayout;
    this.roundLinearLayout2 = roundLinearLayout2;
    this.ticketView = ticketView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPoint = tvPoint;
    this.tvPrice = tvPrice;
  }

  /**
   * Returns the RoundLinearLayout type so that callers get the root's own methods without a cast.
   */
  @Override
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  public static ItemVoucherV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the item root is returned; the parent only supplies LayoutParams unless
   * attachToParent is true, in which case it must be non-null.
   */
  public static ItemVoucherV2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.item_voucher_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All ten views are required. The search stops at the first one missing in this order, and the
   * root must be a RoundLinearLayout for the final cast.
   */
  public static ItemVoucherV2Binding bind(View rootView) {
    int id;
    missingId: {
      id = AppResources.id.btn_get_now;
      AppCompatTextView btnGetNow = ViewBindings.findChildViewById(rootView, id);
      if (btnGetNow == null) {
        break missingId;
      }

      id = AppResources.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = AppResources.id.liner_item;
      LinearLayout linerItem = ViewBindings.findChildViewById(rootView, id);
      if (linerItem == null) {
        break missingId;
      }

      // roundLinearLayout is a child found by ID and is not the root, even though both are
      // RoundLinearLayout. The same holds for roundLinearLayout2.
      id = AppResources.id.roundLinearLayout;
      RoundLinearLayout roundLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLinearLayout == null) {
        break missingId;
      }

      id = AppResources.id.roundLinearLayout2;
      RoundLinearLayout roundLinearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (roundLinearLayout2 == null) {
        break missingId;
      }

      // TicketView comes from an external library; the layout must still contain it, or bind()
      // fails here.
      id = AppResources.id.ticketView;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = AppResources.id.tv_point;
      AppCompatTextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = AppResources.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Casts to RoundLinearLayout and throws ClassCastException if the root is any other type;
      // this happens only after every child is found.
      return new ItemVoucherV2Binding((RoundLinearLayout) rootView, btnGetNow, img, linerItem,
          roundLinearLayout, roundLinearLayout2, ticketView, tvDate, tvName, tvPoint, tvPrice);
    }
    // The message gives the resource name of the missing ID, for example "...:id/tv_price", rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
