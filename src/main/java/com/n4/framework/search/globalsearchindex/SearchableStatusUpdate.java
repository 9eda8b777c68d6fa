/*
 * Collects conditions for a search one method call at a time. Each match method builds a
 * ValueCondition, RangeCondition or GeoLocationCondition for a named field, pushes it onto the
 * inherited m_conditions and returns this, so calls can be chained. Range arguments contribute
 * their lower and upper bounds to a single RangeCondition. _createClone routes through the copy
 * constructor, so copies remain SearchableStatusUpdate objects. Calls need no particular order,
 * and each pushes a new condition, so every call leaves its own entry.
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

public class SearchableStatusUpdate extends SearchableObject {
	/**
	 * Changing this prevents objects serialized under the current value from deserializing.
	 */
	private static final long serialVersionUID = 20181130130146942L;
	
	public SearchableStatusUpdate() {
		// Supplies a fixed type string to the superclass; subclasses pass a different one through
		// the protected String constructor.
		super("n4.search.globalsearchindex.SearchableStatusUpdate");
	}

	protected SearchableStatusUpdate(String className) {
	    super(className);
	}

	/**
	 * Only _createClone uses this in the shown code; the copy's contents depend on how the
	 * superclass applies hints.
	 */
	protected SearchableStatusUpdate(SearchableStatusUpdate other, int hints) {
	    super(other, hints);
	}

	@Override
	protected SearchableObject _createClone(int hints) {
	    return new SearchableStatusUpdate(this, hints);
	}

	public SearchableStatusUpdate matchAmount(Money amount) {
		m_conditions.push(new ValueCondition("amount", amount));
		return this;
	}

	public SearchableStatusUpdate matchAmountRange(Range<Money> amount) {
	    // One RangeCondition holds both bounds; if the Range is null, getLower throws
	    // NullPointerException and m_conditions is left as it was.
	    RangeCondition condition = new RangeCondition("amount");
	    condition.setFrom(amount.getLower());
        condition.setTo(amount.getUpper());
        m_conditions.push(condition);
        return this;
	}

	public SearchableStatusUpdate matchDueDate(DateTime dueDate) {
		m_conditions.push(new ValueCondition("dueDate", dueDate));
		return this;
	}

	public SearchableStatusUpdate matchDueDateRange(Range<DateTime> dueDate) {
	    RangeCondition condition = new RangeCondition("dueDate");
	    condition.setFrom(dueDate.getLower());
        condition.setTo(dueDate.getUpper());
        m_conditions.push(condition);
        return this;
	}

	public SearchableStatusUpdate matchExternalContent(
	        String externalContent) {
        m_conditions.push(new ValueCondition("externalContent", externalContent));
        return this;
    }

    public SearchableStatusUpdate matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance) {
        // The radius is attached through setDistance before pushing, so the condition is complete
        // when it enters m_conditions.
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }
    
    public SearchableStatusUpdate matchGeolocationRange(Range<GeoLocation> geolocation) {
        // Bounds the "geolocation" field by two locations; together with matchGeolocation this can
        // push two conditions on the same field.
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(geolocation.getLower());
        condition.setTo(geolocation.getUpper());
        m_conditions.push(condition);
        return this;
    }

	public SearchableStatusUpdate matchName(String name) {
		m_conditions.push(new ValueCondition("name", name));
		return this;
	}

	public SearchableStatusUpdate matchOtherContent(String otherContent) {
		m_conditions.push(new ValueCondition("otherContent", otherContent));
		return this;
	}

	public SearchableStatusUpdate matchOtherDate(DateTime otherDate) {
		m_conditions.push(new ValueCondition("otherDate", otherDate));
		return this;
	}

	public SearchableStatusUpdate matchOtherDateRange(Range<DateTime> otherDate) {
	    // For example matchOtherDateRange(r).matchStatus(s) pushes a range on "otherDate" and then
	    // an exact "status" condition, in that order.
	    RangeCondition condition = new RangeCondition("otherDate");
	    condition.setFrom(otherDate.getLower());
        condition.setTo(otherDate.getUpper());
        m_conditions.push(condition);
        return this;
	}
	
	public SearchableStatusUpdate matchOtherStatus(SearchableStatus otherStatus) {
		m_conditions.push(new ValueCondition("otherStatus", otherStatus));
		return this;
	}

	public SearchableStatusUpdate matchQuantity(Quantity<?> quantity) {
		m_conditions.push(new ValueCondition("quantity", quantity));
		return this;
	}

	public SearchableStatusUpdate matchQuantityRange(Range<Quantity<?>> quantity) {
	    RangeCondition condition = new RangeCondition("quantity");
	    condition.setFrom(quantity.getLower());
        condition.setTo(quantity.getUpper());
        m_conditions.push(condition);
        return this;
	}
	
	public SearchableStatusUpdate matchStatus(SearchableStatus status) {
		m_conditions.push(new ValueCondition("status", status));
		return this;
	}

}
