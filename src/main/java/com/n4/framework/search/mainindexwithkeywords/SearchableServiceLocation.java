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
import com.n4.framework.search.SearchableAddress;
import com.n4.framework.search.SearchableReference;
import com.n4.framework.search.ValueCondition;

/**
 * A service location with an address.
 */
public class SearchableServiceLocation extends SearchableObject {
    /**
     * The literal passed up is the type name for this searchable. Subclasses use the protected
     * constructor below to supply their own name.
     */
    public SearchableServiceLocation(){super("n4.search.mainindexwithkeywords.SearchableServiceLocation");}
    protected SearchableServiceLocation(java.lang.String t){super(t);}
    /**
     * Changing this value makes instances serialized under the current value fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID=20190123111149932L;

    /**
     * This copy constructor is reached through _createClone, and clauseId is handed unchanged to
     * the superclass.
     */
    protected SearchableServiceLocation (com.n4.framework.search.mainindexwithkeywords.SearchableServiceLocation source, int clauseId) {
        super(source,clauseId);
    }

    //create a clone of the object passing in clauseId
    @Override
    protected com.n4.framework.model.search.SearchableObject _createClone(int clauseId){
        // This must construct this class so the clone keeps the service-location match methods,
        // such as matchAddress.
        return new com.n4.framework.search.mainindexwithkeywords.SearchableServiceLocation(this,clauseId);
    }


    /**
    * The address property for the service location
    */
    public SearchableServiceLocation matchAddress(SearchableAddress searchableAddress) {
        // The whole SearchableAddress becomes the value of a single condition on "address". It is
        // not split into one condition per address field.
        m_conditions.push(new ValueCondition("address", searchableAddress));
        return this;
    }

    /**
    * Value of Money associated with the service location
    */
    public SearchableServiceLocation matchAmountValue(Money targetValue) {
        // Every match call pushes another condition. Repeating a call leaves two conditions on the
        // same member instead of overwriting the first. Returning this allows chaining.
        m_conditions.push(new ValueCondition("amountValue", targetValue));
        return this;
    }

