package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.lang.Range;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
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
 * Scale is used for measuring Quantities on Features.
 * Scale forms also define where and when the Scale
 * measurement was taken ('recordings').
 */
public class SearchableScale extends SearchableObject {
    /**
     * The literal passed up is the type name for this searchable. Subclasses use the protected
     * constructor below to supply their own name instead.
     */
    public SearchableScale(){super("n4.search.mainindexwithkeywords.SearchableScale");}
    protected SearchableScale(java.lang.String t){super(t);}
    /**
     * Changing this value makes instances serialized under the current value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID=201904171810243403L;

    /**
     * This copy constructor is reached through _createClone, and clauseId is handed unchanged to
     * the superclass.
     */
    protected SearchableScale (com.n4.framework.search.mainindexwithkeywords.SearchableScale source, int clauseId) {
        super(source,clauseId);
    }

    //create a clone of the object passing in clauseId
    @Override
    protected com.n4.framework.model.search.SearchableObject _createClone(int clauseId){
        // This must construct this class so the clone keeps the Scale match methods. A subclass
        // that does not override it gets plain SearchableScale clones.
        return new com.n4.framework.search.mainindexwithkeywords.SearchableScale(this,clauseId);
    }


    /**
    * Constrain the Money value of the measurement.
    */
    public SearchableScale matchAmountValue(Money targetValue) {
        // Every match call pushes a new condition. Calling the same method twice leaves two
        // conditions on "amountValue" rather than replacing the first. Returning this lets calls
        // be chained.
        m_conditions.push(new ValueCondition("amountValue", targetValue));
        return this;
    }

    /**
    * Constrain related objects /Scale is measuring this DataObject.
    */
    public SearchableScale matchBelongsTo(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("belongsTo", targetValue));
        return this;
    }

    /**
    * Constrain the due date for the Scale/measurement.
    */
    public SearchableScale matchDueDate(com.n4.framework.model.common.Date targetValue) {
        m_conditions.push(new ValueCondition("dueDate", targetValue));
        return this;
    }

    /**
    * Constrain the due date Range for the Scale/measurement.
    */
    public SearchableScale matchDueDateRange(Range<com.n4.framework.model.common.Date> targetValue) {
        // targetValue must not be null, or getLower() throws NullPointerException. The condition
        // is pushed only after both bounds are set, so a failed call adds nothing.
        RangeCondition condition = new RangeCondition("dueDate");
        condition.setFrom(targetValue.getLower());
        condition.setTo(targetValue.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
    * Constrain Geolocation for the measurement (along with a distance).
    */
    public SearchableScale matchGeolocation(GeoLocation centerValue, Quantity<UnitOfLength> distance) {
        // The distance is attached after construction. The condition is pushed only once it
        // carries both the center and the distance.
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", centerValue);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }

    /**
    * Constrain a Geolocation Range for the measurement.
    */
    public SearchableScale matchGeolocationRange(Range<GeoLocation> targetValue) {
        // Bounds are copied the same way as in matchDueDateRange, taking the lower and upper
        // GeoLocation of the Range.
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(targetValue.getLower());
        condition.setTo(targetValue.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
    * Exact match on Locations that measurement is taken at
    */
    public SearchableScale matchMcLocations(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("mcLocations", targetValue));
        return this;
    }

    /**
    * Name of the Scale (instance, not category)
    */
    public SearchableScale matchName(java.lang.String targetValue) {
        // Member names are plain string literals, so a misspelling here is not caught by the
        // compiler.
        m_conditions.push(new ValueCondition("name", targetValue));
        return this;
    }

    /**
    * Search all References that contain the specified value as a reference 'typed/ID' or Tag value.
    * <p>This is useful when the search client does not know the type of the reference he's looking for.
    */
    public SearchableScale matchObjectOfOrTagNames(java.lang.String targetValue) {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", targetValue));
        return this;
    }

    /**
    * Search for objects referenced by PDORef IDs
    */
    public SearchableScale matchObjectOfs(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("objectOfs", targetValue));
        return this;
    }

    /**
    * Additional date (for user to track).
    */
    public SearchableScale matchOtherDate(com.n4.framework.model.common.Date targetValue) {
        m_conditions.push(new ValueCondition("otherDate", targetValue));
        return this;
    }

    /**
    * Additional date Range (for user to track).
    */
    public SearchableScale matchOtherDateRange(Range<com.n4.framework.model.common.Date> targetValue) {
        // A null Range fails on getLower() before anything is pushed.
        RangeCondition condition = new RangeCondition("otherDate");
        condition.setFrom(targetValue.getLower());
        condition.setTo(targetValue.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
    * Additional date/time (for user to track).
    */
    public SearchableScale matchOtherDateTime(com.n4.framework.model.common.DateTime targetValue) {
        m_conditions.push(new ValueCondition("otherDateTime", targetValue));
        return this;
    }

    /**
    * Additional date/time Range (for user to track).
    */
    public SearchableScale matchOtherDateTimeRange(Range<com.n4.framework.model.common.DateTime> targetValue) {
        // A null Range fails on getLower() before anything is pushed.
        RangeCondition condition = new RangeCondition("otherDateTime");
        condition.setFrom(targetValue.getLower());
        condition.setTo(targetValue.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
    * A participant of the Scale
    */
    public SearchableScale matchParticipants(Participant targetValue) {
        m_conditions.push(new ValueCondition("participants", targetValue));
        return this;
    }

    /**
    * Constrain Location where measurement is recorded.
    */
    public SearchableScale matchRecordedAt(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("recordedAt", targetValue));
        return this;
    }

    /**
    * Exact match on entity/Actor (company, organization) that Scale/measurement was made for
    */
    public SearchableScale matchRecordedFor(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("recordedFor", targetValue));
        return this;
    }

    /**
    * Match object references
    */
    public SearchableScale matchReferences(SearchableReference targetValue) {
        m_conditions.push(new ValueCondition("references", targetValue));
        return this;
    }

    /**
    * Search references of any type
    * <p>If you need to execute multiple ORs, it's up to the developer
    * to create the OR condition in the condition tree.
    * @param targetValue Reference that is related to the object to find.
    */
    public SearchableScale matchRelatedReference(DORef<? extends ReferenceableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("relatedReference", targetValue));
        return this;
    }

    /**
    * Categories that this object is a resource in.
    */
    public SearchableScale matchResourceCategories(PDORef<? extends AbstractCategory> targetValue) {
        m_conditions.push(new ValueCondition("resourceCategories", targetValue));
        return this;
    }

    /**
    * ScaleType of the Scale.
    */
    public SearchableScale matchScaleType(ScaleType targetValue) {
        m_conditions.push(new ValueCondition("scaleType", targetValue));
        return this;
    }

    /**
    * Sort name of the Scale
    */
    public SearchableScale matchSortName(java.lang.String targetValue) {
        m_conditions.push(new ValueCondition("sortName", targetValue));
        return this;
    }

    /**
    * The status of the object
    */
    public SearchableScale matchStatus(Status<Object> targetValue) {
        m_conditions.push(new ValueCondition("status", targetValue));
        return this;
    }

    /**
    * Constrain Tags of the searchable object.
    */
    public SearchableScale matchTags(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("tags", targetValue));
        return this;
    }

    /**
     * This builds an autocomplete target on "name", scoped by every condition pushed so far. Call
     * it after the match methods whose constraints should narrow the suggestions.
     */
    public SearchTarget createAutocompleteScopeTargetForName () {
        SearchTarget target = new SearchTarget(getType());
        target.setMember("name");
        target.getConditions().pushAll(m_conditions);
        return target;
    }

}
