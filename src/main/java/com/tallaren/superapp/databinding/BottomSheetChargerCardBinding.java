/*
 * Gives typed access to the views of the bottom_sheet_charger_card layout. inflate builds the view
 * tree from that layout and hands its root to bind, which finds each id-tagged view under the root
 * and passes them all to the private constructor. The resulting object holds one public final
 * reference per view, plus the root returned by getRoot. A binding exists only if every lookup
 * succeeds; otherwise bind throws before any object is built, so callers never receive a partly
 * filled binding.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.ui.roundview.RoundLinearLayout;
import com.tallaren.superapp.ui.roundview.RoundRelativeLayout;
import com.tallaren.superapp.ui.roundview.RoundTextView;

public final class BottomSheetChargerCardBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts it to RelativeLayout, so a layout whose root is
   * another view type fails there with a ClassCastException.
   */
  private final RelativeLayout rootView;

  /**
   * Every public field is set once in the constructor and is never null, because bind only
   * constructs the binding after each of its lookups has found a view.
   */
  public final RoundTextView btnCharger;

  public final EditText edtCardNumber;

  public final EditText edtCardSeri;

  public final AppCompatImageView imgCheckboxMobifone;

  public final AppCompatImageView imgCheckboxViettel;

  public final AppCompatImageView imgCheckboxVinaphone;

  public final AppCompatImageView imgLogoCardMobile;

  public final AppCompatImageView imgLogoMobifone;

  public final AppCompatImageView imgLogoViettel;

  public final AppCompatImageView imgLogoVinaphone;

  public final AppCompatImageView imgLogoVisa;

  public final RelativeLayout layoutCard;

  public final RoundLinearLayout roundCardMobile;

  public final RoundRelativeLayout roundViettel;

  public final RoundLinearLayout roundVisa;

  public final TextView tvPaymentCard;

  public final TextView tvwCloseChargerCard;

  public final TextView tvwInfoCardTitle;

  public final RelativeLayout viewCardMobifone;

  public final RelativeLayout viewCardViettel;

  public final RelativeLayout viewCardVinaphone;

  public final LinearLayout viewSelectCard;

  public final LinearLayout viewSelectPayment;

  /**
   * Parameters are positional, and several share a type (eight are AppCompatImageView). Adding a
   * view means keeping the field, parameter, assignment and bind's argument list in the same
   * order. Swapping two same-typed views still compiles but silently points a field at the wrong
   * view.
   */
  private BottomSheetChargerCardBinding(RelativeLayout rootView,
      RoundTextView btnCharger, EditText edtCardNumber,
      EditText edtCardSeri, AppCompatImageView imgCheckboxMobifone,
      AppCompatImageView imgCheckboxViettel, AppCompatImageView imgCheckboxVinaphone,
      AppCompatImageView imgLogoCardMobile, AppCompatImageView imgLogoMobifone,
      AppCompatImageView imgLogoViettel, AppCompatImageView imgLogoVinaphone,
      AppCompatImageView imgLogoVisa, RelativeLayout layoutCard,
      RoundLinearLayout roundCardMobile, RoundRelativeLayout roundViettel,
      RoundLinearLayout roundVisa, TextView tvPaymentCard,
      TextView tvwCloseChargerCard, TextView tvwInfoCardTitle,
      RelativeLayout viewCardMobifone, RelativeLayout viewCardViettel,
      RelativeLayout viewCardVinaphone, LinearLayout viewSelectCard,
      LinearLayout viewSelectPayment) {
    this.rootView = rootView;
    this.btnCharger = btnCharger;
    this.edtCardNumber = edtCardNumber;
    this.edtCardSeri = edtCardSeri;
    this.imgCheckboxMobifone = imgCheckboxMobifone;
    this.imgCheckboxViettel = imgCheckboxViettel;
    this.imgCheckboxVinaphone = imgCheckboxVinaphone;
    this.imgLogoCardMobile = imgLogoCardMobile;
    this.imgLogoMobifone = imgLogoMobifone;
    this.imgLogoViettel = imgLogoViettel;
    this.imgLogoVinaphone = imgLogoVinaphone;
    this.imgLogoVisa = imgLogoVisa;
    this.layoutCard = layoutCard;
    this.roundCardMobile = roundCardMobile;
    this.roundViettel = roundViettel;
    this.roundVisa = roundVisa;
    this.tvPaymentCard = tvPaymentCard;
    this.tvwCloseChargerCard = tvwCloseChargerCard;
    this.tvwInfoCardTitle = tvwInfoCardTitle;
    this.viewCardMobifone = viewCardMobifone;
    this.viewCardViettel = viewCardViettel;
    this.viewCardVinaphone = viewCardVinaphone;
    this.viewSelectCard = viewSelectCard;
    this.viewSelectPayment = viewSelectPayment;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater does not turn the root's
   * layout attributes into LayoutParams; that only happens once the view is added to a container.
   */
  public static BottomSheetChargerCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BottomSheetChargerCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build matching LayoutParams for root. With attach set to true, inflate would
    // return parent instead of the layout root, so the manual addView below does the attaching and
    // bind receives the real root.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_charger_card, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view tree inflated elsewhere, as long as its root is a RelativeLayout
   * containing every id below. Each lookup uses ViewBindings.findChildViewById, which searches the
   * views under rootView.
   */
  public static BottomSheetChargerCardBinding bind(View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: each null lookup breaks to the code after the block with id still holding the
    // id that failed, so one throw site serves all 23 lookups.
    missingId: {
      id = AppResources.id.btn_charger;

      RoundTextView btnCharger = ViewBindings.findChildViewById(rootView, id);
      if (btnCharger == null) {
        break missingId;
      }

      id = AppResources.id.edt_card_number;
      EditText edtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtCardNumber == null) {
        break missingId;
      }

      // Example: if the layout lacks edt_card_seri, the first two lookups succeed, id is set to
      // AppResources.id.edt_card_seri and the null check breaks out. The exception then names that
      // id, and the later views are never looked up.
      id = AppResources.id.edt_card_seri;
      EditText edtCardSeri = ViewBindings.findChildViewById(rootView, id);
      if (edtCardSeri == null) {
        break missingId;
      }

      id = AppResources.id.img_checkbox_mobifone;
      AppCompatImageView imgCheckboxMobifone = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckboxMobifone == null) {
        break missingId;
      }

      id = AppResources.id.img_checkbox_viettel;
      AppCompatImageView imgCheckboxViettel = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckboxViettel == null) {
        break missingId;
      }

      id = AppResources.id.img_checkbox_vinaphone;
      AppCompatImageView imgCheckboxVinaphone = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckboxVinaphone == null) {
        break missingId;
      }

      id = AppResources.id.img_logo_card_mobile;
      AppCompatImageView imgLogoCardMobile = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoCardMobile == null) {
        break missingId;
      }

      id = AppResources.id.img_logo_mobifone;
      AppCompatImageView imgLogoMobifone = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoMobifone == null) {
        break missingId;
      }

      id = AppResources.id.img_logo_viettel;
      AppCompatImageView imgLogoViettel = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoViettel == null) {
        break missingId;
      }

      id = AppResources.id.img_logo_vinaphone;
      AppCompatImageView imgLogoVinaphone = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoVinaphone == null) {
        break missingId;
      }

      id = AppResources.id.img_logo_visa;
      AppCompatImageView imgLogoVisa = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoVisa == null) {
        break missingId;
      }

      id = AppResources.id.layout_card;
      RelativeLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = AppResources.id.round_card_mobile;
      RoundLinearLayout roundCardMobile = ViewBindings.findChildViewById(rootView, id);
      if (roundCardMobile == null) {
        break missingId;
      }

      id = AppResources.id.round_viettel;
      RoundRelativeLayout roundViettel = ViewBindings.findChildViewById(rootView, id);
      if (roundViettel == null) {
        break missingId;
      }

      id = AppResources.id.round_visa;
      RoundLinearLayout roundVisa = ViewBindings.findChildViewById(rootView, id);
      if (roundVisa == null) {
        break missingId;
      }

      id = AppResources.id.tvPaymentCard;
      TextView tvPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCard == null) {
        break missingId;
      }

      id = AppResources.id.tvw_close_charger_card;
      TextView tvwCloseChargerCard = ViewBindings.findChildViewById(rootView, id);
      if (tvwCloseChargerCard == null) {
        break missingId;
      }

      id = AppResources.id.tvw_info_card_title;
      TextView tvwInfoCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvwInfoCardTitle == null) {
        break missingId;
      }

      id = AppResources.id.view_card_mobifone;
      RelativeLayout viewCardMobifone = ViewBindings.findChildViewById(rootView, id);
      if (viewCardMobifone == null) {
        break missingId;
      }

      id = AppResources.id.view_card_viettel;
      RelativeLayout viewCardViettel = ViewBindings.findChildViewById(rootView, id);
      if (viewCardViettel == null) {
        break missingId;
      }

      id = AppResources.id.view_card_vinaphone;
      RelativeLayout viewCardVinaphone = ViewBindings.findChildViewById(rootView, id);
      if (viewCardVinaphone == null) {
        break missingId;
      }

      id = AppResources.id.view_select_card;
      LinearLayout viewSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectCard == null) {
        break missingId;
      }

      id = AppResources.id.view_select_payment;
      LinearLayout viewSelectPayment = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectPayment == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the arguments follow the constructor's parameter
      // order exactly.
      return new BottomSheetChargerCardBinding((RelativeLayout) rootView, btnCharger, edtCardNumber,
          edtCardSeri, imgCheckboxMobifone, imgCheckboxViettel, imgCheckboxVinaphone,
          imgLogoCardMobile, imgLogoMobifone, imgLogoViettel, imgLogoVinaphone, imgLogoVisa,
          layoutCard, roundCardMobile, roundViettel, roundVisa, tvPaymentCard, tvwCloseChargerCard,
          tvwInfoCardTitle, viewCardMobifone, viewCardViettel, viewCardVinaphone, viewSelectCard,
          viewSelectPayment);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a resource name such as one ending in id/edt_card_seri rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalled as a NullPointerException because the view a field would hold is null; the caller
    // gets no binding object in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
