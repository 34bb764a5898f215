package ui.outline;

/**
 * Entries are read by index when resolving styled attributes, so their order matters.
 */
public abstract class CircleAttrs {
    // Styleable attribute resource ids.
    public static final int[] attrs = {2130968687, 2130968688, 2130968689, 2130968690};
}
