/*
 * Message carrying one int id, fixed by the constructor and read through getId().
 */
package com.tallaren.superapp.newui.eventbus;

public class GoToMovieDetailEvent {
    public GoToMovieDetailEvent(int id) {
        this.id = id;
    }

    int id;

    public int getId() {
        return id;
    }
}
