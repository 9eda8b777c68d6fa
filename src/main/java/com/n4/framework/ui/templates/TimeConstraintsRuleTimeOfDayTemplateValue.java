package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * The template value for the time of day of a time constraints rule.
 */
public class TimeConstraintsRuleTimeOfDayTemplateValue extends
    TemplateValue implements SupportsNFON, Serializable
{
    /** The propety name for the value in {@link #m_day} */
    protected static final String PROPERTY_DAY = "day";

    /** The property name for the value in {@link #m_times1} */
    protected static final String PROPERTY_TIMES1 = "times1";

    /** The property name for the value in {@link #m_times2} */
    protected static final String PROPERTY_TIMES2 = "times2";

    /** The property name for the value in {@link #m_times3} */
    protected static final String PROPERTY_TIMES3 = "times3";

    /** The property name for the value in {@link #m_times4} */
    protected static final String PROPERTY_TIMES4 = "times4";

    /** The property name for the value in {@link #m_times5} */
    protected static final String PROPERTY_TIMES5 = "times5";

    /** The serial version UID. */
    private static final long serialVersionUID = 20170718182820314L;

    /**
     * The string representing one weekday in a distinct number
     */
    @NFON_READ
    private String m_day;

    /** Times, line 1 */
    @NFON_READ
    private String m_times1;

    /** Times, line 2 */
    @NFON_READ
    private String m_times2;

    /** Times, line 3 */
    @NFON_READ
    private String m_times3;

    /** Times, line 4 */
    @NFON_READ
    private String m_times4;

    /** Times, line 5 */
    @NFON_READ
    private String m_times5;

    /** The constructor */
    public TimeConstraintsRuleTimeOfDayTemplateValue()
    {}

    /**
     * The constructor for cloning the template.
     * 
     * @param template
     *            The template object to clone
     * @param mode
     *            The CloneingMode that is passed in all
     *            {@link N4Object} cloning operations of the framework. See
     *            {@link N4Object} for more details about cloning in the N4
     *            framework.
     */
    protected TimeConstraintsRuleTimeOfDayTemplateValue(
        TimeConstraintsRuleTimeOfDayTemplateValue template, int mode)
    {
        // The base state is copied first, as the Java super call must precede the fields.
        super(template, mode);

        // **** Clone the property values ****
        m_day = template.m_day;
        // The five time lines are immutable Strings, so the clone can share them whatever the
        // mode.
        m_times1 = template.m_times1;
        m_times2 = template.m_times2;
        m_times3 = template.m_times3;
        m_times4 = template.m_times4;
        m_times5 = template.m_times5;
    }

    /**
     * The constructor for the deserialization.
     * 
     * @param map
     *            The map with all values to deserialize
     */
    public TimeConstraintsRuleTimeOfDayTemplateValue(
        Map<String, Object> map)
    {
        // Each property key is removed from the caller's map as it is read below.
        super(map);

        // **** Quick break ****
        if (map.isEmpty())
            return;

        // **** Deserialize property PROPERTY_DAY ****
        Object dayValue = map.remove(PROPERTY_DAY);

        // A missing day leaves m_day null. A non-String value fails the cast.
        if (dayValue != null)
            m_day = (String) dayValue;

        // **** Deserialize property PROPERTY_TIMES1 ****
        Object times1Value = map.remove(PROPERTY_TIMES1);

        // Each time line is read on its own. Any subset may be missing, so times2 can be null
        // while times3 is set.
        if (times1Value != null)
            m_times1 = (String) times1Value;

        // **** Deserialize property PROPERTY_TIMES2 ****
        Object times2Value = map.remove(PROPERTY_TIMES2);

        if (times2Value != null)
            m_times2 = (String) times2Value;

        // **** Deserialize property PROPERTY_TIMES3 ****
        Object times3Value = map.remove(PROPERTY_TIMES3);

        if (times3Value != null)
            m_times3 = (String) times3Value;

        // **** Deserialize property PROPERTY_TIMES4 ****
        Object times4Value = map.remove(PROPERTY_TIMES4);

        if (times4Value != null)
            m_times4 = (String) times4Value;

        // **** Deserialize property PROPERTY_TIMES5 ****
        Object times5Value = map.remove(PROPERTY_TIMES5);

        if (times5Value != null)
            m_times5 = (String) times5Value;
    }

    /**
     * Sets the value for the property {@link #m_day}.
     * 
     * <p>
     * The string representing one weekday in a distinct number
     * </p>
     * 
     * @param day
     *            The value to be set
     */
    public void setDay(String day)
    {
        // **** Abort when equal ****
        if (CompareHelper.strictOrLooseEquals(m_day, day, true))
            return;

        // **** Register the update ****
        m_day = day;
    }

    /**
     * Gets the present value of the property {@link #m_day}.
     * 
     * <p>
     * The string representing one weekday in a distinct number
     * </p>
     * 
     * @return The present value of the property.
     */
    public String getDay()
    {
        // May be null when the day was never set or was not in the map.
        return m_day;
    }

    /**
     * Sets the value for the property {@link #m_times1}
     * 
     * @param times1
     *            The value to be set
     */
    public void setTimes1(String times1)
    {
        // **** Abort when equal ****
        if (CompareHelper.strictOrLooseEquals(m_times1, times1, true))
            return;

        // **** Register the update ****
        m_times1 = times1;
    }

    /**
     * Gets the present value of the property {@link #m_times1}
     * 
     * @return The present value of the property.
     */
    public String getTimes1()
    {
        return m_times1;
    }

    /**
     * Sets the value for the property {@link #m_times2}
     * 
     * @param times2
     *            The value to be set
     */
    public void setTimes2(String times2)
    {
        // **** Abort when equal ****
        if (CompareHelper.strictOrLooseEquals(m_times2, times2, true))
            return;

        // **** Register the update ****
        m_times2 = times2;
    }

    /**
     * Gets the present value of the property {@link #m_times2}
     * 
     * @return The present value of the property.
     */
    public String getTimes2()
    {
        return m_times2;
    }

    /**
     * Sets the value for the property {@link #m_times3}
     * 
     * @param times3
     *            The value to be set
     */
    public void setTimes3(String times3)
    {
        // **** Abort when equal ****
        if (CompareHelper.strictOrLooseEquals(m_times3, times3, true))
            return;

        // **** Register the update ****
        m_times3 = times3;
    }

    /**
     * Gets the present value of the property {@link #m_times3}
     * 
     * @return The present value of the property.
     */
    public String getTimes3()
    {
        return m_times3;
    }

    /**
     * Sets the value for the property {@link #m_times4}
     * 
     * @param times4
     *            The value to be set
     */
    public void setTimes4(String times4)
    {
        // **** Abort when equal ****
        if (CompareHelper.strictOrLooseEquals(m_times4, times4, true))
            return;

        // **** Register the update ****
        m_times4 = times4;
    }

    /**
     * Gets the present value of the property {@link #m_times4}
     * 
     * @return The present value of the property.
     */
    public String getTimes4()
    {
        return m_times4;
    }

    /**
     * Sets the value for the property {@link #m_times5}
     * 
     * @param times5
     *            The value to be set
     */
    public void setTimes5(String times5)
    {
        // **** Abort when equal ****
        if (CompareHelper.strictOrLooseEquals(m_times5, times5, true))
            return;

        // **** Register the update ****
        m_times5 = times5;
    }

    /**
     * Gets the present value of the property {@link #m_times5}
     * 
     * @return The present value of the property.
     */
    public String getTimes5()
    {
        return m_times5;
    }

    /**
     * {@inheritDoc}
     * 
     * @see N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int mode)
    {
        // The mode is passed on unchanged to the clone constructor and from there to the base
        // class.
        return new TimeConstraintsRuleTimeOfDayTemplateValue(this,mode);
    }

    /**
     * {@inheritDoc}
     * 
     * @see TemplateValue#serializeToNFON(NFONSerializerAPI)
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI api)
        throws IOException
    {
        // **** Serialize PROPERTY_DAY ****
        String day = m_day;

        // Null properties are left out of the output, and the map constructor turns a missing key
        // back into null.
        if (day != null)
            api.serializeValue(PROPERTY_DAY, day);

        // **** Serialize PROPERTY_TIMES1 ****
        String times1 = m_times1;

        // Gaps survive a round trip. With times1 and times3 set and times2 null, only times1 and
        // times3 are written, and only those two are set when read back.
        if (times1 != null)
            api.serializeValue(PROPERTY_TIMES1, times1);

        // **** Serialize PROPERTY_TIMES2 ****
        String times2 = m_times2;

        if (times2 != null)
            api.serializeValue(PROPERTY_TIMES2, times2);

        // **** Serialize PROPERTY_TIMES3 ****
        String times3 = m_times3;

        if (times3 != null)
            api.serializeValue(PROPERTY_TIMES3, times3);

        // **** Serialize PROPERTY_TIMES4 ****
        String times4 = m_times4;

        if (times4 != null)
            api.serializeValue(PROPERTY_TIMES4, times4);

        // **** Serialize PROPERTY_TIMES5 ****
        String times5 = m_times5;

        if (times5 != null)
            api.serializeValue(PROPERTY_TIMES5, times5);
        // The base class properties are written after all six of this class.
        super.serializeToNFON(api);
    }

    /**
     * {@inheritDoc}
     * 
     * @see SupportsNFON#toNFON(NFONSerializerAPI)
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException
    {
        // The type tag precedes every property. Its text is fixed and differs from the Java
        // package name.
        api.serializeValue(
            "@type",
            "n4.ui.templates.TimeConstraintsRuleTimeOfDayTemplateValue");

        serializeToNFON(api);
    }

}
