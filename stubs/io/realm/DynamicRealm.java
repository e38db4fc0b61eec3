// Stands in for Realm Java's io.realm.DynamicRealm (not the Realm library itself): what a
// RealmMigration receives, giving the stored schema as it was written by the older version.
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmSchema schema) {
        this.schema = schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
