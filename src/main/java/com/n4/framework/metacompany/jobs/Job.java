/*
 * Defines the abstract persistent job model: a PersistableDataObject that holds a job's name,
 * description, status, key strings, tag, reference and comment lists, KPI objects and many
 * engagement counters. Jobs are built in one of three ways: fresh with defaults, as a
 * depth-limited copy of another job, or from a property map whose entries are taken out one by
 * one. A few properties change through setters that pass the immutability check and change
 * tracking. Others change through command objects built here and named in the class command
 * mapping. Equality, observation and NFON serialization each walk the fields and finish with the
 * superclass.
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
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class Job extends PersistableDataObject implements
        Starrable,
        Muteable,
        Likeable,
        Archiveable,
        Alertable,
        Commentable,
        Todoable,
        HasTags,
        Tagger,
        HasDataBag,
        HasNotebook,
        HasGoodsLogEntries,
        HasTimeLogEntries,
        HasExpenses,
        HasIncome,
        HasReferences,
        HasTopicChats,
        HasQuestions,
        HasPolls,
        Deletable,
        HasResponsibleContact,
        HasPendingChanges,
        HasMCLocations,
        SupportsNFON {

    //attribute keys
    protected static final String PROPERTY_ARCHIVECOUNT = "archiveCount";
    /**
     * Property keys used by the setters, observingChanged and serializeToNFON. The constructors
     * and their checkProperty calls spell the same names as string literals instead, so renaming a
     * property means changing both the constant and every matching literal in the constructors.
     */
    protected static final String PROPERTY_COMMENTCOUNT = "commentCount";
    protected static final String PROPERTY_COMMENTROOT = "commentRoot";
    protected static final String PROPERTY_DATA = "data";
    protected static final String PROPERTY_DESCRIPTION = "description";
    protected static final String PROPERTY_HASCANCELLEDITEMS = "hasCancelledItems";
    protected static final String PROPERTY_HASEXPENSESKPI = "hasExpensesKPI";
    protected static final String PROPERTY_HASFYIROLEFORALL = "hasFYIRoleForAll";
    protected static final String PROPERTY_HASGOODSLOGENTRIESKPI = "hasGoodsLogEntriesKPI";
    protected static final String PROPERTY_HASINCOMEKPI = "hasIncomeKPI";
    protected static final String PROPERTY_HASPENDINGCHANGES = "hasPendingChanges";
    protected static final String PROPERTY_HASTIMELOGENTRIESKPI = "hasTimeLogEntriesKPI";
    protected static final String PROPERTY_HASTODO = "hasTodo";
    protected static final String PROPERTY_ISARCHIVED = "isArchived";
    protected static final String PROPERTY_ISCOMMENTED = "isCommented";
    protected static final String PROPERTY_ISLIKED = "isLiked";
    protected static final String PROPERTY_ISSTARRED = "isStarred";
    protected static final String PROPERTY_LATESTCOMMENTS = "latestComments";
    protected static final String PROPERTY_LIKECOUNT = "likeCount";
    protected static final String PROPERTY_LOWERPKEY = "lowerPkey";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_NOTEBOOKFOLDER = "notebookFolder";
    protected static final String PROPERTY_NOTEBOOKSECTIONCOUNT = "notebookSectionCount";
    protected static final String PROPERTY_NOTECOUNT = "noteCount";
    protected static final String PROPERTY_NUMBEROFPENDINGCHANGES = "numberOfPendingChanges";
    protected static final String PROPERTY_POLLCOUNT = "pollCount";
    protected static final String PROPERTY_QUESTIONCOUNT = "questionCount";
    protected static final String PROPERTY_RECORDEDFOR = "recordedFor";
    protected static final String PROPERTY_REFERENCES = "references";
    protected static final String PROPERTY_RESPONSIBLECONTACT = "responsibleContact";
    protected static final String PROPERTY_STARCOUNT = "starCount";
    protected static final String PROPERTY_STATUS = "status";
    protected static final String PROPERTY_TAGS = "tags";
    protected static final String PROPERTY_TODOCOUNT = "todoCount";
    protected static final String PROPERTY_TODOLIST = "todoList";
    protected static final String PROPERTY_TODOOPENCOUNT = "todoOpenCount";
    protected static final String PROPERTY_TOPICCHATCOUNT = "topicChatCount";
    protected static final String PROPERTY_UPPERPKEY = "upperPkey";
    protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";

    /**
     * Explicit Java serialization version for this class; instances serialized under a different
     * value of this field fail to deserialize.
     */
    private static final long serialVersionUID = 20190904124925505L;

    /**
     * PDORefs to the objects this job is recorded for.
     */
    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_recordedFor;
    /**
     * References of this job.
     */
    @NFON_READ
    private final ContentDataList<Reference> m_references;
    /**
     * PDORefs to PersistableDataObjects that act as Tags.
     */
    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_tags;
    /**
     * The latest comments.
     */
    @NFON_READ
    private final ContentDataList<ConversationItem> m_latestComments;

    /**
     * Description
     */
    @NFON_READ
    private String m_description;
    /**
     * Has Cancelled Items
     */
    @NFON_READ
    private Boolean m_hasCancelledItems;
    /**
     * Lower Pkey
     */
    @NFON_READ
    private String m_lowerPkey;
    /**
     * Name
     */
    @NFON_READ
    private String m_name;
    /**
     * Status
     */
    @NFON_READ
    private Status<JobStatusType> m_status;
    /**
     * Upper Pkey
     */
    @NFON_READ
    private String m_upperPkey;
    /**
     * Archive Count
     */
    @NFON_READ
    private Long m_archiveCount;
    /**
     * Is Archived
     */
    @NFON_READ
    private Boolean m_isArchived;
    /**
     * Is Liked
     */
    @NFON_READ
    private Boolean m_isLiked;
    /**
     * Like Count
     */
    @NFON_READ
    private Long m_likeCount;
    /**
     * Is Starred
     */
    @NFON_READ
    private Boolean m_isStarred;
    /**
     * Star Count
     */
    @NFON_READ
    private Long m_starCount;
    /**
     * Data
     */
    @NFON_READ
    private DataBag m_data;
    /**
     * Has Expenses KPI
     */
    @NFON_READ
    private ExpensesKPI m_hasExpensesKPI;
    /**
     * Has Goods Log Entries KPI
     */
    @NFON_READ
    private GoodsLogEntriesKPI m_hasGoodsLogEntriesKPI;
    /**
     * Has Income KPI
     */
    @NFON_READ
    private IncomeKPI m_hasIncomeKPI;
    /**
     * Note Count
     */
    @NFON_READ
    private Long m_noteCount;
    /**
     * Notebook Folder
     */
    @NFON_READ
    private PDORef<DocumentFolder> m_notebookFolder;
    /**
     * Notebook Section Count
     */
    @NFON_READ
    private Long m_notebookSectionCount;
    /**
     * Has FYI role for everyone
     */
    @NFON_READ
    private Boolean m_hasFYIRoleForAll;
    /**
     * Has Pending Changes
     */
    @NFON_READ
    private Boolean m_hasPendingChanges;
    /**
     * Number Of Pending Changes
     */
    @NFON_READ
    private Long m_numberOfPendingChanges;
    /**
     * Poll Count
     */
    @NFON_READ
    private Long m_pollCount;
    /**
     * Question Count
     */
    @NFON_READ
    private Long m_questionCount;
    /**
     * Responsible Contact
     */
    @NFON_READ
    private ContactRef m_responsibleContact;
    /**
     * Has Time Log Entries KPI
     */
    @NFON_READ
    private TimeLogEntriesKPI m_hasTimeLogEntriesKPI;
    /**
     * Topic Chat Count
     */
    @NFON_READ
    private Long m_topicChatCount;
    /**
     * Used As Tag Count
     */
    @NFON_READ
    private Long m_usedAsTagCount;
    /**
     * Comment Count
     */
    @NFON_READ
    private Long m_commentCount;
    /**
     * The root ConversationItem of the Commenting feature.
     */
    @NFON_READ
    private PDORef<ConversationItem> m_commentRoot;
    /**
     * Is Commented
     */
    @NFON_READ
    private Boolean m_isCommented;

    /**
     * Has Todo
     */
    @NFON_READ
    private Boolean m_hasTodo;
    /**
     * Todo Count
     */
    @NFON_READ
    private Long m_todoCount;
    /**
     * Todo List
     */
    @NFON_READ
    private PDORef<Project> m_todoList;
    /**
     * Todo Open Count
     */
    @NFON_READ
    private Long m_todoOpenCount;

    private final void _setupPropertyDefaults() {
        this.m_lowerPkey = "";
        // The property name is passed to _getPlatformDefaultAndUpdateState as a literal. The raw
        // Status cast means the JobStatusType type argument is not checked here.
        this.m_status = (Status) _getPlatformDefaultAndUpdateState("status");
        this.m_upperPkey = "";
        // One boxed zero is shared by every counter field. Long is immutable, so replacing one
        // counter later swaps that field's reference and cannot change the others.
        Long longValue = 0L;
        this.m_archiveCount = longValue;
        this.m_isArchived = Boolean.FALSE;
        this.m_isLiked = Boolean.FALSE;
        this.m_likeCount = longValue;
        this.m_isStarred = Boolean.FALSE;
        this.m_starCount = longValue;
        // Each job gets its own DataBag and KPI instances here, so two jobs created this way do
        // not share a nested object.
        this.m_data = new DataBag();
        this.m_hasExpensesKPI = new ExpensesKPI();
        this.m_hasGoodsLogEntriesKPI = new GoodsLogEntriesKPI();
        this.m_hasIncomeKPI = new IncomeKPI();
        this.m_noteCount = longValue;
        this.m_notebookSectionCount = longValue;
        // Along with status, these three values take their defaults from the platform lookup
        // instead of fixed literals. The map constructor uses the same lookup when their keys are
        // missing, so both paths agree.
        this.m_hasFYIRoleForAll = (Boolean) _getPlatformDefaultAndUpdateState("hasFYIRoleForAll");
        this.m_hasPendingChanges = (Boolean) _getPlatformDefaultAndUpdateState("hasPendingChanges");
        this.m_numberOfPendingChanges = (Long) _getPlatformDefaultAndUpdateState("numberOfPendingChanges");
        this.m_pollCount = longValue;
        this.m_questionCount = longValue;
        this.m_hasTimeLogEntriesKPI = new TimeLogEntriesKPI();
        this.m_topicChatCount = longValue;
        this.m_usedAsTagCount = longValue;
        this.m_commentCount = longValue;
        this.m_isCommented = Boolean.FALSE;
        this.m_hasTodo = Boolean.FALSE;
        this.m_todoCount = longValue;
        this.m_todoOpenCount = longValue;
    }

    /**
     * Creates a job with default values. The final lists are assigned after _setupPropertyDefaults
     * because that method cannot assign final fields.
     */
    public Job() {
        super();
        this._setupPropertyDefaults();
        this.m_recordedFor = new DataList();
        // references and latestComments are ContentDataList instances created with this job as
        // owner. recordedFor and tags are plain DataLists of references. The map constructor keeps
        // the same split when a key is absent.
        this.m_references = new ContentDataList(this);
        this.m_tags = new DataList();
        this.m_latestComments = new ContentDataList(this);
    }

    protected Job(Job dataObjectPrototype, int depth) {
        super(dataObjectPrototype, depth);
        this.m_description = dataObjectPrototype.m_description;
        this.m_hasCancelledItems = dataObjectPrototype.m_hasCancelledItems;
        this.m_lowerPkey = dataObjectPrototype.m_lowerPkey;
        this.m_name = dataObjectPrototype.m_name;
        // recordedFor is final, so this checked clone is the list the copy keeps for its whole
        // life. The prototype's list itself is never handed to checkProperty here.
        this.m_recordedFor = this.checkProperty("recordedFor", null, N4Object.cloneCopy(dataObjectPrototype.m_recordedFor, depth));
        this.m_status = this.checkProperty("status", null, N4Object.cloneCopy(dataObjectPrototype.m_status, depth));
        this.m_upperPkey = dataObjectPrototype.m_upperPkey;
        this.m_archiveCount = dataObjectPrototype.m_archiveCount;
        this.m_isArchived = dataObjectPrototype.m_isArchived;
        this.m_isLiked = dataObjectPrototype.m_isLiked;
        this.m_likeCount = dataObjectPrototype.m_likeCount;
        this.m_isStarred = dataObjectPrototype.m_isStarred;
        this.m_starCount = dataObjectPrototype.m_starCount;
        this.m_data = this.checkProperty("data", null, N4Object.cloneCopy(dataObjectPrototype.m_data, depth));
        this.m_hasExpensesKPI = this.checkProperty("hasExpensesKPI", null, N4Object.cloneCopy(dataObjectPrototype.m_hasExpensesKPI, depth));
        this.m_hasGoodsLogEntriesKPI = this.checkProperty("hasGoodsLogEntriesKPI", null, N4Object.cloneCopy(dataObjectPrototype.m_hasGoodsLogEntriesKPI, depth));
        this.m_hasIncomeKPI = this.checkProperty("hasIncomeKPI", null, N4Object.cloneCopy(dataObjectPrototype.m_hasIncomeKPI, depth));
        this.m_noteCount = dataObjectPrototype.m_noteCount;
        this.m_notebookFolder = dataObjectPrototype.m_notebookFolder;
        this.m_notebookSectionCount = dataObjectPrototype.m_notebookSectionCount;
        this.m_hasFYIRoleForAll = dataObjectPrototype.m_hasFYIRoleForAll;
        this.m_hasPendingChanges = dataObjectPrototype.m_hasPendingChanges;
        this.m_numberOfPendingChanges = dataObjectPrototype.m_numberOfPendingChanges;
        this.m_pollCount = dataObjectPrototype.m_pollCount;
        this.m_questionCount = dataObjectPrototype.m_questionCount;
        this.m_references = this.checkProperty("references", null, N4Object.cloneCopy(dataObjectPrototype.m_references, depth));
        // responsibleContact is cloned and checked like the lists, in line with its handling as an
        // observed nested value in observingChanged.
        this.m_responsibleContact = this.checkProperty("responsibleContact", null, N4Object.cloneCopy(dataObjectPrototype.m_responsibleContact, depth));
        this.m_tags = this.checkProperty("tags", null, N4Object.cloneCopy(dataObjectPrototype.m_tags, depth));
        this.m_hasTimeLogEntriesKPI = this.checkProperty("hasTimeLogEntriesKPI", null, N4Object.cloneCopy(dataObjectPrototype.m_hasTimeLogEntriesKPI, depth));
        this.m_topicChatCount = dataObjectPrototype.m_topicChatCount;
        this.m_usedAsTagCount = dataObjectPrototype.m_usedAsTagCount;
        this.m_commentCount = dataObjectPrototype.m_commentCount;
        this.m_commentRoot = dataObjectPrototype.m_commentRoot;
        this.m_isCommented = dataObjectPrototype.m_isCommented;
        this.m_latestComments = this.checkProperty("latestComments", null, N4Object.cloneCopy(dataObjectPrototype.m_latestComments, depth));
        this.m_hasTodo = dataObjectPrototype.m_hasTodo;
        this.m_todoCount = dataObjectPrototype.m_todoCount;
        this.m_todoList = dataObjectPrototype.m_todoList;
        this.m_todoOpenCount = dataObjectPrototype.m_todoOpenCount;
    }

    /**
     * Builds a job from a property map, calling remove for each key it handles. After this
     * constructor the map holds only keys that Job did not consume, while super still received the
     * full map first. A key mapped to null is treated as absent and gets the default. A value of
     * the wrong class throws ClassCastException at its cast.
     */
    @SuppressWarnings("unchecked")
    public Job(Map<String, Object> propertiesMap) {
        super(propertiesMap);

        // An empty map runs the same default setup and list creation as the no-argument
        // constructor.
        if (propertiesMap.isEmpty()) {
            this._setupPropertyDefaults();
            this.m_recordedFor = new DataList();
            this.m_references = new ContentDataList(this);
            this.m_tags = new DataList();
            this.m_latestComments = new ContentDataList(this);
        } else {
            String description;
            description = (String)propertiesMap.remove("description");
            if (description != null) {
                this.m_description = this.checkProperty("description", null, description);
            }
            Boolean hasCancelledItems;
            hasCancelledItems = (Boolean)propertiesMap.remove("hasCancelledItems");
            if (hasCancelledItems != null) {
                this.m_hasCancelledItems = this.checkProperty("hasCancelledItems", null, hasCancelledItems);
            }
            String lowerPkey;
            lowerPkey = (String)propertiesMap.remove("lowerPkey");
            if (lowerPkey != null) {
                this.m_lowerPkey = this.checkProperty("lowerPkey", null, lowerPkey);
            } else {
                // lowerPkey, and upperPkey below, fall back to the empty string, the same as
                // _setupPropertyDefaults.
                this.m_lowerPkey = "";
            }
            String name;
            name = (String)propertiesMap.remove("name");
            if (name != null) {
                this.m_name = this.checkProperty("name", null, name);
            }
            DataList<PDORef<? extends PersistableDataObject>> recordedFor;
            // The generic cast is unchecked. Only the DataList class is verified at runtime, so a
            // list holding elements of another type passes here and fails only when an element is
            // used.
            recordedFor = (DataList<PDORef<? extends PersistableDataObject>>)propertiesMap.remove("recordedFor");
            if (recordedFor != null) {
                this.m_recordedFor = this.checkProperty("recordedFor", null, recordedFor);
            } else {
                this.m_recordedFor = new DataList();
            }
            Status status;
            status = (Status)propertiesMap.remove("status");
            if (status != null) {
                this.m_status = this.checkProperty("status", null, status);
            } else {
                // A missing status takes the platform default, exactly as a new job does.
                this.m_status = (Status) this._getPlatformDefaultAndUpdateState("status");
            }
            String upperPkey;
            upperPkey = (String)propertiesMap.remove("upperPkey");
            if (upperPkey != null) {
                this.m_upperPkey = this.checkProperty("upperPkey", null, upperPkey);
            } else {
                this.m_upperPkey = "";
            }
            Long archiveCount;
            archiveCount = (Long)propertiesMap.remove("archiveCount");
            if (archiveCount != null) {
                this.m_archiveCount = this.checkProperty("archiveCount", null, archiveCount);
            } else {
                // Each missing counter falls back to zero, so a map without archiveCount yields
                // getArchiveCount() == 0. A supplied value is passed through checkProperty
                // instead.
                Long longValue;
                longValue = 0L;
                this.m_archiveCount = longValue;
            }
            Boolean isArchived;
            isArchived = (Boolean)propertiesMap.remove("isArchived");
            if (isArchived != null) {
                this.m_isArchived = this.checkProperty("isArchived", null, isArchived);
            } else {
                this.m_isArchived = Boolean.FALSE;
            }
            Boolean isLiked;
            isLiked = (Boolean)propertiesMap.remove("isLiked");
            if (isLiked != null) {
                this.m_isLiked = this.checkProperty("isLiked", null, isLiked);
            } else {
                this.m_isLiked = Boolean.FALSE;
            }
            Long likeCount;
            likeCount = (Long)propertiesMap.remove("likeCount");
            if (likeCount != null) {
                this.m_likeCount = this.checkProperty("likeCount", null, likeCount);
            } else {
                Long longValue;
                longValue = 0L;
                this.m_likeCount = longValue;
            }
            Boolean isStarred;
            isStarred = (Boolean)propertiesMap.remove("isStarred");
            if (isStarred != null) {
                this.m_isStarred = this.checkProperty("isStarred", null, isStarred);
            } else {
                this.m_isStarred = Boolean.FALSE;
            }
            Long starCount;
            starCount = (Long)propertiesMap.remove("starCount");
            if (starCount != null) {
                this.m_starCount = this.checkProperty("starCount", null, starCount);
            } else {
                Long longValue;
                longValue = 0L;
                this.m_starCount = longValue;
            }
            DataBag data;
            data = (DataBag)propertiesMap.remove("data");
            if (data != null) {
                this.m_data = this.checkProperty("data", null, data);
            } else {
                this.m_data = new DataBag();
            }
            ExpensesKPI hasExpensesKPI;
            hasExpensesKPI = (ExpensesKPI)propertiesMap.remove("hasExpensesKPI");
            if (hasExpensesKPI != null) {
                this.m_hasExpensesKPI = this.checkProperty("hasExpensesKPI", null, hasExpensesKPI);
            } else {
                this.m_hasExpensesKPI = new ExpensesKPI();
            }
            GoodsLogEntriesKPI hasGoodsLogEntriesKPI;
            hasGoodsLogEntriesKPI = (GoodsLogEntriesKPI)propertiesMap.remove("hasGoodsLogEntriesKPI");
            if (hasGoodsLogEntriesKPI != null) {
                this.m_hasGoodsLogEntriesKPI = this.checkProperty("hasGoodsLogEntriesKPI", null, hasGoodsLogEntriesKPI);
            } else {
                this.m_hasGoodsLogEntriesKPI = new GoodsLogEntriesKPI();
            }
            IncomeKPI hasIncomeKPI;
            hasIncomeKPI = (IncomeKPI)propertiesMap.remove("hasIncomeKPI");
            if (hasIncomeKPI != null) {
                this.m_hasIncomeKPI = this.checkProperty("hasIncomeKPI", null, hasIncomeKPI);
            } else {
                this.m_hasIncomeKPI = new IncomeKPI();
            }
            Long noteCount;
            noteCount = (Long)propertiesMap.remove("noteCount");
            if (noteCount != null) {
                this.m_noteCount = this.checkProperty("noteCount", null, noteCount);
            } else {
                Long longValue;
                longValue = 0L;
                this.m_noteCount = longValue;
            }
            PDORef<DocumentFolder> notebookFolder;
            notebookFolder = (PDORef<DocumentFolder>)propertiesMap.remove("notebookFolder");
            // notebookFolder has no fallback and stays null when the map does not supply it.
            if (notebookFolder != null) {
                this.m_notebookFolder = this.checkProperty("notebookFolder", null, notebookFolder);
            }
            Long notebookSectionCount;
            notebookSectionCount = (Long)propertiesMap.remove("notebookSectionCount");
            if (notebookSectionCount != null) {
                this.m_notebookSectionCount = this.checkProperty("notebookSectionCount", null, notebookSectionCount);
            } else {
                Long longValue;
                longValue = 0L;
                this.m_notebookSectionCount = longValue;
            }
            Boolean hasFYIRoleForAll;
            hasFYIRoleForAll = (Boolean)propertiesMap.remove("hasFYIRoleForAll");
            if (hasFYIRoleForAll != null) {
                this.m_hasFYIRoleForAll = this.checkProperty("hasFYIRoleForAll", null, hasFYIRoleForAll);
            } else {
                // These three platform-default properties repeat the lookup in
                // _setupPropertyDefaults, so a map without hasFYIRoleForAll gets the same value a
                // new job would.
                this.m_hasFYIRoleForAll = (Boolean) this._getPlatformDefaultAndUpdateState("hasFYIRoleForAll");
            }
            Boolean hasPendingChanges;
            hasPendingChanges = (Boolean)propertiesMap.remove("hasPendingChanges");
            if (hasPendingChanges != null) {
                this.m_hasPendingChanges = this.checkProperty("hasPendingChanges", null, hasPendingChanges);
            } else {
                this.m_hasPendingChanges = (Boolean) this._getPlatformDefaultAndUpdateState("hasPendingChanges");
            }
            Long numberOfPendingChanges;
            numberOfPendingChanges = (Long)propertiesMap.remove("numberOfPendingChanges");
            if (numberOfPendingChanges != null) {
                this.m_numberOfPendingChanges = this.checkProperty("numberOfPendingChanges", null, numberOfPendingChanges);
            } else {
                this.m_numberOfPendingChanges = (Long) this._getPlatformDefaultAndUpdateState("numberOfPendingChanges");
            }
            Long pollCount;
            pollCount = (Long)propertiesMap.remove("pollCount");
            if (pollCount != null) {
                this.m_pollCount = this.checkProperty("pollCount", null, pollCount);
            } else {
                Long longValue;
                longValue = 0L;
                this.m_pollCount = longValue;
            }
            Long questionCount;
            questionCount = (Long)propertiesMap.remove("questionCount");
            if (questionCount != null) {
                this.m_questionCount = this.checkProperty("questionCount", null, questionCount);
            } else {
                Long longValue;
                longValue = 0L;
                this.m_questionCount = longValue;
            }
            DataList<Reference> references;
            references = (DataList<Reference>)propertiesMap.remove("references");
            // checkProperty wraps a supplied plain list for containment; only a missing list is
            // created with this Job as owner.
            if (references != null) {
                this.m_references = (ContentDataList<Reference>)this.checkProperty("references", null, references);
            } else {
                this.m_references = new ContentDataList(this);
            }
            ContactRef responsibleContact;
            responsibleContact = (ContactRef)propertiesMap.remove("responsibleContact");
            if (responsibleContact != null) {
                this.m_responsibleContact = this.checkProperty("responsibleContact", null, responsibleContact);
            }
            DataList<PDORef<? extends PersistableDataObject>> tags;
            tags = (DataList<PDORef<? extends PersistableDataObject>>)propertiesMap.remove("tags");
            if (tags != null) {
                this.m_tags = this.checkProperty("tags", null, tags);
            } else {
                this.m_tags = new DataList();
            }
            TimeLogEntriesKPI hasTimeLogEntriesKPI;
            hasTimeLogEntriesKPI = (TimeLogEntriesKPI)propertiesMap.remove("hasTimeLogEntriesKPI");
            if (hasTimeLogEntriesKPI != null) {
                this.m_hasTimeLogEntriesKPI = this.checkProperty("hasTimeLogEntriesKPI", null, hasTimeLogEntriesKPI);
            } else {
                this.m_hasTimeLogEntriesKPI = new TimeLogEntriesKPI();
            }
            Long topicChatCount;
            topicChatCount = (Long)propertiesMap.remove("topicChatCount");
            if (topicChatCount != null) {
                this.m_topicChatCount = this.checkProperty("topicChatCount", null, topicChatCount);
            } else {
                Long longValue;
                longValue = 0L;
                this.m_topicChatCount = longValue;
            }
            Long usedAsTagCount;
            usedAsTagCount = (Long)propertiesMap.remove("usedAsTagCount");
            if (usedAsTagCount != null) {
                this.m_usedAsTagCount = this.checkProperty("usedAsTagCount", null, usedAsTagCount);
            } else {
                Long longValue;
                longValue = 0L;
                this.m_usedAsTagCount = longValue;
            }
            Long commentCount;
            commentCount = (Long)propertiesMap.remove("commentCount");
            if (commentCount != null) {
                this.m_commentCount = this.checkProperty("commentCount", null, commentCount);
            } else {
                Long longValue;
                longValue = 0L;
                this.m_commentCount = longValue;
            }
            PDORef<ConversationItem> commentRoot;
            commentRoot = (PDORef<ConversationItem>)propertiesMap.remove("commentRoot");
            if (commentRoot != null) {
                this.m_commentRoot = this.checkProperty("commentRoot", null, commentRoot);
            }
            Boolean isCommented;
            isCommented = (Boolean)propertiesMap.remove("isCommented");
            if (isCommented != null) {
                this.m_isCommented = this.checkProperty("isCommented", null, isCommented);
            } else {
                this.m_isCommented = Boolean.FALSE;
            }
            DataList<ConversationItem> latestComments;
            latestComments = (DataList<ConversationItem>)propertiesMap.remove("latestComments");
            if (latestComments != null) {
                // The cast assumes checkProperty returns a ContentDataList for this key, as the
                // comment on references describes. If it returned a plain DataList, this line
                // would throw ClassCastException.
                this.m_latestComments = (ContentDataList<ConversationItem>)this.checkProperty("latestComments", null, latestComments);
            } else {
                this.m_latestComments = new ContentDataList(this);
            }
            Boolean hasTodo;
            hasTodo = (Boolean)propertiesMap.remove("hasTodo");
            if (hasTodo != null) {
                this.m_hasTodo = this.checkProperty("hasTodo", null, hasTodo);
            } else {
                this.m_hasTodo = Boolean.FALSE;
            }
            Long todoCount;
            todoCount = (Long)propertiesMap.remove("todoCount");
            if (todoCount != null) {
                this.m_todoCount = this.checkProperty("todoCount", null, todoCount);
            } else {
                Long longValue;
                longValue = 0L;
                this.m_todoCount = longValue;
            }
            PDORef<Project> todoList;
            todoList = (PDORef<Project>)propertiesMap.remove("todoList");
            if (todoList != null) {
                this.m_todoList = this.checkProperty("todoList", null, todoList);
            }
            Long todoOpenCount;
            todoOpenCount = (Long)propertiesMap.remove("todoOpenCount");
            if (todoOpenCount != null) {
                this.m_todoOpenCount = this.checkProperty("todoOpenCount", null, todoOpenCount);
            } else {
                Long longValue;
                longValue = 0L;
                this.m_todoOpenCount = longValue;
            }
        }
    }

    /**
     * Strict equality. The same instance is equal at once. Otherwise the other object must be a
     * Job, and attributesEquals runs with strict set to true. Because attributesEquals can be
     * overridden, a subclass's version runs when this is a subclass instance.
     */
    @Override
    public boolean strictEquals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && o instanceof Job) {
            // The cast cannot fail, because the instanceof test above has already passed.
            return this.attributesEquals((Job)o, true);
        }

        // null and objects that are not Jobs are never equal to this job.
        return false;
    }

    /**
     * Compares Job's fields one at a time through CompareHelper.strictOrLooseEquals and returns
     * false at the first difference. The superclass comparison runs only when every Job field
     * matches. The strict flag is passed unchanged to each field comparison and to the superclass,
     * so loose mode applies throughout.
     */
    protected boolean attributesEquals(Job o, boolean strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_description, o.m_description, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_hasCancelledItems, o.m_hasCancelledItems, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_lowerPkey, o.m_lowerPkey, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_name, o.m_name, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_recordedFor, o.m_recordedFor, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_status, o.m_status, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_upperPkey, o.m_upperPkey, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_archiveCount, o.m_archiveCount, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_isArchived, o.m_isArchived, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_isLiked, o.m_isLiked, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_likeCount, o.m_likeCount, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_isStarred, o.m_isStarred, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_starCount, o.m_starCount, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_data, o.m_data, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_hasExpensesKPI, o.m_hasExpensesKPI, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_hasGoodsLogEntriesKPI, o.m_hasGoodsLogEntriesKPI, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_hasIncomeKPI, o.m_hasIncomeKPI, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_noteCount, o.m_noteCount, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_notebookFolder, o.m_notebookFolder, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_notebookSectionCount, o.m_notebookSectionCount, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_hasFYIRoleForAll, o.m_hasFYIRoleForAll, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_hasPendingChanges, o.m_hasPendingChanges, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_numberOfPendingChanges, o.m_numberOfPendingChanges, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_pollCount, o.m_pollCount, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_questionCount, o.m_questionCount, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_references, o.m_references, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_responsibleContact, o.m_responsibleContact, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_tags, o.m_tags, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_hasTimeLogEntriesKPI, o.m_hasTimeLogEntriesKPI, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_topicChatCount, o.m_topicChatCount, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_usedAsTagCount, o.m_usedAsTagCount, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_commentCount, o.m_commentCount, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_commentRoot, o.m_commentRoot, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_isCommented, o.m_isCommented, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_latestComments, o.m_latestComments, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_hasTodo, o.m_hasTodo, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_todoCount, o.m_todoCount, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_todoList, o.m_todoList, strict)){
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_todoOpenCount, o.m_todoOpenCount, strict)){
            return false;
        }

        // Superclass attributes are compared last. A field added to Job needs its own check above,
        // or equality will not look at it.
        return super.attributesEquals(o, strict);
    }

    /**
     * Sets description.
     * 
     * @param description
     * @attributeName description
     */
    public void setDescription(final String description) {
        // checkImmutable runs before any write. checkAndSetChangedValue then receives the property
        // key, the old value, the new value and a lambda that performs the assignment, so the
        // field itself is written only through that call.
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_DESCRIPTION, this.m_description, description, x -> this.m_description = x);
    }

    /**
     * Returns description.
     * 
     * @return description
     * @attributeName description
     */
    public String getDescription() {
        // null unless a map, copy or setDescription supplied a value; there is no default.
        return this.m_description;
    }

    /**
     * Returns hasCancelledItems.
     * 
     * @return hasCancelledItems
     * @attributeName hasCancelledItems
     */
    public Boolean getHasCancelledItems() {
        // There is no setter in this class. The value changes through
        // getSetHasCancelledItemsCommand or the hasCancelledItems entry in the command mapping,
        // and stays null until supplied.
        return this.m_hasCancelledItems;
    }

    /**
     * Returns lowerPkey.
     * 
     * @return lowerPkey
     * @attributeName lowerPkey
     */
    public String getLowerPkey() {
        // The empty string when no value was given, set by both _setupPropertyDefaults and the map
        // constructor; getUpperPkey behaves the same way.
        return this.m_lowerPkey;
    }

    /**
     * Sets name.
     * 
     * @param name
     * @attributeName name
     */
    public void setName(final String name) {
        // Uses the same change-tracking pattern as setDescription, under PROPERTY_NAME; getName
        // returns null until a name is set or supplied.
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_NAME, this.m_name, name, x -> this.m_name = x);
    }

    /**
     * Returns name.
     * 
     * @return name
     * @attributeName name
     */
    public String getName() {
        return this.m_name;
    }

    /**
     * Returns recordedFor.
     * 
     * @return recordedFor
     * @attributeName recordedFor
     * @defaultValue new DataList()
     */
    public DataList<PDORef<? extends PersistableDataObject>> getRecordedFor() {
        // Returns the job's own final list, not a copy, so callers who change it change the job
        // directly. Replacing the whole list is offered as a command through
        // getSetRecordedForCommand.
        return this.m_recordedFor;
    }

    /**
     * Sets status.
     * 
     * @param status
     * @attributeName status
     */
    public void setStatus(final Status<JobStatusType> status) {
        // The whole Status object is replaced through change tracking. Status is also one of the
        // nested values that observingChanged registers.
        this.checkImmutable();
        this.checkAndSetChangedValue(PROPERTY_STATUS, this.m_status, status, x -> this.m_status = x);
    }

    /**
     * Returns status.
     * 
     * @return status
     * @attributeName status
     */
    public Status<JobStatusType> getStatus() {
        // On new jobs, and on map-built jobs without a status key, this is the platform default,
        // not null.
        return this.m_status;
    }

    /**
     * Returns upperPkey.
     * 
     * @return upperPkey
     * @attributeName upperPkey
     */
    public String getUpperPkey() {
        return this.m_upperPkey;
    }

    /**
     * Returns archiveCount.
     * 
     * @return archiveCount
     * @attributeName archiveCount
     */
    @Override
    public Long getArchiveCount() {
        // A counter with no setter in this class. It is 0 unless a map or prototype supplied a
        // value.
        return this.m_archiveCount;
    }

    /**
     * Returns isArchived.
     * 
     * @return isArchived
     * @attributeName isArchived
     */
    @Override
    public Boolean getIsArchived() {
        // The archived, liked, starred and commented flags default to Boolean.FALSE and have no
        // setters in this class.
        return this.m_isArchived;
    }

    /**
     * Returns isLiked.
     * 
     * @return isLiked
     * @attributeName isLiked
     */
    @Override
    public Boolean getIsLiked() {
        return this.m_isLiked;
    }

    /**
     * Returns likeCount.
     * 
     * @return likeCount
     * @attributeName likeCount
     */
    @Override
    public Long getLikeCount() {
        // The like and star counts default to 0 and are carried over unchanged by the copy
        // constructor.
        return this.m_likeCount;
    }

    /**
     * Returns isStarred.
     * 
     * @return isStarred
     * @attributeName isStarred
     */
    @Override
    public Boolean getIsStarred() {
        return this.m_isStarred;
    }

    /**
     * Returns starCount.
     * 
     * @return starCount
     * @attributeName starCount
     */
    @Override
    public Long getStarCount() {
        return this.m_starCount;
    }

    /**
     * Returns data.
     * 
     * @return data
     * @attributeName data
     * @defaultValue new DataBag()
     */
    @Override
    public DataBag getData() {
        // Returns the live DataBag. The command mapping ties the data property to
        // DataBagModificationCommand, which takes the change set as its changes parameter.
        return this.m_data;
    }

    /**
     * Returns hasExpensesKPI.
     * 
     * @return hasExpensesKPI
     * @attributeName hasExpensesKPI
     * @defaultValue new ExpensesKPI()
     */
    @Override
    public ExpensesKPI getHasExpensesKPI() {
        // Not null on a new job or on a map without this key, because both paths create an empty
        // ExpensesKPI. The goods, income and time log KPIs follow the same rule.
        return this.m_hasExpensesKPI;
    }

    /**
     * Returns hasGoodsLogEntriesKPI.
     * 
     * @return hasGoodsLogEntriesKPI
     * @attributeName hasGoodsLogEntriesKPI
     * @defaultValue new GoodsLogEntriesKPI()
     */
    @Override
    public GoodsLogEntriesKPI getHasGoodsLogEntriesKPI() {
        return this.m_hasGoodsLogEntriesKPI;
    }

    /**
     * Returns hasIncomeKPI.
     * 
     * @return hasIncomeKPI
     * @attributeName hasIncomeKPI
     * @defaultValue new IncomeKPI()
     */
    @Override
    public IncomeKPI getHasIncomeKPI() {
        return this.m_hasIncomeKPI;
    }

    /**
     * Returns noteCount.
     * 
     * @return noteCount
     * @attributeName noteCount
     */
    @Override
    public Long getNoteCount() {
        // The note and notebook section counts default to 0 and have no setters here.
        return this.m_noteCount;
    }

    /**
     * Returns notebookFolder.
     * 
     * @return notebookFolder
     * @attributeName notebookFolder
     */
    @Override
    public PDORef<DocumentFolder> getNotebookFolder() {
        // May be null: no constructor creates a default folder reference.
        return this.m_notebookFolder;
    }

    /**
     * Returns notebookSectionCount.
     * 
     * @return notebookSectionCount
     * @attributeName notebookSectionCount
     */
    @Override
    public Long getNotebookSectionCount() {
        return this.m_notebookSectionCount;
    }

    /**
     * Sets hasFYIRoleForAll.
     * 
     * @param hasFYIRoleForAll
     * @attributeName hasFYIRoleForAll
     */
    @Override
    public void setHasFYIRoleForAll(final Boolean hasFYIRoleForAll) {
        this.checkImmutable();
        // Part of the pending-change and FYI group whose defaults come from the platform lookup.
        // Writes go through the same immutability check and change tracking as the other setters.
        this.checkAndSetChangedValue(PROPERTY_HASFYIROLEFORALL, this.m_hasFYIRoleForAll, hasFYIRoleForAll, x -> this.m_hasFYIRoleForAll = x);
    }

    /**
     * Returns hasFYIRoleForAll.
     * 
     * @return hasFYIRoleForAll
     * @attributeName hasFYIRoleForAll
     */
    @Override
    public Boolean getHasFYIRoleForAll() {
        return this.m_hasFYIRoleForAll;
    }

    /**
     * Sets hasPendingChanges.
     * 
     * @param hasPendingChanges
     * @attributeName hasPendingChanges
     */
    @Override
    public void setHasPendingChanges(final Boolean hasPendingChanges) {
        this.checkImmutable();
        // Has its own setter and change key, separate from numberOfPendingChanges; each value is
        // tracked under its own property name.
        this.checkAndSetChangedValue(PROPERTY_HASPENDINGCHANGES, this.m_hasPendingChanges, hasPendingChanges, x -> this.m_hasPendingChanges = x);
    }

    /**
     * Returns hasPendingChanges.
     * 
     * @return hasPendingChanges
     * @attributeName hasPendingChanges
     */
    @Override
    public Boolean getHasPendingChanges() {
        return this.m_hasPendingChanges;
    }

    /**
     * Sets numberOfPendingChanges.
     * 
     * @param numberOfPendingChanges
     * @attributeName numberOfPendingChanges
     */
    @Override
    public void setNumberOfPendingChanges(final Long numberOfPendingChanges) {
        this.checkImmutable();
        // Takes the new count as given. This method does no range check, so any Long, including
        // null, is passed on to checkAndSetChangedValue.
        this.checkAndSetChangedValue(PROPERTY_NUMBEROFPENDINGCHANGES, this.m_numberOfPendingChanges, numberOfPendingChanges, x -> this.m_numberOfPendingChanges = x);
    }

    /**
     * Returns numberOfPendingChanges.
     * 
     * @return numberOfPendingChanges
     * @attributeName numberOfPendingChanges
     */
    @Override
    public Long getNumberOfPendingChanges() {
        return this.m_numberOfPendingChanges;
    }

    /**
     * Returns pollCount.
     * 
     * @return pollCount
     * @attributeName pollCount
     */
    @Override
    public Long getPollCount() {
        // The poll and question counts default to 0 and have no setters in this class.
        return this.m_pollCount;
    }

    /**
     * Returns questionCount.
     * 
     * @return questionCount
     * @attributeName questionCount
     */
    @Override
    public Long getQuestionCount() {
        return this.m_questionCount;
    }

    /**
     * Returns references.
     * 
     * @return references
     * @attributeName references
     */
    @Override
    public DataList<Reference> getReferences() {
        // Declared as DataList, but holds the ContentDataList owned by this job. The command
        // mapping sends per-item updates, additions and removals to the reference commands.
        return this.m_references;
    }

    /**
     * Sets responsibleContact.
     * 
     * @param responsibleContact
     * @attributeName responsibleContact
     */
    @Override
    public void setResponsibleContact(final ContactRef responsibleContact) {
        this.checkImmutable();
        // responsibleContact is observed in observingChanged, and this setter replaces it through
        // change tracking.
        this.checkAndSetChangedValue(PROPERTY_RESPONSIBLECONTACT, this.m_responsibleContact, responsibleContact, x -> this.m_responsibleContact = x);
    }

    /**
     * Returns responsibleContact.
     * 
     * @return responsibleContact
     * @attributeName responsibleContact
     */
    @Override
    public ContactRef getResponsibleContact() {
        // null unless set or supplied; there is no default contact.
        return this.m_responsibleContact;
    }

    /**
     * Returns tags.
     * 
     * @return tags
     * @attributeName tags
     * @defaultValue new DataList()
     */
    @Override
    public DataList<PDORef<? extends PersistableDataObject>> getTags() {
        // A plain DataList of references to objects acting as tags. The command mapping sends
        // additions and removals to AddTagsCommand and RemoveTagsCommand.
        return this.m_tags;
    }

    /**
     * Returns hasTimeLogEntriesKPI.
     * 
     * @return hasTimeLogEntriesKPI
     * @attributeName hasTimeLogEntriesKPI
     * @defaultValue new TimeLogEntriesKPI()
     */
    @Override
    public TimeLogEntriesKPI getHasTimeLogEntriesKPI() {
        return this.m_hasTimeLogEntriesKPI;
    }

    /**
     * Returns topicChatCount.
     * 
     * @return topicChatCount
     * @attributeName topicChatCount
     */
    @Override
    public Long getTopicChatCount() {
        // The topic chat and used-as-tag counts default to 0 and have no setters here.
        return this.m_topicChatCount;
    }

    /**
     * Returns usedAsTagCount.
     * 
     * @return usedAsTagCount
     * @attributeName usedAsTagCount
     */
    @Override
    public Long getUsedAsTagCount() {
        return this.m_usedAsTagCount;
    }

    /**
     * Returns commentCount.
     * 
     * @return commentCount
     * @attributeName commentCount
     */
    @Override
    public Long getCommentCount() {
        // Defaults to 0, and getIsCommented defaults to false. This class does not tie either one
        // to getLatestComments.
        return this.m_commentCount;
    }

    /**
     * Returns commentRoot.
     * 
     * @return commentRoot
     * @attributeName commentRoot
     */
    @Override
    public PDORef<ConversationItem> getCommentRoot() {
        // null unless supplied; no constructor creates a comment root.
        return this.m_commentRoot;
    }

    /**
     * Returns isCommented.
     * 
     * @return isCommented
     * @attributeName isCommented
     */
    @Override
    public Boolean getIsCommented() {
        return this.m_isCommented;
    }

    /**
     * Returns latestComments.
     * 
     * @return latestComments
     * @attributeName latestComments
     */
    @Override
    public DataList<ConversationItem> getLatestComments() {
        // The owned comment list, returned as DataList. serializeToNFON does not write it.
        return this.m_latestComments;
    }

    /**
     * Returns hasTodo.
     * 
     * @return hasTodo
     * @attributeName hasTodo
     */
    @Override
    public Boolean getHasTodo() {
        return this.m_hasTodo;
    }

    /**
     * Returns todoCount.
     * 
     * @return todoCount
     * @attributeName todoCount
     */
    @Override
    public Long getTodoCount() {
        return this.m_todoCount;
    }

    /**
     * Returns todoList.
     * 
     * @return todoList
     * @attributeName todoList
     */
    @Override
    public PDORef<Project> getTodoList() {
        // A single reference to a Project, not a list of items. It stays null unless a map or
        // prototype supplied one.
        return this.m_todoList;
    }

    /**
     * Returns todoOpenCount.
     * 
     * @return todoOpenCount
     * @attributeName todoOpenCount
     */
    @Override
    public Long getTodoOpenCount() {
        return this.m_todoOpenCount;
    }

    @Override
    protected void observingChanged(final boolean observing) {
        this.checkForObserving(observing, PROPERTY_RECORDEDFOR, this.m_recordedFor);
        this.checkForObserving(observing, PROPERTY_STATUS, this.m_status);
        this.checkForObserving(observing, PROPERTY_DATA, this.m_data);
        this.checkForObserving(observing, PROPERTY_HASEXPENSESKPI, this.m_hasExpensesKPI);
        this.checkForObserving(observing, PROPERTY_HASGOODSLOGENTRIESKPI, this.m_hasGoodsLogEntriesKPI);
        this.checkForObserving(observing, PROPERTY_HASINCOMEKPI, this.m_hasIncomeKPI);
        this.checkForObserving(observing, PROPERTY_REFERENCES, this.m_references);
        this.checkForObserving(observing, PROPERTY_RESPONSIBLECONTACT, this.m_responsibleContact);
        this.checkForObserving(observing, PROPERTY_TAGS, this.m_tags);
        this.checkForObserving(observing, PROPERTY_HASTIMELOGENTRIESKPI, this.m_hasTimeLogEntriesKPI);
        this.checkForObserving(observing, PROPERTY_LATESTCOMMENTS, this.m_latestComments);

        // The superclass is told last, after all of Job's nested values.
        super.observingChanged(observing);
    }

    @Override
    public DisplayObject _createDisplayObject() {
        // Delegates to JSONTransformator using a transformation name made from the class name plus
        // ##DisplayObject. The true flag and null argument are passed as given. The cast means a
        // transformation that returns another type throws ClassCastException.
        return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.Job##DisplayObject", this, true, null);
    }

    /**
     * Moves one or more job items to a new position.
     * 
     * @param jobItems The job items that shall be moved.
     * @param newPosition The new position.
     */
    @SuppressWarnings("unchecked")
    public BatchableQueueableCommand<Void,Void> getMoveJobItemsCommand(DataList<PDORef<? extends JobItem>> jobItems, Position<PDORef<? extends JobItem>> newPosition) {
        // Keys in this map are the command's parameter names. Note that the newPosition argument
        // is stored under position, not newPosition.
        Map<String, Object> _parameter_values_map = new HashMap<String, Object>();
        _parameter_values_map.put("jobItems", jobItems);
        _parameter_values_map.put("position", newPosition);

        // The command targets this job with PersistenceOperation.OTHER and the method name
        // moveJobItems. It is only built and returned here; this method runs nothing.
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.jobs.commands.MoveJobItemsCommand", PersistenceOperation.OTHER, "moveJobItems", true, _parameter_values_map);

        // The apply parameters repeat the two arguments in declaration order, each with the same
        // numeric code.
        ApplyCommandParameter[] _applyCommandParameters = new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, jobItems), 
            new ApplyCommandParameter(128, null, newPosition)
        };

        _command.setApplyCommandParameters(_applyCommandParameters);

        return (_command);
    }
    /**
     * Sets the recordedFor property to new value.
     * 
     * @param newRecordedFor The new value.
     */
    @SuppressWarnings("unchecked")
    public BatchableQueueableCommand<Void,Void> getSetRecordedForCommand(DataList<PDORef<? extends PersistableDataObject>> newRecordedFor) {
        Map<String, Object> _parameter_values_map = new HashMap<String, Object>();
        _parameter_values_map.put("recordedFor", newRecordedFor);

        // Uses SetRecordedForCommand, the same command class and method name that the recordedFor
        // entry in getClassCommandMappings names, so both routes reach one command.
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.jobs.commands.SetRecordedForCommand", PersistenceOperation.OTHER, "setRecordedFor", true, _parameter_values_map);

        ApplyCommandParameter[] _applyCommandParameters = new ApplyCommandParameter[] {
            new ApplyCommandParameter(128, null, newRecordedFor)
        };

        // Only recordedFor is passed as an apply parameter, using the same code as in
        // getMoveJobItemsCommand.
        _command.setApplyCommandParameters(_applyCommandParameters);

        return (_command);
    }
    /**
     * Creates the internal command that sets hasCancelledItems.
     * 
     * @param hasCancelledItems
     */
    @SuppressWarnings("unchecked")
    public BatchableQueueableCommand<Void,Void> getSetHasCancelledItemsCommand(Boolean hasCancelledItems) {
        Map<String, Object> _parameter_values_map = new HashMap<String, Object>();
        _parameter_values_map.put("hasCancelledItems", hasCancelledItems);

        // Unlike the other two builders, this one passes a permission group array holding
        // AuthPermissionGroup.INTERN and sets no apply parameters. Its class and method name match
        // the hasCancelledItems mapping entry.
        BatchableQueueableCommand<Void,Void> _command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.jobs.commands.InternalSetHasCancelledItemsCommand", PersistenceOperation.OTHER, "setHasCancelledItems", true, _parameter_values_map, new AuthPermissionGroup[]{
            AuthPermissionGroup.INTERN
        });

        return (_command);
    }

    /**
     * Returns the reference to itself.
     */
    @Override
    public PDORef<? extends Job> getDOReference(boolean copyDisplayInfo) {
        // Both reference getters pass JobDORef.class to _getDOReference. This one returns the
        // result under the generic PDORef type that the override requires.
        return _getDOReference(JobDORef.class, copyDisplayInfo);
    }

    /**
     * Returns the reference to itself.
     */
    public JobDORef getJobDOReference(boolean copyDisplayInfo) {
        // The typed variant. The cast to JobDORef relies on _getDOReference returning an instance
        // of the class it is given.
        return (JobDORef) _getDOReference(JobDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI() {
        // Built from this job's own organization and ID with the type segment jobs_job, the same
        // string that getTypeShortName returns.
        return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "jobs_job", this.getID());
    }

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_job";
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        String description;
        description = this.m_description;
        if (description != null) {
            serializer.serializeValue(PROPERTY_DESCRIPTION, description);
        }

        Boolean hasCancelledItems;
        hasCancelledItems = this.m_hasCancelledItems;
        if (hasCancelledItems != null) {
            serializer.serializeValue(PROPERTY_HASCANCELLEDITEMS, hasCancelledItems);
        }

        String lowerPkey;
        lowerPkey = this.m_lowerPkey;
        if (lowerPkey != null) {
            serializer.serializeValue(PROPERTY_LOWERPKEY, lowerPkey);
        }

        String name;
        name = this.m_name;
        if (name != null) {
            serializer.serializeValue(PROPERTY_NAME, name);
        }

        // The final lists recordedFor, references and tags are written without a null check, so an
        // empty list is written as well.
        serializer.serializeValue(PROPERTY_RECORDEDFOR, this.m_recordedFor);

        Status<JobStatusType> status;
        status = this.m_status;
        if (status != null) {
            serializer.serializeValue(PROPERTY_STATUS, status);
        }

        String upperPkey;
        upperPkey = this.m_upperPkey;
        if (upperPkey != null) {
            serializer.serializeValue(PROPERTY_UPPERPKEY, upperPkey);
        }

        DataBag data;
        data = this.m_data;
        if (data != null) {
            serializer.serializeValue(PROPERTY_DATA, data);
        }

        ExpensesKPI hasExpensesKPI;
        hasExpensesKPI = this.m_hasExpensesKPI;
        if (hasExpensesKPI != null) {
            serializer.serializeValue(PROPERTY_HASEXPENSESKPI, hasExpensesKPI);
        }

        GoodsLogEntriesKPI hasGoodsLogEntriesKPI;
        hasGoodsLogEntriesKPI = this.m_hasGoodsLogEntriesKPI;
        if (hasGoodsLogEntriesKPI != null) {
            serializer.serializeValue(PROPERTY_HASGOODSLOGENTRIESKPI, hasGoodsLogEntriesKPI);
        }

        IncomeKPI hasIncomeKPI;
        hasIncomeKPI = this.m_hasIncomeKPI;
        if (hasIncomeKPI != null) {
            serializer.serializeValue(PROPERTY_HASINCOMEKPI, hasIncomeKPI);
        }

        Boolean hasFYIRoleForAll;
        hasFYIRoleForAll = this.m_hasFYIRoleForAll;
        if (hasFYIRoleForAll != null) {
            serializer.serializeValue(PROPERTY_HASFYIROLEFORALL, hasFYIRoleForAll);
        }

        Boolean hasPendingChanges;
        hasPendingChanges = this.m_hasPendingChanges;
        if (hasPendingChanges != null) {
            serializer.serializeValue(PROPERTY_HASPENDINGCHANGES, hasPendingChanges);
        }

        Long numberOfPendingChanges;
        numberOfPendingChanges = this.m_numberOfPendingChanges;
        if (numberOfPendingChanges != null) {
            serializer.serializeValue(PROPERTY_NUMBEROFPENDINGCHANGES, numberOfPendingChanges);
        }

        serializer.serializeValue(PROPERTY_REFERENCES, this.m_references);

        ContactRef responsibleContact;
        responsibleContact = this.m_responsibleContact;
        if (responsibleContact != null) {
            serializer.serializeValue(PROPERTY_RESPONSIBLECONTACT, responsibleContact);
        }

        serializer.serializeValue(PROPERTY_TAGS, this.m_tags);

        TimeLogEntriesKPI hasTimeLogEntriesKPI;
        hasTimeLogEntriesKPI = this.m_hasTimeLogEntriesKPI;
        if (hasTimeLogEntriesKPI != null) {
            serializer.serializeValue(PROPERTY_HASTIMELOGENTRIESKPI, hasTimeLogEntriesKPI);
        }

        // Superclass properties are written after Job's own.
        super.serializeToNFON(serializer);
    }

    /**
     * Maps property names to the commands that change them. data and hasCancelledItems and
     * recordedFor are VALUE entries with one command each: data takes a change set, the other two
     * take a path. references and tags are COLLECTION entries whose three arrays, judging by their
     * command names, hold update, add and remove commands. tags passes null in the update slot, so
     * it has no per-item update. Removing references uses a REFPATH parameter, while removing tags
     * uses PATH. The trailing booleans and nulls are passed as given.
     */
    private static Mapping getClassCommandMappings() {
        return new Mapping(new MappingEntry[]{
                    new MappingEntry("data", new MappingCommandEntry[]{
                        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                            new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[]{
                                new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")
                            }, MappingCommandHint.JOB_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)
                        }, null, null)
                    }),
                    new MappingEntry("hasCancelledItems", new MappingCommandEntry[]{
                        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                            new MappingCommandDefinition("n4.metacompany.jobs.commands.InternalSetHasCancelledItemsCommand", new MappingCommandParameterEntry[]{
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "hasCancelledItems")
                            }, MappingCommandHint.JOB_SETHASCANCELLEDITEMS, PersistenceOperation.OTHER, true, false, "setHasCancelledItems", false, null, null)
                        }, null, null)
                    }),
                    new MappingEntry("recordedFor", new MappingCommandEntry[]{
                        new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{
                            new MappingCommandDefinition("n4.metacompany.jobs.commands.SetRecordedForCommand", new MappingCommandParameterEntry[]{
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recordedFor")
                            }, MappingCommandHint.JOB_SETRECORDEDFOR, PersistenceOperation.OTHER, true, false, "setRecordedFor", false, null, null)
                        }, null, null)
                    }),
                    new MappingEntry("references", new MappingCommandEntry[]{
                        new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[]{
                            new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new MappingCommandParameterEntry[]{
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")
                            }, MappingCommandHint.JOB_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)
                        }, new MappingCommandDefinition[]{
                            new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new MappingCommandParameterEntry[]{
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")
                            }, MappingCommandHint.JOB_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)
                        }, new MappingCommandDefinition[]{
                            new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new MappingCommandParameterEntry[]{
                                new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")
                            }, MappingCommandHint.JOB_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)
                        })
                    }),
                    new MappingEntry("tags", new MappingCommandEntry[]{
                        new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[]{
                            new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[]{
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
                            }, MappingCommandHint.JOB_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null)
                        }, new MappingCommandDefinition[]{
                            new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[]{
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
                            }, MappingCommandHint.JOB_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)
                        })
                    })
                }
                );
    }

    /**
     * Matches the jobs_job segment used in getTargetURI and getN4URI; changing one without the
     * others makes them disagree.
     */
    @Override
    protected String getTypeShortName() {
        return "jobs_job";
    }
}
