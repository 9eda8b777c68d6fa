/*
 * Models one persisted status update: its author, text, place of recording, six owned lists
 * (external IDs, attachments, participants, references, tags, latest comments) and a set of
 * counters and flags. It is built in three ways: empty with defaults, cloned from another
 * instance, or parsed from a raw property map whose keys are the PROPERTY_ constants. After
 * construction, the author, recordedAt and text change through setters that go through
 * checkImmutable and checkAndSetChangedValue. The lists are changed in place, and a text change
 * can also be sent as a queued command. Equality, observation, NFON serialization and command
 * mappings each walk the fields by the same property names, so a new field must be added to each
 * of them.
 */
package com.n4.framework.metacompany.statusupdates;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasAttachments;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasParticipants;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.common.Quotable;
import com.n4.framework.metacompany.common.Shareable;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Attachment;
import com.n4.framework.metacompany.jobs.Project;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.model.DisplayInfo;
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
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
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
 * Status Update
 */
public class StatusUpdate extends PersistableDataObject implements Likeable, Starrable, Muteable, Archiveable, Todoable, Commentable, HasAttachments, HasTags, HasReferences, Deletable, Quotable, Shareable, HasTopicChats, HasQuestions, HasPolls, HasMCLocations, HasParticipants, SupportsNFON
{
    /**
     * Fixed serialization version for Java serialization; changing it makes instances serialized
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 20181204122712957L;

    /**
     * These names are the single key for each property: raw-map keys in the map constructor, names
     * passed to checkProperty, checkAndSetChangedValue and checkForObserving, and the NFON output
     * keys. Renaming one changes every one of those uses at once.
     */
    protected static final String PROPERTY_ARCHIVECOUNT = "archiveCount";
    protected static final String PROPERTY_ATTACHMENTS = "attachments";
    protected static final String PROPERTY_AUTHOR = "author";
    protected static final String PROPERTY_COMMENTCOUNT = "commentCount";
    protected static final String PROPERTY_COMMENTROOT = "commentRoot";
    protected static final String PROPERTY_EXTERNALIDS = "externalIDs";
    protected static final String PROPERTY_HASTODO = "hasTodo";
    protected static final String PROPERTY_ISARCHIVED = "isArchived";
    protected static final String PROPERTY_ISCOMMENTED = "isCommented";
    protected static final String PROPERTY_ISLIKED = "isLiked";
    protected static final String PROPERTY_ISSTARRED = "isStarred";
    protected static final String PROPERTY_LATESTCOMMENTS = "latestComments";
    protected static final String PROPERTY_LIKECOUNT = "likeCount";
    protected static final String PROPERTY_PARTICIPANTS = "participants";
    protected static final String PROPERTY_POLLCOUNT = "pollCount";
    protected static final String PROPERTY_QUESTIONCOUNT = "questionCount";
    protected static final String PROPERTY_QUOTECOUNT = "quoteCount";
    protected static final String PROPERTY_RECORDEDAT = "recordedAt";
    protected static final String PROPERTY_REFERENCES = "references";
    protected static final String PROPERTY_SHAREDCOUNT = "sharedCount";
    protected static final String PROPERTY_STARCOUNT = "starCount";
    protected static final String PROPERTY_TAGS = "tags";
    protected static final String PROPERTY_TEXT = "text";
    protected static final String PROPERTY_TODOCOUNT = "todoCount";
    protected static final String PROPERTY_TODOLIST = "todoList";
    protected static final String PROPERTY_TODOOPENCOUNT = "todoOpenCount";
    protected static final String PROPERTY_TOPICCHATCOUNT = "topicChatCount";

    /**
     * The six list fields are final, so each constructor must assign them and no setter can
     * replace them; callers change their contents through the getters, which hand out the same
     * list objects.
     */
    @NFON_READ
    private final ContentDataList<StatusUpdateExternalID> m_externalIDs;

    @NFON_READ
    private final ContentDataList<Attachment> m_attachments;

    @NFON_READ
    private final ContentDataList<Participant> m_participants;

    @NFON_READ
    private final ContentDataList<Reference> m_references;

    /**
     * Unlike the other lists, tags use a plain DataList constructed without this object, in both
     * the no-argument and the raw-map constructors.
     */
    @NFON_READ
    private final DataList<PDORef<? extends PersistableDataObject>> m_tags;

    @NFON_READ
    private final ContentDataList<ConversationItem> m_latestComments;

    /**
     * Author, recordedAt and text get no default, so they stay null unless set or supplied;
     * serializeToNFON skips them while null.
     */
    @NFON_READ
    private ContactRef m_author;

    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_recordedAt;

