/*
 * Builds search criteria for income entries through chained match calls. The public constructor
 * records the type name. Each match method pushes one condition onto the inherited m_conditions
 * for a fixed field name and returns this for chaining. Plain values are wrapped in a
 * ValueCondition. Range arguments are split into the from and to of a RangeCondition.
 * matchGeolocation pairs a centre with a distance in a GeoLocationCondition. Cloning goes through
 * _createClone and the copy constructor so the copy keeps this class.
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

public class SearchableIncomeEntry extends SearchableObject {
	private static final long serialVersionUID = 201811301301469333L;

	public SearchableIncomeEntry() {
		super("n4.search.globalsearchindex.SearchableIncomeEntry");
	}

	/**
	 * Protected so a subclass can supply its own type name while reusing these match methods.
	 */
	protected SearchableIncomeEntry(String typeName) { // NOSONAR
		super(typeName);
	}

	protected SearchableIncomeEntry(SearchableIncomeEntry base, int capabilities) {
		// Called from _createClone; SearchableObject decides what is taken from base under the
		// given capabilities.
		super(base, capabilities);
	}

	protected SearchableObject _createClone(int capabilities) {
		// Returning a new SearchableIncomeEntry here is what keeps a clone's runtime type from
		// falling back to the parent's.
		return new SearchableIncomeEntry(this, capabilities);
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchAmount(Money value) {
		// Adds a condition rather than replacing one; repeated calls for "amount" leave several
		// conditions on the list.
		m_conditions.push(new ValueCondition("amount", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchAmountRange(Range<Money> range) {
		// Both ends are read from range before the push, so a null range throws
		// NullPointerException and adds nothing.
		RangeCondition condition = new RangeCondition("amount");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchDueDate(DateTime value) {
		m_conditions.push(new ValueCondition("dueDate", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchDueDateRange(Range<DateTime> range) {
		RangeCondition condition = new RangeCondition("dueDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchExternalContent(String value) {
		m_conditions.push(new ValueCondition("externalContent", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance) {
		// The distance is set before the push, so the condition carries both the centre and the
		// distance when stored.
		GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
		condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchGeolocationRange(Range<GeoLocation> range) {
		// Shares the "geolocation" field with matchGeolocation but takes lower and upper locations
		// instead of a radius.
		RangeCondition condition = new RangeCondition("geolocation");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchName(String value) {
		m_conditions.push(new ValueCondition("name", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchOtherContent(String value) {
		m_conditions.push(new ValueCondition("otherContent", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchOtherDate(DateTime value) {
		m_conditions.push(new ValueCondition("otherDate", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchOtherDateRange(Range<DateTime> range) {
		RangeCondition condition = new RangeCondition("otherDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchOtherStatus(SearchableStatus value) {
		m_conditions.push(new ValueCondition("otherStatus", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchQuantity(Quantity<?> value) {
		// Quantity<?> allows any unit; nothing here compares it with the units of other quantity
		// conditions.
		m_conditions.push(new ValueCondition("quantity", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchQuantityRange(Range<Quantity<?>> range) {
		RangeCondition condition = new RangeCondition("quantity");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeEntry matchStatus(SearchableStatus value) {
		m_conditions.push(new ValueCondition("status", value));
		return this;
	}
}
