/*
 * Models a per-user singleton record holding access infos, claimed representations, group and site
 * participation lists, a user reference, name, gender, app profile and primary email. It plugs
 * that state into the framework's cloning, equality, change-tracking, display and NFON
 * serialization hooks. Constructors build the same state four ways: from defaults, from explicit
 * arguments, as a clone of another instance, or from a property map. Each setter routes its change
 * through checkImmutable and checkAndSetChangedValue, while list properties change through the
 * live lists the getters return. Static command factories address the current user's space, and
 * each matching static method executes a freshly built command.
 */
package com.n4.framework.coreservices.userfiles;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.graph.User;
import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.SingletonID;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Gender;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.routing.AbstractCommandPeer;
import com.n4.framework.routing.CommandPeerAugmentation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class UserFile extends AbstractCommandPeer implements Singleton,  CommandPeerAugmentation, SupportsNFON {

	private static final long serialVersionUID = 201902141001444913L;

	/**
	 * These names key the property map, change notifications and NFON output, so renaming one
	 * changes what is written and read.
	 */
	protected static final String PROPERTY_ACCESSINFOS = "accessInfos";
	protected static final String PROPERTY_APPPROFILE = "appProfile";
	protected static final String PROPERTY_CLAIMEDREPRESENTATIONS = "claimedRepresentations";
	protected static final String PROPERTY_GENDER = "gender";
	protected static final String PROPERTY_MYGROUPS = "myGroups";
	protected static final String PROPERTY_MYSITES = "mySites";
	protected static final String PROPERTY_N4USER = "n4user";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_PRIMARYEMAIL = "primaryEmail";
	protected static final String PROPERTY_SINGLETONID = "singletonID";

	/**
	 * Per-property platform defaults, filled once when the class loads; only the primary email has
	 * an entry.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	static {
		s_platformDefaultValues.put(PROPERTY_PRIMARYEMAIL, "");
	}

	/**
	 * The list fields are final: every constructor assigns each of them once, and later changes go
	 * through the list contents rather than reassignment.
	 */
	@NFON_READ
	private final ContentDataList<AccessInfo> m_accessInfos;

	@NFON_READ
	private String m_appProfile;

	@NFON_READ
	private final DataList<PDORef<? extends Representation>> m_claimedRepresentations;

	@NFON_READ
	private Gender m_gender;

	@NFON_READ
	private final ContentDataList<UserParticipationInfo> m_myGroups;

	@NFON_READ
	private final ContentDataList<UserParticipationInfo> m_mySites;

	@NFON_READ
	private PDORef<User> m_n4user;

	@NFON_READ
	private Name m_name;

	@NFON_READ
	private String m_primaryEmail;

	@NFON_READ
	private SingletonID m_singletonID;

	/**
	 * Called first in the default-based constructors, so any explicit email applied afterwards
	 * overrides it.
	 */
	private final void _setupPropertyDefaults() {
		m_primaryEmail = (String) _getPlatformDefaultAndUpdateState(PROPERTY_PRIMARYEMAIL);
	}

	/**
	 * Gives only defaults: the platform primary email, empty lists, and null for every other
	 * property. The ContentDataList lists receive this instance as owner; the
	 * claimed-representation list is a plain DataList without one.
	 */
	public UserFile() {
		_setupPropertyDefaults();
		m_accessInfos = new ContentDataList<AccessInfo>(this);
		m_claimedRepresentations = new DataList<PDORef<? extends Representation>>();
		m_myGroups = new ContentDataList<UserParticipationInfo>(this);
		m_mySites = new ContentDataList<UserParticipationInfo>(this);
	}

	/**
	 * A null argument is skipped, so that field keeps its default: the platform email, or null for
	 * the others. Each non-null value goes through checkProperty together with the current value,
	 * and the field stores whatever it returns.
	 */
	public UserFile(PDORef<User> n4user, Name name, String primaryEmail, SingletonID singletonID) {
		_setupPropertyDefaults();
		m_accessInfos = new ContentDataList<AccessInfo>(this);
		m_claimedRepresentations = new DataList<PDORef<? extends Representation>>();
		m_myGroups = new ContentDataList<UserParticipationInfo>(this);
		m_mySites = new ContentDataList<UserParticipationInfo>(this);

		if (n4user != null)
			m_n4user = checkProperty(PROPERTY_N4USER, m_n4user, n4user);
		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		if (primaryEmail != null)
			m_primaryEmail = checkProperty(PROPERTY_PRIMARYEMAIL, m_primaryEmail, primaryEmail);
		if (singletonID != null)
			m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID, singletonID);
	}

	/**
	 * Same as the four-argument constructor without an email, so the primary email stays at the
	 * platform default.
	 */
	public UserFile(PDORef<User> n4user, Name name, SingletonID singletonID) {
		_setupPropertyDefaults();
		m_accessInfos = new ContentDataList<AccessInfo>(this);
		m_claimedRepresentations = new DataList<PDORef<? extends Representation>>();
		m_myGroups = new ContentDataList<UserParticipationInfo>(this);
		m_mySites = new ContentDataList<UserParticipationInfo>(this);

		if (n4user != null)
			m_n4user = checkProperty(PROPERTY_N4USER, m_n4user, n4user);
		if (name != null)
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		if (singletonID != null)
			m_singletonID = checkProperty(PROPERTY_SINGLETONID, m_singletonID, singletonID);
	}

	/**
	 * Copies another instance to cloneDepth. The four lists and the name are cloned with cloneCopy
	 * and passed through checkProperty with no old value. The user reference, app profile, gender,
	 * email and singleton ID are assigned directly, so the clone shares those objects with the
	 * source.
	 */
	protected UserFile(UserFile other, int cloneDepth) {
		super(other, cloneDepth);
		m_accessInfos = checkProperty(PROPERTY_ACCESSINFOS, null, N4Object.cloneCopy(other.m_accessInfos, cloneDepth));
		m_appProfile = other.m_appProfile;
		m_claimedRepresentations = checkProperty(PROPERTY_CLAIMEDREPRESENTATIONS, null, N4Object.cloneCopy(other.m_claimedRepresentations, cloneDepth));
		m_gender = other.m_gender;
		m_myGroups = checkProperty(PROPERTY_MYGROUPS, null, N4Object.cloneCopy(other.m_myGroups, cloneDepth));
		m_mySites = checkProperty(PROPERTY_MYSITES, null, N4Object.cloneCopy(other.m_mySites, cloneDepth));
		m_n4user = other.m_n4user;
		m_name = checkProperty(PROPERTY_NAME, null, N4Object.cloneCopy(other.m_name, cloneDepth));
		m_primaryEmail = other.m_primaryEmail;
		m_singletonID = other.m_singletonID;
	}

	/**
	 * A subclass that does not override this gets a plain UserFile as its clone.
	 */
	@Override
	protected N4Object _createClone(int cloneDepth) {
		return new UserFile(this, cloneDepth);
	}

	/**
	 * The base class sees the complete map first. An empty map then yields the same state as the
	 * no-argument constructor.
	 */
	public UserFile(Map<String, Object> propertyMap) {
		super(propertyMap);
		if (propertyMap.isEmpty()) {
			_setupPropertyDefaults();
			m_accessInfos = new ContentDataList<AccessInfo>(this);
			m_claimedRepresentations = new DataList<PDORef<? extends Representation>>();
			m_myGroups = new ContentDataList<UserParticipationInfo>(this);
			m_mySites = new ContentDataList<UserParticipationInfo>(this);
		} else {
			// Each key is removed as it is read, so only keys this class does not know stay in the
			// caller's map. Missing list keys give fresh empty lists, missing scalars give null,
			// and a missing primaryEmail falls back to the platform default. For example, a map
			// holding only a name gives empty lists, that name and the default email. A value of
			// the wrong type throws ClassCastException at its cast.
			Object accessInfosInfoO = propertyMap.remove("accessInfos");
			m_accessInfos = (accessInfosInfoO!=null)? (ContentDataList<AccessInfo>)checkProperty(PROPERTY_ACCESSINFOS, null, (DataList)accessInfosInfoO): new ContentDataList<AccessInfo>(this);
			Object appProfileO = propertyMap.remove("appProfile");
			m_appProfile = (appProfileO!=null)? checkProperty(PROPERTY_APPPROFILE, null, (String) appProfileO): null;
			Object claimedRepresentationsO = propertyMap.remove("claimedRepresentations");
			m_claimedRepresentations = (claimedRepresentationsO!=null)? (DataList<PDORef<? extends Representation>>)checkProperty(PROPERTY_CLAIMEDREPRESENTATIONS, null, (DataList)claimedRepresentationsO): new DataList<PDORef<? extends Representation>>();
			Object genderO = propertyMap.remove("gender");
			m_gender = (genderO!=null)? checkProperty(PROPERTY_GENDER, null, (Gender) genderO): null;
			Object myGroupsO = propertyMap.remove("myGroups");
			m_myGroups = (myGroupsO!=null)? (ContentDataList<UserParticipationInfo>)checkProperty(PROPERTY_MYGROUPS, null, (DataList)myGroupsO): new ContentDataList<UserParticipationInfo>(this);
			Object mySitesO = propertyMap.remove("mySites");
			m_mySites = (mySitesO!=null)? (ContentDataList<UserParticipationInfo>)checkProperty(PROPERTY_MYSITES, null, (DataList)mySitesO): new ContentDataList<UserParticipationInfo>(this);
			Object n4userO = propertyMap.remove("n4user");
			m_n4user = (n4userO!=null)? checkProperty(PROPERTY_N4USER, null, (PDORef<User>) n4userO): null;
			Object nameO = propertyMap.remove("name");
			m_name = (nameO!=null)? checkProperty(PROPERTY_NAME, null, (Name) nameO): null;
			Object primaryEmailO = propertyMap.remove("primaryEmail");
			m_primaryEmail = (primaryEmailO!=null)? checkProperty(PROPERTY_PRIMARYEMAIL, null, (String) primaryEmailO): (String) _getPlatformDefaultAndUpdateState(PROPERTY_PRIMARYEMAIL);
			Object singletonIDO = propertyMap.remove("singletonID");
			m_singletonID = (singletonIDO!=null)? checkProperty(PROPERTY_SINGLETONID, null, (SingletonID) singletonIDO): null;
		}
	}


	/**
	 * True for the same reference, or for another UserFile whose properties all match strictly,
	 * including those the base class compares.
	 */
	@Override
	public boolean strictEquals(Object o) {
		if (this == o) return true;
		if ((o == null) || !(o instanceof UserFile)) return false;
		return attributesEquals((UserFile)o, true);
	}

	/**
	 * Compares the ten properties in declaration order and returns false at the first mismatch.
	 * Only when all of them match does it defer to the base class, passing the same strict flag.
	 */
	protected boolean attributesEquals(UserFile other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_accessInfos, other.m_accessInfos, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_appProfile, other.m_appProfile, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_claimedRepresentations, other.m_claimedRepresentations, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_gender, other.m_gender, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_myGroups, other.m_myGroups, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_mySites, other.m_mySites, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_n4user, other.m_n4user, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_primaryEmail, other.m_primaryEmail, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_singletonID, other.m_singletonID, strict))
			return false;
		return super.attributesEquals(other, strict);
	}

	/**
	 * Returns the live field, not a copy, so adding or removing entries changes this object
	 * directly; the other list getters behave the same way.
	 */
	public DataList<AccessInfo> getAccessInfos() {
		return this.m_accessInfos;
	}

	/**
	 * checkImmutable is called before any value is compared or stored. The field is written only
	 * inside the lambda, so checkAndSetChangedValue decides whether and when the assignment
	 * happens.
	 */
	public void setAppProfile(String appProfile) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_APPPROFILE, this.m_appProfile, appProfile, (updateValue -> {
			m_appProfile = updateValue;
		}));
	}

	public String getAppProfile() {
		return this.m_appProfile;
	}

	public DataList<PDORef<? extends Representation>> getClaimedRepresentations() {
		return this.m_claimedRepresentations;
	}

	/**
	 * Same pattern as setAppProfile; passing null clears the gender, and serializeToNFON then
	 * omits it.
	 */
	public void setGender(Gender gender) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_GENDER, this.m_gender, gender, (updateValue -> {
			m_gender = updateValue;
		}));
	}

	public Gender getGender() {
		return this.m_gender;
	}

	public DataList<UserParticipationInfo> getMyGroups() {
		return this.m_myGroups;
	}

	public DataList<UserParticipationInfo> getMySites() {
		return this.m_mySites;
	}

	public void setN4user(PDORef<User> n4user) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_N4USER, this.m_n4user, n4user, (updateValue -> {
			m_n4user = updateValue;
		}));
	}

	public PDORef<User> getN4user() {
		return this.m_n4user;
	}

	/**
	 * Name is one of the properties forwarded by observingChanged, unlike the other values set
	 * through this pattern.
	 */
	public void setName(Name name) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, this.m_name, name, (updateValue -> {
			m_name = updateValue;
		}));
	}

	public Name getName() {
		return this.m_name;
	}

	/**
	 * A null email is stored as given rather than replaced by the platform default.
	 */
	public void setPrimaryEmail(String primaryEmail) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRIMARYEMAIL, this.m_primaryEmail, primaryEmail, (updateValue -> {
			m_primaryEmail = updateValue;
		}));
	}

	public String getPrimaryEmail() {
		return this.m_primaryEmail;
	}

	/**
	 * Only the constructors set the singleton ID; no setter exists.
	 */
	@Override
	public SingletonID getSingletonID() {
		return this.m_singletonID;
	}

	/**
	 * Forwards the observing state to the four lists and the name, the properties that have their
	 * own contents; the strings, enum and references are not forwarded. The base class handles its
	 * own properties last.
	 */
	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, PROPERTY_ACCESSINFOS, m_accessInfos);
		checkForObserving(observing, PROPERTY_CLAIMEDREPRESENTATIONS, m_claimedRepresentations);
		checkForObserving(observing, PROPERTY_MYGROUPS, m_myGroups);
		checkForObserving(observing, PROPERTY_MYSITES, m_mySites);
		checkForObserving(observing, PROPERTY_NAME, m_name);
		super.observingChanged(observing);
	}

	/**
	 * Builds display data with the transformation registered under this class name plus a
	 * DisplayInfo suffix; if that returns another type, the cast throws ClassCastException.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo() {
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.coreservices.userfiles.UserFile##DisplayInfo", this, true, null);
	}

	/**
	 * Same mechanism as _createDisplayInfo, using the DisplayObject-suffixed transformation name.
	 */
	@Override
	public DisplayObject _createDisplayObject() {
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.coreservices.userfiles.UserFile##DisplayObject", this, true, null);
	}

	public static Command<UserFile,Void> getGetForCurrentUserCommand() {
		Map<String, Object> __arguments = new HashMap<>();
		return new Command<UserFile,Void>(new StaticCommandReceiver(), "n4.coreservices.userfiles.commands.GetForCurrentUserCommand", PersistenceOperation.OTHER, "getForCurrentUser", false, __arguments, "n4://user:" + N4Environment.getCurrentUserContext() + "/userfiles_userfile");
	}

	/**
	 * Builds a new command on every call, so it targets whoever is the current user at that
	 * moment.
	 */
	public static Promise<CommandResult<UserFile,Void>,CommandError> getForCurrentUser() {
		return CommandExecutor.executeCommand(getGetForCurrentUserCommand());
	}

	/**
	 * Same target and shape as the current-user command; only the command class and name differ.
	 */
	public static Command<UserFile,Void> getGetUnlockedForCurrentUserCommand() {
		Map<String, Object> __arguments = new HashMap<>();
		return new Command<UserFile,Void>(new StaticCommandReceiver(), "n4.coreservices.userfiles.commands.GetUnlockedForCurrentUserCommand", PersistenceOperation.OTHER, "getUnlockedForCurrentUser", false, __arguments, "n4://user:" + N4Environment.getCurrentUserContext() + "/userfiles_userfile");
	}

	public static Promise<CommandResult<UserFile,Void>,CommandError> getUnlockedForCurrentUser() {
		return CommandExecutor.executeCommand(getGetUnlockedForCurrentUserCommand());
	}

	/**
	 * Uses the framework's generic singleton command against the same userfile space.
	 */
	public static Command<Singleton, Void> getGetSingletonCommand() {
		Map<String, Object> __arguments = new HashMap<>();
		return new Command<Singleton, Void>(new StaticCommandReceiver(), "n4.model.GetSingletonCommand", PersistenceOperation.OTHER, "getSingleton", false, __arguments, "n4://user:" + N4Environment.getCurrentUserContext() + "/userfiles_userfile");
	}

	public static Promise<CommandResult<Singleton, Void>, CommandError> getSingleton() {
		return CommandExecutor.executeCommand(getGetSingletonCommand());
	}

	/**
	 * Makes the same call as getUserFileDOReference; this one returns the base PDORef type the
	 * override requires.
	 */
	@Override
	public PDORef<UserFile> getDOReference(boolean copyDisplayInfo) {
		return (PDORef<UserFile>)_getDOReference(UserFileDORef.class, copyDisplayInfo);
	}

	public UserFileDORef getUserFileDOReference(boolean copyDisplayInfo) {
		return (UserFileDORef)_getDOReference(UserFileDORef.class, copyDisplayInfo);
	}


	/**
	 * Unlike the static URIs, this uses the instance's own space user and ID rather than the
	 * current user context.
	 */
	@Override
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.USER, getSpaceUser(), "userfiles_userfile", getID());
	}

	/**
	 * Same string the static command factories build inline.
	 */
	public static String getN4URI() {
		return "n4://user:" + N4Environment.getCurrentUserContext() + "/userfiles_userfile";
	}

	/**
	 * Looks the ID up in the current user's space, not in the space of any particular instance.
	 */
	public static Promise<UserFile,?> loadByID(String id) {
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	/**
	 * Lists are written even when empty. The other properties are written only when non-null, so a
	 * null value is absent from the output, and the property-map constructor treats it as missing.
	 * This class's properties come before the base class's.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		api.serializeValue(PROPERTY_ACCESSINFOS, m_accessInfos);
		if (m_appProfile != null) api.serializeValue(PROPERTY_APPPROFILE, m_appProfile);
		api.serializeValue(PROPERTY_CLAIMEDREPRESENTATIONS, m_claimedRepresentations);
		if (m_gender != null) api.serializeValue(PROPERTY_GENDER, m_gender);
		api.serializeValue(PROPERTY_MYGROUPS, m_myGroups);
		api.serializeValue(PROPERTY_MYSITES, m_mySites);
		if (m_n4user != null) api.serializeValue(PROPERTY_N4USER, m_n4user);
		if (m_name != null) api.serializeValue(PROPERTY_NAME, m_name);
		if (m_primaryEmail != null) api.serializeValue(PROPERTY_PRIMARYEMAIL, m_primaryEmail);
		if (m_singletonID != null) api.serializeValue(PROPERTY_SINGLETONID, m_singletonID);
		super.serializeToNFON(api);
	}

	/**
	 * Writes the type tag before any property, so a reader sees it first.
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		api.serializeValue("@type", "n4.coreservices.userfiles.UserFile");
		serializeToNFON(api);
	}

	/**
	 * Matches the userfiles_userfile segment used in this class's URIs.
	 */
	@Override
	protected String getTypeShortName() {
		return "userfiles_userfile";
	}

}
