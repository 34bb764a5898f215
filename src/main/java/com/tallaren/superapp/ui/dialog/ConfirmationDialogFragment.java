/*
 * Shows an allow/deny prompt that lists the requested resource names one per line and reports the
 * choice to the hosting activity. newInstance stores the array in the fragment arguments, and
 * onCreateDialog reads it back from there, so the list survives the fragment being recreated. Both
 * buttons call onConfirmation on the activity with the same array: true for allow, false for deny.
 * If the host is not a WebGamePermissionActivity, a click only closes the dialog.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.WebGamePermissionActivity;

public class ConfirmationDialogFragment extends DialogFragment {

    private static final String ARG_RESOURCES = "resources";

    interface Listener{
        /**
         * allow is true for the positive button and false for the negative one; resources is the
         * array given to newInstance.
         */
        void onConfirmation(boolean allow, String[] resources);
    }


    public static ConfirmationDialogFragment newInstance(String[] resources) {
        ConfirmationDialogFragment dialogFragment = new ConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putStringArray(ARG_RESOURCES, resources);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The arguments come from newInstance, and the array is final so both anonymous click
        // listeners can capture it.
        final String[] resources = getArguments().getStringArray(ARG_RESOURCES);
        // TextUtils.join puts each resource on its own line, so {"camera", "mic"} becomes
        // "camera\nmic" before it is inserted into the confirmation string.
        return new AlertDialog.Builder(getActivity())
                .setMessage(getString(R.string.confirmation,
                        TextUtils.join("\n", resources)))
                .setNegativeButton(R.string.deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getActivity returns null once the fragment is detached, so this check
                        // keeps the cast from running on a missing host.
                        if (getActivity() != null &&
                                getActivity() instanceof WebGamePermissionActivity) {
                            ((WebGamePermissionActivity) getActivity())
                                    .onConfirmation(false, resources);
                        }
                    }
                })
                .setPositiveButton(R.string.allow, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (getActivity() != null &&
                                getActivity() instanceof WebGamePermissionActivity) {
                            ((WebGamePermissionActivity) getActivity())
                                    .onConfirmation(true, resources);
                        }
                    }
                })
                .create();
    }


}
