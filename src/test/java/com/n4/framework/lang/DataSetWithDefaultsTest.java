package com.n4.framework.lang;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class DataSetWithDefaultsTest {

    @Test
    public void defaultIsFoundByItsTokensInAnyOrder() {
        Identifiable red = () -> "red";
        Identifiable blue = () -> "blue";
        DataSetWithDefaults<Identifiable> colors = new DataSetWithDefaults<>(new Identifiable[] { red, blue });

        colors.markAsDefault(blue, new String[] { "size", "color" });

        assertSame(blue, colors.getDefaultFor("color", "size"));
        assertSame(blue, colors.getDefaultFor(" size ", "color"));
        assertNull(colors.getDefaultFor("color"));
    }
}
