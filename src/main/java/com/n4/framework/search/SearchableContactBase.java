/*
 * Builds a search description for contact-like objects by collecting one condition per call. Each
 * match method wraps its argument in a condition named after a field, pushes it onto the inherited
 * m_conditions, and returns this for chaining. Alongside the shared date, reference and
 * geolocation matches, it adds contact fields such as emails, phones, web addresses, addresses and
 * an external ID. It extends SearchableObject directly, not SearchableContactRoleBase, even though
 * the two carry the same match methods, so a change to one is not picked up by the other.
 * createAutocompleteScopeTargetForName turns the collected conditions into a name-autocomplete
 * target, so it belongs after the match calls.
 */
package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.search.SearchableObject;

public class SearchableContactBase
    extends SearchableObject
{
    private static final long serialVersionUID = 20190417181024320L;

    /**
     * Passes a fixed object type identifier to the base class; subclasses with their own
     * identifier use the protected String constructor.
     */
    public SearchableContactBase()
    {
        super("n4.search.SearchableContactBase");
    }


    protected SearchableContactBase(String objectType)
    {
        super(objectType);
    }


    /**
     * Copy constructor used by _createClone; scopeOfCopy is passed through unchanged to the base
     * copy constructor.
     */
    protected SearchableContactBase(SearchableContactBase clone, int scopeOfCopy)
    {
        super(clone, scopeOfCopy);
    }


    /**
     * Overrides the clone hook so that copies stay SearchableContactBase instances and keep these
     * match methods.
     */
    @Override
    protected SearchableObject _createClone(int scopeOfCopy)
    {
        return new SearchableContactBase(this, scopeOfCopy);
    }


    /**
     * Targets addressGeoLocations rather than geolocation: the point is the centre and
     * maximumRadius, applied by setDistance, caps how far away a matching address location may be.
     */
    public SearchableContactBase matchAddressGeoLocations(GeoLocation geolocation, Quantity<UnitOfLength> maximumRadius)
    {
        GeoLocationCondition condition = new GeoLocationCondition("addressGeoLocations", geolocation);
        condition.setDistance(maximumRadius);
        m_conditions.push(condition);
        return this;
    }


    /**
     * The value is a SearchableAddress object rather than a single string, and it is stored as the
     * value of one ValueCondition on addresses.
     */
    public SearchableContactBase matchAddresses(SearchableAddress value)
    {
        m_conditions.push(new ValueCondition("addresses", value));
        return this;
    }


    public SearchableContactBase matchAmountValue(Money value)
    {
        m_conditions.push(new ValueCondition("amountValue", value));
        return this;
    }


    public SearchableContactBase matchBelongsTo(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("belongsTo", value));
        return this;
    }


    public SearchableContactBase matchDueDate(Date value)
    {
        m_conditions.push(new ValueCondition("dueDate", value));
        return this;
    }


    /**
     * Turns the range into one RangeCondition with lower as from and upper as to; a null range
     * throws NullPointerException before anything is pushed.
     */
    public SearchableContactBase matchDueDateRange(Range<Date> dueDateRange)
    {
        RangeCondition conditionDueDate = new RangeCondition("dueDate");
        conditionDueDate.setFrom(dueDateRange.getLower());
        conditionDueDate.setTo(dueDateRange.getUpper());
        m_conditions.push(conditionDueDate);
        return this;
    }


    /**
     * Takes one string per call; to match two addresses the method is called twice, which pushes
     * two emails conditions rather than replacing the first.
     */
    public SearchableContactBase matchEmails(String value)
    {
        m_conditions.push(new ValueCondition("emails", value));
        return this;
    }


    public SearchableContactBase matchExternalID(String value)
    {
        m_conditions.push(new ValueCondition("externalID", value));
        return this;
    }


    /**
     * Radius search on the object's own geolocation field; matchAddressGeoLocations is the form
     * that searches around address locations.
     */
    public SearchableContactBase matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> maximumRadius)
    {
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", geolocation);
        condition.setDistance(maximumRadius);
        m_conditions.push(condition);
        return this;
    }


    /**
     * Bounds geolocation between two points instead of a radius, using the same from and to
     * mapping as the date ranges.
     */
    public SearchableContactBase matchGeolocationRange(Range<GeoLocation> geolocationRange)
    {
        RangeCondition conditionGeolocation = new RangeCondition("geolocation");
        conditionGeolocation.setFrom(geolocationRange.getLower());
        conditionGeolocation.setTo(geolocationRange.getUpper());
        m_conditions.push(conditionGeolocation);
        return this;
    }


    public SearchableContactBase matchIsInternal(Boolean value)
    {
        m_conditions.push(new ValueCondition("isInternal", value));
        return this;
    }


    /**
     * Only an exact DateTime value is offered here; unlike otherDateTime there is no range variant
     * for lastActivityDate.
     */
    public SearchableContactBase matchLastActivityDate(DateTime value)
    {
        m_conditions.push(new ValueCondition("lastActivityDate", value));
        return this;
    }


    public SearchableContactBase matchMcLocations(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("mcLocations", value));
        return this;
    }


    public SearchableContactBase matchName(String value)
    {
        m_conditions.push(new ValueCondition("name", value));
        return this;
    }


    public SearchableContactBase matchObjectOfOrTagNames(String value)
    {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", value));
        return this;
    }


    public SearchableContactBase matchObjectOfs(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("objectOfs", value));
        return this;
    }


    public SearchableContactBase matchOtherDate(Date value)
    {
        m_conditions.push(new ValueCondition("otherDate", value));
        return this;
    }


    public SearchableContactBase matchOtherDateRange(Range<Date> otherDateRange)
    {
        RangeCondition conditionOtherDate = new RangeCondition("otherDate");
        conditionOtherDate.setFrom(otherDateRange.getLower());
        conditionOtherDate.setTo(otherDateRange.getUpper());
        m_conditions.push(conditionOtherDate);
        return this;
    }


    public SearchableContactBase matchOtherDateTime(DateTime value)
    {
        m_conditions.push(new ValueCondition("otherDateTime", value));
        return this;
    }


    /**
     * Same range pattern with DateTime bounds; a null range fails at getLower and leaves
     * m_conditions unchanged.
     */
    public SearchableContactBase matchOtherDateTimeRange(Range<DateTime> otherDateTimeRange)
    {
        RangeCondition conditionOtherDateTime = new RangeCondition("otherDateTime");
        conditionOtherDateTime.setFrom(otherDateTimeRange.getLower());
        conditionOtherDateTime.setTo(otherDateTimeRange.getUpper());
        m_conditions.push(conditionOtherDateTime);
        return this;
    }


    public SearchableContactBase matchParticipants(Participant value)
    {
        m_conditions.push(new ValueCondition("participants", value));
        return this;
    }


    public SearchableContactBase matchPhones(String value)
    {
        m_conditions.push(new ValueCondition("phones", value));
        return this;
    }


    public SearchableContactBase matchRecordedAt(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("recordedAt", value));
        return this;
    }


    public SearchableContactBase matchRecordedFor(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("recordedFor", value));
        return this;
    }


    /**
     * Like matchAddresses, the value is a Searchable object and not a plain reference, carried as
     * the value of one condition.
     */
    public SearchableContactBase matchReferences(SearchableReference value)
    {
        m_conditions.push(new ValueCondition("references", value));
        return this;
    }


    public SearchableContactBase matchRelatedReference(DORef<? extends ReferenceableDataObject> value)
    {
        m_conditions.push(new ValueCondition("relatedReference", value));
        return this;
    }


    public SearchableContactBase matchSortName(String value)
    {
        m_conditions.push(new ValueCondition("sortName", value));
        return this;
    }


    public SearchableContactBase matchStatus(Status<Object> value)
    {
        m_conditions.push(new ValueCondition("status", value));
        return this;
    }


    public SearchableContactBase matchTags(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("tags", value));
        return this;
    }


    public SearchableContactBase matchWebAddresses(String value)
    {
        m_conditions.push(new ValueCondition("webAddresses", value));
        return this;
    }


    /**
     * Returns a new target instead of changing this object, so further match calls can still be
     * made on this search afterwards.
     */
    public SearchTarget createAutocompleteScopeTargetForName()
    {
        // Reuses the type this object reports, so the autocomplete searches the same kind of
        // object as the conditions.
        SearchTarget target = new SearchTarget(this.getType());
        target.setMember("name");
        // Copies over the conditions pushed before this call, so name suggestions respect the same
        // filters; if none were pushed, nothing is added.
        target.getConditions().pushAll(this.m_conditions);
        return target;
    }
}
