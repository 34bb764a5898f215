/*
 * Throttles router info requests per key, keeping an ElapsedTimeState with a cutoff time for each
 * key in routerInfoMap and dispatching the work through SdkExecutor. A single requesting flag is
 * shared by all keys, so a request in flight affects every key.
 */
package com.zalrobex.min.sdk;

import java.util.LinkedHashMap;
import app.datetime.ZonedMoment;
import executor.SdkExecutor;

public final class RouterInfoRequester {
    public final ParcelWriter networkMonitor;
    public final LinkedRegistry logger;
    public boolean requesting;
    public final LinkedHashMap routerInfoMap;

    public RouterInfoRequester(ParcelWriter networkMonitor, LinkedRegistry logger) {
        super();
        this.networkMonitor = networkMonitor;
        this.logger = logger;
        new ZonedMoment(true);
        this.routerInfoMap = new LinkedHashMap();
    }

    /**
     * A new key gets a fresh ElapsedTimeState, which is stored before any check. Nothing happens
     * unless now.c(cutoffTime) holds. If it holds and no request is flagged, a request is posted.
     * If one is flagged and the check still holds on a fresh moment, the flag is cleared and the
     * method calls itself once, which posts a new request.
     */
    public void requestRouterInfo(String key) {
        LinkedHashMap map = this.routerInfoMap;
        ElapsedTimeState timeHelper = (ElapsedTimeState) map.get(key);
        timeHelper = (timeHelper == null ? new ElapsedTimeState() : timeHelper);
        map.putIfAbsent(key, timeHelper);
        ZonedMoment now = new ZonedMoment(true);
        boolean after = now.c(timeHelper.cutoffTime);
        if (after) {
            if (this.requesting) {
                ZonedMoment now2 = new ZonedMoment(true);
                after = now2.c(timeHelper.cutoffTime);
                if (!after) {
                    return;
                }
                this.requesting = false;
                this.requestRouterInfo(key);
            } else {
                StringBuilder stringBuilder = new StringBuilder()
                        .append("Request RouterInfo. In process: ")
                        .append(this.requesting);
                // The flag is set before the b9.a_2 task reaches SdkExecutor, so a call for any
                // key arriving meanwhile takes the re-check branch.
                this.requesting = true;
                b9.a_2 updateAction = new b9.a_2(this, timeHelper, key, 8);
                executor.SdkExecutor.execute(this, updateAction);
            }
        }
    }
}
