// Part of the stand-in for the plist XML parser library (com.plist.xml.parser; not that library
// itself): a plist <dict>, its values by key in document order.
package com.plist.xml.parser;

import java.util.LinkedHashMap;
import java.util.Map;

public class Dict extends PListObject {

    private final Map<String, PListObject> configMap = new LinkedHashMap<>();

    public Map<String, PListObject> getConfigMap() {
        return configMap;
    }

    /**
     * The <array> under the key, or null when the key is missing or holds something else.
     */
    public Array getConfigurationArray(String key) {
        PListObject object = configMap.get(key);
        return object instanceof Array ? (Array) object : null;
    }

    /**
     * The plain value under the key as text, as written in the document, or
     * null when the key is missing or holds a dict or an array.
     */
    public PListValue<String> getConfiguration(String key) {
        PListObject object = configMap.get(key);
        if (!(object instanceof PListValue)) {
            return null;
        }
        return new PListValue<>(((PListValue<?>) object).getText());
    }

    /**
     * The value under the key as an Integer: an <integer>, a <real> cut to its whole part, a boolean
     * as 1 or 0, or a <string> holding a whole number. Null when the key is missing or its value is
     * none of these.
     */
    public PListValue<Integer> getConfigurationInteger(String key) {
        PListObject object = configMap.get(key);
        if (!(object instanceof PListValue)) {
            return null;
        }
        Object value = ((PListValue<?>) object).getValue();
        if (value instanceof Number) {
            return new PListValue<>(((Number) value).intValue());
        }
        if (value instanceof Boolean) {
            return new PListValue<>((Boolean) value ? 1 : 0);
        }
        try {
            return new PListValue<>(Integer.parseInt(((PListValue<?>) object).getText().trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    void put(String key, PListObject value) {
        configMap.put(key, value);
    }
}
