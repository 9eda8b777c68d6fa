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
 * method appends one condition and returns this object, so calls chain and their conditions add
 * up.
 */
public class SearchableEventTopic extends SearchableObject
{
    /**
     * Changing this value breaks deserialization of instances serialized earlier. It only needs to
     * stay stable for this class.
     */
    private static final long serialVersionUID = 20181130130146930L;

    /**
     * Constructor
     */
    public SearchableEventTopic()
    {
        // Fixes the metadata type to this class. Subclasses supply their own through the protected
        // constructor.
        super("n4.search.globalsearchindex.SearchableEventTopic");
    }

    /**
     * Constructor
     */
    protected SearchableEventTopic(String metadataType)
    {
        super(metadataType);
    }

    /**
     * Copy Constructor
     */
    protected SearchableEventTopic(SearchableEventTopic o, int copyFlags)
    {
        super(o, copyFlags);
    }

    /**
     * Factory method for clones.
     */
    protected SearchableObject _createClone(int copyFlags)
    {
        // Creates this exact class so a clone keeps its runtime type. A subclass that does not
        // override this would be cloned as SearchableEventTopic.
        return new SearchableEventTopic(this, copyFlags);
    }

    /**
     *  Specify matching of amount to the specified value.
     */
    public SearchableEventTopic matchAmount(Money amount)
    {
        final ValueCondition condition = new ValueCondition("amount", 
            amount);
        // Conditions are appended, never replaced. Repeating a match call on one field leaves two
        // conditions for it.
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of amount to the specified range.
     */
    public SearchableEventTopic matchAmountRange(Range<Money> range)
    {
        // Same field literal as matchAmount. The value and range methods share a field only
        // through this string.
        final RangeCondition condition = new RangeCondition("amount");
        // A null range throws NullPointerException on this call, before anything is pushed, so no
        // condition is added.
        condition.setFrom((Money)range.getLower());
        condition.setTo((Money)range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of dueDate to the specified value.
     */
    public SearchableEventTopic matchDueDate(DateTime dueDate)
    {
        final ValueCondition condition = new ValueCondition("dueDate", 
            dueDate);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of dueDate to the specified range.
     */
    public SearchableEventTopic matchDueDateRange(Range<DateTime> range)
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
    public SearchableEventTopic matchExternalContent(String externalContent)
    {
        final ValueCondition condition = new ValueCondition("externalContent", 
            externalContent);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of geolocation to radius the specified value.
     */
    public SearchableEventTopic matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> radius)
    {
        final GeoLocationCondition condition = new GeoLocationCondition("geolocation", 
            geolocation);
        // Distance is set before the push so the condition never sits in the list without its
        // radius.
        condition.setDistance(radius);
        m_conditions.push(condition);
        
        return this;
    }
    
    /**
     *  Specify matching of geolocation to the specified range.
     */
    public SearchableEventTopic matchGeolocationRange(Range<GeoLocation> range)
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
    public SearchableEventTopic matchName(String name)
    {
        final ValueCondition condition = new ValueCondition("name", 
            name);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherContent to the specified value.
     */
    public SearchableEventTopic matchOtherContent(String otherContent)
    {
        final ValueCondition condition = new ValueCondition("otherContent", 
            otherContent);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherDate to the specified value.
     */
    public SearchableEventTopic matchOtherDate(DateTime otherDate)
    {
        final ValueCondition condition = new ValueCondition("otherDate", 
            otherDate);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of otherDate to the specified range.
     */
    public SearchableEventTopic matchOtherDateRange(Range<DateTime> range)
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
    public SearchableEventTopic matchOtherStatus(SearchableStatus otherStatus)
    {
        final ValueCondition condition = new ValueCondition("otherStatus", 
            otherStatus);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of quantity to the specified value.
     */
    public SearchableEventTopic matchQuantity(Quantity<?> quantity)
    {
        final ValueCondition condition = new ValueCondition("quantity", 
            quantity);
        m_conditions.push(condition);
        return this;
    }

    /**
     *  Specify matching of quantity to the specified range.
     */
    public SearchableEventTopic matchQuantityRange(Range<Quantity<?>> range)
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
    public SearchableEventTopic matchStatus(SearchableStatus status)
    {
        final ValueCondition condition = new ValueCondition("status", 
            status);
        m_conditions.push(condition);
        return this;
    }
}
