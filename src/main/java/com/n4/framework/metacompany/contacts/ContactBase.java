/*
 * Defines the abstract persistent contact model: sets of addresses, emails, phones and web
 * addresses, customer, supplier and alternative-payer roles, assignment and custom-status state,
 * and many social counters and flags. An instance is built in one of three ways. The no-argument
 * constructor applies defaults, the map constructor consumes keyed values and fills defaults for
 * missing keys, and the copy constructor copies another instance. Only a few fields have setters;
 * the get...Command methods instead package their arguments into queued command objects that name
 * a command class and a method. getClassCommandMappings ties property paths to those same command
 * classes, while equality, observing and NFON serialization walk the fields and then defer to
 * PersistableDataObject.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.HasHighlightColor;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.activitylog.ExternalActivityPostable;
import com.n4.framework.metacompany.alerts.Alertable;
import com.n4.framework.metacompany.common.AppearsInSmartLists;
import com.n4.framework.metacompany.common.AssignmentStatus;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasAssignment;
import com.n4.framework.metacompany.common.HasCustomStatusLevel;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasGoodsLogEntries;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasNotebook;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasStatusUpdates;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.HasTimeLogEntries;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.common.IsEntityObject;
import com.n4.framework.metacompany.common.Quotable;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.Project;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.metacompany.resources.GoodsLogEntriesKPI;
import com.n4.framework.metacompany.resources.TimeLogEntriesKPI;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.content.ContentDataSetWithDefaults;
import com.n4.framework.model.N4Object;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import java.util.Map;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.JSONTransformator;
import java.util.HashMap;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.TaxExemption;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.datainterchangeformat.common.RewardEDIFormat;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgram;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.promotion.Coupon;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.PreIssuedCoupon;
import com.n4.framework.metacompany.promotion.PreIssuedReward;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.saleschannel.PriceList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.N4Environment;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import java.io.IOException;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;


/**
 * Abstract base for concrete contact types, so none of the constructors here is used directly. The
 * many interfaces are satisfied mostly by the plain getters further down, and the type name
 * "contacts_contactbase" is repeated in getTargetURI, getN4URI and getTypeShortName.
 */
