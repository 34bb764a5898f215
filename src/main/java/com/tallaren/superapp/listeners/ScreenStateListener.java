package com.tallaren.superapp.listeners;

// Dinh nghia interface de truyen cho app luc man hinh tat bat.
public interface ScreenStateListener {
    /**
     * Each screen transition has its own callback with no arguments.
     */
    void onScreenOn();

    void onScreenOff();
}
