/*
 * Holds a fixed minimum and maximum level as a LevelSpec and reports the first class of WCDMA as
 * its type.
 */
package com.zalrobex.min.sdk;

public final class LevelRange implements LevelSpec {
    public final int minLevel;
    public final int maxLevel;

    public LevelRange(int minLevel, int maxLevel) {
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }

    @Override
    public final Class getTypeClass() {
        // Same result for every instance; the range values play no part.
        return (Class) CellTechnology.WCDMA.getClasses().first;
    }

    @Override
    public final int getMaxLevel() {
        return this.maxLevel;
    }

    @Override
    public final int getMinLevel() {
        return this.minLevel;
    }
}
