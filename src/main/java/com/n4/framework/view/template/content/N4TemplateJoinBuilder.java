/*
 * Turns values into display strings and adds them, one string per item, to a list read through
 * getItems. Translation keys are resolved through I18N. addValue flattens DataList, DataEnumSet,
 * DataSet, Collection and Object[] values into separate items through addValues, and
 * objectToString formats each single value. Items keep call order, nothing here clears the list,
 * and getItems returns the list itself rather than a copy.
 */
package com.n4.framework.view.template.content;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Time;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Collects translated and formatted text items into a list.
 *
 */
public class N4TemplateJoinBuilder
{
    /**
     * Grows with every add call; items are never removed by this class.
     */
    protected final List<String> m_items = new ArrayList<>();

    /**
     * Add a translated text string without parameters
     */
    public N4TemplateJoinBuilder addTranslate(final String p_key)
    {
        String translation = I18N.translate(p_key);
        m_items.add(translation);
        return this;
    }

    /**
     * Add a translated text with parameters
     */
    public N4TemplateJoinBuilder addTranslateWithParams(final String p_key, final Map<String, Object> p_params)
    {
        String translation = I18N.translateWithParams(p_key, p_params);
        m_items.add(translation);
        return this;
    }

    /**
     * Add an object that may or may not have specific formatting
     */
    public N4TemplateJoinBuilder addValue(final Object p_value, final String p_format)
    {
        // Only one level is flattened: a collection nested inside a list reaches objectToString as
        // a single object. A null value matches no instanceof test and goes to objectToString.
        if (p_value instanceof DataList)
        {
            return addValues(((DataList) p_value).iterator(), p_format);
        }
        else if (p_value instanceof DataEnumSet)
        {
            return addValues(((DataEnumSet) p_value).iterator(), p_format);
        }
        else if (p_value instanceof DataSet)
        {
            return addValues(((DataSet) p_value).iterator(), p_format);
        }
        else if (p_value instanceof Collection)
        {

            return addValues(((Collection) p_value).iterator(), p_format);
        }
        else if (p_value instanceof Object[])
        {
            // Only reference-type arrays match Object[]; a primitive array such as int[] falls
            // through to the single-value branch.
            return addValues(Arrays.asList((Object[])p_value).iterator(), p_format);
        }

        else
        {
            String text = objectToString(p_value, p_format);
            m_items.add(text);
            return this;
        }
    }


    private N4TemplateJoinBuilder addValues(final Iterator<?> p_iterator, final String p_format)
    {
        // An empty iterator adds nothing, so an empty collection contributes no item at all rather
        // than an empty string.
        while (p_iterator.hasNext())
        {
            String text = objectToString(p_iterator.next(), p_format);
            m_items.add(text);
        }
        return this;
    }

    private static String objectToString(final Object p_value, final String p_format)
    {
        // With a null format every value, Money and dates included, goes to nameFromDataObject;
        // with a format, types not matched below fall through to it as well.
        if (p_format != null)
        {
            if (p_value instanceof Money)
            {
                return NumberFormat.getCurrencyFormat(p_format, null).format(p_value);
            }
            else if (p_value instanceof Quantity)
            {
                return NumberFormat.getQuantityFormat(p_format, null).format(p_value);
            }
            else if (p_value instanceof Date)
            {
                return DateFormat.getDateFormat(p_format, null).format(p_value);
            }
            else if (p_value instanceof DateTime)
            {
                return DateFormat.getDateTimeFormat(p_format, null).format(p_value);
            }
            else if (p_value instanceof Time)
            {
                return DateFormat.getTimeFormat(p_format, null).format(p_value);
            }
            else if (p_value instanceof FixedPoint6)
            {
                // FixedPoint6, Long, Integer and Double share the plain number format; other
                // Number types such as Float or Short are not matched and fall through.
                return NumberFormat.getNumberFormat(p_format, null).format(p_value);
            }
            else if (p_value instanceof Long)
            {
                return NumberFormat.getNumberFormat(p_format, null).format(p_value);
            }
            else if (p_value instanceof Integer)
            {
                return NumberFormat.getNumberFormat(p_format, null).format(p_value);
            }
            else if (p_value instanceof Double)
            {
                return NumberFormat.getNumberFormat(p_format, null).format(p_value);
            }
            else if (p_value instanceof java.util.Date)
            {
                // java.util.Date is tested after the framework Date, DateTime and Time classes and
                // is formatted as a date-time.
                return DateFormat.getDateTimeFormat(p_format, null).format(p_value);
            }
        }
        return N4CoreHelper.nameFromDataObject(p_value);
    }

    public List<String> getItems() {
        return m_items;
    }

}
