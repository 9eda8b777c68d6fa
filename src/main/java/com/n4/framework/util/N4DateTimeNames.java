/*
 * Looks up localized weekday, month and AM/PM names from the DateFormatSymbols of one locale. Each
 * name array is loaded on first use and kept for later calls, and every getter strips one trailing
 * period from the name before returning it.
 */
package com.n4.framework.util;

import java.text.DateFormatSymbols;
import java.util.Locale;

public class N4DateTimeNames {
    private DateFormatSymbols m_dateFormatSymbols;
    private String[] m_shortWeekdayNames;
    private String[] m_weekdayNames;
    private String[] m_shortMonthNames;
    private String[] m_monthNames;
    private String[] m_ampmNames;

    public N4DateTimeNames(Locale locale) {
        m_dateFormatSymbols = DateFormatSymbols.getInstance(locale);
    }

    /**
     * Only a single final '.' is removed, so "Jan." becomes "Jan", and an empty name comes back
     * unchanged.
     */
    private static final String formatNameString(String name) {
        final int l = name.length();
        if (l > 0 && name.charAt(l - 1) == '.') {
            return name.substring(0, l - 1);
        } else {
            return name;
        }
    }

    public String getShortWeekdayName(int weekdayIndex) {
        if (m_shortWeekdayNames == null) {
            m_shortWeekdayNames = m_dateFormatSymbols.getShortWeekdays();
        }
        // Indexes follow DateFormatSymbols, whose weekday arrays run from Calendar.SUNDAY to
        // Calendar.SATURDAY, 1 to 7.
        return formatNameString(m_shortWeekdayNames[weekdayIndex]);
    }

    public String getWeekdayName(int weekdayIndex) {
        if (m_weekdayNames == null) {
            m_weekdayNames = m_dateFormatSymbols.getWeekdays();
        }
        return formatNameString(m_weekdayNames[weekdayIndex]);
    }

    public String getShortMonthName(int monthIndex) {
        if (m_shortMonthNames == null) {
            m_shortMonthNames = m_dateFormatSymbols.getShortMonths();
        }
        // Month indexes start at Calendar.JANUARY, which is 0, so 0 to 11 give the months.
        return formatNameString(m_shortMonthNames[monthIndex]);
    }

    public String getMonthName(int monthIndex) {
        if (m_monthNames == null) {
            m_monthNames = m_dateFormatSymbols.getMonths();
        }
        return formatNameString(m_monthNames[monthIndex]);
    }

    public String getAMPM(int am) {
        if (m_ampmNames == null) {
            m_ampmNames = m_dateFormatSymbols.getAmPmStrings();
        }
        // Calendar.AM is 0 and Calendar.PM is 1.
        return formatNameString(m_ampmNames[am]);
    }

}
