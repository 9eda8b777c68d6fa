package com.n4.framework.cdo.metacompany.events;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.events.EventAlarm;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Time;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/*
 * A custom data object to hold the event alarm data
 */
public class EventAlarmCDO extends CustomDataObject implements SupportsNFON {
	
	/**
	 * Properties this class reads are removed from the map, so the caller sees only the keys no
	 * class consumed. An absent key or a null value leaves the field null.
	 */
	public EventAlarmCDO(Map<String, Object> inputProperties) {
		// The superclass sees the full map before the removals below.
		super(inputProperties);
		if (!inputProperties.isEmpty()) {
			Object object;
			if ((object = inputProperties.remove(PROPERTY_ALARM)) != null) {
				// A value of the wrong type fails here with a ClassCastException.
				m_alarm = checkProperty(PROPERTY_ALARM, null, (EventAlarm) object);
			}
			if ((object = inputProperties.remove(PROPERTY_DIFFERENCE)) != null) {
				m_difference = checkProperty(PROPERTY_DIFFERENCE, null, (Quantity<?>) object);
			}
			if ((object = inputProperties.remove(PROPERTY_TIMEOFDAY)) != null) {
				m_timeOfDay = checkProperty(PROPERTY_TIMEOFDAY, null, (Time) object);
			}
		}
	}

	
	// Serial UID
	private static final long serialVersionUID = 20181025110847453L;
	
	@NFON_READ
	private Time m_timeOfDay;   // time of day when the alarm needs to go off
	
	@NFON_READ
	private Quantity<?> m_difference; // the difference between start of appointment and alarm

	@NFON_READ
	private EventAlarm m_alarm; // the EventAlarm this instance is attached to 
	
	/*
	 *  Property Name constants
	 */
  protected static final String PROPERTY_TIMEOFDAY = "timeOfDay";
  protected static final String PROPERTY_DIFFERENCE = "difference";
  protected static final String PROPERTY_ALARM = "alarm";
  
 
  /**
   * Create a new event alarm to be attached to an EventAlarm.
   */
  public EventAlarmCDO() {
  }

  /**
   * Alarm and time of day are copied through cloneCopy with the given action, while the difference
   * is shared by reference with the source.
   */
  protected EventAlarmCDO(EventAlarmCDO inObject, int action) {
      super(inObject, action);
      m_alarm = N4Object.cloneCopy(inObject.m_alarm, action);
      m_difference = inObject.m_difference;
      m_timeOfDay = N4Object.cloneCopy(inObject.m_timeOfDay, action);
  }
  
  @Override
  protected N4Object _createClone(int action) {
      return new EventAlarmCDO(this, action);
  }
  
  @Override
  public boolean strictEquals(Object inObject) {
      if(this == inObject) {
          return true;
      }
      if(inObject == null || !(inObject instanceof EventAlarmCDO)) {
          return false;
      }
      return attributesEquals((EventAlarmCDO)inObject, true);
  }

  @Override
  public boolean looseEquals(Object inObject) {
      if(this == inObject) {
          return true;
      }
      if(inObject == null || !(inObject instanceof EventAlarmCDO)) {
          return false;
      }
      return attributesEquals((EventAlarmCDO)inObject, false);
  }

  /**
   * Fields are compared as alarm, difference, time of day, then superclass attributes; the first
   * mismatch ends the comparison.
   */
  protected boolean attributesEquals(EventAlarmCDO inOther, boolean strict) {
      if(!CompareHelper.strictOrLooseEquals(m_alarm, inOther.m_alarm, strict)) {
          return false;
      }
      if(!CompareHelper.strictOrLooseEquals(m_difference, inOther.m_difference, strict)) {
          return false;
      }
      if(!CompareHelper.strictOrLooseEquals(m_timeOfDay, inOther.m_timeOfDay, strict)) {
          return false;
      }
      return super.attributesEquals(inOther, strict);
  }
  
  /**
	 * Set the Alarm having this EventArm attached to it
	 */
	public void setAlarm(EventAlarm inValue) {
		checkAndSetChangedValue(PROPERTY_ALARM, m_alarm, inValue, newValue -> m_alarm = newValue);
	}
	
	/**
	 * @return the Alarm having this EventArm attached to it.
	 */
	public EventAlarm getAlarm() {
		return m_alarm;
	}
  
	/**
	 * Set the difference between alarm and appointment times.
	 */
	public void setDifference(Quantity<?> inValue) {
		checkAndSetChangedValue(PROPERTY_DIFFERENCE, m_difference, inValue, newValue -> m_difference = newValue);
	}
	
	/**
	 * @return the difference to start of appointments
	 */
	public Quantity<?> getDifference() {
		return m_difference;
	}
	
	/**
	 * Set the time of day when the alarm should go off.
	 */
	public void setTimeOfDay(Time inValue) {
		checkAndSetChangedValue(PROPERTY_TIMEOFDAY, m_timeOfDay, inValue, newValue -> m_timeOfDay = newValue);
	}
	
	/**
	 * Get the time of day when the alarm should go off.
	 */
	public Time getTimeOfDay() {
		return m_timeOfDay;
	}

  @Override
  protected void observingChanged(boolean inObserving) {
    // Only the alarm and the time of day are passed to checkForObserving; the difference is not.
    checkForObserving(inObserving, PROPERTY_ALARM, m_alarm);
    checkForObserving(inObserving, PROPERTY_TIMEOFDAY, m_timeOfDay);
    super.observingChanged(inObserving);
  }
  
	@Override
	protected void serializeToNFON(NFONSerializerAPI inSerializer)
			throws IOException {
		// Null fields are left out of the output, and the superclass properties follow this
		// class's own.
		if (this.m_alarm != null) {
			inSerializer.serializeValue(PROPERTY_ALARM, m_alarm);
		}

		if (this.m_difference != null) {
			inSerializer.serializeValue(PROPERTY_DIFFERENCE, m_difference);
		}

		if (this.m_timeOfDay != null) {
			inSerializer.serializeValue(PROPERTY_TIMEOFDAY, m_timeOfDay);
		}

		super.serializeToNFON(inSerializer);
	}

  
  @Override
  public void toNFON(NFONSerializerAPI serializer) throws IOException {
      // The type tag is written before any property.
      serializer.serializeValue("@type", "n4.cdo.metacompany.events.EventAlarmCDO");


      serializeToNFON(serializer);
  }
}
