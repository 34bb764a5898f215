/*
 * Declares an empty class with no fields or methods.
 */
package com.tallaren.superapp.base.event;

public class CommentEvent {
}
