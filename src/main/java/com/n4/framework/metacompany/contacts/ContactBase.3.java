package com.n4.framework.metacompany.contacts;
import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.HasHighlightColor;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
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
import java.util.Map;

public abstract class ContactBase extends PersistableDataObject implements
		Starrable,
		Muteable,
		Likeable,
		Archiveable,
		HasHighlightColor,
		ExternalActivityPostable,
		Alertable,
		HasIdentityImages,
		Commentable,
		HasBusinessDocuments,
		Todoable,
		HasTimeLogEntries,
		HasGoodsLogEntries,
		HasTags,
		Tagger,
		HasDataBag,
        HasNotebook,
		Deletable,
		HasStatusUpdates,
		Quotable,
		IsEntityObject,
		HasTopicChats,
		HasQuestions,
		HasPolls,
                HasMCLocations,
                HasCustomStatusLevel,
				AppearsInSmartLists,
				HasAssignment,
                SupportsNFON
{

	//members
	@NFON_READ private final ContentDataSet<AddressExtension> m_addressExtensions;
	@NFON_READ private final ContentDataSetWithDefaults<Address> m_addressSet;
	/**
	 * Scalars use wrapper types so that a value can be absent. The constructor decides per field
	 * whether a missing value becomes a default or stays null.
	 */
	@NFON_READ private Boolean m_advertisementOptIn;
	@NFON_READ private AlternativePayerRole m_alternativePayerRole;
	@NFON_READ private final ContentDataList<ContactEntity> m_contactEntities;
	@NFON_READ private CustomerRole m_customerRole;
	@NFON_READ private final ContentDataSetWithDefaults<Email> m_emailSet;
	@NFON_READ private Boolean m_isInternal;
	@NFON_READ private DateTime m_lastActivityDate;
	@NFON_READ private String m_notes;
	@NFON_READ private final ContentDataSetWithDefaults<Phone> m_phoneSet;
	@NFON_READ private String m_sortName;
	@NFON_READ private SupplierRole m_supplierRole;
	@NFON_READ private final DataList<String> m_verifiedEmails;
	@NFON_READ private final ContentDataSetWithDefaults<WebAddress> m_webAddressSet;
	@NFON_READ private Long m_archiveCount;
	@NFON_READ private Boolean m_isArchived;
	@NFON_READ private HighlightColor m_highlightColor;
	@NFON_READ private Long m_numberOfHighlightColorsSet;

	@NFON_READ private Boolean m_isLiked;
	@NFON_READ private Long m_likeCount;

	@NFON_READ private Boolean m_isStarred;
	@NFON_READ private Long m_starCount;

	@NFON_READ private final DataList<IDORef<SmartList, SmartListElement>> m_smartListElements;

	@NFON_READ private Boolean m_approvalForApproveAssignment;
	@NFON_READ private ContactRef m_assignedBy;
	@NFON_READ private DateTime m_assignedOn;
	@NFON_READ private ContactRef m_assignedTo;
	@NFON_READ private DateTime m_assignmentAcceptedOn;
	@NFON_READ private DateTime m_assignmentRejectedOn;
	@NFON_READ private AssignmentStatus m_assignmentStatus;
	@NFON_READ private Boolean m_hasReassigned;

	@NFON_READ private StatusLevel m_customStatusLevel;
	@NFON_READ private ContactRef m_customStatuslLevelSetByUser;
	@NFON_READ private DateTime m_customStatuslLevelSetDate;

	@NFON_READ private DataBag m_data;

	@NFON_READ private GoodsLogEntriesKPI m_hasGoodsLogEntriesKPI;

	@NFON_READ private final DataList<PDORef<Document>> m_identityImages;

	@NFON_READ private Long m_previewHint;

	@NFON_READ private Long m_noteCount;
	@NFON_READ private PDORef<DocumentFolder> m_notebookFolder;
	@NFON_READ private Long m_notebookSectionCount;

	@NFON_READ private Long m_pollCount;
	@NFON_READ private Long m_questionCount;

	@NFON_READ private Long m_statusUpdateCount;

	@NFON_READ private final DataList<PDORef<? extends PersistableDataObject>> m_tags;
	@NFON_READ private TimeLogEntriesKPI m_hasTimeLogEntriesKPI;

	@NFON_READ private Long m_topicChatCount;

	@NFON_READ private Long m_quoteCount;

	@NFON_READ private Long m_usedAsTagCount;
	@NFON_READ private Long m_commentCount;
	@NFON_READ private PDORef<ConversationItem> m_commentRoot;
	@NFON_READ private final ContentDataList<ConversationItem> m_latestComments;
	@NFON_READ private Boolean m_isCommented;
	@NFON_READ private Boolean m_hasTodo;
	@NFON_READ private Long m_todoCount;
	@NFON_READ private PDORef<Project> m_todoList;
	@NFON_READ private Long m_todoOpenCount;

	//constructors
	public ContactBase(Map<String, Object> v) {
		// The superclass gets the map before any key is removed here. Any key it takes out itself
		// is already gone when the blocks below run.
		super(v);
		
		// An empty map takes a separate path. Property defaults come from _setupPropertyDefaults,
		// and only the final collections are created here.
		if (v.isEmpty()) {
			_setupPropertyDefaults();		

			// Every final field must be assigned on both paths, or the class does not compile. A
			// new final collection needs a line here and a block below.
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

			// Returning early skips every block below. On this path the non-final scalars are not
			// assigned by this constructor.
			return;
		}

		{
			// remove both reads and consumes the key, so the caller's map must be mutable. A key
			// mapped to null is treated the same as a missing key.
			Object prop = v.remove("addressExtensions");
			// The value returned by checkProperty must really be a ContentDataSet, or this cast
			// throws ClassCastException. Because of erasure, the element type is not checked here.
			m_addressExtensions = (prop != null) ? (ContentDataSet<AddressExtension>) checkProperty("addressExtensions", null, (DataSet<AddressExtension>) prop) : new ContentDataSet<>(this);
		}
		{
			Object prop = v.remove("addressSet");
			m_addressSet = (prop != null) ? (ContentDataSetWithDefaults<Address>) checkProperty("addressSet", null, (DataSetWithDefaults<Address>) prop) : new ContentDataSetWithDefaults<>(this);
		}
		{
			Object prop = v.remove("advertisementOptIn");
			if (prop != null) {
				m_advertisementOptIn = (Boolean) checkProperty("advertisementOptIn", null, (Boolean) prop);
			} else {
				// When the key is missing, the value comes from the platform default rather than a
				// literal. The call may also update state.
				m_advertisementOptIn = (Boolean) _getPlatformDefaultAndUpdateState("advertisementOptIn");
			}
		}
		{
			// This block has no else branch, so a missing key leaves the field null. The same
			// holds for every block written this way.
			Object prop = v.remove("alternativePayerRole");
			if (prop != null) {
				m_alternativePayerRole = (AlternativePayerRole) checkProperty("alternativePayerRole", null, (AlternativePayerRole) prop);
			}
		}
		{
			Object prop = v.remove("contactEntities");
			// Content collections are created with this object as their owner. The plain DataList
			// fields below are created without one.
			m_contactEntities = (prop != null) ? (ContentDataList<ContactEntity>) checkProperty("contactEntities", null, (DataList<ContactEntity>) prop) : new ContentDataList<>(this);
		}
		{
			Object prop = v.remove("customerRole");
			if (prop != null) {
				m_customerRole = (CustomerRole) checkProperty("customerRole", null, (CustomerRole) prop);
			}
		}
		{
			Object prop = v.remove("emailSet");
			m_emailSet = (prop != null) ? (ContentDataSetWithDefaults<Email>) checkProperty("emailSet", null, (DataSetWithDefaults<Email>) prop) : new ContentDataSetWithDefaults<>(this);
		}
		{
			Object prop = v.remove("isInternal");
			if (prop != null) {
				m_isInternal = (Boolean) checkProperty("isInternal", null, (Boolean) prop);
			}
		}
		{
			Object prop = v.remove("lastActivityDate");
			if (prop != null) {
				m_lastActivityDate = (DateTime) checkProperty("lastActivityDate", null, (DateTime) prop);
			}
		}
		{
			Object prop = v.remove("notes");
			if (prop != null) {
				m_notes = (String) checkProperty("notes", null, (String) prop);
			}
		}
		{
			Object prop = v.remove("phoneSet");
			m_phoneSet = (prop != null) ? (ContentDataSetWithDefaults<Phone>) checkProperty("phoneSet", null, (DataSetWithDefaults<Phone>) prop) : new ContentDataSetWithDefaults<>(this);
		}
		{
			Object prop = v.remove("sortName");
			if (prop != null) {
				m_sortName = (String) checkProperty("sortName", null, (String) prop);
			}
			else {
				// A missing sort name becomes an empty string, not null. On the non-empty path
				// this field is never null.
				m_sortName = "";
			}
		}
		{
			Object prop = v.remove("supplierRole");
			if (prop != null) {
				m_supplierRole = (SupplierRole) checkProperty("supplierRole", null, (SupplierRole) prop);
			}
		}
		{
			Object prop = v.remove("verifiedEmails");
			// The generic cast is unchecked. A list holding non-String elements passes here and
			// fails only when an element is read.
			m_verifiedEmails = (prop != null) ? (DataList<String>) checkProperty("verifiedEmails", null, (DataList<String>) prop) : new DataList<>();
		}
		{
			Object prop = v.remove("webAddressSet");
			m_webAddressSet = (prop != null) ? (ContentDataSetWithDefaults<WebAddress>) checkProperty("webAddressSet", null, (DataSetWithDefaults<WebAddress>) prop) : new ContentDataSetWithDefaults<>(this);
		}
		{
			Object prop = v.remove("archiveCount");
			if (prop != null) {
				m_archiveCount = (Long) checkProperty("archiveCount", null, (Long) prop);
			}
			else {
				// Counters default to 0L when the key is missing, so on this path they are never
				// null.
				m_archiveCount = 0L;
			}
		}
		{
			Object prop = v.remove("isArchived");
			if (prop != null) {
				m_isArchived = (Boolean) checkProperty("isArchived", null, (Boolean) prop);
			}
			else {
				m_isArchived = false;
			}
		}
		{
			Object prop = v.remove("highlightColor");
			if (prop != null) {
				m_highlightColor = (HighlightColor) checkProperty("highlightColor", null, (HighlightColor) prop);
			}
			else {
				// A missing colour becomes HighlightColor.NONE rather than null.
				m_highlightColor = HighlightColor.NONE;
			}
		}
		{
			Object prop = v.remove("numberOfHighlightColorsSet");
			if (prop != null) {
				m_numberOfHighlightColorsSet = (Long) checkProperty("numberOfHighlightColorsSet", null, (Long) prop);
			}
			else {
				m_numberOfHighlightColorsSet = 0L;
			}
		}
		{
			Object prop = v.remove("isLiked");
			if (prop != null) {
				m_isLiked = (Boolean) checkProperty("isLiked", null, (Boolean) prop);
			} else {
				m_isLiked = false;
			}
		}
		{
			Object prop = v.remove("likeCount");
			if (prop != null) {
				m_likeCount = (Long) checkProperty("likeCount", null, (Long) prop);
			} else {
				m_likeCount = 0L;
			}
		}
		{
			Object prop = v.remove("isStarred");
			if (prop != null) {
				m_isStarred = (Boolean) checkProperty("isStarred", null, (Boolean) prop);
			} else {
				m_isStarred = false;
			}
		}
		{
			Object prop = v.remove("starCount");
			if (prop != null) {
				m_starCount = (Long) checkProperty("starCount", null, (Long) prop);
			} else {
				m_starCount = 0L;
			}
		}
		{
			Object prop = v.remove("smartListElements");
			m_smartListElements = (prop != null) ? (DataList<IDORef<SmartList, SmartListElement>>) checkProperty("smartListElements", null, (DataList<IDORef<SmartList, SmartListElement>>) prop) : new DataList<>();
		}
		{
			Object prop = v.remove("approvalForApproveAssignment");
			if (prop != null) {
				m_approvalForApproveAssignment = (Boolean) checkProperty("approvalForApproveAssignment", null, (Boolean) prop);
			}
		}
		{
			Object prop = v.remove("assignedBy");
			if (prop != null) {
				m_assignedBy = (ContactRef) checkProperty("assignedBy", null, (ContactRef) prop);
			}
		}
		{
			Object prop = v.remove("assignedOn");
			if (prop != null) {
				m_assignedOn = (DateTime) checkProperty("assignedOn", null, (DateTime) prop);
			}
		}
		{
			Object prop = v.remove("assignedTo");
			if (prop != null) {
				m_assignedTo = (ContactRef) checkProperty("assignedTo", null, (ContactRef) prop);
			}
		}
		{
			Object prop = v.remove("assignmentAcceptedOn");
			if (prop != null) {
				m_assignmentAcceptedOn = (DateTime) checkProperty("assignmentAcceptedOn", null, (DateTime) prop);
			}
		}
		{
			Object prop = v.remove("assignmentRejectedOn");
			if (prop != null) {
				m_assignmentRejectedOn = (DateTime) checkProperty("assignmentRejectedOn", null, (DateTime) prop);
			}
		}
		{
			Object prop = v.remove("assignmentStatus");
			if (prop != null) {
				m_assignmentStatus = (AssignmentStatus) checkProperty("assignmentStatus", null, (AssignmentStatus) prop);
			}
			else {
				// Only the status gets a platform default. The other assignment fields stay null
				// when their keys are missing.
				m_assignmentStatus = (AssignmentStatus) _getPlatformDefaultAndUpdateState("assignmentStatus");
			}
		}
		{
			Object prop = v.remove("hasReassigned");
			if (prop != null) {
				m_hasReassigned = (Boolean) checkProperty("hasReassigned", null, (Boolean) prop);
			}
			else {
				m_hasReassigned = false;
			}
		}
		{
			Object prop = v.remove("customStatusLevel");
			if (prop != null) {
				m_customStatusLevel = (StatusLevel) checkProperty("customStatusLevel", null, (StatusLevel) prop);
			}
			else {
				m_customStatusLevel = (StatusLevel) _getPlatformDefaultAndUpdateState("customStatusLevel");
			}
		}
		{
			// The map key matches the field name exactly as spelled. A key spelled any other way
			// stays in the map, and this field stays null.
			Object prop = v.remove("customStatuslLevelSetByUser");
			if (prop != null) {
				m_customStatuslLevelSetByUser = (ContactRef) checkProperty("customStatuslLevelSetByUser", null, (ContactRef) prop);
			}
		}
		{
			Object prop = v.remove("customStatuslLevelSetDate");
			if (prop != null) {
				m_customStatuslLevelSetDate = (DateTime) checkProperty("customStatuslLevelSetDate", null, (DateTime) prop);
			}
		}
		{
			Object prop = v.remove("data");
			if (prop != null) {
				m_data = (DataBag) checkProperty("data", null, (DataBag) prop);
			}
			else{
				// A missing bag becomes a new empty DataBag, so this field is never null on this
				// path.
				m_data = new DataBag();
			}
		}
		{
			Object prop = v.remove("hasGoodsLogEntriesKPI");
			if (prop != null) {
				m_hasGoodsLogEntriesKPI = (GoodsLogEntriesKPI) checkProperty("hasGoodsLogEntriesKPI", null, (GoodsLogEntriesKPI) prop);
			} else {	
				// Each contact gets its own new KPI object when the key is missing, so none is
				// shared between instances.
				m_hasGoodsLogEntriesKPI = new GoodsLogEntriesKPI();
			}
		}
		{
			Object prop = v.remove("identityImages");
			m_identityImages = (prop != null) ? (DataList<PDORef<Document>>) checkProperty("identityImages", null, (DataList<PDORef<Document>>) prop) : new DataList<>();
		}
		{
			Object prop = v.remove("previewHint");
			if (prop != null) {
				m_previewHint = (Long) checkProperty("previewHint", null, (Long) prop);
			}
			else {
				m_previewHint = 0L;
			}
		}
		{
			Object prop = v.remove("noteCount");
			if (prop != null) {
				m_noteCount = (Long) checkProperty("noteCount", null, (Long) prop);
			}
			else {
				m_noteCount = 0L;
			}
		}
		{
			Object prop = v.remove("notebookFolder");
			if (prop != null) {
				m_notebookFolder = (PDORef<DocumentFolder>) checkProperty("notebookFolder", null, (PDORef<DocumentFolder>) prop);
			}
		}
		{
			Object prop = v.remove("notebookSectionCount");
			if (prop != null) {
				m_notebookSectionCount = (Long) checkProperty("notebookSectionCount", null, (Long) prop);
			}
			else {
				m_notebookSectionCount = 0L;
			}
		}
		{
			Object prop = v.remove("pollCount");
			if (prop != null) {
				m_pollCount = (Long) checkProperty("pollCount", null, (Long) prop);
			}
			else {
				m_pollCount = 0L;
			}
		}
		{
			Object prop = v.remove("questionCount");
			if (prop != null) {
				m_questionCount = (Long) checkProperty("questionCount", null, (Long) prop);
			}
			else {
				m_questionCount = 0L;
			}
		}
		{
			Object prop = v.remove("statusUpdateCount");
			if (prop != null) {
				m_statusUpdateCount = (Long) checkProperty("statusUpdateCount", null, (Long) prop);
			}
			else {
				m_statusUpdateCount = 0L;
			}
		}
		{
			Object prop = v.remove("tags");
			m_tags = (prop != null) ? (DataList<PDORef<? extends PersistableDataObject>>) checkProperty("tags", null, (DataList<PDORef<? extends PersistableDataObject>>) prop) : new DataList<>();
		}
		{
			Object prop = v.remove("hasTimeLogEntriesKPI");
			if (prop != null) {
				m_hasTimeLogEntriesKPI = (TimeLogEntriesKPI) checkProperty("hasTimeLogEntriesKPI", null, (TimeLogEntriesKPI) prop);
			} else {	
				m_hasTimeLogEntriesKPI = new TimeLogEntriesKPI();
			}
		}
		{
			Object prop = v.remove("topicChatCount");
			if (prop != null) {
				m_topicChatCount = (Long) checkProperty("topicChatCount", null, (Long) prop);
			}
			else {
				m_topicChatCount = 0L;
			}
		}
		{
			Object prop = v.remove("quoteCount");
			if (prop != null) {
				m_quoteCount = (Long) checkProperty("quoteCount", null, (Long) prop);
			}
			else {
				m_quoteCount = 0L;
			}
		}
		{
			Object prop = v.remove("usedAsTagCount");
			if (prop != null) {
				m_usedAsTagCount = (Long) checkProperty("usedAsTagCount", null, (Long) prop);
			} else {
				m_usedAsTagCount = 0L;
			}
		}
		{
			Object prop = v.remove("commentCount");
			if (prop != null) {
				m_commentCount = (Long) checkProperty("commentCount", null, (Long) prop);
			} else {
				m_commentCount = 0L;
			}
		}
		{
			Object prop = v.remove("commentRoot");
			if (prop != null) {
				m_commentRoot = (PDORef<ConversationItem>) checkProperty("commentRoot", null, (PDORef<ConversationItem>) prop);
			}
		}
		{
			Object prop = v.remove("isCommented");
			if (prop != null) {
				m_isCommented = (Boolean) checkProperty("isCommented", null, (Boolean) prop);
			} else {
				m_isCommented = false;
			}
		}
		{
			Object prop = v.remove("latestComments");
			// The argument is cast only to DataList, but the result must be a ContentDataList, or
			// a ClassCastException is thrown.
			m_latestComments = (prop != null) ? (ContentDataList<ConversationItem>) checkProperty("latestComments", null, (DataList<ConversationItem>) prop) : new ContentDataList<>(this);
		}
		{
			Object prop = v.remove("hasTodo");
			if (prop != null) {
				m_hasTodo = (Boolean) checkProperty("hasTodo", null, (Boolean) prop);
			} else {
				m_hasTodo = false;
			}
		}
		{
			Object prop = v.remove("todoCount");
			if (prop != null) {
				m_todoCount = (Long) checkProperty("todoCount", null, (Long) prop);
			} else {
				m_todoCount = 0L;
			}
		}
		{
			Object prop = v.remove("todoList");
			if (prop != null) {
				m_todoList = (PDORef<Project>) checkProperty("todoList", null, (PDORef<Project>) prop);
			}
		}
		{
			Object prop = v.remove("todoOpenCount");
			if (prop != null) {
				m_todoOpenCount = (Long) checkProperty("todoOpenCount", null, (Long) prop);
			} else {
				m_todoOpenCount = 0L;
			}
		}
	}

}
