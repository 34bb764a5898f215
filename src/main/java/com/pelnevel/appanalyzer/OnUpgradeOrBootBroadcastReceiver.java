/*
 * Restores the saved session state after the device boots or after this app's own package is
 * replaced. Any Exception thrown while handling is logged instead of propagating.
 */
package com.pelnevel.appanalyzer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class OnUpgradeOrBootBroadcastReceiver extends BroadcastReceiver {

	private static final String TAG = "OnUpgradeOrBootBroadcastReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			String action = intent.getAction();
			Uri data = intent.getData();
			if (action != null && (action.equals(Intent.ACTION_PACKAGE_REPLACED) || action.equals(Intent.ACTION_MY_PACKAGE_REPLACED))) {
				AppLog.d(TAG, "Updated");
				String packageName = context.getPackageName();
				// A package-replaced intent carries a "package:" URI, so the scheme-specific part
				// is the bare package name compared here; a missing URI skips the restore.
				if (data != null && packageName.equals(data.getSchemeSpecificPart())) {
					SessionState.restore(context);
				}
			} else if (action != null && action.equals(Intent.ACTION_BOOT_COMPLETED)) {
				AppLog.d(TAG, "Booted");
				SessionState.restore(context);
			}
		} catch (Exception ex) {
			AppLog.logException(TAG, ex.toString());
		}
	}
}
