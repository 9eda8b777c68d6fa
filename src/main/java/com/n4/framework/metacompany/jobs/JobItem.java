/*
 * Abstract persistable job item that holds a job's identity, text, status, social counters, KPI
 * objects, attachments, references and tags, and moves them between an input property map, its
 * fields and NFON output. Instances are built in one of four ways: the no-argument and pkey
 * constructors apply defaults; the map constructor consumes the keys it knows and falls back to
 * the same defaults; the copy constructor clones nested values through N4Object.cloneCopy with a
 * given depth. Writable properties go through checkImmutable and checkAndSetChangedValue keyed by
 * their property name, and the rest have getters only. Command builders and a per-property command
 * mapping describe how edits to this item are sent as platform commands.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.alerts.Alertable;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasExpenses;
import com.n4.framework.metacompany.common.HasGoodsLogEntries;
import com.n4.framework.metacompany.common.HasIncome;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasNotebook;
import com.n4.framework.metacompany.common.HasPendingChanges;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasResponsibleContact;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.HasTimeLogEntries;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.ledger.ExpensesKPI;
import com.n4.framework.metacompany.ledger.IncomeKPI;
import com.n4.framework.metacompany.resources.GoodsLogEntriesKPI;
import com.n4.framework.metacompany.resources.TimeLogEntriesKPI;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Position;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.Status;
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
 * The setters marked as overrides of these interfaces are the FYI-role, pending-change and
 * responsible-contact ones. Most of the interface getters are answered directly from the fields
 * below.
 */
public abstract class JobItem extends PersistableDataObject implements  Starrable, Muteable, Likeable, Archiveable, Alertable, Commentable, Todoable, HasTags, HasAttachments, Tagger, HasDataBag, HasNotebook, HasGoodsLogEntries, HasTimeLogEntries, HasExpenses, HasIncome, HasReferences, HasTopicChats, HasQuestions, HasPolls, Deletable, HasResponsibleContact, HasPendingChanges, HasMCLocations, SupportsNFON {
	private static final long serialVersionUID = 20181204122711453L;

	/**
	 * Property keys shared by the map constructor, the checkProperty and checkAndSetChangedValue
	 * calls, observing registration, NFON output and the command mapping. Renaming one changes the
	 * key read from the input map and the key written to NFON at the same time, so data stored
	 * under the old key would no longer be picked up.
	 */
	protected static final String			PROPERTY_ARCHIVECOUNT = "archiveCount";
	protected static final String			PROPERTY_ATTACHMENTS = "attachments";
	protected static final String			PROPERTY_BELONGSTO = "belongsTo";
	protected static final String			PROPERTY_COMMENTCOUNT = "commentCount";
	protected static final String			PROPERTY_COMMENTROOT = "commentRoot";
	protected static final String			PROPERTY_DATA = "data";
	protected static final String			PROPERTY_DESCRIPTION = "description";
	protected static final String			PROPERTY_HASEXPENSESKPI = "hasExpensesKPI";
	protected static final String			PROPERTY_HASFYIROLEFORALL = "hasFYIRoleForAll";
	protected static final String			PROPERTY_HASGOODSLOGENTRIESKPI = "hasGoodsLogEntriesKPI";
	protected static final String			PROPERTY_HASINCOMEKPI = "hasIncomeKPI";
	protected static final String			PROPERTY_HASPENDINGCHANGES = "hasPendingChanges";
	protected static final String			PROPERTY_HASTIMELOGENTRIESKPI = "hasTimeLogEntriesKPI";
	protected static final String			PROPERTY_HASTODO = "hasTodo";
	protected static final String			PROPERTY_ISARCHIVED = "isArchived";
	protected static final String			PROPERTY_ISCOMMENTED = "isCommented";
	protected static final String			PROPERTY_ISLIKED = "isLiked";
	protected static final String			PROPERTY_ISSTARRED = "isStarred";
	protected static final String			PROPERTY_LATESTCOMMENTS = "latestComments";
	protected static final String			PROPERTY_LIKECOUNT = "likeCount";
	protected static final String			PROPERTY_NAME = "name";
	protected static final String			PROPERTY_NOTEBOOKFOLDER = "notebookFolder";
	protected static final String			PROPERTY_NOTEBOOKSECTIONCOUNT = "notebookSectionCount";
	protected static final String			PROPERTY_NOTECOUNT = "noteCount";
	protected static final String			PROPERTY_NUMBEROFPENDINGCHANGES = "numberOfPendingChanges";
	protected static final String			PROPERTY_PKEY = "pkey";
	protected static final String			PROPERTY_POLLCOUNT = "pollCount";
	protected static final String			PROPERTY_QUESTIONCOUNT = "questionCount";
	protected static final String			PROPERTY_RECORDEDFOR = "recordedFor";
	protected static final String			PROPERTY_REFERENCES = "references";
	protected static final String			PROPERTY_RESPONSIBLECONTACT = "responsibleContact";
	protected static final String			PROPERTY_STARCOUNT = "starCount";
	protected static final String			PROPERTY_STATUS = "status";
	protected static final String			PROPERTY_TAGS = "tags";
	protected static final String			PROPERTY_TODOCOUNT = "todoCount";
	protected static final String			PROPERTY_TODOLIST = "todoList";
	protected static final String			PROPERTY_TODOOPENCOUNT = "todoOpenCount";
	protected static final String			PROPERTY_TOPICCHATCOUNT = "topicChatCount";
	protected static final String			PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";

	/**
	 * Holds one hint, JOBITEM_SETRESPONSIBLE. The same hint is attached to the responsibleContact
	 * entry in getClassCommandMappings, whose command name and method match what
	 * getSetResponsibleContactCommand builds.
	 */
	private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[] { MappingCommandHint.JOBITEM_SETRESPONSIBLE };

