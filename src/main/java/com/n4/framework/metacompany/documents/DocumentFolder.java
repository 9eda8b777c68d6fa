/*
 * Models a document folder as a persistable data object. It holds a folder type and an optional
 * month, month of year, year and target reference. It also holds seven counters that start at zero
 * and two lists, one of recent items and one of participants. The empty, name and four-argument
 * constructors take their defaults from _setupPropertyDefaults. The map constructor removes each
 * of this class's keys from the caller's map as it reads it and falls back to the same defaults.
 * Only the folder type and the folder target have setters, and both check immutability before
 * routing the change through checkAndSetChangedValue. Persistence is requested through
 * PrimaryQueueCommand objects. serializeToNFON writes the nullable scalars and the participants
 * before the inherited fields.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.HasParticipants;
import com.n4.framework.metacompany.common.HasParticipationStatus;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.common.Month;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The PROPERTY_ constants are the keys used here for the property map, for checkProperty and
 * change events, for observing the lists and for NFON output, so renaming one changes the external
 * property name in all of these places at once.
 */
public class DocumentFolder extends DocumentLike implements HasParticipants, HasParticipationStatus, SupportsNFON {
    /** PropertyName of the property "DocumentFolderType". */
    protected static final String PROPERTY_DOCUMENTFOLDERTYPE =
            "documentFolderType";
    /** PropertyName of the property "FolderMonth". */
    protected static final String PROPERTY_FOLDERMONTH = "folderMonth";
    /** PropertyName of the property "FolderMonthOfYear". */
    protected static final String PROPERTY_FOLDERMONTHOFYEAR =
            "folderMonthOfYear";
    /** PropertyName of the property "FolderTarget". */
    protected static final String PROPERTY_FOLDERTARGET = "folderTarget";
    /** PropertyName of the property "FolderYear". */
    protected static final String PROPERTY_FOLDERYEAR = "folderYear";
    /** PropertyName of the property "NumberOfDocuments". */
    protected static final String PROPERTY_NUMBEROFDOCUMENTS =
            "numberOfDocuments";
    /** PropertyName of the property "RecentItems". */
    protected static final String PROPERTY_RECENTITEMS = "recentItems";
    /** PropertyName of the property "Size". */
    protected static final String PROPERTY_SIZE = "size";
    /** PropertyName of the property "UnreconciledDocuments". */
    protected static final String PROPERTY_UNRECONCILEDDOCUMENTS =
            "unreconciledDocuments";
    /** PropertyName of the property "Participants". */
    protected static final String PROPERTY_PARTICIPANTS = "participants";
    /** PropertyName of the property "AcceptedCount". */
    protected static final String PROPERTY_ACCEPTEDCOUNT = "acceptedCount";
    /** PropertyName of the property "DeclinedCount". */
    protected static final String PROPERTY_DECLINEDCOUNT = "declinedCount";
    /** PropertyName of the property "PendingCount". */
    protected static final String PROPERTY_PENDINGCOUNT = "pendingCount";
    /** PropertyName of the property "TentativeCount". */
    protected static final String PROPERTY_TENTATIVECOUNT = "tentativeCount";
    /** List of secondary commands for primary command "create". */
    protected static final String[] s_allowedSecondaryCommands_create =
            { "n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
                    "n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor",
                    "n4.coreservices.userenrichments.commands.LikeCommand#like",
                    "n4.coreservices.userenrichments.commands.MuteCommand#mute",
                    "n4.coreservices.userenrichments.commands.StarCommand#star",
                    "n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
                    "n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel",
                    "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
                    "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants",
                    "n4.metacompany.common.commands.AddPollCommand#addPoll",
                    "n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
                    "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
                    "n4.metacompany.common.commands.AddTagsCommand#addTags",
                    "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
                    "n4.metacompany.conversations.commands.AddCommentCommand#addComment",
                    "n4.metacompany.jobs.commands.AddTodoCommand#addTodo" };
    /** List of secondary commands for primary command "createLink". */
    protected static final String[] s_allowedSecondaryCommands_createLink =
            { "n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
                    "n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor",
                    "n4.coreservices.userenrichments.commands.LikeCommand#like",
                    "n4.coreservices.userenrichments.commands.MuteCommand#mute",
                    "n4.coreservices.userenrichments.commands.StarCommand#star",
                    "n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
                    "n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel",
                    "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
                    "n4.metacompany.common.commands.AddParticipantsCommand#addParticipants",
                    "n4.metacompany.common.commands.AddPollCommand#addPoll",
                    "n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
                    "n4.metacompany.common.commands.AddReferencesCommand#addReferences",
                    "n4.metacompany.common.commands.AddTagsCommand#addTags",
                    "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
                    "n4.metacompany.conversations.commands.AddCommentCommand#addComment",
                    "n4.metacompany.jobs.commands.AddTodoCommand#addTodo" };

