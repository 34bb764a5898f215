/*
 * Enumerates kinds of network test, each with a fixed integer code returned by getCode.
 */
package app.speedtest;

import enums.SessionData;

import lookup.ValueLookup;

public enum TestType {
    Unknown(0),
    Video(1),
    Web(2),
    SpeedTest(3),
    TraceRoute(4),
    Youtube(5),
    Ping(6);

    /**
     * Built from values() during class initialization, after the enum constants exist, so it
     * covers every constant.
     */
    private static final ValueLookup lookupByValue = SessionData.buildLookup(values());
    public static final TestTypeCompanion Companion = new TestTypeCompanion();
    private final int code;

    TestType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