	// READ-ONLY members
	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_recordedFor;
	/**
	 * The five collection fields are final, and every constructor assigns each exactly once. Code
	 * therefore adds to or removes from these lists in place instead of replacing them, and the
	 * getters hand out the same instances.
	 */
	@NFON_READ
	private final ContentDataList<Attachment> m_attachments;
	@NFON_READ
	private final ContentDataList<Reference> m_references;
	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_tags;
	@NFON_READ
	private final ContentDataList<ConversationItem> m_latestComments;


	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_belongsTo;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private String m_name;
	@NFON_READ
	private String m_pkey;
	/**
	 * Status is generic over JobStatusType. Its default comes from the platform default for the
	 * status key rather than from a literal.
	 */
	@NFON_READ
	private Status<JobStatusType> m_status;
	/**
	 * The counters and social flags have getters but no setters in this class. Only the
	 * constructors fill them, either with 0L or false, or from the input map or the copy source.
	 */
	@NFON_READ
	private Long m_archiveCount;
	@NFON_READ
	private Boolean m_isArchived;
	@NFON_READ
	private Boolean m_isLiked;
	@NFON_READ
	private Long m_likeCount;
	@NFON_READ
	private Boolean m_isStarred;
	@NFON_READ
	private Long m_starCount;
	/**
	 * The DataBag and the four KPI objects are created new for every default-built instance, so
	 * such instances never share them.
	 */
	@NFON_READ
	private DataBag m_data;
	@NFON_READ
	private ExpensesKPI m_hasExpensesKPI;
	@NFON_READ
	private GoodsLogEntriesKPI m_hasGoodsLogEntriesKPI;
	@NFON_READ
	private IncomeKPI m_hasIncomeKPI;
	@NFON_READ
	private Long m_noteCount;
	@NFON_READ
	private PDORef<DocumentFolder> m_notebookFolder;
	@NFON_READ
	private Long m_notebookSectionCount;
	/**
	 * hasFYIRoleForAll, hasPendingChanges and numberOfPendingChanges take platform defaults
	 * instead of false or 0L. Unlike the other flags and counters, they have overriding setters.
	 */
	@NFON_READ
	private Boolean m_hasFYIRoleForAll;
	@NFON_READ
	private Boolean m_hasPendingChanges;
	@NFON_READ
	private Long m_numberOfPendingChanges;
	@NFON_READ
	private Long m_pollCount;
	@NFON_READ
	private Long m_questionCount;
	/**
	 * Like status, responsibleContact is cloned by the copy constructor and registered in
	 * observingChanged. The PDORef fields, by contrast, are shared with the copy source.
	 */
	@NFON_READ
	private ContactRef m_responsibleContact;
	@NFON_READ
	private TimeLogEntriesKPI m_hasTimeLogEntriesKPI;
	@NFON_READ
	private Long m_topicChatCount;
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
	 * Copy constructor. super copies the base state first. Plain values and PDORef fields are then
	 * assigned from source as they are. Each nested object (the lists, status, DataBag, the KPIs
	 * and the responsible contact) goes through N4Object.cloneCopy with copyDepth and then
	 * checkProperty. The final collections must be assigned here because this constructor does not
	 * call _setupPropertyDefaults.
	 */
	protected JobItem(JobItem source, int copyDepth) {
		super(source, copyDepth);

		m_belongsTo = source.m_belongsTo;
		m_description = source.m_description;
		m_name = source.m_name;
		m_pkey = source.m_pkey;
		// checkProperty receives null as the previous value because the field is not yet set on
		// this new object. Its return value is what the field keeps.
		m_recordedFor = checkProperty(PROPERTY_RECORDEDFOR, null, N4Object.cloneCopy(source.m_recordedFor, copyDepth));
		m_status = checkProperty(PROPERTY_STATUS, null, N4Object.cloneCopy(source.m_status, copyDepth));
		m_archiveCount = source.m_archiveCount;
		m_isArchived = source.m_isArchived;
		m_isLiked = source.m_isLiked;
		m_likeCount = source.m_likeCount;
		m_isStarred = source.m_isStarred;
		m_starCount = source.m_starCount;
		m_attachments = checkProperty(PROPERTY_ATTACHMENTS, null, N4Object.cloneCopy(source.m_attachments, copyDepth));
		m_data = checkProperty(PROPERTY_DATA, null, N4Object.cloneCopy(source.m_data, copyDepth));
		m_hasExpensesKPI = checkProperty(PROPERTY_HASEXPENSESKPI, null, N4Object.cloneCopy(source.m_hasExpensesKPI, copyDepth));
		m_hasGoodsLogEntriesKPI = checkProperty(PROPERTY_HASGOODSLOGENTRIESKPI, null, N4Object.cloneCopy(source.m_hasGoodsLogEntriesKPI, copyDepth));
		m_hasIncomeKPI = checkProperty(PROPERTY_HASINCOMEKPI, null, N4Object.cloneCopy(source.m_hasIncomeKPI, copyDepth));
		m_noteCount = source.m_noteCount;
		m_notebookFolder = source.m_notebookFolder;
		m_notebookSectionCount = source.m_notebookSectionCount;
		m_hasFYIRoleForAll = source.m_hasFYIRoleForAll;
		m_hasPendingChanges = source.m_hasPendingChanges;
		m_numberOfPendingChanges = source.m_numberOfPendingChanges;
		m_pollCount = source.m_pollCount;
		m_questionCount = source.m_questionCount;
		m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(source.m_references, copyDepth));
		m_responsibleContact = checkProperty(PROPERTY_RESPONSIBLECONTACT, null, N4Object.cloneCopy(source.m_responsibleContact, copyDepth));
		m_tags = checkProperty(PROPERTY_TAGS, null, N4Object.cloneCopy(source.m_tags, copyDepth));
		m_hasTimeLogEntriesKPI = checkProperty(PROPERTY_HASTIMELOGENTRIESKPI, null, N4Object.cloneCopy(source.m_hasTimeLogEntriesKPI, copyDepth));
		m_topicChatCount = source.m_topicChatCount;
		m_usedAsTagCount = source.m_usedAsTagCount;
		m_commentCount = source.m_commentCount;
		m_commentRoot = source.m_commentRoot;
		m_isCommented = source.m_isCommented;
		m_latestComments = checkProperty(PROPERTY_LATESTCOMMENTS, null, N4Object.cloneCopy(source.m_latestComments, copyDepth));
		m_hasTodo = source.m_hasTodo;
		m_todoCount = source.m_todoCount;
		m_todoList = source.m_todoList;
		m_todoOpenCount = source.m_todoOpenCount;
	}
	
	/**
	 * Applies the defaults shared by the no-argument, pkey and empty-map constructors: platform
	 * defaults for pkey, status, the FYI role and the two pending-change properties; 0L for
	 * counters; false for flags; new DataBag and KPI objects. It leaves the final collections
	 * alone, and each constructor creates them itself after this call.
	 */
	@SuppressWarnings("unchecked")
	private final void _setupPropertyDefaults() {
		// _getPlatformDefaultAndUpdateState is called once per key. The casts assume the default
		// for each key has the matching type; otherwise a ClassCastException is thrown here during
		// construction.
		m_pkey = (String) _getPlatformDefaultAndUpdateState(PROPERTY_PKEY);
		m_status = (Status<JobStatusType>) _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
		m_archiveCount = 0L;
		m_isArchived = false;
		m_isLiked = false;
		m_likeCount = 0L;
		m_isStarred = false;
		m_starCount = 0L;
		// Each call creates its own DataBag and KPI instances, so two items built from defaults
		// never share them.
		m_data = new DataBag();
		m_hasExpensesKPI = new ExpensesKPI();
		m_hasGoodsLogEntriesKPI = new GoodsLogEntriesKPI();
		m_hasIncomeKPI = new IncomeKPI();
		m_noteCount = 0L;
		m_notebookSectionCount = 0L;
		m_hasFYIRoleForAll = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_HASFYIROLEFORALL);
		m_hasPendingChanges = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_HASPENDINGCHANGES);
		m_numberOfPendingChanges = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFPENDINGCHANGES);
		m_pollCount = 0L;
		m_questionCount = 0L;
		m_hasTimeLogEntriesKPI = new TimeLogEntriesKPI();
		m_topicChatCount = 0L;
		m_usedAsTagCount = 0L;
		m_commentCount = 0L;
		m_isCommented = false;
		m_hasTodo = false;
		m_todoCount = 0L;
		m_todoOpenCount = 0L;
	}

	/**
	 * Builds an item from defaults only. The three ContentDataList instances receive this as their
	 * owner, while recordedFor and tags are plain DataLists created with no owner argument.
	 */
	public JobItem() {
		_setupPropertyDefaults();
		m_recordedFor = new DataList<>();
		m_attachments = new ContentDataList<>(this);
		m_references = new ContentDataList<>(this);
		m_tags = new DataList<>();
		m_latestComments = new ContentDataList<>(this);
	}

	/**
	 * Same as the no-argument constructor, then replaces the platform-default pkey with the given
	 * one.
	 */
	public JobItem(String pkey) {
		_setupPropertyDefaults();
		m_recordedFor = new DataList<>();
		m_attachments = new ContentDataList<>(this);
		m_references = new ContentDataList<>(this);
		m_tags = new DataList<>();
		m_latestComments = new ContentDataList<>(this);
		// With a null pkey this branch is skipped and the platform default stays. For pkey "J-1",
		// checkProperty is given the default as the old value and J-1 as the new one, unlike the
		// other constructors, which pass null as the old value.
		if (pkey != null) {
			m_pkey = checkProperty(PROPERTY_PKEY, m_pkey, pkey);
		}
	}

	/**
	 * Builds an item from a property map and consumes it: each key read here is removed with
	 * data.remove, so afterwards the map no longer holds any of them. super(data) runs before any
	 * removal here. A non-empty map applies defaults key by key. For example, {name=A} yields name
	 * A, likeCount 0L, isStarred false, and platform-default pkey and status.
	 */
	@SuppressWarnings("unchecked")
	public JobItem(Map<String, Object> data) {
		super(data);
		// An empty map takes the same path as the no-argument constructor. The final collections
		// still have to be assigned here before the early return skips all the lookups.
		if (data.isEmpty()) {
			_setupPropertyDefaults();
			m_recordedFor = new DataList<>();
			m_attachments = new ContentDataList<>(this);
			m_references = new ContentDataList<>(this);
			m_tags = new DataList<>();
			m_latestComments = new ContentDataList<>(this);
			return;
		}

		// A missing value leaves belongsTo null. A value that is not a PDORef throws
		// ClassCastException at this cast.
		Object value = data.remove(PROPERTY_BELONGSTO);
		if (value != null) {
			m_belongsTo = checkProperty(PROPERTY_BELONGSTO, null, (PDORef<? extends PersistableDataObject>)value);
		}
		value = data.remove(PROPERTY_DESCRIPTION);
		if (value != null) {
			m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String)value);
		}
		value = data.remove(PROPERTY_NAME);
		if (value != null) {
			m_name = checkProperty(PROPERTY_NAME, null, (String)value);
		}
		// Unlike belongsTo, a missing pkey is not left null. It falls back to the platform
		// default, matching _setupPropertyDefaults.
		value = data.remove(PROPERTY_PKEY);
		if (value != null) {
			m_pkey = checkProperty(PROPERTY_PKEY, null, (String)value);
		} else {
			m_pkey = (String) _getPlatformDefaultAndUpdateState(PROPERTY_PKEY);
		}
		value = data.remove(PROPERTY_RECORDEDFOR);
		// A missing list becomes a new empty DataList, so recordedFor is assigned on both branches
		// as a final field requires.
		m_recordedFor = (value != null) ? checkProperty(PROPERTY_RECORDEDFOR, null, (DataList<PDORef<? extends PersistableDataObject>>)value) : new DataList<>();
		value = data.remove(PROPERTY_STATUS);
		if (value != null) {
			m_status = checkProperty(PROPERTY_STATUS, null, (Status<JobStatusType>)value);
		} else {
			m_status = (Status<JobStatusType>) _getPlatformDefaultAndUpdateState(PROPERTY_STATUS);
		}
		// Counters and flags missing from the map get 0L or false, the same values as
		// _setupPropertyDefaults. A present value must already be a Long or Boolean, so an Integer
		// stored under archiveCount fails the cast.
		value = data.remove(PROPERTY_ARCHIVECOUNT);
		if (value != null) {
			m_archiveCount = checkProperty(PROPERTY_ARCHIVECOUNT, null, (Long)value);
		} else {
			m_archiveCount = 0L;
		}
		value = data.remove(PROPERTY_ISARCHIVED);
		if (value != null) {
			m_isArchived = checkProperty(PROPERTY_ISARCHIVED, null, (Boolean)value);
		} else {
			m_isArchived = false;
		}
		value = data.remove(PROPERTY_ISLIKED);
		if (value != null) {
			m_isLiked = checkProperty(PROPERTY_ISLIKED, null, (Boolean)value);
		} else {
			m_isLiked = false;
		}
		value = data.remove(PROPERTY_LIKECOUNT);
		if (value != null) {
			m_likeCount = checkProperty(PROPERTY_LIKECOUNT, null, (Long)value);
		} else {
			m_likeCount = 0L;
		}
		value = data.remove(PROPERTY_ISSTARRED);
		if (value != null) {
			m_isStarred = checkProperty(PROPERTY_ISSTARRED, null, (Boolean)value);
		} else {
			m_isStarred = false;
		}
		value = data.remove(PROPERTY_STARCOUNT);
		if (value != null) {
			m_starCount = checkProperty(PROPERTY_STARCOUNT, null, (Long)value);
		} else {
			m_starCount = 0L;
		}
		value = data.remove(PROPERTY_ATTACHMENTS);
		// The map value is cast to DataList for checkProperty, and the returned value is then cast
		// to ContentDataList, so that cast fails unless checkProperty hands back a
		// ContentDataList. A missing list gets a new ContentDataList owned by this.
		m_attachments = (value != null) ? (ContentDataList<Attachment>) checkProperty(PROPERTY_ATTACHMENTS, null, (DataList<Attachment>)value) : new ContentDataList<>(this);
		value = data.remove(PROPERTY_DATA);
		if (value != null) {
			m_data = checkProperty(PROPERTY_DATA, null, (DataBag)value);
		} else {
			m_data = new DataBag();
		}
		value = data.remove(PROPERTY_HASEXPENSESKPI);
		if (value != null) {
			m_hasExpensesKPI = checkProperty(PROPERTY_HASEXPENSESKPI, null, (ExpensesKPI)value);
		} else {
			m_hasExpensesKPI = new ExpensesKPI();
		}
		value = data.remove(PROPERTY_HASGOODSLOGENTRIESKPI);
		if (value != null) {
			m_hasGoodsLogEntriesKPI = checkProperty(PROPERTY_HASGOODSLOGENTRIESKPI, null, (GoodsLogEntriesKPI)value);
		} else {
			m_hasGoodsLogEntriesKPI = new GoodsLogEntriesKPI();
		}
		value = data.remove(PROPERTY_HASINCOMEKPI);
		if (value != null) {
			m_hasIncomeKPI = checkProperty(PROPERTY_HASINCOMEKPI, null, (IncomeKPI)value);
		} else {
			m_hasIncomeKPI = new IncomeKPI();
		}
		value = data.remove(PROPERTY_NOTECOUNT);
		if (value != null) {
			m_noteCount = checkProperty(PROPERTY_NOTECOUNT, null, (Long)value);
		} else {
			m_noteCount = 0L;
		}
		value = data.remove(PROPERTY_NOTEBOOKFOLDER);
		if (value != null) {
			m_notebookFolder = checkProperty(PROPERTY_NOTEBOOKFOLDER, null, (PDORef<DocumentFolder>)value);
		}
		value = data.remove(PROPERTY_NOTEBOOKSECTIONCOUNT);
		if (value != null) {
			m_notebookSectionCount = checkProperty(PROPERTY_NOTEBOOKSECTIONCOUNT, null, (Long)value);
		} else {
			m_notebookSectionCount = 0L;
		}
		// hasFYIRoleForAll and the two pending-change values fall back to platform defaults, not
		// to false or 0L.
		value = data.remove(PROPERTY_HASFYIROLEFORALL);
		if (value != null) {
			m_hasFYIRoleForAll = checkProperty(PROPERTY_HASFYIROLEFORALL, null, (Boolean)value);
		} else {
			m_hasFYIRoleForAll = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_HASFYIROLEFORALL);
		}
		value = data.remove(PROPERTY_HASPENDINGCHANGES);
		if (value != null) {
			m_hasPendingChanges = checkProperty(PROPERTY_HASPENDINGCHANGES, null, (Boolean)value);
		} else {
			m_hasPendingChanges = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_HASPENDINGCHANGES);
		}
		value = data.remove(PROPERTY_NUMBEROFPENDINGCHANGES);
		if (value != null) {
			m_numberOfPendingChanges = checkProperty(PROPERTY_NUMBEROFPENDINGCHANGES, null, (Long)value);
		} else {
			m_numberOfPendingChanges = (Long) _getPlatformDefaultAndUpdateState(PROPERTY_NUMBEROFPENDINGCHANGES);
		}
		value = data.remove(PROPERTY_POLLCOUNT);
		if (value != null) {
			m_pollCount = checkProperty(PROPERTY_POLLCOUNT, null, (Long)value);
		} else {
			m_pollCount = 0L;
		}
		value = data.remove(PROPERTY_QUESTIONCOUNT);
		if (value != null) {
			m_questionCount = checkProperty(PROPERTY_QUESTIONCOUNT, null, (Long)value);
		} else {
			m_questionCount = 0L;
		}
		value = data.remove(PROPERTY_REFERENCES);
		m_references = (value != null) ? (ContentDataList<Reference>) checkProperty(PROPERTY_REFERENCES, null, (DataList<Reference>)value) : new ContentDataList<>(this);
		// responsibleContact has no default and stays null when the key is absent.
		value = data.remove(PROPERTY_RESPONSIBLECONTACT);
		if (value != null) {
			m_responsibleContact = checkProperty(PROPERTY_RESPONSIBLECONTACT, null, (ContactRef)value);
		}
		value = data.remove(PROPERTY_TAGS);
		m_tags = (value != null) ? checkProperty(PROPERTY_TAGS, null, (DataList<PDORef<? extends PersistableDataObject>>)value) : new DataList<>();
		value = data.remove(PROPERTY_HASTIMELOGENTRIESKPI);
		if (value != null) {
			m_hasTimeLogEntriesKPI = checkProperty(PROPERTY_HASTIMELOGENTRIESKPI, null, (TimeLogEntriesKPI)value);
		} else {
			m_hasTimeLogEntriesKPI = new TimeLogEntriesKPI();
		}
		value = data.remove(PROPERTY_TOPICCHATCOUNT);
		if (value != null) {
			m_topicChatCount = checkProperty(PROPERTY_TOPICCHATCOUNT, null, (Long)value);
		} else {
			m_topicChatCount = 0L;
		}
		value = data.remove(PROPERTY_USEDASTAGCOUNT);
		if (value != null) {
			m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, null, (Long)value);
		} else {
			m_usedAsTagCount = 0L;
		}
		value = data.remove(PROPERTY_COMMENTCOUNT);
		if (value != null) {
			m_commentCount = checkProperty(PROPERTY_COMMENTCOUNT, null, (Long)value);
		} else {
			m_commentCount = 0L;
		}
		value = data.remove(PROPERTY_COMMENTROOT);
		if (value != null) {
			m_commentRoot = checkProperty(PROPERTY_COMMENTROOT, null, (PDORef<ConversationItem>)value);
		}
		value = data.remove(PROPERTY_ISCOMMENTED);
		if (value != null) {
			m_isCommented = checkProperty(PROPERTY_ISCOMMENTED, null, (Boolean)value);
		} else {
			m_isCommented = false;
		}
		// latestComments follows the same ContentDataList rule as attachments and references.
		value = data.remove(PROPERTY_LATESTCOMMENTS);
		m_latestComments = (value != null) ? (ContentDataList<ConversationItem>) checkProperty(PROPERTY_LATESTCOMMENTS, null, (DataList<ConversationItem>)value) : new ContentDataList<>(this);
		value = data.remove(PROPERTY_HASTODO);
		if (value != null) {
			m_hasTodo = checkProperty(PROPERTY_HASTODO, null, (Boolean)value);
		} else {
			m_hasTodo = false;
		}
		value = data.remove(PROPERTY_TODOCOUNT);
		if (value != null) {
			m_todoCount = checkProperty(PROPERTY_TODOCOUNT, null, (Long)value);
		} else {
			m_todoCount = 0L;
		}
		value = data.remove(PROPERTY_TODOLIST);
		if (value != null) {
			m_todoList = checkProperty(PROPERTY_TODOLIST, null, (PDORef<Project>)value);
		}
		value = data.remove(PROPERTY_TODOOPENCOUNT);
		if (value != null) {
			m_todoOpenCount = checkProperty(PROPERTY_TODOOPENCOUNT, null, (Long)value);
		} else {
			m_todoOpenCount = 0L;
		}
	}

	/**
	 * Strict equality. An identical instance matches at once. Any other JobItem is compared field
	 * by field with isStrictEquals set to true. Null and non-JobItem values are unequal.
	 */
	@Override
	public boolean strictEquals(final Object other) {
		if (this == other) {
			return true;
		}
		if (other != null && other instanceof JobItem) {
			return attributesEquals((JobItem) other, true);
		}
		return false;
	}
	
	/**
	 * Compares every field, counters and collections included, through
	 * CompareHelper.strictOrLooseEquals in declaration order and returns false at the first
	 * mismatch, so later fields are not examined. The isStrictEquals flag is passed unchanged to
	 * every field comparison and to the superclass.
	 */
	protected boolean attributesEquals(final JobItem other, final boolean isStrictEquals) {
		if (!CompareHelper.strictOrLooseEquals(m_belongsTo, other.m_belongsTo, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_pkey, other.m_pkey, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_recordedFor, other.m_recordedFor, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_status, other.m_status, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_archiveCount, other.m_archiveCount, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_isArchived, other.m_isArchived, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_isLiked, other.m_isLiked, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_likeCount, other.m_likeCount, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_isStarred, other.m_isStarred, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_starCount, other.m_starCount, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_attachments, other.m_attachments, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_data, other.m_data, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasExpensesKPI, other.m_hasExpensesKPI, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasGoodsLogEntriesKPI, other.m_hasGoodsLogEntriesKPI, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasIncomeKPI, other.m_hasIncomeKPI, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_noteCount, other.m_noteCount, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_notebookFolder, other.m_notebookFolder, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_notebookSectionCount, other.m_notebookSectionCount, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasFYIRoleForAll, other.m_hasFYIRoleForAll, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasPendingChanges, other.m_hasPendingChanges, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_numberOfPendingChanges, other.m_numberOfPendingChanges, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_pollCount, other.m_pollCount, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_questionCount, other.m_questionCount, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_references, other.m_references, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_responsibleContact, other.m_responsibleContact, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_tags, other.m_tags, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasTimeLogEntriesKPI, other.m_hasTimeLogEntriesKPI, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_topicChatCount, other.m_topicChatCount, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, other.m_usedAsTagCount, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_commentCount, other.m_commentCount, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_commentRoot, other.m_commentRoot, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_isCommented, other.m_isCommented, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_latestComments, other.m_latestComments, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_hasTodo, other.m_hasTodo, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_todoCount, other.m_todoCount, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_todoList, other.m_todoList, isStrictEquals)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_todoOpenCount, other.m_todoOpenCount, isStrictEquals)) {
			return false;
		}
		// Base-class attributes are checked last, and only once all of this class's fields agree.
		return super.attributesEquals(other, isStrictEquals);
	}

	// ============================ Individual Setters/Getters for properties =============================
 
	/**
	 * set Value for Property m_belongsTo.
	 * @param belongsTo
	 */
	public void setBelongsTo(final PDORef<? extends PersistableDataObject> belongsTo) {
		// checkImmutable runs first, so anything it raises happens before the field is written.
		// The lambda is how checkAndSetChangedValue writes the field once it has the key, the old
		// value and the new value.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BELONGSTO, m_belongsTo, belongsTo, (pdoRef) -> m_belongsTo = pdoRef);
	}
	/**
	 * get Value for Property m_belongsTo.
	 * @return the property
	 */
	public PDORef<? extends PersistableDataObject> getBelongsTo() {
		return m_belongsTo;
	}

 
	/**
	 * set Value for Property m_description.
	 * @param description
	 */
	public void setDescription(final String description) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, (value) -> m_description = value);
	}
	/**
	 * get Value for Property m_description.
	 * @return the property
	 */
	public String getDescription() {
		return m_description;
	}

 
	/**
	 * set Value for Property m_name.
	 * @param name
	 */
	public void setName(final String name) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, (value) -> m_name = value);
	}
	/**
	 * get Value for Property m_name.
	 * @return the property
	 */
	public String getName() {
		return m_name;
	}

 

 
	/**
	 * set Value for Property m_pkey.
	 * @param pkey
	 */
	public void setPkey(final String pkey) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PKEY, m_pkey, pkey, (value) -> m_pkey = value);
	}
	/**
	 * get Value for Property m_pkey.
	 * @return the property
	 */
	public String getPkey() {
		return m_pkey;
	}

 
	/**
	 * get Value for Property m_recordedFor.
	 * @return the property
	 */
	public DataList<PDORef<? extends PersistableDataObject>> getRecordedFor() {
		// recordedFor has no setter. The returned list is the final field itself, so callers
		// change it in place.
		return m_recordedFor;
	}

 
	/**
	 * set Value for Property m_status.
	 * @param status
	 */
	public void setStatus(final Status<JobStatusType> status) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STATUS, m_status, status, (value) -> m_status = value);
	}
	/**
	 * get Value for Property m_status.
	 * @return the property
	 */
	public Status<JobStatusType> getStatus() {
		return m_status;
	}

 
	/**
	 * get Value for Property m_archiveCount.
	 * @return the property
	 */
	@Override
	public Long getArchiveCount() {
		return m_archiveCount;
	}

 
	/**
	 * get Value for Property m_isArchived.
	 * @return the property
	 */
	@Override
	public Boolean getIsArchived() {
		return m_isArchived;
	}

 
	/**
	 * get Value for Property m_isLiked.
	 * @return the property
	 */
	@Override
	public Boolean getIsLiked() {
		return m_isLiked;
	}

 
	/**
	 * get Value for Property m_likeCount.
	 * @return the property
	 */
	@Override
	public Long getLikeCount() {
		return m_likeCount;
	}

 
	/**
	 * get Value for Property m_isStarred.
	 * @return the property
	 */
	@Override
	public Boolean getIsStarred() {
		return m_isStarred;
	}

 
	/**
	 * get Value for Property m_starCount.
	 * @return the property
	 */
	@Override
	public Long getStarCount() {
		return m_starCount;
	}

 
	/**
	 * get Value for Property m_attachments.
	 * @return the property
	 */
	@Override
	public DataList<Attachment> getAttachments() {
		// Returned under the DataList type, although the field is a ContentDataList owned by this
		// item.
		return m_attachments;
	}

 
	/**
	 * get Value for Property m_data.
	 * @return the property
	 */
	@Override
	public DataBag getData() {
		return m_data;
	}

 
	/**
	 * get Value for Property m_hasExpensesKPI.
	 * @return the property
	 */
	@Override
	public ExpensesKPI getHasExpensesKPI() {
		return m_hasExpensesKPI;
	}

 
	/**
	 * get Value for Property m_hasGoodsLogEntriesKPI.
	 * @return the property
	 */
	@Override
	public GoodsLogEntriesKPI getHasGoodsLogEntriesKPI() {
		return m_hasGoodsLogEntriesKPI;
	}

 
	/**
	 * get Value for Property m_hasIncomeKPI.
	 * @return the property
	 */
	@Override
	public IncomeKPI getHasIncomeKPI() {
		return m_hasIncomeKPI;
	}

 
	/**
	 * get Value for Property m_noteCount.
	 * @return the property
	 */
	@Override
	public Long getNoteCount() {
		return m_noteCount;
	}

 
	/**
	 * get Value for Property m_notebookFolder.
	 * @return the property
	 */
	@Override
	public PDORef<DocumentFolder> getNotebookFolder() {
		return m_notebookFolder;
	}

 
	/**
	 * get Value for Property m_notebookSectionCount.
	 * @return the property
	 */
	@Override
	public Long getNotebookSectionCount() {
		return m_notebookSectionCount;
	}
	
		/**
		 * set Value for Property m_hasFYIRoleForAll.
		 * @param hasFYIRoleForAll
		 */
		@Override
		public void setHasFYIRoleForAll(final Boolean hasFYIRoleForAll) {
			// Overrides an interface setter but uses the same immutability check and
			// change-checked assignment as the class's own setters.
			checkImmutable();
			checkAndSetChangedValue(PROPERTY_HASFYIROLEFORALL, m_hasFYIRoleForAll, hasFYIRoleForAll, (value) -> m_hasFYIRoleForAll = value);
		}
		/**
		 * get Value for Property m_hasFYIRoleForAll.
		 * @return the property
		 */
		@Override
		public Boolean getHasFYIRoleForAll() {
			return m_hasFYIRoleForAll;
		}
			/**
		 * set Value for Property m_hasPendingChanges.
		 * @param hasPendingChanges
		 */
		@Override
		public void setHasPendingChanges(final Boolean hasPendingChanges) {
			checkImmutable();
			checkAndSetChangedValue(PROPERTY_HASPENDINGCHANGES, m_hasPendingChanges, hasPendingChanges, (value) -> m_hasPendingChanges = value);
		}
		/**
		 * get Value for Property m_hasPendingChanges.
		 * @return the property
		 */
		@Override
		public Boolean getHasPendingChanges() {
			return m_hasPendingChanges;
		}
			/**
		 * set Value for Property m_numberOfPendingChanges.
		 * @param numberOfPendingChanges
		 */
		@Override
		public void setNumberOfPendingChanges(final Long numberOfPendingChanges) {
			checkImmutable();
			checkAndSetChangedValue(PROPERTY_NUMBEROFPENDINGCHANGES, m_numberOfPendingChanges, numberOfPendingChanges, (value) -> m_numberOfPendingChanges = value);
		}
		/**
		 * get Value for Property m_numberOfPendingChanges.
		 * @return the property
		 */
		@Override
		public Long getNumberOfPendingChanges() {
			return m_numberOfPendingChanges;
		}
	
 
	/**
	 * get Value for Property m_pollCount.
	 * @return the property
	 */
	@Override
	public Long getPollCount() {
		return m_pollCount;
	}

 
	/**
	 * get Value for Property m_questionCount.
	 * @return the property
	 */
	@Override
	public Long getQuestionCount() {
		return m_questionCount;
	}

 
	/**
	 * get Value for Property m_references.
	 * @return the property
	 */
	@Override
	public DataList<Reference> getReferences() {
		return m_references;
	}

 
	/**
	 * set Value for Property m_responsibleContact.
	 * @param responsibleContact
	 */
	@Override
	public void setResponsibleContact(final ContactRef responsibleContact) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RESPONSIBLECONTACT, m_responsibleContact, responsibleContact, (value) -> m_responsibleContact = value);
	}
	/**
	 * get Value for Property m_responsibleContact.
	 * @return the property
	 */
	@Override
	public ContactRef getResponsibleContact() {
		return m_responsibleContact;
	}

 
	/**
	 * get Value for Property m_tags.
	 * @return the property
	 */
	@Override
	public DataList<PDORef<? extends PersistableDataObject>> getTags() {
		return m_tags;
	}

 
	/**
	 * get Value for Property m_hasTimeLogEntriesKPI.
	 * @return the property
	 */
	@Override
	public TimeLogEntriesKPI getHasTimeLogEntriesKPI() {
		return m_hasTimeLogEntriesKPI;
	}

 
	/**
	 * get Value for Property m_topicChatCount.
	 * @return the property
	 */
	@Override
	public Long getTopicChatCount() {
		return m_topicChatCount;
	}

 
	/**
	 * get Value for Property m_usedAsTagCount.
	 * @return the property
	 */
	@Override
	public Long getUsedAsTagCount() {
		return m_usedAsTagCount;
	}

 
	/**
	 * get Value for Property m_commentCount.
	 * @return the property
	 */
	@Override
	public Long getCommentCount() {
		return m_commentCount;
	}

 
	/**
	 * get Value for Property m_commentRoot.
	 * @return the property
	 */
	@Override
	public PDORef<ConversationItem> getCommentRoot() {
		return m_commentRoot;
	}

 
	/**
	 * get Value for Property m_isCommented.
	 * @return the property
	 */
	@Override
	public Boolean getIsCommented() {
		return m_isCommented;
	}

 
	/**
	 * get Value for Property m_latestComments.
	 * @return the property
	 */
	@Override
	public DataList<ConversationItem> getLatestComments() {
		return m_latestComments;
	}

 
	/**
	 * get Value for Property m_hasTodo.
	 * @return the property
	 */
	@Override
	public Boolean getHasTodo() {
		return m_hasTodo;
	}

 
	/**
	 * get Value for Property m_todoCount.
	 * @return the property
	 */
	@Override
	public Long getTodoCount() {
		return m_todoCount;
	}

 
	/**
	 * get Value for Property m_todoList.
	 * @return the property
	 */
	@Override
	public PDORef<Project> getTodoList() {
		return m_todoList;
	}

 
	/**
	 * get Value for Property m_todoOpenCount.
	 * @return the property
	 */
	@Override
	public Long getTodoOpenCount() {
		return m_todoOpenCount;
	}

	// ############################# LIFECYCLE METHODS #############################
	@Override
	protected void observingChanged(final boolean isObserving) {
		// Passes the observing state to each of the twelve nested values: the five collections,
		// status, the DataBag, the four KPI objects and responsibleContact. Counters, strings and
		// the PDORef fields are not registered, so a new nested field that should be observed
		// needs its own call here.
		checkForObserving(isObserving, PROPERTY_RECORDEDFOR, m_recordedFor);
		checkForObserving(isObserving, PROPERTY_STATUS, m_status);
		checkForObserving(isObserving, PROPERTY_ATTACHMENTS, m_attachments);
		checkForObserving(isObserving, PROPERTY_DATA, m_data);
		checkForObserving(isObserving, PROPERTY_HASEXPENSESKPI, m_hasExpensesKPI);
		checkForObserving(isObserving, PROPERTY_HASGOODSLOGENTRIESKPI, m_hasGoodsLogEntriesKPI);
		checkForObserving(isObserving, PROPERTY_HASINCOMEKPI, m_hasIncomeKPI);
		checkForObserving(isObserving, PROPERTY_REFERENCES, m_references);
		checkForObserving(isObserving, PROPERTY_RESPONSIBLECONTACT, m_responsibleContact);
		checkForObserving(isObserving, PROPERTY_TAGS, m_tags);
		checkForObserving(isObserving, PROPERTY_HASTIMELOGENTRIESKPI, m_hasTimeLogEntriesKPI);
		checkForObserving(isObserving, PROPERTY_LATESTCOMMENTS, m_latestComments);
		// The superclass is told only after this class's nested values have been updated.
		super.observingChanged(isObserving);
	}
	
	@Override
	public DisplayObject _createDisplayObject() {
		// Builds the display object by transforming this item with the transform named by the
		// string. The result is cast, so the transform must produce a DisplayObject.
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.JobItem##DisplayObject", this, true, null);
	}
	
	
