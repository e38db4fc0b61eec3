// Part of the stand-in for the plist XML parser library (com.plist.xml.parser; not that library
// itself): reads a plist XML document with the platform's XmlPullParser (which skips the DOCTYPE and
// never fetches Apple's DTD) and hands its elements to the PListXMLHandler.
package com.plist.xml.parser;

import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

public class PListXMLParser {
    private static final String TAG = PListXMLParser.class.getSimpleName();

    private PListXMLHandler handler;

    public void setHandler(PListXMLHandler handler) {
        this.handler = handler;
    }

    public PListXMLHandler getHandler() {
        return handler;
    }

    /**
     * Parses the document into the handler. A document that is not well-formed plist XML is logged
     * and leaves the handler without a plist.
     */
    public void parse(String xml) {
        if (handler == null) {
            throw new IllegalStateException("parse() needs a handler: call setHandler first");
        }
        handler.startDocument();
        if (xml == null) {
            handler.failed();
            return;
        }
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    handler.startElement(parser.getName());
                } else if (event == XmlPullParser.END_TAG) {
                    handler.endElement(parser.getName());
                } else if (event == XmlPullParser.TEXT) {
                    handler.characters(parser.getText());
                }
                event = parser.next();
            }
            handler.endDocument();
        } catch (XmlPullParserException | IOException | RuntimeException e) {
            Log.w(TAG, "Not a readable plist: " + e.getMessage());
            handler.failed();
        }
    }
}
