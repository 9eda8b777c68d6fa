/*
 * Builds search criteria for promotion records one condition at a time. Each match method wraps
 * its argument in a ValueCondition, RangeCondition or GeoLocationCondition keyed by a field name
 * and pushes it onto the inherited m_conditions, returning this so calls chain, as in new
 * SearchablePromotion().matchName(n).matchStatus(s). Conditions only accumulate: nothing here
 * removes or replaces one, so matching the same field twice adds two conditions.
 * createAutocompleteScopeTargetForName turns the conditions gathered so far into a SearchTarget on
 * the name member, so call it after the match methods whose conditions it must carry. _createClone
 * lets the base class copy a query while keeping this concrete type.
 */
package com.n4.framework.search.mainindexwithkeywords;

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
import com.n4.framework.search.GeoLocationCondition;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.SearchableReference;
import com.n4.framework.search.ValueCondition;

public class SearchablePromotion extends SearchableObject
{
    private static final long serialVersionUID = 201901231111496783L;

    /** Instantiates a new searchable promotion. */
    public SearchablePromotion()
    {
        // The fixed type string passed here identifies promotion searches to the base class;
        // subclasses pass their own through the protected constructor instead.
        super("n4.search.mainindexwithkeywords.SearchablePromotion");
    }

    /**
     * <p>Constructs a new SearchablePromotion in which the 
     * {@link SearchablePromotion} will be a specific sub-type of the {@link SearchablePromotion}
     * class.</p>
     *
     * @param type
     *         the type of the SearchablePromotion object
     */
    protected SearchablePromotion(String type)
    {
        // Lets a subclass supply its own type string while reusing every match method defined
        // here.
        super(type);
    }

    /**
     * <p>Constructs a new SearchablePromotion in which the 
     * {@link SearchablePromotion} will be a clone of
     * the SearchablePromotion object passed as an argument.</p>
     *
     * @param from
     *         the SearchablePromotion object from which to copy
     * @param depth
     *         the amount of depth to use in copying referenced objects
     */
    protected SearchablePromotion(SearchablePromotion from, int depth)
    {
        // All copying, including how far referenced objects are followed for a given depth, is
        // left to the SearchableObject copy constructor; this class declares no instance fields of
        // its own to copy.
        super(from, depth);
    }

    protected SearchableObject _createClone(int depth)
    {
        // Uses this class's copy constructor so a clone of a SearchablePromotion is a
        // SearchablePromotion; a subclass must override this as well, or its clones come back as
        // plain SearchablePromotion objects.
        return new SearchablePromotion(this, depth);
    }

    public SearchablePromotion matchAmountValue(Money amountValue)
    {
        // The Money value is matched as a single value against amountValue; this class offers no
        // range method for amounts.
        m_conditions.push(new ValueCondition("amountValue", amountValue));
        return this;
    }

    public SearchablePromotion matchBelongsTo(PDORef<? extends PersistableDataObject> belongsToRef)
    {
        // belongsTo, mcLocations, objectOfs, recordedAt, recordedFor and tags each accept a
        // reference to any persistable object, so the kind of object referenced is not checked at
        // compile time.
        m_conditions.push(new ValueCondition("belongsTo", belongsToRef));
        return this;
    }

    public SearchablePromotion matchDescription(String description)
    {
        m_conditions.push(new ValueCondition("description", description));
        return this;
    }

    public SearchablePromotion matchDueDate(Date dueDate)
    {
        m_conditions.push(new ValueCondition("dueDate", dueDate));
        return this;
    }

    public SearchablePromotion matchDueDateRange(Range<Date> dueDateRange)
    {
        RangeCondition rangeCondition = new RangeCondition("dueDate");
        // The range's lower bound becomes the from value and its upper bound the to value; for a
        // range from the 1st to the 31st of a month, both dates go into one condition on dueDate.
        rangeCondition.setFrom(dueDateRange.getLower());
        rangeCondition.setTo(dueDateRange.getUpper());
        m_conditions.push(rangeCondition);
        return this;
    }

    public SearchablePromotion matchEndDate(DateTime endDate)
    {
        // endDate takes a DateTime, unlike dueDate and otherDate, which take a Date, so pass the
        // type the method asks for.
        m_conditions.push(new ValueCondition("endDate", endDate));
        return this;
    }

    public SearchablePromotion matchEndDateRange(Range<DateTime> endDateRange)
    {
        RangeCondition rangeCondition = new RangeCondition("endDate");
        rangeCondition.setFrom(endDateRange.getLower());
        rangeCondition.setTo(endDateRange.getUpper());
        m_conditions.push(rangeCondition);
        return this;
    }

