/*
 * Shows a non-cancelable dialog that lists, as icon-and-label rows, the permission groups a user
 * must enable, and closes the host activity when the user taps the acknowledge button. showDialog
 * stores a context, a request code and the requested manifest permission names on a fresh
 * instance, then calls builDialog. builDialog inflates the layout, fills permissionItems through
 * setListData, sets the header through setHeaderText and returns the dialog for showing. The
 * request code picks which rows can appear, and for many codes the permission list decides whether
 * a conditional row is added. PermissionListAdapter reads the same permissionItems list that
 * setListData fills.
 */
package com.tallaren.superapp.ui.dialog;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.BaseSlidingFragmentActivity;

import java.util.ArrayList;

public class PermissionSettingIntroDialog {
    public static final String TAG = "PermissionSettingIntroDialog";

    ListView mListView;

    View mUnderstoodBtn;
    TextView tvHeader;

    PermissionListAdapter mAdapter;
    /**
     * Rows backing the adapter. The adapter keeps this same list object, so setListData must clear
     * and refill it rather than assign a new list.
     */
    ArrayList<PermissionItem> permissionItems = new ArrayList<PermissionItem>();

    // Android Manifest Permission
    ArrayList<String> permissions = new ArrayList<String>();

    // Request code that decides which permissions are listed
    int permissionCode;

    /**
     * Set by the constructor and again by showDialog, then nulled after the acknowledge tap.
     * setListData and setHeaderText read it, so both must run before that tap, as builDialog
     * arranges.
     */
    private Context mContext;

    /**
     * Leaves permissionCode at 0 and permissions empty, which would take the default branch and
     * produce no rows. showDialog fills both before building.
     */
    public PermissionSettingIntroDialog(Context context) {
        this.mContext = context;
    }

