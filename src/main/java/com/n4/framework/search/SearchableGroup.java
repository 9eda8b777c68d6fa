package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.groups.GroupInvitationPolicyType;
import com.n4.framework.metacompany.groups.GroupPrivacyLevelType;
import com.n4.framework.metacompany.groups.GroupType;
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
 * Search criteria set for groups. Every match method pushes one more condition onto m_conditions
 * and returns this for chaining. Repeated calls for the same member accumulate conditions and
 * never overwrite them.
 */
public class SearchableGroup extends SearchableObject {

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 201901231111496173L;

    /**
     * Constructs a new searchable group  search criteria set.
     */
    public SearchableGroup() {
       // This string is what getType() reports and what createAutocompleteScopeTargetForName
       // passes to its SearchTarget.
       super( "n4.search.SearchableGroup");
    }

    /**
     * Lets a subclass supply its own type string while reusing these match methods.
     */
    protected SearchableGroup(String type) {
       super( type);
    }

    /**
     * copyIdx is passed through unchanged; this class keeps no extra fields to copy.
     */
    protected SearchableGroup( SearchableGroup src, int copyIdx) {
       super( src, copyIdx);
    }

    /**
     * Returning SearchableGroup keeps the group match methods on the clone. A subclass must
     * override this again or its clones lose its own type.
     */
    @Override
    protected SearchableObject _createClone( int copyIdx) {
       return new SearchableGroup( this, copyIdx);
    }

    /**
     * Specifies the {@link Group#amountValue} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchAmountValue( Money searchValue) {
       m_conditions.push( new ValueCondition( "amountValue", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#belongsTo} reference that should match the search.
     *
     * @param searchRef All documents that refer to the referenced document match.
     * @return this
     */
    public SearchableGroup matchBelongsTo( PDORef<? extends PersistableDataObject> searchRef) {
       // The member name is an unchecked string literal. Renaming the group field means updating
       // this and every other literal in the class by hand.
       m_conditions.push( new ValueCondition( "belongsTo", searchRef));
       return this;
    }

    /**
     * Specifies the {@link Group#creatorName} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchCreatorName( String searchValue) {
       m_conditions.push( new ValueCondition( "creatorName", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#creatorRef} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchCreatorRef( DORef<? extends ReferenceableDataObject> searchValue) {
       // creatorRef takes a DORef bounded by ReferenceableDataObject, while the reference members
       // such as belongsTo take a PDORef bounded by PersistableDataObject.
       m_conditions.push( new ValueCondition( "creatorRef", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#description} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchDescription( String searchValue) {
       m_conditions.push( new ValueCondition( "description", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#dueDate} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchDueDate( Date searchValue) {
       m_conditions.push( new ValueCondition( "dueDate", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#dueDate} range that should match the search.
     *
     * @param searchRange The search range.
     * @return this
     */
    public SearchableGroup matchDueDateRange( Range<Date> searchRange) {
       // A null searchRange throws NullPointerException at getLower, so no condition is pushed and
       // the criteria set is unchanged.
       RangeCondition rc = new RangeCondition( "dueDate");
       rc.setFrom( searchRange.getLower());
       // Both bounds are copied into the condition as given.
       rc.setTo( searchRange.getUpper());
       m_conditions.push( rc);
       return this;
    }

    /**
     * Specifies the {@link Group#geolocation} value that should match the search.
     *
     * @param searchValue The search value.
     * @param maxDistance The maximum distance between the geolocation of the document and the search value.
     * @return this
     */
    public SearchableGroup matchGeolocation( GeoLocation searchValue, Quantity<UnitOfLength> maxDistance) {
       // The distance is attached before the push so the condition is complete when it joins
       // m_conditions. maxDistance is passed to setDistance as given.
       GeoLocationCondition glc = new GeoLocationCondition( "geolocation", searchValue);
       glc.setDistance( maxDistance);
       m_conditions.push( glc);
       return this;
    }

    /**
     * Specifies the {@link Group#geolocation} range that should match the search.
     *
     * @param searchRange The search range.
     * @return this
     */
    public SearchableGroup matchGeolocationRange( Range<GeoLocation> searchRange) {
       // Unlike matchGeolocation, this adds a range between two locations with no distance.
       RangeCondition rc = new RangeCondition( "geolocation");
       rc.setFrom( searchRange.getLower());
       rc.setTo( searchRange.getUpper());
       m_conditions.push( rc);
       return this;
    }

    /**
     * Specifies the {@link Group#hostOrganizationCommonName} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchHostOrganizationCommonName( String searchValue) {
       // The common name and the registered business name are separate members. Matching one
       // places no condition on the other.
       m_conditions.push( new ValueCondition( "hostOrganizationCommonName", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#hostOrganizationRegisteredBusinessName} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchHostOrganizationRegisteredBusinessName( String searchValue) {
       m_conditions.push( new ValueCondition( "hostOrganizationRegisteredBusinessName", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#invitationPolicy} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchInvitationPolicy( GroupInvitationPolicyType searchValue) {
       // Typed to GroupInvitationPolicyType, so only that enum-like type compiles here.
       m_conditions.push( new ValueCondition( "invitationPolicy", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#mcLocations} reference that should match the search.
     *
     * @param searchRef All documents that refer to the referenced document match.
     * @return this
     */
    public SearchableGroup matchMcLocations( PDORef<? extends PersistableDataObject> searchRef) {
       m_conditions.push( new ValueCondition( "mcLocations", searchRef));
       return this;
    }

