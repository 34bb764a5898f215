/*
 * Pairs a schema version number with the TableCreator that applies it. Equality and hashing cover
 * both fields, and close is forwarded to the creator, so the pair works in try-with-resources and
 * in hashed collections.
 */
package com.zalrobex.sdk.core.database.user.changes;

import com.zalrobex.min.sdk.SqlCloseable;
import com.zalrobex.sdk.core.database.sdk.changes.TableCreator;

import java.sql.SQLException;

public final class VersionedDatabaseChange implements SqlCloseable {
    public final int version;
    public final TableCreator databaseChange;

    public VersionedDatabaseChange(int version, TableCreator databaseChange) {
        this.version = version;
        this.databaseChange = databaseChange;
    }

    @Override
    public final void close() throws SQLException {
        // Closing the pair closes the wrapped creator. Like equals and hashCode, this needs
        // databaseChange to be non-null.
        this.databaseChange.close();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof VersionedDatabaseChange)) {
            return false;
        } else {
            VersionedDatabaseChange change = (VersionedDatabaseChange)other;
            return this.version == change.version && this.databaseChange.equals(change.databaseChange);
        }
    }

    @Override
    public int hashCode() {
        int versionHash = Integer.hashCode(this.version);
        // Integer.hashCode returns the int itself, so version 3 with a creator hash of 10 gives 3
        // * 31 + 10 = 103.
        return versionHash * 31 + this.databaseChange.hashCode();
    }

    @Override
    public String toString() {
        return "VersionedDatabaseChange(version=" + this.version + ", databaseChange=" + this.databaseChange + ")";
    }
}
