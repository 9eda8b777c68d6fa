package com.n4.framework.model.query;

import static org.junit.Assert.assertTrue;

import com.n4.framework.model.common.Date;

import org.junit.Test;

public class ScopeRangeTest
{
    /**
     * The generated bases cast a scope range they are compared with to their own type, which holds
     * only while the scope ranges extend them.
     */
    @Test
    public void generatedBaseComparesWithScopeRange()
    {
        NumberScopeRange_gen<Long> numbers = new NumberScopeRange_gen<Long>() { { initRange(1L, 5L); } };
        assertTrue(numbers.strictEquals(new NumberScopeRange<Long>(1L, 5L)));
        assertTrue(numbers.looseEquals(new NumberScopeRange<Long>(1L, 5L)));

        ObjectScopeRange_gen<Date> dates = new ObjectScopeRange_gen<Date>() { { initRange(new Date(2020, 1, 1), new Date(2021, 1, 1)); } };
        assertTrue(dates.strictEquals(new ObjectScopeRange<Date>(new Date(2020, 1, 1), new Date(2021, 1, 1))));
        assertTrue(dates.looseEquals(new ObjectScopeRange<Date>(new Date(2020, 1, 1), new Date(2021, 1, 1))));
    }
}
