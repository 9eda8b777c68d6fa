/*
 * Collects search conditions on one object through chainable match methods. Each method pushes one
 * ValueCondition, RangeCondition or GeoLocationCondition, keyed by a field name string, onto the
 * m_conditions inherited from SearchableObject, then returns this. Cloning runs through
 * _createClone and the copy constructor, so a copy stays a SearchableShiftInstance and keeps these
 * methods. Calls need no fixed order, and each one builds a new condition object, so calling the
 * same method twice pushes two conditions.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.lang.Range;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchableStatus;
import com.n4.framework.search.ValueCondition;

public class SearchableShiftInstance extends SearchableObject {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 201811301301469413L;
	
	public SearchableShiftInstance() {
		// The fixed type string goes to the superclass; subclasses use the protected String
		// constructor to pass their own instead.
		super("n4.search.globalsearchindex.SearchableShiftInstance");
	}

	protected SearchableShiftInstance(String className) {
	    super(className);
	}

	protected SearchableShiftInstance(SearchableShiftInstance other, int hints) {
	    // In the shown code only _createClone calls this; what gets copied and what hints selects
	    // is decided by the superclass.
	    super(other, hints);
	}

	@Override
	protected SearchableObject _createClone(int hints) {
	    return new SearchableShiftInstance(this, hints);
	}

	public SearchableShiftInstance matchAmount(Money amount) {
		// Pushes an exact-match condition; for example matchAmount(a).matchStatus(s) leaves two
		// conditions, amount then status, and returns the same object both times.
		m_conditions.push(new ValueCondition("amount", amount));
		return this;
	}

	public SearchableShiftInstance matchAmountRange(Range<Money> amount) {
	    // Builds a RangeCondition on the same "amount" field that matchAmount uses; a null Range
	    // throws NullPointerException at getLower, so nothing is pushed.
	    RangeCondition condition = new RangeCondition("amount");
	    condition.setFrom(amount.getLower());
        condition.setTo(amount.getUpper());
        m_conditions.push(condition);
        return this;
	}

	public SearchableShiftInstance matchDueDate(DateTime dueDate) {
		m_conditions.push(new ValueCondition("dueDate", dueDate));
		return this;
	}

	public SearchableShiftInstance matchDueDateRange(Range<DateTime> dueDate) {
	    RangeCondition condition = new RangeCondition("dueDate");
	    condition.setFrom(dueDate.getLower());
        condition.setTo(dueDate.getUpper());
        m_conditions.push(condition);
        return this;
	}

	public SearchableShiftInstance matchExternalContent(
	        String externalContent) {
        m_conditions.push(new ValueCondition("externalContent", externalContent));
        return this;
    }

    public SearchableShiftInstance matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance) {
        // The distance is set after construction, so the condition already holds both the centre
        // point and the distance when it is pushed.
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }
    
    public SearchableShiftInstance matchGeolocationRange(Range<GeoLocation> geolocation) {
        // Targets the same "geolocation" field as matchGeolocation, but bounds it by two locations
        // instead of a centre and a distance.
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(geolocation.getLower());
        condition.setTo(geolocation.getUpper());
        m_conditions.push(condition);
        return this;
    }

	public SearchableShiftInstance matchName(String name) {
		m_conditions.push(new ValueCondition("name", name));
		return this;
	}

	public SearchableShiftInstance matchOtherContent(String otherContent) {
		m_conditions.push(new ValueCondition("otherContent", otherContent));
		return this;
	}

	public SearchableShiftInstance matchOtherDate(DateTime otherDate) {
		m_conditions.push(new ValueCondition("otherDate", otherDate));
		return this;
	}

	public SearchableShiftInstance matchOtherDateRange(Range<DateTime> otherDate) {
	    RangeCondition condition = new RangeCondition("otherDate");
	    condition.setFrom(otherDate.getLower());
        condition.setTo(otherDate.getUpper());
        m_conditions.push(condition);
        return this;
	}
	
	public SearchableShiftInstance matchOtherStatus(SearchableStatus otherStatus) {
		m_conditions.push(new ValueCondition("otherStatus", otherStatus));
		return this;
	}

	public SearchableShiftInstance matchQuantity(Quantity<?> quantity) {
		m_conditions.push(new ValueCondition("quantity", quantity));
		return this;
	}

	public SearchableShiftInstance matchQuantityRange(Range<Quantity<?>> quantity) {
	    RangeCondition condition = new RangeCondition("quantity");
	    condition.setFrom(quantity.getLower());
        condition.setTo(quantity.getUpper());
        m_conditions.push(condition);
        return this;
	}
	
	public SearchableShiftInstance matchStatus(SearchableStatus status) {
		// Like every match method here, this returns this rather than a copy, so chained calls all
		// add to one condition stack.
		m_conditions.push(new ValueCondition("status", status));
		return this;
	}

}
