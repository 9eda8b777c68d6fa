/*
 * Checks that a template character style span with no resolved character style still produces a
 * text style span that carries its own overrides.
 */
package com.n4.framework.view.text.span.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.n4.framework.view.text.span.layout.types.N4TextCharacterStyleSpan;

import org.junit.Test;

/**
 * Without a resolved character style the span still carries its own overrides.
 */
public class N4TemplateCharacterStyleSpanTest {

    @Test
    public void overridesApplyWithoutResolvedStyle() {
        // Only the fourth argument is set, yet the result is still expected to carry strikethrough
        // and a capitalization of 2.
        N4TemplateCharacterStyleSpan span = new N4TemplateCharacterStyleSpan(0, 2, null, true, null, null);
        N4TextCharacterStyleSpan result = span.onUpdateTextCharacterStyleSpan(null, null);
        assertTrue(result.isStrikethrough());
        assertEquals(2, result.getCapitalization());
    }
}
