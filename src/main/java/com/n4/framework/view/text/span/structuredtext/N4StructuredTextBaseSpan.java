/*
 * Base for editable spans that export as a markup element named by m_tagName: exportStart writes
 * the opening tag and exportEnd the closing one, with the scanner filling in the text between. The
 * static helpers append tag pieces to a StringBuilder; a well-formed tag needs addStartTagStart,
 * then any addStartTagAttr calls, then addStartTagEnd or addStartTagEndEmpty.
 */
package com.n4.framework.view.text.span.structuredtext;

import com.n4.framework.view.text.span.N4EditableSpan;

public abstract class N4StructuredTextBaseSpan extends N4EditableSpan implements N4StructuredTextSpan {

    protected String m_tagName;

    public N4StructuredTextBaseSpan(String tagName) {
        m_tagName = tagName;
    }

    @Override
    public void initStartPos(int pos) {
        super.initStartPos(pos);
    }

    @Override
    public void initEndPos(int pos) {
        super.initEndPos(pos);
    }

    public static void addStartTag(StringBuilder result, String tag) {
        addStartTagStart(result, tag);
        addStartTagEnd(result);
    }

    public static void addStartTagStart(StringBuilder result, String tag) {
        result.append('<');
        result.append(tag);
    }

    /**
     * The value goes between double quotes exactly as given; addStartTagStart with img,
     * addStartTagAttr with src and a.png, then addStartTagEndEmpty produce <img src="a.png"/>.
     */
    public static void addStartTagAttr(StringBuilder result, String attr, String attrValue) {
        result.append(' ');
        result.append(attr);
        result.append('=');
        result.append('"');
        result.append(attrValue);
        result.append('"');
    }

    public static void addStartTagEndEmpty(StringBuilder result) {
        result.append('/');
        result.append('>');
    }

    public static void addStartTagEnd(StringBuilder result) {
        result.append('>');
    }

    public static void addEndTag(StringBuilder result, String tag) {
        result.append('<');
        result.append('/');
        result.append(tag);
        result.append('>');
    }

    @Override
    public void exportStart(N4StructuredTextExportScanner context, StringBuilder result) {
        addStartTag(result, m_tagName);
    }

    @Override
    public void exportEnd(N4StructuredTextExportScanner context, StringBuilder result) {
        addEndTag(result, m_tagName);
    }

    @Override
    public boolean onDelete() {
        return true;
    }
}
