/*
 * Migrates the Realm schema: when the stored version equals RunningApp.DB_SCHEMA_OLD_VERSION it
 * adds a String field named route to the Exercise class, and any other starting version leaves the
 * schema unchanged.
 */
package com.c25k.reboot.database;

import com.c25k.reboot.RunningApp;
import com.c25k.reboot.utils.LogService;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public class RealmMigrations implements RealmMigration {
private String TAG = RealmMigrations.class.getSimpleName();

    @Override
    public void migrate(final DynamicRealm realm, long oldVersion, long newVersion) {
        final RealmSchema schema = realm.getSchema();
        LogService.log(TAG, "Old v:" + oldVersion + " New v:" + newVersion);
        // An IllegalArgumentException from addField, such as when the field already exists, is
        // logged so the migration still completes.
        try {
            if (oldVersion == RunningApp.DB_SCHEMA_OLD_VERSION) {
                LogService.log(TAG, "migrate");
                final RealmObjectSchema exerciseSchema = schema.get("Exercise");
                // schema.get returns null when the stored schema has no Exercise class.
                if (exerciseSchema != null) {
                    exerciseSchema.addField("route", String.class);
                }
            }
        } catch (IllegalArgumentException ex) {
            LogService.log(TAG, "Old v:" + oldVersion + " New v:" + newVersion);
        }
    }
}
