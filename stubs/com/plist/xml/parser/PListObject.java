// Part of the stand-in for the plist XML parser library (com.plist.xml.parser; not that library
// itself): the common type of everything a plist holds (Dict, Array, PListValue).
package com.plist.xml.parser;

public abstract class PListObject {
}
