/*
 * Builds search criteria for resource-type records by pushing one condition per match call onto
 * the inherited m_conditions and returning this for chaining. Exact matchers wrap the value in a
 * ValueCondition, range matchers copy Range bounds into a RangeCondition, and matchGeolocation
 * combines a point with a distance. SearchableResourceTypeHuman,
 * SearchableResourceTypeQuantityBased and SearchableResourceTypeTimeBased extend it through the
 * protected constructors and inherit all the matchers. Because those matchers return
 * SearchableResourceType, a chain started on a subclass continues as this type.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableResourceType extends com.n4.framework.model.search.SearchableObject {
	/**
	 * Serialization version; changing it breaks reading earlier serialized instances of this
	 * class.
	 */
	private static final long serialVersionUID = 20181130130146940L;
	

	/**
	 * Supplies the fixed search object id for resource types to the base.
	 */
	public SearchableResourceType() {
		super("n4.search.globalsearchindex.SearchableResourceType");
	}
	
	/**
	 * The three subclasses call this with their own id strings.
	 */
	protected SearchableResourceType(String search_object_id) {
		super(search_object_id);
	}

	/**
	 * Copy constructor the subclasses reach by passing their own instances, which widen to this
	 * type.
	 */
	protected SearchableResourceType(SearchableResourceType searchobj, int min) {
		super(searchobj, min);
	}

	/**
	 * Builds copies as SearchableResourceType; each subclass overrides this so its copies keep
	 * their own type.
	 */
	@Override
	protected SearchableObject _createClone(int min) {
		return new SearchableResourceType(this, min);
	}
	
	public SearchableResourceType matchAmount(com.n4.framework.model.common.Money amount) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("amount", amount));
		return this;	
	}

	/**
	 * A null range throws NullPointerException at getLower, before any condition is pushed.
	 */
	public SearchableResourceType matchAmountRange(com.n4.framework.lang.Range<com.n4.framework.model.common.Money> amount) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Money> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Money>("amount");
		glob.setFrom(amount.getLower());
		glob.setTo(amount.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableResourceType matchDueDate(com.n4.framework.model.common.DateTime dueDate) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("dueDate", dueDate));
		return this;	
	}

	public SearchableResourceType matchDueDateRange(com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> dueDate) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime>("dueDate");
		glob.setFrom(dueDate.getLower());
		glob.setTo(dueDate.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	public SearchableResourceType matchExternalContent(String externalContent) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("externalContent", externalContent));
		return this;	
	}

	/**
	 * maxDistance goes through setDistance after construction; a null value is passed on unchecked
	 * here.
	 */
	public SearchableResourceType matchGeolocation(com.n4.framework.model.common.GeoLocation geolocation, com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> maxDistance) {
		com.n4.framework.search.GeoLocationCondition glob = new com.n4.framework.search.GeoLocationCondition("geolocation", geolocation);
		glob.setDistance(maxDistance);
		this.m_conditions.push(glob);
		return this;	
	}

	/**
	 * Takes lower and upper GeoLocation bounds and no distance, unlike matchGeolocation.
	 */
	public SearchableResourceType matchGeolocationRange(com.n4.framework.lang.Range<com.n4.framework.model.common.GeoLocation> geolocation) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.GeoLocation> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.GeoLocation>("geolocation");
		glob.setFrom(geolocation.getLower());
		glob.setTo(geolocation.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	/**
	 * Pushes the name under the name key; repeated calls add repeated conditions.
	 */
	public SearchableResourceType matchName(String name) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("name", name));
		return this;	
	}

	public SearchableResourceType matchOtherContent(String otherContent) {			
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherContent", otherContent));
		return this;	
	}

	public SearchableResourceType matchOtherDate(com.n4.framework.model.common.DateTime otherDate) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherDate", otherDate));
		return this;	
	}

	public SearchableResourceType matchOtherDateRange(com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> otherDate) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.DateTime>("otherDate");
		glob.setFrom(otherDate.getLower());
		glob.setTo(otherDate.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	/**
	 * Separate otherStatus key, independent of matchStatus.
	 */
	public SearchableResourceType matchOtherStatus(com.n4.framework.search.SearchableStatus otherStatus) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("otherStatus", otherStatus));
		return this;	
	}

	public SearchableResourceType matchQuantity(com.n4.framework.model.common.Quantity<?> quantity) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("quantity", quantity));
		return this;	
	}

	/**
	 * Bounds of the Range go into from and to; the units of the two quantities are not compared.
	 */
	public SearchableResourceType matchQuantityRange(com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<?>> quantity) {
		com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Quantity<?>> glob = new com.n4.framework.search.RangeCondition<com.n4.framework.model.common.Quantity<?>>("quantity");
		glob.setFrom(quantity.getLower());
		glob.setTo(quantity.getUpper());
		this.m_conditions.push(glob);
		return this;	
	}

	/**
	 * Returns this, so the caller's criteria object itself is changed.
	 */
	public SearchableResourceType matchStatus(com.n4.framework.search.SearchableStatus status) {
		this.m_conditions.push(new com.n4.framework.search.ValueCondition("status", status));
		return this;	
	}

}
