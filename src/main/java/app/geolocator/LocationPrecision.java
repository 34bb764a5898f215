package app.geolocator;

public enum LocationPrecision {
    /** A lower precision than {@link #precise}. */
    reduced,
    /** A higher precision than {@link #reduced}. */
    precise
}
