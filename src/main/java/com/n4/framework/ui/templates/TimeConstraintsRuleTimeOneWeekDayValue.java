package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.model.common.DayOfWeek;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A single week day of a time constraints rule with its times.
 */
public class TimeConstraintsRuleTimeOneWeekDayValue extends
    ValueObject implements SupportsNFON
{
    /** The propety name for the value in {@link #m_times} */
    protected static final String PROPERTY_TIMES = "times";

    /** The property name for the value in {@link #m_weekday} */
    protected static final String PROPERTY_WEEKDAY = "weekday";

    /** The serial version UID. */
    private static final long serialVersionUID = 20170718182820316L;

    /** The times of the week day */
    @NFON_READ
    private final DataList<String> m_times;

    /** The day of the week */
    @NFON_READ
    private DayOfWeek m_weekday;

    /**
     * The constructor for a value of this type.
     */
    public TimeConstraintsRuleTimeOneWeekDayValue()
    {
        super();

        // The defaults method is empty here. m_times is final and must still be assigned on every
        // constructor path.
        _setupPropertyDefaults();

        // **** Initialize properties ****
        m_times = new DataList<>();
    }

    /**
     * The constructor for the deserialization.
     * 
     * @param map
     *            The map with the attribute data and the minimum data of the
     *            super type of this type
     */
    public TimeConstraintsRuleTimeOneWeekDayValue(Map<String, Object> map)
    {
        super(map);

        // **** Quick break ****
        if (map.isEmpty()) {
            _setupPropertyDefaults();
            // The final m_times has to be assigned before this early return, or the class does not
            // compile.
            m_times = new DataList<>();
            return;
        }

        // **** Deserialize property PROPERTY_TIMES ****
        Object timesValue = map.remove(PROPERTY_TIMES);

        // A missing key gives an empty list, so m_times is never null. The cast checks only
        // DataList, not the element type.
        m_times =
        timesValue != null ? (DataList<String>) timesValue : new DataList<>();

        // **** Deserialize property PROPERTY_WEEKDAY ****
        Object weekdayValue = map.remove(PROPERTY_WEEKDAY);

        // The weekday may stay null. It is then omitted when serialized.
        if (weekdayValue != null)
            m_weekday = (DayOfWeek) weekdayValue;
    }

    /**
     * {@inheritDoc}
     * 
     * @see ValueObject#strictEquals(Object)
     */
    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
            return true;
        // instanceof also admits subclasses, and the check is then done on these attributes and
        // the base ones.
        if (other == null
            || !(other instanceof TimeConstraintsRuleTimeOneWeekDayValue))
            return false;
        // Passes strict as true to every attribute comparison.
        return attributesEquals(
            (TimeConstraintsRuleTimeOneWeekDayValue) other,
            true);
    }

    /**
     * {@inheritDoc}
     * 
     * @see ValueObject#looseEquals(Object)
     */
    @Override
    public boolean looseEquals(Object other)
    {
        if (this == other)
            return true;
        if (other == null
            || !(other instanceof TimeConstraintsRuleTimeOneWeekDayValue))
            return false;
        // The same attributes as strictEquals, compared with strict set to false.
        return attributesEquals(
            (TimeConstraintsRuleTimeOneWeekDayValue) other,
            false);
    }

    /**
     * Checks if the attributes of the given {@link TimeConstraintsRuleTimeOneWeekDayValue}
     *  value are equal to the
     * ones in this object. The given object is expected to be not null.
     * 
     * @param other
     *            The other not null object
     * @param strict
     *            Enables strict equality checks
     * 
     * @return True if the attributes are equal, else false
     */
    protected boolean attributesEquals(
        TimeConstraintsRuleTimeOneWeekDayValue other, boolean strict)
    {
        // **** Check m_times ****
        if (!CompareHelper
            .strictOrLooseEquals(m_times, other.m_times, strict))
            return false;

        // **** Check m_weekday ****
        if (!CompareHelper
            .strictOrLooseEquals(m_weekday, other.m_weekday, strict))
            return false;

        // **** Check was successful ****
        return super.attributesEquals(other, strict);
    }

    /**
     * Getter for the times
     * 
     * @return the m_times
     */
    public DataList<String> getTimes()
    {
        // Returns the live final list. Times can only be changed through it, because there is no
        // setter.
        return m_times;
    }

    /**
     * Sets the value for the property {@link #m_weekday}
     * 
     * @param weekday
     *            The value to be set
     */
    public void setWeekday(DayOfWeek weekday)
    {
        // Assigns without an equality check, and null is accepted.
        m_weekday = weekday;
    }

    /**
     * Gets the present value of the property {@link #m_weekday}
     * 
     * @return The present value of the property.
     */
    public DayOfWeek getWeekday()
    {
        return m_weekday;
    }

    /**
     * {@inheritDoc}
     * 
     * @see ValueObject#serializeToNFON(NFONSerializerAPI)
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api)
        throws IOException
    {
        // **** Serialize PROPERTY_TIMES ****
        api.serializeValue(PROPERTY_TIMES, m_times);

        // **** Serialize PROPERTY_WEEKDAY ****
        DayOfWeek weekday = m_weekday;

        // Times are always written, even when empty, because m_times is never null. The weekday is
        // written only when set.
        if (weekday != null)
            api.serializeValue(PROPERTY_WEEKDAY, weekday);
        // The base class properties come after the times and the weekday.
        super.serializeToNFON(api);
    }

    /**
     * {@inheritDoc}
     * 
     * @see SupportsNFON#toNFON(
     *          NFONSerializerAPI)
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // The type tag comes before every property. Its text is fixed and differs from the Java
        // package name.
        api.serializeValue(
            "@type",
            "n4.ui.templates.TimeConstraintsRuleTimeOneWeekDayValue");

        serializeToNFON(api);
    }

    /** Sets the defaults for properties with default values */
    private final void _setupPropertyDefaults()
    {}
}
