// Stands in for Realm Java's io.realm.RealmObjectSchema (not the Realm library itself): one stored
// class during a migration; addField adds a field to it and gives every stored object its default.
package io.realm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Date;

public class RealmObjectSchema {

    private final String className;
    private final JsonObject storedClass;

    RealmObjectSchema(String className, JsonObject storedClass) {
        this.className = className;
        this.storedClass = storedClass;
    }

    /**
     * Adds a field of a plain type. A field the class already has, or a type that cannot be stored,
     * throws IllegalArgumentException, as in Realm.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        JsonArray fields = storedClass.getAsJsonArray(RealmStore.KEY_FIELDS);
        for (JsonElement field : fields) {
            if (field.getAsString().equals(fieldName)) {
                throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
            }
        }
        JsonElement defaultValue = defaultValue(fieldType);
        fields.add(fieldName);
        for (JsonElement row : storedClass.getAsJsonArray(RealmStore.KEY_ROWS)) {
            row.getAsJsonObject().add(fieldName, defaultValue);
        }
        return this;
    }

    private static JsonElement defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return new JsonPrimitive(false);
        }
        if (type == int.class || type == long.class || type == short.class || type == byte.class
                || type == float.class || type == double.class) {
            return new JsonPrimitive(0);
        }
        if (type == String.class || type == Boolean.class || type == Integer.class || type == Long.class
                || type == Short.class || type == Byte.class || type == Float.class || type == Double.class
                || type == Date.class || type == byte[].class) {
            return JsonNull.INSTANCE;
        }
        throw new IllegalArgumentException("Realm doesn't support this field type: " + type.getName());
    }
}
