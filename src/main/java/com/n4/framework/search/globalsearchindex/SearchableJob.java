/*
 * Builds search criteria for jobs as a chain of match calls. Each match method wraps its argument
 * in a condition for a fixed field name, pushes it onto the inherited m_conditions and returns
 * this. ValueCondition holds exact values. RangeCondition receives a Range's lower and upper ends.
 * GeoLocationCondition holds a location plus a distance. _createClone builds copies through the
 * copy constructor so they keep this class.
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

public class SearchableJob extends SearchableObject {
	private static final long serialVersionUID = 201811301301469343L;

	public SearchableJob() {
		super("n4.search.globalsearchindex.SearchableJob");
	}

	/**
	 * Protected so subclasses can reuse these match methods under their own type name.
	 */
	protected SearchableJob(String typeName) { // NOSONAR
		super(typeName);
	}

	protected SearchableJob(SearchableJob base, int capabilities) {
		// Used by _createClone; SearchableObject handles copying from base according to
		// capabilities.
		super(base, capabilities);
	}

	protected SearchableObject _createClone(int capabilities) {
		// Without this override a clone would have the parent's runtime type instead of
		// SearchableJob.
		return new SearchableJob(this, capabilities);
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchAmount(Money value) {
		// Appends rather than replaces, so two calls leave two "amount" conditions.
		m_conditions.push(new ValueCondition("amount", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchAmountRange(Range<Money> range) {
		// getLower runs before the push, so a null range throws NullPointerException and nothing
		// is added.
		RangeCondition condition = new RangeCondition("amount");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchDueDate(DateTime value) {
		m_conditions.push(new ValueCondition("dueDate", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchDueDateRange(Range<DateTime> range) {
		RangeCondition condition = new RangeCondition("dueDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchExternalContent(String value) {
		m_conditions.push(new ValueCondition("externalContent", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchGeolocation(GeoLocation location, Quantity<UnitOfLength> distance) {
		// The distance is set before the push, so the condition is complete when it reaches the
		// list.
		GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
		condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchGeolocationRange(Range<GeoLocation> range) {
		// Targets the same "geolocation" field as matchGeolocation, using two end locations
		// instead of a centre and radius.
		RangeCondition condition = new RangeCondition("geolocation");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchName(String value) {
		m_conditions.push(new ValueCondition("name", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchOtherContent(String value) {
		m_conditions.push(new ValueCondition("otherContent", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchOtherDate(DateTime value) {
		m_conditions.push(new ValueCondition("otherDate", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchOtherDateRange(Range<DateTime> range) {
		RangeCondition condition = new RangeCondition("otherDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchOtherStatus(SearchableStatus value) {
		m_conditions.push(new ValueCondition("otherStatus", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchQuantity(Quantity<?> value) {
		// Quantity<?> accepts any unit; no unit check happens here.
		m_conditions.push(new ValueCondition("quantity", value));
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchQuantityRange(Range<Quantity<?>> range) {
		RangeCondition condition = new RangeCondition("quantity");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}

	@SuppressWarnings("unchecked")
	public SearchableJob matchStatus(SearchableStatus value) {
		m_conditions.push(new ValueCondition("status", value));
		return this;
	}
}
