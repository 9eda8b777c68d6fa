/*
 * Builds a query on features by chaining match calls. Each call creates one condition, pushes it
 * onto m_conditions from SearchableObject and returns this instance for the next call.
 * ValueCondition carries an exact value, RangeCondition carries the lower and upper bounds of a
 * range, and GeoLocationCondition carries a location and a distance. Nothing here clears or
 * replaces conditions, so every call adds one more. Clones go through the copy constructor with a
 * level handed to the superclass.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.ValueCondition;

public class SearchableFeature extends SearchableObject {
	private static final long serialVersionUID = 20181130130146931L;

	
/**
 * The fixed type name passed here tags any query built with the public constructor.
 */
public SearchableFeature() {
		super("n4.search.globalsearchindex.SearchableFeature");
		
	}

	/**
	 * Protected so that subclasses can supply their own type name.
	 */
	protected SearchableFeature(String qualifiedTypeName) {
		super(qualifiedTypeName);
		
	}

	/**
	 * Used by _createClone; copying depth is governed by the level that SearchableObject receives.
	 */
	protected SearchableFeature(SearchableFeature copyFrom, int level) {
		super(copyFrom,level);
		
	}
	
	/**
	 * Returns a new SearchableFeature, so a copy keeps this type rather than the base type.
	 */
	protected SearchableObject _createClone(int level) {
	    return new SearchableFeature(this,level);
	}

	/**
	 * Each call adds a new amount condition; earlier ones stay in place.
	 */
	public SearchableFeature matchAmount(
			final com.n4.framework.model.common.Money amount) {
		final ValueCondition condition = new ValueCondition("amount", amount);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * The range's lower and upper bounds are copied into from and to. For a range from 100 to 200,
	 * the condition on amount has from 100 and to 200. Passing null throws NullPointerException
	 * before any push.
	 */
	public SearchableFeature matchAmountRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.Money> range) {
    	    final RangeCondition condition = new RangeCondition("amount");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Same dueDate key as the range variant below, so both constrain one field.
	 */
	public SearchableFeature matchDueDate(
			final com.n4.framework.model.common.DateTime dueDate) {
		final ValueCondition condition = new ValueCondition("dueDate", dueDate);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableFeature matchDueDateRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> range) {
    	    final RangeCondition condition = new RangeCondition("dueDate");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * The string argument becomes the value of an externalContent condition.
	 */
	public SearchableFeature matchExternalContent(
			final java.lang.String language) {
		final ValueCondition condition = new ValueCondition("externalContent", language);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * The distance is set on the condition before it is pushed.
	 */
	public SearchableFeature matchGeolocation(
			final com.n4.framework.model.common.GeoLocation location,
			final com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> distance) {
		final GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
        condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}
    
	/**
	 * Bounds are two locations, with no distance set.
	 */
	public SearchableFeature matchGeolocationRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.GeoLocation> range) {
    	    final RangeCondition condition = new RangeCondition("geolocation");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	public SearchableFeature matchName(
			final java.lang.String name) {
		final ValueCondition condition = new ValueCondition("name", name);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableFeature matchOtherContent(
			final java.lang.String language) {
		final ValueCondition condition = new ValueCondition("otherContent", language);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * The argument is matched against otherDate.
	 */
	public SearchableFeature matchOtherDate(
			final com.n4.framework.model.common.DateTime deadline) {
		final ValueCondition condition = new ValueCondition("otherDate", deadline);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableFeature matchOtherDateRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> range) {
    	    final RangeCondition condition = new RangeCondition("otherDate");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Uses the otherStatus key, not the status key.
	 */
	public SearchableFeature matchOtherStatus(
			final com.n4.framework.search.SearchableStatus status) {
		final ValueCondition condition = new ValueCondition("otherStatus", status);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * The wildcard lets a quantity of any unit through.
	 */
	public SearchableFeature matchQuantity(
			final com.n4.framework.model.common.Quantity<?> originalQuantity) {
		final ValueCondition condition = new ValueCondition("quantity", originalQuantity);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableFeature matchQuantityRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<?>> range) {
    	    final RangeCondition condition = new RangeCondition("quantity");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Appends a status condition after whatever conditions were already pushed.
	 */
	public SearchableFeature matchStatus(
			final com.n4.framework.search.SearchableStatus status) {
		final ValueCondition condition = new ValueCondition("status", status);
		m_conditions.push(condition);
		return this;    
	}

}
