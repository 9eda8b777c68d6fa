/*
 * Models a smart list: a persistable object holding a set of list elements and allowed element
 * types, plus descriptive fields, enrichment counters and flags, KPI objects, tags, identity
 * images and the latest comments. Instances are built in one of four ways: empty, from a name and
 * purpose, by copying another instance through _createClone, or from a property map whose entries
 * are consumed. Every path fills missing values from the same defaults: three from the static
 * s_platformDefaultValues table and the rest from literals. Direct setters go through
 * checkImmutable and checkAndSetChangedValue. Structural changes are built as queueable command
 * objects, and getClassCommandMappings ties property names to those command classes.
 * serializeToNFON writes the persisted subset of fields, and toNFON prefixes it with a type tag.
 */
package com.n4.framework.metacompany.smartlists;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.graph.User;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.alerts.Alertable;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasGoodsLogEntries;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasNotebook;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.HasTimeLogEntries;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.resources.GoodsLogEntriesKPI;
import com.n4.framework.metacompany.resources.TimeLogEntriesKPI;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.ObjectType;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StringOrRef;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SmartList extends PersistableDataObject implements Starrable,Muteable,Likeable,Archiveable,Alertable,Commentable,HasTimeLogEntries,HasGoodsLogEntries,HasTags,HasDataBag,HasNotebook,HasTopicChats,HasQuestions,HasPolls,Deletable,HasMCLocations,HasIdentityImages,SupportsNFON{

/** Static class version id. */
private static final long 			serialVersionUID									 = 202004281655266433L;

/**
 * The PROPERTY_ strings are shared keys. The map constructor removes them from its input,
 * checkProperty and checkAndSetChangedValue receive them, serializeToNFON writes them, and the
 * command mappings use them. Renaming one changes the wire and map format for that property.
 */
protected static final String 		PROPERTY_ARCHIVECOUNT	 							 = "archiveCount";
/**
 * Passed as the last argument of the PrimaryQueueCommand built in getCreateSmartListCommand. Each
 * entry has the form command class name, '#', operation name, and lists the follow-up commands
 * allowed alongside a create.
 */
protected static final String[]     s_allowedSecondaryCommands_createSmartList = new String[] { "n4.coreservices.userenrichments.commands.ArchiveCommand#archive", "n4.coreservices.userenrichments.commands.LikeCommand#like", "n4.coreservices.userenrichments.commands.MuteCommand#mute", "n4.coreservices.userenrichments.commands.StarCommand#star", "n4.metacompany.alerts.commands.AddAlertCommand#addAlert", "n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag", "n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial", "n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages", "n4.metacompany.common.commands.AddPollCommand#addPoll", "n4.metacompany.common.commands.AddQuestionCommand#addQuestion", "n4.metacompany.common.commands.AddTagsCommand#addTags", "n4.metacompany.common.commands.RecordTimeCommand#recordTime", "n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat", "n4.metacompany.conversations.commands.AddCommentCommand#addComment" };
protected static final String 		PROPERTY_COLOR										 = "color";
protected static final String 		PROPERTY_COMMENTCOUNT							 = "commentCount";
protected static final String 		PROPERTY_COMMENTROOT								 = "commentRoot";
protected static final String 		PROPERTY_CREATEDBY								 = "createdBy";
protected static final String 		PROPERTY_DATA										 = "data";
protected static final String 		PROPERTY_DESCRIPTION								 = "description";
/**
 * Used as a map key, as a serialization key and, through the literal "elements", in
 * observingChanged. That literal must stay equal to this value.
 */
protected static final String 		PROPERTY_ELEMENTS									 = "elements";
protected static final String 		PROPERTY_HASGOODSLOGENTRIESKPI					 = "hasGoodsLogEntriesKPI";
protected static final String 		PROPERTY_HASTIMELOGENTRIESKPI						 = "hasTimeLogEntriesKPI";
protected static final String 		PROPERTY_ICON										 = "icon";
protected static final String 		PROPERTY_IDENTITYIMAGES							 = "identityImages";
protected static final String 		PROPERTY_ISARCHIVED								 = "isArchived";
protected static final String 		PROPERTY_ISCOMMENTED								 = "isCommented";
protected static final String 		PROPERTY_ISCROSSEDOUT								 = "isCrossedOut";
protected static final String 		PROPERTY_ISLIKED									 = "isLiked";
protected static final String       PROPERTY_ISSTARRED                     = "isStarred";
/**
 * The KPI default lives in s_platformDefaultValues under this key, so the key used there and in
 * _setupPropertyDefaults must match.
 */
protected static final String 	    PROPERTY_KPI			                   	 = "kpi";
protected static final String 		PROPERTY_LASTMODIFIEDBY							 = "lastModifiedBy";
protected static final String 		PROPERTY_LATESTCOMMENTS							 = "latestComments";
protected static final String 		PROPERTY_LIKECOUNT								 = "likeCount";
protected static final String 		PROPERTY_LONGDESCRIPTION						 = "longDescription";
protected static final String 		PROPERTY_NAME										 = "name";
protected static final String 		PROPERTY_NOTEBOOKFOLDER							 = "notebookFolder";
protected static final String 		PROPERTY_NOTEBOOKSECTIONCOUNT					 = "notebookSectionCount";
protected static final String 		PROPERTY_NOTECOUNT								 = "noteCount";
protected static final String 		PROPERTY_POLLCOUNT								 = "pollCount";
protected static final String 		PROPERTY_PREVIEWHINT								 = "previewHint";
protected static final String 		PROPERTY_PURPOSE									 = "purpose";
protected static final String 		PROPERTY_QUESTIONCOUNT							 = "questionCount";
/**
 * Written unconditionally by serializeToNFON. The list is changed through
 * getSetRestrictElementsToCommand, not through a setter.
 */
protected static final String 		PROPERTY_RESTRICTELEMENTSTO						 = "restrictElementsTo";
protected static final String 		PROPERTY_STARCOUNT									 = "starCount";
protected static final String 		PROPERTY_TAGS										 = "tags";
protected static final String 		PROPERTY_TOPICCHATCOUNT							 = "topicChatCount";
/**
 * Its default, SmartListType.USER_LIST, is registered under this key in the static block.
 */
protected static final String 		PROPERTY_TYPE										 = "type";

/** platform default values per property name (plain values or suppliers creating a fresh value) */
private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

/**	the elements, the smart list consists of */
@NFON_READ
private final ContentDataSet<SmartListElement> 				m_elements;

/** restricts the allowed element types of this smart list (empty list by default) */
@NFON_READ
private final DataList<ObjectType>					m_restrictElementsTo;

/** identity images */
@NFON_READ
private final DataList<PDORef<Document>>				m_identityImages;

/** associated tags */
@NFON_READ
private final DataList<PDORef<? extends PersistableDataObject>> m_tags;

/** latest conversation items */
@NFON_READ
private final ContentDataList<ConversationItem>			m_latestComments;

/** color */
@NFON_READ
private HighlightColor				m_color;

/** created by */
@NFON_READ
private PDORef<User> m_createdBy;

/** description */
@NFON_READ
private String						m_description;

/** icon */
@NFON_READ
private String						m_icon;

/** isCrossedOut */
@NFON_READ
private Boolean						m_isCrossedOut;

/** kpi */
@NFON_READ
private SmartListKPI				m_kpi;

/** lastModifiedBy */
@NFON_READ
private PDORef<User> m_lastModifiedBy;

/** longDescription */
@NFON_READ
private String						m_longDescription;

/** name */
@NFON_READ
private String						m_name;

/** purpose */
@NFON_READ
private SmartListPurpose			m_purpose;

/** type */
@NFON_READ
private SmartListType				m_type;

/** archiveCount */
@NFON_READ
private Long						m_archiveCount;

/** isArchived */
@NFON_READ
private Boolean						m_isArchived;

/** isLiked */
@NFON_READ
private Boolean						m_isLiked;

/** likeCount */
@NFON_READ
private Long						m_likeCount;

/** isStarred */
@NFON_READ
private Boolean           m_isStarred;

/** starCount */
@NFON_READ
private Long              m_starCount;

/** data */
@NFON_READ
private DataBag						m_data;

/** hasGoodsLogEntriesKPI */
@NFON_READ
private GoodsLogEntriesKPI			m_hasGoodsLogEntriesKPI;

/** previewHint */
@NFON_READ
private Long						m_previewHint;

/** noteCount */
@NFON_READ
private Long						m_noteCount;

/** notebookFolder */
@NFON_READ
private PDORef<DocumentFolder> m_notebookFolder;

/** notebookSectionCount */
@NFON_READ
private Long						m_notebookSectionCount;

/** pollCount */
@NFON_READ
private Long						m_pollCount;

/** questionCount */
@NFON_READ
private Long						m_questionCount;

/** hasTimeLogEntriesKPI */
@NFON_READ
private TimeLogEntriesKPI			m_hasTimeLogEntriesKPI;

/** topicChatCount */
@NFON_READ
private Long						m_topicChatCount;

/** commentCount */
@NFON_READ
private Long						m_commentCount;

/** commentRoot */
@NFON_READ
private PDORef<ConversationItem> m_commentRoot;

/** isCommented */
@NFON_READ
private Boolean						m_isCommented;


/**
 * Fills the platform default table once, when the class is loaded. Only three properties are
 * registered: isCrossedOut, kpi and type. All other defaults are literals in
 * _setupPropertyDefaults and in the map constructor.
 */
static
{
// A plain immutable value, so one shared Boolean instance is safe to hand out to every list.
s_platformDefaultValues.put(PROPERTY_ISCROSSEDOUT, Boolean.FALSE);
// Registered as a Supplier rather than as one instance because, per the table's comment, suppliers
// create a fresh value. Each list then gets its own mutable SmartListKPI instead of sharing one.
s_platformDefaultValues.put(PROPERTY_KPI, new Supplier<SmartListKPI>()
{
@Override
public SmartListKPI get()
{
// Runs per request for a default, not once at class load.
return new SmartListKPI();
}
});
// An enum constant, stored directly like the Boolean above.
s_platformDefaultValues.put(PROPERTY_TYPE, SmartListType.USER_LIST);
}


/** helper to initialize fields with a field specific default value  */
private final void _setupPropertyDefaults()
{
// The three casts must match the value types registered in the static block. A mismatch there
// would surface here as a ClassCastException during construction.
m_isCrossedOut = (Boolean	) _getPlatformDefaultAndUpdateState(SmartList.PROPERTY_ISCROSSEDOUT	);
m_kpi = (SmartListKPI	) _getPlatformDefaultAndUpdateState(SmartList.PROPERTY_KPI	);
m_type = (SmartListType	) _getPlatformDefaultAndUpdateState(SmartList.PROPERTY_TYPE	);
// Counters start at 0L and flags at FALSE. The same literal defaults are repeated in the map
// constructor's else branches, so changing one default means changing both places.
m_archiveCount = (Long		) 0L	;
m_isArchived = Boolean.FALSE	;
m_isLiked = Boolean.FALSE	;
m_likeCount = (Long		) 0L	;
m_isStarred = Boolean.FALSE	;
m_starCount = (Long		) 0L	;
// DataBag and both log-entry KPI objects are created new per instance, so no two lists share them.
m_data = new DataBag()	;
m_hasGoodsLogEntriesKPI = new GoodsLogEntriesKPI()	;
m_previewHint = (Long		) 0L	;
m_noteCount = (Long		) 0L	;
m_notebookSectionCount = (Long		) 0L	;
m_pollCount = (Long		) 0L	;
m_questionCount = (Long		) 0L	;
m_hasTimeLogEntriesKPI = new TimeLogEntriesKPI()	;
m_topicChatCount = (Long		) 0L	;
m_commentCount = (Long		) 0L	;
// Fields not set here (name, purpose, description, icon, color, createdBy, lastModifiedBy,
// notebookFolder, commentRoot) stay null until a constructor or setter fills them.
m_isCommented = Boolean.FALSE	;
}


/** Constructor which sets all list properties to a default value. */
public SmartList()
{
// Defaults run first. The five final collection fields must be assigned in the constructor body
// itself, because Java does not allow a method such as _setupPropertyDefaults to assign final
// fields.
_setupPropertyDefaults();
// The element set and the latest-comments list receive this object as owner. The three plain
// DataList fields are created without one.
m_elements = new ContentDataSet<SmartListElement>(this);
m_restrictElementsTo = new DataList<ObjectType>();
m_identityImages = new DataList<PDORef<Document>>();
m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
m_latestComments = new ContentDataList<ConversationItem>(this);
}

/** Constructor which sets name and purpose when given. Other properties are default initialized. */
public SmartList(final String name, final SmartListPurpose purpose)
{
// Same initialisation as the no-argument constructor. name and purpose are applied afterwards, so
// the defaults never overwrite them.
_setupPropertyDefaults();
m_elements = new ContentDataSet<SmartListElement>(this);
m_restrictElementsTo = new DataList<ObjectType>();
m_identityImages = new DataList<PDORef<Document>>();
m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
m_latestComments = new ContentDataList<ConversationItem>(this);

// A null name or purpose is skipped, leaving the field null. Otherwise checkProperty gets the
// property key, the current value (still null) and the new value, and its result is stored.
if (name != null)
{
this.m_name = checkProperty(PROPERTY_NAME, this.m_name, name);
}

if (purpose != null)
{
this.m_purpose = checkProperty(PROPERTY_PURPOSE, this.m_purpose, purpose);
}
}

/** 
 * Copy Constructor 
 * @param original The object to copy from
 * @param cloneMode The cloning mode. 
 */
protected SmartList(final SmartList original, final int cloneMode)
{
// The superclass copies inherited state first. Strings, enums, Booleans, Longs and PDORef fields
// are then assigned by reference from the original.
super(original,cloneMode);
m_color = original.m_color;
m_createdBy = original.m_createdBy;
m_description = original.m_description;
// Container and KPI fields go through N4Object.cloneCopy with the same cloneMode, then through
// checkProperty with a null old value. This mirrors how the map constructor registers fresh
// values.
m_elements = checkProperty(PROPERTY_ELEMENTS, null, N4Object.cloneCopy(original.m_elements, cloneMode));
m_icon = original.m_icon;
m_isCrossedOut = original.m_isCrossedOut;
m_kpi = checkProperty(PROPERTY_KPI, null, N4Object.cloneCopy(original.m_kpi, cloneMode));
m_lastModifiedBy = original.m_lastModifiedBy;
m_longDescription = original.m_longDescription;
m_name = original.m_name;
m_purpose = original.m_purpose;
// restrictElementsTo is final, so the copy constructor must assign it exactly once, here.
m_restrictElementsTo = checkProperty(PROPERTY_RESTRICTELEMENTSTO, null, N4Object.cloneCopy(original.m_restrictElementsTo, cloneMode));
m_type = original.m_type;
m_archiveCount = original.m_archiveCount;
m_isArchived = original.m_isArchived;
m_isLiked = original.m_isLiked;
m_likeCount = original.m_likeCount;
m_isStarred = original.m_isStarred;
m_starCount = original.m_starCount;
m_data = checkProperty(PROPERTY_DATA, null, N4Object.cloneCopy(original.m_data, cloneMode));
m_hasGoodsLogEntriesKPI = checkProperty(PROPERTY_HASGOODSLOGENTRIESKPI, null, N4Object.cloneCopy(original.m_hasGoodsLogEntriesKPI, cloneMode));
m_identityImages = checkProperty(PROPERTY_IDENTITYIMAGES, null, N4Object.cloneCopy(original.m_identityImages, cloneMode));
m_previewHint = original.m_previewHint;
m_noteCount = original.m_noteCount;
m_notebookFolder = original.m_notebookFolder;
m_notebookSectionCount = original.m_notebookSectionCount;
m_pollCount = original.m_pollCount;
m_questionCount = original.m_questionCount;
m_tags = checkProperty(PROPERTY_TAGS, null, N4Object.cloneCopy(original.m_tags, cloneMode));
m_hasTimeLogEntriesKPI = checkProperty(PROPERTY_HASTIMELOGENTRIESKPI, null, N4Object.cloneCopy(original.m_hasTimeLogEntriesKPI, cloneMode));
m_topicChatCount = original.m_topicChatCount;
m_commentCount = original.m_commentCount;
// The comment root is copied as the same PDORef, so both instances point at the same conversation
// item.
m_commentRoot = original.m_commentRoot;
m_isCommented = original.m_isCommented;
// latestComments is the last field assigned. A field added to the class must also be added to this
// copy list, or clones will hold its default instead.
m_latestComments = checkProperty(PROPERTY_LATESTCOMMENTS, null, N4Object.cloneCopy(original.m_latestComments, cloneMode));
}

/**
 * Used by the base class's cloning so that a copy keeps the SmartList type. It delegates to the
 * copy constructor with the requested mode.
 */
@Override
protected N4Object _createClone(final int cloneMode)
{
return new SmartList(this, cloneMode);
}

/** Constructor to create instances from a map; consumed entries are removed from the map. */
public SmartList(final Map<String, Object> map)
{
// The superclass constructor runs first and may remove its own entries. The isEmpty test below
// therefore sees only what is left: a map holding only inherited keys takes the default branch.
super(map);


if (map.isEmpty())
{
// Nothing SmartList-specific was supplied, so this branch is identical to the no-argument
// constructor.
_setupPropertyDefaults();
m_elements = new ContentDataSet<SmartListElement>(this);
m_restrictElementsTo = new DataList<ObjectType>();
m_identityImages = new DataList<PDORef<Document>>();
m_tags = new DataList<PDORef<? extends PersistableDataObject>>();
m_latestComments = new ContentDataList<ConversationItem>(this);
}
else
{

// Each property is removed from the map even when its value is null, so the caller sees only
// unknown keys left over. Every value is cast to the field's type without checking; for example,
// an Integer 3 under "likeCount" throws ClassCastException at the (Long) cast.
Object value = null;

value = map.remove(PROPERTY_COLOR);
if (value != null)
{
m_color	= checkProperty(PROPERTY_COLOR, null, (HighlightColor) value);
}
// createdBy has no setter, so this constructor and the copy constructor are the only places it is
// filled.
value = map.remove(PROPERTY_CREATEDBY);
if (value != null)
{
m_createdBy	= checkProperty(PROPERTY_CREATEDBY, null, (PDORef<User>) value);
}
value = map.remove(PROPERTY_DESCRIPTION);
if (value != null)
{
m_description	= checkProperty(PROPERTY_DESCRIPTION, null, (String) value);
}
value = map.remove(PROPERTY_ELEMENTS);
// A supplied value is treated as a DataSet for checkProperty, and the result is cast to
// ContentDataSet, so the map must hold a ContentDataSet. When the key is absent, a new empty set
// owned by this list is created instead.
m_elements = value != null ? (ContentDataSet<SmartListElement>) checkProperty(PROPERTY_ELEMENTS, null, (DataSet<SmartListElement>) value) : new ContentDataSet<SmartListElement>(this);
value = map.remove(PROPERTY_ICON);
if (value != null)
{
m_icon	= checkProperty(PROPERTY_ICON, null, (String) value);
}
// isCrossedOut, kpi and type fall back to the platform default table, exactly as in
// _setupPropertyDefaults.
value = map.remove(PROPERTY_ISCROSSEDOUT);
if (value != null)
{
m_isCrossedOut	= checkProperty(PROPERTY_ISCROSSEDOUT, null, (Boolean) value);
}
else
{
m_isCrossedOut = (Boolean	) _getPlatformDefaultAndUpdateState(SmartList.PROPERTY_ISCROSSEDOUT	);
}
value = map.remove(PROPERTY_KPI);
if (value != null)
{
m_kpi	= checkProperty(PROPERTY_KPI, null, (SmartListKPI) value);
}
else
{
m_kpi = (SmartListKPI	) _getPlatformDefaultAndUpdateState(SmartList.PROPERTY_KPI	);
}
// lastModifiedBy, longDescription, name and purpose have no default and stay null when absent.
value = map.remove(PROPERTY_LASTMODIFIEDBY);
if (value != null)
{
m_lastModifiedBy	= checkProperty(PROPERTY_LASTMODIFIEDBY, null, (PDORef<User>) value);
}
value = map.remove(PROPERTY_LONGDESCRIPTION);
if (value != null)
{
m_longDescription	= checkProperty(PROPERTY_LONGDESCRIPTION, null, (String) value);
}
value = map.remove(PROPERTY_NAME);
if (value != null)
{
m_name	= checkProperty(PROPERTY_NAME, null, (String) value);
}
value = map.remove(PROPERTY_PURPOSE);
if (value != null)
{
m_purpose	= checkProperty(PROPERTY_PURPOSE, null, (SmartListPurpose) value);
}
value = map.remove(PROPERTY_RESTRICTELEMENTSTO);
// When the key is absent, an empty list is used, so the field is never left null by this
// constructor.
m_restrictElementsTo = value != null ? checkProperty(PROPERTY_RESTRICTELEMENTSTO, null, (DataList<ObjectType>) value) : new DataList<ObjectType>();
value = map.remove(PROPERTY_TYPE);
if (value != null)
{
m_type	= checkProperty(PROPERTY_TYPE, null, (SmartListType) value);
}
else
{
m_type = (SmartListType	) _getPlatformDefaultAndUpdateState(SmartList.PROPERTY_TYPE	);
}
// Enrichment counters and flags default to 0L and FALSE when absent, the same values
// _setupPropertyDefaults uses.
value = map.remove(PROPERTY_ARCHIVECOUNT);
if (value != null)
{
m_archiveCount	= checkProperty(PROPERTY_ARCHIVECOUNT, null, (Long		) value);
}
else
{
m_archiveCount = (Long		) 0L	;
}
value = map.remove(PROPERTY_ISARCHIVED);
if (value != null)
{
m_isArchived	= checkProperty(PROPERTY_ISARCHIVED, null, (Boolean	) value);
}
else
{
m_isArchived = Boolean.FALSE	;
}
value = map.remove(PROPERTY_ISLIKED);
if (value != null)
{
m_isLiked	= checkProperty(PROPERTY_ISLIKED, null, (Boolean	) value);
}
else
{
m_isLiked = Boolean.FALSE	;
}
value = map.remove(PROPERTY_LIKECOUNT);
if (value != null)
{
m_likeCount	= checkProperty(PROPERTY_LIKECOUNT, null, (Long		) value);
}
else
{
m_likeCount = (Long		) 0L	;
}
value = map.remove(PROPERTY_ISSTARRED);
if (value != null)
{
m_isStarred   = checkProperty(PROPERTY_ISSTARRED, null, (Boolean     ) value);
}
else
{
m_isStarred = Boolean.FALSE   ;
}
value = map.remove(PROPERTY_STARCOUNT);
if (value != null)
{
m_starCount   = checkProperty(PROPERTY_STARCOUNT, null, (Long            ) value);
}
else
{
m_starCount = (Long     ) 0L  ;
}
// When the key is absent, a new DataBag is created so the field is never null here.
value = map.remove(PROPERTY_DATA);
if (value != null)
{
m_data	= checkProperty(PROPERTY_DATA, null, (DataBag	) value);
}
else
{
m_data = new DataBag()	;
}
value = map.remove(PROPERTY_HASGOODSLOGENTRIESKPI);
if (value != null)
{
m_hasGoodsLogEntriesKPI	= checkProperty(PROPERTY_HASGOODSLOGENTRIESKPI, null, (GoodsLogEntriesKPI) value);
}
else
{
m_hasGoodsLogEntriesKPI = new GoodsLogEntriesKPI()	;
}
// Identity images, like tags further down, get an empty list rather than null when absent.
value = map.remove(PROPERTY_IDENTITYIMAGES);
m_identityImages = value != null ? checkProperty(PROPERTY_IDENTITYIMAGES, null, (DataList<PDORef<Document>>) value) : new DataList<PDORef<Document>>();
value = map.remove(PROPERTY_PREVIEWHINT);
if (value != null)
{
m_previewHint	= checkProperty(PROPERTY_PREVIEWHINT, null, (Long		) value);
}
else
{
m_previewHint = (Long		) 0L	;
}
value = map.remove(PROPERTY_NOTECOUNT);
if (value != null)
{
m_noteCount	= checkProperty(PROPERTY_NOTECOUNT, null, (Long		) value);
}
else
{
m_noteCount = (Long		) 0L	;
}
// The notebook folder reference has no default and remains null if the map lacks it.
value = map.remove(PROPERTY_NOTEBOOKFOLDER);
if (value != null)
{
m_notebookFolder	= checkProperty(PROPERTY_NOTEBOOKFOLDER, null, (PDORef<DocumentFolder>) value);
}
value = map.remove(PROPERTY_NOTEBOOKSECTIONCOUNT);
if (value != null)
{
m_notebookSectionCount	= checkProperty(PROPERTY_NOTEBOOKSECTIONCOUNT, null, (Long		) value);
}
else
{
m_notebookSectionCount = (Long		) 0L	;
}
value = map.remove(PROPERTY_POLLCOUNT);
if (value != null)
{
m_pollCount	= checkProperty(PROPERTY_POLLCOUNT, null, (Long		) value);
}
else
{
m_pollCount = (Long		) 0L	;
}
value = map.remove(PROPERTY_QUESTIONCOUNT);
if (value != null)
{
m_questionCount	= checkProperty(PROPERTY_QUESTIONCOUNT, null, (Long		) value);
}
else
{
m_questionCount = (Long		) 0L	;
}
value = map.remove(PROPERTY_TAGS);
m_tags = value != null ? checkProperty(PROPERTY_TAGS, null, (DataList<PDORef<? extends PersistableDataObject>>) value) : new DataList<PDORef<? extends PersistableDataObject>>();
value = map.remove(PROPERTY_HASTIMELOGENTRIESKPI);
if (value != null)
{
m_hasTimeLogEntriesKPI	= checkProperty(PROPERTY_HASTIMELOGENTRIESKPI, null, (TimeLogEntriesKPI) value);
}
else
{
m_hasTimeLogEntriesKPI = new TimeLogEntriesKPI()	;
}
value = map.remove(PROPERTY_TOPICCHATCOUNT);
if (value != null)
{
m_topicChatCount	= checkProperty(PROPERTY_TOPICCHATCOUNT, null, (Long		) value);
}
else
{
m_topicChatCount = (Long		) 0L	;
}
value = map.remove(PROPERTY_COMMENTCOUNT);
if (value != null)
{
m_commentCount	= checkProperty(PROPERTY_COMMENTCOUNT, null, (Long		) value);
}
else
{
m_commentCount = (Long		) 0L	;
}
// The comment root stays null when absent, unlike the comment count and flag, which fall back to
// 0L and FALSE.
value = map.remove(PROPERTY_COMMENTROOT);
if (value != null)
{
m_commentRoot	= checkProperty(PROPERTY_COMMENTROOT, null, (PDORef<ConversationItem>) value);
}
value = map.remove(PROPERTY_ISCOMMENTED);
if (value != null)
{
m_isCommented	= checkProperty(PROPERTY_ISCOMMENTED, null, (Boolean	) value);
}
else
{
m_isCommented = Boolean.FALSE	;
}
value = map.remove(PROPERTY_LATESTCOMMENTS);
// The same pattern as elements: the supplied value must be a ContentDataList, and an absent key
// yields a new empty list owned by this object.
m_latestComments = value != null ? (ContentDataList<ConversationItem>) checkProperty(PROPERTY_LATESTCOMMENTS, null, (DataList<ConversationItem>) value) : new ContentDataList<ConversationItem>(this);
}
}

/**
 * Returns true at once for the same reference. instanceof already rejects null and any
 * non-SmartList, but accepts subclasses. The field comparison then runs in strict mode.
 */
@Override
public boolean strictEquals(final Object other)
{
if (this == other) return true;
if (other == null || !(other instanceof SmartList)) return false;
return attributesEquals((SmartList)other, true);
}

/**
 * Compares every SmartList field in declaration-like order and returns false at the first
 * mismatch. Only when all match does it defer to the superclass comparison with the same strict
 * flag. A new field must be added here, or equality will ignore it.
 */
protected boolean attributesEquals(final SmartList that, final boolean strict)
{
if (CompareHelper.strictOrLooseEquals(this.m_color,that.m_color,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_createdBy,that.m_createdBy,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_description,that.m_description,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_elements,that.m_elements,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_icon,that.m_icon,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_isCrossedOut,that.m_isCrossedOut,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_kpi,that.m_kpi,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_lastModifiedBy,that.m_lastModifiedBy,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_longDescription,that.m_longDescription,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_name,that.m_name,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_purpose,that.m_purpose,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_restrictElementsTo,that.m_restrictElementsTo,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_type,that.m_type,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_archiveCount,that.m_archiveCount,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_isArchived,that.m_isArchived,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_isLiked,that.m_isLiked,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_likeCount,that.m_likeCount,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_isStarred,that.m_isStarred,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_starCount,that.m_starCount,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_data,that.m_data,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_hasGoodsLogEntriesKPI,that.m_hasGoodsLogEntriesKPI,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_identityImages,that.m_identityImages,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_previewHint,that.m_previewHint,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_noteCount,that.m_noteCount,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_notebookFolder,that.m_notebookFolder,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_notebookSectionCount,that.m_notebookSectionCount,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_pollCount,that.m_pollCount,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_questionCount,that.m_questionCount,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_tags,that.m_tags,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_hasTimeLogEntriesKPI,that.m_hasTimeLogEntriesKPI,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_topicChatCount,that.m_topicChatCount,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_commentCount,that.m_commentCount,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_commentRoot,that.m_commentRoot,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_isCommented,that.m_isCommented,strict) == false) return false;
if (CompareHelper.strictOrLooseEquals(this.m_latestComments,that.m_latestComments,strict) == false) return false;
// The inherited attributes are compared last, so a difference in a SmartList field is found
// without touching base-class state.
return super.attributesEquals(that,strict);
}




/**
 * checkImmutable runs before any change is attempted. checkAndSetChangedValue gets the property
 * key, the old value, the new value and a lambda that stores the value, so the base class decides
 * whether and when the field is written.
 */
public void setColor(final HighlightColor color)
{
this.checkImmutable();
checkAndSetChangedValue(PROPERTY_COLOR, this.m_color, color, f -> this.m_color=f );
}

/**
 * Getters return the field as stored, with no copying.
 */
public HighlightColor getColor()
{
return m_color;
}


/**
 * Read-only here: no setter exists, so the value comes from construction or copying.
 */
public PDORef<User> getCreatedBy()
{
return m_createdBy;
}


public void setDescription(final String description)
{
this.checkImmutable();
checkAndSetChangedValue(PROPERTY_DESCRIPTION, this.m_description, description, f -> this.m_description=f );
}

public String getDescription()
{
return m_description;
}


/**
 * Returns the live element set itself, not a copy, and no immutability check applies to reads.
 * Element changes are also expressed as commands by getAddElementsCommand,
 * getRemoveElementsCommand and getMoveElementsCommand.
 */
public DataSet< SmartListElement> getElements()
{
return m_elements;
}


public void setIcon(final String icon)
{
this.checkImmutable();
checkAndSetChangedValue(PROPERTY_ICON, this.m_icon, icon, f -> this.m_icon=f );
}

public String getIcon()
{
return m_icon;
}

  
/**
 * Same pattern as the other setters. Its default FALSE comes from the platform table, not from a
 * literal.
 */
public void setIsCrossedOut( final Boolean isCrossedOut )
{
this.checkImmutable();
checkAndSetChangedValue( PROPERTY_ISCROSSEDOUT, this.m_isCrossedOut, isCrossedOut, f -> this.m_isCrossedOut=f );
}

public Boolean getIsCrossedOut()
{
return m_isCrossedOut;
}

  
/**
 * Replaces the whole KPI object through the change-tracking path. The old instance is no longer
 * referenced by this list afterwards.
 */
public void setKpi( final SmartListKPI kpi )
{
this.checkImmutable();
checkAndSetChangedValue( PROPERTY_KPI, this.m_kpi, kpi, f -> this.m_kpi=f );
}

public SmartListKPI getKpi()
{
return m_kpi;
}


/**
 * Like createdBy, it has no setter in this class.
 */
public PDORef<User> getLastModifiedBy()
{
return m_lastModifiedBy;
}


public void setLongDescription(final String longDescription)
{
this.checkImmutable();
checkAndSetChangedValue(PROPERTY_LONGDESCRIPTION, this.m_longDescription, longDescription, f -> this.m_longDescription=f );
}

public String getLongDescription()
{
return m_longDescription;
}


/**
 * Direct setter. The command path for a name change is getUpdateNameCommand, which sends the value
 * under the parameter "newName".
 */
public void setName(final String name)
{
this.checkImmutable();
checkAndSetChangedValue(PROPERTY_NAME, this.m_name, name, f -> this.m_name=f );
}

public String getName()
{
return m_name;
}


public void setPurpose(final SmartListPurpose purpose)
{
this.checkImmutable();
checkAndSetChangedValue(PROPERTY_PURPOSE, this.m_purpose, purpose, f -> this.m_purpose=f );
}

public SmartListPurpose getPurpose()
{
return m_purpose;
}


/**
 * Returns the live list. Changing it through commands goes via getSetRestrictElementsToCommand.
 */
public DataList< ObjectType> getRestrictElementsTo()
{
return m_restrictElementsTo;
}


/**
 * Changes the list type. Without a call here, the type keeps its platform default USER_LIST.
 */
public void setType(final SmartListType type)
{
this.checkImmutable();
checkAndSetChangedValue(PROPERTY_TYPE, this.m_type, type, f -> this.m_type=f );
}

public SmartListType getType()
{
return m_type;
}
 

/**
 * The enrichment getters from here down return fields with no setter in this class.
 * serializeToNFON below writes none of these counter, flag, notebook, comment or preview fields.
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
 * The DataBag is serialized when non-null and is observed through observingChanged. Its mapping
 * routes changes to DataBagModificationCommand with a change-set parameter.
 */
@Override
public DataBag getData()
{
return m_data;
}


@Override
public GoodsLogEntriesKPI getHasGoodsLogEntriesKPI()
{
return m_hasGoodsLogEntriesKPI;
}


/**
 * Returns the live list. Its mapping pairs AddIdentityImagesCommand and
 * RemoveIdentityImagesCommand as the collection's add and remove commands.
 */
@Override
public DataList< PDORef< Document>> getIdentityImages()
{
return m_identityImages;
}


@Override
public Long getPreviewHint()
{
return m_previewHint;
}
 

@Override
public Long getNoteCount()
{
return m_noteCount;
}

@Override
public PDORef<DocumentFolder> getNotebookFolder()
{
return m_notebookFolder;
}

@Override
public Long getNotebookSectionCount()
{
return m_notebookSectionCount;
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
 * The live tag list is serialized always, like identity images, and mapped to AddTagsCommand and
 * RemoveTagsCommand.
 */
@Override
public DataList< PDORef< ?  extends PersistableDataObject>> getTags()
{
return m_tags;
}


@Override
public TimeLogEntriesKPI getHasTimeLogEntriesKPI()
{
return m_hasTimeLogEntriesKPI;
}
 
@Override
public Long getTopicChatCount()
{
return m_topicChatCount;
}

@Override
public Long getCommentCount()
{
return m_commentCount;
}

@Override
public PDORef<ConversationItem> getCommentRoot()
{
return m_commentRoot;
}

@Override
public Boolean getIsCommented()
{
return m_isCommented;
}


/**
 * Returns the ContentDataList typed as a plain DataList. Callers do not see its owner-aware
 * subtype.
 */
@Override
public DataList< ConversationItem> getLatestComments()
{
return m_latestComments;
}



/**
 * Passes the new observing state to each nested container or KPI object, nine in all, before the
 * base class. The string names equal the PROPERTY_ values. Scalar fields are not listed because
 * they hold no nested observable state.
 */
@Override
protected void observingChanged(final boolean observing )
{  
   this.checkForObserving(observing, "elements" , m_elements  );    
   this.checkForObserving(observing, "kpi" , m_kpi  );    
   this.checkForObserving(observing, "restrictElementsTo" , m_restrictElementsTo  );    
   this.checkForObserving(observing, "data" , m_data  );    
   this.checkForObserving(observing, "hasGoodsLogEntriesKPI" , m_hasGoodsLogEntriesKPI  );    
   this.checkForObserving(observing, "identityImages" , m_identityImages  );    
   this.checkForObserving(observing, "tags" , m_tags  );    
   this.checkForObserving(observing, "hasTimeLogEntriesKPI" , m_hasTimeLogEntriesKPI  );    
   this.checkForObserving(observing, "latestComments" , m_latestComments  );    
   // The superclass is notified after the nested objects.
   super.observingChanged(observing);
}

@SuppressWarnings("unchecked")
@Override 
protected DisplayInfo _createDisplayInfo()
{
	// Builds the display info through a named JSONTransformator transformation keyed by this class
	// name plus "##DisplayInfo". The whole object is handed over.
	return JSONTransformator.transformWithName("com.n4.framework.metacompany.smartlists.SmartList##DisplayInfo", this, true, null);
}

@SuppressWarnings("unchecked")
@Override 
public DisplayObject _createDisplayObject()
{
	// The same mechanism as _createDisplayInfo, using the "##DisplayObject" transformation.
	return JSONTransformator.transformWithName("com.n4.framework.metacompany.smartlists.SmartList##DisplayObject", this, true, null);
}

/**
 * Builds a new primary CREATE command for this list with an empty parameter map and the allowed
 * secondary command list. Building the command does not run it, and each call returns a fresh
 * command.
 */
public PrimaryQueueCommand<SmartList,Void> getCreateSmartListCommand() 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
return new PrimaryQueueCommand<SmartList,Void>(this, "n4.metacompany.smartlists.commands.CreateNewSmartListCommand", PersistenceOperation.CREATE, "createSmartList", false, commandParameters, SmartList.s_allowedSecondaryCommands_createSmartList);
}

/**
 * Sends the element IDs under "elementIDs" with operation OTHER. Unlike add, remove and move, no
 * apply parameters are attached.
 */
public BatchableQueueableCommand<Void,Void> getCrossOutCommand(DataList<String> elementIDs) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("elementIDs", elementIDs);

return new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.CrossOutCommand", PersistenceOperation.OTHER, "crossOut", true, commandParameters);
}

