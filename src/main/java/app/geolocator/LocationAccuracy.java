/*
 * Six accuracy levels, declared from coarsest to finest; ordinals follow this order.
 */
package app.geolocator;

public enum LocationAccuracy {
    lowest,
    low,
    medium,
    high,
    best,
    bestForNavigation
}
