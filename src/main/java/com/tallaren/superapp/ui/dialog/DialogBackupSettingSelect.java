/*
 * Lets the user pick one backup option from a radio group and reports that pick once. newInstance
 * sets the listener, type and preselected position straight on fields instead of arguments, so
 * they live only in this instance. onCreateDialog chooses the layout by type, turns the stored
 * position into a radio id with getId, and on the first check change turns the id back with
 * getPosition. It then notifies the listener, clears it and dismisses. setCancelable(false) blocks
 * cancelling with the back key.
 */
package com.tallaren.superapp.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.tallaren.superapp.R;
import com.tallaren.superapp.util.Log;

public class DialogBackupSettingSelect extends DialogFragment {

    public static final int TYPE_AUTO_BACKUP = 1;
    public static final int TYPE_NETWORK_BACKUP = 2;

    public static final String TAG = "DialogBackupSettingSelect";

    /**
     * selectedId is a position from 0 to 3 that getId maps to a radio button; values outside that
     * range check radio_default.
     */
    public static DialogBackupSettingSelect newInstance(BackupSettingListener listener, int type, int selectedId) {
        DialogBackupSettingSelect f = new DialogBackupSettingSelect();
        f.mListener = listener;
        f.type = type;
        f.selectedId = selectedId;
        return f;
    }

    public interface BackupSettingListener {
        void onBackupSelected(int type, int position);
    }

    int type;
    BackupSettingListener mListener = null;
    private int selectedId = R.id.radio_default;

    @Override
    public void dismissAllowingStateLoss() {
        // Any exception from the superclass dismissal is logged and swallowed, so the check-change
        // callback cannot crash on it.
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            Log.e(TAG, "dismissAllowingStateLoss ", e);
        }
    }

    /**
     * Maps a position to a radio id: 1 to radio1, 2 to radio2, 3 to radio3, and anything else,
     * including 0, to radio_default.
     */
    private int getId(int type) {
        if (type == 1) {
            return R.id.radio1;
        } else if (type == 2) {
            return R.id.radio2;
        } else if (type == 3) {
            return R.id.radio3;
        } else if (type == 0) {
            return R.id.radio_default;
        }
        return R.id.radio_default;
    }

    /**
     * Reverses getId: radio_default or any unknown id gives 0, so getPosition(getId(p)) equals p
     * for every p from 0 to 3.
     */
    private int getPosition(int id) {
        if (id == R.id.radio1) {
            return 1;
        } else if (id == R.id.radio2) {
            return 2;
        } else if (id == R.id.radio3) {
            return 3;
        }
        return 0;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int layout = R.layout.dialog_backup_auto_setting;
        // Any type other than TYPE_NETWORK_BACKUP, including TYPE_AUTO_BACKUP, uses the
        // auto-backup layout.
        if (type == TYPE_NETWORK_BACKUP) {
            layout = R.layout.dialog_backup_network_setting;
        }
        View v = getActivity().getLayoutInflater().inflate(layout, null);
        RadioGroup radioGroup = (RadioGroup) v.findViewById(R.id.radio_group_backup);
        // The check is made before the listener is attached, so the preselection does not count as
        // a choice.
        radioGroup.check(getId(selectedId));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mListener != null) {
                    mListener.onBackupSelected(type, getPosition(checkedId));
                    // Clearing the listener makes the callback fire at most once, even if more
                    // check changes arrive before the dismissal finishes.
                    mListener = null;
                    dismissAllowingStateLoss();
                }
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(v);
        builder.setCancelable(false);
        return builder.create();
    }

    @Override
    public void onDestroy() {
        // Drops the listener reference so the caller is neither notified nor held after the
        // fragment is destroyed.
        mListener = null;
        super.onDestroy();
    }
}
