package com.n4.framework.search;

import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.DepartmentArea;
import com.n4.framework.model.common.GeoLocation;
import com.n4.framework.model.common.JobFunction;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.search.SearchableObject;

/**
 * The search-optimized form of an com.n4.framework.metacompany.contacts.ProfessionalIdentity.
 * <p>
 * Direct properties:
 * <ul>
 * <li>addresses : SearchableAddress[] sortBy</li>
 * <li>amountValue : Money</li>
 * <li>belongsTo : PDORef&lt;CompanyWorkProcessConfiguration | Dashboard&gt;</li>
 * <li>departmentArea : DepartmentArea</li>
 * <li>departmentCode : String sortBy</li>
 * <li>differentRepresentingOrganizationsOrganizationContact : PDORef&lt;OrganizationContact&gt;</li>
 * <li>dueDate : Date</li>
 * <li>emails : String[] sortBy</li>
 * <li>geolocation : GeoLocation</li>
 * <li>isActive : Boolean sortBy</li>
 * <li>jobDescription : String[] sortBy</li>
 * <li>jobFunction : JobFunction</li>
 * <li>mcLocations : PDORef&lt;Location&gt;[] from subscribesTo,offers,externallySupports</li>
 * <li>name : String sortBy</li>
 * <li>objectOfOrTagNames : String autocompleteWith name</li>
 * <li>objectOfs : PDORef&lt;SearchDecisionPoint | Country | Sphere | Region | LocalCollective | Property | HouseProperty | LandProperty | InfrastructureProperty | Space | Substance&gt;[] sortBy from objectOfsTaggedWithTagName,objectOfsTaggedWithTagIdentifier,objectOfsOfObjectOfName,objectOfsOfObjectOfIdentifier</li>
 * <li>organizationContact : PDORef&lt;OrganizationContact&gt;</li>
 * <li>organizationNames : String autocompleteWith name</li>
 * <li>otherDate : Date</li>
 * <li>otherDateTime : DateTime</li>
 * <li>participants : Participant</li>
 * <li>phones : String[] sortBy</li>
 * <li>recordedAt : PDORef&lt;CompanyWorkProcessConfiguration | Dashboard&gt;</li>
 * <li>recordedFor : PDORef&lt;Human&gt;</li>
 * <li>references : SearchableReference[] sortBy</li>
 * <li>relatedReference : DORef&lt;ReferenceableDataObject&gt; from tagTagsViaTagTagNames,tagTagsViaTagTagIdentifiers,objectOfTagsViaObjectOfObjectOfNames,objectOfTagsViaObjectOfObjectOfIdentifiers</li>
 * <li>sortName : String autocompleteWith name sortBy alphanumeric</li>
 * <li>status : Status&lt;Enum&gt; autocompleteWith statusTerm</li>
 * <li>tags : PDORef&lt;SearchDecisionPoint | Country | Sphere | Region | LocalCollective | Property | HouseProperty | LandProperty | InfrastructureProperty | Space | Substance&gt;[] from tagInTagName,tagInTagIdentifier,taggedWithsDueTo,taggedWithsObjectOfsDueTo,attachedDocumentsDueTo,attachedDocumentsDueToIdentifier,attachedDocumentsObjectOfsDueTo,attachedDocumentsObjectOfsDueToIdentifier,tagTagsViaTagName,tagTagsViaTagIdentifier,objectOfOrTagNames,tagTagsViaObjectOfName,tagTagsViaObjectOfIdentifier,objectOfs</li>
 * <li>webAddresses : String[] sortBy</li>
 * </ul>
 */
public class SearchableProfessionalIdentity extends SearchableObject
{
	/**
	 * Bump this whenever the serialized form of this class changes, or streams written by older
	 * builds will fail to deserialize.
	 */
	private static final long serialVersionUID = 20190417181024327L;

	/** Creates a SearchableProfessionalIdentity instance. */
	public SearchableProfessionalIdentity()
	{
		// Fixes the type name handed to SearchableObject for a plain professional-identity scope;
		// subclasses pass their own through the protected constructor.
		super("n4.search.SearchableProfessionalIdentity");
	}

	/**
	 * Lets a subclass supply its own type name instead of the fixed one; the string is passed on
	 * unchecked.
	 */
	protected SearchableProfessionalIdentity(String type)
	{
		super(type);
	}