    @NFON_READ
    private String m_text;

    /**
     * Each counter starts at 0 and each flag at FALSE, both in _setupPropertyDefaults and in the
     * raw-map constructor when the key is absent. No setter for them exists in this class, so they
     * change only through construction or cloning.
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

    @NFON_READ
    private Long m_pollCount;

    @NFON_READ
    private Long m_questionCount;

    @NFON_READ
    private Long m_topicChatCount;

    @NFON_READ
    private Long m_quoteCount;

    @NFON_READ
    private Long m_sharedCount;

    @NFON_READ
    private Long m_commentCount;

    /**
     * The comment root gets no default and stays null unless the raw map supplies it or a clone
     * copies it.
     */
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
     * Shared default setup for the no-argument constructor and the empty-map branch of the raw
     * constructor. It assigns only the non-final counters and flags, because a method cannot
     * assign final fields; the lists are therefore created in each constructor right after this
     * call.
     */
    private final void _setupPropertyDefaults()
    {
        // One boxed zero is shared by all counters; Long is immutable, so sharing the instance
        // cannot let one counter's change leak into another.
        final Long noLong = 0L;

        m_archiveCount = noLong;
        m_isArchived = Boolean.FALSE;
        m_isLiked = Boolean.FALSE;
        m_likeCount = noLong;
        m_isStarred = Boolean.FALSE;
        m_starCount = noLong;
        m_pollCount = noLong;
        m_questionCount = noLong;
        m_topicChatCount = noLong;
        m_quoteCount = noLong;
        m_sharedCount = noLong;
        m_commentCount = noLong;
        m_isCommented = Boolean.FALSE;
        m_hasTodo = Boolean.FALSE;
        m_todoCount = noLong;
        m_todoOpenCount = noLong;
    }

    public StatusUpdate()
    {
        _setupPropertyDefaults();
        // The content lists are constructed with this object, tying them to their containing
        // status update; tags are created without it.
        m_externalIDs = new ContentDataList<>(this);
        m_attachments = new ContentDataList<>(this);
        m_participants = new ContentDataList<>(this);
        m_references = new ContentDataList<>(this);
        m_tags = new DataList<>();
        m_latestComments = new ContentDataList<>(this);
    }

