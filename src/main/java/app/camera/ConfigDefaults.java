/*
 * Holds two shared constants: a channel built by g2_2.b(0), and the OPTIONAL requirement.
 */
package app.camera;

public abstract class ConfigDefaults {

    public static final streams.BufferedChannel defaultKey = androidx.datastore.preferences.protobuf.g2_2.b(0);
    public static final options.Requirement optionalMode = options.Requirement.OPTIONAL;
}
