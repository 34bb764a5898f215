package app.migration;

import f7.a_2;

/**
 * Holds a start and end version pair; the constructor does not compare or validate them.
 */
public abstract class VersionMigration {
    public final int startVersion;
    public final int endVersion;

    public VersionMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(a_2 migrationDatabase);
}
