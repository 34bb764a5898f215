/*
 * Supplies up to four direct-share targets to the Android share sheet, one for each recent
 * conversation. onGetChooserTargets collects the threads that hold at least one message, sorts
 * them with ComparatorHelper's last-time comparator, and passes them to processTargets.
 * processTargets loads the fallback bitmaps and the avatar size, then turns each thread that
 * passes isReadyShow into a ChooserTarget that opens HomeActivity. Each icon comes from
 * getAvatarBitmap, which tries a cached URL avatar or a local file depending on the thread type
 * and otherwise falls back to bundled images. The helpers read fields that processTargets sets, so
 * they must run after it.
 */
package com.tallaren.superapp.app;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.service.chooser.ChooserTarget;
import android.service.chooser.ChooserTargetService;
import android.text.TextUtils;

import com.tallaren.superapp.AppResources;
import com.tallaren.superapp.activity.HomeActivity;
import com.tallaren.superapp.business.AvatarBusiness;
import com.tallaren.superapp.database.model.NonContact;
import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.StrangerPhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.helper.ComparatorHelper;
import com.tallaren.superapp.helper.Version;
import com.tallaren.superapp.helper.images.ImageHelper;
import com.tallaren.superapp.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

@TargetApi(23)
public class LordeNixChooserTargetService extends ChooserTargetService {
    private static final String TAG = LordeNixChooserTargetService.class.getSimpleName();

    /**
     * Rebuilt on each call that finds threads, so targets from an earlier share are not reused.
     */
    private ArrayList<ThreadMessage> listSupport = new ArrayList<>();

    /**
     * Fallbacks decoded from resources on every processTargets call: largeAvatarDefault for solo
     * threads with no avatar URL, and largeAvatarLordeNix for every other miss.
     */
    private Bitmap largeAvatarDefault;
    private Bitmap largeAvatarLordeNix;
    private int avatarSize;
    /**
     * Set in onGetChooserTargets and read by processTargets to log how long building the targets
     * took.
     */
    private long startTime;

    /**
     * Masks a bitmap to a circle: it first draws an opaque circle, and SRC_IN then keeps only the
     * source pixels inside it. The radius is width / 2, so a 100x60 image gets a circle of radius
     * 50 centred at (50, 30) that is clipped at the top and bottom. The output uses ARGB_4444,
     * which keeps fewer colour bits than the source may have.
     */
    private Bitmap circleBitmap(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(output);

        int color = 0xff424242;
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(width / 2, height / 2, width / 2, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, rect, rect, paint);
        return output;
    }

    private Bitmap getAvatarBitmap(ApplicationController mApp, ThreadMessage mThreadMessage) {
        int threadType = mThreadMessage.getThreadType();
        String avatarUrl = null;
        String pathAvatar = null;
        AvatarBusiness mAvatarBusiness = mApp.getAvatarBusiness();
        // Type 0 resolves the avatar URL from the solo number, type 1 from the group avatar or a
        // local group file, and type 2 from the officer's server id; any other type finds no URL
        // and ends at the app image.
        if (threadType == 0) {
            String myNumber = mThreadMessage.getSoloNumber();
            avatarUrl = getFriendAvatarUrl(mApp, mAvatarBusiness, myNumber);
        } else if (threadType == 1) {
            if (TextUtils.isEmpty(mThreadMessage.getGroupAvatar())) {
                pathAvatar = ImageHelper.getAvatarGroupFilePath(mThreadMessage.getId());
            } else {
                avatarUrl = mAvatarBusiness.getGroupAvatarUrl(mThreadMessage, mThreadMessage.getGroupAvatar());
            }
        } else if (threadType == 2) {
            avatarUrl = mApp.getOfficerBusiness().getOfficerAvatarByServerId(mThreadMessage.getServerId());
        }
        // Fallback order: with no URL, a decodable group file is used. If there is no path, a solo
        // thread gets the default avatar. With a URL, only the cache is checked and nothing is
        // downloaded. Everything else ends at largeAvatarLordeNix. For example, a group with an
        // empty avatar whose file is missing gets null from decodeFile and so falls through to the
        // app image.
        if (TextUtils.isEmpty(avatarUrl)) {
            if (!TextUtils.isEmpty(pathAvatar)) {
                try {
                    Bitmap decoded = BitmapFactory.decodeFile(pathAvatar);
                    if (decoded != null) {
                        return decoded;
                    }
                } catch (Exception exception) {
                    Log.e(TAG, "Exception", exception);
                }
            } else if (threadType == 0) {
                return largeAvatarDefault;
            }
        } else {
            Bitmap bm = mAvatarBusiness.getBitmapFromCache(avatarUrl);
            if (bm != null) {
                return bm;
            }
        }
        return largeAvatarLordeNix;
    }

