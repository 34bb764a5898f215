/*
 * Records one target type as an int, fixed at construction.
 */
package app.callOverlay;

public final class RegistryEntry {
    public final int targetType;

    public RegistryEntry(int n) {
        this.targetType = n;
    }
}