// ############################## CLASS API ##############################
	public BatchableQueueableCommand<Void, Void> getSetResponsibleContactCommand(final ContactRef responsibleContact) {
		// Builds a queueable command that targets this item, using SetResponsibleCommand with
		// method setResponsible. Its single parameter key, responsibleContact, matches the PATH
		// parameter in the responsibleContact mapping entry. The method itself only builds the
		// parameter map and the command object.
		Map<String, Object> params = new HashMap<>();
		params.put("responsibleContact", responsibleContact);
		return new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.commands.SetResponsibleCommand", PersistenceOperation.OTHER, "setResponsible", true, params);
	}
	/**
	 * Builds the move command with the target position as its only map parameter. It also attaches
	 * one ApplyCommandParameter holding the same position object, so the command carries the
	 * position both ways.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveCommand(final Position<PDORef<? extends JobItem>> position) {
		Map<String, Object> params = new HashMap<>();
		params.put("position", position);
		BatchableQueueableCommand<Void, Void> command =  new BatchableQueueableCommand<>(this, "n4.metacompany.jobs.commands.MoveJobItemCommand", PersistenceOperation.OTHER, "moveJobItem", true, params);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, position) });
		return command;
	}

@Override
	public PDORef<? extends JobItem> getDOReference(boolean copyDisplayInfo){
		// Requests a JobItemDORef, just as getJobItemDOReference does, but returns it under the
		// generic type this override requires. copyDisplayInfo is passed through unchanged.
		return (PDORef<JobItem>) _getDOReference(JobItemDORef.class, copyDisplayInfo);
	}
	
	/**
	 * Same lookup as getDOReference, but returned as JobItemDORef.
	 */
	public JobItemDORef getJobItemDOReference(boolean copyDisplayInfo){
			return (JobItemDORef) _getDOReference(JobItemDORef.class, copyDisplayInfo);
	}
