/*
 * Holds listener interfaces for the video module; onHomeVideoListener declares no methods.
 */
package com.tallaren.superapp.module.rVideo.listeners;

public interface AbsInterface {

    interface onHomeVideoListener {

    }
}