    /** Default values provided by the Platform. */
    private static final Map<String, Object> s_platformDefaultValues =
            new HashMap<String, Object>();
    static {
        // The map is static and shared by every folder instance, so a value put in directly, such
        // as FOLDER here or the boxed Long below, is the same object for each folder that takes it
        // as its default.
        s_platformDefaultValues.put("documentFolderType",
                DocumentFolderType.FOLDER);
        s_platformDefaultValues.put("sortKey", 1L);
        // The creator and last-modifier defaults are stored as Suppliers whose get builds a new
        // DocumentAccessInfo on each call, so the shared static map does not hold one access-info
        // object that several folders would receive.
        s_platformDefaultValues.put("createdBy",
                new Supplier<DocumentAccessInfo>() {
                    public DocumentAccessInfo get() {
                        return new DocumentAccessInfo();
                    }
                });
        s_platformDefaultValues.put("lastModifiedBy",
                new Supplier<DocumentAccessInfo>() {
                    public DocumentAccessInfo get() {
                        return new DocumentAccessInfo();
                    }
                });
        // customStatusLevel, like sortKey and the two access infos, is a property that this class
        // does not declare as a field; its platform default is StatusLevel.NONE.
        s_platformDefaultValues.put("customStatusLevel", StatusLevel.NONE);
    }

    /**
     * <span style="color: red;">WARNING</span>:<br>
     * <p>
     * Changing this ID may lead to issues during deserialization.
     * </p>
     */
    private static final long serialVersionUID = 201812041227112853L;

    /**
     * The folder type and sortKey come from the platform default map, and the seven counters start
     * at zero. Folder month, month of year, year and target are left null. The two lists are not
     * created here because they are final fields, and Java only lets a constructor assign those.
     * Each constructor therefore creates them itself, right after calling this method.
     */
    private final void _setupPropertyDefaults() {
        m_documentFolderType =
                (DocumentFolderType) _getPlatformDefaultAndUpdateState(PROPERTY_DOCUMENTFOLDERTYPE);
        m_numberOfDocuments = 0L;
        m_size = 0L;
        m_unreconciledDocuments = 0L;
        m_acceptedCount = 0L;
        m_declinedCount = 0L;
        m_pendingCount = 0L;
        m_tentativeCount = 0L;
        // sortKey goes through the generic property path without a change event, so filling in
        // this default is not reported to change listeners.
        setPropertyValueWithoutChangeEvent("sortKey",
                _getPlatformDefaultAndUpdateState("sortKey"));
    };

    /** Empty constructor. */
    public DocumentFolder() {
        // super() runs first, so DocumentLike's own setup is complete before this class fills in
        // its fields.
        super();
        _setupPropertyDefaults();
        // A new folder starts with empty lists rather than null ones, and the participant list is
        // constructed with this folder passed in.
        this.m_recentItems = new DataList<PDORef<? extends DocumentLike>>();
        this.m_participants = new ContentDataList<Participant>(this);
    }

    /**
     * Initial constructor. Sets the most basic data and leaves the rest at
     * default values.<br>
     * The folder type is only set if it is not <code>null</code>; the other
     * values are handed to the super class' constructor.
     * 
     * @param _name
     *            Name of the PDO to create. <code>Can be null</code>.
     * @param _createdBy
     *            Creator of the PDO. <code>Can be null</code>.
     * @param _lastModifiedBy
     *            Last modifying entity to the PDO. <code>Can be null</code>.
     * @param _documentFolderType
     *            The type of folder <code>(Can be null)</code>.
     */
    public DocumentFolder(final DocumentFolderType _documentFolderType,
        final DocumentAccessInfo _createdBy,
        final DocumentAccessInfo _lastModifiedBy, final String _name) {
        // Creator, last modifier and name are handled entirely by DocumentLike; this constructor
        // adds only the folder type on top.
        super(_createdBy, _lastModifiedBy, _name);
        this._setupPropertyDefaults();
        this.m_recentItems = new DataList<PDORef<? extends DocumentLike>>();
        this.m_participants = new ContentDataList<Participant>(this);
        // _setupPropertyDefaults must run first, because it puts FOLDER into m_documentFolderType
        // and that value is then passed to checkProperty as the old value. A null argument skips
        // this block, so the folder keeps FOLDER instead of getting a null type.
        if (_documentFolderType != null) {
            this.m_documentFolderType =
                    checkProperty(PROPERTY_DOCUMENTFOLDERTYPE,
                            this.m_documentFolderType,
                            _documentFolderType);
        }
    }