// =============================================================================

@Override
public N4URI getTargetURI() {
	// Identifies this item inside its organization space with the type segment jobs_item, the same
	// string getTypeShortName returns, plus the item's ID.
	return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "jobs_item", getID());
}
	
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/" + "jobs_item";
	}
	
	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializerAPI ) throws IOException {
		// Each field is read into a local once, so the null check and the write see the same
		// value.
		PDORef<? extends PersistableDataObject> belongsTo = m_belongsTo;
		if (belongsTo != null) {
			serializerAPI.serializeValue(PROPERTY_BELONGSTO, belongsTo);
		}
		String description = m_description;
		if (description != null) {
			serializerAPI.serializeValue(PROPERTY_DESCRIPTION, description);
		}
		String name = m_name;
		if (name != null) {
			serializerAPI.serializeValue(PROPERTY_NAME, name);
		}
		String pkey = m_pkey;
		if (pkey != null) {
			serializerAPI.serializeValue(PROPERTY_PKEY, pkey);
		}
		DataList<PDORef<? extends PersistableDataObject>> recordedFor = m_recordedFor;
		// The final lists are written without a null check.
		serializerAPI.serializeValue(PROPERTY_RECORDEDFOR, recordedFor);
		Status<JobStatusType> status = m_status;
		if (status != null) {
			serializerAPI.serializeValue(PROPERTY_STATUS, status);
		}
		ContentDataList<Attachment> attachments = m_attachments;
		serializerAPI.serializeValue(PROPERTY_ATTACHMENTS, attachments);
		DataBag data = m_data;
		if (data != null) {
			serializerAPI.serializeValue(PROPERTY_DATA, data);
		}
		ExpensesKPI hasExpensesKPI = m_hasExpensesKPI;
		if (hasExpensesKPI != null) {
			serializerAPI.serializeValue(PROPERTY_HASEXPENSESKPI, hasExpensesKPI);
		}
		GoodsLogEntriesKPI hasGoodsLogEntriesKPI = m_hasGoodsLogEntriesKPI;
		if (hasGoodsLogEntriesKPI != null) {
			serializerAPI.serializeValue(PROPERTY_HASGOODSLOGENTRIESKPI, hasGoodsLogEntriesKPI);
		}
		IncomeKPI hasIncomeKPI = m_hasIncomeKPI;
		if (hasIncomeKPI != null) {
			serializerAPI.serializeValue(PROPERTY_HASINCOMEKPI, hasIncomeKPI);
		}
		Boolean hasFYIRoleForAll = m_hasFYIRoleForAll;
		if (hasFYIRoleForAll != null) {
			serializerAPI.serializeValue(PROPERTY_HASFYIROLEFORALL, hasFYIRoleForAll);
		}
		Boolean hasPendingChanges = m_hasPendingChanges;
		if (hasPendingChanges != null) {
			serializerAPI.serializeValue(PROPERTY_HASPENDINGCHANGES, hasPendingChanges);
		}
		Long numberOfPendingChanges = m_numberOfPendingChanges;
		if (numberOfPendingChanges != null) {
			serializerAPI.serializeValue(PROPERTY_NUMBEROFPENDINGCHANGES, numberOfPendingChanges);
		}
		ContentDataList<Reference> references = m_references;
		serializerAPI.serializeValue(PROPERTY_REFERENCES, references);
		ContactRef responsibleContact = m_responsibleContact;
		if (responsibleContact != null) {
			serializerAPI.serializeValue(PROPERTY_RESPONSIBLECONTACT, responsibleContact);
		}
		DataList<PDORef<? extends PersistableDataObject>> tags = m_tags;
		serializerAPI.serializeValue(PROPERTY_TAGS, tags);
		TimeLogEntriesKPI hasTimeLogEntriesKPI = m_hasTimeLogEntriesKPI;
		if (hasTimeLogEntriesKPI != null) {
			serializerAPI.serializeValue(PROPERTY_HASTIMELOGENTRIESKPI, hasTimeLogEntriesKPI);
		}
		// Base-class properties are written after this class's own.
		super.serializeToNFON(serializerAPI);
	}
