package com.n4.framework.text;

import com.n4.framework.N4Instance;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Time;
import com.n4.framework.util.I18N;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A date format that can be used to format and parse date, time and date time
 * values.
 */
public class DateFormat<T> extends Format<T> {
    /**
     * Format kinds kept in m_type. They decide which model type format accepts besides
     * java.util.Date, and which type parse returns.
     */
    private static final int FORMAT_TYPE_DATE = 0;

    private static final int FORMAT_TYPE_TIME = 1;

    private static final int FORMAT_TYPE_DATETIME = 2;

    private java.text.DateFormat m_dateFormat;

    private Locale m_locale;

    private int m_type;

    /**
     * Defined format type.
     */
    public enum FORMAT {
        /**
         * Just short format
         */
        SHORT,
        /**
         * Just medium format
         */
        MEDIUM,
        /**
         * Just long format
         */
        LONG,
        /**
         * Just full format
         */
        FULL,
        /**
         * Just NONE format
         */
        NONE;
    }

    /**
     * A java.util.Date is always accepted. A model value is accepted only when it matches m_type,
     * so a Time given to a date format, or null, throws IllegalArgumentException.
     */
    @Override
    public String format(Object object) {
        Date date = null;

        if (object instanceof Date) {
            date = (Date) object;
        } else {
            switch (m_type) {
            case FORMAT_TYPE_DATE:
                if (object instanceof com.n4.framework.model.common.Date) {
                    date = ((com.n4.framework.model.common.Date) object).toDate();
                }
                break;
            case FORMAT_TYPE_TIME:
                if (object instanceof Time) {
                    date = ((Time) object).toDate();
                }
                break;
            case FORMAT_TYPE_DATETIME:
                if (object instanceof DateTime) {
                    date = ((DateTime) object).toDate();
                }
                break;
            }
        }

        if (date == null) {
            throw new IllegalArgumentException("No valid object given to format");
        }

        return m_dateFormat.format(date);
    }

    /**
     * Returns null when the input cannot be parsed. The result type follows m_type, not T.
     */
    @Override
    public Object parse(String input) {
        Object value = null;

        try {
            // parse(String) may stop before the end of the input, so text after a valid prefix is
            // ignored.
            Date parsedDate = m_dateFormat.parse(input);
            if (parsedDate != null) {
                // The calendar starts in the JVM default time zone, so date and time fields are
                // read in local time.
                Calendar parsedCalendar = Calendar.getInstance(m_locale);
                parsedCalendar.setTime(parsedDate);
                // For date-time values only, the zone switches to UTC while the instant stays the
                // same, so the fields are recomputed: 10:00 parsed at UTC+2 reads as 08:00.
                if (FORMAT_TYPE_DATETIME == m_type) {
                    parsedCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                }

                switch (m_type) {
                case FORMAT_TYPE_DATE:
                    // Calendar.MONTH counts from 0, so January (0) becomes 1.
                    value = new com.n4.framework.model.common.Date(parsedCalendar.get(Calendar.YEAR),
                                                                   parsedCalendar.get(Calendar.MONTH)+1,
                                                                   parsedCalendar.get(Calendar.DAY_OF_MONTH));
                    break;
                case FORMAT_TYPE_TIME:
                    value = new Time(parsedCalendar.get(Calendar.HOUR_OF_DAY),
                                     parsedCalendar.get(Calendar.MINUTE),
                                     parsedCalendar.get(Calendar.SECOND),
                                     parsedCalendar.get(Calendar.MILLISECOND));
                    break;
                // Also reached for FORMAT_TYPE_DATETIME.
                default:
                    value = DateTime.fromCalendar(parsedCalendar);
                    break;
                }
            }
        } catch (ParseException e) {
            // nothing to do, just do not create any object
        }

        return value;
    }