    /**
     * Sets the most basic data and leaves the rest at default values.
     * 
     * @param _name
     *            Name of the PDO to create. <code>Can be null</code>.
     */
    public DocumentFolder(final String _name) {
        // Same setup as the empty constructor; only the name is passed on to DocumentLike.
        super(_name);
        this._setupPropertyDefaults();
        this.m_recentItems = new DataList<PDORef<? extends DocumentLike>>();
        this.m_participants = new ContentDataList<Participant>(this);
    }

    /**
     * Copy constructor used for cloning; the lists are copied up to the given
     * level.
     */
    protected DocumentFolder(DocumentFolder _other, final int _level) {
        // _level is passed to DocumentLike's copy constructor as well. Scalars, including the
        // folder target reference, are copied by reference, so the clone and the original hold the
        // same target object. Only the two lists are copied with N4Object.cloneCopy, to the depth
        // given by _level.
        super(_other, _level);
        this.m_documentFolderType = _other.m_documentFolderType;
        this.m_folderMonth = _other.m_folderMonth;
        this.m_folderMonthOfYear = _other.m_folderMonthOfYear;
        this.m_folderTarget = _other.m_folderTarget;
        this.m_folderYear = _other.m_folderYear;
        this.m_numberOfDocuments = _other.m_numberOfDocuments;
        // The copied list is run through checkProperty with null as the old value, the same way
        // the map constructor treats a supplied list.
        this.m_recentItems =
                checkProperty(PROPERTY_RECENTITEMS,
                        null,
                        N4Object.cloneCopy(_other.m_recentItems, _level));
        this.m_size = _other.m_size;
        this.m_unreconciledDocuments = _other.m_unreconciledDocuments;
        this.m_participants =
                checkProperty(PROPERTY_PARTICIPANTS,
                        null,
                        N4Object.cloneCopy(_other.m_participants, _level));
        this.m_acceptedCount = _other.m_acceptedCount;
        this.m_declinedCount = _other.m_declinedCount;
        this.m_pendingCount = _other.m_pendingCount;
        this.m_tentativeCount = _other.m_tentativeCount;
    }

    @Override
    protected N4Object _createClone(int _level) {
        // Clones are made by the copy constructor, so a field added to this class must also be
        // copied there or every clone will leave it null.
        return new DocumentFolder(this, _level);
    }

