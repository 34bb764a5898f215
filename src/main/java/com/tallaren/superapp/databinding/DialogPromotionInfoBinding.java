/*
 * Binds the dialog_promotion_info layout to two buttons and two text views, buy and cancel plus
 * pack name and pack info, under a ConstraintLayout root. inflate creates the view tree and
 * delegates to bind. bind resolves the four ids in a fixed order and builds the binding only when
 * all four are found. A missing view stops the lookups and raises a NullPointerException naming
 * that view.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogPromotionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyPack;

  @NonNull
  public final Button btnCancelInfoPack;

  @NonNull
  public final TextView txtInfoPackRecharge;

  @NonNull
  public final TextView txtNamePackRecharge;

  private DialogPromotionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuyPack, @NonNull Button btnCancelInfoPack,
      @NonNull TextView txtInfoPackRecharge, @NonNull TextView txtNamePackRecharge) {
    this.rootView = rootView;
    this.btnBuyPack = btnBuyPack;
    this.btnCancelInfoPack = btnCancelInfoPack;
    this.txtInfoPackRecharge = txtInfoPackRecharge;
    this.txtNamePackRecharge = txtNamePackRecharge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromotionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached and has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromotionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to resolve layout parameters and never attaches. The
    // addView that follows does the attaching, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.dialog_promotion_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromotionInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below while id
    // still holds the failing view's id. For example, if btn_buy_pack resolves but
    // btn_cancel_info_pack does not, the exception names btn_cancel_info_pack and the text views
    // are never looked up.
    missingId: {
      id = AppResources.id.btn_buy_pack;
      Button btnBuyPack = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyPack == null) {
        break missingId;
      }

      id = AppResources.id.btn_cancel_info_pack;
      Button btnCancelInfoPack = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelInfoPack == null) {
        break missingId;
      }

      id = AppResources.id.txt_info_pack_recharge;
      TextView txtInfoPackRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoPackRecharge == null) {
        break missingId;
      }

      id = AppResources.id.txt_name_pack_recharge;
      TextView txtNamePackRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txtNamePackRecharge == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogPromotionInfoBinding((ConstraintLayout) rootView, btnBuyPack,
          btnCancelInfoPack, txtInfoPackRecharge, txtNamePackRecharge);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
