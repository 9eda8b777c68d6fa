package com.n4.framework.search.globalsearchindex;

import com.n4.framework.lang.Range;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchableStatus;
import com.n4.framework.search.ValueCondition;

/**
 * Builds a list of search conditions for the metadata type passed to the constructor. Each match
 * method appends one condition and returns this object, so calls chain and conditions accumulate.
 */
public class SearchableEvent extends SearchableObject
{
    /**
     * Changing this value makes instances serialized earlier fail to deserialize. It is checked
     * per class, so the same number elsewhere does no harm.
     */
    private static final long serialVersionUID = 201811301301469293L;

    /**
     * Constructor
     */
    public SearchableEvent()
    {
        // Always this class's own metadata type. Subclasses pass theirs through the protected
        // constructor.
        super("n4.search.globalsearchindex.SearchableEvent");
    }

    /**
     * Constructor
     */
    protected SearchableEvent(String metadataType)
    {
        super(metadataType);
    }

    /**
     * Copy Constructor
     */
    protected SearchableEvent(SearchableEvent o, int copyFlags)
    {
        super(o, copyFlags);
    }

    /**
     * Factory method for clones.
     */
    protected SearchableObject _createClone(int copyFlags)
    {
        // Builds this exact class so clones keep their runtime type. A subclass must override
        // this, or it would be cloned as SearchableEvent.
        return new SearchableEvent(this, copyFlags);
    }

    /**
     *  Specify matching of amount to the specified value.
     */
    public SearchableEvent matchAmount(Money amount)
    {
        final ValueCondition condition = new ValueCondition("amount", 
            amount);
        // The list only grows. Calling a match method twice leaves two conditions on the same
        // field.
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of amount to the specified range.
     */
    public SearchableEvent matchAmountRange(Range<Money> range)
    {
        // Same field literal as matchAmount. The value and range forms share a field only through
        // this string.
        final RangeCondition condition = new RangeCondition("amount");
        // A null range throws NullPointerException here, before any push, so the list is left
        // unchanged.
        condition.setFrom((Money)range.getLower());
        condition.setTo((Money)range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of dueDate to the specified value.
     */
    public SearchableEvent matchDueDate(DateTime dueDate)
    {
        final ValueCondition condition = new ValueCondition("dueDate", 
            dueDate);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of dueDate to the specified range.
     */
    public SearchableEvent matchDueDateRange(Range<DateTime> range)
    {
        final RangeCondition condition = new RangeCondition("dueDate");
        condition.setFrom((DateTime)range.getLower());
        condition.setTo((DateTime)range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of externalContent to the specified value.
     */
    public SearchableEvent matchExternalContent(String externalContent)
    {
        final ValueCondition condition = new ValueCondition("externalContent", 
            externalContent);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of geolocation to radius the specified value.
     */
    public SearchableEvent matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> radius)
    {
        final GeoLocationCondition condition = new GeoLocationCondition("geolocation", 
            geolocation);
        // The radius is set first so the condition is complete once it is in the list.
        condition.setDistance(radius);
        m_conditions.push(condition);
        
        return this;
    }
    
    /**
     *  Specify matching of geolocation to the specified range.
     */
    public SearchableEvent matchGeolocationRange(Range<GeoLocation> range)
    {
        final RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom((GeoLocation)range.getLower());
        condition.setTo((GeoLocation)range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of name to the specified value.
     */
    public SearchableEvent matchName(String name)
    {
        final ValueCondition condition = new ValueCondition("name", 
            name);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherContent to the specified value.
     */
    public SearchableEvent matchOtherContent(String otherContent)
    {
        final ValueCondition condition = new ValueCondition("otherContent", 
            otherContent);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherDate to the specified value.
     */
    public SearchableEvent matchOtherDate(DateTime otherDate)
    {
        final ValueCondition condition = new ValueCondition("otherDate", 
            otherDate);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherDate to the specified range.
     */
    public SearchableEvent matchOtherDateRange(Range<DateTime> range)
    {
        final RangeCondition condition = new RangeCondition("otherDate");
        condition.setFrom((DateTime)range.getLower());
        condition.setTo((DateTime)range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherStatus to the specified value.
     */
    public SearchableEvent matchOtherStatus(SearchableStatus otherStatus)
    {
        final ValueCondition condition = new ValueCondition("otherStatus", 
            otherStatus);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of quantity to the specified value.
     */
    public SearchableEvent matchQuantity(Quantity<?> quantity)
    {
        final ValueCondition condition = new ValueCondition("quantity", 
            quantity);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of quantity to the specified range.
     */
    public SearchableEvent matchQuantityRange(Range<Quantity<?>> range)
    {
        final RangeCondition condition = new RangeCondition("quantity");
        condition.setFrom((Quantity<?>)range.getLower());
        condition.setTo((Quantity<?>)range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of status to the specified value.
     */
    public SearchableEvent matchStatus(SearchableStatus status)
    {
        final ValueCondition condition = new ValueCondition("status", 
            status);
        m_conditions.push(condition);
        return this;
    }
}
