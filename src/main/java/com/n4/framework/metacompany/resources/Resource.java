/*
 * Models a resource as a persistent data object. It holds the resource's own properties together
 * with the counters, lists and flags behind its many mixin interfaces, and it builds the queueable
 * commands that change those properties. Four constructors fill the fields: plain defaults, class
 * type and name, a property map, or a clone of another resource. Each of them must assign every
 * final collection field. Plain setters go through checkImmutable and checkAndSetChangedValue,
 * while the get...Command factories pack their arguments into maps for named command classes.
 * attributesEquals, observingChanged, serializeToNFON and getClassCommandMappings each list fields
 * by hand, so a new property reaches only the lists it is explicitly added to.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.HasHighlightColor;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.FeatureDisplayConfiguration;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.activitylog.ExternalActivityPostable;
import com.n4.framework.metacompany.alerts.Alertable;
import com.n4.framework.metacompany.common.AppearsInSmartLists;
import com.n4.framework.metacompany.common.HasCustomStatusLevel;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasGoodsLogEntries;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasNotebook;
import com.n4.framework.metacompany.common.HasObjectOf;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasStatusUpdates;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.HasTimeLogEntries;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.common.IsEntityObject;
import com.n4.framework.metacompany.common.Quotable;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.jobs.Project;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.metacompany.ledger.Account;
import com.n4.framework.metacompany.ledger.BalanceSheetAccount;
import com.n4.framework.metacompany.ledger.CostObject;
import com.n4.framework.metacompany.ledger.ExpenseAccount;
import com.n4.framework.metacompany.ledger.ProfitObject;
import com.n4.framework.metacompany.ledger.TaxExemption;
import com.n4.framework.metacompany.resources.features.VariantDefiningFeatureDefinition;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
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
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base of all resource types. Holds the resource properties and
 * creates the commands that modify them.
 */
