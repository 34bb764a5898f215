/*
 * Builds group chat avatars by joining member photos into one bitmap, along two paths.
 * requestGenGroupAvatar queues a GroupAvatarInfo and starts or wakes a single background worker.
 * run takes each request and checks the group's token, then loads up to four member bitmaps
 * through Glide and joins them. It writes a PNG to the group avatar path, drops Glide's cached
 * file for it, and posts the result to the ImageView if its tag still names the group.
 * genAvatarGroup serves list rows instead: it returns a bitmap cached by thread id, or else the
 * default at once, and builds the real one on an AsyncTask for the listener.
 */
package com.tallaren.superapp.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.app.ApplicationController;
import com.tallaren.superapp.business.ContactBusiness;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ReengAccount;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.ui.JoinBitmaps;
import com.tallaren.superapp.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Runnable so the singleton itself is the body of the one worker thread that requestGenGroupAvatar
 * starts.
 */
public class GroupAvatarHelper implements Runnable {
    public static final String TAG = GroupAvatarHelper.class.getSimpleName();
    private static GroupAvatarHelper mInstance;
    /**
     * Side in pixels for every member bitmap loaded through Glide; it is also handed to the token
     * check in run.
     */
    private int size;
    /**
     * Pending requests; the same object is the monitor that nextGroupAvatarInfo waits on and
     * requestGenGroupAvatar notifies.
     */
    private final Queue<GroupAvatarInfo> mGroupAvatarQueue;
    /**
     * luu lai cac requestGen, trnah trung lap
     */
    private HashMap<String, String> mArrayGenAvatarRequest = new HashMap<>();
    /**
     * Set on the first request and never reset in this class, so later requests only notify the
     * queue instead of starting another thread.
     */
    private Thread mThread = null;
    private ApplicationController mApplication;
    /**
     * run loops while this is false; requestGenGroupAvatar clears it just before starting the
     * thread.
     */
    private boolean done;
    private Bitmap bitmapDefault, bitmapGroupDefault;
    /**
     * Capacity 2048 counts entries, not bytes, because sizeOf is not overridden.
     */
    private LruCache<Integer, Bitmap> bitmapLruCache;
    private SharedPreferences mPref;
    private GroupAvatarHelper(ApplicationController app) {
        mApplication = app;
        mGroupAvatarQueue = new LinkedBlockingQueue<>();
        bitmapDefault = BitmapFactory.decodeResource(mApplication.getResources(),
                AppResources.drawable.ic_avatar_default);
        bitmapGroupDefault = BitmapFactory.decodeResource(mApplication.getResources(),
                AppResources.drawable.ic_group_default);
        // Holds the per-group tokens written by setTokenChangeGroupAvatar.
        mPref = app.getSharedPreferences("com.viettel.reeng.app", Context.MODE_PRIVATE);
        size = (int) mApplication.getResources().getDimension(AppResources.dimen.avatar_small_size);
        bitmapLruCache = new LruCache<>(2048);
    }

    /**
     * The first caller's app is kept; the app passed on later calls is ignored. Synchronized so
     * two concurrent first calls cannot create two instances.
     */
    public static synchronized GroupAvatarHelper getInstance(ApplicationController app) {
        if (mInstance == null) {
            mInstance = new GroupAvatarHelper(app);
        }
        return mInstance;
    }

    private boolean checkRequestGen(String token) {
        if (mArrayGenAvatarRequest.get(token) != null) {
            Log.d(TAG, "G-" + token + " -check RequestGen return");
            return true;
        }
        return false;
    }

