/*
 * Binds the dialog_donate layout, which has a RelativeLayout root, to six children: two
 * RelativeLayout sections, a RecyclerView and three TextViews. Inflating goes through either
 * inflate method, and both then call bind. bind resolves each child by id and throws naming the
 * first one that is absent. A returned binding therefore has every field set, and its RecyclerView
 * still has to be given an adapter by the caller.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogDonateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout giftList;

  /**
   * Only the reference is held here; the caller supplies the adapter and layout manager before
   * anything is listed.
   */
  @NonNull
  public final RecyclerView gifts;

  @NonNull
  public final TextView tvCurrentCoin;

  @NonNull
  public final TextView tvDonate;

  @NonNull
  public final TextView tvGetCoin;

  @NonNull
  public final RelativeLayout walletInfo;

  private DialogDonateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout giftList, @NonNull RecyclerView gifts,
      @NonNull TextView tvCurrentCoin, @NonNull TextView tvDonate, @NonNull TextView tvGetCoin,
      @NonNull RelativeLayout walletInfo) {
    this.rootView = rootView;
    this.giftList = giftList;
    this.gifts = gifts;
    this.tvCurrentCoin = tvCurrentCoin;
    this.tvDonate = tvDonate;
    this.tvGetCoin = tvGetCoin;
    this.walletInfo = walletInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDonateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it always returns the layout root for bind. Attaching is
    // done next and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dialog_donate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDonateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it names the failed one. For example, if
    // tv_donate is missing, gift_list, gifts and tv_current_coin resolve first, and the exception
    // reports tv_donate.
    missingId: {
      id = AppResources.id.gift_list;
      RelativeLayout giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      id = AppResources.id.gifts;
      RecyclerView gifts = ViewBindings.findChildViewById(rootView, id);
      if (gifts == null) {
        break missingId;
      }

      id = AppResources.id.tv_current_coin;
      TextView tvCurrentCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCoin == null) {
        break missingId;
      }

      id = AppResources.id.tv_donate;
      TextView tvDonate = ViewBindings.findChildViewById(rootView, id);
      if (tvDonate == null) {
        break missingId;
      }

      id = AppResources.id.tv_get_coin;
      TextView tvGetCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCoin == null) {
        break missingId;
      }

      id = AppResources.id.wallet_info;
      RelativeLayout walletInfo = ViewBindings.findChildViewById(rootView, id);
      if (walletInfo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new DialogDonateBinding((RelativeLayout) rootView, giftList, gifts, tvCurrentCoin,
          tvDonate, tvGetCoin, walletInfo);
    }
    // Runs only after a break; the resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
