/*
 * Static entry points for the restore feature: restore, cancel and running checks go to the
 * DBImporter singleton, and free space comes from its static helper. Deleting a server backup and
 * fetching backup info each use a new FileApiImpl. The isRestore flag lives only here and changes
 * only through setRestoring.
 */
package com.tallaren.superapp.module.backup_restore.restore;

import com.tallaren.superapp.common.api.FileApiImpl;
import com.tallaren.superapp.common.api.http.HttpCallBack;

public class RestoreManager {
	private static boolean isRestore = false;
	public static void restoreMessages(DBImporter.RestoreProgressListener listener, String urltBackup) {
		DBImporter.getInstance().startRestore(listener, urltBackup);
	}

	public static void cancelRestore() {
		DBImporter.getInstance().cancelRestore();
	}

	public static long getAvailableInternalMemorySize() {
		return DBImporter.getAvailableInternalMemorySize();
	}

	public static boolean isRunning() {
		return DBImporter.getInstance().isRunning();
	}

	public static void setRestoring(boolean restore) {
		isRestore = restore;
	}

	public static boolean isRestore() {
		return isRestore;
	}

	public static void deleteBackupFileOnServer(String fileId) {
		new FileApiImpl().deleteBackupFile(fileId);
	}

	public static void getBackupFileInfo(HttpCallBack callback) {
		new FileApiImpl().getBackupInfo(callback);
	}
}
