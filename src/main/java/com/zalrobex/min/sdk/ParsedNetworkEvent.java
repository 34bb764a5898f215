/*
 * Builds a settings object from a JSON record and returns its values unchanged through the
 * SdkSettings getters. Four integer codes are mapped to enum constants, and two numbers are
 * copied. Each code is resolved by a linear scan over the enum's values() for the first constant
 * whose code matches. When the key is missing or no constant matches, a fixed fallback constant is
 * used instead. getMaxAttempts ignores the input.
 */
package com.zalrobex.min.sdk;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ParsedNetworkEvent implements SdkSettings {
    public final EventType type;
    public final EventKind kind;
    public final NotificationStream category;
    public final CaptureAllowance extra;
    /**
     * Holds the value of "high", or -1 when that key is absent.
     */
    public final int high;
    /**
     * Holds the value of "span", read as a long, or 0 when that key is absent.
     */
    public final long span;

    @Override
    // SdkSettings
    public CaptureAllowance getDataSettings() {
        return this.extra;
    }

    @Override
    // SdkSettings
    public long getDurationMillis() {
        return this.span;
    }

    @Override
    // SdkSettings
    public int getMaxAttempts() {
        // This value is fixed rather than read from JSON, so callers effectively see no attempt
        // limit.
        return Integer.MAX_VALUE;
    }

    @Override
    // SdkSettings
    public EventType getCallSettings() {
        return this.type;
    }

    @Override
    // SdkSettings
    public NotificationStream getSpeedSettings() {
        return this.category;
    }

    @Override
    // SdkSettings
    public EventKind getSampleSettings() {
        return this.kind;
    }

    @Override
    // SdkSettings
    public int getTestCount() {
        return this.high;
    }

    /**
     * Reads the keys type, kind, category, extra, high and span, and ignores any others. A present
     * value that is not numeric makes getAsInt or getAsLong throw, so a bad value fails
     * construction rather than falling back to a default.
     */
    public ParsedNetworkEvent(JsonObject json) {
        JsonElement typeElement = json.get("type");
        CaptureAllowance captureAllowance = null;
        int extraIndex = 0;
        EventType eventType;
        if (typeElement != null) {
            // Example: with "type": 7 the loop stops at the first constant whose getValue() is 7.
            // If no constant has 7, the loop ends with null and UNKNOWN is used.
            int typeCode = typeElement.getAsInt();
            EventType.companion.getClass();
            EventType[] eventTypes = EventType.values();
            int length = eventTypes.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    eventType = null;
                    break;
                }
                eventType = eventTypes[i];
                // The first match wins, so if two constants share a code, the one declared earlier
                // is chosen.
                if (eventType.getValue() == typeCode) {
                    break;
                }
                i++;
            }
            if (eventType == null) {
                eventType = EventType.UNKNOWN;
            }
            if (eventType == null) {
                eventType = EventType.UNKNOWN;
            }
        } else {
            eventType = EventType.UNKNOWN;
        }
        this.type = eventType;
        JsonElement kindElement = json.get("kind");
        EventKind eventKind;
        if (kindElement != null) {
            int kindCode = kindElement.getAsInt();
            EventKind.companion.getClass();
            EventKind[] eventKinds = EventKind.values();
            int length = eventKinds.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    eventKind = null;
                    break;
                }
                eventKind = eventKinds[i];
                if (eventKind.getValue() == kindCode) {
                    break;
                }
                i++;
            }
            if (eventKind == null) {
                eventKind = EventKind.UNKNOWN;
            }
            if (eventKind == null) {
                eventKind = EventKind.UNKNOWN;
            }
        } else {
            eventKind = EventKind.UNKNOWN;
        }
        this.kind = eventKind;
        JsonElement categoryElement = json.get("category");
        NotificationStream notificationStream;
        if (categoryElement != null) {
            // Codes here are NotificationStream's own values, so both -1 and an unmatched code end
            // at DEFAULT.
            int categoryCode = categoryElement.getAsInt();
            NotificationStream.companion.getClass();
            NotificationStream[] notificationStreams = NotificationStream.values();
            int length = notificationStreams.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    notificationStream = null;
                    break;
                }
                notificationStream = notificationStreams[i];
                if (notificationStream.getValue() == categoryCode) {
                    break;
                }
                i++;
            }
            if (notificationStream == null) {
                notificationStream = NotificationStream.DEFAULT;
            }
            if (notificationStream == null) {
                notificationStream = NotificationStream.DEFAULT;
            }
        } else {
            notificationStream = NotificationStream.DEFAULT;
        }
        this.category = notificationStream;
        JsonElement extraElement = json.get("extra");
        if (extraElement != null) {
            // Runs the same search against CaptureAllowance.getCode(), written as a for loop.
            // captureAllowance stays null unless a match breaks out, and a null result triggers
            // the Unknown fallback.
            int extraCode = extraElement.getAsInt();
            CaptureAllowance.CONVERTER.getClass();
            CaptureAllowance[] captureAllowances = CaptureAllowance.values();
            int length = captureAllowances.length;
            for (; extraIndex < length; extraIndex++) {
                CaptureAllowance candidate = captureAllowances[extraIndex];
                if (candidate.getCode() == extraCode) {
                    captureAllowance = candidate;
                    break;
                }
            }
            if (captureAllowance == null) {
                captureAllowance = CaptureAllowance.Unknown;
            }
            if (captureAllowance == null) {
                captureAllowance = CaptureAllowance.Unknown;
            }
        } else {
            captureAllowance = CaptureAllowance.Unknown;
        }
        this.extra = captureAllowance;
        JsonElement highElement = json.get("high");
        this.high = highElement != null ? highElement.getAsInt() : -1;
        JsonElement spanElement = json.get("span");
        this.span = spanElement != null ? spanElement.getAsLong() : 0L;
    }
}