    /**
    * Reference to the related/'parent' object.
    */
    public SearchableServiceLocation matchBelongsTo(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("belongsTo", targetValue));
        return this;
    }

    /**
    * Due date for the service location
    */
    public SearchableServiceLocation matchDueDate(com.n4.framework.model.common.Date targetValue) {
        m_conditions.push(new ValueCondition("dueDate", targetValue));
        return this;
    }

    /**
    * Due date Range for the service location
    */
    public SearchableServiceLocation matchDueDateRange(Range<com.n4.framework.model.common.Date> targetValue) {
        // targetValue must not be null, or getLower() throws NullPointerException. The condition
        // is pushed only after both bounds are set, so a failed call leaves the conditions
        // unchanged.
        RangeCondition condition = new RangeCondition("dueDate");
        condition.setFrom(targetValue.getLower());
        condition.setTo(targetValue.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
    * Geolocation of the service location
    */
    public SearchableServiceLocation matchGeolocation(GeoLocation centerValue, Quantity<UnitOfLength> distance) {
        // The distance is set after construction. The condition is pushed only once both center
        // and distance are on it.
        GeoLocationCondition condition = new GeoLocationCondition("geolocation", centerValue);
        condition.setDistance(distance);
        m_conditions.push(condition);
        return this;
    }

    /**
    * Geolocation Range of the service location
    */
    public SearchableServiceLocation matchGeolocationRange(Range<GeoLocation> targetValue) {
        // Bounds are copied the same way as the date ranges, using the lower and upper GeoLocation
        // of the Range.
        RangeCondition condition = new RangeCondition("geolocation");
        condition.setFrom(targetValue.getLower());
        condition.setTo(targetValue.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
    * The locations associated with the service location
    */
    public SearchableServiceLocation matchMcLocations(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("mcLocations", targetValue));
        return this;
    }

    /**
    * Name of the service location
    */
    public SearchableServiceLocation matchName(java.lang.String targetValue) {
        // Member names are string literals, so a typo compiles and is not caught until the search
        // runs.
        m_conditions.push(new ValueCondition("name", targetValue));
        return this;
    }

    /**
    * Search all References that contain the specified value as a reference 'typed/ID' or Tag value.
    * <p>This is useful when the search client does not know the type of the reference he's looking for.
    */
    public SearchableServiceLocation matchObjectOfOrTagNames(java.lang.String targetValue) {
        m_conditions.push(new ValueCondition("objectOfOrTagNames", targetValue));
        return this;
    }

    /**
    * Search for objects referenced by PDORef IDs
    */
    public SearchableServiceLocation matchObjectOfs(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("objectOfs", targetValue));
        return this;
    }

    /**
    * Other date used for tracking purposes.
    */
    public SearchableServiceLocation matchOtherDate(com.n4.framework.model.common.Date targetValue) {
        m_conditions.push(new ValueCondition("otherDate", targetValue));
        return this;
    }

    /**
    * Other date used for tracking purposes but as a Range.
    */
    public SearchableServiceLocation matchOtherDateRange(Range<com.n4.framework.model.common.Date> targetValue) {
        // A null Range fails on getLower() before anything is pushed.
        RangeCondition condition = new RangeCondition("otherDate");
        condition.setFrom(targetValue.getLower());
        condition.setTo(targetValue.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
    * Other datetime used for tracking purposes.
    */
    public SearchableServiceLocation matchOtherDateTime(com.n4.framework.model.common.DateTime targetValue) {
        m_conditions.push(new ValueCondition("otherDateTime", targetValue));
        return this;
    }

    /**
    * Other datetime used for tracking purposes as a Range.
    */
    public SearchableServiceLocation matchOtherDateTimeRange(Range<com.n4.framework.model.common.DateTime> targetValue) {
        // A null Range fails on getLower() before anything is pushed.
        RangeCondition condition = new RangeCondition("otherDateTime");
        condition.setFrom(targetValue.getLower());
        condition.setTo(targetValue.getUpper());
        m_conditions.push(condition);
        return this;
    }

    /**
    * Actor (external), resource (internal), customer, or other entity associated with the service location
    */
    public SearchableServiceLocation matchParticipants(Participant targetValue) {
        m_conditions.push(new ValueCondition("participants", targetValue));
        return this;
    }

    /**
    * Location where the service location was recorded.
    */
    public SearchableServiceLocation matchRecordedAt(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("recordedAt", targetValue));
        return this;
    }

    /**
    * Entity/Actor (company, organization) that the service location was made for
    */
    public SearchableServiceLocation matchRecordedFor(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("recordedFor", targetValue));
        return this;
    }

    /**
    * Match object references
    */
    public SearchableServiceLocation matchReferences(SearchableReference targetValue) {
        m_conditions.push(new ValueCondition("references", targetValue));
        return this;
    }

    /**
    * Search references of any type
    * <p>If you need to execute multiple ORs, it's up to the developer
    * to create the OR condition in the condition tree.
    * @param targetValue Reference that is related to the object to find.
    */
    public SearchableServiceLocation matchRelatedReference(DORef<? extends ReferenceableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("relatedReference", targetValue));
        return this;
    }

    /**
    * Sort name of the service location
    */
    public SearchableServiceLocation matchSortName(java.lang.String targetValue) {
        m_conditions.push(new ValueCondition("sortName", targetValue));
        return this;
    }

    /**
    * The status of the object
    */
    public SearchableServiceLocation matchStatus(Status<Object> targetValue) {
        m_conditions.push(new ValueCondition("status", targetValue));
        return this;
    }

    /**
    * Constrain Tags of the searchable object.
    */
    public SearchableServiceLocation matchTags(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("tags", targetValue));
        return this;
    }

    /**
     * This builds an autocomplete target on "name", scoped by the conditions pushed before the
     * call. Call it after the match methods that should narrow the suggestions.
     */
    public SearchTarget createAutocompleteScopeTargetForName () {
        SearchTarget target = new SearchTarget(getType());
        target.setMember("name");
        target.getConditions().pushAll(m_conditions);
        return target;
    }

}
