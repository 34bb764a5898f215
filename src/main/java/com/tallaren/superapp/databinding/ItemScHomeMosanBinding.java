/*
 * Binds the item_sc_home_mosan layout to typed public fields so callers can reach its views
 * without doing their own lookups. The layout has a CardView root and twenty-four required child
 * views. Both inflate methods end in bind, and bind can also be given a view that was inflated
 * elsewhere. bind looks up every child by its R.id and throws at the first one it cannot find, so
 * a returned binding never holds a null field. The private constructor only stores the references,
 * and the binding keeps no other state.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemScHomeMosanBinding implements ViewBinding {
  /**
   * This is the root of the bound hierarchy. It is typed as CardView because bind casts the given
   * view to that class, and getRoot is its only accessor.
   */
  private final CardView rootView;

  public final ConstraintLayout accountView;

  public final RelativeLayout accountViewLayout;

  public final ImageView balanceView;

  public final LinearLayout fakeAccount;

  public final TextView history;

  public final ImageView imgHistory;

  public final ImageView imgQr;

  public final ImageView imgTopUp;

  public final ImageView imgTransfer;

  public final LinearLayout layoutData2;

  public final RelativeLayout layoutMosanHistory;

  /**
   * lineVertical is held as a plain View, so bind does no cast for it and accepts any view type
   * with that id.
   */
  public final View lineVertical;

  public final RelativeLayout linkAccount;

  public final TextView mosanCurrency;

  public final LinearLayout mosanFuntions;

  public final LinearLayout mosanHistory;

  /**
   * bind casts this view to the makeramen RoundedImageView, so the layout must declare that class,
   * or a subclass, at mosan_icon.
   */
  public final RoundedImageView mosanIcon;

  public final LinearLayout mosanQr;

  public final LinearLayout mosanTopup;

  public final LinearLayout mosanTransfer;

  public final RelativeLayout name;

  public final TextView registry;

  public final RelativeLayout registryLayout;

  public final TextView tvAccount;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * that every argument is non-null.
   */
  private ItemScHomeMosanBinding(CardView rootView,
      ConstraintLayout accountView, RelativeLayout accountViewLayout,
      ImageView balanceView, LinearLayout fakeAccount, TextView history,
      ImageView imgHistory, ImageView imgQr, ImageView imgTopUp,
      ImageView imgTransfer, LinearLayout layoutData2,
      RelativeLayout layoutMosanHistory, View lineVertical,
      RelativeLayout linkAccount, TextView mosanCurrency,
      LinearLayout mosanFuntions, LinearLayout mosanHistory,
      RoundedImageView mosanIcon, LinearLayout mosanQr,
      LinearLayout mosanTopup, LinearLayout mosanTransfer,
      RelativeLayout name, TextView registry,
      RelativeLayout registryLayout, TextView tvAccount) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.accountViewLayout = accountViewLayout;
    this.balanceView = balanceView;
    this.fakeAccount = fakeAccount;
    this.history = history;
    this.imgHistory = imgHistory;
    this.imgQr = imgQr;
    this.imgTopUp = imgTopUp;
    this.imgTransfer = imgTransfer;
    this.layoutData2 = layoutData2;
    this.layoutMosanHistory = layoutMosanHistory;
    this.lineVertical = lineVertical;
    this.linkAccount = linkAccount;
    this.mosanCurrency = mosanCurrency;
    this.mosanFuntions = mosanFuntions;
    this.mosanHistory = mosanHistory;
    this.mosanIcon = mosanIcon;
    this.mosanQr = mosanQr;
    this.mosanTopup = mosanTopup;
    this.mosanTransfer = mosanTransfer;
    this.name = name;
    this.registry = registry;
    this.registryLayout = registryLayout;
    this.tvAccount = tvAccount;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no LayoutParams from a parent and the
   * null parent never reaches addView.
   */
  public static ItemScHomeMosanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because parent.addView is called on it.
   */
  public static ItemScHomeMosanBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that LayoutInflater returns the inflated CardView rather
    // than parent. parent still supplies the LayoutParams for the root, and any attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_sc_home_mosan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the view is already added to
    // parent.
    return bind(root);
  }

  /**
   * bind accepts any view whose hierarchy holds all twenty-four ids. The root must be a CardView,
   * or the final cast throws ClassCastException.
   */
  public static ItemScHomeMosanBinding bind(View rootView) {
    int id;
    // The labeled block sends every failed lookup to the one error path below. id is assigned
    // before each lookup so that after a break it still names the missing view. Lookups run in a
    // fixed order, so only the first absent id is reported: if both history and tvAccount are
    // missing, the message names history.
    missingId: {
      id = R.id.account_view;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself. Each cast
      // throws ClassCastException if the view with that id has another type.
      ConstraintLayout accountView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.account_view_layout;
      RelativeLayout accountViewLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountViewLayout == null) {
        break missingId;
      }

      id = R.id.balanceView;
      ImageView balanceView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.fake_account;
      LinearLayout fakeAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fakeAccount == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.img_qr;
      ImageView imgQr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.img_top_up;
      ImageView imgTopUp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTopUp == null) {
        break missingId;
      }

      id = R.id.img_transfer;
      ImageView imgTransfer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTransfer == null) {
        break missingId;
      }

      id = R.id.layout_data2;
      LinearLayout layoutData2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutData2 == null) {
        break missingId;
      }

      id = R.id.layout_mosan_history;
      RelativeLayout layoutMosanHistory = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMosanHistory == null) {
        break missingId;
      }

      id = R.id.lineVertical;
      View lineVertical = ViewBindings.findChildViewById(rootView, id);
      if (lineVertical == null) {
        break missingId;
      }

      id = R.id.link_account;
      RelativeLayout linkAccount = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (linkAccount == null) {
        break missingId;
      }

      id = R.id.mosan_currency;
      TextView mosanCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mosanCurrency == null) {
        break missingId;
      }

      id = R.id.mosan_funtions;
      LinearLayout mosanFuntions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mosanFuntions == null) {
        break missingId;
      }

      id = R.id.mosan_history;
      LinearLayout mosanHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mosanHistory == null) {
        break missingId;
      }

      id = R.id.mosan_icon;
      RoundedImageView mosanIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (mosanIcon == null) {
        break missingId;
      }

      id = R.id.mosan_qr;
      LinearLayout mosanQr = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mosanQr == null) {
        break missingId;
      }

      id = R.id.mosan_topup;
      LinearLayout mosanTopup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mosanTopup == null) {
        break missingId;
      }

      id = R.id.mosan_transfer;
      LinearLayout mosanTransfer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mosanTransfer == null) {
        break missingId;
      }

      id = R.id.name;
      RelativeLayout name = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.registry;
      TextView registry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registry == null) {
        break missingId;
      }

      id = R.id.registry_layout;
      RelativeLayout registryLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (registryLayout == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // This line is reached only when all lookups succeeded, so every constructor argument is
      // non-null.
      return new ItemScHomeMosanBinding((CardView) rootView, accountView, accountViewLayout,
          balanceView, fakeAccount, history, imgHistory, imgQr, imgTopUp, imgTransfer, layoutData2,
          layoutMosanHistory, lineVertical, linkAccount, mosanCurrency, mosanFuntions, mosanHistory,
          mosanIcon, mosanQr, mosanTopup, mosanTransfer, name, registry, registryLayout, tvAccount);
    }
    // getResourceName turns the numeric id into its full resource name, one ending in
    // id/account_view for example, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it propagates out of bind and both inflate methods without
    // being declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
