package com.n4.framework.metacompany.ledger;

import com.n4.framework.util.CompareHelper;

import java.util.HashMap;
import java.util.Map;

@java.lang.SuppressWarnings({ "all" })
public class Transaction extends com.n4.framework.model.PersistableDataObject implements com.n4.framework.coreservices.userenrichments.Starrable, com.n4.framework.coreservices.userenrichments.Muteable, com.n4.framework.coreservices.userenrichments.Likeable, com.n4.framework.coreservices.userenrichments.Archiveable, com.n4.framework.metacompany.alerts.Alertable, com.n4.framework.metacompany.conversations.Commentable, com.n4.framework.metacompany.jobs.Todoable, com.n4.framework.metacompany.common.HasTags, com.n4.framework.metacompany.common.HasAttachments, com.n4.framework.metacompany.common.Tagger, com.n4.framework.metacompany.common.HasDataBag, com.n4.framework.metacompany.common.HasNotebook, com.n4.framework.metacompany.common.HasObjectOf, com.n4.framework.metacompany.common.HasReferences, com.n4.framework.metacompany.common.HasTopicChats, com.n4.framework.metacompany.common.HasQuestions, com.n4.framework.metacompany.common.HasPolls, com.n4.framework.metacompany.common.Deletable, com.n4.framework.metacompany.common.HasMCLocations, com.n4.framework.model.SupportsNFON
{
    // Java serialization compares this value with the one stored in serialized data, so changing
    // it makes previously serialized instances fail to deserialize.
    private static final long serialVersionUID = 20200331093426395L;

	/**
	 * The amount.
	 */
	protected static final String PROPERTY_AMOUNT = "amount";

	/**
	 * The number of Archiveable Archives.
	 */
	protected static final String PROPERTY_ARCHIVECOUNT = "archiveCount";

	/**
	 * The attachments for this object.
	 */
	protected static final String PROPERTY_ATTACHMENTS = "attachments";

	/**
	 * The ID for batch processes.
	 */
	protected static final String PROPERTY_BATCHID = "batchID";

	/**
	 * The time the transaction was booked in the internal accounting.
	 */
	protected static final String PROPERTY_BOOKEDDATE = "bookedDate";

	/**
	 * The booking periods of this transaction.
	 */
	protected static final String PROPERTY_BOOKINGPERIODS = "bookingPeriods";

	/**
	 * The number of comments on the object.
	 */
	protected static final String PROPERTY_COMMENTCOUNT = "commentCount";

	/**
	 * The root element for all comments on the object.
	 */
	protected static final String PROPERTY_COMMENTROOT = "commentRoot";

	/**
	 * Was this transaction created by a process
	 */
	protected static final String PROPERTY_CREATEDBYPROCESS = "createdByProcess";

	/**
	 * The attribute for storing arbitrary properties.
	 */
	protected static final String PROPERTY_DATA = "data";

	/**
	 * The description of the transaction.
	 */
	protected static final String PROPERTY_DESCRIPTION = "description";

	/**
	 * The device account of this transaction (if available).
	 */
	protected static final String PROPERTY_DEVICEACCOUNT = "deviceAccount";

	/**
	 * The contact of this transaction.
	 */
	protected static final String PROPERTY_ENTITY = "entity";

	/**
	 * The entries in this transaction.
	 */
	protected static final String PROPERTY_ENTRIES = "entries";

	/**
	 * Indicates whether this object has open or assigned todos.
	 */
	protected static final String PROPERTY_HASTODO = "hasTodo";

	// The is-archived flag.
	protected static final String PROPERTY_ISARCHIVED = "isArchived";

	/**
	 * The is-commented flag.
	 */
	protected static final String PROPERTY_ISCOMMENTED = "isCommented";

	/**
	 * The is-liked flag.
	 */
	protected static final String PROPERTY_ISLIKED = "isLiked";

	/**
	 * The is-starred flag.
	 */
	protected static final String PROPERTY_ISSTARRED = "isStarred";

	/**
	 * The latest comments on the object.
	 */
	protected static final String PROPERTY_LATESTCOMMENTS = "latestComments";

	/**
	 * The number of likes.
	 */
	protected static final String PROPERTY_LIKECOUNT = "likeCount";

	/**
	 * Notebook folder associated with this object.
	 */
	protected static final String PROPERTY_NOTEBOOKFOLDER = "notebookFolder";

	/**
	 * The number of notebook sections for this object.
	 */
	protected static final String PROPERTY_NOTEBOOKSECTIONCOUNT = "notebookSectionCount";

	/**
	 * The number of notes for this object.
	 */
	protected static final String PROPERTY_NOTECOUNT = "noteCount";

	/**
	 * The number of sequence automatically assigned by the system for easier identification.
	 */
	protected static final String PROPERTY_NR = "nr";

	/**
	 * Objects this transaction is used by
	 */
	protected static final String PROPERTY_OBJECTOF = "objectOf";

	/**
	 * The number of flat polls on the object.
	 */
	protected static final String PROPERTY_POLLCOUNT = "pollCount";

	/**
	 * The number of questions for this object.
	 */
	protected static final String PROPERTY_QUESTIONCOUNT = "questionCount";

	/**
	 * Reconciled bank transaction? : true if part of booking for PaymentReconciliation process
	 */
	protected static final String PROPERTY_RECONCILED = "reconciled";

	/**
	 * The object this transaction was recorded at.
	 */
	protected static final String PROPERTY_RECORDEDAT = "recordedAt";

	/**
	 * Objects to which this transaction applies.
	 */
	protected static final String PROPERTY_RECORDEDFOR = "recordedFor";

	/**
	 * The external reference(s) defined for this transaction.
	 */
	protected static final String PROPERTY_REFERENCES = "references";

	/**
	 * The representative acting on behalf of the entity for this transaction.
	 */
	protected static final String PROPERTY_REPRESENTATIVE = "representative";

	/**
	 * The running balance of this transaction related to the entity and billing account.
	 */
	protected static final String PROPERTY_RUNNINGBALANCE = "runningBalance";

	/**
	 * The date of the related source document.
	 */
	protected static final String PROPERTY_SOURCEDOCUMENTDATE = "sourceDocumentDate";

	/**
	 * The staff account of this transaction.
	 */
	protected static final String PROPERTY_STAFFACCOUNT = "staffAccount";

	/**
	 * The number of Starrable Stars.
	 */
	protected static final String PROPERTY_STARCOUNT = "starCount";

	/**
	 * The status of the internal processing of the transaction.
	 */
	protected static final String PROPERTY_STATUS = "status";

	/**
	 * The tags of this object.
	 */
	protected static final String PROPERTY_TAGS = "tags";

	/**
	 * The number of todos for this object.
	 */
	protected static final String PROPERTY_TODOCOUNT = "todoCount";

	/**
	 * The todo list associated with this object.
	 */
	protected static final String PROPERTY_TODOLIST = "todoList";

	/**
	 * The number of open todos on this object.
	 */
	protected static final String PROPERTY_TODOOPENCOUNT = "todoOpenCount";

	/**
	 * The number of topic chats defined on this object.
	 */
	protected static final String PROPERTY_TOPICCHATCOUNT = "topicChatCount";

	/**
	 * The time the transaction was recorded in real existence.
	 */
	protected static final String PROPERTY_TRANSACTIONDATE = "transactionDate";

	/**
	 * The unreconciled amount
	 */
	protected static final String PROPERTY_UNRECONCILEDAMOUNT = "unreconciledAmount";

	/**
	 * The number of times this object is used as a tag on other objects.
	 */
	protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";

	/**
	 * The date the money transfer is assessed.
	 */
	protected static final String PROPERTY_VALUEDATE = "valueDate";
	
