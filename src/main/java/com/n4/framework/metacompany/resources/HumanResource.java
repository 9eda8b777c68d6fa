/*
 * Models a human resource as a persistable object: nine person-related properties (classification,
 * contact name, cost and profit center references, expected work time, job title, organization
 * name, person ID, staff contact) sit on top of the inherited time-based resource state. Values
 * enter through the setters, the map constructor or the clone constructor, and leave through NFON
 * serialization and the named JSON display transforms. A static mapping table ties each editable
 * property path to the command definitions that change it. The command factory methods build
 * queued commands bound to this instance, or static import commands bound to the current
 * organization, and pass each one a list of allowed secondary command identifiers.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.ledger.CostCenter;
import com.n4.framework.metacompany.ledger.ProfitCenter;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntryReason;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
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
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.JobTitle;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public class HumanResource extends AbstractTimeBasedResource implements SupportsNFON
{
	
	/**
	 * Java serialization version; changing it makes instances serialized under the old value fail
	 * standard deserialization with an InvalidClassException.
	 */
	private static final long serialVersionUID = 20200505120124844L;
	
	
	
	/**
	 * Secondary command identifiers handed to the command built by getCreateHumanResourceCommand.
	 * Each entry is a fully qualified command name, a '#', then the command method name. The list
	 * covers category, feature, sub-resource, contact, user-enrichment and common annotation
	 * commands. These are plain strings with no compile-time check, so a misspelled entry is only
	 * noticed at run time, and the exact "name#method" format has to be kept when adding one.
	 */
	protected static final String[] s_allowedSecondaryCommands_createHumanResource = 
	{
		"n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
		"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory",
		"n4.metacompany.resources.commands.CreateFeatureCommand#create",
		"n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand#create",
		"n4.metacompany.resources.commands.AddFeatureValuesCommand#addFeatureValues",
		"n4.metacompany.resources.commands.SetFeatureValuesCommand#setFeatureValues",
		"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
		"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
		"n4.metacompany.resources.commands.CreateServiceCommand#createService",
		"n4.metacompany.contacts.commands.CreateNewIndividualContactCommand#createIndividualContact",
		"n4.metacompany.contacts.commands.AddProfessionalIdentitiesCommand#addProfessionalIdentities",
		"n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
		"n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor",
		"n4.coreservices.userenrichments.commands.LikeCommand#like",
		"n4.coreservices.userenrichments.commands.MuteCommand#mute",
		"n4.coreservices.userenrichments.commands.StarCommand#star",
		"n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
		"n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel",
		"n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
		"n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",
		"n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages",
		"n4.metacompany.common.commands.AddPollCommand#addPoll",
		"n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
		"n4.metacompany.common.commands.AddReferencesCommand#addReferences",
		"n4.metacompany.common.commands.AddStatusUpdateCommand#addStatusUpdate",
		"n4.metacompany.common.commands.AddTagsCommand#addTags",
		"n4.metacompany.common.commands.RecordTimeCommand#recordTime",
		"n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
		"n4.metacompany.common.commands.AddQuoteCommand#addQuote",
		"n4.metacompany.conversations.commands.AddCommentCommand#addComment",
		"n4.metacompany.jobs.commands.AddTodoCommand#addTodo"
	};
	
	
	
	
	
	
	
	/**
	 * Shared by both getCreateHumanResourceVariantsCommand overloads; only the global and the
	 * local category creation commands are listed, so variant creation allows far fewer secondary
	 * commands than creating the resource itself.
	 */
	protected static final String[] s_allowedSecondaryCommands_createHumanResourceVariants = 
	{
		"n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
		"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory"
	};
	
	
	/**
	 * Used by both getCreateWorkTimeLogEntryCommand overloads: three log entry edits (duration,
	 * update, status change) and the three log entry creation commands for work, blocked and
	 * no-reservation entries.
	 */
	protected static final String[] s_allowedSecondaryCommands_createWorkTimeLogEntry = 
	{
		"n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
		"n4.metacompany.resources.log.commands.UpdateTimeLogEntryCommand#updateTimeLogEntry",
		"n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand#changeStatus",
		"n4.metacompany.resources.commands.CreateWorkTimeLogEntryCommand#createWorkTimeLogEntry",
		"n4.metacompany.resources.commands.CreateBlockedTimeLogEntryCommand#createBlockedTimeLogEntry",
		"n4.metacompany.resources.commands.CreateNoReservationTimeLogEntryCommand#createNoReservationTimeLogEntry"
	};
	
	
	/**
	 * Used by both getCreateBlockedTimeLogEntryCommand overloads. The content equals the work time
	 * list above, but it is a separate array, so editing one list does not change the other.
	 */
	protected static final String[] s_allowedSecondaryCommands_createBlockedTimeLogEntry = 
	{
		"n4.metacompany.resources.log.commands.SetDurationCommand#setDuration",
		"n4.metacompany.resources.log.commands.UpdateTimeLogEntryCommand#updateTimeLogEntry",
		"n4.metacompany.resources.log.commands.ChangeLogEntryStatusCommand#changeStatus",
		"n4.metacompany.resources.commands.CreateWorkTimeLogEntryCommand#createWorkTimeLogEntry",
		"n4.metacompany.resources.commands.CreateBlockedTimeLogEntryCommand#createBlockedTimeLogEntry",
		"n4.metacompany.resources.commands.CreateNoReservationTimeLogEntryCommand#createNoReservationTimeLogEntry"
	};
	
	
	
	
	
	
	
	
	
	/**
	 * Used only by getStartWorkingDayCommand; the single allowed secondary command opens the
	 * current booking period.
	 */
	protected static final String[] s_allowedSecondaryCommands_startWorkingDay = 
	{
		"n4.metacompany.ledger.commands.OpenCurrentBookingPeriodCommand#openCurrentBookingPeriod"
	};
	
	
	/**
	 * Used only by getCloseWorkingDayCommand; it allows closing a given booking period as well as
	 * the current one.
	 */
	protected static final String[] s_allowedSecondaryCommands_closeWorkingDay = 
	{
		"n4.metacompany.ledger.commands.CloseBookingPeriodCommand#closeBookingPeriod",
		"n4.metacompany.ledger.commands.CloseCurrentBookingPeriodCommand#closeCurrentBookingPeriod"
	};
	
	
	

	
	/**
	 * Property keys shared by the map constructor, the clone constructor, the setters,
	 * observingChanged, serializeToNFON and the mapping table. The map constructor removes values
	 * by these keys and serializeToNFON writes them back under the same keys, so renaming one
	 * constant changes both the read and the write side of the stored form.
	 */
	protected static final String PROPERTY_CLASSIFICATION = "classification";
	protected static final String PROPERTY_CONTACTNAME = "contactName";
	protected static final String PROPERTY_COSTCENTER = "costCenter";
	protected static final String PROPERTY_EXPECTEDWORKTIME = "expectedWorkTime";
	protected static final String PROPERTY_JOBTITLE = "jobTitle";
	protected static final String PROPERTY_ORGANIZATIONNAME = "organizationName";
	protected static final String PROPERTY_PERSONID = "personID";
	protected static final String PROPERTY_PROFITCENTER = "profitCenter";
	protected static final String PROPERTY_STAFFCONTACT = "staffContact";
	
	
	/**
	 * Two of the hints that also appear in getClassCommandMappings: the identity hint is attached
	 * to the name, description and personID entries, the work time hint to the expectedWorkTime
	 * entry.
	 */
	private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[]
	{ 
			MappingCommandHint.HUMANRESOURCE_UPDATEHUMANRESOURCEIDENTITY, 
			MappingCommandHint.HUMANRESOURCE_SETEXPECTEDWORKTIME
	};
	
	
	// Pairs of property paths and the transformers producing their display objects in the context of this resource
	private static final Object[] s_contextualIDOMapping = new Object[]
	{
			new String[]
			{
				"features[*]",
				"optionalFeatures[*]"
			},
			new BiFunction<HumanResource, ResourceFeature, DisplayObject>()
			{
						// s_contextualIDOMapping alternates path arrays and transformers: each
						// String[] of property paths is followed by the BiFunction that turns an
						// element found at those paths into a DisplayObject, so the order of
						// elements in the array matters. This first transformer handles features
						// from both the required and the optional feature lists.
						@Override
						public DisplayObject apply(HumanResource contextObj, ResourceFeature mappedObj)
						{
								// The named transform gets the feature plus a one-entry immutable
								// map whose "context" key holds the owning HumanResource; the
								// result is cast, so a transform that does not produce a
								// DisplayObject ends in a ClassCastException here.
								return (DisplayObject)JSONTransformator.transformWithName(
											"com.n4.framework.metacompany.resources.HumanResource##ContextualDisplayInfo_1",
											mappedObj,
											true,
											Collections.singletonMap("context", contextObj)
											);
						}
			},
			new String[]
			{
				"variantDefiningFeatureDefinitions[*]"
			},
			new BiFunction<HumanResource, VariantDefiningFeatureDefinition, DisplayObject>()
			{
						// Handles each element of variantDefiningFeatureDefinitions; same call
						// shape as the feature transformer, but with its own named transform
						// (suffix _2).
						@Override
						public DisplayObject apply(HumanResource contextObj, VariantDefiningFeatureDefinition mappedObj)
						{
								// Same "context" map pattern as above, so the transform sees both
								// the definition and the resource that owns it.
								return (DisplayObject)JSONTransformator.transformWithName(
											"com.n4.framework.metacompany.resources.HumanResource##ContextualDisplayInfo_2",
											mappedObj,
											true,
											Collections.singletonMap("context", contextObj)
											);
						}
			},
			new String[]
			{
				"availableOptions[*]",
				"availableOptionGroups[*].options[*]",
				"availableOptionalResources[*]"
			},
			new BiFunction<HumanResource, ResourceOption, DisplayObject>()
			{
						// One transformer serves options reached three ways: top-level available
						// options, options nested inside option groups, and optional resources.
						// The nested path "availableOptionGroups[*].options[*]" is listed here,
						// while the group objects themselves go to the next transformer.
						@Override
						public DisplayObject apply(HumanResource contextObj, ResourceOption mappedObj)
						{
								// Named transform _3; a ResourceOption is transformed with this
								// resource passed under "context", exactly as for features.
								return (DisplayObject)JSONTransformator.transformWithName(
											"com.n4.framework.metacompany.resources.HumanResource##ContextualDisplayInfo_3",
											mappedObj,
											true,
											Collections.singletonMap("context", contextObj)
											);
						}
			},
			new String[]
			{
				"availableOptionGroups[*]"
			},
			new BiFunction<HumanResource, ResourceOptionGroup, DisplayObject>()
			{
						// Handles the option group objects only; their nested options are matched
						// by the ResourceOption pair above through the longer path.
						@Override
						public DisplayObject apply(HumanResource contextObj, ResourceOptionGroup mappedObj)
						{
								// Named transform _4, called with the group and the same
								// single-entry context map.
								return (DisplayObject)JSONTransformator.transformWithName(
											"com.n4.framework.metacompany.resources.HumanResource##ContextualDisplayInfo_4",
											mappedObj,
											true,
											Collections.singletonMap("context", contextObj)
											);
						}
			}
	};
	
	
	
	
	/**
	 * Default values per property name. An entry is either a constant (Boolean, Long, enum value)
	 * or a Supplier; a Supplier builds a new object on each get() call, so the mutable defaults
	 * (OrganizationName, TimeLogEntriesKPI, AvailabilityStatus) are not one instance shared by
	 * every resource.
	 */
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<>();
	
	/**
	 * Runs once when the class is loaded; within this class the map is written only here.
	 */
	static
	{
		 // The only default this class also assigns to a field of its own, through
		 // _setupPropertyDefaults and the map constructor.
		 s_platformDefaultValues.put("organizationName", new Supplier<OrganizationName>()
		 {
			 public OrganizationName get()
			 {
				 return new OrganizationName("");
			 }
		 });

		 // Reservation, online reservation, scheduling and time tracking default to enabled;
		 // providesAllServices below defaults to disabled.
		 s_platformDefaultValues.put("canBeReserved", Boolean.TRUE);

		 s_platformDefaultValues.put("canBeReservedOnline", Boolean.TRUE);

		 s_platformDefaultValues.put("canBeScheduled", Boolean.TRUE);

		 s_platformDefaultValues.put("canBeTimeTracked", Boolean.TRUE);

		 s_platformDefaultValues.put("providesAllServices", Boolean.FALSE);

		 // Supplier, so each resource gets its own KPI object instead of sharing one.
		 s_platformDefaultValues.put("timeLogEntriesKPI", new Supplier<TimeLogEntriesKPI>()
		 {
			 public TimeLogEntriesKPI get()
			 {
				 return new TimeLogEntriesKPI();
			 }
		 });

		 // A fresh AvailabilityStatus set to AVAILABLE is built per get() call.
		 s_platformDefaultValues.put("availabilityStatus", new Supplier<AvailabilityStatus>()
		 {
			 public AvailabilityStatus get()
			 {
				 return new AvailabilityStatus(AvailabilityStatusType.AVAILABLE);
			 }
		 });

		 // Ordering is enabled by default and the class type defaults to RESOURCE.
		 s_platformDefaultValues.put("canBeOrdered", Boolean.TRUE);

		 s_platformDefaultValues.put("classType", ResourceClassType.RESOURCE);

		 // Resources take part in discounts unless this is switched to TRUE.
		 s_platformDefaultValues.put("excludeFromDiscounts", Boolean.FALSE);

		 // The L suffix stores a Long rather than an Integer, the same numeric type used for the
		 // dynamic variantsCount step in the variant commands.
		 s_platformDefaultValues.put("variantsCount", 0L);

		 // Custom status level starts at NONE.
		 s_platformDefaultValues.put("customStatusLevel", StatusLevel.NONE);
	}

	/**
	 * Assigns only m_organizationName; the other defaults in s_platformDefaultValues are not
	 * assigned by this method. It is called from the no-arg, (classType, id) and (id)
	 * constructors, and from the map constructor when the map is empty. The clone constructor does
	 * not call it, because it copies the template's value instead.
	 */
	private final void _setupPropertyDefaults()
	{
		 // The default for this key is registered as a Supplier<OrganizationName>; if
		 // _getPlatformDefaultAndUpdateState returned the Supplier itself, this cast would throw
		 // ClassCastException.
		 m_organizationName = (OrganizationName)_getPlatformDefaultAndUpdateState("organizationName");
	}
	
	
	
	
	
	
	/**
	 * May be null; serializeToNFON omits a null value, and the map constructor leaves the field
	 * null when the key is missing.
	 */
	@NFON_READ
	private HumanResourceClassificationType m_classification;
	
	/**
	 * One of the five value fields that the clone constructor copies through cloneCopy and that
	 * observingChanged registers.
	 */
	@NFON_READ
	private Name m_contactName;
	
	/**
	 * The three PDORef fields (cost center, profit center, staff contact) are assigned as-is by
	 * the clone constructor and are not passed to checkForObserving, unlike the value fields.
	 */
	@NFON_READ
	private PDORef<CostCenter> m_costCenter;
	
	/**
	 * Also changed through getSetExpectedWorkTimeCommand and the expectedWorkTime mapping entry,
	 * which both name SetWorkingTimeCommand.
	 */
	@NFON_READ
	private WorkTime m_expectedWorkTime;
	
	@NFON_READ
	private JobTitle m_jobTitle;
	
	/**
	 * Gets a value from the platform defaults in every constructor except the clone constructor,
	 * which takes the template's value instead.
	 */
	@NFON_READ
	private OrganizationName m_organizationName;
	
	/**
	 * Plain String, so the clone constructor assigns it directly; together with name and
	 * description it is edited through UpdateHumanResourceIdentityCommand in the mapping table and
	 * in getUpdateHumanResourceIdentityCommand.
	 */
	@NFON_READ
	private String m_personID;
	
	@NFON_READ
	private PDORef<ProfitCenter> m_profitCenter;
	
	/**
	 * Reference to the individual contact linked to this resource; shared, not cloned, on copy.
	 */
	@NFON_READ
	private PDORef<IndividualContact> m_staffContact;
	
	
	
	
	

	/**
	 * Inherited state comes from the superclass no-arg constructor; afterwards only the
	 * organization name default is filled in.
	 */
	public HumanResource()
	{
		 _setupPropertyDefaults();
	}

    /**
     * super(...) has to come first in Java, so the default is applied afterwards; without the call
     * the field would keep its Java default of null.
     */
    public HumanResource(ResourceClassType resourceClassType, String id)
    {
        super(resourceClassType, id);
         _setupPropertyDefaults();
    }

    /**
     * Same order as the other constructors: superclass state first, then the organization name
     * default.
     */
    public HumanResource(String id)
    {
        super(id);
         _setupPropertyDefaults();
    }

	
	/**
	 * Copy constructor behind _createClone. Value fields are copied through N4Object.cloneCopy
	 * with the same cloneMode the superclass receives, while references and the String ID are
	 * assigned directly.
	 */
	protected HumanResource(HumanResource cloneTemplate, int cloneMode)
	{
		super(cloneTemplate, cloneMode);
		// Each copied value passes through checkProperty with null as the previous value, the same
		// pattern the map constructor uses.
		m_classification = checkProperty(PROPERTY_CLASSIFICATION, null, N4Object.cloneCopy(cloneTemplate.m_classification, cloneMode));
		m_contactName = checkProperty(PROPERTY_CONTACTNAME, null, N4Object.cloneCopy(cloneTemplate.m_contactName, cloneMode));
		// Clone and template hold the same PDORef objects from here on; only the value fields are
		// run through cloneCopy.
		m_costCenter = cloneTemplate.m_costCenter;
		m_expectedWorkTime = checkProperty(PROPERTY_EXPECTEDWORKTIME, null, N4Object.cloneCopy(cloneTemplate.m_expectedWorkTime, cloneMode));
		m_jobTitle = checkProperty(PROPERTY_JOBTITLE, null, N4Object.cloneCopy(cloneTemplate.m_jobTitle, cloneMode));
		m_organizationName = checkProperty(PROPERTY_ORGANIZATIONNAME, null, N4Object.cloneCopy(cloneTemplate.m_organizationName, cloneMode));
		m_personID = cloneTemplate.m_personID;
		m_profitCenter = cloneTemplate.m_profitCenter;
		m_staffContact = cloneTemplate.m_staffContact;
	}
	
	/**
	 * Dispatches to the copy constructor; a subclass that adds fields has to override this,
	 * otherwise its clones are created as plain HumanResource instances.
	 */
	@Override
	protected N4Object _createClone(int cloneMode)
	{
			return new HumanResource(this, cloneMode);
	}

	/**
	 * Builds an instance from a property map and consumes it: super(map) runs first, then each
	 * known key is removed, so afterwards the caller's map no longer holds these keys. Values are
	 * cast without checks, so a value of the wrong type raises ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public HumanResource(Map<String,Object> map)
	{
		super(map);
		
		// An empty map at this point is handled like the no-arg case: only the organization name
		// default is set and no key is read.
		if (map.isEmpty()) { 
			_setupPropertyDefaults();
			return; 
		}
		
		Object val;
		
		// A missing key and a key mapped to null are treated alike: the field stays null. For
		// example, a map holding only classification sets m_classification, while contactName and
		// the other fields remain null.
		val = map.remove(PROPERTY_CLASSIFICATION); if (val != null) { m_classification = checkProperty(PROPERTY_CLASSIFICATION, null, (HumanResourceClassificationType)val); }
		val = map.remove(PROPERTY_CONTACTNAME); if (val != null) { m_contactName = checkProperty(PROPERTY_CONTACTNAME, null, (Name)val); }
		val = map.remove(PROPERTY_COSTCENTER); if (val != null) { m_costCenter = checkProperty(PROPERTY_COSTCENTER, null, (PDORef<CostCenter>)val); }
		val = map.remove(PROPERTY_EXPECTEDWORKTIME); if (val != null) { m_expectedWorkTime = checkProperty(PROPERTY_EXPECTEDWORKTIME, null, (WorkTime)val); }
		val = map.remove(PROPERTY_JOBTITLE); if (val != null) { m_jobTitle = checkProperty(PROPERTY_JOBTITLE, null, (JobTitle)val); }
		// Unlike the other keys, a missing or null organizationName does not leave the field null;
		// the else branch falls back to the platform default, as _setupPropertyDefaults does.
		val = map.remove(PROPERTY_ORGANIZATIONNAME); if (val != null) { m_organizationName = checkProperty(PROPERTY_ORGANIZATIONNAME, null, (OrganizationName)val); }
		else { m_organizationName = (OrganizationName)_getPlatformDefaultAndUpdateState(PROPERTY_ORGANIZATIONNAME); }
		// Person ID, profit center and staff contact follow the same remove-then-check pattern as
		// the keys above; a missing key leaves the field null.
		val = map.remove(PROPERTY_PERSONID); if (val != null) { m_personID = checkProperty(PROPERTY_PERSONID, null, (String)val); }
		val = map.remove(PROPERTY_PROFITCENTER); if (val != null) { m_profitCenter = checkProperty(PROPERTY_PROFITCENTER, null, (PDORef<ProfitCenter>)val); }
		val = map.remove(PROPERTY_STAFFCONTACT); if (val != null) { m_staffContact = checkProperty(PROPERTY_STAFFCONTACT, null, (PDORef<IndividualContact>)val); }
	}
	
	/**
	 * Builds a new Mapping on each call, with entries in alphabetical order of property path. A
	 * VALUE entry carries one definition array. SET and COLLECTION entries either carry one array
	 * (operations-based updates) or a null first slot followed by separate add and remove arrays;
	 * references alone has update, add and remove arrays. description maps to two definitions, the
	 * identity update and SetResourceDescriptionCommand.
	 */
	private static Mapping getClassCommandMappings()
	{
		// Several keys feed differently named command parameters: costPerUnit becomes
		// costPerQuantityUnit, canBeScheduled becomes allowScheduling, canBeTimeTracked becomes
		// allowTimeTracking, and data sends a CHANGESET named changes. Paired properties share one
		// command and pass the partner value as a second PATH parameter: priceIsGross with
		// pricePerUnit, serviceAreas with serviceLocation, taxCategory with taxExemption.
		// canBeScheduledStartingOn adds a fixed allowScheduling TRUE value, and
		// discontinuationDate adds an empty supersededBy list.
		return new Mapping(
					new MappingEntry[]
					{
						new MappingEntry(
							"additionalServiceLocations",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetAdditionalServiceLocationsCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "additionalServiceLocations")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETADDITIONALSERVICELOCATIONS,
												PersistenceOperation.OTHER,
												true,
												false,
												"setAdditionalServiceLocations",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"allocationStatus",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetAllocationStatusCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "allocationStatus")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETALLOCATIONSTATUS,
												PersistenceOperation.OTHER,
												true,
												false,
												"setAllocationStatus",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"availabilityHours",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.SET,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.UpdateAvailabilityHoursSetCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
												}, 
												MappingCommandHint.HUMANRESOURCE_UPDATEAVAILABILITYHOURSSET,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateAvailabilityHoursSet",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"availableForResourcePlanning",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetAvailableForResourcePlanning", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "availableForResourcePlanning")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETAVAILABLEFORRESOURCEPLANNING,
												PersistenceOperation.OTHER,
												false,
												false,
												"setAvailableForResourcePlanning",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"browseCategories",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.COLLECTION,
									null,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.AddBrowseCategoriesCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "browseCategories")
												}, 
												MappingCommandHint.HUMANRESOURCE_ADDBROWSECATEGORIES,
												PersistenceOperation.OTHER,
												false,
												false,
												"addBrowseCategories",
												true,
												null,
												 s_allowedSecondaryCommands_addBrowseCategories
												)
										}, 
										new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.RemoveBrowseCategoriesCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "browseCategories")
												}, 
												MappingCommandHint.HUMANRESOURCE_REMOVEBROWSECATEGORIES,
												PersistenceOperation.OTHER,
												false,
												false,
												"removeBrowseCategories",
												true,
												null,
												null
												)
										}
									)
							}
							),
						new MappingEntry(
							"canBeOrdered",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetCanBeOrderedCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "canBeOrdered")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETCANBEORDERED,
												PersistenceOperation.OTHER,
												false,
												false,
												"setCanBeOrdered",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"canBeReserved",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetCanBeReservedCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "canBeReserved")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETCANBERESERVED,
												PersistenceOperation.OTHER,
												false,
												false,
												"setCanBeReserved",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"canBeReservedOnline",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetCanBeReservedOnlineCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "canBeReservedOnline")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETCANBERESERVEDONLINE,
												PersistenceOperation.OTHER,
												false,
												false,
												"setCanBeReservedOnline",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"canBeScheduled",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.AllowSchedulingCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "allowScheduling")
												}, 
												MappingCommandHint.HUMANRESOURCE_ALLOWSCHEDULING,
												PersistenceOperation.OTHER,
												false,
												false,
												"allowScheduling",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"canBeScheduledStartingOn",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.AllowSchedulingCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "allowSchedulingStartingOn"),
													new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "allowScheduling", Boolean.TRUE)
												}, 
												MappingCommandHint.HUMANRESOURCE_ALLOWSCHEDULING,
												PersistenceOperation.OTHER,
												false,
												false,
												"allowScheduling",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"canBeTimeTracked",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.AllowTimeTrackingCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "allowTimeTracking")
												}, 
												MappingCommandHint.HUMANRESOURCE_ALLOWTIMETRACKING,
												PersistenceOperation.OTHER,
												false,
												false,
												"allowTimeTracking",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"category",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetCategoryCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "category")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETCATEGORY,
												PersistenceOperation.OTHER,
												false,
												false,
												"setCategory",
												false,
												null,
												 s_allowedSecondaryCommands_setCategory
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							PROPERTY_CLASSIFICATION,
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.ChangeHumanResourceClassificationCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_CLASSIFICATION)
												}, 
												MappingCommandHint.HUMANRESOURCE_CHANGECLASSIFICATION,
												PersistenceOperation.OTHER,
												true,
												false,
												"changeClassification",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"costPerUnit",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetCostPerQuantityUnitCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "costPerQuantityUnit")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETCOSTPERQUANTITYUNIT,
												PersistenceOperation.OTHER,
												false,
												false,
												"setCostPerQuantityUnit",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"data",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.common.commands.DataBagModificationCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")
												}, 
												MappingCommandHint.HUMANRESOURCE_UPDATEDATABAG,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateDataBag",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"description",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.UpdateHumanResourceIdentityCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")
												}, 
												MappingCommandHint.HUMANRESOURCE_UPDATEHUMANRESOURCEIDENTITY,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateHumanResourceIdentity",
												false,
												null,
												null
												),
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetResourceDescriptionCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETDESCRIPTION,
												PersistenceOperation.OTHER,
												true,
												false,
												"setDescription",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"discontinuationDate",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetDiscontinuedCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "discontinuationDate"),
													new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "supersededBy", new DataList<>())
												}, 
												MappingCommandHint.HUMANRESOURCE_SETDISCONTINUED,
												PersistenceOperation.OTHER,
												false,
												false,
												"setDiscontinued",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"excludeFromDiscounts",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetExcludeFromDiscounts", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "excludeFromDiscounts")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETEXCLUDEFROMDISCOUNTS,
												PersistenceOperation.OTHER,
												false,
												false,
												"setExcludeFromDiscounts",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							PROPERTY_EXPECTEDWORKTIME,
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetWorkingTimeCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_EXPECTEDWORKTIME)
												}, 
												MappingCommandHint.HUMANRESOURCE_SETEXPECTEDWORKTIME,
												PersistenceOperation.OTHER,
												true,
												false,
												"setExpectedWorkTime",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"features",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.SET,
									null,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.AddFeaturesCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "features")
												}, 
												MappingCommandHint.HUMANRESOURCE_ADDFEATURES,
												PersistenceOperation.OTHER,
												false,
												false,
												"addFeatures",
												true,
												null,
												 s_allowedSecondaryCommands_addFeatures
												)
										}, 
										new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.RemoveFeaturesCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "features")
												}, 
												MappingCommandHint.HUMANRESOURCE_REMOVEFEATURES,
												PersistenceOperation.OTHER,
												false,
												false,
												"removeFeatures",
												true,
												null,
												null
												)
										}
									)
							}
							),
						new MappingEntry(
							"identityImages",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.COLLECTION,
									null,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.common.commands.AddIdentityImagesCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")
												}, 
												MappingCommandHint.HUMANRESOURCE_ADDIDENTITYIMAGES,
												PersistenceOperation.OTHER,
												true,
												false,
												"addIdentityImages",
												true,
												null,
												new String[]{
														"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
														"n4.metacompany.documents.commands.UploadDocumentCommand#upload",
														}
												)
										}, 
										new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.common.commands.RemoveIdentityImagesCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")
												}, 
												MappingCommandHint.HUMANRESOURCE_REMOVEIDENTITYIMAGES,
												PersistenceOperation.OTHER,
												true,
												false,
												"removeIdentityImages",
												true,
												null,
												null
												)
										}
									)
							}
							),
						new MappingEntry(
							"longDescription",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetResourceLongDescriptionCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "longDescription")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETLONGDESCRIPTION,
												PersistenceOperation.OTHER,
												false,
												false,
												"setLongDescription",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"managedBy",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetManagedByCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETMANAGEDBY,
												PersistenceOperation.OTHER,
												false,
												false,
												"setManagedBy",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"maximumManualPricePerUnit",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetMaximumManualPricePerUnitCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "maximumManualPricePerUnit")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETMAXIMUMMANUALPRICEPERUNIT,
												PersistenceOperation.OTHER,
												false,
												false,
												"setMaximumManualPricePerUnit",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"name",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.UpdateHumanResourceIdentityCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")
												}, 
												MappingCommandHint.HUMANRESOURCE_UPDATEHUMANRESOURCEIDENTITY,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateHumanResourceIdentity",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							PROPERTY_PERSONID,
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.UpdateHumanResourceIdentityCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_PERSONID)
												}, 
												MappingCommandHint.HUMANRESOURCE_UPDATEHUMANRESOURCEIDENTITY,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateHumanResourceIdentity",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"priceIsGross",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priceIsGross"),
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pricePerQuantityUnit", "pricePerUnit")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETPRICEPERQUANTITYUNIT,
												PersistenceOperation.OTHER,
												false,
												false,
												"setPricePerQuantityUnit",
												false,
												null,
												 s_allowedSecondaryCommands_setPricePerQuantityUnit
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"pricePerUnit",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pricePerQuantityUnit"),
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priceIsGross", "priceIsGross")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETPRICEPERQUANTITYUNIT,
												PersistenceOperation.OTHER,
												false,
												false,
												"setPricePerQuantityUnit",
												false,
												null,
												 s_allowedSecondaryCommands_setPricePerQuantityUnit
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"providedServices",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.SET,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.UpdateProvidedServiceSetCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
												}, 
												MappingCommandHint.HUMANRESOURCE_UPDATEPROVIDEDSERVICESET,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateProvidedServiceSet",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"providesAllServices",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetProvidesAllServicesCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "providesAllServices")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETPROVIDESALLSERVICES,
												PersistenceOperation.OTHER,
												true,
												false,
												"setProvidesAllServices",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"references",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.COLLECTION,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.common.commands.UpdateReferenceCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")
												}, 
												MappingCommandHint.HUMANRESOURCE_UPDATEREFERENCE,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateReference",
												false,
												null,
												null
												)
										}, 
										new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.common.commands.AddReferencesCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")
												}, 
												MappingCommandHint.HUMANRESOURCE_ADDREFERENCES,
												PersistenceOperation.OTHER,
												true,
												false,
												"addReferences",
												true,
												null,
												null
												)
										}, 
										new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.common.commands.RemoveReferencesCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")
												}, 
												MappingCommandHint.HUMANRESOURCE_REMOVEREFERENCES,
												PersistenceOperation.OTHER,
												true,
												false,
												"removeReferences",
												true,
												null,
												null
												)
										}
									)
							}
							),
						new MappingEntry(
							"serviceAreas",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetServiceLocationCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceAreas"),
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceLocation", "serviceLocation")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETSERVICELOCATION,
												PersistenceOperation.OTHER,
												true,
												false,
												"setServiceLocation",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"serviceLocation",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetServiceLocationCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceLocation"),
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "serviceAreas", "serviceAreas")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETSERVICELOCATION,
												PersistenceOperation.OTHER,
												true,
												false,
												"setServiceLocation",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"soldOn",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.SET,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.UpdateSoldOnCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
												}, 
												MappingCommandHint.HUMANRESOURCE_UPDATESOLDON,
												PersistenceOperation.OTHER,
												false,
												false,
												"updateSoldOn",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"soldOnSalesChannels",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.SET,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.UpdateSoldOnSalesChannelsCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
												}, 
												MappingCommandHint.HUMANRESOURCE_UPDATESOLDONSALESCHANNELS,
												PersistenceOperation.OTHER,
												false,
												false,
												"updateSoldOnSalesChannels",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"substitutes",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetSubstitutedByCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "substitutes")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETSUBSTITUTEDBY,
												PersistenceOperation.OTHER,
												false,
												false,
												"setSubstitutedBy",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"supersededBy",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetSupersededByCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "supersededBy")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETSUPERSEDEDBY,
												PersistenceOperation.OTHER,
												false,
												false,
												"setSupersededBy",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"tags",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.COLLECTION,
									null,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.common.commands.AddTagsCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
												}, 
												MappingCommandHint.HUMANRESOURCE_ADDTAGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"addTags",
												true,
												null,
												null
												)
										}, 
										new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.common.commands.RemoveTagsCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
												}, 
												MappingCommandHint.HUMANRESOURCE_REMOVETAGS,
												PersistenceOperation.OTHER,
												true,
												false,
												"removeTags",
												true,
												null,
												null
												)
										}
									)
							}
							),
						new MappingEntry(
							"takeAwayPricePerUnit",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetTakeAwayPricePerQuantityUnitCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "takeAwayPricePerQuantityUnit")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETTAKEAWAYPRICEPERQUANTITYUNIT,
												PersistenceOperation.OTHER,
												false,
												false,
												"setTakeAwayPricePerQuantityUnit",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"taxCategory",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetTaxCategoryCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxCategory"),
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExemption", "taxExemption")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETTAXCATEGORY,
												PersistenceOperation.OTHER,
												false,
												false,
												"setTaxCategory",
												false,
												null,
												 s_allowedSecondaryCommands_setTaxCategory
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"taxExemption",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetTaxCategoryCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExemption"),
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxCategory", "taxCategory")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETTAXCATEGORY,
												PersistenceOperation.OTHER,
												false,
												false,
												"setTaxCategory",
												false,
												null,
												 s_allowedSecondaryCommands_setTaxCategory
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"timeTrackingPeriod",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetTimeTrackingPeriodCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "timeTrackingPeriod")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETTIMETRACKINGPERIOD,
												PersistenceOperation.OTHER,
												true,
												false,
												"setTimeTrackingPeriod",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"title",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetTitleCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "title")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETTITLE,
												PersistenceOperation.OTHER,
												true,
												false,
												"setTitle",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"unit",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.VALUE,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.SetUnitCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "unit")
												}, 
												MappingCommandHint.HUMANRESOURCE_SETUNIT,
												PersistenceOperation.OTHER,
												true,
												false,
												"setUnit",
												false,
												null,
												null
												)
										}, 
									null, 
									null
									)
							}
							),
						new MappingEntry(
							"variantDefiningFeatureDefinitions",
							new MappingCommandEntry[] 
							{
								new MappingCommandEntry(
									MappingCommandType.SET,
									new MappingCommandDefinition[] 
										{ 
											new MappingCommandDefinition(
												"n4.metacompany.resources.commands.UpdateVariantDefiningFeatureDefinitionSetCommand", 
												new MappingCommandParameterEntry[]
												{
													new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")
												}, 
												MappingCommandHint.HUMANRESOURCE_UPDATEVARIANTDEFININGFEATUREDEFINITIONSET,
												PersistenceOperation.OTHER,
												true,
												false,
												"updateVariantDefiningFeatureDefinitionSet",
												false,
												null,
												 s_allowedSecondaryCommands_updateVariantDefiningFeatureDefinitionSet
												)
										}, 
									null, 
									null
									)
							}
							)
					}
					);
		
	}
	
	/**
	 * Returns true for the same reference and false for null or any object that is not a
	 * HumanResource; otherwise it compares attributes with strict set to true.
	 */
	@Override
	public boolean strictEquals(final Object compObj)
	{
		if (this == compObj) { return true; } 
		else if ((compObj == null) || !(compObj instanceof HumanResource)) { return false; }
		else
		{
			// The cast is valid because the instanceof check above already rejected every other
			// type.
			return attributesEquals((HumanResource)compObj, true);
		}
	}
	
	/**
	 * Compares the nine fields of this class in declaration order, returning false at the first
	 * mismatch, and only then asks the superclass, so inherited fields are compared last. The
	 * strict flag is passed to CompareHelper unchanged. A subclass that adds fields has to
	 * override this and end with a call to super to keep the chain complete.
	 */
	protected boolean attributesEquals(final HumanResource compObj, final boolean strict)
	{
			if (!CompareHelper.strictOrLooseEquals(m_classification, compObj.m_classification, strict)) { return false; }
			if (!CompareHelper.strictOrLooseEquals(m_contactName, compObj.m_contactName, strict)) { return false; }
			if (!CompareHelper.strictOrLooseEquals(m_costCenter, compObj.m_costCenter, strict)) { return false; }
			if (!CompareHelper.strictOrLooseEquals(m_expectedWorkTime, compObj.m_expectedWorkTime, strict)) { return false; }
			if (!CompareHelper.strictOrLooseEquals(m_jobTitle, compObj.m_jobTitle, strict)) { return false; }
			if (!CompareHelper.strictOrLooseEquals(m_organizationName, compObj.m_organizationName, strict)) { return false; }
			if (!CompareHelper.strictOrLooseEquals(m_personID, compObj.m_personID, strict)) { return false; }
			if (!CompareHelper.strictOrLooseEquals(m_profitCenter, compObj.m_profitCenter, strict)) { return false; }
			if (!CompareHelper.strictOrLooseEquals(m_staffContact, compObj.m_staffContact, strict)) { return false; }
		// Reached only when all nine fields of this class match.
		return super.attributesEquals(compObj, strict);
	}
	

	/**
	 * Every setter in this class follows the same two steps: checkImmutable runs first, then
	 * checkAndSetChangedValue gets the property key, the current value, the new value, and a
	 * lambda that is the only place where the field is written.
	 */
	public void setClassification(final HumanResourceClassificationType value)
	{ 
		checkImmutable();
		// The lambda writes the value that checkAndSetChangedValue passes to it, which is not
		// necessarily the raw argument.
		checkAndSetChangedValue(PROPERTY_CLASSIFICATION, m_classification, value, (checkedValue) -> m_classification = checkedValue);
	}
	
	public HumanResourceClassificationType getClassification()
	{
		return m_classification;
	}
	
	/**
	 * Contact name setter; the field is one of the observed value fields, see observingChanged.
	 */
	public void setContactName(final Name value)
	{ 
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CONTACTNAME, m_contactName, value, (checkedValue) -> m_contactName = checkedValue);
	}
	
	public Name getContactName()
	{
		return m_contactName;
	}
	
	/**
	 * Reference setter; cost center is not registered in observingChanged, so only the assignment
	 * pattern is shared with the value setters.
	 */
	public void setCostCenter(final PDORef<CostCenter> value)
	{ 
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COSTCENTER, m_costCenter, value, (checkedValue) -> m_costCenter = checkedValue);
	}
	
	public PDORef<CostCenter> getCostCenter()
	{
		return m_costCenter;
	}
	
	/**
	 * Direct setter for the field; the queued alternative is getSetExpectedWorkTimeCommand.
	 */
	public void setExpectedWorkTime(final WorkTime value)
	{ 
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_EXPECTEDWORKTIME, m_expectedWorkTime, value, (checkedValue) -> m_expectedWorkTime = checkedValue);
	}
	
	public WorkTime getExpectedWorkTime()
	{
		return m_expectedWorkTime;
	}
	
	public void setJobTitle(final JobTitle value)
	{ 
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_JOBTITLE, m_jobTitle, value, (checkedValue) -> m_jobTitle = checkedValue);
	}
	
	public JobTitle getJobTitle()
	{
		return m_jobTitle;
	}
	
	/**
	 * Overwrites the default that the constructors put in place.
	 */
	public void setOrganizationName(final OrganizationName value)
	{ 
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ORGANIZATIONNAME, m_organizationName, value, (checkedValue) -> m_organizationName = checkedValue);
	}
	
	public OrganizationName getOrganizationName()
	{
		return m_organizationName;
	}
	
	/**
	 * Direct setter; the mapped and queued path for the same property is the identity update
	 * command, which also carries name and description.
	 */
	public void setPersonID(final String value)
	{ 
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PERSONID, m_personID, value, (checkedValue) -> m_personID = checkedValue);
	}
	
	public String getPersonID()
	{
		return m_personID;
	}
	
	/**
	 * Profit center reference setter; follows the same pattern as setCostCenter.
	 */
	public void setProfitCenter(final PDORef<ProfitCenter> value)
	{ 
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PROFITCENTER, m_profitCenter, value, (checkedValue) -> m_profitCenter = checkedValue);
	}
	
	public PDORef<ProfitCenter> getProfitCenter()
	{
		return m_profitCenter;
	}
	
	/**
	 * Staff contact reference setter; the reference is shared, not cloned, when the object is
	 * copied.
	 */
	public void setStaffContact(final PDORef<IndividualContact> value)
	{ 
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STAFFCONTACT, m_staffContact, value, (checkedValue) -> m_staffContact = checkedValue);
	}
	
	public PDORef<IndividualContact> getStaffContact()
	{
		return m_staffContact;
	}
	
	/**
	 * Registers or unregisters observation for the five value-object fields only; the three PDORef
	 * fields and the String personID are not passed to checkForObserving. Fields of this class are
	 * handled first and the superclass last.
	 */
	@Override
	protected void observingChanged(final boolean observing)
	{
		checkForObserving(observing, PROPERTY_CLASSIFICATION, m_classification);
		checkForObserving(observing, PROPERTY_CONTACTNAME, m_contactName);
		checkForObserving(observing, PROPERTY_EXPECTEDWORKTIME, m_expectedWorkTime);
		checkForObserving(observing, PROPERTY_JOBTITLE, m_jobTitle);
		checkForObserving(observing, PROPERTY_ORGANIZATIONNAME, m_organizationName);
		
		super.observingChanged(observing);
	}
	
	/**
	 * Builds the DisplayInfo with a named transform and no extra parameters, unlike the contextual
	 * transforms above, which pass the resource under "context".
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
			return (DisplayInfo)JSONTransformator.transformWithName(
					"com.n4.framework.metacompany.resources.HumanResource##DisplayInfo",
					this, 
					true, 
					null
					);
	}
	
	/**
	 * Same call shape as _createDisplayInfo, but with the DisplayObject transform name; the result
	 * is cast, so the transform must produce a DisplayObject.
	 */
	@Override
	public DisplayObject _createDisplayObject()
	{
			return (DisplayObject)JSONTransformator.transformWithName(
					"com.n4.framework.metacompany.resources.HumanResource##DisplayObject", 
					this, 
					true, 
					null
					);
	}
	
	
	/**
	 * Builds, but does not run, the creation command for this instance. It is the only factory
	 * here that uses PersistenceOperation.CREATE, and its result type is HumanResource. The only
	 * parameter is professionalIdentity; no apply parameters are set.
	 */
	public PrimarySecondaryQueueCommand<HumanResource, Void> getCreateHumanResourceCommand(final IDORef<IndividualContact,ProfessionalIdentity> professionalIdentity)
	{
		final Map<String, Object> cmdParams = new HashMap<>();
		// Stored even when null, since HashMap accepts null values.
		cmdParams.put("professionalIdentity", professionalIdentity);
	
		// The allowed secondary list is s_allowedSecondaryCommands_createHumanResource, the
		// broadest list in the class.
		PrimarySecondaryQueueCommand<HumanResource, Void> command = 
				new PrimarySecondaryQueueCommand<>(
						this,
						"n4.metacompany.resources.commands.CreateHumanResourceCommand", 
						PersistenceOperation.CREATE, 
						"createHumanResource",
						false,
						cmdParams,
						s_allowedSecondaryCommands_createHumanResource
						);
	
		return command;
	}
	
	/**
	 * Builds the batch command that creates the given variants of this resource. A null
	 * makeAvailable is replaced by TRUE before it goes into both cmdParams and the apply
	 * parameters, so both see the same value.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getCreateHumanResourceVariantsCommand(final DataList<HumanResource> variants,
			Boolean makeAvailable)
	{
		// Example: getCreateHumanResourceVariantsCommand(list, null) behaves like passing
		// Boolean.TRUE.
		if (makeAvailable == null)
		{
			makeAvailable = Boolean.TRUE;
		}
	
		final Map<String, Object> cmdParams = new HashMap<>();
		cmdParams.put("variants", variants);
		cmdParams.put("makeAvailable", makeAvailable);

		final PrimaryBatchQueueCommand<Void, Void> command = 
				new PrimaryBatchQueueCommand<>(
						this,
						"n4.metacompany.resources.commands.CreateHumanResourceVariantsCommand", 
						PersistenceOperation.OTHER, 
						"createHumanResourceVariants",
						false,
						cmdParams,
						s_allowedSecondaryCommands_createHumanResourceVariants
						);

		// Apply parameters are listed in the order variants, makeAvailable, dynamic count; the
		// dynamic entry reads its step from "variants.length".
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{
				new ApplyCommandParameter(128, null, variants),
				new ApplyCommandParameter(128, null, makeAvailable),
				// raises the variant count of this resource by the number of created variants
				ApplyCommandParameter.withDynamicValue(
						1024, 
						"THIS.variantsCount", 
						"variants.length", 
						Long.valueOf(1)
						)
		});
		// Refers to the same "variants" key that was put into cmdParams above; renaming one
		// without the other breaks the link between them.
		command.applyCreateParameterToPersistenceCoordinator("variants");

		return command;
	}
	
	/**
	 * Same command as the overload above, with makeAvailable fixed to TRUE in cmdParams.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getCreateHumanResourceVariantsCommand(final DataList<HumanResource> variants)
	{
		final Map<String, Object> cmdParams = new HashMap<>();
		cmdParams.put("variants", variants);
		cmdParams.put("makeAvailable", Boolean.TRUE);

		final PrimaryBatchQueueCommand<Void, Void> command = 
				new PrimaryBatchQueueCommand<>(
						this,
						"n4.metacompany.resources.commands.CreateHumanResourceVariantsCommand", 
						PersistenceOperation.OTHER, 
						"createHumanResourceVariants",
						false,
						cmdParams,
						s_allowedSecondaryCommands_createHumanResourceVariants
						);

		// Example: with the platform default variantsCount of 0 and a list of three variants, the
		// dynamic entry derived from "variants.length" brings THIS.variantsCount to 3.
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{
				new ApplyCommandParameter(128, null, variants),
				ApplyCommandParameter.withDynamicValue(
						1024, 
						"THIS.variantsCount", 
						"variants.length", 
						Long.valueOf(1)
						)
		});
		// Uses the same "variants" key as cmdParams, as in the other overload.
		command.applyCreateParameterToPersistenceCoordinator("variants");

		return command;
	}
	
	/**
	 * Queues a change to name, description and personID together. All three strings go into
	 * cmdParams as given, nulls included, and no apply parameters are set. The true fourth
	 * argument matches the mapping entries that use the same identity command.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateHumanResourceIdentityCommand(final String description,
			final String personID,
			final String name)
	{
		final Map<String, Object> cmdParams = new HashMap<>();
		cmdParams.put("description", description);
		cmdParams.put("personID", personID);
		cmdParams.put("name", name);
	
		BatchableQueueableCommand<Void, Void> command = 
				new BatchableQueueableCommand<>(
						this,
						"n4.metacompany.resources.commands.UpdateHumanResourceIdentityCommand", 
						PersistenceOperation.OTHER, 
						"updateHumanResourceIdentity",
						true,
						cmdParams
						);
	
		return command;
	}
	
	/**
	 * Builds the command that records worked time for this resource over timeSpan at
	 * serviceLocation. The description argument is stored under "description"; a null argument
	 * stores a null value.
	 */
	public PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void> getCreateWorkTimeLogEntryCommand(final TimeSpan timeSpan,
			final PDORef<ServiceLocation> serviceLocation,
			final String optionalDescription)
	{
		final Map<String, Object> cmdParams = new HashMap<>();
		cmdParams.put("timeSpan", timeSpan);
		cmdParams.put("serviceLocation", serviceLocation);
		// The key name differs from the parameter name optionalDescription; readers of cmdParams
		// look it up as "description".
		cmdParams.put("description", optionalDescription);
	
		PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void> command = 
				new PrimarySecondaryBatchQueueCommand<>(
						this,
						"n4.metacompany.resources.commands.CreateWorkTimeLogEntryCommand", 
						PersistenceOperation.OTHER, 
						"createWorkTimeLogEntry",
						false,
						cmdParams,
						s_allowedSecondaryCommands_createWorkTimeLogEntry
						);
		
		// Only timeSpan and serviceLocation are passed as apply parameters; the description
		// appears in cmdParams alone.
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{
				new ApplyCommandParameter(128, null, timeSpan),
				new ApplyCommandParameter(128, null, serviceLocation)
		});
	
		return command;
	}
	
	/**
	 * Without a description the "description" key is absent from cmdParams, not present with a
	 * null value.
	 */
	public PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void> getCreateWorkTimeLogEntryCommand(final TimeSpan timeSpan,
			final PDORef<ServiceLocation> serviceLocation)
	{
		final Map<String, Object> cmdParams = new HashMap<>();
		cmdParams.put("timeSpan", timeSpan);
		cmdParams.put("serviceLocation", serviceLocation);
	
		PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void> command = 
				new PrimarySecondaryBatchQueueCommand<>(
						this,
						"n4.metacompany.resources.commands.CreateWorkTimeLogEntryCommand", 
						PersistenceOperation.OTHER, 
						"createWorkTimeLogEntry",
						false,
						cmdParams,
						s_allowedSecondaryCommands_createWorkTimeLogEntry
						);
		
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{
				new ApplyCommandParameter(128, null, timeSpan),
				new ApplyCommandParameter(128, null, serviceLocation)
		});
	
		return command;
	}
	
	/**
	 * Builds the command that blocks time for this resource with a predefined reason, an optional
	 * custom reason text and an optional description.
	 */
	public PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void> getCreateBlockedTimeLogEntryCommand(final TimeSpan timeSpan,
			final TimeLogEntryReason reason,
			final String customReason,
			final String optionalDescription)
	{
		final Map<String, Object> cmdParams = new HashMap<>();
		cmdParams.put("timeSpan", timeSpan);
		cmdParams.put("reason", reason);
		// customReason and the description are only in cmdParams; the apply parameters below carry
		// timeSpan and reason.
		cmdParams.put("customReason", customReason);
		cmdParams.put("description", optionalDescription);
	
		PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void> command = 
				new PrimarySecondaryBatchQueueCommand<>(
						this,
						"n4.metacompany.resources.commands.CreateBlockedTimeLogEntryCommand", 
						PersistenceOperation.OTHER, 
						"createBlockedTimeLogEntry",
						false,
						cmdParams,
						s_allowedSecondaryCommands_createBlockedTimeLogEntry
						);
		
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{
				new ApplyCommandParameter(128, null, timeSpan),
				new ApplyCommandParameter(128, null, reason)
		});
	
		return command;
	}
	
	/**
	 * Shorter form: the "customReason" and "description" keys are absent from cmdParams instead of
	 * null.
	 */
	public PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void> getCreateBlockedTimeLogEntryCommand(final TimeSpan timeSpan,
			final TimeLogEntryReason reason)
	{
		final Map<String, Object> cmdParams = new HashMap<>();
		cmdParams.put("timeSpan", timeSpan);
		cmdParams.put("reason", reason);
	
		PrimarySecondaryBatchQueueCommand<TimeLogEntry, Void> command = 
				new PrimarySecondaryBatchQueueCommand<>(
						this,
						"n4.metacompany.resources.commands.CreateBlockedTimeLogEntryCommand", 
						PersistenceOperation.OTHER, 
						"createBlockedTimeLogEntry",
						false,
						cmdParams,
						s_allowedSecondaryCommands_createBlockedTimeLogEntry
						);
		
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{
				new ApplyCommandParameter(128, null, timeSpan),
				new ApplyCommandParameter(128, null, reason)
		});
	
		return command;
	}
	
	/**
	 * Parameterless batch command; the empty map is still passed, and the only allowed secondary
	 * command opens the current booking period.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getStartWorkingDayCommand()
	{
		final Map<String, Object> cmdParams = new HashMap<>();
	
		PrimaryBatchQueueCommand<Void, Void> command = 
				new PrimaryBatchQueueCommand<>(
						this,
						"n4.metacompany.resources.commands.StartWorkingDayCommand", 
						PersistenceOperation.OTHER, 
						"startWorkingDay",
						false,
						cmdParams,
						s_allowedSecondaryCommands_startWorkingDay
						);
	
		return command;
	}
	
	/**
	 * Counterpart of getStartWorkingDayCommand; its allowed secondary commands close a booking
	 * period.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getCloseWorkingDayCommand()
	{
		final Map<String, Object> cmdParams = new HashMap<>();
	
		PrimaryBatchQueueCommand<Void, Void> command = 
				new PrimaryBatchQueueCommand<>(
						this,
						"n4.metacompany.resources.commands.CloseWorkingDayCommand", 
						PersistenceOperation.OTHER, 
						"closeWorkingDay",
						false,
						cmdParams,
						s_allowedSecondaryCommands_closeWorkingDay
						);
	
		return command;
	}
	
	/**
	 * Plain batchable command with an empty parameter map and no list of allowed secondary
	 * commands.
	 */
	public BatchableQueueableCommand<Void, Void> getStartWorkingTimeSpanCommand()
	{
		final Map<String, Object> cmdParams = new HashMap<>();
	
		BatchableQueueableCommand<Void, Void> command = 
				new BatchableQueueableCommand<>(
						this,
						"n4.metacompany.resources.commands.StartWorkingTimeSpanCommand", 
						PersistenceOperation.OTHER, 
						"startWorkingTimeSpan",
						false,
						cmdParams
						);
	
		return command;
	}
	
	/**
	 * Same shape as getStartWorkingTimeSpanCommand, targeting the break command instead.
	 */
	public BatchableQueueableCommand<Void, Void> getStartBreakTimeSpanCommand()
	{
		final Map<String, Object> cmdParams = new HashMap<>();
	
		BatchableQueueableCommand<Void, Void> command = 
				new BatchableQueueableCommand<>(
						this,
						"n4.metacompany.resources.commands.StartBreakTimeSpanCommand", 
						PersistenceOperation.OTHER, 
						"startBreakTimeSpan",
						false,
						cmdParams
						);
	
		return command;
	}
	
	/**
	 * The command name SetWorkingTimeCommand differs from the method name setExpectedWorkTime;
	 * both match the expectedWorkTime mapping entry.
	 */
	public BatchableQueueableCommand<Void, Void> getSetExpectedWorkTimeCommand(final WorkTime expectedWorkTime)
	{
		final Map<String, Object> cmdParams = new HashMap<>();
		cmdParams.put("expectedWorkTime", expectedWorkTime);
	
		BatchableQueueableCommand<Void, Void> command = 
				new BatchableQueueableCommand<>(
						this,
						"n4.metacompany.resources.commands.SetWorkingTimeCommand", 
						PersistenceOperation.OTHER, 
						"setExpectedWorkTime",
						true,
						cmdParams
						);
	
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{
				new ApplyCommandParameter(128, null, expectedWorkTime)
		});

		return command;
	}
	
	/**
	 * Queues a classification change; the value goes into cmdParams under "classification" and is
	 * the single apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getChangeClassificationCommand(final HumanResourceClassificationType value)
	{
		final Map<String, Object> cmdParams = new HashMap<>();
		// A string literal equal to PROPERTY_CLASSIFICATION, so the two must stay in sync if
		// either is renamed.
		cmdParams.put("classification", value);
	
		BatchableQueueableCommand<Void, Void> command = 
				new BatchableQueueableCommand<>(
						this,
						"n4.metacompany.resources.commands.ChangeHumanResourceClassificationCommand", 
						PersistenceOperation.OTHER, 
						"changeClassification",
						true,
						cmdParams
						);

		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{
				new ApplyCommandParameter(128, null, value)
		});

		return command;
	}
	
	
	/**
	 * Builds a static import command that is not tied to an instance. Null optional arguments are
	 * replaced before use: the delimiter becomes ",", the three Boolean switches become FALSE, and
	 * the maps and lists become new empty ones. schemaVersion, content, baseURL, testPrefix and
	 * subject are passed unchanged, including null.
	 */
	static public Command<DataList<PDORef<? extends Resource>>, Void> getImportHumanResourcesCommand(final Long schemaVersion,
			final String content,
			final String delimiter,
			final Boolean updateExistingResources,
			final Boolean createMissingFeatures,
			final Boolean useExternalImageURLs,
			final String baseURL,
			final String testPrefix,
			final DataMap<String, String> resourceTypes,
			final DataMap<String, String> services,
			final DataList<PDORef<SalesChannel>> soldOn,
			final DataList<ContactRef> recipients,
			final String subject)
	{
		final String _delimiter;
		// Example: delimiter null gives ","; delimiter ";" is kept as ";".
		if (delimiter == null)
		{
			_delimiter = ",";
		}
		else 
		{
			_delimiter = delimiter;
		}
		final Boolean _updateExistingResources;
		if (updateExistingResources == null)
		{
			_updateExistingResources = Boolean.FALSE;
		}
		else 
		{
			_updateExistingResources = updateExistingResources;
		}
		final Boolean _createMissingFeatures;
		if (createMissingFeatures == null)
		{
			_createMissingFeatures = Boolean.FALSE;
		}
		else 
		{
			_createMissingFeatures = createMissingFeatures;
		}
		final Boolean _useExternalImageURLs;
		if (useExternalImageURLs == null)
		{
			_useExternalImageURLs = Boolean.FALSE;
		}
		else 
		{
			_useExternalImageURLs = useExternalImageURLs;
		}
		// A new empty collection is created per call, so commands never share a default collection
		// instance.
		final DataMap<String, String> _resourceTypes;
		if (resourceTypes == null)
		{
			_resourceTypes = new DataMap<>();
		}
		else 
		{
			_resourceTypes = resourceTypes;
		}
		final DataMap<String, String> _services;
		if (services == null)
		{
			_services = new DataMap<>();
		}
		else 
		{
			_services = services;
		}
		final DataList<PDORef<SalesChannel>> _soldOn;
		if (soldOn == null)
		{
			_soldOn = new DataList<>();
		}
		else 
		{
			_soldOn = soldOn;
		}
		final DataList<ContactRef> _recipients;
		if (recipients == null)
		{
			_recipients = new DataList<>();
		}
		else 
		{
			_recipients = recipients;
		}

		// The normalized values, not the raw arguments, go into cmdParams.
		final Map<String, Object> cmdParams = new HashMap<>();
		cmdParams.put("schemaVersion", schemaVersion);
		cmdParams.put("content", content);
		cmdParams.put("delimiter", _delimiter);
		cmdParams.put("updateExistingResources", _updateExistingResources);
		cmdParams.put("createMissingFeatures", _createMissingFeatures);
		cmdParams.put("useExternalImageURLs", _useExternalImageURLs);
		cmdParams.put("baseURL", baseURL);
		cmdParams.put("testPrefix", testPrefix);
		cmdParams.put("resourceTypes", _resourceTypes);
		cmdParams.put("services", _services);
		cmdParams.put("soldOn", _soldOn);
		cmdParams.put("recipients", _recipients);
		cmdParams.put("subject", subject);
	
		Command<DataList<PDORef<? extends Resource>>, Void> command = 
				new Command<>(
						new StaticCommandReceiver(), 
						"n4.metacompany.resources.commands.ImportHumanResourcesCommand", 
						PersistenceOperation.OTHER, 
						"importHumanResources",
						false,
						cmdParams,
						"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_human"
						);

		// Ten apply parameters in a fixed order; baseURL, testPrefix and subject are in cmdParams
		// only.
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{
				new ApplyCommandParameter(128, null, schemaVersion),
				new ApplyCommandParameter(128, null, content),
				new ApplyCommandParameter(128, null, _delimiter),
				new ApplyCommandParameter(128, null, _updateExistingResources),
				new ApplyCommandParameter(128, null, _createMissingFeatures),
				new ApplyCommandParameter(128, null, _useExternalImageURLs),
				new ApplyCommandParameter(128, null, _resourceTypes),
				new ApplyCommandParameter(128, null, _services),
				new ApplyCommandParameter(128, null, _soldOn),
				new ApplyCommandParameter(128, null, _recipients)
		});

		return command;
	}
	
	/**
	 * Builds the import command with the long factory and executes it right away through
	 * CommandExecutor, returning a Promise for the list of resource references or a CommandError.
	 */
	static public Promise<CommandResult<DataList<PDORef<? extends Resource>>, Void>, CommandError> importHumanResources(final Long schemaVersion,
			final String content,
			final String delimiter,
			final Boolean updateExistingResources,
			final Boolean createMissingFeatures,
			final Boolean useExternalImageURLs,
			final String baseURL,
			final String testPrefix,
			final DataMap<String, String> resourceTypes,
			final DataMap<String, String> services,
			final DataList<PDORef<SalesChannel>> soldOn,
			final DataList<ContactRef> recipients,
			final String subject)
	{
		return CommandExecutor.executeCommand(HumanResource.getImportHumanResourcesCommand(schemaVersion,
				content,
				delimiter,
				updateExistingResources,
				createMissingFeatures,
				useExternalImageURLs,
				baseURL,
				testPrefix,
				resourceTypes,
				services,
				soldOn,
				recipients,
				subject
				)
			);
	}
	
	/**
	 * Short form with the same values that the long form substitutes for null arguments. The keys
	 * baseURL, testPrefix and subject are absent from cmdParams, and only schemaVersion and
	 * content are apply parameters.
	 */
	static public Command<DataList<PDORef<? extends Resource>>, Void> getImportHumanResourcesCommand(final Long schemaVersion,
			final String content)
	{
		final Map<String, Object> cmdParams = new HashMap<>();
		cmdParams.put("schemaVersion", schemaVersion);
		cmdParams.put("content", content);
		cmdParams.put("delimiter", ",");
		cmdParams.put("updateExistingResources", Boolean.FALSE);
		cmdParams.put("createMissingFeatures", Boolean.FALSE);
		cmdParams.put("useExternalImageURLs", Boolean.FALSE);
		// Fresh empty map and list instances per call, as in the long form's defaults.
		cmdParams.put("resourceTypes", new DataMap<String,String>());
		cmdParams.put("services", new DataMap<String,String>());
		cmdParams.put("soldOn", new DataList<PDORef<SalesChannel>>());
		cmdParams.put("recipients", new DataList<ContactRef>());
	
		Command<DataList<PDORef<? extends Resource>>, Void> command = 
				new Command<>(
						new StaticCommandReceiver(), 
						"n4.metacompany.resources.commands.ImportHumanResourcesCommand", 
						PersistenceOperation.OTHER, 
						"importHumanResources",
						false,
						cmdParams,
						"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_human"
						);

		command.setApplyCommandParameters(new ApplyCommandParameter[]
				{
						new ApplyCommandParameter(128, null, schemaVersion),
						new ApplyCommandParameter(128, null, content)
				});

		return command;
	}
	
	/**
	 * Executes the short-form import command immediately and returns its Promise.
	 */
	static public Promise<CommandResult<DataList<PDORef<? extends Resource>>, Void>, CommandError> importHumanResources(final Long schemaVersion,
			final String content)
	{
		return CommandExecutor.executeCommand(HumanResource.getImportHumanResourcesCommand(schemaVersion,
			content
			)
		);
	}
	
	/**
	 * Static service-provider import whose result type is Long. Its default delimiter is ";",
	 * unlike the "," of getImportHumanResourcesCommand. For example, a null delimiter gives ";"
	 * and null recipients give a new empty list.
	 */
	static public Command<Long, Void> getImportHumanResourcesServiceProviderCommand(final Long schemaVersion,
			final String content,
			final String delimiter,
			final DataList<ContactRef> recipients,
			final String subject)
	{
		final String _delimiter;
		if (delimiter == null)
		{
			_delimiter = ";";
		}
		else 
		{
			_delimiter = delimiter;
		}
		final DataList<ContactRef> _recipients;
		if (recipients == null)
		{
			_recipients = new DataList<>();
		}
		else 
		{
			_recipients = recipients;
		}

		final Map<String, Object> cmdParams = new HashMap<>();
		cmdParams.put("schemaVersion", schemaVersion);
		cmdParams.put("content", content);
		cmdParams.put("delimiter", _delimiter);
		cmdParams.put("recipients", _recipients);
		cmdParams.put("subject", subject);
	
		// Same receiver and target URI pattern as the resource import, but with the
		// service-provider command name.
		Command<Long, Void> command = 
				new Command<>(
						new StaticCommandReceiver(), 
						"n4.metacompany.resources.commands.ImportHumanResourcesServiceProvidersCommand", 
						PersistenceOperation.OTHER, 
						"importHumanResourcesServiceProvider",
						false,
						cmdParams,
						"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_human"
						);

		// The subject appears only in cmdParams; the four listed values are the apply parameters.
		command.setApplyCommandParameters(new ApplyCommandParameter[]
		{
				new ApplyCommandParameter(128, null, schemaVersion),
				new ApplyCommandParameter(128, null, content),
				new ApplyCommandParameter(128, null, _delimiter),
				new ApplyCommandParameter(128, null, _recipients)
		});

		return command;
	}
	
	/**
	 * Builds with the five-argument factory and runs the command at once through CommandExecutor.
	 */
	static public Promise<CommandResult<Long, Void>, CommandError> importHumanResourcesServiceProvider(final Long schemaVersion,
			final String content,
			final String delimiter,
			final DataList<ContactRef> recipients,
			final String subject)
	{
		return CommandExecutor.executeCommand(HumanResource.getImportHumanResourcesServiceProviderCommand(schemaVersion,
				content,
				delimiter,
				recipients,
				subject
				)
			);
	}
	
	/**
	 * Short form: delimiter ";" and an empty recipient list; the "subject" key is absent.
	 */
	static public Command<Long, Void> getImportHumanResourcesServiceProviderCommand(final Long schemaVersion,
			final String content)
	{
		final Map<String, Object> cmdParams = new HashMap<>();
		cmdParams.put("schemaVersion", schemaVersion);
		cmdParams.put("content", content);
		cmdParams.put("delimiter", ";");
		cmdParams.put("recipients", new DataList<ContactRef>());
	
		Command<Long, Void> command = 
				new Command<>(
						new StaticCommandReceiver(), 
						"n4.metacompany.resources.commands.ImportHumanResourcesServiceProvidersCommand", 
						PersistenceOperation.OTHER, 
						"importHumanResourcesServiceProvider",
						false,
						cmdParams,
						"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_human"
						);

		command.setApplyCommandParameters(new ApplyCommandParameter[]
				{
						new ApplyCommandParameter(128, null, schemaVersion),
						new ApplyCommandParameter(128, null, content)
				});

		return command;
	}
	
	/**
	 * Executes the short-form service-provider import immediately.
	 */
	static public Promise<CommandResult<Long, Void>, CommandError> importHumanResourcesServiceProvider(final Long schemaVersion,
			final String content)
	{
		return CommandExecutor.executeCommand(HumanResource.getImportHumanResourcesServiceProviderCommand(schemaVersion,
			content
			)
		);
	}
	
	/**
	 * Builds the reference through _getDOReference with HumanResourceDORef as the reference class
	 * and casts it to the generic PDORef type.
	 */
	@Override
	public PDORef<HumanResource> getDOReference(final boolean copyDisplayInfo)
	{
	  return (PDORef<HumanResource>)_getDOReference(HumanResourceDORef.class, copyDisplayInfo);
	}
	
	/**
	 * Same call as getDOReference, typed as HumanResourceDORef for callers that need that class
	 * directly.
	 */
	public HumanResourceDORef getHumanResourceDOReference(final boolean copyDisplayInfo)
	{
	  return (HumanResourceDORef)_getDOReference(HumanResourceDORef.class, copyDisplayInfo);
	}
	
	/**
	 * Unlike getN4URI, this uses the space organization of this object and appends its ID, so it
	 * addresses this one resource even when the current organization context differs.
	 */
	@Override
	public N4URI getTargetURI()
	{
		return new N4URI(
				SpaceType.ORGANIZATION, 
				this.getSpaceOrg(), 
				"resources_human", 
				getID()
				);
	}
	
	
	/**
	 * Collection URI for the current organization context, evaluated on each call;
	 * "resources_human" is the same segment that getTypeShortName returns.
	 */
	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_human";
	}
	
	/**
	 * Loads from the current organization's collection, not from the organization of any existing
	 * instance; the result arrives through the returned Promise.
	 */
	public static Promise<HumanResource, ?> loadByID(final String id)
	{
		return PersistableDataObject._loadByID(HumanResource.getN4URI(), id);
	}
	
	/**
	 * Writes only non-null fields of this class, in declaration order, then the inherited fields.
	 * A null personID therefore leaves no personID key, which the map constructor reads back as
	 * null, so null round-trips.
	 */
	@Override 
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		if (m_classification != null) 
		{
			serializer.serializeValue(PROPERTY_CLASSIFICATION, m_classification); 
		} 
		if (m_contactName != null) 
		{
			serializer.serializeValue(PROPERTY_CONTACTNAME, m_contactName); 
		} 
		if (m_costCenter != null) 
		{
			serializer.serializeValue(PROPERTY_COSTCENTER, m_costCenter); 
		} 
		if (m_expectedWorkTime != null) 
		{
			serializer.serializeValue(PROPERTY_EXPECTEDWORKTIME, m_expectedWorkTime); 
		} 
		if (m_jobTitle != null) 
		{
			serializer.serializeValue(PROPERTY_JOBTITLE, m_jobTitle); 
		} 
		if (m_organizationName != null) 
		{
			serializer.serializeValue(PROPERTY_ORGANIZATIONNAME, m_organizationName); 
		} 
		if (m_personID != null) 
		{
			serializer.serializeValue(PROPERTY_PERSONID, m_personID); 
		} 
		if (m_profitCenter != null) 
		{
			serializer.serializeValue(PROPERTY_PROFITCENTER, m_profitCenter); 
		} 
		if (m_staffContact != null) 
		{
			serializer.serializeValue(PROPERTY_STAFFCONTACT, m_staffContact); 
		} 
		super.serializeToNFON(serializer);
	}
	
	@Override 
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.resources.HumanResource");
		serializeToNFON(serializer);
	}
	
	/**
	 * Must stay equal to the "resources_human" segment used by getTargetURI, getN4URI and the
	 * import command targets.
	 */
	@Override
	protected String getTypeShortName() 
	{
		return "resources_human";
	}
}
