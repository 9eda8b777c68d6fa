package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.ledger.SalesVoucherStatusType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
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
 * Searchable SalesVoucher objects.
 *
 */
public class SearchableSalesVoucher extends SearchableObject
{
	/**
	 * If this value changes, instances serialized with the current value no longer deserialize.
	 */
	private static final long serialVersionUID = 201904171810243403L;

	public SearchableSalesVoucher()
	{
		// The type name is fixed per class; subclasses supply their own through the protected
		// String constructor.
		super( "n4.search.mainindexwithkeywords.SearchableSalesVoucher" );
	}

	protected SearchableSalesVoucher( String type )
	{
		super( type );
	}

	/**
	 * detachLevel is handed to the superclass unchanged; this class has no state of its own to
	 * copy.
	 */
	protected SearchableSalesVoucher( SearchableSalesVoucher origin, int detachLevel )
	{
		super( origin, detachLevel );
	}

	/**
	 * Keeps clones as SearchableSalesVoucher so the match methods stay available on them.
	 */
	@Override
	protected SearchableObject _createClone( int detachLevel )
	{
		return new SearchableSalesVoucher( this, detachLevel );
	}

	/** Matches the 'additionalNames' property to a given value. */
	public SearchableSalesVoucher matchAdditionalNames( String additionalNames )
	{
		// Every match call pushes one more condition and returns this for chaining. Matching the
		// same property twice keeps both conditions rather than replacing the first.
		m_conditions.push( new ValueCondition( "additionalNames", additionalNames ) );
		return this;
	}

	/** Matches the 'amountValue' property to a given value. */
	public SearchableSalesVoucher matchAmountValue( Money amountValue )
	{
		m_conditions.push( new ValueCondition( "amountValue", amountValue ) );
		return this;
	}

	/** Matches the 'belongsTo' property to a given value. */
	public SearchableSalesVoucher matchBelongsTo( PDORef<? extends PersistableDataObject> belongsTo )
	{
		m_conditions.push( new ValueCondition( "belongsTo", belongsTo ) );
		return this;
	}

	/** Matches the 'categories' property to a given value. */
	public SearchableSalesVoucher matchCategories( PDORef<? extends AbstractCategory> categories )
	{
		m_conditions.push( new ValueCondition( "categories", categories ) );
		return this;
	}

	/** Matches the 'dueDate' property to a given value. */
	public SearchableSalesVoucher matchDueDate( Date dueDate )
	{
		m_conditions.push( new ValueCondition( "dueDate", dueDate ) );
		return this;
	}

	/** Matches the 'dueDate' property to a given range value. */
	public SearchableSalesVoucher matchDueDateRange( Range<Date> dueDateRange )
	{
		// A null range fails with a NullPointerException before anything is pushed. The lower
		// bound becomes from and the upper bound becomes to.
		RangeCondition rangeCondition = new RangeCondition( "dueDate" );
		rangeCondition.setFrom( dueDateRange.getLower() );
		rangeCondition.setTo( dueDateRange.getUpper() );
		m_conditions.push( rangeCondition );
		return this;
	}

	/** Matches the 'expirationDate' property to a given value. */
	public SearchableSalesVoucher matchExpirationDate( DateTime expirationDate )
	{
		// expirationDate takes a DateTime, whereas dueDate and otherDate take a Date.
		m_conditions.push( new ValueCondition( "expirationDate", expirationDate ) );
		return this;
	}

	/** Matches the 'expirationDate' property to a given range value. */
	public SearchableSalesVoucher matchExpirationDateRange( Range<DateTime> expirationDateRange )
	{
		// This uses the same bound mapping as the other ranges, with DateTime bounds.
		RangeCondition rangeCondition = new RangeCondition( "expirationDate" );
		rangeCondition.setFrom( expirationDateRange.getLower() );
		rangeCondition.setTo( expirationDateRange.getUpper() );
		m_conditions.push( rangeCondition );
		return this;
	}

	/** Matches the 'geolocation' property to a given value and distance. */
	public SearchableSalesVoucher matchGeolocation( GeoLocation geolocation, Quantity<UnitOfLength> quantity )
	{
		GeoLocationCondition geoLocationCondition = new GeoLocationCondition( "geolocation", geolocation );
		// The quantity sets the distance around the location; both go into a single condition.
		geoLocationCondition.setDistance( quantity );
		m_conditions.push( geoLocationCondition );
		return this;
	}

