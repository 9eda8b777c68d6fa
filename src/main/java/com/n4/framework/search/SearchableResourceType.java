package com.n4.framework.search;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.resources.ResourceTypeType;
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
 * The search-optimized form of an n4.metacompany.resources.ResourceType.
 * <p>
 * Direct properties:
 * <ul>
 * <li>amountValue : Money</li>
 * <li>belongsTo : PDORef&lt;CompanyWorkProcessConfiguration | Dashboard&gt;</li>
 * <li>description : String sortBy</li>
 * <li>dueDate : Date</li>
 * <li>geolocation : GeoLocation</li>
 * <li>identifier : String autocompleteWith</li>
 * <li>mcLocations : PDORef&lt;Location&gt;[] from subscribesTo,offers,externallySupports</li>
 * <li>name : String autocompleteWith</li>
 * <li>objectOfOrTagNames : String autocompleteWith name</li>
 * <li>objectOfs : PDORef&lt;SearchDecisionPoint | Country | Sphere | Region | LocalCollective | Property | HouseProperty | LandProperty | InfrastructureProperty | Space | Substance&gt;[] sortBy from objectOfsTaggedWithTagName,objectOfsTaggedWithTagIdentifier,objectOfsOfObjectOfName,objectOfsOfObjectOfIdentifier</li>
 * <li>otherDate : Date</li>
 * <li>otherDateTime : DateTime</li>
 * <li>participants : Participant</li>
 * <li>recordedAt : PDORef&lt;CompanyWorkProcessConfiguration | Dashboard&gt;</li>
 * <li>recordedFor : PDORef&lt;Human&gt;</li>
 * <li>references : SearchableReference[] sortBy</li>
 * <li>relatedReference : DORef&lt;ReferenceableDataObject&gt; from tagTagsViaTagTagNames,tagTagsViaTagTagIdentifiers,objectOfTagsViaObjectOfObjectOfNames,objectOfTagsViaObjectOfObjectOfIdentifiers</li>
 * <li>requiredFeatures : PDORef&lt;AbstractCategory&gt;</li>
 * <li>sortName : String autocompleteWith name sortBy alphanumeric</li>
 * <li>status : Status&lt;Enum&gt; autocompleteWith statusTerm</li>
 * <li>tags : PDORef&lt;SearchDecisionPoint | Country | Sphere | Region | LocalCollective | Property | HouseProperty | LandProperty | InfrastructureProperty | Space | Substance&gt;[] from tagInTagName,tagInTagIdentifier,taggedWithsDueTo,taggedWithsObjectOfsDueTo,attachedDocumentsDueTo,attachedDocumentsDueToIdentifier,attachedDocumentsObjectOfsDueTo,attachedDocumentsObjectOfsDueToIdentifier,tagTagsViaTagName,tagTagsViaTagIdentifier,objectOfOrTagNames,tagTagsViaObjectOfName,tagTagsViaObjectOfIdentifier,objectOfs</li>
 * <li>type : ResourceTypeType autocompleteWith typeTerm</li>
 * </ul>
 */
public class SearchableResourceType extends SearchableObject
{
	/**
	 * Bump this whenever the serialized form of this class changes, or streams written by older
	 * builds will fail to deserialize.
	 */
	private static final long serialVersionUID = 201904171810243273L;

	/** Creates a SearchableResourceType instance. */
	public SearchableResourceType()
	{
		// Fixes the type name for a plain resource-type scope; the Human, QuantityBased, Service
		// and TimeBased subclasses pass their own names through the protected constructor.
		super("n4.search.SearchableResourceType");
	}

	/**
	 * Used by the subclasses to supply their type name; the string is passed on unchecked.
	 */
	protected SearchableResourceType(String type)
	{
		super(type);
	}

	/**
	 * Used by _createClone. State copying is left to SearchableObject, since this class declares
	 * no instance fields.
	 */
	protected SearchableResourceType(SearchableResourceType source, int opId)
	{
		super(source, opId);
	}

