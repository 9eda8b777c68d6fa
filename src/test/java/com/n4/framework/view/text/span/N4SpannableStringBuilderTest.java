package com.n4.framework.view.text.span;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class N4SpannableStringBuilderTest {

    /** Deleting from before a styled run into it keeps the style on what is left of the run, and on nothing after it. */
    @Test
    public void deleteIntoASpanKeepsItOnTheRestOfItsText() {
        N4SpannableStringBuilder text = new N4SpannableStringBuilder();
        text.insertText("abcdefghij", 0);
        N4EditableSpan span = new N4EditableSpan();
        span.setSpan(3, 8);
        text.applySpan(span, false);

        text.deleteText(1, 4);

        assertEquals("afghij", text.getTextString());
        assertEquals("fgh", text.getTextString(span.getStartPos(), span.getEndPos()));
    }
}
