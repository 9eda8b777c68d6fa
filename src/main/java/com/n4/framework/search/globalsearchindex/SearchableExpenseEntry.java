/*
 * Builds a query on expense entries through chained match calls. Each call creates one condition,
 * pushes it onto the m_conditions collection inherited from SearchableObject and returns this
 * instance, so calls can be strung together. Exact-value methods use ValueCondition, range methods
 * use RangeCondition, and the geolocation method uses GeoLocationCondition with a distance.
 * Conditions only accumulate: no method here removes or replaces one. Copies are made through
 * _createClone and the copy constructor, which pass a level to the superclass.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.ValueCondition;

public class SearchableExpenseEntry extends SearchableObject {
	private static final long serialVersionUID = 201811301301469303L;

	
/**
 * Hands the superclass this class's fixed type name, so a query built this way is tagged with that
 * type.
 */
public SearchableExpenseEntry() {
		super("n4.search.globalsearchindex.SearchableExpenseEntry");
		
	}

	/**
	 * Lets a subclass pass its own type name in place of the fixed one above.
	 */
	protected SearchableExpenseEntry(String qualifiedTypeName) {
		super(qualifiedTypeName);
		
	}

	/**
	 * Copy constructor used by _createClone; the level is passed through unchanged, and how deeply
	 * state is copied is up to SearchableObject.
	 */
	protected SearchableExpenseEntry(SearchableExpenseEntry copyFrom, int level) {
		super(copyFrom,level);
		
	}
	
	/**
	 * Overrides the clone hook so a copy keeps this runtime type instead of being a plain
	 * SearchableObject.
	 */
	protected SearchableObject _createClone(int level) {
	    return new SearchableExpenseEntry(this,level);
	}

	/**
	 * Calling this twice pushes two conditions rather than replacing the first, so
	 * matchAmount(a).matchAmount(b) leaves conditions for both a and b on m_conditions.
	 */
	public SearchableExpenseEntry matchAmount(
			final com.n4.framework.model.common.Money amount) {
		final ValueCondition condition = new ValueCondition("amount", amount);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * The lower bound becomes the condition's from value and the upper bound its to value, as
	 * given. For a range from 10 to 20, the pushed condition on amount has from 10 and to 20. A
	 * null range throws NullPointerException at getLower() before anything is pushed.
	 */
	public SearchableExpenseEntry matchAmountRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.Money> range) {
    	    final RangeCondition condition = new RangeCondition("amount");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Uses the same dueDate key as matchDueDateRange, so exact and range conditions both apply to
	 * one field.
	 */
	public SearchableExpenseEntry matchDueDate(
			final com.n4.framework.model.common.DateTime dueDate) {
		final ValueCondition condition = new ValueCondition("dueDate", dueDate);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableExpenseEntry matchDueDateRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> range) {
    	    final RangeCondition condition = new RangeCondition("dueDate");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Pushes a value condition on externalContent, carrying the given string as its value.
	 */
	public SearchableExpenseEntry matchExternalContent(
			final java.lang.String language) {
		final ValueCondition condition = new ValueCondition("externalContent", language);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * The distance is set before the push, so the condition is complete when it joins
	 * m_conditions.
	 */
	public SearchableExpenseEntry matchGeolocation(
			final com.n4.framework.model.common.GeoLocation location,
			final com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> distance) {
		final GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
        condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}
    
	/**
	 * Unlike matchGeolocation, this takes two locations as the from and to bounds and sets no
	 * distance.
	 */
	public SearchableExpenseEntry matchGeolocationRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.GeoLocation> range) {
    	    final RangeCondition condition = new RangeCondition("geolocation");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	public SearchableExpenseEntry matchName(
			final java.lang.String name) {
		final ValueCondition condition = new ValueCondition("name", name);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableExpenseEntry matchOtherContent(
			final java.lang.String language) {
		final ValueCondition condition = new ValueCondition("otherContent", language);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * The argument is matched against the otherDate key.
	 */
	public SearchableExpenseEntry matchOtherDate(
			final com.n4.framework.model.common.DateTime deadline) {
		final ValueCondition condition = new ValueCondition("otherDate", deadline);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableExpenseEntry matchOtherDateRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> range) {
    	    final RangeCondition condition = new RangeCondition("otherDate");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Keyed on otherStatus, which is separate from the status key used by matchStatus.
	 */
	public SearchableExpenseEntry matchOtherStatus(
			final com.n4.framework.search.SearchableStatus status) {
		final ValueCondition condition = new ValueCondition("otherStatus", status);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * The wildcard type lets a quantity of any unit be passed as the value.
	 */
	public SearchableExpenseEntry matchQuantity(
			final com.n4.framework.model.common.Quantity<?> originalQuantity) {
		final ValueCondition condition = new ValueCondition("quantity", originalQuantity);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableExpenseEntry matchQuantityRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<?>> range) {
    	    final RangeCondition condition = new RangeCondition("quantity");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Like every match method here, this adds to the conditions already pushed, in call order.
	 */
	public SearchableExpenseEntry matchStatus(
			final com.n4.framework.search.SearchableStatus status) {
		final ValueCondition condition = new ValueCondition("status", status);
		m_conditions.push(condition);
		return this;    
	}

}
