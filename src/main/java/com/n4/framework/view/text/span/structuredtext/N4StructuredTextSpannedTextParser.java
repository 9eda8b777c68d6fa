/*
 * Parses a small markup subset (u, strike, em, small, a, mark and img tags, matched
 * case-insensitively) into plain text plus a list of spans. The static parseStructuredText scans
 * the input and forwards plain text runs and tag events to an N4StructuredTextParserHandler; this
 * class is its own handler. It appends text to m_text, opens a span at the current text length on
 * an opening tag and sets its end when the matching closing tag arrives. Finished spans collect in
 * m_spans, and applySpans copies them onto a spannable text after parsing.
 */
package com.n4.framework.view.text.span.structuredtext;

import com.n4.framework.util.StringHelper;
import com.n4.framework.view.text.span.N4BaseSpannableText;
import com.n4.framework.view.text.span.structuredtext.types.N4StructuredTextEMSpan;
import com.n4.framework.view.text.span.structuredtext.types.N4StructuredTextImageSpan;
import com.n4.framework.view.text.span.structuredtext.types.N4StructuredTextLinkSpan;
import com.n4.framework.view.text.span.structuredtext.types.N4StructuredTextMarkSpan;
import com.n4.framework.view.text.span.structuredtext.types.N4StructuredTextSmallSpan;
import com.n4.framework.view.text.span.structuredtext.types.N4StructuredTextStrikethroughSpan;
import com.n4.framework.view.text.span.structuredtext.types.N4StructuredTextUnderlineSpan;

import java.util.ArrayList;

public class N4StructuredTextSpannedTextParser implements N4StructuredTextParserHandler {

    /**
     * Plain text with every recognised tag removed; all span positions are offsets into it.
     */
    private StringBuilder m_text;
    /**
     * Completed spans in the order their closing tag or img tag was met; null until the first one,
     * and getSpans hands that null straight to callers.
     */
    private ArrayList<N4StructuredTextBaseSpan> m_spans;

    /**
     * One pending span per tag kind, opened at the text length when its opening tag is met; a
     * second opening tag of the same kind replaces the pending one, which is then dropped, so
     * same-kind tags do not nest.
     */
    private N4StructuredTextUnderlineSpan m_underlineSpan;
    private N4StructuredTextStrikethroughSpan m_strikethroughSpan;
    private N4StructuredTextEMSpan m_emSpan;
    private N4StructuredTextSmallSpan m_smallSpan;
    private N4StructuredTextLinkSpan m_linkSpan;
    private N4StructuredTextMarkSpan m_markSpan;

    public N4StructuredTextSpannedTextParser(int capacity) {
        m_text = new StringBuilder(capacity);
    }

    public StringBuilder getText() {
        return m_text;
    }

    public ArrayList<N4StructuredTextBaseSpan> getSpans() {
        return m_spans;
    }

    public int getSpanCount() {
        return m_spans != null ? m_spans.size() : 0;
    }

    /**
     * Spans still pending at the end, such as an opening tag with no closing tag, never reach
     * m_spans and so are not applied.
     */
    public void applySpans(N4BaseSpannableText<?> spannedText) {
        if (m_spans != null)
            for (N4StructuredTextBaseSpan span : m_spans)
                spannedText.addSpan(span);
    }

    /**
     * The end is the current text length, so the span covers all text appended since it opened;
     * for ab<u>cd</u> it opens at 2 and ends at 4.
     */
    private final void addSpan(N4StructuredTextBaseSpan span) {
        if (m_spans == null)
            m_spans = new ArrayList<>(16);

        span.initEndPos(m_text.length());
        m_spans.add(span);
    }

    @Override
    public void parseText(String text, int strStart, int strEnd) {
        // Text is copied verbatim, so entities such as &amp; stay as written.
        m_text.append(text, strStart, strEnd);
    }

    @Override
    public void parseUnderline(boolean isClosingTag) {
        // A closing tag with no pending span of that kind is ignored; the other paired tag kinds
        // below follow the same pattern.
        if (isClosingTag) {
            if (m_underlineSpan != null) {
                addSpan(m_underlineSpan);
                m_underlineSpan = null;
            }
        } else {
            m_underlineSpan = new N4StructuredTextUnderlineSpan();
            m_underlineSpan.initStartPos(m_text.length());
        }
    }

    @Override
    public void parseStrikethrough(boolean isClosingTag) {
        if (isClosingTag) {
            if (m_strikethroughSpan != null) {
                addSpan(m_strikethroughSpan);
                m_strikethroughSpan = null;
            }
        } else {
            m_strikethroughSpan = new N4StructuredTextStrikethroughSpan();
            m_strikethroughSpan.initStartPos(m_text.length());
        }
    }

    @Override
    public void parseEM(boolean isClosingTag) {
        if (isClosingTag) {
            if (m_emSpan != null) {
                addSpan(m_emSpan);
                m_emSpan = null;
            }
        } else {
            m_emSpan = new N4StructuredTextEMSpan();
            m_emSpan.initStartPos(m_text.length());
        }
    }

