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
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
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
        implements Starrable, Muteable, Likeable, Archiveable, HasHighlightColor, ExternalActivityPostable, Alertable,
        HasIdentityImages, Commentable, HasBusinessDocuments, Todoable, HasTimeLogEntries, HasGoodsLogEntries, HasTags,
        Tagger, HasDataBag, HasNotebook, Deletable, HasStatusUpdates, Quotable, IsEntityObject, HasTopicChats,
        HasQuestions, HasPolls, HasMCLocations, HasCustomStatusLevel, AppearsInSmartLists, HasAssignment,
        SupportsNFON {

    @NFON_READ
    private final ContentDataSet<AddressExtension> m_addressExtensions;

    /**
     * The address, email, phone and web address collections use ContentDataSetWithDefaults, while
     * the address extensions use a plain ContentDataSet.
     */
    @NFON_READ
    private final ContentDataSetWithDefaults<Address> m_addressSet;

    @NFON_READ
    private final ContentDataList<ContactEntity> m_contactEntities;

    @NFON_READ
    private final ContentDataSetWithDefaults<Email> m_emailSet;

    @NFON_READ
    private final ContentDataSetWithDefaults<Phone> m_phoneSet;

    /**
     * A list of Verified Email Addresses
     */
    @NFON_READ
    private final DataList<String> m_verifiedEmails;

    @NFON_READ
    private final ContentDataSetWithDefaults<WebAddress> m_webAddressSet;

    /**
     * The SmartList elements this Contact appears in.
     */
    @NFON_READ
    private final DataList<IDORef<SmartList, SmartListElement>> m_smartListElements;

    /**
     * Identity images are held as references to Document objects.
     */
    @NFON_READ
    private final DataList<PDORef<Document>> m_identityImages;

    /**
     * Tags may refer to any PersistableDataObject subtype, not only to contacts.
     */
    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_tags;

    @NFON_READ
    private final ContentDataList<ConversationItem> m_latestComments;

    // AdvertisementOptIn says if user opt-in to receive messages for advertisement
    // reasons for this contact.
    @NFON_READ
    private Boolean m_advertisementOptIn;

    /**
     * The role of this contact as an alternative payer.
     */
    @NFON_READ
    private AlternativePayerRole m_alternativePayerRole;

    /**
     * The role of this contact as a customer.
     */
    @NFON_READ
    private CustomerRole m_customerRole;

    /**
     * Value determines if contact is of external type or own employee.
     */
    @NFON_READ
    private Boolean m_isInternal;

    /**
     * Date of the most recent activity associated with this Contact.
     */
    @NFON_READ
    private DateTime m_lastActivityDate;

    /**
     * Free form notes about the Contact
     */
    @NFON_READ
    private String m_notes;

    /**
     * Hidden sort name.
     */
    @NFON_READ
    private String m_sortName;

    /**
     * The role of this contact as a supplier.
     */
    @NFON_READ
    private SupplierRole m_supplierRole;

    /**
     * Counters are boxed Long values, so null is possible and distinct from zero. The copy
     * constructor carries a null through unchanged.
     */
    @NFON_READ
    private Long m_archiveCount;

    /**
     * Flags are boxed Boolean values, so each can be true, false or null. A null must be handled
     * before unboxing.
     */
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
     * Copy constructor: clones the collection and complex-valued properties of {@code from}
     * and copies the plain values directly.
     */
    protected ContactBase(final ContactBase from, final int copyId){
        // Java requires super(from, copyId) to come first, so the inherited state is copied before
        // any field of this class.
        super(from, copyId);
        // Collection and complex-valued properties go through N4Object.cloneCopy with the same
        // copyId handed to super, then through checkProperty with the property name and null. A
        // new property of this kind should follow the same pattern here.
        this.m_addressExtensions = checkProperty("addressExtensions", null, N4Object.cloneCopy((from.m_addressExtensions), copyId));
        this.m_addressSet = checkProperty("addressSet", null, N4Object.cloneCopy((from.m_addressSet), copyId));
        // Boolean, Long and String values are copied by reference. These types are immutable, so
        // sharing them is harmless, and a null in the source stays null in the copy.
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
        // m_highlightColor is assigned directly, so source and copy share the same HighlightColor
        // instance rather than a cloned one.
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
        // m_assignmentStatus is assigned directly, so both objects share the same AssignmentStatus
        // instance.
        this.m_assignmentStatus = from.m_assignmentStatus;
        this.m_hasReassigned = from.m_hasReassigned;
        // m_customStatusLevel is assigned directly, while its companions
        // m_customStatuslLevelSetByUser and m_customStatuslLevelSetDate are cloned.
        this.m_customStatusLevel = from.m_customStatusLevel;
        // The property name keeps the field's own spelling, "customStatuslLevelSetByUser", like
        // every name passed to checkProperty, which is always the field name without "m_".
        this.m_customStatuslLevelSetByUser = checkProperty("customStatuslLevelSetByUser", null, N4Object.cloneCopy((from.m_customStatuslLevelSetByUser), copyId));
        this.m_customStatuslLevelSetDate = checkProperty("customStatuslLevelSetDate", null, N4Object.cloneCopy((from.m_customStatuslLevelSetDate), copyId));
        this.m_data = checkProperty("data", null, N4Object.cloneCopy((from.m_data), copyId));
        this.m_hasGoodsLogEntriesKPI = checkProperty("hasGoodsLogEntriesKPI", null, N4Object.cloneCopy((from.m_hasGoodsLogEntriesKPI), copyId));
        this.m_identityImages = checkProperty("identityImages", null, N4Object.cloneCopy((from.m_identityImages), copyId));
        this.m_previewHint = from.m_previewHint;
        this.m_noteCount = from.m_noteCount;
        // m_notebookFolder is assigned directly even though it is a PDORef, while the PDORef lists
        // m_identityImages and m_tags are cloned. So the copy and its source hold the very same
        // reference object here.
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
        // m_commentRoot is assigned directly, so the copy shares the same PDORef instance with the
        // source, unlike m_latestComments, which is cloned.
        this.m_commentRoot = from.m_commentRoot;
        this.m_isCommented = from.m_isCommented;
        this.m_latestComments = checkProperty("latestComments", null, N4Object.cloneCopy((from.m_latestComments), copyId));
        this.m_hasTodo = from.m_hasTodo;
        this.m_todoCount = from.m_todoCount;
        // m_todoList is assigned directly, so source and copy hold the same PDORef instance.
        this.m_todoList = from.m_todoList;
        this.m_todoOpenCount = from.m_todoOpenCount;
    }

}
