/*
 * Builds a query for one search index by collecting conditions. Each match method adds one
 * condition for a named indexed property to the inherited m_conditions and returns this, so calls
 * can be chained. Plain match methods wrap the given value in a ValueCondition. The Range variants
 * copy the lower and upper bounds into a RangeCondition, and matchGeolocation adds a point plus a
 * distance. createAutocompleteScopeTargetForName copies whatever conditions exist at that moment
 * into a new SearchTarget, so it must be called after the match calls it should reflect.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.UniqueInventoryItemStatus;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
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

/**
 * A collection of search parameters that are specific to the MainIndexWithKeywords search index.  Constructs such as
 * match* can be used to submit searches for UniqueInventoryItem.
 */
public class SearchableUniqueInventoryItem extends SearchableObject
{
    /**
     * Java serialization checks this value, so changing it stops previously serialized instances
     * from being read back.
     */
    private static final long serialVersionUID = 201904171810243433L;



    /**
     * Passes this class's fixed type string to the superclass;
     * createAutocompleteScopeTargetForName later builds its target from getType().
     */
    public SearchableUniqueInventoryItem()
    {
        super("n4.search.mainindexwithkeywords.SearchableUniqueInventoryItem");
    }

    /**
     * Lets a subclass supply its own type string instead of the fixed one used by the public
     * constructor.
     */
    protected SearchableUniqueInventoryItem(String type)
    {
        super(type);
    }

    /**
     * Copy constructor used only by _createClone; the superclass decides what options changes
     * about the copy.
     */
    protected SearchableUniqueInventoryItem(SearchableUniqueInventoryItem src, int options)
    {
        super(src, options);
    }

    /**
     * Creates a clone of the searchable object.
     */
    @Override
    protected SearchableObject _createClone(int options)
    {
        // Routes cloning through the copy constructor so the clone keeps this concrete type and
        // the superclass can copy the collected conditions according to options.
        return new SearchableUniqueInventoryItem(this, options);
    }

