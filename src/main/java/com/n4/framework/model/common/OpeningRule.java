package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Opening hours / open hours rule of a resource during the whole week
 */
public class OpeningRule
    extends SimpleDataObject
    implements SupportsNFON
{
    /* Attribute Keys: */
    protected static final String PROPERTY_CLOSEMINUTEOFDAY = "closeMinuteOfDay";
    /**
     * Both minute values count from midnight. For example, 09:00 is 540 and 17:30 is 1050.
     */
    protected static final String PROPERTY_DAYOFWEEK = "dayOfWeek";
    protected static final String PROPERTY_OPENMINUTEOFDAY = "openMinuteOfDay";
    
	/** static serial version id */
	private static final long serialVersionUID = 20180524114027477L;
  
    /** sets all default values for primitive members */
    private final void _setupPropertyDefaults() 
    {
    }

	/**
	 * Attribute defines the minute of the day after which the receiving OpeningHours of the target facility are closed.
	 */
	@NFON_READ private Long m_closeMinuteOfDay;

	/**
	 * Attribute defines one or more days of the week on which this opening rule is available.
	 */
	@NFON_READ private final DataList<DayOfWeek> m_dayOfWeek;

	/**
	 * Attribute defines the minute of the day, after a reset to zero, on which the OpeningHours start.
	 */
	@NFON_READ private Long m_openMinuteOfDay;
	
	/**
	 * Constructs an OpeningRule with optional dependencies.
	 */
	public OpeningRule() 
	{
        // No attribute has a platform default, so both minute fields stay null until they are set.
        _setupPropertyDefaults();
        // m_dayOfWeek is final, so every constructor must assign it. An empty list means no days
        // are selected.
        m_dayOfWeek = new DataList<DayOfWeek>();
	}

	/**
     * Constructs an OpeningRule with required dependencies.
     * @param minuteOfDayToStop Minute of the day that defines when the opening stops
     * @param daysOfTheWeek Available days of the week for this opening rule
     * @param minuteOfDayToStart Minute of the day that defines when the opening starts
     */
    public OpeningRule(Long minuteOfDayToStop,
                       DataList<DayOfWeek> daysOfTheWeek,
                       Long minuteOfDayToStart)
    {
        // this() creates the empty day list first, so pushAll below has a list to append to.
        this();
        // A null argument leaves that field null instead of setting a default.
        if (minuteOfDayToStop != null) {
            m_closeMinuteOfDay = checkProperty(PROPERTY_CLOSEMINUTEOFDAY, m_closeMinuteOfDay, minuteOfDayToStop);
        }
        if (daysOfTheWeek != null) {
            // The days are appended to this rule's own list. The caller's list object is not kept.
            this.m_dayOfWeek.pushAll(daysOfTheWeek);
        }
        if (minuteOfDayToStart != null) {
            // Values are stored as given. No range and no open-before-close order is enforced
            // here.
            m_openMinuteOfDay = checkProperty(PROPERTY_OPENMINUTEOFDAY, m_openMinuteOfDay, minuteOfDayToStart);
        }
    }
    
    /**
     * Constructs an OpeningRule without days of the week.
     * @param minuteOfDayToStop Minute of the day that defines when the opening stops
     * @param minuteOfDayToStart Minute of the day that defines when the opening starts
     */
    public OpeningRule(Long minuteOfDayToStop,
                       Long minuteOfDayToStart)
    {
        // With this constructor the day list stays empty.
        this();
        if (minuteOfDayToStop != null) {
            m_closeMinuteOfDay = checkProperty(PROPERTY_CLOSEMINUTEOFDAY, m_closeMinuteOfDay, minuteOfDayToStop);
        }
        if (minuteOfDayToStart != null) {
            m_openMinuteOfDay = checkProperty(PROPERTY_OPENMINUTEOFDAY, m_openMinuteOfDay, minuteOfDayToStart);
        }
    }

    /**
     * helper to validate class invariants in cloning, later only delta changes can be applied
     * @param source
     * @param depth
     */
	protected OpeningRule(OpeningRule source, int depth) 
	{
        super(source, depth);
        
        m_closeMinuteOfDay = source.m_closeMinuteOfDay;  
        // The Long minutes are immutable and shared. The day list is cloned to the requested
        // depth.
        m_dayOfWeek = checkProperty(PROPERTY_DAYOFWEEK, null, N4Object.cloneCopy(source.m_dayOfWeek, depth));
        m_openMinuteOfDay = source.m_openMinuteOfDay;
    }

    @Override
    protected N4Object _createClone(int depth)
    {
        return new OpeningRule(this, depth);
    }

	/**
	 * Constructs an OpeningRule from an NFON Dump.
	 * @param unknownFields ignored fields which are left over
	 */
	public OpeningRule(Map<String, Object> unknownFields) {
	    super(unknownFields);
	    // process unknownFields and initialize the members accordingly
	    if (unknownFields.isEmpty()) {
            // only this special case allows to skip the other initializations
	        _setupPropertyDefaults();
	        m_dayOfWeek = new DataList<DayOfWeek>();
	        return;
	    }
	    // Each key is removed once it is read. An absent minute key leaves the field null.
	    Object fieldValue = unknownFields.remove(PROPERTY_CLOSEMINUTEOFDAY);
	    if (fieldValue != null) {
			// A decoded number must be a Long. An Integer would fail this cast.
			m_closeMinuteOfDay = checkProperty(PROPERTY_CLOSEMINUTEOFDAY, null, (Long)fieldValue);
		}
    	fieldValue = unknownFields.remove(PROPERTY_DAYOFWEEK);
	    if (fieldValue != null) {
			m_dayOfWeek = checkProperty(PROPERTY_DAYOFWEEK, null, (DataList<DayOfWeek>)fieldValue);
		} else {
	        // A missing day entry gives an empty list, so m_dayOfWeek is never null.
	        m_dayOfWeek = new DataList<DayOfWeek>();
		}
    	fieldValue = unknownFields.remove(PROPERTY_OPENMINUTEOFDAY);
	    if (fieldValue != null) {
			m_openMinuteOfDay = checkProperty(PROPERTY_OPENMINUTEOFDAY, null, (Long)fieldValue);
		}
	}
	
	@Override	
	public boolean strictEquals(Object other) 
	{
        if (this == other)
        {
            return true;
        }
        if (other == null || !(other instanceof OpeningRule))
        {
            return false;
        }
        return attributesEquals((OpeningRule)other, true);
	}
  
	@Override	
	public boolean looseEquals(Object other) 
	{
        if (this == other)
        {
            return true;
        }
        if (other == null || !(other instanceof OpeningRule))
        {
            return false;
        }
        return attributesEquals((OpeningRule)other, false);
	}

	/** optimization to reduce implementation redundancies */
    protected boolean attributesEquals(OpeningRule other, boolean strict)
    {
        // The own attributes are compared first, and the inherited ones only when all of these
        // match.
        if (!CompareHelper.strictOrLooseEquals(this.m_closeMinuteOfDay, other.m_closeMinuteOfDay, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_dayOfWeek, other.m_dayOfWeek, strict))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_openMinuteOfDay, other.m_openMinuteOfDay, strict))
        {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

	/**
	 * Sets the minute of the day at which the resource closes.
	 * @param closeMinuteOfDay Close time as minute of the day
	 */
	public void setCloseMinuteOfDay(Long closeMinuteOfDay)
	{
		checkImmutable();
		// The old value is passed in alongside the new one. The assignment runs through the
		// callback so that the change can be tracked.
		checkAndSetChangedValue(PROPERTY_CLOSEMINUTEOFDAY, this.m_closeMinuteOfDay, closeMinuteOfDay,
                (Long t) -> 
                {
                    this.m_closeMinuteOfDay = t;
                });
	}

	/**
     * Gets how many minutes after midnight, as in 
     *        2 hour day starts after midnight we have 120 minutes        
     * @return minutes after midnight
	 */
	public Long getCloseMinuteOfDay() 
	{
		return this.m_closeMinuteOfDay;
	}

	/**
	 * Gets the day of the week for which the opening
     * rules are defined.
     * eg ["TUESDAY"]
     * @return list of available days of the week for this recurrence
	 */
	public DataList<DayOfWeek> getDayOfWeek() 
	{
		// This returns the owned list itself, so edits through it change this rule.
		return this.m_dayOfWeek;
	}
  
	/**
	 * Sets the minute of the day at which the resource opens.
	 * @param openMinuteOfDay how many minutes after midnight.
	 */
	public void setOpenMinuteOfDay(Long openMinuteOfDay)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OPENMINUTEOFDAY, this.m_openMinuteOfDay, openMinuteOfDay,
                (Long t) -> 
                {
                    this.m_openMinuteOfDay = t;
                });
	}

	/**
     * Gets how many minutes after midnight, as in 
     *        2 hour day starts after midnight we have 120 minutes      
     * @return minutes after midnight
	 */
	public Long getOpenMinuteOfDay() 
	{
		return this.m_openMinuteOfDay;
	}
 
	@Override
    protected void observingChanged(boolean observing)
    {
        // Only the day list is a container. The minute fields are plain values and are not
        // observed.
        checkForObserving(observing, PROPERTY_DAYOFWEEK, this.m_dayOfWeek);
        super.observingChanged(observing);
    }

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException 
	{
		// Null minutes are left out of the output. The day list is always written, even when it is
		// empty.
		if (this.m_closeMinuteOfDay != null) 
		{
	        serializer.serializeValue(PROPERTY_CLOSEMINUTEOFDAY, this.m_closeMinuteOfDay);
		}
        serializer.serializeValue(PROPERTY_DAYOFWEEK, this.m_dayOfWeek);
		if (this.m_openMinuteOfDay != null) 
		{
	        serializer.serializeValue(PROPERTY_OPENMINUTEOFDAY, this.m_openMinuteOfDay);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.model.common.OpeningRule");
		serializeToNFON(serializer);
	}
}
