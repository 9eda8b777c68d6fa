/*
 * Builds a query on feature value templates by chaining match calls. Every call wraps its argument
 * in a condition keyed by a field name, pushes it onto the inherited m_conditions and returns this
 * instance so further calls can follow. Single values become ValueCondition objects, ranges become
 * RangeCondition objects bounded from lower to upper, and a location plus distance becomes a
 * GeoLocationCondition. Earlier conditions stay when new ones are added. Clones are made through
 * the copy constructor with a level forwarded to the superclass.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.ValueCondition;

public class SearchableFeatureValueTemplate extends SearchableObject {
	private static final long serialVersionUID = 20181130130146931L;

	
/**
 * Tags the query with this class's fixed type name.
 */
public SearchableFeatureValueTemplate() {
		super("n4.search.globalsearchindex.SearchableFeatureValueTemplate");
		
	}

	/**
	 * Lets a subclass hand the superclass its own type name.
	 */
	protected SearchableFeatureValueTemplate(String qualifiedTypeName) {
		super(qualifiedTypeName);
		
	}

	/**
	 * Forwards the source object and the copy level unchanged to SearchableObject.
	 */
	protected SearchableFeatureValueTemplate(SearchableFeatureValueTemplate copyFrom, int level) {
		super(copyFrom,level);
		
	}
	
	/**
	 * Makes the clone a SearchableFeatureValueTemplate rather than a base-class object.
	 */
	protected SearchableObject _createClone(int level) {
	    return new SearchableFeatureValueTemplate(this,level);
	}

	/**
	 * Each call pushes a fresh amount condition; duplicates are kept, not merged.
	 */
	public SearchableFeatureValueTemplate matchAmount(
			final com.n4.framework.model.common.Money amount) {
		final ValueCondition condition = new ValueCondition("amount", amount);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * From takes the range's lower bound and to takes its upper bound. A range from 0 to 30
	 * becomes an amount condition with from 0 and to 30. A null range throws NullPointerException
	 * before anything is pushed.
	 */
	public SearchableFeatureValueTemplate matchAmountRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.Money> range) {
    	    final RangeCondition condition = new RangeCondition("amount");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Same dueDate key as matchDueDateRange, so both apply to one field.
	 */
	public SearchableFeatureValueTemplate matchDueDate(
			final com.n4.framework.model.common.DateTime dueDate) {
		final ValueCondition condition = new ValueCondition("dueDate", dueDate);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableFeatureValueTemplate matchDueDateRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> range) {
    	    final RangeCondition condition = new RangeCondition("dueDate");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Puts the given string into an externalContent value condition.
	 */
	public SearchableFeatureValueTemplate matchExternalContent(
			final java.lang.String language) {
		final ValueCondition condition = new ValueCondition("externalContent", language);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * The distance is set before the push, so the condition is complete once it is added.
	 */
	public SearchableFeatureValueTemplate matchGeolocation(
			final com.n4.framework.model.common.GeoLocation location,
			final com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> distance) {
		final GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
        condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}
    
	/**
	 * Bounded by two locations, without the distance used in matchGeolocation.
	 */
	public SearchableFeatureValueTemplate matchGeolocationRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.GeoLocation> range) {
    	    final RangeCondition condition = new RangeCondition("geolocation");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	public SearchableFeatureValueTemplate matchName(
			final java.lang.String name) {
		final ValueCondition condition = new ValueCondition("name", name);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableFeatureValueTemplate matchOtherContent(
			final java.lang.String language) {
		final ValueCondition condition = new ValueCondition("otherContent", language);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * Matched against the otherDate key shared with the range method below.
	 */
	public SearchableFeatureValueTemplate matchOtherDate(
			final com.n4.framework.model.common.DateTime deadline) {
		final ValueCondition condition = new ValueCondition("otherDate", deadline);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableFeatureValueTemplate matchOtherDateRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> range) {
    	    final RangeCondition condition = new RangeCondition("otherDate");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Uses otherStatus, a key separate from status.
	 */
	public SearchableFeatureValueTemplate matchOtherStatus(
			final com.n4.framework.search.SearchableStatus status) {
		final ValueCondition condition = new ValueCondition("otherStatus", status);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * The wildcard accepts a Quantity of any unit.
	 */
	public SearchableFeatureValueTemplate matchQuantity(
			final com.n4.framework.model.common.Quantity<?> originalQuantity) {
		final ValueCondition condition = new ValueCondition("quantity", originalQuantity);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableFeatureValueTemplate matchQuantityRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<?>> range) {
    	    final RangeCondition condition = new RangeCondition("quantity");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Added after any conditions already pushed, keeping call order.
	 */
	public SearchableFeatureValueTemplate matchStatus(
			final com.n4.framework.search.SearchableStatus status) {
		final ValueCondition condition = new ValueCondition("status", status);
		m_conditions.push(condition);
		return this;    
	}

}