	/**
	 * Subclasses override this in turn; without their overrides a clone would come back as a plain
	 * SearchableResourceType.
	 */
	@Override
	protected SearchableObject _createClone(int opId)
	{
		return new SearchableResourceType(this, opId);
	}
	
	/**
	 * Matches Money in the m_conditions (direct)
	 * 
	 * @param value Money - amount of money
	 */
	public SearchableResourceType matchAmountValue(Money value)
	{
		// Each match method pushes one condition and returns this so calls chain; for example
		// matchName(n).matchType(t) pushes two.
		m_conditions.push(new ValueCondition("amountValue", value));
		return this;
	}

	/**
	 * Matches CompanyWorkProcessConfiguration|Dashboard in the m_conditions (direct)
	 * 
	 * @param value PDORef&lt;? extends PersistableDataObject&gt; - indicates the work process or dashboard/process business configuration it belongs to (based on what)
	 */
	public SearchableResourceType matchBelongsTo(PDORef<? extends PersistableDataObject > value)
	{
		// Any persistable reference compiles here; the caller must pass a
		// CompanyWorkProcessConfiguration or a Dashboard.
		m_conditions.push(new ValueCondition("belongsTo", value));
		return this;
	}

	/**
	 * Matches String in the m_conditions (direct)
	 * 
	 * @param value String - general description about the Resource type
	 */
	public SearchableResourceType matchDescription(String value)
	{
		m_conditions.push(new ValueCondition("description", value));
		return this;
	}

	/**
	 * Matches Date in the m_conditions (direct)
	 * 
	 * @param value Date - date
	 */
	public SearchableResourceType matchDueDate(Date value)
	{
		m_conditions.push(new ValueCondition("dueDate", value));
		return this;
	}