	/**
	 * Used by _createClone. All copying is left to SearchableObject, since this class declares no
	 * instance fields of its own.
	 */
	protected SearchableProfessionalIdentity(SearchableProfessionalIdentity source, int opId)
	{
		super(source, opId);
	}

	/**
	 * Each class in this hierarchy overrides this so a clone keeps its runtime class and with it
	 * the typed match methods.
	 */
	@Override
	protected SearchableObject _createClone(int opId)
	{
		return new SearchableProfessionalIdentity(this, opId);
	}
	
	/**
	 * Matches SearchableAddress[] in the m_conditions (direct)
	 * 
	 * @param value [is-multi-valued]
	 *        SearchableAddress - address
	 */
	public SearchableProfessionalIdentity matchAddresses(SearchableAddress value)
	{
		// Each match method pushes one condition and returns this, so calls chain, e.g.
		// matchName(n).matchIsActive(true) pushes two conditions. For this multi-valued field one
		// address goes in per call.
		m_conditions.push(new ValueCondition("addresses", value));
		return this;
	}

	/**
	 * Matches Money in the m_conditions (direct)
	 * 
	 * @param value Money - amount of money
	 */
	public SearchableProfessionalIdentity matchAmountValue(Money value)
	{
		m_conditions.push(new ValueCondition("amountValue", value));
		return this;
	}

	/**
	 * Matches CompanyWorkProcessConfiguration|Dashboard in the m_conditions (direct)
	 * 
	 * @param value PDORef&lt;? extends PersistableDataObject&gt; - models belongs to relationship
	 */
	public SearchableProfessionalIdentity matchBelongsTo(PDORef<? extends PersistableDataObject > value)
	{
		// The signature accepts any persistable reference; nothing here limits it to
		// CompanyWorkProcessConfiguration or Dashboard, so the caller must pass one of those.
		m_conditions.push(new ValueCondition("belongsTo", value));
		return this;
	}

	/**
	 * Matches DepartmentArea in the m_conditions (direct)
	 * 
	 * @param value DepartmentArea - indicates the departments involved for this identity
	 */
	public SearchableProfessionalIdentity matchDepartmentArea(DepartmentArea value)
	{
		m_conditions.push(new ValueCondition("departmentArea", value));
		return this;
	}

	/**
	 * Matches String in the m_conditions (direct)
	 * 
	 * @param value String - identifies the departments shared between the organizations according to a system provided by a governmental agency
	 */
	public SearchableProfessionalIdentity matchDepartmentCode(String value)
	{
		m_conditions.push(new ValueCondition("departmentCode", value));
		return this;
	}

	/**
	 * Matches OrganizationContact in the m_conditions (direct)
	 * 
	 * @param value PDORef&lt;OrganizationContact&gt; - if this Identity is a means of contact with the Representing Organization, this is one of the Organization Contacts of this identity's Related Organization
	 */
	public SearchableProfessionalIdentity matchDifferentRepresentingOrganizationsOrganizationContact(PDORef<OrganizationContact> value)
	{
		m_conditions.push(new ValueCondition("differentRepresentingOrganizationsOrganizationContact", value));
		return this;
	}

	/**
	 * Matches Date in the m_conditions (direct)
	 * 
	 * @param value Date - date
	 */
	public SearchableProfessionalIdentity matchDueDate(Date value)
	{
		m_conditions.push(new ValueCondition("dueDate", value));
		return this;
	}