    /**
     * Generic constructor. Creates the folder from a property map; the
     * properties read here are removed from the map, missing ones get their
     * default values.
     * 
     * @param _properties
     *            The <code>Map</code> instance of the properties of the values
     *            to set within this PDO instance.
     */
    @SuppressWarnings("unchecked")
    public DocumentFolder(final Map<String, Object> _properties) {
        // super(_properties) runs before the emptiness test, so the test sees whatever the super
        // constructor leaves in the map; an empty map at that point takes the same path as the
        // empty constructor. Otherwise each key is removed as it is read. The non-empty path does
        // not call _setupPropertyDefaults, so it does not set sortKey here. Example: {size=512L,
        // numberOfDocuments=3L} gives size 512, three documents, type FOLDER, the other counters 0
        // and null month and year, and both keys are gone from the map afterwards.
        super(_properties);
        if (_properties.isEmpty()) {
            this._setupPropertyDefaults();
            this.m_recentItems = new DataList<PDORef<? extends DocumentLike>>();
            this.m_participants = new ContentDataList<Participant>(this);
            return;
        }
        // Every value is cast to the field's type before checkProperty, so a value of the wrong
        // type fails with a ClassCastException instead of being converted. For example, an Integer
        // for size fails the cast to Long.
        Object _documentFolderType = _properties.remove(PROPERTY_DOCUMENTFOLDERTYPE);
        if (_documentFolderType != null) {
            this.m_documentFolderType =
                    checkProperty(PROPERTY_DOCUMENTFOLDERTYPE,
                            null,
                            (DocumentFolderType) _documentFolderType);
        } else {
            // A missing or null folder type falls back to the platform default, FOLDER, just as in
            // the other constructors.
            this.m_documentFolderType =
                    (DocumentFolderType) _getPlatformDefaultAndUpdateState(PROPERTY_DOCUMENTFOLDERTYPE);
        }
        // Folder month, month of year, folder target and folder year have no default; if their
        // keys are absent or null, the fields stay null.
        Object _folderMonth = _properties.remove(PROPERTY_FOLDERMONTH);
        if (_folderMonth != null) {
            this.m_folderMonth =
                    checkProperty(PROPERTY_FOLDERMONTH,
                            null,
                            (Long) _folderMonth);
        }
        Object _folderMonthOfYear =
                _properties.remove(PROPERTY_FOLDERMONTHOFYEAR);
        if (_folderMonthOfYear != null) {
            this.m_folderMonthOfYear =
                    checkProperty(PROPERTY_FOLDERMONTHOFYEAR,
                            null,
                            (Month) _folderMonthOfYear);
        }
        Object _folderTarget = _properties.remove(PROPERTY_FOLDERTARGET);
        if (_folderTarget != null) {
            this.m_folderTarget =
                    checkProperty(PROPERTY_FOLDERTARGET,
                            null,
                            (PDORef<? extends PersistableDataObject>) _folderTarget);
        }
        Object _folderYear = _properties.remove(PROPERTY_FOLDERYEAR);
        if (_folderYear != null) {
            this.m_folderYear =
                    checkProperty(PROPERTY_FOLDERYEAR,
                            null,
                            (Long) _folderYear);
        }
        Object _numberOfDocuments =
                _properties.remove(PROPERTY_NUMBEROFDOCUMENTS);
        if (_numberOfDocuments != null) {
            this.m_numberOfDocuments =
                    checkProperty(PROPERTY_NUMBEROFDOCUMENTS,
                            null,
                            (Long) _numberOfDocuments);
        } else {
            this.m_numberOfDocuments = 0L;
        }
        // The list is cast without checking its element type. A list holding other objects is
        // accepted here and only fails when one of its elements is later read as a PDORef.
        Object _recentItems = _properties.remove(PROPERTY_RECENTITEMS);
        if (_recentItems != null) {
            this.m_recentItems =
                    checkProperty(PROPERTY_RECENTITEMS,
                            null,
                            (DataList<PDORef<? extends DocumentLike>>) _recentItems);
        } else {
            this.m_recentItems =
                    new DataList<PDORef<? extends DocumentLike>>();
        }
        Object _size = _properties.remove(PROPERTY_SIZE);
        if (_size != null) {
            this.m_size =
                    checkProperty(PROPERTY_SIZE, null, (Long) _size);
        } else {
            // Size and the other counters become zero when their key is missing, matching
            // _setupPropertyDefaults.
            this.m_size = 0L;
        }
        Object _unreconciledDocuments =
                _properties.remove(PROPERTY_UNRECONCILEDDOCUMENTS);
        if (_unreconciledDocuments != null) {
            this.m_unreconciledDocuments =
                    checkProperty(PROPERTY_UNRECONCILEDDOCUMENTS,
                            null,
                            (Long) _unreconciledDocuments);
        } else {
            this.m_unreconciledDocuments = 0L;
        }
        Object _participants = _properties.remove(PROPERTY_PARTICIPANTS);
        if (_participants != null) {
            // The supplied value is cast to DataList for checkProperty, and the result is then
            // cast to ContentDataList before it is stored in the final field. That result must
            // therefore be a ContentDataList, or construction fails with a ClassCastException.
            this.m_participants =
                    (ContentDataList<Participant>) checkProperty(PROPERTY_PARTICIPANTS,
                            null,
                            (DataList<Participant>) _participants);
        } else {
            // Without a supplied list, the folder gets an empty ContentDataList constructed with
            // this folder, as in the other constructors.
            this.m_participants = new ContentDataList<Participant>(this);
        }
        // The four participation counters follow the same pattern as the document counters: a
        // supplied Long is checked and stored, and a missing one becomes zero.
        Object _acceptedCount = _properties.remove(PROPERTY_ACCEPTEDCOUNT);
        if (_acceptedCount != null) {
            this.m_acceptedCount =
                    checkProperty(PROPERTY_ACCEPTEDCOUNT,
                            null,
                            (Long) _acceptedCount);
        } else {
            this.m_acceptedCount = 0L;
        }
        Object _declinedCount = _properties.remove(PROPERTY_DECLINEDCOUNT);
        if (_declinedCount != null) {
            this.m_declinedCount =
                    checkProperty(PROPERTY_DECLINEDCOUNT,
                            null,
                            (Long) _declinedCount);
        } else {
            this.m_declinedCount = 0L;
        }
        Object _pendingCount = _properties.remove(PROPERTY_PENDINGCOUNT);
        if (_pendingCount != null) {
            this.m_pendingCount =
                    checkProperty(PROPERTY_PENDINGCOUNT,
                            null,
                            (Long) _pendingCount);
        } else {
            this.m_pendingCount = 0L;
        }
        Object _tentativeCount = _properties.remove(PROPERTY_TENTATIVECOUNT);
        if (_tentativeCount != null) {
            this.m_tentativeCount =
                    checkProperty(PROPERTY_TENTATIVECOUNT,
                            null,
                            (Long) _tentativeCount);
        } else {
            this.m_tentativeCount = 0L;
        }
    }

    @Override
    public boolean strictEquals(final Object _other) {
        // The identity shortcut returns true before any field is compared. Any other object must
        // be a DocumentFolder or a subclass of it, and is then compared attribute by attribute
        // with strict set to true.
        if (this == _other) {
            return true;
        }
        if (_other == null || !(_other instanceof DocumentFolder)) {
            return false;
        }
        return attributesEquals((DocumentFolder) _other, true);
    }

