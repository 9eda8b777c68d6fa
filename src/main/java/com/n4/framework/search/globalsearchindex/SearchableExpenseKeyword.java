/*
 * Builds a query on expense keywords by chaining match calls. Each call wraps its argument in a
 * condition keyed by a field name, pushes it onto the inherited m_conditions and returns this
 * instance. Single values become ValueCondition objects, ranges become RangeCondition objects with
 * from and to bounds, and a location plus distance becomes a GeoLocationCondition. Repeated calls
 * add further conditions and never overwrite earlier ones. Cloning keeps the runtime type by
 * routing through the copy constructor.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.ValueCondition;

public class SearchableExpenseKeyword extends SearchableObject {
	private static final long serialVersionUID = 20181130130146930L;

	
/**
 * Passes this class's fixed type name to SearchableObject, identifying what kind of object the
 * query targets.
 */
public SearchableExpenseKeyword() {
		super("n4.search.globalsearchindex.SearchableExpenseKeyword");
		
	}

	/**
	 * Available to subclasses that must supply a different type name.
	 */
	protected SearchableExpenseKeyword(String qualifiedTypeName) {
		super(qualifiedTypeName);
		
	}

	/**
	 * Forwards both the source object and the level to the superclass copy constructor, with no
	 * extra fields of its own to copy.
	 */
	protected SearchableExpenseKeyword(SearchableExpenseKeyword copyFrom, int level) {
		super(copyFrom,level);
		
	}
	
	/**
	 * Ensures a clone is a SearchableExpenseKeyword, so its runtime type and its match methods
	 * survive copying.
	 */
	protected SearchableObject _createClone(int level) {
	    return new SearchableExpenseKeyword(this,level);
	}

	/**
	 * Pushes an exact condition on amount. A second call adds a second amount condition instead of
	 * changing the first.
	 */
	public SearchableExpenseKeyword matchAmount(
			final com.n4.framework.model.common.Money amount) {
		final ValueCondition condition = new ValueCondition("amount", amount);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * Copies getLower() into from and getUpper() into to. For example, a range from 5 to 50 yields
	 * a condition on amount with from 5 and to 50. A null range fails with NullPointerException
	 * before the push.
	 */
	public SearchableExpenseKeyword matchAmountRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.Money> range) {
    	    final RangeCondition condition = new RangeCondition("amount");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Shares the dueDate key with matchDueDateRange, so both forms constrain the same field.
	 */
	public SearchableExpenseKeyword matchDueDate(
			final com.n4.framework.model.common.DateTime dueDate) {
		final ValueCondition condition = new ValueCondition("dueDate", dueDate);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableExpenseKeyword matchDueDateRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> range) {
    	    final RangeCondition condition = new RangeCondition("dueDate");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * The given string is stored as the value of an externalContent condition.
	 */
	public SearchableExpenseKeyword matchExternalContent(
			final java.lang.String language) {
		final ValueCondition condition = new ValueCondition("externalContent", language);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * The distance is attached to the condition before it is pushed, so it is never on
	 * m_conditions without one.
	 */
	public SearchableExpenseKeyword matchGeolocation(
			final com.n4.framework.model.common.GeoLocation location,
			final com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> distance) {
		final GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
        condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}
    
	/**
	 * Takes lower and upper locations as bounds and sets no distance, unlike matchGeolocation.
	 */
	public SearchableExpenseKeyword matchGeolocationRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.GeoLocation> range) {
    	    final RangeCondition condition = new RangeCondition("geolocation");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Exact condition on the name key; the string is passed to ValueCondition as is.
	 */
	public SearchableExpenseKeyword matchName(
			final java.lang.String name) {
		final ValueCondition condition = new ValueCondition("name", name);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableExpenseKeyword matchOtherContent(
			final java.lang.String language) {
		final ValueCondition condition = new ValueCondition("otherContent", language);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * The value goes to the otherDate key, which is also the key matchOtherDateRange uses.
	 */
	public SearchableExpenseKeyword matchOtherDate(
			final com.n4.framework.model.common.DateTime deadline) {
		final ValueCondition condition = new ValueCondition("otherDate", deadline);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableExpenseKeyword matchOtherDateRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> range) {
    	    final RangeCondition condition = new RangeCondition("otherDate");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Keyed on otherStatus, distinct from status.
	 */
	public SearchableExpenseKeyword matchOtherStatus(
			final com.n4.framework.search.SearchableStatus status) {
		final ValueCondition condition = new ValueCondition("otherStatus", status);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * Any Quantity type is accepted because of the wildcard.
	 */
	public SearchableExpenseKeyword matchQuantity(
			final com.n4.framework.model.common.Quantity<?> originalQuantity) {
		final ValueCondition condition = new ValueCondition("quantity", originalQuantity);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableExpenseKeyword matchQuantityRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<?>> range) {
    	    final RangeCondition condition = new RangeCondition("quantity");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Conditions accumulate in call order, so this one lands after any pushed before it.
	 */
	public SearchableExpenseKeyword matchStatus(
			final com.n4.framework.search.SearchableStatus status) {
		final ValueCondition condition = new ValueCondition("status", status);
		m_conditions.push(condition);
		return this;    
	}

}
