// Part of the stand-in for the plist XML parser library (com.plist.xml.parser; not that library
// itself): builds the PList from the elements PListXMLParser reads, in Apple's plist format
// (<plist> around one <dict>, <array>, <string>, <integer>, <real>, <true/>, <false/>, <date> or
// <data>; inside a <dict>, each value follows its <key>).
package com.plist.xml.parser;

import java.util.ArrayDeque;
import java.util.Deque;

public class PListXMLHandler {

    private PList plist;
    /** Open <dict> and <array> elements, innermost first. */
    private final Deque<PListObject> containers = new ArrayDeque<>();
    /** Keys waiting for their value, one per open <dict>, in the same order. */
    private final Deque<String> pendingKeys = new ArrayDeque<>();
    private final StringBuilder text = new StringBuilder();
    private boolean plistClosed;

    public PListXMLHandler() {
    }

    /**
     * The last parsed plist, or null before parsing or when the document was not a readable plist.
     */
    public PList getPlist() {
        return plist;
    }

    void startDocument() {
        plist = null;
        plistClosed = false;
        containers.clear();
        pendingKeys.clear();
        text.setLength(0);
    }

    /** A document that ends inside an element is not a plist. */
    void endDocument() {
        if (!plistClosed || !containers.isEmpty()) {
            plist = null;
        }
    }

    /** A document that could not be read leaves no plist. */
    void failed() {
        plist = null;
    }

    void startElement(String name) {
        text.setLength(0);
        switch (name) {
            case "plist":
                plist = new PList();
                break;
            case "dict":
                containers.push(new Dict());
                pendingKeys.push("");
                break;
            case "array":
                containers.push(new Array());
                break;
            default:
                break;
        }
    }

    void characters(String characters) {
        text.append(characters);
    }

    void endElement(String name) {
        String content = text.toString();
        text.setLength(0);
        switch (name) {
            case "plist":
                plistClosed = true;
                break;
            case "key":
                if (!pendingKeys.isEmpty() && containers.peek() instanceof Dict) {
                    pendingKeys.pop();
                    pendingKeys.push(content);
                }
                break;
            case "dict":
                pendingKeys.pop();
                addValue(containers.pop());
                break;
            case "array":
                addValue(containers.pop());
                break;
            case "string":
            case "date":
                addValue(new PListValue<>(content, content));
                break;
            case "data":
                String data = content.replaceAll("\\s", "");
                addValue(new PListValue<>(data, data));
                break;
            case "integer":
                addValue(integerValue(content.trim()));
                break;
            case "real":
                addValue(new PListValue<>(Double.valueOf(content.trim()), content.trim()));
                break;
            case "true":
                addValue(new PListValue<>(Boolean.TRUE, "true"));
                break;
            case "false":
                addValue(new PListValue<>(Boolean.FALSE, "false"));
                break;
            default:
                break;
        }
    }

    private static PListValue<? extends Number> integerValue(String content) {
        long value = Long.parseLong(content);
        if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
            return new PListValue<>((int) value, content);
        }
        return new PListValue<>(value, content);
    }

    private void addValue(PListObject value) {
        PListObject container = containers.peek();
        if (container instanceof Dict) {
            String key = pendingKeys.pop();
            ((Dict) container).put(key, value);
            pendingKeys.push("");
        } else if (container instanceof Array) {
            ((Array) container).add(value);
        } else if (plist != null) {
            plist.setRootElement(value);
        }
    }
}
