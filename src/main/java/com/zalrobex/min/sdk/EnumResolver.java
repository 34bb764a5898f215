package com.zalrobex.min.sdk;

public final class EnumResolver {

    // Finds the key whose category matches and whose test type equals the given value; UNKNOWN otherwise.
    public static EventKey resolve(NamedBase namedBase, LogCategory logCategory) {
        for (EventKey eventKey : EventKey.values()) {
            if (eventKey.getCategory() == logCategory) {
                TestType testType = eventKey.getTestType();
                Object type = testType != null ? testType.getType() : null;
                // namedBase must be non-null, because equals is called on it. A key with no test
                // type never matches, and the first match in declaration order wins.
                if (namedBase.equals(type)) {
                    return eventKey;
                }
            }
        }
        return EventKey.UNKNOWN;
    }
}
