/*
 * Payload of a GrandResponse: whether something can be claimed, point and mb amounts, and the
 * missions list. Both amounts are long here, while DailyResponse keeps point and mb as Strings.
 */
package com.tallaren.superapp.daily.resful.model;

import java.util.List;

public class GrandResponseDetail {
    private boolean claimable;
    private long point;
    private long mb;

    public long getMb() {
        return mb;
    }

    public void setMb(long mb) {
        this.mb = mb;
    }

    public void setPoint(long point) {
        this.point = point;
    }

    /**
     * Each Mission carries its own progress and an optional ButtonMission.
     */
    private List<Mission> missions;

    public boolean isClaimable() {
        return claimable;
    }

    public void setClaimable(boolean claimable) {
        this.claimable = claimable;
    }

    public List<Mission> getMissions() {
        return missions;
    }

    public void setMissions(List<Mission> missions) {
        this.missions = missions;
    }

    public long getPoint() {
        return point;
    }
}
