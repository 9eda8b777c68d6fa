/*
 * Holds one organization's profile as a persistable singleton object. It keeps free text (mission,
 * overview, introduction, footnotes), nested legal and team objects, owned content sets of
 * departments, locations and milestones, sets of references to contact entries (addresses, emails,
 * phones, web addresses) and a list of identity-image document references. Instances come from
 * several constructors: empty, from values, from a singleton ID, from a property map, or as a
 * level-of-detail clone. The PROPERTY_ name constants are shared by the map constructor, change
 * tracking, observation and NFON output. Local edits go through setters that check immutability
 * and record the change, while server-side edits are built as command objects by the get...Command
 * methods and left for the caller to execute.
 */
package com.n4.framework.metacompany.organizationprofiles;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.common.HasIdentityImages;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.SingletonID;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Besides PersistableDataObject state, it carries a SingletonID, and the type also exposes a
 * type-level URI string, built from the current organization context, for loading the singleton.
 */
public class OrganizationProfile
        extends PersistableDataObject
        implements Singleton, HasIdentityImages, SupportsNFON
{
	/**
	 * These names are the keys used when reading the constructor map, when recording changes, when
	 * toggling observation and when writing NFON. Renaming one changes the key in all of those
	 * places at once.
	 */
	protected static final String PROPERTY_ADDRESSES = "addresses";
	protected static final String PROPERTY_DEPARTMENTS = "departments";
	protected static final String PROPERTY_EMAILS = "emails";
	protected static final String PROPERTY_FOOTNOTES = "footnotes";
	protected static final String PROPERTY_IDENTITYIMAGES = "identityImages";
	protected static final String PROPERTY_INTRODUCTION = "introduction";
	protected static final String PROPERTY_LEGAL = "legal";
	protected static final String PROPERTY_LOCATIONS = "locations";
	protected static final String PROPERTY_MILESTONES = "milestones";
	protected static final String PROPERTY_MISSION = "mission";
	protected static final String PROPERTY_OVERVIEW = "overview";
	protected static final String PROPERTY_PHONES = "phones";
	protected static final String PROPERTY_PREVIEWHINT = "previewHint";
	protected static final String PROPERTY_SINGLETONID = "singletonID";
	protected static final String PROPERTY_TEAM = "team";
	protected static final String PROPERTY_WEBADDRESSES = "webAddresses";

	/**
	 * Java serialization compares this number, so changing it makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = 201902141001461823L;

	/**
	 * Passed to the add-emails PrimaryBatchQueueCommand as its list of allowed secondary commands,
	 * written as command type, '#', method name. The three arrays below play the same role for
	 * addresses, phones and web addresses.
	 */
	protected static final String[] s_allowedSecondaryCommands_addEmails = {
		"n4.metacompany.contacts.commands.SetAddEmailsCommand#addEmailsToSet"};
	protected static final String[] s_allowedSecondaryCommands_addAddresses = {
		"n4.metacompany.contacts.commands.SetAddAddressesCommand#addAddressesToSet"};
	protected static final String[] s_allowedSecondaryCommands_addPhones = {
		"n4.metacompany.contacts.commands.SetAddPhonesCommand#addPhonesToSet"};
	protected static final String[] s_allowedSecondaryCommands_addWebAddresses = {
		"n4.metacompany.contacts.commands.SetAddWebAddressesCommand#addWebAddressesToSet"};

	/**
	 * Maps the legal and team property names to suppliers rather than to ready objects, so each
	 * get() call yields a new empty LegalInformation or TeamProfile instead of one instance shared
	 * by all profiles.
	 */
	private final static Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

	static
	{
		// Default value suppliers for inner/reference objects
		s_platformDefaultValues.put(PROPERTY_LEGAL, new Supplier<LegalInformation>()
				{
					@Override
					public LegalInformation get()
					{
						return new LegalInformation();
					}
				});
		s_platformDefaultValues.put(PROPERTY_TEAM, new Supplier<TeamProfile>()
				{
					@Override
					public TeamProfile get()
					{
						return new TeamProfile();
					}
				});
	}

	/**
	 * Set of references, each typed by OrganizationContact and Address. The field is final, so the
	 * set object is never replaced after construction; only its contents change.
	 */
	@NFON_READ
	private final DataSet<IDORef<OrganizationContact, Address>> m_addresses;
	@NFON_READ
	private final ContentDataSet<DepartmentProfile> m_departments;
	@NFON_READ
	private final DataSet<IDORef<OrganizationContact, Email>> m_emails;
	/**
	 * Nullable. Stays null unless set through the map constructor, the clone constructor or
	 * setFootnotes, and it is left out of NFON output while null.
	 */
	@NFON_READ
	private String m_footnotes;
	@NFON_READ
	private final DataList<PDORef<Document>> m_identityImages;
	@NFON_READ
	private String m_introduction;
	/**
	 * Starts as the platform default from _setupPropertyDefaults, or from the map fallback, so the
	 * constructors shown never leave it null by themselves.
	 */
	@NFON_READ
	private LegalInformation m_legal;
	@NFON_READ
	private final ContentDataSet<LocationProfile> m_locations;
	@NFON_READ
	private final ContentDataSet<OrganizationMilestone> m_milestones;
	@NFON_READ
	private String m_mission;
	@NFON_READ
	private String m_overview;
	@NFON_READ
	private final DataSet<IDORef<OrganizationContact, Phone>> m_phones;
	/**
	 * Defaults to 0 in _setupPropertyDefaults and in the map constructor when the key is absent;
	 * the clone constructor copies the source value.
	 */
	@NFON_READ
	private Long m_previewHint;
	/**
	 * Stays null unless a constructor is given one; the clone constructor shares the source's
	 * SingletonID object instead of cloning it.
	 */
	@NFON_READ
	private SingletonID m_singletonID;
	@NFON_READ
	private TeamProfile m_team;
	@NFON_READ
	private final DataSet<IDORef<OrganizationContact, WebAddress>> m_webAddresses;

	/**
	 * Called first in the empty, value and singleton-ID constructors, and in the map constructor
	 * only for an empty map. It can't set the final collection fields, so each of those
	 * constructors creates them itself right afterwards.
	 */
	private final void _setupPropertyDefaults()
	{
		m_legal = (LegalInformation) _getPlatformDefaultAndUpdateState(PROPERTY_LEGAL);
		m_team = (TeamProfile) _getPlatformDefaultAndUpdateState(PROPERTY_TEAM);
		m_previewHint = 0l;
	}

	/**
	 * Produces a profile with empty collections, the platform default legal and team objects,
	 * previewHint 0 and all text fields null.
	 */
	public OrganizationProfile()
	{
		// Setup default values valid for all instances
		_setupPropertyDefaults();

		// Initialize instance variables
		m_addresses = new DataSet<>();
		m_departments = new ContentDataSet<>(this);
		m_emails = new DataSet<>();
		m_locations = new ContentDataSet<>(this);
		m_milestones = new ContentDataSet<>(this);
		m_phones = new DataSet<>();
		m_webAddresses = new DataSet<>();
		m_identityImages = new DataList<>();
	}

	/**
	 * Only the listed properties can be supplied; text fields stay null and identity images stay
	 * empty. A null argument keeps the empty collection or default object for that property.
	 */
	public OrganizationProfile(
			DataSet<IDORef<OrganizationContact, Address>> p_addresses,
			DataSet<DepartmentProfile> p_departments,
			DataSet<IDORef<OrganizationContact, Email>> p_emails,
			LegalInformation p_legal,
			DataSet<LocationProfile> p_locations,
			DataSet<OrganizationMilestone> p_milestones,
			DataSet<IDORef<OrganizationContact, Phone>> p_phones,
			TeamProfile p_team,
			DataSet<IDORef<OrganizationContact, WebAddress>> p_webAddresses,
			SingletonID p_singletonID)
	{
		// Setup default values valid for all instances
		_setupPropertyDefaults();

		// Initialize instance variables
		m_addresses = new DataSet<>();
		m_departments = new ContentDataSet<>(this);
		m_emails = new DataSet<>();
		m_locations = new ContentDataSet<>(this);
		m_milestones = new ContentDataSet<>(this);
		m_phones = new DataSet<>();
		m_webAddresses = new DataSet<>();
		m_identityImages = new DataList<>();

		if (p_addresses != null)
		{
			// Elements are added into this object's own new set; the caller's set object is not
			// kept as the field. Departments, locations and milestones are passed as plain
			// DataSets but land in owned ContentDataSets this way.
			m_addresses.addAll(p_addresses);
		}
		if (p_departments != null)
		{
			m_departments.addAll(p_departments);
		}
		if (p_emails != null)
		{
			m_emails.addAll(p_emails);
		}
		if (p_legal != null)
		{
			// Don't allow a "null" value (then stay with default value)...
			m_legal = checkProperty(PROPERTY_LEGAL, m_legal, p_legal);
		}
		if (p_locations != null)
		{
			m_locations.addAll(p_locations);
		}
		if (p_milestones != null)
		{
			m_milestones.addAll(p_milestones);
		}
		if (p_phones != null)
		{
			m_phones.addAll(p_phones);
		}
		if (p_team != null)
		{
			// Don't allow a "null" value (then stay with default value)...
			m_team = checkProperty(PROPERTY_TEAM, m_team, p_team);
		}
		if (p_webAddresses != null)
		{
			m_webAddresses.addAll(p_webAddresses);
		}
		if (p_singletonID != null)
		{
			// Don't allow a "null" value (then stay with default value)...
			m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID, p_singletonID);
		}

	}

	/**
	 * Same defaults as the no-argument constructor, plus the given singleton ID when it is
	 * non-null.
	 */
	public OrganizationProfile(SingletonID p_singletonID)
	{
		// Setup default values valid for all instances
		_setupPropertyDefaults();

		// Initialize instance variables
		m_addresses = new DataSet<>();
		m_departments = new ContentDataSet<>(this);
		m_emails = new DataSet<>();
		m_locations = new ContentDataSet<>(this);
		m_milestones = new ContentDataSet<>(this);
		m_phones = new DataSet<>();
		m_webAddresses = new DataSet<>();
		m_identityImages = new DataList<>();


		if (p_singletonID != null)
		{
			// Don't allow a "null" value (then stay with default value)...
			m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID, p_singletonID);
		}

	}

	/**
	 * Copy constructor behind _createClone. Collections and the legal and team objects are passed
	 * through N4Object.cloneCopy at the requested level of detail, while strings, previewHint and
	 * singletonID are copied by reference. _setupPropertyDefaults is not called, so legal and team
	 * come only from the source's clones.
	 */
	protected OrganizationProfile(OrganizationProfile p_obj, int p_levelOfDetail)
	{
		// The superclass copies its own state first, using the same level of detail.
		super(p_obj, p_levelOfDetail);

		// Clone copy object references according to level of detail of copy...
		m_addresses = checkProperty(PROPERTY_ADDRESSES, null, N4Object.cloneCopy(p_obj.m_addresses, p_levelOfDetail));
		m_departments = checkProperty(PROPERTY_DEPARTMENTS, null, N4Object.cloneCopy(p_obj.m_departments, p_levelOfDetail));
		m_emails = checkProperty(PROPERTY_EMAILS, null, N4Object.cloneCopy(p_obj.m_emails, p_levelOfDetail));
		m_footnotes = p_obj.m_footnotes;
		m_introduction = p_obj.m_introduction;
		m_legal = checkProperty(PROPERTY_LEGAL, null, N4Object.cloneCopy(p_obj.m_legal, p_levelOfDetail));
		m_locations = checkProperty(PROPERTY_LOCATIONS, null, N4Object.cloneCopy(p_obj.m_locations, p_levelOfDetail));
		m_milestones = checkProperty(PROPERTY_MILESTONES, null, N4Object.cloneCopy(p_obj.m_milestones, p_levelOfDetail));
		m_mission = p_obj.m_mission;
		m_overview = p_obj.m_overview;
		m_phones = checkProperty(PROPERTY_PHONES, null, N4Object.cloneCopy(p_obj.m_phones, p_levelOfDetail));
		m_team = checkProperty(PROPERTY_TEAM, null, N4Object.cloneCopy(p_obj.m_team, p_levelOfDetail));
		m_webAddresses = checkProperty(PROPERTY_WEBADDRESSES, null, N4Object.cloneCopy(p_obj.m_webAddresses, p_levelOfDetail));
		m_identityImages = checkProperty(PROPERTY_IDENTITYIMAGES, null, N4Object.cloneCopy(p_obj.m_identityImages, p_levelOfDetail));

		m_previewHint = p_obj.m_previewHint;
		m_singletonID = p_obj.m_singletonID;
	}

	/**
	 * Clone hook for N4Object: each clone request is routed to the copy constructor above with the
	 * same level of detail.
	 */
	@Override
	protected
	N4Object _createClone(int p_levelOfDetail)
	{
		return new OrganizationProfile(this, p_levelOfDetail);
	}

	/**
	 * Builds a profile from a property map, consuming each known key with remove, so keys this
	 * class doesn't know remain in the map afterwards. The superclass sees the full map first. For
	 * example, the map {mission: "M"} gives mission "M", empty collections, default legal and
	 * team, previewHint 0 and null for the other text fields.
	 */
	public OrganizationProfile(Map<String, Object> p_map)
	{
		super(p_map);

		// An empty map takes the same path as the no-argument constructor and returns early. In
		// the non-empty path defaults are applied per missing key instead, because
		// _setupPropertyDefaults is not called there.
		if (p_map.isEmpty())
		{
			// Setup default values valid for all instances
			_setupPropertyDefaults();

			// Initialize instance variables
			m_addresses = new DataSet<>();
			m_departments = new ContentDataSet<>(this);
			m_emails = new DataSet<>();
			m_locations = new ContentDataSet<>(this);
			m_milestones = new ContentDataSet<>(this);
			m_phones = new DataSet<>();
			m_webAddresses = new DataSet<>();
			m_identityImages = new DataList<>();

			return;
		}

		// obj is reused as a scratch variable for every key. Each collection gets a fresh empty
		// instance when its key is absent or mapped to null.
		Object obj = p_map.remove(PROPERTY_ADDRESSES);
		m_addresses = (obj != null) ? (checkProperty(PROPERTY_ADDRESSES, null, (DataSet<IDORef<OrganizationContact, Address>>) obj)) :
				(new DataSet<>());

		obj = p_map.remove(PROPERTY_DEPARTMENTS);
		// Whatever checkProperty returns for departments must be a ContentDataSet at run time,
		// otherwise this cast throws ClassCastException. Locations and milestones below follow the
		// same rule.
		m_departments = (obj != null) ? ((ContentDataSet<DepartmentProfile>) checkProperty(PROPERTY_DEPARTMENTS, null, (DataSet<DepartmentProfile>) obj)) :
				(new ContentDataSet<>(this));

		obj = p_map.remove(PROPERTY_EMAILS);
		m_emails = (obj != null) ? (checkProperty(PROPERTY_EMAILS, null, (DataSet<IDORef<OrganizationContact, Email>>) obj)) :
				(new DataSet<>());

		// When the key is absent the field is read back as its own value, which is still null at
		// this point in construction, so a missing footnotes or introduction stays null.
		m_footnotes = (obj = p_map.remove(PROPERTY_FOOTNOTES)) != null ? checkProperty(PROPERTY_FOOTNOTES, null, (String) obj) :
				m_footnotes;
		m_introduction = (obj = p_map.remove(PROPERTY_INTRODUCTION)) != null ? checkProperty(PROPERTY_INTRODUCTION, null, (String) obj) :
				m_introduction;

		// m_legal: falls back to the platform default value if missing
		m_legal = ((obj = p_map.remove(PROPERTY_LEGAL)) != null) ? (checkProperty(PROPERTY_LEGAL, null, (LegalInformation) obj)) :
				(m_legal = (LegalInformation) _getPlatformDefaultAndUpdateState(PROPERTY_LEGAL));

		obj = p_map.remove(PROPERTY_LOCATIONS);
		m_locations = (obj != null) ? ((ContentDataSet<LocationProfile>) checkProperty(PROPERTY_LOCATIONS, null, (DataSet<LocationProfile>) obj)) :
				(new ContentDataSet<>(this));

		obj = p_map.remove(PROPERTY_MILESTONES);
		m_milestones = (obj != null) ? ((ContentDataSet<OrganizationMilestone>) checkProperty(PROPERTY_MILESTONES, null, (DataSet<OrganizationMilestone>) obj)) :
				(new ContentDataSet<>(this));

		m_mission = (obj = p_map.remove(PROPERTY_MISSION)) != null ? checkProperty(PROPERTY_MISSION, null, (String) obj) :
				m_mission;
		m_overview = (obj = p_map.remove(PROPERTY_OVERVIEW)) != null ? checkProperty(PROPERTY_OVERVIEW, null, (String) obj) :
				m_overview;

		obj = p_map.remove(PROPERTY_PHONES);
		m_phones = (obj != null) ? (checkProperty(PROPERTY_PHONES, null, (DataSet<IDORef<OrganizationContact, Phone>>) obj)) :
				(new DataSet<>());

		// m_team: falls back to the platform default value if missing
		m_team = ((obj = p_map.remove(PROPERTY_TEAM)) != null) ? (checkProperty(PROPERTY_TEAM, null, (TeamProfile) obj)) :
				(m_team = (TeamProfile) _getPlatformDefaultAndUpdateState(PROPERTY_TEAM));

		obj = p_map.remove(PROPERTY_WEBADDRESSES);
		m_webAddresses = (obj != null) ? (checkProperty(PROPERTY_WEBADDRESSES, null, (DataSet<IDORef<OrganizationContact, WebAddress>>) obj)) :
				(new DataSet<>());

		obj = p_map.remove(PROPERTY_IDENTITYIMAGES);
		m_identityImages = (obj != null) ? (checkProperty(PROPERTY_IDENTITYIMAGES, null, (DataList<PDORef<Document>>) obj)) :
				(new DataList<>());

		// previewHint is the only scalar given a literal fallback here; any other value type under
		// this key fails the Long cast.
		m_previewHint = (obj = p_map.remove(PROPERTY_PREVIEWHINT)) != null ? checkProperty(PROPERTY_PREVIEWHINT, null, (Long) obj) :
				0l;

		m_singletonID = (obj = p_map.remove(PROPERTY_SINGLETONID)) != null ? checkProperty(PROPERTY_SINGLETONID, null, (SingletonID) obj) :
				m_singletonID;
	}

	/**
	 * An instance of any subclass passes the instanceof test, and the comparison then always uses
	 * exact double comparison.
	 */
	@Override
	public boolean strictEquals(Object p_obj)
	{
		if (this == p_obj)
			return true;

		if ((p_obj == null) || (!(p_obj instanceof OrganizationProfile)))
			return false;

		OrganizationProfile obj = (OrganizationProfile) p_obj;
		return attributesEquals(obj, true);
	}

	/**
	 * Compares the properties in a fixed order through CompareHelper and returns false at the
	 * first difference. Only when all of them match does it defer to the superclass for the
	 * inherited attributes; p_exactDoubleCompare is passed through unchanged to every comparison.
	 */
	protected boolean attributesEquals(OrganizationProfile p_obj, boolean p_exactDoubleCompare)
	{
		if (!CompareHelper.strictOrLooseEquals(m_addresses, p_obj.m_addresses, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_departments, p_obj.m_departments, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_emails, p_obj.m_emails, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_footnotes, p_obj.m_footnotes, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_introduction, p_obj.m_introduction, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_legal, p_obj.m_legal, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_locations, p_obj.m_locations, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_milestones, p_obj.m_milestones, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_mission, p_obj.m_mission, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_overview, p_obj.m_overview, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_phones, p_obj.m_phones, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_team, p_obj.m_team, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_webAddresses, p_obj.m_webAddresses, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_identityImages, p_obj.m_identityImages, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_previewHint, p_obj.m_previewHint, p_exactDoubleCompare))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_singletonID, p_obj.m_singletonID, p_exactDoubleCompare))
			return false;

		return super.attributesEquals(p_obj, p_exactDoubleCompare);
	}

	/**
	 * Returns the live set, not a copy, so changes made through the result act directly on this
	 * profile's state. The other collection getters behave the same way.
	 */
	public DataSet<IDORef<OrganizationContact, Address>> getAddresses()
	{
		return m_addresses;
	}

	/**
	 * Exposes the owned ContentDataSet under its DataSet supertype.
	 */
	public DataSet<DepartmentProfile> getDepartments()
	{
		return m_departments;
	}

	public DataSet<IDORef<OrganizationContact, Email>> getEmails()
	{
		return m_emails;
	}

	/**
	 * Sets a new value for the footnotes property.
	 *
	 * @param p_newValue the new value for the footnotes property
	 */
	public void setFootnotes(String p_newValue)
	{
		// The immutability check runs before anything is written. The field is assigned only
		// through the lambda handed to checkAndSetChangedValue, which also receives the property
		// name and the old value for change tracking.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FOOTNOTES, m_footnotes, p_newValue, value -> this.m_footnotes = value);
	}

	public String getFootnotes()
	{
		return m_footnotes;
	}

	/**
	 * Sets a new value for the introduction property.
	 *
	 * @param p_newValue the new value for the introduction property
	 */
	public void setIntroduction(String p_newValue)
	{
		checkImmutable();
		// Same order as setFootnotes: check immutability, then hand name, old value and a
		// field-writing lambda to change tracking.
		checkAndSetChangedValue(PROPERTY_INTRODUCTION, m_introduction, p_newValue, value -> this.m_introduction = value);
	}

	public String getIntroduction()
	{
		return m_introduction;
	}

	/**
	 * Sets a new value for the legal property.
	 *
	 * @param p_newValue the new value for the legal property
	 */
	public void setLegal(LegalInformation p_newValue)
	{
		checkImmutable();
		// Follows the setFootnotes pattern. No null check is made here, unlike the constructors,
		// which ignore a null legal argument.
		checkAndSetChangedValue(PROPERTY_LEGAL, m_legal, p_newValue, value -> this.m_legal = value);
	}

	public LegalInformation getLegal()
	{
		return m_legal;
	}

	public DataSet<LocationProfile> getLocations()
	{
		return m_locations;
	}

	public DataSet<OrganizationMilestone> getMilestones()
	{
		return m_milestones;
	}

	/**
	 * Sets a new value for the mission property.
	 *
	 * @param p_newValue the new value for the mission property
	 */
	public void setMission(String p_newValue)
	{
		checkImmutable();
		// Same pattern as setFootnotes; the getSetMissionCommand method below is the command-based
		// route for the same text.
		checkAndSetChangedValue(PROPERTY_MISSION, m_mission, p_newValue, value -> this.m_mission = value);
	}

	public String getMission()
	{
		return m_mission;
	}

	/**
	 * Sets a new value for the overview property.
	 *
	 * @param p_newValue the new value for the overview property
	 */
	public void setOverview(String p_newValue)
	{
		checkImmutable();
		// Same pattern as setFootnotes.
		checkAndSetChangedValue(PROPERTY_OVERVIEW, m_overview, p_newValue, value -> this.m_overview = value);
	}

	public String getOverview()
	{
		return m_overview;
	}

	public DataSet<IDORef<OrganizationContact, Phone>> getPhones()
	{
		return m_phones;
	}

	/**
	 * Sets a new value for the team property.
	 *
	 * @param p_newValue the new value for the team property
	 */
	public void setTeam(TeamProfile p_newValue)
	{
		checkImmutable();
		// Same pattern as setLegal; a null argument reaches change tracking without any null check
		// here.
		checkAndSetChangedValue(PROPERTY_TEAM, m_team, p_newValue, value -> this.m_team = value);
	}

	public TeamProfile getTeam()
	{
		return m_team;
	}

	public DataSet<IDORef<OrganizationContact, WebAddress>> getWebAddresses()
	{
		return m_webAddresses;
	}

	/**
	 * Implements HasIdentityImages by returning the live list of document references.
	 */
	@Override
	public DataList<PDORef<Document>> getIdentityImages()
	{
		return m_identityImages;
	}

	@Override
	public Long getPreviewHint()
	{
		// Default is 0 unless a constructor map or the clone source supplied another value.
		return m_previewHint;
	}

	@Override
	public SingletonID getSingletonID()
	{
		return m_singletonID;
	}

	/**
	 * Forwards the observing flag for each collection and nested-object property, then lets the
	 * superclass handle its own state. Text fields, previewHint and singletonID are not listed, so
	 * any new collection or nested-object property needs its own line here to take part.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving(observing, PROPERTY_ADDRESSES, m_addresses);
		checkForObserving(observing, PROPERTY_DEPARTMENTS, m_departments);
		checkForObserving(observing, PROPERTY_EMAILS, m_emails);
		checkForObserving(observing, PROPERTY_LEGAL, m_legal);
		checkForObserving(observing, PROPERTY_LOCATIONS, m_locations);
		checkForObserving(observing, PROPERTY_MILESTONES, m_milestones);
		checkForObserving(observing, PROPERTY_PHONES, m_phones);
		checkForObserving(observing, PROPERTY_TEAM, m_team);
		checkForObserving(observing, PROPERTY_WEBADDRESSES, m_webAddresses);
		checkForObserving(observing, PROPERTY_IDENTITYIMAGES, m_identityImages);

		super.observingChanged(observing);
	}

	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// Looks up a transformation by this full name string and casts its result, so the named
		// transformation has to yield a DisplayInfo or the cast throws. The display-object method
		// below works the same way.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.organizationprofiles.OrganizationProfile##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.organizationprofiles.OrganizationProfile##DisplayObject", this, true, null);
	}

	/**
	 * Only builds the command and does not execute it; the caller runs it, for example through
	 * CommandExecutor. The text travels in the parameter map under "mission", with this profile as
	 * receiver. Unlike the collection commands, no apply-command parameters are attached.
	 */
	public BatchableQueueableCommand<Void, Void> getSetMissionCommand(String param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("mission", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.SetOrganizationProfileMissionCommand",
			PersistenceOperation.OTHER, "setOrganizationProfileMission", true, parameters);

		return cmd;
	}

	/**
	 * Same shape as getSetMissionCommand, with the parameter key "introduction".
	 */
	public BatchableQueueableCommand<Void, Void> getSetIntroductionCommand(String param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("introduction", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.SetOrganizationProfileIntroductionCommand",
			PersistenceOperation.OTHER, "setOrganizationProfileIntroduction", true, parameters);

		return cmd;
	}

	/**
	 * Same shape as getSetMissionCommand, with the parameter key "overview".
	 */
	public BatchableQueueableCommand<Void, Void> getSetOverviewCommand(String param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("overview", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.SetOrganizationProfileOverviewCommand",
			PersistenceOperation.OTHER, "setOrganizationProfileOverview", true, parameters);

		return cmd;
	}

	/**
	 * Same shape as getSetMissionCommand, with the parameter key "footnotes".
	 */
	public BatchableQueueableCommand<Void, Void> getSetFootnotesCommand(String param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("footnotes", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.SetOrganizationProfileFootnotesCommand",
			PersistenceOperation.OTHER, "setOrganizationProfileFootnotes", true, parameters);

		return cmd;
	}

	/**
	 * The text travels only in the parameter map under "termsOfService"; this class has no field
	 * of that name to update locally. The imprint, privacy-policy and revocation-declaration
	 * builders below follow the same pattern.
	 */
	public BatchableQueueableCommand<Void, Void> getSetTermsOfServiceCommand(String param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("termsOfService", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.SetOrganizationProfileTermsOfServiceCommand",
			PersistenceOperation.OTHER, "setOrganizationProfileTermsOfService", true, parameters);

		return cmd;
	}

	/**
	 * Parameter key "imprint"; the command is built with the same receiver, persistence operation
	 * and flag as the other text setters.
	 */
	public BatchableQueueableCommand<Void, Void> getSetImprintCommand(String param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("imprint", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.SetOrganizationProfileImprintCommand",
			PersistenceOperation.OTHER, "setOrganizationProfileImprint", true, parameters);

		return cmd;
	}

	/**
	 * Parameter key "privacyPolicy".
	 */
	public BatchableQueueableCommand<Void, Void> getSetPrivacyPolicyCommand(String param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("privacyPolicy", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.SetOrganizationProfilePrivacyPolicyCommand",
			PersistenceOperation.OTHER, "setOrganizationProfilePrivacyPolicy", true, parameters);

		return cmd;
	}

	/**
	 * Parameter key "revocationDeclaration".
	 */
	public BatchableQueueableCommand<Void, Void> getSetRevocationDeclarationCommand(String param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("revocationDeclaration", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.SetOrganizationProfileRevocationDeclarationCommand",
			PersistenceOperation.OTHER, "setOrganizationProfileRevocationDeclaration", true, parameters);

		return cmd;
	}

	/**
	 * Besides putting the list into the parameter map under "milestones", it also attaches one
	 * apply-command parameter wrapping the same list object. Every add, remove and move builder
	 * below does the same for its own argument.
	 */
	public BatchableQueueableCommand<Void, Void> getAddMilestonesCommand(DataList<PositionedItems<OrganizationMilestone>> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("milestones", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.AddOrganizationProfileMilestonesCommand",
			PersistenceOperation.OTHER, "addOrganizationProfileMilestones", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Removal is by ID strings passed under "ids"; the remove builders for the other collections
	 * use the same key.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveMilestonesCommand(DataList<String> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.RemoveOrganizationProfileMilestonesCommand",
			PersistenceOperation.OTHER, "removeOrganizationProfileMilestones", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Reordering passes positioned ID entries under "positions", and every move builder uses that
	 * same key.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveMilestonesCommand(DataList<PositionedItems<String>> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.MoveOrganizationProfileMilestonesCommand",
			PersistenceOperation.OTHER, "moveOrganizationProfileMilestones", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Same shape as getAddMilestonesCommand, with locations passed under "locations".
	 */
	public BatchableQueueableCommand<Void, Void> getAddLocationsCommand(DataList<PositionedItems<LocationProfile>> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("locations", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.AddOrganizationProfileLocationsCommand",
			PersistenceOperation.OTHER, "addOrganizationProfileLocations", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Same shape as getRemoveMilestonesCommand, targeting the locations command type.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveLocationsCommand(DataList<String> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.RemoveOrganizationProfileLocationsCommand",
			PersistenceOperation.OTHER, "removeOrganizationProfileLocations", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Same shape as getMoveMilestonesCommand, targeting the locations command type.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveLocationsCommand(DataList<PositionedItems<String>> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.MoveOrganizationProfileLocationsCommand",
			PersistenceOperation.OTHER, "moveOrganizationProfileLocations", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Same shape as getAddMilestonesCommand, with departments passed under "departments".
	 */
	public BatchableQueueableCommand<Void, Void> getAddDepartmentsCommand(DataList<PositionedItems<DepartmentProfile>> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("departments", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.AddOrganizationProfileDepartmentsCommand",
			PersistenceOperation.OTHER, "addOrganizationProfileDepartments", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Same shape as getRemoveMilestonesCommand, targeting the departments command type.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveDepartmentsCommand(DataList<String> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.RemoveOrganizationProfileDepartmentsCommand",
			PersistenceOperation.OTHER, "removeOrganizationProfileDepartments", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Same shape as getMoveMilestonesCommand, targeting the departments command type.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveDepartmentsCommand(DataList<PositionedItems<String>> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.MoveOrganizationProfileDepartmentsCommand",
			PersistenceOperation.OTHER, "moveOrganizationProfileDepartments", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Unlike the department, location and milestone add builders, this returns a
	 * PrimaryBatchQueueCommand built with s_allowedSecondaryCommands_addEmails as its extra
	 * argument. The address, phone and web-address add builders do the same with their own arrays.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddEmailsCommand(DataList<PositionedItems<IDORef<OrganizationContact, Email>>> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("emails", param);

		// Prepare command
		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.AddOrganizationProfileEmailsCommand",
			PersistenceOperation.OTHER, "addOrganizationProfileEmails", true, parameters, s_allowedSecondaryCommands_addEmails);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Plain batchable command again; only the add builders for contact references use the primary
	 * variant.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveEmailsCommand(DataList<String> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.RemoveOrganizationProfileEmailsCommand",
			PersistenceOperation.OTHER, "removeOrganizationProfileEmails", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Same shape as the other move builders, for the email references.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveEmailsCommand(DataList<PositionedItems<String>> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.MoveOrganizationProfileEmailsCommand",
			PersistenceOperation.OTHER, "moveOrganizationProfileEmails", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Primary command carrying s_allowedSecondaryCommands_addAddresses, with the list passed under
	 * "addresses".
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddAddressesCommand(DataList<PositionedItems<IDORef<OrganizationContact, Address>>> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("addresses", param);

		// Prepare command
		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.AddOrganizationProfileAddressesCommand",
			PersistenceOperation.OTHER, "addOrganizationProfileAddresses", true, parameters, s_allowedSecondaryCommands_addAddresses);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Same shape as the other remove builders, for the address references.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveAddressesCommand(DataList<String> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.RemoveOrganizationProfileAddressesCommand",
			PersistenceOperation.OTHER, "removeOrganizationProfileAddresses", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Same shape as the other move builders, for the address references.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveAddressesCommand(DataList<PositionedItems<String>> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.MoveOrganizationProfileAddressesCommand",
			PersistenceOperation.OTHER, "moveOrganizationProfileAddresses", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Primary command carrying s_allowedSecondaryCommands_addPhones, with the list passed under
	 * "phones".
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddPhonesCommand(DataList<PositionedItems<IDORef<OrganizationContact, Phone>>> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("phones", param);

		// Prepare command
		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.AddOrganizationProfilePhonesCommand",
			PersistenceOperation.OTHER, "addOrganizationProfilePhones", true, parameters, s_allowedSecondaryCommands_addPhones);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Same shape as the other remove builders, for the phone references.
	 */
	public BatchableQueueableCommand<Void, Void> getRemovePhonesCommand(DataList<String> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.RemoveOrganizationProfilePhonesCommand",
			PersistenceOperation.OTHER, "removeOrganizationProfilePhones", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Same shape as the other move builders, for the phone references.
	 */
	public BatchableQueueableCommand<Void, Void> getMovePhonesCommand(DataList<PositionedItems<String>> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.MoveOrganizationProfilePhonesCommand",
			PersistenceOperation.OTHER, "moveOrganizationProfilePhones", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Primary command carrying s_allowedSecondaryCommands_addWebAddresses, with the list passed
	 * under "webAddresses".
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddWebAddressesCommand(DataList<PositionedItems<IDORef<OrganizationContact, WebAddress>>> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("webAddresses", param);

		// Prepare command
		PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.AddOrganizationProfileWebAddressesCommand",
			PersistenceOperation.OTHER, "addOrganizationProfileWebAddresses", true, parameters, s_allowedSecondaryCommands_addWebAddresses);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Same shape as the other remove builders, for the web-address references.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveWebAddressesCommand(DataList<String> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("ids", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.RemoveOrganizationProfileWebAddressesCommand",
			PersistenceOperation.OTHER, "removeOrganizationProfileWebAddresses", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * Same shape as the other move builders, for the web-address references.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveWebAddressesCommand(DataList<PositionedItems<String>> param)
	{
		// Prepare parameters
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("positions", param);

		// Prepare command
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this,
			"n4.metacompany.organizationprofiles.commands.MoveOrganizationProfileWebAddressesCommand",
			PersistenceOperation.OTHER, "moveOrganizationProfileWebAddresses", true, parameters);

		cmd.setApplyCommandParameters(new ApplyCommandParameter[]
		{
			// Parameter 0
			new ApplyCommandParameter(128, null, param)
		});

		return cmd;
	}

	/**
	 * <p>
	 * Returns generic {@link Command} object for executing request of a {@link Singleton}
	 * instance using the {@link CommandExecutor}.
	 * </p>
	 */
	public static Command<Singleton, Void> getGetSingletonCommand()
	{
		// No instance exists yet, so the receiver is a StaticCommandReceiver, the parameter map
		// stays empty and the target is the type-level URI from getN4URI. That URI is evaluated
		// when this method is called.
		Map<String, Object> parameters = new HashMap<String, Object>();
		return new Command<Singleton, Void>(new StaticCommandReceiver(), "n4.model.GetSingletonCommand",
			PersistenceOperation.OTHER, "getSingleton", false, parameters, getN4URI());
	}

	/**
	 * <p>
	 * Asynchronously returns the requested {@link Singleton} instance.
	 * </p>
	 *
	 * @return {@link Promise}
	 */
	public static Promise<CommandResult<Singleton, Void>, CommandError> getSingleton()
	{
		// Unlike the builders above, this executes right away and returns the promise of the
		// command result.
		return CommandExecutor.executeCommand(getGetSingletonCommand());
	}

	@Override
	public PDORef<OrganizationProfile> getDOReference(boolean p_copyDisplayInfo)
	{
		// Produces the reference through the shared helper, typed as OrganizationProfileDORef.
		return _getDOReference(OrganizationProfileDORef.class, p_copyDisplayInfo);
	}

	public OrganizationProfileDORef getOrganizationProfileDOReference(boolean p_copyDisplayInfo)
	{
		// Same call as getDOReference; the cast only narrows the result to the concrete reference
		// type for callers that need it.
		return (OrganizationProfileDORef) _getDOReference(OrganizationProfileDORef.class, p_copyDisplayInfo);
	}

	/**
	 * <p>
	 * Returns the {@link N4URI} value for this {@link N4Object}.
	 * </p>
	 *
	 * @return the {@link N4URI} value
	 */
	@Override
	public N4URI getTargetURI()
	{
		// Instance-level URI: organization space, this object's space organization, the same
		// collection name literal used by getN4URI and getTypeShortName, and this object's ID.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "organizationprofiles_organizationprofile", getID());
	}

	/**
	 * <p>
	 * Returns the {@link N4URI} value for {@link Singleton} instances of this type.
	 * </p>
	 *
	 * @return the {@link N4URI} value
	 */
	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext()
				+ "/organizationprofiles_organizationprofile";
	}

	/**
	 * <p>
	 * Loads the {@link PersistableDataObject} with the given ID from the specific model
	 * space & object collection.
	 * </p>
	 *
	 * @param id the ID of the {@link PersistableDataObject} to load
	 * @return a {@link Promise} for the {@link PersistableDataObject}
	 */
	public static Promise<OrganizationProfile, ?> loadByID(String id)
	{
		// Loads from the type-level URI of the organization context current at call time, so the
		// same ID can resolve differently under another context.
		return _loadByID(getN4URI(), id);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		// Collections are written unconditionally, while nullable fields are written only when
		// non-null. On the way back through the map constructor, a missing text field stays null
		// and a missing legal or team entry falls back to the platform default.
		api.serializeValue(PROPERTY_ADDRESSES, m_addresses);
		api.serializeValue(PROPERTY_DEPARTMENTS, m_departments);
		api.serializeValue(PROPERTY_EMAILS, m_emails);
		{
			// The braces only scope the local value, so the same name can be reused in each block.
			final String value = m_footnotes;
			if (value != null)
			{
				api.serializeValue(PROPERTY_FOOTNOTES, value);
			}
		}
		{
			final String value = m_introduction;
			if (value != null)
			{
				api.serializeValue(PROPERTY_INTRODUCTION, value);
			}
		}
		{
			final LegalInformation value = m_legal;
			if (value != null)
			{
				api.serializeValue(PROPERTY_LEGAL, value);
			}
		}
		api.serializeValue(PROPERTY_LOCATIONS, m_locations);
		api.serializeValue(PROPERTY_MILESTONES, m_milestones);
		{
			final String value = m_mission;
			if (value != null)
			{
				api.serializeValue(PROPERTY_MISSION, value);
			}
		}
		{
			final String value = m_overview;
			if (value != null)
			{
				api.serializeValue(PROPERTY_OVERVIEW, value);
			}
		}
		api.serializeValue(PROPERTY_PHONES, m_phones);
		{
			final TeamProfile value = m_team;
			if (value != null)
			{
				api.serializeValue(PROPERTY_TEAM, value);
			}
		}
		api.serializeValue(PROPERTY_WEBADDRESSES, m_webAddresses);
		api.serializeValue(PROPERTY_IDENTITYIMAGES, m_identityImages);
		{
			final SingletonID value = m_singletonID;
			if (value != null)
			{
				api.serializeValue(PROPERTY_SINGLETONID, value);
			}
		}
		// The superclass writes its own properties after this class's properties.
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		// The type name is written before any property; serializeToNFON then adds the properties.
		api.serializeValue("@type", "n4.metacompany.organizationprofiles.OrganizationProfile");
		serializeToNFON(api);
	}

	/**
	 * Defines mappings for commands which can be applied to properties of this class.
	 */
	private static Mapping getClassCommandMappings()
	{
		// Declares, for the identityImages property, one collection mapping with an add and a
		// remove command definition, each taking the property path as its only parameter. The add
		// definition lists a document create command and a document upload command, in type#method
		// form.
		return new Mapping(new MappingEntry[]
		{
			new MappingEntry(PROPERTY_IDENTITYIMAGES, new MappingCommandEntry[]
			{
				new MappingCommandEntry(MappingCommandType.COLLECTION, null,
				new MappingCommandDefinition[]
				{
					new MappingCommandDefinition("n4.metacompany.common.commands.AddIdentityImagesCommand", new MappingCommandParameterEntry[]
					{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_IDENTITYIMAGES)
					}, MappingCommandHint.ORGANIZATIONPROFILE_ADDIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null,
					new String[]
					{
						"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
						"n4.metacompany.documents.commands.UploadDocumentCommand#upload"
					})
				},
				new MappingCommandDefinition[]
				{
					new MappingCommandDefinition("n4.metacompany.common.commands.RemoveIdentityImagesCommand", new MappingCommandParameterEntry[]
					{
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, PROPERTY_IDENTITYIMAGES)
					}, MappingCommandHint.ORGANIZATIONPROFILE_REMOVEIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "removeIdentityImages",
					true, null, null)
				})
			})
		});
	}

	@Override
	protected String getTypeShortName()
	{
		// Same literal as the collection segment in getN4URI and getTargetURI.
		return "organizationprofiles_organizationprofile";
	}
}
