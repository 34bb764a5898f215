/*
 * Compares search results by display name across three model types. A ThreadMessage uses its
 * thread name, and a PhoneNumber or ContactProvisional uses its name. Each name is trimmed and
 * lower-cased before the case-insensitive comparison.
 */
package com.tallaren.superapp.module.search.utils;

import com.tallaren.superapp.database.model.PhoneNumber;
import com.tallaren.superapp.database.model.ThreadMessage;
import com.tallaren.superapp.module.search.model.ContactProvisional;

import java.util.Comparator;
import java.util.Locale;

public class SortResultOnName implements Comparator<Object> {

    @Override
    public int compare(Object lhs, Object rhs) {

        // Any object of another type, or one whose name is null, keeps "", which sorts before
        // every non-empty name.
        String name1 = "";
        String name2 = "";

        if (lhs instanceof ThreadMessage) {
            String threadName = ((ThreadMessage) lhs).getThreadName();
            if (threadName != null) {
                name1 = threadName.trim().toLowerCase(Locale.US);
            }
        } else if (lhs instanceof PhoneNumber) {
            String name = ((PhoneNumber) lhs).getName();
            if (name != null) {
                name1 = name.trim().toLowerCase(Locale.US);
            }
        } else if (lhs instanceof ContactProvisional) {
            String name = ((ContactProvisional) lhs).getName();
            if (name != null) {
                name1 = name.trim().toLowerCase(Locale.US);
            }
        }

        if (rhs instanceof ThreadMessage) {
            String threadName = ((ThreadMessage) rhs).getThreadName();
            if (threadName != null) {
                name2 = threadName.trim().toLowerCase(Locale.US);
            }
        } else if (rhs instanceof PhoneNumber) {
            String name = ((PhoneNumber) rhs).getName();
            if (name != null) {
                name2 = name.trim().toLowerCase(Locale.US);
            }
        } else if (rhs instanceof ContactProvisional) {
            String name = ((ContactProvisional) rhs).getName();
            if (name != null) {
                name2 = name.trim().toLowerCase(Locale.US);
            }
        }
        // With "  Bob " and "alice", the names become "bob" and "alice", and the result is
        // positive, so alice comes first.
        return name1.compareToIgnoreCase(name2);
    }
}