public abstract class Resource extends PersistableDataObject implements
		Starrable, Muteable, Likeable,
		Archiveable, HasHighlightColor,
		ExternalActivityPostable, Alertable, Commentable,
		Todoable, HasTags, HasIdentityImages, Tagger, HasDataBag, HasNotebook,
		HasObjectOf, HasGoodsLogEntries, HasTimeLogEntries, HasReferences,
		HasStatusUpdates, Quotable, IsEntityObject, HasTopicChats,
		HasQuestions, HasPolls, HasMCLocations, HasCustomStatusLevel,
		AppearsInSmartLists, SupportsNFON {

	/**
	 * Fixed stream version for Java serialization. Deserialization rejects data whose recorded
	 * serialVersionUID differs, so changing this number stops previously serialized resources from
	 * loading.
	 */
	private static final long serialVersionUID = 202007101410286223L;

	/**
	 * Property-name keys used throughout the class. The map constructor removes values under these
	 * keys, and checkProperty and checkAndSetChangedValue receive the key with each value.
	 * observingChanged and serializeToNFON use them as names, and several mapping parameters cite
	 * them. The same text also appears as plain literals in MappingEntry names and command
	 * argument keys, and those copies do not follow a renamed constant.
	 */
	protected static final String PROPERTY_ASSETACCOUNT = "assetAccount";
	protected static final String PROPERTY_AVAILABILITYSTATUS = "availabilityStatus";
	protected static final String PROPERTY_AVAILABLEOPTIONGROUPS = "availableOptionGroups";
	protected static final String PROPERTY_AVAILABLEOPTIONALRESOURCES = "availableOptionalResources";
	protected static final String PROPERTY_AVAILABLEOPTIONS = "availableOptions";
	protected static final String PROPERTY_AVAILABLESINCE = "availableSince";
	protected static final String PROPERTY_BROWSECATEGORIES = "browseCategories";
	protected static final String PROPERTY_BUSINESSKPI = "businessKPI";
	protected static final String PROPERTY_CANBEORDERED = "canBeOrdered";
	protected static final String PROPERTY_CATEGORY = "category";
	protected static final String PROPERTY_CLASSTYPE = "classType";
	protected static final String PROPERTY_COSTOBJECT = "costObject";
	protected static final String PROPERTY_COSTPERUNIT = "costPerUnit";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_DISCONTINUATIONDATE = "discontinuationDate";
	protected static final String PROPERTY_EXCLUDEFROMDISCOUNTS = "excludeFromDiscounts";
	protected static final String PROPERTY_EXPENSEACCOUNT = "expenseAccount";
	protected static final String PROPERTY_FEATURES = "features";
	protected static final String PROPERTY_IDENTIFIER = "identifier";
	protected static final String PROPERTY_INCOMEACCOUNT = "incomeAccount";
	protected static final String PROPERTY_ISDISABLED = "isDisabled";
	protected static final String PROPERTY_ISINTERNAL = "isInternal";
	protected static final String PROPERTY_LONGDESCRIPTION = "longDescription";
	protected static final String PROPERTY_MANAGEDBY = "managedBy";
	protected static final String PROPERTY_MAXIMUMMANUALPRICEPERUNIT = "maximumManualPricePerUnit";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_OPTIONALFEATURES = "optionalFeatures";
	protected static final String PROPERTY_OPTIONFOR = "optionFor";
	protected static final String PROPERTY_PRICEISGROSS = "priceIsGross";
	protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";
	protected static final String PROPERTY_PROFITOBJECT = "profitObject";
	protected static final String PROPERTY_RESOURCEIDENTIFIER = "resourceIdentifier";
	protected static final String PROPERTY_SOLDON = "soldOn";
	protected static final String PROPERTY_SOLDONSALESCHANNELS = "soldOnSalesChannels";
	protected static final String PROPERTY_SUBSTITUTES = "substitutes";
	protected static final String PROPERTY_SUPERSEDEDBY = "supersededBy";
	protected static final String PROPERTY_TAKEAWAYPRICEPERUNIT = "takeAwayPricePerUnit";
	protected static final String PROPERTY_TAXCATEGORY = "taxCategory";
	protected static final String PROPERTY_TAXEXEMPTION = "taxExemption";
	protected static final String PROPERTY_UNIT = "unit";
	protected static final String PROPERTY_VARIANTDEFININGFEATUREDEFINITIONS = "variantDefiningFeatureDefinitions";
	protected static final String PROPERTY_VARIANTROOT = "variantRoot";
	protected static final String PROPERTY_VARIANTSCOUNT = "variantsCount";
	protected static final String PROPERTY_ARCHIVECOUNT = "archiveCount";
	protected static final String PROPERTY_ISARCHIVED = "isArchived";
	protected static final String PROPERTY_HIGHLIGHTCOLOR = "highlightColor";
	protected static final String PROPERTY_NUMBEROFHIGHLIGHTCOLORSSET = "numberOfHighlightColorsSet";
	protected static final String PROPERTY_ISLIKED = "isLiked";
	protected static final String PROPERTY_LIKECOUNT = "likeCount";
	protected static final String PROPERTY_ISSTARRED = "isStarred";
	protected static final String PROPERTY_STARCOUNT = "starCount";
	protected static final String PROPERTY_SMARTLISTELEMENTS = "smartListElements";
	protected static final String PROPERTY_CUSTOMSTATUSLEVEL = "customStatusLevel";
	protected static final String PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER = "customStatuslLevelSetByUser";
	protected static final String PROPERTY_CUSTOMSTATUSLLEVELSETDATE = "customStatuslLevelSetDate";
	protected static final String PROPERTY_DATA = "data";
	protected static final String PROPERTY_HASGOODSLOGENTRIESKPI = "hasGoodsLogEntriesKPI";
	protected static final String PROPERTY_IDENTITYIMAGES = "identityImages";
	protected static final String PROPERTY_PREVIEWHINT = "previewHint";
	protected static final String PROPERTY_NOTECOUNT = "noteCount";
	protected static final String PROPERTY_NOTEBOOKFOLDER = "notebookFolder";
	protected static final String PROPERTY_NOTEBOOKSECTIONCOUNT = "notebookSectionCount";
	protected static final String PROPERTY_OBJECTOF = "objectOf";
	protected static final String PROPERTY_POLLCOUNT = "pollCount";
	protected static final String PROPERTY_QUESTIONCOUNT = "questionCount";
	protected static final String PROPERTY_REFERENCES = "references";
	protected static final String PROPERTY_STATUSUPDATECOUNT = "statusUpdateCount";
	protected static final String PROPERTY_TAGS = "tags";
	protected static final String PROPERTY_HASTIMELOGENTRIESKPI = "hasTimeLogEntriesKPI";
	protected static final String PROPERTY_TOPICCHATCOUNT = "topicChatCount";
	protected static final String PROPERTY_QUOTECOUNT = "quoteCount";
	protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";
	protected static final String PROPERTY_COMMENTCOUNT = "commentCount";
	protected static final String PROPERTY_COMMENTROOT = "commentRoot";
	protected static final String PROPERTY_ISCOMMENTED = "isCommented";
	protected static final String PROPERTY_LATESTCOMMENTS = "latestComments";
	protected static final String PROPERTY_HASTODO = "hasTodo";
	protected static final String PROPERTY_TODOCOUNT = "todoCount";
	protected static final String PROPERTY_TODOLIST = "todoList";
	protected static final String PROPERTY_TODOOPENCOUNT = "todoOpenCount";

	/**
	 * Each array lists commands as the command class name, a hash sign and the method name. That
	 * is the same class string and method string the factory methods below pass to their command
	 * constructors. For example, getChangeOptionsCommand builds ChangeResourceOptionsCommand with
	 * changeOptions, and that pair appears in the setPricePerQuantityUnit array. Each array is
	 * handed to one primary-command constructor and to the matching mapping definition.
	 */
	protected static final String[] s_allowedSecondaryCommands_addBrowseCategories = {
			// addBrowseCategories
			"n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
			"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory" };

	/**
	 * Mixes creation of global and organization-local categories and features with setting their
	 * values, so a single addFeatures batch can carry all of them.
	 */
	protected static final String[] s_allowedSecondaryCommands_addFeatures = {
			// addFeatures
			"n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
			"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory",
			"n4.graph.features.commands.CreateGlobalFeatureCommand#create",
			"n4.metacompany.resources.commands.CreateFeatureCommand#create",
			"n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand#create",
			"n4.metacompany.resources.commands.AddFeatureValuesCommand#addFeatureValues",
			"n4.metacompany.resources.commands.SetFeatureValuesCommand#setFeatureValues" };

	/**
	 * Lists AddGroupedResourceOptionsCommand#addGroupedOptions itself next to the three
	 * resource-creation commands, so the primary built by getAddGroupedOptionsCommand may carry
	 * further grouped-option additions.
	 */
	protected static final String[] s_allowedSecondaryCommands_addGroupedOptions = {
			// addGroupedOptions
			"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
			"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
			"n4.metacompany.resources.commands.CreateServiceCommand#createService",
			"n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand#addGroupedOptions" };

	/**
	 * Same three creation commands as the addOptions array below, but kept as its own array, so
	 * editing one list does not change the other.
	 */
	protected static final String[] s_allowedSecondaryCommands_addOptionGroups = {
			// addOptionGroups
			"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
			"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
			"n4.metacompany.resources.commands.CreateServiceCommand#createService" };

	/**
	 * Extends the creation commands with SetExtraChargeTypeCommand, which only the
	 * optional-resource primary lists.
	 */
	protected static final String[] s_allowedSecondaryCommands_addOptionalResources = {
			// addOptionalResources
			"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
			"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
			"n4.metacompany.resources.commands.CreateServiceCommand#createService",
			"n4.metacompany.resources.commands.SetExtraChargeTypeCommand#setExtraChargeType" };

	/**
	 * Used by getAddOptionsCommand, which also names THIS.availableOptions as its dynamic target.
	 */
	protected static final String[] s_allowedSecondaryCommands_addOptions = {
			// addOptions
			"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
			"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
			"n4.metacompany.resources.commands.CreateServiceCommand#createService" };

	/**
	 * Used by getAddOptionsToGroupCommand. Its content equals the addGroupedOptions array,
	 * including the grouped-option command itself.
	 */
	protected static final String[] s_allowedSecondaryCommands_addOptionsToGroup = {
			// addOptionsToGroup
			"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
			"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
			"n4.metacompany.resources.commands.CreateServiceCommand#createService",
			"n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand#addGroupedOptions" };

	/**
	 * Identical content to the updateVariantDefiningFeatureDefinitionSet array, yet defined
	 * separately.
	 */
	protected static final String[] s_allowedSecondaryCommands_addVariantDefiningFeatureDefinitions = {
			// addVariantDefiningFeatureDefinitions
			"n4.metacompany.resources.commands.CreateFeatureCommand#create",
			"n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand#create",
			"n4.metacompany.resources.commands.AddFeatureValuesCommand#addFeatureValues",
			"n4.metacompany.resources.commands.SetFeatureValuesCommand#setFeatureValues" };

	/**
	 * Pairs group removal with option removal. getRemoveOptionGroupsCommand builds exactly
	 * RemoveResourceOptionGroupsCommand with removeOptionGroups as a SecondaryBatchQueueCommand,
	 * which matches the first entry here.
	 */
	protected static final String[] s_allowedSecondaryCommands_removeOptions = {
			// removeOptions
			"n4.metacompany.resources.commands.RemoveResourceOptionGroupsCommand#removeOptionGroups",
			"n4.metacompany.resources.commands.RemoveResourceOptionsCommand#removeOptions" };

	/**
	 * Same two category-creation commands as the addBrowseCategories and setTaxCategory arrays.
	 */
	protected static final String[] s_allowedSecondaryCommands_setCategory = {
			// setCategory
			"n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
			"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory" };

	/**
	 * Its single entry matches the secondary command produced by getChangeOptionsCommand.
	 */
	protected static final String[] s_allowedSecondaryCommands_setPricePerQuantityUnit = {
			// setPricePerQuantityUnit
			"n4.metacompany.resources.commands.ChangeResourceOptionsCommand#changeOptions" };

	/**
	 * Shared by both overloads of getSetTaxCategoryCommand and by both tax mapping entries,
	 * taxCategory and taxExemption.
	 */
	protected static final String[] s_allowedSecondaryCommands_setTaxCategory = {
			// setTaxCategory
			"n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
			"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory" };

	/**
	 * Passed by getUpdateVariantDefiningFeatureDefinitionSetCommand and by the
	 * variantDefiningFeatureDefinitions mapping entry.
	 */
	protected static final String[] s_allowedSecondaryCommands_updateVariantDefiningFeatureDefinitionSet = {
			// updateVariantDefiningFeatureDefinitionSet
			"n4.metacompany.resources.commands.CreateFeatureCommand#create",
			"n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand#create",
			"n4.metacompany.resources.commands.AddFeatureValuesCommand#addFeatureValues",
			"n4.metacompany.resources.commands.SetFeatureValuesCommand#setFeatureValues" };

	/**
	 * Fifteen mapping hints, each of which also tags a definition in getClassCommandMappings.
	 * Hints such as RESOURCE_SETDESCRIPTION, RESOURCE_SETUNIT, RESOURCE_UPDATEDATABAG and the tag,
	 * reference and identity-image hints are not in this array. The trailing comma after the last
	 * element is legal in a Java array initializer.
	 */
	private static final MappingCommandHint[] classDirectPathForMappings = {
			MappingCommandHint.RESOURCE_SETCATEGORY,
			MappingCommandHint.RESOURCE_SETTAXCATEGORY,
			MappingCommandHint.RESOURCE_ADDBROWSECATEGORIES,
			MappingCommandHint.RESOURCE_REMOVEBROWSECATEGORIES,
			MappingCommandHint.RESOURCE_SETDISCONTINUED,
			MappingCommandHint.RESOURCE_SETCOSTPERQUANTITYUNIT,
			MappingCommandHint.RESOURCE_SETPRICEPERQUANTITYUNIT,
			MappingCommandHint.RESOURCE_SETMANAGEDBY,
			MappingCommandHint.RESOURCE_SETSUBSTITUTEDBY,
			MappingCommandHint.RESOURCE_SETSUPERSEDEDBY,
			MappingCommandHint.RESOURCE_ADDFEATURES,
			MappingCommandHint.RESOURCE_REMOVEFEATURES,
			MappingCommandHint.RESOURCE_UPDATESOLDON,
			MappingCommandHint.RESOURCE_SETCANBEORDERED,
			MappingCommandHint.RESOURCE_SETEXCLUDEFROMDISCOUNTS,
	};

	/**
	 * Asset account reference, written by setAssetAccount or taken from the map or the original. A
	 * clone holds the same PDORef object, and observingChanged does not register this field.
	 */
	@NFON_READ
	private PDORef<BalanceSheetAccount> m_assetAccount;

	/**
	 * Final, owner-bound set of option groups. Constructors create it with this as owner, or take
	 * it from the map or the clone. It has no setter, so its contents change on this instance or
	 * through the option group commands.
	 */
	@NFON_READ
	private final ContentDataSet<ResourceOptionGroup> m_availableOptionGroups;

	/**
	 * Kept apart from m_availableOptions. getAddOptionalResourcesCommand targets
	 * THIS.availableOptionalResources, while getAddOptionsCommand targets THIS.availableOptions,
	 * although both send their list under the argument key options.
	 */
	@NFON_READ
	private final ContentDataSet<ResourceOption> m_availableOptionalResources;

	/**
	 * Options added by getAddOptionsCommand. The matching removal command identifies options by
	 * string id rather than by option object.
	 */
	@NFON_READ
	private final ContentDataSet<ResourceOption> m_availableOptions;

	/**
	 * Ordered list of category references, created without an owner argument, unlike the Content
	 * collections. The add and remove browse category commands change it, and the browseCategories
	 * mapping entry names both.
	 */
	@NFON_READ
	private final DataList<PDORef<? extends AbstractCategory>> m_browseCategories;

	/**
	 * Features owned by this resource. The mapping treats it as a SET entry with add and remove
	 * commands, and removal identifies features by IDORef through a REFPATH parameter.
	 */
	@NFON_READ
	private final ContentDataSet<ResourceFeature> m_features;

	/**
	 * Set of IDORef pairs, each naming a resource and one of its options. No setter or command
	 * here changes it, so it is filled from the map, the clone or through the live getter.
	 */
	@NFON_READ
	private final DataSet<IDORef<? extends Resource, ResourceOption>> m_optionFor;

	/**
	 * A second feature set, separate from m_features. No command factory in this class targets it.
	 */
	@NFON_READ
	private final ContentDataSet<ResourceFeature> m_optionalFeatures;

	/**
	 * Sales channel references kept as a set. addSoldOn and removeSoldOn take channel lists, and
	 * updateSoldOn takes SetOperation lists.
	 */
	@NFON_READ
	private final DataSet<PDORef<SalesChannel>> m_soldOn;

	/**
	 * Per-channel information objects, changed here only through the SetOperation list of
	 * getUpdateSoldOnSalesChannelsCommand.
	 */
	@NFON_READ
	private final ContentDataSet<ResourceSalesChannelInformation> m_soldOnSalesChannels;

	/**
	 * Substitute resources. getSetSubstitutedByCommand sends a whole list, while the add and
	 * remove commands name each element through the dynamic source substitutes.[*].
	 */
	@NFON_READ
	private final DataList<PDORef<? extends Resource>> m_substitutes;

	/**
	 * Filled through getSetSupersededByCommand and the discontinuation commands, which all send
	 * their list under the argument key supersededBy.
	 */
	@NFON_READ
	private final DataList<PDORef<? extends Resource>> m_supersededBy;

	/**
	 * Definitions that the five variant-definition command factories work on. All of those
	 * factories pass true for the boolean constructor flag.
	 */
	@NFON_READ
	private final ContentDataSet<VariantDefiningFeatureDefinition> m_variantDefiningFeatureDefinitions;

	/**
	 * Smart list memberships as IDORef pairs of list and element. The field is cloned, compared
	 * and serialized, but no command here changes it.
	 */
	@NFON_READ
	private final DataList<IDORef<SmartList, SmartListElement>> m_smartListElements;

	/**
	 * Identity image documents. The mapping attaches add and remove commands, and the add
	 * definition lists document creation and upload as allowed secondaries.
	 */
	@NFON_READ
	private final DataList<PDORef<Document>> m_identityImages;

	/**
	 * References to any persistable object. The field is cloned, compared and serialized, and
	 * nothing in this class modifies it beyond the live getter.
	 */
	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_objectOf;

	/**
	 * Owner-bound reference list. Its mapping entry fills all three definition slots, with update,
	 * add and remove, and removal works by REFPATH.
	 */
	@NFON_READ
	private final ContentDataList<Reference> m_references;

	/**
	 * Tags may point at any persistable object. AddTagsCommand and RemoveTagsCommand from the
	 * mapping change them.
	 */
	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_tags;

	/**
	 * Owner-bound list of recent comments. It is cloned and compared, but serializeToNFON does not
	 * write it.
	 */
	@NFON_READ
	private final ContentDataList<ConversationItem> m_latestComments;

	/**
	 * Status object whose type and level the Available, TemporarilyUnavailable and CannotBeOrdered
	 * commands set through the THIS.availabilityStatus.type and THIS.availabilityStatus.level
	 * parameters. It starts from the platform default.
	 */
	@NFON_READ
	private AvailabilityStatus m_availabilityStatus;

	/**
	 * No setter, default or command touches this date, so it stays null unless the map or the
	 * original supplies one.
	 */
	@NFON_READ
	private DateTime m_availableSince;

	/**
	 * A new BusinessKPI per resource unless the map provides one. There is no setter.
	 */
	@NFON_READ
	private BusinessKPI m_businessKPI;

	/**
	 * Boxed Boolean from the platform default, so code that unboxes it gets a NullPointerException
	 * when it is null.
	 */
	@NFON_READ
	private Boolean m_canBeOrdered;

	/**
	 * Set directly or through getSetCategoryCommand, whose secondaries may create the category in
	 * the same batch.
	 */
	@NFON_READ
	private PDORef<? extends AbstractCategory> m_category;

	/**
	 * Platform default, replaced when the two-argument constructor receives a non-null type.
	 */
	@NFON_READ
	private ResourceClassType m_classType;

	@NFON_READ
	private PDORef<CostObject> m_costObject;

	/**
	 * The command factory and the costPerUnit mapping entry both call the argument
	 * costPerQuantityUnit, not costPerUnit.
	 */
	@NFON_READ
	private Money m_costPerUnit;

	@NFON_READ
	private String m_description;

	/**
	 * The Available, TemporarilyUnavailable and CannotBeOrdered commands write null here through
	 * an apply parameter. The Discontinued commands carry a date instead.
	 */
	@NFON_READ
	private DateTime m_discontinuationDate;

	@NFON_READ
	private Boolean m_excludeFromDiscounts;

	@NFON_READ
	private PDORef<ExpenseAccount> m_expenseAccount;

	/**
	 * No setter. The value arrives only from the property map or the original.
	 */
	@NFON_READ
	private String m_identifier;

	/**
	 * Accepts any Account subtype, whereas the asset and expense account fields are fixed to one
	 * account type each.
	 */
	@NFON_READ
	private PDORef<? extends Account> m_incomeAccount;

	/**
	 * Neither this flag nor isInternal gets a default, so both stay null until the map, a setter
	 * or a clone assigns them.
	 */
	@NFON_READ
	private Boolean m_isDisabled;

	@NFON_READ
	private Boolean m_isInternal;

	@NFON_READ
	private String m_longDescription;

	/**
	 * Pair of contact and professional identity. getSetManagedByCommand sends it as a single apply
	 * parameter.
	 */
	@NFON_READ
	private IDORef<IndividualContact, ProfessionalIdentity> m_managedBy;

	@NFON_READ
	private Money m_maximumManualPricePerUnit;

	@NFON_READ
	private String m_name;

	/**
	 * Travels together with m_pricePerUnit. Both mapping entries send both values to
	 * SetPricePerQuantityUnitCommand.
	 */
	@NFON_READ
	private Boolean m_priceIsGross;

	@NFON_READ
	private Money m_pricePerUnit;

	@NFON_READ
	private PDORef<ProfitObject> m_profitObject;

	/**
	 * Read-only in this class, like m_identifier. Only the map or the original sets it.
	 */
	@NFON_READ
	private String m_resourceIdentifier;

	@NFON_READ
	private Money m_takeAwayPricePerUnit;

	/**
	 * Travels together with m_taxExemption, and both mapping entries target SetTaxCategoryCommand.
	 */
	@NFON_READ
	private PDORef<? extends AbstractCategory> m_taxCategory;

	@NFON_READ
	private TaxExemption m_taxExemption;

	/**
	 * Quantity with an unbound type argument. getSetUnitCommand is one of the few factories here
	 * that passes true as its boolean flag.
	 */
	@NFON_READ
	private Quantity<?> m_unit;

	/**
	 * With m_variantsCount this describes the variant relationship. variantsCount starts from the
	 * platform default, while variantRoot stays null unless supplied.
	 */
	@NFON_READ
	private PDORef<? extends Resource> m_variantRoot;

	@NFON_READ
	private Long m_variantsCount;

	/**
	 * Counters and flags for the mixin interfaces, zero or false by default. They are cloned and
	 * compared, but this class has no setter or command for them, and serializeToNFON does not
	 * write them.
	 */
	@NFON_READ
	private Long m_archiveCount;

	@NFON_READ
	private Boolean m_isArchived;

	/**
	 * Starts as HighlightColor.NONE rather than null in both default paths.
	 */
	@NFON_READ
	private HighlightColor m_highlightColor;

	@NFON_READ
	private Long m_numberOfHighlightColorsSet;

	@NFON_READ
	private Boolean m_isLiked;

	@NFON_READ
	private Long m_likeCount;

	@NFON_READ
	private Boolean m_isStarred;

	@NFON_READ
	private Long m_starCount;

	/**
	 * Set by setCustomStatusLevel or from the platform default. The two fields below do not change
	 * when this one does.
	 */
	@NFON_READ
	private StatusLevel m_customStatusLevel;

	/**
	 * Who set the custom status level and when. Both are cloned through cloneCopy and registered
	 * in observingChanged, but no method here writes them.
	 */
	@NFON_READ
	private ContactRef m_customStatuslLevelSetByUser;

	@NFON_READ
	private DateTime m_customStatuslLevelSetDate;

	/**
	 * Free-form data bag. The data mapping entry sends changes to DataBagModificationCommand
	 * through a CHANGESET parameter named changes.
	 */
	@NFON_READ
	private DataBag m_data;

	/**
	 * Fresh KPI object per resource, like the time log KPI below. Each is replaced only by the map
	 * or by a clone copy.
	 */
	@NFON_READ
	private GoodsLogEntriesKPI m_hasGoodsLogEntriesKPI;

	@NFON_READ
	private Long m_previewHint;

	@NFON_READ
	private Long m_noteCount;

	/**
	 * Folder reference shared with the original on clone, not copied.
	 */
	@NFON_READ
	private PDORef<DocumentFolder> m_notebookFolder;

	@NFON_READ
	private Long m_notebookSectionCount;

	@NFON_READ
	private Long m_pollCount;

	@NFON_READ
	private Long m_questionCount;

	@NFON_READ
	private Long m_statusUpdateCount;

	@NFON_READ
	private TimeLogEntriesKPI m_hasTimeLogEntriesKPI;

	@NFON_READ
	private Long m_topicChatCount;

	@NFON_READ
	private Long m_quoteCount;

	@NFON_READ
	private Long m_usedAsTagCount;

	@NFON_READ
	private Long m_commentCount;

	@NFON_READ
	private PDORef<ConversationItem> m_commentRoot;

	@NFON_READ
	private Boolean m_isCommented;

	@NFON_READ
	private Boolean m_hasTodo;

	@NFON_READ
	private Long m_todoCount;

	@NFON_READ
	private PDORef<Project> m_todoList;

	@NFON_READ
	private Long m_todoOpenCount;

	/**
	 * Assigns the non-final defaults shared by the no-argument constructor and the empty-map path.
	 * Java lets only constructors assign final fields, so the final collections cannot be set here
	 * and each caller creates them right after this call.
	 */
	private final void _setupPropertyDefaults() {
		// init default values and empty objects.

		m_availabilityStatus = (AvailabilityStatus) _getPlatformDefaultAndUpdateState(PROPERTY_AVAILABILITYSTATUS);
		m_businessKPI = new BusinessKPI();
		// Flags, class type and variant count come from the platform default for their property
		// name, as does m_availabilityStatus above. The cast fails if that default has another
		// type.
		m_canBeOrdered = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CANBEORDERED);
		m_classType = (ResourceClassType) _getPlatformDefaultAndUpdateState(PROPERTY_CLASSTYPE);
		m_excludeFromDiscounts = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_EXCLUDEFROMDISCOUNTS);
		m_variantsCount = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_VARIANTSCOUNT);
		// One boxed zero and one boxed FALSE are reused for every counter and flag. Sharing the
		// instance does not link the fields, because Long and Boolean are immutable and every
		// later change assigns a new object.
		final Long zeroValue = 0L;
		m_archiveCount = zeroValue;
		final Boolean falseValue = Boolean.FALSE;
		m_isArchived = falseValue;
		// A fresh resource reports NONE instead of null for its highlight color.
		m_highlightColor = HighlightColor.NONE;

		m_numberOfHighlightColorsSet = zeroValue;
		m_isLiked = falseValue;
		m_likeCount = zeroValue;
		m_isStarred = falseValue;
		m_starCount = zeroValue;
		// Status level also comes from the platform default. The set-by-user and set-date fields
		// stay null.
		m_customStatusLevel = (StatusLevel) _getPlatformDefaultAndUpdateState(PROPERTY_CUSTOMSTATUSLEVEL);
		// New mutable containers per resource, so two defaulted resources never share a data bag
		// or KPI object.
		m_data = new DataBag();
		m_hasGoodsLogEntriesKPI = new GoodsLogEntriesKPI();
		// Preview hint and the notebook, poll, question and other counters all start at zero.
		m_previewHint = zeroValue;
		m_noteCount = zeroValue;

		m_notebookSectionCount = zeroValue;
		m_pollCount = zeroValue;
		m_questionCount = zeroValue;
		m_statusUpdateCount = zeroValue;
		m_hasTimeLogEntriesKPI = new TimeLogEntriesKPI();
		m_topicChatCount = zeroValue;
		m_quoteCount = zeroValue;
		m_usedAsTagCount = zeroValue;
		m_commentCount = zeroValue;

		m_isCommented = falseValue;
		m_hasTodo = falseValue;
		m_todoCount = zeroValue;
		m_todoOpenCount = zeroValue;
	}

	/**
	 * Default constructor
	 */
	public Resource() {
		// super() runs first as Java requires, so the superclass state exists before
		// _getPlatformDefaultAndUpdateState is called.
		super();

		// Defaults come before the collections. The order does not matter for correctness, because
		// the helper never touches the final fields.
		_setupPropertyDefaults();

		// Content collections get this as owner, while the plain DataSet and DataList fields below
		// are created without one.
		m_availableOptionGroups = new ContentDataSet<ResourceOptionGroup>(this);
		m_availableOptionalResources = new ContentDataSet<ResourceOption>(this);
		m_availableOptions = new ContentDataSet<ResourceOption>(this);
		m_browseCategories = new DataList<PDORef<? extends AbstractCategory>>();
		m_features = new ContentDataSet<ResourceFeature>(this);
		m_optionFor = new DataSet<IDORef<? extends Resource, ResourceOption>>();
		m_optionalFeatures = new ContentDataSet<ResourceFeature>(this);
		m_soldOn = new DataSet<PDORef<SalesChannel>>();
		m_soldOnSalesChannels = new ContentDataSet<ResourceSalesChannelInformation>(this);
		m_substitutes = new DataList<PDORef<? extends Resource>>();
		m_supersededBy = new DataList<PDORef<? extends Resource>>();
		m_variantDefiningFeatureDefinitions = new ContentDataSet<VariantDefiningFeatureDefinition>(this);
		m_smartListElements = new DataList<IDORef<SmartList, SmartListElement>>();
		m_identityImages = new DataList<PDORef<Document>>();
		m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();
		m_references = new ContentDataList<Reference>(this);
		m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
		m_latestComments = new ContentDataList<ConversationItem>(this);
	}

	/**
	 * Constructs a new Resource with the specified type and name
	 * 
	 * @param type
	 *            The type of the new resource (may be null)
	 * @param name
	 *            The name of the new resource (may be null)
	 */
	public Resource(ResourceClassType type, String name) {
		// this() first gives every field its default. checkProperty then receives that default as
		// the old value next to the new one.
		this();
		// A null type keeps the platform default class type instead of clearing it.
		if (type != null) {
			m_classType = checkProperty(PROPERTY_CLASSTYPE, m_classType, type);
		}
		// A null name leaves m_name null, as after the no-argument constructor.
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
	}

	/**
	 * Constructs a new Resource with the name passed
	 * 
	 * @param name
	 *            The name of the new resource (may be null)
	 */
	public Resource(String name) {
		// Same as the two-argument constructor without the class type, which therefore keeps its
		// platform default.
		this();
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
	}

	/**
	 * Copy constructor used for cloning.
	 */
	protected Resource(Resource original, int cloneOptions) {
		// Clone constructor. It does not call _setupPropertyDefaults, so every field is taken from
		// the original and a null there stays null here.
		super(original, cloneOptions);

		// Plain values and references are assigned directly, so original and clone hold the same
		// objects.
		m_assetAccount = original.m_assetAccount;
		// Composite values go through N4Object.cloneCopy with the caller's cloneOptions, then
		// through checkProperty with null as the old value. The result of checkProperty is what
		// gets stored.
		m_availabilityStatus = checkProperty(PROPERTY_AVAILABILITYSTATUS, null,
				N4Object.cloneCopy(original.m_availabilityStatus, cloneOptions));
		// Final collections must be assigned exactly once here too. cloneCopy supplies them, and
		// neither this constructor nor the superclass call creates empty ones.
		m_availableOptionGroups = checkProperty(PROPERTY_AVAILABLEOPTIONGROUPS,
				null, N4Object.cloneCopy(original.m_availableOptionGroups,
						cloneOptions));
		m_availableOptionalResources = checkProperty(
				PROPERTY_AVAILABLEOPTIONALRESOURCES, null,
				N4Object.cloneCopy(original.m_availableOptionalResources,
						cloneOptions));
		m_availableOptions = checkProperty(PROPERTY_AVAILABLEOPTIONS, null,
				N4Object.cloneCopy(original.m_availableOptions, cloneOptions));
		m_availableSince = checkProperty(PROPERTY_AVAILABLESINCE, null,
				N4Object.cloneCopy(original.m_availableSince, cloneOptions));
		m_browseCategories = checkProperty(PROPERTY_BROWSECATEGORIES, null,
				N4Object.cloneCopy(original.m_browseCategories, cloneOptions));
		m_businessKPI = checkProperty(PROPERTY_BUSINESSKPI, null,
				N4Object.cloneCopy(original.m_businessKPI, cloneOptions));
		// The flags, references, strings and Money values from here to m_name are shared with the
		// original, not cloned.
		m_canBeOrdered = original.m_canBeOrdered;
		m_category = original.m_category;
		m_classType = original.m_classType;
		m_costObject = original.m_costObject;
		m_costPerUnit = original.m_costPerUnit;
		m_description = original.m_description;
		// The discontinuation date is cloned like m_availableSince, unlike the other scalars
		// around it.
		m_discontinuationDate = checkProperty(PROPERTY_DISCONTINUATIONDATE,
				null, N4Object.cloneCopy(original.m_discontinuationDate,
						cloneOptions));
		m_excludeFromDiscounts = original.m_excludeFromDiscounts;
		m_expenseAccount = original.m_expenseAccount;
		m_features = checkProperty(PROPERTY_FEATURES, null,
				N4Object.cloneCopy(original.m_features, cloneOptions));
		m_identifier = original.m_identifier;
		m_incomeAccount = original.m_incomeAccount;
		m_isDisabled = original.m_isDisabled;
		m_isInternal = original.m_isInternal;
		m_longDescription = original.m_longDescription;
		m_managedBy = original.m_managedBy;
		m_maximumManualPricePerUnit = original.m_maximumManualPricePerUnit;
		m_name = original.m_name;
		m_optionFor = checkProperty(PROPERTY_OPTIONFOR, null,
				N4Object.cloneCopy(original.m_optionFor, cloneOptions));
		m_optionalFeatures = checkProperty(PROPERTY_OPTIONALFEATURES, null,
				N4Object.cloneCopy(original.m_optionalFeatures, cloneOptions));
		m_priceIsGross = original.m_priceIsGross;
		m_pricePerUnit = original.m_pricePerUnit;
		m_profitObject = original.m_profitObject;
		m_resourceIdentifier = original.m_resourceIdentifier;
		m_soldOn = checkProperty(PROPERTY_SOLDON, null,
				N4Object.cloneCopy(original.m_soldOn, cloneOptions));
		m_soldOnSalesChannels = checkProperty(PROPERTY_SOLDONSALESCHANNELS,
				null, N4Object.cloneCopy(original.m_soldOnSalesChannels,
						cloneOptions));
		m_substitutes = checkProperty(PROPERTY_SUBSTITUTES, null,
				N4Object.cloneCopy(original.m_substitutes, cloneOptions));
		m_supersededBy = checkProperty(PROPERTY_SUPERSEDEDBY, null,
				N4Object.cloneCopy(original.m_supersededBy, cloneOptions));
		m_takeAwayPricePerUnit = original.m_takeAwayPricePerUnit;
		m_taxCategory = original.m_taxCategory;
		// Tax exemption is cloned, while the tax category reference on the line before is shared.
		m_taxExemption = checkProperty(PROPERTY_TAXEXEMPTION, null,
				N4Object.cloneCopy(original.m_taxExemption, cloneOptions));
		m_unit = original.m_unit;
		m_variantDefiningFeatureDefinitions = checkProperty(
				PROPERTY_VARIANTDEFININGFEATUREDEFINITIONS, null,
				N4Object.cloneCopy(original.m_variantDefiningFeatureDefinitions,
						cloneOptions));
		m_variantRoot = original.m_variantRoot;
		m_variantsCount = original.m_variantsCount;
		m_archiveCount = original.m_archiveCount;
		m_isArchived = original.m_isArchived;
		m_highlightColor = original.m_highlightColor;
		m_numberOfHighlightColorsSet = original.m_numberOfHighlightColorsSet;
		m_isLiked = original.m_isLiked;
		m_likeCount = original.m_likeCount;
		m_isStarred = original.m_isStarred;
		m_starCount = original.m_starCount;
		// Smart list elements are cloned through checkProperty like the other collections.
		m_smartListElements = checkProperty(PROPERTY_SMARTLISTELEMENTS, null,
				N4Object.cloneCopy(original.m_smartListElements, cloneOptions));
		// The status level itself is shared, while the user and date that set it go through
		// cloneCopy.
		m_customStatusLevel = original.m_customStatusLevel;
		m_customStatuslLevelSetByUser = checkProperty(
				PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER, null, N4Object
						.cloneCopy(original.m_customStatuslLevelSetByUser,
								cloneOptions));
		m_customStatuslLevelSetDate = checkProperty(
				PROPERTY_CUSTOMSTATUSLLEVELSETDATE, null, N4Object.cloneCopy(
						original.m_customStatuslLevelSetDate, cloneOptions));
		// Data bag and both KPI objects are cloned, so changing the clone's data does not touch
		// the original's instance unless cloneCopy returns it.
		m_data = checkProperty(PROPERTY_DATA, null,
				N4Object.cloneCopy(original.m_data, cloneOptions));
		m_hasGoodsLogEntriesKPI = checkProperty(PROPERTY_HASGOODSLOGENTRIESKPI,
				null, N4Object.cloneCopy(original.m_hasGoodsLogEntriesKPI,
						cloneOptions));
		m_identityImages = checkProperty(PROPERTY_IDENTITYIMAGES, null,
				N4Object.cloneCopy(original.m_identityImages, cloneOptions));
		m_previewHint = original.m_previewHint;
		m_noteCount = original.m_noteCount;
		m_notebookFolder = original.m_notebookFolder;
		m_notebookSectionCount = original.m_notebookSectionCount;
		m_objectOf = checkProperty(PROPERTY_OBJECTOF, null,
				N4Object.cloneCopy(original.m_objectOf, cloneOptions));
		m_pollCount = original.m_pollCount;
		m_questionCount = original.m_questionCount;
		m_references = checkProperty(PROPERTY_REFERENCES, null,
				N4Object.cloneCopy(original.m_references, cloneOptions));
		m_statusUpdateCount = original.m_statusUpdateCount;
		m_tags = checkProperty(PROPERTY_TAGS, null,
				N4Object.cloneCopy(original.m_tags, cloneOptions));
		m_hasTimeLogEntriesKPI = checkProperty(PROPERTY_HASTIMELOGENTRIESKPI,
				null, N4Object.cloneCopy(original.m_hasTimeLogEntriesKPI,
						cloneOptions));
		m_topicChatCount = original.m_topicChatCount;
		m_quoteCount = original.m_quoteCount;
		m_usedAsTagCount = original.m_usedAsTagCount;
		m_commentCount = original.m_commentCount;
		m_commentRoot = original.m_commentRoot;
		m_isCommented = original.m_isCommented;
		// Latest comments are cloned like the other content lists, although serializeToNFON does
		// not write them.
		m_latestComments = checkProperty(PROPERTY_LATESTCOMMENTS, null,
				N4Object.cloneCopy(original.m_latestComments, cloneOptions));
		m_hasTodo = original.m_hasTodo;
		m_todoCount = original.m_todoCount;
		m_todoList = original.m_todoList;
		m_todoOpenCount = original.m_todoOpenCount;
	}

	/**
	 * Creates a resource from the given property values. Consumed values are
	 * removed from the map; missing ones get their defaults.
	 * 
	 * @param propertyValues
	 */
	public Resource(Map<String, Object> propertyValues) {
		// Builds a resource from a property map, consuming each known key with remove, so the
		// caller can inspect what is left over afterwards.
		super(propertyValues);

		// The emptiness check runs after super(propertyValues), so it sees whatever the superclass
		// constructor left in the map.
		if (propertyValues.isEmpty()) {
			// Empty-map path. It is identical to the no-argument constructor: helper defaults
			// first, then new empty collections.
			_setupPropertyDefaults();

			m_availableOptionGroups = new ContentDataSet<ResourceOptionGroup>(
					this);
			m_availableOptionalResources = new ContentDataSet<ResourceOption>(
					this);
			m_availableOptions = new ContentDataSet<ResourceOption>(this);
			m_browseCategories = new DataList<PDORef<? extends AbstractCategory>>();
			m_features = new ContentDataSet<ResourceFeature>(this);
			m_optionFor = new DataSet<IDORef<? extends Resource, ResourceOption>>();
			m_optionalFeatures = new ContentDataSet<ResourceFeature>(this);
			m_soldOn = new DataSet<PDORef<SalesChannel>>();
			m_soldOnSalesChannels = new ContentDataSet<ResourceSalesChannelInformation>(
					this);
			m_substitutes = new DataList<PDORef<? extends Resource>>();
			m_supersededBy = new DataList<PDORef<? extends Resource>>();
			m_variantDefiningFeatureDefinitions = new ContentDataSet<VariantDefiningFeatureDefinition>(
					this);
			m_smartListElements = new DataList<IDORef<SmartList, SmartListElement>>();
			m_identityImages = new DataList<PDORef<Document>>();
			m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();
			m_references = new ContentDataList<Reference>(this);
			m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
			m_latestComments = new ContentDataList<ConversationItem>(this);
		} else {

			// Non-empty path. Every field is handled by one remove-then-assign block, and each
			// final collection gets an else branch because Java requires it to be assigned on
			// every path.
			Object value;

			// Map.remove returns null for a missing key and for a key mapped to null, so an
			// explicit null is treated like absence. The generic cast checks only the erased class
			// at run time.
			value = propertyValues.remove(PROPERTY_ASSETACCOUNT);
			if (value != null) {
				m_assetAccount = checkProperty(PROPERTY_ASSETACCOUNT, null,
						(PDORef<BalanceSheetAccount>) value);
			}

			// Present values go through checkProperty with null as the old value. Absent ones fall
			// back to the platform default, as in _setupPropertyDefaults.
			value = propertyValues.remove(PROPERTY_AVAILABILITYSTATUS);
			if (value != null) {
				m_availabilityStatus = checkProperty(
						PROPERTY_AVAILABILITYSTATUS, null,
						(AvailabilityStatus) value);
			} else {
				m_availabilityStatus = (AvailabilityStatus) _getPlatformDefaultAndUpdateState(PROPERTY_AVAILABILITYSTATUS);
			}

			// Collection values are cast to DataSet for checkProperty and the result back to
			// ContentDataSet. If the stored object is not a ContentDataSet, that second cast
			// throws ClassCastException.
			value = propertyValues.remove(PROPERTY_AVAILABLEOPTIONGROUPS);

			if (value != null) {
				m_availableOptionGroups = (ContentDataSet<ResourceOptionGroup>) checkProperty(
						PROPERTY_AVAILABLEOPTIONGROUPS, null,
						(DataSet<ResourceOptionGroup>) value);
			} else {
				// Absent collection: a fresh, empty owner-bound set, the same as in the empty-map
				// path.
				m_availableOptionGroups = new ContentDataSet<ResourceOptionGroup>(
						this);
			}
			// Optional resources follow the same rules as the option groups above.
			value = propertyValues.remove(PROPERTY_AVAILABLEOPTIONALRESOURCES);

			if (value != null) {
				m_availableOptionalResources = (ContentDataSet<ResourceOption>) checkProperty(
						PROPERTY_AVAILABLEOPTIONALRESOURCES, null,
						(DataSet<ResourceOption>) value);
			} else {
				m_availableOptionalResources = new ContentDataSet<ResourceOption>(
						this);
			}
			// Available options: same cast rule, so a plain DataSet in the map fails here.
			value = propertyValues.remove(PROPERTY_AVAILABLEOPTIONS);

			if (value != null) {
				m_availableOptions = (ContentDataSet<ResourceOption>) checkProperty(PROPERTY_AVAILABLEOPTIONS,
						null, (DataSet<ResourceOption>) value);
			} else {
				m_availableOptions = new ContentDataSet<ResourceOption>(this);
			}
			// No else branch: availableSince has no default and stays null.
			value = propertyValues.remove(PROPERTY_AVAILABLESINCE);
			if (value != null) {
				m_availableSince = checkProperty(PROPERTY_AVAILABLESINCE, null,
						(DateTime) value);
			}

			// Browse categories are a plain DataList, so no second cast is needed and absence
			// yields an ownerless empty list.
			value = propertyValues.remove(PROPERTY_BROWSECATEGORIES);

			if (value != null) {
				m_browseCategories = checkProperty(PROPERTY_BROWSECATEGORIES,
						null, (DataList<PDORef<? extends AbstractCategory>>) value);
			} else {
				m_browseCategories = new DataList<PDORef<? extends AbstractCategory>>();
			}
			// Absent KPI: a new BusinessKPI, matching the default path.
			value = propertyValues.remove(PROPERTY_BUSINESSKPI);
			if (value != null) {
				m_businessKPI = checkProperty(PROPERTY_BUSINESSKPI, null,
						(BusinessKPI) value);
			} else {
				m_businessKPI = new BusinessKPI();
			}
			// Absent flag: the platform default, so for a map carrying only other keys,
			// canBeOrdered equals a defaulted resource's.
			value = propertyValues.remove(PROPERTY_CANBEORDERED);
			if (value != null) {
				m_canBeOrdered = checkProperty(PROPERTY_CANBEORDERED, null,
						(Boolean) value);
			} else {
				m_canBeOrdered = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_CANBEORDERED);
			}
			// Category, cost object, cost per unit and description have no default and stay null
			// when absent.
			value = propertyValues.remove(PROPERTY_CATEGORY);
			if (value != null) {
				m_category = checkProperty(PROPERTY_CATEGORY, null,
						(PDORef<? extends AbstractCategory>) value);
			}
			// Class type falls back to the platform default, as it does for the no-argument
			// constructor.
			value = propertyValues.remove(PROPERTY_CLASSTYPE);
			if (value != null) {
				m_classType = checkProperty(PROPERTY_CLASSTYPE, null,
						(ResourceClassType) value);
			} else {
				m_classType = (ResourceClassType) _getPlatformDefaultAndUpdateState(PROPERTY_CLASSTYPE);
			}
			value = propertyValues.remove(PROPERTY_COSTOBJECT);
			if (value != null) {
				m_costObject = checkProperty(PROPERTY_COSTOBJECT, null,
						(PDORef<CostObject>) value);
			}
			value = propertyValues.remove(PROPERTY_COSTPERUNIT);
			if (value != null) {
				m_costPerUnit = checkProperty(PROPERTY_COSTPERUNIT, null,
						(Money) value);
			}
			value = propertyValues.remove(PROPERTY_DESCRIPTION);
			if (value != null) {
				m_description = checkProperty(PROPERTY_DESCRIPTION, null,
						(String) value);
			}
			// Discontinuation date: no default, so absence means not discontinued as far as this
			// field shows.
			value = propertyValues.remove(PROPERTY_DISCONTINUATIONDATE);
			if (value != null) {
				m_discontinuationDate = checkProperty(
						PROPERTY_DISCONTINUATIONDATE, null, (DateTime) value);
			}
			// excludeFromDiscounts falls back to the platform default.
			value = propertyValues.remove(PROPERTY_EXCLUDEFROMDISCOUNTS);
			if (value != null) {
				m_excludeFromDiscounts = checkProperty(
						PROPERTY_EXCLUDEFROMDISCOUNTS, null, (Boolean) value);
			} else {
				m_excludeFromDiscounts = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_EXCLUDEFROMDISCOUNTS);
			}
			value = propertyValues.remove(PROPERTY_EXPENSEACCOUNT);
			if (value != null) {
				m_expenseAccount = checkProperty(PROPERTY_EXPENSEACCOUNT, null,
						(PDORef<ExpenseAccount>) value);
			}
			// Features obey the same ContentDataSet cast rule as the option sets.
			value = propertyValues.remove(PROPERTY_FEATURES);

			if (value != null) {
				m_features = (ContentDataSet<ResourceFeature>) checkProperty(PROPERTY_FEATURES, null,
						(DataSet<ResourceFeature>) value);
			} else {
				m_features = new ContentDataSet<ResourceFeature>(this);
			}
			// Identifier and income account have no default.
			value = propertyValues.remove(PROPERTY_IDENTIFIER);
			if (value != null) {
				m_identifier = checkProperty(PROPERTY_IDENTIFIER, null,
						(String) value);
			}
			value = propertyValues.remove(PROPERTY_INCOMEACCOUNT);
			if (value != null) {
				m_incomeAccount = checkProperty(PROPERTY_INCOMEACCOUNT, null,
						(PDORef<? extends Account>) value);
			}
			// isDisabled and isInternal stay null when absent, in both constructor paths alike.
			value = propertyValues.remove(PROPERTY_ISDISABLED);
			if (value != null) {
				m_isDisabled = checkProperty(PROPERTY_ISDISABLED, null,
						(Boolean) value);
			}
			value = propertyValues.remove(PROPERTY_ISINTERNAL);
			if (value != null) {
				m_isInternal = checkProperty(PROPERTY_ISINTERNAL, null,
						(Boolean) value);
			}
			value = propertyValues.remove(PROPERTY_LONGDESCRIPTION);
			if (value != null) {
				m_longDescription = checkProperty(PROPERTY_LONGDESCRIPTION,
						null, (String) value);
			}
			// The managedBy cast checks only that the value is an IDORef. The contact and identity
			// type arguments are not checked at run time.
			value = propertyValues.remove(PROPERTY_MANAGEDBY);
			if (value != null) {
				m_managedBy = checkProperty(PROPERTY_MANAGEDBY, null,
						(IDORef<IndividualContact, ProfessionalIdentity>) value);
			}
			value = propertyValues.remove(PROPERTY_MAXIMUMMANUALPRICEPERUNIT);
			if (value != null) {
				m_maximumManualPricePerUnit = checkProperty(
						PROPERTY_MAXIMUMMANUALPRICEPERUNIT, null, (Money) value);
			}
			// A missing name leaves m_name null, as with the no-argument constructor.
			value = propertyValues.remove(PROPERTY_NAME);
			if (value != null) {
				m_name = checkProperty(PROPERTY_NAME, null, (String) value);
			}

			// optionFor is a plain DataSet, so no ContentDataSet cast is applied.
			value = propertyValues.remove(PROPERTY_OPTIONFOR);
			if (value != null) {
				m_optionFor = checkProperty(PROPERTY_OPTIONFOR, null,
						(DataSet<IDORef<? extends Resource, ResourceOption>>) value);
			} else {
				m_optionFor = new DataSet<IDORef<? extends Resource, ResourceOption>>();
			}
			// Optional features also need a ContentDataSet value.
			value = propertyValues.remove(PROPERTY_OPTIONALFEATURES);

			if (value != null) {
				m_optionalFeatures = (ContentDataSet<ResourceFeature>) checkProperty(PROPERTY_OPTIONALFEATURES,
						null, (DataSet<ResourceFeature>) value);
			} else {
				m_optionalFeatures = new ContentDataSet<ResourceFeature>(this);
			}
			// Price fields and the profit object have no defaults.
			value = propertyValues.remove(PROPERTY_PRICEISGROSS);
			if (value != null) {
				m_priceIsGross = checkProperty(PROPERTY_PRICEISGROSS, null,
						(Boolean) value);
			}
			value = propertyValues.remove(PROPERTY_PRICEPERUNIT);
			if (value != null) {
				m_pricePerUnit = checkProperty(PROPERTY_PRICEPERUNIT, null,
						(Money) value);
			}
			value = propertyValues.remove(PROPERTY_PROFITOBJECT);
			if (value != null) {
				m_profitObject = checkProperty(PROPERTY_PROFITOBJECT, null,
						(PDORef<ProfitObject>) value);
			}
			// The resource identifier, like m_identifier, can only be set through this map or a
			// clone.
			value = propertyValues.remove(PROPERTY_RESOURCEIDENTIFIER);
			if (value != null) {
				m_resourceIdentifier = checkProperty(
						PROPERTY_RESOURCEIDENTIFIER, null, (String) value);
			}

			// soldOn defaults to an empty ownerless DataSet.
			value = propertyValues.remove(PROPERTY_SOLDON);

			if (value != null) {
				m_soldOn = checkProperty(PROPERTY_SOLDON, null,
						(DataSet<PDORef<SalesChannel>>) value);
			} else {
				m_soldOn = new DataSet<PDORef<SalesChannel>>();
			}
			// Sales channel information follows the ContentDataSet cast rule.
			value = propertyValues.remove(PROPERTY_SOLDONSALESCHANNELS);

			if (value != null) {
				m_soldOnSalesChannels = (ContentDataSet<ResourceSalesChannelInformation>) checkProperty(
						PROPERTY_SOLDONSALESCHANNELS, null,
						(DataSet<ResourceSalesChannelInformation>) value);
			} else {
				m_soldOnSalesChannels = new ContentDataSet<ResourceSalesChannelInformation>(
						this);
			}
			// Substitutes and supersededBy default to empty ownerless lists.
			value = propertyValues.remove(PROPERTY_SUBSTITUTES);

			if (value != null) {
				m_substitutes = checkProperty(PROPERTY_SUBSTITUTES, null,
						(DataList<PDORef<? extends Resource>>) value);
			} else {
				m_substitutes = new DataList<PDORef<? extends Resource>>();
			}
			value = propertyValues.remove(PROPERTY_SUPERSEDEDBY);

			if (value != null) {
				m_supersededBy = checkProperty(PROPERTY_SUPERSEDEDBY, null,
						(DataList<PDORef<? extends Resource>>) value);
			} else {
				m_supersededBy = new DataList<PDORef<? extends Resource>>();
			}
			// Take-away price, tax category and tax exemption have no default.
			value = propertyValues.remove(PROPERTY_TAKEAWAYPRICEPERUNIT);
			if (value != null) {
				m_takeAwayPricePerUnit = checkProperty(
						PROPERTY_TAKEAWAYPRICEPERUNIT, null, (Money) value);
			}
			value = propertyValues.remove(PROPERTY_TAXCATEGORY);
			if (value != null) {
				m_taxCategory = checkProperty(PROPERTY_TAXCATEGORY, null,
						(PDORef<? extends AbstractCategory>) value);
			}
			value = propertyValues.remove(PROPERTY_TAXEXEMPTION);
			if (value != null) {
				m_taxExemption = checkProperty(PROPERTY_TAXEXEMPTION, null,
						(TaxExemption) value);
			}
			// The unit cast accepts any Quantity, whatever its type argument.
			value = propertyValues.remove(PROPERTY_UNIT);
			if (value != null) {
				m_unit = checkProperty(PROPERTY_UNIT, null, (Quantity<?>) value);
			}

			// Variant definitions also need a ContentDataSet value.
			value = propertyValues.remove(PROPERTY_VARIANTDEFININGFEATUREDEFINITIONS);

			if (value != null) {
				m_variantDefiningFeatureDefinitions = (ContentDataSet<VariantDefiningFeatureDefinition>) checkProperty(
						PROPERTY_VARIANTDEFININGFEATUREDEFINITIONS, null,
						(DataSet<VariantDefiningFeatureDefinition>) value);
			} else {
				m_variantDefiningFeatureDefinitions = new ContentDataSet<VariantDefiningFeatureDefinition>(
						this);
			}
			// Variant root has no default, while the variant count below falls back to the
			// platform default.
			value = propertyValues.remove(PROPERTY_VARIANTROOT);
			if (value != null) {
				m_variantRoot = checkProperty(PROPERTY_VARIANTROOT, null,
						(PDORef<? extends Resource>) value);
			}
			value = propertyValues.remove(PROPERTY_VARIANTSCOUNT);
			if (value != null) {
				m_variantsCount = checkProperty(PROPERTY_VARIANTSCOUNT, null,
						(Long) value);
			} else {
				m_variantsCount = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_VARIANTSCOUNT);
			}
			// From here on the defaults are literal 0L, false, NONE or new containers, matching
			// _setupPropertyDefaults. So a missing key gives the same value as the empty-map path.
			value = propertyValues.remove(PROPERTY_ARCHIVECOUNT);
			if (value != null) {
				this.m_archiveCount = checkProperty(PROPERTY_ARCHIVECOUNT,
						null, (Long) value);
			} else {
				// 0L autoboxes to Long, and Long.valueOf caches small values, so this matches the
				// shared zero of the default path by value.
				this.m_archiveCount = 0L;
			}
			value = propertyValues.remove(PROPERTY_ISARCHIVED);
			if (value != null) {
				this.m_isArchived = checkProperty(PROPERTY_ISARCHIVED, null,
						(Boolean) value);
			} else {
				// false autoboxes to Boolean.FALSE, the same instance the default path uses.
				this.m_isArchived = false;
			}
			value = propertyValues.remove(PROPERTY_HIGHLIGHTCOLOR);
			if (value != null) {
				this.m_highlightColor = checkProperty(
						PROPERTY_HIGHLIGHTCOLOR,
						null, (HighlightColor) value);
			} else {
				// Absent highlight color becomes NONE, never null.
				this.m_highlightColor = HighlightColor.NONE;
			}
			value = propertyValues.remove(PROPERTY_NUMBEROFHIGHLIGHTCOLORSSET);
			if (value != null) {
				this.m_numberOfHighlightColorsSet = checkProperty(
						PROPERTY_NUMBEROFHIGHLIGHTCOLORSSET, null,
						(Long) value);
			} else {
				this.m_numberOfHighlightColorsSet = 0L;
			}
			value = propertyValues.remove(PROPERTY_ISLIKED);
			if (value != null) {
				this.m_isLiked = checkProperty(PROPERTY_ISLIKED, null,
						(Boolean) value);
			} else {
				this.m_isLiked = false;
			}
			value = propertyValues.remove(PROPERTY_LIKECOUNT);
			if (value != null) {
				this.m_likeCount = checkProperty(PROPERTY_LIKECOUNT, null,
						(Long) value);
			} else {
				this.m_likeCount = 0L;
			}
			value = propertyValues.remove(PROPERTY_ISSTARRED);
			if (value != null) {
				this.m_isStarred = checkProperty(PROPERTY_ISSTARRED, null,
						(Boolean) value);
			} else {
				this.m_isStarred = false;
			}
			value = propertyValues.remove(PROPERTY_STARCOUNT);
			if (value != null) {
				this.m_starCount = checkProperty(PROPERTY_STARCOUNT, null,
						(Long) value);
			} else {
				this.m_starCount = 0L;
			}
			// Smart list elements default to an empty ownerless list.
			value = propertyValues.remove(PROPERTY_SMARTLISTELEMENTS);
			if (value != null) {
				this.m_smartListElements = checkProperty(
						PROPERTY_SMARTLISTELEMENTS, null,
						(DataList<IDORef<SmartList, SmartListElement>>) value);
			} else {
				this.m_smartListElements = new DataList<IDORef<SmartList, SmartListElement>>();
			}
			// The status level falls back to the platform default, while the set-by-user and
			// set-date fields below have no default.
			value = propertyValues.remove(PROPERTY_CUSTOMSTATUSLEVEL);
			if (value != null) {
				this.m_customStatusLevel = checkProperty(
						PROPERTY_CUSTOMSTATUSLEVEL, null, (StatusLevel) value);
			} else {
				this.m_customStatusLevel = (StatusLevel) _getPlatformDefaultAndUpdateState(PROPERTY_CUSTOMSTATUSLEVEL);
			}
			value = propertyValues
					.remove(PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER);
			if (value != null) {
				this.m_customStatuslLevelSetByUser = checkProperty(
						PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER, null,
						(ContactRef) value);
			}
			value = propertyValues.remove(PROPERTY_CUSTOMSTATUSLLEVELSETDATE);
			if (value != null) {
				this.m_customStatuslLevelSetDate = checkProperty(
						PROPERTY_CUSTOMSTATUSLLEVELSETDATE, null,
						(DateTime) value);
			}
			// An absent data bag becomes a new empty DataBag.
			value = propertyValues.remove(PROPERTY_DATA);
			if (value != null) {
				this.m_data = checkProperty(PROPERTY_DATA, null,
						(DataBag) value);
			} else {
				this.m_data = new DataBag();
			}
			// Missing KPI objects are created fresh, as in the default path.
			value = propertyValues.remove(PROPERTY_HASGOODSLOGENTRIESKPI);
			if (value != null) {
				this.m_hasGoodsLogEntriesKPI = checkProperty(
						PROPERTY_HASGOODSLOGENTRIESKPI, null,
						(GoodsLogEntriesKPI) value);
			} else {
				this.m_hasGoodsLogEntriesKPI = new GoodsLogEntriesKPI();
			}
			// Identity images default to an empty ownerless list.
			value = propertyValues.remove(PROPERTY_IDENTITYIMAGES);
			if (value != null) {
				this.m_identityImages = checkProperty(PROPERTY_IDENTITYIMAGES,
						null, (DataList<PDORef<Document>>) value);
			} else {
				this.m_identityImages = new DataList<PDORef<Document>>();
			}
			value = propertyValues.remove(PROPERTY_PREVIEWHINT);
			if (value != null) {
				this.m_previewHint = checkProperty(PROPERTY_PREVIEWHINT, null,
						(Long) value);
			} else {
				this.m_previewHint = 0L;
			}
			value = propertyValues.remove(PROPERTY_NOTECOUNT);
			if (value != null) {
				this.m_noteCount = checkProperty(PROPERTY_NOTECOUNT, null,
						(Long) value);
			} else {
				this.m_noteCount = 0L;
			}
			// Notebook folder has no default, while the section count below defaults to 0.
			value = propertyValues.remove(PROPERTY_NOTEBOOKFOLDER);
			if (value != null) {
				this.m_notebookFolder = checkProperty(PROPERTY_NOTEBOOKFOLDER,
						null, (PDORef<DocumentFolder>) value);
			}
			value = propertyValues.remove(PROPERTY_NOTEBOOKSECTIONCOUNT);
			if (value != null) {
				this.m_notebookSectionCount = checkProperty(
						PROPERTY_NOTEBOOKSECTIONCOUNT, null, (Long) value);
			} else {
				this.m_notebookSectionCount = 0L;
			}
			// objectOf defaults to an empty list.
			value = propertyValues.remove(PROPERTY_OBJECTOF);
			if (value != null) {
				this.m_objectOf = checkProperty(PROPERTY_OBJECTOF, null,
						(DataList<PDORef<? extends PersistableDataObject>>) value);
			} else {
				this.m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();
			}
			value = propertyValues.remove(PROPERTY_POLLCOUNT);
			if (value != null) {
				this.m_pollCount = checkProperty(PROPERTY_POLLCOUNT, null,
						(Long) value);
			} else {
				this.m_pollCount = 0L;
			}
			value = propertyValues.remove(PROPERTY_QUESTIONCOUNT);
			if (value != null) {
				this.m_questionCount = checkProperty(PROPERTY_QUESTIONCOUNT,
						null, (Long) value);
			} else {
				this.m_questionCount = 0L;
			}
			// References must already be a ContentDataList, or the cast of the checkProperty
			// result throws ClassCastException.
			value = propertyValues.remove(PROPERTY_REFERENCES);
			if (value != null) {
				this.m_references = (ContentDataList<Reference>) checkProperty(PROPERTY_REFERENCES, null,
						(DataList<Reference>) value);
			} else {
				this.m_references = new ContentDataList<Reference>(this);
			}
			value = propertyValues.remove(PROPERTY_STATUSUPDATECOUNT);
			if (value != null) {
				this.m_statusUpdateCount = checkProperty(
						PROPERTY_STATUSUPDATECOUNT, null, (Long) value);
			} else {
				this.m_statusUpdateCount = 0L;
			}
			// Tags default to an empty ownerless list.
			value = propertyValues.remove(PROPERTY_TAGS);
			if (value != null) {
				this.m_tags = checkProperty(PROPERTY_TAGS, null,
						(DataList<PDORef<? extends PersistableDataObject>>) value);
			} else {
				this.m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
			}
			value = propertyValues.remove(PROPERTY_HASTIMELOGENTRIESKPI);
			if (value != null) {
				this.m_hasTimeLogEntriesKPI = checkProperty(
						PROPERTY_HASTIMELOGENTRIESKPI, null,
						(TimeLogEntriesKPI) value);
			} else {
				this.m_hasTimeLogEntriesKPI = new TimeLogEntriesKPI();
			}
			value = propertyValues.remove(PROPERTY_TOPICCHATCOUNT);
			if (value != null) {
				this.m_topicChatCount = checkProperty(
						PROPERTY_TOPICCHATCOUNT, null, (Long) value);
			} else {
				this.m_topicChatCount = 0L;
			}
			value = propertyValues.remove(PROPERTY_QUOTECOUNT);
			if (value != null) {
				this.m_quoteCount = checkProperty(PROPERTY_QUOTECOUNT, null,
						(Long) value);
			} else {
				this.m_quoteCount = 0L;
			}
			value = propertyValues.remove(PROPERTY_USEDASTAGCOUNT);
			if (value != null) {
				this.m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT,
						null, (Long) value);
			} else {
				this.m_usedAsTagCount = 0L;
			}
			value = propertyValues.remove(PROPERTY_COMMENTCOUNT);
			if (value != null) {
				this.m_commentCount = checkProperty(PROPERTY_COMMENTCOUNT,
						null, (Long) value);
			} else {
				this.m_commentCount = 0L;
			}
			// Comment root has no default, while isCommented below defaults to false.
			value = propertyValues.remove(PROPERTY_COMMENTROOT);
			if (value != null) {
				this.m_commentRoot = checkProperty(PROPERTY_COMMENTROOT, null,
						(PDORef<ConversationItem>) value);
			}
			value = propertyValues.remove(PROPERTY_ISCOMMENTED);
			if (value != null) {
				this.m_isCommented = checkProperty(PROPERTY_ISCOMMENTED, null,
						(Boolean) value);
			} else {
				this.m_isCommented = false;
			}
			// Latest comments follow the ContentDataList cast rule used for references.
			value = propertyValues.remove(PROPERTY_LATESTCOMMENTS);
			if (value != null) {
				this.m_latestComments = (ContentDataList<ConversationItem>) checkProperty(
						PROPERTY_LATESTCOMMENTS, null,
						(DataList<ConversationItem>) value);
			} else {
				this.m_latestComments = new ContentDataList<ConversationItem>(
						this);
			}
			value = propertyValues.remove(PROPERTY_HASTODO);
			if (value != null) {
				this.m_hasTodo = checkProperty(PROPERTY_HASTODO, null,
						(Boolean) value);
			} else {
				this.m_hasTodo = false;
			}
			value = propertyValues.remove(PROPERTY_TODOCOUNT);
			if (value != null) {
				this.m_todoCount = checkProperty(PROPERTY_TODOCOUNT, null,
						(Long) value);
			} else {
				this.m_todoCount = 0L;
			}
			value = propertyValues.remove(PROPERTY_TODOLIST);
			if (value != null) {
				this.m_todoList = checkProperty(PROPERTY_TODOLIST, null,
						(PDORef<Project>) value);
			}
			value = propertyValues.remove(PROPERTY_TODOOPENCOUNT);
			if (value != null) {
				this.m_todoOpenCount = checkProperty(PROPERTY_TODOOPENCOUNT,
						null, (Long) value);
			} else {
				this.m_todoOpenCount = 0L;
			}
		}
	}

	/**
	 * Strict equality: the same instance is equal, and any Resource, including a subclass
	 * instance, is compared field by field with strict set to true. instanceof is false for null,
	 * so null returns false.
	 */
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj != null && obj instanceof Resource) {
			return this.attributesEquals((Resource) obj, true);
		}
		return false;
	}

	/**
	 * Compares all properties of this resource with the other one.
	 * 
	 * @param other
	 * @param strict
	 *            whether strict or loose equality is used
	 */
	protected boolean attributesEquals(Resource other, boolean strict) {

		// Compares field by field through CompareHelper, passing the strict flag unchanged, and
		// returns false at the first mismatch. The superclass attributes are compared only after
		// every field here matches. For example, two resources differing only in m_name stop at
		// the name check and never reach the counters.
		if (!CompareHelper.strictOrLooseEquals(m_assetAccount,
				other.m_assetAccount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_availabilityStatus,
				other.m_availabilityStatus, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_availableOptionGroups,
				other.m_availableOptionGroups, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_availableOptionalResources,
				other.m_availableOptionalResources, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_availableOptions,
				other.m_availableOptions, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_availableSince,
				other.m_availableSince, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_browseCategories,
				other.m_browseCategories, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_businessKPI,
				other.m_businessKPI, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_canBeOrdered,
				other.m_canBeOrdered, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_category, other.m_category,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_classType, other.m_classType,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_costObject, other.m_costObject,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_costPerUnit,
				other.m_costPerUnit, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_description,
				other.m_description, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_discontinuationDate,
				other.m_discontinuationDate, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_excludeFromDiscounts,
				other.m_excludeFromDiscounts, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_expenseAccount,
				other.m_expenseAccount, strict)) {
			return false;
		}
		// Features are compared as whole collections, so element differences are decided by
		// CompareHelper and the collection types.
		if (!CompareHelper.strictOrLooseEquals(m_features, other.m_features,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_identifier, other.m_identifier,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_incomeAccount,
				other.m_incomeAccount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_isDisabled, other.m_isDisabled,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_isInternal, other.m_isInternal,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_longDescription,
				other.m_longDescription, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_managedBy, other.m_managedBy,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_maximumManualPricePerUnit,
				other.m_maximumManualPricePerUnit, strict)) {
			return false;
		}
		// Name comparison uses the same strict-or-loose rule as every other field.
		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_optionFor, other.m_optionFor,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_optionalFeatures,
				other.m_optionalFeatures, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_priceIsGross,
				other.m_priceIsGross, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_pricePerUnit,
				other.m_pricePerUnit, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_profitObject,
				other.m_profitObject, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_resourceIdentifier,
				other.m_resourceIdentifier, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_soldOn, other.m_soldOn,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_soldOnSalesChannels,
				other.m_soldOnSalesChannels, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_substitutes,
				other.m_substitutes, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_supersededBy,
				other.m_supersededBy, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_takeAwayPricePerUnit,
				other.m_takeAwayPricePerUnit, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_taxCategory,
				other.m_taxCategory, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_taxExemption,
				other.m_taxExemption, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_unit, other.m_unit, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(
				m_variantDefiningFeatureDefinitions,
				other.m_variantDefiningFeatureDefinitions, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_variantRoot,
				other.m_variantRoot, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_variantsCount,
				other.m_variantsCount, strict)) {
			return false;
		}
		// Mixin counters are part of equality too. Two resources alike except for likeCount 3
		// versus 4 are not equal.
		if (!CompareHelper.strictOrLooseEquals(m_archiveCount,
				other.m_archiveCount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_isArchived, other.m_isArchived,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_highlightColor,
				other.m_highlightColor, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_numberOfHighlightColorsSet,
				other.m_numberOfHighlightColorsSet, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_isLiked, other.m_isLiked,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_likeCount, other.m_likeCount,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_isStarred, other.m_isStarred,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_starCount, other.m_starCount,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_smartListElements,
				other.m_smartListElements, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_customStatusLevel,
				other.m_customStatusLevel, strict)) {
			return false;
		}
		// The custom status user and date count as well, although no method here sets them.
		if (!CompareHelper.strictOrLooseEquals(m_customStatuslLevelSetByUser,
				other.m_customStatuslLevelSetByUser, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_customStatuslLevelSetDate,
				other.m_customStatuslLevelSetDate, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_data, other.m_data,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasGoodsLogEntriesKPI,
				other.m_hasGoodsLogEntriesKPI, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_identityImages,
				other.m_identityImages, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_previewHint,
				other.m_previewHint, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_noteCount, other.m_noteCount,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_notebookFolder,
				other.m_notebookFolder, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_notebookSectionCount,
				other.m_notebookSectionCount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_objectOf, other.m_objectOf,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_pollCount, other.m_pollCount,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_questionCount,
				other.m_questionCount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_references, other.m_references,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_statusUpdateCount,
				other.m_statusUpdateCount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_tags, other.m_tags, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasTimeLogEntriesKPI,
				other.m_hasTimeLogEntriesKPI, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_topicChatCount,
				other.m_topicChatCount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_quoteCount, other.m_quoteCount,
				strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount,
				other.m_usedAsTagCount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_commentCount,
				other.m_commentCount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_commentRoot,
				other.m_commentRoot, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_isCommented,
				other.m_isCommented, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_latestComments,
				other.m_latestComments, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasTodo,
				other.m_hasTodo, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_todoCount,
				other.m_todoCount, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_todoList,
				other.m_todoList, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_todoOpenCount,
				other.m_todoOpenCount, strict)) {
			return false;
		}
		// The superclass check runs last and receives the same strict flag.
		return super.attributesEquals(other,strict);
	}

	/**
	 * Every setter calls checkImmutable before touching state, then hands checkAndSetChangedValue
	 * the key, the old value, the new value and a lambda that performs the assignment. The field
	 * is written only through that lambda.
	 */
	public void setAssetAccount(PDORef<BalanceSheetAccount> assetAccount) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ASSETACCOUNT, m_assetAccount, assetAccount,
				value -> m_assetAccount = value);
	}

	public PDORef<BalanceSheetAccount> getAssetAccount() {
		return m_assetAccount;
	}

	/**
	 * The status commands change the same object through the THIS.availabilityStatus paths instead
	 * of replacing it.
	 */
	public void setAvailabilityStatus(AvailabilityStatus availabilityStatus) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_AVAILABILITYSTATUS, m_availabilityStatus, availabilityStatus,
				value -> m_availabilityStatus = value);
	}

	public AvailabilityStatus getAvailabilityStatus() {
		return m_availabilityStatus;
	}

	/**
	 * Returns the live owner-bound set typed as DataSet. Callers change this resource's own
	 * collection, since there is no setter to replace it.
	 */
	public DataSet<ResourceOptionGroup> getAvailableOptionGroups() {
		return m_availableOptionGroups;
	}

	public DataSet<ResourceOption> getAvailableOptionalResources() {
		return m_availableOptionalResources;
	}

	public DataSet<ResourceOption> getAvailableOptions() {
		return m_availableOptions;
	}

	/**
	 * No matching setter: availableSince comes only from the map or a clone.
	 */
	public DateTime getAvailableSince() {
		return m_availableSince;
	}

	public DataList<PDORef<? extends AbstractCategory>> getBrowseCategories() {
		return m_browseCategories;
	}

	public BusinessKPI getBusinessKPI() {
		return m_businessKPI;
	}

	/**
	 * Direct counterpart of getSetCanBeOrderedCommand, which can also update variants.
	 */
	public void setCanBeOrdered(Boolean canBeOrdered) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CANBEORDERED, m_canBeOrdered, canBeOrdered,
				value -> m_canBeOrdered = value);
	}

	public Boolean getCanBeOrdered() {
		return m_canBeOrdered;
	}

	/**
	 * Direct counterpart of getSetCategoryCommand.
	 */
	public void setCategory(PDORef<? extends AbstractCategory> category) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CATEGORY, m_category, category,
				value -> m_category = value);
	}

	public PDORef<? extends AbstractCategory> getCategory() {
		return m_category;
	}

	/**
	 * classType can be changed here even though no command factory targets it.
	 */
	public void setClassType(ResourceClassType classType) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CLASSTYPE, m_classType, classType,
				value -> m_classType = value);
	}

	public ResourceClassType getClassType() {
		return m_classType;
	}

	public void setCostObject(PDORef<CostObject> costObject) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COSTOBJECT, m_costObject, costObject,
				value -> m_costObject = value);
	}

	public PDORef<CostObject> getCostObject() {
		return m_costObject;
	}

	/**
	 * The command counterpart calls this value costPerQuantityUnit.
	 */
	public void setCostPerUnit(Money costPerUnit) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COSTPERUNIT, m_costPerUnit, costPerUnit,
				value -> m_costPerUnit = value);
	}

	public Money getCostPerUnit() {
		return m_costPerUnit;
	}

	public void setDescription(String description) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description,
				value -> m_description = value);
	}

	public String getDescription() {
		return m_description;
	}

	/**
	 * The status commands also write this field, clearing it to null through apply parameters.
	 */
	public void setDiscontinuationDate(DateTime discontinuationDate) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISCONTINUATIONDATE, m_discontinuationDate, discontinuationDate,
				value -> m_discontinuationDate = value);
	}

	public DateTime getDiscontinuationDate() {
		return m_discontinuationDate;
	}

	public void setExcludeFromDiscounts(Boolean excludeFromDiscounts) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_EXCLUDEFROMDISCOUNTS, m_excludeFromDiscounts, excludeFromDiscounts,
				value -> m_excludeFromDiscounts = value);
	}

	public Boolean getExcludeFromDiscounts() {
		return m_excludeFromDiscounts;
	}

	public void setExpenseAccount(PDORef<ExpenseAccount> expenseAccount) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_EXPENSEACCOUNT, m_expenseAccount, expenseAccount,
				value -> m_expenseAccount = value);
	}

	public PDORef<ExpenseAccount> getExpenseAccount() {
		return m_expenseAccount;
	}

	/**
	 * Live feature set; feature commands and direct collection changes both act on this one
	 * instance.
	 */
	public DataSet<ResourceFeature> getFeatures() {
		return m_features;
	}

	/**
	 * Identifier has no setter; it comes from the map or a clone.
	 */
	public String getIdentifier() {
		return m_identifier;
	}

	public void setIncomeAccount(PDORef<? extends Account> incomeAccount) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_INCOMEACCOUNT, m_incomeAccount, incomeAccount,
				value -> m_incomeAccount = value);
	}

	public PDORef<? extends Account> getIncomeAccount() {
		return m_incomeAccount;
	}

	public void setIsDisabled(Boolean isDisabled) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISDISABLED, m_isDisabled, isDisabled,
				value -> m_isDisabled = value);
	}

	public Boolean getIsDisabled() {
		return m_isDisabled;
	}

	public void setIsInternal(Boolean isInternal) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISINTERNAL, m_isInternal, isInternal,
				value -> m_isInternal = value);
	}

	public Boolean getIsInternal() {
		return m_isInternal;
	}

	public void setLongDescription(String longDescription) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LONGDESCRIPTION, m_longDescription, longDescription,
				value -> m_longDescription = value);
	}

	public String getLongDescription() {
		return m_longDescription;
	}

	/**
	 * The IDORef pairs contact and professional identity, the same pair getSetManagedByCommand
	 * sends.
	 */
	public void setManagedBy(IDORef<IndividualContact, ProfessionalIdentity> managedBy) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MANAGEDBY, m_managedBy, managedBy,
				value -> m_managedBy = value);
	}

	public IDORef<IndividualContact, ProfessionalIdentity> getManagedBy() {
		return m_managedBy;
	}

	public void setMaximumManualPricePerUnit(Money maximumManualPricePerUnit) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MAXIMUMMANUALPRICEPERUNIT, m_maximumManualPricePerUnit,
				maximumManualPricePerUnit, value -> m_maximumManualPricePerUnit = value);
	}

	public Money getMaximumManualPricePerUnit() {
		return m_maximumManualPricePerUnit;
	}

	/**
	 * Name also set through the constructors that take a name.
	 */
	public void setName(String name) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, value -> m_name = value);
	}

	public String getName() {
		return m_name;
	}

	public DataSet<IDORef<? extends Resource, ResourceOption>> getOptionFor() {
		return m_optionFor;
	}

	public DataSet<ResourceFeature> getOptionalFeatures() {
		return m_optionalFeatures;
	}

	/**
	 * Price and gross flag are set separately here, while the command sets both at once.
	 */
	public void setPriceIsGross(Boolean priceIsGross) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRICEISGROSS, m_priceIsGross, priceIsGross,
				value -> m_priceIsGross = value);
	}

	public Boolean getPriceIsGross() {
		return m_priceIsGross;
	}

	public void setPricePerUnit(Money pricePerUnit) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRICEPERUNIT, m_pricePerUnit, pricePerUnit,
				value -> m_pricePerUnit = value);
	}

	public Money getPricePerUnit() {
		return m_pricePerUnit;
	}

	public void setProfitObject(PDORef<ProfitObject> profitObject) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PROFITOBJECT, m_profitObject, profitObject,
				value -> m_profitObject = value);
	}

	public PDORef<ProfitObject> getProfitObject() {
		return m_profitObject;
	}

	/**
	 * Like m_identifier, read-only in this class.
	 */
	public String getResourceIdentifier() {
		return m_resourceIdentifier;
	}

	public DataSet<PDORef<SalesChannel>> getSoldOn() {
		return m_soldOn;
	}

	public DataSet<ResourceSalesChannelInformation> getSoldOnSalesChannels() {
		return m_soldOnSalesChannels;
	}

	public DataList<PDORef<? extends Resource>> getSubstitutes() {
		return m_substitutes;
	}

	public DataList<PDORef<? extends Resource>> getSupersededBy() {
		return m_supersededBy;
	}

	public void setTakeAwayPricePerUnit(Money takeAwayPricePerUnit) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TAKEAWAYPRICEPERUNIT, m_takeAwayPricePerUnit, takeAwayPricePerUnit,
				value -> m_takeAwayPricePerUnit = value);
	}

	public Money getTakeAwayPricePerUnit() {
		return m_takeAwayPricePerUnit;
	}

	/**
	 * Tax category and exemption have separate setters here but one shared command.
	 */
	public void setTaxCategory(PDORef<? extends AbstractCategory> taxCategory) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TAXCATEGORY, m_taxCategory, taxCategory,
				value -> m_taxCategory = value);
	}

	public PDORef<? extends AbstractCategory> getTaxCategory() {
		return m_taxCategory;
	}

	public void setTaxExemption(TaxExemption taxExemption) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TAXEXEMPTION, m_taxExemption, taxExemption,
				value -> m_taxExemption = value);
	}

	public TaxExemption getTaxExemption() {
		return m_taxExemption;
	}

	/**
	 * Direct counterpart of getSetUnitCommand.
	 */
	public void setUnit(Quantity<?> unit) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_UNIT, m_unit, unit, value -> m_unit = value);
	}

	public Quantity<?> getUnit() {
		return m_unit;
	}

	public DataSet<VariantDefiningFeatureDefinition> getVariantDefiningFeatureDefinitions() {
		return m_variantDefiningFeatureDefinitions;
	}

	/**
	 * Variant root and count are changed only directly here, with no command factory.
	 */
	public void setVariantRoot(PDORef<? extends Resource> variantRoot) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_VARIANTROOT, m_variantRoot, variantRoot,
				value -> m_variantRoot = value);
	}

	public PDORef<? extends Resource> getVariantRoot() {
		return m_variantRoot;
	}

	public void setVariantsCount(Long variantsCount) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_VARIANTSCOUNT, m_variantsCount, variantsCount,
				value -> m_variantsCount = value);
	}

	public Long getVariantsCount() {
		return m_variantsCount;
	}

	@Override
	public Long getArchiveCount() {
		return m_archiveCount;
	}

	@Override
	public Boolean getIsArchived() {
		return m_isArchived;
	}

	@Override
	public HighlightColor getHighlightColor() {
		return m_highlightColor;
	}

	@Override
	public Long getNumberOfHighlightColorsSet() {
		return m_numberOfHighlightColorsSet;
	}

	@Override
	public Boolean getIsLiked() {
		return m_isLiked;
	}

	@Override
	public Long getLikeCount() {
		return m_likeCount;
	}

	@Override
	public Boolean getIsStarred() {
		return m_isStarred;
	}

	@Override
	public Long getStarCount() {
		return m_starCount;
	}

	@Override
	public DataList<IDORef<SmartList, SmartListElement>> getSmartListElements() {
		return m_smartListElements;
	}

	/**
	 * Sets the custom status level this object has.
	 * 
	 * @param statusLevel
	 *            the new custom status level the object should have
	 */
	@Override
	public void setCustomStatusLevel(StatusLevel statusLevel) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CUSTOMSTATUSLEVEL, m_customStatusLevel, statusLevel,
				value -> m_customStatusLevel = value);
	}

	@Override
	public StatusLevel getCustomStatusLevel() {
		return m_customStatusLevel;
	}

	@Override
	public ContactRef getCustomStatuslLevelSetByUser() {
		return m_customStatuslLevelSetByUser;
	}

	@Override
	public DateTime getCustomStatuslLevelSetDate() {
		return m_customStatuslLevelSetDate;
	}

	/**
	 * Live data bag; changes to it go through the instance, while the mapping routes data changes
	 * to DataBagModificationCommand.
	 */
	@Override
	public DataBag getData() {
		return m_data;
	}

	@Override
	public GoodsLogEntriesKPI getHasGoodsLogEntriesKPI() {
		return m_hasGoodsLogEntriesKPI;
	}

	@Override
	public DataList<PDORef<Document>> getIdentityImages() {
		return m_identityImages;
	}

	@Override
	public Long getPreviewHint() {
		return m_previewHint;
	}

	@Override
	public Long getNoteCount() {
		return m_noteCount;
	}

	@Override
	public PDORef<DocumentFolder> getNotebookFolder() {
		return m_notebookFolder;
	}

	@Override
	public Long getNotebookSectionCount() {
		return m_notebookSectionCount;
	}

	@Override
	public DataList<PDORef<? extends PersistableDataObject>> getObjectOf() {
		return m_objectOf;
	}

	@Override
	public Long getPollCount() {
		return m_pollCount;
	}

	@Override
	public Long getQuestionCount() {
		return m_questionCount;
	}

	/**
	 * Returns the owner-bound ContentDataList typed as DataList.
	 */
	@Override
	public DataList<Reference> getReferences() {
		return m_references;
	}

	@Override
	public Long getStatusUpdateCount() {
		return m_statusUpdateCount;
	}

	@Override
	public DataList<PDORef<? extends PersistableDataObject>> getTags() {
		return m_tags;
	}

	@Override
	public TimeLogEntriesKPI getHasTimeLogEntriesKPI() {
		return m_hasTimeLogEntriesKPI;
	}

	@Override
	public Long getTopicChatCount() {
		return m_topicChatCount;
	}

	@Override
	public Long getQuoteCount() {
		return m_quoteCount;
	}

	@Override
	public Long getUsedAsTagCount() {
		return m_usedAsTagCount;
	}

	@Override
	public Long getCommentCount() {
		return m_commentCount;
	}

	@Override
	public PDORef<ConversationItem> getCommentRoot() {
		return m_commentRoot;
	}

	@Override
	public Boolean getIsCommented() {
		return m_isCommented;
	}

	@Override
	public DataList<ConversationItem> getLatestComments() {
		return m_latestComments;
	}

	@Override
	public Boolean getHasTodo() {
		return m_hasTodo;
	}

	@Override
	public Long getTodoCount() {
		return m_todoCount;
	}

	@Override
	public PDORef<Project> getTodoList() {
		return m_todoList;
	}

	@Override
	public Long getTodoOpenCount() {
		return m_todoOpenCount;
	}

	/**
	 * Passes each composite field, such as collections, KPI objects, dates, the data bag, the tax
	 * exemption and the status user, to checkForObserving with its key and the on/off state.
	 * Simple values and references such as m_name, m_pricePerUnit, m_category and
	 * m_customStatusLevel are not passed.
	 */
	@Override
	protected void observingChanged(boolean isObserving) {
		// The status object is registered, unlike the other scalar-looking fields.
		checkForObserving(isObserving, PROPERTY_AVAILABILITYSTATUS, m_availabilityStatus);
		checkForObserving(isObserving, PROPERTY_AVAILABLEOPTIONGROUPS, m_availableOptionGroups);
		checkForObserving(isObserving, PROPERTY_AVAILABLEOPTIONALRESOURCES, m_availableOptionalResources);
		checkForObserving(isObserving, PROPERTY_AVAILABLEOPTIONS, m_availableOptions);
		checkForObserving(isObserving, PROPERTY_AVAILABLESINCE, m_availableSince);
		checkForObserving(isObserving, PROPERTY_BROWSECATEGORIES, m_browseCategories);
		checkForObserving(isObserving, PROPERTY_BUSINESSKPI, m_businessKPI);
		// The discontinuation date is registered like availableSince, since both are DateTime
		// values.
		checkForObserving(isObserving, PROPERTY_DISCONTINUATIONDATE, m_discontinuationDate);
		checkForObserving(isObserving, PROPERTY_FEATURES, m_features);
		checkForObserving(isObserving, PROPERTY_OPTIONFOR, m_optionFor);
		checkForObserving(isObserving, PROPERTY_OPTIONALFEATURES, m_optionalFeatures);
		checkForObserving(isObserving, PROPERTY_SOLDON, m_soldOn);
		checkForObserving(isObserving, PROPERTY_SOLDONSALESCHANNELS, m_soldOnSalesChannels);
		checkForObserving(isObserving, PROPERTY_SUBSTITUTES, m_substitutes);
		checkForObserving(isObserving, PROPERTY_SUPERSEDEDBY, m_supersededBy);
		checkForObserving(isObserving, PROPERTY_TAXEXEMPTION, m_taxExemption);
		checkForObserving(isObserving, PROPERTY_VARIANTDEFININGFEATUREDEFINITIONS, m_variantDefiningFeatureDefinitions);
		checkForObserving(isObserving, PROPERTY_SMARTLISTELEMENTS, m_smartListElements);
		// The custom status user and date are registered, while the level itself is not.
		checkForObserving(isObserving, PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER, m_customStatuslLevelSetByUser);
		checkForObserving(isObserving, PROPERTY_CUSTOMSTATUSLLEVELSETDATE, m_customStatuslLevelSetDate);
		checkForObserving(isObserving, PROPERTY_DATA, m_data);
		checkForObserving(isObserving, PROPERTY_HASGOODSLOGENTRIESKPI, m_hasGoodsLogEntriesKPI);
		checkForObserving(isObserving, PROPERTY_IDENTITYIMAGES, m_identityImages);
		checkForObserving(isObserving, PROPERTY_OBJECTOF, m_objectOf);
		checkForObserving(isObserving, PROPERTY_REFERENCES, m_references);
		checkForObserving(isObserving, PROPERTY_TAGS, m_tags);
		checkForObserving(isObserving, PROPERTY_HASTIMELOGENTRIESKPI, m_hasTimeLogEntriesKPI);
		checkForObserving(isObserving, PROPERTY_LATESTCOMMENTS, m_latestComments);

		// The superclass gets the same flag last, after this class's fields.
		super.observingChanged(isObserving);
	}

	/**
	 * Display info comes from JSONTransformator using the named transformation for this class, and
	 * the result is cast to DisplayInfo.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo) JSONTransformator.transformWithName(
				"com.n4.framework.metacompany.resources.Resource##DisplayInfo", this, true, null);
	}

	/**
	 * Creates a command that deletes this resource.
	 */
	public QueueableCommand<java.lang.Void, java.lang.Void> getDeleteResourceCommand() {
		// The delete command carries no arguments. It is the only factory here with
		// PersistenceOperation.DELETE, and it passes true for the boolean flag.
		HashMap<String, Object> commandArgs = new HashMap<String, Object>();
		return new QueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.DeleteResourceCommand",
				PersistenceOperation.DELETE,
				"deleteResource",
				true, commandArgs
		);
	}

	/**
	 * Creates a command that restores this resource.
	 */
	public QueueableCommand<java.lang.Void, java.lang.Void> getRestoreResourceCommand() {
		// Restore mirrors delete with PersistenceOperation.RESTORE and an empty argument map.
		HashMap<String, Object> commandArgs = new HashMap<String, Object>();
		return new QueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.RestoreResourceCommand",
				PersistenceOperation.RESTORE,
				"restoreResource",
				true, commandArgs
		);
	}

	/**
	 * Creates a command that sets the description of this resource.
	 * 
	 * @param description
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetDescriptionCommand(String description) {

		// The argument key description matches the description mapping entry. This factory passes
		// true, like that entry's first boolean, and sets no apply parameters.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("description", description);

		return new BatchableQueueableCommand<java.lang.Void, java.lang.Void> (
				this,
				"n4.metacompany.resources.commands.SetResourceDescriptionCommand",
				PersistenceOperation.OTHER,
				"setDescription",
				true, commandArgs
		);
	}

	/**
	 * Creates a command that sets the long description of this resource.
	 * 
	 * @param longDescription
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetLongDescriptionCommand(String longDescription) {
		// Unlike setDescription it passes false, matching the longDescription mapping entry. It
		// has no apply parameters either.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("longDescription", longDescription);

		return new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetResourceLongDescriptionCommand",
				PersistenceOperation.OTHER,
				"setLongDescription",
				false, commandArgs);
	}

	/**
	 * Creates a command that sets the canBeOrdered flag of this resource.
	 * 
	 * @param canBeOrdered
	 * @param updateVariants
	 *            false if null
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetCanBeOrderedCommand(Boolean canBeOrdered,
			Boolean updateVariants) {
		// A null updateVariants becomes false, so the argument map always holds a Boolean under
		// updateVariants.
		if (updateVariants == null) {
			updateVariants = false;
		}

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("canBeOrdered", canBeOrdered);
		commandArgs.put("updateVariants", updateVariants);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetCanBeOrderedCommand",
				PersistenceOperation.OTHER,
				"setCanBeOrdered",
				false, commandArgs
		);

		// One 128 entry each for the new value and updateVariants, plus a 256 dynamic entry that
		// pairs the path THIS.canBeOrdered with the argument key canBeOrdered.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, canBeOrdered),
						new ApplyCommandParameter(128, null, updateVariants),
						ApplyCommandParameter.withDynamicValue(256, "THIS.canBeOrdered",
								"canBeOrdered")
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the canBeOrdered flag of this resource
	 * without updating its variants.
	 * 
	 * @param canBeOrdered
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetCanBeOrderedCommand(Boolean canBeOrdered) {
		// One-argument overload: the map still holds updateVariants as Boolean.FALSE, but the
		// apply parameters list only the new value and the dynamic THIS.canBeOrdered entry.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("canBeOrdered", canBeOrdered);

		commandArgs.put("updateVariants", Boolean.FALSE);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetCanBeOrderedCommand",
				PersistenceOperation.OTHER,
				"setCanBeOrdered",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, canBeOrdered),
						ApplyCommandParameter.withDynamicValue(256, "THIS.canBeOrdered",
								"canBeOrdered")
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the excludeFromDiscounts flag of this
	 * resource.
	 * 
	 * @param excludeFromDiscounts
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetExcludeFromDiscountsCommand(
			Boolean excludeFromDiscounts) {
		// The class string here is exactly the one the excludeFromDiscounts mapping definition
		// uses, so the two stay in step only if edited together.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("excludeFromDiscounts", excludeFromDiscounts);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetExcludeFromDiscounts",
				PersistenceOperation.OTHER,
				"setExcludeFromDiscounts",
				false,
				commandArgs
		);

		// Same shape as canBeOrdered: the raw value plus a dynamic entry pairing
		// THIS.excludeFromDiscounts with its argument key.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, excludeFromDiscounts),
						ApplyCommandParameter.withDynamicValue(256,
								"THIS.excludeFromDiscounts", "excludeFromDiscounts")
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the resource status to 'Available'.
	 * 
	 * @param reason
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetAvailableCommand(String reason) {
		// The reason travels under the key description, not reason, as in the other status
		// commands.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("description", reason);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetAvailableCommand",
				PersistenceOperation.OTHER,
				"setAvailable",
				false, commandArgs
		);

		// The parameters clear THIS.discontinuationDate and set the status type to AVAILABLE and
		// the level to GREEN. The reason is not among them.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(256,
								"THIS.discontinuationDate", null),
						new ApplyCommandParameter(256,
								"THIS.availabilityStatus.type", com.n4.framework.metacompany.resources.AvailabilityStatusType.AVAILABLE),
						new ApplyCommandParameter(256,
								"THIS.availabilityStatus.level", com.n4.framework.model.common.StatusLevel.GREEN)
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the resource status to 'Temporarily
	 * unavailable'.
	 * 
	 * @param unavailableUntil
	 * @param reason
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetTemporarilyUnavailableCommand(
			DateTime unavailableUntil, String reason) {
		// The until date and reason go in the map, while the apply parameters only set the status
		// and clear the discontinuation date.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("until", unavailableUntil);
		commandArgs.put("description", reason);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetTemporarilyUnavailableCommand",
				PersistenceOperation.OTHER,
				"setTemporarilyUnavailable",
				false, commandArgs
		);

		// TEMPORARILY_UNAVAILABLE with level ORANGE. CannotBeOrdered uses the same ORANGE level
		// and differs only in type.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(256,
								"THIS.discontinuationDate", null),
						new ApplyCommandParameter(256,
								"THIS.availabilityStatus.type",
								com.n4.framework.metacompany.resources.AvailabilityStatusType.TEMPORARILY_UNAVAILABLE),
						new ApplyCommandParameter(256,
								"THIS.availabilityStatus.level", StatusLevel.ORANGE)
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the resource status to 'Discontinued'.
	 * 
	 * @param discontinuationDate
	 * @param resourceReplacedBy
	 *            optional, an empty list is used if null
	 * @param reason
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetDiscontinuedCommand(
			DateTime discontinuationDate, DataList<PDORef<? extends Resource>> resourceReplacedBy, String reason) {
		// A null replacement list becomes an empty one, so supersededBy is never null in the
		// argument map.
		if (resourceReplacedBy == null) {
			resourceReplacedBy = new DataList<PDORef<? extends Resource>>();
		}

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("discontinuationDate", discontinuationDate);
		commandArgs.put("supersededBy", resourceReplacedBy);
		commandArgs.put("description", reason);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetDiscontinuedCommand",
				PersistenceOperation.OTHER,
				"setDiscontinued",
				false, commandArgs
		);

		// Raw entries for the date and the replacement list, and a dynamic entry that names
		// THIS.discontinuationDate on both sides, unlike canBeOrdered, which names the argument
		// key. The reason is not an apply parameter.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, discontinuationDate),
						new ApplyCommandParameter(128, null, resourceReplacedBy),
						ApplyCommandParameter.withDynamicValue(256,
								"THIS.discontinuationDate", "THIS.discontinuationDate")
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the discontinuation date of this resource.
	 * 
	 * @param discontinuationDate
	 */

	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetDiscontinuedCommand(
			DateTime discontinuationDate) {
		// Always sends an empty supersededBy list and no description key. The discontinuationDate
		// mapping entry likewise adds an empty supersededBy list as a VALUE parameter.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("discontinuationDate", discontinuationDate);

		commandArgs.put("supersededBy", new DataList<PDORef<? extends Resource>>());

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetDiscontinuedCommand",
				PersistenceOperation.OTHER,
				"setDiscontinued",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, discontinuationDate),
						ApplyCommandParameter.withDynamicValue(256,
								"THIS.discontinuationDate", "THIS.discontinuationDate")
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the resource status to 'Cannot be ordered'.
	 * 
	 * @param newOrdersErrorUntil
	 * @param reason
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetCannotBeOrderedCommand(
			DateTime newOrdersErrorUntil, String reason) {
		// Same argument keys as the temporarily-unavailable command: until and description.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("until", newOrdersErrorUntil);
		commandArgs.put("description", reason);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetCannotBeOrderedCommand",
				PersistenceOperation.OTHER,
				"setCannotBeOrdered",
				false, commandArgs
		);

		// CANNOT_BE_ORDERED with level ORANGE, and the discontinuation date cleared.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(256,
								"THIS.discontinuationDate", null),
						new ApplyCommandParameter(256,
								"THIS.availabilityStatus.type",
								com.n4.framework.metacompany.resources.AvailabilityStatusType.CANNOT_BE_ORDERED),
						new ApplyCommandParameter(256,
								"THIS.availabilityStatus.level", StatusLevel.ORANGE)
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the manager of this resource.
	 * 
	 * @param managedBy
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetManagedByCommand(
			IDORef<IndividualContact, ProfessionalIdentity> managedBy) {
		// Only the managedBy reference appears as an apply parameter.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("managedBy", managedBy);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetManagedByCommand",
				PersistenceOperation.OTHER,
				"setManagedBy",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, managedBy)
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the substitutes of this resource.
	 * 
	 * @param substitutedBy
	 *            the substitute resources
	 */

	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetSubstitutedByCommand(
			DataList<PDORef<? extends Resource>> substitutedBy) {
		// The argument key is substitutes, which is also the property the substitutes mapping
		// entry routes to SetSubstitutedByCommand.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("substitutes", substitutedBy);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetSubstitutedByCommand",
				PersistenceOperation.OTHER,
				"setSubstitutedBy",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, substitutedBy)
				});

		return cmd;
	}

	/**
	 * The add command pairs the raw list with a 4096 dynamic entry from THIS.substitutes to
	 * substitutes.[*], one per list element.
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getAddSubstitutesCommand(
			DataList<PDORef<? extends Resource>> substitutes) {
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("substitutes", substitutes);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.AddSubstitutesCommand",
				PersistenceOperation.OTHER,
				"addSubstitutes",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, substitutes),
						ApplyCommandParameter.withDynamicValue(4096, "THIS.substitutes",
								"substitutes.[*]")
				});

		return cmd;
	}

	/**
	 * Same shape as the add command but with 16384 in the dynamic entry, over the same
	 * THIS.substitutes and substitutes.[*] pair.
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getRemoveSubstitutesCommand(
			DataList<PDORef<? extends Resource>> substitutes) {
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("substitutes", substitutes);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.RemoveSubstitutesCommand",
				PersistenceOperation.OTHER,
				"removeSubstitutes",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, substitutes),
						ApplyCommandParameter.withDynamicValue(16384,
								"THIS.substitutes", "substitutes.[*]")
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the resources superseding this resource.
	 * 
	 * @param resourceReplacedBy
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetSupersededByCommand(
			DataList<PDORef<? extends Resource>> resourceReplacedBy) {
		// Same argument key, supersededBy, as both discontinuation commands, but no status change.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("supersededBy", resourceReplacedBy);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetSupersededByCommand",
				PersistenceOperation.OTHER,
				"setSupersededBy",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, resourceReplacedBy)
				});

		return cmd;
	}

	/**
	 * Passes true for the boolean flag, matching the first boolean of the unit mapping entry.
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetUnitCommand(Quantity<?> unit) {
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("unit", unit);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetUnitCommand",
				PersistenceOperation.OTHER,
				"setUnit",
				true, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, unit)
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the price per quantity unit and whether it
	 * is a gross price.
	 * 
	 * @param pricePerQuantityUnit
	 * @param priceIsGross
	 */
	public PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> getSetPricePerQuantityUnitCommand(
			Money pricePerQuantityUnit, Boolean priceIsGross) {
		// A primary command that allows ChangeResourceOptionsCommand#changeOptions as a secondary.
		// priceIsGross may be null, and no apply parameters are set. The priceIsGross and
		// pricePerUnit mapping entries both send both values to this command.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("pricePerQuantityUnit", pricePerQuantityUnit);
		commandArgs.put("priceIsGross", priceIsGross);

		PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand",
				PersistenceOperation.OTHER,
				"setPricePerQuantityUnit",
				false, commandArgs,
				s_allowedSecondaryCommands_setPricePerQuantityUnit
		);

		return cmd;
	}

	/**
	 * Creates a command that sets the maximumManualPricePerUnit of this
	 * resource.
	 * 
	 * @param maximumManualPricePerUnit
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetMaximumManualPricePerUnitCommand(
			Money maximumManualPricePerUnit) {
		// Plain batchable command without apply parameters or secondaries.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("maximumManualPricePerUnit", maximumManualPricePerUnit);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetMaximumManualPricePerUnitCommand",
				PersistenceOperation.OTHER,
				"setMaximumManualPricePerUnit",
				false, commandArgs
		);

		return cmd;
	}

	/**
	 * Creates a command that sets the takeAwayPricePerQuantityUnit of this
	 * resource.
	 * 
	 * @param takeAwayPricePerQuantityUnit
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetTakeAwayPricePerQuantityUnitCommand(
			Money takeAwayPricePerQuantityUnit) {
		// The argument key takeAwayPricePerQuantityUnit is the name the takeAwayPricePerUnit
		// mapping entry uses.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("takeAwayPricePerQuantityUnit", takeAwayPricePerQuantityUnit);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetTakeAwayPricePerQuantityUnitCommand",
				PersistenceOperation.OTHER,
				"setTakeAwayPricePerQuantityUnit",
				false, commandArgs
		);

		return cmd;
	}

	/**
	 * Creates a command that sets the costPerQuantityUnit of this resource.
	 * 
	 * @param costPerQuantityUnit
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetCostPerQuantityUnitCommand(
			Money costPerQuantityUnit) {
		// The argument key is costPerQuantityUnit, matching the costPerUnit mapping entry.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("costPerQuantityUnit", costPerQuantityUnit);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetCostPerQuantityUnitCommand",
				PersistenceOperation.OTHER,
				"setCostPerQuantityUnit",
				false, commandArgs
		);

		return cmd;
	}

	/**
	 * Creates a command that sets the category of this resource.
	 * 
	 * @param category
	 */

	public PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> getSetCategoryCommand(
			PDORef<? extends AbstractCategory> category) {
		// A primary that allows global or local category creation as a secondary. Its only apply
		// parameter is the dynamic entry from THIS.category to the category argument.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("category", category);

		PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetCategoryCommand",
				PersistenceOperation.OTHER,
				"setCategory",
				false, commandArgs,
				s_allowedSecondaryCommands_setCategory
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						ApplyCommandParameter.withDynamicValue(256, "THIS.category",
								"category")
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the tax category and tax exemption of this
	 * resource.
	 * 
	 * @param taxCategory
	 * @param taxExemption
	 * @param updateVariants
	 *            whether the variants are overwritten as well; false if null
	 */

	public PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> getSetTaxCategoryCommand(
			PDORef<? extends AbstractCategory> taxCategory, TaxExemption taxExemption, Boolean updateVariants) {
		// A null updateVariants becomes false and is sent under the key overwriteVariants. The
		// taxCategory and taxExemption mapping entries both target this command with both values.
		if (updateVariants == null) {
			updateVariants = false;
		}

		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("taxCategory", taxCategory);
		commandArgs.put("taxExemption", taxExemption);
		commandArgs.put("overwriteVariants", updateVariants);

		PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetTaxCategoryCommand",
				PersistenceOperation.OTHER,
				"setTaxCategory",
				false, commandArgs,
				s_allowedSecondaryCommands_setTaxCategory
		);

		// Raw entries for the category and updateVariants, plus the dynamic entry for
		// THIS.taxCategory. The exemption is only in the argument map.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, taxCategory),
						new ApplyCommandParameter(128, null, updateVariants),
						ApplyCommandParameter.withDynamicValue(256, "THIS.taxCategory",
								"taxCategory")
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the tax category of this resource.
	 * 
	 * @param taxCategory
	 */

	public PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> getSetTaxCategoryCommand(
			PDORef<? extends AbstractCategory> taxCategory) {
		// This overload puts no taxExemption key at all, so the map reports it as missing rather
		// than mapped to null, while overwriteVariants is FALSE.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("taxCategory", taxCategory);

		commandArgs.put("overwriteVariants", Boolean.FALSE);

		PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetTaxCategoryCommand",
				PersistenceOperation.OTHER,
				"setTaxCategory",
				false, commandArgs,
				s_allowedSecondaryCommands_setTaxCategory
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, taxCategory),
						ApplyCommandParameter.withDynamicValue(256, "THIS.taxCategory",
								"taxCategory")
				});

		return cmd;
	}

	/**
	 * Creates a command that adds browse categories to this resource.
	 * 
	 * @param browseCategories
	 */
	public PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> getAddBrowseCategoriesCommand(
			DataList<PDORef<? extends AbstractCategory>> browseCategories) {
		// A primary whose secondaries may create the categories being added.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("browseCategories", browseCategories);

		PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.AddBrowseCategoriesCommand",
				PersistenceOperation.OTHER,
				"addBrowseCategories",
				false, commandArgs,
				s_allowedSecondaryCommands_addBrowseCategories
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, browseCategories)
				});

		return cmd;
	}

	/**
	 * Creates a command that removes browse categories from this resource.
	 * 
	 * @param categories
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getRemoveBrowseCategoriesCommand(
			DataList<PDORef<? extends AbstractCategory>> categories) {
		// Removal sends the list under the same key as the add command but is a plain batchable
		// command without secondaries.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("browseCategories", categories);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.RemoveBrowseCategoriesCommand",
				PersistenceOperation.OTHER,
				"removeBrowseCategories",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, categories)
				});

		return cmd;
	}

	/**
	 * Creates a command that adds sales channels this resource is sold on.
	 * 
	 * @param salesChannels
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getAddSoldOnCommand(
			DataList<PDORef<SalesChannel>> salesChannels) {
		// Adds channels under the key salesChannels, with a 4096 dynamic entry from THIS.soldOn to
		// salesChannels.[*].
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("salesChannels", salesChannels);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.AddSoldOnCommand",
				PersistenceOperation.OTHER,
				"addSoldOn",
				false, commandArgs);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, salesChannels),
						ApplyCommandParameter.withDynamicValue(4096, "THIS.soldOn",
								"salesChannels.[*]")
				});

		return cmd;
	}

	/**
	 * Creates a command that removes sales channels this resource is sold on.
	 * 
	 * @param salesChannels
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getRemoveSoldOnCommand(
			DataList<PDORef<SalesChannel>> salesChannels) {
		// Removal has only the raw list as its apply parameter, with no dynamic entry.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("salesChannels", salesChannels);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.RemoveSoldOnCommand",
				PersistenceOperation.OTHER,
				"removeSoldOn",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, salesChannels)
				});

		return cmd;
	}

	/**
	 * Creates a command that applies set operations to the sales channels
	 * this resource is sold on.
	 * 
	 * @param operations
	 */

	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getUpdateSoldOnCommand(
			DataList<SetOperation<PDORef<SalesChannel>>> operations) {
		// Set-operation form. It is the command the soldOn mapping entry names.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("operations", operations);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.UpdateSoldOnCommand",
				PersistenceOperation.OTHER,
				"updateSoldOn",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, operations)
				});

		return cmd;
	}

	/**
	 * Creates a command that applies set operations to the sales channel
	 * information of this resource.
	 * 
	 * @param operations
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getUpdateSoldOnSalesChannelsCommand(
			DataList<SetOperation<ResourceSalesChannelInformation>> operations) {
		// Sole command here that changes the sales channel information set. The
		// soldOnSalesChannels mapping entry names it.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("operations", operations);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.UpdateSoldOnSalesChannelsCommand",
				PersistenceOperation.OTHER,
				"updateSoldOnSalesChannels",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, operations)
				});

		return cmd;
	}

	/**
	 * Creates a command that adds features to this resource.
	 * 
	 * @param features
	 *            to add
	 */
	public PrimarySecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> getAddFeaturesCommand(
			DataList<ResourceFeature> features) {
		// The only factories here that build a PrimarySecondaryBatchQueueCommand are this one,
		// getAddGroupedOptionsCommand and getRemoveOptionsCommand. A 4096 dynamic entry pairs
		// THIS.features with features.[*].
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("features", features);

		PrimarySecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new PrimarySecondaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.AddFeaturesCommand",
				PersistenceOperation.OTHER,
				"addFeatures",
				false, commandArgs,
				s_allowedSecondaryCommands_addFeatures
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, features),
						ApplyCommandParameter.withDynamicValue(4096, "THIS.features",
								"features.[*]")
				});

		return cmd;
	}

	/**
	 * Creates a command that removes features from this resource.
	 * 
	 * @param featureRefs
	 *            of the features to remove from the resource
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getRemoveFeaturesCommand(
			DataList<IDORef<? extends Resource, ResourceFeature>> featureRefs) {
		// Feature removal reuses the key features but carries IDORefs, matching the REFPATH
		// parameter of the mapping.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("features", featureRefs);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.RemoveFeaturesCommand",
				PersistenceOperation.OTHER,
				"removeFeatures",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, featureRefs)
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the value of the referenced resource
	 * feature.
	 * 
	 * @param featureRef
	 * @param featureValue
	 */

	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getUpdateFeatureValueCommand(
			IDORef<? extends Resource, ResourceFeature> featureRef, AbstractFeatureValue featureValue) {
		// The feature ref is the only apply parameter. The new value travels only in the argument
		// map.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("feature", featureRef);
		commandArgs.put("value", featureValue);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.UpdateFeatureValueCommand",
				PersistenceOperation.OTHER,
				"updateFeatureValue",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, featureRef)
				});

		return cmd;
	}

	/**
	 * Creates a feature value update command without a value.
	 * 
	 * @param featureRef
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getUpdateFeatureValueCommand(
			IDORef<? extends Resource, ResourceFeature> featureRef) {
		// This overload never puts a value key, so the map has no value entry rather than a null
		// one.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("feature", featureRef);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.UpdateFeatureValueCommand",
				PersistenceOperation.OTHER,
				"updateFeatureValue",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, featureRef)
				});

		return cmd;
	}

	/**
	 * Creates a command that sets the display configuration of a feature.
	 * 
	 * @param featureRef
	 * @param displayConfiguration
	 */

	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetDisplayConfigurationCommand(
			IDORef<? extends Resource, ResourceFeature> featureRef, FeatureDisplayConfiguration displayConfiguration) {
		// The display configuration is only in the argument map, with the feature ref as the sole
		// apply parameter.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("feature", featureRef);
		commandArgs.put("displayConfiguration", displayConfiguration);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetResourceFeatureDisplayConfigurationCommand",
				PersistenceOperation.OTHER,
				"setFeatureDisplayConfiguration",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, featureRef)
				});

		return cmd;
	}

	/**
	 * Creates a display configuration command without a configuration.
	 * 
	 * @param featureRef
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetDisplayConfigurationCommand(
			IDORef<? extends Resource, ResourceFeature> featureRef) {
		// Omits the displayConfiguration key entirely, like the value-less feature overload above.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("feature", featureRef);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this, "n4.metacompany.resources.commands.SetResourceFeatureDisplayConfigurationCommand",
				PersistenceOperation.OTHER,
				"setFeatureDisplayConfiguration",
				false, commandArgs);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, featureRef)
				});

		return cmd;
	}

	/**
	 * Creates a command that adds options to this resource.
	 * 
	 * @param options
	 */
	public PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> getAddOptionsCommand(
			DataList<ResourceOption> options) {
		// A primary whose secondaries may create resources to use as options. The dynamic entry
		// fills THIS.availableOptions from options.[*].
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("options", options);

		PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.AddResourceOptionsCommand",
				PersistenceOperation.OTHER,
				"addOptions",
				false, commandArgs,
				s_allowedSecondaryCommands_addOptions
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, options),
						ApplyCommandParameter.withDynamicValue(4096, "THIS.availableOptions",
								"options.[*]")
				});

		return cmd;
	}

	/**
	 * Creates a command that adds optional resources to this resource.
	 * 
	 * @param optionalResources
	 */

	public PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> getAddOptionalResourcesCommand(
			DataList<ResourceOption> optionalResources) {
		// Sent under the key options, yet its dynamic entry targets
		// THIS.availableOptionalResources.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("options", optionalResources);

		PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.AddOptionalResourcesCommand",
				PersistenceOperation.OTHER,
				"addOptionalResources",
				false, commandArgs,
				s_allowedSecondaryCommands_addOptionalResources
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, optionalResources),
						ApplyCommandParameter.withDynamicValue(4096,
								"THIS.availableOptionalResources", "options.[*]")
				});

		return cmd;
	}

	/**
	 * Creates a command that adds options to an option group.
	 * 
	 * @param options
	 *            to add to the group
	 * @param group
	 *            to which the options should be added.
	 */
	public PrimarySecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> getAddGroupedOptionsCommand(
			DataList<ResourceOption> options, IDORef<? extends Resource, ResourceOptionGroup> group) {
		// Both the option list and the group ref are raw apply parameters. There is no dynamic
		// entry.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("options", options);
		commandArgs.put("group", group);

		PrimarySecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new PrimarySecondaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand",
				PersistenceOperation.OTHER,
				"addGroupedOptions",
				false, commandArgs,
				s_allowedSecondaryCommands_addGroupedOptions
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, options),
						new ApplyCommandParameter(128, null, group)
				});

		return cmd;
	}

	/**
	 * Creates a command that adds positioned options to an option group.
	 * 
	 * @param positions
	 * @param group
	 */
	public PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> getAddOptionsToGroupCommand(
			DataList<PositionedItems<ResourceOption>> positions, IDORef<? extends Resource, ResourceOptionGroup> group) {
		// Positioned items go under the key options, while the move commands below use the key
		// positions.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("options", positions);
		commandArgs.put("group", group);

		PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.AddOptionsToGroupCommand",
				PersistenceOperation.OTHER,
				"addOptionsToGroup",
				false, commandArgs,
				s_allowedSecondaryCommands_addOptionsToGroup
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, positions),
						new ApplyCommandParameter(128, null, group)
				});

		return cmd;
	}

	/**
	 * Creates a command that moves options within an option group.
	 * 
	 * @param positions
	 * @param group
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getMoveOptionsInGroupCommand(
			DataList<PositionedItems<String>> positions, IDORef<? extends Resource, ResourceOptionGroup> group) {
		// Positions here hold string ids, so items are identified by id rather than by option
		// object.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("positions", positions);
		commandArgs.put("group", group);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.MoveOptionsInGroupCommand",
				PersistenceOperation.OTHER,
				"moveOptionsInGroup",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, positions),
						new ApplyCommandParameter(128, null, group)
				});

		return cmd;
	}

	/**
	 * Creates a command that moves option groups.
	 * 
	 * @param item
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getMoveResourceOptionGroupsCommand(
			DataList<PositionedItems<String>> item) {
		// Moves whole groups. Its single argument, named item, is sent under the key positions.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("positions", item);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.MoveResourceOptionGroupsCommand",
				PersistenceOperation.OTHER,
				"moveResourceOptionGroups",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, item)
				});

		return cmd;
	}

	/**
	 * Creates a command that moves options.
	 * 
	 * @param item
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getMoveResourceOptionsCommand(
			DataList<PositionedItems<String>> item) {
		// Same shape as the group move, for options instead of groups.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("positions", item);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.MoveResourceOptionsCommand",
				PersistenceOperation.OTHER,
				"moveResourceOptions",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, item)
				});

		return cmd;
	}

	/**
	 * Creates a command that removes options from this resource.
	 * 
	 * @param optionIds
	 */
	public PrimarySecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> getRemoveOptionsCommand(
			DataList<String> optionIds) {
		// Removes by string id and allows the group and option removal commands as secondaries,
		// including another RemoveResourceOptionsCommand.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("options", optionIds);

		PrimarySecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new PrimarySecondaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.RemoveResourceOptionsCommand",
				PersistenceOperation.OTHER,
				"removeOptions",
				false, commandArgs,
				s_allowedSecondaryCommands_removeOptions
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, optionIds)
				});

		return cmd;
	}

	/**
	 * Creates a command that removes optional resources by option id.
	 * 
	 * @param optionIds
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getRemoveOptionalResourcesCommand(
			DataList<String> optionIds) {
		// Optional resources are removed by id, without secondaries.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("options", optionIds);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.RemoveOptionalResourcesCommand",
				PersistenceOperation.OTHER,
				"removeOptionalResources",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, optionIds)
				});

		return cmd;
	}

	/**
	 * Creates a secondary command that changes resource options.
	 * 
	 * @param options
	 */
	public SecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> getChangeOptionsCommand(
			DataList<ResourceOption> options) {
		// Builds the secondary that setPricePerQuantityUnit allows. Its class and method strings
		// must stay equal to that array's entry.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("options", options);

		SecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new SecondaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.ChangeResourceOptionsCommand",
				PersistenceOperation.OTHER,
				"changeOptions",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, options)
				});

		return cmd;
	}

	/**
	 * Creates a command that changes optional resources.
	 * 
	 * @param options
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getChangeOptionalResourcesCommand(
			DataList<ResourceOption> options) {
		// Plain batchable counterpart for optional resources, not a secondary.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("options", options);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.ChangeOptionalResourcesCommand",
				PersistenceOperation.OTHER,
				"changeOptionalResources",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, options)
				});

		return cmd;
	}

	/**
	 * Creates a command that adds option groups to this resource.
	 * 
	 * @param groups
	 */
	public PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> getAddOptionGroupsCommand(
			DataList<ResourceOptionGroup> groups) {
		// The dynamic entry fills THIS.availableOptionGroups from groups.[*].
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("groups", groups);

		PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.AddResourceOptionGroupsCommand",
				PersistenceOperation.OTHER,
				"addOptionGroups",
				false, commandArgs,
				s_allowedSecondaryCommands_addOptionGroups
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, groups),
						ApplyCommandParameter.withDynamicValue(4096,
								"THIS.availableOptionGroups", "groups.[*]")
				});

		return cmd;
	}

	/**
	 * Creates a secondary command that removes option groups.
	 * 
	 * @param groupIds
	 *            to remove
	 */
	public SecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> getRemoveOptionGroupsCommand(
			DataList<String> groupIds) {
		// Secondary matching the first entry of the removeOptions array.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("groups", groupIds);

		SecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new SecondaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.RemoveResourceOptionGroupsCommand",
				PersistenceOperation.OTHER,
				"removeOptionGroups",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, groupIds)
				});

		return cmd;
	}

	/**
	 * Creates a command that changes name and multi selection of an option
	 * group.
	 * 
	 * @param groupId
	 * @param groupName
	 * @param allowMultiple
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getChangeOptionGroupCommand(
			IDORef<? extends Resource, ResourceOptionGroup> groupId, String groupName, Boolean allowMultiple) {
		// Group name and multi-selection flag are only in the map. The group ref is the only apply
		// parameter.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("group", groupId);
		commandArgs.put("name", groupName);
		commandArgs.put("multiSelectionAllowed", allowMultiple);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.ChangeResourceOptionGroupCommand",
				PersistenceOperation.OTHER,
				"changeOptionGroup",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, groupId)
				});

		return cmd;
	}

	/**
	 * Creates an option group change command for the group only.
	 * 
	 * @param groupId
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getChangeOptionGroupCommand(
			IDORef<? extends Resource, ResourceOptionGroup> groupId) {
		// This overload sends only the group ref, without name or multiSelectionAllowed keys.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("group", groupId);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.ChangeResourceOptionGroupCommand",
				PersistenceOperation.OTHER,
				"changeOptionGroup",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, groupId)
				});

		return cmd;
	}

	/**
	 * Creates a command that sets whether a resource feature requires a value
	 * at instantiation.
	 * 
	 * @param resourceFeature
	 * @param requiredAtInstantiation
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetFeatureRequiresValueAtInstantiationCommand(
			IDORef<? extends Resource, ResourceFeature> resourceFeature, Boolean requiredAtInstantiation) {
		// Both the feature ref and the flag are raw apply parameters here.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("resourceFeature", resourceFeature);
		commandArgs.put("requiresValueAtInstantiation", requiredAtInstantiation);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.SetFeatureRequiresValueAtInstantiationCommand",
				PersistenceOperation.OTHER,
				"setFeatureRequiresValueAtInstantiation",
				false, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, resourceFeature),
						new ApplyCommandParameter(128, null, requiredAtInstantiation)
				});

		return cmd;
	}

	/**
	 * Creates a command that adds variant defining feature definitions.
	 * 
	 * @param variantDefiningFeatureDefinitionPositions
	 */
	public PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> getAddVariantDefiningFeatureDefinitionsCommand(
			DataList<PositionedItems<VariantDefiningFeatureDefinition>> variantDefiningFeatureDefinitionPositions) {
		// A primary that passes true for the boolean flag and allows feature and feature-value
		// creation as secondaries.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("definitions", variantDefiningFeatureDefinitionPositions);

		PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.AddVariantDefiningFeatureDefinitionsCommand",
				PersistenceOperation.OTHER,
				"addVariantDefiningFeatureDefinitions",
				true, commandArgs,
				s_allowedSecondaryCommands_addVariantDefiningFeatureDefinitions
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null,
								variantDefiningFeatureDefinitionPositions)
				});

		return cmd;
	}

	/**
	 * Creates a command that removes variant defining feature definitions.
	 * 
	 * @param originIds
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getRemoveVariantDefiningFeatureDefinitionsCommand(
			DataList<String> originIds) {
		// Removal uses the argument key ids.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("ids", originIds);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.RemoveVariantDefiningFeatureDefinitionsCommand",
				PersistenceOperation.OTHER,
				"removeVariantDefiningFeatureDefinitions",
				true, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, originIds)
				});

		return cmd;
	}

	/**
	 * Moves definitions by string id positions and passes true, like the other variant-definition
	 * commands.
	 */
	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getMoveVariantDefiningFeatureDefinitionsCommand(
			DataList<PositionedItems<String>> positions) {
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("positions", positions);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.MoveVariantDefiningFeatureDefinitionsCommand",
				PersistenceOperation.OTHER,
				"moveVariantDefiningFeatureDefinitions",
				true, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, positions)
				});

		return cmd;
	}

	/**
	 * Creates a command that updates variant defining feature definitions.
	 * 
	 * @param definitions
	 */

	public BatchableQueueableCommand<java.lang.Void, java.lang.Void> getUpdateVariantDefiningFeatureDefinitionsCommand(
			DataList<VariantDefiningFeatureDefinition> definitions) {
		// Replaces definitions in place under the key definitions.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("definitions", definitions);

		BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new BatchableQueueableCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.UpdateVariantDefiningFeatureDefinitionsCommand",
				PersistenceOperation.OTHER,
				"updateVariantDefiningFeatureDefinitions",
				true, commandArgs
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, definitions)
				});

		return cmd;
	}

	/**
	 * Creates a command that applies set operations to the variant defining
	 * feature definitions.
	 * 
	 * @param definitions
	 */

	public PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> getUpdateVariantDefiningFeatureDefinitionSetCommand(
			DataList<SetOperation<VariantDefiningFeatureDefinition>> definitions) {
		// Set-operation form sent under operations. It is the command the
		// variantDefiningFeatureDefinitions mapping entry names.
		Map<String, Object> commandArgs = new HashMap<String, Object>();
		commandArgs.put("operations", definitions);

		PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void> cmd = new PrimaryBatchQueueCommand<java.lang.Void, java.lang.Void>(
				this,
				"n4.metacompany.resources.commands.UpdateVariantDefiningFeatureDefinitionSetCommand",
				PersistenceOperation.OTHER,
				"updateVariantDefiningFeatureDefinitionSet",
				true, commandArgs,
				s_allowedSecondaryCommands_updateVariantDefiningFeatureDefinitionSet
		);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
						new ApplyCommandParameter(128, null, definitions)
				});

		return cmd;
	}

	/**
	 * Builds the reference through _getDOReference with ResourceDORef.class.
	 */
	@Override
	public PDORef<? extends Resource> getDOReference(final boolean copyDisplayInfo) {
		return this._getDOReference(ResourceDORef.class, copyDisplayInfo);
	}

	/**
	 * Same call, cast to ResourceDORef so callers get the concrete reference type.
	 */
	public ResourceDORef getResourceDOReference(final boolean copyDisplayInfo) {
		return (ResourceDORef) this._getDOReference(ResourceDORef.class, copyDisplayInfo);
	}

	/**
	 * The path segment literal is the same one used by getN4URI and getTypeShortName.
	 */
	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "resources_invalid", this.getID());
	}

	/**
	 * Static counterpart built from the current organization context, without a resource id.
	 */
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/resources_invalid";
	}

	@Override
	protected void serializeToNFON(final NFONSerializerAPI nfonSerializerAPI) throws IOException {
		if (m_assetAccount != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_ASSETACCOUNT, m_assetAccount);
		}
		if (m_availabilityStatus != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_AVAILABILITYSTATUS, m_availabilityStatus);
		}

		// Collections are written even when empty, so readers always see these keys.
		nfonSerializerAPI.serializeValue(PROPERTY_AVAILABLEOPTIONGROUPS, m_availableOptionGroups);

		nfonSerializerAPI.serializeValue(PROPERTY_AVAILABLEOPTIONALRESOURCES, m_availableOptionalResources);

		nfonSerializerAPI.serializeValue(PROPERTY_AVAILABLEOPTIONS, m_availableOptions);

		if (m_availableSince != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_AVAILABLESINCE, m_availableSince);
		}

		nfonSerializerAPI.serializeValue(PROPERTY_BROWSECATEGORIES, m_browseCategories);

		if (m_businessKPI != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_BUSINESSKPI, m_businessKPI);
		}
		if (m_canBeOrdered != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_CANBEORDERED, m_canBeOrdered);
		}
		if (m_category != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_CATEGORY, m_category);
		}
		if (m_classType != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_CLASSTYPE, m_classType);
		}
		if (m_costObject != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_COSTOBJECT, m_costObject);
		}
		if (m_costPerUnit != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_COSTPERUNIT, m_costPerUnit);
		}
		if (m_description != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}
		if (m_discontinuationDate != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_DISCONTINUATIONDATE, m_discontinuationDate);
		}
		if (m_excludeFromDiscounts != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_EXCLUDEFROMDISCOUNTS, m_excludeFromDiscounts);
		}
		if (m_expenseAccount != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_EXPENSEACCOUNT, m_expenseAccount);
		}

		nfonSerializerAPI.serializeValue(PROPERTY_FEATURES, m_features);
		if (m_identifier != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_IDENTIFIER, m_identifier);
		}
		if (m_incomeAccount != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_INCOMEACCOUNT, m_incomeAccount);
		}
		if (m_isDisabled != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_ISDISABLED, m_isDisabled);
		}
		if (m_isInternal != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_ISINTERNAL, m_isInternal);
		}
		if (m_longDescription != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_LONGDESCRIPTION, m_longDescription);
		}
		if (m_managedBy != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_MANAGEDBY, m_managedBy);
		}
		if (m_maximumManualPricePerUnit != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_MAXIMUMMANUALPRICEPERUNIT, m_maximumManualPricePerUnit);
		}
		if (m_name != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_NAME, m_name);
		}

		nfonSerializerAPI.serializeValue(PROPERTY_OPTIONFOR, m_optionFor);
		nfonSerializerAPI.serializeValue(PROPERTY_OPTIONALFEATURES, m_optionalFeatures);
		if (m_priceIsGross != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_PRICEISGROSS, m_priceIsGross);
		}
		if (m_pricePerUnit != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_PRICEPERUNIT, m_pricePerUnit);
		}
		if (m_profitObject != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_PROFITOBJECT, m_profitObject);
		}
		if (m_resourceIdentifier != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_RESOURCEIDENTIFIER, m_resourceIdentifier);
		}

		nfonSerializerAPI.serializeValue(PROPERTY_SOLDON, m_soldOn);

		nfonSerializerAPI.serializeValue(PROPERTY_SOLDONSALESCHANNELS, m_soldOnSalesChannels);

		nfonSerializerAPI.serializeValue(PROPERTY_SUBSTITUTES, m_substitutes);

		nfonSerializerAPI.serializeValue(PROPERTY_SUPERSEDEDBY, m_supersededBy);

		if (m_takeAwayPricePerUnit != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_TAKEAWAYPRICEPERUNIT, m_takeAwayPricePerUnit);
		}
		if (m_taxCategory != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_TAXCATEGORY, m_taxCategory);
		}
		if (m_taxExemption != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_TAXEXEMPTION, m_taxExemption);
		}
		if (m_unit != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_UNIT, m_unit);
		}

		nfonSerializerAPI.serializeValue(PROPERTY_VARIANTDEFININGFEATUREDEFINITIONS, m_variantDefiningFeatureDefinitions);
		if (m_variantRoot != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_VARIANTROOT, m_variantRoot);
		}
		if (m_variantsCount != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_VARIANTSCOUNT, m_variantsCount);
		}

		// Smart list elements are written, unlike the other mixin state around them.
		nfonSerializerAPI.serializeValue(PROPERTY_SMARTLISTELEMENTS, m_smartListElements);

		if (m_data != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_DATA, m_data);
		}
		if (m_hasGoodsLogEntriesKPI != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_HASGOODSLOGENTRIESKPI, m_hasGoodsLogEntriesKPI);
		}

		nfonSerializerAPI.serializeValue(PROPERTY_IDENTITYIMAGES, m_identityImages);

		nfonSerializerAPI.serializeValue(PROPERTY_OBJECTOF, m_objectOf);

		nfonSerializerAPI.serializeValue(PROPERTY_REFERENCES, m_references);

		nfonSerializerAPI.serializeValue(PROPERTY_TAGS, m_tags);

		if (m_hasTimeLogEntriesKPI != null) {
			nfonSerializerAPI.serializeValue(PROPERTY_HASTIMELOGENTRIESKPI, m_hasTimeLogEntriesKPI);
		}

		// Superclass data follows this class's fields in the output.
		super.serializeToNFON(nfonSerializerAPI);
	}

	/**
	 * This method creates and returns the class command mapping objects.
	 * 
	 * @return The class command mapping objects.
	 */
	private static Mapping getClassCommandMappings() {
		// Builds the property-to-command table. VALUE entries hold their set command in the first
		// definition slot and null in the other two. The browse category, feature, identity image
		// and tag entries leave the first slot null and hold add then remove. references fills all
		// three slots with update, add and remove. The soldOn, sales channel and variant
		// definition entries fill only the first slot. The secondary arrays and the first boolean
		// match the factory methods above, for example true for setDescription and setUnit and
		// false for setLongDescription.
		return new Mapping(new MappingEntry[] {
				new MappingEntry("browseCategories", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.COLLECTION,
										null,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.AddBrowseCategoriesCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_BROWSECATEGORIES
																)
														},
														MappingCommandHint.RESOURCE_ADDBROWSECATEGORIES,
														PersistenceOperation.OTHER,
														false,
														false,
														"addBrowseCategories",
														true,
														null,
														s_allowedSecondaryCommands_addBrowseCategories
												)
										},
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.RemoveBrowseCategoriesCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_BROWSECATEGORIES
																)
														},
														MappingCommandHint.RESOURCE_REMOVEBROWSECATEGORIES,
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
				new MappingEntry("canBeOrdered", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetCanBeOrderedCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_CANBEORDERED
																)
														},
														MappingCommandHint.RESOURCE_SETCANBEORDERED,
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
				new MappingEntry("category", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetCategoryCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_CATEGORY
																)
														},
														MappingCommandHint.RESOURCE_SETCATEGORY,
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
				new MappingEntry("costPerUnit", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetCostPerQuantityUnitCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"costPerQuantityUnit"
																)
														},
														MappingCommandHint.RESOURCE_SETCOSTPERQUANTITYUNIT,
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
				new MappingEntry("data", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.DataBagModificationCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.CHANGESET,
																		"changes"
																)
														},
														MappingCommandHint.RESOURCE_UPDATEDATABAG,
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
				new MappingEntry("description", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetResourceDescriptionCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_DESCRIPTION
																)
														},
														MappingCommandHint.RESOURCE_SETDESCRIPTION,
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
				new MappingEntry("discontinuationDate", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetDiscontinuedCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_DISCONTINUATIONDATE
																),
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.VALUE,
																		"supersededBy",
																		new DataList<PDORef<? extends Resource>>()
																)
														},
														MappingCommandHint.RESOURCE_SETDISCONTINUED,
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
				new MappingEntry("excludeFromDiscounts", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetExcludeFromDiscounts",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_EXCLUDEFROMDISCOUNTS
																)
														},
														MappingCommandHint.RESOURCE_SETEXCLUDEFROMDISCOUNTS,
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
				new MappingEntry("features", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.SET,
										null,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.AddFeaturesCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_FEATURES
																)
														},
														MappingCommandHint.RESOURCE_ADDFEATURES,
														PersistenceOperation.OTHER,
														false,
														false,
														"addFeatures",
														true,
														null,
														s_allowedSecondaryCommands_addFeatures
												)
										},
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.RemoveFeaturesCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.REFPATH,
																		PROPERTY_FEATURES
																)
														},
														MappingCommandHint.RESOURCE_REMOVEFEATURES,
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
				new MappingEntry("identityImages", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.COLLECTION,
										null,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.AddIdentityImagesCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_IDENTITYIMAGES
																)
														},
														MappingCommandHint.RESOURCE_ADDIDENTITYIMAGES,
														PersistenceOperation.OTHER,
														true,
														false,
														"addIdentityImages",
														true,
														null,
														new String[] {
															"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
															"n4.metacompany.documents.commands.UploadDocumentCommand#upload"
														}
												)
										},
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.RemoveIdentityImagesCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_IDENTITYIMAGES
																)
														},
														MappingCommandHint.RESOURCE_REMOVEIDENTITYIMAGES,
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
				new MappingEntry("longDescription", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetResourceLongDescriptionCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_LONGDESCRIPTION
																)
														},
														MappingCommandHint.RESOURCE_SETLONGDESCRIPTION,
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
				new MappingEntry("managedBy", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetManagedByCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_MANAGEDBY
																)
														},
														MappingCommandHint.RESOURCE_SETMANAGEDBY,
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
				new MappingEntry("maximumManualPricePerUnit", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetMaximumManualPricePerUnitCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_MAXIMUMMANUALPRICEPERUNIT
																)
														},
														MappingCommandHint.RESOURCE_SETMAXIMUMMANUALPRICEPERUNIT,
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
				new MappingEntry("priceIsGross", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_PRICEISGROSS
																),
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"pricePerQuantityUnit",
																		PROPERTY_PRICEPERUNIT
																)
														},
														MappingCommandHint.RESOURCE_SETPRICEPERQUANTITYUNIT,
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
				new MappingEntry("pricePerUnit", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"pricePerQuantityUnit"
																),
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_PRICEISGROSS,
																		"priceIsGross"
																)
														},
														MappingCommandHint.RESOURCE_SETPRICEPERQUANTITYUNIT,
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
				new MappingEntry(PROPERTY_REFERENCES, new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.COLLECTION,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.UpdateReferenceCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"reference"
																)
														},
														MappingCommandHint.RESOURCE_UPDATEREFERENCE,
														PersistenceOperation.OTHER,
														true,
														false,
														"updateReference",
														false,
														null,
														null
												)
										},
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.AddReferencesCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_REFERENCES
																)
														},
														MappingCommandHint.RESOURCE_ADDREFERENCES,
														PersistenceOperation.OTHER,
														true,
														false,
														"addReferences",
														true,
														null,
														null
												)
										},
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.RemoveReferencesCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.REFPATH,
																		PROPERTY_REFERENCES
																)
														},
														MappingCommandHint.RESOURCE_REMOVEREFERENCES,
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
				new MappingEntry("soldOn", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.SET,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.UpdateSoldOnCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"operations"
																)
														},
														MappingCommandHint.RESOURCE_UPDATESOLDON,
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
				new MappingEntry(PROPERTY_SOLDONSALESCHANNELS, new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.SET,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.UpdateSoldOnSalesChannelsCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"operations"
																)
														},
														MappingCommandHint.RESOURCE_UPDATESOLDONSALESCHANNELS,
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
				new MappingEntry("substitutes", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetSubstitutedByCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_SUBSTITUTES
																)
														},
														MappingCommandHint.RESOURCE_SETSUBSTITUTEDBY,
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
				new MappingEntry("supersededBy", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetSupersededByCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_SUPERSEDEDBY
																)
														},
														MappingCommandHint.RESOURCE_SETSUPERSEDEDBY,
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
				new MappingEntry("tags", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.COLLECTION,
										null,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.AddTagsCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_TAGS
																)
														},
														MappingCommandHint.RESOURCE_ADDTAGS,
														PersistenceOperation.OTHER,
														true,
														false,
														"addTags",
														true,
														null,
														null
												)
										},
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.common.commands.RemoveTagsCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_TAGS
																)
														},
														MappingCommandHint.RESOURCE_REMOVETAGS,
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
				new MappingEntry("takeAwayPricePerUnit", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetTakeAwayPricePerQuantityUnitCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"takeAwayPricePerQuantityUnit"
																)
														},
														MappingCommandHint.RESOURCE_SETTAKEAWAYPRICEPERQUANTITYUNIT,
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
				new MappingEntry("taxCategory", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetTaxCategoryCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_TAXCATEGORY
																),
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_TAXEXEMPTION,
																		"taxExemption"
																)
														},
														MappingCommandHint.RESOURCE_SETTAXCATEGORY,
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
				new MappingEntry("taxExemption", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetTaxCategoryCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_TAXEXEMPTION
																),
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"taxCategory",
																		PROPERTY_TAXCATEGORY
																)
														},
														MappingCommandHint.RESOURCE_SETTAXCATEGORY,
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
				new MappingEntry("unit", new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.VALUE,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.SetUnitCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		PROPERTY_UNIT
																)
														},
														MappingCommandHint.RESOURCE_SETUNIT,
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
				new MappingEntry(PROPERTY_VARIANTDEFININGFEATUREDEFINITIONS, new MappingCommandEntry[] {
								new MappingCommandEntry(MappingCommandType.SET,
										new MappingCommandDefinition[] {
												new MappingCommandDefinition(
														"n4.metacompany.resources.commands.UpdateVariantDefiningFeatureDefinitionSetCommand",
														new MappingCommandParameterEntry[] {
																new MappingCommandParameterEntry(
																		MappingCommandParameterType.PATH,
																		"operations"
																)
														},
														MappingCommandHint.RESOURCE_UPDATEVARIANTDEFININGFEATUREDEFINITIONSET,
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
	} // getClassCommandMappings

	/**
	 * Returns the same literal that getTargetURI and getN4URI use as their path segment.
	 */
	@Override
	protected String getTypeShortName() {
		return "resources_invalid";
	};

}
