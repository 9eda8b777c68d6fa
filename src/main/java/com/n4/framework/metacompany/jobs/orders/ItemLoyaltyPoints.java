/*
 * Tracks loyalty points for an item: a set of point applications that the object owns, plus a
 * FixedPoint6 count of points earned that defaults to zero. The set is a final ContentDataSet
 * created with this object as its owner, so every constructor path must assign it exactly once,
 * and the class has no setters. Equality, cloning, observation and NFON output treat the set as a
 * nested object alongside the plain points value.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Loyalty point information stores information about gained and used loyalty points
 */
public class ItemLoyaltyPoints extends SimpleDataObject implements SupportsNFON {

	/* derived constants */
	protected static final String PROPERTY_APPLICATIONSFROMORDER = "applicationsFromOrder";
	protected static final String PROPERTY_POINTSEARNED = "pointsEarned";

	private static final long serialVersionUID = 20170223154953481L;

	/**
	 * The field is final, so it is never replaced; callers change the contents through the set
	 * returned by getApplicationsFromOrder.
	 */
	@NFON_READ
	private final ContentDataSet<LoyaltyPointsApplication> m_applicationsFromOrder;
	@NFON_READ
	private FixedPoint6 m_pointsEarned;

	/**
	 * Points default to FixedPoint6.fromInt(0), so a new object reports 0 rather than null.
	 */
	private final void _setupPropertyDefaults() {
		m_pointsEarned = FixedPoint6.fromInt(0);
	}

	public ItemLoyaltyPoints() {
		_setupPropertyDefaults();
		m_applicationsFromOrder = new ContentDataSet<LoyaltyPointsApplication>(this);
	}

	/**
	 * The given applications are copied into the owned set with addAll, so later changes to the
	 * argument do not affect this object. A null pointsEarned keeps the default of 0.
	 */
	public ItemLoyaltyPoints(DataSet<LoyaltyPointsApplication> applications, FixedPoint6 pointsEarned) {
		_setupPropertyDefaults();
		m_applicationsFromOrder = new ContentDataSet<LoyaltyPointsApplication>(this);
		if (applications != null) {
			this.m_applicationsFromOrder.addAll(applications);
		}
		if (pointsEarned != null) {
			this.m_pointsEarned = checkProperty(PROPERTY_POINTSEARNED, this.m_pointsEarned, pointsEarned);
		}
	}

	/**
	 * The set is cloned with the given mode and passed through checkProperty, while the points
	 * value is shared by reference.
	 */
	protected ItemLoyaltyPoints(ItemLoyaltyPoints other, int cloneMode) {
		super(other, cloneMode);
		this.m_applicationsFromOrder = checkProperty(
				PROPERTY_APPLICATIONSFROMORDER, null,
				N4Object.cloneCopy(other.m_applicationsFromOrder, cloneMode));
		this.m_pointsEarned = other.m_pointsEarned;
	}

	@Override
	protected N4Object _createClone(int cloneMode) {
		return new ItemLoyaltyPoints(this, cloneMode);
	}

	/**
	 * An empty map takes the same defaults as the no-argument constructor. Otherwise a supplied
	 * set is cast to ContentDataSet after checkProperty, so a plain DataSet that is not a
	 * ContentDataSet fails with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public ItemLoyaltyPoints(Map<String, Object> fields) {
		super(fields);
		if (fields.isEmpty()) {
			_setupPropertyDefaults();
			m_applicationsFromOrder = new ContentDataSet<LoyaltyPointsApplication>(this);
			return;
		}
		Object value;
		value = fields.remove(PROPERTY_APPLICATIONSFROMORDER);
		m_applicationsFromOrder = value != null
				? (ContentDataSet<LoyaltyPointsApplication>) checkProperty(PROPERTY_APPLICATIONSFROMORDER, null,
						(DataSet<? extends LoyaltyPointsApplication>) value)
				: new ContentDataSet<LoyaltyPointsApplication>(this);
		value = fields.remove(PROPERTY_POINTSEARNED);
		if (value != null) {
			this.m_pointsEarned = checkProperty(PROPERTY_POINTSEARNED, null, (FixedPoint6) value);
		} else {
			m_pointsEarned = FixedPoint6.fromInt(0);
		}
	}

	public boolean strictEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof ItemLoyaltyPoints)) {
			return false;
		}
		return attributesEquals((ItemLoyaltyPoints) other, true);
	}

	public boolean looseEquals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null || !(other instanceof ItemLoyaltyPoints)) {
			return false;
		}
		return attributesEquals((ItemLoyaltyPoints) other, false);
	}

	protected boolean attributesEquals(ItemLoyaltyPoints other, boolean strict) {
		// The set is compared first, then the points; a mismatch in either returns false before
		// the superclass is consulted.
		if (!CompareHelper.strictOrLooseEquals(this.m_applicationsFromOrder, other.m_applicationsFromOrder, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_pointsEarned, other.m_pointsEarned, strict)) {
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * Returns the owned set itself, not a copy.
	 */
	public DataSet<LoyaltyPointsApplication> getApplicationsFromOrder() {
		return m_applicationsFromOrder;
	}

	public FixedPoint6 getPointsEarned() {
		return m_pointsEarned;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// Only the application set is forwarded, because the points value is not a nested object.
		checkForObserving(observing, PROPERTY_APPLICATIONSFROMORDER, this.m_applicationsFromOrder);
		super.observingChanged(observing);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// The set is written without a null check, so its key appears in the output even when the
		// set is empty; the points key is left out only when null.
		api.serializeValue(PROPERTY_APPLICATIONSFROMORDER, m_applicationsFromOrder);
		FixedPoint6 pointsEarned = this.m_pointsEarned;
		if (pointsEarned != null) {
			api.serializeValue(PROPERTY_POINTSEARNED, pointsEarned);
		}

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.metacompany.jobs.orders.ItemLoyaltyPoints");
		serializeToNFON(api);
	}

}
