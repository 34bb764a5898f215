/*
 * Binds a dialog layout rooted at a ConstraintLayout to eleven typed child references, among them
 * an EditText, a RecyclerView, a ProgressBar and two RelativeLayouts. inflate builds the layout
 * from AppResources.layout.dialog_recharge_star and passes its root to bind; bind can also be
 * called directly on a root inflated elsewhere. Lookups run in field order, and the first missing
 * id aborts the whole bind with a NullPointerException that names it, so no partly filled instance
 * is created.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogRechargeStarBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot typed as ConstraintLayout so callers need
     * no cast.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView appCompatTextView;

    public final AppCompatImageView btnBack;

    public final RelativeLayout btnRecharge;

    public final EditText edtStarNumber;

    public final ProgressBar emptyProgress;

    public final RelativeLayout layoutLoading;

    public final LinearLayout layoutStarNumberInput;

    public final RecyclerView rcvStarPackages;

    public final TextView tvBtnRecharge;

    public final TextView tvTerm;

    /**
     * Held as a plain View, so a view of any class may carry this id. Callers that need a subtype
     * must cast it themselves.
     */
    public final View view;

    /**
     * Private, so the only way to obtain an instance is through bind, which has already checked
     * every argument except the root for null.
     */
    private DialogRechargeStarBinding(
            ConstraintLayout rootView,
            AppCompatTextView appCompatTextView,
            AppCompatImageView btnBack,
            RelativeLayout btnRecharge,
            EditText edtStarNumber,
            ProgressBar emptyProgress,
            RelativeLayout layoutLoading,
            LinearLayout layoutStarNumberInput,
            RecyclerView rcvStarPackages,
            TextView tvBtnRecharge,
            TextView tvTerm,
            View view) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.btnBack = btnBack;
        this.btnRecharge = btnRecharge;
        this.edtStarNumber = edtStarNumber;
        this.emptyProgress = emptyProgress;
        this.layoutLoading = layoutLoading;
        this.layoutStarNumberInput = layoutStarNumberInput;
        this.rcvStarPackages = rcvStarPackages;
        this.tvBtnRecharge = tvBtnRecharge;
        this.tvTerm = tvTerm;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DialogRechargeStarBinding bind(View rootView) {
        int id;
        // Each lookup writes its id into id first, so a break out of this block leaves the failing
        // id ready for the error message below.
        missingId:
        {
            id = AppResources.id.appCompatTextView;
            // The lookup searches the descendants of rootView, not rootView itself. The cast
            // throws ClassCastException if the view under this id has a different type.
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView == null) {
                break missingId;
            }

            id = AppResources.id.btn_back;
            AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = AppResources.id.btn_recharge;
            RelativeLayout btnRecharge = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnRecharge == null) {
                break missingId;
            }

            id = AppResources.id.edt_star_number;
            EditText edtStarNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (edtStarNumber == null) {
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

            id = AppResources.id.layout_star_number_input;
            LinearLayout layoutStarNumberInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutStarNumberInput == null) {
                break missingId;
            }

            id = AppResources.id.rcv_star_packages;
            // The RecyclerView is only located here; no adapter or layout manager is attached in
            // this class.
            RecyclerView rcvStarPackages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rcvStarPackages == null) {
                break missingId;
            }

            id = AppResources.id.tv_btn_recharge;
            TextView tvBtnRecharge = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvBtnRecharge == null) {
                break missingId;
            }

            id = AppResources.id.tv_term;
            TextView tvTerm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTerm == null) {
                break missingId;
            }

            id = AppResources.id.view;
            // No cast follows, so only a missing view, not a wrong type, can fail this step.
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new DialogRechargeStarBinding(
                    (ConstraintLayout) rootView,
                    appCompatTextView,
                    btnBack,
                    btnRecharge,
                    edtStarNumber,
                    emptyProgress,
                    layoutLoading,
                    layoutStarNumberInput,
                    rcvStarPackages,
                    tvBtnRecharge,
                    tvTerm,
                    view);
        }
        // Example: if the first ten lookups succeed and the eleventh does not, id holds
        // AppResources.id.view, and the message reports that resource name in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogRechargeStarBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout parameters from the XML
        // are not applied against any container.
        return inflate(inflater, null, false);
    }

    public static DialogRechargeStarBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the inflater as false, and the root is added by hand, so
        // with attachToParent true the parent must be non-null. addView runs before bind, so a
        // failing bind still leaves the view attached.
        View root = inflater.inflate(AppResources.layout.dialog_recharge_star, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
