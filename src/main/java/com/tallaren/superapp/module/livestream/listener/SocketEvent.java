/*
 * Carries one socket connection state change as an int type taken from the TYPE_ constants, and
 * the no-argument constructor leaves it at TYPE_NONE.
 */
package com.tallaren.superapp.module.livestream.listener;

public class SocketEvent {

    private int type = TYPE_NONE;

    public static final int TYPE_NONE = 0;
    public static final int TYPE_OPEN = 1;
    public static final int TYPE_SUBSCRIBE = 2;

    /**
     * Connection closed.
     */
    public static final int TYPE_CLOSE = 3;

    /**
     * Error was emitted.
     */
    public static final int TYPE_ERROR = 4;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SocketEvent(){

    }

    /**
     * No range check is made, so any int is stored as given.
     */
    public SocketEvent(int type){
        this.type = type;
    }
}
