/*
 * Callbacks fired by parseStructuredText for each recognised tag, with isClosingTag telling
 * opening from closing, and parseText for the plain text runs between tags.
 */
package com.n4.framework.view.text.span.structuredtext;

public interface N4StructuredTextParserHandler {

    void parseUnderline(boolean isClosingTag);

    void parseStrikethrough(boolean isClosingTag);

    void parseEM(boolean isClosingTag);

    void parseSmall(boolean isClosingTag);

    void parseLink(String value, boolean isClosingTag);

    void parseMark(String value, boolean isClosingTag);

    void parseText(String text, int strStart, int strEnd);

    void parseImage(String value);
}
