/*
 * Restores the user's messages from a backup file fetched from a URL. startRestore enqueues a
 * Retrofit download, and on response a DownloadTask streams the body into a fixed file in the
 * app's files directory. When that succeeds, its DownloadListener starts DBImportAsync, which
 * turns the file into a zip, unzips it to a text file, deletes all existing messages and replays
 * the text lines as threads and messages. Both tasks report to the same RestoreProgressListener,
 * and the singleton keeps the current task references so isRunning and cancelRestore can reach
 * them; clearData removes the three working files.
 */
package com.tallaren.superapp.module.backup_restore.restore;

import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lordenix.utils.LogFileSaver;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.module.backup_restore.BackupMessageModel;
import com.tallaren.superapp.module.backup_restore.BackupSecurityHelper;
import com.tallaren.superapp.module.backup_restore.BackupThreadMessageModel;
import com.tallaren.superapp.newui.restful.ApiSummoner;
import com.tallaren.superapp.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DBImporter {
	public static final String TAG = DBImporter.class.getSimpleName();
	/**
	 * The three working files share the app's files directory: the download is saved as
	 * BACKUP_ENCRYPT_NAME, its processed bytes go to BACKUP_ZIP_NAME, and unzipping must yield
	 * BACKUP_FILE_NAME.
	 */
	public static final String BACKUP_FILE_NAME = "backup_message.txt";
	public static final String BACKUP_ZIP_NAME = "backup_message.zip";
	public static final String BACKUP_ENCRYPT_NAME = "backup_message";
	private static DBImporter mInstance;
	/**
	 * Messages buffered per insertRestoreMessageList call; a thread with 2,500 messages is
	 * inserted as 1000, 1000, then the remaining 500 after its lines end.
	 */
	private static final int LIMIT_COUNT_PER_QUERY_SESSION = 1000;

	/**
	 * Created once the download succeeds and cleared by cancelRestore; isRunning reads it.
	 */
	private DBImportAsync mDbImportAsync = null;
	/**
	 * Created in onResponse and cleared on download success, download failure, network failure or
	 * cancel.
	 */
	private DownloadTask mDowloadBackupFileTask = null;

	private DBImporter() {
		Log.i(TAG, "singleton creator!!");
	}

	/**
	 * The second null check inside the class lock stops two threads that both saw null from
	 * creating two instances.
	 */
	protected static DBImporter getInstance() {
		if(mInstance == null) {
			synchronized (DBImporter.class) {
				if(mInstance == null) {
					mInstance = new DBImporter();
				}
			}
		}
		return mInstance;
	}

	/**
	 * Writes a response body into BACKUP_ENCRYPT_NAME on a background thread, sending percent
	 * updates to the RestoreProgressListener and the outcome to the DownloadListener; both
	 * listeners are released after finishing or cancelling, so each is notified at most once.
	 */
	private static class DownloadTask extends AsyncTask<ResponseBody, Integer, Boolean> {
		RestoreProgressListener mListener;
		DownloadListener mDownloadListener;
		private boolean isRunning;

		public DownloadTask(RestoreProgressListener listener, DownloadListener downloadListener) {
			mListener = listener;
			mDownloadListener = downloadListener;
		}

		boolean isRunning() {
			return isRunning;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if(mListener != null)
				mListener.onStartDownload();
		}

		@Override
		protected Boolean doInBackground(ResponseBody...params) {
			isRunning = true;
			int count;
			long total = 0;
			InputStream inputStream = null;
			FileOutputStream output = null;
			try {
				// When the server sends no length, contentLength is -1, and no progress is
				// published.
				int fileLength = (int) params[0].contentLength();
				inputStream = params[0].byteStream();
				File backupfileEncrypt = new File(ApplicationController.self().getFilesDir(), DBImporter.BACKUP_ENCRYPT_NAME);
				// Removing any earlier file makes the new download start from an empty file.
				if (backupfileEncrypt.exists()) {
					backupfileEncrypt.delete();
				}
				backupfileEncrypt.createNewFile();

				output = new FileOutputStream(backupfileEncrypt);
				byte[] data = new byte[4096];
				while ((count = inputStream.read(data)) != -1) {
					// Cancellation is checked once per 4096-byte chunk; when cancelled, AsyncTask
					// calls onCancelled instead of onPostExecute, so the null result is never
					// read.
					if(isCancelled()) {
						inputStream.close();
						return null;
					}
					total += count;
					if (fileLength > 0) {
						// total is a long, so the multiplication by 100 cannot overflow int; with
						// a 2,048,000-byte body, 512,000 bytes read gives 25.
						publishProgress((int) (total * 100 / fileLength));
					}
					output.write(data, 0, count);
				}
			} catch (Exception ex) {
				Log.e(TAG, "downloadBackupFile: " + ex.toString() );
				if(LogFileSaver.getInstance() != null)
					LogFileSaver.getInstance().saveLog("DBImporter: dowloadBackupFile :" + ex.toString());
				// A null body (such as an error response) or any I/O error ends here and leads to
				// both failure callbacks.
				return false;

			} finally {
				// Errors while closing are ignored and do not change the returned result.
				try {
					if (output != null) {
						output.close();
					}

					if (inputStream != null) {
						inputStream.close();
					}
				} catch (Exception ex) {
				}
			}
			return true;
		}

		/**
		 * Cancellation during download calls neither listener; it only releases them and clears
		 * the running flag.
		 */
		@Override
		protected void onCancelled() {
			super.onCancelled();
			isRunning = false;
			mDownloadListener = null;
			mListener = null;
		}
		@Override
		protected void onPostExecute(Boolean success) {
			super.onPostExecute(success);
			// onDownloadComplete runs before mDownloadListener.onSuccess, whose execute call runs
			// the import's onPreExecute at once, so the listener sees onDownloadComplete before
			// onStartRestore.
			if(success) {
				if(mListener != null) {
					mListener.onDownloadComplete();
				}

				if(mDownloadListener != null) {
					mDownloadListener.onSuccess();
				}
			} else {
				if(mDownloadListener != null) {
					mDownloadListener.onFail();
				}
				if(mListener != null)
					mListener.onDowloadFail("Download false");
			}
			mDownloadListener = null;
			mListener = null;
			isRunning = false;
		}

		@Override
		protected void onProgressUpdate(Integer...progress) {
			super.onProgressUpdate(progress);
			if(mListener != null && progress != null && progress.length > 0) {
				int value = progress[0];
				mListener.onDownloadProgress(value);
			}
		}

		@Override
		protected void onCancelled(Boolean aBoolean) {
			super.onCancelled(aBoolean);
			isRunning = false;
			mDownloadListener = null;
			mListener = null;
		}
	}

	/**
	 * Rebuilds threads and messages from the downloaded file and reports the counts it kept in
	 * onRestoreComplete.
	 */
	private static class DBImportAsync extends AsyncTask<Void, Integer, Boolean> {
		/**
		 * Counts every message line read, even one Gson returns null for, and also drives the
		 * progress percent.
		 */
		int mMessageCount = 0;
		/**
		 * Counts only threads for which at least one message batch was inserted.
		 */
		int mThreadMessageCount = 0;
		RestoreProgressListener mListener;
		private boolean isRunning = false;

		public DBImportAsync(RestoreProgressListener listener) {
			mListener = listener;
		}

		/**
		 * Any exception while checking is treated as the file being absent.
		 */
		boolean hasFile(String fileName) {
			try {
				File backupZipFile = new File(ApplicationController.self().getFilesDir(), fileName);
				return backupZipFile.exists();
			} catch (Exception ex) {
				return false;
			}
		}

		boolean isRunning() {
			return isRunning;
		}

		@Override
		protected void onPreExecute() {
			if(mListener != null) {
				mListener.onStartRestore();
			}
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void...voids) {
			isRunning = true;

			try {
				if(!hasFile(BACKUP_ENCRYPT_NAME)) {
					if(LogFileSaver.getInstance() != null)
						LogFileSaver.getInstance().saveLog("DBImporter: Khong co backup file sau khi download");
					return false;
				}

				File backupEncryptFile = new File(ApplicationController.self().getFilesDir(), BACKUP_ENCRYPT_NAME);

				if(!backupEncryptFile.exists()) {
					if(LogFileSaver.getInstance() != null)
						LogFileSaver.getInstance().saveLog("DBImporter: Khong co file ma hoa");
					return false;
				}

				// The whole file is read into memory by BackupSecurityHelper and the returned
				// bytes are written out as the zip file.
				InputStream inputStream = new FileInputStream(backupEncryptFile);

				byte[] data = BackupSecurityHelper.getBytesFromInputStream(inputStream);
				File backupFileZip = new File(ApplicationController.self().getFilesDir(), BACKUP_ZIP_NAME);

				FileOutputStream outputStream = new FileOutputStream(backupFileZip);
				outputStream.write(data);
				inputStream.close();
				outputStream.close();

				if(!backupFileZip.exists()) {
					if(LogFileSaver.getInstance() != null)
						LogFileSaver.getInstance().saveLog("DBImporter: Khong co file sau khi giai ma");
					return false;
				}

				// The unzip must place BACKUP_FILE_NAME in the files directory, which the next
				// check confirms.
				RestoreUtils.unzipToInternalStorage(backupFileZip);
				File backupFileText = new File(ApplicationController.self().getFilesDir(), BACKUP_FILE_NAME);
				if(!backupFileText.exists()) {
					if(LogFileSaver.getInstance() != null)
						LogFileSaver.getInstance().saveLog("DBImporter: Khong co file sau khi giai nen");
					return false;
				}

				// Existing messages are deleted only after all three files have been confirmed to
				// exist.
				ApplicationController.self().getMessageBusiness().deleteAllMessages();

				int percent = 0;
				// Counts every line, thread lines included, as the progress denominator; it is 0
				// if counting fails.
				int totalLineNumber = getTotalLineNumberFile(backupFileText);

				FileInputStream fileInputStream = new FileInputStream(backupFileText);
				InputStreamReader inputStreamReader = new InputStreamReader(fileInputStream);
				BufferedReader reader = new BufferedReader(inputStreamReader);
				String line = reader.readLine();
				Gson gson = new Gson();
				ArrayList<BackupMessageModel> messageModels;
				long insertedNumber;
				ApplicationController applicationController;
				int oldPercent = 0;
				// A line starting with "1" holds a thread; the lines after it hold that thread's messages
				while (!TextUtils.isEmpty(line)) {
					if(line.startsWith("1")) {
						// Only the leading "1" is stripped, so "1{...}" becomes the JSON "{...}".
						BackupThreadMessageModel backupThreadMessageModel =  gson.fromJson(line.replaceFirst("1", ""), BackupThreadMessageModel.class);
						ThreadMessage threadMessage = new ThreadMessage();
						threadMessage = RestoreUtils.convertToThreadMessage(threadMessage,backupThreadMessageModel);
						if(threadMessage != null) {
							applicationController = ApplicationController.self();
							// A type 0 thread flagged as stranger first gets a stranger record for
							// its solo number; a type 1 thread gets state -1 before insertion.
							if(threadMessage.getThreadType() == 0
									&& backupThreadMessageModel.getIsStranger() == 1) {
								applicationController.getStrangerBusiness().createOrUpdateStrangerPhoneNumber(
										threadMessage.getSoloNumber()
										, applicationController.getReengAccountBusiness().getUserName()
										, threadMessage.getThreadName()
										, null
										, "music_stranger"
										, true);
								Log.i(TAG, "create stranger " + threadMessage.getSoloNumber() + " name: " + threadMessage.getThreadName());
							} else if(threadMessage.getThreadType() == 1) {
								threadMessage.setState(-1);
							}
							applicationController.getMessageBusiness().insertRestoredThreadMessage(threadMessage);

						}
						line = reader.readLine();
						messageModels = new ArrayList<>();
						// -1 means nothing was inserted for this thread; it stays -1 when the
						// thread has no message lines, so its last message id is not updated and
						// it is not counted.
						insertedNumber = -1;
						// Stops at an empty line, end of file or the next thread line; the outer
						// loop then handles the line already read without reading again.
						while (!TextUtils.isEmpty(line) && !line.startsWith("1")) {
							BackupMessageModel backupMessageModel = gson.fromJson(line, BackupMessageModel.class);
							if(backupMessageModel != null) {
								messageModels.add(backupMessageModel);
							}
							if(messageModels.size() >= LIMIT_COUNT_PER_QUERY_SESSION) {
								insertedNumber = ApplicationController.self().getMessageBusiness().insertRestoreMessageList(messageModels, threadMessage.getId());
								messageModels.clear();
							}
							mMessageCount++;

							// With 200 lines, after the 49th message and no finished threads,
							// percent is 100 × (49 + 0 + 1) / 200 = 25; oldPercent makes each
							// percent value publish once.
							if(mMessageCount + mThreadMessageCount <= totalLineNumber) {
								percent = (int)(100 * (mMessageCount + mThreadMessageCount + 1) / (float) totalLineNumber);
								if(oldPercent < percent) {
									publishProgress(percent);
									oldPercent = percent;
								}
							}
							line = reader.readLine();
						}
						if(messageModels.size() > 0) {
							insertedNumber = ApplicationController.self().getMessageBusiness().insertRestoreMessageList(messageModels, threadMessage.getId());
							messageModels.clear();
						}
						// The return value of the last insert for this thread becomes its last
						// message id.
						if(insertedNumber > -1) {
							threadMessage.setLastMessageId((int) insertedNumber);
							ApplicationController.self().getMessageBusiness().updateThreadMessageDataSource(threadMessage);
							mThreadMessageCount++;
						}
					}
				}
				reader.close();
				inputStreamReader.close();
				fileInputStream.close();

				// Working files are deleted here only on success; on failure they remain until
				// clearData runs on the next start or cancel.
				backupFileText.delete();
				backupFileZip.delete();
				backupEncryptFile.delete();
			} catch (Exception ex) {
				Log.e(TAG, "Has exception while restoring", ex);
				if(LogFileSaver.getInstance() != null)
					LogFileSaver.getInstance().saveLog("DBImporter: Import loi: " + ex.toString());
				return false;
			}

			return true;
		}

		/**
		 * Unlike the download, a cancelled import tells the listener through onRestoreFail, then
		 * drops it so no second callback follows.
		 */
		@Override
		protected void onCancelled() {
			isRunning = false;
			super.onCancelled();
			if(mListener != null) {
				mListener.onRestoreFail("Restore was cancelled!");
				mListener = null;
			}
		}

		@Override
		protected void onPostExecute(Boolean success) {
			super.onPostExecute(success);
			isRunning = false;
			if(success) {
				if(mListener != null) {
					mListener.onRestoreComplete(mMessageCount, mThreadMessageCount);
					mListener = null;
				}
			} else {
				if(mListener != null) {
					mListener.onRestoreFail("Restore fail!!!");
					mListener = null;
				}
			}
		}

		@Override
		protected void onProgressUpdate(Integer...progress) {
			super.onProgressUpdate(progress);
			if(mListener != null && progress != null && progress.length > 0) {
				int value = progress[0];
				mListener.onRestoreProgress(value);
			}
		}

		@Override
		protected void onCancelled(Boolean aBoolean) {
			isRunning = false;
			super.onCancelled(aBoolean);
			if(mListener != null) {
				mListener.onRestoreFail("Restore was cancelled!");
				mListener = null;
			}
		}
	}

	/**
	 * Free bytes on the data partition are available blocks times block size, e.g. 1,000,000 ×
	 * 4096 = 4,096,000,000.
	 */
	public static long getAvailableInternalMemorySize() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSizeLong();
		long availableBlocks = stat.getAvailableBlocksLong();
		return availableBlocks * blockSize;
	}

	/**
	 * Blank lines count too; any read error yields 0.
	 */
	private static int getTotalLineNumberFile(File file) {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(file));
			int count = 0;
			while (reader.readLine() != null) count++;
			reader.close();
			return count;
		}
		catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Does nothing while either task runs; otherwise old working files are cleared before the
	 * download. onFailure only clears the task field and does not call the listener.
	 */
	public void startRestore(RestoreProgressListener listener, String urlFileBackup) {
		if(!isRunning()) {
			clearData();
			Call<ResponseBody> call = ApiSummoner.kakoakDownload().downloadFile(urlFileBackup);
			call.enqueue(new Callback<ResponseBody>() {
				@Override
				public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
					// The import is started from the DownloadTask's onPostExecute, which runs on
					// the main thread where AsyncTask.execute must be called.
					mDowloadBackupFileTask = new DownloadTask(listener, new DownloadListener() {
						@Override
						public void onSuccess() {
							mDbImportAsync = new DBImportAsync(listener);
							mDbImportAsync.execute();
							mDowloadBackupFileTask = null;
						}

						@Override
						public void onFail() {
							mDowloadBackupFileTask = null;
						}
					});
					mDowloadBackupFileTask.execute(response.body());
				}

				@Override
				public void onFailure(Call<ResponseBody> call, Throwable t) {
					mDowloadBackupFileTask = null;
				}
			});
		}
	}

	/**
	 * Cancels whichever tasks are running, with interruption, drops their references and then
	 * deletes the working files; any exception is swallowed.
	 */
	public void cancelRestore() {
		try {
			if (mDowloadBackupFileTask != null && mDowloadBackupFileTask.isRunning()) {
				mDowloadBackupFileTask.cancel(true);
				mDowloadBackupFileTask = null;
			}

			if (mDbImportAsync != null && mDbImportAsync.isRunning()) {
				mDbImportAsync.cancel(true);
				mDbImportAsync = null;
			}
			clearData();
		} catch (Exception e) {

		}
	}

	/**
	 * True while either the download or the import reports itself running.
	 */
	public boolean isRunning() {
		if(mDbImportAsync != null && mDbImportAsync.isRunning())
			return true;
		if(mDowloadBackupFileTask != null && mDowloadBackupFileTask.isRunning())
			return true;
		return false;
	}

	/**
	 * Static so it can run before any task exists; each file is deleted only if present, and
	 * errors are logged, not thrown.
	 */
	public static void clearData() {
		try {
			File backupfileText = new File(ApplicationController.self().getFilesDir(), BACKUP_FILE_NAME);
			File backupfileZip = new File(ApplicationController.self().getFilesDir(), BACKUP_ZIP_NAME);
			File backupfileEncrypt = new File(ApplicationController.self().getFilesDir(), BACKUP_ENCRYPT_NAME);

			if (backupfileText.exists()) {
				backupfileText.delete();
			}
			if (backupfileZip.exists()) {
				backupfileZip.delete();
			}

			if (backupfileEncrypt.exists()) {
				backupfileEncrypt.delete();
			}
		} catch (Exception ex) {
			Log.e(TAG, "clearDataBeforeExportDB: Exception", ex);
		}
	}

	/**
	 * Download callbacks come first; after a successful download the restore callbacks follow from
	 * the import task.
	 */
	public interface RestoreProgressListener {
		void onDowloadFail(String msg);

		void onStartDownload();

		void onDownloadComplete();

		void onDownloadProgress(int percent);

		void onStartRestore();

		void onRestoreComplete(int messageCount, int threadCount);

		void onRestoreProgress(int percent);

		void onRestoreFail(String msg);
	}

	/**
	 * Used only inside DBImporter to chain the import after a finished download.
	 */
	interface DownloadListener {
		void onSuccess();
		void onFail();
	}
}