/**
 * The mirror image of getCrossOutCommand, differing only in command class and operation name.
 */
public BatchableQueueableCommand<Void,Void> getUncrossOutCommand(DataList<String> elementIDs) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("elementIDs", elementIDs);

return new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.UncrossOutCommand", PersistenceOperation.OTHER, "uncrossOut", true, commandParameters);
}

/**
 * The elements and target position go into the parameter map under "elements" and "position". Only
 * the elements are also passed as an apply parameter.
 */
public BatchableQueueableCommand<Void,Void> getAddElementsCommand(DataList<SmartListElement> elements, NewPosition destination) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("elements", elements);
commandParameters.put("position", destination);

BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.AddElementsCommand", PersistenceOperation.OTHER, "addElements", true, commandParameters);
command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, elements) }) ;
return command;	
}

/**
 * The same as the overload above but without a "position" entry, so the map holds only "elements".
 */
public BatchableQueueableCommand<Void,Void> getAddElementsCommand(DataList<SmartListElement> elements) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("elements", elements);

BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.AddElementsCommand", PersistenceOperation.OTHER, "addElements", true, commandParameters);
command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, elements) }) ;
return command;	
}

/**
 * The element IDs are both a command parameter and the single apply parameter.
 */
public BatchableQueueableCommand<Void,Void> getRemoveElementsCommand(DataList<String> elementIDs) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("elementIDs", elementIDs);

BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.RemoveElementsCommand", PersistenceOperation.OTHER, "removeElements", true, commandParameters);
command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, elementIDs) }) ;
return command;	
}

/**
 * Move uses the key "destination" where add uses "position". Both the IDs and the destination are
 * attached as apply parameters, in that order.
 */
public BatchableQueueableCommand<Void,Void> getMoveElementsCommand(DataList<String> elementIDs, NewPosition destination) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("elementIDs", elementIDs);
commandParameters.put("destination", destination);

BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.MoveElementsCommand", PersistenceOperation.OTHER, "moveElements", true, commandParameters);
command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, elementIDs), new ApplyCommandParameter(128, null, destination) }) ;
return command;	
}

/**
 * A null removeNonCompliant is replaced by FALSE before it is stored. The command therefore always
 * carries a Boolean, and both values are attached as apply parameters.
 */
public BatchableQueueableCommand<Void,Void> getSetRestrictElementsToCommand(DataList<ObjectType> types, Boolean removeNonCompliant) 
{
if (removeNonCompliant == null)
	removeNonCompliant	= Boolean.FALSE;

Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("types", types);
commandParameters.put("removeNonCompliant", removeNonCompliant);

BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.RestrictElementsToCommand", PersistenceOperation.OTHER, "setRestrictElementsTo", true, commandParameters);
command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, types), new ApplyCommandParameter(128, null, removeNonCompliant) }) ;
return command;	
}