    /**
     * Compares the fourteen fields of this class in declaration order and returns false at the
     * first difference; the inherited fields are compared last, by DocumentLike. _strict is passed
     * unchanged to CompareHelper.strictOrLooseEquals for each field, and that helper decides what
     * a loose comparison tolerates. A new field needs its own check here, or two folders that
     * differ only in it will compare equal.
     */
    protected boolean attributesEquals(final DocumentFolder _other,
        final boolean _strict) {
        if (!CompareHelper.strictOrLooseEquals(this.m_documentFolderType,
                _other.m_documentFolderType,
                _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_folderMonth,
                _other.m_folderMonth,
                _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_folderMonthOfYear,
                _other.m_folderMonthOfYear,
                _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_folderTarget,
                _other.m_folderTarget,
                _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_folderYear,
                _other.m_folderYear,
                _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_numberOfDocuments,
                _other.m_numberOfDocuments,
                _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_recentItems,
                _other.m_recentItems,
                _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_size,
                _other.m_size,
                _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_unreconciledDocuments,
                _other.m_unreconciledDocuments,
                _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_participants,
                _other.m_participants,
                _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_acceptedCount,
                _other.m_acceptedCount,
                _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_declinedCount,
                _other.m_declinedCount,
                _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_pendingCount,
                _other.m_pendingCount,
                _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(this.m_tentativeCount,
                _other.m_tentativeCount,
                _strict)) {
            return false;
        }
        // This class's own fields are checked before the inherited ones, so a difference found
        // above means the inherited comparison is never run.
        return super.attributesEquals(_other, _strict);
    }

    /**
     * DocumentFolderType.
     * <p>
     * The type of folder
     * </p>
     */
    @NFON_READ
    private DocumentFolderType m_documentFolderType;

    /**
     * Set the DocumentFolderType attribute to a new value.
     * 
     * @see #m_documentFolderType
     */
    public void setDocumentFolderType(final DocumentFolderType _documentFolderType) {
        // checkImmutable runs before checkAndSetChangedValue, so its check happens before any
        // write. The field is only assigned inside the lambda, which means checkAndSetChangedValue
        // decides whether and when the assignment and its change event happen.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DOCUMENTFOLDERTYPE,
                this.m_documentFolderType,
                _documentFolderType,
                (_newValue) -> this.m_documentFolderType = _newValue);
    }

    /**
     * Retrieve the DocumentFolderType.
     * 
     * @see #m_documentFolderType
     */
    public DocumentFolderType getDocumentFolderType() {
        return this.m_documentFolderType;
    }

    /**
     * FolderMonth.
     */
    @NFON_READ
    private Long m_folderMonth;

    /**
     * Retrieve the FolderMonth.
     * 
     * @see #m_folderMonth
     */
    public Long getFolderMonth() {
        // This class has no setter for the folder month. Only the map and copy constructors assign
        // it, and it stays null otherwise.
        return this.m_folderMonth;
    }

    /**
     * FolderMonthOfYear.
     */
    @NFON_READ
    private Month m_folderMonthOfYear;

    /**
     * Retrieve the FolderMonthOfYear.
     * 
     * @see #m_folderMonthOfYear
     */
    public Month getFolderMonthOfYear() {
        // Like the folder month, the month of year is assigned only by the map and copy
        // constructors. It is null whenever the map had no folderMonthOfYear entry.
        return this.m_folderMonthOfYear;
    }

    /**
     * FolderTarget.
     */
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_folderTarget;

