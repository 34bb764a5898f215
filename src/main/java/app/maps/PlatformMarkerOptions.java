/*
 * Immutable value describing one map marker: opacity, anchor, tap and drag behaviour, icon, info
 * window, position, rotation, visibility, stacking order, ids and collision behaviour. Equality,
 * hashing and text form each cover all fourteen fields. A field added here must be added to
 * equals, hashCode and toString together, or two markers that differ only in that field would
 * compare equal.
 */
package app.maps;

import app.dispatch2.LogBuilder;

import objects.Values;

public final class PlatformMarkerOptions {
    public final double alpha;
    public final MarkerAnchor anchor;
    public final boolean consumeTapEvents;
    public final String clusterManagerId;
    public final MarkerCollisionBehavior collisionBehavior;
    public final boolean draggable;
    public final boolean flat;
    public final MarkerIcon icon;
    public final MarkerInfoWindow infoWindow;
    public final String markerId;
    public final MeasurementComponents position;
    public final double rotation;
    public final boolean visible;
    public final double zIndex;

    /**
     * Arguments are positional and their order differs from the field order above, since markerId,
     * clusterManagerId and collisionBehavior come last; markerId and clusterManagerId are both
     * Strings, so swapping them still compiles.
     */
    public PlatformMarkerOptions(double alpha, MarkerAnchor anchor, boolean consumeTapEvents, boolean draggable, boolean flat, MarkerIcon icon, MarkerInfoWindow infoWindow, MeasurementComponents position, double rotation, boolean visible, double zIndex, String markerId, String clusterManagerId, MarkerCollisionBehavior collisionBehavior) {
        this.alpha = alpha;
        this.anchor = anchor;
        this.consumeTapEvents = consumeTapEvents;
        this.draggable = draggable;
        this.flat = flat;
        this.icon = icon;
        this.infoWindow = infoWindow;
        this.position = position;
        this.rotation = rotation;
        this.visible = visible;
        this.zIndex = zIndex;
        this.markerId = markerId;
        this.clusterManagerId = clusterManagerId;
        this.collisionBehavior = collisionBehavior;
    }

    @Override
    public boolean equals(Object other) {
        // Requires the exact runtime class, so null and other types are unequal before any field
        // is compared.
        if (other == null || !other.getClass().equals(PlatformMarkerOptions.class)) {
            return false;
        }
        // Fields are compared in constructor-argument order with Values.same, and the identity
        // test short-circuits the whole chain.
        return this == other || (Values.same(this.alpha, ((PlatformMarkerOptions) other).alpha) && Values.same(this.anchor, ((PlatformMarkerOptions) other).anchor) && Values.same(this.consumeTapEvents, ((PlatformMarkerOptions) other).consumeTapEvents) && Values.same(this.draggable, ((PlatformMarkerOptions) other).draggable) && Values.same(this.flat, ((PlatformMarkerOptions) other).flat) && Values.same(this.icon, ((PlatformMarkerOptions) other).icon) && Values.same(this.infoWindow, ((PlatformMarkerOptions) other).infoWindow) && Values.same(this.position, ((PlatformMarkerOptions) other).position) && Values.same(this.rotation, ((PlatformMarkerOptions) other).rotation) && Values.same(this.visible, ((PlatformMarkerOptions) other).visible) && Values.same(this.zIndex, ((PlatformMarkerOptions) other).zIndex) && Values.same(this.markerId, ((PlatformMarkerOptions) other).markerId) && Values.same(this.clusterManagerId, ((PlatformMarkerOptions) other).clusterManagerId) && Values.same(this.collisionBehavior, ((PlatformMarkerOptions) other).collisionBehavior));
    }

    @Override
    public int hashCode() {
        // Each step adds one field's hash to the running value and multiplies by 31, while the
        // three double fields go through LogBuilder.mixDouble with the running value and 31
        // instead. The seed is Class.hashCode, an identity hash, so results vary between process
        // runs and should not be stored.
        int hash = LogBuilder.mixDouble(PlatformMarkerOptions.class.hashCode() * 31, 31, this.alpha);
        int hash1 = (Values.hash(this.anchor) + hash) * 31;
        int hash2 = (Values.hash(this.consumeTapEvents) + hash1) * 31;
        int hash3 = (Values.hash(this.draggable) + hash2) * 31;
        int hash4 = (Values.hash(this.flat) + hash3) * 31;
        int hash5 = (Values.hash(this.icon) + hash4) * 31;
        int hash6 = (Values.hash(this.infoWindow) + hash5) * 31;
        int hash7 = LogBuilder.mixDouble((Values.hash(this.position) + hash6) * 31, 31, this.rotation);
        // visible is folded in before the zIndex mix, which keeps the same field order that equals
        // uses.
        int hash8 = LogBuilder.mixDouble((Values.hash(this.visible) + hash7) * 31, 31, this.zIndex);
        int hash9 = (Values.hash(this.markerId) + hash8) * 31;
        int hash10 = (Values.hash(this.clusterManagerId) + hash9) * 31;
        // The last field is added without a further multiplication.
        return Values.hash(this.collisionBehavior) + hash10;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PlatformMarker(alpha=");
        builder.append(this.alpha);
        builder.append(", anchor=");
        builder.append(this.anchor);
        builder.append(", consumeTapEvents=");
        builder.append(this.consumeTapEvents);
        builder.append(", draggable=");
        builder.append(this.draggable);
        builder.append(", flat=");
        builder.append(this.flat);
        builder.append(", icon=");
        builder.append(this.icon);
        builder.append(", infoWindow=");
        builder.append(this.infoWindow);
        builder.append(", position=");
        builder.append(this.position);
        builder.append(", rotation=");
        builder.append(this.rotation);
        builder.append(", visible=");
        builder.append(this.visible);
        builder.append(", zIndex=");
        builder.append(this.zIndex);
        // Both id fields go through LogBuilder.appendPairs, so their labels are passed in this
        // call rather than appended separately.
        LogBuilder.appendPairs(builder, ", markerId=", this.markerId, ", clusterManagerId=", this.clusterManagerId);
        builder.append(", collisionBehavior=");
        builder.append(this.collisionBehavior);
        builder.append(")");
        return builder.toString();
    }
}
