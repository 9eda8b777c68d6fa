/*
 * Builds search criteria for group entries in the global search index by chaining match calls.
 * Each match method appends one condition for a fixed indexed field name to the inherited
 * m_conditions and returns this, so calls can be strung together. Single values become a
 * ValueCondition. A Range has its lower and upper ends copied into a RangeCondition. A point with
 * a distance becomes a GeoLocationCondition. _createClone rebuilds the object through the copy
 * constructor so clones keep this subtype.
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

public class SearchableGroup extends SearchableObject {
	private static final long serialVersionUID = 201811301301469333L;

	public SearchableGroup() {
		super("n4.search.globalsearchindex.SearchableGroup");
	}

	/**
	 * Lets a subclass keep every match method while recording its own type name in
	 * SearchableObject instead of the fixed one above.
	 */
	protected SearchableGroup(String typeName) { // NOSONAR
		super(typeName);
	}

	/**
	 * Copy constructor called from _createClone; what is copied from base and how the capabilities
	 * flags apply is handled by SearchableObject.
	 */
	protected SearchableGroup(SearchableGroup base, int capabilities) {
		super(base, capabilities);
	}

	/**
	 * Overridden so a clone is a SearchableGroup; a subclass that did not override this would get
	 * SearchableGroup clones.
	 */
	protected SearchableObject _createClone(int capabilities) {
		return new SearchableGroup(this, capabilities);
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchAmount(Money value) {
		// Each call pushes a new condition and leaves earlier ones in place, so calling twice for
		// "amount" keeps both.
		m_conditions.push(new ValueCondition("amount", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchAmountRange(Range<Money> range) {
		// A null range throws NullPointerException at getLower before anything is pushed, leaving
		// m_conditions unchanged.
		RangeCondition condition = new RangeCondition("amount");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchDueDate(DateTime value) {
		m_conditions.push(new ValueCondition("dueDate", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchDueDateRange(Range<DateTime> range) {
		RangeCondition condition = new RangeCondition("dueDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchExternalContent(String value) {
		m_conditions.push(new ValueCondition("externalContent", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance) {
		// The centre goes in through the constructor and the distance through the setter, both
		// before the push, so the condition is complete when added.
		GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
		condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchGeolocationRange(Range<GeoLocation> range) {
		// Uses the same "geolocation" field as matchGeolocation, but with two locations as ends
		// instead of a centre and distance.
		RangeCondition condition = new RangeCondition("geolocation");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchName(String value) {
		m_conditions.push(new ValueCondition("name", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchOtherContent(String value) {
		m_conditions.push(new ValueCondition("otherContent", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchOtherDate(DateTime value) {
		m_conditions.push(new ValueCondition("otherDate", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchOtherDateRange(Range<DateTime> range) {
		RangeCondition condition = new RangeCondition("otherDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchOtherStatus(SearchableStatus value) {
		m_conditions.push(new ValueCondition("otherStatus", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchQuantity(Quantity<?> value) {
		// Quantity<?> accepts any unit, so no unit is checked before the condition is stored.
		m_conditions.push(new ValueCondition("quantity", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchQuantityRange(Range<Quantity<?>> range) {
		RangeCondition condition = new RangeCondition("quantity");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableGroup matchStatus(SearchableStatus value) {
		m_conditions.push(new ValueCondition("status", value));
		return this;
	}
}
