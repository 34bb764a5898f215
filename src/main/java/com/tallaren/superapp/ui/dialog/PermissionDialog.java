/*
 * Shows a full-screen dialog that lists the reasons for a permission request, picked by an integer
 * code and, for code 1, by which Android permissions appear in the supplied list. A factory method
 * stores the code, the force flag, the optional permission list and the callback in fields.
 * onCreateDialog then inflates the layout, fills permissionItems through setListData, hands that
 * list to PermissionListAdapter and sets the header through setHeaderText. The allow button
 * reports to CallBack and then clears it, while onDestroy reports a refusal only for forced
 * requests that were never allowed. onResume closes the dialog once PermissionHelper reports that
 * the listed permissions are granted.
 */
package com.tallaren.superapp.ui.dialog;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.tallaren.superapp.R;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.helper.PermissionHelper;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PermissionDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    public static final String TAG = "PermissionDialog";

    /**
     * These views are assigned in onCreateDialog and stay null before it runs.
     */
    ListView mListView;
    View mCancelBtn;
    View mAllowBtn;
    PermissionListAdapter mAdapter;

    /**
     * Set only by the factories and set to null after an allow click, on cancel and in onDestroy,
     * so this class invokes it at most once per dialog instance.
     */
    CallBack mListener;
    /**
     * Used only when the host activity is a HomeActivity, and then only after an allow click.
     */
    ShowBannerListener listener;
    /**
     * The adapter keeps this same list object, so setListData must fill it before the adapter is
     * attached, or the adapter must be told of the change.
     */
    ArrayList<PermissionItem> permissionItems = new ArrayList<>();
    /**
     * Selects the rows in setListData and the header in setHeaderText. Code 1 is the only code
     * whose rows and header depend on the permissions list.
     */
    int permissionCode;
    /**
     * Left null by the three-argument factory, and stored by reference by the four-argument one.
     */
    List<String> permissions;
    /**
     * When true, the dialog is not cancelable and onDestroy may report a refusal.
     */
    boolean forceRequestPermission = false;
    boolean isAllowClicked = false;
    TextView tvPermissionDescription;
    /**
     * Incremented only together with setting isAllowClicked, after the callback has received the
     * value from before the click.
     */
    int allowClickCount = 0;

    /**
     * isAllow is true when it comes from the allow button and false when it comes from onDestroy
     * for an unanswered forced request.
     */
    public interface CallBack{
        void onPermissionAllowClick(boolean isAllow, int allowClickCount);
    }

    /**
     * One list row: the display text and the drawable resource id for its icon.
     */
    private static class PermissionItem{
        String permission;
        int permissionImageId;
        public PermissionItem(int resImage, String permissionText){
            permission = permissionText;
            permissionImageId = resImage;
        }
    }

    /**
     * Only finds a dialog that was shown under TAG. A null manager is a no-op, and any exception
     * raised while dismissing is swallowed.
     */
    public static void dismissDialogPermission(FragmentManager fragmentManager){
        try {
            if (fragmentManager != null) {
                DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(TAG);
                if (dialogFragment != null) {
                    dialogFragment.dismissAllowingStateLoss();
                }
            }
        } catch (Exception e){
        }
    }

    /**
     * With permissions left null, code 1 yields no rows and the generic header, and onResume never
     * dismisses the dialog automatically.
     */
    public static PermissionDialog newInstance(int permissionCode, boolean forceRequestPermission, CallBack callBack){
        PermissionDialog permissionDialog = new PermissionDialog();
        permissionDialog.permissionCode = permissionCode;
        permissionDialog.mListener = callBack;
        permissionDialog.forceRequestPermission = forceRequestPermission;
        return permissionDialog;
    }

    public static PermissionDialog newInstance(int permissionCode, boolean forceRequestPermission, List<String> permissions, CallBack callBack){
        PermissionDialog permissionDialog = new PermissionDialog();
        permissionDialog.permissionCode = permissionCode;
        permissionDialog.mListener = callBack;
        permissionDialog.forceRequestPermission = forceRequestPermission;
        permissionDialog.permissions = permissions;
        return permissionDialog;
    }

    /**
     * Joins the matching labels with ", " in the fixed order contacts, phone, storage, whatever
     * order the list has. For example, a list holding WRITE_EXTERNAL_STORAGE and READ_CONTACTS
     * gives the contact label, ", ", then the storage label, which is inserted into the custom
     * description string.
     */
    private void setHeaderText(){
        switch (permissionCode){
            case 1:
                if(tvPermissionDescription != null) {
                    String permissionDescription = "";
                    // Either contacts permission adds the contact label here, but setListData adds
                    // the sync row only for WRITE_CONTACTS, so READ_CONTACTS alone names contacts
                    // in the header without showing a row.
                    if (permissions != null
                            && (permissions.contains(Manifest.permission.READ_CONTACTS)
                            || permissions.contains(Manifest.permission.WRITE_CONTACTS))) {
                        if (!TextUtils.isEmpty(permissionDescription)) permissionDescription += ", ";
                        permissionDescription += getContext().getString(R.string.permission_setting_contact);
                    }

                    if (permissions != null && permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                        if (!TextUtils.isEmpty(permissionDescription)) permissionDescription += ", ";
                        permissionDescription += getContext().getString(R.string.permission_setting_phone);
                    }

                    if (permissions != null && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (!TextUtils.isEmpty(permissionDescription)) permissionDescription += ", ";
                        permissionDescription += getContext().getString(R.string.permission_setting_storage);
                    }

                    // Also reached when the list is null or contains none of the three
                    // permissions.
                    if (TextUtils.isEmpty(permissionDescription)) {
                        tvPermissionDescription.setText(getString(R.string.permission_allow_access_to));
                    } else {
                        tvPermissionDescription.setText(getString(R.string.permission_all_description_custom, permissionDescription));
                    }
                }
                break;
            // Every code other than 1 shows the same generic text.
            default:
                if (tvPermissionDescription != null) {
                    tvPermissionDescription.setText(getString(R.string.permission_allow_access_to));
                }
                break;
        }
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return androidx.lifecycle.j_2.a(this);
    }

    /**
     * Used by the cancel button, onResume and dismissDialogPermission. A failure from the
     * superclass, for example on a fragment that is not attached, is logged instead of thrown.
     */
    @Override
    public void dismissAllowingStateLoss(){
        try {
            super.dismissAllowingStateLoss();
        }catch (Exception e){
            Log.e(TAG, "dismissAllowingStateLoss ", e);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // No parent is given because the AlertDialog supplies the container when the view is set.
        View dialog = inflater.inflate(R.layout.dialog_permission, null, false);

        mListView = dialog.findViewById(R.id.permission_listview);
        mCancelBtn = dialog.findViewById(R.id.btn_cancel_permission);
        mAllowBtn = dialog.findViewById(R.id.btn_request_permission);
        tvPermissionDescription = dialog.findViewById(R.id.tv_permission_description);
        if(forceRequestPermission){
            mCancelBtn.setVisibility(View.GONE);
        }
        mCancelBtn.setVisibility(View.GONE);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the callback first means onDestroy sends no refusal, even for a forced
                // request.
                mListener = null;
                PermissionDialog.this.dismissAllowingStateLoss();
            }
        });
        mAllowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is not dismissed here. Because mListener is cleared afterwards, later
                // taps on allow do nothing.
                if(mListener != null) {
                    mListener.onPermissionAllowClick(true, allowClickCount);
                    isAllowClicked = true;
                    allowClickCount++;
                    // The flag reset and the banner notification happen only when the host is a
                    // HomeActivity.
                    if (getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).isShowingPermissionDialog = false;
                        listener.onShowBanner();
                    }
                }
                mListener = null;
            }
        });
        // setListData runs before setAdapter, so the adapter first reads an already filled list
        // and needs no change notification.
        mAdapter = new PermissionListAdapter(getContext(), permissionItems);
        setListData();
        mListView.setAdapter(mAdapter);
        setHeaderText();
        int theme = R.style.PermissionDialog;
        // Android 6.0 (API 23) gets a separate style. Every other version uses the default
        // PermissionDialog style.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            theme = R.style.PermissionDialog_m;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), theme);

        builder.setView(dialog);
        // A forced dialog cannot be dismissed with back or an outside touch. onKey returns false,
        // so key events still reach the default handling.
        builder.setCancelable(!forceRequestPermission);
        builder.setOnKeyListener(this);
        Dialog dlg = builder.create();
        // The window is stretched to full screen and given its own animation style before it is
        // returned.
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().getAttributes().windowAnimations = R.style.PermissionDialogAnimation;
        return dlg;
    }

    @Override
    public void onDestroy() {
        // A refusal is reported only if the request is forced, allow was never clicked and the
        // callback is still set. A cancel or an earlier allow has already cleared it.
        if(mListener != null && forceRequestPermission && !isAllowClicked){
            mListener.onPermissionAllowClick(false, allowClickCount);
        }
        mListener = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, for example after the user returns from system settings. A null or
        // empty list never triggers the automatic dismissal.
        if(permissions != null && !permissions.isEmpty() && PermissionHelper.verifyPermissions(getContext(), permissions)){
            dismissAllowingStateLoss();
        }
    }

    private void setListData(){
        // Clearing first keeps a rebuild from adding duplicate rows. Codes not listed leave the
        // list empty, so the list view shows nothing.
        permissionItems.clear();
        switch (permissionCode){
            case 1:
                // Only these three permissions add rows for code 1. WRITE_EXTERNAL_STORAGE alone
                // adds two rows, the file row and the upload row.
                if(permissions != null && permissions.contains(Manifest.permission.WRITE_CONTACTS)) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_sync, getString(R.string.permission_sync_and_connect_friend)));
                }
                if(permissions != null && permissions.contains(Manifest.permission.READ_PHONE_STATE)) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_call, getString(R.string.permission_send_receive_msg_and_make_call)));
                }
                if(permissions != null && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_file, getString(R.string.permission_send_receive_img_and_files)));
                    permissionItems.add(new PermissionItem(R.drawable.ic_permission_upload, getString(R.string.permission_to_upload_video)));
                }
                break;
            // Codes that share a case label show identical rows. Several codes reuse the same
            // strings and icons in different combinations.
            case 10:
            case 104:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_sync, getString(R.string.permission_sync_and_connect_friend)));
                break;
            case 6:
            case 7:
            case 8:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_sync, getString(R.string.permission_sync_and_connect_friend)));
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_chat, getString(R.string.permission_to_free_msg_call)));
                break;
            case 3:
            case 101:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_call, getString(R.string.permission_to_free_call)));
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_camera, getString(R.string.permission_to_video_call)));
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_mic, getString(R.string.permission_to_send_voice_msg)));
                break;
            case 4:
            case 5:
            case 14:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_camera, getString(R.string.permission_to_video_call)));
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_take_photo, getString(R.string.permission_to_take_photo)));
                break;
            case 9:
            case 15:
            case 16:
            case 17:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_file, getString(R.string.permission_send_receive_img_and_files)));
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_upload, getString(R.string.permission_to_upload_video)));
                break;
            case 100:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_take_photo, getString(R.string.permission_to_take_photo)));
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_file, getString(R.string.permission_send_receive_img_and_files)));
                break;
            case 102:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_sync, getString(R.string.permission_sync_and_connect_friend)));
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_file, getString(R.string.permission_send_receive_img_and_files)));
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_upload, getString(R.string.permission_to_upload_video)));
                break;
            case 18:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_chat, getString(R.string.permission_to_smsout)));
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_smsin, getString(R.string.permission_to_smsin)));
                break;
            case 19:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_call, getString(R.string.permission_to_free_call)));
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_camera, getString(R.string.permission_to_video_call)));
                break;
            case 2:
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_share_location, getString(R.string.permission_to_share)));
                permissionItems.add(new PermissionItem(R.drawable.ic_permission_location_find_friends, getString(R.string.permission_to_find_friends)));
                break;
            default:
                break;
        }
    }

    /**
     * Must be set before the allow button is clicked in a HomeActivity, because the click handler
     * calls the listener there without a null check.
     */
    public void setListener(ShowBannerListener listener) {
        this.listener = listener;
    }

    public interface ShowBannerListener{
        void onShowBanner();
    }

    /**
     * Returning false leaves every key, including back, to the dialog's default handling, and that
     * handling obeys setCancelable.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }

    public static class PermissionListAdapter extends BaseAdapter{
        LayoutInflater mLayoutInflater;
        ArrayList<PermissionItem> list;

        /**
         * Keeps the caller's list object itself, so changes made to permissionItems show up in the
         * adapter.
         */
        PermissionListAdapter(Context context, ArrayList<PermissionItem> listData){
            mLayoutInflater = LayoutInflater.from(context);
            list = listData;
        }

        @Override
        public int getCount() {
            // A null list is treated as empty.
            return list != null ? list.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            // An index past the end returns null instead of throwing.
            if(list != null && i < list.size()){
                return list.get(i);
            }
            return null;
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as its id, so ids are not stable if the list changes.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // New row views are inflated once and keep their child views in a ViewHolder tag.
            // Recycled views reuse that tag and skip the findViewById lookups.
            if(view == null){
                view = mLayoutInflater.inflate(R.layout.item_request_permission, viewGroup, false);
                holder = new ViewHolder();
                holder.imagePermission = view.findViewById(R.id.item_permission_image);
                holder.tvPermission = view.findViewById(R.id.item_permission_text);
                view.setTag(holder);
            }else{
                holder = (ViewHolder) view.getTag();
            }
            // Reads the list directly by position and relies on getCount having bounded i.
            holder.tvPermission.setText(list.get(i).permission);
            holder.imagePermission.setImageResource(list.get(i).permissionImageId);
            return view;
        }
    }

    private static class ViewHolder{
        ImageView imagePermission;
        TextView tvPermission;
    }
}