	private static final com.n4.framework.model.commands.mapping.MappingCommandHint[] classDirectPathForMappings = new com.n4.framework.model.commands.mapping.MappingCommandHint[] {com.n4.framework.model.commands.mapping.MappingCommandHint.TRANSACTION_SETSOURCEDOCUMENTDATE, com.n4.framework.model.commands.mapping.MappingCommandHint.TRANSACTION_UPDATE};
	@com.n4.framework.NFON_READ
	private final com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.BookingPeriod>> m_bookingPeriods;
	@com.n4.framework.NFON_READ
	private final com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.ledger.Entry> m_entries;
	@com.n4.framework.NFON_READ
	private final com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>> m_recordedFor;
	@com.n4.framework.NFON_READ
	private final com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.documents.Attachment> m_attachments;
	@com.n4.framework.NFON_READ
	private final com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>> m_objectOf;
	@com.n4.framework.NFON_READ
	private final com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Reference> m_references;
	@com.n4.framework.NFON_READ
	private final com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>> m_tags;
	@com.n4.framework.NFON_READ
	private final com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.conversations.ConversationItem> m_latestComments;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.Money m_amount;
	@com.n4.framework.NFON_READ
	private java.lang.Long m_batchID;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.DateTime m_bookedDate;
	@com.n4.framework.NFON_READ
	private java.lang.Boolean m_createdByProcess;
	@com.n4.framework.NFON_READ
	private java.lang.String m_description;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.DeviceAccount> m_deviceAccount;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.PDORef<?extends com.n4.framework.metacompany.contacts.ContactBase> m_entity;
	@com.n4.framework.NFON_READ
	private java.lang.Long m_nr;
	@com.n4.framework.NFON_READ
	private java.lang.Boolean m_reconciled;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject> m_recordedAt;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact, com.n4.framework.metacompany.contacts.ProfessionalIdentity> m_representative;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.Money m_runningBalance;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.DateTime m_sourceDocumentDate;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.CreditorAccount> m_staffAccount;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.Status<com.n4.framework.metacompany.ledger.TransactionProcessingStatusType> m_status;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.DateTime m_transactionDate;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.Money m_unreconciledAmount;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.common.Date m_valueDate;
	@com.n4.framework.NFON_READ
	private java.lang.Long m_archiveCount;
	@com.n4.framework.NFON_READ
	private java.lang.Boolean m_isArchived;
	@com.n4.framework.NFON_READ
	private java.lang.Boolean m_isLiked;
	@com.n4.framework.NFON_READ
	private java.lang.Long m_likeCount;
	@com.n4.framework.NFON_READ
	private java.lang.Boolean m_isStarred;
	@com.n4.framework.NFON_READ
	private java.lang.Long m_starCount;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.DataBag m_data;
	@com.n4.framework.NFON_READ
	private java.lang.Long m_noteCount;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.DocumentFolder> m_notebookFolder;
	@com.n4.framework.NFON_READ
	private java.lang.Long m_notebookSectionCount;
	@com.n4.framework.NFON_READ
	private java.lang.Long m_pollCount;
	@com.n4.framework.NFON_READ
	private java.lang.Long m_questionCount;
	@com.n4.framework.NFON_READ
	private java.lang.Long m_topicChatCount;
	@com.n4.framework.NFON_READ
	private java.lang.Long m_usedAsTagCount;
	@com.n4.framework.NFON_READ
	private java.lang.Long m_commentCount;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.PDORef<com.n4.framework.metacompany.conversations.ConversationItem> m_commentRoot;
	@com.n4.framework.NFON_READ
	private java.lang.Boolean m_isCommented;
	@com.n4.framework.NFON_READ
	private java.lang.Boolean m_hasTodo;
	@com.n4.framework.NFON_READ
	private java.lang.Long m_todoCount;
	@com.n4.framework.NFON_READ
	private com.n4.framework.model.PDORef<com.n4.framework.metacompany.jobs.Project> m_todoList;
	@com.n4.framework.NFON_READ
	private java.lang.Long m_todoOpenCount;
	
	// Gives the flags FALSE, the counters 0 and status PLANNED, and creates a fresh DataBag. The
	// amount, dates, account and contact references, description, nr and batchID are not touched
	// and stay null. The map constructor falls back to these same values for missing keys, so any
	// change here must be repeated there.
	private final void _setupPropertyDefaults(){
		m_createdByProcess = java.lang.Boolean.FALSE;
		m_reconciled = java.lang.Boolean.FALSE;
		// A newly built transaction starts in the PLANNED processing status, both here and when a
		// property map has no "status" entry.
		m_status = new com.n4.framework.model.common.Status(com.n4.framework.metacompany.ledger.TransactionProcessingStatusType.PLANNED);
		m_archiveCount = 0L;
		m_isArchived = java.lang.Boolean.FALSE;
		m_isLiked = java.lang.Boolean.FALSE;
		m_likeCount = 0L;
		m_isStarred = java.lang.Boolean.FALSE;
		m_starCount = 0L;
		// Each instance gets its own DataBag, so two new transactions never share a data bag.
		m_data = new com.n4.framework.model.DataBag();
		m_noteCount = 0L;
		m_notebookSectionCount = 0L;
		m_pollCount = 0L;
		m_questionCount = 0L;
		m_topicChatCount = 0L;
		m_usedAsTagCount = 0L;
		m_commentCount = 0L;
		m_isCommented = java.lang.Boolean.FALSE;
		m_hasTodo = java.lang.Boolean.FALSE;
		m_todoCount = 0L;
		m_todoOpenCount = 0L;
	}

	/**
	 * Constructor
	 */
	public Transaction()
	{
		// The superclass is set up before any field of this class is assigned.
		super();
		// The defaults are set before the final list fields. Neither depends on the other, but
		// every final field must still be assigned exactly once in each constructor.
		_setupPropertyDefaults();
		// Lists of references (booking periods, recordedFor, objectOf, tags) are plain DataLists
		// with no owner.
		m_bookingPeriods = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.BookingPeriod>>();
		// Lists of embedded content (entries, attachments, references, latest comments) are
		// ContentDataLists given this transaction as owner, so they are created only once "this"
		// exists.
		m_entries = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.ledger.Entry>(this);
		m_recordedFor = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>>();
		m_attachments = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.documents.Attachment>(this);
		m_objectOf = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>>();
		m_references = new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Reference>(this);
		m_tags = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>>();
		m_latestComments = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.conversations.ConversationItem>(this);
	}

	/**
	 * Constructor by clone
	 */
	protected Transaction(Transaction toClone,int mode)
	{
		// Copies every field from toClone. The clone mode goes to the superclass and to every
		// cloneCopy call. _setupPropertyDefaults is not called, so null fields of the source stay
		// null in the copy.
		super(toClone,mode);
		// Money, Long, Boolean, String and the PDORef/IDORef fields are assigned directly, so
		// clone and source hold the same object for each of them.
		m_amount = toClone.m_amount;
		m_batchID = toClone.m_batchID;
		// Dates, status, the lists and the data bag go through cloneCopy with the clone mode and
		// then through checkProperty. These are the same fields that observingChanged watches, so
		// a new field of that kind needs both places changed.
		m_bookedDate = checkProperty("bookedDate", null, com.n4.framework.model.N4Object.cloneCopy(toClone.m_bookedDate,mode));
		m_bookingPeriods = (com.n4.framework.lang.DataList)checkProperty("bookingPeriods", null, com.n4.framework.model.N4Object.cloneCopy(toClone.m_bookingPeriods,mode));
		m_createdByProcess = toClone.m_createdByProcess;
		m_description = toClone.m_description;
		m_deviceAccount = toClone.m_deviceAccount;
		m_entity = toClone.m_entity;
		// The entries list is copied with the same mode. The result of checkProperty must be a
		// ContentDataList, or the cast throws ClassCastException.
		m_entries = (com.n4.framework.model.content.ContentDataList)checkProperty("entries", null, com.n4.framework.model.N4Object.cloneCopy(toClone.m_entries,mode));
		m_nr = toClone.m_nr;
		m_reconciled = toClone.m_reconciled;
		m_recordedAt = toClone.m_recordedAt;
		m_recordedFor = (com.n4.framework.lang.DataList)checkProperty("recordedFor", null, com.n4.framework.model.N4Object.cloneCopy(toClone.m_recordedFor,mode));
		m_representative = toClone.m_representative;
		m_runningBalance = toClone.m_runningBalance;
		m_sourceDocumentDate = checkProperty("sourceDocumentDate", null, com.n4.framework.model.N4Object.cloneCopy(toClone.m_sourceDocumentDate,mode));
		m_staffAccount = toClone.m_staffAccount;
		m_status = (com.n4.framework.model.common.Status)checkProperty("status", null, com.n4.framework.model.N4Object.cloneCopy(toClone.m_status,mode));
		m_transactionDate = checkProperty("transactionDate", null, com.n4.framework.model.N4Object.cloneCopy(toClone.m_transactionDate,mode));
		m_unreconciledAmount = toClone.m_unreconciledAmount;
		m_valueDate = checkProperty("valueDate", null, com.n4.framework.model.N4Object.cloneCopy(toClone.m_valueDate,mode));
		m_archiveCount = toClone.m_archiveCount;
		m_isArchived = toClone.m_isArchived;
		m_isLiked = toClone.m_isLiked;
		m_likeCount = toClone.m_likeCount;
		m_isStarred = toClone.m_isStarred;
		m_starCount = toClone.m_starCount;
		m_attachments = (com.n4.framework.model.content.ContentDataList)checkProperty("attachments", null, com.n4.framework.model.N4Object.cloneCopy(toClone.m_attachments,mode));
		m_data = checkProperty("data", null, com.n4.framework.model.N4Object.cloneCopy(toClone.m_data,mode));
		m_noteCount = toClone.m_noteCount;
		m_notebookFolder = toClone.m_notebookFolder;
		m_notebookSectionCount = toClone.m_notebookSectionCount;
		m_objectOf = (com.n4.framework.lang.DataList)checkProperty("objectOf", null, com.n4.framework.model.N4Object.cloneCopy(toClone.m_objectOf,mode));
		m_pollCount = toClone.m_pollCount;
		m_questionCount = toClone.m_questionCount;
		m_references = (com.n4.framework.model.content.ContentDataList)checkProperty("references", null, com.n4.framework.model.N4Object.cloneCopy(toClone.m_references,mode));
		m_tags = (com.n4.framework.lang.DataList)checkProperty("tags", null, com.n4.framework.model.N4Object.cloneCopy(toClone.m_tags,mode));
		m_topicChatCount = toClone.m_topicChatCount;
		m_usedAsTagCount = toClone.m_usedAsTagCount;
		m_commentCount = toClone.m_commentCount;
		m_commentRoot = toClone.m_commentRoot;
		m_isCommented = toClone.m_isCommented;
		m_latestComments = (com.n4.framework.model.content.ContentDataList)checkProperty("latestComments", null, com.n4.framework.model.N4Object.cloneCopy(toClone.m_latestComments,mode));
		m_hasTodo = toClone.m_hasTodo;
		m_todoCount = toClone.m_todoCount;
		m_todoList = toClone.m_todoList;
		m_todoOpenCount = toClone.m_todoOpenCount;
	}

