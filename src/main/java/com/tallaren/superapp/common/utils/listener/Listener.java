/*
 * Empty marker type that ListenerUtils accepts when adding and removing listeners.
 */
package com.tallaren.superapp.common.utils.listener;

public interface Listener {
}
