/*
 * Models an individual contact as a persistable object whose personal fields and four owned
 * collections are mostly changed by building command objects that name a server-side command
 * class, method and parameter map, rather than by editing fields. Instances come from four
 * constructors (empty, name, copy with a duplication depth, property map), and each must assign
 * the four final collections. Defaults for name, ownerRole and relatedOnly come from the static
 * s_platformDefaultValues map through _setupPropertyDefaults. Equality, cloning, observing and
 * NFON serialization each walk the fields one by one. getClassCommandMappings ties property paths
 * to the command classes and parameter keys the factory methods use.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.PersonalRepresentation;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.AssignmentStatus;
import com.n4.framework.metacompany.common.HasAddressAliases;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.ledger.CashContainerType;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.organizationfiles.UserAccessLevel;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DifferentRepresentingOrganization;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Gender;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.commands.IDOAddition;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.model.replication.Publication;
import com.n4.framework.model.replication.Subscriber;
import com.n4.framework.organization.devices.CashDrawerService;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Adds individual-contact fields and command factories on top of ContactBase. getAddressAliases
 * satisfies HasAddressAliases, getSubscribedValues satisfies the Subscriber side, and toNFON with
 * serializeToNFON cover SupportsNFON. Any new field has to be handled in the copy constructor, the
 * map constructor, attributesEquals, serializeToNFON and, if it holds child objects,
 * observingChanged; nothing here does that automatically.
 */
public class IndividualContact extends ContactBase implements Subscriber, HasAddressAliases, SupportsNFON
{
	/**
	 * These constants are the single spelling of each property key. They are used by checkProperty
	 * and checkAndSetChangedValue for change tracking, as keys removed from the constructor map,
	 * as NFON field names in serializeToNFON, and as paths in the mapping table. Renaming one
	 * changes the serialized field name and the map key the constructor looks for, so stored or
	 * incoming data under the old key would no longer be read.
	 */
	protected static final String PROPERTY_ADDRESSALIASES = "addressAliases";
	protected static final String PROPERTY_ANNIVERSARY = "anniversary";
	protected static final String PROPERTY_BIRTHDAY = "birthday";
	protected static final String PROPERTY_GENDER = "gender";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_OWNERROLE = "ownerRole";
	protected static final String PROPERTY_PERSONALRELATIONSHIPSET = "personalRelationshipSet";
	protected static final String PROPERTY_PERSONALRELATIONSHIPSTATUS = "personalRelationshipStatus";
	protected static final String PROPERTY_PROFESSIONALIDENTITYSET = "professionalIdentitySet";
	protected static final String PROPERTY_RELATEDONLY = "relatedOnly";
	protected static final String PROPERTY_REPRESENTATION = "representation";
	protected static final String PROPERTY_STAFFROLE = "staffRole";
	protected static final String PROPERTY_SUBSCRIBEDVALUES = "subscribedValues";
	/**
	 * Java serialization checks this value when reading a serialized instance back. If it changes,
	 * streams written with the old value fail to deserialize with InvalidClassException, so change
	 * it only when older serialized instances should be rejected.
	 */
	private static final long serialVersionUID = 20200518160720737L;
	
	/**
	 * Each entry has the form "<command class>#<method>" and is passed as the last constructor
	 * argument of the PrimarySecondaryQueueCommand built in getCreateIndividualContactCommand. It
	 * lists commands for the contact itself, organization contacts, departments, locations, staff
	 * settings, user enrichments and attachments. It names CreateNewIndividualContactCommand
	 * itself and the SetStaffID, SetHireDate and SetStaffAccessLevel commands that
	 * getSetStaffIDCommand, getSetHireDateCommand and getSetStaffAccessLevelCommand build. A
	 * method string here must match the one the matching factory uses, for example "setStaffID",
	 * or the two will not line up.
	 */
	protected static final String[] s_allowedSecondaryCommands_createIndividualContact = 
		{
			"n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact", 
			"n4.metacompany.contacts.commands.CreateOrganizationContactCommand#create", 
			"n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities", 
			"n4.metacompany.contacts.commands.SetAddEmailsCommand#addEmailsToSet", 
			"n4.metacompany.contacts.commands.SetUpdateEmailsCommand#updateEmailsInSet", 
			"n4.metacompany.contacts.commands.SetRemoveEmailsCommand#removeEmailsFromSet", 
			"n4.metacompany.contacts.commands.UpdateEmailSetCommand#updateEmailSet", 
			"n4.metacompany.contacts.commands.SetAddPhonesCommand#addPhonesToSet", 
			"n4.metacompany.contacts.commands.SetUpdatePhonesCommand#updatePhonesInSet", 
			"n4.metacompany.contacts.commands.SetRemovePhonesCommand#removePhonesFromSet", 
			"n4.metacompany.contacts.commands.UpdatePhoneSetCommand#updatePhoneSet", 
			"n4.metacompany.contacts.commands.SetAddAddressesCommand#addAddressesToSet", 
			"n4.metacompany.contacts.commands.SetUpdateAddressesCommand#updateAddressesInSet", 
			"n4.metacompany.contacts.commands.SetRemoveAddressesCommand#removeAddressesFromSet", 
			"n4.metacompany.contacts.commands.UpdateAddressSetCommand#updateAddressSet", 
			"n4.metacompany.contacts.commands.SetAddWebAddressesCommand#addWebAddressesToSet", 
			"n4.metacompany.contacts.commands.SetUpdateWebAddressesCommand#updateWebAddressesInSet", 
			"n4.metacompany.contacts.commands.SetRemoveWebAddressesCommand#removeWebAddressesFromSet", 
			"n4.metacompany.contacts.commands.UpdateWebAddressSetCommand#updateWebAddressSet", 
			"n4.metacompany.contacts.commands.SetAddDepartmentsCommand#addDepartmentsToSet", 
			"n4.metacompany.contacts.commands.SetRemoveDepartmentsCommand#removeDepartmentsFromSet", 
			"n4.metacompany.contacts.commands.UpdateDepartmentSetCommand#updateDepartmentSet", 
			"n4.metacompany.contacts.commands.AddLocationsCommand#addLocations", 
			"n4.metacompany.contacts.commands.RemoveLocationsCommand#removeLocations", 
			"n4.metacompany.contacts.commands.UpdateLocationSetCommand#updateLocationSet", 
			"n4.metacompany.contacts.commands.SetDepartmentNameCommand#setDepartmentName", 
			"n4.metacompany.contacts.commands.UpdateDepartmentLocationSetCommand#updateDepartmentLocationSet", 
			"n4.metacompany.contacts.commands.UpdateDepartmentLeaderSetCommand#updateDepartmentLeaderSet", 
			"n4.metacompany.contacts.commands.UpdateDepartmentEmailSetCommand#updateDepartmentEmailSet", 
			"n4.metacompany.contacts.commands.UpdateDepartmentAddressSetCommand#updateDepartmentAddressSet", 
			"n4.metacompany.contacts.commands.UpdateDepartmentPhoneSetCommand#updateDepartmentPhoneSet", 
			"n4.metacompany.contacts.commands.UpdateDepartmentWebAddressSetCommand#updateDepartmentWebAddressSet", 
			"n4.metacompany.contacts.commands.AddFoundersCommand#addFounders", 
			"n4.metacompany.contacts.commands.AddLeadersCommand#addLeaders", 
			"n4.metacompany.contacts.commands.AddLocationLeadersCommand#addLocationLeaders", 
			"n4.metacompany.contacts.commands.AddDepartmentLeadersCommand#addDepartmentLeaders", 
			"n4.metacompany.contacts.commands.AssignCouponCommand#assignCoupon", 
			"n4.metacompany.contacts.commands.AssignRewardCommand#assignReward", 
			"n4.metacompany.resources.commands.CreateHumanResourceCommand#createHumanResource", 
			"n4.metacompany.contacts.commands.SetStaffIDCommand#setStaffID", 
			"n4.metacompany.contacts.commands.SetHireDateCommand#setHireDate", 
			"n4.metacompany.contacts.commands.SetStaffAccessLevelCommand#setStaffAccessLevel", 
			"n4.coreservices.userenrichments.commands.ArchiveCommand#archive", 
			"n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor", 
			"n4.coreservices.userenrichments.commands.LikeCommand#like", 
			"n4.coreservices.userenrichments.commands.MuteCommand#mute", 
			"n4.coreservices.userenrichments.commands.StarCommand#star", 
			"n4.metacompany.alerts.commands.AddAlertCommand#addAlert", 
			"n4.metacompany.common.commands.AddAddressAliasesCommand#addAddressAliases", 
			"n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel", 
			"n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", 
			"n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial", 
			"n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages", 
			"n4.metacompany.common.commands.AddPollCommand#addPoll", 
			"n4.metacompany.common.commands.AddQuestionCommand#addQuestion", 
			"n4.metacompany.common.commands.AddStatusUpdateCommand#addStatusUpdate", 
			"n4.metacompany.common.commands.AddTagsCommand#addTags", 
			"n4.metacompany.common.commands.RecordTimeCommand#recordTime", 
			"n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat", 
			"n4.metacompany.common.commands.AddQuoteCommand#addQuote", 
			"n4.metacompany.conversations.commands.AddCommentCommand#addComment", 
			"n4.metacompany.jobs.commands.AddTodoCommand#addTodo"
		};

	/**
	 * Passed to both overloads of getAddProfessionalIdentitiesCommand. It equals the
	 * createIndividualContact list up to AddDepartmentLeadersCommand, minus
	 * SetDepartmentNameCommand. It has none of the coupon, reward, human-resource, staff,
	 * user-enrichment or content entries. Editing one list does not change the other; they are
	 * separate arrays.
	 */
	protected static final String[] s_allowedSecondaryCommands_addProfessionalIdentities = 
		{
			"n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact", 
			"n4.metacompany.contacts.commands.CreateOrganizationContactCommand#create", 
			"n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities", 
			"n4.metacompany.contacts.commands.SetAddEmailsCommand#addEmailsToSet", 
			"n4.metacompany.contacts.commands.SetUpdateEmailsCommand#updateEmailsInSet", 
			"n4.metacompany.contacts.commands.SetRemoveEmailsCommand#removeEmailsFromSet", 
			"n4.metacompany.contacts.commands.UpdateEmailSetCommand#updateEmailSet", 
			"n4.metacompany.contacts.commands.SetAddPhonesCommand#addPhonesToSet", 
			"n4.metacompany.contacts.commands.SetUpdatePhonesCommand#updatePhonesInSet", 
			"n4.metacompany.contacts.commands.SetRemovePhonesCommand#removePhonesFromSet", 
			"n4.metacompany.contacts.commands.UpdatePhoneSetCommand#updatePhoneSet", 
			"n4.metacompany.contacts.commands.SetAddAddressesCommand#addAddressesToSet", 
			"n4.metacompany.contacts.commands.SetUpdateAddressesCommand#updateAddressesInSet", 
			"n4.metacompany.contacts.commands.SetRemoveAddressesCommand#removeAddressesFromSet", 
			"n4.metacompany.contacts.commands.UpdateAddressSetCommand#updateAddressSet", 
			"n4.metacompany.contacts.commands.SetAddWebAddressesCommand#addWebAddressesToSet", 
			"n4.metacompany.contacts.commands.SetUpdateWebAddressesCommand#updateWebAddressesInSet", 
			"n4.metacompany.contacts.commands.SetRemoveWebAddressesCommand#removeWebAddressesFromSet", 
			"n4.metacompany.contacts.commands.UpdateWebAddressSetCommand#updateWebAddressSet", 
			"n4.metacompany.contacts.commands.SetAddDepartmentsCommand#addDepartmentsToSet", 
			"n4.metacompany.contacts.commands.SetRemoveDepartmentsCommand#removeDepartmentsFromSet", 
			"n4.metacompany.contacts.commands.UpdateDepartmentSetCommand#updateDepartmentSet", 
			"n4.metacompany.contacts.commands.AddLocationsCommand#addLocations", 
			"n4.metacompany.contacts.commands.RemoveLocationsCommand#removeLocations", 
			"n4.metacompany.contacts.commands.UpdateLocationSetCommand#updateLocationSet", 
			"n4.metacompany.contacts.commands.UpdateDepartmentLocationSetCommand#updateDepartmentLocationSet", 
			"n4.metacompany.contacts.commands.UpdateDepartmentLeaderSetCommand#updateDepartmentLeaderSet", 
			"n4.metacompany.contacts.commands.UpdateDepartmentEmailSetCommand#updateDepartmentEmailSet", 
			"n4.metacompany.contacts.commands.UpdateDepartmentAddressSetCommand#updateDepartmentAddressSet", 
			"n4.metacompany.contacts.commands.UpdateDepartmentPhoneSetCommand#updateDepartmentPhoneSet", 
			"n4.metacompany.contacts.commands.UpdateDepartmentWebAddressSetCommand#updateDepartmentWebAddressSet", 
			"n4.metacompany.contacts.commands.AddFoundersCommand#addFounders", 
			"n4.metacompany.contacts.commands.AddLeadersCommand#addLeaders", 
			"n4.metacompany.contacts.commands.AddLocationLeadersCommand#addLocationLeaders", 
			"n4.metacompany.contacts.commands.AddDepartmentLeadersCommand#addDepartmentLeaders"
		};

