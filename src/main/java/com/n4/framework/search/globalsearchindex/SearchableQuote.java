/*
 * Builds search criteria for quote records by pushing one condition object onto the inherited
 * m_conditions per match call. Each match method wraps its argument in a ValueCondition,
 * RangeCondition or GeoLocationCondition keyed by a fixed field name, then returns this, so calls
 * chain as in new SearchableQuote().matchName(n).matchStatus(s). Nothing is validated or merged
 * here: calling the same method twice pushes two conditions. Copies go through _createClone and
 * the copy constructor, so they keep this type.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableQuote extends com.n4.framework.model.search.SearchableObject {
	/**
	 * Fixed serialization id; changing it stops previously serialized instances of this class from
	 * being read back.
	 */
	private static final long serialVersionUID = 20181130130146939L;
	

	/**
	 * Public entry point that hands this class's fixed search object id to the base.
	 */
	public SearchableQuote() {
		super("n4.search.globalsearchindex.SearchableQuote");
	}
	
	/**
	 * Lets a subclass pass its own search object id in place of the fixed one above.
	 */
	protected SearchableQuote(String search_object_id) {
		super(search_object_id);
	}

	/**
	 * Copy constructor reached from _createClone; min goes to the base unchanged.
	 */
	protected SearchableQuote(SearchableQuote searchobj, int min) {
		super(searchobj, min);
	}

	/**
	 * Overrides the base clone hook so the copy is built as a SearchableQuote and keeps these
	 * match methods.
	 */
	@Override
	protected SearchableObject _createClone(int min) {
		return new SearchableQuote(this, min);
	}
	
	public SearchableQuote matchAmount(com.n4.framework.model.common.Money amount) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("amount", amount));
		return this;	
	}

	/**
	 * Copies the range's lower and upper bounds into a RangeCondition on the amount key before
	 * pushing it; a null range throws NullPointerException at getLower, so nothing is pushed.
	 */
	public SearchableQuote matchAmountRange(com.n4.framework.lang.Range<com.n4.framework.model.common.Money> amount) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Money> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Money>("amount");
		glob.setFrom(amount.getLower());
		glob.setTo(amount.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableQuote matchDueDate(com.n4.framework.model.common.DateTime dueDate) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("dueDate", dueDate));
		return this;	
	}

	public SearchableQuote matchDueDateRange(com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> dueDate) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime>("dueDate");
		glob.setFrom(dueDate.getLower());
		glob.setTo(dueDate.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableQuote matchExternalContent(String externalContent) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("externalContent", externalContent));
		return this;	
	}

	/**
	 * Builds the condition from the centre point and then attaches maxDistance through
	 * setDistance; the distance is not checked here.
	 */
	public SearchableQuote matchGeolocation(com.n4.framework.model.common.GeoLocation geolocation, com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> maxDistance) {
		com.n4.framework.search.GeoLocationCondition glob = new com.n4.framework.search.GeoLocationCondition("geolocation", geolocation);
		glob.setDistance(maxDistance);
		this.m_conditions.push(glob);
		return this;	
	}

	/**
	 * Unlike matchGeolocation, this takes lower and upper GeoLocation bounds and no distance.
	 */
	public SearchableQuote matchGeolocationRange(com.n4.framework.lang.Range<com.n4.framework.model.common.GeoLocation> geolocation) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.GeoLocation> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.GeoLocation>("geolocation");
		glob.setFrom(geolocation.getLower());
		glob.setTo(geolocation.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableQuote matchName(String name) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("name", name));
		return this;	
	}

	public SearchableQuote matchOtherContent(String otherContent) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherContent", otherContent));
		return this;	
	}

	public SearchableQuote matchOtherDate(com.n4.framework.model.common.DateTime otherDate) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherDate", otherDate));
		return this;	
	}

	public SearchableQuote matchOtherDateRange(com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> otherDate) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime>("otherDate");
		glob.setFrom(otherDate.getLower());
		glob.setTo(otherDate.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	/**
	 * otherStatus and status (matchStatus) are separate keys, so each call constrains only its own
	 * field.
	 */
	public SearchableQuote matchOtherStatus(com.n4.framework.search.SearchableStatus otherStatus) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherStatus", otherStatus));
		return this;	
	}

	public SearchableQuote matchQuantity(com.n4.framework.model.common.Quantity<?> quantity) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("quantity", quantity));
		return this;	
	}

	public SearchableQuote matchQuantityRange(com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<?>> quantity) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Quantity<?>> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Quantity<?>>("quantity");
		glob.setFrom(quantity.getLower());
		glob.setTo(quantity.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	/**
	 * Like every matcher here, this returns this rather than a copy, so the caller's object is
	 * changed.
	 */
	public SearchableQuote matchStatus(com.n4.framework.search.SearchableStatus status) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("status", status));
		return this;	
	}

}
