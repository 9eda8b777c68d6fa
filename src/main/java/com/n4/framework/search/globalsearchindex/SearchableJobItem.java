/*
 * Builds search criteria for job items through chained match calls, and is also the base of
 * SearchableLineItem. Each match method pushes one condition for a fixed field name onto the
 * inherited m_conditions and returns this. Because the return type is SearchableJobItem, a chain
 * started on a subclass continues with the static type SearchableJobItem. Values, ranges and a
 * location with a distance map to ValueCondition, RangeCondition and GeoLocationCondition.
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

public class SearchableJobItem extends SearchableObject {
	private static final long serialVersionUID = 20181130130146934L;

	public SearchableJobItem() {
		super("n4.search.globalsearchindex.SearchableJobItem");
	}

	/**
	 * SearchableLineItem calls this so it keeps these match methods under its own type name.
	 */
	protected SearchableJobItem(String typeName) { // NOSONAR
		super(typeName);
	}

	protected SearchableJobItem(SearchableJobItem base, int capabilities) {
		// Copy constructor for _createClone; SearchableObject decides what is copied from base
		// under capabilities.
		super(base, capabilities);
	}

	protected SearchableObject _createClone(int capabilities) {
		// Subclasses override this again, which is what keeps their clones from becoming
		// SearchableJobItem.
		return new SearchableJobItem(this, capabilities);
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchAmount(Money value) {
		// Each call adds a new condition; earlier "amount" conditions stay on the list.
		m_conditions.push(new ValueCondition("amount", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchAmountRange(Range<Money> range) {
		// Both ends are read before the push, so a null range throws and leaves m_conditions
		// unchanged.
		RangeCondition condition = new RangeCondition("amount");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchDueDate(DateTime value) {
		m_conditions.push(new ValueCondition("dueDate", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchDueDateRange(Range<DateTime> range) {
		RangeCondition condition = new RangeCondition("dueDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchExternalContent(String value) {
		m_conditions.push(new ValueCondition("externalContent", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance) {
		// Location and distance are both set before the push, so the stored condition is complete.
		GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
		condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchGeolocationRange(Range<GeoLocation> range) {
		// Same "geolocation" field as matchGeolocation, but bounded by two locations rather than a
		// radius.
		RangeCondition condition = new RangeCondition("geolocation");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchName(String value) {
		m_conditions.push(new ValueCondition("name", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchOtherContent(String value) {
		m_conditions.push(new ValueCondition("otherContent", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchOtherDate(DateTime value) {
		m_conditions.push(new ValueCondition("otherDate", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchOtherDateRange(Range<DateTime> range) {
		RangeCondition condition = new RangeCondition("otherDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchOtherStatus(SearchableStatus value) {
		m_conditions.push(new ValueCondition("otherStatus", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchQuantity(Quantity<?> value) {
		// Quantity<?> takes any unit without checking it.
		m_conditions.push(new ValueCondition("quantity", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchQuantityRange(Range<Quantity<?>> range) {
		RangeCondition condition = new RangeCondition("quantity");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJobItem matchStatus(SearchableStatus value) {
		m_conditions.push(new ValueCondition("status", value));
		return this;
	}
}
