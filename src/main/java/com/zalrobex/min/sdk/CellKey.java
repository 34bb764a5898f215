/*
 * Holds an integer code, a ZonedMoment and an AudioSource as an immutable key whose equality and
 * hash ignore the ZonedMoment, so keys built at different moments with the same code and config
 * are equal.
 */
package com.zalrobex.min.sdk;

import app.datetime.ZonedMoment;


public final class CellKey implements IntProvider {
    public final int code;
    public final ZonedMoment source;
    public final AudioSource config;


    public CellKey(int i, ZonedMoment timeStamp, AudioSource AudioSource) {
        this.code = i;
        this.source = timeStamp;
        this.config = AudioSource;
    }
    public int getCode() {
        return this.code;
    }

    public boolean equals(Object obj) {
        if (obj instanceof CellKey) {
            CellKey other = (CellKey) obj;
            // config is compared by reference, so two distinct but equal AudioSource objects make
            // the keys differ.
            if (other.code == this.code && other.config == this.config) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        int hashCode = Integer.hashCode(this.code);
        return this.config.hashCode() + (hashCode * 31);
    }

    public String toString() {
        return "";
    }
}
