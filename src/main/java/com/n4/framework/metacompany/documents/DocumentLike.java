package com.n4.framework.metacompany.documents;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.HasHighlightColor;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.alerts.Alertable;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasCustomStatusLevel;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasObjectOf;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.jobs.Project;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.model.DataBag;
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
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("nls")
public abstract class DocumentLike extends PersistableDataObject implements Starrable, Muteable, Likeable, Archiveable,
        HasHighlightColor, Alertable, Commentable, Todoable, Deletable, HasObjectOf, HasTags, Tagger, HasDataBag,
        HasReferences, HasTopicChats, HasQuestions, HasPolls, HasMCLocations, HasCustomStatusLevel, SupportsNFON {
    //
    // Meta property names
    //
    /** see {@link #getCreatedBy} */
    protected static final String PROPERTY_CREATEDBY = "createdBy";
    /** see {@link #getFolderLocations} */
    protected static final String PROPERTY_FOLDERLOCATIONS = "folderLocations";
    /** see {@link #getLastModifiedBy} */
    protected static final String PROPERTY_LASTMODIFIEDBY = "lastModifiedBy";
    /** see {@link #getName} */
    protected static final String PROPERTY_NAME = "name";
    /** see {@link #getSortKey} */
    protected static final String PROPERTY_SORTKEY = "sortKey";
    /** see {@link #getArchiveCount} */
    protected static final String PROPERTY_ARCHIVECOUNT = "archiveCount";
    /** see {@link #getIsArchived} */
    protected static final String PROPERTY_ISARCHIVED = "isArchived";
    /** see {@link #getHighlightColor} */
    protected static final String PROPERTY_HIGHLIGHTCOLOR = "highlightColor";
    /** see {@link #getNumberOfHighlightColorsSet} */
    protected static final String PROPERTY_NUMBEROFHIGHLIGHTCOLORSSET = "numberOfHighlightColorsSet";
    /** see {@link #getIsLiked} */
    protected static final String PROPERTY_ISLIKED = "isLiked";
    /** see {@link #getLikeCount} */
    protected static final String PROPERTY_LIKECOUNT = "likeCount";
    /** see {@link #getIsStarred} */
    protected static final String PROPERTY_ISSTARRED = "isStarred";
    /** see {@link #getStarCount} */
    protected static final String PROPERTY_STARCOUNT = "starCount";
    /** see {@link #getCustomStatusLevel} */
    protected static final String PROPERTY_CUSTOMSTATUSLEVEL = "customStatusLevel";
    /** see {@link #getCustomStatuslLevelSetByUser} */
    protected static final String PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER = "customStatuslLevelSetByUser";
    /** see {@link #getCustomStatuslLevelSetDate} */
    protected static final String PROPERTY_CUSTOMSTATUSLLEVELSETDATE = "customStatuslLevelSetDate";
    /** see {@link DocumentLike#getData} */
    protected static final String PROPERTY_DATA = "data";
    /** see {@link DocumentLike#getObjectOf} */
    protected static final String PROPERTY_OBJECTOF = "objectOf";
    /** see {@link DocumentLike#getPollCount} */
    protected static final String PROPERTY_POLLCOUNT = "pollCount";
    /** see {@link DocumentLike#getQuestionCount} */
    protected static final String PROPERTY_QUESTIONCOUNT = "questionCount";
    /** see {@link DocumentLike#getReferences} */
    protected static final String PROPERTY_REFERENCES = "references";
    /** see {@link DocumentLike#getTags} */
    protected static final String PROPERTY_TAGS = "tags";
    /** see {@link DocumentLike#getTopicChatCount} */
    protected static final String PROPERTY_TOPICCHATCOUNT = "topicChatCount";
    /** see {@link DocumentLike#getUsedAsTagCount} */
    protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";
    /** see {@link DocumentLike#getCommentCount} */
    protected static final String PROPERTY_COMMENTCOUNT = "commentCount";
    /** see {@link #getCommentRoot}. */
    protected static final String PROPERTY_COMMENTROOT = "commentRoot";
    /** see {@link #getIsCommented}. */
    protected static final String PROPERTY_ISCOMMENTED = "isCommented";
    /** see {@link #getLatestComments}. */
    protected static final String PROPERTY_LATESTCOMMENTS = "latestComments";
    /** see {@link DocumentLike#getHasTodo} */
    protected static final String PROPERTY_HASTODO = "hasTodo";
    /** see {@link DocumentLike#getTodoCount} */
    protected static final String PROPERTY_TODOCOUNT = "todoCount";
    /** see {@link DocumentLike#getTodoList} */
    protected static final String PROPERTY_TODOLIST = "todoList";
    /** see {@link DocumentLike#getTodoOpenCount} */
    protected static final String PROPERTY_TODOOPENCOUNT = "todoOpenCount";
    /** see {@link DocumentLike#getBelongsTo} */
    protected static final String PROPERTY_BELONGSTO = "belongsTo";
    //
    // Global fields
    //
    /** Serial Version UID */
    private static final long serialVersionUID = 201812041227112893L;
    //
    // Class fields
    //
    /** direct path of methods which update properties used by mapping commands. */
    private static final MappingCommandHint[] classDirectPathForMappings = {
            MappingCommandHint.DOCUMENTLIKE_ADDFOLDERLOCATIONS, MappingCommandHint.DOCUMENTLIKE_REMOVEFOLDERLOCATIONS };
    //
    // Instance fields
    //
    /** see {@link #getCreatedBy} */
    @NFON_READ
    private DocumentAccessInfo m_createdBy;
    /** see {@link #getFolderLocations} */
    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_folderLocations;
    /** see {@link #getLastModifiedBy} */
    @NFON_READ
    private DocumentAccessInfo m_lastModifiedBy;
    /** see {@link #getName} */
    @NFON_READ
    private String m_name;
    /** see {@link #getSortKey} */
    @NFON_READ
    private Long m_sortKey;
    /** see {@link #getArchiveCount} */
    @NFON_READ
    private Long m_archiveCount;
    /** see {@link #getIsArchived} */
    @NFON_READ
    private Boolean m_isArchived;
    /** see {@link #getHighlightColor} */
    @NFON_READ
    private HighlightColor m_highlightColor;
    /** see {@link #getNumberOfHighlightColorsSet} */
    @NFON_READ
    private Long m_numberOfHighlightColorsSet;
    /** see {@link #getIsLiked} */
    @NFON_READ
    private Boolean m_isLiked;
    /** see {@link #getLikeCount} */
    @NFON_READ
    private Long m_likeCount;
    /** see {@link #getIsStarred} */
    @NFON_READ
    private Boolean m_isStarred;
    /** see {@link #getStarCount} */
    @NFON_READ
    private Long m_starCount;
    /** see {@link #getCustomStatusLevel} */
    @NFON_READ
    private StatusLevel m_customStatusLevel;
    /** see {@link #getCustomStatuslLevelSetByUser} */
    @NFON_READ
    private ContactRef m_customStatuslLevelSetByUser;
    /** see {@link #getCustomStatuslLevelSetDate} */
    @NFON_READ
    private DateTime m_customStatuslLevelSetDate;
    /** see {@link DocumentLike#getData} */
    @NFON_READ
    private DataBag m_data;
    /** see {@link DocumentLike#getObjectOf} */
    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_objectOf;
    /** @see {@link DocumentLike#getPollCount} */
    @NFON_READ
    private Long m_pollCount;
    /** see {@link DocumentLike#getQuestionCount} */
    @NFON_READ
    private Long m_questionCount;
    /** see {@link DocumentLike#getReferences} */
    @NFON_READ
    private final ContentDataList<Reference> m_references;
    /** see {@link DocumentLike#getTags} */
    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_tags;
    /** see {@link DocumentLike#getTopicChatCount} */
    @NFON_READ
    private Long m_topicChatCount;
    /** see {@link DocumentLike#getUsedAsTagCount} */
    @NFON_READ
    private Long m_usedAsTagCount;
    /** see {@link DocumentLike#getCommentCount} */
    @NFON_READ
    private Long m_commentCount;
    /** see {@link #getCommentRoot}. */
    @NFON_READ
    private PDORef<ConversationItem> m_commentRoot;
    /** see {@link #getIsCommented}. */
    @NFON_READ
    private Boolean m_isCommented;
    /** see {@link #getLatestComments}. */
    @NFON_READ
    private final ContentDataList<ConversationItem> m_latestComments;
    /** see {@link DocumentLike#getHasTodo} */
    @NFON_READ
    private Boolean m_hasTodo;
    /** see {@link DocumentLike#getTodoCount} */
    @NFON_READ
    private Long m_todoCount;
    /** see {@link DocumentLike#getTodoList} */
    @NFON_READ
    private PDORef<Project> m_todoList;
    /** see {@link DocumentLike#getTodoOpenCount} */
    @NFON_READ
    private Long m_todoOpenCount;
    /** see {@link #getBelongsTo} */
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_belongsTo;

    /**
     * Sets the default values of the non-collection properties.
     */
    private final void _setupPropertyDefaults() {
        m_createdBy = (DocumentAccessInfo) _getPlatformDefaultAndUpdateState(PROPERTY_CREATEDBY);
        m_lastModifiedBy = (DocumentAccessInfo) _getPlatformDefaultAndUpdateState(PROPERTY_LASTMODIFIEDBY);
        m_sortKey = Long.valueOf(0);
        m_archiveCount = Long.valueOf(0);
        m_isArchived = Boolean.FALSE;
        m_highlightColor = HighlightColor.NONE;
        m_numberOfHighlightColorsSet = Long.valueOf(0);
        m_isLiked = Boolean.FALSE;
        m_likeCount = Long.valueOf(0);
        m_isStarred = Boolean.FALSE;
        m_starCount = Long.valueOf(0);
        m_customStatusLevel = (StatusLevel) _getPlatformDefaultAndUpdateState(PROPERTY_CUSTOMSTATUSLEVEL);
        // A new DataBag per call, so two objects built with defaults never hold the same bag
        // instance.
        m_data = new DataBag();
        m_pollCount = Long.valueOf(0);
        m_questionCount = Long.valueOf(0);
        m_topicChatCount = Long.valueOf(0);
        m_usedAsTagCount = Long.valueOf(0);
        m_commentCount = Long.valueOf(0);
        m_isCommented = Boolean.FALSE;
        m_hasTodo = Boolean.FALSE;
        m_todoCount = Long.valueOf(0);
        m_todoOpenCount = Long.valueOf(0);
    }

    /**
     * <p>
     * Creates a new {@link DocumentLike} object with default attribute values.
     */
    public DocumentLike() {
        // Produces the same state as the map constructor does for an empty map: platform and fixed
        // defaults, empty folder, objectOf and tag lists, and references and latest comments built
        // as ContentDataList instances with this object passed to their constructors.
        super();
        _setupPropertyDefaults();
        m_folderLocations = new DataList<PDORef<? extends PersistableDataObject>>();
        m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();
        m_references = new ContentDataList<Reference>(this);
        m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
        m_latestComments = new ContentDataList<ConversationItem>(this);
    }


    /**
     * <p>
     * Creates a new {@link DocumentLike} object and sets its initial required attributes.
     * 
     * @param createdBy See {@link #getCreatedBy}.
     * @param lastModifiedBy See {@link #getLastModifiedBy}.
     * @param name See {@link #getName}.
     */
    public DocumentLike(final DocumentAccessInfo createdBy, final DocumentAccessInfo lastModifiedBy,
            final String name) {
        super();
        // Defaults are applied first, so the arguments below only override them and any null
        // argument simply keeps its default.
        _setupPropertyDefaults();
        m_folderLocations = new DataList<PDORef<? extends PersistableDataObject>>();
        m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();
        m_references = new ContentDataList<Reference>(this);
        m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
        m_latestComments = new ContentDataList<ConversationItem>(this);
        // A null createdBy or lastModifiedBy keeps the platform default, and a null name leaves
        // the name null. Non-null values go through checkProperty with the current default as the
        // old value, whereas the clone and map constructors pass null as the old value.
        if (createdBy != null) {
            m_createdBy = checkProperty(PROPERTY_CREATEDBY, m_createdBy, createdBy);
        }
        if (lastModifiedBy != null) {
            m_lastModifiedBy = checkProperty(PROPERTY_LASTMODIFIEDBY, m_lastModifiedBy, lastModifiedBy);
        }
        if (name != null) {
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        }
    }

    /**
     * <p>
     * Creates a new {@link DocumentLike} object and sets its initial required attributes.
     * 
     * @param name See {@link #getName}.
     */
    public DocumentLike(final String name) {
        // Name-only variant of the constructor above: createdBy and lastModifiedBy always keep
        // their platform defaults here.
        super();
        _setupPropertyDefaults();
        m_folderLocations = new DataList<PDORef<? extends PersistableDataObject>>();
        m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();
        m_references = new ContentDataList<Reference>(this);
        m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
        m_latestComments = new ContentDataList<ConversationItem>(this);
        // A null name leaves m_name null rather than an empty string.
        if (name != null) {
            m_name = checkProperty(PROPERTY_NAME, m_name, name);
        }
    }



    /**
     * <p>
     * Instantiates a clone of the given {@link DocumentLike}.
     * 
     * @param source The object to be cloned.
     * @param cloneMode The clone mode passed on to the copies.
     */
    protected DocumentLike(final DocumentLike source, final int cloneMode) {
        super(source, cloneMode);
        m_belongsTo = source.m_belongsTo;
        m_createdBy = checkProperty(PROPERTY_CREATEDBY, null, N4Object.cloneCopy(source.m_createdBy, cloneMode));
        m_folderLocations = checkProperty(PROPERTY_FOLDERLOCATIONS, null,
                N4Object.cloneCopy(source.m_folderLocations, cloneMode));
        m_lastModifiedBy = checkProperty(PROPERTY_LASTMODIFIEDBY, null,
                N4Object.cloneCopy(source.m_lastModifiedBy, cloneMode));
        m_name = source.m_name;
        m_sortKey = source.m_sortKey;
        m_archiveCount = source.m_archiveCount;
        m_isArchived = source.m_isArchived;
        m_highlightColor = source.m_highlightColor;
        m_numberOfHighlightColorsSet = source.m_numberOfHighlightColorsSet;
        m_isLiked = source.m_isLiked;
        m_likeCount = source.m_likeCount;
        m_isStarred = source.m_isStarred;
        m_starCount = source.m_starCount;
        m_customStatusLevel = source.m_customStatusLevel;
        m_customStatuslLevelSetByUser = checkProperty(PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER, null,
                N4Object.cloneCopy(source.m_customStatuslLevelSetByUser, cloneMode));
        m_customStatuslLevelSetDate = checkProperty(PROPERTY_CUSTOMSTATUSLLEVELSETDATE, null,
                N4Object.cloneCopy(source.m_customStatuslLevelSetDate, cloneMode));
        m_data = checkProperty(PROPERTY_DATA, null, N4Object.cloneCopy(source.m_data, cloneMode));
        m_objectOf = checkProperty(PROPERTY_OBJECTOF, null, N4Object.cloneCopy(source.m_objectOf, cloneMode));
        m_pollCount = source.m_pollCount;
        m_questionCount = source.m_questionCount;
        m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(source.m_references, cloneMode));
        m_tags = checkProperty(PROPERTY_TAGS, null, N4Object.cloneCopy(source.m_tags, cloneMode));
        m_topicChatCount = source.m_topicChatCount;
        m_usedAsTagCount = source.m_usedAsTagCount;
        m_commentCount = source.m_commentCount;
        m_commentRoot = source.m_commentRoot;
        m_isCommented = source.m_isCommented;
        m_latestComments = checkProperty(PROPERTY_LATESTCOMMENTS, null,
                N4Object.cloneCopy(source.m_latestComments, cloneMode));
        m_hasTodo = source.m_hasTodo;
        m_todoCount = source.m_todoCount;
        m_todoList = source.m_todoList;
        m_todoOpenCount = source.m_todoOpenCount;
    }

    /**
     * <p>
     * Instantiates a {@link DocumentLike} object when retrieved from the persistent store.
     * 
     * @param map All the attributes belonging to this {@link DocumentLike}, mapped from property name to
     *            value.
     */
    public DocumentLike(final Map<String, Object> map) {
        // super(map) runs first and sees the full map. Afterwards every key of this class is taken
        // out with map.remove, so a non-empty map passed in must be modifiable, and the caller's
        // map no longer contains these keys when the constructor returns.
        super(map);
        if (map.isEmpty()) { // no stored attributes: use the defaults
            _setupPropertyDefaults();
            // The early return below skips all later assignments, so the final collection fields
            // must be assigned on this path too, in the same way as the no-argument constructor
            // does.
            m_folderLocations = new DataList<PDORef<? extends PersistableDataObject>>();
            m_objectOf = new DataList<PDORef<? extends PersistableDataObject>>();
            m_references = new ContentDataList<Reference>(this);
            m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
            m_latestComments = new ContentDataList<ConversationItem>(this);
            return;
        }

        // optional/optionally determined properties
        Object _val;
        _val = map.remove(PROPERTY_BELONGSTO);
        if (_val != null) {
            m_belongsTo = checkProperty(PROPERTY_BELONGSTO, null, (PDORef<? extends PersistableDataObject>) _val);
        }
        // Each stored value is cast to the field type, so a value of another type throws
        // ClassCastException. Example: a map holding only name "Plan" and likeCount 3L yields name
        // "Plan", likeCount 3, isLiked FALSE, all other counters 0, empty lists, and createdBy,
        // lastModifiedBy and customStatusLevel from the platform.
        _val = map.remove(PROPERTY_CREATEDBY);
        if (_val != null) {
            m_createdBy = checkProperty(PROPERTY_CREATEDBY, null, (DocumentAccessInfo) _val);
        } else {
            m_createdBy = (DocumentAccessInfo) _getPlatformDefaultAndUpdateState(PROPERTY_CREATEDBY);
        }
        _val = map.remove(PROPERTY_FOLDERLOCATIONS);
        // A stored list is taken as given after checkProperty; an absent one becomes a new empty
        // DataList. The conditional expression assigns the final field exactly once on both
        // branches.
        m_folderLocations = _val != null ? checkProperty(PROPERTY_FOLDERLOCATIONS, null,
                (DataList<PDORef<? extends PersistableDataObject>>) _val)
                : new DataList<PDORef<? extends PersistableDataObject>>();
        _val = map.remove(PROPERTY_LASTMODIFIEDBY);
        if (_val != null) {
            m_lastModifiedBy = checkProperty(PROPERTY_LASTMODIFIEDBY, null, (DocumentAccessInfo) _val);
        } else {
            m_lastModifiedBy = (DocumentAccessInfo) _getPlatformDefaultAndUpdateState(PROPERTY_LASTMODIFIEDBY);
        }
        // With no stored name the field stays null, the same as the name-only constructor given
        // null.
        _val = map.remove(PROPERTY_NAME);
        if (_val != null) {
            m_name = checkProperty(PROPERTY_NAME, null, (String) _val);
        }

        // Counters are cast to Long, so a persisted Integer would throw ClassCastException rather
        // than being widened; a missing key gives 0.
        _val = map.remove(PROPERTY_SORTKEY);
        if (_val != null) {
            m_sortKey = checkProperty(PROPERTY_SORTKEY, null, (Long) _val);
        } else {
            m_sortKey = Long.valueOf(0);
        }
        _val = map.remove(PROPERTY_ARCHIVECOUNT);
        if (_val != null) {
            m_archiveCount = checkProperty(PROPERTY_ARCHIVECOUNT, null, (Long) _val);
        } else {
            m_archiveCount = Long.valueOf(0);
        }
        _val = map.remove(PROPERTY_ISARCHIVED);
        if (_val != null) {
            m_isArchived = checkProperty(PROPERTY_ISARCHIVED, null, (Boolean) _val);
        } else {
            m_isArchived = Boolean.FALSE;
        }
        // A missing color becomes HighlightColor.NONE, not null.
        _val = map.remove(PROPERTY_HIGHLIGHTCOLOR);
        if (_val != null) {
            m_highlightColor = checkProperty(PROPERTY_HIGHLIGHTCOLOR, null, (HighlightColor) _val);
        } else {
            m_highlightColor = HighlightColor.NONE;
        }
        _val = map.remove(PROPERTY_NUMBEROFHIGHLIGHTCOLORSSET);
        if (_val != null) {
            m_numberOfHighlightColorsSet = checkProperty(PROPERTY_NUMBEROFHIGHLIGHTCOLORSSET, null, (Long) _val);
        } else {
            m_numberOfHighlightColorsSet = Long.valueOf(0);
        }
        _val = map.remove(PROPERTY_ISLIKED);
        if (_val != null) {
            m_isLiked = checkProperty(PROPERTY_ISLIKED, null, (Boolean) _val);
        } else {
            m_isLiked = Boolean.FALSE;
        }
        _val = map.remove(PROPERTY_LIKECOUNT);
        if (_val != null) {
            m_likeCount = checkProperty(PROPERTY_LIKECOUNT, null, (Long) _val);
        } else {
            m_likeCount = Long.valueOf(0);
        }
        _val = map.remove(PROPERTY_ISSTARRED);
        if (_val != null) {
            m_isStarred = checkProperty(PROPERTY_ISSTARRED, null, (Boolean) _val);
        } else {
            m_isStarred = Boolean.FALSE;
        }
        _val = map.remove(PROPERTY_STARCOUNT);
        if (_val != null) {
            m_starCount = checkProperty(PROPERTY_STARCOUNT, null, (Long) _val);
        } else {
            m_starCount = Long.valueOf(0);
        }
        // Like createdBy, a missing status level falls back to the platform default. The set-by
        // user and set date read next get no default and may stay null even when a level is
        // present.
        _val = map.remove(PROPERTY_CUSTOMSTATUSLEVEL);
        if (_val != null) {
            m_customStatusLevel = checkProperty(PROPERTY_CUSTOMSTATUSLEVEL, null, (StatusLevel) _val);
        } else {
            m_customStatusLevel = (StatusLevel) _getPlatformDefaultAndUpdateState(PROPERTY_CUSTOMSTATUSLEVEL);
        }
        _val = map.remove(PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER);
        if (_val != null) {
            m_customStatuslLevelSetByUser = checkProperty(PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER, null,
                    (ContactRef) _val);
        }
        _val = map.remove(PROPERTY_CUSTOMSTATUSLLEVELSETDATE);
        if (_val != null) {
            m_customStatuslLevelSetDate = checkProperty(PROPERTY_CUSTOMSTATUSLLEVELSETDATE, null, (DateTime) _val);
        }
        // A missing key does not leave m_data null; an empty bag is created instead.
        _val = map.remove(PROPERTY_DATA);
        if (_val != null) {
            m_data = checkProperty(PROPERTY_DATA, null, (DataBag) _val);
        } else {
            m_data = new DataBag();
        }
        _val = map.remove(PROPERTY_OBJECTOF);
        m_objectOf = _val != null ? checkProperty(PROPERTY_OBJECTOF, null, (DataList<PDORef<? extends PersistableDataObject>>) _val)
                : new DataList<PDORef<? extends PersistableDataObject>>();
        _val = map.remove(PROPERTY_POLLCOUNT);
        if (_val != null) {
            m_pollCount = checkProperty(PROPERTY_POLLCOUNT, null, (Long) _val);
        } else {
            m_pollCount = Long.valueOf(0);
        }
        _val = map.remove(PROPERTY_QUESTIONCOUNT);
        if (_val != null) {
            m_questionCount = checkProperty(PROPERTY_QUESTIONCOUNT, null, (Long) _val);
        } else {
            m_questionCount = Long.valueOf(0);
        }
        _val = map.remove(PROPERTY_REFERENCES);
        // The checkProperty result is cast back to ContentDataList, so a stored references list
        // must be a ContentDataList at runtime or a ClassCastException follows. Only the absent
        // case builds a new list, with this object passed to its constructor.
        m_references = _val != null ? (ContentDataList<Reference>) checkProperty(PROPERTY_REFERENCES, null,
                (DataList<Reference>) _val) : new ContentDataList<Reference>(this);
        _val = map.remove(PROPERTY_TAGS);
        m_tags = _val != null ? checkProperty(PROPERTY_TAGS, null,
                (DataList<PDORef<? extends PersistableDataObject>>) _val)
                : new DataList<PDORef<? extends PersistableDataObject>>();
        _val = map.remove(PROPERTY_TOPICCHATCOUNT);
        if (_val != null) {
            m_topicChatCount = checkProperty(PROPERTY_TOPICCHATCOUNT, null, (Long) _val);
        } else {
            m_topicChatCount = Long.valueOf(0);
        }
        _val = map.remove(PROPERTY_USEDASTAGCOUNT);
        if (_val != null) {
            m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, null, (Long) _val);
        } else {
            m_usedAsTagCount = Long.valueOf(0);
        }
        _val = map.remove(PROPERTY_COMMENTCOUNT);
        if (_val != null) {
            m_commentCount = checkProperty(PROPERTY_COMMENTCOUNT, null, (Long) _val);
        } else {
            m_commentCount = Long.valueOf(0);
        }
        // No default: without a stored commentRoot, getCommentRoot returns null even when
        // commentCount is above 0.
        _val = map.remove(PROPERTY_COMMENTROOT);
        if (_val != null) {
            m_commentRoot = checkProperty(PROPERTY_COMMENTROOT, null, (PDORef<ConversationItem>) _val);
        }
        _val = map.remove(PROPERTY_ISCOMMENTED);
        if (_val != null) {
            m_isCommented = checkProperty(PROPERTY_ISCOMMENTED, null, (Boolean) _val);
        } else {
            m_isCommented = Boolean.FALSE;
        }
        _val = map.remove(PROPERTY_LATESTCOMMENTS);
        // Same cast rule as references: a stored latestComments value must already be a
        // ContentDataList.
        m_latestComments = _val != null ? (ContentDataList<ConversationItem>) checkProperty(PROPERTY_LATESTCOMMENTS,
                null, (DataList<ConversationItem>) _val) : new ContentDataList<ConversationItem>(this);
        _val = map.remove(PROPERTY_HASTODO);
        if (_val != null) {
            m_hasTodo = checkProperty(PROPERTY_HASTODO, null, (Boolean) _val);
        } else {
            m_hasTodo = Boolean.FALSE;
        }
        _val = map.remove(PROPERTY_TODOCOUNT);
        if (_val != null) {
            m_todoCount = checkProperty(PROPERTY_TODOCOUNT, null, (Long) _val);
        } else {
            m_todoCount = Long.valueOf(0);
        }
        _val = map.remove(PROPERTY_TODOLIST);
        if (_val != null) {
            m_todoList = checkProperty(PROPERTY_TODOLIST, null, (PDORef<Project>) _val);
        }
        _val = map.remove(PROPERTY_TODOOPENCOUNT);
        if (_val != null) {
            m_todoOpenCount = checkProperty(PROPERTY_TODOOPENCOUNT, null, (Long) _val);
        } else {
            m_todoOpenCount = Long.valueOf(0);
        }
    }

    /**
     * <p>
     * Determines if the given object is strictly equal to this {@link DocumentLike}. The objects are strictly
     * equal if all their properties are strictly equal.
     * 
     * @return true if the given object is this object, or a {@link DocumentLike} whose attributes are strictly
     *         equal to the attributes of this object.
     */
    @Override
    public boolean strictEquals(final Object obj) {
        // Identity shortcut before the field-by-field comparison.
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof DocumentLike)) {
            return false;
        }
        // Compares strictly, both here and in the superclass; the loose form is reached by calling
        // attributesEquals with false.
        return attributesEquals((DocumentLike) obj, true);
    }

    /**
     * Compares all attributes of this object with those of the given one, strictly or loosely.
     */
    protected boolean attributesEquals(final DocumentLike docLike, final boolean strict) {
        // Checks the fields in a fixed order and returns false at the first mismatch, so the
        // superclass attributes are compared only when every field here matches. The strict flag
        // is passed unchanged to each CompareHelper.strictOrLooseEquals call and to
        // super.attributesEquals. A field added to this class needs its own check here, otherwise
        // two objects that differ only in that field compare as equal.
        if (!CompareHelper.strictOrLooseEquals(m_belongsTo, docLike.m_belongsTo, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_createdBy, docLike.m_createdBy, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_folderLocations, docLike.m_folderLocations, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_lastModifiedBy, docLike.m_lastModifiedBy, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_name, docLike.m_name, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_sortKey, docLike.m_sortKey, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_archiveCount, docLike.m_archiveCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_isArchived, docLike.m_isArchived, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_highlightColor, docLike.m_highlightColor, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_numberOfHighlightColorsSet, docLike.m_numberOfHighlightColorsSet, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_isLiked, docLike.m_isLiked, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_likeCount, docLike.m_likeCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_isStarred, docLike.m_isStarred, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_starCount, docLike.m_starCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_customStatusLevel, docLike.m_customStatusLevel, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_customStatuslLevelSetByUser, docLike.m_customStatuslLevelSetByUser, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_customStatuslLevelSetDate, docLike.m_customStatuslLevelSetDate, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_data, docLike.m_data, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_objectOf, docLike.m_objectOf, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_pollCount, docLike.m_pollCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_questionCount, docLike.m_questionCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_references, docLike.m_references, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_tags, docLike.m_tags, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_topicChatCount, docLike.m_topicChatCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, docLike.m_usedAsTagCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_commentCount, docLike.m_commentCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_commentRoot, docLike.m_commentRoot, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_isCommented, docLike.m_isCommented, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_latestComments, docLike.m_latestComments, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_hasTodo, docLike.m_hasTodo, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_todoCount, docLike.m_todoCount, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_todoList, docLike.m_todoList, strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_todoOpenCount, docLike.m_todoOpenCount, strict)) {
            return false;
        }
        return super.attributesEquals(docLike, strict);
    }

    /**
     * <p>
     * Sets the {@link #getBelongsTo} attribute.
     * 
     * @param value the new value for the attribute.
     */
    public void setBelongsTo(final PDORef<? extends PersistableDataObject> value) {
        // checkImmutable runs before anything else, so an immutable object is rejected before its
        // field can change. The field itself is written only inside the lambda handed to
        // checkAndSetChangedValue together with the property name and the old value, so this
        // method never assigns m_belongsTo directly.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_BELONGSTO, m_belongsTo, value, v -> m_belongsTo = v);
    }

    /**
     * see {@link #setBelongsTo}
     * 
     * @return The value of the {@link #getBelongsTo} attribute.
     */
    public PDORef<? extends PersistableDataObject> getBelongsTo() {
        // Null unless set through setBelongsTo, read from a stored belongsTo key or copied by the
        // clone constructor; the defaults never fill it.
        return m_belongsTo;
    }

    /**
     * <p>
     * Sets the {@link #getCreatedBy} attribute.
     * 
     * @param value the new value for the attribute.
     */
    public void setCreatedBy(final DocumentAccessInfo value) {
        // Same pattern as setBelongsTo: immutability check first, then the field is written only
        // through the lambda.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CREATEDBY, m_createdBy, value, v -> m_createdBy = v);
    }

    /**
     * see {@link #setCreatedBy}
     * 
     * @return The value of the {@link #getCreatedBy} attribute.
     */
    public DocumentAccessInfo getCreatedBy() {
        return m_createdBy;
    }

    /**
     * see {@link #getAddFolderLocationsCommand} and {@link #getRemoveFolderLocationsCommand}
     * 
     * @return The value of the {@link #getFolderLocations} collection attribute.
     */
    public DataList<PDORef<? extends PersistableDataObject>> getFolderLocations() {
        // Returns the list held by the final field itself, so callers see later changes to it.
        // This class has no setter for it; changes go through getAddFolderLocationsCommand,
        // getRemoveFolderLocationsCommand or the folderLocations entry of the command mapping.
        return m_folderLocations;
    }

    /**
     * <p>
     * Sets the {@link #getLastModifiedBy} attribute.
     * 
     * @param value the new value for the attribute.
     */
    public void setLastModifiedBy(final DocumentAccessInfo value) {
        // Same pattern as setBelongsTo, for the last-modifier access info.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LASTMODIFIEDBY, m_lastModifiedBy, value, v -> m_lastModifiedBy = v);
    }

    /**
     * see {@link #setLastModifiedBy}
     * 
     * @return The value of the {@link #getLastModifiedBy} attribute.
     */
    public DocumentAccessInfo getLastModifiedBy() {
        return m_lastModifiedBy;
    }

    /**
     * <p>
     * Sets the {@link #getName} attribute.
     * 
     * @param value the new value for the attribute.
     */
    public void setName(final String value) {
        // Same pattern as setBelongsTo; a null value is passed on to checkAndSetChangedValue
        // unchanged.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME, m_name, value, v -> m_name = v);
    }

    /**
     * see {@link #setName}
     * 
     * @return The value of the {@link #getName} attribute.
     */
    public String getName() {
        // May be null: the no-argument constructor and the map constructor without a name key
        // leave it unset.
        return m_name;
    }

    /** @return The value of the sort key attribute. */
    public Long getSortKey() {
        // No setter exists in this class; the value is 0 from the defaults, a stored sortKey, or a
        // clone source's key.
        return m_sortKey;
    }

    /** {@see  Archiveable#getArchiveCount()} */
    @Override
    public Long getArchiveCount() {
        // Like getSortKey, this and the other counter and flag getters below have no setter in
        // this class; their values come from the defaults, the persisted map or the clone source.
        return m_archiveCount;
    }

    /** {@see  Archiveable#getIsArchived()} */
    @Override
    public Boolean getIsArchived() {
        return m_isArchived;
    }

    /** {@see  HasHighlightColor#getHighlightColor()} */
    @Override
    public HighlightColor getHighlightColor() {
        // NONE rather than null when nothing was stored.
        return m_highlightColor;
    }

    /** {@see HasHighlightColor#getNumberOfHighlightColorsSet()} */
    @Override
    public Long getNumberOfHighlightColorsSet() {
        return m_numberOfHighlightColorsSet;
    }

    /** {@see Likeable#getIsLiked()} */
    @Override
    public Boolean getIsLiked() {
        return m_isLiked;
    }

    /** {@see Likeable#getLikeCount} */
    @Override
    public Long getLikeCount() {
        return m_likeCount;
    }

    /** {@see Starrable#getIsStarred()} */
    @Override
    public Boolean getIsStarred() {
        return m_isStarred;
    }

    /** {@see Starrable#getStarCount()} */
    @Override
    public Long getStarCount() {
        return m_starCount;
    }

    /**
     * see {@link #getCustomStatusLevel}
     * 
     * @param value The value for the attribute.
     */
    @Override
    public void setCustomStatusLevel(final StatusLevel value) {
        // Changes only the level. The set-by-user and set-date fields returned by the next getters
        // are not updated by this method.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CUSTOMSTATUSLEVEL, m_customStatusLevel, value, v -> m_customStatusLevel = v);
    }

    /** {@see HasCustomStatusLevel#getCustomStatusLevel()} */
    @Override
    public StatusLevel getCustomStatusLevel() {
        return m_customStatusLevel;
    }

    /** {@see HasCustomStatusLevel#getCustomStatuslLevelSetByUser()} */
    @Override
    public ContactRef getCustomStatuslLevelSetByUser() {
        // May be null: neither the defaults nor the map constructor supply a value when none was
        // stored.
        return m_customStatuslLevelSetByUser;
    }

    /** {@see HasCustomStatusLevel#getCustomStatuslLevelSetDate()} */
    @Override
    public DateTime getCustomStatuslLevelSetDate() {
        // May be null for the same reason as the set-by user.
        return m_customStatuslLevelSetDate;
    }

    /** {@inheritDoc} */
    @SuppressWarnings({ "boxing", "unchecked" })
    @Override
    public DataBag getData() {
        // Returns the bag held by this object itself. Its changes map to
        // DataBagModificationCommand through the data entry of the command mapping, which passes
        // them as a change set named changes.
        return m_data;
    }

    /** {@inheritDoc} */
    @SuppressWarnings({ "unchecked", "boxing" })
    @Override
    public DataList<PDORef<? extends PersistableDataObject>> getObjectOf() {
        // Returns the live list; this class has neither a setter nor a command builder nor a
        // mapping entry for it.
        return m_objectOf;
    }

    /** {@inheritDoc} */
    @SuppressWarnings({ "boxing" })
    @Override
    public Long getPollCount() {
        return m_pollCount;
    }

    /** {@inheritDoc} */
    @SuppressWarnings({ "boxing" })
    @Override
    public Long getQuestionCount() {
        return m_questionCount;
    }

    /** {@inheritDoc} */
    @SuppressWarnings({ "unchecked", "boxing" })
    @Override
    public DataList<Reference> getReferences() {
        // The field is a ContentDataList but is exposed as a DataList; updates, additions and
        // removals are described by the references entry of the command mapping.
        return m_references;
    }

    /** {@inheritDoc} */
    @SuppressWarnings({ "unchecked", "boxing" })
    @Override
    public DataList<PDORef<? extends PersistableDataObject>> getTags() {
        // Returns the live list; additions and removals map to AddTagsCommand and
        // RemoveTagsCommand through the tags entry of the command mapping.
        return m_tags;
    }

    /**
     * 0 by default; read-only in this class.
     */
    @SuppressWarnings({ "unchecked", "boxing" })
    @Override
    public Long getTopicChatCount() {
        return m_topicChatCount;
    }

    /**
     * 0 by default; read-only in this class.
     */
    @SuppressWarnings({ "unchecked", "boxing" })
    @Override
    public Long getUsedAsTagCount() {
        return m_usedAsTagCount;
    }

    /** see {@link Commentable#getCommentCount}. */
    @Override
    public Long getCommentCount() {
        // 0 by default; no link is kept between this count and the size of the latest comments
        // list.
        return m_commentCount;
    }

    /** see {@link Commentable#getCommentRoot}. */
    @Override
    public PDORef<ConversationItem> getCommentRoot() {
        // Null when no commentRoot was stored or copied.
        return m_commentRoot;
    }

    /** see {@link Commentable#getIsCommented}. */
    @Override
    public Boolean getIsCommented() {
        return m_isCommented;
    }

    /** see {@link Commentable#getLatestComments}. */
    @Override
    public DataList<ConversationItem> getLatestComments() {
        // Returns the live ContentDataList; it is observed and compared, but not written by
        // serializeToNFON.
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
     * Passes a change of the observing state on to all collections and contents of this object.
     * 
     * @param start The new observing state.
     */
    @Override
    protected void observingChanged(final boolean start) {
        // Forwards the observing state to every field that holds an object of its own: the two
        // access infos, the status set-by user and set date, the data bag and the five
        // collections. Boxed counters and flags, the name, the highlight color, the status level
        // and the PDORef fields are not forwarded. The superclass is told last. A new
        // object-valued field needs its own line here, under its PROPERTY_ key, to be included.
        checkForObserving(start, PROPERTY_CREATEDBY, m_createdBy);
        checkForObserving(start, PROPERTY_FOLDERLOCATIONS, m_folderLocations);
        checkForObserving(start, PROPERTY_LASTMODIFIEDBY, m_lastModifiedBy);
        checkForObserving(start, PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER, m_customStatuslLevelSetByUser);
        checkForObserving(start, PROPERTY_CUSTOMSTATUSLLEVELSETDATE, m_customStatuslLevelSetDate);
        checkForObserving(start, PROPERTY_DATA, m_data);
        checkForObserving(start, PROPERTY_OBJECTOF, m_objectOf);
        checkForObserving(start, PROPERTY_REFERENCES, m_references);
        checkForObserving(start, PROPERTY_TAGS, m_tags);
        checkForObserving(start, PROPERTY_LATESTCOMMENTS, m_latestComments);
        super.observingChanged(start);
    }

    /**
     * @param newName See {@link #setName}.
     * @return A command which when executed sets the new name.
     */
    public BatchableQueueableCommand<Void, Void> getSetNameCommand(final String newName) {
        // Builds the command but does not run it, so the name is unchanged when this returns. The
        // new name travels twice: in the parameter map under "name" and as an
        // ApplyCommandParameter. This object goes in as the first constructor argument, together
        // with the command id, PersistenceOperation.OTHER and the method name "setName".
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("name", newName); //$NON-NLS-1$
        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.documents.commands.SetNameCommand", PersistenceOperation.OTHER, //$NON-NLS-1$
                "setName", true, parameters);
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, newName) });
        return result;
    }

    /**
     * @param newLocations The folder locations to add.
     * @return A command which when executed adds the given locations in the folders.
     */
    public BatchableQueueableCommand<Void, Void> getAddFolderLocationsCommand(
            final DataList<PDORef<DocumentFolder>> newLocations) {
        // The parameter key "add", the command id and the method name "addFolderLocations" are the
        // same ones the folderLocations mapping entry uses for its add definition, so a rename has
        // to change both places.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("add", newLocations); //$NON-NLS-1$
        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.documents.commands.AddFolderLocationsCommand", PersistenceOperation.OTHER,
                "addFolderLocations", true, parameters); //$NON-NLS-1$
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, newLocations) });
        return result;
    }

    /**
     * @param remove The folder locations to remove.
     * @return A command which when executed removes the given locations in the folders.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveFolderLocationsCommand(
            final DataList<PDORef<DocumentFolder>> remove) {
        // The parameter key "remove", the command id and the method name "removeFolderLocations"
        // match the remove definition of the folderLocations mapping entry and have to stay in
        // step with it.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("remove", remove); //$NON-NLS-1$
        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.documents.commands.RemoveFolderLocationsCommand", PersistenceOperation.OTHER,
                "removeFolderLocations", true, parameters); //$NON-NLS-1$
        result.setApplyCommandParameters(new ApplyCommandParameter[] {
                new ApplyCommandParameter(128, null, remove) });
        return result;
    }

    /**
     * @param belongsTo The target space.
     * @param folderLocation The target folder.
     * @return A command which when executed moves the document in the target folder and space.
     */
    @SuppressWarnings("nls")
    public BatchableQueueableCommand<Void, Void> getMoveToCommand(
            final PDORef<? extends PersistableDataObject> belongsTo, final PDORef<DocumentFolder> folderLocation) {
        // Unlike the three builders above, no ApplyCommandParameter array is set; both targets
        // travel only in the parameter map, under belongsTo and folderLocation. A null argument is
        // stored as a null value, which HashMap accepts.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("belongsTo", belongsTo); //$NON-NLS-1$
        parameters.put("folderLocation", folderLocation); //$NON-NLS-1$
        BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
                "n4.metacompany.documents.commands.MoveToCommand", PersistenceOperation.OTHER, "moveTo", true,
                parameters); //$NON-NLS-1$
        return result;
    }

    /** @return A reference to this {@link DocumentLike}. */
    @Override
    public PDORef<? extends DocumentLike> getDOReference(boolean copyDisplayInfo) {
        // The reference is built for the DocumentLikeDORef class, whatever the concrete subclass.
        return _getDOReference(DocumentLikeDORef.class, copyDisplayInfo);
    }

    /**
     * Same reference as getDOReference, cast to DocumentLikeDORef; the cast relies on
     * _getDOReference returning an instance of the class it is given.
     */
    public DocumentLikeDORef getDocumentLikeDOReference(boolean copyDisplayInfo) {
        return (DocumentLikeDORef) _getDOReference(DocumentLikeDORef.class, copyDisplayInfo);
    }

    /**
     * Organization-space URI built from this object's space org, the type short name and its ID;
     * the literal has to match getTypeShortName and getN4URI.
     */
    @Override
    public N4URI getTargetURI() {
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "documents_documentlike", getID());
    }

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/documents_documentlike";
    }

    /**
     * The same literal appears in both URI methods above; all three must change together.
     */
    @Override
    protected String getTypeShortName() {
        return "documents_documentlike";
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if (m_belongsTo != null) {
            serializer.serializeValue(PROPERTY_BELONGSTO, m_belongsTo);
        }
        if (m_createdBy != null) {
            serializer.serializeValue(PROPERTY_CREATEDBY, m_createdBy);
        }
        // Collections are written without a null check, even when they are empty.
        serializer.serializeValue(PROPERTY_FOLDERLOCATIONS, m_folderLocations);
        if (m_lastModifiedBy != null) {
            serializer.serializeValue(PROPERTY_LASTMODIFIEDBY, m_lastModifiedBy);
        }
        if (m_name != null) {
            serializer.serializeValue(PROPERTY_NAME, m_name);
        }
        if (m_data != null) {
            serializer.serializeValue(PROPERTY_DATA, m_data);
        }
        serializer.serializeValue(PROPERTY_OBJECTOF, m_objectOf);
        serializer.serializeValue(PROPERTY_REFERENCES, m_references);
        serializer.serializeValue(PROPERTY_TAGS, m_tags);
        super.serializeToNFON(serializer);
    }



    //
    // Command mapping support
    //

    //@formatter:off
    private static Mapping getClassCommandMappings()
    {
        // Builds a table of four entries keyed by property name. The data entry is of type VALUE
        // with one definition taking a CHANGESET parameter named changes. References fill all
        // three definition slots, with update, add and remove commands, and their remove command
        // takes a REFPATH parameter instead of a PATH one. Folder locations and tags leave the
        // first slot null and fill the other two with add and remove commands. The folder hints
        // used here are the two entries of classDirectPathForMappings, and the folder command ids
        // and method names repeat those in the command builders above.
        Mapping result = new Mapping(new MappingEntry[] {
            new MappingEntry(PROPERTY_DATA, new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.VALUE,
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", //$NON-NLS-1$
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes") }, //$NON-NLS-1$
                            MappingCommandHint.DOCUMENTLIKE_UPDATEDATABAG,
                            PersistenceOperation.OTHER,
                            true,
                            false, "updateDataBag", false, null, null) },
                    null,
                    null) }),
            new MappingEntry(PROPERTY_FOLDERLOCATIONS, new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.COLLECTION,
                    null,
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.documents.commands.AddFolderLocationsCommand", //$NON-NLS-1$
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "add") }, //$NON-NLS-1$
                            MappingCommandHint.DOCUMENTLIKE_ADDFOLDERLOCATIONS,
                            PersistenceOperation.OTHER,
                            true,
                            false, "addFolderLocations", true, null, null) }, //$NON-NLS-1$
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.documents.commands.RemoveFolderLocationsCommand", //$NON-NLS-1$
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "remove") }, //$NON-NLS-1$
                            MappingCommandHint.DOCUMENTLIKE_REMOVEFOLDERLOCATIONS,
                            PersistenceOperation.OTHER,
                            true,
                            false, "removeFolderLocations", true, null, null) }) }), //$NON-NLS-1$
            new MappingEntry(PROPERTY_REFERENCES, new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.COLLECTION,
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", //$NON-NLS-1$
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference") }, //$NON-NLS-1$
                            MappingCommandHint.DOCUMENTLIKE_UPDATEREFERENCE,
                            PersistenceOperation.OTHER,
                            true,
                            false, "updateReference", false, null, null) }, //$NON-NLS-1$
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", //$NON-NLS-1$
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references") }, //$NON-NLS-1$
                            MappingCommandHint.DOCUMENTLIKE_ADDREFERENCES,
                            PersistenceOperation.OTHER,
                            true,
                            false, "addReferences", true, null, null) }, //$NON-NLS-1$
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", //$NON-NLS-1$
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references") }, //$NON-NLS-1$
                            MappingCommandHint.DOCUMENTLIKE_REMOVEREFERENCES,
                            PersistenceOperation.OTHER,
                            true,
                            false, "removeReferences", true, null, null) }) }), //$NON-NLS-1$
            new MappingEntry(PROPERTY_TAGS, new MappingCommandEntry[] {
                new MappingCommandEntry(MappingCommandType.COLLECTION,
                    null,
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", //$NON-NLS-1$
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") }, //$NON-NLS-1$
                            MappingCommandHint.DOCUMENTLIKE_ADDTAGS,
                            PersistenceOperation.OTHER,
                            true,
                            false, "addTags", true, null, null) }, //$NON-NLS-1$
                    new MappingCommandDefinition[] {
                        new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", //$NON-NLS-1$
                            new MappingCommandParameterEntry[] {
                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags") }, //$NON-NLS-1$
                            MappingCommandHint.DOCUMENTLIKE_REMOVETAGS,
                            PersistenceOperation.OTHER,
                            true,
                            false, "removeTags", true, null, null) }) }) //$NON-NLS-1$
        });
        return result;
    }
    //@formatter:on
}
