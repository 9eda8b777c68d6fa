/*
 * Builds a search description for contact role objects by collecting one condition per call, with
 * the same fields as the contact search: emails, phones, web addresses, addresses, external ID,
 * plus the shared date, reference and geolocation matches. Each match method pushes exactly one
 * condition onto the inherited m_conditions and returns this, so calls chain in the order the
 * conditions are pushed. Because it extends SearchableObject directly rather than
 * SearchableContactBase, every member here is a separate copy, and a field added to one class must
 * be added to the other by hand. createAutocompleteScopeTargetForName reads the collected
 * conditions, so it goes last.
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

public class SearchableContactRoleBase
    extends SearchableObject
{
    private static final long serialVersionUID = 201904171810243203L;

    /**
     * Passes a fixed object type identifier to the base class; subclasses pick their own through
     * the protected String constructor.
     */
    public SearchableContactRoleBase()
    {
        super("n4.search.SearchableContactRoleBase");
    }


    protected SearchableContactRoleBase(String objectType)
    {
        super(objectType);
    }


    /**
     * Copy constructor used by _createClone; scopeOfCopy is handed unchanged to the base copy
     * constructor.
     */
    protected SearchableContactRoleBase(SearchableContactRoleBase clone, int scopeOfCopy)
    {
        super(clone, scopeOfCopy);
    }


    /**
     * Overrides the clone hook so that copies keep the SearchableContactRoleBase type rather than
     * becoming a plain SearchableObject.
     */
    @Override
    protected SearchableObject _createClone(int scopeOfCopy)
    {
        return new SearchableContactRoleBase(this, scopeOfCopy);
    }


    /**
     * Radius search on addressGeoLocations: the condition is built around the given point and then
     * capped by maximumRadius through setDistance.
     */
    public SearchableContactRoleBase matchAddressGeoLocations(GeoLocation geolocation, Quantity<UnitOfLength> maximumRadius)
    {
        GeoLocationCondition condition = new GeoLocationCondition("addressGeoLocations", geolocation);
        condition.setDistance(maximumRadius);
        m_conditions.push(condition);
        return this;
    }


    /**
     * Carries a SearchableAddress object as the value of a single addresses condition rather than
     * a plain string.
     */
    public SearchableContactRoleBase matchAddresses(SearchableAddress value)
    {
        m_conditions.push(new ValueCondition("addresses", value));
        return this;
    }


    public SearchableContactRoleBase matchAmountValue(Money value)
    {
        m_conditions.push(new ValueCondition("amountValue", value));
        return this;
    }


    public SearchableContactRoleBase matchBelongsTo(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("belongsTo", value));
        return this;
    }


    public SearchableContactRoleBase matchDueDate(Date value)
    {
        m_conditions.push(new ValueCondition("dueDate", value));
        return this;
    }


    /**
     * Lower bound becomes from and upper becomes to on one RangeCondition; a null range throws
     * NullPointerException at getLower and nothing is pushed.
     */
    public SearchableContactRoleBase matchDueDateRange(Range<Date> dueDateRange)
    {
        RangeCondition conditionDueDate = new RangeCondition("dueDate");
        conditionDueDate.setFrom(dueDateRange.getLower());
        conditionDueDate.setTo(dueDateRange.getUpper());
        m_conditions.push(conditionDueDate);
        return this;
    }


    /**
     * One string per call; repeated calls push repeated emails conditions and never replace an
     * earlier one.
     */
    public SearchableContactRoleBase matchEmails(String value)
    {
        m_conditions.push(new ValueCondition("emails", value));
        return this;
    }


    public SearchableContactRoleBase matchExternalID(String value)
    {
        m_conditions.push(new ValueCondition("externalID", value));
        return this;
    }


    /**
     * Radius search on the object's own geolocation, in contrast to the address-based
     * matchAddressGeoLocations above.
     */
    public SearchableContactRoleBase matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> maximumRadius)
    {
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", geolocation);
        condition.setDistance(maximumRadius);
        m_conditions.push(condition);
        return this;
    }


    /**
     * Bounds geolocation between two GeoLocation values with the same from and to mapping as the
     * date ranges.
     */
    public SearchableContactRoleBase matchGeolocationRange(Range<GeoLocation> geolocationRange)
    {
        RangeCondition conditionGeolocation = new RangeCondition("geolocation");
        conditionGeolocation.setFrom(geolocationRange.getLower());
        conditionGeolocation.setTo(geolocationRange.getUpper());
        m_conditions.push(conditionGeolocation);
        return this;
    }


    public SearchableContactRoleBase matchIsInternal(Boolean value)
    {
        m_conditions.push(new ValueCondition("isInternal", value));
        return this;
    }


    /**
     * Exact DateTime only; no range method exists for lastActivityDate, unlike otherDateTime.
     */
    public SearchableContactRoleBase matchLastActivityDate(DateTime value)
    {
        m_conditions.push(new ValueCondition("lastActivityDate", value));
        return this;
    }


    public SearchableContactRoleBase matchMcLocations(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("mcLocations", value));
        return this;
    }


    public SearchableContactRoleBase matchName(String value)
    {
        m_conditions.push(new ValueCondition("name", value));
        return this;
    }


    public SearchableContactRoleBase matchObjectOfOrTagNames(String value)
    {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", value));
        return this;
    }


    public SearchableContactRoleBase matchObjectOfs(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("objectOfs", value));
        return this;
    }


    public SearchableContactRoleBase matchOtherDate(Date value)
    {
        m_conditions.push(new ValueCondition("otherDate", value));
        return this;
    }


    public SearchableContactRoleBase matchOtherDateRange(Range<Date> otherDateRange)
    {
        RangeCondition conditionOtherDate = new RangeCondition("otherDate");
        conditionOtherDate.setFrom(otherDateRange.getLower());
        conditionOtherDate.setTo(otherDateRange.getUpper());
        m_conditions.push(conditionOtherDate);
        return this;
    }


    public SearchableContactRoleBase matchOtherDateTime(DateTime value)
    {
        m_conditions.push(new ValueCondition("otherDateTime", value));
        return this;
    }


    /**
     * DateTime version of the range pattern; a null range fails before the push, so m_conditions
     * is unchanged.
     */
    public SearchableContactRoleBase matchOtherDateTimeRange(Range<DateTime> otherDateTimeRange)
    {
        RangeCondition conditionOtherDateTime = new RangeCondition("otherDateTime");
        conditionOtherDateTime.setFrom(otherDateTimeRange.getLower());
        conditionOtherDateTime.setTo(otherDateTimeRange.getUpper());
        m_conditions.push(conditionOtherDateTime);
        return this;
    }


    public SearchableContactRoleBase matchParticipants(Participant value)
    {
        m_conditions.push(new ValueCondition("participants", value));
        return this;
    }


    public SearchableContactRoleBase matchPhones(String value)
    {
        m_conditions.push(new ValueCondition("phones", value));
        return this;
    }


    public SearchableContactRoleBase matchRecordedAt(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("recordedAt", value));
        return this;
    }


    public SearchableContactRoleBase matchRecordedFor(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("recordedFor", value));
        return this;
    }


    /**
     * The value is a SearchableReference object carried inside one ValueCondition, unlike the
     * PDORef-based reference matches.
     */
    public SearchableContactRoleBase matchReferences(SearchableReference value)
    {
        m_conditions.push(new ValueCondition("references", value));
        return this;
    }


    public SearchableContactRoleBase matchRelatedReference(DORef<? extends ReferenceableDataObject> value)
    {
        m_conditions.push(new ValueCondition("relatedReference", value));
        return this;
    }


    public SearchableContactRoleBase matchSortName(String value)
    {
        m_conditions.push(new ValueCondition("sortName", value));
        return this;
    }


    public SearchableContactRoleBase matchStatus(Status<Object> value)
    {
        m_conditions.push(new ValueCondition("status", value));
        return this;
    }


    public SearchableContactRoleBase matchTags(PDORef<? extends PersistableDataObject> value)
    {
        m_conditions.push(new ValueCondition("tags", value));
        return this;
    }


    public SearchableContactRoleBase matchWebAddresses(String value)
    {
        m_conditions.push(new ValueCondition("webAddresses", value));
        return this;
    }


    /**
     * Creates a fresh target rather than changing this object, so this search stays usable for
     * further match calls.
     */
    public SearchTarget createAutocompleteScopeTargetForName()
    {
        // Reuses the type this object reports, so the autocomplete targets the same kind of object
        // the conditions describe.
        SearchTarget target = new SearchTarget(this.getType());
        target.setMember("name");
        // Hands over whatever conditions were pushed before this call, so name suggestions respect
        // those filters; if no match call was made, nothing is added.
        target.getConditions().pushAll(this.m_conditions);
        return target;
    }
}
