/*
 * Captures identifying and timing fields for one event when it is constructed. The getters then
 * return those stored fields unchanged. The constructor takes an id from the listener and, if the
 * session policy uses sessions, finds or creates a session for it under the TemporalIdManager
 * lock. It then reads the device id and the stored user id. When the policy is not complete, it
 * withholds the app version and ssid value and truncates times to the start of the day.
 */
package com.zalrobex.min.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import database.DatabaseHelper;
import app.datetime.ZonedMoment;
import kotlin.collections.CollectionsKt;

public final class CellInfoSnapshot implements CellInfo2 {
    public final String appVersion;
    public final Long firstTime;
    public final Long lastSessionTime;
    public final String lastSessionId;
    public final Long lastTime;
    public final int priority;
    public final String rlpId;
    public final String sourceId;
    public final String sourceName;
    public final String ssidValue;
    public final String userId;

    public CellInfoSnapshot(Context context, SdkInfo sdkInfo, SdkEventListener sdkEventListener, TemporalSource temporalSource) {
        SessionHolder sessionHolder;
        AccountPolicy policy = TelephonyUtils.getCellRepository(context).getConfigRepository().getCurrent().getSessionPolicy();
        boolean isComplete = policy.isComplete();
        TemporalIdManager temporalIdManager = (TemporalIdManager) TelephonyUtils.getCellRepository(context).temporalIdManager.getValue();
        String rlpId;
        // A null listener or a null id both become "", so the empty string is then used as the
        // cache key and the database filter value.
        if (sdkEventListener == null || (rlpId = sdkEventListener.getRlpId()) == null) {
            rlpId = "";
        }
        this.rlpId = rlpId;
        // Without sessions, sessionHolder stays null, so lastSessionId and lastSessionTime are
        // null.
        if (policy.hasSessions()) {
            ZonedMoment now = temporalSource.sdkEvent.getTimeStamp().normalized();
            // Holding the manager's monitor makes the cache check, database load and session
            // creation one step, so two snapshots built at once here cannot both miss the cache
            // and each create a session.
            synchronized (temporalIdManager) {
                List list = (List) temporalIdManager.sessionsByRlpId.get(this.rlpId);
                if (list == null) {
                    DatabaseHelper databaseHelper = temporalIdManager.database;
                    Collection stored;
                    synchronized (databaseHelper) {
                        try {
                            // A failed query is treated the same as finding no stored sessions.
                            stored = databaseHelper.dao.queryBuilder().where().eq("rlp_id", this.rlpId).query();
                        } catch (Exception e) {
                            stored = CollectionsKt.emptyList();
                        }
                    }
                    if (!stored.isEmpty()) {
                        list = new ArrayList<>(stored);
                    } else {
                        list = new ArrayList<>();
                    }
                    // The list is cached even when empty, so later snapshots with the same id skip
                    // the database.
                    temporalIdManager.sessionsByRlpId.put(this.rlpId, list);
                }
                // The duration comes from the config as it is now, so a changed config affects
                // which sessions count as open.
                int sessionDuration = temporalIdManager.configRepository.getCurrent().getSessionPolicy().getSessionDuration();
                ArrayList arrayList = new ArrayList<>();
                for (Object obj : list) {
                    SessionHolder candidate = (SessionHolder) obj;
                    // A session is kept if it ended at or before now and its end plus the duration
                    // is still after now. If the end is 10:00 and end plus duration is 10:30, a
                    // now of 10:20 keeps it, while a now of 10:40, or an end of 10:25, drops it.
                    if (candidate.getEndTimestamp().millis <= now.millis && candidate.getEndTimestamp().plus(sessionDuration).isAfter(now)) {
                        arrayList.add(obj);
                    }
                }
                // Pick the most recently created session that is still open
                Iterator iterator = arrayList.iterator();
                Object latest;
                if (!iterator.hasNext()) {
                    latest = null;
                } else {
                    latest = iterator.next();
                    if (iterator.hasNext()) {
                        long latestTime = ((SessionHolder) latest).getCreationTime().millis;
                        do {
                            Object next = iterator.next();
                            long nextTime = ((SessionHolder) next).getCreationTime().millis;
                            // The strict comparison means that on equal creation times the earlier
                            // one in list order wins.
                            if (latestTime < nextTime) {
                                latest = next;
                                latestTime = nextTime;
                            }
                        } while (iterator.hasNext());
                    }
                }
                sessionHolder = (SessionHolder) latest;
                if (sessionHolder == null) {
                    // With no open session, a new one is created starting at the normalized event
                    // time.
                    sessionHolder = temporalIdManager.createSession(now, this.rlpId);
                }
            }
            TelephonyUtils.ensureStringNotNullLazy(null, new MessageSupplier(5, this, sessionHolder));
        } else {
            sessionHolder = null;
        }
        this.priority = temporalSource.sdkEvent.getPriority();
        this.sourceName = temporalSource.sdkEvent.getName();
        this.sourceId = TelephonyUtils.getCellRepository(context).getDeviceRepository().getDevice().getIdentifier();
        Object preferencesValue = new PreferenceApi(context, 1).preferences.getValue();
        SharedPreferences preferences = (SharedPreferences) preferencesValue;
        String userId = "";
        String storedUserId = preferences.getString("app_user_id", "");
        if (storedUserId != null) {
            userId = storedUserId;
        }
        // getString defaults to "", so both a missing key and an empty stored value end up as
        // null.
        this.userId = userId.length() == 0 ? null : userId;
        this.lastSessionId = sessionHolder != null ? sessionHolder.getId() : null;
        this.lastSessionTime = sessionHolder != null ? Long.valueOf(sessionHolder.getEndTimestamp().millis) : null;
        // The app version is kept only under a complete policy.
        this.appVersion = isComplete ? sdkInfo.getAppVersion() : null;
        ZonedMoment sdkTime = sdkInfo.getCreationTime();
        // A complete policy keeps the exact creation time. Otherwise the time is normalized and
        // cut to the start of its day.
        this.lastTime = Long.valueOf(isComplete ? sdkTime.millis : sdkTime.normalized().truncatedToDay().millis);
        this.ssidValue = isComplete ? rlpId : null;
        ZonedMoment q10 = sdkEventListener != null ? sdkEventListener.getCreationTime() : null;
        // No listener, or no creation time, gives 0 rather than null. The same day truncation
        // applies when the policy is not complete.
        this.firstTime = Long.valueOf(q10 != null ? (isComplete ? q10 : q10.normalized().truncatedToDay()).millis : 0L);
    }

    @Override
    public final String getLastSessionId() {
        return this.lastSessionId;
    }

    @Override
    public final String getSsidValue() {
        return this.ssidValue;
    }

    @Override
    public final String getSourceName() {
        return this.sourceName;
    }

    @Override
    public final String getSourceId() {
        return this.sourceId;
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final Long getLastTime() {
        return this.lastTime;
    }

    @Override
    public final String getAppVersion() {
        return this.appVersion;
    }

    @Override
    public final String getUserId() {
        return this.userId;
    }

    @Override
    public final Long getFirstTime() {
        return this.firstTime;
    }

    @Override
    public final Long getLastSessionTime() {
        return this.lastSessionTime;
    }
}