    /**
     * Specifies the {@link Group#name} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchName( String searchValue) {
       m_conditions.push( new ValueCondition( "name", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#objectOfOrTagNames} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchObjectOfOrTagNames( String searchValue) {
       m_conditions.push( new ValueCondition( "objectOfOrTagNames", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#objectOfs} reference that should match the search.
     *
     * @param searchRef All documents that refer to the referenced document match.
     * @return this
     */
    public SearchableGroup matchObjectOfs( PDORef<? extends PersistableDataObject> searchRef) {
       m_conditions.push( new ValueCondition( "objectOfs", searchRef));
       return this;
    }

    /**
     * Specifies the {@link Group#otherDate} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchOtherDate( Date searchValue) {
       m_conditions.push( new ValueCondition( "otherDate", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#otherDate} range that should match the search.
     *
     * @param searchRange The search range.
     * @return this
     */
    public SearchableGroup matchOtherDateRange( Range<Date> searchRange) {
       RangeCondition rc = new RangeCondition( "otherDate");
       rc.setFrom( searchRange.getLower());
       rc.setTo( searchRange.getUpper());
       m_conditions.push( rc);
       return this;
    }

    /**
     * Specifies the {@link Group#otherDateTime} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchOtherDateTime( DateTime searchValue) {
       m_conditions.push( new ValueCondition( "otherDateTime", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#otherDateTime} range that should match the search.
     *
     * @param searchRange The search range.
     * @return this
     */
    public SearchableGroup matchOtherDateTimeRange( Range<DateTime> searchRange) {
       RangeCondition rc = new RangeCondition( "otherDateTime");
       rc.setFrom( searchRange.getLower());
       rc.setTo( searchRange.getUpper());
       m_conditions.push( rc);
       return this;
    }

    /**
     * Specifies the {@link Group#participants} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchParticipants( Participant searchValue) {
       m_conditions.push( new ValueCondition( "participants", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#privacyLevel} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchPrivacyLevel( GroupPrivacyLevelType searchValue) {
       // Typed to GroupPrivacyLevelType; privacy level is matched as a plain value condition.
       m_conditions.push( new ValueCondition( "privacyLevel", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#recordedAt} reference that should match the search.
     *
     * @param searchRef All documents that refer to the referenced document match.
     * @return this
     */
    public SearchableGroup matchRecordedAt( PDORef<? extends PersistableDataObject> searchRef) {
       m_conditions.push( new ValueCondition( "recordedAt", searchRef));
       return this;
    }

    /**
     * Specifies the {@link Group#recordedFor} reference that should match the search.
     *
     * @param searchRef All documents that refer to the referenced document match.
     * @return this
     */
    public SearchableGroup matchRecordedFor( PDORef<? extends PersistableDataObject> searchRef) {
       m_conditions.push( new ValueCondition( "recordedFor", searchRef));
       return this;
    }

    /**
     * Specifies the {@link Group#references} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchReferences( SearchableReference searchValue) {
       // The value is itself a search object, wrapped in a ValueCondition like any scalar.
       m_conditions.push( new ValueCondition( "references", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#relatedReference} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchRelatedReference( DORef<? extends ReferenceableDataObject> searchValue) {
       m_conditions.push( new ValueCondition( "relatedReference", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#sortName} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchSortName( String searchValue) {
       m_conditions.push( new ValueCondition( "sortName", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#status} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchStatus( Status<Object> searchValue) {
       // Status is typed to Object here, unlike the DueStatusType statuses in
       // SearchableExpenseTransaction.
       m_conditions.push( new ValueCondition( "status", searchValue));
       return this;
    }

    /**
     * Specifies the {@link Group#tags} reference that should match the search.
     *
     * @param searchRef All documents that refer to the referenced document match.
     * @return this
     */
    public SearchableGroup matchTags( PDORef<? extends PersistableDataObject> searchRef) {
       m_conditions.push( new ValueCondition( "tags", searchRef));
       return this;
    }

    /**
     * Specifies the {@link Group#type} value that should match the search.
     *
     * @param searchValue The search value.
     * @return this
     */
    public SearchableGroup matchType( GroupType searchValue) {
       // The member literal "type" is also used by SearchableExpenseTransaction; the two are told
       // apart only by the search type each object carries.
       m_conditions.push( new ValueCondition( "type", searchValue));
       return this;
    }

    /**
     * Builds an autocomplete target scoped to name that carries every condition pushed so far.
     * Conditions pushed after this call are not copied into the returned target.
     */
    public SearchTarget createAutocompleteScopeTargetForName() {
        // Uses getType() rather than the literal, so a subclass created through the type
        // constructor gets a target of its own type.
        SearchTarget sb = new SearchTarget( getType());
        sb.setMember( "name");
        sb.getConditions().pushAll( m_conditions);
        return sb;
    }
}
