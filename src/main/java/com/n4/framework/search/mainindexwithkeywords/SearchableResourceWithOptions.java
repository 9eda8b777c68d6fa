package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.resources.ResourceClassType;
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
 * Searchable ResourceWithOptions objects.
 *
 */
public class SearchableResourceWithOptions extends SearchableObject
{
	/**
	 * If this value changes, instances serialized with the current value no longer deserialize.
	 */
	private static final long serialVersionUID = 20190417181024339L;

	public SearchableResourceWithOptions()
	{
		// The type name is fixed per class; subclasses supply their own through the protected
		// String constructor.
		super( "n4.search.mainindexwithkeywords.SearchableResourceWithOptions" );
	}

	protected SearchableResourceWithOptions( String type )
	{
		super( type );
	}

	/**
	 * detachLevel is handed to the superclass unchanged; this class has no state of its own to
	 * copy.
	 */
	protected SearchableResourceWithOptions( SearchableResourceWithOptions origin, int detachLevel )
	{
		super( origin, detachLevel );
	}

	/**
	 * Keeps clones as SearchableResourceWithOptions rather than the parent type, so the match
	 * methods stay available on them.
	 */
	@Override
	protected SearchableObject _createClone( int detachLevel )
	{
		return new SearchableResourceWithOptions( this, detachLevel );
	}

	/** Matches the 'amountValue' property to a given value. */
	public SearchableResourceWithOptions matchAmountValue( Money amountValue )
	{
		// Every match call pushes one more condition and returns this for chaining. Matching the
		// same property twice keeps both conditions rather than replacing the first.
		m_conditions.push( new ValueCondition( "amountValue", amountValue ) );
		return this;
	}

	/** Matches the 'belongsTo' property to a given value. */
	public SearchableResourceWithOptions matchBelongsTo( PDORef<? extends PersistableDataObject> belongsTo )
	{
		m_conditions.push( new ValueCondition( "belongsTo", belongsTo ) );
		return this;
	}

	/** Matches the 'browseCategories' property to a given value. */
	public SearchableResourceWithOptions matchBrowseCategories( PDORef<? extends AbstractCategory> browseCategories )
	{
		m_conditions.push( new ValueCondition( "browseCategories", browseCategories ) );
		return this;
	}

	/** Matches the 'classType' property to a given value. */
	public SearchableResourceWithOptions matchClassType( ResourceClassType classType )
	{
		m_conditions.push( new ValueCondition( "classType", classType ) );
		return this;
	}

	/** Matches the 'dueDate' property to a given value. */
	public SearchableResourceWithOptions matchDueDate( Date dueDate )
	{
		m_conditions.push( new ValueCondition( "dueDate", dueDate ) );
		return this;
	}

	/** Matches the 'dueDate' property to a given range value. */
	public SearchableResourceWithOptions matchDueDateRange( Range<Date> dueDateRange )
	{
		// A null range fails with a NullPointerException before anything is pushed. The lower
		// bound becomes from and the upper bound becomes to.
		RangeCondition rangeCondition = new RangeCondition( "dueDate" );
		rangeCondition.setFrom( dueDateRange.getLower() );
		rangeCondition.setTo( dueDateRange.getUpper() );
		m_conditions.push( rangeCondition );
		return this;
	}

	/** Matches the 'geolocation' property to a given value and distance. */
	public SearchableResourceWithOptions matchGeolocation( GeoLocation geolocation, Quantity<UnitOfLength> quantity )
	{
		GeoLocationCondition geoLocationCondition = new GeoLocationCondition( "geolocation", geolocation );
		// The quantity sets the distance around the location; both go into a single condition.
		geoLocationCondition.setDistance( quantity );
		m_conditions.push( geoLocationCondition );
		return this;
	}

	/** Matches the 'geolocation' property to a given range value. */
	public SearchableResourceWithOptions matchGeolocationRange( Range<GeoLocation> geolocationRange )
	{
		// Geolocations use the same RangeCondition as dates, bounded by the lower and upper
		// locations of the range.
		RangeCondition rangeCondition = new RangeCondition( "geolocation" );
		rangeCondition.setFrom( geolocationRange.getLower() );
		rangeCondition.setTo( geolocationRange.getUpper() );
		m_conditions.push( rangeCondition );
		return this;
	}

	/** Matches the 'isActive' property to a given value. */
	public SearchableResourceWithOptions matchIsActive( Boolean isActive )
	{
		// The parameter is Boolean rather than boolean, so a null can be passed in; no check is
		// made here.
		m_conditions.push( new ValueCondition( "isActive", isActive ) );
		return this;
	}

	/** Matches the 'isInternal' property to a given value. */
	public SearchableResourceWithOptions matchIsInternal( Boolean isInternal )
	{
		m_conditions.push( new ValueCondition( "isInternal", isInternal ) );
		return this;
	}

	/** Matches the 'mcLocations' property to a given value. */
	public SearchableResourceWithOptions matchMcLocations( PDORef<? extends PersistableDataObject> mcLocations )
	{
		m_conditions.push( new ValueCondition( "mcLocations", mcLocations ) );
		return this;
	}

	/** Matches the 'name' property to a given value. */
	public SearchableResourceWithOptions matchName( String name )
	{
		// 'name' and 'names' are separate properties; the string given to ValueCondition decides
		// which one is matched.
		m_conditions.push( new ValueCondition( "name", name ) );
		return this;
	}

