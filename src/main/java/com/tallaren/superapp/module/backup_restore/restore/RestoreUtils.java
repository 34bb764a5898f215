/*
 * Rebuilds chat data and media from a backup. Two converters copy fields from parsed backup models
 * onto existing database model objects and return those same objects. For threads, the
 * comma-joined phone and admin strings are split into lists, and the stored type is shifted by
 * 100. unzipToInternalStorage streams a backup archive entry by entry into the application's
 * internal files directory.
 */
package com.tallaren.superapp.module.backup_restore.restore;

import android.text.TextUtils;

import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.database.constant.ReengMessageConstant;
import com.tallaren.superapp.database.model.ReengMessage;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.module.backup_restore.BackupMessageModel;
import com.tallaren.superapp.module.backup_restore.BackupThreadMessageModel;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class RestoreUtils {

    public static final String TAG = "RestoreUtils";

    /**
     * Fills the caller's message in place and returns that same instance. The message type is
     * always forced to text, whatever the backup held. The thread id is taken from the already
     * restored thread, so the thread must carry its database id before this is called.
     */
    public static ReengMessage convertToReengMessage(
            BackupMessageModel backupMessage, ReengMessage message, ThreadMessage threadMessage) {
        message.setPacketId(backupMessage.getpId());
        message.setMessageType(ReengMessageConstant.MessageType.fromString("text"));
        message.setSender(backupMessage.getFrom());
        message.setReceiver(backupMessage.getTo());
        message.setThreadId(threadMessage.getId());
        message.setChatMode(backupMessage.getcMode());
        message.setContent(backupMessage.getBody());
        message.setReplyDetail(backupMessage.getReply());
        message.setSenderName(backupMessage.getsName());
        message.setSenderAvatar(backupMessage.getsAvatar());
        message.setTime(backupMessage.getT());
        message.setTagContent(backupMessage.getTag());
        message.setStatus(backupMessage.getStatus());
        message.setReadState(backupMessage.getReadState());
        return message;
    }

    /**
     * Mutates and returns the given thread. Phone and admin lists are replaced only when their
     * strings are non-empty; otherwise any list already on the thread stays as it was.
     */
    public static ThreadMessage convertToThreadMessage(
            ThreadMessage threadMessage, BackupThreadMessageModel object) {
        threadMessage.setName(object.getName());
        threadMessage.setState(object.getState());
        // Backup types are stored offset by 100, so a stored type of 101 becomes thread type 1.
        threadMessage.setThreadType(object.getType() - 100);
        threadMessage.setServerId(object.getSvId());
        String phones = object.getNumbers();
        if (!TextUtils.isEmpty(phones)) {
            ArrayList<String> phoneArrayList = new ArrayList<>();
            // Splitting "111,222" yields ["111", "222"]. Separators are not trimmed and empty
            // pieces between commas are kept, though trailing empty pieces are dropped by split.
            String[] arrayPhones = phones.split(",");
            Collections.addAll(phoneArrayList, arrayPhones);
            threadMessage.setPhoneNumbers(phoneArrayList);
        }
        threadMessage.setNumOfUnreadMessage(object.getUnread());
        threadMessage.setDraftMessage(object.getDraft());
        threadMessage.setLastTimeSaveDraft(object.gettDraft());
        threadMessage.setGroupAvatar(object.getAvt());
        threadMessage.setTimeOfLast(object.gettChange());
        String admins = object.getAdmins();
        if (!TextUtils.isEmpty(admins)) {
            ArrayList<String> adminArrayList = new ArrayList<>();
            String[] arrayAdmins = admins.split(",");
            Collections.addAll(adminArrayList, arrayAdmins);
            threadMessage.setAdminNumbers(adminArrayList);
        }
        threadMessage.setPinMessage(object.getPin());
        threadMessage.setGroupClass(object.getCls());
        return threadMessage;
    }

    /**
     * Any exception stops the whole extraction, so entries after a failing one are not written,
     * and the caller gets no signal of failure. Files already written stay on disk.
     */
    public static void unzipToInternalStorage(File zipFile) {
        InputStream inputStream = null;
        ZipInputStream zipInputStream = null;
        try {
            inputStream = new FileInputStream(zipFile);
            zipInputStream = new ZipInputStream(inputStream);
            ZipEntry zipEntry;
            File newFile;

            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                // Entry names are resolved relative to the files directory, so nested names such
                // as "a/b.jpg" map to subfolders of it.
                newFile = new File(ApplicationController.self().getFilesDir(), zipEntry.getName());
                // Skip entries whose names would resolve outside the internal files directory
                if (!newFile.getCanonicalPath().startsWith(
                        ApplicationController.self().getFilesDir().getCanonicalPath() + File.separator)) {
                    continue;
                }
                // Parent folders are not created for file entries. A file entry therefore depends
                // on an earlier directory entry for its folder; if the folder is missing, opening
                // the output throws and the extraction ends.
                if (zipEntry.isDirectory()) {
                    if (!newFile.isDirectory()) {
                        newFile.mkdirs();
                    }
                } else {
                    // The entry is copied in 1024-byte chunks until read returns -1, which marks
                    // the end of the current entry, not of the archive.
                    byte[] buffer = new byte[1024];
                    int count;
                    FileOutputStream fileOutputStream = new FileOutputStream(newFile);
                    while ((count = zipInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, count);
                    }
                    // The entry is closed before the next getNextEntry call so that the stream
                    // moves on to the following entry.
                    zipInputStream.closeEntry();
                    fileOutputStream.close();
                }
            }
        } catch (Exception e) {
            // Unzip failures are ignored; the streams are closed below
        } finally {
            // The two streams are closed separately so that a failure closing the zip stream still
            // lets the file stream be closed.
            try {
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "unzipToInternalStorage Exception", e);
            }
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                Log.e(TAG, "unzipToInternalStorage Exception", e);
            }
        }
    }

}
