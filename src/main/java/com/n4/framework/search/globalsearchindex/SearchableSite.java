/*
 * Builds up search criteria one call at a time: every match method creates a single condition for
 * a named field, pushes it onto the m_conditions inherited from SearchableObject and returns this
 * for chaining. Exact values become ValueConditions, Range arguments become RangeConditions from
 * their two bounds, and a location with a distance becomes a GeoLocationCondition. _createClone
 * goes through the copy constructor, so a clone is still a SearchableSite. Every call adds a fresh
 * condition, so repeated calls accumulate.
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

public class SearchableSite extends SearchableObject {
	/**
	 * Changing this breaks deserialization of instances written under the current value.
	 */
	private static final long serialVersionUID = 201811301301469413L;
	
	public SearchableSite() {
		// Sends a fixed type string to SearchableObject; subclasses pass their own through the
		// protected String constructor.
		super("n4.search.globalsearchindex.SearchableSite");
	}

	protected SearchableSite(String className) {
	    super(className);
	}

	/**
	 * Reached from _createClone in the shown code; copying behaviour and the meaning of hints
	 * belong to the superclass.
	 */
	protected SearchableSite(SearchableSite other, int hints) {
	    super(other, hints);
	}

	@Override
	protected SearchableObject _createClone(int hints) {
	    return new SearchableSite(this, hints);
	}

	public SearchableSite matchAmount(Money amount) {
		m_conditions.push(new ValueCondition("amount", amount));
		return this;
	}

	public SearchableSite matchAmountRange(Range<Money> amount) {
	    // Example: matchAmountRange(r) reads r.getLower() and r.getUpper() into one RangeCondition
	    // on "amount"; a null r throws NullPointerException before the push.
	    RangeCondition condition = new RangeCondition("amount");
	    condition.setFrom(amount.getLower());
        condition.setTo(amount.getUpper());
        m_conditions.push(condition);
        return this;
	}

	public SearchableSite matchDueDate(DateTime dueDate) {
		m_conditions.push(new ValueCondition("dueDate", dueDate));
		return this;
	}

	public SearchableSite matchDueDateRange(Range<DateTime> dueDate) {
	    RangeCondition condition = new RangeCondition("dueDate");
	    condition.setFrom(dueDate.getLower());
        condition.setTo(dueDate.getUpper());
        m_conditions.push(condition);
        return this;
	}

	public SearchableSite matchExternalContent(
	        String externalContent) {
        m_conditions.push(new ValueCondition("externalContent", externalContent));
        return this;
    }

    public SearchableSite matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance) {
        // The point goes to the constructor and the radius to setDistance; both are set before the
        // condition joins m_conditions.
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }
    
    public SearchableSite matchGeolocationRange(Range<GeoLocation> geolocation) {
        // Shares the "geolocation" field with matchGeolocation; this variant bounds it by two
        // locations rather than a radius.
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(geolocation.getLower());
        condition.setTo(geolocation.getUpper());
        m_conditions.push(condition);
        return this;
    }

	public SearchableSite matchName(String name) {
		m_conditions.push(new ValueCondition("name", name));
		return this;
	}

	public SearchableSite matchOtherContent(String otherContent) {
		m_conditions.push(new ValueCondition("otherContent", otherContent));
		return this;
	}

	public SearchableSite matchOtherDate(DateTime otherDate) {
		m_conditions.push(new ValueCondition("otherDate", otherDate));
		return this;
	}

	public SearchableSite matchOtherDateRange(Range<DateTime> otherDate) {
	    RangeCondition condition = new RangeCondition("otherDate");
	    condition.setFrom(otherDate.getLower());
        condition.setTo(otherDate.getUpper());
        m_conditions.push(condition);
        return this;
	}
	
	public SearchableSite matchOtherStatus(SearchableStatus otherStatus) {
		m_conditions.push(new ValueCondition("otherStatus", otherStatus));
		return this;
	}

	public SearchableSite matchQuantity(Quantity<?> quantity) {
		m_conditions.push(new ValueCondition("quantity", quantity));
		return this;
	}

	public SearchableSite matchQuantityRange(Range<Quantity<?>> quantity) {
	    RangeCondition condition = new RangeCondition("quantity");
	    condition.setFrom(quantity.getLower());
        condition.setTo(quantity.getUpper());
        m_conditions.push(condition);
        return this;
	}
	
	public SearchableSite matchStatus(SearchableStatus status) {
		// The field name here is "status", separate from "otherStatus" used by matchOtherStatus.
		m_conditions.push(new ValueCondition("status", status));
		return this;
	}

}
