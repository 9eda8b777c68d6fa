/*
 * Builds search criteria for income keywords by chaining match calls that each add one condition.
 * Every match method names a fixed indexed field, pushes the condition onto the inherited
 * m_conditions and returns this, so several criteria can be written in one expression. Exact
 * values use ValueCondition. Ranges copy their lower and upper ends into RangeCondition.
 * matchGeolocation combines a location and a distance in GeoLocationCondition. _createClone calls
 * the copy constructor so a clone stays a SearchableIncomeKeyword.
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

public class SearchableIncomeKeyword extends SearchableObject {
	private static final long serialVersionUID = 20181130130146934L;

	public SearchableIncomeKeyword() {
		super("n4.search.globalsearchindex.SearchableIncomeKeyword");
	}

	/**
	 * Lets subclasses record their own type name while inheriting every match method below.
	 */
	protected SearchableIncomeKeyword(String typeName) { // NOSONAR
		super(typeName);
	}

	protected SearchableIncomeKeyword(SearchableIncomeKeyword base, int capabilities) {
		// Copy constructor for _createClone; what is copied from base under capabilities is
		// decided by SearchableObject.
		super(base, capabilities);
	}

	protected SearchableObject _createClone(int capabilities) {
		// Overridden so the clone has this runtime type; without it the inherited version would
		// build the parent type.
		return new SearchableIncomeKeyword(this, capabilities);
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchAmount(Money value) {
		// Pushes a new condition each time; an earlier "amount" condition is kept, not
		// overwritten.
		m_conditions.push(new ValueCondition("amount", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchAmountRange(Range<Money> range) {
		// range must not be null: getLower is called first and would throw before the push,
		// leaving the list unchanged.
		RangeCondition condition = new RangeCondition("amount");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchDueDate(DateTime value) {
		m_conditions.push(new ValueCondition("dueDate", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchDueDateRange(Range<DateTime> range) {
		RangeCondition condition = new RangeCondition("dueDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchExternalContent(String value) {
		m_conditions.push(new ValueCondition("externalContent", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance) {
		// Centre and distance are both set before the push, so the stored condition is already
		// complete.
		GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
		condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchGeolocationRange(Range<GeoLocation> range) {
		// Same "geolocation" field as matchGeolocation, given as two end locations rather than a
		// centre and distance.
		RangeCondition condition = new RangeCondition("geolocation");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchName(String value) {
		m_conditions.push(new ValueCondition("name", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchOtherContent(String value) {
		m_conditions.push(new ValueCondition("otherContent", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchOtherDate(DateTime value) {
		m_conditions.push(new ValueCondition("otherDate", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchOtherDateRange(Range<DateTime> range) {
		RangeCondition condition = new RangeCondition("otherDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchOtherStatus(SearchableStatus value) {
		m_conditions.push(new ValueCondition("otherStatus", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchQuantity(Quantity<?> value) {
		// Quantity<?> takes any unit; no unit is checked before the condition is added.
		m_conditions.push(new ValueCondition("quantity", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchQuantityRange(Range<Quantity<?>> range) {
		RangeCondition condition = new RangeCondition("quantity");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableIncomeKeyword matchStatus(SearchableStatus value) {
		m_conditions.push(new ValueCondition("status", value));
		return this;
	}
}
