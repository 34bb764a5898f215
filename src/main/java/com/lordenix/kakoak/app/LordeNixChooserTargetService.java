/*
 * Supplies direct-share targets to the Android share chooser from the app's chat threads.
 * onGetChooserTargets returns null on unsupported devices, before app data is ready, or when there
 * are no threads. Otherwise it keeps the threads with a non-empty icon, sorts them by recency and
 * passes them to buildTargets, which turns at most four visible ones into ChooserTargets. Each
 * target opens HomeActivity with extras naming the thread, and its icon comes from loadTargetIcon.
 * That method picks an avatar source by thread type and falls back to bundled bitmaps.
 */
package com.lordenix.kakoak.app;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.service.chooser.ChooserTarget;
import android.service.chooser.ChooserTargetService;
import android.text.TextUtils;

import com.lordenix.kakoak.activity.HomeActivity;
import com.lordenix.kakoak.api.AvatarLoader;
import com.lordenix.kakoak.database.model.AvatarInfo;
import com.lordenix.kakoak.database.model.ChatThread;
import com.lordenix.kakoak.database.model.ContactInfo;
import com.lordenix.kakoak.database.model.ContactModel;
import com.lordenix.kakoak.helper.DeviceUtils;
import com.lordenix.kakoak.helper.ThreadComparators;
import com.lordenix.kakoak.helper.avatar.AvatarPaths;
import com.lordenix.kakoak.util.Logger;
import com.tallaren.superapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

@TargetApi(Build.VERSION_CODES.M)
public class LordeNixChooserTargetService extends ChooserTargetService {
    private static final String TAG = LordeNixChooserTargetService.class.getSimpleName();
    /**
     * Replaced on every request; holds only the filtered, sorted threads of that request.
     */
    private ArrayList<ChatThread> targets = new ArrayList<>();
    private int avatarSize;
    private Bitmap defaultAvatar;
    private Bitmap threadIcon;
    /**
     * Set at the start of each request so buildTargets can log the total time.
     */
    private long startTime;

    @Override
    public List<ChooserTarget> onGetChooserTargets(ComponentName targetActivityName, IntentFilter matchedFilter) {
        if (!DeviceUtils.isSupportedDevice()) return null;

        startTime = System.currentTimeMillis();
        ApplicationController app = (ApplicationController) getApplicationContext();
        if (!app.isDataReady()) return null;

        CopyOnWriteArrayList<ChatThread> threads = app.getMessageManager().getAllThreads();
        if (threads == null || threads.isEmpty()) return null;

        targets = new ArrayList<>();
        for (ChatThread thread : threads) {
            if (thread.getIcon() != null && !thread.getIcon().isEmpty()) {
                targets.add(thread);
            }
        }
        // Sorting happens before the four-target cut, so the threads the comparator ranks first
        // are the ones kept.
        Collections.sort(targets, ThreadComparators.byRecency());

        return buildTargets(app, targets);
    }

    private List<ChooserTarget> buildTargets(ApplicationController app, ArrayList<ChatThread> threads) {
        // Decoded on each request. defaultAvatar and threadIcon are the icon fallbacks and
        // avatarSize is used by resolveAvatarPath, so this must run before any createTarget call.
        avatarSize = (int) app.getResources().getDimension(R.dimen.avatar_small_size);
        defaultAvatar = BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_avatar_default);
        threadIcon = BitmapFactory.decodeResource(app.getResources(), R.drawable.ic_thread_lordenix);

        List<ChooserTarget> result = new ArrayList<>();
        for (ChatThread thread : threads) {
            if (thread.isVisibleTo(app.getMessageManager())) {
                result.add(createTarget(app, thread));
            }

            // Checked after each thread, visible or not, so the loop stops as soon as four targets
            // exist. With fewer visible threads, all of them are used.
            if (result.size() >= 4) {
                break;
            }
        }

