/*
 * Abstract PayloadTask that remembers its source and a kind number chosen at construction.
 * getSourceInfo uses the kind to cast the source: kind 0 expects a ConnectionSnapshot2, kind 1
 * expects a GeoSettings, and any other kind returns the source unchanged. A source of the wrong
 * type is accepted at construction and only throws ClassCastException when getSourceInfo is
 * called.
 */
package com.zalrobex.min.sdk;

public abstract class TypedSource extends PayloadTask {
    public final int kind;
    public final ConditionChecker source;

    @Override
    public final ConditionChecker getSourceInfo() {
        switch (this.kind) {
            case 0:
                return (ConnectionSnapshot2) this.source;
            case 1:
                return (GeoSettings) this.source;
            default:
                return this.source;
        }
    }

    public TypedSource(NamedBase task, ConditionChecker source, NetworkStateSource networkStateSource,
            DeviceInfoSource dataReferenceFrequency, Object content, int kind) {
        // The kind is set before the super constructor runs.
        this.kind = kind;
        super(task, source, networkStateSource, dataReferenceFrequency, content);
        // The same source object is passed to the super constructor and kept here for
        // getSourceInfo.
        this.source = source;
    }
}
