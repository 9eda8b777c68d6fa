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

/**
 * Search criteria set for expense keywords. Every match method pushes one more condition onto
 * m_conditions and returns this, so calls can be chained. Nothing here removes or replaces an
 * earlier condition, so calling the same match method twice keeps both conditions.
 */
public class SearchableExpenseKeyword extends SearchableObject {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 201901231111496163L;

    /**
     * Constructs a new searchable keyword search criteria set.
     */
    public SearchableExpenseKeyword() {
       // This string becomes the type that getType() reports. createAutocompleteScopeTargetForName
       // passes it on to the SearchTarget it builds.
       super( "n4.search.SearchableExpenseKeyword");
    }

    /**
     * Lets a subclass supply its own type string while keeping every match method defined here.
     */
    protected SearchableExpenseKeyword(String type) {
       super( type);
    }

    /**
     * copyIdx is passed through unchanged; this class adds no state of its own to copy.
     */
    protected SearchableExpenseKeyword( SearchableExpenseKeyword src, int copyIdx) {
       super( src, copyIdx);
    }

    /**
     * Returning this class rather than a plain SearchableObject keeps the match methods on the
     * clone. A subclass needs its own override for the same reason.
     */
    @Override
    protected SearchableObject _createClone( int copyIdx) {
       return new SearchableExpenseKeyword( this, copyIdx);
    }

