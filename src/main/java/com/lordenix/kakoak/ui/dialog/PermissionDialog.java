/*
 * Shows a blocking dialog that lists why the app wants a group of permissions, chosen by a numeric
 * permission type and, for type 1, by which permissions were passed in, and reports the user's
 * answer through PermissionAllowListener. The factory methods store type, required flag,
 * permission list and listener straight in fields; onCreateDialog then builds the views, fills the
 * reason rows, sets the description text and wires the buttons. Tapping request reports acceptance
 * once and clears the listener, while onDestroy reports refusal for a required dialog the user
 * never accepted. onResume closes the dialog by itself once PermissionHelper reports every listed
 * permission as granted.
 */
package com.lordenix.kakoak.ui.dialog;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lordenix.kakoak.helper.PermissionHelper;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionDialog extends DialogFragment implements DialogInterface.OnKeyListener{
    public static final String TAG = "PermissionDialog";
    /**
     * Shared by reference with the adapter, so populateItems can fill it after the adapter is
     * built.
     */
    ArrayList<PermissionItem> items = new ArrayList<>();
    ListView permissionListView;
    View cancelButton;
    View requestButton;
    PermissionAdapter adapter;
    /**
     * When true, the dialog cannot be cancelled by back or an outside tap, and closing it without
     * accepting reports refusal.
     */
    boolean required = false;
    int permissionType;
    TextView descriptionView;
    /**
     * Optional; when null or empty, onResume never closes the dialog by itself and type 1 shows no
     * reason rows.
     */
    List<String> permissions;

    public static PermissionDialog newInstance(int permissionType, boolean required, PermissionAllowListener allowListener) {
        PermissionDialog permissionDialog = new PermissionDialog();
        permissionDialog.permissionType = permissionType;
        permissionDialog.allowListener = allowListener;
        permissionDialog.required = required;
        return permissionDialog;
    }

    /**
     * Same as newInstance but also keeps the permission list used by type 1 rows, the description
     * and the auto-dismiss check in onResume.
     */
    public static PermissionDialog newInstanceWithPermissions(int permissionType,
                                                              boolean required, List<String> permissions, PermissionAllowListener allowListener) {
        PermissionDialog permissionDialog = new PermissionDialog();
        permissionDialog.permissionType = permissionType;
        permissionDialog.allowListener = allowListener;
        permissionDialog.required = required;
        permissionDialog.permissions = permissions;
        return permissionDialog;
    }

    /**
     * Finds the dialog by TAG, so it only works when the dialog was shown with that tag; any
     * exception during lookup or dismissal is swallowed.
     */
    public static void dismissDialog(FragmentManager fragmentManager){
        if (fragmentManager != null){
            try {
                DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(PermissionDialog.TAG);
                if (dialogFragment != null){
                    dialogFragment.dismissAllowingStateLoss();
                }
            } catch (Exception ex){

            }
        }
    }

    public interface PermissionAllowListener {
        /**
         * allow is true for a request tap and false for refusal; count is how many request taps
         * were reported before this one.
         */
        void onPermissionAllowClick(boolean allow, int count);
    }

    /**
     * Set by the request button so onDestroy knows not to report a refusal.
     */
    boolean allowClicked = false;
    int allowCount = 0;
    PermissionAllowListener allowListener;

    @Override
    public void onResume() {
        super.onResume();
        if (permissions != null && !permissions.isEmpty()){
            // Closes the dialog once all listed permissions are held, without calling the
            // listener.
            if (PermissionHelper.hasPermissions(getContext(), permissions)){
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            // Failures from dismissing are logged instead of thrown.
            super.dismissAllowingStateLoss();
        } catch (Exception ex){
            Logger.error(TAG, "dismissAllowingStateLoss ", ex);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_permission, null, false);
        permissionListView = (ListView) v.findViewById(R.id.permission_listview);
        cancelButton = v.findViewById(R.id.btn_cancel_permission);
        requestButton = v.findViewById(R.id.btn_request_permission);
        descriptionView = (TextView) v.findViewById(R.id.tv_permission_description);
        if (required) {
            cancelButton.setVisibility(View.GONE);
        }

        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the listener first means onDestroy will not report a refusal for a
                // dialog closed this way.
                allowListener = null;
                dismissAllowingStateLoss();
            }
        });
        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (allowListener != null) {
                    // Reports the count before incrementing, so the first tap sends (true, 0); the
                    // listener is then cleared, so later taps report nothing.
                    allowListener.onPermissionAllowClick(true, allowCount);
                    allowClicked = true;
                    allowCount++;
                }
                allowListener = null;
            }
        });
        // The adapter is created before populateItems fills the shared list, and attached to the
        // list view afterwards.
        adapter = new PermissionAdapter(getContext(), items);
        populateItems();

        permissionListView.setAdapter(adapter);
        updateDescription();

        // API level 23 exactly gets its own dialog theme; all other levels use the default one.
        int themeId = Build.VERSION.SDK_INT == 23 ? R.style.PermissionDialog_m : R.style.PermissionDialog;
        AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity(), themeId);
        dlg.setView(v);
        // A required dialog cannot be closed with back or an outside tap, so the user must use the
        // request button.
        dlg.setCancelable(!required);
        dlg.setOnKeyListener(this);
        AlertDialog dialog = dlg.create();
        // The layout and animation are set on the window after create() so they apply to this
        // dialog's own window.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.PermissionDialogAnimation;
        return dialog;
    }

    @Override
    public void onDestroy() {
        // A required dialog that is destroyed while the listener is still set and request was
        // never tapped reports (false, allowCount); clearing it afterwards stops any second
        // report.
        if (allowListener != null && required && !allowClicked) {
            allowListener.onPermissionAllowClick(false, allowCount);
        }

        allowListener = null;
        super.onDestroy();
    }

    // Fills the list with the reasons shown for the requested permission type
    private void populateItems() {
        // Clearing first stops rows from doubling if the dialog is rebuilt.
        items.clear();
        switch (permissionType) {
            // Type 1 adds rows only for permissions in the list: storage alone gives two rows, and
            // contacts, phone and storage together give four.
            case 1:
                if (permissions != null && permissions.contains(Manifest.permission.WRITE_CONTACTS)) {
                    items.add(new PermissionItem(R.drawable.ic_permission_sync, getString(R.string.permission_sync_and_connect_friend)));
                }
                if (permissions != null && permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                    items.add(new PermissionItem(R.drawable.ic_permission_call, getString(R.string.permission_send_receive_msg_and_make_call)));
                }
                if (permissions != null && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    items.add(new PermissionItem(R.drawable.ic_permission_file, getString(R.string.permission_send_receive_img_and_files)));
                    items.add(new PermissionItem(R.drawable.ic_permission_upload, getString(R.string.permission_to_upload_video)));
                }
                break;
            case 2:
                items.add(new PermissionItem(R.drawable.ic_permission_share_location, getString(R.string.permission_to_share)));
                items.add(new PermissionItem(R.drawable.ic_permission_location_find_friends, getString(R.string.permission_to_find_friends)));
                break;
            case 3:
                items.add(new PermissionItem(R.drawable.ic_permission_call, getString(R.string.permission_to_free_call)));
                items.add(new PermissionItem(R.drawable.ic_permission_camera, getString(R.string.permission_to_video_call)));
                items.add(new PermissionItem(R.drawable.ic_permission_mic, getString(R.string.permission_to_send_voice_msg)));
                break;
            case 4:
            case 5:
                items.add(new PermissionItem(R.drawable.ic_permission_camera, getString(R.string.permission_to_video_call)));
                items.add(new PermissionItem(R.drawable.ic_permission_take_photo, getString(R.string.permission_to_take_photo)));
                break;
            case 6:
            case 7:
            case 8:
                items.add(new PermissionItem(R.drawable.ic_permission_sync, getString(R.string.permission_sync_and_connect_friend)));
                items.add(new PermissionItem(R.drawable.ic_permission_chat, getString(R.string.permission_to_free_msg_call)));
                break;
            case 9:
                items.add(new PermissionItem(R.drawable.ic_permission_file, getString(R.string.permission_send_receive_img_and_files)));
                items.add(new PermissionItem(R.drawable.ic_permission_upload, getString(R.string.permission_to_upload_video)));
                break;
            case 10:
                items.add(new PermissionItem(R.drawable.ic_permission_sync, getString(R.string.permission_sync_and_connect_friend)));
                break;
            case 14:
                items.add(new PermissionItem(R.drawable.ic_permission_camera, getString(R.string.permission_to_video_call)));
                items.add(new PermissionItem(R.drawable.ic_permission_take_photo, getString(R.string.permission_to_take_photo)));
                break;
            case 15:
            case 16:
            case 17:
                items.add(new PermissionItem(R.drawable.ic_permission_file, getString(R.string.permission_send_receive_img_and_files)));
                items.add(new PermissionItem(R.drawable.ic_permission_upload, getString(R.string.permission_to_upload_video)));
                break;
            case 18:
                items.add(new PermissionItem(R.drawable.ic_permission_chat, getString(R.string.permission_to_smsout)));
                items.add(new PermissionItem(R.drawable.ic_permission_smsin, getString(R.string.permission_to_smsin)));
                break;
            case 19:
                items.add(new PermissionItem(R.drawable.ic_permission_call, getString(R.string.permission_to_free_call)));
                items.add(new PermissionItem(R.drawable.ic_permission_camera, getString(R.string.permission_to_video_call)));
                break;
            case 100:
                items.add(new PermissionItem(R.drawable.ic_permission_take_photo, getString(R.string.permission_to_take_photo)));
                items.add(new PermissionItem(R.drawable.ic_permission_file, getString(R.string.permission_send_receive_img_and_files)));
                break;
            case 101:
                items.add(new PermissionItem(R.drawable.ic_permission_call, getString(R.string.permission_to_free_call)));
                items.add(new PermissionItem(R.drawable.ic_permission_camera, getString(R.string.permission_to_video_call)));
                items.add(new PermissionItem(R.drawable.ic_permission_mic, getString(R.string.permission_to_send_voice_msg)));
                break;
            case 102:
                items.add(new PermissionItem(R.drawable.ic_permission_sync, getString(R.string.permission_sync_and_connect_friend)));
                items.add(new PermissionItem(R.drawable.ic_permission_file, getString(R.string.permission_send_receive_img_and_files)));
                items.add(new PermissionItem(R.drawable.ic_permission_upload, getString(R.string.permission_to_upload_video)));
                break;
            case 104:
                items.add(new PermissionItem(R.drawable.ic_permission_sync, getString(R.string.permission_sync_and_connect_friend)));
                // Any type code not listed here leaves the list empty, showing only the
                // description.
                break;
        }
    }

    private void updateDescription() {
        // Only type 1 builds a custom description; every other type gets the generic text.
        if (permissionType == 1) {
            if (descriptionView != null) {
                String text = "";
                // Names are joined with ", " in the order contacts, phone, storage; for example
                // contacts and storage give the contact name, a comma, then the storage name.
                if (permissions != null && (permissions.contains(Manifest.permission.READ_CONTACTS) ||
                        permissions.contains(Manifest.permission.WRITE_CONTACTS))){
                    if (!TextUtils.isEmpty(text)){
                        text = text + ", ";
                    }
                    text = text + getContext().getString(R.string.permission_setting_contact);
                }
                if (permissions != null && permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                    if (!TextUtils.isEmpty(text)){
                        text = text + ", ";
                    }
                    text = text + getContext().getString(R.string.permission_setting_phone);
                }

                if (permissions != null && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    if (!TextUtils.isEmpty(text)){
                        text = text + ", ";
                    }
                    text = text + getContext().getString(R.string.permission_setting_storage);
                }

                // When none of the checked permissions were passed, the generic text is used
                // instead of an empty custom one.
                if (TextUtils.isEmpty(text)){
                    descriptionView.setText(getString(R.string.permission_allow_access_to));
                } else {
                    descriptionView.setText(getString(R.string.permission_all_description_custom, text));
                }

            }
        } else {
            if (descriptionView != null) {
                descriptionView.setText(getString(R.string.permission_allow_access_to));
            }
        }
    }

    /**
     * One row in the list: an icon resource and its reason text.
     */
    private static class PermissionItem {
        public PermissionItem(int iconRes, String text) {
            this.text = text;
            this.iconRes = iconRes;
        }

        String text;
        int iconRes;
    }

    /**
     * Caches a row's views in the row's tag so findViewById runs only when a row is first
     * inflated.
     */
    private static class PermissionItemViewHolder {
        ImageView icon;
        TextView label;
    }

    public static class PermissionAdapter extends BaseAdapter {
        LayoutInflater inflater;
        ArrayList<PermissionItem> items;

        PermissionAdapter(Context context, ArrayList<PermissionItem> items) {
            inflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public int getCount() {
            // A null list counts as empty so the list view draws no rows.
            if (items != null) {
                return items.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            // Positions at or past the end give null instead of throwing.
            if (items != null && position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // create a new View for each item referenced by the Adapter
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PermissionItemViewHolder holder;
            // A new row is inflated only when there is no recycled view; otherwise the holder
            // stored in its tag is reused.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_request_permission, parent, false);
                holder = new PermissionItemViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.item_permission_image);
                holder.label = (TextView) convertView.findViewById(R.id.item_permission_text);
                convertView.setTag(holder);
            } else {
                holder = (PermissionItemViewHolder) convertView.getTag();
            }
            // Both the label and the icon are set on every call because a recycled row still shows
            // the previous item's values.
            holder.label.setText(items.get(position).text);
            holder.icon.setImageResource(items.get(position).iconRes);
            return convertView;
        }

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning false leaves every key, including back, to default handling, which the
        // cancelable setting governs.
        return false;
    }
}