    /**
     * Set the FolderTarget attribute to a new value.
     * 
     * @see #m_folderTarget
     */
    public void setFolderTarget(final PDORef<? extends PersistableDataObject> _folderTarget) {
        // Uses the same check-then-route order as setDocumentFolderType. While the target is null,
        // serializeToNFON leaves it out of the output.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_FOLDERTARGET,
                this.m_folderTarget,
                _folderTarget,
                (_newValue) -> this.m_folderTarget = _newValue);
    }

    /**
     * Retrieve the FolderTarget.
     * 
     * @see #m_folderTarget
     */
    public PDORef<? extends PersistableDataObject> getFolderTarget() {
        return this.m_folderTarget;
    }

    /**
     * FolderYear.
     */
    @NFON_READ
    private Long m_folderYear;

    /**
     * Retrieve the FolderYear.
     * 
     * @see #m_folderYear
     */
    public Long getFolderYear() {
        // Only the map and copy constructors assign the year, and serializeToNFON omits it while
        // it is null.
        return this.m_folderYear;
    }

    /**
     * NumberOfDocuments.
     * <p>
     * the number of documents in this folder
     * </p>
     */
    @NFON_READ
    private Long m_numberOfDocuments;

    /**
     * Retrieve the NumberOfDocuments.
     * 
     * @see #m_numberOfDocuments
     */
    public Long getNumberOfDocuments() {
        // The value is zero unless a property map or a copied folder supplies one; no method in
        // this class updates it after construction.
        return this.m_numberOfDocuments;
    }

    /**
     * RecentItems.
     */
    @NFON_READ
    private final DataList<PDORef<? extends DocumentLike>> m_recentItems;

    /**
     * Retrieve the RecentItems.
     * 
     * @see #m_recentItems
     */
    public DataList<PDORef<? extends DocumentLike>> getRecentItems() {
        // Returns the live list rather than a copy, so callers change the folder's recent items
        // through it. The field is final, so the list instance itself is never replaced after
        // construction, and observingChanged watches that same instance.
        return this.m_recentItems;
    }

    /**
     * Size.
     */
    @NFON_READ
    private Long m_size;

    /**
     * Retrieve the Size.
     * 
     * @see #m_size
     */
    public Long getSize() {
        // Size is zero unless supplied by a map or copied; this class never recalculates it from
        // any content.
        return this.m_size;
    }

    /**
     * UnreconciledDocuments.
     */
    @NFON_READ
    private Long m_unreconciledDocuments;

    /**
     * Retrieve the UnreconciledDocuments.
     * 
     * @see #m_unreconciledDocuments
     */
    public Long getUnreconciledDocuments() {
        // Like the other counters, this is a stored value, set to zero or to the supplied value at
        // construction.
        return this.m_unreconciledDocuments;
    }

    /**
     * Participants.
     */
    @NFON_READ
    private final ContentDataList<Participant> m_participants;

    /**
     * Retrieve the Participants.
     * 
     * @see #m_participants
     */
    public DataList<Participant> getParticipants() {
        // Returns the final ContentDataList, typed as DataList. It is the same live instance that
        // observingChanged watches and that serializeToNFON always writes.
        return this.m_participants;
    }

    /**
     * AcceptedCount.
     */
    @NFON_READ
    private Long m_acceptedCount;

    /**
     * Retrieve the AcceptedCount.
     * 
     * @see #m_acceptedCount
     */
    public Long getAcceptedCount() {
        // The accepted, declined, pending and tentative counters are plain stored values; nothing
        // in this class recomputes them from the participants list.
        return this.m_acceptedCount;
    }

    /**
     * DeclinedCount.
     */
    @NFON_READ
    private Long m_declinedCount;

    /**
     * Retrieve the DeclinedCount.
     * 
     * @see #m_declinedCount
     */
    public Long getDeclinedCount() {
        return this.m_declinedCount;
    }

    /**
     * PendingCount.
     */
    @NFON_READ
    private Long m_pendingCount;

    /**
     * Retrieve the PendingCount.
     * 
     * @see #m_pendingCount
     */
    public Long getPendingCount() {
        return this.m_pendingCount;
    }

    /**
     * TentativeCount.
     */
    @NFON_READ
    private Long m_tentativeCount;

    /**
     * Retrieve the TentativeCount.
     * 
     * @see #m_tentativeCount
     */
    public Long getTentativeCount() {
        return this.m_tentativeCount;
    }

    @Override
    protected void observingChanged(boolean _isStartObserving) {
        // Both owned lists are registered or unregistered under their property names each time
        // observation starts or stops, and only then does DocumentLike handle its own properties.
        // A new list field would need its own call here to be covered.
        checkForObserving(_isStartObserving, PROPERTY_RECENTITEMS, this.m_recentItems);
        checkForObserving(_isStartObserving, PROPERTY_PARTICIPANTS, this.m_participants);
        super.observingChanged(_isStartObserving);
    }

    @Override
    protected DisplayInfo _createDisplayInfo() {
        // The display info comes from a JSON transformation looked up by this class's name plus
        // the ##DisplayInfo suffix. Its result is cast, so that transformation must return a
        // DisplayInfo.
        return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.documents.DocumentFolder##DisplayInfo",  this, true, null);
    }

    @Override
    public DisplayObject _createDisplayObject() {
        // Same mechanism as _createDisplayInfo, using the ##DisplayObject transformation name, and
        // the result must be a DisplayObject.
        return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.documents.DocumentFolder##DisplayObject",  this, true, null);
    }

    /**
     * Creates the PDO command for creating the PDO data object.
     * 
     * @return A {@link PrimaryQueueCommand} for the registered type
     *         {@code CreateFolderCommand}.
     */
    public PrimaryQueueCommand<DocumentFolder, Void> getCreateCommand() {
        final Map<String, Object> _modelParameters = new HashMap<String, Object>();
        return new PrimaryQueueCommand<DocumentFolder, Void>(this,
                "n4.metacompany.documents.commands.CreateFolderCommand",
                PersistenceOperation.CREATE,
                "create",
                false,
                _modelParameters,
                s_allowedSecondaryCommands_create);
    }

    /**
     * Creates the PDO command for creating a folder linked to the given
     * target folder.
     * 
     * @return A {@link PrimaryQueueCommand} for the registered type
     *         {@code CreateFolderLinkCommand}.
     */
    public PrimaryQueueCommand<DocumentFolder, Void> getCreateLinkCommand(PDORef<DocumentFolder> _folderRef) {
        // Builds a create command of a different registered type, named createLink. Its model
        // parameters hold the given folder reference under the same key as the folderTarget
        // property. Its allowed secondary commands are the same sixteen entries as for create.
        final Map<String, Object> _modelParameters = new HashMap<String, Object>();
        _modelParameters.put(PROPERTY_FOLDERTARGET, _folderRef);
        PrimaryQueueCommand<DocumentFolder, Void> command = new PrimaryQueueCommand<DocumentFolder, Void>(this,
                "n4.metacompany.documents.commands.CreateFolderLinkCommand",
                PersistenceOperation.CREATE,
                "createLink",
                false,
                _modelParameters,
                s_allowedSecondaryCommands_createLink);
        // The same folder reference is also attached as the value of a single
        // ApplyCommandParameter, in addition to the model parameter set above.
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, _folderRef)});
        return command;
    }

    @Override
    public PDORef<DocumentFolder> getDOReference(boolean _copyDisplayInfo) {
        // Both reference getters build a DocumentFolderDORef through the same _getDOReference call
        // and pass _copyDisplayInfo through. This one exposes the result as
        // PDORef<DocumentFolder>, while the next method casts it to the concrete type.
        return _getDOReference(DocumentFolderDORef.class, _copyDisplayInfo);
    }

    public DocumentFolderDORef getDocumentFolderDOReference(boolean _copyDisplayInfo) {
        return (DocumentFolderDORef) _getDOReference(DocumentFolderDORef.class, _copyDisplayInfo);
    }

    @Override
    public N4URI getTargetURI() {
        // The target URI is built from the organization space type, this folder's own space
        // organization and ID, and the same type short name that getTypeShortName returns.
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "documents_documentfolder", getID());
    }

    /**
     * Helper to return the PDO "shortened" form for the class represented by
     * this PDO.
     * 
     * @return The type short name for this PDO.
     */
    @Override
    protected String getTypeShortName() {
        // This literal also appears in getTargetURI and getN4URI, and all three must stay
        // identical for URIs and loading to agree.
        return "documents_documentfolder";
    }

    /**
     * Helper to create the base URN path String for resources of this type in
     * the current organization context.
     * 
     * @return The base URN path String for resources of this type.
     */
    public static String getN4URI() {
        return "n4://organization:"
                + N4Environment.getCurrentOrganizationContext()
                + "/"
                + "documents_documentfolder";
    }

    /**
     * Load data object by ID.
     * 
     * @param _id
     *            The ID of the object to load.
     * @return A {@link Promise} which resolves to the loaded object.
     */
    public static Promise<DocumentFolder, ?> loadByID(final String _id) {
        // The base URI comes from getN4URI, so the ID is looked up in whichever organization is
        // current at the time of the call.
        return PersistableDataObject._loadByID(DocumentFolder.getN4URI(), _id);
    }

    /**
     * Overwrite for N4Object / SupportsNFON.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void serializeToNFON(NFONSerializerAPI _api) throws IOException {
        // Each nullable scalar is read into a local, and its key is written only when the value is
        // non-null, so a reader must treat an absent key as null.
        final DocumentFolderType __documentFolderType =
                this.m_documentFolderType;
        if (__documentFolderType != null) {
            _api.serializeValue(PROPERTY_DOCUMENTFOLDERTYPE,
                    __documentFolderType);
        }
        final Long __folderMonth = this.m_folderMonth;
        if (__folderMonth != null) {
            _api.serializeValue(PROPERTY_FOLDERMONTH, __folderMonth);
        }
        final Month __folderMonthOfYear = this.m_folderMonthOfYear;
        if (__folderMonthOfYear != null) {
            _api.serializeValue(PROPERTY_FOLDERMONTHOFYEAR, __folderMonthOfYear);
        }
        final PDORef<? extends PersistableDataObject> __folderTarget =
                this.m_folderTarget;
        if (__folderTarget != null) {
            _api.serializeValue(PROPERTY_FOLDERTARGET, __folderTarget);
        }
        final Long __folderYear = this.m_folderYear;
        if (__folderYear != null) {
            _api.serializeValue(PROPERTY_FOLDERYEAR, __folderYear);
        }
        // Participants are always written, even when the list is empty. The counters and the
        // recent items are not written by this method, and this class's values come before those
        // of DocumentLike.
        _api.serializeValue(PROPERTY_PARTICIPANTS, this.m_participants);
        super.serializeToNFON(_api);
    }

    public void toNFON(NFONSerializerAPI _api) throws IOException {
        // The @type marker naming this class is written before any property, and serializeToNFON
        // then writes the fields.
        _api.serializeValue("@type",
                "n4.metacompany.documents.DocumentFolder");
        serializeToNFON(_api);
    }

    /**
     * Builds the command mappings for the properties of this class.
     * 
     * @return The mapping instance to use.
     */
    private static com.n4.framework.model.commands.mapping.Mapping getClassCommandMappings() {
        // Builds a new mapping on each call, from five property paths to commands. Value changes
        // to data go to a data bag modification command that takes the change set. folderLocations
        // and tags have add and remove commands but no update. participants and references each
        // have update, add and remove commands. The participant update takes the participant as a
        // reference path and role as a relative path.
        com.n4.framework.model.commands.mapping.Mapping mappingInstance = new com.n4.framework.model.commands.mapping.Mapping(new com.n4.framework.model.commands.mapping.MappingEntry[]{new com.n4.framework.model.commands.mapping.MappingEntry("data", new com.n4.framework.model.commands.mapping.MappingCommandEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.VALUE, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.CHANGESET, "changes")}, com.n4.framework.model.commands.mapping.MappingCommandHint.DOCUMENTFOLDER_UPDATEDATABAG, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)}, null, null)}), new com.n4.framework.model.commands.mapping.MappingEntry("folderLocations", new com.n4.framework.model.commands.mapping.MappingCommandEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION, null, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.documents.commands.AddFolderLocationsCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "add")}, com.n4.framework.model.commands.mapping.MappingCommandHint.DOCUMENTFOLDER_ADDFOLDERLOCATIONS, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "addFolderLocations", true, null, null)}, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.documents.commands.RemoveFolderLocationsCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "remove")}, com.n4.framework.model.commands.mapping.MappingCommandHint.DOCUMENTFOLDER_REMOVEFOLDERLOCATIONS, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "removeFolderLocations", true, null, null)})}), new com.n4.framework.model.commands.mapping.MappingEntry("participants", new com.n4.framework.model.commands.mapping.MappingCommandEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.UpdateParticipantCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.REFPATH, "participant"), new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.RELPATH, "role", "role")}, com.n4.framework.model.commands.mapping.MappingCommandHint.DOCUMENTFOLDER_UPDATEPARTICIPANT, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "updateParticipant", false, null, null)}, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.AddParticipantsCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "participants")}, com.n4.framework.model.commands.mapping.MappingCommandHint.DOCUMENTFOLDER_ADDPARTICIPANTS, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "addParticipants", true, null, null)}, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.RemoveParticipantsCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.REFPATH, "participants")}, com.n4.framework.model.commands.mapping.MappingCommandHint.DOCUMENTFOLDER_REMOVEPARTICIPANTS, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "removeParticipants", true, null, null)})}), new com.n4.framework.model.commands.mapping.MappingEntry("references", new com.n4.framework.model.commands.mapping.MappingCommandEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "reference")}, com.n4.framework.model.commands.mapping.MappingCommandHint.DOCUMENTFOLDER_UPDATEREFERENCE, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)}, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "references")}, com.n4.framework.model.commands.mapping.MappingCommandHint.DOCUMENTFOLDER_ADDREFERENCES, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)}, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.REFPATH, "references")}, com.n4.framework.model.commands.mapping.MappingCommandHint.DOCUMENTFOLDER_REMOVEREFERENCES, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)})}), new com.n4.framework.model.commands.mapping.MappingEntry("tags", new com.n4.framework.model.commands.mapping.MappingCommandEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandEntry(com.n4.framework.model.commands.mapping.MappingCommandType.COLLECTION, null, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "tags")}, com.n4.framework.model.commands.mapping.MappingCommandHint.DOCUMENTFOLDER_ADDTAGS, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "addTags", true, null, null)}, new com.n4.framework.model.commands.mapping.MappingCommandDefinition[]{new com.n4.framework.model.commands.mapping.MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry[]{new com.n4.framework.model.commands.mapping.MappingCommandParameterEntry(com.n4.framework.model.commands.mapping.MappingCommandParameterType.PATH, "tags")}, com.n4.framework.model.commands.mapping.MappingCommandHint.DOCUMENTFOLDER_REMOVETAGS, com.n4.framework.model.persistence.PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)})})});
        return mappingInstance;
    }
}
