/*
 * Extends Status over AuthPermissionGroup with an optional DateTime date. Every shared operation
 * handles date first and then hands over to Status, including cloning, the map constructor, strict
 * and loose equality, change observation and NFON writing. Because of that order, a date mismatch
 * ends a comparison before any parent field is checked. Setters check immutability and then record
 * the change through the framework's change tracking.
 */
package com.n4.framework.test;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class AnimalStatus
	extends com.n4.framework.model.common.Status<com.n4.framework.model.common.auth.AuthPermissionGroup>
		implements SupportsNFON {

	private static final long serialVersionUID = 20181025110850603L;

	protected static final String PROPERTY_DATE = "date";

	@NFON_READ
	private DateTime m_date;

	public AnimalStatus()
	{
		super();
	}

	public AnimalStatus(AuthPermissionGroup type)
	{
		super(type);
	}

	protected AnimalStatus(AnimalStatus source, int cloneMode)
	{
		super(source, cloneMode);
		// The date is copied with N4Object.cloneCopy using the same cloneMode as the rest of the
		// clone, then passed through checkProperty with a null previous value.
		m_date = checkProperty(PROPERTY_DATE, null, N4Object.cloneCopy(source.m_date, cloneMode));
	}

	protected N4Object _createClone(int cloneMode)
	{
		return new AnimalStatus(this, cloneMode);
	}

	/**
	 * Status reads its own entries from props first. The emptiness check then skips the lookup
	 * when nothing is left, and "date" is removed from the caller's map. Its value must be a
	 * DateTime, or the cast throws.
	 */
	@SuppressWarnings("unchecked")
	public AnimalStatus(Map<String, Object> props)
	{
		super(props);
		if(props.isEmpty()) {
			return;
		}
		Object _date = props.remove(PROPERTY_DATE);
		if (_date != null) {
			m_date = checkProperty(PROPERTY_DATE, null, (DateTime) _date);
		}
	}

	/**
	 * Returns false for anything that is not an AnimalStatus, including a plain Status with
	 * matching values.
	 */
	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof AnimalStatus)) {
			return false;
		}
		return attributesEquals((AnimalStatus) o, true);
	}


	/**
	 * Same type checks as strictEquals, but attributes compare with strict=false.
	 */
	@Override
	public boolean looseEquals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (o == null || !(o instanceof AnimalStatus)) {
			return false;
		}
		return attributesEquals((AnimalStatus) o, false);
	}

	/**
	 * Two null dates pass this step through CompareHelper, and comparison continues into Status.
	 */
	protected boolean attributesEquals(AnimalStatus o, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_date, o.m_date, strict)) {
			return false;
		}
		return super.attributesEquals(o, strict);
	}
	
	/**
	 * checkImmutable runs before any change is recorded. The lambda is the only path that assigns
	 * m_date here, so the new value is stored through checkAndSetChangedValue.
	 */
	public void setDate(DateTime date)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DATE, m_date, date, (obj) -> m_date = obj);
	}

	public DateTime getDate()
	{
		return m_date;
	}

	/**
	 * Passes the current date and the new observing state to checkForObserving before Status
	 * updates its own properties.
	 */
	@Override
	protected void observingChanged(boolean isObserving)
	{
		this.checkForObserving(isObserving, PROPERTY_DATE, m_date);
		super.observingChanged(isObserving);
	}
	
	/**
	 * Date is written only when it is non-null, and always before the Status properties.
	 */
	protected void serializeToNFON(NFONSerializerAPI nfonWriter) throws IOException
	{
		DateTime propVal;

		propVal = m_date;
		if(propVal != null) {
			nfonWriter.serializeValue(PROPERTY_DATE, propVal);
		}

		super.serializeToNFON(nfonWriter);

	}

	public void toNFON(NFONSerializerAPI nfonWriter) throws IOException
	{
		nfonWriter.serializeValue("@type", "n4.test.AnimalStatus");

		serializeToNFON(nfonWriter);
	}
}
