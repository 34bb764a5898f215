/*
 * Contract for connection-specific profiles: a base Readiness value, five lettered snapshot
 * getters and a lookup by connection type and network info. DEFAULT exposes LazyHolder.INSTANCE.
 */
package com.zalrobex.min.sdk;

public interface ProfileSet {
    public static final LazyHolder DEFAULT = LazyHolder.INSTANCE;

    Readiness getBase();

    NetworkSnapshot6 getProfileA();

    NetworkSnapshot6 getProfileB();

    NetworkSnapshot6 getProfileC();

    NetworkSnapshot6 getProfileE();

    NetworkSnapshot6 getProfileF();

    NetworkSnapshot6 getProfileFor(ConnectionType connectionType, NetworkInfo4 networkInfo4);
}
