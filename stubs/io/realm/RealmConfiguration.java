// Stands in for Realm Java's io.realm.RealmConfiguration (not the Realm library itself): where the
// store's file lives (the app's files directory), its schema version and its migration.
package io.realm;

import android.content.Context;

import java.io.File;

/**
 * Unlike Realm's class, this stub does not override equals or hashCode, so two alike
 * configurations are equal only when identical.
 */
public class RealmConfiguration {

    static final String DEFAULT_FILE_NAME = "default.realm";

    private final File directory;
    private final String fileName;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.directory = builder.directory;
        this.fileName = builder.fileName;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    /**
     * Absolute path of the file that holds the stored objects.
     */
    public String getPath() {
        return new File(directory, fileName).getAbsolutePath();
    }

    /**
     * Package-private here; Realm makes getSchemaVersion and getMigration public.
     */
    long getSchemaVersion() {
        return schemaVersion;
    }

    RealmMigration getMigration() {
        return migration;
    }

    public static class Builder {
        private final File directory;
        private final String fileName = DEFAULT_FILE_NAME;
        private long schemaVersion = 0;
        private RealmMigration migration;

        public Builder() {
            Context context = Realm.getApplicationContext();
            if (context == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = context.getFilesDir();
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
