/*
 * Holds the persistent state of a managed asset: its ledger accounts, assignment and location
 * history, usage and lifecycle status, valuation settings, and the counters and lists behind the
 * enrichment interfaces. It also builds the queued commands that describe changes to that state.
 * Instances come from four constructors. The no-argument and two-argument ones fill in defaults,
 * the Map constructor consumes a property map key by key, and the protected copy constructor
 * serves _createClone. Plain setters go through checkImmutable and checkAndSetChangedValue, while
 * status, usage status and several dates have no setter and are targeted instead by the apply
 * lists of the command builders. Equality, observation and NFON output each walk the field list
 * and finish by calling the superclass.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.alerts.Alertable;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasObjectOf;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.Project;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.metacompany.ledger.BalanceSheetAccount;
import com.n4.framework.metacompany.ledger.ExpenseAccount;
import com.n4.framework.metacompany.ledger.ExpenseItem;
import com.n4.framework.metacompany.ledger.ExpenseTransaction;
import com.n4.framework.metacompany.ledger.IncomeAccount;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.recurrences.RecurringObject;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.command.ReadObjectAugmentation;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.Recurrence;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends PersistableDataObject and overrides its hooks for cloning, strict equality, observation,
 * display transforms, references, URIs and NFON output. The enrichment interfaces are served by
 * getters over fields held directly in this class rather than by delegation.
 */
public class ManagedAsset extends PersistableDataObject implements HasObjectOf, HasDataBag, HasReferences,HasIdentityImages, Starrable, Muteable, Likeable, Archiveable, Alertable, Commentable, Todoable, HasTags, HasTopicChats,HasQuestions, HasPolls, ReadObjectAugmentation, HasMCLocations, SupportsNFON
{
	/**
	 * Fixed identifier for Java serialization. Changing it makes streams written with the old
	 * value fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 201812041227125073L;

    /**
     * Property keys shared by the Map constructor, observingChanged, serializeToNFON and the
     * command mappings. Constructors and setters also spell the same names as string literals, so
     * a renamed key must be changed in those literals too, or the Map constructor stops finding
     * the value under its old name.
     */
    protected static final String PROPERTY_ASSETACCOUNT = "assetAccount";
    protected static final String PROPERTY_ASSETID = "assetId";
    protected static final String PROPERTY_ASSIGNEDON = "assignedOn";
    protected static final String PROPERTY_ASSIGNEDTO = "assignedTo";
    protected static final String PROPERTY_BASEDON = "basedOn";
    protected static final String PROPERTY_BOOKVALUE = "bookValue";
    protected static final String PROPERTY_CATEGORY = "category";
    protected static final String PROPERTY_CAUSEOFREMOVAL = "causeOfRemoval";
    protected static final String PROPERTY_DEPRECIATEDVALUE = "depreciatedValue";
    protected static final String PROPERTY_DESCRIPTION = "description";
    protected static final String PROPERTY_EXPENSEACCOUNT = "expenseAccount";
    protected static final String PROPERTY_INUSESINCE = "inUseSince";
    protected static final String PROPERTY_INCOMEACCOUNT = "incomeAccount";
    protected static final String PROPERTY_MANAGEDBY = "managedBy";
    protected static final String PROPERTY_MANUFACTURERID = "manufacturerId";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_OUTOFUSEON = "outOfUseOn";
    protected static final String PROPERTY_PREVIOUSLYASSIGNEDON = "previouslyAssignedOn";
    protected static final String PROPERTY_PREVIOUSLYASSIGNEDTO = "previouslyAssignedTo";
    protected static final String PROPERTY_PREVIOUSLYUSEDINLOCATION = "previouslyUsedInLocation";
    protected static final String PROPERTY_PREVIOUSLYUSEDINLOCATIONSINCE = "previouslyUsedInLocationSince";
    protected static final String PROPERTY_PURCHASETRANSACTIONITEMS = "purchaseTransactionItems";
    protected static final String PROPERTY_PURCHASEVALUE = "purchaseValue";
    protected static final String PROPERTY_RECOVERYPERIOD = "recoveryPeriod";
    protected static final String PROPERTY_STATUS = "status";
    protected static final String PROPERTY_TYPE = "type";
    protected static final String PROPERTY_UNIQUEID = "uniqueId";
    protected static final String PROPERTY_USAGESTATUS = "usageStatus";
    protected static final String PROPERTY_USEDINLOCATION = "usedInLocation";
    protected static final String PROPERTY_USEDINLOCATIONSINCE = "usedInLocationSince";
    protected static final String PROPERTY_USESSPECIALDEPRECIATION = "usesSpecialDepreciation";
    protected static final String PROPERTY_VALUATIONMETHOD = "valuationMethod";
    protected static final String PROPERTY_VALUATIONPERIOD = "valuationPeriod";
    protected static final String PROPERTY_VALUATIONRECURRINGOBJECT = "valuationRecurringObject";
    protected static final String PROPERTY_VALUATIONSCHEDULE = "valuationSchedule";
    protected static final String PROPERTY_VALUATIONTRANSACTIONS = "valuationTransactions";
    /**
     * Keys from here down belong to the enrichment interfaces. The Map constructor reads all of
     * them, but serializeToNFON writes only data, identityImages, objectOf, references and tags
     * from this group.
     */
    protected static final String PROPERTY_ARCHIVECOUNT = "archiveCount";
    protected static final String PROPERTY_ISARCHIVED = "isArchived";
    protected static final String PROPERTY_ISLIKED = "isLiked";
    protected static final String PROPERTY_LIKECOUNT = "likeCount";
    protected static final String PROPERTY_ISSTARRED = "isStarred";
    protected static final String PROPERTY_STARCOUNT = "starCount";
    protected static final String PROPERTY_DATA = "data";
    protected static final String PROPERTY_PREVIEWHINT = "previewHint";
    protected static final String PROPERTY_POLLCOUNT = "pollCount";
    protected static final String PROPERTY_QUESTIONCOUNT = "questionCount";
    protected static final String PROPERTY_TOPICCHATCOUNT = "topicChatCount";
    protected static final String PROPERTY_COMMENTCOUNT = "commentCount";
    protected static final String PROPERTY_COMMENTROOT = "commentRoot";
    protected static final String PROPERTY_ISCOMMENTED = "isCommented";
    protected static final String PROPERTY_HASTODO = "hasTodo";
    protected static final String PROPERTY_TODOCOUNT = "todoCount";
    protected static final String PROPERTY_TODOLIST = "todoList";
    protected static final String PROPERTY_TODOOPENCOUNT = "todoOpenCount";
    protected static final String PROPERTY_OBJECTOF = "objectOf";
    protected static final String PROPERTY_REFERENCES = "references";
    protected static final String PROPERTY_TAGS = "tags";
    protected static final String PROPERTY_IDENTITYIMAGES = "identityImages";
    protected static final String PROPERTY_LATESTCOMMENTS = "latestComments";

	/**
	 * Command identifiers written as command class name, '#', method name, passed by
	 * getCreateManagedAssetCommand as the last argument of its PrimaryQueueCommand. Editing this
	 * array changes only what that one builder hands over; no other method here reads it.
	 */
	protected static final String [] s_allowedSecondaryCommands_createManagedAsset = new String[]
    {
        "n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory", 
        "n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory", 
        "n4.coreservices.userenrichments.commands.ArchiveCommand#archive", 
        "n4.coreservices.userenrichments.commands.LikeCommand#like", 
        "n4.coreservices.userenrichments.commands.MuteCommand#mute", 
        "n4.coreservices.userenrichments.commands.StarCommand#star", 
        "n4.metacompany.alerts.commands.AddAlertCommand#addAlert", 
        "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", 
        "n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages", 
        "n4.metacompany.common.commands.AddPollCommand#addPoll", 
        "n4.metacompany.common.commands.AddQuestionCommand#addQuestion", 
        "n4.metacompany.common.commands.AddReferencesCommand#addReferences", 
        "n4.metacompany.common.commands.AddTagsCommand#addTags", 
        "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat", 
        "n4.metacompany.conversations.commands.AddCommentCommand#addComment", 
        "n4.metacompany.jobs.commands.AddTodoCommand#addTodo"
    };

    /**
     * The three hints that the single-value mappings in getClassCommandMappings use for name and
     * description (identity update), managedBy and usesSpecialDepreciation. The data-bag hint and
     * the collection hints used by those mappings are not in this array.
     */
    private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[] {MappingCommandHint.MANAGEDASSET_UPDATEMANAGEDASSETIDENTITY, MappingCommandHint.MANAGEDASSET_SETMANAGEDBY, MappingCommandHint.MANAGEDASSET_ALLOWSPECIALDEPRECIATION};

	/**
	 * Class-wide defaults keyed by property name. It is a plain HashMap written only in the static
	 * initializer below and shared by every instance.
	 */
	private static final Map<String, Object> s_platformDefaultValues;
	
	static 
	{
		// Filled once at class initialization. usesSpecialDepreciation defaults to false and
		// valuationMethod to LINEAR, under the same two keys that _setupPropertyDefaults and the
		// Map constructor pass to _getPlatformDefaultAndUpdateState.
		s_platformDefaultValues = new HashMap<String, Object>();

		s_platformDefaultValues.put(PROPERTY_USESSPECIALDEPRECIATION, false);
		s_platformDefaultValues.put(PROPERTY_VALUATIONMETHOD, ValuationMethod.LINEAR);
	}

