package com.n4.framework.text;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Time;

/**
 * The locale aware format interface. Implemented by all abstract format
 * objects.
 */
public abstract class Format<T> {
    /**
     * Formats the given object to a string for display purposes.
     * 
     * @param object
     *            the object to format.
     * @return The formatted string.
     */
    public abstract String format(Object object);

    /**
     * Tries to parse given input as object of defined type.
     * 
     * @param input
     *            the input to parse.
     * @return The object if parsing was successful, otherwise
     *         <code>null</code>.
     */
    public abstract Object parse(String input);
    
    /**
     * Picks a formatter for the value's runtime type with the default locale. Null and any type
     * not listed return null. Money and Quantity are tested before the Number case, so they keep
     * their own formatters even if they are Numbers.
     */
    public static Format<?> getFormatForValue(Object rawValue) {
        if (rawValue instanceof Date) {
            // A null locale makes the date formats use I18N.getLocale().
            return DateFormat.getDateFormat(null);
        } else if (rawValue instanceof Time) {
            return DateFormat.getTimeFormat(null);
        } else if (rawValue instanceof DateTime) {
            return DateFormat.getDateTimeFormat(null);
        } else if (rawValue instanceof Money) {
            return NumberFormat.getCurrencyFormat(null, null);
        } else if (rawValue instanceof Quantity) {
            return NumberFormat.getQuantityFormat(null, null);
        } else if (rawValue instanceof FixedPoint6 || rawValue instanceof Number) {
            return NumberFormat.getNumberFormat(null, null);
        }
        return null;
    }
}
