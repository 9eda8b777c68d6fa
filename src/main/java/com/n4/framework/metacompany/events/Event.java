package com.n4.framework.metacompany.events;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.HasHighlightColor;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.activitylog.ExternalActivityPostable;
import com.n4.framework.metacompany.alerts.Alertable;
import com.n4.framework.metacompany.common.AppearsInSmartLists;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasCustomStatusLevel;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasDrafts;
import com.n4.framework.metacompany.common.HasGoodsLogEntries;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasNotebook;
import com.n4.framework.metacompany.common.HasOccurrences;
import com.n4.framework.metacompany.common.HasParticipants;
import com.n4.framework.metacompany.common.HasParticipationStatus;
import com.n4.framework.metacompany.common.HasPolls;
import com.n4.framework.metacompany.common.HasQuestions;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.common.HasStatusUpdates;
import com.n4.framework.metacompany.common.HasTags;
import com.n4.framework.metacompany.common.HasTemplates;
import com.n4.framework.metacompany.common.HasTimeLogEntries;
import com.n4.framework.metacompany.common.HasTopicChats;
import com.n4.framework.metacompany.common.IsEntityObject;
import com.n4.framework.metacompany.common.Quotable;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.conversations.Commentable;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.drafts.DraftObject;
import com.n4.framework.metacompany.drafts.DraftVersion;
import com.n4.framework.metacompany.jobs.Project;
import com.n4.framework.metacompany.jobs.Todoable;
import com.n4.framework.metacompany.ledger.CostObject;
import com.n4.framework.metacompany.ledger.ProfitObject;
import com.n4.framework.metacompany.recurrences.RecurringObject;
import com.n4.framework.metacompany.resources.GoodsLogEntriesKPI;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.TimeLogEntriesKPI;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.metacompany.settings.HasOrgSettings;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.metacompany.templates.TemplateObject;
import com.n4.framework.metacompany.templates.TemplateVersion;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryQueueCommand;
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
import com.n4.framework.model.common.NamedLocation;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimezoneRegion;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Event extends PersistableDataObject
	implements Archiveable, Likeable, Starrable, Muteable, HasHighlightColor, ExternalActivityPostable, Alertable,
			Tagger, HasIdentityImages, HasParticipants, HasParticipationStatus, HasTags, Commentable, Todoable, HasTimeLogEntries,
			HasGoodsLogEntries, HasDataBag, HasNotebook, HasOccurrences, Deletable, HasStatusUpdates, Quotable, IsEntityObject,
			HasReferences, HasTopicChats, HasQuestions, HasPolls, HasMCLocations, HasCustomStatusLevel, AppearsInSmartLists,
			HasOrgSettings, HasOrgDefaults, HasDrafts<Event, Event>, HasTemplates<Event, Event>, SupportsNFON
{
  	/**
  	 * Fixed version tag for standard Java serialization. Changing it makes instances serialized
  	 * under the previous value fail to deserialize with an InvalidClassException.
  	 */
  	private static final long				serialVersionUID	= 20190214100145396L;
	/**
	 * Passed as the last argument to the PrimaryQueueCommand built in getCreateCommand, which is
	 * the only place this class uses it. Each entry pairs a fully qualified command name with an
	 * operation name after '#'. The identityImages mapping uses the same form for its document
	 * commands. The array object is shared by every create command built, so changing one of its
	 * elements at runtime would change it for all of them.
	 */
	protected static final String[]			s_allowedSecondaryCommands_create	=
		{
			"n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
			"n4.coreservices.userenrichments.commands.SetHighlightColorCommand#setHighlightColor",
			"n4.coreservices.userenrichments.commands.LikeCommand#like",
			"n4.coreservices.userenrichments.commands.MuteCommand#mute",
			"n4.coreservices.userenrichments.commands.StarCommand#star",

			"n4.metacompany.alerts.commands.AddAlertCommand#addAlert",
			"n4.metacompany.common.commands.SetCustomStatusLevelCommand#setCustomStatusLevel",
		
			"n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
		
			"n4.metacompany.common.commands.RecordMaterialCommand#recordMaterial",

			"n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages",
			"n4.metacompany.common.commands.AddParticipantsCommand#addParticipants",
			"n4.metacompany.common.commands.AddPollCommand#addPoll",
			"n4.metacompany.common.commands.AddQuestionCommand#addQuestion",
			"n4.metacompany.common.commands.AddReferencesCommand#addReferences",
			"n4.metacompany.common.commands.AddStatusUpdateCommand#addStatusUpdate",
			"n4.metacompany.common.commands.AddTagsCommand#addTags",
			"n4.metacompany.common.commands.RecordTimeCommand#recordTime",
			"n4.metacompany.common.commands.AddTopicChatCommand#addTopicChat",
			"n4.metacompany.common.commands.AddQuoteCommand#addQuote",
		
			"n4.metacompany.conversations.commands.AddCommentCommand#addComment",
			"n4.metacompany.jobs.commands.AddTodoCommand#addTodo"
		};
	/**
	 * Lists nine hints: exactly those whose entries in getClassCommandMappings name commands from
	 * the events.commands package. Hints for the shared common commands, such as tags, references,
	 * participants, identity images and the data bag, are not in it.
	 */
	private static final MappingCommandHint	classDirectPathForMappings[]		=
		{ MappingCommandHint.EVENT_UPDATETITLE, MappingCommandHint.EVENT_UPDATETIME, MappingCommandHint.EVENT_UPDATELOCATION,
				MappingCommandHint.EVENT_UPDATEDESCRIPTION, MappingCommandHint.EVENT_ADDTOPIC, MappingCommandHint.EVENT_REMOVETOPIC,
				MappingCommandHint.EVENT_UPDATETOPIC, MappingCommandHint.EVENT_SETINVITATIONPOLICY, MappingCommandHint.EVENT_SETPRIVACYLEVEL };
	
	// Datatype properties
	protected static final String	PROPERTY_ACCEPTEDCOUNT									= "acceptedCount";
  	/**
  	 * These property name constants are used in several places: as the keys the map constructor
  	 * removes from its input, as the names handed to checkProperty, checkAndSetChangedValue and
  	 * checkForObserving, as the keys serializeToNFON writes, and as the property names in the
  	 * mapping table. Changing one string therefore changes the written name and the expected
  	 * incoming key at once. Data stored under the former name would then no longer be found by the
  	 * map constructor's remove call.
  	 */
  	protected static final String	PROPERTY_ALARMS							= "alarms";
  	protected static final String	PROPERTY_ARCHIVECOUNT									= "archiveCount";
	protected static final String	PROPERTY_BASEDONDRAFTOBJECT								= "basedOnDraftObject";
	protected static final String	PROPERTY_BASEDONRECURRINGOBJECT							= "basedOnRecurringObject";
	protected static final String	PROPERTY_BASEDONTEMPLATEOBJECT							= "basedOnTemplateObject";
  	protected static final String	PROPERTY_COMMENTCOUNT									= "commentCount";
  	protected static final String	PROPERTY_COMMENTROOT									= "commentRoot";
  	protected static final String	PROPERTY_COSTOBJECT						= "costObject";
  	protected static final String	PROPERTY_CREATOR						= "creator";
	protected static final String	PROPERTY_CUSTOMSTATUSLEVEL								= "customStatusLevel";
	protected static final String	PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER					= "customStatuslLevelSetByUser";
	protected static final String	PROPERTY_CUSTOMSTATUSLLEVELSETDATE						= "customStatuslLevelSetDate";
	protected static final String	PROPERTY_DATA											= "data";
	protected static final String	PROPERTY_DECLINEDCOUNT									= "declinedCount";
  	protected static final String	PROPERTY_DESCRIPTION					= "description";
  	protected static final String	PROPERTY_DURATION						= "duration";
	protected static final String	PROPERTY_HASGOODSLOGENTRIESKPI							= "hasGoodsLogEntriesKPI";
	protected static final String	PROPERTY_HASTIMELOGENTRIESKPI							= "hasTimeLogEntriesKPI";
  	protected static final String	PROPERTY_HASTODO										= "hasTodo";
	protected static final String	PROPERTY_HIGHLIGHTCOLOR									= "highlightColor";
  	protected static final String	PROPERTY_ICALUID						= "iCalUID";
	protected static final String	PROPERTY_IDENTITYIMAGES									= "identityImages";
  	protected static final String	PROPERTY_INVITATIONPOLICY				= "invitationPolicy";
  	protected static final String	PROPERTY_ISACTIVEOCCURRENCE								= "isActiveOccurrence";
  	protected static final String	PROPERTY_ISALLDAYEVENT					= "isAllDayEvent";
  	protected static final String	PROPERTY_ISARCHIVED										= "isArchived";
  	protected static final String	PROPERTY_ISCOMMENTED									= "isCommented";
	protected static final String	PROPERTY_ISLIKED										= "isLiked";
	protected static final String	PROPERTY_ISSTARRED										= "isStarred";
  	protected static final String	PROPERTY_LATESTCOMMENTS									= "latestComments";
	protected static final String	PROPERTY_LIKECOUNT										= "likeCount";
  	protected static final String	PROPERTY_NOTEBOOKFOLDER									= "notebookFolder";
  	protected static final String	PROPERTY_NOTEBOOKSECTIONCOUNT							= "notebookSectionCount";
  	protected static final String	PROPERTY_NOTECOUNT										= "noteCount";
	protected static final String	PROPERTY_NUMBEROFHIGHLIGHTCOLORSSET						= "numberOfHighlightColorsSet";
  	protected static final String	PROPERTY_PARTICIPANTS									= "participants";
  	protected static final String	PROPERTY_PENDINGCOUNT									= "pendingCount";
  	protected static final String	PROPERTY_POLLCOUNT										= "pollCount";
	protected static final String	PROPERTY_PREVIEWHINT									= "previewHint";
  	protected static final String	PROPERTY_PRIVACYLEVEL					= "privacyLevel";
  	protected static final String	PROPERTY_PROFITOBJECT					= "profitObject";
  	protected static final String	PROPERTY_QUESTIONCOUNT									= "questionCount";
  	protected static final String	PROPERTY_QUOTECOUNT										= "quoteCount";
  	protected static final String	PROPERTY_RECORDEDFOR					= "recordedFor";
  	protected static final String	PROPERTY_REFERENCES										= "references";
  	protected static final String	PROPERTY_SMARTLISTELEMENTS								= "smartListElements";
  	protected static final String	PROPERTY_SOURCESELECTOR					= "sourceSelector";
  	protected static final String	PROPERTY_STARCOUNT										= "starCount";
  	protected static final String	PROPERTY_STATUSUPDATECOUNT								= "statusUpdateCount";
	protected static final String	PROPERTY_TAGS											= "tags";
  	protected static final String	PROPERTY_TENTATIVECOUNT									= "tentativeCount";
  	protected static final String	PROPERTY_TIMEZONE						= "timezone";
  	protected static final String	PROPERTY_TITLE							= "title";
  	protected static final String	PROPERTY_TODOCOUNT										= "todoCount";
	protected static final String	PROPERTY_TODOLIST										= "todoList";
  	protected static final String	PROPERTY_TODOOPENCOUNT									= "todoOpenCount";
  	protected static final String	PROPERTY_TOPICCHATCOUNT									= "topicChatCount";
  	protected static final String	PROPERTY_TOPICS							= "topics";
  	protected static final String	PROPERTY_TYPE							= "type";
  	protected static final String	PROPERTY_USEDASTAGCOUNT									= "usedAsTagCount";
  	protected static final String	PROPERTY_USEDRESOURCES					= "usedResources";
  	protected static final String	PROPERTY_WHERE							= "where";

	/**
	 * Holds one default for each of the five properties the constructors fill through
	 * _getPlatformDefaultAndUpdateState: invitation policy, all-day flag, privacy level, type and
	 * custom status level. Every value is a static constant or Boolean.FALSE rather than a
	 * per-instance object.
	 */
	private static final Map<String,Object>	s_platformDefaultValues	= 
		new HashMap<>();
	/**
	 * Runs once when the class is initialised, before any constructor can run. The JVM's
	 * class-initialisation guarantee means these puts into a plain HashMap are complete and
	 * visible before any thread uses the class.
	 */
	static
	{
		// The key is the same PROPERTY_ constant the constructors later pass to
		// _getPlatformDefaultAndUpdateState. Storing the default under any other string would
		// leave that lookup unmatched.
		s_platformDefaultValues.put(PROPERTY_INVITATIONPOLICY,EventInvitationPolicyType.CLOSED);
		
		s_platformDefaultValues.put(PROPERTY_ISALLDAYEVENT,Boolean.FALSE);
		
		s_platformDefaultValues.put(PROPERTY_PRIVACYLEVEL,EventPrivacyLevelType.PRIVATE);

		s_platformDefaultValues.put(PROPERTY_TYPE,EventType.EVENT);
		
		s_platformDefaultValues.put(PROPERTY_CUSTOMSTATUSLEVEL,StatusLevel.NONE);
	}
  	
  	/**
  	 * Gives a freshly constructed event its baseline non-list state. The four event-specific
  	 * settings and the custom status level come from the platform defaults, all twenty Long fields
  	 * start at zero, every Boolean flag other than the all-day one starts at FALSE, the highlight
  	 * colour is NONE, and the data bag and both KPI objects are created new. It cannot assign the
  	 * ten list fields, because they are final and may only be assigned in a constructor, so each
  	 * caller builds those lists itself. Title, creator, duration, timezone and all PDORef fields
  	 * stay null.
  	 */
  	private final void _setupPropertyDefaults()
  	{
		// _getPlatformDefaultAndUpdateState returns Object, so each result is cast to the field's
		// type. A default of any other type would throw ClassCastException here during
		// construction.
		m_invitationPolicy	= (EventInvitationPolicyType)_getPlatformDefaultAndUpdateState(PROPERTY_INVITATIONPOLICY);
	
		m_isAllDayEvent		= (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISALLDAYEVENT);

		m_privacyLevel		= (EventPrivacyLevelType)_getPlatformDefaultAndUpdateState(PROPERTY_PRIVACYLEVEL);

		m_type				= (EventType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);

		// One boxed zero is shared by all twenty Long fields. Long is immutable and a counter
		// changes only by assigning a new Long, so sharing the instance cannot let one counter's
		// change appear in another.
		final Long	lZero	= Long.valueOf(0);
		
		m_archiveCount	= lZero;

		m_isArchived		= Boolean.FALSE;

		// Highlight colour, like the archive, like and star state assigned around it, is
		// hard-coded here instead of being drawn from s_platformDefaultValues.
		m_highlightColor	= HighlightColor.NONE;

		m_numberOfHighlightColorsSet	= lZero;

		m_isLiked		= Boolean.FALSE;

		m_likeCount		= lZero;
		
		m_isStarred		= Boolean.FALSE;

		m_starCount		= lZero;
		
		// Unlike the highlight colour above, the custom status level is taken from the platform
		// defaults, like the four settings at the top of this method.
		m_customStatusLevel	= (StatusLevel)_getPlatformDefaultAndUpdateState(PROPERTY_CUSTOMSTATUSLEVEL);

		// Each event gets its own DataBag and its own KPI objects, so state held in one event's
		// bag or KPI is never visible through another event.
		m_data				= new DataBag();

		m_hasGoodsLogEntriesKPI	= new GoodsLogEntriesKPI();
		
		m_previewHint	= lZero;
		
		m_noteCount		= lZero;

		m_notebookSectionCount	= lZero;
		
		m_isActiveOccurrence	= Boolean.FALSE;
		
		m_acceptedCount	= lZero;
		
		m_declinedCount	= lZero;
		
		m_pendingCount	= lZero;
		
		m_tentativeCount	= lZero;
		
		m_pollCount	= lZero;
		
		m_questionCount	= lZero;
		
		m_statusUpdateCount	= lZero;
		
		m_hasTimeLogEntriesKPI	= new TimeLogEntriesKPI();
		
		m_topicChatCount	= lZero;
		
		m_quoteCount	= lZero;
		
		m_usedAsTagCount	= lZero;
		
		m_commentCount	= lZero;

		m_isCommented	= Boolean.FALSE;

		m_hasTodo	= Boolean.FALSE;

		m_todoCount	= lZero;

		m_todoOpenCount	= lZero;
	}
  	
  	/**
  	 * Builds an event with defaults and empty lists, and with no creator, duration, timezone or
  	 * title. Five lists are ContentDataList instances given this event as their constructor
  	 * argument: alarms, topics, participants, references and latest comments. The other five are
  	 * plain DataList instances with no owner argument. Every constructor path that creates empty
  	 * lists repeats this same split.
  	 */
  	public Event()
  	{
  		_setupPropertyDefaults();

  		// Initialize content list
  		m_alarms	= new ContentDataList<>(this);
  		m_recordedFor	= new DataList<>();
  		m_topics	= new ContentDataList<>(this);
  		m_usedResources	= new DataList<>();
		m_smartListElements	= new DataList<>();
		m_identityImages	= new DataList<>();
		m_participants	= new ContentDataList<>(this);
		m_references	= new ContentDataList<>(this);
		m_tags	= new DataList<>();
		m_latestComments	= new ContentDataList<>(this);
  	}
  	
  	/**
  	 * Starts from the same state as the no-argument constructor, then applies each argument that
  	 * is not null. A null argument is skipped and leaves its field null, since
  	 * _setupPropertyDefaults never sets creator, duration, timezone or title. For example, new
  	 * Event(null, span, null, "Review") ends with duration and title set, and creator and timezone
  	 * still null.
  	 */
  	public Event(
  		ContactRef	creator,
  		TimeSpan	duration,
		TimezoneRegion		timezone,
  		String		title)
  	{
  		_setupPropertyDefaults();

  		// Initialize content list
  		m_alarms	= new ContentDataList<>(this);
  		m_recordedFor	= new DataList<>();
  		m_topics	= new ContentDataList<>(this);
  		m_usedResources	= new DataList<>();
		m_smartListElements	= new DataList<>();
		m_identityImages	= new DataList<>();
		m_participants	= new ContentDataList<>(this);
		m_references	= new ContentDataList<>(this);
		m_tags	= new DataList<>();
		m_latestComments	= new ContentDataList<>(this);

  		// Initialize properties
  		if(creator!=null)
  		{
  			// The old value handed to checkProperty is always null here, because nothing earlier
  			// in this constructor assigns m_creator. The same holds for the duration, timezone and
  			// title checks below.
  			m_creator	= checkProperty(PROPERTY_CREATOR,m_creator,creator);
  		}
  		if(duration!=null)
  		{
  			m_duration	= checkProperty(PROPERTY_DURATION,m_duration,duration);
  		}
		if(timezone != null)
		{
			m_timezone	= checkProperty(PROPERTY_TIMEZONE,m_timezone,timezone);
  		}
  		if(title!=null)
  		{
  			m_title	= checkProperty(PROPERTY_TITLE,m_title,title);
  		}
  	}
  	
  	/**
  	 * Copy constructor used by _createClone. The superclass copies its own state first, as Java
  	 * requires. Nested-object fields are copied with N4Object.cloneCopy under the same cloneMode
  	 * and registered through checkProperty with a null old value; these are the lists, creator,
  	 * duration, timezone, location, data bag, both KPIs, and the custom-status user and date.
  	 * Strings, policy, privacy and type values, Booleans, Longs and PDORef fields are assigned by
  	 * reference, so the new event and the source event share those instances.
  	 */
  	protected Event(
  		Event	existing,
  		int		cloneMode)
  	{
  		super(existing,cloneMode);
  		
		// The nineteen fields copied this way are exactly the nineteen that observingChanged
		// passes to checkForObserving. A new nested-object field has to appear in both places to
		// be treated alike.
		m_alarms	= checkProperty(PROPERTY_ALARMS,null,N4Object.cloneCopy(existing.m_alarms,cloneMode));

  		// PDORef fields such as this one bypass both cloneCopy and checkProperty. The copy points
  		// at the very same reference object as the source event.
  		m_costObject	= existing.m_costObject;
  		
		m_creator	= checkProperty(PROPERTY_CREATOR,null,N4Object.cloneCopy(existing.m_creator,cloneMode));

		m_description	= existing.m_description;

		m_duration	= checkProperty(PROPERTY_DURATION,null,N4Object.cloneCopy(existing.m_duration,cloneMode));

		m_iCalUID	= existing.m_iCalUID;

		m_invitationPolicy	= existing.m_invitationPolicy;
		
		m_isAllDayEvent	= existing.m_isAllDayEvent;
		
		m_privacyLevel	= existing.m_privacyLevel;
		
  		m_profitObject	= existing.m_profitObject;
  		
		m_recordedFor	= checkProperty(PROPERTY_RECORDEDFOR,null,N4Object.cloneCopy(existing.m_recordedFor,cloneMode));

		m_sourceSelector	= existing.m_sourceSelector;

		m_timezone	= checkProperty(PROPERTY_TIMEZONE,null,N4Object.cloneCopy(existing.m_timezone,cloneMode));

		m_title	= existing.m_title;
		
		m_topics	= checkProperty(PROPERTY_TOPICS,null,N4Object.cloneCopy(existing.m_topics,cloneMode));

		m_type	= existing.m_type;
		
		m_usedResources	= checkProperty(PROPERTY_USEDRESOURCES,null,N4Object.cloneCopy(existing.m_usedResources,cloneMode));

		m_where	= checkProperty(PROPERTY_WHERE,null,N4Object.cloneCopy(existing.m_where,cloneMode));
		
		// Counters and flags are copied as boxed values. Long and Boolean are immutable, so
		// sharing them cannot let a later change in one event show up in the other.
		m_archiveCount	= existing.m_archiveCount;

		m_isArchived	= existing.m_isArchived;
		
		m_highlightColor	= existing.m_highlightColor;

		m_numberOfHighlightColorsSet	= existing.m_numberOfHighlightColorsSet;

		m_isLiked	= existing.m_isLiked;
		
		m_likeCount	= existing.m_likeCount;

		m_isStarred	= existing.m_isStarred;
		
		m_starCount	= existing.m_starCount;

		m_smartListElements	= checkProperty(PROPERTY_SMARTLISTELEMENTS,null,N4Object.cloneCopy(existing.m_smartListElements,cloneMode));

		m_customStatusLevel	= existing.m_customStatusLevel;

		m_customStatuslLevelSetByUser	= checkProperty(PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER,null,N4Object.cloneCopy(existing.m_customStatuslLevelSetByUser,cloneMode));
		
		m_customStatuslLevelSetDate	= checkProperty(PROPERTY_CUSTOMSTATUSLLEVELSETDATE,null,N4Object.cloneCopy(existing.m_customStatuslLevelSetDate,cloneMode));
		
		m_data	= checkProperty(PROPERTY_DATA,null,N4Object.cloneCopy(existing.m_data,cloneMode));

		m_basedOnDraftObject	= existing.m_basedOnDraftObject;
		
		m_hasGoodsLogEntriesKPI	= checkProperty(PROPERTY_HASGOODSLOGENTRIESKPI,null,N4Object.cloneCopy(existing.m_hasGoodsLogEntriesKPI,cloneMode));
		
		m_identityImages	= checkProperty(PROPERTY_IDENTITYIMAGES,null,N4Object.cloneCopy(existing.m_identityImages,cloneMode));

		m_previewHint	= existing.m_previewHint;

		m_noteCount	= existing.m_noteCount;

		m_notebookFolder	= existing.m_notebookFolder;

		m_notebookSectionCount	= existing.m_notebookSectionCount;

  		m_basedOnRecurringObject	= existing.m_basedOnRecurringObject;

  		m_isActiveOccurrence	= existing.m_isActiveOccurrence;
  		
		m_participants	= checkProperty(PROPERTY_PARTICIPANTS,null,N4Object.cloneCopy(existing.m_participants,cloneMode));

  		m_acceptedCount	= existing.m_acceptedCount;
  		
  		m_declinedCount	= existing.m_declinedCount;
  		
  		m_pendingCount	= existing.m_pendingCount;
  		
  		m_tentativeCount	= existing.m_tentativeCount;
  		
  		m_pollCount	= existing.m_pollCount;
  		
  		m_questionCount	= existing.m_questionCount;
  		
		m_references	= checkProperty(PROPERTY_REFERENCES,null,N4Object.cloneCopy(existing.m_references,cloneMode));

  		m_statusUpdateCount	= existing.m_statusUpdateCount;

		m_tags	= checkProperty(PROPERTY_TAGS,null,N4Object.cloneCopy(existing.m_tags,cloneMode));

  		m_basedOnTemplateObject	= existing.m_basedOnTemplateObject;
  		
		m_hasTimeLogEntriesKPI	= checkProperty(PROPERTY_HASTIMELOGENTRIESKPI,null,N4Object.cloneCopy(existing.m_hasTimeLogEntriesKPI,cloneMode));
		
  		m_topicChatCount	= existing.m_topicChatCount;
  		
  		m_quoteCount	= existing.m_quoteCount;
  		
  		m_usedAsTagCount	= existing.m_usedAsTagCount;
  		
		m_commentCount	= existing.m_commentCount;

		m_commentRoot	= existing.m_commentRoot;

  		m_isCommented	= existing.m_isCommented;
  		
  		m_latestComments	= checkProperty(PROPERTY_LATESTCOMMENTS,null,N4Object.cloneCopy(existing.m_latestComments,cloneMode));

  		m_hasTodo	= existing.m_hasTodo;

  		m_todoCount	= existing.m_todoCount;

  		m_todoList	= existing.m_todoList;

  		m_todoOpenCount	= existing.m_todoOpenCount;
  	}
  	
  	/**
  	 * Builds the clone through the copy constructor, passing the same cloneMode. Because it always
  	 * instantiates Event, a subclass that adds fields must override this method; otherwise its
  	 * clones come back as plain Event objects without those fields.
  	 */
  	@Override
  	protected N4Object _createClone(int cloneMode)
  	{
  		return(new Event(this,cloneMode));
  	}
  	
  	/**
  	 * Builds an event from a property map, removing each key as it reads it. The map passed in is
  	 * therefore modified: on return it no longer holds any key this constructor handles. A missing
  	 * key and a key mapped to null are treated alike, because Map.remove returns null in both
  	 * cases.
  	 */
  	public Event(Map<String,Object> mapParameters)
  	{
  		super(mapParameters);

  		// The emptiness test runs after super(mapParameters), so it sees the map as the superclass
  		// constructor left it. An empty map yields exactly the no-argument state. A non-empty map
  		// never calls _setupPropertyDefaults: the else branches below restate each of its defaults
  		// one property at a time. A new defaulted field therefore has to be added both there and
  		// in _setupPropertyDefaults.
  		if(mapParameters.isEmpty()==true)
  		{
  			_setupPropertyDefaults();

  			// Initialize content list
  			m_alarms	= new ContentDataList<>(this);
  			m_recordedFor	= new DataList<>();
  			m_topics	= new ContentDataList<>(this);
  			m_usedResources	= new DataList<>();
			m_smartListElements	= new DataList<>();
			m_identityImages	= new DataList<>();
			m_participants	= new ContentDataList<>(this);
			m_references	= new ContentDataList<>(this);
			m_tags	= new DataList<>();
			m_latestComments	= new ContentDataList<>(this);

  			return;
  		}

  		// Worked example: a map holding title "Kickoff" and isAllDayEvent TRUE. The result has
  		// m_title "Kickoff" and m_isAllDayEvent TRUE. Invitation policy, privacy level, type and
  		// custom status level come from the platform defaults. Every counter is zero, every list
  		// is freshly created and empty, and description and creator are null. Afterwards the
  		// caller's map no longer contains either of the two keys.
  		Object	oParm;
  		
  		oParm	= mapParameters.remove(PROPERTY_ALARMS);
  		if(oParm!=null)
  		{
  			// Values are only cast, never converted, so a value of another type raises
  			// ClassCastException. For the five ContentDataList properties, the value returned by
  			// checkProperty must also be a ContentDataList at runtime, because it is cast to that
  			// type before assignment.
  			m_alarms	= (ContentDataList<EventAlarm>)checkProperty(PROPERTY_ALARMS,null,(DataList<EventAlarm>)oParm);
  		}
  		else
  		{
  			m_alarms	= new ContentDataList<>(this);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_COSTOBJECT);
  		if(oParm!=null)
  		{
  			m_costObject	= checkProperty(PROPERTY_COSTOBJECT,null,(PDORef<CostObject>)oParm);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_CREATOR);
  		if(oParm!=null)
  		{
  			m_creator	= checkProperty(PROPERTY_CREATOR,null,(ContactRef)oParm);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_DESCRIPTION);
  		if(oParm!=null)
  		{
  			m_description	= checkProperty(PROPERTY_DESCRIPTION,null,(String)oParm);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_DURATION);
  		if(oParm!=null)
  		{
  			m_duration	= checkProperty(PROPERTY_DURATION,null,(TimeSpan)oParm);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_ICALUID);
  		if(oParm!=null)
  		{
  			m_iCalUID	= checkProperty(PROPERTY_ICALUID,null,(String)oParm);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_INVITATIONPOLICY);
  		if(oParm!=null)
  		{
  			m_invitationPolicy	= checkProperty(PROPERTY_INVITATIONPOLICY,null,(EventInvitationPolicyType)oParm);
  		}
  		else
  		{
  			// A missing invitation policy falls back to the platform default, the same source that
  			// _setupPropertyDefaults uses. The privacy level, type and custom status level below
  			// follow the same rule.
  			m_invitationPolicy	= (EventInvitationPolicyType)_getPlatformDefaultAndUpdateState(PROPERTY_INVITATIONPOLICY);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_ISALLDAYEVENT);
  		if(oParm!=null)
  		{
  			m_isAllDayEvent	= checkProperty(PROPERTY_ISALLDAYEVENT,null,(Boolean)oParm);
  		}
  		else
  		{
  			m_isAllDayEvent	= (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISALLDAYEVENT);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_PRIVACYLEVEL);
  		if(oParm!=null)
  		{
  			m_privacyLevel	= checkProperty(PROPERTY_PRIVACYLEVEL,null,(EventPrivacyLevelType)oParm);
  		}
  		else
  		{
  			m_privacyLevel	= (EventPrivacyLevelType)_getPlatformDefaultAndUpdateState(PROPERTY_PRIVACYLEVEL);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_PROFITOBJECT);
  		if(oParm!=null)
  		{
  			m_profitObject	= checkProperty(PROPERTY_PROFITOBJECT,null,(PDORef<ProfitObject>)oParm);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_RECORDEDFOR);
  		if(oParm!=null)
  		{
  			m_recordedFor	= checkProperty(PROPERTY_RECORDEDFOR,null,(DataList<PDORef<? extends PersistableDataObject>>)oParm);
  		}
  		else
  		{
  			m_recordedFor	= new DataList<>();
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_SOURCESELECTOR);
  		if(oParm!=null)
  		{
  			m_sourceSelector	= checkProperty(PROPERTY_SOURCESELECTOR,null,(String)oParm);
  		}
  		
		oParm	= mapParameters.remove(PROPERTY_TIMEZONE);
		if(oParm!=null)
		{
			m_timezone	= checkProperty(PROPERTY_TIMEZONE,null,(TimezoneRegion)oParm);
  		}

  		oParm	= mapParameters.remove(PROPERTY_TITLE);
  		if(oParm!=null)
  		{
  			m_title	= checkProperty(PROPERTY_TITLE,null,(String)oParm);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_TOPICS);
  		if(oParm!=null)
  		{
  			m_topics	= (ContentDataList<EventTopic>)checkProperty(PROPERTY_TOPICS,null,(DataList<EventTopic>)oParm);
  		}
  		else
  		{
  			m_topics	= new ContentDataList<>(this);
  		}

  		oParm	= mapParameters.remove(PROPERTY_TYPE);
  		if(oParm!=null)
  		{
  			m_type	= checkProperty(PROPERTY_TYPE,null,(EventType)oParm);
  		}
  		else
  		{
  			m_type	= (EventType)_getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
  		}
  		
  		oParm = mapParameters.remove(PROPERTY_USEDRESOURCES);
		if(oParm!=null)
		{
			m_usedResources = checkProperty(PROPERTY_USEDRESOURCES,null,(DataList<PDORef<? extends Resource>>)oParm);
  		}
		else
		{
			m_usedResources = new DataList<>();
		}

		oParm = mapParameters.remove(PROPERTY_WHERE);
		if(oParm!=null)
		{
			m_where = checkProperty(PROPERTY_WHERE,null,(NamedLocation)oParm);
  		}
  		
  		// Counts read from the map must be Long instances. An Integer value, for instance, fails
  		// the cast instead of being widened.
  		oParm	= mapParameters.remove(PROPERTY_ACCEPTEDCOUNT);
  		if(oParm!=null)
  		{
  			m_acceptedCount	= checkProperty(PROPERTY_ACCEPTEDCOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_acceptedCount	= Long.valueOf(0);
  		}

  		oParm	= mapParameters.remove(PROPERTY_ARCHIVECOUNT);
  		if(oParm!=null)
  		{
  			m_archiveCount	= checkProperty(PROPERTY_ARCHIVECOUNT,null,(Long)oParm);
  		}
  		else
  		{
  			m_archiveCount	= Long.valueOf(0);
  		}
		
		oParm	= mapParameters.remove(PROPERTY_BASEDONDRAFTOBJECT);
		if(oParm!=null)
		{
			m_basedOnDraftObject	= checkProperty(PROPERTY_BASEDONDRAFTOBJECT,null,(PDORef<DraftObject>)oParm);
		}
		
  		oParm	= mapParameters.remove(PROPERTY_BASEDONRECURRINGOBJECT);
  		if(oParm!=null)
  		{
  			m_basedOnRecurringObject	= checkProperty(PROPERTY_BASEDONRECURRINGOBJECT,null,(PDORef<RecurringObject>)oParm);
  		}

		oParm	= mapParameters.remove(PROPERTY_BASEDONTEMPLATEOBJECT);
		if(oParm!=null)
		{
			m_basedOnTemplateObject	= checkProperty(PROPERTY_BASEDONTEMPLATEOBJECT,null,(PDORef<TemplateObject>)oParm);
		}
		
  		oParm	= mapParameters.remove(PROPERTY_COMMENTCOUNT);
  		if(oParm!=null)
  		{
  			m_commentCount	= checkProperty(PROPERTY_COMMENTCOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_commentCount	= Long.valueOf(0);
  		}
  		
		oParm	= mapParameters.remove(PROPERTY_COMMENTROOT);
		if(oParm != null)
		{
			m_commentRoot	= checkProperty(PROPERTY_COMMENTROOT,null,(PDORef<ConversationItem>)oParm);
		}
		
  		oParm	= mapParameters.remove(PROPERTY_DATA);
		if(oParm != null)
		{
			m_data	= checkProperty(PROPERTY_DATA,null,(DataBag)oParm);
		}
		else
		{
			m_data	= new DataBag();
		}
		
		oParm	= mapParameters.remove(PROPERTY_CUSTOMSTATUSLEVEL);
		if(oParm != null)
		{
			m_customStatusLevel	= checkProperty(PROPERTY_CUSTOMSTATUSLEVEL,null,(StatusLevel)oParm);
  		}
		else
		{
			m_customStatusLevel	= (StatusLevel)_getPlatformDefaultAndUpdateState(PROPERTY_CUSTOMSTATUSLEVEL);
		}

		oParm	= mapParameters.remove(PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER);
  		if(oParm != null)
  		{
  			m_customStatuslLevelSetByUser	= checkProperty(PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER,null,(ContactRef)oParm);
  		}
  		
		oParm	= mapParameters.remove(PROPERTY_CUSTOMSTATUSLLEVELSETDATE);
  		if(oParm != null)
  		{
  			m_customStatuslLevelSetDate	= checkProperty(PROPERTY_CUSTOMSTATUSLLEVELSETDATE,null,(DateTime)oParm);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_DECLINEDCOUNT);
  		if(oParm!=null)
  		{
  			m_declinedCount	= checkProperty(PROPERTY_DECLINEDCOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_declinedCount	= Long.valueOf(0);
  		}
  		
		oParm	= mapParameters.remove(PROPERTY_HASGOODSLOGENTRIESKPI);
		if(oParm != null)
		{
			m_hasGoodsLogEntriesKPI	= checkProperty(PROPERTY_HASGOODSLOGENTRIESKPI,null,(GoodsLogEntriesKPI)oParm);
		}
		else
		{
			m_hasGoodsLogEntriesKPI	= new GoodsLogEntriesKPI();
		}
		
  		oParm	= mapParameters.remove(PROPERTY_HASTODO);
  		if(oParm!=null)
  		{
  			m_hasTodo	= checkProperty(PROPERTY_HASTODO,null,(Boolean)oParm);
  		}
  		else
  		{
	  		// Boolean.valueOf(false) yields the same Boolean.FALSE instance that
	  		// _setupPropertyDefaults assigns, so both construction paths start with identical flag
	  		// objects.
	  		m_hasTodo	= Boolean.valueOf(false);
  		}

		oParm	= mapParameters.remove(PROPERTY_HIGHLIGHTCOLOR);
		if(oParm!=null)
		{
			m_highlightColor	= checkProperty(PROPERTY_HIGHLIGHTCOLOR,null,(HighlightColor)oParm);
  		}
		else
		{
			m_highlightColor	= HighlightColor.NONE;
  		}
		
  		oParm	= mapParameters.remove(PROPERTY_IDENTITYIMAGES);
  		if(oParm!=null)
  		{
	  		m_identityImages	= checkProperty(PROPERTY_IDENTITYIMAGES,null,(DataList<PDORef<Document>>)oParm);
  		}
  		else
  		{
	  		m_identityImages	= new DataList<>();
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_ISACTIVEOCCURRENCE);
  		if(oParm!=null)
  		{
  			m_isActiveOccurrence	= checkProperty(PROPERTY_ISACTIVEOCCURRENCE,null,(Boolean)oParm);
  		}
  		else
  		{
  			m_isActiveOccurrence	= Boolean.valueOf(false);
  		}
  		
		oParm	= mapParameters.remove(PROPERTY_ISARCHIVED);
		if(oParm!=null)
		{
			m_isArchived	= checkProperty(PROPERTY_ISARCHIVED,null,(Boolean)oParm);
  		}
		else
		{
			m_isArchived	= Boolean.valueOf(false);
  		}
		
  		oParm	= mapParameters.remove(PROPERTY_ISCOMMENTED);
  		if(oParm!=null)
  		{
  			m_isCommented	= checkProperty(PROPERTY_ISCOMMENTED,null,(Boolean)oParm);
  		}
  		else
  		{
  			m_isCommented	= Boolean.valueOf(false);
  		}
  		
		oParm	= mapParameters.remove(PROPERTY_ISLIKED);
		if(oParm!=null)
		{
			m_isLiked	= checkProperty(PROPERTY_ISLIKED,null,(Boolean)oParm);
		}
		else
		{
			m_isLiked	= Boolean.valueOf(false);
		}
		
		oParm	= mapParameters.remove(PROPERTY_ISSTARRED);
		if(oParm!=null)
		{
			m_isStarred	= checkProperty(PROPERTY_ISSTARRED,null,(Boolean)oParm);
		}
		else
		{
			m_isStarred	= Boolean.valueOf(false);
		}
		
		oParm	= mapParameters.remove(PROPERTY_LATESTCOMMENTS);
		if(oParm != null)
		{
			m_latestComments	= (ContentDataList<ConversationItem>)checkProperty(PROPERTY_LATESTCOMMENTS,null,(DataList<ConversationItem>)oParm);
		}
		else
		{
			m_latestComments	= new ContentDataList<>(this);
		}
		
  		oParm	= mapParameters.remove(PROPERTY_LIKECOUNT);
  		if(oParm!=null)
  		{
  			m_likeCount	= checkProperty(PROPERTY_LIKECOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_likeCount	= Long.valueOf(0);
  		}
  		
		oParm	= mapParameters.remove(PROPERTY_NOTEBOOKFOLDER);
		if(oParm != null)
		{
			m_notebookFolder	= checkProperty(PROPERTY_NOTEBOOKFOLDER,null,(PDORef<DocumentFolder>)oParm);
		}
		
  		oParm	= mapParameters.remove(PROPERTY_NOTEBOOKSECTIONCOUNT);
  		if(oParm!=null)
  		{
  			m_notebookSectionCount	= checkProperty(PROPERTY_NOTEBOOKSECTIONCOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_notebookSectionCount	= Long.valueOf(0);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_NOTECOUNT);
  		if(oParm!=null)
  		{
  			m_noteCount	= checkProperty(PROPERTY_NOTECOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_noteCount	= Long.valueOf(0);
  		}
  		
		oParm	= mapParameters.remove(PROPERTY_NUMBEROFHIGHLIGHTCOLORSSET);
		if(oParm!=null)
		{
			m_numberOfHighlightColorsSet	= checkProperty(PROPERTY_NUMBEROFHIGHLIGHTCOLORSSET,null,(Long)oParm);
  		}
		else
		{
			m_numberOfHighlightColorsSet	= Long.valueOf(0);
  		}
		
  		oParm	= mapParameters.remove(PROPERTY_PARTICIPANTS);
  		if(oParm!=null)
  		{
  			m_participants	= (ContentDataList<Participant>)checkProperty(PROPERTY_PARTICIPANTS,null,(DataList<Participant>)oParm);
  		}
  		else
  		{
	  		m_participants	= new ContentDataList<>(this);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_PENDINGCOUNT);
  		if(oParm!=null)
  		{
  			m_pendingCount	= checkProperty(PROPERTY_PENDINGCOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_pendingCount	= Long.valueOf(0);
  		}

  		oParm	= mapParameters.remove(PROPERTY_POLLCOUNT);
  		if(oParm!=null)
  		{
  			m_pollCount	= checkProperty(PROPERTY_POLLCOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_pollCount	= Long.valueOf(0);
  		}
  		
		oParm	= mapParameters.remove(PROPERTY_PREVIEWHINT);
		if(oParm!=null)
		{
			m_previewHint	= checkProperty(PROPERTY_PREVIEWHINT,null,(Long)oParm);
  		}
		else
		{
			m_previewHint	= Long.valueOf(0);
  		}
		
  		oParm	= mapParameters.remove(PROPERTY_QUESTIONCOUNT);
  		if(oParm!=null)
  		{
  			m_questionCount	= checkProperty(PROPERTY_QUESTIONCOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_questionCount	= Long.valueOf(0);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_QUOTECOUNT);
  		if(oParm!=null)
  		{
  			m_quoteCount	= checkProperty(PROPERTY_QUOTECOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_quoteCount	= Long.valueOf(0);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_REFERENCES);
  		if(oParm!=null)
  		{
  			m_references	= (ContentDataList<Reference>)checkProperty(PROPERTY_REFERENCES,null,(DataList<Reference>)oParm);
  		}
  		else
  		{
	  		m_references	= new ContentDataList<>(this);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_SMARTLISTELEMENTS);
  		if(oParm!=null)
  		{
  			m_smartListElements	= checkProperty(PROPERTY_SMARTLISTELEMENTS,null,(DataList<IDORef<SmartList,SmartListElement>>)oParm);
  		}
  		else
  		{
	  		m_smartListElements	= new DataList<>();
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_STARCOUNT);
  		if(oParm!=null)
  		{
  			m_starCount	= checkProperty(PROPERTY_STARCOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_starCount	= Long.valueOf(0);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_STATUSUPDATECOUNT);
  		if(oParm!=null)
  		{
  			m_statusUpdateCount	= checkProperty(PROPERTY_STATUSUPDATECOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_statusUpdateCount	= Long.valueOf(0);
  		}
  		
		oParm	= mapParameters.remove(PROPERTY_TAGS);
		if(oParm!=null)
		{
			m_tags	= checkProperty(PROPERTY_TAGS,null,(DataList<PDORef<? extends PersistableDataObject>>)oParm);
  		}
		else
		{
			m_tags	= new DataList<>();
		}

		oParm	= mapParameters.remove(PROPERTY_HASTIMELOGENTRIESKPI);
		if(oParm != null)
		{
			m_hasTimeLogEntriesKPI	= checkProperty(PROPERTY_HASTIMELOGENTRIESKPI,null,(TimeLogEntriesKPI)oParm);
		}
		else
		{
			m_hasTimeLogEntriesKPI	= new TimeLogEntriesKPI();
		}
		
  		oParm	= mapParameters.remove(PROPERTY_TENTATIVECOUNT);
  		if(oParm!=null)
  		{
  			m_tentativeCount	= checkProperty(PROPERTY_TENTATIVECOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_tentativeCount	= Long.valueOf(0);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_TOPICCHATCOUNT);
  		if(oParm!=null)
  		{
  			m_topicChatCount	= checkProperty(PROPERTY_TOPICCHATCOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_topicChatCount	= Long.valueOf(0);
  		}
  		
  		oParm	= mapParameters.remove(PROPERTY_TODOCOUNT);
  		if(oParm!=null)
  		{
  			m_todoCount	= checkProperty(PROPERTY_TODOCOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_todoCount	= Long.valueOf(0);
  		}

		oParm	= mapParameters.remove(PROPERTY_TODOLIST);
		if(oParm != null)
		{
			m_todoList	= checkProperty(PROPERTY_TODOLIST,null,(PDORef<Project>)oParm);
		}

  		oParm	= mapParameters.remove(PROPERTY_TODOOPENCOUNT);
  		if(oParm!=null)
  		{
  			m_todoOpenCount	= checkProperty(PROPERTY_TODOOPENCOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_todoOpenCount	= Long.valueOf(0);
  		}

  		oParm	= mapParameters.remove(PROPERTY_USEDASTAGCOUNT);
  		if(oParm!=null)
  		{
  			m_usedAsTagCount	= checkProperty(PROPERTY_USEDASTAGCOUNT,null,(Long)oParm);
  		}
  		else
  		{
	  		m_usedAsTagCount	= Long.valueOf(0);
  		}
  	}
  	
  	/**
  	 * Returns true at once when obj is this very object. Otherwise any Event, including a subclass
  	 * instance, is compared field by field in strict mode through attributesEquals, while anything
  	 * else, null included, yields false. Because the comparison runs on this object, it uses this
  	 * object's attributesEquals and not the argument's.
  	 */
  	@Override
  	public boolean strictEquals(Object obj)
  	{
  		if(this==obj)
  		{
  			return(true);
  		}
		if( (obj!=null) && (obj instanceof Event))
  		{
 			return(attributesEquals((Event)obj,true));
  		}
  		return(false);
  	}
  	
  	/**
  	 * Compares every field declared in this class and returns false at the first difference. Only
  	 * when all of them match does it defer to the superclass for inherited state. bStrict is
  	 * forwarded unchanged to each CompareHelper.strictOrLooseEquals call and to the superclass. A
  	 * field added to Event but not checked here would be ignored by both strict and loose
  	 * equality.
  	 */
  	protected boolean attributesEquals(Event obj,boolean bStrict)
  	{
		if(CompareHelper.strictOrLooseEquals(this.m_alarms,obj.m_alarms,bStrict)==false)
		{
			return(false);
		}
  		if(CompareHelper.strictOrLooseEquals(this.m_costObject,obj.m_costObject,bStrict)==false)
  		{
  			return(false);
  		}
 		if(CompareHelper.strictOrLooseEquals(this.m_creator,obj.m_creator,bStrict)==false)
		{
			return(false);
		}
 		if(CompareHelper.strictOrLooseEquals(this.m_description,obj.m_description,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_duration,obj.m_duration,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_iCalUID,obj.m_iCalUID,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_invitationPolicy,obj.m_invitationPolicy,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_isAllDayEvent,obj.m_isAllDayEvent,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_privacyLevel,obj.m_privacyLevel,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_profitObject,obj.m_profitObject,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_recordedFor,obj.m_recordedFor,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_sourceSelector,obj.m_sourceSelector,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_timezone,obj.m_timezone,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_title,obj.m_title,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_topics,obj.m_topics,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_type,obj.m_type,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_usedResources,obj.m_usedResources,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_where,obj.m_where,bStrict)==false)
		{
			return(false);
		}
    	if(CompareHelper.strictOrLooseEquals(this.m_archiveCount,obj.m_archiveCount,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_isArchived,obj.m_isArchived,bStrict)==false)
    	{
    		return(false);
    	}
		if(CompareHelper.strictOrLooseEquals(this.m_highlightColor,obj.m_highlightColor,bStrict)==false)
		{
			return(false);
		}
    	if(CompareHelper.strictOrLooseEquals(this.m_numberOfHighlightColorsSet,obj.m_numberOfHighlightColorsSet,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_isLiked,obj.m_isLiked,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_likeCount,obj.m_likeCount,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_isStarred,obj.m_isStarred,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_starCount,obj.m_starCount,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_smartListElements,obj.m_smartListElements,bStrict)==false)
    	{
    		return(false);
    	}
		if(CompareHelper.strictOrLooseEquals(this.m_customStatusLevel,obj.m_customStatusLevel,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_customStatuslLevelSetByUser,obj.m_customStatuslLevelSetByUser,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_customStatuslLevelSetDate,obj.m_customStatuslLevelSetDate,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_data,obj.m_data,bStrict)==false)
		{
			return(false);
		}
  		if(CompareHelper.strictOrLooseEquals(this.m_basedOnDraftObject,obj.m_basedOnDraftObject,bStrict)==false)
  		{
  			return(false);
  		}
		if(CompareHelper.strictOrLooseEquals(this.m_hasGoodsLogEntriesKPI,obj.m_hasGoodsLogEntriesKPI,bStrict)==false)
		{
			return(false);
		}
    	if(CompareHelper.strictOrLooseEquals(this.m_identityImages,obj.m_identityImages,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_previewHint,obj.m_previewHint,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_noteCount,obj.m_noteCount,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_notebookFolder,obj.m_notebookFolder,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_notebookSectionCount,obj.m_notebookSectionCount,bStrict)==false)
    	{
    		return(false);
    	}
      	if(CompareHelper.strictOrLooseEquals(this.m_basedOnRecurringObject,obj.m_basedOnRecurringObject,bStrict)==false)
      	{
      		return(false);
      	}
		if(CompareHelper.strictOrLooseEquals(this.m_isActiveOccurrence,obj.m_isActiveOccurrence,bStrict)==false)
      	{
      		return(false);
      	}
		if(CompareHelper.strictOrLooseEquals(this.m_participants,obj.m_participants,bStrict)==false)
      	{
      		return(false);
      	}
		if(CompareHelper.strictOrLooseEquals(this.m_acceptedCount,obj.m_acceptedCount,bStrict)==false)
      	{
      		return(false);
      	}
		if(CompareHelper.strictOrLooseEquals(this.m_declinedCount,obj.m_declinedCount,bStrict)==false)
      	{
      		return(false);
      	}
		if(CompareHelper.strictOrLooseEquals(this.m_pendingCount,obj.m_pendingCount,bStrict)==false)
      	{
      		return(false);
      	}
      	if(CompareHelper.strictOrLooseEquals(this.m_tentativeCount,obj.m_tentativeCount,bStrict)==false)
      	{
      		return(false);
      	}
		if(CompareHelper.strictOrLooseEquals(this.m_pollCount,obj.m_pollCount,bStrict)==false)
      	{
      		return(false);
      	}
		if(CompareHelper.strictOrLooseEquals(this.m_questionCount,obj.m_questionCount,bStrict)==false)
      	{
      		return(false);
      	}
		if(CompareHelper.strictOrLooseEquals(this.m_references,obj.m_references,bStrict)==false)
      	{
      		return(false);
      	}
		if(CompareHelper.strictOrLooseEquals(this.m_statusUpdateCount,obj.m_statusUpdateCount,bStrict)==false)
      	{
      		return(false);
      	}
		if(CompareHelper.strictOrLooseEquals(this.m_tags,obj.m_tags,bStrict)==false)
      	{
      		return(false);
      	}
		if(CompareHelper.strictOrLooseEquals(this.m_basedOnTemplateObject,obj.m_basedOnTemplateObject,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_hasTimeLogEntriesKPI,obj.m_hasTimeLogEntriesKPI,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_topicChatCount,obj.m_topicChatCount,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_quoteCount,obj.m_quoteCount,bStrict)==false)
		{
			return(false);
		}
		if(CompareHelper.strictOrLooseEquals(this.m_usedAsTagCount,obj.m_usedAsTagCount,bStrict)==false)
		{
			return(false);
		}
    	if(CompareHelper.strictOrLooseEquals(this.m_commentCount,obj.m_commentCount,bStrict)==false)
    	{
    		return(false);
    	}
  		if(CompareHelper.strictOrLooseEquals(this.m_commentRoot,obj.m_commentRoot,bStrict)==false)
  		{
  			return(false);
  		}
    	if(CompareHelper.strictOrLooseEquals(this.m_isCommented,obj.m_isCommented,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_latestComments,obj.m_latestComments,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_hasTodo,obj.m_hasTodo,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_todoCount,obj.m_todoCount,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_todoList,obj.m_todoList,bStrict)==false)
    	{
    		return(false);
    	}
    	if(CompareHelper.strictOrLooseEquals(this.m_todoOpenCount,obj.m_todoOpenCount,bStrict)==false)
    	{
    		return(false);
    	}
    	// Inherited fields are compared last, so any difference in this class's own fields returns
    	// false without the superclass comparison running.
    	return(super.attributesEquals(obj,bStrict));
  	}
  	
	/**
	 * Final, like the nine other list fields, so each constructor must assign it exactly once.
	 * getAlarms hands out this same list. The only command builders here that concern alarms are
	 * getAddAlarmCommand and getRemoveAlarmsCommand.
	 */
	@NFON_READ
	private final ContentDataList<EventAlarm> 					m_alarms;
	@NFON_READ
	private PDORef<CostObject>									m_costObject;
	@NFON_READ
	private ContactRef											m_creator;
	@NFON_READ
	private String												m_description;
	@NFON_READ
	private TimeSpan											m_duration;
	/**
	 * Has a getter but no setter in this class. It is assigned only from the property map or
	 * copied by the copy constructor.
	 */
	@NFON_READ
	private String												m_iCalUID;
	@NFON_READ
	private EventInvitationPolicyType	m_invitationPolicy;
	@NFON_READ
	private Boolean												m_isAllDayEvent;
	@NFON_READ
	private EventPrivacyLevelType		m_privacyLevel;
	@NFON_READ
	private PDORef<ProfitObject>								m_profitObject;
	/**
	 * Exposed as the live list through getRecordedFor. None of the command builders in this class
	 * targets it, and it has no entry in the mapping table.
	 */
	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>>	m_recordedFor;
	/**
	 * Can be changed through setSourceSelector but has no entry in the mapping table. The same is
	 * true of the cost object, profit object, creator and type.
	 */
	@NFON_READ
	private String												m_sourceSelector;
	@NFON_READ
	private TimezoneRegion										m_timezone;
	@NFON_READ
	private String												m_title;
	@NFON_READ
	private final ContentDataList<EventTopic>					m_topics;
	/**
	 * Starts from the platform default. setType changes it locally, but no command builder or
	 * mapping entry in this class covers the type.
	 */
	@NFON_READ
	private EventType											m_type;
	@NFON_READ
	private final DataList<PDORef<? extends Resource>> 			m_usedResources;
	@NFON_READ
	private NamedLocation										m_where;
	/**
	 * The fields from here on are mostly counters and flags with getters only. They are filled
	 * from the property map, set to defaults, or copied by the copy constructor, and no setter in
	 * this class assigns them.
	 */
	@NFON_READ
	private Long												m_archiveCount;
	@NFON_READ
	private Boolean												m_isArchived;
	@NFON_READ
	private HighlightColor										m_highlightColor;
	@NFON_READ
	private Long												m_numberOfHighlightColorsSet;
	@NFON_READ
	private Boolean												m_isLiked;
	@NFON_READ
	private Long												m_likeCount;
	@NFON_READ
	private Boolean												m_isStarred;
	@NFON_READ
	private Long												m_starCount;
	@NFON_READ
	private final DataList<IDORef<SmartList,SmartListElement>>	m_smartListElements;
	/**
	 * Only the level has a setter. The user and date fields that follow have getters only and are
	 * set solely from the map or by cloning.
	 */
	@NFON_READ
	private StatusLevel											m_customStatusLevel;
	@NFON_READ
	private ContactRef											m_customStatuslLevelSetByUser;
	@NFON_READ
	private DateTime											m_customStatuslLevelSetDate;
	/**
	 * Not final, unlike the lists, yet nothing here reassigns it after construction. In the
	 * mapping table a data change is described as a change set sent to DataBagModificationCommand,
	 * not as a path value.
	 */
	@NFON_READ
	private DataBag												m_data;
	@NFON_READ
	private PDORef<DraftObject>									m_basedOnDraftObject;
	@NFON_READ
	private GoodsLogEntriesKPI									m_hasGoodsLogEntriesKPI;
	@NFON_READ
	private final DataList<PDORef<Document>>					m_identityImages;
	@NFON_READ
	private Long												m_previewHint;
	@NFON_READ
	private Long												m_noteCount;
	@NFON_READ
	private PDORef<DocumentFolder>								m_notebookFolder;
	@NFON_READ
	private Long												m_notebookSectionCount;
	/**
	 * Set only by the map constructor and the copy constructor, as is m_isActiveOccurrence below.
	 * The static createRecurringEvent path takes a RecurringObject as its first parameter.
	 */
	@NFON_READ
	private PDORef<RecurringObject>								m_basedOnRecurringObject;
	@NFON_READ
	private Boolean												m_isActiveOccurrence;
	@NFON_READ
	private final ContentDataList<Participant>					m_participants;
	@NFON_READ
	private Long												m_acceptedCount;
	@NFON_READ
	private Long												m_declinedCount;
	@NFON_READ
	private Long												m_pendingCount;
	@NFON_READ
	private Long												m_tentativeCount;
	@NFON_READ
	private Long												m_pollCount;
	@NFON_READ
	private Long												m_questionCount;
	@NFON_READ
	private final ContentDataList<Reference>					m_references;
	@NFON_READ
	private Long												m_statusUpdateCount;
	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>>	m_tags;
	@NFON_READ
	private PDORef<TemplateObject>								m_basedOnTemplateObject;
	@NFON_READ
	private TimeLogEntriesKPI									m_hasTimeLogEntriesKPI;
	@NFON_READ
	private Long												m_topicChatCount;
	@NFON_READ
	private Long												m_quoteCount;
	@NFON_READ
	private Long												m_usedAsTagCount;
	@NFON_READ
	private Long												m_commentCount;
	/**
	 * Null unless the property map supplied a value or it was copied from another event.
	 * getCommentRoot returns it unchanged.
	 */
	@NFON_READ
	private PDORef<ConversationItem>							m_commentRoot;
	@NFON_READ
	private Boolean												m_isCommented;
	/**
	 * An owned ContentDataList, like the alarms. It is compared in attributesEquals and passed to
	 * checkForObserving, but no command builder in this class targets it.
	 */
	@NFON_READ
	private final ContentDataList<ConversationItem>				m_latestComments;
	@NFON_READ
	private Boolean												m_hasTodo;
	@NFON_READ
	private Long												m_todoCount;
	@NFON_READ
	private PDORef<Project>										m_todoList;
	@NFON_READ
  	private Long												m_todoOpenCount;
  	
  	/**
  	 * Returns the field itself rather than a copy, typed as DataList. Elements a caller adds or
  	 * removes go directly into this event's list, and the same holds for every list getter below.
  	 */
  	public DataList<EventAlarm> getAlarms()
  	{
	    return(m_alarms);
  	}
  	
  	/**
  	 * Every setter takes the same two steps. checkImmutable runs before anything is compared or
  	 * written. Then checkAndSetChangedValue receives the property name, the current value, the new
  	 * value, and a lambda that performs the assignment. The field is written only inside that
  	 * lambda, so whether the assignment happens at all is decided by checkAndSetChangedValue.
  	 */
  	public void setCostObject(
  		PDORef<CostObject>	costObject)
  	{
 		checkImmutable();
 		checkAndSetChangedValue(PROPERTY_COSTOBJECT,m_costObject,costObject,(PDORef<CostObject> value) -> {m_costObject=value;});
  	}
  	public PDORef<CostObject> getCostObject()
	{
    		return(m_costObject);
	}
  	
  	/**
  	 * No command builder or mapping entry exists for the creator, so this setter is the only way
  	 * to change it after construction.
  	 */
  	public void setCreator(
  		ContactRef	contact)
  	{
 		checkImmutable();
 		checkAndSetChangedValue(PROPERTY_CREATOR,m_creator,contact,(ContactRef value) -> {m_creator=value;});
  	}
  	
  	public ContactRef getCreator()
	{
    		return(m_creator);
	}
	
  	/**
  	 * The matching persistence command comes from getUpdateDescriptionCommand, and the mapping
  	 * table ties the description property to the same UpdateEventDescriptionCommand.
  	 */
  	public void setDescription(
  		String	description)
  	{
 		checkImmutable();

 		// Check and set prperty based on lambda implementation
 		checkAndSetChangedValue(PROPERTY_DESCRIPTION,m_description,description,(String value) -> {m_description=value;});
  	}
	
  	public String getDescription()
	{
    		return(m_description);
	}
	
  	/**
  	 * A duration change on its own maps to UpdateEventTimeCommand with a single duration
  	 * parameter. The all-day and timezone mappings send the duration along with their own value.
  	 */
  	public void setDuration(
  		TimeSpan	duration)
  	{
 		checkImmutable();

 		// Check and set prperty based on lambda implementation
 		checkAndSetChangedValue(PROPERTY_DURATION,m_duration,duration,(TimeSpan value) -> {m_duration=value;});
  	}
  	public TimeSpan getDuration()
	{
    		return(m_duration);
	}
  	
  	/**
  	 * There is no setter, so this value changes only when a new event is built from a map or
  	 * copied from another.
  	 */
  	public String getICalUID()
	{
    		return(m_iCalUID);
	}
  	
  	/**
  	 * A null argument is passed straight on to checkAndSetChangedValue. This method does not
  	 * substitute the platform default that the constructors fall back to.
  	 */
  	public void setInvitationPolicy(
  		EventInvitationPolicyType	invitationPolicy)
  	{
 		checkImmutable();

 		// Check and set prperty based on lambda implementation
 		checkAndSetChangedValue(PROPERTY_INVITATIONPOLICY,m_invitationPolicy,invitationPolicy,
			(EventInvitationPolicyType value) -> {m_invitationPolicy=value;});
  	}
  	public EventInvitationPolicyType getInvitationPolicy()
	{
    		return(m_invitationPolicy);
	}
  	
  	/**
  	 * Takes a boxed Boolean, so null is passed through to checkAndSetChangedValue just like TRUE
  	 * or FALSE.
  	 */
  	public void setIsAllDayEvent(
  		Boolean	allDayEvent)
  	{
 		checkImmutable();

 		// Check and set prperty based on lambda implementation
 		checkAndSetChangedValue(PROPERTY_ISALLDAYEVENT,m_isAllDayEvent,allDayEvent,(Boolean value) -> {m_isAllDayEvent=value;});
  	}
  	public Boolean getIsAllDayEvent()
	{
    		return(m_isAllDayEvent);
	}
	
  	public void setPrivacyLevel(
  		EventPrivacyLevelType	privacyLevel)
  	{
 		checkImmutable();

 		// Check and set prperty based on lambda implementation
 		checkAndSetChangedValue(PROPERTY_PRIVACYLEVEL,m_privacyLevel,privacyLevel,(EventPrivacyLevelType value) -> {m_privacyLevel=value;});
  	}
  	public EventPrivacyLevelType getPrivacyLevel()
	{
    		return(m_privacyLevel);
	}
  	
  	public void setProfitObject(
  		PDORef<ProfitObject>	profitObject)
  	{
 		checkImmutable();
 		checkAndSetChangedValue(PROPERTY_PROFITOBJECT,m_profitObject,profitObject,(PDORef<ProfitObject> value) -> {m_profitObject=value;});
  	}
  	
  	public PDORef<ProfitObject> getProfitObject()
	{
    		return(m_profitObject);
	}
  	
  	public DataList<PDORef<? extends PersistableDataObject>> getRecordedFor()
	{
    		return(m_recordedFor);
	}
  	
  	public void setSourceSelector(
  		String	selector)
  	{
 		checkImmutable();

 		// Check and set prperty based on lambda implementation
 		checkAndSetChangedValue(PROPERTY_SOURCESELECTOR,m_sourceSelector,selector,(String value) -> {m_sourceSelector=value;});
  	}
  	
  	public String getSourceSelector()
	{
    		return(m_sourceSelector);
	}
  	
	/**
	 * Changes the field locally. The mapping table turns a timezone change into
	 * UpdateEventTimeCommand, carrying the duration as well.
	 */
	public void setTimezone(TimezoneRegion timezone)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TIMEZONE,m_timezone,timezone,(TimezoneRegion value) -> {m_timezone=value;});
	}

	public TimezoneRegion getTimezone()
	{
		return(m_timezone);
	}
  	  	
  	public void setTitle(
  		String	title)
  	{
 		checkImmutable();

 		// Check and set prperty based on lambda implementation
 		checkAndSetChangedValue(PROPERTY_TITLE,m_title,title,(String value) -> {m_title=value;});
  	}
  	public String getTitle()
	{
    		return(m_title);
	}
  	
  	/**
  	 * Elements are EventTopic values. Commands to add, remove and update one come from
  	 * getAddTopicCommand, getRemoveTopicCommand and getUpdateTopicCommand.
  	 */
  	public DataList<EventTopic> getTopics()
	{
    		return(m_topics);
	}  	
	
  	public void setType(
  		EventType	type)
  	{
 		checkImmutable();

 		// Check and set prperty based on lambda implementation
 		checkAndSetChangedValue(PROPERTY_TYPE,m_type,type,(EventType value) -> {m_type=value;});
  	}
  	public EventType getType()
	{
    		return(m_type);
	}
  	
  	public DataList<PDORef<? extends Resource>> getUsedResources()
	{
    		return(m_usedResources);
	}  	
  	
  	/**
  	 * The mapping table ties this property to UpdateEventLocationCommand under the parameter name
  	 * where, the same key that getUpdateLocationCommand uses.
  	 */
  	public void setWhere(
  		NamedLocation	where)
  	{
 		checkImmutable();
 		
		checkAndSetChangedValue(PROPERTY_WHERE,m_where,where,(NamedLocation value) -> {m_where=value;});
  	}
  	public NamedLocation getWhere()
	{
    		return(m_where);
	}
  	  	
  	/**
  	 * The archive, highlight, like and star getters below return stored values. These start at
  	 * zero, FALSE or NONE unless supplied by the map or copied from another event.
  	 */
  	@Override
	public Long getArchiveCount()
	{
  		return(m_archiveCount);
	}
  	
  	@Override
	public Boolean getIsArchived()
	{
  		return(m_isArchived);
	}
  	
	@Override
	public HighlightColor getHighlightColor()
	{
    		return(m_highlightColor);
	}
  	
	@Override
	public Long getNumberOfHighlightColorsSet()
	{
    		return(m_numberOfHighlightColorsSet);
	}  	
	
  	@Override
	public Boolean getIsLiked()
	{
  		return(m_isLiked);
	}
  	
  	@Override
	public Long getLikeCount()
	{
  		return(m_likeCount);
	}
  	
  	@Override
	public Boolean getIsStarred()
	{
  		return(m_isStarred);
	}
  	
  	@Override
	public Long getStarCount()
	{
  		return(m_starCount);
	}
  	
  	@Override
	public DataList<IDORef<SmartList,SmartListElement>> getSmartListElements()
	{
    		return(m_smartListElements);
	}  	
	
	/**
	 * The only custom-status member with a setter. Changing the level here leaves
	 * m_customStatuslLevelSetByUser and m_customStatuslLevelSetDate untouched.
	 */
	@Override
	public void setCustomStatusLevel(
		StatusLevel	customStatusLevel)
	{
		checkImmutable();

		// Check and set property
		checkAndSetChangedValue(PROPERTY_CUSTOMSTATUSLEVEL,m_customStatusLevel,customStatusLevel,(StatusLevel value) -> {m_customStatusLevel=value;});
	}
	@Override
	public StatusLevel getCustomStatusLevel()
	{
		return(m_customStatusLevel);
	}
	
	@Override
	public ContactRef getCustomStatuslLevelSetByUser()
	{
    		return(m_customStatuslLevelSetByUser);
	}
	
	@Override
	public DateTime getCustomStatuslLevelSetDate()
	{
    		return(m_customStatuslLevelSetDate);
	}
	
	@Override
	public DataBag getData()
	{
		return(m_data);
	}
  	
	@Override
	public PDORef<DraftObject> getBasedOnDraftObject()
	{
    		return(m_basedOnDraftObject);
	}
	
	@Override
	public GoodsLogEntriesKPI getHasGoodsLogEntriesKPI()
	{
		return(m_hasGoodsLogEntriesKPI);
	}
  	
	@Override
	public DataList<PDORef<Document>> getIdentityImages()
	{
    		return(m_identityImages);
	}
	
	@Override
	public Long getPreviewHint()
	{
		return(m_previewHint);
	}
	
  	@Override
	public Long getNoteCount()
	{
    		return(m_noteCount);
	}
  	@Override
	public PDORef<DocumentFolder> getNotebookFolder()
	{
    		return(m_notebookFolder);
	}  	
	
  	@Override
	public Long getNotebookSectionCount()
	{
    		return(m_notebookSectionCount);
	}

	@Override
	public PDORef<RecurringObject> getBasedOnRecurringObject()
	{
    		return(m_basedOnRecurringObject);
	}
	
	@Override
	public Boolean getIsActiveOccurrence()
	{
		return(m_isActiveOccurrence);
	}

	@Override
	public DataList<Participant> getParticipants()
	{
		return(m_participants);
	}
	
	/**
	 * The accepted, declined, pending and tentative counts are stored numbers taken from the map
	 * or copied. None of them is computed from m_participants in this class.
	 */
	@Override
	public Long getAcceptedCount()
	{
    		return(m_acceptedCount);
	}
	
	@Override
	public Long getDeclinedCount()
	{
    		return(m_declinedCount);
	}
	
	@Override
	public Long getPendingCount()
	{
    		return(m_pendingCount);
	}
	
	@Override
	public Long getTentativeCount()
	{
    		return(m_tentativeCount);
	}
	
	@Override
	public Long getPollCount()
	{
    		return(m_pollCount);
	}
	
  	@Override
	public Long getQuestionCount()
	{
		return(m_questionCount);
	}
	
  	@Override
	public DataList<Reference> getReferences()
	{
		return(m_references);
	}
	
  	@Override
	public Long getStatusUpdateCount()
	{
		return(m_statusUpdateCount);
	}
	
	@Override
	public DataList<PDORef<? extends PersistableDataObject>> getTags()
	{
    		return(m_tags);
	}
	
	@Override
	public PDORef<TemplateObject> getBasedOnTemplateObject()
	{
    		return(m_basedOnTemplateObject);
	}
	
	@Override
	public TimeLogEntriesKPI getHasTimeLogEntriesKPI()
	{
		return(m_hasTimeLogEntriesKPI);
	}
	
	@Override
	public Long getTopicChatCount()
	{
    		return(m_topicChatCount);
	}
  	
  	@Override
	public Long getQuoteCount()
	{
    		return(m_quoteCount);
	}	

  	@Override
	public Long getUsedAsTagCount()
	{
		return(m_usedAsTagCount);
	}
	
	@Override
	public Long getCommentCount()
	{
    		return(m_commentCount);
	}
	
  	@Override
	public PDORef<ConversationItem> getCommentRoot()
	{
    		return(m_commentRoot);
	}

	@Override
	public Boolean getIsCommented()
	{
  		return(m_isCommented);
	}

	@Override
	public DataList<ConversationItem> getLatestComments()
	{
    		return(m_latestComments);
	}
  
	@Override
	public Boolean getHasTodo()
	{
    		return(m_hasTodo);
	}
	
	@Override
	public Long getTodoCount()
	{
    		return(m_todoCount);
	}
	
	@Override
	public PDORef<Project> getTodoList()
	{
    		return(m_todoList);
	}
	
	@Override
	public Long getTodoOpenCount()
	{
    		return(m_todoOpenCount);	
	}
  	
	/**
	 * Passes the listen flag, together with the name and current value of each nested-object
	 * property, to checkForObserving, then lets the superclass handle its own fields. Strings,
	 * counters, flags, the policy, privacy and type values, and PDORef fields are not passed. The
	 * current field values are read each time this method runs.
	 */
	@Override
	protected void observingChanged(boolean bListen)
	{
		checkForObserving(bListen,PROPERTY_ALARMS,m_alarms);
		checkForObserving(bListen,PROPERTY_CREATOR,m_creator);
		checkForObserving(bListen,PROPERTY_DURATION,m_duration);
		checkForObserving(bListen,PROPERTY_RECORDEDFOR,m_recordedFor);
		checkForObserving(bListen,PROPERTY_TIMEZONE,m_timezone);
		checkForObserving(bListen,PROPERTY_TOPICS,m_topics);
		checkForObserving(bListen,PROPERTY_USEDRESOURCES,m_usedResources);
		checkForObserving(bListen,PROPERTY_WHERE,m_where);
		checkForObserving(bListen,PROPERTY_SMARTLISTELEMENTS,m_smartListElements);
		checkForObserving(bListen,PROPERTY_CUSTOMSTATUSLLEVELSETBYUSER,m_customStatuslLevelSetByUser);
		checkForObserving(bListen,PROPERTY_CUSTOMSTATUSLLEVELSETDATE,m_customStatuslLevelSetDate);
		checkForObserving(bListen,PROPERTY_DATA,m_data);
		checkForObserving(bListen,PROPERTY_HASGOODSLOGENTRIESKPI,m_hasGoodsLogEntriesKPI);
		checkForObserving(bListen,PROPERTY_IDENTITYIMAGES,m_identityImages);
		checkForObserving(bListen,PROPERTY_PARTICIPANTS,m_participants);
		checkForObserving(bListen,PROPERTY_REFERENCES,m_references);
		checkForObserving(bListen,PROPERTY_TAGS,m_tags);
		checkForObserving(bListen,PROPERTY_HASTIMELOGENTRIESKPI,m_hasTimeLogEntriesKPI);
		checkForObserving(bListen,PROPERTY_LATESTCOMMENTS,m_latestComments);

		super.observingChanged(bListen);
    	}

	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// Delegates to the transformer registered under the class name plus the DisplayInfo
		// suffix. The result is cast, so that transformer must produce a DisplayInfo or a
		// ClassCastException follows.
		return((DisplayInfo)JSONTransformator.transformWithName(
			"com.n4.framework.metacompany.events.Event##DisplayInfo",this,true,null));  		
	}
	
	@Override
	public DisplayObject _createDisplayObject()
	{
		// Same delegation as _createDisplayInfo, under the DisplayObject suffix, with the result
		// cast to DisplayObject.
		return((DisplayObject)JSONTransformator.transformWithName(
			"com.n4.framework.metacompany.events.Event##DisplayObject",this,true,null));
	}
	
	// Command definitions
	// CreateEventCommand
	public PrimaryQueueCommand<Event,Void>	getCreateCommand(
		final Boolean	importMode)
	{
		// A null importMode is sent as FALSE, so the create command's map always holds a non-null
		// importMode entry.
		final Boolean														importModeValueX	= (importMode==null) ? Boolean.FALSE : importMode;
															
		final Map<String,Object>	map	= new HashMap<>();
		
		map.put("importMode",importModeValueX);
		
		// This is the only command in this class built with PersistenceOperation.CREATE and the
		// only PrimaryQueueCommand. It targets this event, passes false where the batchable
		// builders pass true, and passes s_allowedSecondaryCommands_create as the final argument.
		final PrimaryQueueCommand<Event,Void>	result = new PrimaryQueueCommand<>(
			this,"n4.metacompany.events.commands.CreateEventCommand",
			PersistenceOperation.CREATE,"create",false,map,
			s_allowedSecondaryCommands_create);
		return(result);
	}
	
	// UpdateEventTitleCommand
	public BatchableQueueableCommand<Void,Void> getUpdateTitleCommand(
		final String	title)
	{
		// The map keys in these builders match the parameter names the mapping table declares for
		// the same command, here title. Renaming a key on only one side makes hand-built and
		// mapped commands carry the value under different names.
		final Map<String,Object>	map	= new HashMap<>();
		
		map.put("title",title);
		
		// Every instance builder after the create command builds a BatchableQueueableCommand aimed
		// at this event, with PersistenceOperation.OTHER and true as the fifth argument. The
		// static builders pass false in that position.
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.UpdateEventTitleCommand",
			PersistenceOperation.OTHER,"updateTitle",true,map);
			
		// Only the title is registered as an apply parameter. Every ApplyCommandParameter in this
		// class uses the same first two arguments and differs only in the value it carries.
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,title)
		});
		
		return(result);
	}
	
	// UpdateEventTimeCommand
	public BatchableQueueableCommand<Void,Void> getUpdateTimeCommand(
		final TimeSpan		span,
		final TimezoneRegion	region,
		final Boolean		allDay)
	{
		// All three keys are put even when an argument is null. A caller passing null for region
		// therefore gets a timezone key mapped to null, whereas the one-argument overload leaves
		// the timezone and isAllDayEvent keys out entirely, and a receiver that tests for key
		// presence sees the two cases differently. Only the span is registered as an apply
		// parameter.
		final Map<String,Object>	map	= new HashMap<>();
		
		map.put("duration",span);
		map.put("timezone",region);
		map.put("isAllDayEvent",allDay);
		
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.UpdateEventTimeCommand",
			PersistenceOperation.OTHER,"updateTime",true,map);
			
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,span)
		});
		
		return(result);	
	}
		
	// Overloaded -> no all day + timezone parameter
	public BatchableQueueableCommand<Void,Void> getUpdateTimeCommand(
		final TimeSpan		span)
	{
		// The map holds only the duration key, matching the single parameter declared by the
		// mapping entry for the duration property.
		final Map<String,Object>	map	= new HashMap<>();
		
		map.put("duration",span);
		
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.UpdateEventTimeCommand",
			PersistenceOperation.OTHER,"updateTime",true,map);
			
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,span)
		});
		
		return(result);	
	}
	
	// UpdateEventLocationCommand
	public BatchableQueueableCommand<Void,Void> getUpdateLocationCommand(
		final NamedLocation	location)
	{
		// The key is where, the property's own name, not location. The mapping entry for
		// PROPERTY_WHERE uses the same name.
		final Map<String,Object>	map	= new HashMap<>();
		
		map.put("where",location);
		
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.UpdateEventLocationCommand",
			PersistenceOperation.OTHER,"updateLocation",true,map);
			
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,location)
		});
		
		return(result);
	}
		
	// UpdateEventDescriptionCommand
	public BatchableQueueableCommand<Void,Void> getUpdateDescriptionCommand(
		final String	description)
	{
		final Map<String,Object>	map	= new HashMap<>();
			
		map.put("description",description);
		
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.UpdateEventDescriptionCommand",
			PersistenceOperation.OTHER,"updateDescription",true,map);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,description)
		});
		
		return(result);
	}

	// AddEventTopicCommand
	public BatchableQueueableCommand<IDORef<Event,EventTopic>,Void>	getAddTopicCommand(
		final EventTopic	topic)
	{
		// The result type is an IDORef to an EventTopic, which is the type getRemoveTopicCommand
		// and getUpdateTopicCommand take. A topic added through this command can therefore be
		// addressed later by the reference type its result carries.
		final Map<String,Object>	map	= new HashMap<>();
			
		map.put("topic",topic);
		
		final BatchableQueueableCommand<IDORef<Event,EventTopic>,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.AddEventTopicCommand",
			PersistenceOperation.OTHER,"addTopic",true,map);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,topic)	
		});
		
		return(result);
	}
	
	// RemoveEventTopicCommand
	public BatchableQueueableCommand<Void,Void> getRemoveTopicCommand(
		final IDORef<Event,EventTopic>	topic)
	{
		// Takes the IDORef form of a topic, not an EventTopic, and sends it under the same topic
		// key that the add command uses for the full object.
		final Map<String,Object>	map	= new HashMap<>();
			
		map.put("topic",topic);
		
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.RemoveEventTopicCommand",
			PersistenceOperation.OTHER,"removeTopic",true,map);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,topic)	
		});
		
		return(result);
	}
	
	// UpdateEventTopicCommand
	public BatchableQueueableCommand<Void,Void> getUpdateTopicCommand(
					final IDORef<Event,EventTopic>		topic,
		final String											title,
		final String											description,
		final TimeSpan											duration,
		final NamedLocation										where,
		final ContactRef										responsible,
		final DataList<ContactRef>								presenter)
	{
		// Sends all seven keys even when values are null. They match the one REFPATH topic
		// parameter and six RELPATH parameters that the mapping table declares for
		// UpdateEventTopicCommand. Only the topic reference is registered as an apply parameter.
		final Map<String,Object>	map	= new HashMap<>();
			
		map.put("topic",topic);

		map.put("title",title);
		
		map.put("description",description);
		
		map.put("duration",duration);
		
		map.put("where",where);
		
		map.put("responsible",responsible);
		
		map.put("presenter",presenter);
		
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.UpdateEventTopicCommand",
			PersistenceOperation.OTHER,"updateTopic",true,map);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,topic)	
		});
		
		return(result);
	}

	// Overloaded -> topic parameter only
	public BatchableQueueableCommand<Void,Void> getUpdateTopicCommand(
		final IDORef<Event,EventTopic>		topic)
	{
		// The map holds only the topic key, so none of the six field keys of the longer overload
		// is present.
		final Map<String,Object>	map	= new HashMap<>();
			
		map.put("topic",topic);
		
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.UpdateEventTopicCommand",
			PersistenceOperation.OTHER,"updateTopic",true,map);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,topic)	
		});
		
		return(result);
	}
	
	// AddResourcesCommand
	public BatchableQueueableCommand<Void,Void> getAddResourcesCommand(
		final DataList<PDORef<? extends Resource>>		resources,
		final IDORef<Event,EventTopic>				topic)
	{
		// With a topic, the map carries both the resource list and the topic reference. The
		// overload below leaves the topic key out. In both forms only the resource list is
		// registered as an apply parameter.
		final Map<String,Object>	map	= new HashMap<>();
			
		map.put("resources",resources);
		
		map.put("topic",topic);
		
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.AddResourcesCommand",
			PersistenceOperation.OTHER,"addResources",true,map);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,resources)
		});
		
		return(result);
	}
	
	// Overloaded -> no topic parameter (add resources to event)
	public BatchableQueueableCommand<Void,Void> getAddResourcesCommand(
		final DataList<PDORef<? extends Resource>>		resources)
	{
		final Map<String,Object>	map	= new HashMap<>();
			
		map.put("resources",resources);
		
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.AddResourcesCommand",
			PersistenceOperation.OTHER,"addResources",true,map);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,resources)
		});
		
		return(result);
	}
	
	// RemoveResourcesCommand
	public BatchableQueueableCommand<Void,Void> getRemoveResourcesCommand(
		final DataList<PDORef<? extends Resource>>		resources,
		final IDORef<Event,EventTopic>				topic)
	{
		// Same key layout as getAddResourcesCommand: resources always, and topic only in this
		// two-argument form. Only the resource list is an apply parameter.
		final Map<String,Object>	map	= new HashMap<>();
			
		map.put("resources",resources);
		
		map.put("topic",topic);
		
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.RemoveResourcesCommand",
			PersistenceOperation.OTHER,"removeResources",true,map);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,resources)
		});
		
		return(result);
	}
	
	// Overloaded -> no topic parameter (remove resources from event)
	public BatchableQueueableCommand<Void,Void> getRemoveResourcesCommand(
		final DataList<PDORef<? extends Resource>>		resources)
	{
		final Map<String,Object>	map	= new HashMap<>();
			
		map.put("resources",resources);
		
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.RemoveResourcesCommand",
			PersistenceOperation.OTHER,"removeResources",true,map);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,resources)
		});
		
		return(result);
	}	
	
	// SetInvitationPolicyCommand
	public BatchableQueueableCommand<Void,Void>	getSetInvitationPolicyCommand(
		final EventInvitationPolicyType		policy)
	{
		// The key invitationPolicy matches the PATH parameter of the SetInvitationPolicyCommand
		// mapping entry, and the policy is sent even when null.
		final Map<String,Object>	map	= new HashMap<>();
			
		map.put("invitationPolicy",policy);
		
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.SetInvitationPolicyCommand",
			PersistenceOperation.OTHER,"setInvitationPolicy",true,map);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,policy)	
		});
		
		return(result);
	}
	
	// SetPrivacyLevelCommand
	public BatchableQueueableCommand<Void,Void>	getSetPrivacyLevelCommand(
		final EventPrivacyLevelType		privacyLevel)
	{
		// The key privacyLevel matches the PATH parameter of the SetPrivacyLevelCommand mapping
		// entry.
		final Map<String,Object>	map	= new HashMap<>();
			
		map.put("privacyLevel",privacyLevel);
		
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.SetPrivacyLevelCommand",
			PersistenceOperation.OTHER,"setPrivacyLevel",true,map);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,privacyLevel)	
		});
		
		return(result);
	}
	
	// AddAlarmsCommand
	public BatchableQueueableCommand<Void,Void> getAddAlarmCommand(
		final DataList<EventAlarm>		eventAlarm)
	{
		// Takes whole EventAlarm objects, whereas getRemoveAlarmsCommand takes IDORef references
		// to alarms of this event. Both send their list under the key alarms.
		final Map<String,Object>	map	= new HashMap<>();
			
		map.put("alarms",eventAlarm);
		
		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.AddAlarmsCommand",
			PersistenceOperation.OTHER,"addAlarms",true,map);
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,eventAlarm)
		});
		
		return(result);
	}
	
	// RemoveAlarmsCommand
	public BatchableQueueableCommand<Void,Void>	getRemoveAlarmsCommand(
		final DataList<IDORef<Event,EventAlarm>>		eventAlarm)
	{
		final Map<String,Object>	map	= new HashMap<>();
			
		map.put("alarms",eventAlarm);

		final BatchableQueueableCommand<Void,Void>	result = new BatchableQueueableCommand<>(
			this,"n4.metacompany.events.commands.RemoveAlarmsCommand",
			PersistenceOperation.OTHER,"removeAlarms",true,map);

		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,eventAlarm)
		});

		return(result);
	}
	
	// CreateRecurringEventCommand
	public static	Command<DataList<Event>,Void>	getCreateRecurringEventCommand(
		final RecurringObject						recurringObj,
		final Event									occurrenceTemplate,
		final DataList<String>						occurrenceIdentifiers)
	{
		// A static method has no this to target, so a StaticCommandReceiver stands in and the
		// address from getN4URI is passed separately. getN4URI reads the current organization
		// context at the moment the command is built.
		final StaticCommandReceiver				receiver	= new StaticCommandReceiver();
		// A null identifier list becomes an empty one. The three-argument form called with null
		// therefore produces the same map contents as the two-argument overload.
		final DataList<String> 					occurrenceIdentrsX	= (occurrenceIdentifiers==null) ? new DataList<>() : occurrenceIdentifiers;
		final Map<String,Object>				map	= new HashMap<>();
		final Command<DataList<Event>,Void>		result;

		map.put("recurringObject",recurringObj);
		map.put("occurrenceTemplate",occurrenceTemplate);
		map.put("occurrenceIdentifiers",occurrenceIdentrsX);

		result	= new Command<DataList<Event>,Void>(
			receiver,"n4.metacompany.events.commands.CreateRecurringEventCommand",
			PersistenceOperation.OTHER,"createRecurringEvent",false,
			map,getN4URI());
		
		// All three inputs are registered as apply parameters, using the normalised identifier
		// list rather than the raw argument.
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,recurringObj),
			new ApplyCommandParameter(128,null,occurrenceTemplate),	
			new ApplyCommandParameter(128,null,occurrenceIdentrsX)
		});
				
		// Configure creating of PDOs
		result.applyCreateParameterToPersistenceCoordinator(
		"recurringObject");
		
		return(result);
	}
	
	// Overloaded -> no occurrence identrs parameter
	public static	Command<DataList<Event>,Void>	getCreateRecurringEventCommand(
		final RecurringObject						recurringObj,
		final Event									occurrenceTemplate)
	{
		// Puts an empty identifier list in the map, but registers only the recurring object and
		// the occurrence template as apply parameters.
		final StaticCommandReceiver				receiver	= new StaticCommandReceiver();
		final DataList<String> 					occurrenceIdentrs	= new DataList<>();
		final Map<String,Object>				map	= new HashMap<>();
		final Command<DataList<Event>,Void>		result;

		map.put("recurringObject",recurringObj);
		map.put("occurrenceTemplate",occurrenceTemplate);
		map.put("occurrenceIdentifiers",occurrenceIdentrs);

		result	= new Command<DataList<Event>,Void>(
			receiver,"n4.metacompany.events.commands.CreateRecurringEventCommand",
			PersistenceOperation.OTHER,"createRecurringEvent",false,
			map,getN4URI());
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,recurringObj),
			new ApplyCommandParameter(128,null,occurrenceTemplate)	
		});
	
		// Configure creating of PDOs
		result.applyCreateParameterToPersistenceCoordinator(
		"recurringObject");
	
		return(result);
	}

	/**
	 * Builds the command with the matching getter and executes it at once through CommandExecutor.
	 * The Promise settles with a CommandResult carrying a DataList of Event, or with a
	 * CommandError. The other static execute methods below follow the same build-then-execute
	 * pattern.
	 */
	public static	Promise<CommandResult<DataList<Event>,Void>,CommandError>	createRecurringEvent(
		final RecurringObject						recurringObj,
		final Event									occurrenceTemplate,
		final DataList<String>						occurrenceIdentifiers)
	{
		return(CommandExecutor.executeCommand(getCreateRecurringEventCommand(recurringObj,occurrenceTemplate,occurrenceIdentifiers)));
	}
	// Overloaded -> no occurrence identrs parameter
	public static	Promise<CommandResult<DataList<Event>,Void>,CommandError>	createRecurringEvent(
		final RecurringObject						recurringObj,
		final Event									occurrenceTemplate)
	{
		return(CommandExecutor.executeCommand(getCreateRecurringEventCommand(recurringObj,occurrenceTemplate)));
	}
	
	// GetDefaultsCommand
	public static	Command<OrgObjectDefaults,Void>	getGetDefaultsCommand()
	{
		// No inputs: the map is empty and no apply parameters are set. The command name comes from
		// the settings package and the result type is OrgObjectDefaults.
		final StaticCommandReceiver		receiver	= new StaticCommandReceiver();
	  	final HashMap<String,Object>	map	= new HashMap<>();
		final Command<OrgObjectDefaults,Void>	result;

		result	= new Command<>(
			receiver,"n4.metacompany.settings.commands.GetDefaultsCommand",
			PersistenceOperation.OTHER,"getDefaults",false,
			map,getN4URI());
		return(result);
	}

	public static Promise<CommandResult<OrgObjectDefaults,Void>,CommandError>	getDefaults()
	{
		return(CommandExecutor.executeCommand(getGetDefaultsCommand()));
	}
		
	// CreateDraftCommand

	private static final String PARAMETER_NAME = "name";
	/**
	 * PARAMETER_NAME above is shared by the draft and template builders, so both send the name
	 * under the same key.
	 */
	private static final String PARAMETER_DRAFT = "draft";

	/**
	 * Neither argument is checked for null. Both go into the map and into the apply parameters
	 * exactly as given.
	 */
	public static Command<DraftObject,Void>	getCreateDraftCommand(
		final String	name,
		final Event		draft)
	{
		final StaticCommandReceiver			receiver	= new StaticCommandReceiver();
	  	final Map<String,Object>			map	= new HashMap<>();
		final Command<DraftObject,Void>	result;
		
		map.put(PARAMETER_NAME,name);
		map.put(PARAMETER_DRAFT,draft);
	
		result	= new Command<DraftObject,Void>(
			receiver,"n4.metacompany.common.commands.CreateDraftCommand",
			PersistenceOperation.OTHER,"createDraft",false,
			map,getN4URI());
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,name),
			new ApplyCommandParameter(128,null,draft)	
		});
		
		return(result);
	}
	
	public static Promise<CommandResult<DraftObject,Void>,CommandError> createDraft(
		final String	name,
		final Event		draft)
	{
		return(CommandExecutor.executeCommand(getCreateDraftCommand(name,draft)));
	}

	// CreateFromDraftCommand

	private static final String PARAMETER_DRAFTVERSIONREF = "draftVersionRef";
	/**
	 * Shared by the from-draft and from-template builders, each of which always puts a non-null
	 * DataMap under it.
	 */
	private static final String PARAMETER_OBJECTPARAMS = "objectParams";

	public static Command<PersistableDataObject,Void>	getCreateFromDraftCommand(
		final IDORef<DraftObject,DraftVersion>	draftVersionRef,
		final DataMap<String,Object>			objectParams)
	{
		// A null objectParams becomes a new empty DataMap, so the command never carries a null
		// objectParams entry. For example, createFromDraft(ref, null) sends ref and an empty map.
		final DataMap<String,Object>	objectParamsX		= (objectParams==null) ? new DataMap<>() : objectParams;
		final StaticCommandReceiver					receiver	= new StaticCommandReceiver();
	  	final Map<String,Object>					map			= new HashMap<>();
		final Command<PersistableDataObject,Void>	result;
		
		map.put(PARAMETER_DRAFTVERSIONREF,draftVersionRef);
		map.put(PARAMETER_OBJECTPARAMS,objectParamsX);
	
		result	= new Command<PersistableDataObject,Void>(
			receiver,"n4.metacompany.common.commands.CreateFromDraftCommand",
			PersistenceOperation.OTHER,"createFromDraft",false,
			map,getN4URI());
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,draftVersionRef),
			new ApplyCommandParameter(128,null,objectParamsX),
		});
		
		return(result);
	}
	
	public static Promise<CommandResult<PersistableDataObject,Void>,CommandError> createFromDraft(
		final IDORef<DraftObject,DraftVersion>	draftVersionRef,
		final DataMap<String,Object>			objectParams)
	{
		return(CommandExecutor.executeCommand(getCreateFromDraftCommand(draftVersionRef,objectParams)));
	}

	/**
	 * Puts a fresh empty DataMap under objectParams, giving the same map contents as the
	 * two-argument form called with null. It registers only the draft version reference as an
	 * apply parameter.
	 */
	public static Command<PersistableDataObject,Void> getCreateFromDraftCommand(
		final IDORef<DraftObject,DraftVersion> draftVersionRef)
	{
		final StaticCommandReceiver					receiver	= new StaticCommandReceiver();
	  	final Map<String,Object>						map			= new HashMap<>();
		final Command<PersistableDataObject,Void>	result;
		
		map.put(PARAMETER_DRAFTVERSIONREF,draftVersionRef);
		map.put(PARAMETER_OBJECTPARAMS,new DataMap<>());
	
		result	= new Command<PersistableDataObject,Void>(
			receiver,"n4.metacompany.common.commands.CreateFromDraftCommand",
			PersistenceOperation.OTHER,"createFromDraft",false,
			map,getN4URI());
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,draftVersionRef),
		});
		
		return(result);
	}

	public static Promise<CommandResult<PersistableDataObject,Void>,CommandError> createFromDraft(
		final IDORef<DraftObject,DraftVersion> draftVersionRef)
	{
		return(CommandExecutor.executeCommand(getCreateFromDraftCommand(draftVersionRef)));
	}

	// CreateTemplateCommand

	private static final String PARAMETER_TEMPLATE = "template";

	/**
	 * Same structure as getCreateDraftCommand, but with the template key, CreateTemplateCommand,
	 * and TemplateObject as the result type.
	 */
	public static Command<TemplateObject,Void>	getCreateTemplateCommand(
		final String	name,
		final Event		template)
	{
		final StaticCommandReceiver			receiver	= new StaticCommandReceiver();
	  	final Map<String,Object>			map	= new HashMap<>();
		final Command<TemplateObject,Void>	result;
		
		map.put(PARAMETER_NAME,name);
		map.put(PARAMETER_TEMPLATE,template);
	
		result	= new Command<TemplateObject,Void>(
			receiver,"n4.metacompany.common.commands.CreateTemplateCommand",
			PersistenceOperation.OTHER,"createTemplate",false,
			map,getN4URI());
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,name),
			new ApplyCommandParameter(128,null,template)	
		});
		
		return(result);
	}
	
	public static Promise<CommandResult<TemplateObject,Void>,CommandError> createTemplate(
		final String	name,
		final Event		template)
	{
		return(CommandExecutor.executeCommand(getCreateTemplateCommand(name,template)));
	}

	// CreateFromTemplateCommand

	private static final String PARAMETER_TEMPLATEVERSIONREF = "templateVersionRef";

	/**
	 * Same structure as the two-argument getCreateFromDraftCommand: a null objectParams becomes an
	 * empty DataMap, and both values are registered as apply parameters.
	 */
	public static Command<PersistableDataObject,Void>	getCreateFromTemplateCommand(
		final IDORef<TemplateObject,TemplateVersion>	templateVersionRef,
		final DataMap<String,Object>					objectParams)
	{
		final DataMap<String,Object>	objectParamsX		= (objectParams==null) ? new DataMap<>() : objectParams;
		final StaticCommandReceiver					receiver	= new StaticCommandReceiver();
	  	final Map<String,Object>					map			= new HashMap<>();
		final Command<PersistableDataObject,Void>	result;
		
		map.put(PARAMETER_TEMPLATEVERSIONREF,templateVersionRef);
		map.put(PARAMETER_OBJECTPARAMS,objectParamsX);
	
		result	= new Command<PersistableDataObject,Void>(
			receiver,"n4.metacompany.common.commands.CreateFromTemplateCommand",
			PersistenceOperation.OTHER,"createFromTemplate",false,
			map,getN4URI());
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,templateVersionRef),
			new ApplyCommandParameter(128,null,objectParamsX),
		});
		
		return(result);
	}
	
	public static Promise<CommandResult<PersistableDataObject,Void>,CommandError> createFromTemplate(
		final IDORef<TemplateObject,TemplateVersion>	templateVersionRef,
		final DataMap<String,Object>					objectParams)
	{
		return(CommandExecutor.executeCommand(getCreateFromTemplateCommand(templateVersionRef,objectParams)));
	}

	/**
	 * Like the one-argument draft form, this sends an empty DataMap but registers only the
	 * template version reference as an apply parameter.
	 */
	public static Command<PersistableDataObject,Void> getCreateFromTemplateCommand(
		final IDORef<TemplateObject,TemplateVersion> templateVersionRef)
	{
		final StaticCommandReceiver					receiver	= new StaticCommandReceiver();
	  	final Map<String,Object>					map			= new HashMap<>();
		final Command<PersistableDataObject,Void>	result;
		
		map.put(PARAMETER_TEMPLATEVERSIONREF,templateVersionRef);
		map.put(PARAMETER_OBJECTPARAMS,new DataMap<>());
	
		result	= new Command<PersistableDataObject,Void>(
			receiver,"n4.metacompany.common.commands.CreateFromTemplateCommand",
			PersistenceOperation.OTHER,"createFromTemplate",false,
			map,getN4URI());
		
		result.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			new ApplyCommandParameter(128,null,templateVersionRef),
		});
		
		return(result);
	}

	public static Promise<CommandResult<PersistableDataObject,Void>,CommandError> createFromTemplate(
		final IDORef<TemplateObject,TemplateVersion> templateVersionRef)
	{
		return(CommandExecutor.executeCommand(getCreateFromTemplateCommand(templateVersionRef)));
	}

  	@Override
    public PDORef<Event> getDOReference(boolean copyDisplayInfo)
    {
    	// Both reference getters ask _getDOReference for EventDORef and pass copyDisplayInfo through
    	// unchanged.
    	return(_getDOReference(EventDORef.class,copyDisplayInfo));
    }

	/**
	 * Makes the same _getDOReference call as getDOReference and casts the result to EventDORef,
	 * for callers that need that concrete type rather than PDORef of Event.
	 */
	public EventDORef getEventDOReference(boolean copyDisplayInfo)
    {
    	return((EventDORef)_getDOReference(EventDORef.class,copyDisplayInfo));
    }
	
  	/**
  	 * Builds the address from this event's own space organization and ID. The static getN4URI
  	 * instead uses the current organization context and carries no ID. The segment events_event is
  	 * the same literal used by getN4URI and getTypeShortName.
  	 */
  	@Override
    public N4URI getTargetURI()
    {
 		return(new N4URI(SpaceType.ORGANIZATION,getSpaceOrg(),"events_event",getID()));
    }
  	
  	// API to retrieve N4URI for PDOX
  	public static String getN4URI()
  	{
  		return("n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/events_event");
  	}
  	
  	/**
  	 * Looks the ID up under the address returned by getN4URI, so the lookup is scoped to the
  	 * current organization context. The Promise's error type is left as a wildcard.
  	 */
  	public static Promise<Event,?>		loadByID(
  		final String		sID)
  	{
  		return(PersistableDataObject._loadByID(Event.getN4URI(),sID));
  	}

    /**
     * Writes the nine list properties unconditionally and every other property handled here only
     * when it is not null, so an absent value is omitted rather than written as null. Each field
     * is first read into a local, which is then both tested and written, so the test and the write
     * see the same value. Only the properties named in this method are written by it.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serialize) throws IOException
    {
    	serialize.serializeValue(Event.PROPERTY_ALARMS,m_alarms);
			PDORef<CostObject> costObject;
			costObject = m_costObject;
			if (costObject != null)
				serialize.serializeValue(Event.PROPERTY_COSTOBJECT,costObject);
			ContactRef creator;
			creator = m_creator;
			if (creator != null)
				serialize.serializeValue(Event.PROPERTY_CREATOR,creator);
			String description;
			description = m_description;
			if (description != null)
				serialize.serializeValue(Event.PROPERTY_DESCRIPTION,description);
			TimeSpan duration;
			duration = m_duration;
			if (duration != null)
				serialize.serializeValue(Event.PROPERTY_DURATION,duration);
			String iCalUID;
			iCalUID = m_iCalUID;
			if (iCalUID != null)
				serialize.serializeValue(Event.PROPERTY_ICALUID,iCalUID);
			EventInvitationPolicyType invitationPolicy;
			invitationPolicy = m_invitationPolicy;
			if (invitationPolicy != null)
				serialize.serializeValue(Event.PROPERTY_INVITATIONPOLICY,invitationPolicy);
			Boolean isAllDayEvent;
			isAllDayEvent = m_isAllDayEvent;
			if (isAllDayEvent != null)
				serialize.serializeValue(Event.PROPERTY_ISALLDAYEVENT,isAllDayEvent);
			EventPrivacyLevelType privacyLevel;
			privacyLevel = m_privacyLevel;
			if (privacyLevel != null)
				serialize.serializeValue(Event.PROPERTY_PRIVACYLEVEL,privacyLevel);
			PDORef<ProfitObject> profitObject;
			profitObject = m_profitObject;
			if (profitObject != null)
				serialize.serializeValue(Event.PROPERTY_PROFITOBJECT,profitObject);
    	serialize.serializeValue(Event.PROPERTY_RECORDEDFOR,m_recordedFor);
			String sourceSelector;
			sourceSelector = m_sourceSelector;
			if (sourceSelector != null)
				serialize.serializeValue(Event.PROPERTY_SOURCESELECTOR,sourceSelector);
			TimezoneRegion timezone;
			timezone = m_timezone;
			if (timezone != null)
				serialize.serializeValue(Event.PROPERTY_TIMEZONE,timezone);
			String title;
			title = m_title;
			if (title != null)
				serialize.serializeValue(Event.PROPERTY_TITLE,title);
    	serialize.serializeValue(Event.PROPERTY_TOPICS,m_topics);
			EventType type;
			type = m_type;
			if (type != null)
				serialize.serializeValue(Event.PROPERTY_TYPE,type);
    	serialize.serializeValue(Event.PROPERTY_USEDRESOURCES,m_usedResources);
			NamedLocation where;
			where = m_where;
			if (where != null)
				serialize.serializeValue(Event.PROPERTY_WHERE,where);
    	serialize.serializeValue(Event.PROPERTY_SMARTLISTELEMENTS,m_smartListElements);
			DataBag data;
			data = m_data;
			if (data != null)
				serialize.serializeValue(Event.PROPERTY_DATA,data);
			PDORef<DraftObject> basedOnDraftObject;
			basedOnDraftObject = m_basedOnDraftObject;
			if (basedOnDraftObject != null)
				serialize.serializeValue(Event.PROPERTY_BASEDONDRAFTOBJECT,basedOnDraftObject);
			GoodsLogEntriesKPI hasGoodsLogEntriesKPI;
			hasGoodsLogEntriesKPI = m_hasGoodsLogEntriesKPI;
			if (hasGoodsLogEntriesKPI != null)
				serialize.serializeValue(Event.PROPERTY_HASGOODSLOGENTRIESKPI,hasGoodsLogEntriesKPI);
    	serialize.serializeValue(Event.PROPERTY_IDENTITYIMAGES,m_identityImages);
			PDORef<RecurringObject> basedOnRecurringObject;
			basedOnRecurringObject = m_basedOnRecurringObject;
			if (basedOnRecurringObject != null)
				serialize.serializeValue(Event.PROPERTY_BASEDONRECURRINGOBJECT,basedOnRecurringObject);
			Boolean isActiveOccurrence;
			isActiveOccurrence = m_isActiveOccurrence;
			if (isActiveOccurrence != null)
				serialize.serializeValue(Event.PROPERTY_ISACTIVEOCCURRENCE,isActiveOccurrence);
    	serialize.serializeValue(Event.PROPERTY_PARTICIPANTS,m_participants);
    	serialize.serializeValue(Event.PROPERTY_REFERENCES,m_references);
    	serialize.serializeValue(Event.PROPERTY_TAGS,m_tags);
			PDORef<TemplateObject> basedOnTemplateObject;
			basedOnTemplateObject = m_basedOnTemplateObject;
			if (basedOnTemplateObject != null)
				serialize.serializeValue(Event.PROPERTY_BASEDONTEMPLATEOBJECT,basedOnTemplateObject);
			TimeLogEntriesKPI hasTimeLogEntriesKPI;
			hasTimeLogEntriesKPI = m_hasTimeLogEntriesKPI;
			if (hasTimeLogEntriesKPI != null)
				serialize.serializeValue(Event.PROPERTY_HASTIMELOGENTRIESKPI,hasTimeLogEntriesKPI);
		// The superclass writes its part after this class's properties, so inherited properties
		// come after the Event properties in the output.
		super.serializeToNFON(serialize);
 	}
	
    @Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
    	// The @type marker is written before any property, so a reader meets the type name first.
    	// The value is an n4 type name, not the Java class name.
    	serializer.serializeValue("@type","n4.metacompany.events.Event");
    	serializeToNFON(serializer);
    }

    /**
     * Declares, for each property, which command carries a change to it. VALUE entries give one
     * definition for a replaced value. Judging by the command names in each slot, COLLECTION
     * entries give three arrays holding the update, add and remove definitions in that order;
     * identity images and tags pass null for the update slot. REFPATH is used by the participant
     * and topic update commands and by removal of participants, references and topics. RELPATH
     * entries pair a parameter name with the same-named field.
     */
    private static Mapping getClassCommandMappings()
    {
		// Time changes all go to UpdateEventTimeCommand. The duration, isAllDayEvent and timezone
		// entries each name it, and the latter two add a parameter naming Event.PROPERTY_DURATION,
		// matching the three keys getUpdateTimeCommand puts in its map. The data property instead
		// sends a CHANGESET named changes to DataBagModificationCommand. The identity-images add
		// definition lists document create and upload commands in its last slot, in the same
		// command#operation form as s_allowedSecondaryCommands_create.
		return(new Mapping(new MappingEntry[]
		{
  					new MappingEntry(Event.PROPERTY_DATA,new MappingCommandEntry[]
				{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
							new MappingCommandParameterEntry[]
							{
								new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET,"changes")
							},MappingCommandHint.EVENT_UPDATEDATABAG,PersistenceOperation.OTHER,true,false,
							"updateDataBag",false,null,null)
					},null,null)
				}),
		  			new MappingEntry(Event.PROPERTY_DESCRIPTION,new MappingCommandEntry[]
				{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.events.commands.UpdateEventDescriptionCommand",
							new MappingCommandParameterEntry[]
							{
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"description")
							},MappingCommandHint.EVENT_UPDATEDESCRIPTION,PersistenceOperation.OTHER,true,false,
							"updateDescription",false,null,null)
					},null,null)
				}),
		  			new MappingEntry(Event.PROPERTY_DURATION,new MappingCommandEntry[]
				{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.events.commands.UpdateEventTimeCommand",
							new MappingCommandParameterEntry[]
							{
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"duration")
							},MappingCommandHint.EVENT_UPDATETIME,PersistenceOperation.OTHER,true,false,
							"updateTime",false,null,null)
					},null,null)
				}),
		  			new MappingEntry(Event.PROPERTY_IDENTITYIMAGES,new MappingCommandEntry[]
				{
					new MappingCommandEntry(MappingCommandType.COLLECTION,null,new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand",
							new MappingCommandParameterEntry[]
							{
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"identityImages")
							},MappingCommandHint.EVENT_ADDIDENTITYIMAGES,PersistenceOperation.OTHER,true,false,
							"addIdentityImages",true,null,new String[]
							{
								"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
								"n4.metacompany.documents.commands.UploadDocumentCommand#upload"
							})
					},new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand",
							new MappingCommandParameterEntry[]
							{
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"identityImages")
							},MappingCommandHint.EVENT_REMOVEIDENTITYIMAGES,PersistenceOperation.OTHER,true,false,
							"removeIdentityImages",true,null,null)
					})
				}),
			  		new MappingEntry(Event.PROPERTY_INVITATIONPOLICY,new MappingCommandEntry[]
				{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.events.commands.SetInvitationPolicyCommand",
							new MappingCommandParameterEntry[]
							{
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"invitationPolicy")
							},MappingCommandHint.EVENT_SETINVITATIONPOLICY,PersistenceOperation.OTHER,true,false,
							"setInvitationPolicy",false,null,null)
					},null,null)
				}),
						new MappingEntry(Event.PROPERTY_ISALLDAYEVENT,new MappingCommandEntry[]
				{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.events.commands.UpdateEventTimeCommand",
							new MappingCommandParameterEntry[]
							{
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"isAllDayEvent"),
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"duration",Event.PROPERTY_DURATION)
							},MappingCommandHint.EVENT_UPDATETIME,PersistenceOperation.OTHER,true,false,
							"updateTime",false,null,null)
					},null,null)
				}),
  					new MappingEntry(Event.PROPERTY_PARTICIPANTS,new MappingCommandEntry[]
				{
					new MappingCommandEntry(MappingCommandType.COLLECTION,new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.common.commands.UpdateParticipantCommand",
						new MappingCommandParameterEntry[]
						{
							new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH,"participant"),
							new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH,"role","role")			
						},MappingCommandHint.EVENT_UPDATEPARTICIPANT,PersistenceOperation.OTHER,true,false,
						"updateParticipant",false,null,null)
					},new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.common.commands.AddParticipantsCommand",
						new MappingCommandParameterEntry[]
						{
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"participants")			
						},MappingCommandHint.EVENT_ADDPARTICIPANTS,PersistenceOperation.OTHER,true,false,
						"addParticipants",true,null,null)
					},new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.common.commands.RemoveParticipantsCommand",
						new MappingCommandParameterEntry[]
						{
							new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH,"participants")			
						},MappingCommandHint.EVENT_REMOVEPARTICIPANTS,PersistenceOperation.OTHER,true,false,
						"removeParticipants",true,null,null)
					})
				}),
		  			new MappingEntry(Event.PROPERTY_PRIVACYLEVEL,new MappingCommandEntry[]
				{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.events.commands.SetPrivacyLevelCommand",
							new MappingCommandParameterEntry[]
							{
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"privacyLevel")
							},MappingCommandHint.EVENT_SETPRIVACYLEVEL,PersistenceOperation.OTHER,true,false,
							"setPrivacyLevel",false,null,null)
					},null,null)
				}),
  					new MappingEntry(Event.PROPERTY_REFERENCES,new MappingCommandEntry[]
				{
					new MappingCommandEntry(MappingCommandType.COLLECTION,new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.common.commands.UpdateReferenceCommand",
						new MappingCommandParameterEntry[]
						{
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"reference")			
						},MappingCommandHint.EVENT_UPDATEREFERENCE,PersistenceOperation.OTHER,true,false,
						"updateReference",false,null,null)
					},new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.common.commands.AddReferencesCommand",
						new MappingCommandParameterEntry[]
						{
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"references")			
						},MappingCommandHint.EVENT_ADDREFERENCES,PersistenceOperation.OTHER,true,false,
						"addReferences",true,null,null)
					},new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.common.commands.RemoveReferencesCommand",
						new MappingCommandParameterEntry[]
						{
							new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH,"references")			
						},MappingCommandHint.EVENT_REMOVEREFERENCES,PersistenceOperation.OTHER,true,false,
						"removeReferences",true,null,null)
					})
				}),
  					new MappingEntry(Event.PROPERTY_TAGS,new MappingCommandEntry[]
				{
					new MappingCommandEntry(MappingCommandType.COLLECTION,null,new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.common.commands.AddTagsCommand",
						new MappingCommandParameterEntry[]
						{
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"tags")			
						},MappingCommandHint.EVENT_ADDTAGS,PersistenceOperation.OTHER,true,false,
						"addTags",true,null,null)
					},new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.common.commands.RemoveTagsCommand",
						new MappingCommandParameterEntry[]
						{
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"tags")			
						},MappingCommandHint.EVENT_REMOVETAGS,PersistenceOperation.OTHER,true,false,
						"removeTags",true,null,null)
					})
				}),
						new MappingEntry(Event.PROPERTY_TIMEZONE,new MappingCommandEntry[]
				{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.events.commands.UpdateEventTimeCommand",
							new MappingCommandParameterEntry[]
							{
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"timezone"),
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"duration",Event.PROPERTY_DURATION)
							},MappingCommandHint.EVENT_UPDATETIME,PersistenceOperation.OTHER,true,false,
							"updateTime",false,null,null)
					},null,null)
				}),
		  			new MappingEntry(Event.PROPERTY_TITLE,new MappingCommandEntry[]
				{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.events.commands.UpdateEventTitleCommand",
							new MappingCommandParameterEntry[]
							{
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"title")
							},MappingCommandHint.EVENT_UPDATETITLE,PersistenceOperation.OTHER,true,false,
							"updateTitle",false,null,null)
					},null,null)
				}),
  					new MappingEntry(Event.PROPERTY_TOPICS,new MappingCommandEntry[]
				{
					new MappingCommandEntry(MappingCommandType.COLLECTION,new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.events.commands.UpdateEventTopicCommand",
						new MappingCommandParameterEntry[]
						{
							new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH,"topic"),				
							new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH,"title","title"),
							new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH,"description","description"),
							new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH,"duration","duration"),
							new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH,"where","where"),
							new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH,"responsible","responsible"),
							new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH,"presenter","presenter")					
						},MappingCommandHint.EVENT_UPDATETOPIC,PersistenceOperation.OTHER,true,false,
						"updateTopic",false,null,null)	
					},new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.events.commands.AddEventTopicCommand",
						new MappingCommandParameterEntry[]
						{
							new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"topic")			
						},MappingCommandHint.EVENT_ADDTOPIC,PersistenceOperation.OTHER,true,false,
						"addTopic",false,null,null)
					},new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.events.commands.RemoveEventTopicCommand",
						new MappingCommandParameterEntry[]
						{
							new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH,"topic")			
						},MappingCommandHint.EVENT_REMOVETOPIC,PersistenceOperation.OTHER,true,false,
						"removeTopic",false,null,null)
					})
				}),
		  			new MappingEntry(Event.PROPERTY_WHERE,new MappingCommandEntry[]
				{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[]
					{
						new MappingCommandDefinition("n4.metacompany.events.commands.UpdateEventLocationCommand",
							new MappingCommandParameterEntry[]
							{
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"where")
							},MappingCommandHint.EVENT_UPDATELOCATION,PersistenceOperation.OTHER,true,false,
							"updateLocation",false,null,null)
					},null,null)
				})
				}));
	}
	
  	/**
  	 * The same events_event literal that appears in getTargetURI and in getN4URI.
  	 */
  	@Override
  	protected String getTypeShortName()
  	{
 		return("events_event");
  	}
}
