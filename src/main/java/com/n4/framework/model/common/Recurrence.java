package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A recurrence pattern. The seven Long counters default to 0, which the property docs define as
 * "ignore this part". The dayOfMonth and dayOfWeekOccurrence lists are final, are set by every
 * constructor and are never null. dayOfWeek, month and endDate have no default and start null.
 */
public class Recurrence extends SimpleDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 20181025110850359L;
	/**
	 * Property name for "days".
	 */
	protected static final String PROPERTY_DAYS = "days";
	/**
	 * Property name for "dayOfWeek".
	 */
	protected static final String PROPERTY_DAYOFWEEK = "dayOfWeek";
	/**
	 * Property name for "month".
	 */
	protected static final String PROPERTY_MONTH = "month";
	/**
	 * Property name for "dayOfWeekOccurrence".
	 */
	protected static final String PROPERTY_DAYOFWEEKOCCURRENCE = "dayOfWeekOccurrence";
	/**
	 * Property name for "dayOfMonth".
	 */
	protected static final String PROPERTY_DAYOFMONTH = "dayOfMonth";
	/**
	 * Property name for "endDate".
	 */
	protected static final String PROPERTY_ENDDATE = "endDate";
	/**
	 * Property name for "hours".
	 */
	protected static final String PROPERTY_HOURS = "hours";
	/**
	 * Property name for "weeks".
	 */
	protected static final String PROPERTY_WEEKS = "weeks";
	/**
	 * Property name for "months".
	 */
	protected static final String PROPERTY_MONTHS = "months";
	/**
	 * Property name for "numberOfRepeats".
	 */
	protected static final String PROPERTY_NUMBEROFREPEATS = "numberOfRepeats";
	/**
	 * Property name for "years".
	 */
	protected static final String PROPERTY_YEARS = "years";
	/**
	 * Property name for "minutes".
	 */
	protected static final String PROPERTY_MINUTES = "minutes";

	/**
	 * Holds a 0L default for each counter property. Keys must match the PROPERTY_ names, and
	 * values must be Long because _setupPropertyDefaults casts them. Nothing in this class writes
	 * to the map after static initialisation.
	 */
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<>();
	static {
		Long initValue;
		initValue = 0L;
		s_platformDefaultValues.put(PROPERTY_DAYS, initValue);
		initValue = 0L;
		s_platformDefaultValues.put(PROPERTY_HOURS, initValue);
		initValue = 0L;
		s_platformDefaultValues.put(PROPERTY_MINUTES, initValue);
		initValue = 0L;
		s_platformDefaultValues.put(PROPERTY_MONTHS, initValue);
		initValue = 0L;
		s_platformDefaultValues.put(PROPERTY_NUMBEROFREPEATS, initValue);
		initValue = 0L;
		s_platformDefaultValues.put(PROPERTY_WEEKS, initValue);
		initValue = 0L;
		s_platformDefaultValues.put(PROPERTY_YEARS, initValue);
	}

	@NFON_READ
	private final DataList<Long> m_dayOfMonth;
	@NFON_READ
	private DataEnumSet<DayOfWeek> m_dayOfWeek;
	@NFON_READ
	private final DataList<Long> m_dayOfWeekOccurrence;
	@NFON_READ
	private Long m_days;
	@NFON_READ
	private DateTime m_endDate;
	@NFON_READ
	private Long m_hours;
	@NFON_READ
	private Long m_minutes;
	@NFON_READ
	private DataEnumSet<Month> m_month;
	@NFON_READ
	private Long m_months;
	@NFON_READ
	private Long m_numberOfRepeats;
	@NFON_READ
	private Long m_weeks;
	@NFON_READ
	private Long m_years;

	/**
	 * Only constructors call this, to give each counter its platform default. A key missing from
	 * s_platformDefaultValues, or a non-Long value there, breaks the Long cast or the default.
	 */
	private final void _setupPropertyDefaults() {
		m_days = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_DAYS);
		m_hours = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_HOURS);
		m_minutes = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_MINUTES);
		m_months = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_MONTHS);
		m_numberOfRepeats = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFREPEATS);
		m_weeks = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_WEEKS);
		m_years = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_YEARS);
	}

    /**
     * Result: all counters are 0, both lists are empty, and dayOfWeek, month and endDate are null.
     */
    public Recurrence() {
        super();
		_setupPropertyDefaults();
		m_dayOfMonth = new DataList<>();
		m_dayOfWeekOccurrence = new DataList<>();
    }
    
    /**
     * Used for cloning. The list, set and DateTime fields are copied with cloneCopy in the same
     * flag mode and then re-checked. The Long counters are immutable boxes, so they are shared
     * with the source.
     */
    protected Recurrence(final Recurrence physicalObject, final int flags) {
        super(physicalObject, flags);
        m_dayOfMonth = checkProperty(PROPERTY_DAYOFMONTH, null, N4Object.cloneCopy(physicalObject.m_dayOfMonth, flags));
        m_dayOfWeek = checkProperty(PROPERTY_DAYOFWEEK, null, N4Object.cloneCopy(physicalObject.m_dayOfWeek, flags));
        m_dayOfWeekOccurrence = checkProperty(PROPERTY_DAYOFWEEKOCCURRENCE, null, N4Object.cloneCopy(physicalObject.m_dayOfWeekOccurrence, flags));
        m_days = physicalObject.m_days;
        m_endDate = checkProperty(PROPERTY_ENDDATE, null, N4Object.cloneCopy(physicalObject.m_endDate, flags));
        m_hours = physicalObject.m_hours;
        m_minutes = physicalObject.m_minutes;
        m_month = checkProperty(PROPERTY_MONTH, null, N4Object.cloneCopy(physicalObject.m_month, flags));
        m_months = physicalObject.m_months;
        m_numberOfRepeats = physicalObject.m_numberOfRepeats;
        m_weeks = physicalObject.m_weeks;
        m_years = physicalObject.m_years;
    }

	@Override
	protected N4Object _createClone(final int cloneCopyMode) {
		return new Recurrence(this, cloneCopyMode);
	}

	/**
	 * super(valueMap) runs first. Each key read here is then removed from the caller's map. A
	 * missing key and an explicit null are handled the same way: counters get their default, lists
	 * become empty, and sets and endDate stay null. Both final lists have to be assigned on every
	 * branch, or the class does not compile.
	 */
	public Recurrence(java.util.Map<String,Object> valueMap) {
		super(valueMap);
		// An empty map gives the same state as the no-argument constructor. The return is only
		// allowed because the final lists are assigned here first.
		if (valueMap.isEmpty()) {
			_setupPropertyDefaults();
			m_dayOfMonth = new DataList<>();
			m_dayOfWeekOccurrence = new DataList<>();
			return;
		}
		Object value;
		value = valueMap.remove(PROPERTY_DAYOFMONTH);
		if(value != null){
			this.m_dayOfMonth = checkProperty(PROPERTY_DAYOFMONTH, null, (DataList<Long>) value);
		} else { 
			this.m_dayOfMonth = new DataList<>();
		}
		value = valueMap.remove(PROPERTY_DAYOFWEEK);
		if(value != null){
			this.m_dayOfWeek = checkProperty(PROPERTY_DAYOFWEEK, null, (DataEnumSet<DayOfWeek>) value);
		}
		value = valueMap.remove(PROPERTY_DAYOFWEEKOCCURRENCE);
		if(value != null){
			this.m_dayOfWeekOccurrence = checkProperty(PROPERTY_DAYOFWEEKOCCURRENCE, null, (DataList<Long>) value);
		} else { 
			this.m_dayOfWeekOccurrence = new DataList<>();
		}
		value = valueMap.remove(PROPERTY_DAYS);
		if(value != null){
			this.m_days = checkProperty(PROPERTY_DAYS, null, (Long) value);
		} else { 
			this.m_days = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_DAYS);
		}
		value = valueMap.remove(PROPERTY_ENDDATE);
		if(value != null){
			this.m_endDate = checkProperty(PROPERTY_ENDDATE, null, (DateTime) value);
		}
		value = valueMap.remove(PROPERTY_HOURS);
		if(value != null){
			this.m_hours = checkProperty(PROPERTY_HOURS, null, (Long) value);
		} else { 
			this.m_hours = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_HOURS);
		}
		value = valueMap.remove(PROPERTY_MINUTES);
		if(value != null){
			this.m_minutes = checkProperty(PROPERTY_MINUTES, null, (Long) value);
		} else { 
			this.m_minutes = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_MINUTES);
		}
		value = valueMap.remove(PROPERTY_MONTH);
		if(value != null){
			this.m_month = checkProperty(PROPERTY_MONTH, null, (DataEnumSet<Month>) value);
		}
		value = valueMap.remove(PROPERTY_MONTHS);
		if(value != null){
			this.m_months = checkProperty(PROPERTY_MONTHS, null, (Long) value);
		} else { 
			this.m_months = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_MONTHS);
		}
		value = valueMap.remove(PROPERTY_NUMBEROFREPEATS);
		if(value != null){
			this.m_numberOfRepeats = checkProperty(PROPERTY_NUMBEROFREPEATS, null, (Long) value);
		} else { 
			this.m_numberOfRepeats = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFREPEATS);
		}
		value = valueMap.remove(PROPERTY_WEEKS);
		if(value != null){
			this.m_weeks = checkProperty(PROPERTY_WEEKS, null, (Long) value);
		} else { 
			this.m_weeks = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_WEEKS);
		}
		value = valueMap.remove(PROPERTY_YEARS);
		if(value != null){
			this.m_years = checkProperty(PROPERTY_YEARS, null, (Long) value);
		} else { 
			this.m_years = (Long)_getPlatformDefaultAndUpdateState(PROPERTY_YEARS);
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
	  if (this == obj) {
	     return true;
	  }
	  if (obj == null || !(obj instanceof Recurrence)) {
	     return false;
	  }
	  return attributesEquals((Recurrence) obj, true);
	}
	
	@Override
	public boolean looseEquals(Object obj) {
	  if (this == obj) {
	     return true;
	  }
	  if (obj == null || !(obj instanceof Recurrence)) {
	     return false;
	  }
	  return attributesEquals((Recurrence) obj, false);
	}

	/**
	 * Fields are compared in alphabetical order, and inherited attributes are compared last.
	 * strictMatch is passed unchanged to every comparison.
	 */
	protected boolean attributesEquals(Recurrence obj, boolean strictMatch) {
		if (!CompareHelper.strictOrLooseEquals(this.m_dayOfMonth, obj.m_dayOfMonth, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_dayOfWeek, obj.m_dayOfWeek, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_dayOfWeekOccurrence, obj.m_dayOfWeekOccurrence, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_days, obj.m_days, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_endDate, obj.m_endDate, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_hours, obj.m_hours, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_minutes, obj.m_minutes, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_month, obj.m_month, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_months, obj.m_months, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_numberOfRepeats, obj.m_numberOfRepeats, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_weeks, obj.m_weeks, strictMatch)) {
		    return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_years, obj.m_years, strictMatch)) {
		    return false;
		}
	  return super.attributesEquals(obj, strictMatch);
	}


	/**
	 * Final list for read only access
	 */
	public DataList<Long> getDayOfMonth() {
	    return m_dayOfMonth;
	}
	
	/**
	 * The day of week (i.e. Mo, Tu, We, Th, Fr, Sa, Su) the recurrence shall take place at.
	 */
	public void setDayOfWeek(DataEnumSet<DayOfWeek> dayOfWeek) {
	    // checkImmutable runs before anything is assigned, so an immutable instance is refused
	    // before it changes. The lambda is the only path that writes the field.
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_DAYOFWEEK, this.m_dayOfWeek, dayOfWeek, v -> this.m_dayOfWeek = v);
	}
	
	/**
	 * Get the "dayOfWeek". <p>
	 *
	 * The day of week (i.e. Mo, Tu, We, Th, Fr, Sa, Su) the recurrence shall take place at.
	 */
	public DataEnumSet<DayOfWeek> getDayOfWeek() {
	    return m_dayOfWeek;
	}
	
	/**
	 * Final list for read only access
	 */
	public DataList<Long> getDayOfWeekOccurrence() {
	    return m_dayOfWeekOccurrence;
	}
	
	/**
	 * The number of days of the recurrence. The value 0 means that this part of the recurrence pattern shall be ignored.
	 */
	public void setDays(Long days) {
	    // A null is accepted here. serializeToNFON then leaves the counter out, and the map
	    // constructor reads it back as 0, so null does not survive a round trip.
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_DAYS, this.m_days, days, v -> this.m_days = v);
	}
	
	/**
	 * Get the "days". <p>
	 *
	 * The number of days of the recurrence. The value 0 means that this part of the recurrence pattern shall be ignored.
	 */
	public Long getDays() {
	    return m_days;
	}
	
	/**
	 * The date on which this recurrence pattern ends. If endDate has no value then the pattern lasts endless.
	 */
	public void setEndDate(DateTime endDate) {
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_ENDDATE, this.m_endDate, endDate, v -> this.m_endDate = v);
	}
	
	/**
	 * Get the "endDate". <p>
	 *
	 * The date on which this recurrence pattern ends. If endDate has no value then the pattern lasts endless.
	 */
	public DateTime getEndDate() {
	    return m_endDate;
	}
	
	/**
	 * The number of hours of the recurrence. The value 0 means that this part of the recurrence pattern shall be ignored.
	 */
	public void setHours(Long hours) {
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_HOURS, this.m_hours, hours, v -> this.m_hours = v);
	}
	
	/**
	 * Get the "hours". <p>
	 *
	 * The number of hours of the recurrence. The value 0 means that this part of the recurrence pattern shall be ignored.
	 */
	public Long getHours() {
	    return m_hours;
	}
	
	/**
	 * The number of minutes of the recurrence.
	 */
	public void setMinutes(Long minutes) {
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_MINUTES, this.m_minutes, minutes, v -> this.m_minutes = v);
	}
	
	/**
	 * Get the "minutes". <p>
	 *
	 * The number of minutes of the recurrence.
	 */
	public Long getMinutes() {
	    return m_minutes;
	}
	
	/**
	 * The months the recurrence shall take place at.
	 */
	public void setMonth(DataEnumSet<Month> month) {
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_MONTH, this.m_month, month, v -> this.m_month = v);
	}
	
	/**
	 * Get the "month". <p>
	 *
	 * The months the recurrence shall take place at.
	 */
	public DataEnumSet<Month> getMonth() {
	    return m_month;
	}
	
	/**
	 * The number of months of the recurrence. The value 0 means that this part of the recurrence pattern shall be ignored.
	 */
	public void setMonths(Long months) {
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_MONTHS, this.m_months, months, v -> this.m_months = v);
	}
	
	/**
	 * Get the "months". <p>
	 *
	 * The number of months of the recurrence. The value 0 means that this part of the recurrence pattern shall be ignored.
	 */
	public Long getMonths() {
	    return m_months;
	}
	
	/**
	 * The number of repeats of the recurrence.
	 */
	public void setNumberOfRepeats(Long numberOfRepeats) {
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_NUMBEROFREPEATS, this.m_numberOfRepeats, numberOfRepeats, v -> this.m_numberOfRepeats = v);
	}
	
	/**
	 * Get the "numberOfRepeats". <p>
	 *
	 * The number of repeats of the recurrence.
	 */
	public Long getNumberOfRepeats() {
	    return m_numberOfRepeats;
	}
	
	/**
	 * The number of weeks of the recurrence. The value 0 means that this part of the recurrence pattern shall be ignored.
	 */
	public void setWeeks(Long weeks) {
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_WEEKS, this.m_weeks, weeks, v -> this.m_weeks = v);
	}
	
	/**
	 * Get the "weeks". <p>
	 *
	 * The number of weeks of the recurrence. The value 0 means that this part of the recurrence pattern shall be ignored.
	 */
	public Long getWeeks() {
	    return m_weeks;
	}
	
	/**
	 * The number of years of the recurrence. The value 0 means that this part of the recurrence pattern shall be ignored.
	 */
	public void setYears(Long years) {
	    checkImmutable();
	    checkAndSetChangedValue(PROPERTY_YEARS, this.m_years, years, v -> this.m_years = v);
	}
	
	/**
	 * Get the "years". <p>
	 *
	 * The number of years of the recurrence. The value 0 means that this part of the recurrence pattern shall be ignored.
	 */
	public Long getYears() {
	    return m_years;
	}
	
	/**
	 * The list, set and DateTime fields are passed for observation. The Long counters are not
	 * passed.
	 */
	@Override
    protected void observingChanged(boolean observing) {
        checkForObserving(observing, PROPERTY_DAYOFMONTH, this.m_dayOfMonth);
		checkForObserving(observing, PROPERTY_DAYOFWEEK, this.m_dayOfWeek);
		checkForObserving(observing, PROPERTY_DAYOFWEEKOCCURRENCE, this.m_dayOfWeekOccurrence);
		checkForObserving(observing, PROPERTY_ENDDATE, this.m_endDate);
		checkForObserving(observing, PROPERTY_MONTH, this.m_month);
        super.observingChanged(observing);
    }

    /**
     * The two final lists are written even when they are empty, because they are never null. Every
     * other field is written only when it is non-null. Each field is read into a local once, so
     * the check and the write see the same value. Superclass properties are written last.
     */
    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue(PROPERTY_DAYOFMONTH, m_dayOfMonth);
        final DataEnumSet<DayOfWeek> dayOfWeek = this.m_dayOfWeek;
        if ( dayOfWeek != null ) {
            serializer.serializeValue(PROPERTY_DAYOFWEEK, dayOfWeek);
        }
        serializer.serializeValue(PROPERTY_DAYOFWEEKOCCURRENCE, m_dayOfWeekOccurrence);
        final Long days = this.m_days;
        if ( days != null ) {
            serializer.serializeValue(PROPERTY_DAYS, days);
        }
        final DateTime endDate = this.m_endDate;
        if ( endDate != null ) {
            serializer.serializeValue(PROPERTY_ENDDATE, endDate);
        }
        final Long hours = this.m_hours;
        if ( hours != null ) {
            serializer.serializeValue(PROPERTY_HOURS, hours);
        }
        final Long minutes = this.m_minutes;
        if ( minutes != null ) {
            serializer.serializeValue(PROPERTY_MINUTES, minutes);
        }
        final DataEnumSet<Month> month = this.m_month;
        if ( month != null ) {
            serializer.serializeValue(PROPERTY_MONTH, month);
        }
        final Long months = this.m_months;
        if ( months != null ) {
            serializer.serializeValue(PROPERTY_MONTHS, months);
        }
        final Long numberOfRepeats = this.m_numberOfRepeats;
        if ( numberOfRepeats != null ) {
            serializer.serializeValue(PROPERTY_NUMBEROFREPEATS, numberOfRepeats);
        }
        final Long weeks = this.m_weeks;
        if ( weeks != null ) {
            serializer.serializeValue(PROPERTY_WEEKS, weeks);
        }
        final Long years = this.m_years;
        if ( years != null ) {
            serializer.serializeValue(PROPERTY_YEARS, years);
        }
        super.serializeToNFON(serializer);
    }
    
    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.model.common.Recurrence");
        serializeToNFON(serializer);
    }

}
