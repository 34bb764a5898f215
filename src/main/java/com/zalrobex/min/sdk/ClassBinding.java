/*
 * Fixed level range from minLevel to maxLevel, paired with the first signal class of
 * CellTechnology.NR; the constructor does not check that minLevel is at most maxLevel.
 */
package com.zalrobex.min.sdk;

public final class ClassBinding implements LevelRange {
    public final int minLevel;
    public final int maxLevel;

    public ClassBinding(int minLevel, int maxLevel) {
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
    }

    @Override
    public final int maxLevel() {
        return this.maxLevel;
    }

    @Override
    public final Class targetClass() {
        return (Class) CellTechnology.NR.getSignalClasses().first;
    }

    @Override
    public final int minLevel() {
        return this.minLevel;
    }
}
