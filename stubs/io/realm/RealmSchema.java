// Stands in for Realm Java's io.realm.RealmSchema (not the Realm library itself): the classes of the
// stored file, by simple class name, while a migration runs.
package io.realm;

import com.google.gson.JsonObject;

import java.util.Map;

public class RealmSchema {

    private final JsonObject classes;

    /**
     * @param classes the stored file's "classes" object (class name to its fields and rows); changes
     *                made through the returned RealmObjectSchema objects are made to it
     */
    RealmSchema(JsonObject classes) {
        this.classes = classes;
    }

    /**
     * The stored class with this simple name (e.g. "Exercise"), or null when the file holds none.
     */
    public RealmObjectSchema get(String className) {
        for (Map.Entry<String, com.google.gson.JsonElement> entry : classes.entrySet()) {
            String storedName = entry.getKey();
            String simpleName = storedName.substring(storedName.lastIndexOf('.') + 1);
            if (simpleName.equals(className)) {
                return new RealmObjectSchema(simpleName, entry.getValue().getAsJsonObject());
            }
        }
        return null;
    }
}
