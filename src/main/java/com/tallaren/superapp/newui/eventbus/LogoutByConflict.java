/*
 * Empty marker class with no fields; its type is the entire signal.
 */
package com.tallaren.superapp.newui.eventbus;

public class LogoutByConflict {
}