    @Override
    public void parseSmall(boolean isClosingTag) {
        if (isClosingTag) {
            if (m_smallSpan != null) {
                addSpan(m_smallSpan);
                m_smallSpan = null;
            }
        } else {
            m_smallSpan = new N4StructuredTextSmallSpan();
            m_smallSpan.initStartPos(m_text.length());
        }
    }

    @Override
    public void parseLink(String value, boolean isClosingTag) {
        if (isClosingTag) {
            if (m_linkSpan != null) {
                addSpan(m_linkSpan);
                m_linkSpan = null;
            }
        } else {
            // value is the href attribute or null; a link without href still becomes a span.
            m_linkSpan = new N4StructuredTextLinkSpan(value);
            m_linkSpan.initStartPos(m_text.length());
        }
    }

    @Override
    public void parseMark(String value, boolean isClosingTag) {
        if (isClosingTag) {
            if (m_markSpan != null) {
                addSpan(m_markSpan);
                m_markSpan = null;
            }
        } else {
            m_markSpan = new N4StructuredTextMarkSpan(value);
            m_markSpan.initStartPos(m_text.length());
        }
    }

    @Override
    public void parseImage(String value) {
        N4StructuredTextImageSpan span = new N4StructuredTextImageSpan(value);
        span.initStartPos(m_text.length());
        // An image occupies one em space (U+2003) in the text and is complete at once, with no
        // closing tag; at text length 5 its span runs from 5 to 6.
        m_text.append('\u2003');
        span.initEndPos(m_text.length());
        addSpan(span);
    }

    /**
     * Returns the first index at or after i whose char is above a space, so control chars count as
     * white space; returns length if there is none, and -1 stays -1.
     */
    private static final int skipWhiteSpaces(String value, int i, int length) {
        if (i != -1) {
            while (i < length) {
                final char c = value.charAt(i);
                if (c > ' ')
                    return i;
                i++;
            }
        }
        return i;
    }

    /**
     * Returns the index of the first white space or '>' at or after i, which ends a tag name, or
     * -1 when the range runs out or i is -1; a '/' does not stop it.
     */
    private static final int findTagEndIndex(String value, int i, int length) {
        if (i != -1) {
            while (i < length) {
                final char c = value.charAt(i);
                if (c <= ' ')
                    return i;
                if (c == '>')
                    return i;
                i++;
            }
        }
        return -1;
    }

    /**
     * Returns the value of the first name=value pair between i and length whose lowercased name
     * equals attr, or null; attr itself must be lowercase. Values may be single-quoted,
     * double-quoted or bare. Example: in <img src='a.png'> with i 4 and length 16, the name src
     * runs from 5 to 8, the quote opens at 9 and closes at 15, and a.png is returned.
     */
    public static String findAttr(String attr, String value, int i, int length) {
        int nextI = i;

        while (nextI != -1 && nextI < length) {
            int nameI = skipWhiteSpaces(value, nextI, length);
            int valueI = value.indexOf('=', nameI);
            if (valueI != -1) {
                String name = value.substring(nameI, valueI);

                valueI++;

                if (valueI < length) {
                    final char quoteChar = value.charAt(valueI);
                    int valueEndI = -1;
                    // nextI stays -1 unless a value end is found, so an unclosed quote ends the
                    // search with null even when the name matches.
                    nextI = -1;

                    if (quoteChar == '\'' || quoteChar == '"') {
                        valueI++;
                        for (int j = valueI; j < length; j++) {
                            if (value.charAt(j) == quoteChar) {
                                valueEndI = j;
                                nextI = j + 1;
                                break;
                            }
                        }
                    } else {
                        for (int j = valueI; j < length; j++) {
                            final char c = value.charAt(j);
                            // A bare value ends at white space, '>' or '/', so src=a.png/ gives
                            // a.png.
                            if (c <= ' ' || c == '>' || c == '/') {
                                valueEndI = j;
                                nextI = j + 1;
                                break;
                            }
                        }
                        // A value reaching the end of the range ends there.
                        if (valueEndI == -1)
                            valueEndI = length;
                    }

                    // Lowercasing is ASCII-only, so SRC and Src both match attr src.
                    name = StringHelper.toLowerCaseAscii(name);

                    if (valueEndI != -1 && name.equals(attr))
                        return value.substring(valueI, valueEndI);

                    continue;
                }
            }

            // Reached when no '=' follows or it lies at or past length; nextI is then -1 or at
            // least length, which stops the loop.
            nextI = valueI;
        }

        return null;
    }