	/** Matches the 'geolocation' property to a given range value. */
	public SearchableSalesVoucher matchGeolocationRange( Range<GeoLocation> geolocationRange )
	{
		// Geolocations use the same RangeCondition as dates, bounded by the lower and upper
		// locations of the range.
		RangeCondition rangeCondition = new RangeCondition( "geolocation" );
		rangeCondition.setFrom( geolocationRange.getLower() );
		rangeCondition.setTo( geolocationRange.getUpper() );
		m_conditions.push( rangeCondition );
		return this;
	}

	/** Matches the 'initialValue' property to a given value. */
	public SearchableSalesVoucher matchInitialValue( Money initialValue )
	{
		// initialValue and valueBalance both take Money, and each has its own range variant.
		m_conditions.push( new ValueCondition( "initialValue", initialValue ) );
		return this;
	}

	/** Matches the 'initialValue' property to a given range value. */
	public SearchableSalesVoucher matchInitialValueRange( Range<Money> initialValueRange )
	{
		// This is a Money range: the lower bound goes to from and the upper bound to to. A null
		// range throws before the push.
		RangeCondition rangeCondition = new RangeCondition( "initialValue" );
		rangeCondition.setFrom( initialValueRange.getLower() );
		rangeCondition.setTo( initialValueRange.getUpper() );
		m_conditions.push( rangeCondition );
		return this;
	}

	/** Matches the 'lastUsed' property to a given value. */
	public SearchableSalesVoucher matchLastUsed( DateTime lastUsed )
	{
		m_conditions.push( new ValueCondition( "lastUsed", lastUsed ) );
		return this;
	}

	/** Matches the 'lastUsed' property to a given range value. */
	public SearchableSalesVoucher matchLastUsedRange( Range<DateTime> lastUsedRange )
	{
		RangeCondition rangeCondition = new RangeCondition( "lastUsed" );
		rangeCondition.setFrom( lastUsedRange.getLower() );
		rangeCondition.setTo( lastUsedRange.getUpper() );
		m_conditions.push( rangeCondition );
		return this;
	}

	/** Matches the 'mcLocations' property to a given value. */
	public SearchableSalesVoucher matchMcLocations( PDORef<? extends PersistableDataObject> mcLocations )
	{
		m_conditions.push( new ValueCondition( "mcLocations", mcLocations ) );
		return this;
	}

	/** Matches the 'name' property to a given value. */
	public SearchableSalesVoucher matchName( String name )
	{
		m_conditions.push( new ValueCondition( "name", name ) );
		return this;
	}

	/** Matches the 'objectOfOrTagNames' property to a given value. */
	public SearchableSalesVoucher matchObjectOfOrTagNames( String objectOfOrTagNames )
	{
		m_conditions.push( new ValueCondition( "objectOfOrTagNames", objectOfOrTagNames ) );
		return this;
	}

	/** Matches the 'objectOfs' property to a given value. */
	public SearchableSalesVoucher matchObjectOfs( PDORef<? extends PersistableDataObject> objectOfs )
	{
		m_conditions.push( new ValueCondition( "objectOfs", objectOfs ) );
		return this;
	}

	/** Matches the 'otherDate' property to a given value. */
	public SearchableSalesVoucher matchOtherDate( Date otherDate )
	{
		m_conditions.push( new ValueCondition( "otherDate", otherDate ) );
		return this;
	}

	/** Matches the 'otherDate' property to a given range value. */
	public SearchableSalesVoucher matchOtherDateRange( Range<Date> otherDateRange )
	{
		RangeCondition rangeCondition = new RangeCondition( "otherDate" );
		rangeCondition.setFrom( otherDateRange.getLower() );
		rangeCondition.setTo( otherDateRange.getUpper() );
		m_conditions.push( rangeCondition );
		return this;
	}

	/** Matches the 'otherDateTime' property to a given value. */
	public SearchableSalesVoucher matchOtherDateTime( DateTime otherDateTime )
	{
		m_conditions.push( new ValueCondition( "otherDateTime", otherDateTime ) );
		return this;
	}

	/** Matches the 'otherDateTime' property to a given range value. */
	public SearchableSalesVoucher matchOtherDateTimeRange( Range<DateTime> otherDateTimeRange )
	{
		RangeCondition rangeCondition = new RangeCondition( "otherDateTime" );
		rangeCondition.setFrom( otherDateTimeRange.getLower() );
		rangeCondition.setTo( otherDateTimeRange.getUpper() );
		m_conditions.push( rangeCondition );
		return this;
	}

