package com.n4.framework.view.util;

import static org.junit.Assert.assertEquals;

import com.n4.framework.model.common.DateTime;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class N4UIUtilitiesTest {

    private TimeZone m_defaultZone;

    /** A zone in which it is about noon now, so an hour and a half either way stays today. */
    @Before
    public void setUp() {
        m_defaultZone = TimeZone.getDefault();
        long hourOfDay = System.currentTimeMillis() / (60 * 60 * 1000L) % 24;
        TimeZone.setDefault(new SimpleTimeZone((int) (12 - hourOfDay) * 60 * 60 * 1000, "noon"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(m_defaultZone);
    }

    private static String dueIn(int field, int amount) {
        Calendar due = Calendar.getInstance();
        due.add(field, amount);
        return N4UIUtilities.getDueDate(DateTime.fromCalendar(due));
    }

    /** A conversation's due date reads as ahead when it lies in the future and as past when it lies behind. */
    @Test
    public void dueDateIsWordedAheadForTheFutureAndAgoForThePast() {
        assertEquals("in 30 minutes", dueIn(Calendar.SECOND, 30 * 60 + 30));
        assertEquals("30 minutes ago", dueIn(Calendar.SECOND, -(30 * 60 + 30)));
        assertEquals("in 1 hour", dueIn(Calendar.MINUTE, 90));
        assertEquals("1 hour ago", dueIn(Calendar.MINUTE, -90));
        assertEquals("Tomorrow", dueIn(Calendar.DAY_OF_MONTH, 1));
        assertEquals("Yesterday", dueIn(Calendar.DAY_OF_MONTH, -1));
        assertEquals("in 2 days", dueIn(Calendar.DAY_OF_MONTH, 2));
        assertEquals("2 days ago", dueIn(Calendar.DAY_OF_MONTH, -2));
    }
}