/**
 * Stores FALSE for removeNonCompliant in the parameter map, but attaches only the types as an
 * apply parameter, unlike the two-argument overload.
 */
public BatchableQueueableCommand<Void,Void> getSetRestrictElementsToCommand(DataList<ObjectType> types) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("types", types);
commandParameters.put("removeNonCompliant", Boolean.FALSE);

BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.RestrictElementsToCommand", PersistenceOperation.OTHER, "setRestrictElementsTo", true, commandParameters);
command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, types) }) ;
return command;	
}

/**
 * The new purpose is sent under "newPurpose" and attached as the only apply parameter. The direct
 * setter setPurpose is a separate path.
 */
public BatchableQueueableCommand<Void,Void> getSetPurposeCommand(SmartListPurpose newPurpose) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("newPurpose", newPurpose);

BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.SetPurposeCommand", PersistenceOperation.OTHER, "setPurpose", true, commandParameters);
command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, newPurpose) }) ;
return command;	
}

/**
 * Targets one element by ID. The new value is a StringOrRef, so one command covers both plain text
 * and reference elements.
 */
public BatchableQueueableCommand<Void,Void> getUpdateElementCommand(String elementID, StringOrRef newValue) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("elementID", elementID);
commandParameters.put("newValue", newValue);

BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.UpdateElementCommand", PersistenceOperation.OTHER, "updateElement", true, commandParameters);
command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, elementID), new ApplyCommandParameter(128, null, newValue) }) ;
return command;	
}