    /**
     * Each '<' is paired with the next '>' before strEnd. A recognised tag first flushes the
     * pending text, from strStart to the '<', through parseText, then fires its callback and moves
     * strStart past the '>'. Unknown tags, empty names and a '<' with no '>' before strEnd stay in
     * the text, and the search resumes one character later.
     */
    public static final void parseStructuredText(N4StructuredTextParserHandler parser, String text, int strStart, int strEnd) {
        int startI = text.indexOf('<', strStart);
        if (startI >= 0 && startI < strEnd) {
            do {
                int endI = text.indexOf('>', startI + 1);

                boolean found = endI >= 0 && endI < strEnd;

                if (found) {
                    int nameI;
                    int tagEndI;
                    boolean isClosingTag;
                    boolean isSelfClosingTag;
                    String tagName;
                    String lowerCaseTagName;

                    // White space after '<' is skipped, so < em> is still recognised; the name
                    // ends at white space or at the '>' found above.
                    nameI = skipWhiteSpaces(text, startI + 1, strEnd);
                    tagEndI = findTagEndIndex(text, nameI, strEnd);
                    found = tagEndI >= 0;

                    if (found) {
                        tagName = text.substring(nameI, tagEndI);

                        int len = tagName.length();
                        // An empty name, as in <> or < >, is not a tag and stays as text.
                        found = len > 0;

                        if (found) {
                            // Because '/' does not end a name, </u> reads as /u and <img/> as
                            // img/; one slash is stripped from the front or, failing that, from
                            // the back.
                            isClosingTag = tagName.charAt(0) == '/';
                            isSelfClosingTag = tagName.charAt(len - 1) == '/';
                            if (isClosingTag)
                                tagName = tagName.substring(1, len);
                            else if (isSelfClosingTag)
                                tagName = tagName.substring(0, len - 1);

                            lowerCaseTagName = StringHelper.toLowerCaseAscii(tagName);

                            if (lowerCaseTagName.equals("u")) {
                                // Flushing before the callback makes a span start or end at the
                                // right text offset.
                                if (strStart < startI)
                                    parser.parseText(text, strStart, startI);

                                // A self-closing form such as <u/> is removed from the text but
                                // opens no span; strike, em, small, a and mark behave the same.
                                if (!isSelfClosingTag) {
                                    parser.parseUnderline(isClosingTag);
                                }
                            } else if (lowerCaseTagName.equals("strike")) {
                                if (strStart < startI)
                                    parser.parseText(text, strStart, startI);

                                if (!isSelfClosingTag) {
                                    parser.parseStrikethrough(isClosingTag);
                                }

                            } else if (lowerCaseTagName.equals("em")) {
                                if (strStart < startI)
                                    parser.parseText(text, strStart, startI);

                                if (!isSelfClosingTag) {
                                    parser.parseEM(isClosingTag);
                                }
                            } else if (lowerCaseTagName.equals("small")) {
                                if (strStart < startI)
                                    parser.parseText(text, strStart, startI);

                                if (!isSelfClosingTag) {
                                    parser.parseSmall(isClosingTag);
                                }
                            } else if (lowerCaseTagName.equals("img")) {
                                // src is searched from the end of the name up to the '>'; an img
                                // without src is removed from the text and leaves no placeholder.
                                String src = findAttr("src", text, tagEndI, endI);
                                if (strStart < startI)
                                    parser.parseText(text, strStart, startI);

                                if (src != null) {
                                    parser.parseImage(src);
                                }
                            } else if (lowerCaseTagName.equals("a")) {
                                if (strStart < startI)
                                    parser.parseText(text, strStart, startI);

                                if (!isSelfClosingTag) {
                                    // Attributes are read only on opening tags; closing tags pass
                                    // null.
                                    String href = !isClosingTag ? findAttr("href", text, tagEndI, endI) : null;

                                    parser.parseLink(href, isClosingTag);
                                }
                            } else if (lowerCaseTagName.equals("mark")) {
                                if (strStart < startI)
                                    parser.parseText(text, strStart, startI);

                                if (!isSelfClosingTag) {
                                    String style = !isClosingTag ? findAttr("style", text, tagEndI, endI) : null;

                                    parser.parseMark(style, isClosingTag);
                                }
                            } else
                                found = false;
                        }
                    }
                }

                // Example: in a<b>c<u>d, <b> is unknown, so pending text still starts at 0, and
                // <u> flushes a<b>c before opening the underline.
                if (found) {
                    startI = endI + 1;
                    strStart = startI;
                } else {
                    startI += 1;
                }

                startI = text.indexOf('<', startI);

            } while (startI >= 0 && startI < strEnd);
        }

        // Flushes the text after the last consumed tag, or the whole range when no tag was
        // consumed.
        if (strStart < strEnd)
            parser.parseText(text, strStart, strEnd);
    }

    public static final void parseStructuredText(N4StructuredTextParserHandler parser, String text) {
        parseStructuredText(parser, text, 0, text.length());
    }

    /**
     * Results go into this instance's own text and span list; a second call appends to them, and
     * pending spans carry over.
     */
    public final void parseStructuredText(String text) {
        parseStructuredText(this, text, 0, text.length());
    }
}
