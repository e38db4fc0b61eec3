// Part of the stand-in for the plist XML parser library (com.plist.xml.parser; not that library
// itself): a plist <array>, a List of its elements (Dict, Array or PListValue) in document order.
package com.plist.xml.parser;

import java.util.ArrayList;

public class Array extends PListObject {

    private final ArrayList<PListObject> elements = new ArrayList<>();

    public Array() {
    }

    public boolean isEmpty() {
        return elements.isEmpty();
    }

    public int size() {
        return elements.size();
    }

    public PListObject get(int index) {
        return elements.get(index);
    }

    void add(PListObject element) {
        elements.add(element);
    }
}
