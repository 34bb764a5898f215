/*
 * A content provider used for early initialization and for reporting whether the SDK may run.
 * attachInfo rejects a null provider info and the library's default authority before the framework
 * attaches the provider. onCreate initializes PelnevelUtils, and query returns a cursor with one
 * row and one column. Insert, update, delete and getType do nothing and return null or zero.
 */
package com.pelnevel.appanalyzer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class PelnevelSDKProvider extends ContentProvider {
    private static final String TAG = "PelnevelSDKProvider";

    public PelnevelSDKProvider() {
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public void attachInfo(Context context, ProviderInfo info) {
        if ( info == null ) {
            throw new NullPointerException("PelnevelSDKProvider ProviderInfo cannot be null.");
        }

        AppLog.info(TAG, info.authority);

        // The library's default authority means the host application did not set its own one
        if("com.pelnevel.appanalyzerlib.PelnevelSDKProvider".equals(info.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle.");
        }


        // super is reached only after both checks pass, so a rejected authority stops the provider
        // from being attached at all.
        super.attachInfo(context, info);

    }

    @Override
    public boolean onCreate() {
        // Provider onCreate runs before Application.onCreate, so PelnevelUtils is ready early.
        PelnevelUtils.init(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        AppLog.info(TAG, uri.getPath().toString());
        // The uri is only logged. Every path returns the same single enabled column, and
        // projection, selection and sort order are ignored.
        MatrixCursor mx = new MatrixCursor(new String[] {"enabled"});
        SharedPreferences pref = PelnevelUtils.getPreferences();
        boolean isAllowedToRun = pref.getBoolean("isAllowedToRun", false);
        boolean isBlacklisted = pref.getBoolean("blacklisted", false);
        // The result is 1 only when isAllowedToRun is true and blacklisted is false. Missing keys
        // default to false, so a fresh install reports 0, and allowed true with blacklisted true
        // also gives 0.
        int isEnabled = (isAllowedToRun && !isBlacklisted) ? 1 : 0;
        mx.newRow().add(isEnabled);
        return mx;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }
}