    /**
     * Clone constructor used by _createClone. The author and every list go through
     * N4Object.cloneCopy with the same cloneIndex given to super, then through checkProperty with
     * null as the previous value. All other fields are assigned directly, so the clone shares the
     * very same String, Long, Boolean and PDORef objects as the source.
     */
    protected StatusUpdate(final StatusUpdate v, final int cloneIndex)
    {
        super(v, cloneIndex);
        m_author = checkProperty(PROPERTY_AUTHOR, null, N4Object.cloneCopy(v.m_author, cloneIndex));
        m_externalIDs = checkProperty(PROPERTY_EXTERNALIDS, null, N4Object.cloneCopy(v.m_externalIDs, cloneIndex));
        m_recordedAt = v.m_recordedAt;
        m_text = v.m_text;
        m_archiveCount = v.m_archiveCount;
        m_isArchived = v.m_isArchived;
        m_isLiked = v.m_isLiked;
        m_likeCount = v.m_likeCount;
        m_isStarred = v.m_isStarred;
        m_starCount = v.m_starCount;
        m_attachments = checkProperty(PROPERTY_ATTACHMENTS, null, N4Object.cloneCopy(v.m_attachments, cloneIndex));
        m_participants = checkProperty(PROPERTY_PARTICIPANTS, null, N4Object.cloneCopy(v.m_participants, cloneIndex));
        m_pollCount = v.m_pollCount;
        m_questionCount = v.m_questionCount;
        m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(v.m_references, cloneIndex));
        m_tags = checkProperty(PROPERTY_TAGS, null, N4Object.cloneCopy(v.m_tags, cloneIndex));
        m_topicChatCount = v.m_topicChatCount;
        m_quoteCount = v.m_quoteCount;
        m_sharedCount = v.m_sharedCount;
        m_commentCount = v.m_commentCount;
        m_commentRoot = v.m_commentRoot;
        m_isCommented = v.m_isCommented;
        m_latestComments = checkProperty(PROPERTY_LATESTCOMMENTS, null, N4Object.cloneCopy(v.m_latestComments, cloneIndex));
        m_hasTodo = v.m_hasTodo;
        m_todoCount = v.m_todoCount;
        m_todoList = v.m_todoList;
        m_todoOpenCount = v.m_todoOpenCount;
    }

    /**
     * Clone hook; it only delegates to the clone constructor, so any field added there is cloned
     * automatically.
     */
    @Override
    protected N4Object _createClone(final int cloneIndex)
    {
        return new StatusUpdate(this, cloneIndex);
    }

    /**
     * Builds an instance from a raw property map. super(raw) sees the full map first, then each
     * known key is taken out with remove, so the caller's map is changed and ends up without the
     * keys this class read. A present value is cast to the field's type, so a value of another
     * class throws ClassCastException.
     */
    public StatusUpdate(final Map<String, Object> raw)
    {
        super(raw);

        // Empty-map shortcut: produces exactly the state of the no-argument constructor and
        // returns before any key lookup.
        if (raw.isEmpty())
        {
            _setupPropertyDefaults();
            m_externalIDs = new ContentDataList<>(this);
            m_attachments = new ContentDataList<>(this);
            m_participants = new ContentDataList<>(this);
            m_references = new ContentDataList<>(this);
            m_tags = new DataList<>();
            m_latestComments = new ContentDataList<>(this);
            return;
        }

        // Pattern for the nullable object fields: remove the key, and only when it held a non-null
        // value, cast it and route it through checkProperty. A missing key or a null value leaves
        // the field null.
        final Object objAuthor = raw.remove(PROPERTY_AUTHOR);
        if (objAuthor != null)
        {
            m_author = checkProperty(PROPERTY_AUTHOR, null, (ContactRef) objAuthor);
        }

        final Object objExternalIDs = raw.remove(PROPERTY_EXTERNALIDS);
        // List pattern: a present value is cast to DataList, passed through checkProperty, then
        // cast to ContentDataList, so at run time it must be a ContentDataList or the cast throws.
        // A missing key yields a new empty list built with this object.
        m_externalIDs = objExternalIDs != null ? (ContentDataList) checkProperty(PROPERTY_EXTERNALIDS, null, (DataList) objExternalIDs) : new ContentDataList<>(this);

        final Object objRecordedAt = raw.remove(PROPERTY_RECORDEDAT);
        if (objRecordedAt != null)
        {
            m_recordedAt = checkProperty(PROPERTY_RECORDEDAT, null, (PDORef<? extends PersistableDataObject>) objRecordedAt);
        }

        final Object objText = raw.remove(PROPERTY_TEXT);
        if (objText != null)
        {
            m_text = checkProperty(PROPERTY_TEXT, null, (String) objText);
        }

        // Counter pattern: a present value must be a Long (an Integer would throw on the cast). A
        // missing key gives 0. Example: a map holding archiveCount = 3L stores 3; a map without
        // that key stores 0.
        final Object objArchiveCount = raw.remove(PROPERTY_ARCHIVECOUNT);
        if (objArchiveCount != null)
        {
            m_archiveCount = checkProperty(PROPERTY_ARCHIVECOUNT, null, (Long) objArchiveCount);
        }
        else
        {
            m_archiveCount = 0L;
        }

        // Flag pattern: a present value must be a Boolean; a missing or null-valued key gives
        // FALSE.
        final Object objIsArchived = raw.remove(PROPERTY_ISARCHIVED);
        if (objIsArchived != null)
        {
            m_isArchived = checkProperty(PROPERTY_ISARCHIVED, null, (Boolean) objIsArchived);
        }
        else
        {
            m_isArchived = Boolean.FALSE;
        }

        final Object objIsLiked = raw.remove(PROPERTY_ISLIKED);
        if (objIsLiked != null)
        {
            m_isLiked = checkProperty(PROPERTY_ISLIKED, null, (Boolean) objIsLiked);
        }
        else
        {
            m_isLiked = Boolean.FALSE;
        }

        final Object objLikeCount = raw.remove(PROPERTY_LIKECOUNT);
        if (objLikeCount != null)
        {
            m_likeCount = checkProperty(PROPERTY_LIKECOUNT, null, (Long) objLikeCount);
        }
        else
        {
            m_likeCount = 0L;
        }

        final Object objIsStarred = raw.remove(PROPERTY_ISSTARRED);
        if (objIsStarred != null)
        {
            m_isStarred = checkProperty(PROPERTY_ISSTARRED, null, (Boolean) objIsStarred);
        }
        else
        {
            m_isStarred = Boolean.FALSE;
        }

        final Object objStarCount = raw.remove(PROPERTY_STARCOUNT);
        if (objStarCount != null)
        {
            m_starCount = checkProperty(PROPERTY_STARCOUNT, null, (Long) objStarCount);
        }
        else
        {
            m_starCount = 0L;
        }

        final Object objAttachments = raw.remove(PROPERTY_ATTACHMENTS);
        // Attachments and participants follow the list pattern: an absent key means an empty list,
        // never null.
        m_attachments = objAttachments != null ? (ContentDataList) checkProperty(PROPERTY_ATTACHMENTS, null, (DataList) objAttachments) : new ContentDataList<>(this);

        final Object objParticipants = raw.remove(PROPERTY_PARTICIPANTS);
        m_participants = objParticipants != null ? (ContentDataList) checkProperty(PROPERTY_PARTICIPANTS, null, (DataList) objParticipants) : new ContentDataList<>(this);

        final Object objPollCount = raw.remove(PROPERTY_POLLCOUNT);
        if (objPollCount != null)
        {
            m_pollCount = checkProperty(PROPERTY_POLLCOUNT, null, (Long) objPollCount);
        }
        else
        {
            m_pollCount = 0L;
        }

        final Object objQuestionCount = raw.remove(PROPERTY_QUESTIONCOUNT);
        if (objQuestionCount != null)
        {
            m_questionCount = checkProperty(PROPERTY_QUESTIONCOUNT, null, (Long) objQuestionCount);
        }
        else
        {
            m_questionCount = 0L;
        }

        final Object objReferences = raw.remove(PROPERTY_REFERENCES);
        // References follow the same list pattern as attachments.
        m_references = objReferences != null ? (ContentDataList) checkProperty(PROPERTY_REFERENCES, null, (DataList) objReferences) : new ContentDataList<>(this);

        final Object objTags = raw.remove(PROPERTY_TAGS);
        // Tags are cast through a generic DataList type that is not checked at run time, so the
        // element types are not verified here. An absent key gives a new plain DataList.
        m_tags = objTags != null ? checkProperty(PROPERTY_TAGS, null, (DataList<PDORef<? extends PersistableDataObject>>) objTags) : new DataList<>();

        final Object objTopicChatCount = raw.remove(PROPERTY_TOPICCHATCOUNT);
        if (objTopicChatCount != null)
        {
            m_topicChatCount = checkProperty(PROPERTY_TOPICCHATCOUNT, null, (Long) objTopicChatCount);
        }
        else
        {
            m_topicChatCount = 0L;
        }

        final Object objQuoteCount = raw.remove(PROPERTY_QUOTECOUNT);
        if (objQuoteCount != null)
        {
            m_quoteCount = checkProperty(PROPERTY_QUOTECOUNT, null, (Long) objQuoteCount);
        }
        else
        {
            m_quoteCount = 0L;
        }

        final Object objSharedCount = raw.remove(PROPERTY_SHAREDCOUNT);
        if (objSharedCount != null)
        {
            m_sharedCount = checkProperty(PROPERTY_SHAREDCOUNT, null, (Long) objSharedCount);
        }
        else
        {
            m_sharedCount = 0L;
        }

        final Object objCommentCount = raw.remove(PROPERTY_COMMENTCOUNT);
        if (objCommentCount != null)
        {
            m_commentCount = checkProperty(PROPERTY_COMMENTCOUNT, null, (Long) objCommentCount);
        }
        else
        {
            m_commentCount = 0L;
        }

        // No else branch: without this key the comment root stays null rather than taking a
        // default.
        final Object objCommentRoot = raw.remove(PROPERTY_COMMENTROOT);
        if (objCommentRoot != null)
        {
            m_commentRoot = checkProperty(PROPERTY_COMMENTROOT, null, (PDORef<ConversationItem>) objCommentRoot);
        }

        final Object objIsCommented = raw.remove(PROPERTY_ISCOMMENTED);
        if (objIsCommented != null)
        {
            m_isCommented = checkProperty(PROPERTY_ISCOMMENTED, null, (Boolean) objIsCommented);
        }
        else
        {
            m_isCommented = Boolean.FALSE;
        }

        final Object objLatestComments = raw.remove(PROPERTY_LATESTCOMMENTS);
        // Latest comments follow the list pattern; an absent key gives an empty list built with
        // this object.
        m_latestComments = objLatestComments != null ? (ContentDataList) checkProperty(PROPERTY_LATESTCOMMENTS, null, (DataList) objLatestComments) : new ContentDataList<>(this);

        final Object objHasTodo = raw.remove(PROPERTY_HASTODO);
        if (objHasTodo != null)
        {
            m_hasTodo = checkProperty(PROPERTY_HASTODO, null, (Boolean) objHasTodo);
        }
        else
        {
            m_hasTodo = Boolean.FALSE;
        }

        final Object objTodoCount = raw.remove(PROPERTY_TODOCOUNT);
        if (objTodoCount != null)
        {
            m_todoCount = checkProperty(PROPERTY_TODOCOUNT, null, (Long) objTodoCount);
        }
        else
        {
            m_todoCount = 0L;
        }

        final Object objTodoList = raw.remove(PROPERTY_TODOLIST);
        if (objTodoList != null)
        {
            m_todoList = checkProperty(PROPERTY_TODOLIST, null, (PDORef<Project>) objTodoList);
        }

        final Object objTodoOpenCount = raw.remove(PROPERTY_TODOOPENCOUNT);
        if (objTodoOpenCount != null)
        {
            m_todoOpenCount = checkProperty(PROPERTY_TODOOPENCOUNT, null, (Long) objTodoOpenCount);
        }
        else
        {
            m_todoOpenCount = 0L;
        }
    }

    /**
     * Strict equality: the same instance is equal at once, a null or a non-StatusUpdate is
     * unequal, and otherwise every attribute is compared with strict set to true. instanceof also
     * accepts subclasses of StatusUpdate.
     */
    @Override
    public boolean strictEquals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || !(obj instanceof StatusUpdate))
            return false;

        return attributesEquals((StatusUpdate) obj, true);
    }

    /**
     * Compares fields one by one and returns false at the first mismatch, so later fields are not
     * examined once one differs. The strict flag is passed unchanged to CompareHelper for every
     * field. Only when all fields here match does it defer to the superclass for inherited
     * attributes. A field added to this class needs its own line here, or it will be ignored by
     * equality.
     */
    protected boolean attributesEquals(StatusUpdate v, boolean strict)
    {
        if (!CompareHelper.strictOrLooseEquals(m_author, v.m_author, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_externalIDs, v.m_externalIDs, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_recordedAt, v.m_recordedAt, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_text, v.m_text, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_archiveCount, v.m_archiveCount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_isArchived, v.m_isArchived, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_isLiked, v.m_isLiked, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_likeCount, v.m_likeCount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_isStarred, v.m_isStarred, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_starCount, v.m_starCount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_attachments, v.m_attachments, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_participants, v.m_participants, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_pollCount, v.m_pollCount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_questionCount, v.m_questionCount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_references, v.m_references, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_tags, v.m_tags, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_topicChatCount, v.m_topicChatCount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_quoteCount, v.m_quoteCount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_sharedCount, v.m_sharedCount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_commentCount, v.m_commentCount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_commentRoot, v.m_commentRoot, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_isCommented, v.m_isCommented, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_latestComments, v.m_latestComments, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_hasTodo, v.m_hasTodo, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_todoCount, v.m_todoCount, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_todoList, v.m_todoList, strict))
            return false;
        if (!CompareHelper.strictOrLooseEquals(m_todoOpenCount, v.m_todoOpenCount, strict))
            return false;
        return super.attributesEquals(v, strict);
    }

    /**
     * Set the author value.
     *
     * @param author the value.
     */
    public void setAuthor(ContactRef author)
    {
        // Setter order: checkImmutable runs first, then checkAndSetChangedValue receives the
        // property name, the current value, the new value and a lambda. The lambda is the only
        // code after construction that writes m_author.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_AUTHOR, m_author, author, (v) ->
        {
            m_author = v;
        });
    }

    /**
     * Get the Author of this Status Update.
     *
     * @return The author.
     */
    public ContactRef getAuthor()
    {
        return m_author;
    }

    /**
     * Returns the live list object itself, not a copy, so a caller's additions or removals change
     * this status update directly.
     */
    public DataList<StatusUpdateExternalID> getExternalIDs()
    {
        return m_externalIDs;
    }

    /**
     * Set the recordedAt value.
     *
     * @param recordedAt the value.
     */
    public void setRecordedAt(PDORef<? extends PersistableDataObject> recordedAt)
    {
        // Same order as setAuthor: checkImmutable first, then checkAndSetChangedValue with a
        // lambda that writes m_recordedAt.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_RECORDEDAT, m_recordedAt, recordedAt, (v) ->
        {
            m_recordedAt = v;
        });
    }

    /**
     * Where this status update was recorded. May be null.
     *
     * @return The recordedAt.
     */
    public PDORef<? extends PersistableDataObject> getRecordedAt()
    {
        return m_recordedAt;
    }

    /**
     * Set the text value.
     *
     * @param text the value.
     */
    public void setText(String text)
    {
        // Changes the text locally through the same checked path. getUpdateTextCommand instead
        // builds a command and does not touch m_text.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TEXT, m_text, text, (v) ->
        {
            m_text = v;
        });
    }

    /**
     * The plain text of the statusupdate.
     *
     * @return The text.
     */
    public String getText()
    {
        return m_text;
    }

    /**
     * Number of times that this Object was archived.
     *
     * @return The archiveCount.
     */
    @Override
    public Long getArchiveCount()
    {
        // Like the other counters and flags, this value is read-only in this class and reflects
        // what construction or cloning stored.
        return m_archiveCount;
    }

    /**
     * Is this object archived?
     *
     * @return The isArchived.
     */
    @Override
    public Boolean getIsArchived()
    {
        return m_isArchived;
    }

    /**
     * Is this object liked?
     *
     * @return The isLiked.
     */
    @Override
    public Boolean getIsLiked()
    {
        return m_isLiked;
    }

    /**
     * Number of times that this Object was liked.
     *
     * @return The likeCount.
     */
    @Override
    public Long getLikeCount()
    {
        return m_likeCount;
    }

    /**
     * Is this object starred?
     *
     * @return The isStarred.
     */
    @Override
    public Boolean getIsStarred()
    {
        return m_isStarred;
    }

    /**
     * Number of times that this Object was starred.
     *
     * @return The starCount.
     */
    @Override
    public Long getStarCount()
    {
        return m_starCount;
    }

    /**
     * Attachments, participants, references and tags are returned as the live final lists, so
     * in-place changes are visible through this object.
     */
    @Override
    public DataList<Attachment> getAttachments()
    {
        return m_attachments;
    }

    @Override
    public DataList<Participant> getParticipants()
    {
        return m_participants;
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
     * Get all references added to this status update.
     */
    @Override
    public DataList<Reference> getReferences()
    {
        return m_references;
    }

    /**
     * The Tags which are appended to this Status Update.
     *
     * @return list of Tags
     */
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

    /**
     * Number of times that this Object was quoted.
     *
     * @return The quoteCount.
     */
    @Override
    public Long getQuoteCount()
    {
        return m_quoteCount;
    }

    /**
     * Number of times that this Object was shared.
     *
     * @return The sharedCount.
     */
    @Override
    public Long getSharedCount()
    {
        return m_sharedCount;
    }

    /**
     * Number of comments on this status update.
     *
     * @return The commentCount.
     */
    @Override
    public Long getCommentCount()
    {
        return m_commentCount;
    }

    /**
     * The root of the comments of this status update.
     *
     * @return The root.
     */
    @Override
    public PDORef<ConversationItem> getCommentRoot()
    {
        return m_commentRoot;
    }

    /**
     * Commented?
     *
     * @return The isCommented.
     */
    @Override
    public Boolean getIsCommented()
    {
        return m_isCommented;
    }

    /**
     * The latest comments of this status update.
     *
     * @return The comments.
     */
    @Override
    public DataList<ConversationItem> getLatestComments()
    {
        // Returns the live latest-comments list. serializeToNFON in this class does not write it.
        return m_latestComments;
    }

    /**
     * Has todos?
     *
     * @return The hasTodo.
     */
    @Override
    public Boolean getHasTodo()
    {
        return m_hasTodo;
    }

    /**
     * Number of todos.
     *
     * @return The todoCount.
     */
    @Override
    public Long getTodoCount()
    {
        return m_todoCount;
    }

    /**
     * The reference to the todo list.
     *
     * @return The list.
     */
    @Override
    public PDORef<Project> getTodoList()
    {
        return m_todoList;
    }

    /**
     * Number of open todos.
     *
     * @return The todoOpenCount.
     */
    @Override
    public Long getTodoOpenCount()
    {
        return m_todoOpenCount;
    }

    /**
     * Passes the author and each of the six lists to checkForObserving under their property names
     * whenever observing switches, then lets the superclass handle its own state. Scalar fields
     * are not passed, and a new object-valued field would need its own call here.
     */
    @Override
    protected void observingChanged(boolean observing)
    {
        checkForObserving(observing, PROPERTY_AUTHOR, m_author);
        checkForObserving(observing, PROPERTY_EXTERNALIDS, m_externalIDs);
        checkForObserving(observing, PROPERTY_ATTACHMENTS, m_attachments);
        checkForObserving(observing, PROPERTY_PARTICIPANTS, m_participants);
        checkForObserving(observing, PROPERTY_REFERENCES, m_references);
        checkForObserving(observing, PROPERTY_TAGS, m_tags);
        checkForObserving(observing, PROPERTY_LATESTCOMMENTS, m_latestComments);
        super.observingChanged(observing);
    }

    @Override
    protected DisplayInfo _createDisplayInfo()
    {
        // Builds the display info through a named JSONTransformator transform; the name is this
        // class's full name plus "##DisplayInfo", so renaming the class changes which transform is
        // looked up.
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.statusupdates.StatusUpdate##DisplayInfo", this, true, null);
    }

    @Override
    public DisplayObject _createDisplayObject()
    {
        // Same mechanism as _createDisplayInfo, with the transform name ending in
        // "##DisplayObject".
        return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.statusupdates.StatusUpdate##DisplayObject", this, true, null);
    }

    /**
     * Create a command that updates the text of the Status Update.
     *
     * @param text the new text.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateTextCommand(String text)
    {
        // Packs the new text under the key "text". The command is built for this object with a
        // command type name, PersistenceOperation.OTHER and the method name "updateText". Building
        // it does not change m_text.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("text", text);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this, "n4.metacompany.statusupdates.commands.UpdateTextCommand", PersistenceOperation.OTHER, "updateText", true, parameters);
        // Attaches one ApplyCommandParameter carrying the same text value, alongside the named
        // parameters map.
        command.setApplyCommandParameters(new ApplyCommandParameter[]
                {
                        new ApplyCommandParameter(128, null, text)
                });
        return command;
    }

    /**
     * Both reference getters call _getDOReference with StatusUpdateDORef.class; this one returns
     * it under the generic PDORef type.
     */
    @Override
    public PDORef<StatusUpdate> getDOReference(boolean copyDisplayInfo)
    {
        return _getDOReference(StatusUpdateDORef.class, copyDisplayInfo);
    }

    /**
     * Same call as getDOReference, but the result is cast to StatusUpdateDORef, which holds
     * because that class is the one requested.
     */
    public StatusUpdateDORef getStatusUpdateDOReference(boolean copyDisplayInfo)
    {
        return (StatusUpdateDORef) _getDOReference(StatusUpdateDORef.class, copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI()
    {
        // Target URI is built from the instance's own organization (getSpaceOrg) and ID, not the
        // current environment context. It uses the same type name that getTypeShortName returns.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "statusupdates_statusupdate", getID());
    }

    public static String getN4URI()
    {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/statusupdates_statusupdate";
    }

    public static Promise<StatusUpdate, ?> loadByID(final String id)
    {
        // The lookup URI depends on the organization context current when this is called, not on
        // any instance; the result arrives through the returned Promise.
        return PersistableDataObject._loadByID(getN4URI(), id);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        {
            // Each property sits in its own block so the local name val can be reused; null
            // optional values are skipped rather than written.
            ContactRef val = m_author;
            if (val != null)
            {
                api.serializeValue(PROPERTY_AUTHOR, val);
            }
        }
        {
            ContentDataList<StatusUpdateExternalID> val = m_externalIDs;
            // Lists are written unconditionally, even when empty, since the final list fields are
            // assigned in every constructor.
            api.serializeValue(PROPERTY_EXTERNALIDS, val);
        }
        {
            PDORef<? extends PersistableDataObject> val = m_recordedAt;
            if (val != null)
            {
                api.serializeValue(PROPERTY_RECORDEDAT, val);
            }
        }
        {
            String val = m_text;
            if (val != null)
            {
                api.serializeValue(PROPERTY_TEXT, val);
            }
        }
        {
            ContentDataList<Attachment> val = m_attachments;
            api.serializeValue(PROPERTY_ATTACHMENTS, val);
        }
        {
            ContentDataList<Participant> val = m_participants;
            api.serializeValue(PROPERTY_PARTICIPANTS, val);
        }
        {
            ContentDataList<Reference> val = m_references;
            api.serializeValue(PROPERTY_REFERENCES, val);
        }
        {
            DataList<PDORef<? extends PersistableDataObject>> val = m_tags;
            api.serializeValue(PROPERTY_TAGS, val);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // Writes the "@type" key before any property, so the type tag comes first in the output,
        // followed by the fields from serializeToNFON.
        api.serializeValue("@type", "n4.metacompany.statusupdates.StatusUpdate");
        serializeToNFON(api);
    }

    /**
     * Builds the command mapping for the four collection properties: attachments, participants,
     * references and tags. Each entry is of type COLLECTION and groups command definitions naming
     * a command type, parameter paths, a STATUSUPDATE_ hint, PersistenceOperation.OTHER and a
     * method name.
     */
    private static Mapping getClassCommandMappings()
    {
        // Attachments and tags pass null before their add and remove arrays, while participants
        // and references supply an update array first, then add, then remove. The add-attachments
        // definition also lists two document command names, each with a method after "#"; every
        // other definition passes null there.
        return new Mapping(new MappingEntry[]
                {
                        new MappingEntry(PROPERTY_ATTACHMENTS,
                                new MappingCommandEntry[]
                                        {
                                                new MappingCommandEntry(MappingCommandType.COLLECTION, null,
                                                        new MappingCommandDefinition[]
                                                                {
                                                                        new MappingCommandDefinition("n4.metacompany.common.commands.AddAttachmentsCommand",
                                                                                new MappingCommandParameterEntry[]
                                                                                        {
                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")
                                                                                        }, MappingCommandHint.STATUSUPDATE_ADDATTACHMENTS, PersistenceOperation.OTHER, true, false, "addAttachments", true, null, new String[]
                                                                        {
                                                                                "n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
                                                                                "n4.metacompany.documents.commands.UploadDocumentCommand#upload"
                                                                        })
                                                                },
                                                        new MappingCommandDefinition[]
                                                                {
                                                                        new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAttachmentsCommand",
                                                                                new MappingCommandParameterEntry[]
                                                                                        {
                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "attachments")
                                                                                        }, MappingCommandHint.STATUSUPDATE_REMOVEATTACHMENTS, PersistenceOperation.OTHER, true, false, "removeAttachments", true, null, null)
                                                                })
                                        }),
                        new MappingEntry(PROPERTY_PARTICIPANTS,
                                new MappingCommandEntry[]
                                        {
                                                new MappingCommandEntry(MappingCommandType.COLLECTION,
                                                        new MappingCommandDefinition[]
                                                                {
                                                                        new MappingCommandDefinition("n4.metacompany.common.commands.UpdateParticipantCommand",
                                                                                new MappingCommandParameterEntry[]
                                                                                        {
                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "participant"),
                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH, "role", "role")
                                                                                        }, MappingCommandHint.STATUSUPDATE_UPDATEPARTICIPANT, PersistenceOperation.OTHER, true, false, "updateParticipant", false, null,
                                                                                null)
                                                                },
                                                        new MappingCommandDefinition[]
                                                                {
                                                                        new MappingCommandDefinition("n4.metacompany.common.commands.AddParticipantsCommand",
                                                                                new MappingCommandParameterEntry[]
                                                                                        {
                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "participants")
                                                                                        }, MappingCommandHint.STATUSUPDATE_ADDPARTICIPANTS, PersistenceOperation.OTHER, true, false, "addParticipants", true, null, null)
                                                                },
                                                        new MappingCommandDefinition[]
                                                                {
                                                                        new MappingCommandDefinition("n4.metacompany.common.commands.RemoveParticipantsCommand",
                                                                                new MappingCommandParameterEntry[]
                                                                                        {
                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "participants")
                                                                                        }, MappingCommandHint.STATUSUPDATE_REMOVEPARTICIPANTS, PersistenceOperation.OTHER, true, false, "removeParticipants", true, null, null)
                                                                })
                                        }),
                        new MappingEntry(PROPERTY_REFERENCES,
                                new MappingCommandEntry[]
                                        {
                                                new MappingCommandEntry(MappingCommandType.COLLECTION,
                                                        new MappingCommandDefinition[]
                                                                {
                                                                        new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
                                                                                new MappingCommandParameterEntry[]
                                                                                        {
                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")
                                                                                        }, MappingCommandHint.STATUSUPDATE_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)
                                                                },
                                                        new MappingCommandDefinition[]
                                                                {
                                                                        new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
                                                                                new MappingCommandParameterEntry[]
                                                                                        {
                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")
                                                                                        }, MappingCommandHint.STATUSUPDATE_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)
                                                                },
                                                        new MappingCommandDefinition[]
                                                                {
                                                                        new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
                                                                                new MappingCommandParameterEntry[]
                                                                                        {
                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")
                                                                                        }, MappingCommandHint.STATUSUPDATE_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)
                                                                })
                                        }),
                        new MappingEntry(PROPERTY_TAGS,
                                new MappingCommandEntry[]
                                        {
                                                new MappingCommandEntry(MappingCommandType.COLLECTION, null,
                                                        new MappingCommandDefinition[]
                                                                {
                                                                        new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
                                                                                new MappingCommandParameterEntry[]
                                                                                        {
                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
                                                                                        }, MappingCommandHint.STATUSUPDATE_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null)
                                                                },
                                                        new MappingCommandDefinition[]
                                                                {
                                                                        new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
                                                                                new MappingCommandParameterEntry[]
                                                                                        {
                                                                                                new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")
                                                                                        }, MappingCommandHint.STATUSUPDATE_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)
                                                                })
                                        })
                });
    }

    @Override
    protected String getTypeShortName()
    {
        // Must match the type segment in getTargetURI and getN4URI; the three literals are kept as
        // separate identical strings.
        return "statusupdates_statusupdate";
    }
}
