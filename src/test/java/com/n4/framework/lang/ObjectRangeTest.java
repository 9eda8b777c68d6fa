package com.n4.framework.lang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.n4.framework.model.common.Date;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * A range read back from the values it writes keeps its boundaries and which of them are open.
 */
public class ObjectRangeTest {

    @Test
    public void openRangeIsReadBackFromItsValuesAsOpen() throws Exception {
        Date day = new Date(2024, 3, 5);
        ObjectRange<Date> after = ObjectRange.greaterThan(day);
        Map<String, Object> values = new HashMap<>();
        after.toNFON(values::put);

        ObjectRange<Date> read = ObjectRange.fromNFON(values);

        assertSame(day, read.getLower());
        assertNull(read.getUpper());
        assertEquals(RangeSpecifier.OPEN, read.getSpecifier());
    }
}