    /**
     * Styles are java.text.DateFormat constants, with -1 meaning the part is left out. The date
     * kind needs a date style and ignores the time style, and the time kind does the reverse.
     */
    private DateFormat(int formatType, int dateFormat, int timeFormat, String locale) {
        super();

        m_locale = detectLocale(locale);
        m_type = formatType;

        switch (formatType) {
        case FORMAT_TYPE_DATE:
            if (dateFormat < 0) {
                throw new IllegalArgumentException("Illegal date style " + dateFormat);
            }

            setDateFormat(dateFormat);

            break;
        case FORMAT_TYPE_TIME:
            if (timeFormat < 0) {
                throw new IllegalArgumentException("Illegal time style " + timeFormat);
            }

            setTimeFormat(timeFormat);

            break;
        case FORMAT_TYPE_DATETIME:
            // Date-time needs at least one style. If only one is given, a date-only or time-only
            // formatter is built while m_type stays date-time, so parse still returns a DateTime.
            if (dateFormat < 0 && timeFormat < 0) {
                throw new IllegalArgumentException("Illegal date and time style " + dateFormat + ", " + timeFormat);
            }
            if (dateFormat < 0) {
                setTimeFormat(timeFormat);
            } else if (timeFormat < 0) {
                setDateFormat(dateFormat);
            } else {
                // The runtime config may supply a pattern for this locale and style pair. Null
                // means the JDK default for the styles is used.
                String pattern = N4Instance.getInstance().getRuntimeConfig()
                                                         .needSpecialDateTimePattern(m_locale,
                                                                                     toDateFormatFORMAT(dateFormat),
                                                                                     toDateFormatFORMAT(timeFormat));
                if (pattern != null) {
                    m_dateFormat = new SimpleDateFormat(pattern, m_locale);
                } else {
                    m_dateFormat = java.text.DateFormat.getDateTimeInstance(dateFormat, timeFormat, m_locale);
                }
            }

            break;
        }
    }

    /**
     * Same override lookup as for date-time, with the time part passed as FORMAT.NONE.
     */
    private void setDateFormat(int dateFormat) {
        String pattern = N4Instance.getInstance().getRuntimeConfig()
                                                 .needSpecialDateTimePattern(m_locale,
                                                                             toDateFormatFORMAT(dateFormat),
                                                                             FORMAT.NONE);
        if (pattern != null) {
            m_dateFormat = new SimpleDateFormat(pattern, m_locale);
        } else {
            m_dateFormat = java.text.DateFormat.getDateInstance(dateFormat, m_locale);
        }
    }

    /**
     * Time counterpart of setDateFormat, with the date part passed as FORMAT.NONE.
     */
    private void setTimeFormat(int timeFormat) {
        String pattern = N4Instance.getInstance().getRuntimeConfig()
                .needSpecialDateTimePattern(m_locale, FORMAT.NONE, toDateFormatFORMAT(timeFormat));
        if (pattern != null) {
            m_dateFormat = new SimpleDateFormat(pattern, m_locale);
        } else {
            m_dateFormat = java.text.DateFormat.getTimeInstance(timeFormat, m_locale);
        }
    }

    /**
     * The pattern is used as given, without the runtime config lookup. A null or malformed pattern
     * makes SimpleDateFormat throw.
     */
    private DateFormat(int formatType, String pattern, String locale) {
        super();

        m_locale = detectLocale(locale);
        m_type = formatType;
        m_dateFormat = new SimpleDateFormat(pattern, m_locale);
    }

    /**
     * Null falls back to I18N.getLocale(). "en-US" or "en_US" splits into language and country,
     * and other text is taken as the language.
     */
    private Locale detectLocale(String locale) {
        if (locale == null) {
            return I18N.getLocale();
        }

        String[] parts = locale.split("[-_]");
        return 1 < parts.length ? new Locale(parts[0], parts[1]) : new Locale(locale);
    }
    
    /**
     * NONE becomes -1, the marker the constructor tests with < 0. A null argument throws
     * NullPointerException from the switch.
     */
    private static int toDateFormatInt(FORMAT format) {
        int formatInt;
        switch (format) {
        case FULL:
            formatInt = java.text.DateFormat.FULL;
            break;
        case LONG:
            formatInt = java.text.DateFormat.LONG;
            break;
        case MEDIUM:
            formatInt = java.text.DateFormat.MEDIUM;
            break;
        case NONE:
            formatInt = -1;
            break;
        case SHORT:
        default:
            formatInt = java.text.DateFormat.SHORT;
            break;
        }
        return formatInt;
    }

    /**
     * Inverse of toDateFormatInt. Any value that is not a known style becomes SHORT.
     */
    private static FORMAT toDateFormatFORMAT(int format) {
        FORMAT formatEnum;
        switch (format) {
        case java.text.DateFormat.FULL:
            formatEnum = FORMAT.FULL;
            break;
        case java.text.DateFormat.LONG:
            formatEnum =  FORMAT.LONG;
            break;
        case java.text.DateFormat.MEDIUM:
            formatEnum =  FORMAT.MEDIUM;
            break;
        case -1:
            formatEnum =  FORMAT.NONE;
            break;
        case java.text.DateFormat.SHORT:
        default:
            formatEnum =  FORMAT.SHORT;
            break;
        }
        return formatEnum;
    }
    
    
    
