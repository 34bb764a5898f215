package com.tallaren.superapp.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runtime permissions: checks, requests (a permission the user has turned down for good is sent
 * to the app settings with a guide), and the results handed on to the registered callbacks.
 */
public class PermissionHelper {
    /** Status: granted. */
    private static final int STATUS_GRANTED = 1;
    /** Status: denied, and the system may still ask. */
    private static final int STATUS_DENIED = 2;
    /** Status: denied, not asked yet or asked with "don't ask again". */
    private static final int STATUS_BLOCKED = 3;
    private static final int REQUEST_CONTACT = 104;
    private static final int REQUEST_STORAGE = 16;
    private static final String PREF_NAME = "com.viettel.reeng.app";
    private static final String PREF_FIRST_REQUEST = "FirstRequest_";
    private static final List<RequestPermissionsResult> callBacks = new CopyOnWriteArrayList<>();

    public interface RequestPermissionsResult {
        void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static void setCallBack(RequestPermissionsResult callBack) {
        if (callBack != null && !callBacks.contains(callBack)) callBacks.add(callBack);
    }

    public static void removeCallBack(RequestPermissionsResult callBack) {
        callBacks.remove(callBack);
    }

    /** Called by the activities with every permission result; hands it on to the callbacks. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (RequestPermissionsResult callBack : callBacks) callBack.onPermissionsResult(requestCode, permissions, grantResults);
    }

    public static boolean allowedPermission(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean declinedPermission(Context context, String permission) {
        return !allowedPermission(context, permission);
    }

    /** 1 granted, 2 denied (the system may ask again), 3 denied and not to be asked by the system. */
    public static int checkPermissionStatus(Activity activity, String permission) {
        if (allowedPermission(activity, permission)) return STATUS_GRANTED;
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) ? STATUS_DENIED : STATUS_BLOCKED;
    }

    /** True when there are results and all are granted. */
    public static boolean verifyPermissions(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) return false;
        for (int result : grantResults) if (result != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    public static boolean verifyPermissions(Context context, List<String> permissions) {
        for (String permission : permissions) if (declinedPermission(context, permission)) return false;
        return true;
    }

    private static SharedPreferences pref(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        SharedPreferences.Editor editor = pref(activity).edit();
        for (String permission : permissions) editor.putBoolean(PREF_FIRST_REQUEST + permission, false);
        editor.apply();
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Asks for the permission; when the user has already refused it for good (asked before and no
     * rationale any more), shows a guide that opens the app settings instead.
     */
    public static void requestPermissionWithGuide(Activity activity, String permission, int requestCode) {
        if (activity == null || activity.isFinishing()) return;
        boolean firstRequest = pref(activity).getBoolean(PREF_FIRST_REQUEST + permission, true);
        if (!firstRequest && checkPermissionStatus(activity, permission) == STATUS_BLOCKED) {
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.core_permission_guide)
                    .setPositiveButton(R.string.core_permission_settings, (dialog, which) -> activity.startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null))))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    private static String[] contactPermissions() {
        return new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    }

    private static String[] storagePermissions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static String[] missing(Context context, String[] permissions) {
        List<String> list = new ArrayList<>();
        for (String permission : permissions) if (declinedPermission(context, permission)) list.add(permission);
        return list.toArray(new String[0]);
    }

    public static boolean onlyCheckPermissionContact(Context context) {
        return missing(context, contactPermissions()).length == 0;
    }

    public static boolean onlyCheckPermissionStorage(Context context) {
        return missing(context, storagePermissions()).length == 0;
    }

    /** True when the contacts may be read and written; else asks for them (request 104). */
    public static boolean checkPermissionContact(Activity activity) {
        String[] missing = missing(activity, contactPermissions());
        if (missing.length == 0) return true;
        requestPermissions(activity, missing, REQUEST_CONTACT);
        return false;
    }

    /** As checkPermissionContact(Activity); the result comes to the fragment. */
    public static boolean checkPermissionContact(Fragment fragment) {
        Context context = fragment.getContext();
        if (context == null) return false;
        String[] missing = missing(context, contactPermissions());
        if (missing.length == 0) return true;
        SharedPreferences.Editor editor = pref(context).edit();
        for (String permission : missing) editor.putBoolean(PREF_FIRST_REQUEST + permission, false);
        editor.apply();
        fragment.requestPermissions(missing, REQUEST_CONTACT);
        return false;
    }

    /** True when the media storage may be read; else asks for it (request 16). */
    public static boolean checkPermissionStorage(Activity activity) {
        String[] missing = missing(activity, storagePermissions());
        if (missing.length == 0) return true;
        requestPermissions(activity, missing, REQUEST_STORAGE);
        return false;
    }
}