	/** Matches the 'names' property to a given value. */
	public SearchableResourceWithOptions matchNames( String names )
	{
		m_conditions.push( new ValueCondition( "names", names ) );
		return this;
	}

	/** Matches the 'objectOfOrTagNames' property to a given value. */
	public SearchableResourceWithOptions matchObjectOfOrTagNames( String objectOfOrTagNames )
	{
		m_conditions.push( new ValueCondition( "objectOfOrTagNames", objectOfOrTagNames ) );
		return this;
	}

	/** Matches the 'objectOfs' property to a given value. */
	public SearchableResourceWithOptions matchObjectOfs( PDORef<? extends PersistableDataObject> objectOfs )
	{
		m_conditions.push( new ValueCondition( "objectOfs", objectOfs ) );
		return this;
	}

	/** Matches the 'otherDate' property to a given value. */
	public SearchableResourceWithOptions matchOtherDate( Date otherDate )
	{
		m_conditions.push( new ValueCondition( "otherDate", otherDate ) );
		return this;
	}

	/** Matches the 'otherDate' property to a given range value. */
	public SearchableResourceWithOptions matchOtherDateRange( Range<Date> otherDateRange )
	{
		RangeCondition rangeCondition = new RangeCondition( "otherDate" );
		rangeCondition.setFrom( otherDateRange.getLower() );
		rangeCondition.setTo( otherDateRange.getUpper() );
		m_conditions.push( rangeCondition );
		return this;
	}

	/** Matches the 'otherDateTime' property to a given value. */
	public SearchableResourceWithOptions matchOtherDateTime( DateTime otherDateTime )
	{
		m_conditions.push( new ValueCondition( "otherDateTime", otherDateTime ) );
		return this;
	}

	/** Matches the 'otherDateTime' property to a given range value. */
	public SearchableResourceWithOptions matchOtherDateTimeRange( Range<DateTime> otherDateTimeRange )
	{
		RangeCondition rangeCondition = new RangeCondition( "otherDateTime" );
		rangeCondition.setFrom( otherDateTimeRange.getLower() );
		rangeCondition.setTo( otherDateTimeRange.getUpper() );
		m_conditions.push( rangeCondition );
		return this;
	}

	/** Matches the 'participants' property to a given value. */
	public SearchableResourceWithOptions matchParticipants( Participant participants )
	{
		m_conditions.push( new ValueCondition( "participants", participants ) );
		return this;
	}

	/** Matches the 'recordedAt' property to a given value. */
	public SearchableResourceWithOptions matchRecordedAt( PDORef<? extends PersistableDataObject> recordedAt )
	{
		m_conditions.push( new ValueCondition( "recordedAt", recordedAt ) );
		return this;
	}

	/** Matches the 'recordedFor' property to a given value. */
	public SearchableResourceWithOptions matchRecordedFor( PDORef<? extends PersistableDataObject> recordedFor )
	{
		m_conditions.push( new ValueCondition( "recordedFor", recordedFor ) );
		return this;
	}

	/** Matches the 'references' property to a given value. */
	public SearchableResourceWithOptions matchReferences( SearchableReference references )
	{
		// references takes a SearchableReference rather than a PDORef, unlike the other reference
		// properties.
		m_conditions.push( new ValueCondition( "references", references ) );
		return this;
	}

	/** Matches the 'relatedReference' property to a given value. */
	public SearchableResourceWithOptions matchRelatedReference( DORef<? extends ReferenceableDataObject> relatedReference )
	{
		// relatedReference is a DORef to any ReferenceableDataObject, not a PDORef.
		m_conditions.push( new ValueCondition( "relatedReference", relatedReference ) );
		return this;
	}

	/** Matches the 'sortName' property to a given value. */
	public SearchableResourceWithOptions matchSortName( String sortName )
	{
		m_conditions.push( new ValueCondition( "sortName", sortName ) );
		return this;
	}

	/** Matches the 'status' property to a given value. */
	public SearchableResourceWithOptions matchStatus( Status<Object> status )
	{
		// The parameter is exactly Status<Object>, so a Status with any other type argument does
		// not compile here.
		m_conditions.push( new ValueCondition( "status", status ) );
		return this;
	}

	/** Matches the 'tags' property to a given value. */
	public SearchableResourceWithOptions matchTags( PDORef<? extends PersistableDataObject> tags )
	{
		m_conditions.push( new ValueCondition( "tags", tags ) );
		return this;
	}

	/** Creates an auto-complete search target restricted to the 'names' property, carrying the current conditions. */
	public SearchTarget createAutocompleteScopeTargetForNames()
	{
		// The type comes from this instance rather than from a literal.
		SearchTarget searchTarget = new SearchTarget( this.getType() );
		searchTarget.setMember( "names" );
		// Conditions are added as they stand at this call; match calls made afterwards do not
		// reach the returned target.
		searchTarget.getConditions().pushAll( m_conditions );
		return searchTarget;
	}

	/** Creates an auto-complete search target restricted to the 'name' property, carrying the current conditions. */
	public SearchTarget createAutocompleteScopeTargetForName()
	{
		SearchTarget searchTarget = new SearchTarget( this.getType() );
		searchTarget.setMember( "name" );
		// The same snapshot rule applies as for the 'names' target; only the member differs.
		searchTarget.getConditions().pushAll( m_conditions );
		return searchTarget;
	}

}
