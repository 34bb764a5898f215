package app.migration;

import f7.a_2;

/**
 * Single callback that receives the same database type VersionMigration.migrate is given.
 */
public interface PostMigrationListener {
    void onPostMigrate(a_2 migrationDatabase);
}
