/*
 * Holds an availability status of type AvailabilityStatusType, inherited from Status, together
 * with an optional DateTime. Instances are built empty, from a type, as a copy of another status
 * with a clone mode, or from a NFON property map whose "date" entry is taken out of that map.
 * Comparison, serialization and the observation hook each handle the date first and then hand over
 * to the Status parent, so the date is dealt with before the inherited properties.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Status;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class AvailabilityStatus extends Status<AvailabilityStatusType>
		implements
			SupportsNFON {
	protected final static String PROPERTY_DATE = "date";

	private static final long serialVersionUID = 20181025110849813L;

	@NFON_READ
	private DateTime m_date;

	public AvailabilityStatus() {
		super();
	}

	public AvailabilityStatus(AvailabilityStatusType type) {
		super(type);
	}

	protected AvailabilityStatus(AvailabilityStatus source, int cloneMode) {
		super(source, cloneMode);
		// The date goes through cloneCopy with the same clone mode as the parent copy, so that
		// mode also decides how the date is copied.
		m_date = checkProperty(PROPERTY_DATE, null, cloneCopy(source.m_date, cloneMode));
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new AvailabilityStatus(this, cloneMode);
	}

	@SuppressWarnings("unchecked")
	public AvailabilityStatus(Map<String, Object> nfonData) {
		super(nfonData);
		// An empty map leaves the date null and reads nothing further.
		if (nfonData.isEmpty())
			return;
		{
			// remove takes the entry out of the caller's map, so the key does not stay behind once
			// this constructor has read it.
			Object value = nfonData.remove(PROPERTY_DATE);
			if (value != null) {
				m_date = checkProperty(PROPERTY_DATE, null, (DateTime)value);
			}
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof AvailabilityStatus))
			return false;
		AvailabilityStatus other = (AvailabilityStatus)obj;
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof AvailabilityStatus))
			return false;
		AvailabilityStatus other = (AvailabilityStatus)obj;
		return attributesEquals(other, false);
	}

	protected boolean attributesEquals(AvailabilityStatus other, boolean strict) {
		// The date is compared first; a mismatch returns false without reaching the parent's
		// comparison.
		if (!CompareHelper.strictOrLooseEquals(m_date, other.m_date, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	public void setDate(DateTime date) {
		// The immutability check runs before checkAndSetChangedValue, which gets the property
		// name, the old value and a lambda that writes the field.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DATE, m_date, date, value -> m_date = value);
	}

	public DateTime getDate() {
		return m_date;
	}

	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, PROPERTY_DATE, m_date);
		super.observingChanged(observing);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer)
			throws IOException {
		// A null date writes no "date" key, which matches the map constructor leaving the field
		// null when the key is absent.
		if (m_date != null) {
			serializer.serializeValue(PROPERTY_DATE, m_date);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before any property value.
		serializer.serializeValue("@type", "n4.metacompany.resources.AvailabilityStatus");
		serializeToNFON(serializer);
	}
}
