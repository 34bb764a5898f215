/*
 * Three shared stores are created once at class load. primaryStore comes first from g2_2.b(0),
 * because its initializer precedes the static block; secondaryStore and tertiaryStore then come
 * from g2_2.c().
 */
package app.dispatch2;

public abstract class CameraPreferenceStores {
    public static final uo.c_2 secondaryStore;
    public static final uo.c_2 tertiaryStore;
    public static final uo.b_2 primaryStore = androidx.datastore.preferences.protobuf.g2_2.b(0);

    static {
        secondaryStore = androidx.datastore.preferences.protobuf.g2_2.c();
        tertiaryStore = androidx.datastore.preferences.protobuf.g2_2.c();
    }
}
