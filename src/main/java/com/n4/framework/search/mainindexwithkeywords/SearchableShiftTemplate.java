/*
 * Collects search conditions for shift templates, one per match call, on the inherited
 * m_conditions list. Each match method wraps its argument in a condition keyed by a member name
 * and pushes it, then returns the same instance so calls can be chained. Plain values become a
 * ValueCondition, ranges become a RangeCondition and a point with a distance becomes a
 * GeoLocationCondition. Nothing here removes a condition, so the list only grows, in call order.
 * createAutocompleteScopeTargetForName copies whatever has been gathered into a SearchTarget, so
 * it belongs after the match calls.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.jobs.reservations.ServiceTimeType;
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

public class SearchableShiftTemplate
    extends SearchableObject
{
    /**
     * Fixed serialization id; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 20190123111149932L;

    /**
     * The type string handed to the superclass names the object type being searched; subclasses
     * pass their own through the protected constructor instead.
     */
    public SearchableShiftTemplate() {
        super("n4.search.mainindexwithkeywords.SearchableShiftTemplate");
    }

    protected SearchableShiftTemplate(String type) {
        super(type);
    }

    /**
     * Used by _createClone; the clone mode goes to the superclass unchanged, and the superclass
     * decides what is copied.
     */
    protected SearchableShiftTemplate(SearchableShiftTemplate copy, int clonemode) {
        super(copy, clonemode);
    }
    
    /**
     * Always builds a SearchableShiftTemplate, so a subclass that does not override this gets
     * clones of this class rather than of itself.
     */
    @Override
    protected SearchableObject _createClone(int clonemode) {
        return new SearchableShiftTemplate(this, clonemode);
    }
    
    
    /**
     * Single-value matchers like this one put the argument into the condition as given; this class
     * does no null check of its own.
     */
    public SearchableShiftTemplate matchAmountValue(Money amountValue) {
        m_conditions.push(new ValueCondition("amountValue", amountValue));
        return this;
    }

    public SearchableShiftTemplate matchBelongsTo(PDORef<? extends PersistableDataObject> belongsTo) {
        m_conditions.push(new ValueCondition("belongsTo", belongsTo));
        return this;
    }

    public SearchableShiftTemplate matchDueDate(Date dueDate) {
        m_conditions.push(new ValueCondition("dueDate", dueDate));
        return this;
    }

    /**
     * Maps the range onto one RangeCondition on "dueDate": a range with lower L and upper U gives
     * from=L, to=U. A null range throws NullPointerException at getLower() before anything is
     * pushed, so the list stays unchanged.
     */
    public SearchableShiftTemplate matchDueDateRange(Range<Date> dueDate) {
        RangeCondition condition = new RangeCondition("dueDate");
        condition.setFrom(dueDate.getLower());
        condition.setTo(dueDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     * The centre point and the distance, e.g. a point plus 5 kilometres, travel in one condition;
     * the distance is set before the push so the condition is complete when it joins the list.
     */
    public SearchableShiftTemplate matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance) {
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", geolocation);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }

    /**
     * Same from/to mapping as the date ranges, with two geolocations as bounds instead of a point
     * and a distance.
     */
    public SearchableShiftTemplate matchGeolocationRange(Range<GeoLocation> geolocation) {
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(geolocation.getLower());
        condition.setTo(geolocation.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableShiftTemplate matchMcLocations(PDORef<? extends PersistableDataObject> mcLocations) {
        m_conditions.push(new ValueCondition("mcLocations", mcLocations));
        return this;
    }

    public SearchableShiftTemplate matchName(String name) {
        m_conditions.push(new ValueCondition("name", name));
        return this;
    }

    public SearchableShiftTemplate matchObjectOfOrTagNames(String objectOfOrTagNames) {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", objectOfOrTagNames));
        return this;
    }

    public SearchableShiftTemplate matchObjectOfs(PDORef<? extends PersistableDataObject> objectOfs) {
        m_conditions.push(new ValueCondition("objectOfs", objectOfs));
        return this;
    }

    public SearchableShiftTemplate matchOtherDate(Date otherDate) {
        m_conditions.push(new ValueCondition("otherDate", otherDate));
        return this;
    }

    public SearchableShiftTemplate matchOtherDateRange(Range<Date> otherDate) {
        RangeCondition condition = new RangeCondition("otherDate");
        condition.setFrom(otherDate.getLower());
        condition.setTo(otherDate.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableShiftTemplate matchOtherDateTime(DateTime otherDateTime) {
        m_conditions.push(new ValueCondition("otherDateTime", otherDateTime));
        return this;
    }

    public SearchableShiftTemplate matchOtherDateTimeRange(Range<DateTime> otherDateTime) {
        RangeCondition condition = new RangeCondition("otherDateTime");
        condition.setFrom(otherDateTime.getLower());
        condition.setTo(otherDateTime.getUpper());
        m_conditions.push(condition);
        return this;
    }

    public SearchableShiftTemplate matchParticipants(Participant participants) {
        m_conditions.push(new ValueCondition("participants", participants));
        return this;
    }

    public SearchableShiftTemplate matchRecordedAt(PDORef<? extends PersistableDataObject> recordedAt) {
        m_conditions.push(new ValueCondition("recordedAt", recordedAt));
        return this;
    }

    public SearchableShiftTemplate matchRecordedFor(PDORef<? extends PersistableDataObject> recordedFor) {
        m_conditions.push(new ValueCondition("recordedFor", recordedFor));
        return this;
    }

    public SearchableShiftTemplate matchReferences(SearchableReference references) {
        m_conditions.push(new ValueCondition("references", references));
        return this;
    }

    /**
     * Accepts a DORef over ReferenceableDataObject, a different type from the PDORef over
     * PersistableDataObject taken by the other reference matchers.
     */
    public SearchableShiftTemplate matchRelatedReference(DORef<? extends ReferenceableDataObject> relatedReference) {
        m_conditions.push(new ValueCondition("relatedReference", relatedReference));
        return this;
    }

    public SearchableShiftTemplate matchSortName(String sortName) {
        m_conditions.push(new ValueCondition("sortName", sortName));
        return this;
    }

    /**
     * Because Java generics are invariant, a Status<T> with a more specific T cannot be passed
     * here without widening it to Status<Object>.
     */
    public SearchableShiftTemplate matchStatus(Status<Object> status) {
        m_conditions.push(new ValueCondition("status", status));
        return this;
    }

    public SearchableShiftTemplate matchTags(PDORef<? extends PersistableDataObject> tags) {
        m_conditions.push(new ValueCondition("tags", tags));
        return this;
    }

    /**
     * Matcher found only in this class: filters on the "type" member by ServiceTimeType.
     */
    public SearchableShiftTemplate matchType(ServiceTimeType type) {
        m_conditions.push(new ValueCondition("type", type));
        return this;
    }
    
    /**
     * The scope aims at the "name" member of this object's type and gets every condition gathered
     * so far. Conditions pushed after this call land in this object's list, not in the one already
     * filled on the returned scope.
     */
    public SearchTarget createAutocompleteScopeTargetForName() {
        SearchTarget scope = new SearchTarget(getType());
        scope.setMember("name");
        scope.getConditions().pushAll(m_conditions);
        return scope;
    }
}
