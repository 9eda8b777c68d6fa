/*
 * Collects search conditions for resource records, one per match call, on the inherited
 * m_conditions. Exact matchers push a ValueCondition, range matchers copy the Range bounds into a
 * RangeCondition, and matchGeolocation pushes a GeoLocationCondition with a distance. Each matcher
 * returns this for chaining. SearchableService extends this class through the protected
 * constructors. Because the matchers are declared to return SearchableResource, chaining them on a
 * subclass yields this static type.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableResource extends com.n4.framework.model.search.SearchableObject {
	/**
	 * Serialization version of this class; instances written with a different value cannot be read
	 * back.
	 */
	private static final long serialVersionUID = 201811301301469393L;
	

	/**
	 * Sends the fixed search object id for resources to the base.
	 */
	public SearchableResource() {
		super("n4.search.globalsearchindex.SearchableResource");
	}
	
	/**
	 * Used by subclasses such as SearchableService to send their own id instead.
	 */
	protected SearchableResource(String search_object_id) {
		super(search_object_id);
	}

	/**
	 * Also accepts a subclass instance, which is how SearchableService's copy constructor reaches
	 * the base.
	 */
	protected SearchableResource(SearchableResource searchobj, int min) {
		super(searchobj, min);
	}

	/**
	 * Clone hook: keeps copies typed as SearchableResource; subclasses override it again.
	 */
	@Override
	protected SearchableObject _createClone(int min) {
		return new SearchableResource(this, min);
	}
	
	/**
	 * Exact-value condition under the amount key, which matchAmountRange shares.
	 */
	public SearchableResource matchAmount(com.n4.framework.model.common.Money amount) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("amount", amount));
		return this;	
	}

	/**
	 * The range is read once, lower into from and upper into to; the Range object itself is not
	 * pushed.
	 */
	public SearchableResource matchAmountRange(com.n4.framework.lang.Range<com.n4.framework.model.common.Money> amount) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Money> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Money>("amount");
		glob.setFrom(amount.getLower());
		glob.setTo(amount.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableResource matchDueDate(com.n4.framework.model.common.DateTime dueDate) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("dueDate", dueDate));
		return this;	
	}

	public SearchableResource matchDueDateRange(com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> dueDate) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime>("dueDate");
		glob.setFrom(dueDate.getLower());
		glob.setTo(dueDate.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	/**
	 * The string is pushed as given; no trimming or empty check happens here.
	 */
	public SearchableResource matchExternalContent(String externalContent) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("externalContent", externalContent));
		return this;	
	}

	/**
	 * Two steps: the condition is built from the point, then maxDistance is set on it before the
	 * push.
	 */
	public SearchableResource matchGeolocation(com.n4.framework.model.common.GeoLocation geolocation, com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> maxDistance) {
		com.n4.framework.search.GeoLocationCondition glob = new com.n4.framework.search.GeoLocationCondition("geolocation", geolocation);
		glob.setDistance(maxDistance);
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableResource matchGeolocationRange(com.n4.framework.lang.Range<com.n4.framework.model.common.GeoLocation> geolocation) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.GeoLocation> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.GeoLocation>("geolocation");
		glob.setFrom(geolocation.getLower());
		glob.setTo(geolocation.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableResource matchName(String name) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("name", name));
		return this;	
	}

	public SearchableResource matchOtherContent(String otherContent) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherContent", otherContent));
		return this;	
	}

	public SearchableResource matchOtherDate(com.n4.framework.model.common.DateTime otherDate) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherDate", otherDate));
		return this;	
	}

	/**
	 * Same bound copying as matchAmountRange, applied to the otherDate key.
	 */
	public SearchableResource matchOtherDateRange(com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> otherDate) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime>("otherDate");
		glob.setFrom(otherDate.getLower());
		glob.setTo(otherDate.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableResource matchOtherStatus(com.n4.framework.search.SearchableStatus otherStatus) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherStatus", otherStatus));
		return this;	
	}

	/**
	 * Accepts a Quantity of any unit; units are not compared here.
	 */
	public SearchableResource matchQuantity(com.n4.framework.model.common.Quantity<?> quantity) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("quantity", quantity));
		return this;	
	}

	public SearchableResource matchQuantityRange(com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<?>> quantity) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Quantity<?>> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Quantity<?>>("quantity");
		glob.setFrom(quantity.getLower());
		glob.setTo(quantity.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	/**
	 * Status match on the status key, kept apart from matchOtherStatus's otherStatus key.
	 */
	public SearchableResource matchStatus(com.n4.framework.search.SearchableStatus status) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("status", status));
		return this;	
	}

}
