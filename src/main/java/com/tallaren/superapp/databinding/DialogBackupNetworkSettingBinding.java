/*
 * Binds the dialog_backup_network_setting layout, a LinearLayout root with a RadioGroup and two
 * RadioButtons, radio1 and radio_default. It uses the same id names as
 * DialogBackupAutoSettingBinding but looks up only these three. inflate loads the layout and calls
 * bind. bind finds the views in a fixed order and throws a NullPointerException naming the first
 * one missing.
 */
package com.tallaren.superapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallaren.superapp.AppResources;

public final class DialogBackupNetworkSettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RadioButton radio1;

    public final RadioButton radioDefault;

    public final RadioGroup radioGroupBackup;

    private DialogBackupNetworkSettingBinding(LinearLayout rootView,
            RadioButton radio1, RadioButton radioDefault,
            RadioGroup radioGroupBackup) {
        this.rootView = rootView;
        this.radio1 = radio1;
        this.radioDefault = radioDefault;
        this.radioGroupBackup = radioGroupBackup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBackupNetworkSettingBinding bind(View rootView) {
        int id;
        // A break leaves the block with id still set to the failed lookup. If radio_default is
        // missing, radio_group_backup is never searched and the message names radio_default.
        missingId: {
            id = AppResources.id.radio1;
            RadioButton radio1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radio1 == null) {
                break missingId;
            }

            id = AppResources.id.radio_default;
            RadioButton radioDefault = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioDefault == null) {
                break missingId;
            }

            id = AppResources.id.radio_group_backup;
            RadioGroup radioGroupBackup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (radioGroupBackup == null) {
                break missingId;
            }

            return new DialogBackupNetworkSettingBinding((LinearLayout) rootView, radio1, radioDefault, radioGroupBackup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogBackupNetworkSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBackupNetworkSettingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while still returning the root view that bind needs. Attaching happens only through
        // addView, and only when attachToParent is true.
        View root = inflater.inflate(AppResources.layout.dialog_backup_network_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
