/*
 * Tests DateTime and Date: NFON writing and reading, strict parsing of ISO strings, calendar
 * arithmetic across daylight saving and month ends, hour 24, and cropping to time-axis groups.
 * Each test runs with the JVM default zone set to Europe/Berlin and restores the previous default
 * afterwards. Constructors without an offset are read in that zone.
 */
package com.n4.framework.model.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.n4.framework.lang.FixedPoint6;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DateTimeTest {

    private TimeZone m_defaultZone;

    @Before
    public void setUp() {
        // Saved so tearDown can put it back; TimeZone.setDefault is JVM-wide and would otherwise
        // leak into later tests.
        m_defaultZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(m_defaultZone);
    }

    /** What toNFON hands to the NFON writer, as the map that fromNFON is given back. */
    private static Map<String, Object> written(DateTime dateTime) throws Exception {
        Map<String, Object> fields = new HashMap<>();
        // The method reference makes the map collect each key and value that toNFON writes.
        dateTime.toNFON(fields::put);
        return fields;
    }

    @Test
    public void nfonRoundTripKeepsFieldsOffsetAndRegion() throws Exception {
        // 10:30 local time at an offset of 60 minutes, with the Berlin region.
        DateTime reservation = new DateTime(2016, 1, 1, 10, 30, 0, 0, 60, TimezoneRegion.EUROPE_BERLIN);

        Map<String, Object> fields = written(reservation);
        assertEquals("n4.model.common.DateTime", fields.get("@type"));
        // The value is written in UTC: 10:30 at +60 minutes becomes 09:30Z.
        assertEquals("2016-01-01T09:30:00.000Z", fields.get("value"));

        DateTime read = DateTime.fromNFON(fields);
        assertTrue(read.strictEquals(reservation));
        assertSame(TimezoneRegion.EUROPE_BERLIN, read.getTimezone());
        // The hour reads 10 again, so the offset was restored from the fields and not just the UTC
        // instant.
        assertEquals(Long.valueOf(10), read.getHour());
    }

    @Test
    public void serverStringIsReadAtTheGivenOffset() {
        // PersistableDataObject reads a plain createdOn string this way.
        Map<String, Object> createdOn = new HashMap<>();
        createdOn.put("value", "2018-05-24T11:40:27.541Z");
        createdOn.put("offset", Integer.valueOf(0));
        DateTime utc = DateTime.fromNFON(createdOn);
        // With offset 0 the fields match the string, so the hour is 11.
        assertEquals(1527162027541L, utc.toTimeInMillis());
        assertEquals(Long.valueOf(11), utc.getHour());

        // An offset in the string is honoured; a differing "offset" only moves the fields.
        Map<String, Object> shifted = new HashMap<>();
        shifted.put("value", "2018-05-24T13:40:27.541+02:00");
        DateTime summer = DateTime.fromNFON(shifted);
        // With no "offset" entry, the +02:00 in the string sets the offset to 120 minutes.
        assertEquals(Long.valueOf(120), summer.getOffset());
        // It is the same instant as the UTC value, so compareTo returns 0 and toISOString, which
        // writes UTC, gives identical text.
        assertEquals(0, summer.compareTo(utc));
        assertEquals(utc.toISOString(), summer.toISOString());
    }

    @Test
    public void malformedStringsAreRejected() {
        // Each string breaks one rule: a space instead of T, missing seconds, an offset without a
        // colon, and a letter O in the month.
        String[] bad = { "2018-05-24 11:40:27.541Z", "2018-05-24T11:40", "2018-05-24T11:40:27.541+0200", "2018-O5-24T11:40:27Z" };
        for (String value : bad) {
            Map<String, Object> fields = new HashMap<>();
            fields.put("value", value);
            try {
                DateTime.fromNFON(fields);
                fail("accepted " + value);
            } catch (IllegalArgumentException expected) {
            }
        }
        Map<String, Object> date = new HashMap<>();
        // Date needs a two-digit month, so "2018-5-24" is rejected.
        date.put("value", "2018-5-24");
        try {
            Date.fromNFON(date);
            fail("accepted a short date");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void wholeDaysKeepTheWallClockAcrossDaylightSaving() {
        // 2018-03-25 has 23 hours in Berlin.
        DateTime evening = new DateTime(2018, 3, 24, 18, 0, 0);
        // Adding one day keeps 18:00 on the wall clock; at summer time (+02:00) that is 16:00Z,
        // although only 23 hours have passed.
        DateTime nextEvening = evening.addDuration(new Quantity<UnitOfTime>(UnitOfTime.DAYS, FixedPoint6.fromInt(1)));
        assertEquals("2018-03-25T16:00:00.000Z", nextEvening.toISOString());

        DateTime hoursLater = evening.addDuration(new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromInt(24)));
        // Twenty-four hours, by contrast, are counted as elapsed time, so across the lost hour the
        // wall clock lands at 19:00.
        assertEquals(Long.valueOf(19), hoursLater.getHour());

        DateTime endOfJanuary = new DateTime(2019, 1, 31, 9, 0, 0);
        // January 31 plus one month clamps to the last day of February, 2019-02-28.
        Date due = endOfJanuary.addDuration(new Quantity<UnitOfTime>(UnitOfTime.MONTHS, FixedPoint6.fromInt(1))).getDate();
        assertEquals("2019-02-28", due.toISOString());
    }

    @Test
    public void hour24OfADayIsTheStartOfTheNext() {
        // The shift planning export runs to hour 24 of its last day.
        DateTime end = DateTime.fromLocalDate(new Date(2019, 12, 31));
        // setHour(24) on midnight of 31 December rolls over to midnight of the next day, across
        // the year boundary.
        end.setHour(24L);
        assertEquals("2020-01-01", end.getLocalDate().toISOString());
        assertEquals(DateTime.fromLocalDate(new Date(2020, 1, 1)), end);
    }

    @Test
    public void groupsStartAtTheirFirstInstant() {
        DateTime now = new DateTime(2019, 8, 14, 17, 52, 31);
        // 17:52:31 Berlin summer time (+02:00) crops to 17:45 local, which is 15:45Z.
        assertEquals("2019-08-14T15:45:00.000Z", now.cropToDate(com.n4.framework.model.query.TimeAxisGroupSize.QUARTER_HOUR).toISOString());
        // The quarter starts on July 1 at local midnight, which is 22:00Z on June 30.
        assertEquals("2019-06-30T22:00:00.000Z", now.cropToDate(com.n4.framework.model.query.TimeAxisGroupSize.QUARTER).toISOString());
    }
}
