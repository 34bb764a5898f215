/*
 * Empty abstract base type that event classes such as PageEvent extend.
 */
package com.tallaren.superapp.broadcast.event;

public abstract class MessageEvent {
}
