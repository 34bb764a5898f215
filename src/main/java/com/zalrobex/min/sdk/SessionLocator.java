/*
 * Finds and stores network sessions, with an in-memory index in front of a database table. A
 * lookup tries the index first. On a miss it queries the newest matching row, adds it to the index
 * and returns it. Saving indexes a new session, hands it to SdkExecutor and notifies each pending
 * listener, with age cutoffs taken from the remote IP settings.
 */
package com.zalrobex.min.sdk;

import app.camera.ExecutorProvider;
import storage.QueryErrorReporter;
import storage.SessionDao;
import app.datetime.ZonedMoment;

import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import executor.SdkExecutor;

public final class SessionLocator {
    public final SessionIndex sessionCache;
    public final SessionDao sessionDao;
    public final RemoteConfigManager settingsRepository;
    /**
     * Listeners notified by saveSession; this class only reads the list and never adds to it.
     */
    public final ArrayList pendingListeners;

    public SessionLocator(SessionIndex sessionIndex, SessionDao sessionDao, RemoteConfigManager remoteConfigManager) {
        this.sessionCache = sessionIndex;
        this.sessionDao = sessionDao;
        this.settingsRepository = remoteConfigManager;
        this.pendingListeners = new ArrayList();
    }

    public final NetworkStatusSource findSession(ProfileInfo profile) {
        NetworkStatusSource session;
        // An active profile is looked up by its region in the private-IP index; any other profile
        // is looked up by its label in the BSSID index.
        if (profile.isActive3()) {
            String region = profile.getRegion();
            session = (NetworkStatusSource) this.sessionCache.byPrivateIp.get(region);
            if (session == null) {
                SessionDao store = this.sessionDao;
                session = null;
                try {
                    // Sorting by _id descending makes queryForFirst return the most recently
                    // inserted match.
                    Where where = store.dao.queryBuilder().orderBy("_id", false).where().eq("private_ip", region);
                    where.and();
                    // In this branch a row must also have wifi_bssid equal to one fixed value, not
                    // only the matching private_ip.
                    session = (NetworkStatusSource) where.eq("wifi_bssid", "02:00:00:00:00:00").queryForFirst();
                } catch (SQLException e) {
                    // The error goes to the reporter with flag 1 for the private-IP lookup (0 for
                    // the BSSID lookup below). Session stays null, so the method returns null.
                    TelephonyUtils.reportErrorWith(e, null, new QueryErrorReporter(store, region, 1));
                }
                if (session == null) {
                    return null;
                }
                // Indexing the database hit means the next call with the same key is served from
                // memory.
                this.sessionCache.index(session);
            }
        } else {
            String label = profile.getLabel();
            session = (NetworkStatusSource) this.sessionCache.byBssid.get(label);
            if (session == null) {
                SessionDao store = this.sessionDao;
                try {
                    Where where = store.dao.queryBuilder().orderBy("_id", false).where().eq("wifi_bssid", label);
                    session = (NetworkStatusSource) where.queryForFirst();
                } catch (SQLException e) {
                    session = null;
                    TelephonyUtils.reportErrorWith(e, null, new QueryErrorReporter(store, label, 0));
                }
                if (session != null) {
                    this.sessionCache.index(session);
                } else {
                    return null;
                }
            }
        }
        return session;
    }

    public final void saveSession(ExecutorProvider executorProvider, TogglingSource togglingSource) {
        NetworkStatusSource session;
        // An active source gets a SettingsAdapter whose cutoff is moved back by the VPN retention
        // in years. Any other source gets a WifiInfoAdapter with the cutoff from getSessionConfig.
        if (togglingSource.isActive()) {
            session = new SettingsAdapter(executorProvider, togglingSource, new ZonedMoment(true).minusYears(this.settingsRepository.getSettings().getIpSettings().getVpnRetention()));
        } else {
            session = new WifiInfoAdapter(executorProvider, getSessionConfig(), 0);
        }
        // The session is indexed before the task is handed to SdkExecutor, so findSession
        // finds it straight away.
        this.sessionCache.index(session);
        executor.SdkExecutor.execute(this, new SdkTaskRunner(25, this, session));
        ArrayList arrayList = this.pendingListeners;
        int size = arrayList.size();
        // The size is read once before the loop, so a listener added during emit is not called for
        // this save. Each listener receives a new WifiInfoAdapter built around the saved session.
        for (int i = 0; i < size; i++) {
            SettingsHolder3 listener = (SettingsHolder3) arrayList.get(i);
            listener.settingsStore.emit(new WifiInfoAdapter(session, session, 1));
        }
    }

    public final ZonedMoment getSessionConfig() {
        // Moves a ZonedMoment built with true back by the retention setting in whole years. For
        // example, a retention of 2 gives a moment two years earlier.
        return new ZonedMoment(true).minusYears(this.settingsRepository.getSettings().getIpSettings().getRetention());
    }
}