	/**
	 * Passed by getAddPersonalRelationshipsToSetCommand. Its two entries, the create and
	 * add-professional-identities commands, are the same as in the three arrays below. Each is
	 * still its own array, so a change to one does not carry over to the others.
	 */
	protected static final String[] s_allowedSecondaryCommands_addPersonalRelationshipsToSet = 
		{
			"n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact", 
			"n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities"
		};

	/**
	 * Passed by getUpdatePersonalRelationshipSetCommand and by the personalRelationshipSet entry
	 * in getClassCommandMappings, so that method and the mapping path share these two entries.
	 */
	protected static final String[] s_allowedSecondaryCommands_updatePersonalRelationshipSet = 
		{
			"n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact", 
			"n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities"
		};

	/**
	 * Passed by both overloads of getAddProfessionalRelationshipsToSetCommand, the one with and
	 * the one without a professionalIdentityID.
	 */
	protected static final String[] s_allowedSecondaryCommands_addProfessionalRelationshipsToSet = 
		{
			"n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact", 
			"n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities"
		};

	/**
	 * Passed by both overloads of getUpdateProfessionalRelationshipSetCommand and by the
	 * professionalIdentitySet[*].professionalRelationshipSet mapping entry.
	 */
	protected static final String[] s_allowedSecondaryCommands_updateProfessionalRelationshipSet = 
		{
			"n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact", 
			"n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities"
		};

	/**
	 * Used by both getQualifyEmailCommand overloads. Unlike the contact-level lists, it names only
	 * the department and location variants of the add command, one pair per qualify kind, as in
	 * the three arrays that follow.
	 */
	protected static final String[] s_allowedSecondaryCommands_qualifyEmail = 
		{
			"n4.metacompany.contacts.commands.AddDepartmentEmailsCommand#addDepartmentEmails", 
			"n4.metacompany.contacts.commands.AddLocationEmailsCommand#addLocationEmails"
		};

	/**
	 * Used by both getQualifyPhoneCommand overloads; the department and location phone-add
	 * commands.
	 */
	protected static final String[] s_allowedSecondaryCommands_qualifyPhone = 
		{
			"n4.metacompany.contacts.commands.AddDepartmentPhonesCommand#addDepartmentPhones", 
			"n4.metacompany.contacts.commands.AddLocationPhonesCommand#addLocationPhones"
		};

	/**
	 * Used by both getQualifyAddressCommand overloads; the department and location address-add
	 * commands.
	 */
	protected static final String[] s_allowedSecondaryCommands_qualifyAddress = 
		{
			"n4.metacompany.contacts.commands.AddDepartmentAddressesCommand#addDepartmentAddresses", 
			"n4.metacompany.contacts.commands.AddLocationAddressesCommand#addLocationAddresses"
		};

	/**
	 * Used by both getQualifyWebAddressCommand overloads; the department and location
	 * web-address-add commands.
	 */
	protected static final String[] s_allowedSecondaryCommands_qualifyWebAddress = 
		{
			"n4.metacompany.contacts.commands.AddDepartmentWebAddressesCommand#addDepartmentWebAddresses", 
			"n4.metacompany.contacts.commands.AddLocationWebAddressesCommand#addLocationWebAddresses"
		};


	/**
	 * Holds nine hints. Each of the nine also appears as the hint of an entry in
	 * getClassCommandMappings (setName, updateIndividualContact, setPersonalRelationshipStatus,
	 * setOwner, setJobTitle and the four set-update commands). A hint renamed in the mapping table
	 * has to be renamed here too for the two to stay in step.
	 */
	private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[] {
			MappingCommandHint.INDIVIDUALCONTACT_SETNAME, MappingCommandHint.INDIVIDUALCONTACT_UPDATEINDIVIDUALCONTACT, 
			MappingCommandHint.INDIVIDUALCONTACT_SETPERSONALRELATIONSHIPSTATUS, MappingCommandHint.INDIVIDUALCONTACT_SETOWNER, 
			MappingCommandHint.INDIVIDUALCONTACT_SETJOBTITLE, MappingCommandHint.INDIVIDUALCONTACT_UPDATEPERSONALRELATIONSHIPSET, 
			MappingCommandHint.INDIVIDUALCONTACT_UPDATEPROFESSIONALRELATIONSHIPSET, MappingCommandHint.INDIVIDUALCONTACT_UPDATEDIFFERENTREPRESENTINGORGANIZATIONSET, 
			MappingCommandHint.INDIVIDUALCONTACT_UPDATEPROFESSIONALIDENTITYSET
		};

	/**
	 * Shared by all instances and filled once by the static block below. Values are either a plain
	 * default (Boolean, enum constant) or a Supplier. The name default is a Supplier, so each call
	 * to get() yields a new Name object, not one Name stored in the map. It is a plain HashMap
	 * written only during class initialization.
	 */
	static private final Map<String,Object> s_platformDefaultValues = new HashMap<String,Object>();
	
	/**
	 * A static initializer runs once when the class is initialized, before any constructor, so the
	 * map is populated before the first _setupPropertyDefaults call reads it.
	 */
	static
	{
		// Stores a factory rather than a Name so that no single mutable Name instance sits in the
		// shared static map for several contacts to hold.
		s_platformDefaultValues.put(PROPERTY_NAME, new Supplier<Name>()
			{
				public Name get()
				{
					return new Name("");
				}
			});
		// ownerRole and relatedOnly default to Boolean.FALSE, a shared immutable constant, so no
		// Supplier is needed for them.
		s_platformDefaultValues.put(PROPERTY_OWNERROLE, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_RELATEDONLY, Boolean.FALSE);
		// These three keys have no PROPERTY_ constant and no field in this class, and
		// _setupPropertyDefaults does not assign them. Only name, ownerRole and relatedOnly are
		// set from this map by the constructors shown here.
		s_platformDefaultValues.put("advertisementOptIn", Boolean.FALSE);
		s_platformDefaultValues.put("assignmentStatus", AssignmentStatus.UNASSIGNED);
		s_platformDefaultValues.put("customStatusLevel", StatusLevel.NONE);
	}