	@NFON_READ private PDORef<BalanceSheetAccount> m_assetAccount;
	@NFON_READ private String m_assetId;
	@NFON_READ private DateTime m_assignedOn;
	@NFON_READ private com.n4.framework.model.common.ContactRef m_assignedTo;
	@NFON_READ private PDORef<? extends Resource> m_basedOn;
	@NFON_READ private com.n4.framework.model.common.Money m_bookValue;
	@NFON_READ private PDORef<? extends AbstractCategory> m_category;
	@NFON_READ private ManagedAssetRemovalCause m_causeOfRemoval;
	@NFON_READ private com.n4.framework.model.common.Money m_depreciatedValue;
	@NFON_READ private String m_description;
	@NFON_READ private PDORef<com.n4.framework.metacompany.ledger.ExpenseAccount> m_expenseAccount;
	@NFON_READ private DateTime m_inUseSince;
	@NFON_READ private PDORef<com.n4.framework.metacompany.ledger.IncomeAccount> m_incomeAccount;
	/**
	 * Two-part reference, typed as an individual contact together with a professional identity. It
	 * can be changed by setManagedBy or by the command from getSetManagedByCommand.
	 */
	@NFON_READ private com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact,com.n4.framework.metacompany.contacts.ProfessionalIdentity>	m_managedBy;
	@NFON_READ private String m_manufacturerId;
	@NFON_READ private String m_name;
	@NFON_READ private DateTime m_outOfUseOn;
	@NFON_READ private DateTime m_previouslyAssignedOn;
	@NFON_READ private com.n4.framework.model.common.ContactRef m_previouslyAssignedTo;
	@NFON_READ private com.n4.framework.model.common.Place m_previouslyUsedInLocation;
	@NFON_READ private DateTime m_previouslyUsedInLocationSince;
	/**
	 * The final collections are assigned exactly once in every constructor and are returned as-is
	 * by their getters. A caller that changes the returned DataSet or DataList therefore changes
	 * this object's state.
	 */
	@NFON_READ private final DataSet<com.n4.framework.model.IDORef<com.n4.framework.metacompany.ledger.ExpenseTransaction,com.n4.framework.metacompany.ledger.ExpenseItem>> m_purchaseTransactionItems;
	@NFON_READ private com.n4.framework.model.common.Money m_purchaseValue;
	@NFON_READ private com.n4.framework.model.common.TimeSpan m_recoveryPeriod;
	/**
	 * No setter in this class. It starts as DRAFT and is targeted by the activate,
	 * in-service-or-repair and remove command builders, which set ACTIVE, IN_SERVICE_OR_REPAIR and
	 * REMOVED.
	 */
	@NFON_READ private com.n4.framework.model.common.Status<ManagedAssetStatus> m_status;
	@NFON_READ private com.n4.framework.metacompany.resources.ManagedAssetType m_type;
	@NFON_READ private String m_uniqueId;
	/**
	 * No setter either. Every constructor that fills in defaults starts it at NOT_IN_USE, and the
	 * builders move it between IN_USE and NOT_IN_USE.
	 */
	@NFON_READ private com.n4.framework.model.common.Status<ManagedAssetUsageStatus> m_usageStatus;
	@NFON_READ private com.n4.framework.model.common.Place m_usedInLocation;
	@NFON_READ private DateTime m_usedInLocationSince;
	/**
	 * Boxed so it can hold null. When it is null, serializeToNFON leaves the property out.
	 */
	@NFON_READ private Boolean m_usesSpecialDepreciation;
	@NFON_READ private ValuationMethod m_valuationMethod;
	@NFON_READ private com.n4.framework.model.common.TimeSpan m_valuationPeriod;
	@NFON_READ private com.n4.framework.model.PDORef<com.n4.framework.metacompany.recurrences.RecurringObject> m_valuationRecurringObject;
	@NFON_READ private com.n4.framework.model.common.Recurrence m_valuationSchedule;
	@NFON_READ private final DataSet<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.Transaction>> m_valuationTransactions;
	/**
	 * Enrichment counters and flags. They start at zero or false in every construction path except
	 * the copy constructor, which takes the source's values.
	 */
	@NFON_READ private Long m_archiveCount;
	@NFON_READ private Boolean m_isArchived;
	@NFON_READ private Boolean m_isLiked;
	@NFON_READ private Long m_likeCount;
	@NFON_READ private Boolean m_isStarred;
	@NFON_READ private Long m_starCount;
	@NFON_READ private DataBag m_data;
	@NFON_READ private Long m_previewHint;
	@NFON_READ private Long m_pollCount;
	@NFON_READ private Long m_questionCount;
	@NFON_READ private Long m_topicChatCount;
	@NFON_READ private Long m_commentCount;
	/**
	 * Has no default and stays null until supplied through the Map constructor or copied from a
	 * source asset.
	 */
	@NFON_READ private com.n4.framework.model.PDORef<com.n4.framework.metacompany.conversations.ConversationItem> m_commentRoot;
	@NFON_READ private Boolean m_isCommented;
	@NFON_READ private Boolean m_hasTodo;
	@NFON_READ private Long m_todoCount;
	/**
	 * Like commentRoot, stays null unless the property map or a copy source supplies it;
	 * getTodoList then returns null.
	 */
	@NFON_READ private com.n4.framework.model.PDORef<com.n4.framework.metacompany.jobs.Project> m_todoList;
	@NFON_READ private Long m_todoOpenCount;
	@NFON_READ private final DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.Document>> m_identityImages;
	@NFON_READ private final DataList<PDORef<? extends PersistableDataObject>> m_objectOf;
	/**
	 * When this class creates it, it is built with this object as its argument. The Map
	 * constructor instead casts a supplied list to ContentDataList, so that list must already be
	 * one at run time or a ClassCastException is thrown.
	 */
	@NFON_READ private final ContentDataList<com.n4.framework.model.common.Reference> m_references;
	@NFON_READ private final DataList<PDORef<? extends PersistableDataObject>> m_tags;
	/**
	 * Compared by attributesEquals and registered by observingChanged, but serializeToNFON does
	 * not write it.
	 */
	@NFON_READ private final ContentDataList<com.n4.framework.metacompany.conversations.ConversationItem> m_latestComments;

	/**
	 * Assigns the starting value of each non-final field that has one; the accounts, identifiers,
	 * dates, places and references are not set here and stay null. It never touches the final
	 * collections, so each constructor must still assign those after calling it.
	 */
	private final void _setupPropertyDefaults()
	{
		m_status = new Status<ManagedAssetStatus>(ManagedAssetStatus.DRAFT);
		m_type = ManagedAssetType.TANGIBLE;
		m_usageStatus = new Status<ManagedAssetUsageStatus>(ManagedAssetUsageStatus.NOT_IN_USE);
		// These two fields take platform defaults keyed by property name; every other default in
		// this method is a literal.
		m_usesSpecialDepreciation = _getPlatformDefaultAndUpdateState(PROPERTY_USESSPECIALDEPRECIATION);
		m_valuationMethod = _getPlatformDefaultAndUpdateState(PROPERTY_VALUATIONMETHOD);
		m_archiveCount = Long.valueOf(0);
		m_isArchived = Boolean.valueOf(false);
		m_isLiked = Boolean.valueOf(false);
		m_likeCount = Long.valueOf(0);
		m_isStarred = Boolean.valueOf(false);
		m_starCount = Long.valueOf(0);
		m_data = new DataBag();
		m_previewHint = Long.valueOf(0);
		m_pollCount = Long.valueOf(0);
		m_questionCount = Long.valueOf(0);
		m_topicChatCount = Long.valueOf(0);
		m_commentCount = Long.valueOf(0);
		m_isCommented = Boolean.valueOf(false);
		m_hasTodo = Boolean.valueOf(false);
		m_todoCount = Long.valueOf(0);
		m_todoOpenCount = Long.valueOf(0);
    }


	/**
	 * Builds a new draft asset: defaults first, then empty collections. The references and
	 * latestComments lists receive this object as their constructor argument.
	 */
	public ManagedAsset()
	{
		_setupPropertyDefaults();
		m_purchaseTransactionItems = new DataSet<IDORef<ExpenseTransaction,ExpenseItem>>();
		m_valuationTransactions = new DataSet<PDORef<Transaction>>();
		m_identityImages = new DataList<PDORef<Document>>();
		m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();
		m_references = new ContentDataList<Reference>(this);
		m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
		m_latestComments = new ContentDataList<ConversationItem>(this);
    }

	/**
	 * The first argument, whatever its parameter name, is stored as basedOn, and the second is
	 * stored as name. Each is applied through checkProperty with the current field value only when
	 * non-null, so passing null leaves that field null. Defaults and empty collections are in
	 * place before either assignment.
	 */
	public ManagedAsset(PDORef<? extends Resource> name, final String value)
	{
		_setupPropertyDefaults();		
		m_purchaseTransactionItems = new DataSet<IDORef<ExpenseTransaction,ExpenseItem>>();
		m_valuationTransactions = new DataSet<PDORef<Transaction>>();
		m_identityImages = new DataList<PDORef<Document>>();
		m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();
		m_references = new ContentDataList<Reference>(this);
		m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
		m_latestComments = new ContentDataList<ConversationItem>(this);
        if ( name != null )
            m_basedOn = checkProperty("basedOn", m_basedOn, name);
        if ( value != null )
            m_name = checkProperty("name", m_name, value);
    }

	/**
	 * Used by _createClone. super copies the base state with the same mode. PDORefs, strings,
	 * enums, Money values and counters are assigned as the same instances the source holds. Dates,
	 * contacts, places, spans, statuses, the data bag and every collection go through cloneCopy
	 * with the given mode and then through checkProperty.
	 */
	protected ManagedAsset(final ManagedAsset source, final int mode)
	{
		super(source, mode);
		
		m_assetAccount = source.m_assetAccount;
		m_assetId = source.m_assetId;
		// checkProperty receives null as the previous value because the field has not been
		// assigned yet in this constructor.
		m_assignedOn = checkProperty("assignedOn", null, cloneCopy(source.m_assignedOn, mode));
		m_assignedTo = checkProperty("assignedTo", null, cloneCopy(source.m_assignedTo, mode));
		m_basedOn = source.m_basedOn;
		m_bookValue = source.m_bookValue;
		m_category = source.m_category;
		m_causeOfRemoval = source.m_causeOfRemoval;
		m_depreciatedValue = source.m_depreciatedValue;
		m_description = source.m_description;
		m_expenseAccount = source.m_expenseAccount;
		m_inUseSince = checkProperty("inUseSince", null, cloneCopy(source.m_inUseSince, mode));
		m_incomeAccount = source.m_incomeAccount;
		m_managedBy = source.m_managedBy;
		m_manufacturerId = source.m_manufacturerId;
		m_name = source.m_name;
		m_outOfUseOn = checkProperty("outOfUseOn", null, cloneCopy(source.m_outOfUseOn, mode));
		m_previouslyAssignedOn = checkProperty("previouslyAssignedOn", null, cloneCopy(source.m_previouslyAssignedOn, mode));
		m_previouslyAssignedTo = checkProperty("previouslyAssignedTo", null, cloneCopy(source.m_previouslyAssignedTo, mode));
		m_previouslyUsedInLocation = checkProperty("previouslyUsedInLocation", null, cloneCopy(source.m_previouslyUsedInLocation, mode));
		m_previouslyUsedInLocationSince = checkProperty("previouslyUsedInLocationSince", null, cloneCopy(source.m_previouslyUsedInLocationSince, mode));
		// Here the final collections take whatever cloneCopy returns for the source's collections;
		// the other constructors create a new empty instance or use the supplied one.
		m_purchaseTransactionItems = checkProperty("purchaseTransactionItems", null, cloneCopy(source.m_purchaseTransactionItems, mode));
		m_purchaseValue = source.m_purchaseValue;
		m_recoveryPeriod = checkProperty("recoveryPeriod", null, cloneCopy(source.m_recoveryPeriod, mode));
		m_status = checkProperty("status", null, cloneCopy(source.m_status, mode));
		m_type = source.m_type;
		m_uniqueId = source.m_uniqueId;
		m_usageStatus = checkProperty("usageStatus", null, cloneCopy(source.m_usageStatus, mode));
		m_usedInLocation = checkProperty("usedInLocation", null, cloneCopy(source.m_usedInLocation, mode));
		m_usedInLocationSince = checkProperty("usedInLocationSince", null, cloneCopy(source.m_usedInLocationSince, mode));
		m_usesSpecialDepreciation = source.m_usesSpecialDepreciation;
		m_valuationMethod = source.m_valuationMethod;
		m_valuationPeriod = checkProperty("valuationPeriod", null, cloneCopy(source.m_valuationPeriod, mode));
		m_valuationRecurringObject = source.m_valuationRecurringObject;
		m_valuationSchedule = checkProperty("valuationSchedule", null, cloneCopy(source.m_valuationSchedule, mode));
		m_valuationTransactions = checkProperty("valuationTransactions", null, cloneCopy(source.m_valuationTransactions, mode));
		m_archiveCount = source.m_archiveCount;
		m_isArchived = source.m_isArchived;
		m_isLiked = source.m_isLiked;
		m_likeCount = source.m_likeCount;
		m_isStarred = source.m_isStarred;
		m_starCount = source.m_starCount;
		m_data = checkProperty("data", null, cloneCopy(source.m_data, mode));
		m_identityImages = checkProperty("identityImages", null, cloneCopy(source.m_identityImages, mode));
		m_previewHint = source.m_previewHint;
		m_objectOf = checkProperty("objectOf", null, cloneCopy(source.m_objectOf, mode));
		m_pollCount = source.m_pollCount;
		m_questionCount = source.m_questionCount;
		m_references = checkProperty("references", null, cloneCopy(source.m_references, mode));
		m_tags = checkProperty("tags", null, cloneCopy(source.m_tags, mode));
		m_topicChatCount = source.m_topicChatCount;
		m_commentCount = source.m_commentCount;
		m_commentRoot = source.m_commentRoot;
		m_isCommented = source.m_isCommented;
		m_latestComments = checkProperty("latestComments", null, cloneCopy(source.m_latestComments, mode));
		m_hasTodo = source.m_hasTodo;
		m_todoCount = source.m_todoCount;
		m_todoList = source.m_todoList;
		m_todoOpenCount = source.m_todoOpenCount;
    }

