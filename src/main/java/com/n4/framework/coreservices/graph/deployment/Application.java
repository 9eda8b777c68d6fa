package com.n4.framework.coreservices.graph.deployment;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Application extends PersistableDataObject implements SupportsNFON {
	/** Propertyname for attribute "current". */
	protected static final String PROPERTY_CURRENT = "current";

	/** Propertyname for attribute "displayName". */
	protected static final String PROPERTY_DISPLAYNAME = "displayName";

	/** Propertyname for attribute "isActive". */
	protected static final String PROPERTY_ISACTIVE = "isActive";

	/** Propertyname for attribute "name". */
	protected static final String PROPERTY_NAME = "name";

	/** Propertyname for attribute "platform". */
	protected static final String PROPERTY_PLATFORM = "platform";

	/** Map containing platform specific default values for non platform specific properties. */
	private final static Map<String,Object> s_platformDefaultValues = new HashMap<String,Object>();
	static {

		// default values for non platform specific properties
		s_platformDefaultValues.put(PROPERTY_DISPLAYNAME, "");
		// Only displayName and isActive have fallbacks; name, platform and current start as null.
		// The keys are the property names the constructors pass to
		// _getPlatformDefaultAndUpdateState.
		s_platformDefaultValues.put(PROPERTY_ISACTIVE, Boolean.TRUE);
	}

	/**
	 * The current variance
	 */
	@NFON_READ
	private ApplicationVariance m_current;

	/**
	 * The display name
	 */
	@NFON_READ
	private String m_displayName;

	/**
	 * is this application active
	 */
	@NFON_READ
	private Boolean m_isActive;

	/**
	 * The application name
	 */
	@NFON_READ
	private String m_name;

	/**
	 * The application platform
	 */
	@NFON_READ
	private ApplicationPlatform m_platform;


	/**
	 * Setup default values for all properties
	 */
	private void _setupPropertyDefaults()
	{
		// This runs before any explicit argument is applied, so checkProperty sees the fallback as
		// the old value.
		m_displayName = (String)_getPlatformDefaultAndUpdateState(PROPERTY_DISPLAYNAME);
		m_isActive = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVE);

	}

	/**
	 * Creates a new Application with default values.
	 * Platform specific defaults are set according to the platform specified on initialization.
	 */
	public Application()
	{
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Creates a new Application with the specified values. Property values set to null
	 * are initialized with their default values.
	 * Platform specific defaults are set according to the platform specified on initialization.
	 */
	public Application(String displayName, Boolean isActive, String name, ApplicationPlatform platform)
	{
		super();
		_setupPropertyDefaults();

		// A null argument keeps the fallback: Application(null, null, "x", WEB) gets displayName
		// and isActive from the defaults.
		if (displayName != null) {
			m_displayName = checkProperty(PROPERTY_DISPLAYNAME, m_displayName, displayName);
		}

		if (isActive != null) {
			m_isActive = checkProperty(PROPERTY_ISACTIVE, m_isActive, isActive);
		}

		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}

		if (platform != null) {
			m_platform = checkProperty(PROPERTY_PLATFORM, m_platform, platform);
		}
	}

	/**
	 * Creates a new Application with the specified values. Property values set to null
	 * are initialized with their default values.
	 * Platform specific defaults are set according to the platform specified on initialization.
	 */
	public Application(String name, ApplicationPlatform platform)
	{
		super();
		_setupPropertyDefaults();

		// Name and platform have no fallback, so a null argument leaves them null.
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}

		if (platform != null) {
			m_platform = checkProperty(PROPERTY_PLATFORM, m_platform, platform);
		}
	}

	/** Copy constructor. */
	protected Application(Application source, int deepCloneLevel) {
		super(source, deepCloneLevel);

		// Only the variance is cloned. String, Boolean and enum values are immutable, so copying
		// their references is enough.
		m_current = checkProperty(PROPERTY_CURRENT, null, N4Object.cloneCopy(source.m_current, deepCloneLevel));
		m_displayName = source.m_displayName;
		m_isActive = source.m_isActive;
		m_name = source.m_name;
		m_platform = source.m_platform;

	}

	/** {@inheritDoc} */
	@Override
	protected N4Object _createClone(int deepCloneLevel) {
		return new Application(this, deepCloneLevel);
	}


	/**
	 * Initialize from nfon object.
	 */
	public Application(Map<String, Object> nfonObject) {
		super(nfonObject);
		// An empty map gives the same state as the no-argument constructor.
		if (nfonObject.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}

		Object value;
		// Each read removes its key from the caller's map. A null value and a missing key are
		// treated the same.
		value = nfonObject.remove(PROPERTY_CURRENT);
		if (value != null) {
			m_current = checkProperty(PROPERTY_CURRENT, null, (ApplicationVariance)value);
		}

		value = nfonObject.remove(PROPERTY_DISPLAYNAME);
		if (value != null) {
			m_displayName = checkProperty(PROPERTY_DISPLAYNAME, null, (String)value);
		} else {
			// Null fields are not serialized, so writing a null display name and reading it back
			// goes through this fallback instead of keeping null.
			m_displayName = (String)_getPlatformDefaultAndUpdateState(PROPERTY_DISPLAYNAME);
		}

		value = nfonObject.remove(PROPERTY_ISACTIVE);
		if (value != null) {
			m_isActive = checkProperty(PROPERTY_ISACTIVE, null, (Boolean)value);
		} else {
			m_isActive = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVE);
		}

		value = nfonObject.remove(PROPERTY_NAME);
		if (value != null) {
			m_name = checkProperty(PROPERTY_NAME, null, (String)value);
		}

		value = nfonObject.remove(PROPERTY_PLATFORM);
		if (value != null) {
			// The value must already be an ApplicationPlatform instance; a plain string throws
			// ClassCastException.
			m_platform = checkProperty(PROPERTY_PLATFORM, null, (ApplicationPlatform)value);
		}

	}

	private static final long serialVersionUID = 201902141001443383L;

	
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;
		
		if (obj == null || obj instanceof Application == false)
			return false;

		return attributesEquals((Application)obj, true);
	}

	/** Do a deep compare of all attributes. */
	protected boolean attributesEquals(Application otherObj, boolean beStrict) {
		// All five own properties must match before the superclass attributes are compared.
		if (!CompareHelper.strictOrLooseEquals(m_current, otherObj.m_current, beStrict))	{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_displayName, otherObj.m_displayName, beStrict))	{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_isActive, otherObj.m_isActive, beStrict))	{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_name, otherObj.m_name, beStrict))	{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_platform, otherObj.m_platform, beStrict))	{
			return false;
		}


		return super.attributesEquals(otherObj, beStrict);
	}



	/**
	 * The current variance
	 * @return the current
	 */
	public ApplicationVariance getCurrent() {
		// There is no setter, so the variance is set only by the copy and map constructors.
		return m_current;
	}

	/**
	 * The display name
	 * @param displayName the displayName to set
	 */
	public void setDisplayName(String displayName) {
		// Every setter checks immutability before passing the old value and an assigning lambda to
		// checkAndSetChangedValue.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DISPLAYNAME, m_displayName, displayName, (value) -> m_displayName = value);
	}

	/**
	 * The display name
	 * @return the displayName
	 */
	public String getDisplayName() {
		return m_displayName;
	}

	/**
	 * is this application active
	 * @param isActive the isActive to set
	 */
	public void setIsActive(Boolean isActive) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISACTIVE, m_isActive, isActive, (value) -> m_isActive = value);
	}

	/**
	 * is this application active
	 * @return the isActive
	 */
	public Boolean getIsActive() {
		return m_isActive;
	}

	/**
	 * The application name
	 * @param name the name to set
	 */
	public void setName(String name) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, (value) -> m_name = value);
	}

	/**
	 * The application name
	 * @return the name
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * The application platform
	 * @param platform the platform to set
	 */
	public void setPlatform(ApplicationPlatform platform) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PLATFORM, m_platform, platform, (value) -> m_platform = value);
	}

	/**
	 * The application platform
	 * @return the platform
	 */
	public ApplicationPlatform getPlatform() {
		return m_platform;
	}

	@Override
	protected void observingChanged(boolean observerAdded) {
		// Only the variance is passed on, because the other properties are strings, a Boolean and
		// an enum value.
		checkForObserving(observerAdded, PROPERTY_CURRENT, m_current);
		super.observingChanged(observerAdded);
	}


	/**
	 * The AppScopeCommand ApplicationScopeCommand
	 */
	public static Command<DataList<Application>, Void> getAppScopeCommand(final String profile)
	{
		// A null profile is stored as it is, since HashMap accepts null values.
		Map<String,Object> commandParams = new HashMap<String,Object>();
		commandParams.put("profile", profile);
		// The target string matches getN4URI().
		Command<DataList<Application>, Void> command = new Command<DataList<Application>, Void>(new StaticCommandReceiver(),
				"n4.coreservices.graph.deployment.ApplicationScopeCommand", PersistenceOperation.OTHER, "appScope", false, commandParams, "n4://graph/application");
		// The profile goes into both the command parameters and the apply parameters.
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, profile)});
		return command;
	}

	/**
	 * Call the AppScopeCommand ApplicationScopeCommand
	 */
	public static Promise<CommandResult<DataList<Application>, Void>, CommandError> appScope(final String profile) {
		// This builds a new command on every call, and the result comes back through the returned
		// promise.
		return CommandExecutor.executeCommand(getAppScopeCommand(profile));
	}

	@Override
	public PDORef<Application> getDOReference(boolean copyDisplayInfo) {
		return _getDOReference(ApplicationDORef.class, copyDisplayInfo);
	}

	public ApplicationDORef getApplicationDOReference(boolean copyDisplayInfo) {
		// This is the same reference as getDOReference, typed as ApplicationDORef.
		return (ApplicationDORef) _getDOReference(ApplicationDORef.class, copyDisplayInfo);
	}


	@Override
	public N4URI getTargetURI()
	{
		// The URI is built from the current ID on every call, and its "application" segment
		// matches getTypeShortName.
		return new N4URI(SpaceType.GRAPH, null, "application", getID());
	}

	/**
	 * Load an Application by id.
	 */
	public static Promise<Application, ?> loadByID(String id)
	{
		return PersistableDataObject._loadByID(getN4URI(), id);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Null properties are left out, and reading them back uses the fallbacks in the map
		// constructor.
		if (m_current != null) {
			serializer.serializeValue(PROPERTY_CURRENT, m_current);
		}

		if (m_displayName != null) {
			serializer.serializeValue(PROPERTY_DISPLAYNAME, m_displayName);
		}

		if (m_isActive != null) {
			serializer.serializeValue(PROPERTY_ISACTIVE, m_isActive);
		}

		if (m_name != null) {
			serializer.serializeValue(PROPERTY_NAME, m_name);
		}

		if (m_platform != null) {
			serializer.serializeValue(PROPERTY_PLATFORM, m_platform);
		}

		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before the fields.
		serializer.serializeValue("@type", "n4.coreservices.graph.deployment.Application");
		serializeToNFON(serializer);
	}


	/**
	 * Get the n4 URI for this object type.
	 */
	public static String getN4URI() { return "n4://graph/application"; }

	/** {@inheritDoc} */
	@Override
	protected String getTypeShortName() {
		return "application";
	}



}