public abstract class ContactBase extends PersistableDataObject
    implements Starrable, Muteable, Likeable, Archiveable, HasHighlightColor,
    ExternalActivityPostable, Alertable, HasIdentityImages, Commentable,
    HasBusinessDocuments, Todoable, HasTimeLogEntries, HasGoodsLogEntries,
    HasTags, Tagger, HasDataBag, HasNotebook, Deletable, HasStatusUpdates,
    Quotable, IsEntityObject, HasTopicChats, HasQuestions, HasPolls,
    HasMCLocations, HasCustomStatusLevel, AppearsInSmartLists, HasAssignment,
    SupportsNFON {
  // Property name constants.
  protected static final String PROPERTY_ADDRESSEXTENSIONS =
      "addressExtensions";

  /**
   * Within this class only three of these name constants are read, all by _setupPropertyDefaults.
   * The map constructor, the copy constructor, observingChanged, serializeToNFON and the mapping
   * table spell the same keys as string literals, so renaming a key means editing every one of
   * those places.
   */
  protected static final String PROPERTY_ADDRESSSET = "addressSet";

  protected static final String PROPERTY_ADVERTISEMENTOPTIN =
      "advertisementOptIn";

  protected static final String PROPERTY_ALTERNATIVEPAYERROLE =
      "alternativePayerRole";

  protected static final String PROPERTY_APPROVALFORAPPROVEASSIGNMENT =
      "approvalForApproveAssignment";

  protected static final String PROPERTY_ARCHIVECOUNT = "archiveCount";

  protected static final String PROPERTY_ASSIGNEDBY = "assignedBy";

  protected static final String PROPERTY_ASSIGNEDON = "assignedOn";

  protected static final String PROPERTY_ASSIGNEDTO = "assignedTo";

  protected static final String PROPERTY_ASSIGNMENTACCEPTEDON =
      "assignmentAcceptedOn";

  protected static final String PROPERTY_ASSIGNMENTREJECTEDON =
      "assignmentRejectedOn";

  protected static final String PROPERTY_ASSIGNMENTSTATUS =
      "assignmentStatus";

  protected static final String PROPERTY_COMMENTCOUNT = "commentCount";

  protected static final String PROPERTY_COMMENTROOT = "commentRoot";

  protected static final String PROPERTY_CONTACTENTITIES = "contactEntities";

  protected static final String PROPERTY_CUSTOMERROLE = "customerRole";

  protected static final String PROPERTY_CUSTOMSTATUSLEVEL =
      "customStatusLevel";

  /**
   * This exact key string is also written out literally in the map constructor, the copy
   * constructor and observingChanged. A change to its spelling must be made in all of them
   * together, or the value would no longer be found under the new key.
   */
  protected static final String PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER =
      "customStatuslLevelSetByUser";

  protected static final String PROPERTY_CUSTOMSTATUSLLEVELSETDATE =
      "customStatuslLevelSetDate";

  protected static final String PROPERTY_DATA = "data";

  protected static final String PROPERTY_EMAILSET = "emailSet";

  protected static final String PROPERTY_HASGOODSLOGENTRIESKPI =
      "hasGoodsLogEntriesKPI";

  protected static final String PROPERTY_HASREASSIGNED = "hasReassigned";

  protected static final String PROPERTY_HASTIMELOGENTRIESKPI =
      "hasTimeLogEntriesKPI";

  protected static final String PROPERTY_HASTODO = "hasTodo";

  protected static final String PROPERTY_HIGHLIGHTCOLOR = "highlightColor";

  protected static final String PROPERTY_IDENTITYIMAGES =
      "identityImages";

  protected static final String PROPERTY_ISARCHIVED = "isArchived";

  protected static final String PROPERTY_ISCOMMENTED = "isCommented";

  protected static final String PROPERTY_ISINTERNAL = "isInternal";

  protected static final String PROPERTY_ISLIKED = "isLiked";

  protected static final String PROPERTY_ISSTARRED = "isStarred";

  protected static final String PROPERTY_LASTACTIVITYDATE =
      "lastActivityDate";

  protected static final String PROPERTY_LATESTCOMMENTS =
      "latestComments";

  protected static final String PROPERTY_LIKECOUNT = "likeCount";

  protected static final String PROPERTY_NOTEBOOKFOLDER =
      "notebookFolder";

  protected static final String PROPERTY_NOTEBOOKSECTIONCOUNT =
      "notebookSectionCount";

  protected static final String PROPERTY_NOTECOUNT = "noteCount";

  protected static final String PROPERTY_NOTES = "notes";

  protected static final String PROPERTY_NUMBEROFHIGHLIGHTCOLORSSET =
      "numberOfHighlightColorsSet";

  protected static final String PROPERTY_PHONESET = "phoneSet";

  protected static final String PROPERTY_POLLCOUNT = "pollCount";

  protected static final String PROPERTY_PREVIEWHINT = "previewHint";

  protected static final String PROPERTY_QUESTIONCOUNT =
      "questionCount";

  protected static final String PROPERTY_QUOTECOUNT = "quoteCount";

  protected static final String PROPERTY_SMARTLISTELEMENTS =
      "smartListElements";

  protected static final String PROPERTY_SORTNAME = "sortName";

  protected static final String PROPERTY_STARCOUNT = "starCount";

  protected static final String PROPERTY_STATUSUPDATECOUNT =
      "statusUpdateCount";

  protected static final String PROPERTY_SUPPLIERROLE = "supplierRole";

  protected static final String PROPERTY_TAGS = "tags";

  protected static final String PROPERTY_TODOCOUNT = "todoCount";

  protected static final String PROPERTY_TODOLIST = "todoList";

  protected static final String PROPERTY_TODOOPENCOUNT = "todoOpenCount";

  protected static final String PROPERTY_TOPICCHATCOUNT =
      "topicChatCount";

  protected static final String PROPERTY_USEDASTAGCOUNT =
      "usedAsTagCount";

  protected static final String PROPERTY_VERIFIEDEMAILS =
      "verifiedEmails";

  protected static final String PROPERTY_WEBADDRESSSET = "webAddressSet";

  /**
   * Each entry joins a command class name and a command method name with '#'. Both
   * getAddEmailsToSetCommand overloads pass this list to PrimarySecondaryBatchQueueCommand, and it
   * names the commands built by getUpdateEmailsInSetCommand, getRemoveEmailsFromSetCommand and
   * getUpdateEmailSetCommand.
   */
  protected static final String[] s_allowedSecondaryCommands_addEmailsToSet
      = {
      "n4.metacompany.contacts.commands.SetAddEmailsCommand#addEmailsToSet",
      "n4.metacompany.contacts.commands.SetUpdateEmailsCommand#updateEmailsInSet",
      "n4.metacompany.contacts.commands.SetRemoveEmailsCommand#removeEmailsFromSet",
      "n4.metacompany.contacts.commands.UpdateEmailSetCommand#updateEmailSet"
  };

  /**
   * Holds the same four entries as the add list above, but as a separate array, so editing one
   * list does not change the other. Both getUpdateEmailSetCommand overloads use it, and so do the
   * emailSet and professionalIdentitySet[*].emailSet entries of getClassCommandMappings.
   */
  protected static final String[] s_allowedSecondaryCommands_updateEmailSet
      = {
      "n4.metacompany.contacts.commands.SetAddEmailsCommand#addEmailsToSet",
      "n4.metacompany.contacts.commands.SetUpdateEmailsCommand#updateEmailsInSet",
      "n4.metacompany.contacts.commands.SetRemoveEmailsCommand#removeEmailsFromSet",
      "n4.metacompany.contacts.commands.UpdateEmailSetCommand#updateEmailSet"
  };

  /**
   * Each entry joins a phone-set command class and its method name with '#'. Both
   * getAddPhonesToSetCommand overloads pass it on, and it names SetUpdatePhonesCommand and
   * SetRemovePhonesCommand, which getUpdatePhonesInSetCommand and getRemovePhonesFromSetCommand
   * build as secondary commands.
   */
  protected static final String[] s_allowedSecondaryCommands_addPhonesToSet
      = {
      "n4.metacompany.contacts.commands.SetAddPhonesCommand#addPhonesToSet",
      "n4.metacompany.contacts.commands.SetUpdatePhonesCommand#updatePhonesInSet",
      "n4.metacompany.contacts.commands.SetRemovePhonesCommand#removePhonesFromSet",
      "n4.metacompany.contacts.commands.UpdatePhoneSetCommand#updatePhoneSet"
  };

  /**
   * Holds the same entries as the phone add list but is a separate array. It is used by both
   * getUpdatePhoneSetCommand overloads and by the phoneSet and professionalIdentitySet[*].phoneSet
   * mapping entries.
   */
  protected static final String[] s_allowedSecondaryCommands_updatePhoneSet
      = {
      "n4.metacompany.contacts.commands.SetAddPhonesCommand#addPhonesToSet",
      "n4.metacompany.contacts.commands.SetUpdatePhonesCommand#updatePhonesInSet",
      "n4.metacompany.contacts.commands.SetRemovePhonesCommand#removePhonesFromSet",
      "n4.metacompany.contacts.commands.UpdatePhoneSetCommand#updatePhoneSet"
  };

  /**
   * Each entry joins an address-set command class and its method name with '#'. Both
   * getAddAddressesToSetCommand overloads pass it to PrimarySecondaryBatchQueueCommand.
   */
  protected static final String[] s_allowedSecondaryCommands_addAddressesToSet
      = {
      "n4.metacompany.contacts.commands.SetAddAddressesCommand#addAddressesToSet",
      "n4.metacompany.contacts.commands.SetUpdateAddressesCommand#updateAddressesInSet",
      "n4.metacompany.contacts.commands.SetRemoveAddressesCommand#removeAddressesFromSet",
      "n4.metacompany.contacts.commands.UpdateAddressSetCommand#updateAddressSet"
  };

  /**
   * Holds the same entries as the address add list but is a separate array. It is used by both
   * getUpdateAddressSetCommand overloads and by the addressSet and
   * professionalIdentitySet[*].addressSet mapping entries.
   */
  protected static final String[] s_allowedSecondaryCommands_updateAddressSet
      = {
      "n4.metacompany.contacts.commands.SetAddAddressesCommand#addAddressesToSet",
      "n4.metacompany.contacts.commands.SetUpdateAddressesCommand#updateAddressesInSet",
      "n4.metacompany.contacts.commands.SetRemoveAddressesCommand#removeAddressesFromSet",
      "n4.metacompany.contacts.commands.UpdateAddressSetCommand#updateAddressSet"
  };

  /**
   * Each entry joins a web-address-set command class and its method name with '#'. Both
   * getAddWebAddressesToSetCommand overloads pass it to PrimarySecondaryBatchQueueCommand.
   */
  protected static final String[] s_allowedSecondaryCommands_addWebAddressesToSet
      = {
      "n4.metacompany.contacts.commands.SetAddWebAddressesCommand#addWebAddressesToSet",
      "n4.metacompany.contacts.commands.SetUpdateWebAddressesCommand#updateWebAddressesInSet",
      "n4.metacompany.contacts.commands.SetRemoveWebAddressesCommand#removeWebAddressesFromSet",
      "n4.metacompany.contacts.commands.UpdateWebAddressSetCommand#updateWebAddressSet"
  };

  /**
   * Holds the same entries as the web-address add list but is a separate array. It is used by both
   * getUpdateWebAddressSetCommand overloads and by the webAddressSet and
   * professionalIdentitySet[*].webAddressSet mapping entries.
   */
  protected static final String[] s_allowedSecondaryCommands_updateWebAddressSet
      = {
      "n4.metacompany.contacts.commands.SetAddWebAddressesCommand#addWebAddressesToSet",
      "n4.metacompany.contacts.commands.SetUpdateWebAddressesCommand#updateWebAddressesInSet",
      "n4.metacompany.contacts.commands.SetRemoveWebAddressesCommand#removeWebAddressesFromSet",
      "n4.metacompany.contacts.commands.UpdateWebAddressSetCommand#updateWebAddressSet"
  };

  /**
   * Java serialization version identifier. Changing it makes Java serialization reject streams
   * that were written with the previous value.
   */
  private static final long serialVersionUID = 20200518160720692L;

  /**
   * Holds the mapping hints of the four set-update commands for emails, phones, addresses and web
   * addresses. The same hints appear in the matching getClassCommandMappings entries, but the
   * address-extension hint is not in this array.
   */
  private static final MappingCommandHint[]
      classDirectPathForMappings =
      new MappingCommandHint[]
          {MappingCommandHint.CONTACTBASE_UPDATEEMAILSET,
              MappingCommandHint.CONTACTBASE_UPDATEPHONESET,
              MappingCommandHint.CONTACTBASE_UPDATEADDRESSSET,
              MappingCommandHint.CONTACTBASE_UPDATEWEBADDRESSSET};

  /**
   * Constructed with this object as its owner, unlike the plain DataList fields. Being final, it
   * must be assigned exactly once on every constructor path, including both branches of the map
   * constructor.
   */
  @NFON_READ
  private final ContentDataSet<AddressExtension> m_addressExtensions;

  /**
   * A set that also carries defaults, typed by the DataSetWithDefaults interface that
   * getAddressSet returns. The MarkDefaultAddress and ClearDefaultAddress commands and the address
   * set commands below target it.
   */
  @NFON_READ
  private final ContentDataSetWithDefaults<Address> m_addressSet;

  /**
   * Holds the contact entities that the AddContactEntity, AddToContactEntity,
   * RemoveFromContactEntity and RemoveContactEntity commands address by contactEntityID. It is
   * owned by this object.
   */
  @NFON_READ
  private final ContentDataList<ContactEntity> m_contactEntities;

  @NFON_READ
  private final ContentDataSetWithDefaults<Email> m_emailSet;

  @NFON_READ
  private final ContentDataSetWithDefaults<Phone> m_phoneSet;

  /**
   * A plain list of strings created without an owner. In the mapping table its changes go through
   * UpdateVerifiedEmailsCommand as one VALUE rather than as set operations.
   */
  @NFON_READ
  private final DataList<String> m_verifiedEmails;

  @NFON_READ
  private final ContentDataSetWithDefaults<WebAddress> m_webAddressSet;

  /**
   * References of this contact's elements in smart lists. Created without an owner; the getter
   * hands out the list itself.
   */
  @NFON_READ
  private final DataList<IDORef<SmartList, SmartListElement>> m_smartListElements;

  @NFON_READ
  private final DataList<PDORef<Document>> m_identityImages;

  /**
   * Tags as references to any persistable object. In the mapping table its changes are split into
   * AddTagsCommand and RemoveTagsCommand as a COLLECTION entry.
   */
  @NFON_READ
  private final DataList<PDORef<? extends PersistableDataObject>> m_tags;

  /**
   * Conversation items kept on the contact and owned by it. The map constructor accepts any
   * DataList under this key, but the cast after checkProperty needs a ContentDataList.
   */
  @NFON_READ
  private final ContentDataList<ConversationItem> m_latestComments;

  /**
   * Has no fixed default: both default paths ask _getPlatformDefaultAndUpdateState for it. Its
   * direct setter and SetAdvertisementOptInCommand are two separate ways to change it.
   */
  @NFON_READ
  private Boolean m_advertisementOptIn;

  /**
   * The role fields for alternative payer, customer and supplier have no default and stay null
   * until a map or copy supplies them. serializeToNFON writes them only when they are non-null.
   */
  @NFON_READ
  private AlternativePayerRole m_alternativePayerRole;

  @NFON_READ
  private CustomerRole m_customerRole;

  @NFON_READ
  private Boolean m_isInternal;

  @NFON_READ
  private DateTime m_lastActivityDate;

  @NFON_READ
  private String m_notes;

  @NFON_READ
  private String m_sortName;

  @NFON_READ
  private SupplierRole m_supplierRole;

  /**
   * This and the other Long counters start at 0 on both default paths. None of them has a setter
   * in this class.
   */
  @NFON_READ
  private Long m_archiveCount;

  @NFON_READ
  private Boolean m_isArchived;

  /**
   * Defaults to HighlightColor.NONE rather than null on both default paths.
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

  @NFON_READ
  private Boolean m_approvalForApproveAssignment;

  @NFON_READ
  private ContactRef m_assignedBy;

  @NFON_READ
  private DateTime m_assignedOn;

  @NFON_READ
  private ContactRef m_assignedTo;

  @NFON_READ
  private DateTime m_assignmentAcceptedOn;

  @NFON_READ
  private DateTime m_assignmentRejectedOn;

  /**
   * Defaults to the platform default, not to a literal. The copy constructor assigns it directly
   * rather than through cloneCopy.
   */
  @NFON_READ
  private AssignmentStatus m_assignmentStatus;

  @NFON_READ
  private Boolean m_hasReassigned;

  /**
   * Defaults to the platform default and is changed through setCustomStatusLevel. The companion
   * set-by-user and set-date fields below have no setter here.
   */
  @NFON_READ
  private StatusLevel m_customStatusLevel;

  @NFON_READ
  private ContactRef m_customStatuslLevelSetByUser;

  @NFON_READ
  private DateTime m_customStatuslLevelSetDate;

  /**
   * Never null after either default path, because an empty DataBag is created when no value is
   * given. The mapping table routes its changes as a change set to DataBagModificationCommand.
   */
  @NFON_READ
  private DataBag m_data;

  /**
   * The KPI fields are created empty by default, so callers can read them without a null check
   * after default or map construction.
   */
  @NFON_READ
  private GoodsLogEntriesKPI m_hasGoodsLogEntriesKPI;

  @NFON_READ
  private Long m_previewHint;

  @NFON_READ
  private Long m_noteCount;

  /**
   * No default, so it stays null until a map supplies it. The copy constructor shares the same
   * reference with the source object instead of passing it through cloneCopy.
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

  /**
   * No default. It is copied by reference in the copy constructor, and observingChanged does not
   * register it.
   */
  @NFON_READ
  private PDORef<Project> m_todoList;

  @NFON_READ
  private Long m_todoOpenCount;

  /**
   * The steps run in a fixed order: super() first, then the defaults, then the collections. The
   * defaults call an inherited method, so the superclass must already be built, and the final
   * collections can take this as their owner only after super() has returned.
   */
  public ContactBase() {
    super();
    // Fills in every non-final default; the final collections below are left for the constructor
    // body, because a final field can only be assigned in a constructor.
    _setupPropertyDefaults();
    // The Content* collections receive this as their owner, while the plain DataList fields on the
    // following lines are created without one.
    m_addressExtensions = new ContentDataSet<>(this);
    m_addressSet = new ContentDataSetWithDefaults<>(this);
    m_contactEntities = new ContentDataList<>(this);
    m_emailSet = new ContentDataSetWithDefaults<>(this);
    m_phoneSet = new ContentDataSetWithDefaults<>(this);
    m_verifiedEmails = new DataList<>();
    m_webAddressSet = new ContentDataSetWithDefaults<>(this);
    m_smartListElements = new DataList<>();
    m_identityImages = new DataList<>();
    m_tags = new DataList<>();
    m_latestComments = new ContentDataList<>(this);
  }

  /**
   * Being private and final, it cannot be overridden, so calling it from a constructor runs this
   * body and not subclass code. The map constructor repeats the same defaults key by key for keys
   * that are missing.
   */
  private final void _setupPropertyDefaults() {
    // The platform default is cast to Boolean, so a default of any other type would throw
    // ClassCastException during construction.
    m_advertisementOptIn = (Boolean) _getPlatformDefaultAndUpdateState(
        PROPERTY_ADVERTISEMENTOPTIN);
    m_sortName = "";
    // One boxed zero is shared by all the counters. Long is immutable, so the counters stay
    // independent values.
    final Long zero = (long) 0;
    m_archiveCount = zero;
    m_isArchived = false;
    m_highlightColor = HighlightColor.NONE;
    m_numberOfHighlightColorsSet = zero;
    m_isLiked = false;
    m_likeCount = zero;
    m_isStarred = false;
    m_starCount = zero;
    // Fetched from the platform like advertisementOptIn. The call's name says it also updates
    // state, so it runs exactly once per default path.
    m_assignmentStatus = (AssignmentStatus) _getPlatformDefaultAndUpdateState(
        PROPERTY_ASSIGNMENTSTATUS);
    m_hasReassigned = false;
    m_customStatusLevel = (StatusLevel) _getPlatformDefaultAndUpdateState(
        PROPERTY_CUSTOMSTATUSLEVEL);
    // Fresh objects are created for each instance so that no two contacts share a DataBag or KPI
    // object.
    m_data = new DataBag();
    m_hasGoodsLogEntriesKPI = new GoodsLogEntriesKPI();
    m_previewHint = zero;
    m_noteCount = zero;
    m_notebookSectionCount = zero;
    m_pollCount = zero;
    m_questionCount = zero;
    m_statusUpdateCount = zero;
    m_hasTimeLogEntriesKPI = new TimeLogEntriesKPI();
    m_topicChatCount = zero;
    m_quoteCount = zero;
    m_usedAsTagCount = zero;
    m_commentCount = zero;
    m_isCommented = false;
    m_hasTodo = false;
    m_todoCount = zero;
    m_todoOpenCount = zero;
  }

    /**
     * Copy constructor: clones the collection and complex-valued properties of {@code from}
     * and copies the plain values directly.
     */
    protected ContactBase(final ContactBase from, final int copyId){
        // The superclass copy runs first with the same copyId. Each complex value below goes
        // through N4Object.cloneCopy(value, copyId) and then through checkProperty with the
        // property name and null.
        super(from, copyId);
        // Collections are passed through cloneCopy and then checkProperty. The plain Boolean, Long
        // and String values are assigned directly because those types are immutable.
        this.m_addressExtensions = checkProperty("addressExtensions", null, N4Object.cloneCopy((from.m_addressExtensions), copyId));
        this.m_addressSet = checkProperty("addressSet", null, N4Object.cloneCopy((from.m_addressSet), copyId));
        this.m_advertisementOptIn = from.m_advertisementOptIn;
        this.m_alternativePayerRole = checkProperty("alternativePayerRole", null, N4Object.cloneCopy((from.m_alternativePayerRole), copyId));
        this.m_contactEntities = checkProperty("contactEntities", null, N4Object.cloneCopy((from.m_contactEntities), copyId));
        this.m_customerRole = checkProperty("customerRole", null, N4Object.cloneCopy((from.m_customerRole), copyId));
        this.m_emailSet = checkProperty("emailSet", null, N4Object.cloneCopy((from.m_emailSet), copyId));
        this.m_isInternal = from.m_isInternal;
        this.m_lastActivityDate = checkProperty("lastActivityDate", null, N4Object.cloneCopy((from.m_lastActivityDate), copyId));
        this.m_notes = from.m_notes;
        this.m_phoneSet = checkProperty("phoneSet", null, N4Object.cloneCopy((from.m_phoneSet), copyId));
        this.m_sortName = from.m_sortName;
        this.m_supplierRole = checkProperty("supplierRole", null, N4Object.cloneCopy((from.m_supplierRole), copyId));
        this.m_verifiedEmails = checkProperty("verifiedEmails", null, N4Object.cloneCopy((from.m_verifiedEmails), copyId));
        this.m_webAddressSet = checkProperty("webAddressSet", null, N4Object.cloneCopy((from.m_webAddressSet), copyId));
        this.m_archiveCount = from.m_archiveCount;
        this.m_isArchived = from.m_isArchived;
        // Assigned without cloneCopy, as are the status level and assignment status further down.
        // The copy therefore refers to the same instance as the source.
        this.m_highlightColor = from.m_highlightColor;
        this.m_numberOfHighlightColorsSet = from.m_numberOfHighlightColorsSet;
        this.m_isLiked = from.m_isLiked;
        this.m_likeCount = from.m_likeCount;
        this.m_isStarred = from.m_isStarred;
        this.m_starCount = from.m_starCount;
        this.m_smartListElements = checkProperty("smartListElements", null, N4Object.cloneCopy((from.m_smartListElements), copyId));
        this.m_approvalForApproveAssignment = from.m_approvalForApproveAssignment;
        this.m_assignedBy = checkProperty("assignedBy", null, N4Object.cloneCopy((from.m_assignedBy), copyId));
        this.m_assignedOn = checkProperty("assignedOn", null, N4Object.cloneCopy((from.m_assignedOn), copyId));
        this.m_assignedTo = checkProperty("assignedTo", null, N4Object.cloneCopy((from.m_assignedTo), copyId));
        this.m_assignmentAcceptedOn = checkProperty("assignmentAcceptedOn", null, N4Object.cloneCopy((from.m_assignmentAcceptedOn), copyId));
        this.m_assignmentRejectedOn = checkProperty("assignmentRejectedOn", null, N4Object.cloneCopy((from.m_assignmentRejectedOn), copyId));
        this.m_assignmentStatus = from.m_assignmentStatus;
        this.m_hasReassigned = from.m_hasReassigned;
        this.m_customStatusLevel = from.m_customStatusLevel;
        this.m_customStatuslLevelSetByUser = checkProperty("customStatuslLevelSetByUser", null, N4Object.cloneCopy((from.m_customStatuslLevelSetByUser), copyId));
        this.m_customStatuslLevelSetDate = checkProperty("customStatuslLevelSetDate", null, N4Object.cloneCopy((from.m_customStatuslLevelSetDate), copyId));
        this.m_data = checkProperty("data", null, N4Object.cloneCopy((from.m_data), copyId));
        this.m_hasGoodsLogEntriesKPI = checkProperty("hasGoodsLogEntriesKPI", null, N4Object.cloneCopy((from.m_hasGoodsLogEntriesKPI), copyId));
        this.m_identityImages = checkProperty("identityImages", null, N4Object.cloneCopy((from.m_identityImages), copyId));
        this.m_previewHint = from.m_previewHint;
        this.m_noteCount = from.m_noteCount;
        this.m_notebookFolder = from.m_notebookFolder;
        this.m_notebookSectionCount = from.m_notebookSectionCount;
        this.m_pollCount = from.m_pollCount;
        this.m_questionCount = from.m_questionCount;
        this.m_statusUpdateCount = from.m_statusUpdateCount;
        this.m_tags = checkProperty("tags", null, N4Object.cloneCopy((from.m_tags), copyId));
        this.m_hasTimeLogEntriesKPI = checkProperty("hasTimeLogEntriesKPI", null, N4Object.cloneCopy((from.m_hasTimeLogEntriesKPI), copyId));
        this.m_topicChatCount = from.m_topicChatCount;
        this.m_quoteCount = from.m_quoteCount;
        this.m_usedAsTagCount = from.m_usedAsTagCount;
        this.m_commentCount = from.m_commentCount;
        this.m_commentRoot = from.m_commentRoot;
        this.m_isCommented = from.m_isCommented;
        this.m_latestComments = checkProperty("latestComments", null, N4Object.cloneCopy((from.m_latestComments), copyId));
        this.m_hasTodo = from.m_hasTodo;
        this.m_todoCount = from.m_todoCount;
        this.m_todoList = from.m_todoList;
        this.m_todoOpenCount = from.m_todoOpenCount;
    }

	//constructors
	public ContactBase(Map<String, Object> v) {
		// Runs super(v) while the map still holds every contact key, then removes and reads each
		// contact key in turn. A key whose value is null is treated exactly like a missing key.
		super(v);
		
		// An empty map gives the same result as the no-argument constructor. The early return is
		// legal because every final field has been assigned on this path.
		if (v.isEmpty()) {
			_setupPropertyDefaults();		

			m_addressExtensions = new ContentDataSet<>(this);
			m_addressSet = new ContentDataSetWithDefaults<>(this);
			m_contactEntities = new ContentDataList<>(this);
			m_emailSet = new ContentDataSetWithDefaults<>(this);
			m_phoneSet = new ContentDataSetWithDefaults<>(this);
			m_verifiedEmails = new DataList<>();
			m_webAddressSet = new ContentDataSetWithDefaults<>(this);

			m_smartListElements = new DataList<>();

			m_identityImages = new DataList<>();

			m_tags = new DataList<>();

			m_latestComments = new ContentDataList<>(this);

			return;
		}

		{
			// Each braced block keeps its own prop variable. Because remove deletes the key, these
			// entries are gone from the caller's map once construction finishes.
			Object prop = v.remove("addressExtensions");
			// If the value is not a DataSet, the inner cast throws ClassCastException. The outer
			// cast also requires checkProperty to return a ContentDataSet. A missing key gets a
			// fresh owned set.
			m_addressExtensions = (prop != null) ? (ContentDataSet<AddressExtension>) checkProperty("addressExtensions", null, (DataSet<AddressExtension>) prop) : new ContentDataSet<>(this);
		}
		{
			Object prop = v.remove("addressSet");
			m_addressSet = (prop != null) ? (ContentDataSetWithDefaults<Address>) checkProperty("addressSet", null, (DataSetWithDefaults<Address>) prop) : new ContentDataSetWithDefaults<>(this);
		}
		{
			// Example: a map without "advertisementOptIn" takes the else branch and gets the
			// platform default, the same value the no-argument constructor would use.
			Object prop = v.remove("advertisementOptIn");
			if (prop != null) {
				m_advertisementOptIn = checkProperty("advertisementOptIn", null, (Boolean) prop);
			} else {
				m_advertisementOptIn = (Boolean) _getPlatformDefaultAndUpdateState("advertisementOptIn");
			}
		}
		{
			// No else branch, so the field stays null when the key is absent, matching the
			// no-argument constructor.
			Object prop = v.remove("alternativePayerRole");
			if (prop != null) {
				m_alternativePayerRole = checkProperty("alternativePayerRole", null, (AlternativePayerRole) prop);
			}
		}
		{
			Object prop = v.remove("contactEntities");
			// Accepts any DataList under the key, but the cast after checkProperty needs a
			// ContentDataList. A missing key gets a fresh list owned by this object.
			m_contactEntities = (prop != null) ? (ContentDataList<ContactEntity>) checkProperty("contactEntities", null, (DataList<ContactEntity>) prop) : new ContentDataList<>(this);
		}
		{
			Object prop = v.remove("customerRole");
			if (prop != null) {
				m_customerRole = checkProperty("customerRole", null, (CustomerRole) prop);
			}
		}
		{
			Object prop = v.remove("emailSet");
			m_emailSet = (prop != null) ? (ContentDataSetWithDefaults<Email>) checkProperty("emailSet", null, (DataSetWithDefaults<Email>) prop) : new ContentDataSetWithDefaults<>(this);
		}
		{
			Object prop = v.remove("isInternal");
			if (prop != null) {
				m_isInternal = checkProperty("isInternal", null, (Boolean) prop);
			}
		}
		{
			Object prop = v.remove("lastActivityDate");
			if (prop != null) {
				m_lastActivityDate = checkProperty("lastActivityDate", null, (DateTime) prop);
			}
		}
		{
			Object prop = v.remove("notes");
			if (prop != null) {
				m_notes = checkProperty("notes", null, (String) prop);
			}
		}
		{
			Object prop = v.remove("phoneSet");
			m_phoneSet = (prop != null) ? (ContentDataSetWithDefaults<Phone>) checkProperty("phoneSet", null, (DataSetWithDefaults<Phone>) prop) : new ContentDataSetWithDefaults<>(this);
		}
		{
			// Example: a map without "sortName" sets the field to "" rather than null, so
			// serializeToNFON still writes it.
			Object prop = v.remove("sortName");
			if (prop != null) {
				m_sortName = checkProperty("sortName", null, (String) prop);
			}
			else {
				m_sortName = "";
			}
		}
		{
			Object prop = v.remove("supplierRole");
			if (prop != null) {
				m_supplierRole = checkProperty("supplierRole", null, (SupplierRole) prop);
			}
		}
		{
			Object prop = v.remove("verifiedEmails");
			// The plain list fields receive no owner when created for a missing key, unlike the
			// Content* collections.
			m_verifiedEmails = (prop != null) ? checkProperty("verifiedEmails", null, (DataList<String>) prop) : new DataList<>();
		}
		{
			Object prop = v.remove("webAddressSet");
			m_webAddressSet = (prop != null) ? (ContentDataSetWithDefaults<WebAddress>) checkProperty("webAddressSet", null, (DataSetWithDefaults<WebAddress>) prop) : new ContentDataSetWithDefaults<>(this);
		}
		{
			// Every counter block falls back to 0L. A non-empty map with no contact keys therefore
			// ends with the same counter values as the no-argument constructor.
			Object prop = v.remove("archiveCount");
			if (prop != null) {
				m_archiveCount = checkProperty("archiveCount", null, (Long) prop);
			}
			else {
				m_archiveCount = 0L;
			}
		}
		{
			Object prop = v.remove("isArchived");
			if (prop != null) {
				m_isArchived = checkProperty("isArchived", null, (Boolean) prop);
			}
			else {
				m_isArchived = false;
			}
		}
		{
			// A missing colour becomes HighlightColor.NONE, not null.
			Object prop = v.remove("highlightColor");
			if (prop != null) {
				m_highlightColor = checkProperty("highlightColor", null, (HighlightColor) prop);
			}
			else {
				m_highlightColor = HighlightColor.NONE;
			}
		}
		{
			Object prop = v.remove("numberOfHighlightColorsSet");
			if (prop != null) {
				m_numberOfHighlightColorsSet = checkProperty("numberOfHighlightColorsSet", null, (Long) prop);
			}
			else {
				m_numberOfHighlightColorsSet = 0L;
			}
		}
		{
			Object prop = v.remove("isLiked");
			if (prop != null) {
				m_isLiked = checkProperty("isLiked", null, (Boolean) prop);
			} else {
				m_isLiked = false;
			}
		}
		{
			Object prop = v.remove("likeCount");
			if (prop != null) {
				m_likeCount = checkProperty("likeCount", null, (Long) prop);
			} else {
				m_likeCount = 0L;
			}
		}
		{
			Object prop = v.remove("isStarred");
			if (prop != null) {
				m_isStarred = checkProperty("isStarred", null, (Boolean) prop);
			} else {
				m_isStarred = false;
			}
		}
		{
			Object prop = v.remove("starCount");
			if (prop != null) {
				m_starCount = checkProperty("starCount", null, (Long) prop);
			} else {
				m_starCount = 0L;
			}
		}
		{
			Object prop = v.remove("smartListElements");
			// The cast to a generic DataList is unchecked, so a list with elements of the wrong
			// type is not caught here; a wrong element type only fails later where an element is
			// used.
			m_smartListElements = (prop != null) ? checkProperty("smartListElements", null, (DataList<IDORef<SmartList, SmartListElement>>) prop) : new DataList<>();
		}
		{
			Object prop = v.remove("approvalForApproveAssignment");
			if (prop != null) {
				m_approvalForApproveAssignment = checkProperty("approvalForApproveAssignment", null, (Boolean) prop);
			}
		}
		{
			Object prop = v.remove("assignedBy");
			if (prop != null) {
				m_assignedBy = checkProperty("assignedBy", null, (ContactRef) prop);
			}
		}
		{
			Object prop = v.remove("assignedOn");
			if (prop != null) {
				m_assignedOn = checkProperty("assignedOn", null, (DateTime) prop);
			}
		}
		{
			Object prop = v.remove("assignedTo");
			if (prop != null) {
				m_assignedTo = checkProperty("assignedTo", null, (ContactRef) prop);
			}
		}
		{
			Object prop = v.remove("assignmentAcceptedOn");
			if (prop != null) {
				m_assignmentAcceptedOn = checkProperty("assignmentAcceptedOn", null, (DateTime) prop);
			}
		}
		{
			Object prop = v.remove("assignmentRejectedOn");
			if (prop != null) {
				m_assignmentRejectedOn = checkProperty("assignmentRejectedOn", null, (DateTime) prop);
			}
		}
		{
			// A missing status falls back to the platform default, as in _setupPropertyDefaults.
			Object prop = v.remove("assignmentStatus");
			if (prop != null) {
				m_assignmentStatus = checkProperty("assignmentStatus", null, (AssignmentStatus) prop);
			}
			else {
				m_assignmentStatus = (AssignmentStatus) _getPlatformDefaultAndUpdateState("assignmentStatus");
			}
		}
		{
			Object prop = v.remove("hasReassigned");
			if (prop != null) {
				m_hasReassigned = checkProperty("hasReassigned", null, (Boolean) prop);
			}
			else {
				m_hasReassigned = false;
			}
		}
		{
			// A missing status level falls back to the platform default. The two companion fields
			// that follow have no default and stay null.
			Object prop = v.remove("customStatusLevel");
			if (prop != null) {
				m_customStatusLevel = checkProperty("customStatusLevel", null, (StatusLevel) prop);
			}
			else {
				m_customStatusLevel = (StatusLevel) _getPlatformDefaultAndUpdateState("customStatusLevel");
			}
		}
		{
			Object prop = v.remove("customStatuslLevelSetByUser");
			if (prop != null) {
				m_customStatuslLevelSetByUser = checkProperty("customStatuslLevelSetByUser", null, (ContactRef) prop);
			}
		}
		{
			Object prop = v.remove("customStatuslLevelSetDate");
			if (prop != null) {
				m_customStatuslLevelSetDate = checkProperty("customStatuslLevelSetDate", null, (DateTime) prop);
			}
		}
		{
			// A missing DataBag is replaced with an empty one, so getData does not return null
			// after this constructor unless checkProperty yields null.
			Object prop = v.remove("data");
			if (prop != null) {
				m_data = checkProperty("data", null, (DataBag) prop);
			}
			else{
				m_data = new DataBag();
			}
		}
		{
			// Both KPI blocks create an empty KPI object when their key is missing.
			Object prop = v.remove("hasGoodsLogEntriesKPI");
			if (prop != null) {
				m_hasGoodsLogEntriesKPI = checkProperty("hasGoodsLogEntriesKPI", null, (GoodsLogEntriesKPI) prop);
			} else {	
				m_hasGoodsLogEntriesKPI = new GoodsLogEntriesKPI();
			}
		}
		{
			Object prop = v.remove("identityImages");
			m_identityImages = (prop != null) ? checkProperty("identityImages", null, (DataList<PDORef<Document>>) prop) : new DataList<>();
		}
		{
			Object prop = v.remove("previewHint");
			if (prop != null) {
				m_previewHint = checkProperty("previewHint", null, (Long) prop);
			}
			else {
				m_previewHint = 0L;
			}
		}
		{
			Object prop = v.remove("noteCount");
			if (prop != null) {
				m_noteCount = checkProperty("noteCount", null, (Long) prop);
			}
			else {
				m_noteCount = 0L;
			}
		}
		{
			// No fallback, so the folder reference stays null when absent.
			Object prop = v.remove("notebookFolder");
			if (prop != null) {
				m_notebookFolder = checkProperty("notebookFolder", null, (PDORef<DocumentFolder>) prop);
			}
		}
		{
			Object prop = v.remove("notebookSectionCount");
			if (prop != null) {
				m_notebookSectionCount = checkProperty("notebookSectionCount", null, (Long) prop);
			}
			else {
				m_notebookSectionCount = 0L;
			}
		}
		{
			Object prop = v.remove("pollCount");
			if (prop != null) {
				m_pollCount = checkProperty("pollCount", null, (Long) prop);
			}
			else {
				m_pollCount = 0L;
			}
		}
		{
			Object prop = v.remove("questionCount");
			if (prop != null) {
				m_questionCount = checkProperty("questionCount", null, (Long) prop);
			}
			else {
				m_questionCount = 0L;
			}
		}
		{
			Object prop = v.remove("statusUpdateCount");
			if (prop != null) {
				m_statusUpdateCount = checkProperty("statusUpdateCount", null, (Long) prop);
			}
			else {
				m_statusUpdateCount = 0L;
			}
		}
		{
			Object prop = v.remove("tags");
			m_tags = (prop != null) ? checkProperty("tags", null, (DataList<PDORef<? extends PersistableDataObject>>) prop) : new DataList<>();
		}
		{
			Object prop = v.remove("hasTimeLogEntriesKPI");
			if (prop != null) {
				m_hasTimeLogEntriesKPI = checkProperty("hasTimeLogEntriesKPI", null, (TimeLogEntriesKPI) prop);
			} else {	
				m_hasTimeLogEntriesKPI = new TimeLogEntriesKPI();
			}
		}
		{
			Object prop = v.remove("topicChatCount");
			if (prop != null) {
				m_topicChatCount = checkProperty("topicChatCount", null, (Long) prop);
			}
			else {
				m_topicChatCount = 0L;
			}
		}
		{
			Object prop = v.remove("quoteCount");
			if (prop != null) {
				m_quoteCount = checkProperty("quoteCount", null, (Long) prop);
			}
			else {
				m_quoteCount = 0L;
			}
		}
		{
			Object prop = v.remove("usedAsTagCount");
			if (prop != null) {
				m_usedAsTagCount = checkProperty("usedAsTagCount", null, (Long) prop);
			} else {
				m_usedAsTagCount = 0L;
			}
		}
		{
			Object prop = v.remove("commentCount");
			if (prop != null) {
				m_commentCount = checkProperty("commentCount", null, (Long) prop);
			} else {
				m_commentCount = 0L;
			}
		}
		{
			Object prop = v.remove("commentRoot");
			if (prop != null) {
				m_commentRoot = checkProperty("commentRoot", null, (PDORef<ConversationItem>) prop);
			}
		}
		{
			Object prop = v.remove("isCommented");
			if (prop != null) {
				m_isCommented = checkProperty("isCommented", null, (Boolean) prop);
			} else {
				m_isCommented = false;
			}
		}
		{
			Object prop = v.remove("latestComments");
			// The incoming value is cast to DataList for checkProperty, and the result must be a
			// ContentDataList for the outer cast to succeed.
			m_latestComments = (prop != null) ? (ContentDataList<ConversationItem>) checkProperty("latestComments", null, (DataList<ConversationItem>) prop) : new ContentDataList<>(this);
		}
		{
			Object prop = v.remove("hasTodo");
			if (prop != null) {
				m_hasTodo = checkProperty("hasTodo", null, (Boolean) prop);
			} else {
				m_hasTodo = false;
			}
		}
		{
			Object prop = v.remove("todoCount");
			if (prop != null) {
				m_todoCount = checkProperty("todoCount", null, (Long) prop);
			} else {
				m_todoCount = 0L;
			}
		}
		{
			Object prop = v.remove("todoList");
			if (prop != null) {
				m_todoList = checkProperty("todoList", null, (PDORef<Project>) prop);
			}
		}
		{
			Object prop = v.remove("todoOpenCount");
			if (prop != null) {
				m_todoOpenCount = checkProperty("todoOpenCount", null, (Long) prop);
			} else {
				m_todoOpenCount = 0L;
			}
		}
	}

  /**
   * Returns true for the same object and false for null or for any object that is not a
   * ContactBase. Otherwise it runs attributesEquals in strict mode.
   */
  @Override
  public boolean strictEquals(final Object other)
  {
    boolean result = false;
    if (this == other)
    {
      result = true;
    }
    else if (other != null)
    {
      // Accepts any ContactBase subclass here. Whether two different subclasses can compare equal
      // then depends on attributesEquals and on the overrides it dispatches to.
      if (other instanceof ContactBase)
      {
        final ContactBase otherContact = (ContactBase) other;
        result = attributesEquals(otherContact, true);
      }
    }
    return result;
  }

  /**
   * Compares the fields one by one in declaration order and returns false at the first difference,
   * then delegates the inherited fields to the superclass. Example: if only m_notes differs, the
   * later fields and super.attributesEquals are never consulted.
   */
  protected boolean attributesEquals(final ContactBase that, final boolean strict)
  {
    // CompareHelper.strictOrLooseEquals receives the strict flag each time, so strictEquals and
    // any loose caller use this one list of fields.
    if (!CompareHelper.strictOrLooseEquals(m_addressExtensions, that.m_addressExtensions, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_addressSet, that.m_addressSet, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_advertisementOptIn, that.m_advertisementOptIn, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_alternativePayerRole, that.m_alternativePayerRole, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_contactEntities, that.m_contactEntities, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_customerRole, that.m_customerRole, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_emailSet, that.m_emailSet, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_isInternal, that.m_isInternal, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_lastActivityDate, that.m_lastActivityDate, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_notes, that.m_notes, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_phoneSet, that.m_phoneSet, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_sortName, that.m_sortName, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_supplierRole, that.m_supplierRole, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_verifiedEmails, that.m_verifiedEmails, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_webAddressSet, that.m_webAddressSet, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_archiveCount, that.m_archiveCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_isArchived, that.m_isArchived, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_highlightColor, that.m_highlightColor, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_numberOfHighlightColorsSet, that.m_numberOfHighlightColorsSet, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_isLiked, that.m_isLiked, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_likeCount, that.m_likeCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_isStarred, that.m_isStarred, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_starCount, that.m_starCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_smartListElements, that.m_smartListElements, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_approvalForApproveAssignment, that.m_approvalForApproveAssignment, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignedBy, that.m_assignedBy, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignedOn, that.m_assignedOn, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignedTo, that.m_assignedTo, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignmentAcceptedOn, that.m_assignmentAcceptedOn, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignmentRejectedOn, that.m_assignmentRejectedOn, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_assignmentStatus, that.m_assignmentStatus, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_hasReassigned, that.m_hasReassigned, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_customStatusLevel, that.m_customStatusLevel, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_customStatuslLevelSetByUser, that.m_customStatuslLevelSetByUser, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_customStatuslLevelSetDate, that.m_customStatuslLevelSetDate, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_data, that.m_data, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_hasGoodsLogEntriesKPI, that.m_hasGoodsLogEntriesKPI, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_identityImages, that.m_identityImages, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_previewHint, that.m_previewHint, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_noteCount, that.m_noteCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_notebookFolder, that.m_notebookFolder, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_notebookSectionCount, that.m_notebookSectionCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_pollCount, that.m_pollCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_questionCount, that.m_questionCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_statusUpdateCount, that.m_statusUpdateCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_tags, that.m_tags, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_hasTimeLogEntriesKPI, that.m_hasTimeLogEntriesKPI, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_topicChatCount, that.m_topicChatCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_quoteCount, that.m_quoteCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, that.m_usedAsTagCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_commentCount, that.m_commentCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_commentRoot, that.m_commentRoot, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_isCommented, that.m_isCommented, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_latestComments, that.m_latestComments, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_hasTodo, that.m_hasTodo, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_todoCount, that.m_todoCount, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_todoList, that.m_todoList, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(m_todoOpenCount, that.m_todoOpenCount, strict))
    {
      return false;
    }
    // Reached only when every contact field matched; inherited fields are compared last.
    return super.attributesEquals(that, strict);
  }

  /**
   * Returns the owned collection itself, not a copy, so changes made through the returned DataSet
   * change this contact.
   */
  public DataSet<AddressExtension> getAddressExtensions()
  {
    return m_addressExtensions;
  }

  /**
   * Declares the interface type DataSetWithDefaults while the field holds the
   * ContentDataSetWithDefaults created in the constructors.
   */
  public DataSetWithDefaults<Address> getAddressSet()
  {
    return m_addressSet;
  }

  /**
   * checkImmutable runs before any comparison or write. checkAndSetChangedValue receives the key,
   * the old value, the new value and a lambda that stores the value into the field.
   */
  public void setAdvertisementOptIn(final Boolean advertisementOptIn)
  {
    checkImmutable();
    checkAndSetChangedValue("advertisementOptIn", m_advertisementOptIn, advertisementOptIn, val -> m_advertisementOptIn = val);
  }

  public Boolean getAdvertisementOptIn()
  {
    return m_advertisementOptIn;
  }

  public AlternativePayerRole getAlternativePayerRole()
  {
    return m_alternativePayerRole;
  }

  /**
   * Returns the live list of contact entities; the contact-entity commands are the other route to
   * change it.
   */
  public DataList<ContactEntity> getContactEntities()
  {
    return m_contactEntities;
  }

  public CustomerRole getCustomerRole()
  {
    return m_customerRole;
  }

  public DataSetWithDefaults<Email> getEmailSet()
  {
    return m_emailSet;
  }

  /**
   * Follows the same guard-then-store pattern as the other setters. The SetInternalContactCommand
   * built by getSetInternalCommand is a separate, queued route for the same flag.
   */
  public void setIsInternal(final Boolean isInternal)
  {
    checkImmutable();
    checkAndSetChangedValue("isInternal", m_isInternal, isInternal, val -> m_isInternal = val);
  }

  public Boolean getIsInternal()
  {
    return m_isInternal;
  }

  /**
   * The previous date reaches checkAndSetChangedValue as the old value, so the change is compared
   * against it before the lambda stores the new one.
   */
  public void setLastActivityDate(final DateTime lastActivityDate)
  {
    checkImmutable();
    checkAndSetChangedValue("lastActivityDate", m_lastActivityDate, lastActivityDate, val -> m_lastActivityDate = val);
  }

  public DateTime getLastActivityDate()
  {
    return m_lastActivityDate;
  }

  /**
   * Changes the field directly. getSetNotesCommand and the "notes" mapping entry instead go
   * through SetNotesCommand.
   */
  public void setNotes(final String notes)
  {
    checkImmutable();
    checkAndSetChangedValue("notes", m_notes, notes, val -> m_notes = val);
  }

  public String getNotes()
  {
    return m_notes;
  }

  public DataSetWithDefaults<Phone> getPhoneSet()
  {
    return m_phoneSet;
  }

  /**
   * Returns "" rather than null after either default path, because both fall back to an empty
   * string.
   */
  public String getSortName()
  {
    return m_sortName;
  }

  public SupplierRole getSupplierRole()
  {
    return m_supplierRole;
  }

  /**
   * Returns the live list; the mapping table routes changes through UpdateVerifiedEmailsCommand
   * with the parameter name "emails".
   */
  public DataList<String> getVerifiedEmails()
  {
    return m_verifiedEmails;
  }

  public DataSetWithDefaults<WebAddress> getWebAddressSet()
  {
    return m_webAddressSet;
  }

  /**
   * The counter and flag getters below override methods declared above this class and return the
   * stored values unchanged, with no computation.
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
  public HighlightColor getHighlightColor()
  {
    return m_highlightColor;
  }

  @Override
  public Long getNumberOfHighlightColorsSet()
  {
    return m_numberOfHighlightColorsSet;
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
   * Returns the live list of smart-list element references owned by this contact.
   */
  @Override
  public DataList<IDORef<SmartList, SmartListElement>> getSmartListElements()
  {
    return m_smartListElements;
  }

  /**
   * Assignment setters use the same guard-then-store pattern as the other setters; assignedBy and
   * the accepted and rejected dates have getters only.
   */
  @Override
  public void setApprovalForApproveAssignment(final Boolean approvalForApproveAssignment)
  {
    checkImmutable();
    checkAndSetChangedValue("approvalForApproveAssignment", m_approvalForApproveAssignment, approvalForApproveAssignment, val -> m_approvalForApproveAssignment = val);
  }

  @Override
  public Boolean getApprovalForApproveAssignment()
  {
    return m_approvalForApproveAssignment;
  }

  @Override
  public ContactRef getAssignedBy()
  {
    return m_assignedBy;
  }

  @Override
  public DateTime getAssignedOn()
  {
    return m_assignedOn;
  }

  /**
   * Stores the reference directly. getAssignCommand and getReassignCommand build queued commands
   * that carry the same kind of ContactRef.
   */
  @Override
  public void setAssignedTo(final ContactRef assignedTo)
  {
    checkImmutable();
    checkAndSetChangedValue("assignedTo", m_assignedTo, assignedTo, val -> m_assignedTo = val);
  }

  @Override
  public ContactRef getAssignedTo()
  {
    return m_assignedTo;
  }

  @Override
  public DateTime getAssignmentAcceptedOn()
  {
    return m_assignmentAcceptedOn;
  }

  @Override
  public DateTime getAssignmentRejectedOn()
  {
    return m_assignmentRejectedOn;
  }

  /**
   * Lets callers replace the status that otherwise comes from the platform default.
   */
  @Override
  public void setAssignmentStatus(final AssignmentStatus assignmentStatus)
  {
    checkImmutable();
    checkAndSetChangedValue("assignmentStatus", m_assignmentStatus, assignmentStatus, val -> m_assignmentStatus = val);
  }

  @Override
  public AssignmentStatus getAssignmentStatus()
  {
    return m_assignmentStatus;
  }

  @Override
  public Boolean getHasReassigned()
  {
    return m_hasReassigned;
  }

	/**
	 * Only the level itself has a setter; the fields recording who set it and when are read-only
	 * here.
	 */
	@Override
	public void setCustomStatusLevel(StatusLevel customStatusLevel) {
		checkImmutable();
		checkAndSetChangedValue("customStatusLevel", m_customStatusLevel, customStatusLevel, value -> m_customStatusLevel = value);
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
	 * Returns the DataBag itself, so entries added through it are stored on this contact.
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
	public Long getPollCount() {
		return m_pollCount;
	}

	@Override
	public Long getQuestionCount() {
		return m_questionCount;
	}

	@Override
	public Long getStatusUpdateCount() {
		return m_statusUpdateCount;
	}

	/**
	 * The list may hold references to any persistable type, matching the Tagger and HasTags roles
	 * the class declares.
	 */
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

	/**
	 * Declared as DataList while the field is a ContentDataList owned by this object.
	 */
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

	@Override
	protected void observingChanged(boolean isObserving) {
		// Each call receives the key under which the field appears elsewhere, so a newly added
		// complex field must be listed here as well.
		checkForObserving(isObserving, "addressExtensions", m_addressExtensions);
		checkForObserving(isObserving, "addressSet", m_addressSet);
		checkForObserving(isObserving, "alternativePayerRole", m_alternativePayerRole);
		checkForObserving(isObserving, "contactEntities", m_contactEntities);
		checkForObserving(isObserving, "customerRole", m_customerRole);
		checkForObserving(isObserving, "emailSet", m_emailSet);
		checkForObserving(isObserving, "lastActivityDate", m_lastActivityDate);
		checkForObserving(isObserving, "phoneSet", m_phoneSet);
		checkForObserving(isObserving, "supplierRole", m_supplierRole);
		checkForObserving(isObserving, "verifiedEmails", m_verifiedEmails);
		checkForObserving(isObserving, "webAddressSet", m_webAddressSet);
		checkForObserving(isObserving, "smartListElements", m_smartListElements);

		// The assignment and custom-status blocks cover only the ContactRef and DateTime values,
		// not the status or Boolean fields.
		checkForObserving(isObserving, "assignedBy", m_assignedBy);
		checkForObserving(isObserving, "assignedOn", m_assignedOn);
		checkForObserving(isObserving, "assignedTo", m_assignedTo);
		checkForObserving(isObserving, "assignmentAcceptedOn", m_assignmentAcceptedOn);
		checkForObserving(isObserving, "assignmentRejectedOn", m_assignmentRejectedOn);

		checkForObserving(isObserving, "customStatuslLevelSetByUser", m_customStatuslLevelSetByUser);
		checkForObserving(isObserving, "customStatuslLevelSetDate", m_customStatuslLevelSetDate);

		checkForObserving(isObserving, "data", m_data);
		checkForObserving(isObserving, "hasGoodsLogEntriesKPI", m_hasGoodsLogEntriesKPI);

		checkForObserving(isObserving, "identityImages", m_identityImages);

		checkForObserving(isObserving, "tags", m_tags);
		checkForObserving(isObserving, "hasTimeLogEntriesKPI", m_hasTimeLogEntriesKPI);
		checkForObserving(isObserving, "latestComments", m_latestComments);

		// The superclass call comes last, after every contact field has been handled.
		super.observingChanged(isObserving);
	}

	/**
	 * Builds the display info by running the named JSONTransformator template on this object and
	 * casting the result to DisplayInfo.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.contacts.ContactBase##DisplayInfo", this, true, null);
	}

	/**
	 * Each map key must match the parameter name the command reads. The secondary list allows the
	 * other email-set commands to run with this one.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddEmailsToSetCommand(final DataList<PositionedItems<Email>> emails, final DataList<String> defaultTokens,
			final String professionalIdentityID) {
		final Map<String, Object> args = new HashMap<>();
		args.put("emails", emails);
		args.put("defaultTokens", defaultTokens);
		args.put("professionalIdentityID", professionalIdentityID);
		// Arguments: the target object, the command class, PersistenceOperation.OTHER, the command
		// method name, a flag, the parameter map and the allowed secondary commands.
		PrimarySecondaryBatchQueueCommand<Void, Void> ret = new PrimarySecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.SetAddEmailsCommand", PersistenceOperation.OTHER, "addEmailsToSet", true, args,
				s_allowedSecondaryCommands_addEmailsToSet);
		// Only the emails list becomes an apply parameter; defaultTokens and
		// professionalIdentityID travel only in the map.
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, emails);
		return ret;
	}

	/**
	 * Omits the optional keys from the map entirely instead of storing nulls, so the command can
	 * tell "not given" apart from a null value.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddEmailsToSetCommand(final DataList<PositionedItems<Email>> emails) {
		final Map<String, Object> args = new HashMap<>();
		args.put("emails", emails);
		PrimarySecondaryBatchQueueCommand<Void, Void> ret = new PrimarySecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.SetAddEmailsCommand", PersistenceOperation.OTHER, "addEmailsToSet", true, args,
				s_allowedSecondaryCommands_addEmailsToSet);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, emails);
		return ret;
	}

	/**
	 * Built as a secondary command, so it has no list of its own. Its class and method name also
	 * appear in s_allowedSecondaryCommands_addEmailsToSet and
	 * s_allowedSecondaryCommands_updateEmailSet.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUpdateEmailsInSetCommand(final DataList<Email> emails) {
		final Map<String, Object> args = new HashMap<>();
		args.put("emails", emails);
		SecondaryBatchQueueCommand<Void, Void> ret = new SecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.SetUpdateEmailsCommand", PersistenceOperation.OTHER, "updateEmailsInSet", true, args);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, emails);
		return ret;
	}

	/**
	 * Identifies the emails to remove by id strings rather than by Email objects.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getRemoveEmailsFromSetCommand(final DataList<String> ids) {
		final Map<String, Object> args = new HashMap<>();
		args.put("ids", ids);
		SecondaryBatchQueueCommand<Void, Void> ret = new SecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.SetRemoveEmailsCommand", PersistenceOperation.OTHER, "removeEmailsFromSet", true, args);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, ids);
		return ret;
	}

	/**
	 * Each PositionedItems entry pairs ids with positions; the whole list is the single apply
	 * parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveEmailsCommand(final DataList<PositionedItems<String>> positions) {
		final Map<String, Object> args = new HashMap<>();
		args.put("positions", positions);
		BatchableQueueableCommand<Void, Void> ret = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.MoveEmailsCommand",
				PersistenceOperation.OTHER, "moveEmails", true, args);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, positions);
		return ret;
	}

	/**
	 * Both the id and the tokens are passed as apply parameters, in that order.
	 */
	public BatchableQueueableCommand<Void, Void> getMarkDefaultEmailCommand(final String id, final DataList<String> tokens) {
		final Map<String, Object> args = new HashMap<>();
		args.put("id", id);
		args.put("tokens", tokens);
		BatchableQueueableCommand<Void, Void> ret = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.MarkDefaultEmailCommand",
				PersistenceOperation.OTHER, "markDefaultEmail", true, args);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[2]);
		parameter[0] = new ApplyCommandParameter(128, null, id);
		parameter[1] = new ApplyCommandParameter(128, null, tokens);
		return ret;
	}

	/**
	 * Unlike MarkDefaultEmail, no apply parameters are set, so id and tokens travel only in the
	 * parameter map.
	 */
	public BatchableQueueableCommand<Void, Void> getClearDefaultEmailCommand(final String id, final DataList<String> tokens) {
		final Map<String, Object> args = new HashMap<>();
		args.put("id", id);
		args.put("tokens", tokens);
		return new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.ClearDefaultEmailCommand", PersistenceOperation.OTHER,
				"clearDefaultEmail", true, args);
	}

	/**
	 * Carries a list of set operations together with an optional professional identity id. This is
	 * the form produced by the emailSet and professionalIdentitySet[*].emailSet mapping entries.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateEmailSetCommand(final DataList<SetOperation<Email>> operations,
			final String professionalIdentityID) {
		final Map<String, Object> args = new HashMap<>();
		args.put("operations", operations);
		args.put("professionalIdentityID", professionalIdentityID);
		final PrimarySecondaryBatchQueueCommand<Void, Void> ret = new PrimarySecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.UpdateEmailSetCommand", PersistenceOperation.OTHER, "updateEmailSet", true, args,
				s_allowedSecondaryCommands_updateEmailSet);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, operations);
		return ret;
	}

	/**
	 * Without the professional identity id, the key is left out of the map instead of being stored
	 * as null.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateEmailSetCommand(final DataList<SetOperation<Email>> operations) {
		final Map<String, Object> args = new HashMap<>();
		args.put("operations", operations);
		final PrimarySecondaryBatchQueueCommand<Void, Void> ret = new PrimarySecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.UpdateEmailSetCommand", PersistenceOperation.OTHER, "updateEmailSet", true, args,
				s_allowedSecondaryCommands_updateEmailSet);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, operations);
		return ret;
	}

	/**
	 * The professional identity id stays out of the apply parameters; only the email list is
	 * there.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateVerifiedEmailsCommand(final DataList<String> emails, final String professionalIdentityID) {
		final Map<String, Object> args = new HashMap<>();
		args.put("emails", emails);
		args.put("professionalIdentityID", professionalIdentityID);
		final BatchableQueueableCommand<Void, Void> ret = new BatchableQueueableCommand<>(this,
				"n4.metacompany.contacts.commands.UpdateVerifiedEmailsCommand", PersistenceOperation.OTHER, "updateVerifiedEmails", true, args);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, emails);
		return ret;
	}

	/**
	 * Same command without the professional identity key, as produced by the "verifiedEmails"
	 * mapping entry.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateVerifiedEmailsCommand(final DataList<String> emails) {
		final Map<String, Object> args = new HashMap<>();
		args.put("emails", emails);
		final BatchableQueueableCommand<Void, Void> ret = new BatchableQueueableCommand<>(this,
				"n4.metacompany.contacts.commands.UpdateVerifiedEmailsCommand", PersistenceOperation.OTHER, "updateVerifiedEmails", true, args);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, emails);
		return ret;
	}

	/**
	 * Follows the email variant: the phones list is the sole apply parameter, and the allowed
	 * secondary list names the other phone-set commands.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddPhonesToSetCommand(final DataList<PositionedItems<Phone>> phones,
			final DataList<String> defaultTokens, final String professionalIdentityID) {
		final Map<String, Object> args = new HashMap<>();
		args.put("phones", phones);
		args.put("defaultTokens", defaultTokens);
		args.put("professionalIdentityID", professionalIdentityID);
		final PrimarySecondaryBatchQueueCommand<Void, Void> ret = new PrimarySecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.SetAddPhonesCommand", PersistenceOperation.OTHER, "addPhonesToSet", true, args,
				s_allowedSecondaryCommands_addPhonesToSet);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, phones);
		return ret;
	}

	/**
	 * The short overload leaves defaultTokens and professionalIdentityID out of the map.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddPhonesToSetCommand(final DataList<PositionedItems<Phone>> phones) {
		final Map<String, Object> args = new HashMap<>();
		args.put("phones", phones);
		final PrimarySecondaryBatchQueueCommand<Void, Void> ret = new PrimarySecondaryBatchQueueCommand<>(this,
				"n4.metacompany.contacts.commands.SetAddPhonesCommand", PersistenceOperation.OTHER, "addPhonesToSet", true, args,
				s_allowedSecondaryCommands_addPhonesToSet);
		ApplyCommandParameter[] parameter;
		ret.setApplyCommandParameters(parameter = new ApplyCommandParameter[1]);
		parameter[0] = new ApplyCommandParameter(128, null, phones);
		return ret;
	}

    //----------------------------------- start commands -----------------------------------

        public SecondaryBatchQueueCommand<Void, Void> getUpdatePhonesInSetCommand(DataList<Phone> phones) {
            // The phone, address and web-address commands below build their apply parameters
            // inline, but they have the same shape as the email ones above.
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("phones", phones);

            // A secondary command named in both phone allowed lists, with the phones list as the
            // sole apply parameter.
            SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetUpdatePhonesCommand", PersistenceOperation.OTHER, "updatePhonesInSet", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, phones)
            });
            return command;
        }


        /**
         * Removes phones by id strings; the ids list is the only apply parameter.
         */
        public SecondaryBatchQueueCommand<Void, Void> getRemovePhonesFromSetCommand(DataList<String> ids) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ids", ids);

            SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetRemovePhonesCommand", PersistenceOperation.OTHER, "removePhonesFromSet", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, ids)
            });
            return command;
        }


        /**
         * Moves phones by position entries, with the positions list as the only apply parameter.
         */
        public BatchableQueueableCommand<Void, Void> getMovePhonesCommand(DataList<PositionedItems<String>> positions) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("positions", positions);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MovePhonesCommand", PersistenceOperation.OTHER, "movePhones", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, positions)
            });
            return command;
        }


        /**
         * Apply parameters are the id and then the tokens list, in the same order as in the map.
         */
        public BatchableQueueableCommand<Void, Void> getMarkDefaultPhoneCommand(String id, DataList<String> tokens) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", id);
            params.put("tokens", tokens);

            // The command method name "markDefaultPhone" must match the name the command class
            // expects.
            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MarkDefaultPhoneCommand", PersistenceOperation.OTHER, "markDefaultPhone", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, id),
                new ApplyCommandParameter(128, null, tokens)
            });
            return command;
        }


        /**
         * No apply parameters are set, so id and tokens travel only in the parameter map.
         */
        public BatchableQueueableCommand<Void, Void> getClearDefaultPhoneCommand(String id, DataList<String> tokens) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", id);
            params.put("tokens", tokens);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ClearDefaultPhoneCommand", PersistenceOperation.OTHER, "clearDefaultPhone", true, params);
            return command;
        }


        /**
         * The phoneSet and professionalIdentitySet[*].phoneSet mapping entries produce these
         * arguments, and the second of them binds professionalIdentityID to the matching
         * identity's id.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdatePhoneSetCommand(DataList<SetOperation<Phone>> operations, String professionalIdentityID) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("operations", operations);
            params.put("professionalIdentityID", professionalIdentityID);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdatePhoneSetCommand", PersistenceOperation.OTHER, "updatePhoneSet", true, params, s_allowedSecondaryCommands_updatePhoneSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, operations)
            });
            return command;
        }


        /**
         * The map carries only the operations when no professional identity is given.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdatePhoneSetCommand(DataList<SetOperation<Phone>> operations) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("operations", operations);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdatePhoneSetCommand", PersistenceOperation.OTHER, "updatePhoneSet", true, params, s_allowedSecondaryCommands_updatePhoneSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, operations)
            });
            return command;
        }


        /**
         * The addresses list is the only apply parameter; defaultTokens and professionalIdentityID
         * stay in the map.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAddressesToSetCommand(DataList<PositionedItems<Address>> addresses, DataList<String> defaultTokens, String professionalIdentityID) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("addresses", addresses);
            params.put("defaultTokens", defaultTokens);
            params.put("professionalIdentityID", professionalIdentityID);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAddAddressesCommand", PersistenceOperation.OTHER, "addAddressesToSet", true, params, s_allowedSecondaryCommands_addAddressesToSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, addresses)
            });
            return command;
        }


        /**
         * Leaves the optional keys out of the map rather than setting them to null.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getAddAddressesToSetCommand(DataList<PositionedItems<Address>> addresses) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("addresses", addresses);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAddAddressesCommand", PersistenceOperation.OTHER, "addAddressesToSet", true, params, s_allowedSecondaryCommands_addAddressesToSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, addresses)
            });
            return command;
        }


        /**
         * A secondary command named in both address allowed lists.
         */
        public SecondaryBatchQueueCommand<Void, Void> getUpdateAddressesInSetCommand(DataList<Address> addresses) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("addresses", addresses);

            SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetUpdateAddressesCommand", PersistenceOperation.OTHER, "updateAddressesInSet", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, addresses)
            });
            return command;
        }


        /**
         * Removes addresses by id strings.
         */
        public SecondaryBatchQueueCommand<Void, Void> getRemoveAddressesFromSetCommand(DataList<String> ids) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ids", ids);

            SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetRemoveAddressesCommand", PersistenceOperation.OTHER, "removeAddressesFromSet", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, ids)
            });
            return command;
        }


        /**
         * The positions list is the only apply parameter.
         */
        public BatchableQueueableCommand<Void, Void> getMoveAddressesCommand(DataList<PositionedItems<String>> positions) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("positions", positions);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MoveAddressesCommand", PersistenceOperation.OTHER, "moveAddresses", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, positions)
            });
            return command;
        }


        /**
         * Apply parameters are the id and then the tokens.
         */
        public BatchableQueueableCommand<Void, Void> getMarkDefaultAddressCommand(String id, DataList<String> tokens) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", id);
            params.put("tokens", tokens);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MarkDefaultAddressCommand", PersistenceOperation.OTHER, "markDefaultAddress", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, id),
                new ApplyCommandParameter(128, null, tokens)
            });
            return command;
        }


        /**
         * No apply parameters are set; the id and tokens are carried in the map only.
         */
        public BatchableQueueableCommand<Void, Void> getClearDefaultAddressCommand(String id, DataList<String> tokens) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", id);
            params.put("tokens", tokens);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ClearDefaultAddressCommand", PersistenceOperation.OTHER, "clearDefaultAddress", true, params);
            return command;
        }


        /**
         * The target of the addressSet and professionalIdentitySet[*].addressSet mapping entries;
         * the allowed list lets the address add, update and remove commands run with it.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateAddressSetCommand(DataList<SetOperation<Address>> operations, String professionalIdentityID) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("operations", operations);
            params.put("professionalIdentityID", professionalIdentityID);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateAddressSetCommand", PersistenceOperation.OTHER, "updateAddressSet", true, params, s_allowedSecondaryCommands_updateAddressSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, operations)
            });
            return command;
        }


        /**
         * Without the professional identity id, the map carries only the operations.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateAddressSetCommand(DataList<SetOperation<Address>> operations) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("operations", operations);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateAddressSetCommand", PersistenceOperation.OTHER, "updateAddressSet", true, params, s_allowedSecondaryCommands_updateAddressSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, operations)
            });
            return command;
        }


        /**
         * The webAddresses list is the sole apply parameter; the other two values are in the map
         * only.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getAddWebAddressesToSetCommand(DataList<PositionedItems<WebAddress>> webAddresses, DataList<String> defaultTokens, String professionalIdentityID) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("webAddresses", webAddresses);
            params.put("defaultTokens", defaultTokens);
            params.put("professionalIdentityID", professionalIdentityID);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAddWebAddressesCommand", PersistenceOperation.OTHER, "addWebAddressesToSet", true, params, s_allowedSecondaryCommands_addWebAddressesToSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, webAddresses)
            });
            return command;
        }


        /**
         * Leaves the optional keys out of the map instead of storing nulls.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getAddWebAddressesToSetCommand(DataList<PositionedItems<WebAddress>> webAddresses) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("webAddresses", webAddresses);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAddWebAddressesCommand", PersistenceOperation.OTHER, "addWebAddressesToSet", true, params, s_allowedSecondaryCommands_addWebAddressesToSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, webAddresses)
            });
            return command;
        }


        /**
         * A secondary command named in both web-address allowed lists.
         */
        public SecondaryBatchQueueCommand<Void, Void> getUpdateWebAddressesInSetCommand(DataList<WebAddress> webAddresses) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("webAddresses", webAddresses);

            SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetUpdateWebAddressesCommand", PersistenceOperation.OTHER, "updateWebAddressesInSet", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, webAddresses)
            });
            return command;
        }


        /**
         * Removes web addresses by id strings.
         */
        public SecondaryBatchQueueCommand<Void, Void> getRemoveWebAddressesFromSetCommand(DataList<String> ids) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("ids", ids);

            SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetRemoveWebAddressesCommand", PersistenceOperation.OTHER, "removeWebAddressesFromSet", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, ids)
            });
            return command;
        }


        /**
         * The positions list is the only apply parameter.
         */
        public BatchableQueueableCommand<Void, Void> getMoveWebAddressesCommand(DataList<PositionedItems<String>> positions) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("positions", positions);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MoveWebAddressesCommand", PersistenceOperation.OTHER, "moveWebAddresses", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, positions)
            });
            return command;
        }


        /**
         * Apply parameters are the id and then the tokens.
         */
        public BatchableQueueableCommand<Void, Void> getMarkDefaultWebAddressCommand(String id, DataList<String> tokens) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", id);
            params.put("tokens", tokens);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.MarkDefaultWebAddressCommand", PersistenceOperation.OTHER, "markDefaultWebAddress", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, id),
                new ApplyCommandParameter(128, null, tokens)
            });
            return command;
        }


        /**
         * No apply parameters are set; the id and tokens are carried in the map only.
         */
        public BatchableQueueableCommand<Void, Void> getClearDefaultWebAddressCommand(String id, DataList<String> tokens) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("id", id);
            params.put("tokens", tokens);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ClearDefaultWebAddressCommand", PersistenceOperation.OTHER, "clearDefaultWebAddress", true, params);
            return command;
        }


        /**
         * The target of the webAddressSet and professionalIdentitySet[*].webAddressSet mapping
         * entries.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateWebAddressSetCommand(DataList<SetOperation<WebAddress>> operations, String professionalIdentityID) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("operations", operations);
            params.put("professionalIdentityID", professionalIdentityID);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateWebAddressSetCommand", PersistenceOperation.OTHER, "updateWebAddressSet", true, params, s_allowedSecondaryCommands_updateWebAddressSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, operations)
            });
            return command;
        }


        /**
         * The map carries only the operations when no professional identity is given.
         */
        public PrimarySecondaryBatchQueueCommand<Void, Void> getUpdateWebAddressSetCommand(DataList<SetOperation<WebAddress>> operations) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("operations", operations);

            PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.contacts.commands.UpdateWebAddressSetCommand", PersistenceOperation.OTHER, "updateWebAddressSet", true, params, s_allowedSecondaryCommands_updateWebAddressSet);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, operations)
            });
            return command;
        }


        /**
         * Takes references to an address and optionally to an email and a phone of a contact. Only
         * the address becomes an apply parameter; email and phone travel in the map.
         */
        public BatchableQueueableCommand<Void, Void> getEnsureAddressExtensionCommand(IDORef<? extends ContactBase,Address> address, IDORef<? extends ContactBase,Email> email, IDORef<? extends ContactBase,Phone> phone) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("address", address);
            params.put("email", email);
            params.put("phone", phone);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.EnsureAddressExtensionCommand", PersistenceOperation.OTHER, "ensureAddressExtension", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, address)
            });
            return command;
        }


        /**
         * The one-argument form leaves the email and phone keys out of the map.
         */
        public BatchableQueueableCommand<Void, Void> getEnsureAddressExtensionCommand(IDORef<? extends ContactBase,Address> address) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("address", address);

            BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.EnsureAddressExtensionCommand", PersistenceOperation.OTHER, "ensureAddressExtension", true, params);
            command.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, address)
            });
            return command;
        }


    //----------------------------------- end commands -----------------------------------



	/**
	 * User generated description of contact entity.
	 * @param contactEntityID ID of contact entity to modify
	 * @param description New description
	 */
	public BatchableQueueableCommand<Void, Void> getSetContactEntityDescriptionCommand(String contactEntityID, String description)
	{
		// The command class is SetContactEntityDescriptionCommand, but the method name passed is
		// "setEntityDescription"; both strings must match what the command expects.
		Map<String, Object> params = new HashMap<>();
		params.put("contactEntityID", contactEntityID);
		params.put("description", description);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetContactEntityDescriptionCommand", PersistenceOperation.OTHER, "setEntityDescription", true,
						params);
		// Apply parameters are the entity id and then the description, in that order.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, contactEntityID),
				new ApplyCommandParameter(128, null, description) });
		return command;
	}

	/**
	 * Marks this contact as "internal" or not.
	 * @param isInternal Internal flag
	 */
	public BatchableQueueableCommand<Void, Void> getSetInternalCommand(Boolean isInternal)
	{
		// Queues the internal flag change as a command, as opposed to the direct setter
		// setIsInternal.
		Map<String, Object> params = new HashMap<>();
		params.put("isInternal", isInternal);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetInternalContactCommand", PersistenceOperation.OTHER, "setInternal",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, isInternal) });
		return command;
	}

	/**
	 * Adds payment info to the contact
	 * @param paymentInfo PaymentInfo to add
	 */
	public BatchableQueueableCommand<Void, Void> getAddPaymentInfoCommand(PaymentInfo paymentInfo)
	{
		// The payment info object is both the only map entry and the only apply parameter.
		Map<String, Object> params = new HashMap<>();
		params.put("paymentInfo", paymentInfo);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddPaymentInfoCommand", PersistenceOperation.OTHER, "addPaymentInfo",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, paymentInfo) });
		return command;
	}

	/**
	 * Adds identifier for customer by another contact
	 * @param partyIdentifier New third party customer identifier
	 */
	public BatchableQueueableCommand<Void, Void> getAddThirdPartyCustomerIDCommand(ThirdPartyCustomerId partyIdentifier)
	{
		// The parameter is named partyIdentifier but is stored under "thirdPartyCustomerID".
		Map<String, Object> params = new HashMap<>();
		params.put("thirdPartyCustomerID", partyIdentifier);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddThirdPartyCustomerIDCommand", PersistenceOperation.OTHER, "addThirdPartyCustomerID",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, partyIdentifier) });
		return command;
	}

	/**
	 * Create a reference to the account specifically for a customer role.
	 * @param myCustomerId The customer ID that will be used to identify this contact
	 * @param customerAccountId The customer account ID
	 * @param thirdPartyCustomerId A third party customer ID for this customer account
	 * @param requiresFormalInvoice A flag signifying the customer requires a formal invoice
	 */
	public BatchableQueueableCommand<Void, Void> getAddCustomerRoleCommand(String myCustomerId, String customerAccountId, ThirdPartyCustomerId thirdPartyCustomerId, Boolean requiresFormalInvoice)
	{
		// Map keys are case-sensitive, so "thirdPartycustomerID" here and "thirdPartyCustomerID"
		// in getAddThirdPartyCustomerIDCommand are distinct keys. The myCustomerId argument is
		// stored under "customerID".
		Map<String, Object> params = new HashMap<>();
		params.put("customerID", myCustomerId);
		params.put("customerAccountID", customerAccountId);
		params.put("thirdPartycustomerID", thirdPartyCustomerId);
		params.put("requiresFormalInvoice", requiresFormalInvoice);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddCustomerRoleCommand", PersistenceOperation.OTHER, "addCustomerRole",
						true, params);

		// No apply parameters are set on this command, so all four values travel in the map only.
		return command;
	}

	/**
	 * Revokes customer role for this contact.
	 */
	public BatchableQueueableCommand<Void, Void> getRevokeCustomerRoleCommand()
	{
		// The parameter map is empty but still passed, so the command receives a map rather than
		// null.
		Map<String, Object> params = new HashMap<>();

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RevokeCustomerRoleCommand", PersistenceOperation.OTHER, "revokeCustomerRole",
						true, params);

		return command;
	}

	/**
	 * Renews customer role for this contact.
	 */
	public BatchableQueueableCommand<Void, Void> getRenewCustomerRoleCommand()
	{
		// Same shape as the revoke command: an empty map and no apply parameters.
		Map<String, Object> params = new HashMap<>();

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RenewCustomerRoleCommand", PersistenceOperation.OTHER, "renewCustomerRole",
						true, params);

		return command;
	}

	/**
	 * Create a reference to the account specifically for a supplier role.
	 * @param myCustomerId The customer ID that will be used to identify this contact
	 * @param supplierAccountId The supplier account ID
	 */
	public BatchableQueueableCommand<Void, Void> getAddSupplierRoleCommand(String myCustomerId, String supplierAccountId)
	{
		// The myCustomerId argument is stored under "myCustomerID", the same key the
		// supplierRole.myCustomerID mapping entry uses.
		Map<String, Object> params = new HashMap<>();
		params.put("myCustomerID", myCustomerId);
		params.put("supplierAccountID", supplierAccountId);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddSupplierRoleCommand", PersistenceOperation.OTHER, "addSupplierRole",
						true, params);

		return command;
	}

	/**
	 * Revokes supplier role for this contact.
	 */
	public BatchableQueueableCommand<Void, Void> getRevokeSupplierRoleCommand()
	{
		// Uses an empty map and sets no apply parameters.
		Map<String, Object> params = new HashMap<>();

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RevokeSupplierRoleCommand", PersistenceOperation.OTHER, "revokeSupplierRole",
						true, params);

		return command;
	}

	/**
	 * Renews supplier role for this contact.
	 */
	public BatchableQueueableCommand<Void, Void> getRenewSupplierRoleCommand()
	{
		// Uses an empty map and sets no apply parameters.
		Map<String, Object> params = new HashMap<>();

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RenewSupplierRoleCommand", PersistenceOperation.OTHER, "renewSupplierRole",
						true, params);

		return command;
	}

	/**
	 * Set role for alternative payer
	 * @param role Role to use
	 * @param accountId Account attached to role
	 */
	public BatchableQueueableCommand<Void, Void> getSetAlternativePayerRoleCommand(AlternativePayerRole role, String accountId)
	{
		// The role object and the account id are stored under "alternativePayerRole" and
		// "accountID"; no apply parameters are set.
		Map<String, Object> params = new HashMap<>();
		params.put("alternativePayerRole", role);
		params.put("accountID", accountId);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetAlternativePayerRoleCommand", PersistenceOperation.OTHER, "setAlternativePayerRole",
						true, params);

		return command;
	}

	/**
	 * Update alternative payer for this contact.
	 * @param accountId Account of alternative payer
	 * @param active Flag that alternative payer is active
	 * @param since Since date when account became active or inactive
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateAlternativePayerRoleCommand(String accountId, Boolean active, Date since)
	{
		// The keys alternativePayerID, isActive and since match the parameter names of the three
		// alternativePayerRole.* mapping entries, which all target this command class.
		Map<String, Object> params = new HashMap<>();
		params.put("alternativePayerID", accountId);
		params.put("isActive", active);
		params.put("since", since);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.UpdateAlternativePayerRoleCommand", PersistenceOperation.OTHER, "updateAlternativePayerRole",
						true, params);

		return command;
	}

	/**
	 * Set the alternative payer contact
	 * @param contact Contact to set as alternative payer
	 */
	public BatchableQueueableCommand<Void, Void> getSetAlternativePayerCommand(PDORef<? extends ContactBase> contact)
	{
		// Passes a reference to the paying contact rather than the contact itself.
		Map<String, Object> params = new HashMap<>();
		params.put("alternativePayerContact", contact);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetAlternativePayerCommand", PersistenceOperation.OTHER, "setAlternativePayer",
						true, params);

		return command;
	}

	/**
	 * Sets the manager of this contact for the given role type.
	 * @param roleType Type of role that contact is for
	 * @param manager Ref of contact to set as manager
	 */
	public BatchableQueueableCommand<Void, Void> getSetRoleManagerCommand(RoleType roleType, IDORef<IndividualContact, ProfessionalIdentity> manager)
	{
		// Apply parameters are the role type and then the manager reference. The command class is
		// SetRoleManagedByCommand, with the method "setRoleManagedBy".
		Map<String, Object> params = new HashMap<>();
		params.put("roleType", roleType);
		params.put("manager", manager);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetRoleManagedByCommand",
				PersistenceOperation.OTHER, "setRoleManagedBy", true, params);

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, roleType),
				new ApplyCommandParameter(128, null, manager) });

		return command;
	}

	/**
	 * AddressExtension functionality
	 * @param updates Set operations on the address extensions
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateAddressExtensionSetCommand(DataList<SetOperation<AddressExtension>> updates)
	{
		// The list is stored under "operations", the same parameter name the addressExtensions
		// mapping entry uses for this command.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("operations", updates);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.contacts.commands.UpdateAddressExtensionSetCommand", PersistenceOperation.OTHER, "updateAddressExtensionSet", true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, updates) });
		return command;
	}

	/**** BEGIN ContactEntity functionality ****/

	public BatchableQueueableCommand<Void, Void> getAddToContactEntityCommand(String contactEntityID)
	{
		// Even without elements, the map holds an empty list under "elements", but only the entity
		// id becomes an apply parameter.
		Map<String, Object> params = new HashMap<>();
		params.put("contactEntityID", contactEntityID);
		params.put("elements", new DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>>());

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddToContactEntityCommand", PersistenceOperation.OTHER, "addToEntity",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, contactEntityID) });
		return command;
	}

	/**
	 * A null elements argument is replaced by an empty list, so the map never holds null under
	 * "elements". Here the list is also the second apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getAddToContactEntityCommand(String contactEntityID, DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>> elements)
	{
		if (elements == null)
		{
			elements = new DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>>();
		}
		Map<String, Object> params = new HashMap<>();
		params.put("contactEntityID", contactEntityID);
		params.put("elements", elements);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddToContactEntityCommand", PersistenceOperation.OTHER, "addToEntity",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, contactEntityID),
				new ApplyCommandParameter(128, null, elements) });
		return command;
	}

	/**
	 * Typed with String as its first type argument, unlike the Void-typed entity commands. The map
	 * receives an empty elements list, and only the description is an apply parameter.
	 */
	public BatchableQueueableCommand<String, Void> getAddContactEntityCommand(String description)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("description", description);
		params.put("elements", new DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>>());

		BatchableQueueableCommand<String, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddContactEntityCommand", PersistenceOperation.OTHER, "addEntity", true,
						params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, description) });
		return command;
	}

	/**
	 * A null elements argument becomes an empty list; the description and the elements are the
	 * apply parameters, in that order.
	 */
	public BatchableQueueableCommand<String, Void> getAddContactEntityCommand(String description, DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>> elements)
	{
		if (elements == null)
		{
			elements = new DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>>();
		}
		Map<String, Object> params = new HashMap<>();
		params.put("description", description);
		params.put("elements", elements);

		BatchableQueueableCommand<String, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.AddContactEntityCommand", PersistenceOperation.OTHER, "addEntity", true,
						params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, description),
				new ApplyCommandParameter(128, null, elements) });
		return command;
	}

	/**
	 * Puts an empty elements list in the map; the entity id is the only apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveFromContactEntityCommand(String contactEntityID)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("contactEntityID", contactEntityID);
		params.put("elements", new DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>>());

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RemoveFromContactEntityCommand", PersistenceOperation.OTHER, "removeFromEntity",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, contactEntityID) });
		return command;
	}

	/**
	 * A null elements argument becomes an empty list, which is then passed both in the map and as
	 * the second apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveFromContactEntityCommand(String contactEntityID,
			DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>> elements)
	{
		if (elements == null)
		{
			elements = new DataList<IDORef<? extends ContactBase, ? extends IdentifiableDataObject>>();
		}
		Map<String, Object> params = new HashMap<>();
		params.put("contactEntityID", contactEntityID);
		params.put("elements", elements);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RemoveFromContactEntityCommand", PersistenceOperation.OTHER, "removeFromEntity",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, contactEntityID),
				new ApplyCommandParameter(128, null, elements) });
		return command;
	}

	/**
	 * Needs only the entity id, which is both the map entry and the apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveContactEntityCommand(String contactEntityID)
	{
		Map<String, Object> params = new HashMap<>();
		params.put("contactEntityID", contactEntityID);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RemoveContactEntityCommand", PersistenceOperation.OTHER, "removeEntity",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, contactEntityID) });
		return command;
	}

	/**** END ContactEntity functionality ****/

	/**** Tax info ****/

	/**
	 * Set tax info for customer
	 * @param taxExempt Tax exempt flag
	 * @param taxNumber Tax number
	 * @param euVatNumber EU VAT number
	 * @param taxExemptions Tax exemptions
	 */
	public BatchableQueueableCommand<Void, Void> getSetCustomerTaxInfoCommand(Boolean taxExempt, String taxNumber, String euVatNumber, DataList<TaxExemption> taxExemptions)
	{
		// The keys taxExempt, taxNumber, euVatNumber and taxExemptions match the four customerRole
		// tax mapping entries that target SetCustomerTaxInfoCommand. No apply parameters are set.
		Map<String, Object> params = new HashMap<>();
		params.put("taxExempt", taxExempt);
		params.put("taxNumber", taxNumber);
		params.put("euVatNumber", euVatNumber);
		params.put("taxExemptions", taxExemptions);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand", PersistenceOperation.OTHER, "setCustomerTaxInfo",
						true, params);
		return command;
	}

	/**** Customer payment details ****/

	/**
	 * Add global location number to customer role
	 * @param globalLocationNumber Global location number
	 */
	public BatchableQueueableCommand<Void, Void> getSetCustomerGlobalLocationNumberCommand(String globalLocationNumber)
	{
		// Has no apply parameters; the customerRole.globalLocationNumber mapping entry targets the
		// same command with the same key.
		Map<String, Object> params = new HashMap<>();
		params.put("globalLocationNumber", globalLocationNumber);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetCustomerGlobalLocationNumberCommand", PersistenceOperation.OTHER,
						"setCustomerGlobalLocationNumber",
						true, params);
		return command;
	}

	/**
	 * Add flag to define requirement for formal invoice for this customer
	 * @param requiresFormalInvoice Flag that customer requires formal invoice
	 */
	public BatchableQueueableCommand<Void, Void> getSetCustomerRequiresFormalInvoiceCommand(Boolean requiresFormalInvoice)
	{
		// Has no apply parameters; the same key is used by the customerRole.requiresFormalInvoice
		// mapping entry.
		Map<String, Object> params = new HashMap<>();
		params.put("requiresFormalInvoice", requiresFormalInvoice);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetCustomerRequiresFormalInvoiceCommand", PersistenceOperation.OTHER,
						"setCustomerRequiresFormalInvoice", true, params);
		return command;
	}

	/**
	 * Set eligibility for pay later
	 * @param eligibleForPayLater Eligibility flag
	 */
	public BatchableQueueableCommand<Void, Void> getSetEligibleForPayLaterCommand(Boolean eligibleForPayLater)
	{
		// The flag is both the map entry and the only apply parameter.
		Map<String, Object> params = new HashMap<>();
		params.put("eligibleForPayLater", eligibleForPayLater);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetEligibleForPayLaterCommand", PersistenceOperation.OTHER, "setEligibleForPayLater",
						true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, eligibleForPayLater) });
		return command;
	}

	/**
	 * Set customer eligibility for account payments
	 * @param eligibleForAccountPayments Eligibility flag
	 */
	public BatchableQueueableCommand<Void, Void> getSetEligibleForAccountPaymentsCommand(Boolean eligibleForAccountPayments)
	{
		// The flag is both the map entry and the only apply parameter.
		Map<String, Object> params = new HashMap<>();
		params.put("eligibleForAccountPayments", eligibleForAccountPayments);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetEligibleForAccountPaymentsCommand", PersistenceOperation.OTHER,
						"setEligibleForAccountPayments", true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, eligibleForAccountPayments) });
		return command;
	}

	/**
	 * Add credit limit for customer
	 * @param creditLimit Credit limit
	 */
	public BatchableQueueableCommand<Void, Void> getSetCustomerCreditLimitCommand(Money creditLimit)
	{
		// Sets no apply parameters; the customerRole.creditLimit mapping entry targets this
		// command.
		Map<String, Object> params = new HashMap<>();
		params.put("creditLimit", creditLimit);

		BatchableQueueableCommand<Void, Void> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.SetCustomerCreditLimitCommand", PersistenceOperation.OTHER,
						"setCustomerCreditLimit", true, params);
		return command;
	}

	/**
	 * Deposit change defines customer account payments
	 * @param amount Amount paid
	 * @param paymentInfo Payment info
	 * @param moneyAccount Money account
	 * @param receiptEmail Receipt e-mail address
	 * @param receiptPhone Receipt phone number
	 * @param printerRef Printer for the receipt
	 * @param deviceAccountRef Device account
	 */
	public BatchableQueueableCommand<PDORef<Transaction>, DataList<PrintJob>> getRecordCustomerAccountPaymentCommand(Money amount, PaymentInfo paymentInfo,
			PDORef<? extends MoneyAccount> moneyAccount, String receiptEmail, String receiptPhone, IDORef<Device2, PrintingService> printerRef,
			PDORef<DeviceAccount> deviceAccountRef)
	{

		// The printerRef and deviceAccountRef arguments are stored under "printer" and
		// "deviceAccount". The command class and method are named RecordCustomerDepositChange, not
		// after this factory.
		Map<String, Object> params = new HashMap<>();
		params.put("amount", amount);
		params.put("paymentInfo", paymentInfo);
		params.put("moneyAccount", moneyAccount);
		params.put("receiptEmail", receiptEmail);
		params.put("receiptPhone", receiptPhone);
		params.put("printer", printerRef);
		params.put("deviceAccount", deviceAccountRef);

		BatchableQueueableCommand<PDORef<Transaction>, DataList<PrintJob>> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RecordCustomerDepositChangeCommand", PersistenceOperation.OTHER,
						"recordCustomerDepositChange", true, params);

		// Only amount, payment info and money account become apply parameters; the receipt,
		// printer and device account values stay in the map.
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount),
				new ApplyCommandParameter(128, null, paymentInfo), new ApplyCommandParameter(128, null, moneyAccount) });
		return command;
	}

	/**
	 * Deposit change defines customer account payments
	 * @param amount Amount paid
	 * @param paymentInfo Payment info
	 * @param moneyAccount Money account
	 */
	public BatchableQueueableCommand<PDORef<Transaction>, DataList<PrintJob>> getRecordCustomerAccountPaymentCommand(Money amount, PaymentInfo paymentInfo,
			PDORef<? extends MoneyAccount> moneyAccount)
	{
		// The short overload leaves the receipt, printer and device account keys out of the map,
		// while keeping the same three apply parameters.
		Map<String, Object> params = new HashMap<>();
		params.put("amount", amount);
		params.put("paymentInfo", paymentInfo);
		params.put("moneyAccount", moneyAccount);

		BatchableQueueableCommand<PDORef<Transaction>, DataList<PrintJob>> command =
				new BatchableQueueableCommand<>(this, "n4.metacompany.contacts.commands.RecordCustomerDepositChangeCommand", PersistenceOperation.OTHER,
						"recordCustomerDepositChange", true,
						params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, amount),
				new ApplyCommandParameter(128, null, paymentInfo), new ApplyCommandParameter(128, null, moneyAccount) });
		return command;
	}
	
	/**
	 * Typed to yield an Order; only the amount becomes an apply parameter, while the device
	 * account travels in the map.
	 */
	public BatchableQueueableCommand<Order,Void> getCreateCustomerDepositOrderCommand( final Money amount, final PDORef<DeviceAccount> deviceAccount  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "amount", amount );
		parameters.put( "deviceAccount", deviceAccount );
		
		final BatchableQueueableCommand<Order,Void> queuedCommand = 
			new BatchableQueueableCommand<Order,Void>( this, "n4.metacompany.contacts.commands.CreateCustomerDepositOrderCommand", PersistenceOperation.OTHER, "createCustomerDepositOrder", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, amount );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Leaves the deviceAccount key out of the map.
	 */
	public BatchableQueueableCommand<Order,Void> getCreateCustomerDepositOrderCommand( final Money amount  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "amount", amount );
		
		final BatchableQueueableCommand<Order,Void> queuedCommand = 
			new BatchableQueueableCommand<Order,Void>( this, "n4.metacompany.contacts.commands.CreateCustomerDepositOrderCommand", PersistenceOperation.OTHER, "createCustomerDepositOrder", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, amount );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Passes false as the flag, unlike most factories here; the categories list is the only apply
	 * parameter.
	 */
	public BatchableQueueableCommand<Void,Void> getAddCustomerCategoriesCommand( final DataList<PDORef<? extends AbstractCategory>> customerCategories  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "customerCategories", customerCategories );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.AddCustomerCategoriesCommand", PersistenceOperation.OTHER, "addCustomerCategories", false, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, customerCategories );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Also passes false as the flag, like the add variant.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveCustomerCategoriesCommand( final DataList<PDORef<? extends AbstractCategory>> customerCategories  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "customerCategories", customerCategories );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.RemoveCustomerCategoriesCommand", PersistenceOperation.OTHER, "removeCustomerCategories", false, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, customerCategories );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Passes true as the flag and sets no apply parameters.
	 */
	public BatchableQueueableCommand<Void,Void> getSetSupplierCreditLimitCommand( final Money creditLimit  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "creditLimit", creditLimit );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.SetSupplierCreditLimitCommand", PersistenceOperation.OTHER, "setSupplierCreditLimit", true, parameters );
		
		return( queuedCommand );
	}

	/**
	 * Passes false as the flag, with the categories list as the only apply parameter.
	 */
	public BatchableQueueableCommand<Void,Void> getAddSupplierCategoriesCommand( final DataList<PDORef<? extends AbstractCategory>> supplierCategories  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "supplierCategories", supplierCategories );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.AddSupplierCategoriesCommand", PersistenceOperation.OTHER, "addSupplierCategories", false, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, supplierCategories );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Passes false as the flag, with the categories list as the only apply parameter.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveSupplierCategoriesCommand( final DataList<PDORef<? extends AbstractCategory>> supplierCategories  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "supplierCategories", supplierCategories );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.RemoveSupplierCategoriesCommand", PersistenceOperation.OTHER, "removeSupplierCategories", false, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, supplierCategories );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Only the program reference becomes an apply parameter; the start date, email and phone
	 * travel in the map.
	 */
	public BatchableQueueableCommand<Void,Void> getSubscribeToLoyaltyProgramCommand( final PDORef<LoyaltyProgram> program, final DateTime startDate, final String email, final String phone  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "program", program );
		parameters.put( "startDate", startDate );
		parameters.put( "email", email );
		parameters.put( "phone", phone );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.SubscribeToLoyaltyProgramCommand", PersistenceOperation.OTHER, "subscribeToLoyaltyProgram", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, program );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * The short overload puts only the program into the map.
	 */
	public BatchableQueueableCommand<Void,Void> getSubscribeToLoyaltyProgramCommand( final PDORef<LoyaltyProgram> program  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "program", program );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.SubscribeToLoyaltyProgramCommand", PersistenceOperation.OTHER, "subscribeToLoyaltyProgram", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, program );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * The program is the only apply parameter; the end date travels in the map.
	 */
	public BatchableQueueableCommand<Void,Void> getUnsubscribeFromLoyaltyProgramCommand( final PDORef<LoyaltyProgram> program, final DateTime endDate  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "program", program );
		parameters.put( "endDate", endDate );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.UnsubscribeFromLoyaltyProgramCommand", PersistenceOperation.OTHER, "unsubscribeFromLoyaltyProgram", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, program );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Leaves the endDate key out of the map.
	 */
	public BatchableQueueableCommand<Void,Void> getUnsubscribeFromLoyaltyProgramCommand( final PDORef<LoyaltyProgram> program  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "program", program );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.UnsubscribeFromLoyaltyProgramCommand", PersistenceOperation.OTHER, "unsubscribeFromLoyaltyProgram", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, program );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Apply parameters are the program and then the flag.
	 */
	public BatchableQueueableCommand<Void,Void> getSetPaymentsEnabledCommand( final PDORef<LoyaltyProgram> program, final Boolean paymentsEnabled  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "program", program );
		parameters.put( "paymentsEnabled", paymentsEnabled );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.SetPaymentsEnabledCommand", PersistenceOperation.OTHER, "setPaymentsEnabled", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, program );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, paymentsEnabled );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * The first two arguments are apply parameters, in order. The promotion and the coupon contact
	 * details travel in the map only.
	 */
	public BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,RewardEDIFormat> getIssueCouponCommand( final PDORef<PriceRule> discountRule, final Quantity<UnitOfTime> expirationPeriod, final PDORef<CouponPromotion> promotion, final String couponEmail, final String couponPhone  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "discountRule", discountRule );
		parameters.put( "expirationPeriod", expirationPeriod );
		parameters.put( "promotion", promotion );
		parameters.put( "couponEmail", couponEmail );
		parameters.put( "couponPhone", couponPhone );
		
		final BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,RewardEDIFormat> queuedCommand = 
			new BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,RewardEDIFormat>( this, "n4.metacompany.contacts.commands.IssueCouponCommand", PersistenceOperation.OTHER, "issueCoupon", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, discountRule );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, expirationPeriod );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Leaves the promotion, email and phone keys out of the map.
	 */
	public BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,RewardEDIFormat> getIssueCouponCommand( final PDORef<PriceRule> discountRule, final Quantity<UnitOfTime> expirationPeriod  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "discountRule", discountRule );
		parameters.put( "expirationPeriod", expirationPeriod );
		
		final BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,RewardEDIFormat> queuedCommand = 
			new BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,RewardEDIFormat>( this, "n4.metacompany.contacts.commands.IssueCouponCommand", PersistenceOperation.OTHER, "issueCoupon", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, discountRule );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, expirationPeriod );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Like issueCoupon, but it also carries a printer reference and is typed with a DataList of
	 * persistable objects as its second type argument.
	 */
	public BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,DataList<? extends PersistableDataObject>> getIssueCustomerCouponCommand( final PDORef<PriceRule> discountRule, final Quantity<UnitOfTime> expirationPeriod, final PDORef<CouponPromotion> promotion, final String couponEmail, final String couponPhone, final IDORef<Device2,PrintingService> printer  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "discountRule", discountRule );
		parameters.put( "expirationPeriod", expirationPeriod );
		parameters.put( "promotion", promotion );
		parameters.put( "couponEmail", couponEmail );
		parameters.put( "couponPhone", couponPhone );
		parameters.put( "printer", printer );
		
		final BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,DataList<? extends PersistableDataObject>> queuedCommand = 
			new BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,DataList<? extends PersistableDataObject>>( this, "n4.metacompany.contacts.commands.IssueCustomerCouponCommand", PersistenceOperation.OTHER, "issueCustomerCoupon", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, discountRule );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, expirationPeriod );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Leaves the promotion, contact detail and printer keys out of the map.
	 */
	public BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,DataList<? extends PersistableDataObject>> getIssueCustomerCouponCommand( final PDORef<PriceRule> discountRule, final Quantity<UnitOfTime> expirationPeriod  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "discountRule", discountRule );
		parameters.put( "expirationPeriod", expirationPeriod );
		
		final BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,DataList<? extends PersistableDataObject>> queuedCommand = 
			new BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,DataList<? extends PersistableDataObject>>( this, "n4.metacompany.contacts.commands.IssueCustomerCouponCommand", PersistenceOperation.OTHER, "issueCustomerCoupon", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, discountRule );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, expirationPeriod );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Built as a secondary command, typed to yield a reference to a coupon held by a contact.
	 */
	public SecondaryBatchQueueCommand<IDORef<? extends ContactBase,Coupon>,Void > getAssignCouponCommand( final PDORef<PreIssuedCoupon> coupon  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "coupon", coupon );
		
		final SecondaryBatchQueueCommand<IDORef<? extends ContactBase,Coupon>,Void > queuedCommand = 
			new SecondaryBatchQueueCommand<IDORef<? extends ContactBase,Coupon>,Void >( this, "n4.metacompany.contacts.commands.AssignCouponCommand", PersistenceOperation.OTHER, "assignCoupon", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, coupon );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * The discount rule and expiration period are the apply parameters, in that order; the
	 * promotion is in the map only.
	 */
	public BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,Void > getInviteRewardCommand( final PDORef<PriceRule> discountRule, final Quantity<UnitOfTime> expirationPeriod, final PDORef<RewardPromotion> promotion  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "discountRule", discountRule );
		parameters.put( "expirationPeriod", expirationPeriod );
		parameters.put( "promotion", promotion );
		
		final BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,Void > queuedCommand = 
			new BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,Void >( this, "n4.metacompany.contacts.commands.InviteRewardCommand", PersistenceOperation.OTHER, "inviteReward", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, discountRule );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, expirationPeriod );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Leaves the promotion key out of the map.
	 */
	public BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,Void > getInviteRewardCommand( final PDORef<PriceRule> discountRule, final Quantity<UnitOfTime> expirationPeriod  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "discountRule", discountRule );
		parameters.put( "expirationPeriod", expirationPeriod );
		
		final BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,Void > queuedCommand = 
			new BatchableQueueableCommand<DORef<? extends ReferenceableDataObject>,Void >( this, "n4.metacompany.contacts.commands.InviteRewardCommand", PersistenceOperation.OTHER, "inviteReward", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, discountRule );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, expirationPeriod );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * The reward id is both the map entry and the only apply parameter.
	 */
	public BatchableQueueableCommand<Void,Void> getIssueRewardCommand( final String rewardID  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "rewardID", rewardID );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.IssueRewardCommand", PersistenceOperation.OTHER, "issueReward", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, rewardID );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Built as a secondary command, typed to yield a reference to a promotion reward held by a
	 * contact.
	 */
	public SecondaryBatchQueueCommand<IDORef<? extends ContactBase,PromotionReward>,Void > getAssignRewardCommand( final PDORef<PreIssuedReward> reward  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "reward", reward );
		
		final SecondaryBatchQueueCommand<IDORef<? extends ContactBase,PromotionReward>,Void > queuedCommand = 
			new SecondaryBatchQueueCommand<IDORef<? extends ContactBase,PromotionReward>,Void >( this, "n4.metacompany.contacts.commands.AssignRewardCommand", PersistenceOperation.OTHER, "assignReward", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, reward );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Email and phone travel in the map; no apply parameters are set.
	 */
	public BatchableQueueableCommand<Void,Void> getIssueCustomerCardCommand( final String email, final String phone  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "email", email );
		parameters.put( "phone", phone );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.ContactBaseIssueCustomerCardCommand", PersistenceOperation.OTHER, "issueCustomerCard", true, parameters );
		
		return( queuedCommand );
	}

	/**
	 * Uses an empty map and sets no apply parameters.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveIssuedCustomerCardCommand(  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.ContactBaseRemoveIssuedCustomerCardCommand", PersistenceOperation.OTHER, "removeIssuedCustomerCard", true, parameters );
		
		return( queuedCommand );
	}

	/**
	 * Reassigns the non-final resources parameter when it is null, so the map always holds a list
	 * under "resources".
	 */
	public BatchableQueueableCommand<Void,Void> getCreatePriceListCommand( final PriceList priceList, DataList<? extends Resource> resources  )
	{
		// The replacement is a DataList<Resource>, which fits the declared DataList<? extends
		// Resource>.
		if (resources == null){ resources = new DataList<Resource>(); }
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "priceList", priceList );
		parameters.put( "resources", resources );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.CreatePriceListCommand", PersistenceOperation.OTHER, "createPriceList", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 2 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, priceList );
		applyParameters[ 1 ] = new ApplyCommandParameter( 128, null, resources );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * Puts an empty resources list in the map but, unlike the two-argument form, only the price
	 * list becomes an apply parameter.
	 */
	public BatchableQueueableCommand<Void,Void> getCreatePriceListCommand( final PriceList priceList  )
	{
		final Map<String,Object> parameters = new HashMap<>();
		parameters.put( "priceList", priceList );
		parameters.put( "resources", new DataList<Resource>() );
		
		final BatchableQueueableCommand<Void,Void> queuedCommand = 
			new BatchableQueueableCommand<Void,Void>( this, "n4.metacompany.contacts.commands.CreatePriceListCommand", PersistenceOperation.OTHER, "createPriceList", true, parameters );
		
		final ApplyCommandParameter[] applyParameters = new ApplyCommandParameter[ 1 ];
		applyParameters[ 0 ] = new ApplyCommandParameter( 128, null, priceList );
		queuedCommand.setApplyCommandParameters( applyParameters );

		return( queuedCommand );
	}

	/**
	 * The ContactRef is both the map entry and the only apply parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getAssignCommand(ContactRef assignedTo) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("assignedTo", assignedTo);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.AssignContactCommand", PersistenceOperation.OTHER, "assignContact", true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, assignedTo)
				});
		return command;
	}

	/**
	 * Has the same shape as getAssignCommand but names ReassignContactCommand.
	 */
	public BatchableQueueableCommand<Void, Void> getReassignCommand(ContactRef assignedTo) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("assignedTo", assignedTo);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ReassignContactCommand", PersistenceOperation.OTHER, "reassignContact", true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, assignedTo)
				});
		return command;
	}

	/**
	 * Passes false as the flag and sets no apply parameters. The "notes" mapping entry targets
	 * this same command with false in the matching position.
	 */
	public BatchableQueueableCommand<Void, Void> getSetNotesCommand(String notes) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("notes", notes);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetNotesCommand", PersistenceOperation.OTHER, "setNotes", false, params);
		return command;
	}

	/**
	 * Matches the customerRole.customerSince mapping entry, which uses the same key and command.
	 */
	public BatchableQueueableCommand<Void, Void> getSetCustomerSinceCommand(Date customerSince) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("customerSince", customerSince);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetCustomerSinceCommand", PersistenceOperation.OTHER, "setCustomerSince", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, customerSince)
				});
		return command;
	}
	
	/**
	 * The key "advertisementOptIn" matches the parameter of the advertisementOptIn mapping entry.
	 */
	public BatchableQueueableCommand<Void, Void> getSetAdvertisementOptInCommand(Boolean optIn) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("advertisementOptIn", optIn);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.SetAdvertisementOptInCommand", PersistenceOperation.OTHER, "setAdvertisementOptIn", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, optIn)
				});
		return command;
	}
	
	/**
	 * Matches the customerRole.customerID mapping entry.
	 */
	public BatchableQueueableCommand<Void, Void> getSetCustomerIDCommand(String customerID) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("customerID", customerID);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetCustomerIDCommand", PersistenceOperation.OTHER, "setCustomerID", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, customerID)
				});
		return command;
	}
	
	/**
	 * The argument is stored under "cardNumber", the same name used by the customerRole.cardNumber
	 * mapping entry.
	 */
	public BatchableQueueableCommand<Void, Void> getSetCustomerCardNumberCommand(String cardNumberWithoutLead) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("cardNumber", cardNumberWithoutLead);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetCustomerCardNumberCommand", PersistenceOperation.OTHER, "setCustomerCardNumber", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, cardNumberWithoutLead)
				});
		return command;
	}
	
	/**
	 * Stored under "externalCardNumber"; unlike its neighbours, it sets no apply parameters.
	 */
	public BatchableQueueableCommand<Void, Void> getSetExternalCustomerCardNumberCommand(String externalCustomerCardNumber) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("externalCardNumber", externalCustomerCardNumber);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetExternalCustomerCardNumberCommand", PersistenceOperation.OTHER, "setExternalCustomerCardNumber", false, params);
		return command;
	}
	
	/**
	 * Stored under "customerIsDeliveryStopped". The mapping entry for the path
	 * customerRole.isDeliveryStopped also uses this key.
	 */
	public BatchableQueueableCommand<Void, Void> getSetCustomerIsDeliveryStoppedCommand(Boolean isDeliveryStopped) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("customerIsDeliveryStopped", isDeliveryStopped);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetCustomerIsDeliveryStoppedCommand", PersistenceOperation.OTHER, "setCustomerIsDeliveryStopped", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, isDeliveryStopped)
				});
		return command;
	}

	/**
	 * Matches the supplierRole.supplierSince mapping entry.
	 */
	public BatchableQueueableCommand<Void, Void> getSetSupplierSinceCommand(Date supplierSince) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("supplierSince", supplierSince);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetSupplierSinceCommand", PersistenceOperation.OTHER, "setSupplierSince", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, supplierSince)
				});
		return command;
	}
	
	/**
	 * Matches the supplierRole.supplierID mapping entry.
	 */
	public BatchableQueueableCommand<Void, Void> getSetSupplierIDCommand(String supplierID) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("supplierID", supplierID);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetSupplierIDCommand", PersistenceOperation.OTHER, "setSupplierID", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, supplierID)
				});
		return command;
	}
	
	/**
	 * Matches the supplierRole.myCustomerID mapping entry.
	 */
	public BatchableQueueableCommand<Void, Void> getSetMyCustomerIDCommand(String myCustomerID) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("myCustomerID", myCustomerID);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetMyCustomerIDCommand", PersistenceOperation.OTHER, "setMyCustomerID", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, myCustomerID)
				});
		return command;
	}
	
	/**
	 * Matches the supplierRole.marketplaceID mapping entry.
	 */
	public BatchableQueueableCommand<Void, Void> getSetMarketplaceIDCommand(String marketplaceID) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("marketplaceID", marketplaceID);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetMarketplaceIDCommand", PersistenceOperation.OTHER, "setMarketplaceID", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, marketplaceID)
				});
		return command;
	}
	
	/**
	 * Matches the supplierRole.isMarketplaceSupplier mapping entry.
	 */
	public BatchableQueueableCommand<Void, Void> getSetIsMarketplaceSupplierCommand(Boolean isMarketplaceSupplier) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("isMarketplaceSupplier", isMarketplaceSupplier);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseSetIsMarketplaceSupplierCommand", PersistenceOperation.OTHER, "setIsMarketplaceSupplier", false, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, isMarketplaceSupplier)
				});
		return command;
	}
	
	/**
	 * The six keys match the six supplierRole.* mapping entries that target
	 * ContactBaseUpdateSupplierRoleCommand. No apply parameters are set.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateSupplierRoleCommand(Boolean isEscrowSupplier, String euVatNumber, String taxRegistrationNumber, Boolean separateInvoiceRequired, EscrowInvoicingData escrowInvoicingData, String globalLocationNumber) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("isEscrowSupplier", isEscrowSupplier);
		params.put("euVatNumber", euVatNumber);
		params.put("taxRegistrationNumber", taxRegistrationNumber);
		params.put("separateInvoiceRequired", separateInvoiceRequired);
		params.put("escrowInvoicingData", escrowInvoicingData);
		params.put("globalLocationNumber", globalLocationNumber);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand", PersistenceOperation.OTHER, "updateSupplierRole", false, params);
		return command;
	}

	/**
	 * Passes ContactBaseDORef.class so the inherited helper builds a reference of that class.
	 */
	@Override
	public PDORef<? extends ContactBase> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(ContactBaseDORef.class, copyDisplayInfo);
	}
	/**
	 * The cast succeeds as long as _getDOReference returns an instance of the class it was given.
	 */
	public ContactBaseDORef getContactBaseDOReference(boolean copyDisplayInfo) {
		return (ContactBaseDORef)_getDOReference(ContactBaseDORef.class, copyDisplayInfo);
	}

	/**
	 * Builds the URI from the organization space, this object's space organization, the type short
	 * name and the object id.
	 */
	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "contacts_contactbase", getID());
	}
	/**
	 * Static, so it reads the organization from the current N4Environment context instead of from
	 * an instance.
	 */
	public static String getN4URI() {
		StringBuilder buf = new StringBuilder();
		buf.append("n4://organization:").append(N4Environment.getCurrentOrganizationContext()).append("/").append("contacts_contactbase");
		return buf.toString();
	}

	// Optional values are only written when they are set.
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonAPI) throws IOException {
	
		// Collections are written unconditionally, and the superclass writes its fields last.
		// Fields not named in this method, such as the like and star counters and flags, are not
		// written by it.
		nfonAPI.serializeValue("addressExtensions", m_addressExtensions);
		nfonAPI.serializeValue("addressSet", m_addressSet);
		// Nullable values are skipped when null. A missing key read back through the map
		// constructor then gets that constructor's default, for example the platform default for
		// advertisementOptIn.
		if (null != m_advertisementOptIn) nfonAPI.serializeValue("advertisementOptIn", m_advertisementOptIn);
		if (null != m_alternativePayerRole) nfonAPI.serializeValue("alternativePayerRole", m_alternativePayerRole);
		nfonAPI.serializeValue("contactEntities", m_contactEntities);
		if (null != m_customerRole) nfonAPI.serializeValue("customerRole", m_customerRole);
		nfonAPI.serializeValue("emailSet", m_emailSet);
		if (null != m_isInternal) nfonAPI.serializeValue("isInternal", m_isInternal);
		if (null != m_lastActivityDate) nfonAPI.serializeValue("lastActivityDate", m_lastActivityDate);
		if (null != m_notes) nfonAPI.serializeValue("notes", m_notes);
		nfonAPI.serializeValue("phoneSet", m_phoneSet);
		if (null != m_sortName) nfonAPI.serializeValue("sortName", m_sortName);
		if (null != m_supplierRole) nfonAPI.serializeValue("supplierRole", m_supplierRole);
		nfonAPI.serializeValue("verifiedEmails", m_verifiedEmails);
		nfonAPI.serializeValue("webAddressSet", m_webAddressSet);
		nfonAPI.serializeValue("smartListElements", m_smartListElements);
		if (null != m_approvalForApproveAssignment) nfonAPI.serializeValue("approvalForApproveAssignment", m_approvalForApproveAssignment);
		if (null != m_assignedBy) nfonAPI.serializeValue("assignedBy", m_assignedBy);
		if (null != m_assignedOn) nfonAPI.serializeValue("assignedOn", m_assignedOn);
		if (null != m_assignedTo) nfonAPI.serializeValue("assignedTo", m_assignedTo);
		if (null != m_assignmentAcceptedOn) nfonAPI.serializeValue("assignmentAcceptedOn", m_assignmentAcceptedOn);
		if (null != m_assignmentRejectedOn) nfonAPI.serializeValue("assignmentRejectedOn", m_assignmentRejectedOn);
		if (null != m_assignmentStatus) nfonAPI.serializeValue("assignmentStatus", m_assignmentStatus);
		if (null != m_hasReassigned) nfonAPI.serializeValue("hasReassigned", m_hasReassigned);
		// The DataBag and KPI objects are non-null after either default path, so these guards only
		// skip them when a null value was supplied.
		if (null != m_data) nfonAPI.serializeValue("data", m_data);
		if (null != m_hasGoodsLogEntriesKPI) nfonAPI.serializeValue("hasGoodsLogEntriesKPI", m_hasGoodsLogEntriesKPI);
		nfonAPI.serializeValue("identityImages", m_identityImages);
		nfonAPI.serializeValue("tags", m_tags);
		if (null != m_hasTimeLogEntriesKPI) nfonAPI.serializeValue("hasTimeLogEntriesKPI", m_hasTimeLogEntriesKPI);
		// Runs after the contact fields, so inherited fields follow them in the output.
		super.serializeToNFON(nfonAPI);
	}

	/**
	 * Builds the command mapping table that ties contact property paths to their update commands.
	 */
	private static Mapping getClassCommandMappings()
	{
		// Each MappingEntry ties a property path to one or more command definitions. A definition
		// gives the command class, its parameter entries, a hint, PersistenceOperation.OTHER, two
		// flags, the method name, another flag and two optional arrays, the last being the allowed
		// secondary commands where given.
		Mapping mapping;
		// SET entries cover the contact-point sets, VALUE entries cover single paths, and
		// COLLECTION entries give separate add and remove definitions for identity images and
		// tags. Paths under professionalIdentitySet[*] add a second PATH parameter that binds
		// professionalIdentityID to the matched element's id, and several paths share one command,
		// as with the customerRole tax fields.
		mapping = new Mapping(new MappingEntry[] {new MappingEntry("addressExtensions", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAddressExtensionSetCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations")},
								MappingCommandHint.CONTACTBASE_UPDATEADDRESSEXTENSIONSET, PersistenceOperation.OTHER, true, false, "updateAddressExtensionSet", false, null, null)},
				null, null)}), new MappingEntry("addressSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAddressSetCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations")},
								MappingCommandHint.CONTACTBASE_UPDATEADDRESSSET, PersistenceOperation.OTHER, true, false, "updateAddressSet", false, null, s_allowedSecondaryCommands_updateAddressSet)},
				null, null)}), new MappingEntry("advertisementOptIn", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetAdvertisementOptInCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"advertisementOptIn")},
								MappingCommandHint.CONTACTBASE_SETADVERTISEMENTOPTIN, PersistenceOperation.OTHER, false, false, "setAdvertisementOptIn", false, null, null)},
				null, null)}), new MappingEntry("alternativePayerRole.alternativePayerID", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAlternativePayerRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"alternativePayerID")},
								MappingCommandHint.CONTACTBASE_UPDATEALTERNATIVEPAYERROLE, PersistenceOperation.OTHER, true, false, "updateAlternativePayerRole", false, null, null)},
				null, null)}), new MappingEntry("alternativePayerRole.isActive", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAlternativePayerRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"isActive")},
								MappingCommandHint.CONTACTBASE_UPDATEALTERNATIVEPAYERROLE, PersistenceOperation.OTHER, true, false, "updateAlternativePayerRole", false, null, null)},
				null, null)}), new MappingEntry("alternativePayerRole.since", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAlternativePayerRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"since")},
								MappingCommandHint.CONTACTBASE_UPDATEALTERNATIVEPAYERROLE, PersistenceOperation.OTHER, true, false, "updateAlternativePayerRole", false, null, null)},
				null, null)}), new MappingEntry("customerRole.cardNumber", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerCardNumberCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"cardNumber")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERCARDNUMBER, PersistenceOperation.OTHER, false, false, "setCustomerCardNumber", false, null, null)},
				null, null)}), new MappingEntry("customerRole.creditLimit", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerCreditLimitCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"creditLimit")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERCREDITLIMIT, PersistenceOperation.OTHER, true, false, "setCustomerCreditLimit", false, null, null)},
				null, null)}), new MappingEntry("customerRole.customerID", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerIDCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"customerID")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERID, PersistenceOperation.OTHER, false, false, "setCustomerID", false, null, null)},
				null, null)}), new MappingEntry("customerRole.customerSince", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerSinceCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"customerSince")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERSINCE, PersistenceOperation.OTHER, false, false, "setCustomerSince", false, null, null)},
				null, null)}), new MappingEntry("customerRole.eligibleForAccountPayments", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetEligibleForAccountPaymentsCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"eligibleForAccountPayments")},
								MappingCommandHint.CONTACTBASE_SETELIGIBLEFORACCOUNTPAYMENTS, PersistenceOperation.OTHER, true, false, "setEligibleForAccountPayments", false, null, null)},
				null, null)}), new MappingEntry("customerRole.eligibleForPayLater", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetEligibleForPayLaterCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"eligibleForPayLater")},
								MappingCommandHint.CONTACTBASE_SETELIGIBLEFORPAYLATER, PersistenceOperation.OTHER, true, false, "setEligibleForPayLater", false, null, null)},
				null, null)}), new MappingEntry("customerRole.euVatNumber", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"euVatNumber")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERTAXINFO, PersistenceOperation.OTHER, true, false, "setCustomerTaxInfo", false, null, null)},
				null, null)}), new MappingEntry("customerRole.externalCardNumber", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetExternalCustomerCardNumberCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"externalCardNumber")},
								MappingCommandHint.CONTACTBASE_SETEXTERNALCUSTOMERCARDNUMBER, PersistenceOperation.OTHER, false, false,
								"setExternalCustomerCardNumber", false, null, null)}, null, null)}),
				new MappingEntry("customerRole.globalLocationNumber", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerGlobalLocationNumberCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"globalLocationNumber")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERGLOBALLOCATIONNUMBER, PersistenceOperation.OTHER, true, false,
								"setCustomerGlobalLocationNumber", false, null, null)}, null, null)}), new MappingEntry("customerRole.isDeliveryStopped",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetCustomerIsDeliveryStoppedCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"customerIsDeliveryStopped")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERISDELIVERYSTOPPED, PersistenceOperation.OTHER, false, false, "setCustomerIsDeliveryStopped", false,
								null, null)}, null, null)}), new MappingEntry("customerRole.requiresFormalInvoice",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerRequiresFormalInvoiceCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"requiresFormalInvoice")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERREQUIRESFORMALINVOICE, PersistenceOperation.OTHER, true, false, "setCustomerRequiresFormalInvoice", false,
								null, null)}, null, null)}), new MappingEntry("customerRole.taxExempt", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"taxExempt")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERTAXINFO, PersistenceOperation.OTHER, true, false, "setCustomerTaxInfo", false, null, null)},
				null, null)}), new MappingEntry("customerRole.taxExemptions", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"taxExemptions")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERTAXINFO, PersistenceOperation.OTHER, true, false, "setCustomerTaxInfo", false, null, null)},
				null, null)}), new MappingEntry("customerRole.taxNumber", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.SetCustomerTaxInfoCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"taxNumber")},
								MappingCommandHint.CONTACTBASE_SETCUSTOMERTAXINFO, PersistenceOperation.OTHER, true, false, "setCustomerTaxInfo", false, null, null)},
				null, null)}), new MappingEntry("data",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET,"changes")},
								MappingCommandHint.CONTACTBASE_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)},
						null, null)}), new MappingEntry("emailSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET,
				new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateEmailSetCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations")},
						MappingCommandHint.CONTACTBASE_UPDATEEMAILSET, PersistenceOperation.OTHER, true, false, "updateEmailSet", false, null, s_allowedSecondaryCommands_updateEmailSet)},
				null, null)}), new MappingEntry("identityImages", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION, null,
				new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"identityImages")},
						MappingCommandHint.CONTACTBASE_ADDIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null,
						new String[] {"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
								"n4.metacompany.documents.commands.UploadDocumentCommand#upload"})},
				new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"identityImages")},
						MappingCommandHint.CONTACTBASE_REMOVEIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "removeIdentityImages", true, null, null)}),}), new MappingEntry("notes",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.SetNotesCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"notes")},
								MappingCommandHint.CONTACTBASE_SETNOTES, PersistenceOperation.OTHER, false, false, "setNotes", false, null, null)}, null, null)}),
				new MappingEntry("phoneSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdatePhoneSetCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations")},
								MappingCommandHint.CONTACTBASE_UPDATEPHONESET, PersistenceOperation.OTHER, true, false, "updatePhoneSet", false, null, s_allowedSecondaryCommands_updatePhoneSet)},
						null, null)}), new MappingEntry("professionalIdentitySet[*].addressSet",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateAddressSetCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations"),
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"professionalIdentityID","professionalIdentitySet[*].id")},
								MappingCommandHint.CONTACTBASE_UPDATEADDRESSSET, PersistenceOperation.OTHER, true, false, "updateAddressSet", false, null,
								s_allowedSecondaryCommands_updateAddressSet)}, null, null)}),
				new MappingEntry("professionalIdentitySet[*].emailSet",
						new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET,
								new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateEmailSetCommand",
										new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations"),
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"professionalIdentityID","professionalIdentitySet[*].id")},
										MappingCommandHint.CONTACTBASE_UPDATEEMAILSET, PersistenceOperation.OTHER, true, false, "updateEmailSet", false, null,
										s_allowedSecondaryCommands_updateEmailSet)}, null, null)}), new MappingEntry("professionalIdentitySet[*].phoneSet",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdatePhoneSetCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations"),
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"professionalIdentityID","professionalIdentitySet[*].id")},
								MappingCommandHint.CONTACTBASE_UPDATEPHONESET, PersistenceOperation.OTHER, true, false, "updatePhoneSet", false, null,
								s_allowedSecondaryCommands_updatePhoneSet)}, null, null)}), new MappingEntry("professionalIdentitySet[*].verifiedEmails",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateVerifiedEmailsCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"emails"),
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"professionalIdentityID","professionalIdentitySet[*].id")},
								MappingCommandHint.CONTACTBASE_UPDATEVERIFIEDEMAILS, PersistenceOperation.OTHER, true, false, "updateVerifiedEmails", false, null, null)}, null,
						null)}), new MappingEntry("professionalIdentitySet[*].webAddressSet",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateWebAddressSetCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations"),
										new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"professionalIdentityID","professionalIdentitySet[*].id")},
								MappingCommandHint.CONTACTBASE_UPDATEWEBADDRESSSET, PersistenceOperation.OTHER, true, false, "updateWebAddressSet", false, null,
								s_allowedSecondaryCommands_updateWebAddressSet)}, null, null)}),
				new MappingEntry("supplierRole.escrowInvoicingData", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"escrowInvoicingData")},
								MappingCommandHint.CONTACTBASE_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null, null)}, null,
						null)}), new MappingEntry("supplierRole.euVatNumber", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"euVatNumber")},
								MappingCommandHint.CONTACTBASE_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null, null)}, null,
						null)}), new MappingEntry("supplierRole.globalLocationNumber", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"globalLocationNumber")},
								MappingCommandHint.CONTACTBASE_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null, null)},
				null, null)}), new MappingEntry("supplierRole.isEscrowSupplier", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"isEscrowSupplier")},
								MappingCommandHint.CONTACTBASE_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null, null)},
				null, null)}), new MappingEntry("supplierRole.isMarketplaceSupplier", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetIsMarketplaceSupplierCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"isMarketplaceSupplier")},
								MappingCommandHint.CONTACTBASE_SETISMARKETPLACESUPPLIER, PersistenceOperation.OTHER, false, false, "setIsMarketplaceSupplier", false, null,
								null)}, null, null)}), new MappingEntry("supplierRole.marketplaceID", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetMarketplaceIDCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"marketplaceID")},
								MappingCommandHint.CONTACTBASE_SETMARKETPLACEID, PersistenceOperation.OTHER, false, false, "setMarketplaceID", false, null, null)}, null,
						null)}), new MappingEntry("supplierRole.myCustomerID", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetMyCustomerIDCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"myCustomerID")},
								MappingCommandHint.CONTACTBASE_SETMYCUSTOMERID, PersistenceOperation.OTHER, false, false, "setMyCustomerID", false, null, null)}, null, null)}),
				new MappingEntry("supplierRole.separateInvoiceRequired", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"separateInvoiceRequired")},
								MappingCommandHint.CONTACTBASE_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null, null)}, null,
						null)}), new MappingEntry("supplierRole.supplierID", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetSupplierIDCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"supplierID")},
								MappingCommandHint.CONTACTBASE_SETSUPPLIERID, PersistenceOperation.OTHER, false, false, "setSupplierID", false, null, null)}, null, null)}),
				new MappingEntry("supplierRole.supplierSince", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseSetSupplierSinceCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"supplierSince")},
								MappingCommandHint.CONTACTBASE_SETSUPPLIERSINCE, PersistenceOperation.OTHER, false, false, "setSupplierSince", false, null, null)}, null,
						null)}), new MappingEntry("supplierRole.taxRegistrationNumber", new MappingCommandEntry[] {
				new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.contacts.commands.ContactBaseUpdateSupplierRoleCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"taxRegistrationNumber")},
								MappingCommandHint.CONTACTBASE_UPDATESUPPLIERROLE, PersistenceOperation.OTHER, false, false, "updateSupplierRole", false, null, null)}, null,
						null)}), new MappingEntry("tags",
				new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.COLLECTION, null,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"tags")},
								MappingCommandHint.CONTACTBASE_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null)},
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"tags")},
								MappingCommandHint.CONTACTBASE_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)})}),
				new MappingEntry("verifiedEmails", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.VALUE,
						new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateVerifiedEmailsCommand",
								new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"emails")},
								MappingCommandHint.CONTACTBASE_UPDATEVERIFIEDEMAILS, PersistenceOperation.OTHER, true, false, "updateVerifiedEmails", false, null, null)}, null,
						null)}), new MappingEntry("webAddressSet", new MappingCommandEntry[] {new MappingCommandEntry(MappingCommandType.SET,
				new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.contacts.commands.UpdateWebAddressSetCommand",
						new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"operations")},
						MappingCommandHint.CONTACTBASE_UPDATEWEBADDRESSSET, PersistenceOperation.OTHER, true, false, "updateWebAddressSet", false, null,
						s_allowedSecondaryCommands_updateWebAddressSet)}, null, null)})});
		// The first flag after PersistenceOperation.OTHER takes the value that the matching
		// get...Command factory passes as its flag, for example false for setNotes and true for
		// updateEmailSet. That correspondence is worth keeping when either side changes.
		return mapping;
	}

	/**
	 * Returns the same string that getTargetURI and getN4URI embed in their URIs.
	 */
	@Override
	protected String getTypeShortName()
	{
		return "contacts_contactbase";
	}
}
