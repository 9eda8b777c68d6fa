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

  protected static final String PROPERTY_ADDRESSSET = "addressSet";

  /**
   * Passed as a key to _getPlatformDefaultAndUpdateState in _setupPropertyDefaults, so its text
   * must stay as it is. The same holds for PROPERTY_ASSIGNMENTSTATUS and
   * PROPERTY_CUSTOMSTATUSLEVEL.
   */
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
   * The spelling "customStatuslLevel" matches the fields m_customStatuslLevelSetByUser and
   * m_customStatuslLevelSetDate. Change the constant and the fields together, or not at all.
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
   * Each contact set (emails, phones, addresses, web addresses) has an "add" and an "update"
   * array. Both arrays name the same four commands, written as "package.Class#method". Keep the
   * two arrays of a set identical when editing either.
   */
  protected static final String[] s_allowedSecondaryCommands_addEmailsToSet
      = {
      "n4.metacompany.contacts.commands.SetAddEmailsCommand#addEmailsToSet",
      "n4.metacompany.contacts.commands.SetUpdateEmailsCommand#updateEmailsInSet",
      "n4.metacompany.contacts.commands.SetRemoveEmailsCommand#removeEmailsFromSet",
      "n4.metacompany.contacts.commands.UpdateEmailSetCommand#updateEmailSet"
  };

  protected static final String[] s_allowedSecondaryCommands_updateEmailSet
      = {
      "n4.metacompany.contacts.commands.SetAddEmailsCommand#addEmailsToSet",
      "n4.metacompany.contacts.commands.SetUpdateEmailsCommand#updateEmailsInSet",
      "n4.metacompany.contacts.commands.SetRemoveEmailsCommand#removeEmailsFromSet",
      "n4.metacompany.contacts.commands.UpdateEmailSetCommand#updateEmailSet"
  };

  protected static final String[] s_allowedSecondaryCommands_addPhonesToSet
      = {
      "n4.metacompany.contacts.commands.SetAddPhonesCommand#addPhonesToSet",
      "n4.metacompany.contacts.commands.SetUpdatePhonesCommand#updatePhonesInSet",
      "n4.metacompany.contacts.commands.SetRemovePhonesCommand#removePhonesFromSet",
      "n4.metacompany.contacts.commands.UpdatePhoneSetCommand#updatePhoneSet"
  };

  protected static final String[] s_allowedSecondaryCommands_updatePhoneSet
      = {
      "n4.metacompany.contacts.commands.SetAddPhonesCommand#addPhonesToSet",
      "n4.metacompany.contacts.commands.SetUpdatePhonesCommand#updatePhonesInSet",
      "n4.metacompany.contacts.commands.SetRemovePhonesCommand#removePhonesFromSet",
      "n4.metacompany.contacts.commands.UpdatePhoneSetCommand#updatePhoneSet"
  };

  protected static final String[] s_allowedSecondaryCommands_addAddressesToSet
      = {
      "n4.metacompany.contacts.commands.SetAddAddressesCommand#addAddressesToSet",
      "n4.metacompany.contacts.commands.SetUpdateAddressesCommand#updateAddressesInSet",
      "n4.metacompany.contacts.commands.SetRemoveAddressesCommand#removeAddressesFromSet",
      "n4.metacompany.contacts.commands.UpdateAddressSetCommand#updateAddressSet"
  };

  protected static final String[] s_allowedSecondaryCommands_updateAddressSet
      = {
      "n4.metacompany.contacts.commands.SetAddAddressesCommand#addAddressesToSet",
      "n4.metacompany.contacts.commands.SetUpdateAddressesCommand#updateAddressesInSet",
      "n4.metacompany.contacts.commands.SetRemoveAddressesCommand#removeAddressesFromSet",
      "n4.metacompany.contacts.commands.UpdateAddressSetCommand#updateAddressSet"
  };

  protected static final String[] s_allowedSecondaryCommands_addWebAddressesToSet
      = {
      "n4.metacompany.contacts.commands.SetAddWebAddressesCommand#addWebAddressesToSet",
      "n4.metacompany.contacts.commands.SetUpdateWebAddressesCommand#updateWebAddressesInSet",
      "n4.metacompany.contacts.commands.SetRemoveWebAddressesCommand#removeWebAddressesFromSet",
      "n4.metacompany.contacts.commands.UpdateWebAddressSetCommand#updateWebAddressSet"
  };

  protected static final String[] s_allowedSecondaryCommands_updateWebAddressSet
      = {
      "n4.metacompany.contacts.commands.SetAddWebAddressesCommand#addWebAddressesToSet",
      "n4.metacompany.contacts.commands.SetUpdateWebAddressesCommand#updateWebAddressesInSet",
      "n4.metacompany.contacts.commands.SetRemoveWebAddressesCommand#removeWebAddressesFromSet",
      "n4.metacompany.contacts.commands.UpdateWebAddressSetCommand#updateWebAddressSet"
  };

  /**
   * Changing this value makes previously serialized instances fail to deserialize with
   * InvalidClassException.
   */
  private static final long serialVersionUID = 20200518160720692L;

  /**
   * One hint per contact set, in the order email, phone, address, web address. This matches the
   * order of the secondary command arrays above.
   */
  private static final MappingCommandHint[]
      classDirectPathForMappings =
      new MappingCommandHint[]
          {MappingCommandHint.CONTACTBASE_UPDATEEMAILSET,
              MappingCommandHint.CONTACTBASE_UPDATEPHONESET,
              MappingCommandHint.CONTACTBASE_UPDATEADDRESSSET,
              MappingCommandHint.CONTACTBASE_UPDATEWEBADDRESSSET};

  /**
   * The collection fields are final and created once in the constructor. Callers change their
   * contents, never the reference, so they are never null after construction.
   */
  @NFON_READ
  private final ContentDataSet<AddressExtension> m_addressExtensions;

  @NFON_READ
  private final ContentDataSetWithDefaults<Address> m_addressSet;

  @NFON_READ
  private final ContentDataList<ContactEntity> m_contactEntities;

  @NFON_READ
  private final ContentDataSetWithDefaults<Email> m_emailSet;

  @NFON_READ
  private final ContentDataSetWithDefaults<Phone> m_phoneSet;

  @NFON_READ
  private final DataList<String> m_verifiedEmails;

  @NFON_READ
  private final ContentDataSetWithDefaults<WebAddress> m_webAddressSet;

  @NFON_READ
  private final DataList<IDORef<SmartList, SmartListElement>> m_smartListElements;

  @NFON_READ
  private final DataList<PDORef<Document>> m_identityImages;

  @NFON_READ
  private final DataList<PDORef<? extends PersistableDataObject>> m_tags;

  @NFON_READ
  private final ContentDataList<ConversationItem> m_latestComments;

  /**
   * Only some of the scalar fields below get a value in _setupPropertyDefaults. These stay null
   * after construction until set: the three roles, m_isInternal, m_lastActivityDate, m_notes,
   * m_approvalForApproveAssignment, the assignment refs and dates, the custom status setter and
   * date, m_commentRoot, m_notebookFolder and m_todoList. They are boxed types, so unboxing one
   * while it is null throws NullPointerException.
   */
  @NFON_READ
  private Boolean m_advertisementOptIn;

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

  @NFON_READ
  private Long m_archiveCount;

  @NFON_READ
  private Boolean m_isArchived;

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

  @NFON_READ
  private AssignmentStatus m_assignmentStatus;

  @NFON_READ
  private Boolean m_hasReassigned;

  @NFON_READ
  private StatusLevel m_customStatusLevel;

  @NFON_READ
  private ContactRef m_customStatuslLevelSetByUser;

  @NFON_READ
  private DateTime m_customStatuslLevelSetDate;

  @NFON_READ
  private DataBag m_data;

  @NFON_READ
  private GoodsLogEntriesKPI m_hasGoodsLogEntriesKPI;

  @NFON_READ
  private Long m_previewHint;

  @NFON_READ
  private Long m_noteCount;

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
   * Builds a contact with every counter at zero, every flag false, and empty collections.
   */
  public ContactBase() {
    super();
    // Runs before the final collections are assigned. While it runs, m_addressExtensions through
    // m_latestComments are still null, so _setupPropertyDefaults must not touch them.
    _setupPropertyDefaults();
    // The content sets and lists receive this object as their owner.
    m_addressExtensions = new ContentDataSet<>(this);
    m_addressSet = new ContentDataSetWithDefaults<>(this);
    m_contactEntities = new ContentDataList<>(this);
    m_emailSet = new ContentDataSetWithDefaults<>(this);
    m_phoneSet = new ContentDataSetWithDefaults<>(this);
    // The plain DataLists (verified emails, smart list elements, identity images, tags) are
    // created without an owner argument.
    m_verifiedEmails = new DataList<>();
    m_webAddressSet = new ContentDataSetWithDefaults<>(this);
    m_smartListElements = new DataList<>();
    m_identityImages = new DataList<>();
    m_tags = new DataList<>();
    m_latestComments = new ContentDataList<>(this);
  }

  /**
   * Sets the starting value of each non-final property. Some come from the platform default for
   * the property name; the rest are fixed here.
   */
  private final void _setupPropertyDefaults() {
    // The cast throws ClassCastException if the platform default for this name is not a Boolean. A
    // null default passes the cast and leaves the field null. The same applies to the
    // AssignmentStatus and StatusLevel lookups below.
    m_advertisementOptIn = (Boolean) _getPlatformDefaultAndUpdateState(
        PROPERTY_ADVERTISEMENTOPTIN);
    // An empty string rather than null, so sortName is never null straight after construction.
    m_sortName = "";
    // One boxed zero is shared by every Long counter. Long is immutable, so setting one counter
    // later replaces that field's reference and leaves the others at zero.
    final Long zero = (long) 0;
    m_archiveCount = zero;
    m_isArchived = false;
    // NONE rather than null, paired with m_numberOfHighlightColorsSet = 0 below.
    m_highlightColor = HighlightColor.NONE;
    m_numberOfHighlightColorsSet = zero;
    m_isLiked = false;
    m_likeCount = zero;
    m_isStarred = false;
    m_starCount = zero;
    m_assignmentStatus = (AssignmentStatus) _getPlatformDefaultAndUpdateState(
        PROPERTY_ASSIGNMENTSTATUS);
    m_hasReassigned = false;
    m_customStatusLevel = (StatusLevel) _getPlatformDefaultAndUpdateState(
        PROPERTY_CUSTOMSTATUSLEVEL);
    // The data bag and the two KPI objects are created fresh for each instance, so no two contacts
    // share them.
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

}