    /**
     * Tries sources in order: a saved contact with an id, then a known non-contact, then a
     * stranger. A stranger of type other_app_stranger keeps its stored URL as is, other strangers
     * have it passed through getAvatarUrl, and an unknown number gives null.
     */
    private String getFriendAvatarUrl(ApplicationController mApp, AvatarBusiness mAvatarBusiness, String myNumber) {
        String friendAvatarUrl;
        PhoneNumber phoneNumber = mApp.getContactBusiness().getPhoneNumberFromNumber(myNumber);
        if (phoneNumber != null && phoneNumber.getId() != null) {
            friendAvatarUrl = mAvatarBusiness.getAvatarUrl(phoneNumber.getLastChangeAvatar(), myNumber, avatarSize);
        } else {
            NonContact nonContact = mApp.getContactBusiness().getExistNonContact(myNumber);
            if (nonContact != null) {
                friendAvatarUrl = mAvatarBusiness.getAvatarUrl(nonContact.getLAvatar(), myNumber, avatarSize);
            } else {
                StrangerPhoneNumber strangerPhoneNumber = mApp.getStrangerBusiness().getExistStrangerPhoneNumberFromNumber(myNumber);
                if (strangerPhoneNumber != null && strangerPhoneNumber.getStrangerType() == StrangerPhoneNumber.StrangerType.other_app_stranger) {
                    friendAvatarUrl = strangerPhoneNumber.getFriendAvatarUrl();
                } else if (strangerPhoneNumber != null) {
                    friendAvatarUrl = mAvatarBusiness.getAvatarUrl(strangerPhoneNumber.getFriendAvatarUrl(), myNumber, avatarSize);
                } else {
                    friendAvatarUrl = null;
                }
            }
        }
        return friendAvatarUrl;
    }

    private boolean getRandomBoolean() {
        Random random = new Random();
        return random.nextBoolean();
    }

    private ChooserTarget getTargetFromThread(ApplicationController mApp, ThreadMessage mThreadMessage) {
        // Every target opens HomeActivity in this package; the bundle marks the launch as coming
        // from the chooser and carries the thread's id.
        ComponentName componentName = new ComponentName(getPackageName(),
                HomeActivity.class.getCanonicalName());
        String name = mThreadMessage.getThreadName();
        Icon icon = Icon.createWithBitmap(getAvatarBitmap(mApp, mThreadMessage));
        // The score is random on each call, so it does not follow the last-time order used to pick
        // the threads.
        float score = new Random().nextFloat();


        Bundle b = new Bundle();
        b.putBoolean("from_chooser_target", true);
        b.putInt("chooser_target_thread_id", mThreadMessage.getId());
        ChooserInitializer.initialize();
        return ChooserTargetFactory.create(name, icon, score, componentName, b);
    }

    private List<ChooserTarget> processTargets(ApplicationController mApp, ArrayList<ThreadMessage> listSupport) {
        // Set here because getFriendAvatarUrl reads avatarSize when it builds avatar URLs.
        avatarSize = (int) mApp.getResources().getDimension(AppResources.dimen.avatar_small_size); // kich thuoc avatar
        largeAvatarDefault = BitmapFactory.decodeResource(mApp.getResources(), AppResources.drawable.ic_avatar_default); //avatar mac dinh
        largeAvatarLordeNix = BitmapFactory.decodeResource(mApp.getResources(), AppResources.drawable.ic_thread_lordenix); //avatar hien trong cuoc hoi thoai
        List<ChooserTarget> targets = new ArrayList<>();
        for (ThreadMessage mThreadMessage : listSupport) {
            if (mThreadMessage.isReadyShow(mApp.getMessageBusiness())) {
                targets.add(getTargetFromThread(mApp, mThreadMessage));
            }
            // The limit is checked after each thread, so with ten eligible threads only the first
            // four in sort order become targets.
            if (targets.size() >= 4) {
                break;
            }
        }
        Log.d(TAG, "processTargets take: " + (System.currentTimeMillis() - startTime));
        return targets;
    }

    @Override
    public List<ChooserTarget> onGetChooserTargets(ComponentName targetActivityName, IntentFilter matchedFilter) {
        // Below API 23 no targets are offered.
        if (!Version.hasM()) {
            return null;
        }
        startTime = System.currentTimeMillis();


        ApplicationController mApp = (ApplicationController) getApplicationContext();

        //Check va lay danh sach thread dc add vao list chooser target
        if (mApp.isDataReady()) {
            //Lay danh sach trong internal memory
            CopyOnWriteArrayList<ThreadMessage> listAppThread = mApp.getMessageBusiness().getThreadMessageArrayList();
            if (listAppThread != null && !listAppThread.isEmpty()) {
                listSupport = new ArrayList<>();

                for (ThreadMessage thread : listAppThread) {
                    // Threads whose message list is null or empty are skipped.
                    if (thread.getAllMessages() != null && !thread.getAllMessages().isEmpty()) {
                        listSupport.add(thread);
                    }
                }

                // Sorting before processTargets means the four-target cap keeps the first threads
                // in the comparator's order.
                Collections.sort(listSupport, ComparatorHelper.getComparatorThreadMessageByLastTime());

                return processTargets(mApp, listSupport);


            }
        }
        // Null also covers the case where the thread list is null or empty.
        return null;
    }
}
