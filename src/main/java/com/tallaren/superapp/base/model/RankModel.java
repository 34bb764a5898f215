/*
 * Serializable rank entry whose only field is the empty flag, false by default.
 */
package com.tallaren.superapp.base.model;

import java.io.Serializable;

public class RankModel implements Serializable {
    private boolean empty;

    public boolean isEmpty() {
        return empty;
    }
}
