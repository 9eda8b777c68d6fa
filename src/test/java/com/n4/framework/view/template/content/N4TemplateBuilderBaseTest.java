/*
 * Checks that chooseValue returns its first non-null argument, looks into a trailing array when it
 * is given one, and returns null when every value is null.
 */
package com.n4.framework.view.template.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class N4TemplateBuilderBaseTest {

    @Test
    public void chooseValueTakesTheFirstNonNullValueAlsoFromAFallbackArray() {
        assertEquals("a", N4TemplateBuilderBase.chooseValue("a", "b", "c"));
        assertEquals("c", N4TemplateBuilderBase.chooseValue(null, null, null, "c", "d"));
        // The first argument is null, so the second element of the trailing array is taken.
        assertEquals("b", N4TemplateBuilderBase.chooseValue(null, new String[] { null, "b" }));
        assertNull(N4TemplateBuilderBase.chooseValue(null, new String[] { null }));
    }
}
