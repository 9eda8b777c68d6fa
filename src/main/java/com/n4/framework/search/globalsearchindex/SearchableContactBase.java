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
 * Builds a list of search conditions for the metadata type given to the constructor. Each match
 * method appends one condition and returns this object, so calls can be chained and all their
 * conditions are kept.
 */
public class SearchableContactBase extends SearchableObject
{
    /**
     * Changing this value breaks deserialization of instances serialized earlier. The number only
     * has to be stable for this class, not unique across classes.
     */
    private static final long serialVersionUID = 201811301301469293L;

    /**
     * Constructor
     */
    public SearchableContactBase()
    {
        // The public constructor always uses this class's own metadata type. A subclass passes its
        // type through the protected constructor.
        super("n4.search.globalsearchindex.SearchableContactBase");
    }

    /**
     * Constructor
     */
    protected SearchableContactBase(String metadataType)
    {
        super(metadataType);
    }

    /**
     * Copy Constructor
     */
    protected SearchableContactBase(SearchableContactBase o, int copyFlags)
    {
        super(o, copyFlags);
    }

    /**
     * Factory method for clones.
     */
    protected SearchableObject _createClone(int copyFlags)
    {
        // Must build this exact class. Otherwise a clone would not keep the runtime type, and a
        // subclass that skips overriding this would be cloned as SearchableContactBase.
        return new SearchableContactBase(this, copyFlags);
    }

    /**
     *  Specify matching of amount to the specified value.
     */
    public SearchableContactBase matchAmount(Money amount)
    {
        final ValueCondition condition = new ValueCondition("amount", 
            amount);
        // The list only grows here. Repeating a match call adds a second condition rather than
        // replacing the first.
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of amount to the specified range.
     */
    public SearchableContactBase matchAmountRange(Range<Money> range)
    {
        // Same field literal as matchDueDate's counterpart for amount. Value and range conditions
        // refer to one field only through this string.
        final RangeCondition condition = new RangeCondition("amount");
        condition.setFrom((Money)range.getLower());
        condition.setTo((Money)range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of dueDate to the specified value.
     */
    public SearchableContactBase matchDueDate(DateTime dueDate)
    {
        final ValueCondition condition = new ValueCondition("dueDate", 
            dueDate);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of dueDate to the specified range.
     */
    public SearchableContactBase matchDueDateRange(Range<DateTime> range)
    {
        final RangeCondition condition = new RangeCondition("dueDate");
        // Calling getLower on a null range throws NullPointerException before any push, so a
        // failed call adds no condition.
        condition.setFrom((DateTime)range.getLower());
        condition.setTo((DateTime)range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of externalContent to the specified value.
     */
    public SearchableContactBase matchExternalContent(String externalContent)
    {
        final ValueCondition condition = new ValueCondition("externalContent", 
            externalContent);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of geolocation to radius the specified value.
     */
    public SearchableContactBase matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> radius)
    {
        final GeoLocationCondition condition = new GeoLocationCondition("geolocation", 
            geolocation);
        // Distance goes on before the push so the condition is never in the list without its
        // radius.
        condition.setDistance(radius);
        m_conditions.push(condition);
        
        return this;
    }
    
    /**
     *  Specify matching of geolocation to the specified range.
     */
    public SearchableContactBase matchGeolocationRange(Range<GeoLocation> range)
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
    public SearchableContactBase matchName(String name)
    {
        final ValueCondition condition = new ValueCondition("name", 
            name);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherContent to the specified value.
     */
    public SearchableContactBase matchOtherContent(String otherContent)
    {
        final ValueCondition condition = new ValueCondition("otherContent", 
            otherContent);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherDate to the specified value.
     */
    public SearchableContactBase matchOtherDate(DateTime otherDate)
    {
        final ValueCondition condition = new ValueCondition("otherDate", 
            otherDate);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherDate to the specified range.
     */
    public SearchableContactBase matchOtherDateRange(Range<DateTime> range)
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
    public SearchableContactBase matchOtherStatus(SearchableStatus otherStatus)
    {
        final ValueCondition condition = new ValueCondition("otherStatus", 
            otherStatus);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of quantity to the specified value.
     */
    public SearchableContactBase matchQuantity(Quantity<?> quantity)
    {
        final ValueCondition condition = new ValueCondition("quantity", 
            quantity);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of quantity to the specified range.
     */
    public SearchableContactBase matchQuantityRange(Range<Quantity<?>> range)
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
    public SearchableContactBase matchStatus(SearchableStatus status)
    {
        final ValueCondition condition = new ValueCondition("status", 
            status);
        m_conditions.push(condition);
        return this;
    }
}