	/**
	 * Assigns the three fields that have defaults, each through _getPlatformDefaultAndUpdateState.
	 * The casts assume the helper returns a value of the field's type. For name, that means a
	 * Name, not the Supplier stored in the map; a value of another type would throw
	 * ClassCastException here at construction. Called by the no-arg, name and empty-map
	 * constructors, not by the copy constructor, which takes its values from the source object.
	 */
	private final void _setupPropertyDefaults()
	{
		m_name = (Name)_getPlatformDefaultAndUpdateState(PROPERTY_NAME);
		m_ownerRole = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_OWNERROLE);
		m_relatedOnly = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_RELATEDONLY);
	}

	/**
	 * Constructs a new IndividualContact object using default values.
	 */
	public IndividualContact()
	{
		// Defaults run first so the three scalar fields are set before the collections are
		// created. anniversary, birthday, gender, relationship status, representation and
		// staffRole stay null.
		_setupPropertyDefaults();
		// The four collections are final, so Java requires every constructor to assign them
		// exactly once. The two ContentDataSets receive this contact as their owner; the alias
		// list and subscription map start empty.
		m_personalRelationshipSet = new ContentDataSet<>(this);
		m_professionalIdentitySet = new ContentDataSet<>(this);
		m_addressAliases = new DataList<>();
		m_subscribedValues = new DataMap<>();
	}

	/**
	 * Constructs a new IndividualContact object with specified values.
	 * 
	 * @param name Name object describing the name of the contact
	 */
	public IndividualContact(Name name)
	{
		// Runs the same default setup as the no-arg constructor first, then replaces the name only
		// when one is given. A null argument leaves the default Name in place instead of leaving
		// m_name null.
		_setupPropertyDefaults();
		m_personalRelationshipSet = new ContentDataSet<>(this);
		m_professionalIdentitySet = new ContentDataSet<>(this);
		m_addressAliases = new DataList<>();
		m_subscribedValues = new DataMap<>();
		// checkProperty receives the default as the old value and the caller's Name as the new
		// one, so the replacement goes through the same property handling as other assignments.
		if(name != null)
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
	}

	/**
	 * Constructs a new IndividualContact object that is a copy of the current one using the duplication depth specified.
	 * 
	 * @param copy The other IndividualContact object to copy from
	 * @param duplicationDepth Value indicating the number of levels deep that duplication should be performed
	 */
	protected IndividualContact(IndividualContact copy, int duplicationDepth)
	{
		// The base constructor copies ContactBase state first. Then anniversary, birthday, name,
		// both sets, staffRole, aliases and subscriptions are copied through N4Object.cloneCopy
		// with the same depth and passed to checkProperty with a null old value, as for a fresh
		// property. gender, ownerRole, relationship status, relatedOnly and representation are
		// assigned directly. For representation that means the copy and the source hold the same
		// PDORef object. No defaults are applied, so a null field in the source stays null in the
		// copy.
		super(copy, duplicationDepth);
		m_anniversary = checkProperty(PROPERTY_ANNIVERSARY, null, N4Object.cloneCopy(copy.m_anniversary, duplicationDepth));
		m_birthday = checkProperty(PROPERTY_BIRTHDAY, null, N4Object.cloneCopy(copy.m_birthday, duplicationDepth));
		m_gender = copy.m_gender;
		m_name = checkProperty(PROPERTY_NAME, null, N4Object.cloneCopy(copy.m_name, duplicationDepth));
		m_ownerRole = copy.m_ownerRole;
		m_personalRelationshipSet = checkProperty(PROPERTY_PERSONALRELATIONSHIPSET, null, N4Object.cloneCopy(copy.m_personalRelationshipSet, duplicationDepth));
		m_personalRelationshipStatus = copy.m_personalRelationshipStatus;
		m_professionalIdentitySet = checkProperty(PROPERTY_PROFESSIONALIDENTITYSET, null, N4Object.cloneCopy(copy.m_professionalIdentitySet, duplicationDepth));
		m_relatedOnly = copy.m_relatedOnly;
		m_representation = copy.m_representation;
		m_staffRole = checkProperty(PROPERTY_STAFFROLE, null, N4Object.cloneCopy(copy.m_staffRole, duplicationDepth));
		m_addressAliases = checkProperty(PROPERTY_ADDRESSALIASES, null, N4Object.cloneCopy(copy.m_addressAliases, duplicationDepth));
		m_subscribedValues = checkProperty(PROPERTY_SUBSCRIBEDVALUES, null, N4Object.cloneCopy(copy.m_subscribedValues, duplicationDepth));
	}

	@Override
	protected N4Object _createClone(int duplicationDepth)
	{
		// Cloning goes through the protected copy constructor, so a subclass must override this to
		// return its own type; otherwise clones of the subclass come back as plain
		// IndividualContact.
		return new IndividualContact(this, duplicationDepth);
	}

	/**
	 * Constructs a new IndividualContact object from the specified Map object.
	 * 
	 * @param objectData Map object containing the property values of this object
	 */
	public IndividualContact(Map<String, Object> objectData)
	{
		// The base constructor sees the map first. isEmpty is tested only after it returns. An
		// empty map gives the same state as the no-arg constructor.
		super(objectData);
		if(objectData.isEmpty())
		{
			_setupPropertyDefaults();
			m_personalRelationshipSet = new ContentDataSet<>(this);
			m_professionalIdentitySet = new ContentDataSet<>(this);
			m_addressAliases = new DataList<>();
			m_subscribedValues = new DataMap<>();
		}
		else
		{
			// Each property is read with remove, so the caller's map is changed and loses these
			// keys; an unmodifiable map throws UnsupportedOperationException at the first remove.
			// Anniversary, birthday and gender have no default; when their key is missing they
			// stay null.
			Object anniversary = objectData.remove(PROPERTY_ANNIVERSARY);
			if(anniversary != null)
				m_anniversary = checkProperty(PROPERTY_ANNIVERSARY, null, (Date)anniversary);

			Object birthday = objectData.remove(PROPERTY_BIRTHDAY);
			if(birthday != null)
				m_birthday = checkProperty(PROPERTY_BIRTHDAY, null, (Date)birthday);

			Object gender = objectData.remove(PROPERTY_GENDER);
			if(gender != null)
				m_gender = checkProperty(PROPERTY_GENDER, null, (Gender)gender);

			// Only name, ownerRole and relatedOnly fall back to the platform default when absent,
			// matching the three fields _setupPropertyDefaults handles. A present value of the
			// wrong type fails the cast with ClassCastException.
			Object name = objectData.remove(PROPERTY_NAME);
			if(name != null)
				m_name = checkProperty(PROPERTY_NAME, null, (Name)name);
			else
				m_name = (Name)_getPlatformDefaultAndUpdateState(PROPERTY_NAME);

			Object ownerRole = objectData.remove(PROPERTY_OWNERROLE);
			if(ownerRole != null)
				m_ownerRole = checkProperty(PROPERTY_OWNERROLE, null, (Boolean)ownerRole);
			else
				m_ownerRole = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_OWNERROLE);

			Object personalRelationshipSet = objectData.remove(PROPERTY_PERSONALRELATIONSHIPSET);
			// The value is cast to DataSet for checkProperty and the result to ContentDataSet, so
			// a DataSet that is not a ContentDataSet throws ClassCastException. When the key is
			// missing, a new empty set owned by this contact is created, so the final field is
			// never left null by this constructor.
			m_personalRelationshipSet = (personalRelationshipSet != null) ? (ContentDataSet)checkProperty(PROPERTY_PERSONALRELATIONSHIPSET, null, (DataSet)personalRelationshipSet) : new ContentDataSet<>(this);

			Object personalRelationshipStatus = objectData.remove(PROPERTY_PERSONALRELATIONSHIPSTATUS);
			if(personalRelationshipStatus != null)
				m_personalRelationshipStatus = checkProperty(PROPERTY_PERSONALRELATIONSHIPSTATUS, null, (PersonalRelationshipStatus)personalRelationshipStatus);

			Object professionalIdentitySet = objectData.remove(PROPERTY_PROFESSIONALIDENTITYSET);
			// Same rule as the personal relationship set: an incoming DataSet is kept, and an
			// absent key yields an empty ContentDataSet owned by this contact.
			m_professionalIdentitySet = (professionalIdentitySet != null) ? (ContentDataSet)checkProperty(PROPERTY_PROFESSIONALIDENTITYSET, null, (DataSet)professionalIdentitySet) : new ContentDataSet<>(this);

			Object relatedOnly = objectData.remove(PROPERTY_RELATEDONLY);
			if(relatedOnly != null)
				m_relatedOnly = checkProperty(PROPERTY_RELATEDONLY, null, (Boolean)relatedOnly);
			else
				m_relatedOnly = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_RELATEDONLY);

			// The cast to PDORef<PersonalRepresentation> is unchecked: Java erases the type
			// argument, so only the PDORef type is verified here and a reference to another type
			// passes this line unnoticed.
			Object representation = objectData.remove(PROPERTY_REPRESENTATION);
			if(representation != null)
				m_representation = checkProperty(PROPERTY_REPRESENTATION, null, (PDORef<PersonalRepresentation>)representation);

			// No default for staffRole: a missing key leaves it null, which serializeToNFON then
			// skips.
			Object staffRole = objectData.remove(PROPERTY_STAFFROLE);
			if(staffRole != null)
				m_staffRole = checkProperty(PROPERTY_STAFFROLE, null, (StaffRole)staffRole);

			Object addressAliases = objectData.remove(PROPERTY_ADDRESSALIASES);
			// The cast to DataList<String> is unchecked for the element type. A missing key gives
			// an empty list so getAddressAliases never returns null for a map-built instance.
			m_addressAliases = (addressAliases != null) ? checkProperty(PROPERTY_ADDRESSALIASES, null, (DataList<String>)addressAliases) : new DataList<>();

			Object subscribedValues = objectData.remove(PROPERTY_SUBSCRIBEDVALUES);
			// Nested map: each outer String key maps to an inner map of String to Publication.
			// Only the outer DataMap type is checked at runtime; a missing key gives an empty map.
			m_subscribedValues = (subscribedValues != null) ? checkProperty(PROPERTY_SUBSCRIBEDVALUES, null, (DataMap<String, DataMap<String, Publication>>)subscribedValues) : new DataMap<>();
		}
	}

	/**
	 * Identity returns true without field comparison. Anything that is not an IndividualContact,
	 * including null, returns false. Otherwise the fields are compared with strict set to true.
	 */
	@Override
	public boolean strictEquals(Object o)
	{
		if(this == o)
			return true;
		else if((o == null) || !(o instanceof IndividualContact))
			return false;
		else
			return attributesEquals((IndividualContact)o,true);
	}

	/**
	 * Compares the values of all the attributes of this object with the supplied object's attributes and returns true if equal, or false if not.
	 * 
	 * @param other The IndividualContact object to be compared to this one
	 * @param strict Value specifying whether or not a strict comparison should be made
	 * @return A Boolean value indicating if the objects have equal property values
	 */
	protected boolean attributesEquals(IndividualContact other, boolean strict)
	{
		// Compares the individual-contact fields one by one and returns false at the first
		// difference, then leaves the ContactBase fields to super. The strict flag is handed
		// unchanged to CompareHelper.strictOrLooseEquals for every field. A field left out of this
		// chain is ignored by both strict and loose equality, so a new field needs its own line
		// here.
		if(!CompareHelper.strictOrLooseEquals(m_anniversary, other.m_anniversary, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_birthday, other.m_birthday, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_gender, other.m_gender, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_ownerRole, other.m_ownerRole, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_personalRelationshipSet, other.m_personalRelationshipSet, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_personalRelationshipStatus, other.m_personalRelationshipStatus, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_professionalIdentitySet, other.m_professionalIdentitySet, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_relatedOnly, other.m_relatedOnly, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_representation, other.m_representation, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_staffRole, other.m_staffRole, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_addressAliases, other.m_addressAliases, strict))
			return false;
		if(!CompareHelper.strictOrLooseEquals(m_subscribedValues, other.m_subscribedValues, strict))
			return false;
		// Base attributes are compared last, so the result is true only when every local field and
		// every inherited field match.
		return super.attributesEquals(other, strict);
	}

	@NFON_READ
	private Date m_anniversary;

	@NFON_READ
	private Date m_birthday;

	@NFON_READ
	private Gender m_gender;

	@NFON_READ
	private Name m_name;

	@NFON_READ
	private Boolean m_ownerRole;

	/**
	 * Final and owned by this contact: the set object is never replaced after construction, and
	 * changes go through its own methods or through commands, since the class has no setter for
	 * it.
	 */
	@NFON_READ
	private final ContentDataSet<PersonalRelationship> m_personalRelationshipSet;

	/**
	 * Set through setPersonalRelationshipStatus or the map constructor. It is null until one of
	 * those assigns it and has no entry in the defaults map.
	 */
	@NFON_READ
	private PersonalRelationshipStatus m_personalRelationshipStatus;

	@NFON_READ
	private final ContentDataSet<ProfessionalIdentity> m_professionalIdentitySet;

	@NFON_READ
	private Boolean m_relatedOnly;

	/**
	 * There is no setter. It is assigned only by the copy constructor (shared reference) and the
	 * map constructor, so on a default-built contact it stays null.
	 */
	@NFON_READ
	private PDORef<PersonalRepresentation> m_representation;

	/**
	 * Like representation, there is no setter, and only the copy and map constructors assign it.
	 * Staff changes are expressed through the staff-role command factories further down.
	 */
	@NFON_READ
	private StaffRole m_staffRole;

	/**
	 * Final list of alias strings exposed through getAddressAliases; the mapping table routes its
	 * changes to AddAddressAliasesCommand and RemoveAddressAliasesCommand.
	 */
	@NFON_READ
	private final DataList<String> m_addressAliases;

	/**
	 * Final two-level map exposed as getSubscribedValues for the Subscriber interface;
	 * observingChanged and serializeToNFON both include it.
	 */
	@NFON_READ
	private final DataMap<String, DataMap<String, Publication>> m_subscribedValues;

	/**
	 * Every setter follows this pattern: checkImmutable first, so its check runs before the field
	 * can change. Then checkAndSetChangedValue receives the property key, the old value and the
	 * new one. The lambda is the only code that writes the field, so the helper decides whether
	 * the assignment happens.
	 */
	public void setAnniversary(Date anniversary)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ANNIVERSARY,m_anniversary,anniversary, (v) -> { m_anniversary = v; });
	}

	public Date getAnniversary()
	{
		return m_anniversary;
	}

	public void setBirthday(Date birthday)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BIRTHDAY,m_birthday,birthday, (v) -> { m_birthday = v; });
	}

	public Date getBirthday()
	{
		return m_birthday;
	}

	public void setGender(Gender gender)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_GENDER,m_gender,gender, (v) -> { m_gender = v; });
	}

	public Gender getGender()
	{
		return m_gender;
	}

	/**
	 * Takes a whole Name object, whereas getSetNameCommand takes a String; the setter changes the
	 * local field, while the command carries the value to SetIndividualContactNameCommand.
	 */
	public void setName(Name name)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME,m_name,name, (v) -> { m_name = v; });
	}

	public Name getName()
	{
		return m_name;
	}

	public void setOwnerRole(Boolean ownerRole)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OWNERROLE,m_ownerRole,ownerRole, (v) -> { m_ownerRole = v; });
	}

	public Boolean getOwnerRole()
	{
		return m_ownerRole;
	}

	/**
	 * Returns the live final set typed as DataSet; callers get the same object this contact owns,
	 * not a snapshot.
	 */
	public DataSet<PersonalRelationship> getPersonalRelationshipSet()
	{
		return m_personalRelationshipSet;
	}

	public void setPersonalRelationshipStatus(PersonalRelationshipStatus personalRelationshipStatus)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PERSONALRELATIONSHIPSTATUS,m_personalRelationshipStatus,personalRelationshipStatus, (v) -> { m_personalRelationshipStatus = v; });
	}

	public PersonalRelationshipStatus getPersonalRelationshipStatus()
	{
		return m_personalRelationshipStatus;
	}

	/**
	 * Also returns the owned live set; its entries are the professional identities whose IDs the
	 * set-level commands below take as professionalIdentityID.
	 */
	public DataSet<ProfessionalIdentity> getProfessionalIdentitySet()
	{
		return m_professionalIdentitySet;
	}

	/**
	 * Boolean wrapper, so null is allowed here even though the constructors start it at the FALSE
	 * default.
	 */
	public void setRelatedOnly(Boolean relatedOnly)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RELATEDONLY,m_relatedOnly,relatedOnly, (v) -> { m_relatedOnly = v; });
	}

	public Boolean getRelatedOnly()
	{
		return m_relatedOnly;
	}

	public PDORef<PersonalRepresentation> getRepresentation()
	{
		return m_representation;
	}

	public StaffRole getStaffRole()
	{
		return m_staffRole;
	}

	@Override
	public DataList<String> getAddressAliases()
	{
		return m_addressAliases;
	}

	@Override
	public DataMap<String, DataMap<String, Publication>> getSubscribedValues()
	{
		return m_subscribedValues;
	}

	/**
	 * Passes the current observing state to the eight properties that can hold child objects:
	 * anniversary, birthday, name, both sets, staffRole, aliases and subscriptions. These are the
	 * same eight the copy constructor clones. gender, ownerRole, status, relatedOnly and
	 * representation are not included. The base class is notified last, after its own children.
	 */
	@Override
	protected void observingChanged(boolean isObserving)
	{
		checkForObserving(isObserving, PROPERTY_ANNIVERSARY, m_anniversary);
		checkForObserving(isObserving, PROPERTY_BIRTHDAY, m_birthday);
		checkForObserving(isObserving, PROPERTY_NAME, m_name);
		checkForObserving(isObserving, PROPERTY_PERSONALRELATIONSHIPSET, m_personalRelationshipSet);
		checkForObserving(isObserving, PROPERTY_PROFESSIONALIDENTITYSET, m_professionalIdentitySet);
		checkForObserving(isObserving, PROPERTY_STAFFROLE, m_staffRole);
		checkForObserving(isObserving, PROPERTY_ADDRESSALIASES, m_addressAliases);
		checkForObserving(isObserving, PROPERTY_SUBSCRIBEDVALUES, m_subscribedValues);
		super.observingChanged(isObserving);
	}
		
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// Builds the display info by the named transform "...IndividualContact##DisplayInfo" over
		// this object. The cast assumes the transform yields a DisplayInfo; a transform producing
		// another type throws ClassCastException.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.contacts.IndividualContact##DisplayInfo", this, true, null);
	}
	
	@Override
	public DisplayObject _createDisplayObject()
	{
		// Same mechanism with the "##DisplayObject" transform name. It is public, while
		// _createDisplayInfo is protected.
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.contacts.IndividualContact##DisplayObject", this, true, null);
	}
	
	//////////////////////////////
	///////  Transactions    ////////
	//////////////////////////////

	public PrimarySecondaryQueueCommand<IndividualContact, Void> getCreateIndividualContactCommand(DataList<OrganizationContact> organizationContacts, DataList<IDOAddition<OrganizationDepartment>> addDepartments, DataList<IDOAddition<OrganizationLocation>> addLocations, DataList<IndividualContact> individualContacts, DataList<IDOAddition<ProfessionalIdentity>> addProfessionalIdentities, DataList<IDORef<IndividualContact,ProfessionalIdentity>> staffProfessionalIdentities, String customerAccountID, String supplierAccountID)
	{
		// Create empty data structs if they are null
		DataList<OrganizationContact> t1 = (organizationContacts == null) ? new DataList<>() : organizationContacts;
		// Null arguments are replaced by empty DataLists so every parameter key maps to a list and
		// the command receives empty lists instead of nulls. The two account IDs below are not
		// replaced and may be null.
		DataList<IDOAddition<OrganizationDepartment>> t2 = (addDepartments == null) ? new DataList<>() : addDepartments;
		DataList<IDOAddition<OrganizationLocation>> t3 = (addLocations == null) ? new DataList<>() : addLocations;
		DataList<IndividualContact> t4 = (individualContacts == null) ? new DataList<>() : individualContacts;
		DataList<IDOAddition<ProfessionalIdentity>> t5 = (addProfessionalIdentities == null) ? new DataList<>() : addProfessionalIdentities;
		DataList<IDORef<IndividualContact,ProfessionalIdentity>> t6 = (staffProfessionalIdentities == null) ? new DataList<>() : staffProfessionalIdentities;

		// Every factory builds a fresh HashMap, so two commands never share parameter state.
		// HashMap accepts null values, which the String arguments may be.
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("organizationContacts", t1);
		parameters.put("addDepartments", t2);
		parameters.put("addLocations", t3);
		parameters.put("individualContacts", t4);
		parameters.put("addProfessionalIdentities", t5);
		parameters.put("staffProfessionalIdentities", t6);
		parameters.put("customerAccountID", customerAccountID);
		parameters.put("supplierAccountID", supplierAccountID);

		// The only factory here that passes PersistenceOperation.CREATE and the only one whose
		// result type is IndividualContact. It passes false as the fifth argument and
		// s_allowedSecondaryCommands_createIndividualContact as the list, and sets no apply
		// parameters.
		return new PrimarySecondaryQueueCommand<IndividualContact, Void>(this, "n4.metacompany.contacts.commands.CreateNewIndividualContactCommand", PersistenceOperation.CREATE, "createIndividualContact", false, parameters, s_allowedSecondaryCommands_createIndividualContact);
	}

	/**
	 * Bundles relatedOnly, birthday and anniversary in one command. Any of them may be null; the
	 * map stores the nulls as given. The mapping table sends those three paths to the same
	 * "updateIndividualContact" method, each with its own parameter key.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateCommand(Boolean relatedOnly, Date birthday, Date anniversary)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("relatedOnly", relatedOnly);
		parameters.put("birthday", birthday);
		parameters.put("anniversary", anniversary);

		// Unlike most value-setting factories, no setApplyCommandParameters call follows, so this
		// command carries only the parameter map.
		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateIndividualContactCommand", PersistenceOperation.OTHER, "updateIndividualContact", true, parameters);
	}

	/**
	 * Takes the name as a String, matching the "name.fullName" mapping path whose parameter is
	 * also called "name".
	 */
	public BatchableQueueableCommand<Void, Void> getSetNameCommand(String name)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("name", name);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetIndividualContactNameCommand", PersistenceOperation.OTHER, "setName", true, parameters);
		// Attaches the same value as an ApplyCommandParameter beside the map entry. The factories
		// that set apply parameters list them in the order of their arguments, here a single one.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, name) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getSetPersonalRelationshipStatusCommand(PersonalRelationshipStatus status)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("status", status);

		// The mapping table uses the parameter key "status" for this command, the same key put in
		// the map here; renaming either breaks the match.
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetPersonalRelationshipStatusCommand", PersistenceOperation.OTHER, "setPersonalRelationshipStatus", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, status) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getSetOwnerRoleCommand(Boolean owner)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("owner", owner);

		// The command class is SetOwnerRoleCommand but the method string is "setOwner" and the key
		// is "owner". The ownerRole mapping entry uses the same "setOwner" and "owner", so all
		// three must change together.
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetOwnerRoleCommand", PersistenceOperation.OTHER, "setOwner", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, owner) });
		return cmd;
	}

	/**
	 * Full overload: the six related-object lists are defaulted to empty, but
	 * professionalIdentities and position are stored as given and may be null.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddProfessionalIdentitiesCommand(DataList<ProfessionalIdentity> professionalIdentities, NewPosition position, DataList<OrganizationContact> organizationContacts, DataList<IDOAddition<OrganizationDepartment>> addDepartments, DataList<IDOAddition<OrganizationLocation>> addLocations, DataList<IndividualContact> individualContacts, DataList<IDOAddition<ProfessionalIdentity>> addProfessionalIdentities, DataList<IDORef<IndividualContact,ProfessionalIdentity>> staffProfessionalIdentities)
	{
		// Create empty data structs if they are null
		DataList<OrganizationContact> t1 = (organizationContacts == null) ? new DataList<>() : organizationContacts;
		DataList<IDOAddition<OrganizationDepartment>> t2 = (addDepartments == null) ? new DataList<>() : addDepartments;
		DataList<IDOAddition<OrganizationLocation>> t3 = (addLocations == null) ? new DataList<>() : addLocations;
		DataList<IndividualContact> t4 = (individualContacts == null) ? new DataList<>() : individualContacts;
		DataList<IDOAddition<ProfessionalIdentity>> t5 = (addProfessionalIdentities == null) ? new DataList<>() : addProfessionalIdentities;
		DataList<IDORef<IndividualContact,ProfessionalIdentity>> t6 = (staffProfessionalIdentities == null) ? new DataList<>() : staffProfessionalIdentities;

		Map<String,Object> parameters = new HashMap<>();
		// position is put in the map even when null, so the key is present. The one-argument
		// overload below leaves it out entirely.
		parameters.put("professionalIdentities", professionalIdentities);
		parameters.put("position", position);
		parameters.put("organizationContacts", t1);
		parameters.put("addDepartments", t2);
		parameters.put("addLocations", t3);
		parameters.put("individualContacts", t4);
		parameters.put("addProfessionalIdentities", t5);
		parameters.put("staffProfessionalIdentities", t6);

		// Primary-secondary batch command with the addProfessionalIdentities list. The apply
		// parameter carries only the identities list, not position or the related lists.
		PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand", PersistenceOperation.OTHER, "addProfessionalIdentities", true, parameters, s_allowedSecondaryCommands_addProfessionalIdentities);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, professionalIdentities) });
		return cmd;
	}

	/**
	 * Short overload: the six related lists are new empty lists and no "position" key is put at
	 * all, so code that checks for the key sees it missing here, not null.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddProfessionalIdentitiesCommand(DataList<ProfessionalIdentity> professionalIdentities)
	{
		// Empty data structs for the parameters not given here
		DataList<OrganizationContact> t1 = new DataList<>();
		DataList<IDOAddition<OrganizationDepartment>> t2 = new DataList<>();
		DataList<IDOAddition<OrganizationLocation>> t3 = new DataList<>();
		DataList<IndividualContact> t4 = new DataList<>();
		DataList<IDOAddition<ProfessionalIdentity>> t5 = new DataList<>();
		DataList<IDORef<IndividualContact,ProfessionalIdentity>> t6 = new DataList<>();

		Map<String,Object> parameters = new HashMap<>();
		parameters.put("professionalIdentities", professionalIdentities);
		parameters.put("organizationContacts", t1);
		parameters.put("addDepartments", t2);
		parameters.put("addLocations", t3);
		parameters.put("individualContacts", t4);
		parameters.put("addProfessionalIdentities", t5);
		parameters.put("staffProfessionalIdentities", t6);

		// Built with the same command class, method string and allowed list as the full overload,
		// so the two differ only in their parameter maps.
		PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand", PersistenceOperation.OTHER, "addProfessionalIdentities", true, parameters, s_allowedSecondaryCommands_addProfessionalIdentities);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, professionalIdentities) });
		return cmd;
	}

	/**
	 * Identifies the identity by its ID string; the same ID is also the apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveProfessionalIdentityCommand(String professionalIdentityID)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("professionalIdentityID", professionalIdentityID);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.RemoveProfessionalIdentityCommand", PersistenceOperation.OTHER, "removeProfessionalIdentity", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, professionalIdentityID) });
		return cmd;
	}

	/**
	 * Takes set operations on the professional identity set. The professionalIdentitySet mapping
	 * entry uses the same command and the key "operations".
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateProfessionalIdentitySetCommand(DataList<SetOperation<ProfessionalIdentity>> operations)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("operations", operations);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateProfessionalIdentitySetCommand", PersistenceOperation.OTHER, "updateProfessionalIdentitySet", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, operations) });
		return cmd;
	}

	/**
	 * The mapping entry professionalIdentitySet[*].jobTitle fills "jobTitle" from the changed
	 * value and "professionalIdentityID" from professionalIdentitySet[*].id, the same two keys
	 * used here.
	 */
	public BatchableQueueableCommand<Void, Void> getSetJobTitleCommand(String professionalIdentityID, JobTitle jobTitle)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("professionalIdentityID", professionalIdentityID);
		parameters.put("jobTitle", jobTitle);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetJobTitleCommand", PersistenceOperation.OTHER, "setJobTitle", true, parameters);
		// Two apply parameters in argument order: ID first, then the job title.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, professionalIdentityID), new ApplyCommandParameter(128, null, jobTitle) });
		return cmd;
	}

	/**
	 * Takes a staff ID and a reference to one professional identity of an individual contact. No
	 * apply parameters are set, as with the revoke and renew commands.
	 */
	public BatchableQueueableCommand<Void, Void> getAddStaffRoleCommand(String staffID, IDORef<IndividualContact,ProfessionalIdentity> professionalIdentity)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("staffID", staffID);
		parameters.put("professionalIdentity", professionalIdentity);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.AddStaffRoleCommand", PersistenceOperation.OTHER, "addStaffRole", true, parameters);
	}

	/**
	 * Only the professional identity reference is passed; revoke and renew differ from each other
	 * only in command class and method string.
	 */
	public BatchableQueueableCommand<Void, Void> getRevokeStaffRoleCommand(IDORef<IndividualContact,ProfessionalIdentity> professionalIdentity)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("professionalIdentity", professionalIdentity);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.RevokeStaffRoleCommand", PersistenceOperation.OTHER, "revokeStaffRole", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getRenewStaffRoleCommand(IDORef<IndividualContact,ProfessionalIdentity> professionalIdentity)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("professionalIdentity", professionalIdentity);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.RenewStaffRoleCommand", PersistenceOperation.OTHER, "renewStaffRole", true, parameters);
	}

	/**
	 * From here to the cash drawer, the staff-role setters pass false as the fifth argument and
	 * set no apply parameters.
	 */
	public BatchableQueueableCommand<Void, Void> getSetStaffRoleCurrentLocationCommand(PDORef<ServiceLocation> location)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("location", location);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetStaffRoleCurrentLocationCommand", PersistenceOperation.OTHER, "setStaffRoleCurrentLocation", false, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getSetStaffRolePinCommand(String pin)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("pin", pin);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetStaffRolePinCommand", PersistenceOperation.OTHER, "setStaffRolePin", false, parameters);
	}

	/**
	 * The command class is SetStaffRoleBeaconCommand while the method string is
	 * "setStaffRoleStaffBeacon"; the two names differ and both must stay as the receiving side
	 * expects.
	 */
	public BatchableQueueableCommand<Void, Void> getSetStaffRoleStaffBeaconCommand(StaffBeacon beacon)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("beacon", beacon);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetStaffRoleBeaconCommand", PersistenceOperation.OTHER, "setStaffRoleStaffBeacon", false, parameters);
	}

	/**
	 * The drawer is identified by an IDORef of a CashDrawerService inside a device.
	 */
	public BatchableQueueableCommand<Void, Void> getSetStaffRoleCashDrawerCommand(IDORef<Device2,CashDrawerService> cashDrawer)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("cashDrawer", cashDrawer);

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetStaffRoleCashDrawerCommand", PersistenceOperation.OTHER, "setStaffRoleCashDrawer", false, parameters);
	}

	/**
	 * Starting cash management carries the container type both in the map and as an apply
	 * parameter; ending it below takes no arguments.
	 */
	public BatchableQueueableCommand<Void, Void> getStartStaffCashManagementCommand(CashContainerType containerType)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("containerType", containerType);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.StartStaffCashManagementCommand", PersistenceOperation.OTHER, "startStaffCashManagement", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, containerType) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getEndStaffCashManagementCommand()
	{
		// Declared as HashMap, not Map, but built the same way; an empty map is still passed
		// rather than null.
		HashMap<String,Object> parameters = new HashMap<>();

		return new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.EndStaffCashManagementCommand", PersistenceOperation.OTHER, "endStaffCashManagement", true, parameters);
	}

	/**
	 * Built as a SecondaryBatchQueueCommand. Its "ClassName#method" pair appears in the
	 * createIndividualContact allowed list, as do those of setStaffID and setHireDate below. It
	 * sets no apply parameters.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getSetStaffAccessLevelCommand(IDORef<OrganizationFile,UserAccessLevel> accessLevel)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("accessLevel", accessLevel);

		return new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetStaffAccessLevelCommand", PersistenceOperation.OTHER, "setStaffAccessLevel", false, parameters);
	}

	public SecondaryBatchQueueCommand<Void, Void> getSetStaffIDCommand(String staffID)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("staffID", staffID);

		// Also a SecondaryBatchQueueCommand with false as fifth argument, and it listed in the
		// createIndividualContact array, but unlike the access-level command it sets the staffID
		// as an apply parameter.
		SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetStaffIDCommand", PersistenceOperation.OTHER, "setStaffID", false, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, staffID) });
		return cmd;
	}

	public SecondaryBatchQueueCommand<Void, Void> getSetHireDateCommand(Date hireDate)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("hireDate", hireDate);

		// Same shape as setStaffID; the hire date travels in the map and as an apply parameter.
		SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetHireDateCommand", PersistenceOperation.OTHER, "setHireDate", false, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, hireDate) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getSetReleaseDateCommand(Date releaseDate)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("releaseDate", releaseDate);

		// The release date, national ID and substitute factories build plain
		// BatchableQueueableCommands and are not in any allowed list in this class, unlike the
		// hire-date and staff-ID commands.
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetReleaseDateCommand", PersistenceOperation.OTHER, "setReleaseDate", false, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, releaseDate) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getSetStaffNationalIDCommand(String nationalID)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("nationalID", nationalID);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetStaffNationalIDCommand", PersistenceOperation.OTHER, "setStaffNationalID", false, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, nationalID) });
		return cmd;
	}

	/**
	 * The substitute is another individual contact, given as a PDORef, not an ID string.
	 */
	public BatchableQueueableCommand<Void, Void> getSetStaffSubstituteCommand(PDORef<IndividualContact> substitute)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("substitute", substitute);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetStaffSubstituteCommand", PersistenceOperation.OTHER, "setStaffSubstitute", false, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, substitute) });
		return cmd;
	}

	/**
	 * Items are wrapped in PositionedItems, so placement inside the set travels with each added
	 * relationship. Only this add and the set-level update below are primary commands with an
	 * allowed list; update, remove and move are plain batchable commands.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddPersonalRelationshipsToSetCommand(DataList<PositionedItems<PersonalRelationship>> personalRelationships)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("personalRelationships", personalRelationships);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAddPersonalRelationshipsCommand", PersistenceOperation.OTHER, "addPersonalRelationshipsToSet", true, parameters, s_allowedSecondaryCommands_addPersonalRelationshipsToSet);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, personalRelationships) });
		return cmd;
	}

	/**
	 * Takes whole relationship objects to replace matching entries, whereas removal below takes
	 * only their ID strings.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdatePersonalRelationshipsInSetCommand(DataList<PersonalRelationship> personalRelationships)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("personalRelationships", personalRelationships);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetUpdatePersonalRelationshipsCommand", PersistenceOperation.OTHER, "updatePersonalRelationshipsInSet", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, personalRelationships) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getRemovePersonalRelationshipsFromSetCommand(DataList<String> ids)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("ids", ids);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetRemovePersonalRelationshipsCommand", PersistenceOperation.OTHER, "removePersonalRelationshipsFromSet", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, ids) });
		return cmd;
	}

	/**
	 * Moves are given as PositionedItems of ID strings, which reorders existing entries by ID
	 * without sending the full objects.
	 */
	public BatchableQueueableCommand<Void, Void> getMovePersonalRelationshipsCommand(DataList<PositionedItems<String>> positions)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("positions", positions);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MovePersonalRelationshipsCommand", PersistenceOperation.OTHER, "movePersonalRelationships", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, positions) });
		return cmd;
	}

	/**
	 * Set-level operations share the allowed list with the personalRelationshipSet mapping entry.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getUpdatePersonalRelationshipSetCommand(DataList<SetOperation<PersonalRelationship>> operations)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("operations", operations);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdatePersonalRelationshipSetCommand", PersistenceOperation.OTHER, "updatePersonalRelationshipSet", true, parameters, s_allowedSecondaryCommands_updatePersonalRelationshipSet);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, operations) });
		return cmd;
	}

	/**
	 * With an ID, the relationships go under the given professional identity. The overload below
	 * omits the "professionalIdentityID" key. In both, the apply parameter holds only the
	 * relationships.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddProfessionalRelationshipsToSetCommand(DataList<PositionedItems<ProfessionalRelationship>> professionalRelationships, String professionalIdentityID)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("professionalRelationships", professionalRelationships);
		parameters.put("professionalIdentityID", professionalIdentityID);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAddProfessionalRelationshipsCommand", PersistenceOperation.OTHER, "addProfessionalRelationshipsToSet", true, parameters, s_allowedSecondaryCommands_addProfessionalRelationshipsToSet);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, professionalRelationships) });
		return cmd;
	}

	/**
	 * Same command and allowed list as the overload above, without the identity ID key in the map.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddProfessionalRelationshipsToSetCommand(DataList<PositionedItems<ProfessionalRelationship>> professionalRelationships)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("professionalRelationships", professionalRelationships);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAddProfessionalRelationshipsCommand", PersistenceOperation.OTHER, "addProfessionalRelationshipsToSet", true, parameters, s_allowedSecondaryCommands_addProfessionalRelationshipsToSet);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, professionalRelationships) });
		return cmd;
	}

	/**
	 * Update, remove and move for professional relationships take no identity ID, unlike the add
	 * and set-level update overloads.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateProfessionalRelationshipsInSetCommand(DataList<ProfessionalRelationship> professionalRelationships)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("professionalRelationships", professionalRelationships);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetUpdateProfessionalRelationshipsCommand", PersistenceOperation.OTHER, "updateProfessionalRelationshipsInSet", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, professionalRelationships) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getRemoveProfessionalRelationshipsFromSetCommand(DataList<String> ids)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("ids", ids);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetRemoveProfessionalRelationshipsCommand", PersistenceOperation.OTHER, "removeProfessionalRelationshipsFromSet", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, ids) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getMoveProfessionalRelationshipsCommand(DataList<PositionedItems<String>> positions)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("positions", positions);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MoveProfessionalRelationshipsCommand", PersistenceOperation.OTHER, "moveProfessionalRelationships", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, positions) });
		return cmd;
	}

	/**
	 * The mapping entry professionalIdentitySet[*].professionalRelationshipSet supplies
	 * "operations" and "professionalIdentityID" from professionalIdentitySet[*].id, matching this
	 * overload's keys. The ID is not an apply parameter.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getUpdateProfessionalRelationshipSetCommand(DataList<SetOperation<ProfessionalRelationship>> operations, String professionalIdentityID)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("operations", operations);
		parameters.put("professionalIdentityID", professionalIdentityID);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateProfessionalRelationshipSetCommand", PersistenceOperation.OTHER, "updateProfessionalRelationshipSet", true, parameters, s_allowedSecondaryCommands_updateProfessionalRelationshipSet);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, operations) });
		return cmd;
	}

	public PrimaryBatchQueueCommand<Void, Void> getUpdateProfessionalRelationshipSetCommand(DataList<SetOperation<ProfessionalRelationship>> operations)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("operations", operations);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateProfessionalRelationshipSetCommand", PersistenceOperation.OTHER, "updateProfessionalRelationshipSet", true, parameters, s_allowedSecondaryCommands_updateProfessionalRelationshipSet);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, operations) });
		return cmd;
	}

	/**
	 * Unlike the professional relationship equivalents, every different-representing-organization
	 * factory builds a plain BatchableQueueableCommand with no allowed list, including the add and
	 * set-level update.
	 */
	public BatchableQueueableCommand<Void, Void> getAddDifferentRepresentingOrganizationsToSetCommand(DataList<PositionedItems<DifferentRepresentingOrganization>> differentRepresentingOrganizations, String professionalIdentityID)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("differentRepresentingOrganizations", differentRepresentingOrganizations);
		parameters.put("professionalIdentityID", professionalIdentityID);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAddDifferentRepresentingOrganizationsCommand", PersistenceOperation.OTHER, "addDifferentRepresentingOrganizationsToSet", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, differentRepresentingOrganizations) });
		return cmd;
	}

	/**
	 * Same as the overload above minus the "professionalIdentityID" key.
	 */
	public BatchableQueueableCommand<Void, Void> getAddDifferentRepresentingOrganizationsToSetCommand(DataList<PositionedItems<DifferentRepresentingOrganization>> differentRepresentingOrganizations)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("differentRepresentingOrganizations", differentRepresentingOrganizations);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAddDifferentRepresentingOrganizationsCommand", PersistenceOperation.OTHER, "addDifferentRepresentingOrganizationsToSet", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, differentRepresentingOrganizations) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getUpdateDifferentRepresentingOrganizationsInSetCommand(DataList<DifferentRepresentingOrganization> differentRepresentingOrganizations)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("differentRepresentingOrganizations", differentRepresentingOrganizations);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetUpdateDifferentRepresentingOrganizationsCommand", PersistenceOperation.OTHER, "updateDifferentRepresentingOrganizationsInSet", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, differentRepresentingOrganizations) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getRemoveDifferentRepresentingOrganizationsFromSetCommand(DataList<String> ids)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("ids", ids);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetRemoveDifferentRepresentingOrganizationsCommand", PersistenceOperation.OTHER, "removeDifferentRepresentingOrganizationsFromSet", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, ids) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getMoveDifferentRepresentingOrganizationsCommand(DataList<PositionedItems<String>> positions)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("positions", positions);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MoveDifferentRepresentingOrganizationsCommand", PersistenceOperation.OTHER, "moveDifferentRepresentingOrganizations", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, positions) });
		return cmd;
	}

	/**
	 * The mapping entry for professionalIdentitySet[*].differentRepresentingOrganizationSet
	 * supplies the same two keys, "operations" and "professionalIdentityID".
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateDifferentRepresentingOrganizationSetCommand(DataList<SetOperation<DifferentRepresentingOrganization>> operations, String professionalIdentityID)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("operations", operations);
		parameters.put("professionalIdentityID", professionalIdentityID);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateDifferentRepresentingOrganizationSetCommand", PersistenceOperation.OTHER, "updateDifferentRepresentingOrganizationSet", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, operations) });
		return cmd;
	}

	public BatchableQueueableCommand<Void, Void> getUpdateDifferentRepresentingOrganizationSetCommand(DataList<SetOperation<DifferentRepresentingOrganization>> operations)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("operations", operations);

		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateDifferentRepresentingOrganizationSetCommand", PersistenceOperation.OTHER, "updateDifferentRepresentingOrganizationSet", true, parameters);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, operations) });
		return cmd;
	}

	/**
	 * The full qualify overloads add the professional identity and organization references beside
	 * the value. The short ones below put only the value in the map and omit the other two keys.
	 * In all eight qualify factories, the apply parameter is just the value.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getQualifyEmailCommand(Email email, IDORef<IndividualContact,ProfessionalIdentity> professionalIdentity, PDORef<OrganizationContact> organization)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("email", email);
		parameters.put("professionalIdentity", professionalIdentity);
		parameters.put("organization", organization);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.QualifyEmailCommand", PersistenceOperation.OTHER, "qualifyEmail", true, parameters, s_allowedSecondaryCommands_qualifyEmail);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, email) });
		return cmd;
	}

	/**
	 * Short overload: no identity or organization key, but the same command, method string and
	 * allowed list as the full one.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getQualifyEmailCommand(Email email)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("email", email);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.QualifyEmailCommand", PersistenceOperation.OTHER, "qualifyEmail", true, parameters, s_allowedSecondaryCommands_qualifyEmail);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, email) });
		return cmd;
	}

	/**
	 * Phone counterpart of the email pair: same key layout, its own command class and allowed
	 * list.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getQualifyPhoneCommand(Phone phone, IDORef<IndividualContact,ProfessionalIdentity> professionalIdentity, PDORef<OrganizationContact> organization)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("phone", phone);
		parameters.put("professionalIdentity", professionalIdentity);
		parameters.put("organization", organization);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.QualifyPhoneCommand", PersistenceOperation.OTHER, "qualifyPhone", true, parameters, s_allowedSecondaryCommands_qualifyPhone);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, phone) });
		return cmd;
	}

	public PrimaryBatchQueueCommand<Void, Void> getQualifyPhoneCommand(Phone phone)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("phone", phone);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.QualifyPhoneCommand", PersistenceOperation.OTHER, "qualifyPhone", true, parameters, s_allowedSecondaryCommands_qualifyPhone);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, phone) });
		return cmd;
	}

	/**
	 * Address counterpart; the map key is "address".
	 */
	public PrimaryBatchQueueCommand<Void, Void> getQualifyAddressCommand(Address address, IDORef<IndividualContact,ProfessionalIdentity> professionalIdentity, PDORef<OrganizationContact> organization)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("address", address);
		parameters.put("professionalIdentity", professionalIdentity);
		parameters.put("organization", organization);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.QualifyAddressCommand", PersistenceOperation.OTHER, "qualifyAddress", true, parameters, s_allowedSecondaryCommands_qualifyAddress);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, address) });
		return cmd;
	}

	public PrimaryBatchQueueCommand<Void, Void> getQualifyAddressCommand(Address address)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("address", address);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.QualifyAddressCommand", PersistenceOperation.OTHER, "qualifyAddress", true, parameters, s_allowedSecondaryCommands_qualifyAddress);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, address) });
		return cmd;
	}

	/**
	 * Web address counterpart; the map key is "webAddress", matching the argument name.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getQualifyWebAddressCommand(WebAddress webAddress, IDORef<IndividualContact,ProfessionalIdentity> professionalIdentity, PDORef<OrganizationContact> organization)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("webAddress", webAddress);
		parameters.put("professionalIdentity", professionalIdentity);
		parameters.put("organization", organization);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.QualifyWebAddressCommand", PersistenceOperation.OTHER, "qualifyWebAddress", true, parameters, s_allowedSecondaryCommands_qualifyWebAddress);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, webAddress) });
		return cmd;
	}

	public PrimaryBatchQueueCommand<Void, Void> getQualifyWebAddressCommand(WebAddress webAddress)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("webAddress", webAddress);

		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.QualifyWebAddressCommand", PersistenceOperation.OTHER, "qualifyWebAddress", true, parameters, s_allowedSecondaryCommands_qualifyWebAddress);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, webAddress) });
		return cmd;
	}

	/**
	 * The only instance factory here whose first result type parameter is a DataList of
	 * IndividualContact rather than Void. It takes no input, so the parameter map is empty.
	 */
	public BatchableQueueableCommand<DataList<IndividualContact>, Void> getGetRelatedIndividualContactsCommand()
	{
		HashMap<String,Object> parameters = new HashMap<>();

		return new BatchableQueueableCommand<DataList<IndividualContact>, Void>(this, "n4.metacompany.contacts.commands.GetRelatedIndividualContactsCommand", PersistenceOperation.OTHER, "getRelatedIndividualContacts", true, parameters);
	}

	/**
	 * Static, so it cannot use this as receiver: it passes a new StaticCommandReceiver and the
	 * collection URI explicitly. That URI reads N4Environment.getCurrentOrganizationContext() when
	 * the command is built, not when it runs.
	 */
	public static Command<ContactBase, IDORef<? extends ContactBase,? extends IdentifiableDataObject>> getGetByRewardIDCommand(String rewardID)
	{
		Map<String,Object> parameters = new HashMap<>();
		parameters.put("rewardID", rewardID);

		Command<ContactBase, IDORef<? extends ContactBase,? extends IdentifiableDataObject>> cmd = new Command<ContactBase, IDORef<? extends ContactBase,? extends IdentifiableDataObject>>(new StaticCommandReceiver(), "n4.metacompany.contacts.commands.GetByRewardIDCommand", PersistenceOperation.OTHER, "getByRewardID", false, parameters, "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/contacts_individualcontact");
		// The reward ID is both the sole map entry and the sole apply parameter.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{ new ApplyCommandParameter(128, null, rewardID) });
		return cmd;
	}

	/**
	 * Builds the command and hands it straight to CommandExecutor.executeCommand, returning the
	 * resulting Promise; use getGetByRewardIDCommand instead when the command must be batched or
	 * inspected before it runs.
	 */
	public static Promise<CommandResult<ContactBase, IDORef<? extends ContactBase,? extends IdentifiableDataObject>>,CommandError> getByRewardID(String rewardID)
	{
		return CommandExecutor.executeCommand(getGetByRewardIDCommand(rewardID));
	}

	@Override
	public PDORef<IndividualContact> getDOReference(boolean copyDisplayInfo)
	{
		// Both reference getters go through _getDOReference with IndividualContactDORef.class;
		// this one returns it typed as PDORef for the overridden signature.
		return _getDOReference(IndividualContactDORef.class, copyDisplayInfo);
	}

	public IndividualContactDORef getIndividualContactDOReference(boolean copyDisplayInfo)
	{
		// Typed variant: the cast holds because _getDOReference is given
		// IndividualContactDORef.class, the same class used above.
		return (IndividualContactDORef)_getDOReference(IndividualContactDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI()
	{
		// Built from this instance's own space organization and ID. getN4URI below uses the
		// current environment organization instead, so the two differ for a contact that belongs
		// to another organization than the current context.
		return new N4URI(SpaceType.ORGANIZATION,getSpaceOrg(),"contacts_individualcontact",getID());
	}

	public static String getN4URI()
	{
		// Uses the same "contacts_individualcontact" segment as getTargetURI,
		// getGetByRewardIDCommand and getTypeShortName; changing one without the others points
		// them at different collections.
		return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/contacts_individualcontact";
	}

	public static Promise<IndividualContact,?> loadByID(String id)
	{
		// Loads by ID from the collection of the current organization context, as given by
		// getN4URI at call time.
		return PersistableDataObject._loadByID(getN4URI(), id);
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		// Nullable scalar properties are written only when set, so an absent field has no entry in
		// the output. The four final collections are written without a check because the
		// constructors assign them, and empty ones are still written. Base properties are written
		// last by super.
		if(m_anniversary != null)
			api.serializeValue(PROPERTY_ANNIVERSARY, m_anniversary);
		if(m_birthday != null)
			api.serializeValue(PROPERTY_BIRTHDAY, m_birthday);
		if(m_gender != null)
			api.serializeValue(PROPERTY_GENDER, m_gender);
		if(m_name != null)
			api.serializeValue(PROPERTY_NAME, m_name);
		if(m_ownerRole != null)
			api.serializeValue(PROPERTY_OWNERROLE, m_ownerRole);
		api.serializeValue(PROPERTY_PERSONALRELATIONSHIPSET, m_personalRelationshipSet);
		if(m_personalRelationshipStatus != null)
			api.serializeValue(PROPERTY_PERSONALRELATIONSHIPSTATUS, m_personalRelationshipStatus);
		api.serializeValue(PROPERTY_PROFESSIONALIDENTITYSET, m_professionalIdentitySet);
		if(m_relatedOnly != null)
			api.serializeValue(PROPERTY_RELATEDONLY, m_relatedOnly);
		if(m_representation != null)
			api.serializeValue(PROPERTY_REPRESENTATION, m_representation);
		if(m_staffRole != null)
			api.serializeValue(PROPERTY_STAFFROLE, m_staffRole);
		api.serializeValue(PROPERTY_ADDRESSALIASES, m_addressAliases);
		api.serializeValue(PROPERTY_SUBSCRIBEDVALUES, m_subscribedValues);
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		// The "@type" entry is written before any property, so it comes first in the output; the
		// string must match the name readers expect for this class.
		api.serializeValue("@type", "n4.metacompany.contacts.IndividualContact");
		serializeToNFON(api);
	}
  
	/**
	 * Builds the table that links property paths to command definitions. VALUE and SET entries
	 * give their definitions in the first array slot and null in the remaining two. COLLECTION
	 * entries (address aliases, identity images, tags) give null first, then an add array and a
	 * remove array. Parameter keys match the factories, for example "owner", "status",
	 * "operations" and "jobTitle". Paths under professionalIdentitySet[*] add
	 * "professionalIdentityID" filled from professionalIdentitySet[*].id. The "data" entry alone
	 * uses CHANGESET with key "changes".
	 */
	private static Mapping getClassCommandMappings() 
	{
	  // Entries are ordered alphabetically by path. Several paths share one command: anniversary,
	  // birthday and relatedOnly use updateIndividualContact. Four customer tax paths use
	  // setCustomerTaxInfo, and several supplier paths use updateSupplierRole, each naming only
	  // its own parameter. The add-identity-images entry carries its own inline list of two
	  // document commands.
	  return new Mapping(new MappingEntry[] {
			  // Address Aliases
			  new MappingEntry(PROPERTY_ADDRESSALIASES, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddAddressAliasesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "aliases")}, MappingCommandHint.INDIVIDUALCONTACT_ADDADDRESSALIASES, PersistenceOperation.OTHER, true, false, "addAddressAliases", true, null,null)}, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAddressAliasesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "aliases")}, MappingCommandHint.INDIVIDUALCONTACT_REMOVEADDRESSALIASES, PersistenceOperation.OTHER, true, false, "removeAddressAliases", true, null,null)})}), 
			  // Address extensions
			  new MappingEntry("addressExtensions", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAddressExtensionSetCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEADDRESSEXTENSIONSET, PersistenceOperation.OTHER, true, false, "updateAddressExtensionSet", false, null,null)},null,null)}), 
			  // Updates the address set
			  new MappingEntry("addressSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAddressSetCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEADDRESSSET, PersistenceOperation.OTHER, true, false, "updateAddressSet", false, null,s_allowedSecondaryCommands_updateAddressSet)},null,null)}), 
			  // Sets the advertisementOptIn property.
			  new MappingEntry("advertisementOptIn", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetAdvertisementOptInCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "advertisementOptIn")}, MappingCommandHint.INDIVIDUALCONTACT_SETADVERTISEMENTOPTIN, PersistenceOperation.OTHER, false, false, "setAdvertisementOptIn", false, null,null)},null,null)}), 
			  // Update the Alternative Payer ID.
			  new MappingEntry("alternativePayerRole.alternativePayerID", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAlternativePayerRoleCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "alternativePayerID")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEALTERNATIVEPAYERROLE, PersistenceOperation.OTHER, true, false, "updateAlternativePayerRole", false, null,null)},null,null)}), 
			  // Update the Alternative Payer isActive
			  new MappingEntry("alternativePayerRole.isActive", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAlternativePayerRoleCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "isActive")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEALTERNATIVEPAYERROLE, PersistenceOperation.OTHER, true, false, "updateAlternativePayerRole", false, null,null)},null,null)}), 
			  // Update the Alternative Payer since 
			  new MappingEntry("alternativePayerRole.since", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAlternativePayerRoleCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "since")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEALTERNATIVEPAYERROLE, PersistenceOperation.OTHER, true, false, "updateAlternativePayerRole", false, null,null)},null,null)}), 
			  // Update the anniversary property.
			  new MappingEntry(PROPERTY_ANNIVERSARY, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateIndividualContactCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "anniversary")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEINDIVIDUALCONTACT, PersistenceOperation.OTHER, true, false, "updateIndividualContact", false, null,null)},null,null)}), 
			  // Update the birthday property.
			  new MappingEntry(PROPERTY_BIRTHDAY, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateIndividualContactCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "birthday")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEINDIVIDUALCONTACT, PersistenceOperation.OTHER, true, false, "updateIndividualContact", false, null,null)},null,null)}), 
			  // Sets the customer card number.
			  new MappingEntry("customerRole.cardNumber", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerCardNumberCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "cardNumber")}, MappingCommandHint.INDIVIDUALCONTACT_SETCUSTOMERCARDNUMBER, PersistenceOperation.OTHER, false, false, "setCustomerCardNumber", false, null,null)},null,null)}), 
			  // Update the customer credit limit.
			  new MappingEntry("customerRole.creditLimit", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerCreditLimitCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "creditLimit")}, MappingCommandHint.INDIVIDUALCONTACT_SETCUSTOMERCREDITLIMIT, PersistenceOperation.OTHER, true, false, "setCustomerCreditLimit", false, null,null)},null,null)}), 
			  // Sets the customerID property.
			  new MappingEntry("customerRole.customerID", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerIDCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "customerID")}, MappingCommandHint.INDIVIDUALCONTACT_SETCUSTOMERID, PersistenceOperation.OTHER, false, false, "setCustomerID", false, null,null)},null,null)}), 
			  // Sets the customerSince property.
			  new MappingEntry("customerRole.customerSince", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerSinceCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "customerSince")}, MappingCommandHint.INDIVIDUALCONTACT_SETCUSTOMERSINCE, PersistenceOperation.OTHER, false, false, "setCustomerSince", false, null,null)},null,null)}), 
			  // Sets the eligibleForAccountPayments property.
			  new MappingEntry("customerRole.eligibleForAccountPayments", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetEligibleForAccountPaymentsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "eligibleForAccountPayments")}, MappingCommandHint.INDIVIDUALCONTACT_SETELIGIBLEFORACCOUNTPAYMENTS, PersistenceOperation.OTHER, true, false, "setEligibleForAccountPayments", false, null,null)},null,null)}), 
			  // Sets the eligibleForPayLater property.
			  new MappingEntry("customerRole.eligibleForPayLater", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetEligibleForPayLaterCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "eligibleForPayLater")}, MappingCommandHint.INDIVIDUALCONTACT_SETELIGIBLEFORPAYLATER, PersistenceOperation.OTHER, true, false, "setEligibleForPayLater", false, null,null)},null,null)}), 
			  // Sets the euVatNumber property.
			  new MappingEntry("customerRole.euVatNumber", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "euVatNumber")}, MappingCommandHint.INDIVIDUALCONTACT_SETCUSTOMERTAXINFO, PersistenceOperation.OTHER, true, false, "setCustomerTaxInfo", false, null,null)},null,null)}), 
			  // Sets the customer external card number.
			  new MappingEntry("customerRole.externalCardNumber", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetExternalCustomerCardNumberCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "externalCardNumber")}, MappingCommandHint.INDIVIDUALCONTACT_SETEXTERNALCUSTOMERCARDNUMBER, PersistenceOperation.OTHER, false, false, "setExternalCustomerCardNumber", false, null,null)},null,null)}), 
			  // Set the customer global location number.
			  new MappingEntry("customerRole.globalLocationNumber", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerGlobalLocationNumberCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "globalLocationNumber")}, MappingCommandHint.INDIVIDUALCONTACT_SETCUSTOMERGLOBALLOCATIONNUMBER, PersistenceOperation.OTHER, true, false, "setCustomerGlobalLocationNumber", false, null,null)},null,null)}), 
			  // Set the IsDeliveryStopped property.
			  new MappingEntry("customerRole.isDeliveryStopped", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerIsDeliveryStoppedCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "customerIsDeliveryStopped")}, MappingCommandHint.INDIVIDUALCONTACT_SETCUSTOMERISDELIVERYSTOPPED, PersistenceOperation.OTHER, false, false, "setCustomerIsDeliveryStopped", false, null,null)},null,null)}), 
			  // Update Requires Formal Invoice property.
			  new MappingEntry("customerRole.requiresFormalInvoice", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerRequiresFormalInvoiceCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "requiresFormalInvoice")}, MappingCommandHint.INDIVIDUALCONTACT_SETCUSTOMERREQUIRESFORMALINVOICE, PersistenceOperation.OTHER, true, false, "setCustomerRequiresFormalInvoice", false, null,null)},null,null)}), 
			  // Update the tax exempt property.
			  new MappingEntry("customerRole.taxExempt", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExempt")}, MappingCommandHint.INDIVIDUALCONTACT_SETCUSTOMERTAXINFO, PersistenceOperation.OTHER, true, false, "setCustomerTaxInfo", false, null,null)},null,null)}), 
			  // Sets the taxExemptions property.
			  new MappingEntry("customerRole.taxExemptions", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExemptions")}, MappingCommandHint.INDIVIDUALCONTACT_SETCUSTOMERTAXINFO, PersistenceOperation.OTHER, true, false, "setCustomerTaxInfo", false, null,null)},null,null)}), 
			  // Sets the taxNumber property.
			  new MappingEntry("customerRole.taxNumber", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxNumber")}, MappingCommandHint.INDIVIDUALCONTACT_SETCUSTOMERTAXINFO, PersistenceOperation.OTHER, true, false, "setCustomerTaxInfo", false, null,null)},null,null)}), 
			  // Update data bag
			  new MappingEntry("data", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null,null)},null,null)}), 
			  // Updates the email set
			  new MappingEntry("emailSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateEmailSetCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEEMAILSET, PersistenceOperation.OTHER, true, false, "updateEmailSet", false, null,s_allowedSecondaryCommands_updateEmailSet)},null,null)}), 
			  // Adds or removes identity images of the individual contact.
			  new MappingEntry("identityImages", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")}, MappingCommandHint.INDIVIDUALCONTACT_ADDIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null,new String[] {"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument","n4.metacompany.documents.commands.UploadDocumentCommand#upload"})}, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")}, MappingCommandHint.INDIVIDUALCONTACT_REMOVEIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "removeIdentityImages", true, null,null)})}), 
			  // Set the name property.
			  new MappingEntry("name.fullName", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetIndividualContactNameCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")}, MappingCommandHint.INDIVIDUALCONTACT_SETNAME, PersistenceOperation.OTHER, true, false, "setName", false, null,null)},null,null)}), 
			  // Set the notes property.
			  new MappingEntry("notes", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetNotesCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "notes")}, MappingCommandHint.INDIVIDUALCONTACT_SETNOTES, PersistenceOperation.OTHER, false, false, "setNotes", false, null,null)},null,null)}), 
			  // Update the ownerRole property.
			  new MappingEntry(PROPERTY_OWNERROLE, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetOwnerRoleCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "owner")}, MappingCommandHint.INDIVIDUALCONTACT_SETOWNER, PersistenceOperation.OTHER, true, false, "setOwner", false, null,null)},null,null)}), 
			  // Updates the personal relationship set
			  new MappingEntry(PROPERTY_PERSONALRELATIONSHIPSET, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdatePersonalRelationshipSetCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEPERSONALRELATIONSHIPSET, PersistenceOperation.OTHER, true, false, "updatePersonalRelationshipSet", false, null,s_allowedSecondaryCommands_updatePersonalRelationshipSet)},null,null)}), 
			  // Update the personal relationship status
			  new MappingEntry(PROPERTY_PERSONALRELATIONSHIPSTATUS, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetPersonalRelationshipStatusCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "status")}, MappingCommandHint.INDIVIDUALCONTACT_SETPERSONALRELATIONSHIPSTATUS, PersistenceOperation.OTHER, true, false, "setPersonalRelationshipStatus", false, null,null)},null,null)}), 
			  // Updates the phone set
			  new MappingEntry("phoneSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdatePhoneSetCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEPHONESET, PersistenceOperation.OTHER, true, false, "updatePhoneSet", false, null,s_allowedSecondaryCommands_updatePhoneSet)},null,null)}), 
			  // Updates the professional identity set.
			  new MappingEntry(PROPERTY_PROFESSIONALIDENTITYSET, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateProfessionalIdentitySetCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEPROFESSIONALIDENTITYSET, PersistenceOperation.OTHER, true, false, "updateProfessionalIdentitySet", false, null,null)},null,null)}), 
			  // Updates the address set
			  new MappingEntry("professionalIdentitySet[*].addressSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAddressSetCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations"),new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "professionalIdentityID","professionalIdentitySet[*].id")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEADDRESSSET, PersistenceOperation.OTHER, true, false, "updateAddressSet", false, null,s_allowedSecondaryCommands_updateAddressSet)},null,null)}), 
			  // Updates the different representing organization set
			  new MappingEntry("professionalIdentitySet[*].differentRepresentingOrganizationSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateDifferentRepresentingOrganizationSetCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations"),new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "professionalIdentityID","professionalIdentitySet[*].id")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEDIFFERENTREPRESENTINGORGANIZATIONSET, PersistenceOperation.OTHER, true, false, "updateDifferentRepresentingOrganizationSet", false, null,null)},null,null)}), 
			  // Updates the email set
			  new MappingEntry("professionalIdentitySet[*].emailSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateEmailSetCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations"),new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "professionalIdentityID","professionalIdentitySet[*].id")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEEMAILSET, PersistenceOperation.OTHER, true, false, "updateEmailSet", false, null,s_allowedSecondaryCommands_updateEmailSet)},null,null)}), 
			  // Set the jobTitle of the given professional identity.
			  new MappingEntry("professionalIdentitySet[*].jobTitle", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetJobTitleCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "jobTitle"),new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "professionalIdentityID","professionalIdentitySet[*].id")}, MappingCommandHint.INDIVIDUALCONTACT_SETJOBTITLE, PersistenceOperation.OTHER, true, false, "setJobTitle", false, null,null)},null,null)}), 
			  // Updates the phone set
			  new MappingEntry("professionalIdentitySet[*].phoneSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdatePhoneSetCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations"),new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "professionalIdentityID","professionalIdentitySet[*].id")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEPHONESET, PersistenceOperation.OTHER, true, false, "updatePhoneSet", false, null,s_allowedSecondaryCommands_updatePhoneSet)},null,null)}), 
			  // Updates the professional relationship set
			  new MappingEntry("professionalIdentitySet[*].professionalRelationshipSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateProfessionalRelationshipSetCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations"),new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "professionalIdentityID","professionalIdentitySet[*].id")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEPROFESSIONALRELATIONSHIPSET, PersistenceOperation.OTHER, true, false, "updateProfessionalRelationshipSet", false, null,s_allowedSecondaryCommands_updateProfessionalRelationshipSet)},null,null)}), 
			  // Updates the verified emails
			  new MappingEntry("professionalIdentitySet[*].verifiedEmails", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateVerifiedEmailsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "emails"),new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "professionalIdentityID","professionalIdentitySet[*].id")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEVERIFIEDEMAILS, PersistenceOperation.OTHER, true, false, "updateVerifiedEmails", false, null,null)},null,null)}), 
			  // Updates the web address set
			  new MappingEntry("professionalIdentitySet[*].webAddressSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateWebAddressSetCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations"),new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "professionalIdentityID","professionalIdentitySet[*].id")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEWEBADDRESSSET, PersistenceOperation.OTHER, true, false, "updateWebAddressSet", false, null,s_allowedSecondaryCommands_updateWebAddressSet)},null,null)}), 
			  // Update relatedOnly
			  new MappingEntry(PROPERTY_RELATEDONLY, new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateIndividualContactCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "relatedOnly")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEINDIVIDUALCONTACT, PersistenceOperation.OTHER, true, false, "updateIndividualContact", false, null,null)},null,null)}), 
			  // Sets the staff role access level.
			  new MappingEntry("staffRole.accessLevel", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetStaffAccessLevelCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "accessLevel")}, MappingCommandHint.INDIVIDUALCONTACT_SETSTAFFACCESSLEVEL, PersistenceOperation.OTHER, false, false, "setStaffAccessLevel", false, null,null)},null,null)}), 
			  // Sets the staff role hire date
			  new MappingEntry("staffRole.hireDate", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetHireDateCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "hireDate")}, MappingCommandHint.INDIVIDUALCONTACT_SETHIREDATE, PersistenceOperation.OTHER, false, false, "setHireDate", false, null,null)},null,null)}), 
			  // Sets the national ID of a staff member.
			  new MappingEntry("staffRole.nationalID", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetStaffNationalIDCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "nationalID")}, MappingCommandHint.INDIVIDUALCONTACT_SETSTAFFNATIONALID, PersistenceOperation.OTHER, false, false, "setStaffNationalID", false, null,null)},null,null)}), 
			  // Sets the staff role release date
			  new MappingEntry("staffRole.releaseDate", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetReleaseDateCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "releaseDate")}, MappingCommandHint.INDIVIDUALCONTACT_SETRELEASEDATE, PersistenceOperation.OTHER, false, false, "setReleaseDate", false, null,null)},null,null)}), 
			  // Sets the staff role staffID
			  new MappingEntry("staffRole.staffID", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetStaffIDCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "staffID")}, MappingCommandHint.INDIVIDUALCONTACT_SETSTAFFID, PersistenceOperation.OTHER, false, false, "setStaffID", false, null,null)},null,null)}), 
			  // Sets the staff role substitute
			  new MappingEntry("staffRole.substitute", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetStaffSubstituteCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "substitute")}, MappingCommandHint.INDIVIDUALCONTACT_SETSTAFFSUBSTITUTE, PersistenceOperation.OTHER, false, false, "setStaffSubstitute", false, null,null)},null,null)}), 
			  // Sets the escrowInvoicingData property.
			  new MappingEntry("supplierRole.escrowInvoicingData", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "escrowInvoicingData")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null,null)},null,null)}), 
			  // Sets the EU VAT number property.
			  new MappingEntry("supplierRole.euVatNumber", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "euVatNumber")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null,null)},null,null)}), 
			  // Set the supplier global location number.
			  new MappingEntry("supplierRole.globalLocationNumber", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "globalLocationNumber")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null,null)},null,null)}), 
			  // Update the isEscrowSupplier property.
			  new MappingEntry("supplierRole.isEscrowSupplier", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "isEscrowSupplier")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null,null)},null,null)}), 
			  // Sets the isMarketplaceSupplier property on this contact.
			  new MappingEntry("supplierRole.isMarketplaceSupplier", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetIsMarketplaceSupplierCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "isMarketplaceSupplier")}, MappingCommandHint.INDIVIDUALCONTACT_SETISMARKETPLACESUPPLIER, PersistenceOperation.OTHER, false, false, "setIsMarketplaceSupplier", false, null,null)},null,null)}), 
			  // Sets the marketplaceID property on this contact.
			  new MappingEntry("supplierRole.marketplaceID", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetMarketplaceIDCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "marketplaceID")}, MappingCommandHint.INDIVIDUALCONTACT_SETMARKETPLACEID, PersistenceOperation.OTHER, false, false, "setMarketplaceID", false, null,null)},null,null)}), 
			  // Sets the myCustomerID property of this contact's supplier role
			  new MappingEntry("supplierRole.myCustomerID", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetMyCustomerIDCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "myCustomerID")}, MappingCommandHint.INDIVIDUALCONTACT_SETMYCUSTOMERID, PersistenceOperation.OTHER, false, false, "setMyCustomerID", false, null,null)},null,null)}), 
			  // Sets the Separate Invoice Required property.
			  new MappingEntry("supplierRole.separateInvoiceRequired", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "separateInvoiceRequired")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null,null)},null,null)}), 
			  // Sets the supplierID property of this contact's supplier role
			  new MappingEntry("supplierRole.supplierID", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetSupplierIDCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "supplierID")}, MappingCommandHint.INDIVIDUALCONTACT_SETSUPPLIERID, PersistenceOperation.OTHER, false, false, "setSupplierID", false, null,null)},null,null)}), 
			  // Sets the supplierSince property of this contact's supplier role
			  new MappingEntry("supplierRole.supplierSince", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetSupplierSinceCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "supplierSince")}, MappingCommandHint.INDIVIDUALCONTACT_SETSUPPLIERSINCE, PersistenceOperation.OTHER, false, false, "setSupplierSince", false, null,null)},null,null)}), 
			  // Sets the taxRegistrationNumber property.
			  new MappingEntry("supplierRole.taxRegistrationNumber", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxRegistrationNumber")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null,null)},null,null)}), 
			  // Adds or removes tags of the IDO
			  new MappingEntry("tags", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")}, MappingCommandHint.INDIVIDUALCONTACT_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null,null)}, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")}, MappingCommandHint.INDIVIDUALCONTACT_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null,null)})}), 
			  // Updates verified emails
			  new MappingEntry("verifiedEmails", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateVerifiedEmailsCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "emails")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEVERIFIEDEMAILS, PersistenceOperation.OTHER, true, false, "updateVerifiedEmails", false, null,null)},null,null)}), 
			  // Updates the web address set
			  new MappingEntry("webAddressSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateWebAddressSetCommand", new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")}, MappingCommandHint.INDIVIDUALCONTACT_UPDATEWEBADDRESSSET, PersistenceOperation.OTHER, true, false, "updateWebAddressSet", false, null,s_allowedSecondaryCommands_updateWebAddressSet)},null,null)})
			  });
	}

	@Override
	protected String getTypeShortName()
	{
		// Returns the same collection segment used in the URIs above, so this short name and the
		// URI paths must stay identical.
		return "contacts_individualcontact";
	}
}
