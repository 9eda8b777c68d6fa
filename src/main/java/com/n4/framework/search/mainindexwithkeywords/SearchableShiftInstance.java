package com.n4.framework.search.mainindexwithkeywords;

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
 * A shift instance.
 */
public class SearchableShiftInstance extends SearchableObject {
    /**
     * The literal passed up is the type name for this searchable. Subclasses use the protected
     * constructor below to supply their own.
     */
    public SearchableShiftInstance(){super("n4.search.mainindexwithkeywords.SearchableShiftInstance");}
    protected SearchableShiftInstance(java.lang.String t){super(t);}
    /**
     * Changing this value makes instances serialized under the current value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID=201901231111499323L;

    /**
     * This copy constructor is reached through _createClone, and clauseId is handed unchanged to
     * the superclass.
     */
    protected SearchableShiftInstance (com.n4.framework.search.mainindexwithkeywords.SearchableShiftInstance source, int clauseId) {
        super(source,clauseId);
    }

    //create a clone of the object passing in clauseId
    @Override
    protected com.n4.framework.model.search.SearchableObject _createClone(int clauseId){
        // This must construct this class so clones keep the ShiftInstance match methods. A
        // subclass that does not override it gets SearchableShiftInstance clones.
        return new com.n4.framework.search.mainindexwithkeywords.SearchableShiftInstance(this,clauseId);
    }


    /**
    * Value of Money associated with the ShiftInstance
    */
    public SearchableShiftInstance matchAmountValue(Money targetValue) {
        // Each call pushes a fresh condition, and repeated calls accumulate rather than replace.
        // Returning this allows chaining.
        m_conditions.push(new ValueCondition("amountValue", targetValue));
        return this;
    }

    /**
    * Reference to the related/'parent' object.
    */
    public SearchableShiftInstance matchBelongsTo(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("belongsTo", targetValue));
        return this;
    }

    /**
    * Due date for the ShiftInstance
    */
    public SearchableShiftInstance matchDueDate(com.n4.framework.model.common.Date targetValue) {
        m_conditions.push(new ValueCondition("dueDate", targetValue));
        return this;
    }

    /**
    * Due date Range for the ShiftInstance
    */
    public SearchableShiftInstance matchDueDateRange(Range<com.n4.framework.model.common.Date> targetValue) {
        // targetValue must not be null, or getLower() throws NullPointerException. The condition
        // is pushed only after both bounds are set, so a failed call adds nothing.
        RangeCondition condition = new RangeCondition("dueDate");
        condition.setFrom(targetValue.getLower());
        condition.setTo(targetValue.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
    * Geolocation of ShiftInstance
    */
    public SearchableShiftInstance matchGeolocation(GeoLocation centerValue, Quantity<UnitOfLength> distance) {
        // The distance is attached after construction. The condition is pushed only once center
        // and distance are both set.
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", centerValue);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }

    /**
    * Geolocation Range of ShiftInstance
    */
    public SearchableShiftInstance matchGeolocationRange(Range<GeoLocation> targetValue) {
        // Bounds are copied the same way as the date ranges, using the lower and upper GeoLocation
        // of the Range.
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(targetValue.getLower());
        condition.setTo(targetValue.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
    * The locations associated with the ShiftInstance
    */
    public SearchableShiftInstance matchMcLocations(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("mcLocations", targetValue));
        return this;
    }

    /**
    * Name of the ShiftInstance
    */
    public SearchableShiftInstance matchName(java.lang.String targetValue) {
        // Member names are string literals, so the compiler does not check them against anything.
        m_conditions.push(new ValueCondition("name", targetValue));
        return this;
    }

    /**
    * Search all References that contain the specified value as a reference 'typed/ID' or Tag value.
    * <p>This is useful when the search client does not know the type of the reference he's looking for.
    */
    public SearchableShiftInstance matchObjectOfOrTagNames(java.lang.String targetValue) {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", targetValue));
        return this;
    }

    /**
    * Search for objects referenced by PDORef IDs
    */
    public SearchableShiftInstance matchObjectOfs(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("objectOfs", targetValue));
        return this;
    }

    /**
    * Additional date (for user to track).
    */
    public SearchableShiftInstance matchOtherDate(com.n4.framework.model.common.Date targetValue) {
        m_conditions.push(new ValueCondition("otherDate", targetValue));
        return this;
    }

    /**
    * Additional Date Range (for user to track).
    */
    public SearchableShiftInstance matchOtherDateRange(Range<com.n4.framework.model.common.Date> targetValue) {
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
    public SearchableShiftInstance matchOtherDateTime(com.n4.framework.model.common.DateTime targetValue) {
        m_conditions.push(new ValueCondition("otherDateTime", targetValue));
        return this;
    }

    /**
    * Additional date/time Range (for user to track).
    */
    public SearchableShiftInstance matchOtherDateTimeRange(Range<com.n4.framework.model.common.DateTime> targetValue) {
        // A null Range fails on getLower() before anything is pushed.
        RangeCondition condition = new RangeCondition("otherDateTime");
        condition.setFrom(targetValue.getLower());
        condition.setTo(targetValue.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
    * A participant of the ShiftInstance
    */
    public SearchableShiftInstance matchParticipants(Participant targetValue) {
        m_conditions.push(new ValueCondition("participants", targetValue));
        return this;
    }

    /**
    * Location where the ShiftInstance was recorded
    */
    public SearchableShiftInstance matchRecordedAt(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("recordedAt", targetValue));
        return this;
    }

    /**
    * Entity/Actor (company, organization) that ShiftInstance was made for
    */
    public SearchableShiftInstance matchRecordedFor(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("recordedFor", targetValue));
        return this;
    }

    /**
    * Match object references
    */
    public SearchableShiftInstance matchReferences(SearchableReference targetValue) {
        m_conditions.push(new ValueCondition("references", targetValue));
        return this;
    }

    /**
    * Search references of any type
    * <p>If you need to execute multiple ORs, it's up to the developer
    * to create the OR condition in the condition tree.
    * @param targetValue Reference that is related to the object to find.
    */
    public SearchableShiftInstance matchRelatedReference(DORef<? extends ReferenceableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("relatedReference", targetValue));
        return this;
    }

    /**
    * Sort name of the ShiftInstance
    */
    public SearchableShiftInstance matchSortName(java.lang.String targetValue) {
        m_conditions.push(new ValueCondition("sortName", targetValue));
        return this;
    }

    /**
    * The status of the object
    */
    public SearchableShiftInstance matchStatus(Status<Object> targetValue) {
        m_conditions.push(new ValueCondition("status", targetValue));
        return this;
    }

    /**
    * Constrain Tags of the searchable object.
    */
    public SearchableShiftInstance matchTags(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("tags", targetValue));
        return this;
    }

    /**
     * This builds an autocomplete target on "name", scoped by every condition pushed before this
     * call. Call it after the match methods that should narrow the suggestions.
     */
    public SearchTarget createAutocompleteScopeTargetForName () {
        SearchTarget target = new SearchTarget(getType());
        target.setMember("name");
        target.getConditions().pushAll(m_conditions);
        return target;
    }

}