	/**
	 * The range must not be null, or getLower throws before anything is pushed and the conditions
	 * stay as they were. Both bounds go to the condition exactly as the Range returns them.
	 */
	public SearchableProfessionalIdentity matchDueDateRange(Range<Date> range)
	{
		RangeCondition condition = new RangeCondition("dueDate");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	
	/**
	 * Matches String[] in the m_conditions (direct)
	 * 
	 * @param value [is-multi-valued]
	 *        String - email address
	 */
	public SearchableProfessionalIdentity matchEmails(String value)
	{
		// One address per call; to require several addresses, call this once for each.
		m_conditions.push(new ValueCondition("emails", value));
		return this;
	}

	/**
	 * Matches GeoLocation in the m_conditions (direct)
	 * 
	 * @param value GeoLocation - geographic location with accompanying features as relevant
	 */
	public SearchableProfessionalIdentity matchGeolocation(GeoLocation value,Quantity<UnitOfLength> distance)
	{
		// Unlike the other match methods this builds a GeoLocationCondition, pairing the point
		// with a distance. The distance is set even when it is null, so what a null distance means
		// is decided by GeoLocationCondition.
		GeoLocationCondition condition = new GeoLocationCondition("geolocation",value);
		condition.setDistance(distance);
		m_conditions.push(condition);
		return this;
	}

	/**
	 * Bounds the location by two GeoLocation values in a plain RangeCondition instead of a point
	 * and distance; the range must not be null.
	 */
	public SearchableProfessionalIdentity matchGeolocationRange(Range<GeoLocation> range)
	{
		RangeCondition condition = new RangeCondition("geolocation");
		condition.setFrom(range.getLower());
		condition.setTo(range.getUpper());
		m_conditions.push(condition);
		return this;
	}
	
	/**
	 * Matches Boolean in the m_conditions (direct)
	 * 
	 * @param value Boolean - is active
	 */
	public SearchableProfessionalIdentity matchIsActive(Boolean value)
	{
		m_conditions.push(new ValueCondition("isActive", value));
		return this;
	}

	/**
	 * Matches String[] in the m_conditions (direct)
	 * 
	 * @param value String - a job description
	 */
	public SearchableProfessionalIdentity matchJobDescription(String value)
	{
		m_conditions.push(new ValueCondition("jobDescription", value));
		return this;
	}

	/**
	 * Matches JobFunction in the m_conditions (direct)
	 * 
	 * @param value JobFunction - job function related to this identity/person
	 */
	public SearchableProfessionalIdentity matchJobFunction(JobFunction value)
	{
		m_conditions.push(new ValueCondition("jobFunction", value));
		return this;
	}

	/**
	 * Matches Location[] in the m_conditions (direct)
	 * 
	 * @param value [does-not-propagate matchLocation-to:[-scoped] is-multi-valued]
	 *        PDORef&lt;? extends PersistableDataObject&gt; - describes a location
	 * @see Location
	 */
	public SearchableProfessionalIdentity matchMcLocations(PDORef<? extends PersistableDataObject > value)
	{
		// Any persistable reference compiles here, but the field holds Location references, so the
		// caller must pass one.
		m_conditions.push(new ValueCondition("mcLocations", value));
		return this;
	}

	/**
	 * Matches String in the m_conditions (direct)
	 * 
	 * @param value String - name
	 */
	public SearchableProfessionalIdentity matchName(String value)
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
	public SearchableProfessionalIdentity matchObjectOfOrTagNames(String value)
	{
		// The documentation marks this field indirect: the string is compared against names
		// gathered from objectOfs and tags, not against a name stored on the identity.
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
	public SearchableProfessionalIdentity matchObjectOfs(PDORef<? extends PersistableDataObject > value)
	{
		// Accepts any persistable reference, while the field holds only the tag-like types listed
		// in the class documentation; nothing here checks this.
		m_conditions.push(new ValueCondition("objectOfs", value));
		return this;
	}

	/**
	 * Matches OrganizationContact in the m_conditions (direct)
	 * 
	 * @param value PDORef&lt;OrganizationContact&gt; - an organization contact predefined in the Organization profile
	 */
	public SearchableProfessionalIdentity matchOrganizationContact(PDORef<OrganizationContact> value)
	{
		m_conditions.push(new ValueCondition("organizationContact", value));
		return this;
	}

	/**
	 * Matches String in the m_conditions (direct)
	 * 
	 * @param value String - the name of the Client Organization to which this contact belongs. This is used when we have separate contact profiles for the same person having an association with more than 1 Client Organization.
	 */
	public SearchableProfessionalIdentity matchOrganizationNames(String value)
	{
		m_conditions.push(new ValueCondition("organizationNames", value));
		return this;
	}

	/**
	 * Matches Date|DateTime in the m_conditions (direct)
	 * 
	 * @param value Date - date
	 */
	public SearchableProfessionalIdentity matchOtherDate(Date value)
	{
		m_conditions.push(new ValueCondition("otherDate", value));
		return this;
	}

	/**
	 * Same contract as matchDueDateRange but on otherDate: a null range throws before anything is
	 * pushed.
	 */
	public SearchableProfessionalIdentity matchOtherDateRange(Range<Date> range)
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
	public SearchableProfessionalIdentity matchOtherDateTime(DateTime value)
	{
		m_conditions.push(new ValueCondition("otherDateTime", value));
		return this;
	}

	/**
	 * DateTime counterpart of matchOtherDateRange; it targets the separate otherDateTime field,
	 * not otherDate.
	 */
	public SearchableProfessionalIdentity matchOtherDateTimeRange(Range<DateTime> range)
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
	public SearchableProfessionalIdentity matchParticipants(Participant value)
	{
		m_conditions.push(new ValueCondition("participants", value));
		return this;
	}

	/**
	 * Matches String[] in the m_conditions (direct)
	 * 
	 * @param value [is-multi-valued]
	 *        String - phone number
	 */
	public SearchableProfessionalIdentity matchPhones(String value)
	{
		m_conditions.push(new ValueCondition("phones", value));
		return this;
	}

	/**
	 * Matches CompanyWorkProcessConfiguration|Dashboard in the m_conditions (direct)
	 * 
	 * @param value PDORef&lt;? extends PersistableDataObject&gt; - models the recorded at relationship
	 */
	public SearchableProfessionalIdentity matchRecordedAt(PDORef<? extends PersistableDataObject > value)
	{
		// Same rule as belongsTo: the reference must point to a CompanyWorkProcessConfiguration or
		// a Dashboard.
		m_conditions.push(new ValueCondition("recordedAt", value));
		return this;
	}

	/**
	 * Matches Human in the m_conditions (direct)
	 * 
	 * @param value PDORef&lt;? extends PersistableDataObject&gt; - models the offers relationship; the human for whom this contact is recorded
	 */
	public SearchableProfessionalIdentity matchRecordedFor(PDORef<? extends PersistableDataObject > value)
	{
		// The field documentation expects a Human reference; the wildcard type lets any
		// persistable reference through.
		m_conditions.push(new ValueCondition("recordedFor", value));
		return this;
	}

	/**
	 * Matches SearchableReference[] in the m_conditions (direct)
	 * 
	 * @param value [is-multi-valued]
	 *        SearchableReference - reference
	 */
	public SearchableProfessionalIdentity matchReferences(SearchableReference value)
	{
		m_conditions.push(new ValueCondition("references", value));
		return this;
	}

	/**
	 * Matches ReferenceableDataObject in the m_conditions (indirect)
	 * 
	 * @param value DORef&lt;? extends ReferenceableDataObject&gt;
	 */
	public SearchableProfessionalIdentity matchRelatedReference(DORef<? extends ReferenceableDataObject > value)
	{
		m_conditions.push(new ValueCondition("relatedReference", value));
		return this;
	}

	/**
	 * Matches String in the m_conditions (direct)
	 * 
	 * @param value String - used for internal purposes only, it is the name of the contact and it is used for sorting purposes only
	 */
	public SearchableProfessionalIdentity matchSortName(String value)
	{
		m_conditions.push(new ValueCondition("sortName", value));
		return this;
	}

	/**
	 * Matches Status<Enum> in the m_conditions (direct)
	 * 
	 * @param value Status<Object> - identifies this status and whether it is active and why
	 */
	public SearchableProfessionalIdentity matchStatus(Status<Object> value)
	{
		m_conditions.push(new ValueCondition("status", value));
		return this;
	}

	/**
	 * Matches SearchDecisionPoint|Country|Sphere|Region|LocalCollective|Property|HouseProperty|LandProperty|InfrastructureProperty|Space|Substance[] in the m_conditions (indirect)
	 * 
	 * @param value [is-multi-valued]
	 *        PDORef&lt;? extends PersistableDataObject&gt; - indicates items the identity is tagged with, including objects that incorporate static tags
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
	public SearchableProfessionalIdentity matchTags(PDORef<? extends PersistableDataObject > value)
	{
		// Tags cover the same target types as objectOfs; the reference type is not checked before
		// the condition is pushed.
		m_conditions.push(new ValueCondition("tags", value));
		return this;
	}

	/**
	 * Matches String[] in the m_conditions (direct)
	 * 
	 * @param value String - web address
	 */
	public SearchableProfessionalIdentity matchWebAddresses(String value)
	{
		m_conditions.push(new ValueCondition("webAddresses", value));
		return this;
	}

	/**
	 * Creates a search target based on the key constraint of this scope for the autocomplete search operation.
	 * @return a target
	 */
	public SearchTarget createAutocompleteScopeTargetForName()
	{
		// The member is fixed to name. Every condition pushed on this scope so far is also pushed
		// onto the target, so suggestions are narrowed by the filters already set.
		SearchTarget result = new SearchTarget(getType());
		result.setMember("name");
		result.getConditions().pushAll(m_conditions);
		return result;
	}

	
}
