/*
 * Binds a dialog layout rooted at a ConstraintLayout to fourteen typed child references: a Button,
 * two LinearLayout entries, two ProgressBars, two RelativeLayouts, a NestedScrollView, a
 * RecyclerView, four TextViews and a plain View. inflate builds the layout from
 * AppResources.layout.dialog_recharge_star_new and hands the root to bind, which can also be used
 * on its own. bind checks the ids one by one in field order and throws on the first one it cannot
 * find, so callers get either a complete binding or an exception naming the missing id.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogRechargeStarNewBinding implements ViewBinding {

    /**
     * Root of the layout, returned typed as ConstraintLayout by getRoot.
     */
    private final ConstraintLayout rootView;

    public final Button btnBuyNow;

    /**
     * Both wallet entries are typed as LinearLayout rather than Button, so click listeners and
     * enabled state apply to the whole container.
     */
    public final LinearLayout btnMosanWallet;

    public final LinearLayout btnOtherWallet;

    /**
     * emptyProgress and progressLoadingStarPackage are two separate ProgressBars with distinct
     * ids; showing or hiding one does not affect the other.
     */
    public final ProgressBar emptyProgress;

    public final RelativeLayout layoutLoading;

    public final NestedScrollView layoutStarPackage;

    public final TextView priceMosan;

    public final TextView priceWallet;

    public final ProgressBar progressLoadingStarPackage;

    /**
     * Despite its prefix, this is bound as a RelativeLayout; casting it to RecyclerView would
     * throw ClassCastException.
     */
    public final RelativeLayout rcvListSenders;

    public final RecyclerView rcvStarRechargePackages;

    public final TextView tvSendStarsDes;

    public final TextView txtTotalStarUser;

    /**
     * Kept as a plain View, so any view class under this id is accepted.
     */
    public final View view;

    /**
     * Private, so instances only come from bind, after it has checked every looked-up view for
     * null.
     */
    private DialogRechargeStarNewBinding(
            ConstraintLayout rootView,
            Button btnBuyNow,
            LinearLayout btnMosanWallet,
            LinearLayout btnOtherWallet,
            ProgressBar emptyProgress,
            RelativeLayout layoutLoading,
            NestedScrollView layoutStarPackage,
            TextView priceMosan,
            TextView priceWallet,
            ProgressBar progressLoadingStarPackage,
            RelativeLayout rcvListSenders,
            RecyclerView rcvStarRechargePackages,
            TextView tvSendStarsDes,
            TextView txtTotalStarUser,
            View view) {
        this.rootView = rootView;
        this.btnBuyNow = btnBuyNow;
        this.btnMosanWallet = btnMosanWallet;
        this.btnOtherWallet = btnOtherWallet;
        this.emptyProgress = emptyProgress;
        this.layoutLoading = layoutLoading;
        this.layoutStarPackage = layoutStarPackage;
        this.priceMosan = priceMosan;
        this.priceWallet = priceWallet;
        this.progressLoadingStarPackage = progressLoadingStarPackage;
        this.rcvListSenders = rcvListSenders;
        this.rcvStarRechargePackages = rcvStarRechargePackages;
        this.tvSendStarsDes = tvSendStarsDes;
        this.txtTotalStarUser = txtTotalStarUser;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogRechargeStarNewBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the throw below, skipping the
        // constructor entirely. id is updated before each lookup so it names the view that was
        // missing.
        missingId:
        {
            id = AppResources.id.btn_buy_now;
            // The search covers only views below rootView. A view of a different type under this
            // id fails with ClassCastException instead of the missing-view error.
            Button btnBuyNow = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnBuyNow == null) {
                break missingId;
            }

            id = AppResources.id.btn_mosan_wallet;
            LinearLayout btnMosanWallet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnMosanWallet == null) {
                break missingId;
            }

            id = AppResources.id.btn_other_wallet;
            LinearLayout btnOtherWallet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnOtherWallet == null) {
                break missingId;
            }

            id = AppResources.id.empty_progress;
            ProgressBar emptyProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (emptyProgress == null) {
                break missingId;
            }

            id = AppResources.id.layout_loading;
            RelativeLayout layoutLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = AppResources.id.layout_star_package;
            // The scroll container is looked up by its own id. Because the search skips the root,
            // this id must belong to a descendant, not the root.
            NestedScrollView layoutStarPackage = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (layoutStarPackage == null) {
                break missingId;
            }

            id = AppResources.id.price_mosan;
            TextView priceMosan = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceMosan == null) {
                break missingId;
            }

            id = AppResources.id.price_wallet;
            TextView priceWallet = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceWallet == null) {
                break missingId;
            }

            id = AppResources.id.progress_loading_star_package;
            ProgressBar progressLoadingStarPackage = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressLoadingStarPackage == null) {
                break missingId;
            }

            id = AppResources.id.rcv_list_senders;
            RelativeLayout rcvListSenders = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rcvListSenders == null) {
                break missingId;
            }

            id = AppResources.id.rcv_star_recharge_packages;
            RecyclerView rcvStarRechargePackages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvStarRechargePackages == null) {
                break missingId;
            }

            id = AppResources.id.tv_send_stars_des;
            TextView tvSendStarsDes = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSendStarsDes == null) {
                break missingId;
            }

            id = AppResources.id.txt_total_star_user;
            TextView txtTotalStarUser = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTotalStarUser == null) {
                break missingId;
            }

            id = AppResources.id.view;
            // With no cast here, only absence can fail this last step.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeed. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogRechargeStarNewBinding(
                    (ConstraintLayout) rootView,
                    btnBuyNow,
                    btnMosanWallet,
                    btnOtherWallet,
                    emptyProgress,
                    layoutLoading,
                    layoutStarPackage,
                    priceMosan,
                    priceWallet,
                    progressLoadingStarPackage,
                    rcvListSenders,
                    rcvStarRechargePackages,
                    tvSendStarsDes,
                    txtTotalStarUser,
                    view);
        }
        // Example: if btn_buy_now is found but btn_mosan_wallet is not, id still holds
        // AppResources.id.btn_mosan_wallet, and the thrown message ends with that id's
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogRechargeStarNewBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's XML layout parameters are not applied and the view is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static DialogRechargeStarNewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching happens by hand, so with
        // attachToParent true a null parent throws at addView. A failing bind happens after the
        // view has already been added.
        View root = inflater.inflate(AppResources.layout.dialog_recharge_star_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