	/**
	 * Returns a new instance built by the protected copy constructor with the requested mode, so
	 * the fields declared in this class are carried over along with the base state.
	 */
	@Override
	protected N4Object _createClone(int mode){ return new ManagedAsset(this, mode); }
	
	/**
	 * Builds an asset from a property map. super receives the map first. For a non-empty map, each
	 * key this class knows is then removed as it is read, so the caller's map is modified and any
	 * keys left afterwards are ones this constructor did not consume.
	 */
	public ManagedAsset(Map<String, Object> properties)
    {
        super(properties);
		
		// An empty map takes the same path as the no-argument constructor. The early return is
		// required because the final collections are assigned again further down, and Java allows
		// only one assignment of a final field on any path.
		if ( properties.isEmpty() )
		{
            _setupPropertyDefaults();
            m_purchaseTransactionItems = new DataSet<IDORef<ExpenseTransaction,ExpenseItem>>();
            m_valuationTransactions = new DataSet<PDORef<Transaction>>();
            m_identityImages = new DataList<PDORef<Document>>();
            m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();
            m_references = new ContentDataList<Reference>(this);
            m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
            m_latestComments = new ContentDataList<ConversationItem>(this);

            return;
        }

        // Each step removes one key. A non-null value is cast to the field's type and passed
        // through checkProperty, so a value of the wrong class throws ClassCastException. Casts to
        // parameterized types check only the raw class. Fields without a fallback stay null when
        // the key is missing or maps to null.
        Object o;

        o = properties.remove(PROPERTY_ASSETACCOUNT);
        if ( o != null )
            m_assetAccount = checkProperty("assetAccount", null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.BalanceSheetAccount>)o);
        o = properties.remove(PROPERTY_ASSETID);
        if ( o != null )
            m_assetId = checkProperty("assetId", null, (String)o);
        o = properties.remove(PROPERTY_ASSIGNEDON);
        if ( o != null )
            m_assignedOn = checkProperty("assignedOn", null, (com.n4.framework.model.common.DateTime)o);
        o = properties.remove(PROPERTY_ASSIGNEDTO);
        if ( o != null )
            m_assignedTo = checkProperty("assignedTo", null, (com.n4.framework.model.common.ContactRef)o);
        o = properties.remove(PROPERTY_BASEDON);
        if ( o != null )
            m_basedOn = checkProperty("basedOn", null, (PDORef<? extends Resource>)o);
        o = properties.remove(PROPERTY_BOOKVALUE);
        if ( o != null )
            m_bookValue = checkProperty("bookValue", null, (com.n4.framework.model.common.Money)o);
        o = properties.remove(PROPERTY_CATEGORY);
        if ( o != null )
            m_category = checkProperty("category", null, (PDORef<? extends AbstractCategory>)o);
        o = properties.remove(PROPERTY_CAUSEOFREMOVAL);
        if ( o != null )
            m_causeOfRemoval = checkProperty("causeOfRemoval", null, (com.n4.framework.metacompany.resources.ManagedAssetRemovalCause)o);
        o = properties.remove(PROPERTY_DEPRECIATEDVALUE);
        if ( o != null )
            m_depreciatedValue = checkProperty("depreciatedValue", null, (com.n4.framework.model.common.Money)o);
        o = properties.remove(PROPERTY_DESCRIPTION);
        if ( o != null )
            m_description = checkProperty("description", null, (String)o);
        o = properties.remove(PROPERTY_EXPENSEACCOUNT);
        if ( o != null )
            m_expenseAccount = checkProperty("expenseAccount", null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.ExpenseAccount>)o);
        o = properties.remove(PROPERTY_INUSESINCE);
        if ( o != null )
            m_inUseSince = checkProperty("inUseSince", null, (com.n4.framework.model.common.DateTime)o);
        o = properties.remove(PROPERTY_INCOMEACCOUNT);
        if ( o != null )
            m_incomeAccount = checkProperty("incomeAccount", null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.IncomeAccount>)o);
        o = properties.remove(PROPERTY_MANAGEDBY);
        if ( o != null )
            m_managedBy = checkProperty("managedBy", null, (com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact,com.n4.framework.metacompany.contacts.ProfessionalIdentity>)o);
        o = properties.remove(PROPERTY_MANUFACTURERID);
        if ( o != null )
            m_manufacturerId = checkProperty("manufacturerId", null, (String)o);
        o = properties.remove(PROPERTY_NAME);
        if ( o != null )
            m_name = checkProperty("name", null, (String)o);
        o = properties.remove(PROPERTY_OUTOFUSEON);
        if ( o != null )
            m_outOfUseOn = checkProperty("outOfUseOn", null, (com.n4.framework.model.common.DateTime)o);
        o = properties.remove(PROPERTY_PREVIOUSLYASSIGNEDON);
        if ( o != null )
            m_previouslyAssignedOn = checkProperty("previouslyAssignedOn", null, (com.n4.framework.model.common.DateTime)o);
        o = properties.remove(PROPERTY_PREVIOUSLYASSIGNEDTO);
        if ( o != null )
            m_previouslyAssignedTo = checkProperty("previouslyAssignedTo", null, (com.n4.framework.model.common.ContactRef)o);
        o = properties.remove(PROPERTY_PREVIOUSLYUSEDINLOCATION);
        if ( o != null )
            m_previouslyUsedInLocation = checkProperty("previouslyUsedInLocation", null, (com.n4.framework.model.common.Place)o);
        o = properties.remove(PROPERTY_PREVIOUSLYUSEDINLOCATIONSINCE);
        if ( o != null )
            m_previouslyUsedInLocationSince = checkProperty("previouslyUsedInLocationSince", null, (com.n4.framework.model.common.DateTime)o);
        o = properties.remove(PROPERTY_PURCHASETRANSACTIONITEMS);
        // A collection that is absent gets a new empty instance, so this constructor never leaves
        // a final collection null.
        m_purchaseTransactionItems = (o!=null)?checkProperty("purchaseTransactionItems", null, (DataSet<IDORef<ExpenseTransaction,ExpenseItem>>)o):new DataSet<IDORef<ExpenseTransaction,ExpenseItem>>();
        o = properties.remove(PROPERTY_PURCHASEVALUE);
        if ( o != null )
            m_purchaseValue = checkProperty("purchaseValue", null, (com.n4.framework.model.common.Money)o);
        o = properties.remove(PROPERTY_RECOVERYPERIOD);
        if ( o != null )
            m_recoveryPeriod = checkProperty("recoveryPeriod", null, (com.n4.framework.model.common.TimeSpan)o);
        // status, type and usageStatus fall back to DRAFT, TANGIBLE and NOT_IN_USE, the same
        // values _setupPropertyDefaults uses, so a partial map and the empty-map path agree.
        o = properties.remove(PROPERTY_STATUS);
        if ( o != null )
            m_status = checkProperty("status", null, (com.n4.framework.model.common.Status<ManagedAssetStatus>)o);
        else
            m_status = new Status<ManagedAssetStatus>(ManagedAssetStatus.DRAFT);
        o = properties.remove(PROPERTY_TYPE);
        if ( o != null )
            m_type = checkProperty("type", null, (com.n4.framework.metacompany.resources.ManagedAssetType)o);
        else
            m_type = ManagedAssetType.TANGIBLE;
        o = properties.remove(PROPERTY_UNIQUEID);
        if ( o != null )
            m_uniqueId = checkProperty("uniqueId", null, (String)o);
        o = properties.remove(PROPERTY_USAGESTATUS);
        if ( o != null )
            m_usageStatus = checkProperty("usageStatus", null, (com.n4.framework.model.common.Status<ManagedAssetUsageStatus>)o);
        else
            m_usageStatus = new Status<ManagedAssetUsageStatus>(ManagedAssetUsageStatus.NOT_IN_USE);
        o = properties.remove(PROPERTY_USEDINLOCATION);
        if ( o != null )
            m_usedInLocation = checkProperty("usedInLocation", null, (com.n4.framework.model.common.Place)o);
        o = properties.remove(PROPERTY_USEDINLOCATIONSINCE);
        if ( o != null )
            m_usedInLocationSince = checkProperty("usedInLocationSince", null, (com.n4.framework.model.common.DateTime)o);
        // These two fall back to _getPlatformDefaultAndUpdateState instead of a literal. An
        // explicit Boolean.FALSE is non-null and takes the first branch, so it is stored as given
        // rather than treated as absent.
        o = properties.remove(PROPERTY_USESSPECIALDEPRECIATION);
        if ( o != null )
            m_usesSpecialDepreciation = checkProperty("usesSpecialDepreciation", null, (Boolean)o);
        else
            m_usesSpecialDepreciation = _getPlatformDefaultAndUpdateState(PROPERTY_USESSPECIALDEPRECIATION);
        o = properties.remove(PROPERTY_VALUATIONMETHOD);
        if ( o != null )
            m_valuationMethod = checkProperty("valuationMethod", null, (com.n4.framework.metacompany.resources.ValuationMethod)o);
        else
            m_valuationMethod = _getPlatformDefaultAndUpdateState(PROPERTY_VALUATIONMETHOD);
        o = properties.remove(PROPERTY_VALUATIONPERIOD);
        if ( o != null )
            m_valuationPeriod = checkProperty("valuationPeriod", null, (com.n4.framework.model.common.TimeSpan)o);
        o = properties.remove(PROPERTY_VALUATIONRECURRINGOBJECT);
        if ( o != null )
            m_valuationRecurringObject = checkProperty("valuationRecurringObject", null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.recurrences.RecurringObject>)o);
        o = properties.remove(PROPERTY_VALUATIONSCHEDULE);
        if ( o != null )
            m_valuationSchedule = checkProperty("valuationSchedule", null, (com.n4.framework.model.common.Recurrence)o);
        o = properties.remove(PROPERTY_VALUATIONTRANSACTIONS);
        m_valuationTransactions = (o!=null)?checkProperty("valuationTransactions", null, (DataSet<PDORef<Transaction>>)o):new DataSet<PDORef<Transaction>>();
        // A present counter must be exactly a Long. For example, Integer 3 under archiveCount
        // fails the (Long) cast with ClassCastException instead of being widened.
        o = properties.remove(PROPERTY_ARCHIVECOUNT);
        if ( o != null )
            m_archiveCount = checkProperty("archiveCount", null, (Long)o);
        else
            m_archiveCount = Long.valueOf(0);
        o = properties.remove(PROPERTY_ISARCHIVED);
        if ( o != null )
            m_isArchived = checkProperty("isArchived", null, (Boolean)o);
        else
            m_isArchived = Boolean.valueOf(false);
        o = properties.remove(PROPERTY_ISLIKED);
        if ( o != null )
            m_isLiked = checkProperty("isLiked", null, (Boolean)o);
        else
            m_isLiked = Boolean.valueOf(false);
        o = properties.remove(PROPERTY_LIKECOUNT);
        if ( o != null )
            m_likeCount = checkProperty("likeCount", null, (Long)o);
        else
            m_likeCount = Long.valueOf(0);
        o = properties.remove(PROPERTY_ISSTARRED);
        if ( o != null )
            m_isStarred = checkProperty("isStarred", null, (Boolean)o);
        else
            m_isStarred = Boolean.valueOf(false);
        o = properties.remove(PROPERTY_STARCOUNT);
        if ( o != null )
            m_starCount = checkProperty("starCount", null, (Long)o);
        else
            m_starCount = Long.valueOf(0);
        // A missing data bag is replaced by a new empty DataBag, matching _setupPropertyDefaults.
        o = properties.remove(PROPERTY_DATA);
        if ( o != null )
            m_data = checkProperty("data", null, (com.n4.framework.model.DataBag)o);
        else
            m_data = new DataBag();
        o = properties.remove(PROPERTY_IDENTITYIMAGES);
        m_identityImages = (o!=null)?checkProperty("identityImages", null, (DataList<PDORef<Document>>)o):new DataList<PDORef<Document>>();
        o = properties.remove(PROPERTY_PREVIEWHINT);
        if ( o != null )
            m_previewHint = checkProperty("previewHint", null, (Long)o);
        else
            m_previewHint = Long.valueOf(0);
        o = properties.remove(PROPERTY_OBJECTOF);
        m_objectOf = (o!=null)?checkProperty("objectOf", null, (DataList<PDORef<? extends PersistableDataObject>>)o):new DataList<PDORef<? extends PersistableDataObject>>();
        o = properties.remove(PROPERTY_POLLCOUNT);
        if ( o != null )
            m_pollCount = checkProperty("pollCount", null, (Long)o);
        else
            m_pollCount = Long.valueOf(0);
        o = properties.remove(PROPERTY_QUESTIONCOUNT);
        if ( o != null )
            m_questionCount = checkProperty("questionCount", null, (Long)o);
        else
            m_questionCount = Long.valueOf(0);
        o = properties.remove(PROPERTY_REFERENCES);
        // checkProperty is called with the value seen as a DataList, and its result is then cast
        // to ContentDataList. A plain DataList supplied under references therefore fails here with
        // ClassCastException.
        m_references = (o!=null)?(ContentDataList<Reference>)checkProperty("references", null, (DataList<Reference>)o):new ContentDataList<Reference>(this);
        o = properties.remove(PROPERTY_TAGS);
        m_tags = (o!=null)?checkProperty("tags", null, (DataList<PDORef<? extends PersistableDataObject>>)o):new DataList<PDORef<? extends PersistableDataObject>>();
        o = properties.remove(PROPERTY_TOPICCHATCOUNT);
        if ( o != null )
            m_topicChatCount = checkProperty("topicChatCount", null, (Long)o);
        else
            m_topicChatCount = Long.valueOf(0);
        o = properties.remove(PROPERTY_COMMENTCOUNT);
        if ( o != null )
            m_commentCount = checkProperty("commentCount", null, (Long)o);
        else
            m_commentCount = Long.valueOf(0);
        // commentRoot has no fallback and remains null when the key is absent.
        o = properties.remove(PROPERTY_COMMENTROOT);
        if ( o != null )
            m_commentRoot = checkProperty("commentRoot", null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.conversations.ConversationItem>)o);
        o = properties.remove(PROPERTY_ISCOMMENTED);
        if ( o != null )
            m_isCommented = checkProperty("isCommented", null, (Boolean)o);
        else
            m_isCommented = Boolean.valueOf(false);
        // Same cast rule as references: the supplied latestComments list must be a ContentDataList
        // at run time.
        o = properties.remove(PROPERTY_LATESTCOMMENTS);
        m_latestComments = (o!=null)?(ContentDataList<ConversationItem>)checkProperty("latestComments", null, (DataList<ConversationItem>)o):new ContentDataList<ConversationItem>(this);
        o = properties.remove(PROPERTY_HASTODO);
        if ( o != null )
            m_hasTodo = checkProperty("hasTodo", null, (Boolean)o);
        else
            m_hasTodo = Boolean.valueOf(false);
        o = properties.remove(PROPERTY_TODOCOUNT);
        if ( o != null )
            m_todoCount = checkProperty("todoCount", null, (Long)o);
        else
            m_todoCount = Long.valueOf(0);
        o = properties.remove(PROPERTY_TODOLIST);
        if ( o != null )
            m_todoList = checkProperty("todoList", null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.jobs.Project>)o);
        o = properties.remove(PROPERTY_TODOOPENCOUNT);
        if ( o != null )
            m_todoOpenCount = checkProperty("todoOpenCount", null, (Long)o);
        else
            m_todoOpenCount = Long.valueOf(0);
    }

	/**
	 * Returns true at once for the same instance and false for null or a non-ManagedAsset.
	 * Otherwise it compares every field in strict mode. Because the type test uses instanceof, an
	 * instance of a subclass passes it.
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
			return true;
		else if (other == null || other instanceof ManagedAsset == false)
			return false;
		
		return attributesEquals((ManagedAsset)other, true);  
	}
	
	/**
	 * Compares fields in declaration order and returns false at the first difference, so later
	 * fields are not examined. Only when all match does it delegate to the superclass with the
	 * same strictMode. A field added to this class needs its own line here, or two assets that
	 * differ only in that field compare equal.
	 */
	protected boolean attributesEquals(ManagedAsset that, boolean strictMode)
    {
        if ( !CompareHelper.strictOrLooseEquals(this.m_assetAccount,that.m_assetAccount,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_assetId,that.m_assetId,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_assignedOn,that.m_assignedOn,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_assignedTo,that.m_assignedTo,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_basedOn,that.m_basedOn,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_bookValue,that.m_bookValue,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_category,that.m_category,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_causeOfRemoval,that.m_causeOfRemoval,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_depreciatedValue,that.m_depreciatedValue,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_description,that.m_description,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_expenseAccount,that.m_expenseAccount,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_inUseSince,that.m_inUseSince,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_incomeAccount,that.m_incomeAccount,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_managedBy,that.m_managedBy,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_manufacturerId,that.m_manufacturerId,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_name,that.m_name,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_outOfUseOn,that.m_outOfUseOn,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_previouslyAssignedOn,that.m_previouslyAssignedOn,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_previouslyAssignedTo,that.m_previouslyAssignedTo,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_previouslyUsedInLocation,that.m_previouslyUsedInLocation,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_previouslyUsedInLocationSince,that.m_previouslyUsedInLocationSince,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_purchaseTransactionItems,that.m_purchaseTransactionItems,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_purchaseValue,that.m_purchaseValue,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_recoveryPeriod,that.m_recoveryPeriod,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_status,that.m_status,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_type,that.m_type,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_uniqueId,that.m_uniqueId,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_usageStatus,that.m_usageStatus,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_usedInLocation,that.m_usedInLocation,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_usedInLocationSince,that.m_usedInLocationSince,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_usesSpecialDepreciation,that.m_usesSpecialDepreciation,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_valuationMethod,that.m_valuationMethod,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_valuationPeriod,that.m_valuationPeriod,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_valuationRecurringObject,that.m_valuationRecurringObject,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_valuationSchedule,that.m_valuationSchedule,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_valuationTransactions,that.m_valuationTransactions,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_archiveCount,that.m_archiveCount,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_isArchived,that.m_isArchived,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_isLiked,that.m_isLiked,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_likeCount,that.m_likeCount,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_isStarred,that.m_isStarred,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_starCount,that.m_starCount,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_data,that.m_data,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_identityImages,that.m_identityImages,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_previewHint,that.m_previewHint,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_objectOf,that.m_objectOf,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_pollCount,that.m_pollCount,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_questionCount,that.m_questionCount,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_references,that.m_references,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_tags,that.m_tags,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_topicChatCount,that.m_topicChatCount,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_commentCount,that.m_commentCount,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_commentRoot,that.m_commentRoot,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_isCommented,that.m_isCommented,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_latestComments,that.m_latestComments,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_hasTodo,that.m_hasTodo,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_todoCount,that.m_todoCount,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_todoList,that.m_todoList,strictMode) )
			return false;
        if ( !CompareHelper.strictOrLooseEquals(this.m_todoOpenCount,that.m_todoOpenCount,strictMode) )
			return false;

        // The base-class comparison runs last, after all asset-specific fields have matched.
        return super.attributesEquals(that, strictMode);
    }

	/**
	 * Pattern shared by every setter: checkImmutable is called before anything is touched, then
	 * checkAndSetChangedValue receives the property name, the current value, the new value and a
	 * lambda that writes the field.
	 */
	public void setAssetAccount(PDORef<BalanceSheetAccount> value) 
	{
		checkImmutable();
		// The literal 'assetAccount' equals PROPERTY_ASSETACCOUNT. Setters use literals rather
		// than the constants, so both spellings must stay identical.
		checkAndSetChangedValue("assetAccount", m_assetAccount, value, v -> m_assetAccount = v);
	}

	public PDORef<BalanceSheetAccount> getAssetAccount() { return m_assetAccount; }

	/**
	 * assetId has no setter. It is set only by the Map constructor or copied by the copy
	 * constructor.
	 */
	public String getAssetId() { return m_assetId; }

	public void setAssignedOn(DateTime value) 
	{
		checkImmutable();
		checkAndSetChangedValue("assignedOn", m_assignedOn, value, v -> m_assignedOn = v);
	}

	public DateTime getAssignedOn() { return m_assignedOn; }

	/**
	 * Sets the current assignee directly and leaves previouslyAssignedTo and previouslyAssignedOn
	 * unchanged. getAssignToCommand is the builder whose apply list moves the old values into the
	 * previous fields.
	 */
	public void setAssignedTo(ContactRef value) 
	{
		checkImmutable();
		checkAndSetChangedValue("assignedTo", m_assignedTo, value, v -> m_assignedTo = v);
	}

	public ContactRef getAssignedTo() { return m_assignedTo; }

	/**
	 * basedOn can also be given to the two-argument constructor, through its first argument.
	 */
	public void setBasedOn(PDORef<? extends Resource> value) 
	{
		checkImmutable();
		checkAndSetChangedValue("basedOn", m_basedOn, value, v -> m_basedOn = v);
	}

	public PDORef<? extends Resource> getBasedOn() { return m_basedOn; }

	/**
	 * bookValue has no setter. The Map constructor reads it, the copy constructor shares the
	 * source's Money instance, and no command builder here targets it.
	 */
	public Money getBookValue() { return m_bookValue; }

	public void setCategory(PDORef<? extends AbstractCategory> value) 
	{
		checkImmutable();
		checkAndSetChangedValue("category", m_category, value, v -> m_category = v);
	}

	public PDORef<? extends AbstractCategory> getCategory() { return m_category; }

	/**
	 * Targeted by getRemoveAssetCommand, which sets THIS.causeOfRemoval from its removalCause
	 * parameter.
	 */
	public ManagedAssetRemovalCause getCauseOfRemoval() { return m_causeOfRemoval; }

	/**
	 * Like bookValue, depreciatedValue has no setter and no builder targets it.
	 */
	public Money getDepreciatedValue() { return m_depreciatedValue; }

	/**
	 * The description mapping sends changes through UpdateManagedAssetIdentityCommand, the same
	 * command used for name.
	 */
	public void setDescription(String value) 
	{
		checkImmutable();
		checkAndSetChangedValue("description", m_description, value, v -> m_description = v);
	}

	public String getDescription() { return m_description; }

	public void setExpenseAccount(PDORef<ExpenseAccount> value) 
	{
		checkImmutable();
		checkAndSetChangedValue("expenseAccount", m_expenseAccount, value, v -> m_expenseAccount = v);
	}

	public PDORef<ExpenseAccount> getExpenseAccount() { return m_expenseAccount; }

	/**
	 * No setter. getSetInUseCommand carries the date under the 'inUseSince' parameter key, but its
	 * apply list has no THIS.inUseSince target.
	 */
	public DateTime getInUseSince() { return m_inUseSince; }

	public void setIncomeAccount(PDORef<IncomeAccount> value) 
	{
		checkImmutable();
		checkAndSetChangedValue("incomeAccount", m_incomeAccount, value, v -> m_incomeAccount = v);
	}

	public PDORef<IncomeAccount> getIncomeAccount() { return m_incomeAccount; }

	/**
	 * Sets the field directly. The command mappings tie a managedBy change to
	 * ManagedAssetSetManagedByCommand, and getSetManagedByCommand builds that command with
	 * THIS.managedBy as its target.
	 */
	public void setManagedBy(IDORef<IndividualContact,ProfessionalIdentity> value) 
	{		
		checkImmutable();
		checkAndSetChangedValue("managedBy", m_managedBy, value, v -> m_managedBy = v);
	}

	public IDORef<IndividualContact,ProfessionalIdentity> getManagedBy()
	{
		return m_managedBy; 
	}

	public void setManufacturerId(String value) 
	{
		checkImmutable();
		checkAndSetChangedValue("manufacturerId", m_manufacturerId, value, v -> m_manufacturerId = v);
	}

	public String getManufacturerId() { return m_manufacturerId; }

	/**
	 * name can also be given to the two-argument constructor through its second argument. Its
	 * mapping uses UpdateManagedAssetIdentityCommand.
	 */
	public void setName(String value) 
	{
		checkImmutable();
		checkAndSetChangedValue("name", m_name, value, v -> m_name = v);
	}

	public String getName() { return m_name; }

	/**
	 * No setter. getSetOutOfUseCommand carries the date as a parameter without a THIS.outOfUseOn
	 * target.
	 */
	public DateTime getOutOfUseOn() { return m_outOfUseOn; }

	/**
	 * Usually filled in from assignedOn by the assignTo command's apply list; this setter writes
	 * it directly, with no link to the current assignment.
	 */
	public void setPreviouslyAssignedOn(DateTime value) 
	{
		checkImmutable();
		checkAndSetChangedValue("previouslyAssignedOn", m_previouslyAssignedOn, value, v -> m_previouslyAssignedOn = v);
	}

	public DateTime getPreviouslyAssignedOn() { return m_previouslyAssignedOn; }

	public void setPreviouslyAssignedTo(ContactRef value) 
	{
		checkImmutable();
		checkAndSetChangedValue("previouslyAssignedTo", m_previouslyAssignedTo, value, v -> m_previouslyAssignedTo = v);
	}

	public ContactRef getPreviouslyAssignedTo() { return m_previouslyAssignedTo; }

	/**
	 * The changeLocation command's apply list copies usedInLocation into this field before
	 * overwriting the current location; this setter writes it on its own.
	 */
	public void setPreviouslyUsedInLocation(Place value) 
	{
		checkImmutable();
		checkAndSetChangedValue("previouslyUsedInLocation", m_previouslyUsedInLocation, value, v -> m_previouslyUsedInLocation = v);
	}

	public Place getPreviouslyUsedInLocation() { return m_previouslyUsedInLocation; }

	public void setPreviouslyUsedInLocationSince(DateTime value) 
	{
		checkImmutable();
		checkAndSetChangedValue("previouslyUsedInLocationSince", m_previouslyUsedInLocationSince, value, v -> m_previouslyUsedInLocationSince = v);
	}

	public DateTime getPreviouslyUsedInLocationSince() { return m_previouslyUsedInLocationSince; }

	/**
	 * Returns the live final set. getAddPurchaseTransactionItemCommand targets it with its own
	 * apply code rather than the one used for single values.
	 */
	public DataSet<IDORef<ExpenseTransaction,ExpenseItem>> getPurchaseTransactionItems() { return m_purchaseTransactionItems; }

	/**
	 * No setter and no builder target. The value argument of getAddPurchaseTransactionItemCommand
	 * is carried only untargeted.
	 */
	public Money getPurchaseValue() { return m_purchaseValue; }

	/**
	 * getSetRecoveryPeriodCommand targets the same field through THIS.recoveryPeriod.
	 */
	public void setRecoveryPeriod(TimeSpan value) 
	{
		checkImmutable();
		checkAndSetChangedValue("recoveryPeriod", m_recoveryPeriod, value, v -> m_recoveryPeriod = v);
	}

	public TimeSpan getRecoveryPeriod() { return m_recoveryPeriod; }

	/**
	 * Returns the live Status object, which observingChanged also registers, not a copy.
	 */
	public Status<ManagedAssetStatus> getStatus() { return m_status; }

	/**
	 * No setter. TANGIBLE unless the Map constructor or a copy source supplies another type.
	 */
	public ManagedAssetType getType() { return m_type; }

	/**
	 * uniqueId has a setter, unlike assetId, and is not touched by any builder here.
	 */
	public void setUniqueId(String value) 
	{
		checkImmutable();
		checkAndSetChangedValue("uniqueId", m_uniqueId, value, v -> m_uniqueId = v);
	}

	public String getUniqueId() { return m_uniqueId; }

	public Status<ManagedAssetUsageStatus> getUsageStatus() { return m_usageStatus; }

	/**
	 * Writes the current location only. getChangeLocationCommand is the builder that also shifts
	 * the old location and date into the previous fields.
	 */
	public void setUsedInLocation(Place value) 
	{
		checkImmutable();
		checkAndSetChangedValue("usedInLocation", m_usedInLocation, value, v -> m_usedInLocation = v);
	}

	public Place getUsedInLocation() { return m_usedInLocation; }

	public void setUsedInLocationSince(DateTime value) 
	{
		checkImmutable();
		checkAndSetChangedValue("usedInLocationSince", m_usedInLocationSince, value, v -> m_usedInLocationSince = v);
	}

	public DateTime getUsedInLocationSince() { return m_usedInLocationSince; }

	/**
	 * Accepts null because the field is boxed. serializeToNFON then omits the property, and a
	 * later Map construction from that output falls back to _getPlatformDefaultAndUpdateState.
	 */
	public void setUsesSpecialDepreciation(Boolean value) 
	{
		checkImmutable();
		checkAndSetChangedValue("usesSpecialDepreciation", m_usesSpecialDepreciation, value, v -> m_usesSpecialDepreciation = v);
	}

	public Boolean getUsesSpecialDepreciation() { return m_usesSpecialDepreciation; }

	/**
	 * getSetValuationProcessCommand also targets this field through THIS.valuationMethod.
	 */
	public void setValuationMethod(ValuationMethod value) 
	{
		checkImmutable();
		checkAndSetChangedValue("valuationMethod", m_valuationMethod, value, v -> m_valuationMethod = v);
	}

	public ValuationMethod getValuationMethod() { return m_valuationMethod; }

	/**
	 * No builder here targets valuationPeriod, including the valuation-process one, so this setter
	 * is the direct way to change it.
	 */
	public void setValuationPeriod(TimeSpan value) 
	{
		checkImmutable();
		checkAndSetChangedValue("valuationPeriod", m_valuationPeriod, value, v -> m_valuationPeriod = v);
	}

	public TimeSpan getValuationPeriod() { return m_valuationPeriod; }

	/**
	 * No setter. Filled only from the property map or a copy source.
	 */
	public PDORef<RecurringObject> getValuationRecurringObject() { return m_valuationRecurringObject; }

	/**
	 * getSetValuationProcessCommand also targets this field through THIS.valuationSchedule, taken
	 * from its 'schedule' parameter.
	 */
	public void setValuationSchedule(Recurrence value) 
	{
		checkImmutable();
		checkAndSetChangedValue("valuationSchedule", m_valuationSchedule, value, v -> m_valuationSchedule = v);
	}

	public Recurrence getValuationSchedule() { return m_valuationSchedule; }

	/**
	 * Returns the live final set of ledger transaction references.
	 */
	public DataSet<PDORef<Transaction>> getValuationTransactions() { return m_valuationTransactions; }

	/**
	 * Enrichment getters required by the implemented interfaces. None of these fields has a setter
	 * in this class, so their values come from the constructors.
	 */
	@Override
	public Long getArchiveCount()
	{
		return m_archiveCount;
	}

	@Override
	public Boolean getIsArchived()
	{
		return m_isArchived;
	}

	@Override
	public Boolean getIsLiked()
	{
		return m_isLiked;
	}

	@Override
	public Long getLikeCount()
	{
		return m_likeCount;
	}

	@Override
	public Boolean getIsStarred()
	{
		return m_isStarred;
	}

	@Override
	public Long getStarCount()
	{
		return m_starCount;
	}

	/**
	 * Returns the live DataBag. Its mapping expresses changes as a CHANGESET passed to
	 * DataBagModificationCommand.
	 */
	@Override
	public DataBag getData()
	{
		return m_data;
	}

	/**
	 * Returns the live final list. Its mapping has add and remove definitions but no update
	 * definition.
	 */
	@Override
	public DataList<PDORef<Document>> getIdentityImages()
	{
		return m_identityImages;
	}

	@Override
	public Long getPreviewHint()
	{
		return m_previewHint;
	}

	@Override
	public DataList<PDORef<? extends PersistableDataObject>> getObjectOf()
	{
		return m_objectOf;
	}

	@Override
	public Long getPollCount()
	{
		return m_pollCount;
	}

	@Override
	public Long getQuestionCount()
	{
		return m_questionCount;
	}

	/**
	 * The field is a ContentDataList but is exposed through the DataList type the interface
	 * declares.
	 */
	@Override
	public DataList<Reference> getReferences()
	{
		return m_references;
	}

	@Override
	public DataList<PDORef<? extends PersistableDataObject>> getTags()
	{
		return m_tags;
	}

	@Override
	public Long getTopicChatCount()
	{
		return m_topicChatCount;
	}

	@Override
	public Long getCommentCount()
	{
		return m_commentCount;
	}

	@Override
	public PDORef<ConversationItem> getCommentRoot()
	{
		return m_commentRoot;
	}

	@Override
	public Boolean getIsCommented()
	{
		return m_isCommented;
	}

	/**
	 * Returns the live list, which is never written by serializeToNFON.
	 */
	@Override
	public DataList<ConversationItem> getLatestComments()
	{
		return m_latestComments;
	}

	@Override
	public Boolean getHasTodo()
	{
		return m_hasTodo;
	}

	@Override
	public Long getTodoCount()
	{
		return m_todoCount;
	}

	/**
	 * Null unless the map or a copy source supplied it.
	 */
	@Override
	public PDORef<Project> getTodoList()
	{
		return m_todoList;
	}

	@Override
	public Long getTodoOpenCount()
	{
		return m_todoOpenCount;
	}

	/**
	 * Receives the observing flag and passes it, with the property name and current value of each
	 * mutable child, to checkForObserving, then lets the superclass handle its own fields. The
	 * registered fields are exactly those the copy constructor runs through cloneCopy; PDORefs,
	 * strings, enums, Money values and counters are left out. A new mutable field belongs in both
	 * lists.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving(observing, PROPERTY_ASSIGNEDON, m_assignedOn);
		checkForObserving(observing, PROPERTY_ASSIGNEDTO, m_assignedTo);
		checkForObserving(observing, PROPERTY_INUSESINCE, m_inUseSince);
		checkForObserving(observing, PROPERTY_OUTOFUSEON, m_outOfUseOn);
		checkForObserving(observing, PROPERTY_PREVIOUSLYASSIGNEDON, m_previouslyAssignedOn);
		checkForObserving(observing, PROPERTY_PREVIOUSLYASSIGNEDTO, m_previouslyAssignedTo);
		checkForObserving(observing, PROPERTY_PREVIOUSLYUSEDINLOCATION, m_previouslyUsedInLocation);
		checkForObserving(observing, PROPERTY_PREVIOUSLYUSEDINLOCATIONSINCE, m_previouslyUsedInLocationSince);
		checkForObserving(observing, PROPERTY_PURCHASETRANSACTIONITEMS, m_purchaseTransactionItems);
		checkForObserving(observing, PROPERTY_RECOVERYPERIOD, m_recoveryPeriod);
		checkForObserving(observing, PROPERTY_STATUS, m_status);
		checkForObserving(observing, PROPERTY_USAGESTATUS, m_usageStatus);
		checkForObserving(observing, PROPERTY_USEDINLOCATION, m_usedInLocation);
		checkForObserving(observing, PROPERTY_USEDINLOCATIONSINCE, m_usedInLocationSince);
		checkForObserving(observing, PROPERTY_VALUATIONPERIOD, m_valuationPeriod);
		checkForObserving(observing, PROPERTY_VALUATIONSCHEDULE, m_valuationSchedule);
		checkForObserving(observing, PROPERTY_VALUATIONTRANSACTIONS, m_valuationTransactions);
		checkForObserving(observing, PROPERTY_DATA, m_data);
		checkForObserving(observing, PROPERTY_IDENTITYIMAGES, m_identityImages);
		checkForObserving(observing, PROPERTY_OBJECTOF, m_objectOf);
		checkForObserving(observing, PROPERTY_REFERENCES, m_references);
		checkForObserving(observing, PROPERTY_TAGS, m_tags);
		checkForObserving(observing, PROPERTY_LATESTCOMMENTS, m_latestComments);
		
        // The superclass is called after the asset's own children have been handled.
        super.observingChanged(observing);
    }
	
	/**
	 * Builds DisplayInfo through the JSON transformation registered under this class name followed
	 * by '##DisplayInfo'. The result is cast, so that transformation must produce a DisplayInfo or
	 * a ClassCastException follows.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ManagedAsset##DisplayInfo", this, true, null);
	}

	/**
	 * Same mechanism as _createDisplayInfo, using the '##DisplayObject' transformation name and a
	 * DisplayObject cast.
	 */
	@Override
	public DisplayObject _createDisplayObject()
    {
        return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ManagedAsset##DisplayObject", this, true, null);
    }


 
    /**
     * The only builder that makes a PrimaryQueueCommand with PersistenceOperation.CREATE. It sends
     * an empty parameter map and passes the secondary-command list.
     */
    public PrimaryQueueCommand<ManagedAsset,Void> getCreateManagedAssetCommand()
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        return new PrimaryQueueCommand<ManagedAsset,Void>(this, "n4.metacompany.resources.commands.CreateManagedAssetCommand", PersistenceOperation.CREATE, "createManagedAsset", false, _parameters, s_allowedSecondaryCommands_createManagedAsset);
    }

    
    /**
     * Both values go into the parameter map as given; HashMap accepts null for either. No apply
     * parameters are set, so this builder names no THIS. field. The name and description mappings
     * point at the same command class and hint.
     */
    public BatchableQueueableCommand<Void,Void> getUpdateManagedAssetIdentityCommand(final String name, final String description)
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        _parameters.put("name", name);
        _parameters.put("description", description);
        
        return new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.UpdateManagedAssetIdentityCommand", PersistenceOperation.OTHER, "updateManagedAssetIdentity", false, _parameters);
    }

    
    /**
     * The parameter key 'managedBy' is also the dynamic source of the THIS.managedBy apply entry,
     * so the two must be renamed together.
     */
    public BatchableQueueableCommand<Void,Void> getSetManagedByCommand(final com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact,com.n4.framework.metacompany.contacts.ProfessionalIdentity> managedBy)
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        _parameters.put("managedBy", managedBy);
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.ManagedAssetSetManagedByCommand", PersistenceOperation.OTHER, "setManagedBy", false, _parameters);
        // Apply entries in these builders take two shapes. One is a numeric code with a null path
        // and a literal argument. The other is a code with a THIS.-prefixed property path and
        // either a literal value or, through withDynamicValue, a source name that is a parameter
        // key or another THIS. path. The numeric codes are passed through unchanged.
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(128, null, managedBy),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.managedBy", "managedBy")
             }
        );
        
        return _command;
    }

    
    /**
     * Takes no parameters. It targets status IN_SERVICE_OR_REPAIR and usageStatus NOT_IN_USE
     * together, so this command never leaves the asset marked in use.
     */
    public BatchableQueueableCommand<Void,Void> getSetInServiceOrRepairCommand()
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.ManagedAssetSetInServiceOrRepairCommand", PersistenceOperation.OTHER, "setInServiceOrRepair", false, _parameters);
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(256, "THIS.status", new Status(ManagedAssetStatus.IN_SERVICE_OR_REPAIR)),
                 new ApplyCommandParameter(256, "THIS.usageStatus", new Status(ManagedAssetUsageStatus.NOT_IN_USE))
             }
        );
        
        return _command;
    }

    
    /**
     * Parameter keys differ from argument names: inUseOn is stored as 'inUseSince',
     * usedInAssignment as 'assignee' and usedInLocation as 'location'. The apply list targets only
     * THIS.usageStatus with IN_USE. inUseOn appears only as the untargeted entry, and assignee and
     * location have no apply entry.
     */
    public BatchableQueueableCommand<Void,Void> getSetInUseCommand(final com.n4.framework.model.common.DateTime inUseOn, final com.n4.framework.model.common.ContactRef usedInAssignment, final com.n4.framework.model.common.Place usedInLocation)
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        _parameters.put("inUseSince", inUseOn);
        _parameters.put("assignee", usedInAssignment);
        _parameters.put("location", usedInLocation);
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.ManagedAssetSetInUseCommand", PersistenceOperation.OTHER, "setInUse", false, _parameters);
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(128, null, inUseOn),
                 new ApplyCommandParameter(256, "THIS.usageStatus", new Status(ManagedAssetUsageStatus.IN_USE))
             }
        );
        
        return _command;
    }

    
    /**
     * Same command class, method name and apply list as the three-argument overload. The map holds
     * only 'inUseSince', so the 'assignee' and 'location' keys are absent rather than present with
     * null values.
     */
    public BatchableQueueableCommand<Void,Void> getSetInUseCommand(final com.n4.framework.model.common.DateTime inUseOn)
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        _parameters.put("inUseSince", inUseOn);
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.ManagedAssetSetInUseCommand", PersistenceOperation.OTHER, "setInUse", false, _parameters);
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(128, null, inUseOn),
                 new ApplyCommandParameter(256, "THIS.usageStatus", new Status(ManagedAssetUsageStatus.IN_USE))
             }
        );
        
        return _command;
    }

    
    /**
     * Only THIS.usageStatus is targeted, with NOT_IN_USE. outOfUseOn travels as a parameter and as
     * an untargeted entry, with no THIS.outOfUseOn target.
     */
    public BatchableQueueableCommand<Void,Void> getSetOutOfUseCommand(final com.n4.framework.model.common.DateTime outOfUseOn)
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        _parameters.put("outOfUseOn", outOfUseOn);
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.ManagedAssetSetOutOfUseCommand", PersistenceOperation.OTHER, "setOutOfUse", false, _parameters);
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(128, null, outOfUseOn),
                 new ApplyCommandParameter(256, "THIS.usageStatus", new Status(ManagedAssetUsageStatus.NOT_IN_USE))
             }
        );
        
        return _command;
    }

    
    /**
     * The 'location' key is placed in the parameter map but has no apply entry. Only assignedOn
     * and assignee drive the THIS. targets.
     */
    public BatchableQueueableCommand<Void,Void> getAssignToCommand(final com.n4.framework.model.common.DateTime assignedOn, final com.n4.framework.model.common.ContactRef assignee, final com.n4.framework.model.common.Place location)
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        _parameters.put("assignedOn", assignedOn);
        _parameters.put("assignee", assignee);
        _parameters.put("location", location);
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.ManagedAssetAssignToCommand", PersistenceOperation.OTHER, "assignTo", false, _parameters);
        // The entries that read THIS.assignedOn and THIS.assignedTo into the previous fields come
        // before the entries that overwrite them. Applied front to back, assignTo(day 5, B) on an
        // asset assigned to A on day 1 gives previouslyAssignedTo A, previouslyAssignedOn day 1,
        // assignedTo B and assignedOn day 5. Swapping the pairs would copy B into both assignee
        // fields.
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(128, null, assignedOn),
                 new ApplyCommandParameter(128, null, assignee),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.previouslyAssignedOn", "THIS.assignedOn"),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.previouslyAssignedTo", "THIS.assignedTo"),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.assignedOn", "assignedOn"),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.assignedTo", "assignee")
             }
        );
        
        return _command;
    }

    
    /**
     * Same command and apply list as the three-argument overload, without the 'location' parameter
     * key.
     */
    public BatchableQueueableCommand<Void,Void> getAssignToCommand(final com.n4.framework.model.common.DateTime assignedOn, final com.n4.framework.model.common.ContactRef assignee)
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        _parameters.put("assignedOn", assignedOn);
        _parameters.put("assignee", assignee);
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.ManagedAssetAssignToCommand", PersistenceOperation.OTHER, "assignTo", false, _parameters);
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(128, null, assignedOn),
                 new ApplyCommandParameter(128, null, assignee),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.previouslyAssignedOn", "THIS.assignedOn"),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.previouslyAssignedTo", "THIS.assignedTo"),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.assignedOn", "assignedOn"),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.assignedTo", "assignee")
             }
        );
        
        return _command;
    }

    
    /**
     * Shifts the current location and its date into the previous-location fields before setting
     * the new ones. For example, at L1 since day 2, changeLocation(day 9, L2) gives previous L1
     * since day 2, and current L2 since day 9.
     */
    public BatchableQueueableCommand<Void,Void> getChangeLocationCommand(final com.n4.framework.model.common.DateTime usedInLocationSince, final com.n4.framework.model.common.Place location)
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        _parameters.put("usedInLocationSince", usedInLocationSince);
        _parameters.put("location", location);
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.ManagedAssetChangeLocationCommand", PersistenceOperation.OTHER, "changeLocation", false, _parameters);
        // Order matters as in getAssignToCommand: the two THIS.previously... entries read the
        // current values and must stay ahead of the overwrites.
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(128, null, usedInLocationSince),
                 new ApplyCommandParameter(128, null, location),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.previouslyUsedInLocation", "THIS.usedInLocation"),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.previouslyUsedInLocationSince", "THIS.usedInLocationSince"),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.usedInLocation", "location"),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.usedInLocationSince", "usedInLocationSince")
             }
        );
        
        return _command;
    }

    
    /**
     * The item targets THIS.purchaseTransactionItems with code 4096, unlike the 256 code the
     * single-value targets use. The value argument is carried only untargeted, so purchaseValue is
     * not named here.
     */
    public BatchableQueueableCommand<Void,Void> getAddPurchaseTransactionItemCommand(final com.n4.framework.model.IDORef<com.n4.framework.metacompany.ledger.ExpenseTransaction,com.n4.framework.metacompany.ledger.ExpenseItem> purchaseTransactionItem, final com.n4.framework.model.common.Money value)
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        _parameters.put("purchaseTransactionItem", purchaseTransactionItem);
        _parameters.put("value", value);
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.ManagedAssetAddPurchaseTransactionItemCommand", PersistenceOperation.OTHER, "addPurchaseTransactionItem", false, _parameters);
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(128, null, purchaseTransactionItem),
                 new ApplyCommandParameter(128, null, value),
                 ApplyCommandParameter.withDynamicValue(4096, "THIS.purchaseTransactionItems", "purchaseTransactionItem")
             }
        );
        
        return _command;
    }

    
    /**
     * Targets only THIS.status with ACTIVE and leaves usageStatus as it was.
     */
    public BatchableQueueableCommand<Void,Void> getActivateAssetCommand()
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.ManagedAssetActivateCommand", PersistenceOperation.OTHER, "activateAsset", false, _parameters);
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(256, "THIS.status", new Status(ManagedAssetStatus.ACTIVE))
             }
        );
        
        return _command;
    }

    
    /**
     * Targets three fields at once: causeOfRemoval from the 'removalCause' parameter, status
     * REMOVED, and usageStatus NOT_IN_USE.
     */
    public BatchableQueueableCommand<Void,Void> getRemoveAssetCommand(final com.n4.framework.metacompany.resources.ManagedAssetRemovalCause removalCause)
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        _parameters.put("removalCause", removalCause);
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.ManagedAssetRemoveCommand", PersistenceOperation.OTHER, "removeAsset", false, _parameters);
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(128, null, removalCause),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.causeOfRemoval", "removalCause"),
                 new ApplyCommandParameter(256, "THIS.status", new Status(ManagedAssetStatus.REMOVED)),
                 new ApplyCommandParameter(256, "THIS.usageStatus", new Status(ManagedAssetUsageStatus.NOT_IN_USE))
             }
        );
        
        return _command;
    }

    
    /**
     * Of the three arguments, only schedule and method get THIS. targets, valuationSchedule and
     * valuationMethod. recoveryPeriod is carried as a parameter and an untargeted entry, and
     * valuationPeriod is not touched. getSetRecoveryPeriodCommand is the builder that targets
     * THIS.recoveryPeriod.
     */
    public BatchableQueueableCommand<Void,Void> getSetValuationProcessCommand(final com.n4.framework.model.common.TimeSpan recoveryPeriod, final com.n4.framework.model.common.Recurrence schedule, final com.n4.framework.metacompany.resources.ValuationMethod method)
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        _parameters.put("recoveryPeriod", recoveryPeriod);
        _parameters.put("schedule", schedule);
        _parameters.put("method", method);
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.ManagedAssetSetValuationProcessCommand", PersistenceOperation.OTHER, "setValuationProcess", false, _parameters);
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(128, null, recoveryPeriod),
                 new ApplyCommandParameter(128, null, schedule),
                 new ApplyCommandParameter(128, null, method),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.valuationSchedule", "schedule"),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.valuationMethod", "method")
             }
        );
        
        return _command;
    }

    
    /**
     * Targets THIS.recoveryPeriod from the 'recoveryPeriod' parameter key, which must match the
     * dynamic source name.
     */
    public BatchableQueueableCommand<Void,Void> getSetRecoveryPeriodCommand(final com.n4.framework.model.common.TimeSpan recoveryPeriod)
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        _parameters.put("recoveryPeriod", recoveryPeriod);
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.ManagedAssetSetRecoveryPeriodCommand", PersistenceOperation.OTHER, "setRecoveryPeriod", false, _parameters);
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(128, null, recoveryPeriod),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.recoveryPeriod", "recoveryPeriod")
             }
        );
        
        return _command;
    }

    
    /**
     * Parameter and argument are named allowSpecialDepreciation while the target is
     * THIS.usesSpecialDepreciation. The usesSpecialDepreciation mapping uses the same
     * 'allowSpecialDepreciation' path, so the key has to stay in step with that mapping too.
     */
    public BatchableQueueableCommand<Void,Void> getAllowSpecialDepreciationCommand(final Boolean allowSpecialDepreciation)
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        _parameters.put("allowSpecialDepreciation", allowSpecialDepreciation);
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.AllowSpecialDepreciationCommand", PersistenceOperation.OTHER, "allowSpecialDepreciation", false, _parameters);
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(128, null, allowSpecialDepreciation),
                 ApplyCommandParameter.withDynamicValue(256, "THIS.usesSpecialDepreciation", "allowSpecialDepreciation")
             }
        );
        
        return _command;
    }

    
    /**
     * The amount is carried only as an untargeted entry. No THIS. field is named, so bookValue and
     * depreciatedValue are not targeted by this builder.
     */
    public BatchableQueueableCommand<Void,Void> getAddManualAssetValuationChangeCommand(final com.n4.framework.model.common.Money manualValuationChange)
    {
        Map<String, Object> _parameters = new HashMap<>();
        
        _parameters.put("manualValuationChange", manualValuationChange);
        
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.resources.commands.ManagedAssetAddManualValuationChangeCommand", PersistenceOperation.OTHER, "addManualAssetValuationChange", false, _parameters);
        _command.setApplyCommandParameters
        (
             new ApplyCommandParameter[]
             {
                 new ApplyCommandParameter(128, null, manualValuationChange)
             }
        );
        
        return _command;
    }



	/**
	 * Asks _getDOReference for a ManagedAssetDORef and returns it through a raw cast to
	 * PDORef<ManagedAsset>; copyDisplayInfo is passed through unchanged.
	 */
	@Override
	public PDORef<ManagedAsset> getDOReference(boolean copyDisplayInfo)
	{
		return (PDORef)_getDOReference(ManagedAssetDORef.class, copyDisplayInfo);
	}

	/**
	 * Same call as getDOReference, cast to the concrete ManagedAssetDORef for callers that need
	 * that type.
	 */
	public ManagedAssetDORef getManagedAssetDOReference(boolean copyDisplayInfo)
	{
		return (ManagedAssetDORef)_getDOReference(ManagedAssetDORef.class, copyDisplayInfo);
	}

	/**
	 * Addresses this instance within the organization returned by getSpaceOrg, using the type
	 * segment 'resources_managedasset' and the object's ID.
	 */
	@Override
    public N4URI getTargetURI() 
	{ 
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "resources_managedasset", getID());
	}
	
	public static String getN4URI()
	{ 
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_managedasset";
	}

	/**
	 * Loads within the current organization context, because the address comes from getN4URI
	 * rather than from an object's own space. The raw Promise cast supplies the ManagedAsset
	 * result type.
	 */
	public static Promise<ManagedAsset,?> loadByID(String objectID)
	{
		return (Promise)PersistableDataObject._loadByID(getN4URI(), objectID);
	}

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException 
    {
		// Each field is read once into a local, so the null check and the write use the same
		// value.
		PDORef<BalanceSheetAccount> assetAccount = m_assetAccount;
		if (assetAccount!=null)
			api.serializeValue(PROPERTY_ASSETACCOUNT, assetAccount);
       
		String assetId = m_assetId;
		if (assetId!=null)
			api.serializeValue(PROPERTY_ASSETID, assetId);
       
		DateTime assignedOn = m_assignedOn;
		if (assignedOn!=null)
			api.serializeValue(PROPERTY_ASSIGNEDON, assignedOn);
       
		ContactRef assignedTo = m_assignedTo;
		if (assignedTo!=null)
			api.serializeValue(PROPERTY_ASSIGNEDTO, assignedTo);
       
		PDORef<? extends Resource> basedOn = m_basedOn;
		if (basedOn!=null)
			api.serializeValue(PROPERTY_BASEDON, basedOn);
       
		Money bookValue = m_bookValue;
		if (bookValue!=null)
			api.serializeValue(PROPERTY_BOOKVALUE, bookValue);
       
		PDORef<? extends AbstractCategory> category = m_category;
		if (category!=null)
			api.serializeValue(PROPERTY_CATEGORY, category);

		ManagedAssetRemovalCause causeOfRemoval = m_causeOfRemoval;
		if (causeOfRemoval!=null)
			api.serializeValue(PROPERTY_CAUSEOFREMOVAL, causeOfRemoval);
       
		Money depreciatedValue = m_depreciatedValue;
		if (depreciatedValue!=null)
			api.serializeValue(PROPERTY_DEPRECIATEDVALUE, depreciatedValue);
       
		String description = m_description;
		if (description!=null)
    		api.serializeValue(PROPERTY_DESCRIPTION, description);
       
		PDORef<ExpenseAccount> expenseAccount = m_expenseAccount;
		if (expenseAccount!=null)
			api.serializeValue(PROPERTY_EXPENSEACCOUNT, expenseAccount);

		DateTime inUseSince = m_inUseSince;
		if (inUseSince!=null)
			api.serializeValue(PROPERTY_INUSESINCE, inUseSince);
       
		PDORef<IncomeAccount> incomeAccount = m_incomeAccount;
		if (incomeAccount!=null)
			api.serializeValue(PROPERTY_INCOMEACCOUNT, incomeAccount);
       
		IDORef<IndividualContact,ProfessionalIdentity> managedBy = m_managedBy;
		if (managedBy!=null)
			api.serializeValue(PROPERTY_MANAGEDBY, managedBy);
       
		String manufacturerId = m_manufacturerId;
		if (manufacturerId!=null)
			api.serializeValue(PROPERTY_MANUFACTURERID, manufacturerId);
       
		String name = m_name;
		if (name!=null)
			api.serializeValue(PROPERTY_NAME, name);
       
		DateTime outOfUseOn = m_outOfUseOn;
		if (outOfUseOn!=null)
			api.serializeValue(PROPERTY_OUTOFUSEON, outOfUseOn);
       
		DateTime previouslyAssignedOn = m_previouslyAssignedOn;
		if (previouslyAssignedOn!=null)
			api.serializeValue(PROPERTY_PREVIOUSLYASSIGNEDON, previouslyAssignedOn);
       
		ContactRef previouslyAssignedTo = m_previouslyAssignedTo;
		if (previouslyAssignedTo!=null)
			api.serializeValue(PROPERTY_PREVIOUSLYASSIGNEDTO, previouslyAssignedTo);
       
		Place previouslyUsedInLocation = m_previouslyUsedInLocation;
		if (previouslyUsedInLocation!=null)
			api.serializeValue(PROPERTY_PREVIOUSLYUSEDINLOCATION, previouslyUsedInLocation);
       
		DateTime previouslyUsedInLocationSince = m_previouslyUsedInLocationSince;
		if (previouslyUsedInLocationSince!=null)
			api.serializeValue(PROPERTY_PREVIOUSLYUSEDINLOCATIONSINCE, previouslyUsedInLocationSince);
       
		// Written without a null check. The no-argument, two-argument and Map constructors always
		// assign a non-null set.
		api.serializeValue(PROPERTY_PURCHASETRANSACTIONITEMS, m_purchaseTransactionItems);

		Money purchaseValue = m_purchaseValue;
		if (purchaseValue!=null)
			api.serializeValue(PROPERTY_PURCHASEVALUE, purchaseValue);

		TimeSpan recoveryPeriod = m_recoveryPeriod;
		if (recoveryPeriod!=null)
			api.serializeValue(PROPERTY_RECOVERYPERIOD, recoveryPeriod);
       
		// status, type and usageStatus are normally non-null from construction, but the check
		// still drops them if a null was supplied.
		Status<ManagedAssetStatus> status = m_status;
		if (status!=null)
		    api.serializeValue(PROPERTY_STATUS, status);
       
		ManagedAssetType type = m_type;
		if (type!=null)
		    api.serializeValue(PROPERTY_TYPE, type);
       
		String uniqueId = m_uniqueId;
		if (uniqueId!=null)
		    api.serializeValue(PROPERTY_UNIQUEID, uniqueId);
       
		Status<ManagedAssetUsageStatus> usageStatus = m_usageStatus;
		if (usageStatus!=null)
		    api.serializeValue(PROPERTY_USAGESTATUS, usageStatus);
       
		Place usedInLocation = m_usedInLocation;
		if (usedInLocation!=null)
		    api.serializeValue(PROPERTY_USEDINLOCATION, usedInLocation);
       
		DateTime usedInLocationSince = m_usedInLocationSince;
		if (usedInLocationSince!=null)
		    api.serializeValue(PROPERTY_USEDINLOCATIONSINCE, usedInLocationSince);
       
		Boolean usesSpecialDepreciation = m_usesSpecialDepreciation;
		if (usesSpecialDepreciation!=null)
		    api.serializeValue(PROPERTY_USESSPECIALDEPRECIATION, usesSpecialDepreciation);
       
		ValuationMethod valuationMethod = m_valuationMethod;
		if (valuationMethod!=null)
			api.serializeValue(PROPERTY_VALUATIONMETHOD, valuationMethod);
       
		TimeSpan valuationPeriod = m_valuationPeriod;
		if (valuationPeriod!=null)
			api.serializeValue(PROPERTY_VALUATIONPERIOD, valuationPeriod);
       
		PDORef<RecurringObject> valuationRecurringObject = m_valuationRecurringObject;
		if (valuationRecurringObject!=null)
			api.serializeValue(PROPERTY_VALUATIONRECURRINGOBJECT, valuationRecurringObject);
       
		Recurrence valuationSchedule = m_valuationSchedule;
		if (valuationSchedule!=null)
			api.serializeValue(PROPERTY_VALUATIONSCHEDULE, valuationSchedule);
       
		api.serializeValue(PROPERTY_VALUATIONTRANSACTIONS, m_valuationTransactions);

		DataBag data = m_data;
		if (data!=null)
			api.serializeValue(PROPERTY_DATA, data);
       
		// references is written here, but latestComments, the other ContentDataList, is not.
		api.serializeValue(PROPERTY_IDENTITYIMAGES, m_identityImages);
		api.serializeValue(PROPERTY_OBJECTOF, m_objectOf);
		api.serializeValue(PROPERTY_REFERENCES, m_references);
		api.serializeValue(PROPERTY_TAGS, m_tags);

        // The superclass writes its own state after the asset's properties.
        super.serializeToNFON(api);
    }
    
    @Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		api.serializeValue("@type", "n4.metacompany.resources.ManagedAsset");
		serializeToNFON(api);
	}
    
	/**
	 * Builds the per-property command mapping. VALUE entries give one definition for a changed
	 * single value. COLLECTION entries have three slots; in the references entry they hold
	 * UpdateReference, AddReferences and RemoveReferences in that order, while the first slot is
	 * null for identityImages and tags. Each definition names the command class, how its
	 * parameters are drawn (CHANGESET, PATH or REFPATH), a hint, the operation, flags and the
	 * method name.
	 */
	private static Mapping getClassCommandMappings()
	{
		// Only data, description, identityImages, managedBy, name, references, tags and
		// usesSpecialDepreciation have entries. status and usageStatus are targeted instead by the
		// builders' apply lists. Only the add-identity-images definition carries a trailing array,
		// naming document create and upload commands.
		return new Mapping(new MappingEntry[]
		{
			new MappingEntry(PROPERTY_DATA, new MappingCommandEntry[]
			{
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]
				{
					new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[]
					{
						new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes"),
					}, MappingCommandHint.MANAGEDASSET_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null),
				}, null, null),
			}),

			new MappingEntry(PROPERTY_DESCRIPTION, new MappingCommandEntry[]
			{
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]
				{
					new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateManagedAssetIdentityCommand", new MappingCommandParameterEntry[]
					{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_DESCRIPTION),
					}, MappingCommandHint.MANAGEDASSET_UPDATEMANAGEDASSETIDENTITY, PersistenceOperation.OTHER, false, false, "updateManagedAssetIdentity", false, null, null),
				}, null, null),
			}),

			new MappingEntry(PROPERTY_IDENTITYIMAGES, new MappingCommandEntry[]
			{
				new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[]
				{
					new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand", new MappingCommandParameterEntry[]
					{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_IDENTITYIMAGES),
					}, MappingCommandHint.MANAGEDASSET_ADDIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null, new String[]{"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload"}),
				}, new MappingCommandDefinition[]
				{
					new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand", new MappingCommandParameterEntry[]
					{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_IDENTITYIMAGES),
					}, MappingCommandHint.MANAGEDASSET_REMOVEIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "removeIdentityImages", true, null, null),
				}),
			}),

			new MappingEntry(PROPERTY_MANAGEDBY, new MappingCommandEntry[]
			{
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]
				{
					new MappingCommandDefinition("n4.metacompany.resources.commands.ManagedAssetSetManagedByCommand", new MappingCommandParameterEntry[]
					{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_MANAGEDBY),
					}, MappingCommandHint.MANAGEDASSET_SETMANAGEDBY, PersistenceOperation.OTHER, false, false, "setManagedBy", false, null, null),
				}, null, null),
			}),

			new MappingEntry(PROPERTY_NAME, new MappingCommandEntry[]
			{
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]
				{
					new MappingCommandDefinition("n4.metacompany.resources.commands.UpdateManagedAssetIdentityCommand", new MappingCommandParameterEntry[]
					{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_NAME),
					}, MappingCommandHint.MANAGEDASSET_UPDATEMANAGEDASSETIDENTITY, PersistenceOperation.OTHER, false, false, "updateManagedAssetIdentity", false, null, null),
				}, null, null),
			}),

			new MappingEntry(PROPERTY_REFERENCES, new MappingCommandEntry[]
			{
				new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[]
				{
					new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new MappingCommandParameterEntry[]
					{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference"),
					 }, MappingCommandHint.MANAGEDASSET_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null),
				}, new MappingCommandDefinition[]
				{
					 new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new MappingCommandParameterEntry[]
					 {
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_REFERENCES),
					}, MappingCommandHint.MANAGEDASSET_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null),
				}, new MappingCommandDefinition[]
				{
					new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new MappingCommandParameterEntry[]
					{
						new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, PROPERTY_REFERENCES),
					}, MappingCommandHint.MANAGEDASSET_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null),
				}),
			}),

			new MappingEntry(PROPERTY_TAGS, new MappingCommandEntry[]
			{
				new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[]
				{
					new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[]
					{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_TAGS),
					}, MappingCommandHint.MANAGEDASSET_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null),
				}, new MappingCommandDefinition[]
				{
					new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[]
					{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_TAGS),
					}, MappingCommandHint.MANAGEDASSET_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null),
				}),
			}),

			new MappingEntry(PROPERTY_USESSPECIALDEPRECIATION, new MappingCommandEntry[]
			{
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]
				{
					new MappingCommandDefinition("n4.metacompany.resources.commands.AllowSpecialDepreciationCommand", new MappingCommandParameterEntry[]
					{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "allowSpecialDepreciation"),
					}, MappingCommandHint.MANAGEDASSET_ALLOWSPECIALDEPRECIATION, PersistenceOperation.OTHER, false, false, "allowSpecialDepreciation", false, null, null),
				}, null, null),
			}),
		});
	}
	
	/**
	 * Matches the 'resources_managedasset' segment that getTargetURI and getN4URI spell out as
	 * literals instead of calling this method, so all three must be changed together.
	 */
	@Override
	protected String getTypeShortName() { return "resources_managedasset"; }
	
}