/**
 * Like getUpdateElementCommand, but it carries a DateTime under "newDate" for the given element.
 */
public BatchableQueueableCommand<Void,Void> getSetElementValueDateCommand(String elementID, DateTime newDate) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("elementID", elementID);
commandParameters.put("newDate", newDate);

BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.SetElementValueDateCommand", PersistenceOperation.OTHER, "setElementValueDate", true, commandParameters);
command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, elementID), new ApplyCommandParameter(128, null, newDate) }) ;
return command;	
}

/**
 * The parameter key "newName" matches the path used for PROPERTY_NAME in getClassCommandMappings,
 * which differs from the property key "name".
 */
public BatchableQueueableCommand<Void,Void> getUpdateNameCommand(String newName) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("newName", newName);

BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.UpdateNameCommand", PersistenceOperation.OTHER, "updateName", true, commandParameters);
command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, newName) }) ;
return command;	
}

/**
 * Built with the flag false and no apply parameters. The same holds for the long-description
 * command below.
 */
public BatchableQueueableCommand<Void,Void> getSetDescriptionCommand(String description) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("description", description);

return new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.SetSmartListDescriptionCommand", PersistenceOperation.OTHER, "setDescription", false, commandParameters);
}

public BatchableQueueableCommand<Void,Void> getSetLongDescriptionCommand(String longDescription) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("longDescription", longDescription);

