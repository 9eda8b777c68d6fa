/*
 * Carries three key figures: total cost and total revenue as Money, and a unit count as Long, with
 * NFON map reading, strict and loose comparison, and NFON writing. Within this class the fields
 * are set only by the constructors. The default and empty-map paths give a unit count of 0 and no
 * cost or revenue, the map path reads each key it finds, and the clone path copies all three
 * references. The getters hand out the stored objects themselves, and a clone shares its Money
 * instances with its source.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * This DO stores KPI for the BO.
 */
public class BusinessKPI extends SimpleDataObject
		implements
			SupportsNFON {
	protected final static String PROPERTY_TOTALCOST = "totalCost";
	protected final static String PROPERTY_TOTALREVENUE = "totalRevenue";
	protected final static String PROPERTY_TOTALUNITS = "totalUnits";

	private static final long serialVersionUID = 20170224222534485L;

	/**
	 * The overall cost of the object.
	 */
	@NFON_READ
	private Money m_totalCost;

	/**
	 * The overall revenue of the object.
	 */
	@NFON_READ
	private Money m_totalRevenue;

	/**
	 * The overall amount of units of this object.
	 */
	@NFON_READ
	private Long m_totalUnits;

	/**
	 * Only the unit count has a default; cost and revenue stay null until they are read from a
	 * map.
	 */
	private void _setupPropertyDefaults() {
		m_totalUnits = 0L;
	}

	public BusinessKPI() {
		super();
		_setupPropertyDefaults();
	}

	protected BusinessKPI(BusinessKPI source, int cloneMode) {
		super(source, cloneMode);
		// Plain assignment rather than cloneCopy, so the clone and the source refer to the same
		// Money objects whatever the clone mode.
		m_totalCost = source.m_totalCost;
		m_totalRevenue = source.m_totalRevenue;
		m_totalUnits = source.m_totalUnits;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new BusinessKPI(this, cloneMode);
	}

	@SuppressWarnings("unchecked")
	public BusinessKPI(Map<String, Object> nfonData) {
		super(nfonData);
		// An empty map gets the same state as the default constructor: total units 0, cost and
		// revenue null.
		if (nfonData.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		{
			// Each remove consumes its key from the caller's map.
			Object value = nfonData.remove(PROPERTY_TOTALCOST);
			if (value != null) {
				m_totalCost = checkProperty(PROPERTY_TOTALCOST, null, (Money)value);
			}
		}
		{
			Object value = nfonData.remove(PROPERTY_TOTALREVENUE);
			if (value != null) {
				m_totalRevenue = checkProperty(PROPERTY_TOTALREVENUE, null, (Money)value);
			}
		}
		{
			Object value = nfonData.remove(PROPERTY_TOTALUNITS);
			if (value != null) {
				m_totalUnits = checkProperty(PROPERTY_TOTALUNITS, null, (Long)value);
			}
			else {
				// A missing totalUnits key still yields 0, so a map holding only totalCost gives
				// totalUnits 0, not null.
				m_totalUnits = 0L;
			}
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof BusinessKPI))
			return false;
		BusinessKPI other = (BusinessKPI)obj;
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof BusinessKPI))
			return false;
		BusinessKPI other = (BusinessKPI)obj;
		return attributesEquals(other, false);
	}

	protected boolean attributesEquals(BusinessKPI other, boolean strict) {
		// Fields are compared in cost, revenue, units order, stopping at the first mismatch before
		// the parent's attributes are checked.
		if (!CompareHelper.strictOrLooseEquals(m_totalCost, other.m_totalCost, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_totalRevenue, other.m_totalRevenue, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_totalUnits, other.m_totalUnits, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * DOES NOT RETURN A COPY!
	 */
	public Money getTotalCost() {
		return m_totalCost;
	}

	/**
	 * DOES NOT RETURN A COPY!
	 */
	public Money getTotalRevenue() {
		return m_totalRevenue;
	}

	public Long getTotalUnits() {
		return m_totalUnits;
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer)
			throws IOException {
		// Null fields write no key; the unit count is written whenever it is non-null, including
		// the default 0.
		if (m_totalCost != null) {
			serializer.serializeValue(PROPERTY_TOTALCOST, m_totalCost);
		}
		if (m_totalRevenue != null) {
			serializer.serializeValue(PROPERTY_TOTALREVENUE, m_totalRevenue);
		}
		if (m_totalUnits != null) {
			serializer.serializeValue(PROPERTY_TOTALUNITS, m_totalUnits);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag goes out before the properties.
		serializer.serializeValue("@type", "n4.metacompany.resources.BusinessKPI");
		serializeToNFON(serializer);
	}
}
