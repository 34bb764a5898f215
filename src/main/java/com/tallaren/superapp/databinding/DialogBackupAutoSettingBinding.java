/*
 * Binds the dialog_backup_auto_setting layout: a LinearLayout root holding a RadioGroup and four
 * RadioButtons. inflate loads the layout and hands its root to bind. bind finds each button and
 * the group by id in the order radio1, radio2, radio3, radio_default, radio_group_backup, and
 * throws a NullPointerException naming the first id it cannot find. The binding only holds
 * references; it sets no checked state or listeners.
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

public final class DialogBackupAutoSettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RadioButton radio1;

    public final RadioButton radio2;

    public final RadioButton radio3;

    public final RadioButton radioDefault;

    /**
     * Looked up separately from the four buttons; bind does not check that the buttons sit inside
     * this group.
     */
    public final RadioGroup radioGroupBackup;

    private DialogBackupAutoSettingBinding(LinearLayout rootView,
            RadioButton radio1, RadioButton radio2, RadioButton radio3,
            RadioButton radioDefault, RadioGroup radioGroupBackup) {
        this.rootView = rootView;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radioDefault = radioDefault;
        this.radioGroupBackup = radioGroupBackup;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogBackupAutoSettingBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup so that, when a break leaves the block, it names
        // the view just found missing. For example, with radio1 and radio2 present and radio3
        // absent, the exception names radio3.
        missingId: {
            id = AppResources.id.radio1;
            RadioButton radio1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radio1 == null) {
                break missingId;
            }

            id = AppResources.id.radio2;
            RadioButton radio2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radio2 == null) {
                break missingId;
            }

            id = AppResources.id.radio3;
            RadioButton radio3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radio3 == null) {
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

            // The root is cast last, so a root that is not a LinearLayout throws
            // ClassCastException only after all five children were found.
            return new DialogBackupAutoSettingBinding((LinearLayout) rootView, radio1, radio2, radio3, radioDefault, radioGroupBackup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogBackupAutoSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogBackupAutoSettingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself for bind. Attaching is
        // done separately by addView, which needs a non-null parent.
        View root = inflater.inflate(AppResources.layout.dialog_backup_auto_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