    /**
     * Resolves the path through Glide as a file, blocking the calling thread until Glide answers,
     * then deletes that file so the next load reads the freshly written image. On failure the
     * exception is printed and nothing is deleted.
     */
    private void clearImageCache(String path) {
        File file = null;
        try {
            file = Glide.with(mApplication).asFile()
                    .load(path)
                    .submit()
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (file != null && file.exists()) file.delete();
    }

    /**
     * Joins the loaded bitmaps at the request's view width and group size. It saves the result as
     * a PNG at the group's avatar path. It clears Glide's cached file, then shows the image if the
     * view still belongs to this group. A null join result skips all of this.
     */
    private void genAndSaveAvatar(final ArrayList<Bitmap> listBitmap, final GroupAvatarInfo info,
                                  final int groupId) {
        int viewWith = info.getViewWith();
        int memberSize = info.getGroupSize();
        final Bitmap avatarBitmap = JoinBitmaps.join(null, viewWith, listBitmap, memberSize, 0.15f);
        if (avatarBitmap != null) {
            String TAG = GroupAvatarHelper.TAG;
            Log.d(TAG, "G-" + groupId + " gen AndSaveAvatar: success ");
            String path = ImageHelper.getInstance(mApplication).getAvatarGroupFilePath(groupId);
            ImageHelper.saveBitmapToPath(avatarBitmap, path, Bitmap.CompressFormat.PNG);
            Log.d(TAG, "G-" + groupId + " gen AndSaveAvatar: clear cache: " + path);
            clearImageCache("file://" + path);
            final ImageView imgAvatar = info.getImgGroupAvatar();
            // Views are recycled; the tag must still equal the group id as a string, or the view
            // now shows another group and is left alone.
            if (imgAvatar.getTag() != null && imgAvatar.getTag().equals(String.valueOf(groupId))) {
                imgAvatar.postInvalidate();
                // This runs on the worker thread, so setImageBitmap is posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        imgAvatar.setImageBitmap(avatarBitmap);
                    }
                });
            }
        }
    }

    /**
     * When at most one bitmap was loaded, its first slot is replaced by the default avatar; info
     * is not read.
     */
    private void invalidListBitmap(GroupAvatarInfo info, ArrayList<Bitmap> list) {
        if (list.size() <= 1) {
            list.set(0, bitmapDefault);
        }
    }

    /**
     * Builds the member's avatar URL from the number, last-change stamp and size, then blocks
     * while Glide loads it at size by size. Missing input, a null URL or a failed load all fall
     * back to bitmapDefault, so callers always get a bitmap. The id is not read.
     */
    private Bitmap loadBitmapForGroupAvatar(String avatarObj, String lastAvatarChange, int id) {
        Bitmap bitmap = null;
        try {
            if (avatarObj != null && lastAvatarChange != null
                    && lastAvatarChange.length() > 0) {
                String avatarUrl = mApplication.getAvatarBusiness().getAvatarUrl(lastAvatarChange, avatarObj, size);
                if (avatarUrl != null) {
                    bitmap = Glide.with(mApplication)
                            .asBitmap()
                            .load(avatarUrl)
                            .into(size, size).get();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "setAvatar", e);
        }
        if (bitmap == null) {
            bitmap = bitmapDefault;
        }
        return bitmap;
    }


    /**
     * Polls first and waits on the queue monitor only when it is empty. After an interrupt or a
     * notify it polls again, so it never returns null.
     */
    private GroupAvatarInfo nextGroupAvatarInfo() {
        while (true) {
            GroupAvatarInfo info = mGroupAvatarQueue.poll();
            if (info != null) {
                return info;
            }
            synchronized (mGroupAvatarQueue) {
                try {
                    mGroupAvatarQueue.wait();
                } catch (InterruptedException e) {
                    Log.e(TAG, "InterruptedException", e);
                }
            }
        }
    }

    private void saveRequestGen(String token) {
        // The log shows the queue length at the moment the token is recorded.
        Log.d(TAG, "G-" + token + " -add RequestGen " + mGroupAvatarQueue.size());
        mArrayGenAvatarRequest.put(token, token);
    }

    /**
     * danh dau cac thread group co chua so nay de tinh lai toan bo thanh vien
     *
     * @param numberSearch so dt can thay doi
     */
    public void changeInfoAvatarGroup(String numberSearch) {
        Log.i(TAG, "changeInfoAvatarGroup: " + numberSearch);
        ArrayList<ThreadMessage> listThreadMessages = mApplication.getMessageBusiness().getThreadMessageArrayList();
        // Type 1 marks a group thread, as in deleteAvatarGroup. contains is a substring match on
        // the group's search string, so a number inside a longer one also flags that group.
        for (ThreadMessage threadMessage : listThreadMessages) {
            if (threadMessage.getThreadType() == 1 &&
                    threadMessage.getNumberSearchGroup().contains(numberSearch))
                threadMessage.setForceCalculatorAllMember(true);
        }
    }

    /**
     * Every list row rebuilds its avatar in the background on its next genAvatarGroup call.
     */
    public void clearBitmapCache() {
        bitmapLruCache.evictAll();
    }

    /**
     * Deletes the stored group PNG and Glide's cached file for that path. A null message or a
     * non-group thread is ignored.
     */
    public void deleteAvatarGroup(ThreadMessage message) {
        if (message == null) return;
        // k phai group => ko xoa
        if (message.getThreadType() != 1) return;
        String path = ImageHelper.getAvatarGroupFilePath(message.getId());
        if (!TextUtils.isEmpty(path)) {
            File f = new File(path);
            if (f.exists()) f.delete();
            clearImageCache(path);
        }
    }

    /**
     * Only that group's row bitmap is dropped, so the next genAvatarGroup rebuilds just that one.
     */
    public void deleteBitmapCache(int idGroup) {
        bitmapLruCache.remove(idGroup);
    }

    /**
     * load bitmap cho list thread
     *
     * @param threadMessage
     */
    @SuppressLint("StaticFieldLeak")
    public synchronized Bitmap genAvatarGroup(final ThreadMessage threadMessage, final GetBitmapAvatarGroupListener listener) {
        // On a cache hit the bitmap is returned and the listener is never called. On a miss the
        // default avatar is returned at once. The built bitmap then reaches the listener on the
        // main thread after it is cached under the thread id.
        Bitmap bitmap = bitmapLruCache.get(threadMessage.getId());
        if (bitmap != null) {
            return bitmap;
        }
        new AsyncTask<ThreadMessage, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(ThreadMessage... params) {
                ThreadMessage message = params[0];
                if (message == null) {
                    return bitmapDefault;
                }
                String serverPath = message.getGroupAvatar();
                //group khong co avatar => get tu lam
                if (TextUtils.isEmpty(serverPath)) {
                    // Takes at most the first three members that getListMemberAvatar also has an
                    // entry for.
                    ArrayList<Bitmap> listBitmap = new ArrayList<>();
                    ArrayList<Object> listAvartar = (ArrayList<Object>) mApplication.
                            getAvatarBusiness().getlistAvatarMember(message);
                    for (int i = 0; i < listAvartar.size(); i++) {
                        if (i >= 3) break;
                        // The loop bound comes from listAvartar but the bitmaps come from
                        // getListMemberAvatar, so this guard skips indexes past the shorter list.
                        if (message.getListMemberAvatar().size() > i) {
                            Bitmap bitmap = loadBitmapForGroupAvatar(message.getListMemberAvatar().get(i));
                            listBitmap.add(bitmap);
                        }
                    }
                    int sizeBitmap = (int) mApplication.getResources().getDimension(AppResources.dimen.item_thread_avatar_height);
                    int memberSize = message.getListAllMemberIncludeAdmin(mApplication).size();
                    // A group with only one member shows the group placeholder instead of a joined
                    // image.
                    if (memberSize == 1) {
                        return bitmapGroupDefault;
                    }
                    // Capped at three tiles, and short lists are padded with the default avatar.
                    // Example: five members and two loaded bitmaps give memberSize 3, so one
                    // default is appended.
                    if (memberSize > 3) {
                        memberSize = 3;
                    }
                    Log.d(TAG, "before size bitmap: " + listBitmap.size() + " size group: " + memberSize);
                    while (listBitmap.size() < memberSize) {
                        listBitmap.add(bitmapDefault);
                    }
                    Log.d(TAG, "after size bitmap: " + listBitmap.size() + " size group: " + memberSize);
                    Bitmap b = JoinBitmaps.join(null, sizeBitmap, listBitmap, memberSize, 0.15f);
                    return b;
                } else {
                    // A server avatar is taken from the avatar business cache first; otherwise a
                    // blocking Glide load runs, which falls back to the default.
                    Bitmap p = mApplication.getAvatarBusiness().getBitmapFromCache(serverPath);
                    if (p == null) {
                        p = loadBitmapForGroupAvatar(serverPath);
                    }
                    return p;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // Null results are not cached, but the listener is still called with them.
                if (bitmapLruCache != null && threadMessage != null && bitmap != null) {
                    bitmapLruCache.put(threadMessage.getId(), bitmap);
                }
                listener.onGetBitmapSuccess(bitmap);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, threadMessage);
        return bitmapDefault;
    }

    /**
     * Treats avatarObj as a URL only when it is a String, and blocks the caller during the Glide
     * load. Null input, other types and failures all yield bitmapDefault.
     */
    private Bitmap loadBitmapForGroupAvatar(Object avatarObj) {
        Bitmap bitmap = null;
        try {
            if (avatarObj != null && avatarObj instanceof String) {
                bitmap = Glide.with(mApplication)
                        .asBitmap()
                        .load((String) avatarObj).into(size, size).get();
            }
        } catch (Exception e) {
            Log.e(TAG, "setAvatar", e);
        }
        if (bitmap == null) {
            bitmap = bitmapDefault;
        }
        return bitmap;
    }

    public Bitmap getBitmapDefault() {
        return bitmapDefault;
    }

    /**
     * Moves members with a usable avatar to the front: each one is inserted at index count, which
     * then increases, while the others are appended. The loop stops once count passes 3. Example:
     * A (no avatar), B and C (avatars) give [B, C, A], and the account is then appended.
     */
    public List<PhoneNumber> getListPhoneNumber(ArrayList<String> listMember) {
        List<PhoneNumber> list = new ArrayList<>();
        ContactBusiness contactBusiness = mApplication.getContactBusiness();
        int count = 0;
        for (String numberTmp : listMember) {
            if (count > 3) {
                break;
            }
            PhoneNumber phoneNumber = contactBusiness.getPhoneNumberFromNumber(numberTmp);
            if (phoneNumber != null) {
                // A contact counts as having an avatar only when isReeng holds and it has a
                // last-change stamp.
                if (!phoneNumber.isReeng() || TextUtils.isEmpty(phoneNumber.getLastChangeAvatar())) {
                    // dt ko phai reeng hoac chua co avatar
                    list.add(phoneNumber);
                } else { // neu phai reeng va dc phep change avatar
                    list.add(count, phoneNumber);
                    count++;
                }
            } else {// khong co trong listphone
                // For a number that is not a contact, a stored non-contact counts only in state 1
                // with an avatar stamp. Otherwise a bare PhoneNumber holding just the number is
                // appended.
                NonContact nonContact = contactBusiness.getExistNonContact(numberTmp);
                if (nonContact != null && nonContact.getState() == 1
                        && !TextUtils.isEmpty(nonContact.getLAvatar())) {
                    phoneNumber = contactBusiness.createPhoneNumberFromNonContact(nonContact);
                    list.add(count, phoneNumber);
                    count++;
                } else {
                    PhoneNumber phone = new PhoneNumber();
                    phone.setJidNumber(numberTmp);
                    list.add(phone);
                }
            }
        }
        // With fewer than four entries, the current account is added in state 1 with its own
        // avatar stamp.
        if (list.size() < 4) {
            ReengAccount account = mApplication.getReengAccountBusiness().getCurrentAccount();
            PhoneNumber phone = new PhoneNumber();
            phone.setJidNumber(account.getJidNumber());
            phone.setState(1);
            phone.setLastChangeAvatar(account.getLastChangeAvatar());
            list.add(phone);
        }
        return list;
    }

    public int getSize() {
        return size;
    }

    /**
     * Returns "" when nothing is stored. A value of another type under the key throws
     * ClassCastException, so the key is removed and "" is returned.
     */
    public String getTokenChangeGroupAvatar(int groupId) {
        String key = "avatar_group_" + groupId;
        try {
            return mPref.getString(key, "");
        } catch (ClassCastException e) {
            Log.e(TAG, "ClassCastException", e);
            mPref.edit().remove(key).apply();
            return "";
        }
    }

    public void removeRequestGenHistory(String key) {
        // Forgetting the token lets checkRequestGen treat the same generation as new again.
        mArrayGenAvatarRequest.remove(key);
    }

    /**
     * y/c gen anh mang tren 1 thread (chi can ham nay, tu xu ly het chuyen synchronized)
     *
     * @param info thong tin
     */
    public void requestGenGroupAvatar(GroupAvatarInfo info) {
        Log.i(TAG, "requestGenGroupAvatar");
        // The request is queued before the thread check, so a freshly started worker finds it on
        // its first poll, while a running one is woken through the monitor.
        mGroupAvatarQueue.offer(info);
        if (mThread == null) {
            done = false;
            mThread = new Thread(this);
            mThread.start();
        } else {
            synchronized (mGroupAvatarQueue) {
                mGroupAvatarQueue.notifyAll();
            }
        }
    }

    @Override
    public synchronized void run() {
        // Each pass handles one request. Any exception is logged, so the worker survives to take
        // the next one.
        while (!done) {
            try {
                Log.i(TAG, "run requestGenGroupAvatar");
                // bat dau lay ra tung request do no gen anh cho tung list (k share chung)
                GroupAvatarInfo info = nextGroupAvatarInfo();
                ThreadMessage message = info.getThreadMessage();
                String token = message.genAvatarToken(mApplication);
                int threadId = message.getId();
                Log.d(TAG, "G-" + threadId + " Runnable ");
                // Regeneration happens when checkTokenGenAvatarGroup returns true, which is logged
                // as a token change, or when the request forces it. Otherwise the request is only
                // disposed.
                if (mApplication.getAvatarBusiness().checkTokenGenAvatarGroup(this, token, message, size)
                        || info.isForceToGenerate()) {
                    Log.d(TAG, "G-" + threadId + " token changed ");
                    ArrayList<Bitmap> listBitmap = new ArrayList<>();
                    // tinh toan la tai resouce tai mang! neu la reeng va co avatar thi lai
                    ArrayList<String> listMember = message.getPhoneNumbers();
                    List<PhoneNumber> listPhone = getListPhoneNumber(listMember);
                    // Only members flagged isReeng pass a stamp; the rest get null and so end up
                    // with the default avatar.
                    for (int i = 0; i < listPhone.size(); i++) {
                        if (i >= 4) {
                            break;
                        }
                        PhoneNumber phone = listPhone.get(i);
                        String lastAvatarChange = null;
                        if (phone.isReeng()) {
                            lastAvatarChange = phone.getLastChangeAvatar();
                        }
                        Bitmap bitmap = loadBitmapForGroupAvatar(phone.getJidNumber(), lastAvatarChange, threadId);
                        listBitmap.add(bitmap);
                    }
                    invalidListBitmap(info, listBitmap);
                    genAndSaveAvatar(listBitmap, info, threadId);
                }
                // sau khi tinh toan xong cho list member, tao bitmap menoj => clear
                info.dispose();
            } catch (Exception e) {
                Log.e(TAG, "Exception", e);
            }
        }
    }

    /**
     * Uses the same key format that getTokenChangeGroupAvatar reads; apply writes in the
     * background.
     */
    public void setTokenChangeGroupAvatar(int groupId, String token) {
        String key = "avatar_group_" + groupId;
        mPref.edit().putString(key, token).apply();
    }

    /**
     * Called from onPostExecute on the main thread with the built bitmap, which may be null.
     */
    public interface GetBitmapAvatarGroupListener {
        void onGetBitmapSuccess(Bitmap bitmap);
    }


}