	/**
	 * The range must not be null, or getLower throws before anything is pushed. Both bounds are
	 * passed on exactly as the Range returns them.
	 */
	public SearchableResourceType matchDueDateRange(Range<Date> range)
	{
		RangeCondition condition = new RangeCondition("dueDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	
	/**
	 * Matches GeoLocation in the m_conditions (direct)
	 * 
	 * @param value GeoLocation - geographic location with accompanying features as relevant
	 */
	public SearchableResourceType matchGeolocation(GeoLocation value,Quantity<UnitOfLength> distance)
	{
		// Builds a GeoLocationCondition pairing the point with a distance. A null distance is
		// still set, so its meaning rests with GeoLocationCondition.
		GeoLocationCondition condition = new GeoLocationCondition("geolocation",value);
		condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}

	/**
	 * Bounds the location by two GeoLocation values in a plain RangeCondition instead of a point
	 * and distance; the range must not be null.
	 */
	public SearchableResourceType matchGeolocationRange(Range<GeoLocation> range)
	{
		RangeCondition condition = new RangeCondition("geolocation");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	
	/**
	 * Matches String in the m_conditions (direct)
	 * 
	 * @param value String - this is a system managed field filled from the related shared category dimension. We use this field because of IDORef limitations at the moment in the advanced query syntax.
	 */
	public SearchableResourceType matchIdentifier(String value)
	{
		// The field is documented as filled from the related category dimension, so this compares
		// against that stored copy.
		m_conditions.push(new ValueCondition("identifier", value));
		return this;
	}

	/**
	 * Matches Location[] in the m_conditions (direct)
	 * 
	 * @param value [does-not-propagate matchLocation-to:[-scoped] is-multi-valued]
	 *        PDORef&lt;? extends PersistableDataObject&gt; - describes a location
	 * @see Location
	 */
	public SearchableResourceType matchMcLocations(PDORef<? extends PersistableDataObject > value)
	{
		// The field holds Location references, but the wildcard type accepts any persistable
		// reference, so the caller must pass a Location.
		m_conditions.push(new ValueCondition("mcLocations", value));
		return this;
	}

	/**
	 * Matches String in the m_conditions (direct)
	 * 
	 * @param value String - Provide a name
	 */
	public SearchableResourceType matchName(String value)
	{
		m_conditions.push(new ValueCondition("name", value));
		return this;
	}

	/**
	 * Matches SearchableObjectOf[] in the m_conditions (indirect)
	 * 
	 * @param value [does-not-propagate matchObjectOfStructureForSearchUniquely-to:[objectOfOrTagNames-scoped] is-multi-valued]
	 *        String - object of name or tag names
	 */
	public SearchableResourceType matchObjectOfOrTagNames(String value)
	{
		// Indirect field: the string is compared against names gathered from objectOfs and tags.
		m_conditions.push(new ValueCondition("objectOfOrTagNames", value));
		return this;
	}

	/**
	 * Matches SearchDecisionPoint|Country|Sphere|Region|LocalCollective|Property|HouseProperty|LandProperty|InfrastructureProperty|Space|Substance[] in the m_conditions (indirect)
	 * 
	 * @param value [is-multi-valued]
	 *        PDORef&lt;? extends PersistableDataObject&gt; - N/a
	 * @see objectOfsTaggedWithTagName - sort-by
	 * @see objectOfsTaggedWithTagIdentifier - sort-by
	 * @see objectOfsOfObjectOfName - sort-by
	 * @see objectOfsOfObjectOfIdentifier - sort-by
	 */
	public SearchableResourceType matchObjectOfs(PDORef<? extends PersistableDataObject > value)
	{
		m_conditions.push(new ValueCondition("objectOfs", value));
		return this;
	}

	/**
	 * Matches Date|DateTime in the m_conditions (direct)
	 * 
	 * @param value Date - date
	 */
	public SearchableResourceType matchOtherDate(Date value)
	{
		m_conditions.push(new ValueCondition("otherDate", value));
		return this;
	}

	/**
	 * Same contract as matchDueDateRange, applied to otherDate.
	 */
	public SearchableResourceType matchOtherDateRange(Range<Date> range)
	{
		RangeCondition condition = new RangeCondition("otherDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	
	/**
	 * Matches Date|DateTime in the m_conditions (direct)
	 * 
	 * @param value DateTime - date and time
	 */
	public SearchableResourceType matchOtherDateTime(DateTime value)
	{
		m_conditions.push(new ValueCondition("otherDateTime", value));
		return this;
	}

	/**
	 * Targets otherDateTime, which is kept separately from otherDate.
	 */
	public SearchableResourceType matchOtherDateTimeRange(Range<DateTime> range)
	{
		RangeCondition condition = new RangeCondition("otherDateTime");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	
	/**
	 * Matches Participant in the m_conditions (direct)
	 * 
	 * @param value Participant - represents a reference to a 'participant' of the operation (e.g. resource or software entity) and identifies the role it has in the operation
	 */
	public SearchableResourceType matchParticipants(Participant value)
	{
		m_conditions.push(new ValueCondition("participants", value));
		return this;
	}

	/**
	 * Matches CompanyWorkProcessConfiguration|Dashboard in the m_conditions (direct)
	 * 
	 * @param value PDORef&lt;? extends PersistableDataObject&gt; - indicates the work process tab or dashboard column related configuration the resource type was recorded at
	 */
	public SearchableResourceType matchRecordedAt(PDORef<? extends PersistableDataObject > value)
	{
		m_conditions.push(new ValueCondition("recordedAt", value));
		return this;
	}

	/**
	 * Matches Human in the m_conditions (direct)
	 * 
	 * @param value PDORef&lt;? extends PersistableDataObject&gt; - the human on whose behalf this resource type was recorded. This is used as a marker it helps us bind the resource type to the user's marketplace so that we can include or exclude it based on visibility rules.
	 */
	public SearchableResourceType matchRecordedFor(PDORef<? extends PersistableDataObject > value)
	{
		// The field is meant to hold a Human reference; nothing here checks this.
		m_conditions.push(new ValueCondition("recordedFor", value));
		return this;
	}

	/**
	 * Matches SearchableReference[] in the m_conditions (direct)
	 * 
	 * @param value [is-multi-valued]
	 *        SearchableReference - reference
	 */
	public SearchableResourceType matchReferences(SearchableReference value)
	{
		m_conditions.push(new ValueCondition("references", value));
		return this;
	}

	/**
	 * Matches ReferenceableDataObject in the m_conditions (indirect)
	 * 
	 * @param value DORef&lt;? extends ReferenceableDataObject&gt;
	 */
	public SearchableResourceType matchRelatedReference(DORef<? extends ReferenceableDataObject > value)
	{
		m_conditions.push(new ValueCondition("relatedReference", value));
		return this;
	}

	/**
	 * Matches AbstractCategory in the m_conditions (direct)
	 * 
	 * @param value [is-multi-valued]
	 *        PDORef&lt;AbstractCategory&gt; - provide the categories related to the offering
	 */
	public SearchableResourceType matchRequiredFeatures(PDORef<? extends AbstractCategory> value)
	{
		// The bound on AbstractCategory is the only reference type these match methods enforce at
		// compile time.
		m_conditions.push(new ValueCondition("requiredFeatures", value));
		return this;
	}

	/**
	 * Matches String in the m_conditions (direct)
	 * 
	 * @param value String - used for internal purposes only, it is the name of the resource type and it is used for sorting purposes only
	 */
	public SearchableResourceType matchSortName(String value)
	{
		m_conditions.push(new ValueCondition("sortName", value));
		return this;
	}

	/**
	 * Matches Status<Enum> in the m_conditions (direct)
	 * 
	 * @param value Status<Object> - identifies this status and whether it is active and why
	 */
	public SearchableResourceType matchStatus(Status<Object> value)
	{
		m_conditions.push(new ValueCondition("status", value));
		return this;
	}

	/**
	 * Matches SearchDecisionPoint|Country|Sphere|Region|LocalCollective|Property|HouseProperty|LandProperty|InfrastructureProperty|Space|Substance[] in the m_conditions (indirect)
	 * 
	 * @param value [is-multi-valued]
	 *        PDORef&lt;? extends PersistableDataObject&gt; - indicates items the resource type is tagged with, including objects that incorporate static tags
	 * @see tagInTagName - sort-by
	 * @see tagInTagIdentifier - sort-by
	 * @see taggedWithsDueTo - sort-by
	 * @see taggedWithsObjectOfsDueTo - sort-by
	 * @see attachedDocumentsDueTo - sort-by
	 * @see attachedDocumentsDueToIdentifier - sort-by
	 * @see attachedDocumentsObjectOfsDueTo - sort-by
	 * @see attachedDocumentsObjectOfsDueToIdentifier - sort-by
	 * @see tagTagsViaTagName - sort-by
	 * @see tagTagsViaTagIdentifier - sort-by
	 * @see objectOfOrTagNames - sort-by
	 * @see tagTagsViaObjectOfName - sort-by
	 * @see tagTagsViaObjectOfIdentifier - sort-by
	 * @see objectOfs - sort-by
	 */
	public SearchableResourceType matchTags(PDORef<? extends PersistableDataObject > value)
	{
		// Accepts any persistable reference; the field holds only the tag-like types listed in the
		// class documentation.
		m_conditions.push(new ValueCondition("tags", value));
		return this;
	}

	/**
	 * Matches ResourceTypeType in the m_conditions (direct)
	 * 
	 * @param value ResourceTypeType - Select a resource type from the list.
	 */
	public SearchableResourceType matchType(ResourceTypeType value)
	{
		m_conditions.push(new ValueCondition("type", value));
		return this;
	}


	/**
	 * Creates a search target based on the key constraint of this scope for the autocomplete search operation.
	 * @return a target
	 */
	public SearchTarget createAutocompleteScopeTargetForName()
	{
		// The member is fixed to name, and every condition pushed so far is pushed onto the target
		// as well. A subclass scope carries its own type name.
		SearchTarget result = new SearchTarget(getType());
		result.setMember("name");
		result.getConditions().pushAll(m_conditions);
		return result;
	}

	
}