    public SearchablePromotion matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance)
    {
        // The distance is set on the same condition object before it is pushed, so point and
        // distance travel together as a single geolocation condition.
        GeoLocationCondition geoLocationCondition = new GeoLocationCondition("geolocation", geolocation);
        geoLocationCondition.setDistance(distance);
        m_conditions.push(geoLocationCondition);
        return this;
    }

    public SearchablePromotion matchGeolocationRange(Range<GeoLocation> geolocationRange)
    {
        // Here two GeoLocation values bound the field instead of a point and a distance; the
        // RangeCondition takes them as from and to, just as with dates.
        RangeCondition rangeCondition = new RangeCondition("geolocation");
        rangeCondition.setFrom(geolocationRange.getLower());
        rangeCondition.setTo(geolocationRange.getUpper());
        m_conditions.push(rangeCondition);
        return this;
    }

    public SearchablePromotion matchMcLocations(PDORef<? extends PersistableDataObject> mcLocationsRef)
    {
        m_conditions.push(new ValueCondition("mcLocations", mcLocationsRef));
        return this;
    }

    public SearchablePromotion matchName(String name)
    {
        m_conditions.push(new ValueCondition("name", name));
        return this;
    }

    public SearchablePromotion matchObjectOfOrTagNames(String objectOfOrTagNames)
    {
        // A single string compared against objectOfOrTagNames, separate from the reference-based
        // matchObjectOfs and matchTags.
        m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
        return this;
    }

    public SearchablePromotion matchObjectOfs(PDORef<? extends PersistableDataObject> objectOf)
    {
        m_conditions.push(new ValueCondition("objectOfs", objectOf));
        return this;
    }

    public SearchablePromotion matchOtherDate(Date otherDate)
    {
        m_conditions.push(new ValueCondition("otherDate", otherDate));
        return this;
    }

    public SearchablePromotion matchOtherDateRange(Range<Date> otherDateRange)
    {
        RangeCondition rangeCondition = new RangeCondition("otherDate");
        rangeCondition.setFrom(otherDateRange.getLower());
        rangeCondition.setTo(otherDateRange.getUpper());
        m_conditions.push(rangeCondition);
        return this;
    }

    public SearchablePromotion matchOtherDateTime(DateTime otherDateTime)
    {
        m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
        return this;
    }

    public SearchablePromotion matchOtherDateTimeRange(Range<DateTime> otherDateTimeRange)
    {
        RangeCondition rangeCondition = new RangeCondition("otherDateTime");
        rangeCondition.setFrom(otherDateTimeRange.getLower());
        rangeCondition.setTo(otherDateTimeRange.getUpper());
        m_conditions.push(rangeCondition);
        return this;
    }

    public SearchablePromotion matchParticipants(Participant participant)
    {
        // Takes a Participant value rather than a reference, so the condition holds the
        // participant object itself.
        m_conditions.push(new ValueCondition("participants", participant));
        return this;
    }

    public SearchablePromotion matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt)
    {
        m_conditions.push(new ValueCondition("recordedAt", recordedAt));
        return this;
    }

    public SearchablePromotion matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor)
    {
        m_conditions.push(new ValueCondition("recordedFor", recordedFor));
        return this;
    }

    public SearchablePromotion matchReferences(SearchableReference references)
    {
        // The SearchableReference is pushed unchanged inside a ValueCondition on references.
        m_conditions.push(new ValueCondition("references", references));
        return this;
    }

    public SearchablePromotion matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference)
    {
        // Unlike the PDORef-based methods, relatedReference takes a DORef bounded by
        // ReferenceableDataObject.
        m_conditions.push(new ValueCondition("relatedReference", relatedReference));
        return this;
    }

    public SearchablePromotion matchShortDescription(String shortDescription)
    {
        m_conditions.push(new ValueCondition("shortDescription", shortDescription));
        return this;
    }

    public SearchablePromotion matchSortName(String sortName)
    {
        // sortName is a separate field from name; the autocomplete target below is built for name
        // only.
        m_conditions.push(new ValueCondition("sortName", sortName));
        return this;
    }

    public SearchablePromotion matchStartDate(DateTime startDate)
    {
        m_conditions.push(new ValueCondition("startDate", startDate));
        return this;
    }

    public SearchablePromotion matchStartDateRange(Range<DateTime> startDateRange)
    {
        RangeCondition rangeCondition = new RangeCondition("startDate");
        rangeCondition.setFrom(startDateRange.getLower());
        rangeCondition.setTo(startDateRange.getUpper());
        m_conditions.push(rangeCondition);
        return this;
    }

    public SearchablePromotion matchStatus(Status<Object> status)
    {
        // Status is parameterised with Object, so a status of any value type can be passed.
        m_conditions.push(new ValueCondition("status", status));
        return this;
    }

    public SearchablePromotion matchTags(PDORef<? extends PersistableDataObject> tagRef)
    {
        m_conditions.push(new ValueCondition("tags", tagRef));
        return this;
    }

    public SearchTarget createAutocompleteScopeTargetForName()
    {
        // The target's type comes from getType(), so a subclass built with its own type string
        // gets a target for that type.
        SearchTarget searchTarget = new SearchTarget(getType());
        // Points the target at the name member rather than at the whole record.
        searchTarget.setMember("name");
        // Every condition pushed before this call is added to the target, so it carries the same
        // filters as this query; the target is returned to the caller, not kept by this object.
        searchTarget.getConditions().pushAll(m_conditions);
        return searchTarget;
    }
}
