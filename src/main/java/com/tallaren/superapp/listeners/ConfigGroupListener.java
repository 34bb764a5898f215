/*
 * Declares a room-config result callback and a group-config change callback, the latter with a
 * ThreadMessage and a type code.
 */
package com.tallaren.superapp.listeners;

import com.tallaren.superapp.database.model.ThreadMessage;

public interface ConfigGroupListener {
    void onConfigRoomChange(String action, boolean isSuccess);

    void onConfigGroupChange(ThreadMessage message, int configType);
}
