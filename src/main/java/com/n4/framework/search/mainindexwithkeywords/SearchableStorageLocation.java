/*
 * Builds search criteria for storage locations by pushing one condition per match call onto the
 * inherited m_conditions list and returning this for chaining. Beside the members shared with its
 * siblings, it can match an address through a SearchableAddress. Value matchers wrap the argument
 * in a ValueCondition. Ranges become a RangeCondition with from and to set from the bounds, and
 * the point-and-distance form becomes a GeoLocationCondition. The list then seeds the "name"
 * autocomplete scope returned by createAutocompleteScopeTargetForName.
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
import com.n4.framework.search.SearchableAddress;
import com.n4.framework.search.SearchableReference;
import com.n4.framework.search.ValueCondition;

public class SearchableStorageLocation
    extends SearchableObject
{
    /**
     * Serialization id for this class; changing it stops old serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 20190123111149934L;

    /**
     * Passes the fixed type string for this class to the superclass; the protected constructor
     * lets subclasses pass another.
     */
    public SearchableStorageLocation() {
        super("n4.search.mainindexwithkeywords.SearchableStorageLocation");
    }

    protected SearchableStorageLocation(String type) {
        super(type);
    }

    /**
     * Called through _createClone; copying behaviour follows the clone mode handed to the
     * superclass.
     */
    protected SearchableStorageLocation(SearchableStorageLocation copy, int clonemode) {
        super(copy, clonemode);
    }
    
    /**
     * Always produces a SearchableStorageLocation, so subclasses need their own override to clone
     * as their own type.
     */
    @Override
    protected SearchableObject _createClone(int clonemode) {
        return new SearchableStorageLocation(this, clonemode);
    }
    
    
    /**
     * Only this class matches on "address", taking a SearchableAddress value wrapped like any
     * other single value.
     */
    public SearchableStorageLocation matchAddress(SearchableAddress address) {
        m_conditions.push(new ValueCondition("address", address));
        return this;
    }

    public SearchableStorageLocation matchAmountValue(Money amountValue) {
        m_conditions.push(new ValueCondition("amountValue", amountValue));
        return this;
    }

    public SearchableStorageLocation matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo) {
        m_conditions.push(new ValueCondition("belongsTo", belongsTo));
        return this;
    }

    public SearchableStorageLocation matchDueDate(Date dueDate) {
        m_conditions.push(new ValueCondition("dueDate", dueDate));
        return this;
    }

    /**
     * A range with lower L and upper U becomes one RangeCondition on "dueDate" with from=L, to=U.
     * A null range throws NullPointerException before the push, leaving earlier conditions as they
     * were.
     */
    public SearchableStorageLocation matchDueDateRange(Range<Date> dueDate) {
        RangeCondition condition = new RangeCondition("dueDate");
        condition.setFrom(dueDate.getLower());
        condition.setTo(dueDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     * Distance and point share one condition, e.g. a point plus 500 metres; setDistance comes
     * before push so the condition is complete when it joins the list.
     */
    public SearchableStorageLocation matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance) {
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", geolocation);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }

    /**
     * Bounds are two geolocations, mapped to from and to exactly as the date ranges are, not a
     * centre and a radius.
     */
    public SearchableStorageLocation matchGeolocationRange(Range<GeoLocation> geolocation) {
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(geolocation.getLower());
        condition.setTo(geolocation.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableStorageLocation matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations) {
        m_conditions.push(new ValueCondition("mcLocations", mcLocations));
        return this;
    }

    public SearchableStorageLocation matchName(String name) {
        m_conditions.push(new ValueCondition("name", name));
        return this;
    }

    public SearchableStorageLocation matchObjectOfOrTagNames(String objectOfOrTagNames) {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
        return this;
    }

    public SearchableStorageLocation matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs) {
        m_conditions.push(new ValueCondition("objectOfs", objectOfs));
        return this;
    }

    public SearchableStorageLocation matchOtherDate(Date otherDate) {
        m_conditions.push(new ValueCondition("otherDate", otherDate));
        return this;
    }

    public SearchableStorageLocation matchOtherDateRange(Range<Date> otherDate) {
        RangeCondition condition = new RangeCondition("otherDate");
        condition.setFrom(otherDate.getLower());
        condition.setTo(otherDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableStorageLocation matchOtherDateTime(DateTime otherDateTime) {
        m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
        return this;
    }

    /**
     * Same from/to mapping as the date ranges, applied to DateTime bounds on "otherDateTime".
     */
    public SearchableStorageLocation matchOtherDateTimeRange(Range<DateTime> otherDateTime) {
        RangeCondition condition = new RangeCondition("otherDateTime");
        condition.setFrom(otherDateTime.getLower());
        condition.setTo(otherDateTime.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableStorageLocation matchParticipants(Participant participants) {
        m_conditions.push(new ValueCondition("participants", participants));
        return this;
    }

    public SearchableStorageLocation matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt) {
        m_conditions.push(new ValueCondition("recordedAt", recordedAt));
        return this;
    }

    public SearchableStorageLocation matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor) {
        m_conditions.push(new ValueCondition("recordedFor", recordedFor));
        return this;
    }

    public SearchableStorageLocation matchReferences(SearchableReference references) {
        m_conditions.push(new ValueCondition("references", references));
        return this;
    }

    /**
     * Parameter is DORef over ReferenceableDataObject, unlike the PDORef over
     * PersistableDataObject in the other reference matchers.
     */
    public SearchableStorageLocation matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference) {
        m_conditions.push(new ValueCondition("relatedReference", relatedReference));
        return this;
    }

    public SearchableStorageLocation matchSortName(String sortName) {
        m_conditions.push(new ValueCondition("sortName", sortName));
        return this;
    }

    /**
     * Exactly Status<Object> is required; a Status with a narrower type argument must be widened
     * first.
     */
    public SearchableStorageLocation matchStatus(Status<Object> status) {
        m_conditions.push(new ValueCondition("status", status));
        return this;
    }

    public SearchableStorageLocation matchTags(PDORef<? extends PersistableDataObject> tags) {
        m_conditions.push(new ValueCondition("tags", tags));
        return this;
    }

    /**
     * Creates a scope on member "name" for this object's type and copies in every condition
     * gathered so far. Calling it before the last match call leaves that match off the scope.
     */
    public SearchTarget createAutocompleteScopeTargetForName() {
        SearchTarget scope = new SearchTarget(getType());
        scope.setMember("name");
        scope.getConditions().pushAll(m_conditions);
        return scope;
    }
}