    /**
     * Returns an unshown dialog. The adapter is created over permissionItems before setListData
     * runs; because it holds the same list, it sees the rows once it is attached to the list view.
     */
    private Dialog builDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_permission_setting_intro, null);

        mListView = (ListView) v.findViewById(R.id.permission_setting_listview);

        mUnderstoodBtn = v.findViewById(R.id.btn_understood_permission);

        tvHeader = (TextView) v.findViewById(R.id.dialog_permission_settings_header);

        mAdapter = new PermissionListAdapter(mContext, permissionItems);
        // Must run before setAdapter and while mContext is non-null, since every row label is read
        // with mContext.getString.
        setListData();
        setHeaderText();

        mListView.setAdapter(mAdapter);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
        dialogBuilder.setView(v);
        // Back press and outside taps cannot close the dialog, so the understood button is the
        // only exit, and that button also ends the activity.
        dialogBuilder.setCancelable(false);

        final Dialog dialog = dialogBuilder.create();

        mUnderstoodBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                    // Dismisses first, then finishes the host only when it is a
                    // BaseSlidingFragmentActivity; any other context is left running.
                    if (mContext != null && mContext instanceof BaseSlidingFragmentActivity) {
                        ((BaseSlidingFragmentActivity) mContext).finish();
                    }
                    // After this, setHeaderText on this instance returns at once because mContext
                    // is null.
                    mContext = null;
                }
            }
        });

        return dialog;
    }

    /**
     * Rebuilds permissionItems from permissionCode. Some codes add a fixed row whatever the list
     * holds, others add a row only when the list contains the matching manifest permission, and a
     * null list skips every conditional row. Rows appear in the order of the checks. Example: code
     * 4 with [CAMERA, WRITE_EXTERNAL_STORAGE] gives camera then storage, while code 4 with
     * [CAMERA] gives only camera.
     */
    private void setListData() {
        // Clearing keeps repeat calls from stacking duplicate rows on the shared list.
        permissionItems.clear();
        switch (permissionCode) {
            // Checks phone, contact and storage in that order, each only if its permission is
            // listed, so an empty list yields no rows.
            case 1:
                // Phone
                if (permissions != null && permissions
                        .contains(Manifest.permission.READ_PHONE_STATE)) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_phone,
                            mContext.getString(R.string.permission_setting_phone)));
                }

                // Contact
                if (permissions != null && permissions
                        .contains(Manifest.permission.WRITE_CONTACTS)) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_contact,
                            mContext.getString(R.string.permission_setting_contact)));
                }

                // Storage
                if (permissions != null && permissions
                        .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_storage,
                            mContext.getString(R.string.permission_setting_storage)));
                }
                break;
            // Codes 2 and 3 each add one fixed row, location or microphone, whatever the list
            // holds.
            case 2:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_location,
                        mContext.getString(R.string.permission_setting_location)));
                break;
            case 3:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_mic,
                        mContext.getString(R.string.permission_setting_mic)));
                break;
            // The camera row is fixed, and storage is appended only if WRITE_EXTERNAL_STORAGE is
            // listed.
            case 4:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_camera,
                        mContext.getString(R.string.permission_setting_camera)));
                // Storage
                if (permissions != null && permissions
                        .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_storage,
                            mContext.getString(R.string.permission_setting_storage)));
                }

                break;
            // Same rows and rule as code 4.
            case 5:
                // Camera
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_camera,
                        mContext.getString(R.string.permission_setting_camera)));

                // Storage
                if (permissions != null && permissions
                        .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_storage,
                            mContext.getString(R.string.permission_setting_storage)));
                }
                break;
            // Codes 6, 7 and 8 each add a single fixed contact row.
            case 6:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_contact,
                        mContext.getString(R.string.permission_setting_contact)));
                break;
            case 7:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_contact,
                        mContext.getString(R.string.permission_setting_contact)));
                break;
            case 8:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_contact,
                        mContext.getString(R.string.permission_setting_contact)));
                break;
            // Storage only when WRITE_EXTERNAL_STORAGE is listed, so a list without it leaves the
            // dialog with no rows.
            case 9:
                if (permissions != null && permissions
                        .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Storage
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_storage,
                            mContext.getString(R.string.permission_setting_storage)));
                }
                break;
            // Contact only when WRITE_CONTACTS is listed; otherwise the list stays empty.
            case 10:
                if (permissions != null && permissions
                        .contains(Manifest.permission.WRITE_CONTACTS)) {
                    // Contact
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_contact,
                            mContext.getString(R.string.permission_setting_contact)));
                }
                break;
            // Codes 14 to 19 each add one fixed row: camera for 14, storage for 15 to 17, SMS for
            // 18 and phone for 19.
            case 14:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_camera,
                        mContext.getString(R.string.permission_setting_camera)));
                break;
            case 15:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_storage,
                        mContext.getString(R.string.permission_setting_storage)));
                break;
            case 16:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_storage,
                        mContext.getString(R.string.permission_setting_storage)));
                break;
            case 17:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_storage,
                        mContext.getString(R.string.permission_setting_storage)));
                break;
            case 18:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_sms,
                        mContext.getString(R.string.permission_setting_sms)));
                break;
            case 19:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_phone,
                        mContext.getString(R.string.permission_setting_phone)));
                break;
            // Same rows and rule as codes 4 and 5.
            case 100:
                // Camera
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_camera,
                        mContext.getString(R.string.permission_setting_camera)));

                // Storage
                if (permissions != null && permissions
                        .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_storage,
                            mContext.getString(R.string.permission_setting_storage)));
                }
                break;
            // Both rows are conditional: camera if CAMERA is listed, then microphone if
            // RECORD_AUDIO is listed. With neither listed there are no rows.
            case 101:
                if (permissions != null && permissions
                        .contains(Manifest.permission.CAMERA)) {
                    // Camera
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_camera,
                            mContext.getString(R.string.permission_setting_camera)));
                }

                if (permissions != null && permissions
                        .contains(Manifest.permission.RECORD_AUDIO)) {
                    // Microphone
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_mic,
                            mContext.getString(R.string.permission_setting_mic)));
                }

                break;
            // Storage if WRITE_EXTERNAL_STORAGE is listed, then contact if WRITE_CONTACTS is
            // listed.
            case 102:
                if (permissions != null && permissions
                        .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Storage
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_storage,
                            mContext.getString(R.string.permission_setting_storage)));
                }

                if (permissions != null && permissions
                        .contains(Manifest.permission.WRITE_CONTACTS)) {
                    // Contact
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_contact,
                            mContext.getString(R.string.permission_setting_contact)));
                }
                break;
            // Any other code, including 0 and 11 to 13, checks six groups in the order phone,
            // contact, storage, location, microphone, camera. Location is added once if either
            // coarse or fine location is listed. Example: [CAMERA, ACCESS_FINE_LOCATION,
            // ACCESS_COARSE_LOCATION] gives location then camera.
            default:
                // Phone
                if (permissions != null && permissions
                        .contains(Manifest.permission.READ_PHONE_STATE)) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_phone,
                            mContext.getString(R.string.permission_setting_phone)));
                }

                // Contact
                if (permissions != null && permissions
                        .contains(Manifest.permission.WRITE_CONTACTS)) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_contact,
                            mContext.getString(R.string.permission_setting_contact)));
                }

                // Storage
                if (permissions != null && permissions
                        .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_storage,
                            mContext.getString(R.string.permission_setting_storage)));
                }

                // Location
                if (permissions != null && (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION) ||
                        permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_location,
                            mContext.getString(R.string.permission_setting_location)));
                }

                // Microphone
                if (permissions != null && permissions
                        .contains(Manifest.permission.RECORD_AUDIO)) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_mic,
                            mContext.getString(R.string.permission_setting_mic)));
                }

                // Camera
                if (permissions != null && permissions
                        .contains(Manifest.permission.CAMERA)) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_settings_camera,
                        mContext.getString(R.string.permission_setting_camera)));
                }
                break;
        }
    }

    /**
     * Fields must be set before builDialog, because setListData and setHeaderText read them during
     * the build. The list is stored by reference, not copied.
     */
    public static void showDialog(Context context, ArrayList<String> listPermissions, int permissionCode) {
        PermissionSettingIntroDialog dialog = new PermissionSettingIntroDialog(context);
        dialog.mContext = context;
        dialog.permissionCode = permissionCode;
        dialog.permissions = listPermissions;
        dialog.builDialog().show();
    }


    /**
     * Adapts the shared PermissionItem list to rows and treats a null list as empty.
     */
    public static class PermissionListAdapter extends BaseAdapter {

        ArrayList<PermissionItem> list;
        LayoutInflater mLayoutInflater;

        PermissionListAdapter(Context context, ArrayList<PermissionItem> list) {
            mLayoutInflater = LayoutInflater.from(context);

            this.list = list;

        }

        @Override
        public int getCount() {
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null for a position past the end instead of throwing.
            return list != null && position < list.size() ? list.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since rows carry no identity of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // Inflates a row and caches its four child views only for a new row; a recycled row
            // reuses the holder stored in its tag.
            if (convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.item_permission_setting_intro, parent, false);

                viewHolder = new ViewHolder();
                viewHolder.imagePermission = (ImageView) convertView.findViewById(R.id.item_permission_image);
                viewHolder.tvPermission = (TextView) convertView.findViewById(R.id.item_permission_text);
                viewHolder.imagePermissionStep = (ImageView) convertView.findViewById(R.id.item_permission_step_2);
                viewHolder.imagePermissionHandle = (ImageView) convertView.findViewById(R.id.item_permission_image_handler);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The step image shows only on the first row and the handle image only on the last, so
            // a single row shows both. Example: with three rows, row 0 gets the step, row 2 the
            // handle and row 1 neither. INVISIBLE rather than GONE keeps the space these images
            // take.
            viewHolder.imagePermissionStep.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
            viewHolder.imagePermissionHandle.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.INVISIBLE);

            // Unlike getItem, this indexes list directly, so it relies on the list being non-null
            // and the position being in range.
            viewHolder.tvPermission.setText(list.get(position).permission);

            viewHolder.imagePermission.setImageResource(list.get(position).permissionImageId);

            return convertView;
        }


    }

    /**
     * One row: the label text already resolved from resources and the drawable id for its icon.
     */
    private static class PermissionItem {
        String permission;
        int permissionImageId;
        public PermissionItem(int permissionImageId, String permission) {
            this.permission = permission;
            this.permissionImageId = permissionImageId;
        }
    }

    /**
     * Child views cached per row view through setTag, so getView skips repeated findViewById
     * calls.
     */
    private static class ViewHolder {
        TextView tvPermission;
        ImageView imagePermission;
        ImageView imagePermissionHandle;
        ImageView imagePermissionStep; // image like a step-2
    }

    /**
     * Only a single requested permission changes the header. With zero or several permissions, or
     * an unrecognised name, the header keeps the text the layout gives it. The matched label is
     * formatted into the permission_setting_header string. Example: [READ_CONTACTS] sets the
     * header with the contact label, though setListData matches only WRITE_CONTACTS when building
     * rows.
     */
    public void setHeaderText() {

        // Returns early once the acknowledge tap has cleared mContext.
        if (mContext == null) {
            return;
        }

        // Just do for case only one permission required if getting many does the same as default
        if (permissions != null && permissions.size() == 1) {
            String requiredPermissions = permissions.get(0);

            // A null entry leaves the header unchanged.
            if (requiredPermissions == null) {
                return;
            }

            // Stays empty for names not matched below, and the isEmpty check then skips the
            // update.
            String nameOfPermission = "";

            if (requiredPermissions.equals(Manifest.permission.READ_PHONE_STATE)) {
                // Phone
                nameOfPermission = mContext.getString(R.string.permission_setting_phone);
            } else if (requiredPermissions.equals(Manifest.permission.WRITE_CONTACTS) ||
                        requiredPermissions.equals(Manifest.permission.READ_CONTACTS)) {
                // Contact
                nameOfPermission = mContext.getString(R.string.permission_setting_contact);
            } else if (requiredPermissions.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Storage
                nameOfPermission = mContext.getString(R.string.permission_setting_storage);
            } else if (requiredPermissions.equals(Manifest.permission.CAMERA)) {
                // Camera
                nameOfPermission = mContext.getString(R.string.permission_setting_camera);
            } else if (requiredPermissions.equals(Manifest.permission.ACCESS_FINE_LOCATION)
                    || requiredPermissions.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                // Location
                nameOfPermission = mContext.getString(R.string.permission_setting_location);
            } else if (requiredPermissions.equals(Manifest.permission.RECORD_AUDIO)) {
                // Microphone
                nameOfPermission = mContext.getString(R.string.permission_setting_mic);
            }

            // tvHeader is null if this runs before builDialog binds it, and the header is then
            // left alone.
            if (tvHeader != null && !TextUtils.isEmpty(nameOfPermission)) {
                tvHeader.setText(mContext.getString(R.string.permission_setting_header, nameOfPermission));
            }
        }
    }
}
