/*
 * Models a site as a persistable data object that holds its identity, policy and settings fields,
 * a set of engagement counters and flags, and several lists it owns, and turns intended changes
 * into command objects instead of writing storage itself. The no-argument, creator/host/title and
 * map constructors all end with every list field non-null and with invitation policy, privacy
 * level and type taken from platform defaults whenever they are not given; the copy constructor
 * instead clones from a source. Setters route every write through base-class helpers, and
 * observingChanged registers the nested objects with the same tracking. The get...Command methods
 * pack arguments into command objects for the framework's executor, and the static helpers address
 * the sites space of the current organization context. serializeToNFON writes fields under the
 * same PROPERTY_ keys that the map constructor reads, so data written by one can be fed back into
 * the other.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.Archiveable;
import com.n4.framework.coreservices.userenrichments.Likeable;
import com.n4.framework.coreservices.userenrichments.Muteable;
import com.n4.framework.coreservices.userenrichments.Starrable;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.activitylog.ExternalActivityPostable;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.common.AppearsInSmartLists;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasAddressAliases;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.HasParticipants;
import com.n4.framework.metacompany.common.HasParticipationStatus;
import com.n4.framework.metacompany.common.HasStatusUpdates;
import com.n4.framework.metacompany.common.IsEntityObject;
import com.n4.framework.metacompany.common.Quotable;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.settings.HasOrgDefaults;
import com.n4.framework.metacompany.settings.HasOrgSettings;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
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
import com.n4.framework.model.common.OrganizationName;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.SpaceType;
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

public class Site extends PersistableDataObject 
	implements Starrable, Muteable, Likeable, Archiveable, 
		ExternalActivityPostable, Tagger, HasIdentityImages, 
		HasParticipants, HasParticipationStatus, HasDataBag, 
		Deletable, HasStatusUpdates, Quotable, IsEntityObject, 
		HasMCLocations, AppearsInSmartLists, HasAddressAliases,
		HasOrgSettings, HasOrgDefaults, SupportsNFON
		{


	// attribute keys
	protected static final String PROPERTY_TITLE = "title";
	/**
	 * Together with PROPERTY_TITLE above, these keys serve as map keys in the map constructor, as
	 * property names passed to checkProperty, checkAndSetChangedValue and checkForObserving, and
	 * as field names in serializeToNFON. Renaming one changes all of those at once, including the
	 * serialized form.
	 */
	protected static final String PROPERTY_TYPE = "type";
	protected static final String PROPERTY_LIKECOUNT = "likeCount";
	protected static final String PROPERTY_ISLIKED = "isLiked";
	protected static final String PROPERTY_ARCHIVECOUNT = "archiveCount";
	protected static final String PROPERTY_ISARCHIVED = "isArchived";
	protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";
	protected static final String PROPERTY_ACCEPTEDCOUNT = "acceptedCount";
	protected static final String PROPERTY_DECLINEDCOUNT = "declinedCount";
	protected static final String PROPERTY_PENDINGCOUNT = "pendingCount";
	protected static final String PROPERTY_TENTATIVECOUNT = "tentativeCount";
	protected static final String PROPERTY_ADDRESSALIASES = "addressAliases";
	protected static final String PROPERTY_PRIVACYLEVEL = "privacyLevel";
	protected static final String PROPERTY_INVITATIONPOLICY = "invitationPolicy";
	protected static final String PROPERTY_BROADCASTCHANNELTYPE = "broadcastChannelType";
	protected static final String PROPERTY_IDENTITYIMAGES = "identityImages";
	protected static final String PROPERTY_DOMAINNAME = "domainName";
	protected static final String PROPERTY_PREVIEWHINT = "previewHint";
	protected static final String PROPERTY_SALESCHANNEL = "salesChannel";
	protected static final String PROPERTY_HOST = "host";
	protected static final String PROPERTY_OPRBUSINESSCONFIG = "oprBusinessConfig";
	protected static final String PROPERTY_ISSTARRED = "isStarred";
	protected static final String PROPERTY_STARCOUNT = "starCount";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_DATA = "data";
	protected static final String PROPERTY_PARTICIPANTS = "participants";
	protected static final String PROPERTY_STATUSUPDATECOUNT = "statusUpdateCount";
	protected static final String PROPERTY_CREATOR = "creator";
	protected static final String PROPERTY_QUOTECOUNT = "quoteCount";
	protected static final String PROPERTY_SMARTLISTELEMENTS = "smartListElements";
	protected static final String PROPERTY_SITETOPICS = "siteTopics";
	/**
	 * Secondary commands that may be queued together with the create command
	 */
	protected static final String[] s_allowedSecondaryCommands_create = {
		"n4.metacompany.saleschannel.commands.CreateExternalSalesChannelCommand#create",
		"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
		"n4.metacompany.documents.commands.UploadDocumentCommand#upload",
		"n4.coreservices.userenrichments.commands.ArchiveCommand#archive",
		"n4.coreservices.userenrichments.commands.LikeCommand#like",
		"n4.coreservices.userenrichments.commands.MuteCommand#mute",
		"n4.coreservices.userenrichments.commands.StarCommand#star",
		"n4.metacompany.common.commands.AddAddressAliasesCommand#addAddressAliases",
		"n4.metacompany.common.commands.StoreDataBagCommand#storeDataBag",
		"n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages",
		"n4.metacompany.common.commands.AddParticipantsCommand#addParticipants",
		"n4.metacompany.common.commands.AddStatusUpdateCommand#addStatusUpdate",
		"n4.metacompany.common.commands.AddQuoteCommand#addQuote",
	};
	
	private static final MappingCommandHint[] classDirectPathForMappings = new MappingCommandHint[]{
		MappingCommandHint.SITE_UPDATEDESCRIPTION,
		MappingCommandHint.SITE_SETDOMAINNAME,
		MappingCommandHint.SITE_UPDATETOPIC,
		MappingCommandHint.SITE_ADDTOPIC,
		MappingCommandHint.SITE_REMOVETOPIC,
		MappingCommandHint.SITE_SETINVITATIONPOLICY,
		MappingCommandHint.SITE_SETPRIVACYLEVEL,
		MappingCommandHint.SITE_SETBROADCASTCHANNELTYPE,
	};

	/**
	 * Serialization identifier for Site class
	 */
	private static final long serialVersionUID = 20200622170728011L;
	
	/**
	 * Static and shared by all instances. It holds the three keys (invitation policy, privacy
	 * level and type) that _setupPropertyDefaults and the map constructor request from
	 * _getPlatformDefaultAndUpdateState.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	static {
		// Each value's type matches the cast applied when the same key is requested in
		// _setupPropertyDefaults and in the map constructor. A value of another type would fail
		// those casts with ClassCastException.
		s_platformDefaultValues.put(PROPERTY_INVITATIONPOLICY, SiteInvitationPolicyType.CLOSED);
		s_platformDefaultValues.put(PROPERTY_PRIVACYLEVEL, SitePrivacyLevelType.PRIVATE);
		s_platformDefaultValues.put(PROPERTY_TYPE, SiteType.OTHER);
	}
	
	/**
	 * Sets the non-final fields to their starting values. It cannot assign the final list fields,
	 * because Java lets only constructors assign finals, so each constructor creates those lists
	 * itself right after calling this. Title, creator, host, description, domainName,
	 * broadcastChannelType, oprBusinessConfig and salesChannel are not touched here and stay null.
	 */
	private final void _setupPropertyDefaults() {
		// These three defaults come from the base-class helper, keyed by property name, rather
		// than being hard-coded. The result is cast to the field's type.
		m_invitationPolicy = (SiteInvitationPolicyType) _getPlatformDefaultAndUpdateState(PROPERTY_INVITATIONPOLICY);
		m_privacyLevel = (SitePrivacyLevelType) _getPlatformDefaultAndUpdateState(PROPERTY_PRIVACYLEVEL);
		m_type = (SiteType) _getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
		
		// All counters share one boxed zero. Long is immutable, so sharing is harmless, and every
		// counter starts at 0 rather than null, which lets callers unbox the getters without a
		// null check.
		Long l0 = Long.valueOf(0);
		m_archiveCount = l0;
		m_isArchived = Boolean.FALSE;
		m_isLiked = Boolean.FALSE;
		m_likeCount = l0;
		m_isStarred = Boolean.FALSE;
		m_starCount = l0;
		// A fresh DataBag for each instance, so two sites never share bag contents.
		m_data = new DataBag();
		m_previewHint = l0;
		m_acceptedCount = l0;
		m_declinedCount = l0;
		m_pendingCount = l0;
		m_tentativeCount = l0;
		m_statusUpdateCount = l0;
		m_quoteCount = l0;
		m_usedAsTagCount = l0;
	}

	@NFON_READ
	private BroadcastChannelType m_broadcastChannelType;

	@NFON_READ
	private ContactRef m_creator;

	@NFON_READ
	private String m_description;

	@NFON_READ
	private String m_domainName;

	@NFON_READ
	private OrganizationName m_host;

	@NFON_READ
	private SiteInvitationPolicyType m_invitationPolicy;

	@NFON_READ
	private OPRBusinessConfig m_oprBusinessConfig;

	@NFON_READ
	private SitePrivacyLevelType m_privacyLevel;

	@NFON_READ
	private PDORef<ExternalSalesChannel> m_salesChannel;

	/**
	 * Final and without a setter, so topics change only by editing the list that getSiteTopics
	 * returns, or through the topic commands. In the non-copy constructors it is a ContentDataList
	 * created with this site as its owner.
	 */
	@NFON_READ
	private final ContentDataList<SiteTopic> m_siteTopics;

	@NFON_READ
	private String m_title;

	@NFON_READ
	private SiteType m_type;

	/**
	 * The counters and flags from here to usedAsTagCount, plus previewHint, have getters but no
	 * setters in this class. The constructors fill them and attributesEquals compares them, but
	 * serializeToNFON does not write them.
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
	 * A plain DataList created with no owner argument, unlike the two ContentDataList fields; like
	 * every list here it is final and exposed only through its getter.
	 */
	@NFON_READ
	private final DataList<IDORef<SmartList, SmartListElement>> m_smartListElements;

	@NFON_READ
	private final DataList<String> m_addressAliases;

	/**
	 * Not final, yet there is no setter. Outside the constructors it is reached only through
	 * getData, which returns the same instance.
	 */
	@NFON_READ
	private DataBag m_data;

	@NFON_READ
	private final DataList<PDORef<Document>> m_identityImages;

	@NFON_READ
	private Long m_previewHint;

	/**
	 * Like siteTopics, a ContentDataList that the non-copy constructors create with this site as
	 * owner. It is exposed to callers under the wider DataList type.
	 */
	@NFON_READ
	private final ContentDataList<Participant> m_participants;

	@NFON_READ
	private Long m_acceptedCount;

	@NFON_READ
	private Long m_declinedCount;

	@NFON_READ
	private Long m_pendingCount;

	@NFON_READ
	private Long m_tentativeCount;

	@NFON_READ
	private Long m_statusUpdateCount;

	@NFON_READ
	private Long m_quoteCount;

	@NFON_READ
	private Long m_usedAsTagCount;
	
			

	//
	// Constructors
	//

	/**
	 * Constructor of Site without parameters
	 */
	public Site() {
		super();
		// Defaults come first, then the final lists. Every non-copy constructor keeps this same
		// order, so the field state after construction matches across them.
		_setupPropertyDefaults();
		// The two ContentDataList fields are given this site as owner, while the three plain
		// DataList fields are created without one.
		m_siteTopics = new ContentDataList<SiteTopic>(this);		
		m_smartListElements = new DataList<IDORef<SmartList, SmartListElement>>();		
		m_addressAliases = new DataList<String>();		
		m_identityImages = new DataList<PDORef<Document>>();		
		m_participants = new ContentDataList<Participant>(this);		
	}

	/**
	 * Constructor of Site with creator, host and title as parameters
	 */
	public Site(final ContactRef creator, final OrganizationName host, final String title) {
		super();
		_setupPropertyDefaults();
		m_siteTopics = new ContentDataList<SiteTopic>(this);		
		m_smartListElements = new DataList<IDORef<SmartList, SmartListElement>>();		
		m_addressAliases = new DataList<String>();		
		m_identityImages = new DataList<PDORef<Document>>();		
		m_participants = new ContentDataList<Participant>(this);	
		// Each argument is applied only when it is non-null, so a null argument leaves the field
		// at its prior value, which is null for all three. checkProperty gets the current field
		// value as the old value, and its return value is what gets stored. Example: new
		// Site(creator, null, "Shop") sets creator and a title of "Shop" and leaves host null.
		if (creator != null) {
			this.m_creator = checkProperty(PROPERTY_CREATOR, this.m_creator, creator);
		}
		
		if (host != null) {
			this.m_host = checkProperty(PROPERTY_HOST, this.m_host, host);
		}
		
		if (title != null) {
			this.m_title = checkProperty(PROPERTY_TITLE, this.m_title, title);
		}
		
	}

	/**
	 * Copy constructor used by _createClone. Creator, host, oprBusinessConfig, the four lists and
	 * the data bag each pass through N4Object.cloneCopy with the given cloneMode, and then through
	 * checkProperty with a null old value. The other fields are assigned straight from the source.
	 */
	protected Site(final Site source, final int cloneMode) {
		super(source, cloneMode);
		
		this.m_broadcastChannelType = source.m_broadcastChannelType;
		this.m_creator = checkProperty(PROPERTY_CREATOR, null, N4Object.cloneCopy(source.m_creator, cloneMode));
		this.m_description = source.m_description;
		this.m_domainName = source.m_domainName;
		this.m_host = checkProperty(PROPERTY_HOST, null, N4Object.cloneCopy(source.m_host, cloneMode));
		this.m_invitationPolicy = source.m_invitationPolicy;
		this.m_oprBusinessConfig = checkProperty(PROPERTY_OPRBUSINESSCONFIG, null, N4Object.cloneCopy(source.m_oprBusinessConfig, cloneMode));
		this.m_privacyLevel = source.m_privacyLevel;
		// salesChannel skips cloneCopy, so the clone and the source hold the same PDORef instance.
		this.m_salesChannel = source.m_salesChannel;
		this.m_siteTopics = checkProperty(PROPERTY_SITETOPICS, null, N4Object.cloneCopy(source.m_siteTopics, cloneMode));
		this.m_title = source.m_title;
		this.m_type = source.m_type;
		this.m_archiveCount = source.m_archiveCount;
		this.m_isArchived = source.m_isArchived;
		this.m_isLiked = source.m_isLiked;
		this.m_likeCount = source.m_likeCount;
		this.m_isStarred = source.m_isStarred;
		this.m_starCount = source.m_starCount;
		this.m_smartListElements = checkProperty(PROPERTY_SMARTLISTELEMENTS, null, N4Object.cloneCopy(source.m_smartListElements, cloneMode));
		this.m_addressAliases = checkProperty(PROPERTY_ADDRESSALIASES, null, N4Object.cloneCopy(source.m_addressAliases, cloneMode));
		this.m_data = checkProperty(PROPERTY_DATA, null, N4Object.cloneCopy(source.m_data, cloneMode));
		this.m_identityImages = checkProperty(PROPERTY_IDENTITYIMAGES, null, N4Object.cloneCopy(source.m_identityImages, cloneMode));
		this.m_previewHint = source.m_previewHint;
		this.m_participants = checkProperty(PROPERTY_PARTICIPANTS, null, N4Object.cloneCopy(source.m_participants, cloneMode));
		this.m_acceptedCount = source.m_acceptedCount;
		this.m_declinedCount = source.m_declinedCount;
		this.m_pendingCount = source.m_pendingCount;
		this.m_tentativeCount = source.m_tentativeCount;
		this.m_statusUpdateCount = source.m_statusUpdateCount;
		this.m_quoteCount = source.m_quoteCount;
		this.m_usedAsTagCount = source.m_usedAsTagCount;
		
	}
	
	@Override
	protected N4Object _createClone(final int cloneMode) {
		// Always builds a plain Site. A subclass of Site needs its own override of this method, or
		// its clones come back as Site.
		return new Site(this, cloneMode);
	}

	/**
	 * Constructor of class Site using a map
	 */
	public Site(final Map<String,Object> values) {
		// super(values) runs first and sees the whole map. The branches below then remove each key
		// they read, which changes the caller's map: afterwards none of Site's own keys remain in
		// it.
		super(values);
		// An empty map gets exactly the defaults of the no-argument constructor. A non-empty map
		// is read key by key, and a missing key falls back per field: policy, privacy and type to
		// the platform default, counters to 0, flags to FALSE, lists and the bag to new empty
		// instances, and the remaining references to null.
		if(values.isEmpty()){
			_setupPropertyDefaults();
			m_siteTopics = new ContentDataList<SiteTopic>(this);		
			m_smartListElements = new DataList<IDORef<SmartList, SmartListElement>>();		
			m_addressAliases = new DataList<String>();		
			m_identityImages = new DataList<PDORef<Document>>();		
			m_participants = new ContentDataList<Participant>(this);		
		}else{
			// Each value is cast to the field's type without a check, so a map holding the wrong
			// type under a key fails here with ClassCastException. A key that is present but maps
			// to null is treated the same as a missing key.
			Object value;
			value = values.remove(PROPERTY_BROADCASTCHANNELTYPE);
			if (value != null) {
				this.m_broadcastChannelType = checkProperty(PROPERTY_BROADCASTCHANNELTYPE, null, (BroadcastChannelType) value);
			}
			
			value = values.remove(PROPERTY_CREATOR);
			if (value != null) {
				this.m_creator = checkProperty(PROPERTY_CREATOR, null, (ContactRef) value);
			}
			
			value = values.remove(PROPERTY_DESCRIPTION);
			if (value != null) {
				this.m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String) value);
			}
			
			value = values.remove(PROPERTY_DOMAINNAME);
			if (value != null) {
				this.m_domainName = checkProperty(PROPERTY_DOMAINNAME, null, (String) value);
			}
			
			value = values.remove(PROPERTY_HOST);
			if (value != null) {
				this.m_host = checkProperty(PROPERTY_HOST, null, (OrganizationName) value);
			}
			
			value = values.remove(PROPERTY_INVITATIONPOLICY);
			if (value != null) {
				this.m_invitationPolicy = checkProperty(PROPERTY_INVITATIONPOLICY, null, (SiteInvitationPolicyType) value);
			}else{
				// Only the fallback path consults the platform default. An explicit value in the
				// map is stored as given, even when it equals the default.
				this.m_invitationPolicy = (SiteInvitationPolicyType) _getPlatformDefaultAndUpdateState(PROPERTY_INVITATIONPOLICY);
			}
			
			value = values.remove(PROPERTY_OPRBUSINESSCONFIG);
			if (value != null) {
				this.m_oprBusinessConfig = checkProperty(PROPERTY_OPRBUSINESSCONFIG, null, (OPRBusinessConfig) value);
			}
			
			value = values.remove(PROPERTY_PRIVACYLEVEL);
			if (value != null) {
				this.m_privacyLevel = checkProperty(PROPERTY_PRIVACYLEVEL, null, (SitePrivacyLevelType) value);
			}else{
				this.m_privacyLevel = (SitePrivacyLevelType) _getPlatformDefaultAndUpdateState(PROPERTY_PRIVACYLEVEL);
			}
			
			value = values.remove(PROPERTY_SALESCHANNEL);
			if (value != null) {
				this.m_salesChannel = checkProperty(PROPERTY_SALESCHANNEL, null, (PDORef) value);
			}
			
			value = values.remove(PROPERTY_SITETOPICS);
			if (value != null) {
				this.m_siteTopics = checkProperty(PROPERTY_SITETOPICS, null, (ContentDataList<SiteTopic>) value);
			}else{
				// With no topics in the map, a fresh list owned by this site is created, as the
				// other non-copy constructors do.
				this.m_siteTopics = new ContentDataList<SiteTopic>(this);
			}
			
			value = values.remove(PROPERTY_TITLE);
			if (value != null) {
				this.m_title = checkProperty(PROPERTY_TITLE, null, (String) value);
			}
			
			value = values.remove(PROPERTY_TYPE);
			if (value != null) {
				this.m_type = checkProperty(PROPERTY_TYPE, null, (SiteType) value);
			}else{
				this.m_type = (SiteType) _getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
			}
			
			// Example: a map holding only {title: "Shop"} gives archiveCount 0, isArchived FALSE,
			// type from the platform default, an empty siteTopics list and a null creator.
			value = values.remove(PROPERTY_ARCHIVECOUNT);
			if (value != null) {
				this.m_archiveCount = checkProperty(PROPERTY_ARCHIVECOUNT, null, (Long) value);
			}else{
				this.m_archiveCount = Long.valueOf(0);
			}
			
			value = values.remove(PROPERTY_ISARCHIVED);
			if (value != null) {
				this.m_isArchived = checkProperty(PROPERTY_ISARCHIVED, null, (Boolean) value);
			}else{
				this.m_isArchived = Boolean.FALSE;
			}
			
			value = values.remove(PROPERTY_ISLIKED);
			if (value != null) {
				this.m_isLiked = checkProperty(PROPERTY_ISLIKED, null, (Boolean) value);
			}else{
				this.m_isLiked = Boolean.FALSE;
			}
			
			value = values.remove(PROPERTY_LIKECOUNT);
			if (value != null) {
				this.m_likeCount = checkProperty(PROPERTY_LIKECOUNT, null, (Long) value);
			}else{
				this.m_likeCount = Long.valueOf(0);
			}
			
			value = values.remove(PROPERTY_ISSTARRED);
			if (value != null) {
				this.m_isStarred = checkProperty(PROPERTY_ISSTARRED, null, (Boolean) value);
			}else{
				this.m_isStarred = Boolean.FALSE;
			}
			
			value = values.remove(PROPERTY_STARCOUNT);
			if (value != null) {
				this.m_starCount = checkProperty(PROPERTY_STARCOUNT, null, (Long) value);
			}else{
				this.m_starCount = Long.valueOf(0);
			}
			
			value = values.remove(PROPERTY_SMARTLISTELEMENTS);
			if (value != null) {
				this.m_smartListElements = checkProperty(PROPERTY_SMARTLISTELEMENTS, null, (DataList<IDORef<SmartList, SmartListElement>>) value);
			}else{
				this.m_smartListElements = new DataList<IDORef<SmartList, SmartListElement>>();
			}
			
			value = values.remove(PROPERTY_ADDRESSALIASES);
			if (value != null) {
				this.m_addressAliases = checkProperty(PROPERTY_ADDRESSALIASES, null, (DataList<String>) value);
			}else{
				this.m_addressAliases = new DataList<String>();
			}
			
			value = values.remove(PROPERTY_DATA);
			if (value != null) {
				this.m_data = checkProperty(PROPERTY_DATA, null, (DataBag) value);
			}else{
				this.m_data = new DataBag();
			}
			
			value = values.remove(PROPERTY_IDENTITYIMAGES);
			if (value != null) {
				this.m_identityImages = checkProperty(PROPERTY_IDENTITYIMAGES, null, (DataList<PDORef<Document>>) value);
			}else{
				this.m_identityImages = new DataList<PDORef<Document>>();
			}
			
			value = values.remove(PROPERTY_PREVIEWHINT);
			if (value != null) {
				this.m_previewHint = checkProperty(PROPERTY_PREVIEWHINT, null, (Long) value);
			}else{
				this.m_previewHint = Long.valueOf(0);
			}
			
			// A supplied participant list is stored as passed in; only the fallback path creates a
			// new list owned by this site.
			value = values.remove(PROPERTY_PARTICIPANTS);
			if (value != null) {
				this.m_participants = checkProperty(PROPERTY_PARTICIPANTS, null, (ContentDataList<Participant>) value);
			}else{
				this.m_participants = new ContentDataList<Participant>(this);
			}
			
			value = values.remove(PROPERTY_ACCEPTEDCOUNT);
			if (value != null) {
				this.m_acceptedCount = checkProperty(PROPERTY_ACCEPTEDCOUNT, null, (Long) value);
			}else{
				this.m_acceptedCount = Long.valueOf(0);
			}
			
			value = values.remove(PROPERTY_DECLINEDCOUNT);
			if (value != null) {
				this.m_declinedCount = checkProperty(PROPERTY_DECLINEDCOUNT, null, (Long) value);
			}else{
				this.m_declinedCount = Long.valueOf(0);
			}
			
			value = values.remove(PROPERTY_PENDINGCOUNT);
			if (value != null) {
				this.m_pendingCount = checkProperty(PROPERTY_PENDINGCOUNT, null, (Long) value);
			}else{
				this.m_pendingCount = Long.valueOf(0);
			}
			
			value = values.remove(PROPERTY_TENTATIVECOUNT);
			if (value != null) {
				this.m_tentativeCount = checkProperty(PROPERTY_TENTATIVECOUNT, null, (Long) value);
			}else{
				this.m_tentativeCount = Long.valueOf(0);
			}
			
			value = values.remove(PROPERTY_STATUSUPDATECOUNT);
			if (value != null) {
				this.m_statusUpdateCount = checkProperty(PROPERTY_STATUSUPDATECOUNT, null, (Long) value);
			}else{
				this.m_statusUpdateCount = Long.valueOf(0);
			}
			
			value = values.remove(PROPERTY_QUOTECOUNT);
			if (value != null) {
				this.m_quoteCount = checkProperty(PROPERTY_QUOTECOUNT, null, (Long) value);
			}else{
				this.m_quoteCount = Long.valueOf(0);
			}
			
			value = values.remove(PROPERTY_USEDASTAGCOUNT);
			if (value != null) {
				this.m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, null, (Long) value);
			}else{
				this.m_usedAsTagCount = Long.valueOf(0);
			}
			
		}
	}


	@Override
	public boolean strictEquals(final Object b) {
		// Checks identity first, then the type, then compares every field in strict mode. An
		// instance of a Site subclass passes the instanceof test and is compared on Site's fields
		// plus the superclass's.
		if (this == b) {
			return true;
		}
		
		if (b == null || !(b instanceof Site)) {
			return false;
		}
		
		return attributesEquals((Site) b, true);
	}

	protected boolean attributesEquals(final Site b, final boolean strict) {
		// Compares fields in declaration order and returns false at the first mismatch; strict
		// picks CompareHelper's strict or loose mode for every field. A new field must be added
		// here, or two sites that differ only in that field compare as equal before the superclass
		// check runs.
		if (!CompareHelper.strictOrLooseEquals(this.m_broadcastChannelType, b.m_broadcastChannelType, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_creator, b.m_creator, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_description, b.m_description, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_domainName, b.m_domainName, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_host, b.m_host, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_invitationPolicy, b.m_invitationPolicy, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_oprBusinessConfig, b.m_oprBusinessConfig, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_privacyLevel, b.m_privacyLevel, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_salesChannel, b.m_salesChannel, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_siteTopics, b.m_siteTopics, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_title, b.m_title, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_type, b.m_type, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_archiveCount, b.m_archiveCount, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_isArchived, b.m_isArchived, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_isLiked, b.m_isLiked, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_likeCount, b.m_likeCount, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_isStarred, b.m_isStarred, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_starCount, b.m_starCount, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_smartListElements, b.m_smartListElements, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_addressAliases, b.m_addressAliases, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_data, b.m_data, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_identityImages, b.m_identityImages, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_previewHint, b.m_previewHint, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_participants, b.m_participants, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_acceptedCount, b.m_acceptedCount, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_declinedCount, b.m_declinedCount, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_pendingCount, b.m_pendingCount, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_tentativeCount, b.m_tentativeCount, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_statusUpdateCount, b.m_statusUpdateCount, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_quoteCount, b.m_quoteCount, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_usedAsTagCount, b.m_usedAsTagCount, strict)) return false;
		

		// The superclass check runs only after every Site field has matched, so inherited
		// attributes decide equality last.
		return super.attributesEquals(b, strict);
	}

	public void setBroadcastChannelType(final BroadcastChannelType broadcastChannelType) {
		// This is the pattern every setter follows. checkImmutable runs before anything is
		// written, then checkAndSetChangedValue gets the key, the old value, the new value and a
		// lambda that does the assignment, so the field changes only through that helper. No
		// setter tests its argument for null.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BROADCASTCHANNELTYPE, this.m_broadcastChannelType, broadcastChannelType,
				(BroadcastChannelType obj) -> { this.m_broadcastChannelType = obj; });
	}

	public BroadcastChannelType getBroadcastChannelType() {
		return this.m_broadcastChannelType;	
	}

	public void setCreator(final ContactRef creator) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CREATOR, this.m_creator, creator,
				(ContactRef obj) -> { this.m_creator = obj; });
	}

	public ContactRef getCreator() {
		return this.m_creator;	
	}

	public void setDescription(final String description) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, this.m_description, description,
				(String obj) -> { this.m_description = obj; });
	}

	public String getDescription() {
		return this.m_description;	
	}

	public void setDomainName(final String domainName) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DOMAINNAME, this.m_domainName, domainName,
				(String obj) -> { this.m_domainName = obj; });
	}

	public String getDomainName() {
		return this.m_domainName;	
	}

	public void setHost(final OrganizationName host) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HOST, this.m_host, host,
				(OrganizationName obj) -> { this.m_host = obj; });
	}

	public OrganizationName getHost() {
		return this.m_host;	
	}

	public void setInvitationPolicy(final SiteInvitationPolicyType invitationPolicy) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_INVITATIONPOLICY, this.m_invitationPolicy, invitationPolicy,
				(SiteInvitationPolicyType obj) -> { this.m_invitationPolicy = obj; });
	}

	public SiteInvitationPolicyType getInvitationPolicy() {
		return this.m_invitationPolicy;	
	}

	public void setOprBusinessConfig(final OPRBusinessConfig oprBusinessConfig) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OPRBUSINESSCONFIG, this.m_oprBusinessConfig, oprBusinessConfig,
				(OPRBusinessConfig obj) -> { this.m_oprBusinessConfig = obj; });
	}

	public OPRBusinessConfig getOprBusinessConfig() {
		return this.m_oprBusinessConfig;	
	}

	public void setPrivacyLevel(final SitePrivacyLevelType privacyLevel) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRIVACYLEVEL, this.m_privacyLevel, privacyLevel,
				(SitePrivacyLevelType obj) -> { this.m_privacyLevel = obj; });
	}

	public SitePrivacyLevelType getPrivacyLevel() {
		return this.m_privacyLevel;	
	}

	public void setSalesChannel(final PDORef<ExternalSalesChannel> salesChannel) {
		// Stores only the reference, which points to the external sales channel. Topic-level sales
		// channels are passed separately through getUpdateTopicCommand.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SALESCHANNEL, this.m_salesChannel, salesChannel,
				(PDORef<ExternalSalesChannel> obj) -> { this.m_salesChannel = obj; });
	}

	public PDORef<ExternalSalesChannel> getSalesChannel() {
		return this.m_salesChannel;	
	}

	/**
	 * The only access to the topic list: it returns the live field under the wider DataList type,
	 * so edits go straight into this site's list.
	 */
	public DataList<SiteTopic> getSiteTopics() {
		return this.m_siteTopics;	
	}

	public void setTitle(final String title) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TITLE, this.m_title, title,
				(String obj) -> { this.m_title = obj; });
	}

	public String getTitle() {
		return this.m_title;	
	}

	public void setType(final SiteType type) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, this.m_type, type,
				(SiteType obj) -> { this.m_type = obj; });
	}

	public SiteType getType() {
		return this.m_type;	
	}
	/**
	 * From here on each getter implements a supertype method and returns its stored field
	 * directly. None has a setter in this class.
	 */
	@Override
	public Long getArchiveCount() {
		return this.m_archiveCount;	
	}
	@Override
	public Boolean getIsArchived() {
		return this.m_isArchived;	
	}
	@Override
	public Boolean getIsLiked() {
		return this.m_isLiked;	
	}
	@Override
	public Long getLikeCount() {
		return this.m_likeCount;	
	}
	@Override
	public Boolean getIsStarred() {
		return this.m_isStarred;	
	}
	@Override
	public Long getStarCount() {
		return this.m_starCount;	
	}
	@Override
	public DataList<IDORef<SmartList, SmartListElement>> getSmartListElements() {
		// Returns the live list, so the caller and this site see the same elements. The same holds
		// for the aliases, identity images and participants getters below.
		return this.m_smartListElements;	
	}
	@Override
	public DataList<String> getAddressAliases() {
		return this.m_addressAliases;	
	}
	@Override
	public DataBag getData() {
		return this.m_data;	
	}
	@Override
	public DataList<PDORef<Document>> getIdentityImages() {
		return this.m_identityImages;	
	}
	@Override
	public Long getPreviewHint() {
		return this.m_previewHint;	
	}
	@Override
	public DataList<Participant> getParticipants() {
		return this.m_participants;	
	}
	@Override
	public Long getAcceptedCount() {
		return this.m_acceptedCount;	
	}
	@Override
	public Long getDeclinedCount() {
		return this.m_declinedCount;	
	}
	@Override
	public Long getPendingCount() {
		return this.m_pendingCount;	
	}
	@Override
	public Long getTentativeCount() {
		return this.m_tentativeCount;	
	}
	@Override
	public Long getStatusUpdateCount() {
		return this.m_statusUpdateCount;	
	}
	@Override
	public Long getQuoteCount() {
		return this.m_quoteCount;	
	}
	@Override
	public Long getUsedAsTagCount() {
		return this.m_usedAsTagCount;	
	}
	
	//
	// own methods
	//

	@Override
	protected void observingChanged(final boolean register) {
		// Registers or unregisters observation for the fields that hold nested objects or lists.
		// Scalar fields, broadcastChannelType and salesChannel are not passed. The superclass call
		// comes last so inherited nested objects are handled too. A new nested-object field needs
		// its own line here.
		checkForObserving(register, PROPERTY_CREATOR, this.m_creator);
		checkForObserving(register, PROPERTY_HOST, this.m_host);
		checkForObserving(register, PROPERTY_OPRBUSINESSCONFIG, this.m_oprBusinessConfig);
		checkForObserving(register, PROPERTY_SITETOPICS, this.m_siteTopics);
		checkForObserving(register, PROPERTY_SMARTLISTELEMENTS, this.m_smartListElements);
		checkForObserving(register, PROPERTY_ADDRESSALIASES, this.m_addressAliases);
		checkForObserving(register, PROPERTY_DATA, this.m_data);
		checkForObserving(register, PROPERTY_IDENTITYIMAGES, this.m_identityImages);
		checkForObserving(register, PROPERTY_PARTICIPANTS, this.m_participants);
		super.observingChanged(register);
	}
	
	/**
	 * creates the display info via the named JSON transformation
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		// Looks up the transformation by a literal key made of the class's full name plus
		// ##DisplayInfo and casts the result. The literal does not follow a rename of the class.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.sites.Site##DisplayInfo", this, true, null);
	}

	/**
	 * creates the display object via the named JSON transformation
	 */
	@Override
	public DisplayObject _createDisplayObject() {
		// The same lookup as _createDisplayInfo, with the ##DisplayObject suffix and a cast to
		// DisplayObject.
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.sites.Site##DisplayObject", this, true, null);
	}
	/**
	 * command reservation
	 * {@link com.n4.framework.metacompany.sites.commands.CreateSiteCommand#create()}
	 */
	public PrimaryQueueCommand<Site, Void>getCreateCommand(){
		 // The create command takes no parameters of its own, because the site itself is the
		 // receiver. It differs from the update commands below in using PrimaryQueueCommand,
		 // PersistenceOperation.CREATE and a false flag, and in passing
		 // s_allowedSecondaryCommands_create as the list of commands that may be queued with it.
		 HashMap<String,Object> parameters = new HashMap<String,Object>();
		PrimaryQueueCommand<Site, Void> command = new PrimaryQueueCommand<Site, Void>(
			 	 this,
				"n4.metacompany.sites.commands.CreateSiteCommand", 
				PersistenceOperation.CREATE,
				"create", 
				false, 
				parameters, 
				s_allowedSecondaryCommands_create );
		return command;
	}
	/**
	 * command reservation
	 * {@link com.n4.framework.metacompany.sites.commands.UpdateSiteIdentityCommand#updateIdentity()}
	 */
	public BatchableQueueableCommand<Void, Void>getUpdateIdentityCommand(String title, SiteType type){
		 // Title and type both go into the map, even when they are null. Unlike most update
		 // commands here, no ApplyCommandParameter array is attached.
		 Map<String,Object> parameters = new HashMap<String,Object>();
		 parameters.put("title",title);
		 parameters.put("type",type);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			 	 this,
				"n4.metacompany.sites.commands.UpdateSiteIdentityCommand", 
				PersistenceOperation.OTHER,
				"updateIdentity", 
				true, 
				parameters );
		return command;
	}
	/**
	 * command reservation
	 * {@link com.n4.framework.metacompany.sites.commands.UpdateSiteDescriptionCommand#updateDescription()}
	 */
	public BatchableQueueableCommand<Void, Void>getUpdateDescriptionCommand(String description){
		 Map<String,Object> parameters = new HashMap<String,Object>();
		 parameters.put("description",description);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			 	 this,
				"n4.metacompany.sites.commands.UpdateSiteDescriptionCommand", 
				PersistenceOperation.OTHER,
				"updateDescription", 
				true, 
				parameters );
		// The description appears both in the parameter map and as an apply parameter. The
		// ApplyCommandParameter uses the same leading argument, 128, and the same null second
		// argument as every other apply parameter in this class.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, description)
		});
		return command;
	}
	/**
	 * command reservation
	 * {@link com.n4.framework.metacompany.sites.commands.SetDomainNameCommand#setDomainName()}
	 */
	public BatchableQueueableCommand<Void, Void>getSetDomainNameCommand(String domainName, IDORef<Site, SiteTopic> siteTopic){
		 Map<String,Object> parameters = new HashMap<String,Object>();
		 parameters.put("domainName",domainName);
		 // This overload also puts siteTopic into the parameter map, but its apply parameters list
		 // only the domain name, exactly as the one-argument overload below does.
		 parameters.put("siteTopic",siteTopic);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			 	 this,
				"n4.metacompany.sites.commands.SetDomainNameCommand", 
				PersistenceOperation.OTHER,
				"setDomainName", 
				true, 
				parameters );
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, domainName)
		});
		return command;
	}
	/**
	 * command reservation
	 * {@link com.n4.framework.metacompany.sites.commands.SetDomainNameCommand#setDomainName()}
	 */
	public BatchableQueueableCommand<Void, Void>getSetDomainNameCommand(String domainName){
		 Map<String,Object> parameters = new HashMap<String,Object>();
		 // No siteTopic key is stored at all, rather than one stored as null.
		 parameters.put("domainName",domainName);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			 	 this,
				"n4.metacompany.sites.commands.SetDomainNameCommand", 
				PersistenceOperation.OTHER,
				"setDomainName", 
				true, 
				parameters );
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, domainName)
		});
		return command;
	}
	/**
	 * command reservation
	 * {@link com.n4.framework.metacompany.sites.commands.AddSiteTopicCommand#addTopic()}
	 */
	public BatchableQueueableCommand<IDORef<Site, SiteTopic>, Void>getAddTopicCommand(SiteTopic siteTopic){
		 Map<String,Object> parameters = new HashMap<String,Object>();
		 parameters.put("siteTopic",siteTopic);
		// The first type argument is IDORef<Site, SiteTopic>, the position that the static
		// commands below use for their result type. It is the same reference type that
		// getRemoveTopicCommand and getUpdateTopicCommand accept.
		BatchableQueueableCommand<IDORef<Site, SiteTopic>, Void> command = new BatchableQueueableCommand<IDORef<Site, SiteTopic>, Void>(
			 	 this,
				"n4.metacompany.sites.commands.AddSiteTopicCommand", 
				PersistenceOperation.OTHER,
				"addTopic", 
				true, 
				parameters );
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, siteTopic)
		});
		return command;
	}
	/**
	 * command reservation
	 * {@link com.n4.framework.metacompany.sites.commands.RemoveSiteTopicCommand#removeTopic()}
	 */
	public BatchableQueueableCommand<Void, Void>getRemoveTopicCommand(IDORef<Site, SiteTopic> siteTopic){
		 // The topic is named by reference rather than passed as a SiteTopic object; the reference
		 // is also attached as the single apply parameter.
		 Map<String,Object> parameters = new HashMap<String,Object>();
		 parameters.put("siteTopic",siteTopic);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			 	 this,
				"n4.metacompany.sites.commands.RemoveSiteTopicCommand", 
				PersistenceOperation.OTHER,
				"removeTopic", 
				true, 
				parameters );
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, siteTopic)
		});
		return command;
	}
	/**
	 * command reservation
	 * {@link com.n4.framework.metacompany.sites.commands.UpdateSiteTopicCommand#updateTopic()}
	 */
	public BatchableQueueableCommand<Void, Void>getUpdateTopicCommand(IDORef<Site, SiteTopic> siteTopic, String displayName, PDORef<ExternalSalesChannel> salesChannel, DataList<PDORef<Service>> reservableServices, DataList<PDORef<Category>> topLevelCategories, DataList<PDORef<InternalSalesChannel>> catalogSources){
		 // All six arguments go into the parameter map. Only siteTopic and displayName are also
		 // attached as apply parameters, in that order.
		 Map<String,Object> parameters = new HashMap<String,Object>();
		 parameters.put("siteTopic",siteTopic);
		 parameters.put("displayName",displayName);
		 parameters.put("salesChannel",salesChannel);
		 parameters.put("reservableServices",reservableServices);
		 parameters.put("topLevelCategories",topLevelCategories);
		 parameters.put("catalogSources",catalogSources);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			 	 this,
				"n4.metacompany.sites.commands.UpdateSiteTopicCommand", 
				PersistenceOperation.OTHER,
				"updateTopic", 
				true, 
				parameters );
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, siteTopic),
			new ApplyCommandParameter(128, null, displayName)
		});
		return command;
	}
	/**
	 * command reservation
	 * {@link com.n4.framework.metacompany.sites.commands.UpdateSiteTopicCommand#updateTopic()}
	 */
	public BatchableQueueableCommand<Void, Void>getUpdateTopicCommand(IDORef<Site, SiteTopic> siteTopic, String displayName){
		 // Gives the same apply parameters as the six-argument overload. It leaves salesChannel,
		 // reservableServices, topLevelCategories and catalogSources out of the map entirely
		 // rather than storing them as null.
		 Map<String,Object> parameters = new HashMap<String,Object>();
		 parameters.put("siteTopic",siteTopic);
		 parameters.put("displayName",displayName);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			 	 this,
				"n4.metacompany.sites.commands.UpdateSiteTopicCommand", 
				PersistenceOperation.OTHER,
				"updateTopic", 
				true, 
				parameters );
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, siteTopic),
			new ApplyCommandParameter(128, null, displayName)
		});
		return command;
	}
	/**
	 * command reservation
	 * {@link com.n4.framework.metacompany.sites.commands.SetInvitationPolicyCommand#setInvitationPolicy()}
	 */
	public BatchableQueueableCommand<Void, Void>getSetInvitationPolicyCommand(SiteInvitationPolicyType invitationPolicy){
		 Map<String,Object> parameters = new HashMap<String,Object>();
		 parameters.put("invitationPolicy",invitationPolicy);
		// Builds the same kind of command as the privacy-level one below: the new value goes into
		// the map under the property's name and is also attached as the single apply parameter.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			 	 this,
				"n4.metacompany.sites.commands.SetInvitationPolicyCommand", 
				PersistenceOperation.OTHER,
				"setInvitationPolicy", 
				true, 
				parameters );
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, invitationPolicy)
		});
		return command;
	}
	/**
	 * command reservation
	 * {@link com.n4.framework.metacompany.sites.commands.SetPrivacyLevelCommand#setPrivacyLevel()}
	 */
	public BatchableQueueableCommand<Void, Void>getSetPrivacyLevelCommand(SitePrivacyLevelType privacyLevel){
		 Map<String,Object> parameters = new HashMap<String,Object>();
		 parameters.put("privacyLevel",privacyLevel);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			 	 this,
				"n4.metacompany.sites.commands.SetPrivacyLevelCommand", 
				PersistenceOperation.OTHER,
				"setPrivacyLevel", 
				true, 
				parameters );
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, privacyLevel)
		});
		return command;
	}
	/**
	 * command reservation
	 * {@link com.n4.framework.metacompany.sites.commands.SetBroadcastChannelTypeCommand#setBroadcastChannelType()}
	 */
	public BatchableQueueableCommand<Void, Void>getSetBroadcastChannelTypeCommand(BroadcastChannelType broadcastChannelType){
		 Map<String,Object> parameters = new HashMap<String,Object>();
		 parameters.put("broadcastChannelType",broadcastChannelType);
		// Like updateIdentity and the OPR command below, it attaches no apply parameters; the
		// value travels only in the parameter map.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			 	 this,
				"n4.metacompany.sites.commands.SetBroadcastChannelTypeCommand", 
				PersistenceOperation.OTHER,
				"setBroadcastChannelType", 
				true, 
				parameters );
		return command;
	}
	/**
	 * command reservation
	 * {@link com.n4.framework.metacompany.sites.commands.SiteUpdateOPRBusinessInfoCommand#siteUpdateOPRBusinessInfoCommand()}
	 */
	public BatchableQueueableCommand<Void, Void>getSiteUpdateOPRBusinessInfoCommandCommand(OPRBusinessConfig oprBusinessConfig){
		 Map<String,Object> parameters = new HashMap<String,Object>();
		 parameters.put("oprBusinessConfig",oprBusinessConfig);
		// The method name passed here, siteUpdateOPRBusinessInfoCommand, is the same name used in
		// the command mapping for oprBusinessConfig.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
			 	 this,
				"n4.metacompany.sites.commands.SiteUpdateOPRBusinessInfoCommand", 
				PersistenceOperation.OTHER,
				"siteUpdateOPRBusinessInfoCommand", 
				true, 
				parameters );
		return command;
	}

	// ------------------------------
	// static commands
	// ------------------------------
	/**
	 * static command reservation
	 * {@link com.n4.framework.metacompany.sites.commands.CheckSiteDomainNameCommand#checkSiteDomainName()}
	 */
	public static Command<SiteDomainNameCheckResult, Void> getCheckSiteDomainNameCommand (String domainName){
		// Static because checking a domain name needs no site instance, so a StaticCommandReceiver
		// fills the receiver role. The key is Site.PROPERTY_DOMAINNAME, the same "domainName" that
		// the instance commands use as a literal.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(Site.PROPERTY_DOMAINNAME,domainName);

		// The target is Site.getN4URI(), evaluated while this command is built, so it reflects the
		// organization context current at that moment, not at execution time. The flag is false
		// here, where the instance update commands pass true.
		final Command<SiteDomainNameCheckResult, Void> command = new Command<>(new StaticCommandReceiver(),
				"n4.metacompany.sites.commands.CheckSiteDomainNameCommand",
				PersistenceOperation.OTHER,
				"checkSiteDomainName",
				false,
				parameters,
				Site.getN4URI()
				);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, domainName)
		});
		return command;
	}
	/**
	 * DIRECT static command call
	 * {@link com.n4.framework.metacompany.sites.commands.CheckSiteDomainNameCommand#checkSiteDomainName()}
	 */
	public static Promise<CommandResult<SiteDomainNameCheckResult,Void>,CommandError> checkSiteDomainName (String domainName){
		// Builds and submits in one step. The Promise settles with a CommandResult carrying the
		// check result, or with a CommandError.
		final Command<SiteDomainNameCheckResult, Void> command = getCheckSiteDomainNameCommand(domainName);
		return CommandExecutor.executeCommand(command);
	}
	
	/**
	 * static command reservation
	 * {@link com.n4.framework.metacompany.settings.commands.GetDefaultsCommand#getDefaults()}
	 */
	public static Command<com.n4.framework.metacompany.settings.OrgObjectDefaults, Void> getGetDefaultsCommand (){
		Map<String, Object> parameters = new HashMap<String, Object>();

		// A settings-package command addressed to the sites object space through Site.getN4URI().
		// It carries an empty parameter map and no apply parameters.
		final Command<com.n4.framework.metacompany.settings.OrgObjectDefaults, Void> command = new Command<>(new StaticCommandReceiver(),
				"n4.metacompany.settings.commands.GetDefaultsCommand",
				PersistenceOperation.OTHER,
				"getDefaults",
				false,
				parameters,
				Site.getN4URI()
		);
		return command;
	}
	/**
	 * DIRECT static command call
	 * {@link com.n4.framework.metacompany.settings.commands.GetDefaultsCommand#getDefaults()}
	 */
	public static Promise<CommandResult<OrgObjectDefaults,Void>,CommandError> getDefaults (){
		final Command<com.n4.framework.metacompany.settings.OrgObjectDefaults, Void> command = getGetDefaultsCommand();
		// Like checkSiteDomainName, this builds the command and hands it straight to
		// CommandExecutor, so the organization context is read at call time.
		return CommandExecutor.executeCommand(command);		
	}


	/**
	 * Reference getDOReference( boolean ).
	 */
	@Override 
	public PDORef<Site> getDOReference(final boolean copyDisplayInfo) {
		// Makes the same call as getSiteDOReference, with copyDisplayInfo forwarded unchanged, but
		// declares the result as PDORef<Site>.
		return _getDOReference(SiteDORef.class, copyDisplayInfo);
	}


	public SiteDORef getSiteDOReference(final boolean copyDisplayInfo) {
		// The cast always holds, because _getDOReference is asked for SiteDORef.class here,
		// exactly as in getDOReference.
		return (SiteDORef) _getDOReference(SiteDORef.class, copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI(){
		// Built from the object's own space organization and ID, while getN4URI uses the current
		// organization context, so the two refer to the same space only when the site belongs to
		// that organization. The sites_site segment must match getTypeShortName.
		return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "sites_site", this.getID());
	}
	
	/**
	 * @return the base URI for the object space
	 */
	public static String getN4URI() {
		return "n4://organization:"+N4Environment.getCurrentOrganizationContext()+"/"+"sites_site";
	}
	
	
	/**
	 * loads a org's object by ID
	 */
	public static Promise<com.n4.framework.metacompany.sites.Site, ?> loadByID(String id) {
		// The base URI always comes from the current organization context, so this call addresses
		// only sites in that organization's space.
		String objectSpaceBaseURI = Site.getN4URI();
		return PersistableDataObject._loadByID(objectSpaceBaseURI, id);
	}

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
			// Each nullable scalar is written only when it is set, so a null field leaves no key
			// instead of writing a null value. When the map constructor reads that output, the
			// missing key triggers its fallback; a missing invitationPolicy, for example, comes
			// back as the platform default.
			BroadcastChannelType broadcastChannelType = this.m_broadcastChannelType;
    		if( broadcastChannelType != null ){
				api.serializeValue(PROPERTY_BROADCASTCHANNELTYPE, broadcastChannelType);
    		}
			ContactRef creator = this.m_creator;
    		if( creator != null ){
				api.serializeValue(PROPERTY_CREATOR, creator);
    		}
			String description = this.m_description;
    		if( description != null ){
				api.serializeValue(PROPERTY_DESCRIPTION, description);
    		}
			String domainName = this.m_domainName;
    		if( domainName != null ){
				api.serializeValue(PROPERTY_DOMAINNAME, domainName);
    		}
			OrganizationName host = this.m_host;
    		if( host != null ){
				api.serializeValue(PROPERTY_HOST, host);
    		}
			SiteInvitationPolicyType invitationPolicy = this.m_invitationPolicy;
    		if( invitationPolicy != null ){
				api.serializeValue(PROPERTY_INVITATIONPOLICY, invitationPolicy);
    		}
			OPRBusinessConfig oprBusinessConfig = this.m_oprBusinessConfig;
    		if( oprBusinessConfig != null ){
				api.serializeValue(PROPERTY_OPRBUSINESSCONFIG, oprBusinessConfig);
    		}
			SitePrivacyLevelType privacyLevel = this.m_privacyLevel;
    		if( privacyLevel != null ){
				api.serializeValue(PROPERTY_PRIVACYLEVEL, privacyLevel);
    		}
			PDORef<ExternalSalesChannel> salesChannel = this.m_salesChannel;
    		if( salesChannel != null ){
				api.serializeValue(PROPERTY_SALESCHANNEL, salesChannel);
    		}
			// The four final lists are written without a null check, even when they are empty,
			// because each constructor assigns them.
			ContentDataList<SiteTopic> siteTopics = this.m_siteTopics;
			api.serializeValue(PROPERTY_SITETOPICS, siteTopics);
			String title = this.m_title;
    		if( title != null ){
				api.serializeValue(PROPERTY_TITLE, title);
    		}
			SiteType type = this.m_type;
    		if( type != null ){
				api.serializeValue(PROPERTY_TYPE, type);
    		}
			DataList<IDORef<SmartList, SmartListElement>> smartListElements = this.m_smartListElements;
			api.serializeValue(PROPERTY_SMARTLISTELEMENTS, smartListElements);
			DataList<String> addressAliases = this.m_addressAliases;
			api.serializeValue(PROPERTY_ADDRESSALIASES, addressAliases);
			DataBag data = this.m_data;
    		// Unlike the lists, data gets a null check before it is written, even though every
    		// non-copy constructor creates a bag.
    		if( data != null ){
				api.serializeValue(PROPERTY_DATA, data);
    		}
			DataList<PDORef<Document>> identityImages = this.m_identityImages;
			api.serializeValue(PROPERTY_IDENTITYIMAGES, identityImages);
			ContentDataList<Participant> participants = this.m_participants;
			api.serializeValue(PROPERTY_PARTICIPANTS, participants);
		// Site's own keys are written first and the superclass's keys after them, so their order
		// in the output follows this call order.
		super.serializeToNFON(api);
    }

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
    			// The @type tag is written before any field, so a reader meets it first. The
    			// literal omits the com.n4.framework prefix, in the same form as the command
    			// identifiers used in this class.
    			api.serializeValue("@type", "n4.metacompany.sites.Site");
				serializeToNFON(api);
	}
					

	@Override
	protected String getTypeShortName() {
		// The same segment appears as a literal in getN4URI and getTargetURI, so all three must
		// stay identical.
		return "sites_site";
	}
	
	/**
	 * Builds the class command mappings.
	 */
	private static Mapping getClassCommandMappings() {
		
		Mapping mapping = new Mapping(new MappingEntry[] {
				
				// property mapping for addressAliases
				new MappingEntry("addressAliases", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.COLLECTION, null,
						new MappingCommandDefinition[] {
				 			new MappingCommandDefinition("n4.metacompany.common.commands.AddAddressAliasesCommand",
				 				new MappingCommandParameterEntry[] {
					 				new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"aliases")},
					 			MappingCommandHint.SITE_ADDADDRESSALIASES,
								PersistenceOperation.OTHER,
								true,
								false,
								"addAddressAliases",
								true,
								null,
								null),
						},
						new MappingCommandDefinition[] {
							new MappingCommandDefinition("n4.metacompany.common.commands.RemoveAddressAliasesCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
								"aliases")},
								MappingCommandHint.SITE_REMOVEADDRESSALIASES,
								PersistenceOperation.OTHER,
								true,
								false,
								"removeAddressAliases",
								true,
								null,
								null),
						}
					)
				}),
			
				// property mapping for broadcastChannelType
				new MappingEntry("broadcastChannelType", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.sites.commands.SetBroadcastChannelTypeCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							"broadcastChannelType")},
							MappingCommandHint.SITE_SETBROADCASTCHANNELTYPE,
							PersistenceOperation.OTHER,
							true,
							false,
							"setBroadcastChannelType",
							false,
							null,
							null)},
						null,
						null)
				}),
			
				// property mapping for data
				new MappingEntry("data", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.common.commands.DataBagModificationCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET,
							"changes")},
							MappingCommandHint.SITE_UPDATEDATABAG,
							PersistenceOperation.OTHER,
							true,
							false,
							"updateDataBag",
							false,
							null,
							null)},
						null,
						null)
				}),
			
				// property mapping for description
				new MappingEntry("description", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.sites.commands.UpdateSiteDescriptionCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							"description")},
							MappingCommandHint.SITE_UPDATEDESCRIPTION,
							PersistenceOperation.OTHER,
							true,
							false,
							"updateDescription",
							false,
							null,
							null)},
						null,
						null)
				}),
			
				// property mapping for domainName
				new MappingEntry("domainName", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.sites.commands.SetDomainNameCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							"domainName")},
							MappingCommandHint.SITE_SETDOMAINNAME,
							PersistenceOperation.OTHER,
							true,
							false,
							"setDomainName",
							false,
							null,
							null)},
						null,
						null)
				}),
			
				// property mapping for identityImages
				new MappingEntry("identityImages", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.COLLECTION, null,
						new MappingCommandDefinition[] {
				 			new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand",
				 				new MappingCommandParameterEntry[] {
					 				new MappingCommandParameterEntry(MappingCommandParameterType.PATH,"identityImages")},
					 			MappingCommandHint.SITE_ADDIDENTITYIMAGES,
								PersistenceOperation.OTHER,
								true,
								false,
								"addIdentityImages",
								true,
								null,
								new String[] {
									"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
									"n4.metacompany.documents.commands.UploadDocumentCommand#upload"}),
						},
						new MappingCommandDefinition[] {
							new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
								"identityImages")},
								MappingCommandHint.SITE_REMOVEIDENTITYIMAGES,
								PersistenceOperation.OTHER,
								true,
								false,
								"removeIdentityImages",
								true,
								null,
								null),
						}
					)
				}),
			
				// property mapping for invitationPolicy
				new MappingEntry("invitationPolicy", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.sites.commands.SetInvitationPolicyCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							"invitationPolicy")},
							MappingCommandHint.SITE_SETINVITATIONPOLICY,
							PersistenceOperation.OTHER,
							true,
							false,
							"setInvitationPolicy",
							false,
							null,
							null)},
						null,
						null)
				}),
			
				// property mapping for oprBusinessConfig
				new MappingEntry("oprBusinessConfig", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.sites.commands.SiteUpdateOPRBusinessInfoCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							"oprBusinessConfig")},
							MappingCommandHint.SITE_SITEUPDATEOPRBUSINESSINFOCOMMAND,
							PersistenceOperation.OTHER,
							true,
							false,
							"siteUpdateOPRBusinessInfoCommand",
							false,
							null,
							null)},
						null,
						null)
				}),
			
				// property mapping for participants
				new MappingEntry("participants", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.COLLECTION,
						new MappingCommandDefinition[] {
				 			new MappingCommandDefinition("n4.metacompany.common.commands.UpdateParticipantCommand",
				 				new MappingCommandParameterEntry[] {
					 				new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH,"participant"),
						 				new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH,"role","role")},
					 			MappingCommandHint.SITE_UPDATEPARTICIPANT,
								PersistenceOperation.OTHER,
								true,
								false,
								"updateParticipant",
								false,
								null,
								null),
						},
						new MappingCommandDefinition[] {
							new MappingCommandDefinition("n4.metacompany.common.commands.AddParticipantsCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
								"participants")},
								MappingCommandHint.SITE_ADDPARTICIPANTS,
								PersistenceOperation.OTHER,
								true,
								false,
								"addParticipants",
								true,
								null,
								null),
						},
						new MappingCommandDefinition[] {
							new MappingCommandDefinition("n4.metacompany.common.commands.RemoveParticipantsCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH,
								"participants")},
								MappingCommandHint.SITE_REMOVEPARTICIPANTS,
								PersistenceOperation.OTHER,
								true,
								false,
								"removeParticipants",
								true,
								null,
								null),
						}
					)
				}),
			
				// property mapping for privacyLevel
				new MappingEntry("privacyLevel", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.sites.commands.SetPrivacyLevelCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							"privacyLevel")},
							MappingCommandHint.SITE_SETPRIVACYLEVEL,
							PersistenceOperation.OTHER,
							true,
							false,
							"setPrivacyLevel",
							false,
							null,
							null)},
						null,
						null)
				}),
			
				// property mapping for siteTopics
				new MappingEntry("siteTopics", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.COLLECTION,
						new MappingCommandDefinition[] {
				 			new MappingCommandDefinition("n4.metacompany.sites.commands.UpdateSiteTopicCommand",
				 				new MappingCommandParameterEntry[] {
					 				new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH,"siteTopic"),
						 				new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH,"displayName","displayName"),
						 				new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH,"salesChannel","salesChannel"),
						 				new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH,"reservableServices","reservableServices"),
						 				new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH,"topLevelCategories","topLevelCategories"),
						 				new MappingCommandParameterEntry(MappingCommandParameterType.RELPATH,"catalogSources","catalogSources")},
					 			MappingCommandHint.SITE_UPDATETOPIC,
								PersistenceOperation.OTHER,
								true,
								false,
								"updateTopic",
								false,
								null,
								null),
						},
						new MappingCommandDefinition[] {
							new MappingCommandDefinition("n4.metacompany.sites.commands.AddSiteTopicCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
								"siteTopic")},
								MappingCommandHint.SITE_ADDTOPIC,
								PersistenceOperation.OTHER,
								true,
								false,
								"addTopic",
								false,
								null,
								null),
						},
						new MappingCommandDefinition[] {
							new MappingCommandDefinition("n4.metacompany.sites.commands.RemoveSiteTopicCommand",
								new MappingCommandParameterEntry[] {
									new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH,
								"siteTopic")},
								MappingCommandHint.SITE_REMOVETOPIC,
								PersistenceOperation.OTHER,
								true,
								false,
								"removeTopic",
								false,
								null,
								null),
						}
					)
				}),
			
				// property mapping for title
				new MappingEntry("title", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.sites.commands.UpdateSiteIdentityCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							"title")},
							MappingCommandHint.SITE_UPDATEIDENTITY,
							PersistenceOperation.OTHER,
							true,
							false,
							"updateIdentity",
							false,
							null,
							null)},
						null,
						null)
				}),
			
				// property mapping for type
				new MappingEntry("type", new MappingCommandEntry[]{
					new MappingCommandEntry(MappingCommandType.VALUE,new MappingCommandDefinition[] {
						new MappingCommandDefinition("n4.metacompany.sites.commands.UpdateSiteIdentityCommand",
							new MappingCommandParameterEntry[] {
								new MappingCommandParameterEntry(MappingCommandParameterType.PATH,
							"type")},
							MappingCommandHint.SITE_UPDATEIDENTITY,
							PersistenceOperation.OTHER,
							true,
							false,
							"updateIdentity",
							false,
							null,
							null)},
						null,
						null)
				}),
			
		});
	
		return mapping;
	}
}