        Logger.info(TAG, "processTargets take: " + (System.currentTimeMillis() - startTime));
        return result;
    }

    private ChooserTarget createTarget(ApplicationController app, ChatThread thread) {
        ComponentName componentName = new ComponentName(getPackageName(), HomeActivity.class.getCanonicalName());
        Bundle extras = new Bundle();
        // Marks the launch as coming from a share target and carries the thread id for
        // HomeActivity.
        extras.putBoolean("from_chooser_target", true);
        extras.putInt("chooser_target_thread_id", thread.getId());

        return new ChooserTarget(thread.getTitle(),
                Icon.createWithBitmap(loadTargetIcon(app, thread)), new Random().nextFloat(), componentName, extras);
    }

    private Bitmap loadTargetIcon(ApplicationController app, ChatThread thread) {
        String path = null;
        String pathToLoad = null;
        int threadType = thread.getType();
        AvatarLoader avatarLoader = app.getGroupStore();

        // Type 0 resolves a contact avatar. Type 1 uses the thread's own image file unless a
        // custom avatar is set, and type 2 asks the session manager for the room's avatar path.
        // Other types get no path.
        if (threadType == 0) {
            pathToLoad = resolveAvatarPath(app, avatarLoader, thread.getContactKey());
        } else if (threadType == 1) {
            if (TextUtils.isEmpty(thread.getCustomAvatar())) {
                path = AvatarPaths.pathForThread(thread.getId());
            } else {
                pathToLoad = avatarLoader.loadCustomAvatarPath(thread, thread.getCustomAvatar());
            }
        } else if (threadType == 2) {
            pathToLoad = app.getSessionManager().getAvatarPath(thread.getRoomId());
        }

        // Fallbacks follow this else-if chain. A type 0 thread with no resolvable path returns
        // defaultAvatar. One whose path exists but whose loadBitmap returns null skips that branch
        // and gets threadIcon instead.
        if (!TextUtils.isEmpty(pathToLoad)) {
            Bitmap bitmap = avatarLoader.loadBitmap(pathToLoad);
            if (bitmap != null) {
                return bitmap;
            }
        } else if (!TextUtils.isEmpty(path)) {
            try {
                // path is set only for type 1 without a custom avatar, so this decodes the thread
                // image file directly. An exception is logged and threadIcon is returned.
                return BitmapFactory.decodeFile(path);
            } catch (Exception ex) {
                Logger.error(TAG, "Exception", ex);
            }
        } else if (threadType == 0) {
            return defaultAvatar;
        }

        return threadIcon;
    }

    /**
     * Tries three sources in order: the chat manager's contact model when it has an avatar path,
     * then a contact found by key, then the cache's avatar info. Returns null when none exists.
     */
    private String resolveAvatarPath(ApplicationController app, AvatarLoader avatarLoader, String contactKey) {
        ContactModel contactModel = app.getChatManager().getContactModel(contactKey);
        String pathToLoad;
        if (contactModel != null && contactModel.getAvatarPath() != null) {
            pathToLoad = avatarLoader.loadAvatarPath(contactModel.getAvatarUrl(), contactKey, avatarSize);
        } else {
            ContactInfo contact = app.getChatManager().findContact(contactKey);
            if (contact != null) {
                pathToLoad = avatarLoader.loadAvatarPath(contact.getAvatarUrl(), contactKey, avatarSize);
            } else {
                AvatarInfo avatarInfo = app.getCacheManager().getAvatarInfo(contactKey);
                // Cached entries of type other_app_stranger use the cached path as is. Other
                // cached entries are resolved through the loader at avatarSize.
                if (avatarInfo != null && avatarInfo.getContactType() == AvatarInfo.ContactType.other_app_stranger) {
                    pathToLoad = avatarInfo.getPath();
                } else {
                    pathToLoad = avatarInfo != null ? avatarLoader.loadAvatarPath(avatarInfo.getPath(), contactKey, avatarSize) : null;
                }
            }
        }
        return pathToLoad;
    }
}
