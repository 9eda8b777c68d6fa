/*
 * Collects search conditions for scale records: every match call pushes one condition onto the
 * inherited m_conditions and returns this so calls can be chained. Single values become a
 * ValueCondition, Range arguments have their lower and upper bounds copied into a RangeCondition,
 * and matchGeolocation sets a distance on a GeoLocationCondition. Nothing is validated or
 * deduplicated before the push. Copies are made through _createClone and the protected copy
 * constructor.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableScale extends com.n4.framework.model.search.SearchableObject {
	/**
	 * Serialization version; changing it stops earlier serialized instances of this class from
	 * loading.
	 */
	private static final long serialVersionUID = 201811301301469403L;
	

	/**
	 * Passes the fixed search object id for scales to the base.
	 */
	public SearchableScale() {
		super("n4.search.globalsearchindex.SearchableScale");
	}
	
	/**
	 * Lets a subclass substitute its own search object id.
	 */
	protected SearchableScale(String search_object_id) {
		super(search_object_id);
	}

	protected SearchableScale(SearchableScale searchobj, int min) {
		super(searchobj, min);
	}

	/**
	 * Keeps copies typed as SearchableScale so they retain these matchers.
	 */
	@Override
	protected SearchableObject _createClone(int min) {
		return new SearchableScale(this, min);
	}
	
	public SearchableScale matchAmount(com.n4.framework.model.common.Money amount) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("amount", amount));
		return this;	
	}

	/**
	 * Reads getLower into from and getUpper into to; a null range throws NullPointerException
	 * before the push.
	 */
	public SearchableScale matchAmountRange(com.n4.framework.lang.Range<com.n4.framework.model.common.Money> amount) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Money> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Money>("amount");
		glob.setFrom(amount.getLower());
		glob.setTo(amount.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableScale matchDueDate(com.n4.framework.model.common.DateTime dueDate) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("dueDate", dueDate));
		return this;	
	}

	public SearchableScale matchDueDateRange(com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> dueDate) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime>("dueDate");
		glob.setFrom(dueDate.getLower());
		glob.setTo(dueDate.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	/**
	 * Text goes in as given, with no trimming or empty check here.
	 */
	public SearchableScale matchExternalContent(String externalContent) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("externalContent", externalContent));
		return this;	
	}

	/**
	 * The point is set at construction and maxDistance afterwards; both are passed on unchecked.
	 */
	public SearchableScale matchGeolocation(com.n4.framework.model.common.GeoLocation geolocation, com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> maxDistance) {
		com.n4.framework.search.GeoLocationCondition glob = new com.n4.framework.search.GeoLocationCondition("geolocation", geolocation);
		glob.setDistance(maxDistance);
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableScale matchGeolocationRange(com.n4.framework.lang.Range<com.n4.framework.model.common.GeoLocation> geolocation) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.GeoLocation> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.GeoLocation>("geolocation");
		glob.setFrom(geolocation.getLower());
		glob.setTo(geolocation.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableScale matchName(String name) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("name", name));
		return this;	
	}

	public SearchableScale matchOtherContent(String otherContent) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherContent", otherContent));
		return this;	
	}

	public SearchableScale matchOtherDate(com.n4.framework.model.common.DateTime otherDate) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherDate", otherDate));
		return this;	
	}

	/**
	 * Same bound copying as matchAmountRange, on the otherDate key.
	 */
	public SearchableScale matchOtherDateRange(com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> otherDate) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime>("otherDate");
		glob.setFrom(otherDate.getLower());
		glob.setTo(otherDate.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	/**
	 * otherStatus is its own key; matchStatus targets status.
	 */
	public SearchableScale matchOtherStatus(com.n4.framework.search.SearchableStatus otherStatus) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherStatus", otherStatus));
		return this;	
	}

	public SearchableScale matchQuantity(com.n4.framework.model.common.Quantity<?> quantity) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("quantity", quantity));
		return this;	
	}

	/**
	 * No unit check between the two bound quantities happens here.
	 */
	public SearchableScale matchQuantityRange(com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<?>> quantity) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Quantity<?>> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Quantity<?>>("quantity");
		glob.setFrom(quantity.getLower());
		glob.setTo(quantity.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableScale matchStatus(com.n4.framework.search.SearchableStatus status) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("status", status));
		return this;	
	}

}