return new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.SetSmartListLongDescriptionCommand", PersistenceOperation.OTHER, "setLongDescription", false, commandParameters);
}

/**
 * Instead of attaching the icon value itself, the apply parameter is built with withDynamicValue
 * from the path "THIS.icon" and the parameter name "icon".
 */
public BatchableQueueableCommand<Void,Void> getUpdateIconCommand(String icon) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("icon", icon);

BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.UpdateIconCommand", PersistenceOperation.OTHER, "updateIcon", false, commandParameters);
command.setApplyCommandParameters(new ApplyCommandParameter[] { ApplyCommandParameter.withDynamicValue(256, "THIS.icon", "icon") }) ;
return command;	
}

/**
 * The same dynamic-value pattern as getUpdateIconCommand, built from "THIS.color" and the "color"
 * parameter.
 */
public BatchableQueueableCommand<Void,Void> getUpdateColorCommand(HighlightColor color) 
{
Map<String,Object> commandParameters = new HashMap<String,Object>();
commandParameters.put("color", color);

BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.smartlists.commands.UpdateColorCommand", PersistenceOperation.OTHER, "updateColor", false, commandParameters);
command.setApplyCommandParameters(new ApplyCommandParameter[] { ApplyCommandParameter.withDynamicValue(256, "THIS.color", "color") }) ;
return command;	
}