    /**
     * <p>A set of convenience functions submit search parameters for a property.
     */
    public SearchableUniqueInventoryItem matchAmountValue(
        Money param)
    {
        // The property name string is what the index matches against, so it must equal the indexed
        // field name exactly. For example, new
        // SearchableUniqueInventoryItem().matchName("a").matchUiiStatus(s) leaves two conditions,
        // one for name and one for uiiStatus.
        m_conditions.push(new ValueCondition("amountValue", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchAssignedOrgAssetId(
        String param)
    {
        m_conditions.push(new ValueCondition("assignedOrgAssetId", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchBelongsTo(
        PDORef<? extends PersistableDataObject> param)
    {
        m_conditions.push(new ValueCondition("belongsTo", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchDueDate(
        Date param)
    {
        m_conditions.push(new ValueCondition("dueDate", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchDueDateRange(
        Range<Date> range)
    {
        // range is dereferenced right away, so a null Range throws NullPointerException here
        // before any condition is added.
        RangeCondition condition = new RangeCondition("dueDate");
        // Both bounds are copied as given; this method places no check on whether lower is below
        // upper.
        condition.setFrom(range.getLower());
        condition.setTo(range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchGeolocation(
        GeoLocation point, Quantity<UnitOfLength> distance)
    {
        // Unlike the range variant, this condition is centred on a single point, and the distance
        // is attached before the condition is added.
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", point);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchGeolocationRange(
        Range<GeoLocation> range)
    {
        // The same geolocation property as matchGeolocation, but bounded by the Range's two
        // GeoLocation values as from and to instead of a centre and distance.
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(range.getLower());
        condition.setTo(range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchLogEntriesRef(
        PDORef<GoodsLogEntry> param)
    {
        m_conditions.push(new ValueCondition("logEntriesRef", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchManufacturerId(
        String param)
    {
        m_conditions.push(new ValueCondition("manufacturerId", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchMcLocations(
        PDORef<? extends PersistableDataObject> param)
    {
        // Like belongsTo, objectOfs, recordedAt, recordedFor and tags, this accepts any
        // persistable reference type, so the compiler does not limit which kind of object is
        // matched.
        m_conditions.push(new ValueCondition("mcLocations", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchName(
        String param)
    {
        m_conditions.push(new ValueCondition("name", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchObjectOfOrTagNames(
        String param)
    {
        // A plain string matched against the objectOfOrTagNames property, unlike matchObjectOfs
        // and matchTags, which take object references.
        m_conditions.push(new ValueCondition("objectOfOrTagNames", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchObjectOfs(
        PDORef<? extends PersistableDataObject> param)
    {
        m_conditions.push(new ValueCondition("objectOfs", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchOtherDate(
        Date param)
    {
        m_conditions.push(new ValueCondition("otherDate", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchOtherDateRange(
        Range<Date> range)
    {
        // Same bound handling as matchDueDateRange, applied to the otherDate property.
        RangeCondition condition = new RangeCondition("otherDate");
        condition.setFrom(range.getLower());
        condition.setTo(range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchOtherDateTime(
        DateTime param)
    {
        m_conditions.push(new ValueCondition("otherDateTime", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchOtherDateTimeRange(
        Range<DateTime> range)
    {
        // A DateTime range on otherDateTime; the date-only otherDate property has its own range
        // method.
        RangeCondition condition = new RangeCondition("otherDateTime");
        condition.setFrom(range.getLower());
        condition.setTo(range.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchParticipants(
        Participant param)
    {
        m_conditions.push(new ValueCondition("participants", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchRecordedAt(
        PDORef<? extends PersistableDataObject> param)
    {
        m_conditions.push(new ValueCondition("recordedAt", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchRecordedFor(
        PDORef<? extends PersistableDataObject> param)
    {
        m_conditions.push(new ValueCondition("recordedFor", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchReferences(
        SearchableReference param)
    {
        // Takes a SearchableReference rather than a PDORef, unlike the other reference-valued
        // matchers.
        m_conditions.push(new ValueCondition("references", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchRelatedReference(
        DORef<? extends ReferenceableDataObject> param)
    {
        m_conditions.push(new ValueCondition("relatedReference", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchResourceObjRef(
        PDORef<QuantityBasedResource> param)
    {
        m_conditions.push(new ValueCondition("resourceObjRef", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchSortName(
        String param)
    {
        m_conditions.push(new ValueCondition("sortName", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchStatus(
        Status<Object> param)
    {
        // Matches the generic status property; the item-specific UniqueInventoryItemStatus is
        // matched separately through matchUiiStatus.
        m_conditions.push(new ValueCondition("status", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchTags(
        PDORef<? extends PersistableDataObject> param)
    {
        m_conditions.push(new ValueCondition("tags", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchUiiStatus(
        UniqueInventoryItemStatus param)
    {
        m_conditions.push(new ValueCondition("uiiStatus", param));
        return this;
    }

    /**
     * See {@link #matchAmountValue}.
     */
    public SearchableUniqueInventoryItem matchUniqueId(
        String param)
    {
        m_conditions.push(new ValueCondition("uniqueId", param));
        return this;
    }


    /**
     * Creates a {@code SearchTarget} instance that contains this searchable object according to the
     * autocomplete rule.
     */
    public SearchTarget createAutocompleteScopeTargetForName()
    {
        // The target gets this object's type, so it searches the same kind of object the match
        // methods were building.
        SearchTarget target = new SearchTarget(getType());
        // Restricts the target to the name member, so autocomplete runs over names under the same
        // conditions.
        target.setMember("name");
        // Copies the conditions present now into the target's own list. Conditions added to this
        // object afterwards do not appear in the returned target.
        target.getConditions().pushAll(m_conditions);
        return target;
    }

}