/**
 * Describes, per property, the platform commands that apply changes to it. Attachments and tags
 * have add and remove commands. The data bag has a DataBagModificationCommand fed with a CHANGESET
 * parameter named changes. References have update, add and remove commands, and responsibleContact
 * has SetResponsibleCommand.
 */
private static Mapping getClassCommandMappings() {
	// In the COLLECTION entries, the first definition array is null for attachments and tags and
	// holds UpdateReferenceCommand for references, and the next two arrays hold the add and remove
	// commands. The attachment add definition also lists createDocument and upload from the
	// document commands. RemoveReferencesCommand takes a REFPATH parameter where the others take
	// PATH. Each definition carries its own JOBITEM_ hint and a method name such as addTags.
	return new Mapping(new MappingEntry[] {
		new MappingEntry(PROPERTY_ATTACHMENTS, new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] { new MappingCommandDefinition(
			"n4.metacompany.common.commands.AddAttachmentsCommand",
			new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments") },
			MappingCommandHint.JOBITEM_ADDATTACHMENTS,
			PersistenceOperation.OTHER, true, false, "addAttachments", true, null, new String[] { "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument", "n4.metacompany.documents.commands.UploadDocumentCommand#upload" }) },
		new MappingCommandDefinition[] { new MappingCommandDefinition(
			"n4.metacompany.common.commands.RemoveAttachmentsCommand",
			new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments") },
			MappingCommandHint.JOBITEM_REMOVEATTACHMENTS,
			PersistenceOperation.OTHER, true, false, "removeAttachments", true, null, null) }) }),
		new MappingEntry(PROPERTY_DATA, new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition(
			"n4.metacompany.common.commands.DataBagModificationCommand",
			new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") },
			MappingCommandHint.JOBITEM_UPDATEDATABAG,
			PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null) }, null, null) }),
		new MappingEntry(PROPERTY_REFERENCES, new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[] { new MappingCommandDefinition(
			"n4.metacompany.common.commands.UpdateReferenceCommand",
			new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") },
			MappingCommandHint.JOBITEM_UPDATEREFERENCE,
			PersistenceOperation.OTHER, true, false, "updateReference", false, null, null) }, new MappingCommandDefinition[] { new MappingCommandDefinition(
			"n4.metacompany.common.commands.AddReferencesCommand",
			new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") },
			MappingCommandHint.JOBITEM_ADDREFERENCES,
			PersistenceOperation.OTHER, true, false, "addReferences", true, null, null) },
			new MappingCommandDefinition[] { new MappingCommandDefinition(
			"n4.metacompany.common.commands.RemoveReferencesCommand",
			new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") },
			MappingCommandHint.JOBITEM_REMOVEREFERENCES,
			PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null) }) }),
		new MappingEntry(PROPERTY_RESPONSIBLECONTACT, new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] { new MappingCommandDefinition(
			"n4.metacompany.jobs.commands.SetResponsibleCommand",
			new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "responsibleContact") },
			MappingCommandHint.JOBITEM_SETRESPONSIBLE,
			PersistenceOperation.OTHER, true, false, "setResponsible", false, null, null) }, null, null) }),
		new MappingEntry(PROPERTY_TAGS, new MappingCommandEntry[] { new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[] { new MappingCommandDefinition(
			"n4.metacompany.common.commands.AddTagsCommand",
			new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") },
			MappingCommandHint.JOBITEM_ADDTAGS,
			PersistenceOperation.OTHER, true, false, "addTags", true, null, null) },
		new MappingCommandDefinition[] { new MappingCommandDefinition(
			"n4.metacompany.common.commands.RemoveTagsCommand",
			new MappingCommandParameterEntry[] { new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") },
			MappingCommandHint.JOBITEM_REMOVETAGS,
			PersistenceOperation.OTHER, true, false, "removeTags", true, null, null) }) })
	});
}
	/**
	 * Short type name jobs_item, the same segment used by getTargetURI and getN4URI.
	 */
	@Override
	protected String getTypeShortName() {
		return "jobs_item";
	}
}
