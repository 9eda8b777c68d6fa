/*
 * Builds search criteria for service-location records by pushing one condition per match call onto
 * the inherited m_conditions. Exact matchers push a ValueCondition under a fixed key, range
 * matchers copy a Range's lower and upper bounds into a RangeCondition under the same key, and
 * matchGeolocation pushes a point with a maximum distance. Every matcher returns this, so criteria
 * chain on one object and changes are visible to every holder of that reference. Cloning uses
 * _createClone with the protected copy constructor.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableServiceLocation extends com.n4.framework.model.search.SearchableObject {
	/**
	 * Serialization version; a changed value makes earlier serialized instances of this class
	 * unreadable.
	 */
	private static final long serialVersionUID = 20181130130146941L;
	

	/**
	 * Hands the fixed search object id for service locations to the base.
	 */
	public SearchableServiceLocation() {
		super("n4.search.globalsearchindex.SearchableServiceLocation");
	}
	
	/**
	 * Gives a subclass a way to supply a different search object id.
	 */
	protected SearchableServiceLocation(String search_object_id) {
		super(search_object_id);
	}

	/**
	 * Copy constructor used by _createClone; min is forwarded untouched.
	 */
	protected SearchableServiceLocation(SearchableServiceLocation searchobj, int min) {
		super(searchobj, min);
	}

	/**
	 * Ensures copies are built as SearchableServiceLocation with these matchers.
	 */
	@Override
	protected SearchableObject _createClone(int min) {
		return new SearchableServiceLocation(this, min);
	}
	
	public SearchableServiceLocation matchAmount(com.n4.framework.model.common.Money amount) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("amount", amount));
		return this;	
	}

	/**
	 * Example: a Range with lower 10 and upper 50 becomes a RangeCondition with from 10 and to 50
	 * on the amount key.
	 */
	public SearchableServiceLocation matchAmountRange(com.n4.framework.lang.Range<com.n4.framework.model.common.Money> amount) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Money> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Money>("amount");
		glob.setFrom(amount.getLower());
		glob.setTo(amount.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableServiceLocation matchDueDate(com.n4.framework.model.common.DateTime dueDate) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("dueDate", dueDate));
		return this;	
	}

	public SearchableServiceLocation matchDueDateRange(com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> dueDate) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime>("dueDate");
		glob.setFrom(dueDate.getLower());
		glob.setTo(dueDate.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	/**
	 * Pushed as given under externalContent, with no trimming or empty check.
	 */
	public SearchableServiceLocation matchExternalContent(String externalContent) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("externalContent", externalContent));
		return this;	
	}

	/**
	 * Centre point at construction, then setDistance with maxDistance; neither is checked here.
	 */
	public SearchableServiceLocation matchGeolocation(com.n4.framework.model.common.GeoLocation geolocation, com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> maxDistance) {
		com.n4.framework.search.GeoLocationCondition glob = new com.n4.framework.search.GeoLocationCondition("geolocation", geolocation);
		glob.setDistance(maxDistance);
		this.m_conditions.push(glob);
		return this;	
	}

	/**
	 * Bounds only and no distance, in contrast to matchGeolocation.
	 */
	public SearchableServiceLocation matchGeolocationRange(com.n4.framework.lang.Range<com.n4.framework.model.common.GeoLocation> geolocation) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.GeoLocation> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.GeoLocation>("geolocation");
		glob.setFrom(geolocation.getLower());
		glob.setTo(geolocation.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableServiceLocation matchName(String name) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("name", name));
		return this;	
	}

	public SearchableServiceLocation matchOtherContent(String otherContent) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherContent", otherContent));
		return this;	
	}

	/**
	 * Exact otherDate match; matchOtherDateRange uses the same key for bounds.
	 */
	public SearchableServiceLocation matchOtherDate(com.n4.framework.model.common.DateTime otherDate) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherDate", otherDate));
		return this;	
	}

	public SearchableServiceLocation matchOtherDateRange(com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> otherDate) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime>("otherDate");
		glob.setFrom(otherDate.getLower());
		glob.setTo(otherDate.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableServiceLocation matchOtherStatus(com.n4.framework.search.SearchableStatus otherStatus) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherStatus", otherStatus));
		return this;	
	}

	/**
	 * Takes a Quantity of any unit; units are not checked here.
	 */
	public SearchableServiceLocation matchQuantity(com.n4.framework.model.common.Quantity<?> quantity) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("quantity", quantity));
		return this;	
	}

	public SearchableServiceLocation matchQuantityRange(com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<?>> quantity) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Quantity<?>> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Quantity<?>>("quantity");
		glob.setFrom(quantity.getLower());
		glob.setTo(quantity.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	/**
	 * Writes to the status key only; matchOtherStatus fills otherStatus separately.
	 */
	public SearchableServiceLocation matchStatus(com.n4.framework.search.SearchableStatus status) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("status", status));
		return this;	
	}

}
