/*
 * Models a video banner as a serializable, read-only tree of parts. A Display block holds the
 * visible content, two action blocks hold ActFakeMOInline and ActSMS data, and a Filter holds
 * lists of strings. Long values carry the display time, start and end times and the item interval.
 * There are no setters or constructors, so every value arrives through deserialization or
 * reflection, and any nested part can be null.
 */
package com.tallaren.superapp.model.tab_video;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerVideo implements Serializable {
    private ActFakeMOInline actFakeMOInline;
    private ActSMS actSMS;
    private Display display;
    private long displayTime;
    private Filter filter;
    private long intervalItem;
    private long startTime;
    private long endTime;

    public ActFakeMOInline getActFakeMOInline() {
        return actFakeMOInline;
    }

    public ActSMS getActSMS() {
        return actSMS;
    }

    public Display getDisplay() {
        return display;
    }

    public long getDisplayTime() {
        return displayTime;
    }

    public Filter getFilter() {
        return filter;
    }

    /**
     * Returns the endTime field even though the getter's name differs from it; getlStartTime below
     * works the same way for startTime.
     */
    public long getlEndTime() {
        return endTime;
    }

    public long getlStartTime() {
        return startTime;
    }

    public long getIntervalItem() {
        return intervalItem;
    }

    /**
     * Action block pairing a command string with the content, icon and label strings shown for
     * confirming it.
     */
    public static class ActFakeMOInline implements Serializable {
        private String command;
        private String contentConfirm;
        private String iconConfirm;
        private String labelConfirm;

        public String getCommand() {
            return command;
        }

        public String getContentConfirm() {
            return contentConfirm;
        }

        public String getIconConfirm() {
            return iconConfirm;
        }

        public String getLabelConfirm() {
            return labelConfirm;
        }
    }

    /**
     * SMS action that keeps its code and command strings exactly as received, with no parsing.
     */
    public static class ActSMS implements Serializable {
        private String smsCodes;
        private String smsCommand;

        public String getSmsCodes() {
            return smsCodes;
        }

        public String getSmsCommand() {
            return smsCommand;
        }
    }

    /**
     * Visible banner parts: background, content, icon and button label strings.
     */
    public static class Display implements Serializable {
        private String background;
        private String content;
        private String icon;
        private String labelBtn;

        public String getBackground() {
            return background;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getLabelBtn() {
            return labelBtn;
        }
    }

    /**
     * Each criterion is a list of strings, and any list can be null. Nothing here matches these
     * lists against a value.
     */
    public static class Filter implements Serializable {
        private ArrayList<String> channelId;
        private ArrayList<String> isVip;
        private ArrayList<String> networkType;

        public ArrayList<String> getChannelId() {
            return channelId;
        }

        public ArrayList<String> getIsVip() {
            return isVip;
        }

        public ArrayList<String> getNetworkType() {
            return networkType;
        }
    }
}