    /**
     * Returns a format instance for date only.
     * 
     * @param locale
     *            the format's locale
     * @return the format
     */
    public static DateFormat<com.n4.framework.model.common.Date> getDateFormat(String locale) {
        // The time style is ignored for the date kind.
        return new DateFormat<com.n4.framework.model.common.Date>(FORMAT_TYPE_DATE,
                                                               java.text.DateFormat.SHORT,
                                                               java.text.DateFormat.SHORT,
                                                               locale);
    }

    /**
     * Returns a format instance for date only.
     * 
     * @param dateFormat
     *            the date style (see {@link java.text.DateFormat}
     * @param locale
     *            the format's locale
     * @return the format
     */
    public static DateFormat<com.n4.framework.model.common.Date> getDateFormat(FORMAT dateFormat, String locale) {
        // FORMAT.NONE gives -1 and makes the constructor throw IllegalArgumentException.
        return new DateFormat<com.n4.framework.model.common.Date>(FORMAT_TYPE_DATE, toDateFormatInt(dateFormat),
                                                               java.text.DateFormat.SHORT,
                                                               locale);
    }

    /**
     * Returns a format instance for date only.
     * 
     * @param pattern
     *            the date pattern (see {@link java.text.SimpleDateFormat}
     * @param locale
     *            the format's locale
     * @return the format
     */
    public static DateFormat<com.n4.framework.model.common.Date> getDateFormat(String pattern, String locale) {
        return new DateFormat<com.n4.framework.model.common.Date>(FORMAT_TYPE_DATE, pattern, locale);
    }

    /**
     * Returns a format instance for time only.
     * 
     * @param locale
     *            the format's locale
     * @return the format
     */
    public static DateFormat<Time> getTimeFormat(String locale) {
        return new DateFormat<Time>(FORMAT_TYPE_TIME,
                                    java.text.DateFormat.SHORT,
                                    java.text.DateFormat.SHORT,
                                    locale);
    }

    /**
     * Returns a format instance for time only.
     * 
     * @param timeFormat
     *            the time style (see {@link java.text.DateFormat}
     * @param locale
     *            the format's locale
     * @return the format
     */
    public static DateFormat<Time> getTimeFormat(FORMAT timeFormat, String locale) {
        // The date style is ignored. FORMAT.NONE for the time makes the constructor throw.
        return new DateFormat<Time>(FORMAT_TYPE_TIME,
                                    java.text.DateFormat.SHORT,
                                    toDateFormatInt(timeFormat),
                                    locale);
    }

    /**
     * Returns a format instance for time only.
     * 
     * @param pattern
     *            the time pattern (see {@link java.text.SimpleDateFormat}
     * @param locale
     *            the format's locale
     * @return the format
     */
    public static DateFormat<Time> getTimeFormat(String pattern, String locale) {
        return new DateFormat<Time>(FORMAT_TYPE_TIME, pattern, locale);
    }

    /**
     * Returns a format instance for date and time.
     * 
     * @param locale
     *            the format's locale
     * @return the format
     */
    public static DateFormat<DateTime> getDateTimeFormat(String locale) {
        return new DateFormat<DateTime>(FORMAT_TYPE_DATETIME,
                                        java.text.DateFormat.SHORT,
                                        java.text.DateFormat.SHORT,
                                        locale);
    }

    /**
     * Returns a format instance for date and time.
     * 
     * @param dateFormat
     *            the date style (see {@link java.text.DateFormat}
     * @param timeFormat
     *            the time style (see {@link java.text.DateFormat}
     * @param locale
     *            the format's locale
     * @return the format
     */
    public static DateFormat<DateTime> getDateTimeFormat(FORMAT dateFormat,
                                                      FORMAT timeFormat,
                                                      String locale) {
        // Both styles NONE throws. A single NONE gives a date-only or time-only formatter that
        // still parses to DateTime.
        return new DateFormat<DateTime>(FORMAT_TYPE_DATETIME,
                                        toDateFormatInt(dateFormat),
                                        toDateFormatInt(timeFormat),
                                        locale);
    }

    /**
     * Returns a format instance for date and time.
     * 
     * @param pattern
     *            the date time pattern (see {@link java.text.SimpleDateFormat}
     * @param locale
     *            the format's locale
     * @return the format
     */
    public static DateFormat<DateTime> getDateTimeFormat(String pattern, String locale) {
        return new DateFormat<DateTime>(FORMAT_TYPE_DATETIME, pattern, locale);
    }

}
