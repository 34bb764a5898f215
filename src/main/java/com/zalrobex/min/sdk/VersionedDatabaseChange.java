/*
 * Pairs a schema version number with a table-creating database change, forwards close to that
 * change, and bases equality on both fields.
 */
package com.zalrobex.min.sdk;

import com.zalrobex.sdk.core.database.sdk.changes.TableCreator;

import java.sql.SQLException;

public final class VersionedDatabaseChange implements SqlCloseable {
    public final TableCreator change;
    public final int version;

    public VersionedDatabaseChange(int i, TableCreator databaseChange) {
        this.version = i;
        this.change = databaseChange;
    }

    @Override
    public final void close() throws SQLException {
        this.change.close();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionedDatabaseChange)) {
            return false;
        }
        VersionedDatabaseChange versionedDatabaseChange = (VersionedDatabaseChange) obj;
        // Both the version and the wrapped change must match, so the same change with a different
        // version is not equal.
        return this.version == versionedDatabaseChange.version && this.change.equals(versionedDatabaseChange.change);
    }

    @Override
    public final int hashCode() {
        // Example: version 3 with a change hash of 100 gives 100 + 3 * 31 = 193.
        return this.change.hashCode() + (Integer.hashCode(this.version) * 31);
    }

    @Override
    public final String toString() {
        return "VersionedDatabaseChange(version=" + this.version + ", databaseChange=" + this.change + ")";
    }
}