/**
 * Both reference methods pass SmartListDORef.class. This one returns it under the interface's
 * PDORef<SmartList> type, while the next returns the concrete SmartListDORef.
 */
@Override
public PDORef<SmartList> getDOReference(final boolean copyDisplayInfo) 
{
return this._getDOReference(SmartListDORef.class, copyDisplayInfo);
}
public SmartListDORef getSmartListDOReference(final boolean copyDisplayInfo) 
{
return this._getDOReference(SmartListDORef.class, copyDisplayInfo);
}
/**
 * Built from this object's own space organization and ID, with the same type segment that
 * getTypeShortName returns.
 */
@Override
public N4URI getTargetURI() 
{
return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "smartlists_smartlist", getID());
}
public static String getN4URI()
{
return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/smartlists_smartlist";
}

/**
 * Because the URI comes from getN4URI, lookups go only to the organization of the current context.
 * The result arrives through a Promise rather than directly.
 */
public static Promise<SmartList,?> loadByID(final String id)
{
return PersistableDataObject._loadByID(getN4URI(), id);
}
	/**
	 * Optional scalar and KPI fields are written only when non-null. The four list fields
	 * (elements, restrictElementsTo, identityImages, tags) are written unconditionally, since
	 * every constructor assigns them. Inherited properties are written last, after this class's
	 * own.
	 */
	@Override
	protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException
	{
		if (m_color != null)
		{
			serializer.serializeValue(PROPERTY_COLOR, m_color);
		}

		if (m_createdBy != null)
		{
			serializer.serializeValue(PROPERTY_CREATEDBY, m_createdBy);
		}

		if (m_description != null)
		{
			serializer.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}

		// No null test here: elements is final and every constructor assigns it.
		serializer.serializeValue(PROPERTY_ELEMENTS, m_elements);

		if (m_icon != null)
		{
			serializer.serializeValue(PROPERTY_ICON, m_icon);
		}


		if (m_isCrossedOut != null)
		{
			serializer.serializeValue(PROPERTY_ISCROSSEDOUT, m_isCrossedOut);
		}


		if (m_kpi != null)
		{
			serializer.serializeValue(PROPERTY_KPI, m_kpi);
		}


		if (m_lastModifiedBy != null)
		{
			serializer.serializeValue(PROPERTY_LASTMODIFIEDBY, m_lastModifiedBy);
		}

		if (m_longDescription != null)
		{
			serializer.serializeValue(PROPERTY_LONGDESCRIPTION, m_longDescription);
		}

		if (m_name != null)
		{
			serializer.serializeValue(PROPERTY_NAME, m_name);
		}

		if (m_purpose != null)
		{
			serializer.serializeValue(PROPERTY_PURPOSE, m_purpose);
		}

		serializer.serializeValue(PROPERTY_RESTRICTELEMENTSTO, m_restrictElementsTo);

		if (m_type != null)
		{
			serializer.serializeValue(PROPERTY_TYPE, m_type);
		}

		// The DataBag is normally non-null after construction, but the test still guards a null
		// passed through the map.
		if (m_data != null)
		{
			serializer.serializeValue(PROPERTY_DATA, m_data);
		}


		if (m_hasGoodsLogEntriesKPI != null)
		{
			serializer.serializeValue(PROPERTY_HASGOODSLOGENTRIESKPI, m_hasGoodsLogEntriesKPI);
		}

		serializer.serializeValue(PROPERTY_IDENTITYIMAGES, m_identityImages);


		serializer.serializeValue(PROPERTY_TAGS, m_tags);


		if (m_hasTimeLogEntriesKPI != null)
		{
			serializer.serializeValue(PROPERTY_HASTIMELOGENTRIESKPI, m_hasTimeLogEntriesKPI);
		}


		// Delegating last places inherited properties after the SmartList ones in the output.
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(final NFONSerializerAPI serializer) throws IOException
	{
		// The "@type" tag is written before any property, so a reader sees the concrete type
		// first.
		serializer.serializeValue("@type", "n4.metacompany.smartlists.SmartList");
		this.serializeToNFON(serializer);
	}


	/**
	 * The same segment appears in getTargetURI and getN4URI, so all three must agree.
	 */
	@Override
protected String getTypeShortName()
{
return "smartlists_smartlist";
}

/**
 * Describes, per property, which command a change to it maps to. Scalar properties (color, data,
 * description, icon, longDescription, name) use VALUE entries with one command each.
 * identityImages and tags use COLLECTION entries with an add definition and a remove definition.
 */
private static com.n4.framework.model.commands.mapping.Mapping getClassCommandMappings()
{
// Most definitions pass the changed value by PATH under the property key. data passes a CHANGESET
// under "changes", and name passes its PATH as "newName". Adding identity images additionally
// allows CreateDocumentCommand and UploadDocumentCommand as secondary commands.
return new com.n4.framework.model.commands.mapping.Mapping(
		new MappingEntry[]
		{
new MappingEntry(
									PROPERTY_COLOR,
									new MappingCommandEntry[]
											{
		 new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.smartlists.commands.UpdateColorCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,PROPERTY_COLOR) }, MappingCommandHint.SMARTLIST_UPDATECOLOR,PersistenceOperation.OTHER,false,false,"updateColor",false,null,null)} , null , null )
											}
								),