	// Returns a new Transaction built by the clone constructor with the given mode.
	@Override
	protected com.n4.framework.model.N4Object _createClone(int cloneMode)
	{
		return new Transaction(this,cloneMode);
	}

	// Builds a transaction from a property map keyed by the literal property names, which match
	// the PROPERTY_ constants. Matched entries are taken out of the caller's map with remove, so
	// the map is changed by this call. After it returns, the map holds only the keys that neither
	// this class nor the superclass consumed.
	public Transaction(java.util.Map<java.lang.String, java.lang.Object> objdata)
	{
		// The superclass sees the map first. The emptiness test below is made on whatever the
		// superclass left in it.
		super(objdata);
		// An empty map gives the same state as the no-argument constructor: defaults and fresh
		// empty lists.
		if(objdata.isEmpty()) {
			_setupPropertyDefaults();
			m_bookingPeriods = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.BookingPeriod>>();
			m_entries = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.ledger.Entry>(this);
			m_recordedFor = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>>();
			m_attachments = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.documents.Attachment>(this);
			m_objectOf = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>>();
			m_references = new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Reference>(this);
			m_tags = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>>();
			m_latestComments = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.conversations.ConversationItem>(this);
		} else  {
			// Map.remove returns null both for an absent key and for a key mapped to null, so the
			// two cases are treated alike below.
			Object value;
			// Each value is cast to the field type before checkProperty. A value of the wrong
			// class throws ClassCastException. For generic types such as PDORef<...> only the raw
			// class is checked. Fields without an else branch, like this one, stay null when the
			// key is missing.
			value = objdata.remove("amount");
			if(value != null) {
				m_amount = checkProperty("amount", null, (com.n4.framework.model.common.Money)value);
			}
			value = objdata.remove("batchID");
			if(value != null) {
				m_batchID = checkProperty("batchID", null, (java.lang.Long)value);
			}
			value = objdata.remove("bookedDate");
			if(value != null) {
				m_bookedDate = checkProperty("bookedDate", null, (com.n4.framework.model.common.DateTime)value);
			}
			// A list key that is missing gets a fresh empty list, so the final list fields are
			// never left unassigned on this path.
			value = objdata.remove("bookingPeriods");
			if(value != null) {
				m_bookingPeriods = checkProperty("bookingPeriods", null, (com.n4.framework.lang.DataList)value);
			}else
				m_bookingPeriods = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.BookingPeriod>>();
			// A missing flag falls back to FALSE and a missing counter to 0, matching
			// _setupPropertyDefaults.
			value = objdata.remove("createdByProcess");
			if(value != null) {
				m_createdByProcess = checkProperty("createdByProcess", null, (java.lang.Boolean)value);
			}else
				m_createdByProcess = java.lang.Boolean.FALSE;
			value = objdata.remove("description");
			if(value != null) {
				m_description = checkProperty("description", null, (java.lang.String)value);
			}
			value = objdata.remove("deviceAccount");
			if(value != null) {
				m_deviceAccount = checkProperty("deviceAccount", null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.DeviceAccount>)value);
			}
			value = objdata.remove("entity");
			if(value != null) {
				m_entity = (com.n4.framework.model.PDORef<?extends com.n4.framework.metacompany.contacts.ContactBase>)checkProperty("entity", null, (com.n4.framework.model.PDORef<?extends com.n4.framework.metacompany.contacts.ContactBase>)value);
			}
			value = objdata.remove("entries");
			if(value != null) {
				// The incoming value only needs to be a DataList. The value checkProperty returns
				// must still be a ContentDataList, or the outer cast throws ClassCastException.
				m_entries = (com.n4.framework.model.content.ContentDataList)checkProperty("entries", null, (com.n4.framework.lang.DataList<com.n4.framework.metacompany.ledger.Entry>)value);
			}else
				m_entries = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.ledger.Entry>(this);
			value = objdata.remove("nr");
			if(value != null) {
				m_nr = checkProperty("nr", null, (java.lang.Long)value);
			}
			value = objdata.remove("reconciled");
			if(value != null) {
				m_reconciled = checkProperty("reconciled", null, (java.lang.Boolean)value);
			}else
				m_reconciled = java.lang.Boolean.FALSE;
			value = objdata.remove("recordedAt");
			if(value != null) {
				m_recordedAt = (com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>)checkProperty("recordedAt", null, (com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>)value);
			}
			value = objdata.remove("recordedFor");
			if(value != null) {
				m_recordedFor = (com.n4.framework.lang.DataList)checkProperty("recordedFor", null, (com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>>)value);
			}else
				m_recordedFor = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>>();
			value = objdata.remove("representative");
			if(value != null) {
				m_representative = checkProperty("representative", null, (com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact, com.n4.framework.metacompany.contacts.ProfessionalIdentity>)value);
			}
			value = objdata.remove("runningBalance");
			if(value != null) {
				m_runningBalance = checkProperty("runningBalance", null, (com.n4.framework.model.common.Money)value);
			}
			value = objdata.remove("sourceDocumentDate");
			if(value != null) {
				m_sourceDocumentDate = checkProperty("sourceDocumentDate", null, (com.n4.framework.model.common.DateTime)value);
			}
			value = objdata.remove("staffAccount");
			if(value != null) {
				m_staffAccount = checkProperty("staffAccount", null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.CreditorAccount>)value);
			}
			// A missing status falls back to PLANNED, as for a new transaction.
			value = objdata.remove("status");
			if(value != null) {
				m_status = checkProperty("status", null, (com.n4.framework.model.common.Status<com.n4.framework.metacompany.ledger.TransactionProcessingStatusType>)value);
			}else
				m_status = new com.n4.framework.model.common.Status(com.n4.framework.metacompany.ledger.TransactionProcessingStatusType.PLANNED);
			value = objdata.remove("transactionDate");
			if(value != null) {
				m_transactionDate = checkProperty("transactionDate", null, (com.n4.framework.model.common.DateTime)value);
			}
			value = objdata.remove("unreconciledAmount");
			if(value != null) {
				m_unreconciledAmount = checkProperty("unreconciledAmount", null, (com.n4.framework.model.common.Money)value);
			}
			value = objdata.remove("valueDate");
			if(value != null) {
				m_valueDate = checkProperty("valueDate", null, (com.n4.framework.model.common.Date)value);
			}
			value = objdata.remove("archiveCount");
			if(value != null) {
				m_archiveCount = checkProperty("archiveCount", null, (java.lang.Long)value);
			}else
				m_archiveCount = 0L;
			value = objdata.remove("isArchived");
			if(value != null) {
				m_isArchived = checkProperty("isArchived", null, (java.lang.Boolean)value);
			}else
				m_isArchived = java.lang.Boolean.FALSE;
			value = objdata.remove("isLiked");
			if(value != null) {
				m_isLiked = checkProperty("isLiked", null, (java.lang.Boolean)value);
			}else
				m_isLiked = java.lang.Boolean.FALSE;
			value = objdata.remove("likeCount");
			if(value != null) {
				m_likeCount = checkProperty("likeCount", null, (java.lang.Long)value);
			}else
				m_likeCount = 0L;
			value = objdata.remove("isStarred");
			if(value != null) {
				m_isStarred = checkProperty("isStarred", null, (java.lang.Boolean)value);
			}else
				m_isStarred = java.lang.Boolean.FALSE;
			value = objdata.remove("starCount");
			if(value != null) {
				m_starCount = checkProperty("starCount", null, (java.lang.Long)value);
			}else
				m_starCount = 0L;
			value = objdata.remove("attachments");
			if(value != null) {
				m_attachments = (com.n4.framework.model.content.ContentDataList)checkProperty("attachments", null, (com.n4.framework.lang.DataList<com.n4.framework.metacompany.documents.Attachment>)value);
			}else
				m_attachments = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.documents.Attachment>(this);
			// A missing data bag gets a fresh DataBag, so getData does not return null for an
			// object built from a map.
			value = objdata.remove("data");
			if(value != null) {
				m_data = checkProperty("data", null, (com.n4.framework.model.DataBag)value);
			}else
				m_data = new com.n4.framework.model.DataBag();
			value = objdata.remove("noteCount");
			if(value != null) {
				m_noteCount = checkProperty("noteCount", null, (java.lang.Long)value);
			}else
				m_noteCount = 0L;
			value = objdata.remove("notebookFolder");
			if(value != null) {
				m_notebookFolder = checkProperty("notebookFolder", null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.DocumentFolder>)value);
			}
			value = objdata.remove("notebookSectionCount");
			if(value != null) {
				m_notebookSectionCount = checkProperty("notebookSectionCount", null, (java.lang.Long)value);
			}else
				m_notebookSectionCount = 0L;
			value = objdata.remove("objectOf");
			if(value != null) {
				m_objectOf = (com.n4.framework.lang.DataList)checkProperty("objectOf", null, (com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>>)value);
			}else
				m_objectOf = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>>();
			value = objdata.remove("pollCount");
			if(value != null) {
				m_pollCount = checkProperty("pollCount", null, (java.lang.Long)value);
			}else
				m_pollCount = 0L;
			value = objdata.remove("questionCount");
			if(value != null) {
				m_questionCount = checkProperty("questionCount", null, (java.lang.Long)value);
			}else
				m_questionCount = 0L;
			value = objdata.remove("references");
			if(value != null) {
				m_references = (com.n4.framework.model.content.ContentDataList)checkProperty("references", null, (com.n4.framework.lang.DataList<com.n4.framework.model.common.Reference>)value);
			}else
				m_references = new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Reference>(this);
			value = objdata.remove("tags");
			if(value != null) {
				m_tags = (com.n4.framework.lang.DataList)checkProperty("tags", null, (com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>>)value);
			}else
				m_tags = new com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>>();
			value = objdata.remove("topicChatCount");
			if(value != null) {
				m_topicChatCount = checkProperty("topicChatCount", null, (java.lang.Long)value);
			}else
				m_topicChatCount = 0L;
			value = objdata.remove("usedAsTagCount");
			if(value != null) {
				m_usedAsTagCount = checkProperty("usedAsTagCount", null, (java.lang.Long)value);
			}else
				m_usedAsTagCount = 0L;
			value = objdata.remove("commentCount");
			if(value != null) {
				m_commentCount = checkProperty("commentCount", null, (java.lang.Long)value);
			}else
				m_commentCount = 0L;
			value = objdata.remove("commentRoot");
			if(value != null) {
				m_commentRoot = checkProperty("commentRoot", null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.conversations.ConversationItem>)value);
			}
			value = objdata.remove("isCommented");
			if(value != null) {
				m_isCommented = checkProperty("isCommented", null, (java.lang.Boolean)value);
			}else
				m_isCommented = java.lang.Boolean.FALSE;
			value = objdata.remove("latestComments");
			if(value != null) {
				m_latestComments = (com.n4.framework.model.content.ContentDataList)checkProperty("latestComments", null, (com.n4.framework.lang.DataList<com.n4.framework.metacompany.conversations.ConversationItem>)value);
			}else
				m_latestComments = new com.n4.framework.model.content.ContentDataList<com.n4.framework.metacompany.conversations.ConversationItem>(this);
			value = objdata.remove("hasTodo");
			if(value != null) {
				m_hasTodo = checkProperty("hasTodo", null, (java.lang.Boolean)value);
			}else
				m_hasTodo = java.lang.Boolean.FALSE;
			value = objdata.remove("todoCount");
			if(value != null) {
				m_todoCount = checkProperty("todoCount", null, (java.lang.Long)value);
			}else
				m_todoCount = 0L;
			value = objdata.remove("todoList");
			if(value != null) {
				m_todoList = checkProperty("todoList", null, (com.n4.framework.model.PDORef<com.n4.framework.metacompany.jobs.Project>)value);
			}
			value = objdata.remove("todoOpenCount");
			if(value != null) {
				m_todoOpenCount = checkProperty("todoOpenCount", null, (java.lang.Long)value);
			}else
				m_todoOpenCount = 0L;
		}
	}

	// Equality over every attribute of this class and the superclass, with strict comparison.
	@Override
	public boolean strictEquals(Object obj)
	{
		// The same reference is always equal, without comparing fields.
		if(this == obj) return true;
		// A subclass instance passes the instanceof test and is compared by the fields of this
		// class and the superclass.
		if(obj == null || !(obj instanceof Transaction)) {
			return false;
		}

		return attributesEquals((Transaction)obj,true);
	}

	// Compares the fields one by one and returns false at the first difference. The strict flag is
	// passed unchanged to each CompareHelper call and to the superclass. A field left out of this
	// list makes two transactions that differ only in that field compare equal.
	protected boolean attributesEquals(Transaction obj, boolean strict)
	{
		// The compare order follows the field order and has no effect on the result. Only the
		// point of early exit changes.
		if(!CompareHelper.strictOrLooseEquals(m_amount, obj.m_amount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_batchID, obj.m_batchID,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_bookedDate, obj.m_bookedDate,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_bookingPeriods, obj.m_bookingPeriods,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_createdByProcess, obj.m_createdByProcess,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_description, obj.m_description,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_deviceAccount, obj.m_deviceAccount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_entity, obj.m_entity,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_entries, obj.m_entries,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_nr, obj.m_nr,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_reconciled, obj.m_reconciled,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_recordedAt, obj.m_recordedAt,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_recordedFor, obj.m_recordedFor,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_representative, obj.m_representative,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_runningBalance, obj.m_runningBalance,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_sourceDocumentDate, obj.m_sourceDocumentDate,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_staffAccount, obj.m_staffAccount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_status, obj.m_status,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_transactionDate, obj.m_transactionDate,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_unreconciledAmount, obj.m_unreconciledAmount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_valueDate, obj.m_valueDate,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_archiveCount, obj.m_archiveCount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_isArchived, obj.m_isArchived,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_isLiked, obj.m_isLiked,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_likeCount, obj.m_likeCount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_isStarred, obj.m_isStarred,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_starCount, obj.m_starCount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_attachments, obj.m_attachments,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_data, obj.m_data,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_noteCount, obj.m_noteCount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_notebookFolder, obj.m_notebookFolder,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_notebookSectionCount, obj.m_notebookSectionCount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_objectOf, obj.m_objectOf,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_pollCount, obj.m_pollCount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_questionCount, obj.m_questionCount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_references, obj.m_references,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_tags, obj.m_tags,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_topicChatCount, obj.m_topicChatCount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, obj.m_usedAsTagCount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_commentCount, obj.m_commentCount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_commentRoot, obj.m_commentRoot,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_isCommented, obj.m_isCommented,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_latestComments, obj.m_latestComments,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_hasTodo, obj.m_hasTodo,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_todoCount, obj.m_todoCount,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_todoList, obj.m_todoList,strict) ) return false;
		if(!CompareHelper.strictOrLooseEquals(m_todoOpenCount, obj.m_todoOpenCount,strict) ) return false;
		// Superclass attributes are compared only after all fields of this class have matched.
		return super.attributesEquals(obj,strict);

	}


	/**
	 * Sets the amount.
	 * The amount.
	 * @param arg  The amount.
	 */
	public void setAmount(com.n4.framework.model.common.Money arg)
	{
		// The immutability check runs before anything is recorded. A rejected call therefore
		// leaves the field and the change record as they were.
		checkImmutable();
		// The lambda is the only write to the field. checkAndSetChangedValue receives the old and
		// new values together with the property name "amount".
		checkAndSetChangedValue("amount",m_amount,arg,(obj)->m_amount=obj);
	}

	/**
	 * Gets the amount.
	 * The amount.
	 * @return The amount.
	 */
	public com.n4.framework.model.common.Money getAmount()
	{
		// May be null. No constructor gives it a default, and a map without "amount" leaves it
		// unset.
		return m_amount;
	}

	/**
	 * Sets the ID for batch processes.
	 * The ID for batch processes.
	 * @param arg  The ID for batch processes.
	 */
	public void setBatchID(java.lang.Long arg)
	{
		checkImmutable();
		// The command mapping routes a change of batchID to UpdateTransactionCommand, the same
		// command getUpdateCommand builds.
		checkAndSetChangedValue("batchID",m_batchID,arg,(obj)->m_batchID=obj);
	}

	/**
	 * Gets the ID for batch processes.
	 * The ID for batch processes.
	 * @return The ID for batch processes.
	 */
	public java.lang.Long getBatchID()
	{
		return m_batchID;
	}

	/**
	 * Gets the time the transaction was booked in the internal accounting.
	 * The time the transaction was booked in the internal accounting.
	 * @return The time the transaction was booked in the internal accounting.
	 */
	public com.n4.framework.model.common.DateTime getBookedDate()
	{
		// This class has no setter for the booked date. It is set from the property map or copied
		// from a clone source, and may be null.
		return m_bookedDate;
	}

	/**
	 * Gets the booking periods of this transaction.
	 * The booking periods of this transaction.
	 * @return The booking periods of this transaction.
	 */
	public com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.BookingPeriod>> getBookingPeriods()
	{
		// Returns the list held by this object, not a copy, so changes made through it change this
		// transaction. The field is final, so the list object itself is never replaced after
		// construction.
		return m_bookingPeriods;
	}

	/**
	 * Gets the Was this transaction created by a process.
	 * Was this transaction created by a process
	 * @return The Was this transaction created by a process.
	 */
	public java.lang.Boolean getCreatedByProcess()
	{
		// Both constructors fall back to FALSE, so a newly built transaction does not return null
		// here. This class has no setter for it.
		return m_createdByProcess;
	}

	/**
	 * Sets the description of the transaction.
	 * The description of the transaction.
	 * @param arg  The description of the transaction.
	 */
	public void setDescription(java.lang.String arg)
	{
		checkImmutable();
		// The command mapping routes a change of description to UpdateTransactionCommand together
		// with batchID.
		checkAndSetChangedValue("description",m_description,arg,(obj)->m_description=obj);
	}

	/**
	 * Gets the description of the transaction.
	 * The description of the transaction.
	 * @return The description of the transaction.
	 */
	public java.lang.String getDescription()
	{
		return m_description;
	}

	/**
	 * Sets the device account of this transaction (if available).
	 * The device account of this transaction (if available).
	 * @param arg  The device account of this transaction (if available).
	 */
	public void setDeviceAccount(com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.DeviceAccount> arg)
	{
		checkImmutable();
		checkAndSetChangedValue("deviceAccount",m_deviceAccount,arg,(obj)->m_deviceAccount=obj);
	}

	/**
	 * Gets the device account of this transaction (if available).
	 * The device account of this transaction (if available).
	 * @return The device account of this transaction (if available).
	 */
	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.DeviceAccount> getDeviceAccount()
	{
		return m_deviceAccount;
	}

	/**
	 * Sets the contact of this transaction.
	 * The contact of this transaction.
	 * @param arg  The contact of this transaction.
	 */
	public void setEntity(com.n4.framework.model.PDORef<?extends com.n4.framework.metacompany.contacts.ContactBase> arg)
	{
		checkImmutable();
		checkAndSetChangedValue("entity",m_entity,arg,(obj)->m_entity=obj);
	}

	/**
	 * Gets the contact of this transaction.
	 * The contact of this transaction.
	 * @return The contact of this transaction.
	 */
	public com.n4.framework.model.PDORef<?extends com.n4.framework.metacompany.contacts.ContactBase> getEntity()
	{
		return m_entity;
	}

	/**
	 * Gets the entries in this transaction.
	 * The entries in this transaction.
	 * @return The entries in this transaction.
	 */
	public com.n4.framework.lang.DataList<com.n4.framework.metacompany.ledger.Entry> getEntries()
	{
		// Returns the owned ContentDataList typed as a DataList. Entries added through it go
		// straight into this transaction.
		return m_entries;
	}

	/**
	 * Sets the number of sequence automatically assigned by the system for easier identification.
	 * The number of sequence automatically assigned by the system for easier identification.
	 * @param arg  The number of sequence automatically assigned by the system for easier identification.
	 */
	public void setNr(java.lang.Long arg)
	{
		checkImmutable();
		// Although the property description calls nr system-assigned, this setter accepts any
		// value, including null, as long as the object is not immutable.
		checkAndSetChangedValue("nr",m_nr,arg,(obj)->m_nr=obj);
	}

	/**
	 * Gets the number of sequence automatically assigned by the system for easier identification.
	 * The number of sequence automatically assigned by the system for easier identification.
	 * @return The number of sequence automatically assigned by the system for easier identification.
	 */
	public java.lang.Long getNr()
	{
		return m_nr;
	}

	/**
	 * Gets the Reconciled bank transaction? : true if part of booking for PaymentReconciliation process.
	 * Reconciled bank transaction? : true if part of booking for PaymentReconciliation process
	 * @return The Reconciled bank transaction? : true if part of booking for PaymentReconciliation process.
	 */
	public java.lang.Boolean getReconciled()
	{
		// Both constructors fall back to FALSE when no value is given. This class has no setter,
		// so the flag comes only from the constructor map or a clone source.
		return m_reconciled;
	}

	/**
	 * Sets the object this transaction was recorded at.
	 * The object this transaction was recorded at.
	 * @param arg  The object this transaction was recorded at.
	 */
	public void setRecordedAt(com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject> arg)
	{
		checkImmutable();
		checkAndSetChangedValue("recordedAt",m_recordedAt,arg,(obj)->m_recordedAt=obj);
	}

	/**
	 * Gets the object this transaction was recorded at.
	 * The object this transaction was recorded at.
	 * @return The object this transaction was recorded at.
	 */
	public com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject> getRecordedAt()
	{
		return m_recordedAt;
	}

	/**
	 * Gets the objects to which this transaction applies.
	 * Objects to which this transaction applies.
	 * @return The objects to which this transaction applies.
	 */
	public com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>> getRecordedFor()
	{
		// Returns the live list, not a copy. The command mapping sends changes of recordedFor to
		// SetRecordedForCommand, which getSetRecordedForCommand also builds.
		return m_recordedFor;
	}

	/**
	 * Sets the representative acting on behalf of the entity for this transaction.
	 * The representative acting on behalf of the entity for this transaction.
	 * @param arg  The representative acting on behalf of the entity for this transaction.
	 */
	public void setRepresentative(com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact, com.n4.framework.metacompany.contacts.ProfessionalIdentity> arg)
	{
		checkImmutable();
		checkAndSetChangedValue("representative",m_representative,arg,(obj)->m_representative=obj);
	}

	/**
	 * Gets the representative acting on behalf of the entity for this transaction.
	 * The representative acting on behalf of the entity for this transaction.
	 * @return The representative acting on behalf of the entity for this transaction.
	 */
	public com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact, com.n4.framework.metacompany.contacts.ProfessionalIdentity> getRepresentative()
	{
		return m_representative;
	}

	/**
	 * Gets the running balance of this transaction related to the entity and billing account.
	 * The running balance of this transaction related to the entity and billing account.
	 * @return The running balance of this transaction related to the entity and billing account.
	 */
	public com.n4.framework.model.common.Money getRunningBalance()
	{
		return m_runningBalance;
	}

	/**
	 * Sets the date of the related source document.
	 * The date of the related source document.
	 * @param arg  The date of the related source document.
	 */
	public void setSourceDocumentDate(com.n4.framework.model.common.DateTime arg)
	{
		checkImmutable();
		// The command mapping sends sourceDocumentDate changes to SetSourceDocumentDateCommand,
		// whose parameter is named "date".
		checkAndSetChangedValue("sourceDocumentDate",m_sourceDocumentDate,arg,(obj)->m_sourceDocumentDate=obj);
	}

	/**
	 * Gets the date of the related source document.
	 * The date of the related source document.
	 * @return The date of the related source document.
	 */
	public com.n4.framework.model.common.DateTime getSourceDocumentDate()
	{
		return m_sourceDocumentDate;
	}

	/**
	 * Sets the staff account of this transaction.
	 * The staff account of this transaction.
	 * @param arg  The staff account of this transaction.
	 */
	public void setStaffAccount(com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.CreditorAccount> arg)
	{
		checkImmutable();
		checkAndSetChangedValue("staffAccount",m_staffAccount,arg,(obj)->m_staffAccount=obj);
	}

	/**
	 * Gets the staff account of this transaction.
	 * The staff account of this transaction.
	 * @return The staff account of this transaction.
	 */
	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.CreditorAccount> getStaffAccount()
	{
		return m_staffAccount;
	}

	/**
	 * Gets the status of the internal processing of the transaction.
	 * The status of the internal processing of the transaction.
	 * @return The status of the internal processing of the transaction.
	 */
	public com.n4.framework.model.common.Status<com.n4.framework.metacompany.ledger.TransactionProcessingStatusType> getStatus()
	{
		// Returns the Status object held by this transaction, not a copy. It starts as PLANNED
		// unless the constructor map supplies another value.
		return m_status;
	}

	/**
	 * Gets the time the transaction was recorded in real existence.
	 * The time the transaction was recorded in real existence.
	 * @return The time the transaction was recorded in real existence.
	 */
	public com.n4.framework.model.common.DateTime getTransactionDate()
	{
		return m_transactionDate;
	}

	/**
	 * Gets the unreconciled amount.
	 * The unreconciled amount
	 * @return The unreconciled amount.
	 */
	public com.n4.framework.model.common.Money getUnreconciledAmount()
	{
		return m_unreconciledAmount;
	}

	/**
	 * Gets the date the money transfer is assessed.
	 * The date the money transfer is assessed.
	 * @return The date the money transfer is assessed.
	 */
	public com.n4.framework.model.common.Date getValueDate()
	{
		return m_valueDate;
	}

	/**
	 * Gets the number of Archiveable Archives.
	 * The number of Archiveable Archives.
	 * @return The number of Archiveable Archives.
	 */
	@Override
	public java.lang.Long getArchiveCount()
	{
		// All the counters start at 0 in both constructors and have no setter in this class.
		return m_archiveCount;
	}

	// Gets the is-archived flag. It starts as FALSE in both constructors.
	@Override
	public java.lang.Boolean getIsArchived()
	{
		return m_isArchived;
	}

	/**
	 * Gets the is-liked flag.
	 * The is-liked flag.
	 * @return The is-liked flag.
	 */
	@Override
	public java.lang.Boolean getIsLiked()
	{
		return m_isLiked;
	}

	/**
	 * Gets the number of likes.
	 * The number of likes.
	 * @return The number of likes.
	 */
	@Override
	public java.lang.Long getLikeCount()
	{
		return m_likeCount;
	}

	/**
	 * Gets the is-starred flag.
	 * The is-starred flag.
	 * @return The is-starred flag.
	 */
	@Override
	public java.lang.Boolean getIsStarred()
	{
		return m_isStarred;
	}

	/**
	 * Gets the number of Starrable Stars.
	 * The number of Starrable Stars.
	 * @return The number of Starrable Stars.
	 */
	@Override
	public java.lang.Long getStarCount()
	{
		return m_starCount;
	}

	/**
	 * Gets the attachments for this object.
	 * The attachments for this object.
	 * @return The attachments for this object.
	 */
	@Override
	public com.n4.framework.lang.DataList<com.n4.framework.metacompany.documents.Attachment> getAttachments()
	{
		// Returns the owned attachment list itself. The command mapping handles additions with
		// AddAttachmentsCommand and removals with RemoveAttachmentsCommand.
		return m_attachments;
	}

	/**
	 * Gets the attribute for storing arbitrary properties.
	 * The attribute for storing arbitrary properties.
	 * @return The attribute for storing arbitrary properties.
	 */
	@Override
	public com.n4.framework.model.DataBag getData()
	{
		// Returns the data bag held by this object, not a copy. The command mapping sends its
		// changes as a change set to DataBagModificationCommand.
		return m_data;
	}

	/**
	 * Gets the number of notes for this object.
	 * The number of notes for this object.
	 * @return The number of notes for this object.
	 */
	@Override
	public java.lang.Long getNoteCount()
	{
		return m_noteCount;
	}

	/**
	 * Gets the notebook folder associated with this object.
	 * Notebook folder associated with this object.
	 * @return The notebook folder associated with this object.
	 */
	@Override
	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.documents.DocumentFolder> getNotebookFolder()
	{
		return m_notebookFolder;
	}

	/**
	 * Gets the number of notebook sections for this object.
	 * The number of notebook sections for this object.
	 * @return The number of notebook sections for this object.
	 */
	@Override
	public java.lang.Long getNotebookSectionCount()
	{
		return m_notebookSectionCount;
	}

	/**
	 * Gets the objects this transaction is used by.
	 * Objects this transaction is used by
	 * @return The objects this transaction is used by.
	 */
	@Override
	public com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>> getObjectOf()
	{
		return m_objectOf;
	}

	/**
	 * Gets the number of flat polls on the object.
	 * The number of flat polls on the object.
	 * @return The number of flat polls on the object.
	 */
	@Override
	public java.lang.Long getPollCount()
	{
		return m_pollCount;
	}

	/**
	 * Gets the number of questions for this object.
	 * The number of questions for this object.
	 * @return The number of questions for this object.
	 */
	@Override
	public java.lang.Long getQuestionCount()
	{
		return m_questionCount;
	}

	// Gets the external references of this transaction. The owned list itself is returned, not a
	// copy.
	@Override
	public com.n4.framework.lang.DataList<com.n4.framework.model.common.Reference> getReferences()
	{
		return m_references;
	}

	/**
	 * Gets the tags of this object.
	 * The tags of this object.
	 * @return The tags of this object.
	 */
	@Override
	public com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>> getTags()
	{
		return m_tags;
	}

	/**
	 * Gets the number of topic chats defined on this object.
	 * The number of topic chats defined on this object.
	 * @return The number of topic chats defined on this object.
	 */
	@Override
	public java.lang.Long getTopicChatCount()
	{
		return m_topicChatCount;
	}

	/**
	 * Gets the number of times this object is used as a tag on other objects.
	 * The number of times this object is used as a tag on other objects.
	 * @return The number of times this object is used as a tag on other objects.
	 */
	@Override
	public java.lang.Long getUsedAsTagCount()
	{
		return m_usedAsTagCount;
	}

	/**
	 * Gets the number of comments on the object.
	 * The number of comments on the object.
	 * @return The number of comments on the object.
	 */
	@Override
	public java.lang.Long getCommentCount()
	{
		return m_commentCount;
	}

	/**
	 * Gets the root element for all comments on the object.
	 * The root element for all comments on the object.
	 * @return The root element for all comments on the object.
	 */
	@Override
	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.conversations.ConversationItem> getCommentRoot()
	{
		return m_commentRoot;
	}

	/**
	 * Gets the is-commented flag.
	 * The is-commented flag.
	 * @return The is-commented flag.
	 */
	@Override
	public java.lang.Boolean getIsCommented()
	{
		return m_isCommented;
	}

	/**
	 * Gets the latest comments on the object.
	 * The latest comments on the object.
	 * @return The latest comments on the object.
	 */
	@Override
	public com.n4.framework.lang.DataList<com.n4.framework.metacompany.conversations.ConversationItem> getLatestComments()
	{
		// Returns the owned list of latest comments. serializeToNFON in this class does not write
		// this list.
		return m_latestComments;
	}

	/**
	 * Gets the hasTodo.
	 * Indicates whether this object has open or assigned todos.
	 * @return The hasTodo.
	 */
	@Override
	public java.lang.Boolean getHasTodo()
	{
		return m_hasTodo;
	}

	/**
	 * Gets the number of todos for this object.
	 * The number of todos for this object.
	 * @return The number of todos for this object.
	 */
	@Override
	public java.lang.Long getTodoCount()
	{
		return m_todoCount;
	}

	@Override
	public com.n4.framework.model.PDORef<com.n4.framework.metacompany.jobs.Project> getTodoList()
	{
		return m_todoList;
	}

	/**
	 * Gets the number of open todos on this object.
	 * The number of open todos on this object.
	 * @return The number of open todos on this object.
	 */
	@Override
	public java.lang.Long getTodoOpenCount()
	{
		return m_todoOpenCount;
	}

	// Passes the observing mode to each field that holds a date, status, list or data bag. These
	// are the same fields that the clone constructor copies with cloneCopy. Money values and
	// references are not registered.
	@Override
	protected void observingChanged(boolean mode)
	{
		// Each call passes the literal property name, which must stay equal to the constructor key
		// and the PROPERTY_ constant.
		checkForObserving(mode,"bookedDate",m_bookedDate);
		checkForObserving(mode,"bookingPeriods",m_bookingPeriods);
		checkForObserving(mode,"entries",m_entries);
		checkForObserving(mode,"recordedFor",m_recordedFor);
		checkForObserving(mode,"sourceDocumentDate",m_sourceDocumentDate);
		checkForObserving(mode,"status",m_status);
		checkForObserving(mode,"transactionDate",m_transactionDate);
		checkForObserving(mode,"valueDate",m_valueDate);
		checkForObserving(mode,"attachments",m_attachments);
		checkForObserving(mode,"data",m_data);
		checkForObserving(mode,"objectOf",m_objectOf);
		checkForObserving(mode,"references",m_references);
		checkForObserving(mode,"tags",m_tags);
		checkForObserving(mode,"latestComments",m_latestComments);
		// The superclass is told after all fields of this class.
		super.observingChanged(mode);
	}

	// Builds the display info through the named JSON transformation for this class. The name must
	// match a registered transformation, or the cast of the result fails.
	@Override
	protected com.n4.framework.model.DisplayInfo _createDisplayInfo()
	{
		return (com.n4.framework.model.DisplayInfo)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.Transaction##DisplayInfo",this,true,null);
	}

	// Builds the display object through the named JSON transformation for this class, in the same
	// way as the display info.
	@Override
	public com.n4.framework.model.DisplayObject _createDisplayObject()
	{
		return (com.n4.framework.model.DisplayObject)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.Transaction##DisplayObject",this,true,null);
	}

	/**
	 * Create a macro-command of type UpdateTransactionCommand
	 * @param description The description may be null
	 * @param batchID  The ID for batch processes may be null
	 * @return the macro-command
	 */
	public com.n4.framework.model.command.SecondaryBatchQueueCommand<java.lang.Void, java.lang.Void> getUpdateCommand(java.lang.String description, java.lang.Long batchID)
	{
		// Both parameters are put into the map even when null. The keys "description" and
		// "batchID" are the parameter names that the command mapping uses for
		// UpdateTransactionCommand.
		Map parameter = new HashMap<>();
		parameter.put("description",description);
		parameter.put("batchID",batchID);
		// The command name "update" matches the name used for batchID and description in the
		// command mapping. Unlike the other two factories, this one sets no apply parameters.
		return new com.n4.framework.model.command.SecondaryBatchQueueCommand<java.lang.Void, java.lang.Void>(this,"n4.metacompany.ledger.commands.UpdateTransactionCommand",com.n4.framework.model.persistence.PersistenceOperation.OTHER,"update",true,parameter);
	}

	/**
	 * Create a macro-command of type SetSourceDocumentDateCommand
	 * @param date  The date of the related source document 
	 * @return the macro-command
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetSourceDocumentDateCommand(com.n4.framework.model.common.DateTime date)
	{
		// The key "date" is the parameter name the command mapping uses for
		// SetSourceDocumentDateCommand.
		Map parameter = new HashMap<>();
		parameter.put("date",date);
		com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new  com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this,"n4.metacompany.ledger.commands.SetSourceDocumentDateCommand",com.n4.framework.model.persistence.PersistenceOperation.OTHER,"setSourceDocumentDate",true,parameter);
		// The date is also attached as an apply parameter, in the same form
		// getSetRecordedForCommand uses for its list.
		cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128,null,date)});
		return cmd;
	}

	/**
	 * Create a macro-command of type SetRecordedForCommand
	 * @param recordedFor  Objects to which this transaction applies 
	 * @return the macro-command
	 */
	public com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> getSetRecordedForCommand(com.n4.framework.lang.DataList<com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject>> recordedFor)
	{
		// The key "recordedFor" matches the path parameter for SetRecordedForCommand in the
		// command mapping.
		Map parameter = new HashMap<>();
		parameter.put("recordedFor",recordedFor);
		com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void> cmd = new  com.n4.framework.model.command.BatchableQueueableCommand<java.lang.Void, java.lang.Void>(this,"n4.metacompany.ledger.commands.SetRecordedForCommand",com.n4.framework.model.persistence.PersistenceOperation.OTHER,"setRecordedFor",true,parameter);
		// The list passed in is attached as an apply parameter, as the date is in
		// getSetSourceDocumentDateCommand.
		cmd.setApplyCommandParameters(new com.n4.framework.model.internal.ApplyCommandParameter[] {new com.n4.framework.model.internal.ApplyCommandParameter(128,null,recordedFor)});
		return cmd;
	}

	// Returns a reference built as TransactionDORef, typed for callers that need only a
	// Transaction reference.
	@Override
	public com.n4.framework.model.PDORef<?extends com.n4.framework.metacompany.ledger.Transaction> getDOReference(boolean copyDisplayInfo)
	{
		return (com.n4.framework.model.PDORef<?extends com.n4.framework.metacompany.ledger.Transaction>)_getDOReference(com.n4.framework.metacompany.ledger.TransactionDORef.class,copyDisplayInfo);
	}

	// Same reference as getDOReference, returned with its concrete TransactionDORef type.
	public com.n4.framework.metacompany.ledger.TransactionDORef getTransactionDOReference(boolean copyDisplayInfo)
	{
		return (com.n4.framework.metacompany.ledger.TransactionDORef)_getDOReference(com.n4.framework.metacompany.ledger.TransactionDORef.class,copyDisplayInfo);
	}

	// Identifies this transaction within its organization space by the type segment
	// "ledger_transaction" and its ID. The segment must match getTypeShortName and getN4URI.
	@Override
	public com.n4.framework.model.common.uri.N4URI getTargetURI()
	{
		return new com.n4.framework.model.common.uri.N4URI(com.n4.framework.model.common.SpaceType.ORGANIZATION,getSpaceOrg(),"ledger_transaction",getID());
	}
	public static java.lang.String getN4URI()
	{
		return new StringBuilder("n4://organization:")
				  .append(com.n4.framework.N4Environment.getCurrentOrganizationContext()).append("/ledger_transaction").toString();
	}
	// Loads the transaction with the given ID under the current organization context, through
	// getN4URI. The result arrives through the returned promise.
	public static com.n4.framework.async.Promise<? extends com.n4.framework.metacompany.ledger.Transaction, ?> loadByID(java.lang.String id)
	{
		return com.n4.framework.model.PersistableDataObject._loadByID(getN4URI(), id);
	}

	@Override
	protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI visitor) throws java.io.IOException
	{
		// Reading the field once into a local makes the null test and the write use the same
		// value.
		com.n4.framework.model.common.Money amountTmp = m_amount;
		if(amountTmp != null) {
			visitor.serializeValue("amount",amountTmp);
		}
		java.lang.Long batchIDTmp = m_batchID;
		if(batchIDTmp != null) {
			visitor.serializeValue("batchID",batchIDTmp);
		}
		com.n4.framework.model.common.DateTime bookedDateTmp = m_bookedDate;
		if(bookedDateTmp != null) {
			visitor.serializeValue("bookedDate",bookedDateTmp);
		}
		// The lists are written without a null check, unlike the scalar fields, so an empty list
		// is written as well.
		visitor.serializeValue("bookingPeriods",m_bookingPeriods);
		java.lang.Boolean createdByProcessTmp = m_createdByProcess;
		if(createdByProcessTmp != null) {
			visitor.serializeValue("createdByProcess",createdByProcessTmp);
		}
		java.lang.String descriptionTmp = m_description;
		if(descriptionTmp != null) {
			visitor.serializeValue("description",descriptionTmp);
		}
		com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.DeviceAccount> deviceAccountTmp = m_deviceAccount;
		if(deviceAccountTmp != null) {
			visitor.serializeValue("deviceAccount",deviceAccountTmp);
		}
		com.n4.framework.model.PDORef<?extends com.n4.framework.metacompany.contacts.ContactBase> entityTmp = m_entity;
		if(entityTmp != null) {
			visitor.serializeValue("entity",entityTmp);
		}
		visitor.serializeValue("entries",m_entries);
		java.lang.Long nrTmp = m_nr;
		if(nrTmp != null) {
			visitor.serializeValue("nr",nrTmp);
		}
		java.lang.Boolean reconciledTmp = m_reconciled;
		if(reconciledTmp != null) {
			visitor.serializeValue("reconciled",reconciledTmp);
		}
		com.n4.framework.model.PDORef<?extends com.n4.framework.model.PersistableDataObject> recordedAtTmp = m_recordedAt;
		if(recordedAtTmp != null) {
			visitor.serializeValue("recordedAt",recordedAtTmp);
		}
		visitor.serializeValue("recordedFor",m_recordedFor);
		com.n4.framework.model.IDORef<com.n4.framework.metacompany.contacts.IndividualContact, com.n4.framework.metacompany.contacts.ProfessionalIdentity> representativeTmp = m_representative;
		if(representativeTmp != null) {
			visitor.serializeValue("representative",representativeTmp);
		}
		com.n4.framework.model.common.Money runningBalanceTmp = m_runningBalance;
		if(runningBalanceTmp != null) {
			visitor.serializeValue("runningBalance",runningBalanceTmp);
		}
		com.n4.framework.model.common.DateTime sourceDocumentDateTmp = m_sourceDocumentDate;
		if(sourceDocumentDateTmp != null) {
			visitor.serializeValue("sourceDocumentDate",sourceDocumentDateTmp);
		}
		com.n4.framework.model.PDORef<com.n4.framework.metacompany.ledger.CreditorAccount> staffAccountTmp = m_staffAccount;
		if(staffAccountTmp != null) {
			visitor.serializeValue("staffAccount",staffAccountTmp);
		}
		com.n4.framework.model.common.Status<com.n4.framework.metacompany.ledger.TransactionProcessingStatusType> statusTmp = m_status;
		if(statusTmp != null) {
			visitor.serializeValue("status",statusTmp);
		}
		com.n4.framework.model.common.DateTime transactionDateTmp = m_transactionDate;
		if(transactionDateTmp != null) {
			visitor.serializeValue("transactionDate",transactionDateTmp);
		}
		com.n4.framework.model.common.Money unreconciledAmountTmp = m_unreconciledAmount;
		if(unreconciledAmountTmp != null) {
			visitor.serializeValue("unreconciledAmount",unreconciledAmountTmp);
		}
		com.n4.framework.model.common.Date valueDateTmp = m_valueDate;
		if(valueDateTmp != null) {
			visitor.serializeValue("valueDate",valueDateTmp);
		}
		visitor.serializeValue("attachments",m_attachments);
		// The data bag is written only when not null, although every constructor path except
		// cloning assigns one.
		com.n4.framework.model.DataBag dataTmp = m_data;
		if(dataTmp != null) {
			visitor.serializeValue("data",dataTmp);
		}
		visitor.serializeValue("objectOf",m_objectOf);
		visitor.serializeValue("references",m_references);
		visitor.serializeValue("tags",m_tags);
		// Superclass fields are written after those of this class.
		super.serializeToNFON(visitor);
	}

	// Writes the type name first, then the fields, so the "@type" key comes before all properties
	// in the output.
	@Override
	public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI visitor) throws java.io.IOException
	{
		// This type name has no com.n4.framework prefix and must stay as written for readers that
		// expect it.
		visitor.serializeValue("@type","n4.metacompany.ledger.Transaction");
		serializeToNFON(visitor);
	}

	// This short name is also the type segment in getTargetURI and getN4URI, so all three must
	// change together.
	@Override
	protected java.lang.String getTypeShortName()
	{
		return "ledger_transaction";
	}

	// Maps property changes to commands. batchID and description map to UpdateTransactionCommand.
	// data maps to DataBagModificationCommand with a change set named "changes". recordedFor and
	// sourceDocumentDate map to their own setter commands. attachments, references and tags are
	// collections with add and remove commands. references also has UpdateReferenceCommand with
	// the parameter "reference", and its remove command takes a REFPATH rather than a PATH. Each
	// command name and parameter name here must match the ones used by the command factory methods
	// of this class.
	private static com.n4.framework.model.commands.mapping.Mapping getClassCommandMappings()
	{
        // The attachment add entry lists CreateDocumentCommand#createDocument and
        // UploadDocumentCommand#upload alongside AddAttachmentsCommand. The other entries list
        // none.
        return new com.n4.framework.model.commands.mapping.Mapping(new com.n4.framework.model.commands.mapping.MappingEntry[] {
            new com.n4.framework.model.commands.mapping.MappingEntry("attachments", 
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(
                        com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION,
                        null,
                        new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
                            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand",
                                new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
                                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                        com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                                        "attachments"
                                    )
                                },
                                com.n4.framework.model.commands.mapping.MappingCommandHint.TRANSACTION_ADDATTACHMENTS,
                                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
                                true,
                                false,
                                "addAttachments",
                                true, 
                                null, 
                                new java.lang.String[] {
                                    "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                                    "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
                                }
                            )
                        },
                        new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
                            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand", 
                                new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
                                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                        com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                                        "attachments"
                                    )
                                },
                                com.n4.framework.model.commands.mapping.MappingCommandHint.TRANSACTION_REMOVEATTACHMENTS,
                                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
                                true,
                                false,
                                "removeAttachments",
                                true, 
                                null, 
                                null
                            )
                        }
                    )
                }
            ),
            new com.n4.framework.model.commands.mapping.MappingEntry("batchID", 
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(
                        com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                        new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
                            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateTransactionCommand",
                                new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
                                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                        com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                                        "batchID"
                                    )
                                },
                                com.n4.framework.model.commands.mapping.MappingCommandHint.TRANSACTION_UPDATE,
                                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
                                true,
                                false,
                                "update",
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
            new com.n4.framework.model.commands.mapping.MappingEntry("data", 
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(
                        com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                        new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
                            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
                                new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
                                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                        com.n4.framework.model.commands.mapping.MappingCommandParameterType.CHANGESET,
                                        "changes"
                                    )
                                },
                                com.n4.framework.model.commands.mapping.MappingCommandHint.TRANSACTION_UPDATEDATABAG,
                                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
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
            new com.n4.framework.model.commands.mapping.MappingEntry("description", 
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(
                        com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                        new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
                            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.UpdateTransactionCommand",
                                new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
                                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                        com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                                        "description"
                                    )
                                },
                                com.n4.framework.model.commands.mapping.MappingCommandHint.TRANSACTION_UPDATE,
                                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
                                true,
                                false,
                                "update",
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
            new com.n4.framework.model.commands.mapping.MappingEntry("recordedFor", 
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(
                        com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                        new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
                            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.SetRecordedForCommand",
                                new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
                                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                        com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                                        "recordedFor"
                                    )
                                },
                                com.n4.framework.model.commands.mapping.MappingCommandHint.TRANSACTION_SETRECORDEDFOR,
                                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
                                true,
                                false,
                                "setRecordedFor",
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
            new com.n4.framework.model.commands.mapping.MappingEntry("references", 
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(
                        com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION,
                        new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
                            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
                                new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
                                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                        com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                                        "reference"
                                    )
                                },
                                com.n4.framework.model.commands.mapping.MappingCommandHint.TRANSACTION_UPDATEREFERENCE,
                                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
                                true,
                                false,
                                "updateReference",
                                false, 
                                null, 
                                null
                            )
                        },
                        new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
                            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
                                new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
                                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                        com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                                        "references"
                                    )
                                },
                                com.n4.framework.model.commands.mapping.MappingCommandHint.TRANSACTION_ADDREFERENCES,
                                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
                                true,
                                false,
                                "addReferences",
                                true, 
                                null, 
                                null
                            )
                        },
                        new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
                            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", 
                                new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
                                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                        com.n4.framework.model.commands.mapping.MappingCommandParameterType.REFPATH,
                                        "references"
                                    )
                                },
                                com.n4.framework.model.commands.mapping.MappingCommandHint.TRANSACTION_REMOVEREFERENCES,
                                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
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
            new com.n4.framework.model.commands.mapping.MappingEntry("sourceDocumentDate", 
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(
                        com.n4.framework.model.commands.mapping.MappingCommandType.VALUE,
                        new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
                            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.ledger.commands.SetSourceDocumentDateCommand",
                                new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
                                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                        com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                                        "date"
                                    )
                                },
                                com.n4.framework.model.commands.mapping.MappingCommandHint.TRANSACTION_SETSOURCEDOCUMENTDATE,
                                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
                                true,
                                false,
                                "setSourceDocumentDate",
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
            new com.n4.framework.model.commands.mapping.MappingEntry("tags", 
                new com.n4.framework.model.commands.mapping.MappingCommandEntry[] {
                    new com.n4.framework.model.commands.mapping.MappingCommandEntry(
                        com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION,
                        null, 
                        new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
                            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
                                new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
                                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                        com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                                        "tags"
                                    )
                                },
                                com.n4.framework.model.commands.mapping.MappingCommandHint.TRANSACTION_ADDTAGS,
                                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
                                true,
                                false,
                                "addTags",
                                true, 
                                null, 
                                null
                            )
                        },
                        new com.n4.framework.model.commands.mapping.MappingCommandDefinition[] {
                            new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
                                new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[] {
                                    new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(
                                        com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH,
                                        "tags"
                                    )
                                },
                                com.n4.framework.model.commands.mapping.MappingCommandHint.TRANSACTION_REMOVETAGS,
                                com.n4.framework.model.persistence.PersistenceOperation.OTHER,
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
            )
        });
	}
}
