/*
 * Builds a query on feature definition templates through chained match calls. Each call builds one
 * condition keyed by a field name, pushes it onto m_conditions inherited from SearchableObject and
 * returns this instance. Exact values become ValueCondition objects, and ranges become
 * RangeCondition objects whose from and to come from the range's lower and upper bounds. A
 * location with a distance becomes a GeoLocationCondition. Calls only add conditions, never remove
 * or replace them, and copying runs through _createClone and the copy constructor.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.ValueCondition;

public class SearchableFeatureDefinitionTemplate extends SearchableObject {
	private static final long serialVersionUID = 201811301301469313L;

	
/**
 * Supplies this class's fixed type name to the superclass.
 */
public SearchableFeatureDefinitionTemplate() {
		super("n4.search.globalsearchindex.SearchableFeatureDefinitionTemplate");
		
	}

	/**
	 * Lets a subclass pass a different type name than the fixed one.
	 */
	protected SearchableFeatureDefinitionTemplate(String qualifiedTypeName) {
		super(qualifiedTypeName);
		
	}

	/**
	 * The level is passed through to SearchableObject, which decides how much of the source is
	 * copied.
	 */
	protected SearchableFeatureDefinitionTemplate(SearchableFeatureDefinitionTemplate copyFrom, int level) {
		super(copyFrom,level);
		
	}
	
	/**
	 * Keeps the copy's runtime type as this class instead of the base class.
	 */
	protected SearchableObject _createClone(int level) {
	    return new SearchableFeatureDefinitionTemplate(this,level);
	}

	/**
	 * Adds an exact amount condition. Calling it again adds another rather than overriding the
	 * first.
	 */
	public SearchableFeatureDefinitionTemplate matchAmount(
			final com.n4.framework.model.common.Money amount) {
		final ValueCondition condition = new ValueCondition("amount", amount);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * Lower maps to from and upper maps to to, as given. A range from 1 to 9 pushes an amount
	 * condition with from 1 and to 9. A null range throws NullPointerException at getLower(),
	 * leaving m_conditions unchanged.
	 */
	public SearchableFeatureDefinitionTemplate matchAmountRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.Money> range) {
    	    final RangeCondition condition = new RangeCondition("amount");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Shares the dueDate key with matchDueDateRange.
	 */
	public SearchableFeatureDefinitionTemplate matchDueDate(
			final com.n4.framework.model.common.DateTime dueDate) {
		final ValueCondition condition = new ValueCondition("dueDate", dueDate);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableFeatureDefinitionTemplate matchDueDateRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> range) {
    	    final RangeCondition condition = new RangeCondition("dueDate");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Stores the given string as the value of an externalContent condition.
	 */
	public SearchableFeatureDefinitionTemplate matchExternalContent(
			final java.lang.String language) {
		final ValueCondition condition = new ValueCondition("externalContent", language);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * The distance is attached before the push, so the condition goes onto m_conditions complete.
	 */
	public SearchableFeatureDefinitionTemplate matchGeolocation(
			final com.n4.framework.model.common.GeoLocation location,
			final com.n4.framework.model.common.Quantity<com.n4.framework.model.common.UnitOfLength> distance) {
		final GeoLocationCondition condition = new GeoLocationCondition("geolocation", location);
        condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}
    
	/**
	 * Range of two locations as bounds; no distance is involved here.
	 */
	public SearchableFeatureDefinitionTemplate matchGeolocationRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.GeoLocation> range) {
    	    final RangeCondition condition = new RangeCondition("geolocation");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Exact match on name using the string as given.
	 */
	public SearchableFeatureDefinitionTemplate matchName(
			final java.lang.String name) {
		final ValueCondition condition = new ValueCondition("name", name);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableFeatureDefinitionTemplate matchOtherContent(
			final java.lang.String language) {
		final ValueCondition condition = new ValueCondition("otherContent", language);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * The argument is matched against the otherDate key, the same key the range variant uses.
	 */
	public SearchableFeatureDefinitionTemplate matchOtherDate(
			final com.n4.framework.model.common.DateTime deadline) {
		final ValueCondition condition = new ValueCondition("otherDate", deadline);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableFeatureDefinitionTemplate matchOtherDateRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.DateTime> range) {
    	    final RangeCondition condition = new RangeCondition("otherDate");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Keyed on otherStatus, kept apart from status.
	 */
	public SearchableFeatureDefinitionTemplate matchOtherStatus(
			final com.n4.framework.search.SearchableStatus status) {
		final ValueCondition condition = new ValueCondition("otherStatus", status);
		m_conditions.push(condition);
		return this;    
	}
    
	/**
	 * Quantity of any unit type is accepted through the wildcard.
	 */
	public SearchableFeatureDefinitionTemplate matchQuantity(
			final com.n4.framework.model.common.Quantity<?> originalQuantity) {
		final ValueCondition condition = new ValueCondition("quantity", originalQuantity);
		m_conditions.push(condition);
		return this;    
	}
    
	public SearchableFeatureDefinitionTemplate matchQuantityRange(
            final com.n4.framework.lang.Range<com.n4.framework.model.common.Quantity<?>> range) {
    	    final RangeCondition condition = new RangeCondition("quantity");
            condition.setFrom(range.getLower());
            condition.setTo(range.getUpper());
    	    m_conditions.push(condition);   
    	    return this;
    	}    
	/**
	 * Pushed after earlier conditions, which keep their call order.
	 */
	public SearchableFeatureDefinitionTemplate matchStatus(
			final com.n4.framework.search.SearchableStatus status) {
		final ValueCondition condition = new ValueCondition("status", status);
		m_conditions.push(condition);
		return this;    
	}

}