new MappingEntry(
									PROPERTY_DATA,
									new MappingCommandEntry[]
											{
		 new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET,"changes") }, MappingCommandHint.SMARTLIST_UPDATEDATABAG,PersistenceOperation.OTHER,true,false,"updateDataBag",false,null,null)} , null , null )
											}
								),
new MappingEntry(
									PROPERTY_DESCRIPTION,
									new MappingCommandEntry[]
											{
		 new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.smartlists.commands.SetSmartListDescriptionCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,PROPERTY_DESCRIPTION) }, MappingCommandHint.SMARTLIST_SETDESCRIPTION,PersistenceOperation.OTHER,false,false,"setDescription",false,null,null)} , null , null )
											}
								),
new MappingEntry(
									PROPERTY_ICON,
									new MappingCommandEntry[]
											{
		 new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.smartlists.commands.UpdateIconCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,PROPERTY_ICON) }, MappingCommandHint.SMARTLIST_UPDATEICON,PersistenceOperation.OTHER,false,false,"updateIcon",false,null,null)} , null , null )
											}
								),
new MappingEntry(
									PROPERTY_IDENTITYIMAGES,
									new MappingCommandEntry[]
											{
new MappingCommandEntry(MappingCommandType.COLLECTION, null,
												new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,PROPERTY_IDENTITYIMAGES) }, MappingCommandHint.SMARTLIST_ADDIDENTITYIMAGES,PersistenceOperation.OTHER,true,false,"addIdentityImages",true,null,new String[]{"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument","n4.metacompany.documents.commands.UploadDocumentCommand#upload"})},
												new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,PROPERTY_IDENTITYIMAGES) }, MappingCommandHint.SMARTLIST_REMOVEIDENTITYIMAGES,PersistenceOperation.OTHER,true,false,"removeIdentityImages",true,null,null)}
											)
											}
								),
new MappingEntry(
									PROPERTY_LONGDESCRIPTION,
									new MappingCommandEntry[]
											{
		 new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.smartlists.commands.SetSmartListLongDescriptionCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,PROPERTY_LONGDESCRIPTION) }, MappingCommandHint.SMARTLIST_SETLONGDESCRIPTION,PersistenceOperation.OTHER,false,false,"setLongDescription",false,null,null)} , null , null )
											}
								),
new MappingEntry(
									PROPERTY_NAME,
									new MappingCommandEntry[]
											{
		 new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.smartlists.commands.UpdateNameCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"newName") }, MappingCommandHint.SMARTLIST_UPDATENAME,PersistenceOperation.OTHER,true,false,"updateName",false,null,null)} , null , null )
											}
								),
new MappingEntry(
									PROPERTY_TAGS,
									new MappingCommandEntry[]
											{
new MappingCommandEntry(MappingCommandType.COLLECTION, null,
												new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,PROPERTY_TAGS) }, MappingCommandHint.SMARTLIST_ADDTAGS,PersistenceOperation.OTHER,true,false,"addTags",true,null,null)},
												new MappingCommandDefinition[] {new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand", new MappingCommandParameterEntry[] {new MappingCommandParameterEntry(MappingCommandParameterType.PATH,PROPERTY_TAGS) }, MappingCommandHint.SMARTLIST_REMOVETAGS,PersistenceOperation.OTHER,true,false,"removeTags",true,null,null)}
											)
											}
								)
		}
		);
}
}
