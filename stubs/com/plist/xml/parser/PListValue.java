// Part of the stand-in for the plist XML parser library (com.plist.xml.parser; not that library
// itself): a plain plist value. <string>, <date> and <data> hold a String, <integer> an Integer (a
// Long when it does not fit), <real> a Double, <true/> and <false/> a Boolean.
package com.plist.xml.parser;

public class PListValue<T> extends PListObject {

    private final T value;
    /** The element's text as written (for <true/> and <false/>, "true" and "false"). */
    private final String text;

    PListValue(T value, String text) {
        this.value = value;
        this.text = text;
    }

    PListValue(T value) {
        this(value, String.valueOf(value));
    }

    String getText() {
        return text;
    }

    public T getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
