/*
 * Holds seven nullable Boolean reservation settings, each with a platform default. An instance can
 * be built from defaults, from explicit arguments, from a property map or as a clone. Constructors
 * route explicit values through checkProperty and setters through checkAndSetChangedValue, so the
 * base class sees every value written. Equality compares all seven fields, strictly or loosely,
 * before deferring to the superclass. Serialization writes a type tag, then each non-null field
 * under its property key, then the superclass fields.
 */
package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ReservationSettingsCDO extends CustomDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20170622175522301L;

	protected static final String PROPERTY_CREATEPASSONCONFIRMATION = "createPassOnConfirmation";
	
	protected static final String PROPERTY_EMAILNOTIFICATIONS = "emailNotifications";
	
	protected static final String PROPERTY_PRINTNOTIFICATIONS = "printNotifications";
	
	protected static final String PROPERTY_SENDACKNOWLEDGEMENT = "sendAcknowledgement";
	
	protected static final String PROPERTY_SENDCONFIRMATION = "sendConfirmation";
	
	protected static final String PROPERTY_TRACKRESERVATIONEND = "trackReservationEnd";
	
	protected static final String PROPERTY_TRACKRESERVATIONSTART = "trackReservationStart";
	
	/**
	 * Platform defaults keyed by property name: both tracking flags default to TRUE and the other
	 * five to FALSE. It is filled once when the class loads and shared by every instance.
	 */
	private static final Map<String,Object> s_platformDefaultValues;
	
	static {
		s_platformDefaultValues = new HashMap<String,Object>();
		s_platformDefaultValues.put(PROPERTY_CREATEPASSONCONFIRMATION, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_EMAILNOTIFICATIONS, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_PRINTNOTIFICATIONS, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_SENDACKNOWLEDGEMENT, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_SENDCONFIRMATION, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_TRACKRESERVATIONEND, Boolean.TRUE);
		s_platformDefaultValues.put(PROPERTY_TRACKRESERVATIONSTART, Boolean.TRUE);
		
	}
	
	/**
	 * Fills every field from the defaults map through _getPlatformDefaultAndUpdateState, which
	 * also updates base-class state for each property.
	 */
	private final void _setupPropertyDefaults() {
		m_createPassOnConfirmation = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CREATEPASSONCONFIRMATION);
		m_emailNotifications = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_EMAILNOTIFICATIONS);
		m_printNotifications = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_PRINTNOTIFICATIONS);
		m_sendAcknowledgement = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_SENDACKNOWLEDGEMENT);
		m_sendConfirmation = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_SENDCONFIRMATION);
		m_trackReservationEnd = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_TRACKRESERVATIONEND);
		m_trackReservationStart = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_TRACKRESERVATIONSTART);
	}

 /**
  * Fields are Boolean wrappers rather than primitives, so they can hold null, and serializeToNFON
  * skips any field that is null.
  */
 @NFON_READ private Boolean m_createPassOnConfirmation;
 @NFON_READ private Boolean m_emailNotifications;
 @NFON_READ private Boolean m_printNotifications;
 @NFON_READ private Boolean m_sendAcknowledgement;
 @NFON_READ private Boolean m_sendConfirmation;
 @NFON_READ private Boolean m_trackReservationEnd;
 @NFON_READ private Boolean m_trackReservationStart;

	public ReservationSettingsCDO() {
		_setupPropertyDefaults();
	}
	
	/**
	 * A null argument keeps that property's default, and a non-null one is passed to checkProperty
	 * with the default as the previous value, its result being stored. For example, (null, TRUE,
	 * null, null, null, FALSE, null) leaves createPassOnConfirmation at FALSE and
	 * trackReservationStart at TRUE. The same call sends emailNotifications from FALSE to TRUE and
	 * trackReservationEnd from TRUE to FALSE through checkProperty.
	 */
	public ReservationSettingsCDO(Boolean createPassOnConfirmation, Boolean emailNotifications, Boolean printNotifications, Boolean sendAcknowledgement, Boolean sendConfirmation, Boolean trackReservationEnd, Boolean trackReservationStart) {
		super();
		// Defaults must be set first, so that each checkProperty call below receives the default
		// as the old value.
		_setupPropertyDefaults();
		if (createPassOnConfirmation != null) {
			m_createPassOnConfirmation = checkProperty(PROPERTY_CREATEPASSONCONFIRMATION, m_createPassOnConfirmation, createPassOnConfirmation);
		}
		if (emailNotifications != null) {
			m_emailNotifications = checkProperty(PROPERTY_EMAILNOTIFICATIONS, m_emailNotifications, emailNotifications);
		}
		if (printNotifications != null) {
			m_printNotifications = checkProperty(PROPERTY_PRINTNOTIFICATIONS, m_printNotifications, printNotifications);
		}
		if (sendAcknowledgement != null) {
			m_sendAcknowledgement = checkProperty(PROPERTY_SENDACKNOWLEDGEMENT, m_sendAcknowledgement, sendAcknowledgement);
		}
		if (sendConfirmation != null) {
			m_sendConfirmation = checkProperty(PROPERTY_SENDCONFIRMATION, m_sendConfirmation, sendConfirmation);
		}
		if (trackReservationEnd != null) {
			m_trackReservationEnd = checkProperty(PROPERTY_TRACKRESERVATIONEND, m_trackReservationEnd, trackReservationEnd);
		}
		if (trackReservationStart != null) {
			m_trackReservationStart = checkProperty(PROPERTY_TRACKRESERVATIONSTART, m_trackReservationStart, trackReservationStart);
		}
	}
	
	/**
	 * Directly create a clone to the object.
	 */
	protected ReservationSettingsCDO(ReservationSettingsCDO source, final int cloneType) {
		// The superclass copies its own part according to cloneType first. Boolean is immutable,
		// so copying the seven references gives the clone values that later setter calls on either
		// object cannot disturb.
		super(source, cloneType);
		//Update this list if we add new attributes!
		m_createPassOnConfirmation = source.m_createPassOnConfirmation;
		m_emailNotifications = source.m_emailNotifications;
		m_printNotifications = source.m_printNotifications;
		m_sendAcknowledgement = source.m_sendAcknowledgement;
		m_sendConfirmation = source.m_sendConfirmation;
		m_trackReservationEnd = source.m_trackReservationEnd;
		m_trackReservationStart = source.m_trackReservationStart;
	}
	
	/**
	 * Delegates to the clone constructor so the copy keeps the concrete type and all seven fields.
	 */
	@Override
	protected N4Object _createClone(int cloneType) {
		return new ReservationSettingsCDO(this, cloneType);
	}

	/**
	 * The superclass receives the map first. An empty map then yields plain defaults through the
	 * early return. Otherwise each property key is removed from the caller's map. A present value
	 * is cast to Boolean and passed to checkProperty with no previous value, while a missing or
	 * null entry falls back to the default. For example, {emailNotifications: TRUE} sets that
	 * field from checkProperty, gives the other six their defaults and removes that key from the
	 * map. A value that is not a Boolean throws ClassCastException at the cast.
	 */
	public ReservationSettingsCDO(final Map<String,Object> source) {
		super(source);
		if (source.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		
		// Uses remove rather than get, so the map no longer holds this key once the constructor
		// returns.
		final Object propertyValue_createPassOnConfirmation = source.remove(PROPERTY_CREATEPASSONCONFIRMATION);
		if (propertyValue_createPassOnConfirmation != null) {
			m_createPassOnConfirmation = checkProperty(PROPERTY_CREATEPASSONCONFIRMATION, null, (Boolean)propertyValue_createPassOnConfirmation);
		} else {
			m_createPassOnConfirmation = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_CREATEPASSONCONFIRMATION);
		}		
		
		final Object propertyValue_emailNotifications = source.remove(PROPERTY_EMAILNOTIFICATIONS);
		if (propertyValue_emailNotifications != null) {
			m_emailNotifications = checkProperty(PROPERTY_EMAILNOTIFICATIONS, null, (Boolean)propertyValue_emailNotifications);
		} else {
			m_emailNotifications = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_EMAILNOTIFICATIONS);
		}		
		
		final Object propertyValue_printNotifications = source.remove(PROPERTY_PRINTNOTIFICATIONS);
		if (propertyValue_printNotifications != null) {
			m_printNotifications = checkProperty(PROPERTY_PRINTNOTIFICATIONS, null, (Boolean)propertyValue_printNotifications);
		} else {
			m_printNotifications = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_PRINTNOTIFICATIONS);
		}		
		
		final Object propertyValue_sendAcknowledgement = source.remove(PROPERTY_SENDACKNOWLEDGEMENT);
		if (propertyValue_sendAcknowledgement != null) {
			m_sendAcknowledgement = checkProperty(PROPERTY_SENDACKNOWLEDGEMENT, null, (Boolean)propertyValue_sendAcknowledgement);
		} else {
			m_sendAcknowledgement = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_SENDACKNOWLEDGEMENT);
		}		
		
		final Object propertyValue_sendConfirmation = source.remove(PROPERTY_SENDCONFIRMATION);
		if (propertyValue_sendConfirmation != null) {
			m_sendConfirmation = checkProperty(PROPERTY_SENDCONFIRMATION, null, (Boolean)propertyValue_sendConfirmation);
		} else {
			m_sendConfirmation = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_SENDCONFIRMATION);
		}		
		
		final Object propertyValue_trackReservationEnd = source.remove(PROPERTY_TRACKRESERVATIONEND);
		if (propertyValue_trackReservationEnd != null) {
			m_trackReservationEnd = checkProperty(PROPERTY_TRACKRESERVATIONEND, null, (Boolean)propertyValue_trackReservationEnd);
		} else {
			m_trackReservationEnd = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_TRACKRESERVATIONEND);
		}		
		
		final Object propertyValue_trackReservationStart = source.remove(PROPERTY_TRACKRESERVATIONSTART);
		if (propertyValue_trackReservationStart != null) {
			m_trackReservationStart = checkProperty(PROPERTY_TRACKRESERVATIONSTART, null, (Boolean)propertyValue_trackReservationStart);
		} else {
			m_trackReservationStart = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_TRACKRESERVATIONSTART);
		}		
		
	}

	/**
	 * Identity returns true at once, and null or a non-ReservationSettingsCDO returns false.
	 * Otherwise every field is compared strictly. An instance of a subclass passes the type check.
	 */
	@Override
	public boolean strictEquals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || !(object instanceof ReservationSettingsCDO)) {
			return false;
		}
		
		final ReservationSettingsCDO other = (ReservationSettingsCDO)object;
		return attributesEquals(other, true);
	}
	
	/**
	 * Same checks as strictEquals, but the fields are compared with the strict flag false in
	 * CompareHelper.strictOrLooseEquals.
	 */
	@Override
	public boolean looseEquals(Object object) {
		if (this == object) {
			return true;
		}
		if (object == null || !(object instanceof ReservationSettingsCDO)) {
			return false;
		}

		final ReservationSettingsCDO other = (ReservationSettingsCDO)object;
		return attributesEquals(other, false);
	}

	/**
	 * Stops at the first of the seven fields that differs, so the superclass attributes are
	 * compared only when all seven match.
	 */
	protected boolean attributesEquals(ReservationSettingsCDO other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_createPassOnConfirmation, other.m_createPassOnConfirmation, strict)) {
			return false;
		}	
		if (!CompareHelper.strictOrLooseEquals(m_emailNotifications, other.m_emailNotifications, strict)) {
			return false;
		}	
		if (!CompareHelper.strictOrLooseEquals(m_printNotifications, other.m_printNotifications, strict)) {
			return false;
		}	
		if (!CompareHelper.strictOrLooseEquals(m_sendAcknowledgement, other.m_sendAcknowledgement, strict)) {
			return false;
		}	
		if (!CompareHelper.strictOrLooseEquals(m_sendConfirmation, other.m_sendConfirmation, strict)) {
			return false;
		}	
		if (!CompareHelper.strictOrLooseEquals(m_trackReservationEnd, other.m_trackReservationEnd, strict)) {
			return false;
		}	
		if (!CompareHelper.strictOrLooseEquals(m_trackReservationStart, other.m_trackReservationStart, strict)) {
			return false;
		}	
		return super.attributesEquals(other, strict);
	}

	/**
	 * Hands the current value and a field-writing lambda to checkAndSetChangedValue, which decides
	 * whether the assignment happens. The other six setters work the same way for their own
	 * fields.
	 */
	public void setCreatePassOnConfirmation(Boolean newValue) {
		checkAndSetChangedValue(PROPERTY_CREATEPASSONCONFIRMATION, m_createPassOnConfirmation, newValue, o -> m_createPassOnConfirmation = o);
	}

	public Boolean getCreatePassOnConfirmation() {
		return m_createPassOnConfirmation;
	}

	public void setEmailNotifications(Boolean newValue) {
		checkAndSetChangedValue(PROPERTY_EMAILNOTIFICATIONS, m_emailNotifications, newValue, o -> m_emailNotifications = o);
	}

	public Boolean getEmailNotifications() {
		return m_emailNotifications;
	}

	public void setPrintNotifications(Boolean newValue) {
		checkAndSetChangedValue(PROPERTY_PRINTNOTIFICATIONS, m_printNotifications, newValue, o -> m_printNotifications = o);
	}

	public Boolean getPrintNotifications() {
		return m_printNotifications;
	}

	public void setSendAcknowledgement(Boolean newValue) {
		checkAndSetChangedValue(PROPERTY_SENDACKNOWLEDGEMENT, m_sendAcknowledgement, newValue, o -> m_sendAcknowledgement = o);
	}

	public Boolean getSendAcknowledgement() {
		return m_sendAcknowledgement;
	}

	public void setSendConfirmation(Boolean newValue) {
		checkAndSetChangedValue(PROPERTY_SENDCONFIRMATION, m_sendConfirmation, newValue, o -> m_sendConfirmation = o);
	}

	public Boolean getSendConfirmation() {
		return m_sendConfirmation;
	}

	public void setTrackReservationEnd(Boolean newValue) {
		checkAndSetChangedValue(PROPERTY_TRACKRESERVATIONEND, m_trackReservationEnd, newValue, o -> m_trackReservationEnd = o);
	}

	public Boolean getTrackReservationEnd() {
		return m_trackReservationEnd;
	}

	public void setTrackReservationStart(Boolean newValue) {
		checkAndSetChangedValue(PROPERTY_TRACKRESERVATIONSTART, m_trackReservationStart, newValue, o -> m_trackReservationStart = o);
	}

	public Boolean getTrackReservationStart() {
		return m_trackReservationStart;
	}	

	
	/**
	 * Writes only non-null fields, in declaration order, and the superclass fields last.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI out) throws IOException {

		if (m_createPassOnConfirmation != null) {
			out.serializeValue(PROPERTY_CREATEPASSONCONFIRMATION, m_createPassOnConfirmation);
		}

		if (m_emailNotifications != null) {
			out.serializeValue(PROPERTY_EMAILNOTIFICATIONS, m_emailNotifications);
		}

		if (m_printNotifications != null) {
			out.serializeValue(PROPERTY_PRINTNOTIFICATIONS, m_printNotifications);
		}

		if (m_sendAcknowledgement != null) {
			out.serializeValue(PROPERTY_SENDACKNOWLEDGEMENT, m_sendAcknowledgement);
		}

		if (m_sendConfirmation != null) {
			out.serializeValue(PROPERTY_SENDCONFIRMATION, m_sendConfirmation);
		}

		if (m_trackReservationEnd != null) {
			out.serializeValue(PROPERTY_TRACKRESERVATIONEND, m_trackReservationEnd);
		}

		if (m_trackReservationStart != null) {
			out.serializeValue(PROPERTY_TRACKRESERVATIONSTART, m_trackReservationStart);
		}

		super.serializeToNFON(out);
	}

	@Override
	public void toNFON(NFONSerializerAPI out) throws IOException {
		out.serializeValue("@type", "n4.cdo.metacompany.jobs.ReservationSettingsCDO");
		serializeToNFON(out);
	}

}