	/** Matches the 'participants' property to a given value. */
	public SearchableSalesVoucher matchParticipants( Participant participants )
	{
		m_conditions.push( new ValueCondition( "participants", participants ) );
		return this;
	}

	/** Matches the 'productResource' property to a given value. */
	public SearchableSalesVoucher matchProductResource( PDORef<? extends Resource> productResource )
	{
		// productResource accepts a PDORef to any Resource subtype, unlike voucherResource.
		m_conditions.push( new ValueCondition( "productResource", productResource ) );
		return this;
	}

	/** Matches the 'recordedAt' property to a given value. */
	public SearchableSalesVoucher matchRecordedAt( PDORef<? extends PersistableDataObject> recordedAt )
	{
		m_conditions.push( new ValueCondition( "recordedAt", recordedAt ) );
		return this;
	}

	/** Matches the 'recordedFor' property to a given value. */
	public SearchableSalesVoucher matchRecordedFor( PDORef<? extends PersistableDataObject> recordedFor )
	{
		m_conditions.push( new ValueCondition( "recordedFor", recordedFor ) );
		return this;
	}

	/** Matches the 'references' property to a given value. */
	public SearchableSalesVoucher matchReferences( SearchableReference references )
	{
		// references takes a SearchableReference rather than a PDORef, unlike the other reference
		// properties.
		m_conditions.push( new ValueCondition( "references", references ) );
		return this;
	}

	/** Matches the 'relatedReference' property to a given value. */
	public SearchableSalesVoucher matchRelatedReference( DORef<? extends ReferenceableDataObject> relatedReference )
	{
		// relatedReference is a DORef to any ReferenceableDataObject, not a PDORef.
		m_conditions.push( new ValueCondition( "relatedReference", relatedReference ) );
		return this;
	}

	/** Matches the 'sortName' property to a given value. */
	public SearchableSalesVoucher matchSortName( String sortName )
	{
		m_conditions.push( new ValueCondition( "sortName", sortName ) );
		return this;
	}

	/** Matches the 'status' property to a given value. */
	public SearchableSalesVoucher matchStatus( Status<Object> status )
	{
		// The parameter is exactly Status<Object>, so a Status with any other type argument does
		// not compile here.
		m_conditions.push( new ValueCondition( "status", status ) );
		return this;
	}

	/** Matches the 'statusType' property to a given value. */
	public SearchableSalesVoucher matchStatusType( SalesVoucherStatusType statusType )
	{
		// statusType is a separate property from status and takes a SalesVoucherStatusType.
		m_conditions.push( new ValueCondition( "statusType", statusType ) );
		return this;
	}

	/** Matches the 'tags' property to a given value. */
	public SearchableSalesVoucher matchTags( PDORef<? extends PersistableDataObject> tags )
	{
		m_conditions.push( new ValueCondition( "tags", tags ) );
		return this;
	}

	/** Matches the 'valueBalance' property to a given value. */
	public SearchableSalesVoucher matchValueBalance( Money valueBalance )
	{
		m_conditions.push( new ValueCondition( "valueBalance", valueBalance ) );
		return this;
	}

	/** Matches the 'valueBalance' property to a given range value. */
	public SearchableSalesVoucher matchValueBalanceRange( Range<Money> valueBalanceRange )
	{
		// valueBalance ranges use the same bound mapping as initialValue ranges.
		RangeCondition rangeCondition = new RangeCondition( "valueBalance" );
		rangeCondition.setFrom( valueBalanceRange.getLower() );
		rangeCondition.setTo( valueBalanceRange.getUpper() );
		m_conditions.push( rangeCondition );
		return this;
	}

	/** Matches the 'voucherResource' property to a given value. */
	public SearchableSalesVoucher matchVoucherResource( PDORef<QuantityBasedResource> voucherResource )
	{
		// The parameter is exactly PDORef<QuantityBasedResource>, with no wildcard, so a PDORef
		// typed to a subclass does not compile here.
		m_conditions.push( new ValueCondition( "voucherResource", voucherResource ) );
		return this;
	}

	/** Creates an auto-complete search target restricted to the 'additionalNames' property, carrying the current conditions. */
	public SearchTarget createAutocompleteScopeTargetForAdditionalNames()
	{
		// The type comes from this instance rather than from a literal.
		SearchTarget searchTarget = new SearchTarget( this.getType() );
		searchTarget.setMember( "additionalNames" );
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
		// The same snapshot rule applies as for the 'additionalNames' target; only the member
		// differs.
		searchTarget.getConditions().pushAll( m_conditions );
		return searchTarget;
	}

}
