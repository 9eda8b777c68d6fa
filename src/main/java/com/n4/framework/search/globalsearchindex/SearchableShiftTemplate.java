/*
 * Gathers search conditions through fluent match methods, each of which creates one condition for
 * a named field and pushes it onto the inherited m_conditions before returning this. The field
 * names cover exact values, ranges built from a Range's lower and upper bounds, and a location
 * with a distance. _createClone hands the hints to the protected copy constructor, so clones keep
 * the SearchableShiftTemplate type. Each call adds its own condition; nothing here removes or
 * merges earlier ones, so the pushed conditions reflect every call in the order made.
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

public class SearchableShiftTemplate extends SearchableObject {
	/**
	 * Fixed serialization identifier; altering it stops streams written with the earlier value
	 * from deserializing into this class.
	 */
	private static final long serialVersionUID = 20181130130146941L;
	
	public SearchableShiftTemplate() {
		// Passes a fixed type string up to SearchableObject; the protected String constructor
		// exists for subclasses that need a different one.
		super("n4.search.globalsearchindex.SearchableShiftTemplate");
	}

	protected SearchableShiftTemplate(String className) {
	    super(className);
	}

	/**
	 * Only _createClone calls this in the shown code; the superclass decides what the hints change
	 * in the copy.
	 */
	protected SearchableShiftTemplate(SearchableShiftTemplate other, int hints) {
	    super(other, hints);
	}

	@Override
	protected SearchableObject _createClone(int hints) {
	    return new SearchableShiftTemplate(this, hints);
	}

	public SearchableShiftTemplate matchAmount(Money amount) {
		m_conditions.push(new ValueCondition("amount", amount));
		return this;
	}

	public SearchableShiftTemplate matchAmountRange(Range<Money> amount) {
	    // Both bounds are read from the Range before the push; a null Range fails at getLower and
	    // leaves m_conditions unchanged.
	    RangeCondition condition = new RangeCondition("amount");
	    condition.setFrom(amount.getLower());
        condition.setTo(amount.getUpper());
        m_conditions.push(condition);
        return this;
	}

	public SearchableShiftTemplate matchDueDate(DateTime dueDate) {
		m_conditions.push(new ValueCondition("dueDate", dueDate));
		return this;
	}

	public SearchableShiftTemplate matchDueDateRange(Range<DateTime> dueDate) {
	    RangeCondition condition = new RangeCondition("dueDate");
	    condition.setFrom(dueDate.getLower());
        condition.setTo(dueDate.getUpper());
        m_conditions.push(condition);
        return this;
	}

	public SearchableShiftTemplate matchExternalContent(
	        String externalContent) {
        m_conditions.push(new ValueCondition("externalContent", externalContent));
        return this;
    }

    public SearchableShiftTemplate matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance) {
        // The distance travels separately from the location: the constructor takes the point and
        // setDistance adds the radius before the condition is pushed.
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }
    
    public SearchableShiftTemplate matchGeolocationRange(Range<GeoLocation> geolocation) {
        // Same "geolocation" field as matchGeolocation, so calling both pushes two separate
        // conditions on that field.
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(geolocation.getLower());
        condition.setTo(geolocation.getUpper());
        m_conditions.push(condition);
        return this;
    }

	public SearchableShiftTemplate matchName(String name) {
		m_conditions.push(new ValueCondition("name", name));
		return this;
	}

	public SearchableShiftTemplate matchOtherContent(String otherContent) {
		m_conditions.push(new ValueCondition("otherContent", otherContent));
		return this;
	}

	public SearchableShiftTemplate matchOtherDate(DateTime otherDate) {
		m_conditions.push(new ValueCondition("otherDate", otherDate));
		return this;
	}

	public SearchableShiftTemplate matchOtherDateRange(Range<DateTime> otherDate) {
	    RangeCondition condition = new RangeCondition("otherDate");
	    condition.setFrom(otherDate.getLower());
        condition.setTo(otherDate.getUpper());
        m_conditions.push(condition);
        return this;
	}
	
	public SearchableShiftTemplate matchOtherStatus(SearchableStatus otherStatus) {
		m_conditions.push(new ValueCondition("otherStatus", otherStatus));
		return this;
	}

	public SearchableShiftTemplate matchQuantity(Quantity<?> quantity) {
		m_conditions.push(new ValueCondition("quantity", quantity));
		return this;
	}

	public SearchableShiftTemplate matchQuantityRange(Range<Quantity<?>> quantity) {
	    // The Range<Quantity<?>> type lets each bound be a Quantity of any unit; both bounds are
	    // copied as given.
	    RangeCondition condition = new RangeCondition("quantity");
	    condition.setFrom(quantity.getLower());
        condition.setTo(quantity.getUpper());
        m_conditions.push(condition);
        return this;
	}
	
	public SearchableShiftTemplate matchStatus(SearchableStatus status) {
		m_conditions.push(new ValueCondition("status", status));
		return this;
	}

}
