/*
 * Subclass that adds nothing: its constructor passes all six arguments unchanged to TypedSource.
 */
package com.zalrobex.min.sdk;

public final class NamedTypedSource extends TypedSource {
        public NamedTypedSource(NamedBase name, ConditionChecker condition, SourceAdapter adapter, DeviceInfoSource device, Object type, int flags) {
            super(name, condition, adapter, device, type, flags);
        }
    }
