/*
 * Tests DataSetWithDefaults, which holds Identifiable items and can mark one of them as the
 * default for a set of tokens. Lookup ignores token order and surrounding spaces, addAll keeps the
 * receiver's own defaults while merging in the other set's, and an item repeated in one addAll is
 * stored once.
 */
package com.n4.framework.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DataSetWithDefaultsTest {

    @Test
    public void defaultIsFoundByItsTokensInAnyOrder() {
        Identifiable red = () -> "red";
        Identifiable blue = () -> "blue";
        DataSetWithDefaults<Identifiable> colors = new DataSetWithDefaults<>(new Identifiable[] { red, blue });

        // The default is keyed by the pair of tokens "size" and "color", given here in that order.
        colors.markAsDefault(blue, new String[] { "size", "color" });

        assertSame(blue, colors.getDefaultFor("color", "size"));
        // " size " still matches, so tokens are trimmed before they are compared.
        assertSame(blue, colors.getDefaultFor(" size ", "color"));
        // A subset of the marked tokens finds nothing; the whole token set must match.
        assertNull(colors.getDefaultFor("color"));
    }

    @Test
    public void addAllKeepsOwnDefaults() {
        Identifiable red = () -> "red";
        Identifiable blue = () -> "blue";
        DataSetWithDefaults<Identifiable> colors = new DataSetWithDefaults<>(new Identifiable[] { red });
        colors.markAsDefault(red, new String[] { "color" });
        DataSetWithDefaults<Identifiable> more = new DataSetWithDefaults<>(new Identifiable[] { blue });
        more.markAsDefault(blue, new String[] { "size" });

        // After the merge, red stays the default for "color" and blue, taken from the other set,
        // becomes the default for "size".
        colors.addAll(more);

        assertSame(red, colors.getDefaultFor("color"));
        assertSame(blue, colors.getDefaultFor("size"));
    }

    @Test
    public void addAllCountsARepeatedValueOnce() {
        Identifiable red = () -> "red";
        DataSetWithDefaults<Identifiable> colors = new DataSetWithDefaults<>();

        // The list holds red twice, yet addAll returns 1 and both length and size() report one
        // item.
        assertEquals(1, colors.addAll(java.util.Arrays.asList(red, red)));
        assertEquals(1, colors.length);
        assertEquals(1, colors.size());
    }
}
