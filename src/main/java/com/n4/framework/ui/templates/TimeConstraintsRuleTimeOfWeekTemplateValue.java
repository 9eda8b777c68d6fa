package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * The template value for the time of week of a time constraints rule.
 */
public class TimeConstraintsRuleTimeOfWeekTemplateValue extends
    TemplateValue implements SupportsNFON, Serializable
{
    /** The propety name for the value in {@link #m_days} */
    protected static final String PROPERTY_DAYS = "days";

    /** The serial version UID. */
    private static final long serialVersionUID = 20170718182820315L;

    /** The days of the week with their times */
    @NFON_READ
    private DataList<TimeConstraintsRuleTimeOneWeekDayValue> m_days;

    /** The initialization method for property defaults */
    private final void _setupPropertyDefaults()
    {
        // **** Initialize the property ****
        m_days = new DataList<>();
    }

    /** The constructor */
    public TimeConstraintsRuleTimeOfWeekTemplateValue()
    {
        // m_days starts as an empty list, so getDays gives a non-null list on a new instance.
        _setupPropertyDefaults();
    }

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
    protected TimeConstraintsRuleTimeOfWeekTemplateValue(
        TimeConstraintsRuleTimeOfWeekTemplateValue template, int mode)
    {
        // The elements are mutable week day values, so the list goes through cloneCopy with the
        // same mode instead of being shared.
        super(template, mode);

        // **** Clone the property values ****
        m_days = N4Object.cloneCopy(template.m_days, mode);
    }

    /**
     * The constructor for the deserialization.
     * 
     * @param map
     *            The map with all values to deserialize
     */
    public TimeConstraintsRuleTimeOfWeekTemplateValue(
        Map<String, Object> map)
    {
        super(map);

        // **** Quick break ****
        if (map.isEmpty()) {
            // Even an empty map yields an empty list rather than null.
            _setupPropertyDefaults();
            return;
        }

        // **** Deserialize property PROPERTY_DAYS ****
        Object daysValue = map.remove(PROPERTY_DAYS);

        // The cast is checked only against DataList, so wrong element types are not caught here. A
        // missing key gives an empty list.
        m_days =
            daysValue != null
                ? checkProperty(
                    PROPERTY_DAYS,
                    null,
                    (DataList<TimeConstraintsRuleTimeOneWeekDayValue>) daysValue)
                : new DataList<>();
    }

    /**
     * Sets the value for the property {@link #m_days}.
     * @param days
     *            The value to be set
     */
    public void setDays(
        DataList<TimeConstraintsRuleTimeOneWeekDayValue> days)
    {
        // **** Abort when equal ****
        if (CompareHelper.strictOrLooseEquals(m_days, days, true))
            return;

        // **** Register the update ****
        m_days = days;
    }

    /**
     * Gets the present value of the property {@link #m_days}
     * 
     * @return The present value of the property.
     */
    public DataList<TimeConstraintsRuleTimeOneWeekDayValue> getDays()
    {
        // Returns the live list, so a caller's edits change this object.
        return m_days;
    }

    /**
     * {@inheritDoc}
     * 
     * @see N4Object#_createClone(int)
     */
    @Override
    protected N4Object _createClone(int mode)
    {
        return new TimeConstraintsRuleTimeOfWeekTemplateValue(this,mode);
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
        // **** Serialize PROPERTY_DAYS ****
        DataList<TimeConstraintsRuleTimeOneWeekDayValue> days = m_days;

        // m_days is null only after setDays(null). It is then omitted, and reading it back gives
        // an empty list, not null.
        if (days != null)
            api.serializeValue(PROPERTY_DAYS, days);
        // The base class properties follow the days.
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
        // The type tag is written first, before the days.
        api.serializeValue(
            "@type",
            "n4.ui.templates.TimeConstraintsRuleTimeOfWeekTemplateValue");

        serializeToNFON(api);
    }

}
