/*
 * Configures a two-column input for a start time and an end time of day, each offered as a list of
 * minute values stepped by a fixed interval. The constructor builds both option lists with
 * getOptions. It installs one N4TimeSpanPatternFormatter as the label maker for the options and as
 * the format for both properties, so list labels and shown values read the same.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.text.Format;
import com.n4.framework.ui.businesscomponents.data.ArrayBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.fields.input.ElementSplit2InputField;
import com.n4.framework.ui_api.ui.input.Split2InputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.FlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

/**
 * A split input field (two time-based inputs) to enter an interval, based on the minutes of a day.
 * <p>
 * The given pattern / interval can't exceed a single day (0-1440 minutes)!
 */
public class N4TimeSpanPatternInputField<T> extends ElementSplit2InputField<T, Long, Long>
{
    /**
     * Creates a preconfigured input field defining a time span within one day (24h).
     *
     * @param intervalTime the interval for the values, e.g. 15 minutes to display the following items for an interval:
     *                     00:00, 00:15, 00:30, 00:45, 01:00, ...
     */
    public N4TimeSpanPatternInputField(int intervalTime)
    {
        N4TimeSpanPatternFormatter formatter = new N4TimeSpanPatternFormatter();

        Split2InputConfiguration<T, Long, Long> splitConfig = new Split2InputConfiguration<T, Long, Long>();
        splitConfig.firstColumnLabel = I18N.translate("n4.ui.generic.fields.preconfigured.timespanpattern.options.start");
        // For intervalTime 15 the start column holds 0, 15, ..., 1425, which is 96 options. The
        // end column's limit is raised by one interval, so it also holds 1440, giving 97 options
        // and allowing an end at the close of the day.
        splitConfig.firstColumnValues = getOptions(0, getDefaultMinutesOfDay(), intervalTime, formatter);
        splitConfig.secondColumnLabel = I18N.translate("n4.ui.generic.fields.preconfigured.timespanpattern.options.end");
        splitConfig.secondColumnValues = getOptions(0, (getDefaultMinutesOfDay() + intervalTime), intervalTime, formatter);

        this.inputConfiguration = splitConfig;

        this.firstPropertyFormat = formatter;
        this.secondPropertyFormat = formatter;
    }

    private static long getDefaultMinutesOfDay()
    {
        return 24 * 60;
    }

    private static FlatInputDataSource<Long> getOptions(long min, long incrementedMax, int intervalTime, N4TimeSpanPatternFormatter formatter)
    {
        // intervalTime must be positive: zero divides by zero in this capacity, and the loop would
        // never advance. The upper limit is exclusive, so min is included and incrementedMax is
        // not.
        List<InputOption<Long>> options = new ArrayList<>((int)((incrementedMax - min) / intervalTime));

        for (long i = min; i < incrementedMax; i += intervalTime)
        {
            final Long curLong = i;
            options.add(new InputOption<Long>(formatter.format(curLong), curLong));
        }
        return new ArrayBasedFlatInputDataSource<Long>(options);
    }

    private static final class N4TimeSpanPatternFormatter extends Format<Long>
    {
        @Override
        public String format(Object object)
        {
            if (object instanceof Long && null != object)
            {
                long value = (long)object;
                long hour;
                long minute;

                // Minutes are split into hours and minutes. For 605 that gives hours 10 and
                // minutes 5, padded to "05"; 1440 gives hours 24 with minutes "00". The translated
                // pattern decides the final text.
                hour = value / 60;
                minute = value % 60;
                return I18N.translateWithParams(
                        "n4.ui.generic.fields.preconfigured.timespanpattern.options.format",
                        I18N.asParameterMap("hours", hour, "minutes", 10 <= minute ? Long.toString(minute) : "0" + Long.toString(minute)));
            }
            // Anything that is not a Long formats to null.
            return null;
        }

        @Override
        public Object parse(String s)
        {
            return null;
        }
    }
}
