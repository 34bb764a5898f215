/*
 * Gives typed access to the voucher detail screen's views, so callers use fields instead of
 * repeated findViewById calls. Both inflate overloads build the view tree and then hand the root
 * to bind. bind resolves every required child by id and stops at the first one that is absent.
 * Only when all nineteen lookups succeed does it run the private constructor, so any binding it
 * returns has every child field and the LinearLayout root set.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot(). Because the
 * constructor is private, instances can only come from bind, which both inflate overloads call.
 */
public final class ActivityVoucherDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatButton btnGetNow;

  @NonNull
  public final AppCompatButton btnMore;

  @NonNull
  public final ConstraintLayout constraintBtn;

  @NonNull
  public final AppCompatImageView imgQrCode;

  @NonNull
  public final LinearLayout linerQrCode;

  /**
   * Only the view is held here; the RecyclerView shows no rows until some caller gives it an
   * adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView rcvStore;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleDetail;

  @NonNull
  public final AppCompatTextView titleLocation;

  @NonNull
  public final LinearLayout toolBarHomeExtra;

  @NonNull
  public final AppCompatTextView tvDetail;

  @NonNull
  public final AppCompatTextView tvExpireDate;

  @NonNull
  public final AppCompatTextView tvMerchantName;

  @NonNull
  public final AppCompatTextView tvPoints;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvToolbarName;

  @NonNull
  public final AppCompatImageView voucherImage;

  @NonNull
  public final AppCompatTextView voucherName;

  /**
   * Only stores the references and checks nothing itself. It relies on bind, its sole caller, to
   * pass views that were each checked for null.
   */
  private ActivityVoucherDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatButton btnGetNow,
      @NonNull AppCompatButton btnMore, @NonNull ConstraintLayout constraintBtn,
      @NonNull AppCompatImageView imgQrCode, @NonNull LinearLayout linerQrCode,
      @NonNull RecyclerView rcvStore, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView titleDetail, @NonNull AppCompatTextView titleLocation,
      @NonNull LinearLayout toolBarHomeExtra, @NonNull AppCompatTextView tvDetail,
      @NonNull AppCompatTextView tvExpireDate, @NonNull AppCompatTextView tvMerchantName,
      @NonNull AppCompatTextView tvPoints, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvToolbarName, @NonNull AppCompatImageView voucherImage,
      @NonNull AppCompatTextView voucherName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGetNow = btnGetNow;
    this.btnMore = btnMore;
    this.constraintBtn = constraintBtn;
    this.imgQrCode = imgQrCode;
    this.linerQrCode = linerQrCode;
    this.rcvStore = rcvStore;
    this.scrollView = scrollView;
    this.titleDetail = titleDetail;
    this.titleLocation = titleLocation;
    this.toolBarHomeExtra = toolBarHomeExtra;
    this.tvDetail = tvDetail;
    this.tvExpireDate = tvExpireDate;
    this.tvMerchantName = tvMerchantName;
    this.tvPoints = tvPoints;
    this.tvPrice = tvPrice;
    this.tvToolbarName = tvToolbarName;
    this.voucherImage = voucherImage;
    this.voucherName = voucherName;
  }

  /**
   * Returns the same object that bind received and cast, not a copy or a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached anywhere.
   * The caller must set getRoot() as content or add it to a hierarchy.
   */
  @NonNull
  public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityVoucherDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root rather than the
    // parent, which is what bind needs. Passing parent still lets the inflater size the root with
    // the parent's layout params.
    View root = inflater.inflate(R.layout.activity_voucher_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree contains the nineteen ids is accepted. However, the root itself is cast
   * to LinearLayout after the lookups, so a root of another type throws ClassCastException even
   * when every id is found.
   */
  @NonNull
  public static ActivityVoucherDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried,
    // and the code after the block names exactly that id. The success path returns from inside the
    // block and never reaches the throw.
    missingId: {
      // Setting id before each lookup is what keeps the report accurate. The order of these pairs
      // decides which id is named when several are absent. For example, if both btn_back and
      // tv_price are missing, only btn_back is reported.
      id = R.id.btn_back;
      // findChildViewById searches the root's children and their descendants. It returns null
      // instead of throwing when no view has the id, which is what the break relies on.
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_get_now;
      AppCompatButton btnGetNow = ViewBindings.findChildViewById(rootView, id);
      if (btnGetNow == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.constraint_btn;
      ConstraintLayout constraintBtn = ViewBindings.findChildViewById(rootView, id);
      if (constraintBtn == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      AppCompatImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.liner_qr_code;
      LinearLayout linerQrCode = ViewBindings.findChildViewById(rootView, id);
      if (linerQrCode == null) {
        break missingId;
      }

      id = R.id.rcv_store;
      RecyclerView rcvStore = ViewBindings.findChildViewById(rootView, id);
      if (rcvStore == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_detail;
      AppCompatTextView titleDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleDetail == null) {
        break missingId;
      }

      id = R.id.title_location;
      AppCompatTextView titleLocation = ViewBindings.findChildViewById(rootView, id);
      if (titleLocation == null) {
        break missingId;
      }

      id = R.id.tool_bar_home_extra;
      LinearLayout toolBarHomeExtra = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHomeExtra == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      AppCompatTextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_merchant_name;
      AppCompatTextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tv_points;
      AppCompatTextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_name;
      AppCompatTextView tvToolbarName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarName == null) {
        break missingId;
      }

      id = R.id.voucher_image;
      AppCompatImageView voucherImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherImage == null) {
        break missingId;
      }

      id = R.id.voucher_name;
      AppCompatTextView voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      // Reached only after all nineteen null checks pass, so every argument is non-null as the
      // constructor's annotations require.
      return new ActivityVoucherDetailBinding((LinearLayout) rootView, btnBack, btnGetNow, btnMore,
          constraintBtn, imgQrCode, linerQrCode, rcvStore, scrollView, titleDetail, titleLocation,
          toolBarHomeExtra, tvDetail, tvExpireDate, tvMerchantName, tvPoints, tvPrice,
          tvToolbarName, voucherImage, voucherName);
    }
    // getResourceName yields the full "package:type/entry" form, e.g.
    // "com.tallaren.superapp:id/btn_back" when btn_back is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops any of these ids fails here, at bind time, rather than later when the
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
