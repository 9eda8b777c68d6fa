/*
 * Assembles search conditions through chainable match methods, each of which makes one condition
 * for a named field, pushes it onto m_conditions inherited from SearchableObject and returns this.
 * Exact values, lower and upper bounds taken from a Range, and a location with a distance each get
 * their own condition type. _createClone hands off to the copy constructor, so the copy is a
 * SearchableSmartlist with the same methods. Calls may come in any order, and each one pushes a
 * new condition, so duplicates accumulate rather than replace.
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

public class SearchableSmartlist extends SearchableObject {
	/**
	 * Serialization identifier; a different value makes previously serialized instances fail to
	 * load with InvalidClassException.
	 */
	private static final long serialVersionUID = 20181130130146941L;
	
	public SearchableSmartlist() {
		// Uses a fixed type string; subclasses substitute theirs through the protected String
		// constructor.
		super("n4.search.globalsearchindex.SearchableSmartlist");
	}

	protected SearchableSmartlist(String className) {
	    super(className);
	}

	/**
	 * Called only from _createClone in the shown code; the superclass decides what the hints
	 * change in the copy.
	 */
	protected SearchableSmartlist(SearchableSmartlist other, int hints) {
	    super(other, hints);
	}

	@Override
	protected SearchableObject _createClone(int hints) {
	    return new SearchableSmartlist(this, hints);
	}

	/**
	 * Pushes one exact-value condition and returns this; matchAmount(x).matchAmount(y) leaves two
	 * "amount" conditions.
	 */
	public SearchableSmartlist matchAmount(Money amount) {
		m_conditions.push(new ValueCondition("amount", amount));
		return this;
	}

	public SearchableSmartlist matchAmountRange(Range<Money> amount) {
	    RangeCondition condition = new RangeCondition("amount");
	    condition.setFrom(amount.getLower());
        condition.setTo(amount.getUpper());
        m_conditions.push(condition);
        return this;
	}

	public SearchableSmartlist matchDueDate(DateTime dueDate) {
		m_conditions.push(new ValueCondition("dueDate", dueDate));
		return this;
	}

	public SearchableSmartlist matchDueDateRange(Range<DateTime> dueDate) {
	    // Copies the Range's lower and upper bounds into one RangeCondition on "dueDate"; a null
	    // Range throws at getLower and pushes nothing.
	    RangeCondition condition = new RangeCondition("dueDate");
	    condition.setFrom(dueDate.getLower());
        condition.setTo(dueDate.getUpper());
        m_conditions.push(condition);
        return this;
	}

	public SearchableSmartlist matchExternalContent(
	        String externalContent) {
        m_conditions.push(new ValueCondition("externalContent", externalContent));
        return this;
    }

    public SearchableSmartlist matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance) {
        // setDistance runs before the push, so the condition carries both the centre location and
        // the distance.
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }
    
    public SearchableSmartlist matchGeolocationRange(Range<GeoLocation> geolocation) {
        // Uses the same "geolocation" field as matchGeolocation, bounded by two locations instead
        // of a radius.
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(geolocation.getLower());
        condition.setTo(geolocation.getUpper());
        m_conditions.push(condition);
        return this;
    }

	public SearchableSmartlist matchName(String name) {
		m_conditions.push(new ValueCondition("name", name));
		return this;
	}

	public SearchableSmartlist matchOtherContent(String otherContent) {
		m_conditions.push(new ValueCondition("otherContent", otherContent));
		return this;
	}

	public SearchableSmartlist matchOtherDate(DateTime otherDate) {
		m_conditions.push(new ValueCondition("otherDate", otherDate));
		return this;
	}

	public SearchableSmartlist matchOtherDateRange(Range<DateTime> otherDate) {
	    RangeCondition condition = new RangeCondition("otherDate");
	    condition.setFrom(otherDate.getLower());
        condition.setTo(otherDate.getUpper());
        m_conditions.push(condition);
        return this;
	}
	
	public SearchableSmartlist matchOtherStatus(SearchableStatus otherStatus) {
		m_conditions.push(new ValueCondition("otherStatus", otherStatus));
		return this;
	}

	public SearchableSmartlist matchQuantity(Quantity<?> quantity) {
		m_conditions.push(new ValueCondition("quantity", quantity));
		return this;
	}

	public SearchableSmartlist matchQuantityRange(Range<Quantity<?>> quantity) {
	    RangeCondition condition = new RangeCondition("quantity");
	    condition.setFrom(quantity.getLower());
        condition.setTo(quantity.getUpper());
        m_conditions.push(condition);
        return this;
	}
	
	public SearchableSmartlist matchStatus(SearchableStatus status) {
		m_conditions.push(new ValueCondition("status", status));
		return this;
	}

}
