/*
 * Declares an empty final class with no members, so nothing can subclass it.
 */
package com.tallaren.superapp.v5.voting.home;

public final class VottingEventBus {
}
