/*
 * Lists the daily-quest endpoint paths as constants; they match the literal paths in the @POST
 * annotations of ApiCollections, which do not read these values.
 */
package com.tallaren.superapp.daily.resful.response;

public class Constant {

    public static class Apis {
        public static final String HOME = "/LordeNixAPI/dailyquest/home";
        public static final String DIALOG = "/LordeNixAPI/dailyquest/dialog";
        public static final String GRAND = "/LordeNixAPI/dailyquest/grandQuest";
        public static final String CLAIM = "/LordeNixAPI/dailyquest/claim";
        public static final String CHECK_IN = "/LordeNixAPI/dailyquest/day";

    }
}
