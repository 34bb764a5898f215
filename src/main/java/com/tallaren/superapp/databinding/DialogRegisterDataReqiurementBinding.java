/*
 * Binds a small dialog layout rooted at a LinearLayout to seven typed references: four
 * AppCompatTextViews, a ProgressBar, an inner LinearLayout and a RelativeLayout. inflate builds
 * AppResources.layout.dialog_register_data_reqiurement and passes the root to bind; bind can also
 * be called directly. It looks the ids up in field order and throws on the first one absent, so an
 * instance is only built when all seven are present.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogRegisterDataReqiurementBinding implements ViewBinding {

    /**
     * Root of the layout, returned typed as LinearLayout by getRoot; it is a different view from
     * llButtons.
     */
    private final LinearLayout rootView;

    public final AppCompatTextView btnCancelDialog;

    public final AppCompatTextView btnOkDialog;

    public final ProgressBar emptyProgress;

    /**
     * An inner LinearLayout found by its own id; it is never the root, because the lookup skips
     * the root's id.
     */
    public final LinearLayout llButtons;

    public final RelativeLayout loading;

    public final AppCompatTextView txtDialog;

    public final AppCompatTextView txtTitleDialog;

    /**
     * Private, so instances come only from bind after all seven lookups have succeeded.
     */
    private DialogRegisterDataReqiurementBinding(
            LinearLayout rootView,
            AppCompatTextView btnCancelDialog,
            AppCompatTextView btnOkDialog,
            ProgressBar emptyProgress,
            LinearLayout llButtons,
            RelativeLayout loading,
            AppCompatTextView txtDialog,
            AppCompatTextView txtTitleDialog) {
        this.rootView = rootView;
        this.btnCancelDialog = btnCancelDialog;
        this.btnOkDialog = btnOkDialog;
        this.emptyProgress = emptyProgress;
        this.llButtons = llButtons;
        this.loading = loading;
        this.txtDialog = txtDialog;
        this.txtTitleDialog = txtTitleDialog;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogRegisterDataReqiurementBinding bind(View rootView) {
        int id;
        // Each lookup stores its id in id first, so a break out of this block leaves the missing
        // id ready for the error below.
        missingId:
        {
            id = AppResources.id.btn_cancel_dialog;
            // findChildViewById searches below rootView. A view of another type under this id
            // fails here with ClassCastException rather than the missing-view error.
            AppCompatTextView btnCancelDialog = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnCancelDialog == null) {
                break missingId;
            }

            id = AppResources.id.btn_ok_dialog;
            AppCompatTextView btnOkDialog = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnOkDialog == null) {
                break missingId;
            }

            id = AppResources.id.empty_progress;
            ProgressBar emptyProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (emptyProgress == null) {
                break missingId;
            }

            id = AppResources.id.ll_buttons;
            LinearLayout llButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llButtons == null) {
                break missingId;
            }

            id = AppResources.id.loading;
            RelativeLayout loading = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = AppResources.id.txt_dialog;
            AppCompatTextView txtDialog = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDialog == null) {
                break missingId;
            }

            id = AppResources.id.txt_title_dialog;
            AppCompatTextView txtTitleDialog = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtTitleDialog == null) {
                break missingId;
            }

            // Reached only when every lookup succeeds. The root cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new DialogRegisterDataReqiurementBinding(
                    (LinearLayout) rootView,
                    btnCancelDialog,
                    btnOkDialog,
                    emptyProgress,
                    llButtons,
                    loading,
                    txtDialog,
                    txtTitleDialog);
        }
        // Example: if the first four lookups succeed and the one for loading fails, id holds
        // AppResources.id.loading, and the message ends with that resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogRegisterDataReqiurementBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root's XML layout parameters are
        // not applied.
        return inflate(inflater, null, false);
    }

    public static DialogRegisterDataReqiurementBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; the root is added by hand, so with
        // attachToParent true the parent must not be null. addView runs before bind, so a failing
        // bind leaves the view attached.
        View root = inflater.inflate(AppResources.layout.dialog_register_data_reqiurement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
