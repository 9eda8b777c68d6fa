/*
 * Builds a query for the lot search type by pushing one condition per match call onto the
 * inherited m_conditions stack and returning this, so calls chain: new
 * SearchableLot().matchName(n).matchStatus(s) leaves two conditions. Single values become
 * ValueConditions, the Range methods become RangeConditions built from a range's lower and upper
 * bounds, and matchGeolocation becomes a GeoLocationCondition that carries a distance. The two
 * createAutocompleteScope methods turn the gathered conditions into a SearchTarget aimed at one
 * member, so they belong after the match calls. Cloning runs through _createClone and the
 * protected copy constructor, which keep the concrete type.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.StorageLocation;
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

public class SearchableLot extends SearchableObject
{
    /**
     * Fixes the Java serialization identity of this class; changing it makes instances serialized
     * earlier fail to deserialize.
     */
    private static final long serialVersionUID = 20200304115555750L;

    /**
     * Passes the fixed type name to SearchableObject; a subclass passes its own name through the
     * protected String constructor instead.
     */
    public SearchableLot() { super("n4.search.mainindexwithkeywords.SearchableLot"); }

    protected SearchableLot(String type) { super(type); }

    /**
     * Used by _createClone; what gets copied, and how containedObjectsSearchDepth limits it, is
     * decided by SearchableObject's constructor.
     */
    protected SearchableLot(SearchableLot searchableObject, int containedObjectsSearchDepth)
    {
        super(searchableObject, containedObjectsSearchDepth);
    }

    /**
     * Returns a SearchableLot rather than a bare SearchableObject so a clone keeps these match
     * methods; a subclass that does not override this again is cloned as a SearchableLot.
     */
    @Override
    protected SearchableObject _createClone(int containedObjectsSearchDepth) { return new SearchableLot(this, containedObjectsSearchDepth); }

    /**
     * Member names are plain strings, so a misspelling still compiles; calling the same match
     * method twice pushes a second condition and does not replace the first.
     */
    public SearchableLot matchAmountValue(Money amount) { m_conditions.push(new ValueCondition("amountValue", amount)); return this; }

    public SearchableLot matchBelongsTo(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("belongsTo", data)); return this; }

    public SearchableLot matchDescription(String textValue) { m_conditions.push(new ValueCondition("description", textValue)); return this; }

    public SearchableLot matchDueDate(Date date) { m_conditions.push(new ValueCondition("dueDate", date)); return this; }

    /**
     * The range's lower bound goes into from and its upper bound into to, so a Range from L to U
     * gives one RangeCondition on dueDate from L to U; a null range throws NullPointerException at
     * getLower before anything is pushed.
     */
    public SearchableLot matchDueDateRange(Range<Date> range)
    {
        RangeCondition r = new RangeCondition("dueDate");
        r.setFrom(range.getLower());
        r.setTo(range.getUpper());
        m_conditions.push(r);
        return this;
    }

    /**
     * The distance is set after construction but before the push, so the pushed condition already
     * holds both the location and the distance.
     */
    public SearchableLot matchGeolocation(GeoLocation geolocation, Quantity<UnitOfLength> distance)
    {
        GeoLocationCondition g = new GeoLocationCondition("geolocation", geolocation);
        g.setDistance(distance);
        m_conditions.push(g);
        return this;
    }

    /**
     * Unlike matchGeolocation, takes two locations from the range bounds and no distance.
     */
    public SearchableLot matchGeolocationRange(Range<GeoLocation> range)
    {
        RangeCondition r = new RangeCondition("geolocation");
        r.setFrom(range.getLower());
        r.setTo(range.getUpper());
        m_conditions.push(r);
        return this;
    }

    public SearchableLot matchManufacturer(String textValue) { m_conditions.push(new ValueCondition("manufacturer", textValue)); return this; }

    public SearchableLot matchMcLocations(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("mcLocations", data)); return this; }

    public SearchableLot matchName(String textValue) { m_conditions.push(new ValueCondition("name", textValue)); return this; }

    public SearchableLot matchObjectOfOrTagNames(String textValue) { m_conditions.push(new ValueCondition("objectOfOrTagNames", textValue)); return this; }

    public SearchableLot matchObjectOfs(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("objectOfs", data)); return this; }

    public SearchableLot matchOtherDate(Date date) { m_conditions.push(new ValueCondition("otherDate", date)); return this; }

    public SearchableLot matchOtherDateRange(Range<Date> range)
    {
        RangeCondition r = new RangeCondition("otherDate");
        r.setFrom(range.getLower());
        r.setTo(range.getUpper());
        m_conditions.push(r);
        return this;
    }

    public SearchableLot matchOtherDateTime(DateTime dateTime) { m_conditions.push(new ValueCondition("otherDateTime", dateTime)); return this; }

    public SearchableLot matchOtherDateTimeRange(Range<DateTime> range)
    {
        RangeCondition r = new RangeCondition("otherDateTime");
        r.setFrom(range.getLower());
        r.setTo(range.getUpper());
        m_conditions.push(r);
        return this;
    }

    public SearchableLot matchParticipants(Participant participant) { m_conditions.push(new ValueCondition("participants", participant)); return this; }

    public SearchableLot matchProductIdentifiers(String textValue) { m_conditions.push(new ValueCondition("productIdentifiers", textValue)); return this; }

    public SearchableLot matchRecordedAt(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("recordedAt", data)); return this; }

    public SearchableLot matchRecordedFor(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("recordedFor", data)); return this; }

    public SearchableLot matchReferences(SearchableReference reference) { m_conditions.push(new ValueCondition("references", reference)); return this; }

    public SearchableLot matchRelatedReference(DORef<? extends ReferenceableDataObject> ref) { m_conditions.push(new ValueCondition("relatedReference", ref)); return this; }

    public SearchableLot matchResource(PDORef<QuantityBasedResource> reference) { m_conditions.push(new ValueCondition("resource", reference)); return this; }

    public SearchableLot matchSortName(String textValue) { m_conditions.push(new ValueCondition("sortName", textValue)); return this; }

    public SearchableLot matchStatus(Status<Object> status) { m_conditions.push(new ValueCondition("status", status)); return this; }

    public SearchableLot matchStorageLocationNames(String textValue) { m_conditions.push(new ValueCondition("storageLocationNames", textValue)); return this; }

    public SearchableLot matchStorageLocations(PDORef<StorageLocation> reference) { m_conditions.push(new ValueCondition("storageLocations", reference)); return this; }

    public SearchableLot matchSupplier(PDORef<? extends ContactBase> reference) { m_conditions.push(new ValueCondition("supplier", reference)); return this; }

    public SearchableLot matchTags(PDORef<? extends PersistableDataObject> data) { m_conditions.push(new ValueCondition("tags", data)); return this; }

    /**
     * Builds a new SearchTarget of this object's type, limited to the name member, and gives it
     * the conditions in m_conditions at this point, so autocomplete on name is narrowed by the
     * same filters.
     */
    public SearchTarget createAutocompleteScopeTargetForName()
    {
        SearchTarget target = new SearchTarget(getType());
        target.setMember("name");
        target.getConditions().pushAll(m_conditions);
        return target;
    }

    /**
     * Same as the name variant but scoped to productIdentifiers, the second text member this class
     * offers for autocomplete.
     */
    public SearchTarget createAutocompleteScopeTargetForProductIdentifiers()
    {
        SearchTarget target = new SearchTarget(getType());
        target.setMember("productIdentifiers");
        target.getConditions().pushAll(m_conditions);
        return target;
    }
}
