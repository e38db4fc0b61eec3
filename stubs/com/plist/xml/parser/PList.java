// Part of the stand-in for the plist XML parser library (com.plist.xml.parser; not that library
// itself): a parsed plist document.
package com.plist.xml.parser;

public class PList {

    private PListObject rootElement;

    /**
     * The element directly inside <plist> (a Dict for a dict root), or null for an empty plist.
     */
    public PListObject getRootElement() {
        return rootElement;
    }

    void setRootElement(PListObject rootElement) {
        this.rootElement = rootElement;
    }
}