    /**
     * Specifies the {@link ExpenseKeyword#accountNr} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseKeyword matchAccountNr( Long searchValue) {
       // The member name is a plain string the compiler does not check. Renaming the targeted
       // field means editing this literal by hand, and the same holds for every literal below.
       m_conditions.push( new ValueCondition( "accountNr", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#amountValue} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseKeyword matchAmountValue( Money searchValue) {
       m_conditions.push( new ValueCondition( "amountValue", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#belongsTo} reference that should match the search.
     *
     * @param searchRef All documents that belong to the referenced document match.
     * @return this
     */
    public SearchableExpenseKeyword matchBelongsTo( PDORef<? extends PersistableDataObject> searchRef) {
       m_conditions.push( new ValueCondition( "belongsTo", searchRef));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#dueDate} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseKeyword matchDueDate( Date searchValue) {
       m_conditions.push( new ValueCondition( "dueDate", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#dueDate} range that should match the search.
     *
     * @param searchRange The search range.
     * @return this
     */
    public SearchableExpenseKeyword matchDueDateRange( Range<Date> searchRange) {
       // A null searchRange throws NullPointerException at getLower before the push, so the
       // criteria set is left unchanged.
       RangeCondition rc = new RangeCondition( "dueDate");
       rc.setFrom( searchRange.getLower());
       rc.setTo( searchRange.getUpper());
       m_conditions.push( rc);
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#geolocation} value that should match the search.
     *
     * @param searchValue The search value.
     * @param maxDistance The maximum distance between the geolocation of the document and the search value.
     * @return this
     */
    public SearchableExpenseKeyword matchGeolocation( GeoLocation searchValue, Quantity<UnitOfLength> maxDistance) {
       // The distance is set before the push, so the condition already carries it when it joins
       // m_conditions. maxDistance is handed to setDistance as given, null included.
       GeoLocationCondition glc = new GeoLocationCondition( "geolocation", searchValue);
       glc.setDistance( maxDistance);
       m_conditions.push( glc);
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#geolocation} range that should match the search.
     *
     * @param searchRange The search range.
     * @return this
     */
    public SearchableExpenseKeyword matchGeolocationRange( Range<GeoLocation> searchRange) {
       // Unlike matchGeolocation, this adds a range between two locations and no distance.
       RangeCondition rc = new RangeCondition( "geolocation");
       rc.setFrom( searchRange.getLower());
       rc.setTo( searchRange.getUpper());
       m_conditions.push( rc);
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#mcLocations} reference that should match the search.
     *
     * @param searchRef All documents that refer to the referenced document match.
     * @return this
     */
    public SearchableExpenseKeyword matchMcLocations( PDORef<? extends PersistableDataObject> searchRef) {
       m_conditions.push( new ValueCondition( "mcLocations", searchRef));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#name} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseKeyword matchName( String searchValue) {
       m_conditions.push( new ValueCondition( "name", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#objectOfOrTagNames} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseKeyword matchObjectOfOrTagNames( String searchValue) {
       m_conditions.push( new ValueCondition( "objectOfOrTagNames", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#objectOfs} reference that should match the search.
     *
     * @param searchRef All documents that refer to the referenced document match.
     * @return this
     */
    public SearchableExpenseKeyword matchObjectOfs( PDORef<? extends PersistableDataObject> searchRef) {
       m_conditions.push( new ValueCondition( "objectOfs", searchRef));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#otherDate} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseKeyword matchOtherDate( Date searchValue) {
       m_conditions.push( new ValueCondition( "otherDate", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#otherDate} range that should match the search.
     *
     * @param searchRange The search range.
     * @return this
     */
    public SearchableExpenseKeyword matchOtherDateRange( Range<Date> searchRange) {
       RangeCondition rc = new RangeCondition( "otherDate");
       rc.setFrom( searchRange.getLower());
       rc.setTo( searchRange.getUpper());
       m_conditions.push( rc);
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#otherDateTime} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseKeyword matchOtherDateTime( DateTime searchValue) {
       m_conditions.push( new ValueCondition( "otherDateTime", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#otherDateTime} range that should match the search.
     *
     * @param searchRange The search range.
     * @return this
     */
    public SearchableExpenseKeyword matchOtherDateTimeRange( Range<DateTime> searchRange) {
       RangeCondition rc = new RangeCondition( "otherDateTime");
       rc.setFrom( searchRange.getLower());
       rc.setTo( searchRange.getUpper());
       m_conditions.push( rc);
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#participants} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseKeyword matchParticipants( Participant searchValue) {
       m_conditions.push( new ValueCondition( "participants", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#recordedAt} reference that should match the search.
     *
     * @param searchRef All documents that refer to the referenced document match.
     * @return this
     */
    public SearchableExpenseKeyword matchRecordedAt( PDORef<? extends PersistableDataObject> searchRef) {
       m_conditions.push( new ValueCondition( "recordedAt", searchRef));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#recordedFor} reference that should match the search.
     *
     * @param searchRef All documents that refer to the referenced document match.
     * @return this
     */
    public SearchableExpenseKeyword matchRecordedFor( PDORef<? extends PersistableDataObject> searchRef) {
       m_conditions.push( new ValueCondition( "recordedFor", searchRef));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#references} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseKeyword matchReferences( SearchableReference searchValue) {
       // The value is itself a search object, wrapped in a ValueCondition just like a scalar
       // value.
       m_conditions.push( new ValueCondition( "references", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#relatedReference} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseKeyword matchRelatedReference( DORef<? extends ReferenceableDataObject> searchValue) {
       // Takes a DORef bounded by ReferenceableDataObject, not the PDORef bounded by
       // PersistableDataObject that the reference members use.
       m_conditions.push( new ValueCondition( "relatedReference", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#sortName} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseKeyword matchSortName( String searchValue) {
       m_conditions.push( new ValueCondition( "sortName", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#status} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableExpenseKeyword matchStatus( Status<Object> searchValue) {
       m_conditions.push( new ValueCondition( "status", searchValue));
       return this;
    }

    /**
     * Specifies the {@link ExpenseKeyword#tags} reference that should match the search.
     *
     * @param searchRef All documents that refer to the referenced document match.
     * @return this
     */
    public SearchableExpenseKeyword matchTags( PDORef<? extends PersistableDataObject> searchRef) {
       m_conditions.push( new ValueCondition( "tags", searchRef));
       return this;
    }

    /**
     * Builds an autocomplete target scoped to the name member that carries every condition pushed
     * so far. Conditions added after this call are not pushed into the returned target.
     */
    public SearchTarget createAutocompleteScopeTargetForName() {
        // Uses getType() rather than the literal, so a subclass built through the type constructor
        // gets a target of its own type.
        SearchTarget sb = new SearchTarget( getType());
        sb.setMember( "name");
        sb.getConditions().pushAll( m_conditions);
        return sb;
    }
}
