/*
 * Holds an organization's POS settings as a persistable singleton made of a set of settings
 * modules and an optional singleton ID. It is built empty or with an ID, from a data map whose
 * known keys it takes out, or as a copy for cloning. Assignments go through checkProperty. Static
 * commands load the singleton from the "jobs_possettings" URI of the current organization context,
 * and an instance command updates the module set. NFON output writes the modules, then the
 * singleton ID if it is set, then the superclass fields, with toNFON putting a type tag first.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.settings.HasOrgIDOSettings;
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
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class POSSettings extends PersistableDataObject implements SupportsNFON, Singleton, HasOrgIDOSettings
{
	private static final long serialVersionUID = 20190214100145568L;
	
	/**
	 * These keys are shared by the map constructor, checkProperty, observing and NFON
	 * serialization, so renaming one changes the stored format.
	 */
	protected static final String PROPERTY_MODULES = "modules";
	protected static final String PROPERTY_SINGLETONID = "singletonID";
	
	/**
	 * Final and assigned on every constructor path, so getModules never returns null.
	 */
	@NFON_READ
	private final ContentDataSet<? extends POSSettingsModule> m_modules;
	@NFON_READ
	private SingletonID m_singletonID;
	
	private final void _setupPropertyDefaults()
	{}

	public POSSettings()
	{
		_setupPropertyDefaults();
		m_modules = new ContentDataSet<POSSettingsModule>(this);
	}

	/**
	 * With a null ID, m_singletonID stays null and serializeToNFON leaves the singletonID key out.
	 */
	public POSSettings(SingletonID a_singletonID)
	{
		_setupPropertyDefaults();
		m_modules = new ContentDataSet<POSSettingsModule>(this);
		if(a_singletonID != null)
			m_singletonID = this.<SingletonID>checkProperty(PROPERTY_SINGLETONID, m_singletonID, a_singletonID);
	}

	protected POSSettings(final POSSettings a_pos, final int a_cloneMode)
	{
		super(a_pos, a_cloneMode);
		// The modules are copied with the same clone mode as the rest of the object, so clones of
		// the set and its owner stay consistent.
		m_modules = this.<ContentDataSet<? extends POSSettingsModule>>checkProperty(PROPERTY_MODULES, null, N4Object.<ContentDataSet<? extends POSSettingsModule>>cloneCopy(a_pos.m_modules, a_cloneMode));
		// Assigned directly, without cloneCopy, so the copy and the original refer to the same
		// SingletonID object.
		m_singletonID = a_pos.m_singletonID;
	}

	@Override
	protected N4Object _createClone(final int a_cloneMode)
	{
		return new POSSettings(this, a_cloneMode);
	}

	@SuppressWarnings("unchecked")
	public POSSettings(final Map<String, Object> a_data)
	{
		super(a_data);
		// An empty map yields the same state as the no-argument constructor, and the early return
		// keeps the final m_modules from being assigned twice.
		if(a_data.isEmpty())
		{
			_setupPropertyDefaults();
			m_modules = new ContentDataSet<POSSettingsModule>(this);
			return;
		}
		// remove takes the key out of the caller's map, so the map passed in is changed by this
		// constructor after super has already seen it.
		Object modules = a_data.remove(PROPERTY_MODULES);
		// The value must actually be a ContentDataSet: checkProperty returns a DataSet, and any
		// other DataSet type fails the outer cast with ClassCastException.
		if(modules != null)
			m_modules = (ContentDataSet<? extends POSSettingsModule>)this.<DataSet<? extends POSSettingsModule>>checkProperty(PROPERTY_MODULES, null, (DataSet<? extends POSSettingsModule>)modules);
		else
			m_modules = new ContentDataSet<POSSettingsModule>(this);
		Object singletonID = a_data.remove(PROPERTY_SINGLETONID);
		// A missing singletonID leaves the field null, as in the no-argument constructor.
		if(singletonID != null)
			m_singletonID = this.<SingletonID>checkProperty(PROPERTY_SINGLETONID, null, (SingletonID)singletonID);
	}

	@Override
	public boolean strictEquals(final Object a_object)
	{
		if(this == a_object)
			return true;
		if(a_object == null || !(a_object instanceof POSSettings))
			return false;
		return attributesEquals((POSSettings)a_object, true);
	}

	protected boolean attributesEquals(final POSSettings a_object, final boolean a_strict)
	{
		// Modules are compared first, then the singleton ID, then the superclass attributes; the
		// first mismatch returns false.
		if(!CompareHelper.<DataSet<? extends POSSettingsModule>>strictOrLooseEquals(m_modules, a_object.m_modules, a_strict))
		{
			return false;
		}
		if(!CompareHelper.<SingletonID>strictOrLooseEquals(m_singletonID, a_object.m_singletonID, a_strict))
		{
			return false;
		}
		return super.attributesEquals(a_object, a_strict);
	}

	public DataSet<? extends POSSettingsModule> getModules()
	{
		return m_modules;
	}

	@Override
	public SingletonID getSingletonID()
	{
		return m_singletonID;
	}

	@Override
	protected void observingChanged(final boolean a_observing)
	{
		// Turns observing of the module set on or off along with this object before the superclass
		// handles its own properties.
		checkForObserving(a_observing, PROPERTY_MODULES, m_modules);
		super.observingChanged(a_observing);
	}

	/**
	 * The operations travel twice: as the named "operations" parameter for the command and as an
	 * ApplyCommandParameter attached to the same command.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateModulesSetCommand(final DataList<SetOperation<? extends POSSettingsModule>> a_operations)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("operations", a_operations);
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.jobs.commands.UpdatePOSSettingsModulesSetCommand", PersistenceOperation.OTHER, "updateModulesSet", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, a_operations)});
		return command;
	}

	public static Command<Singleton, Void> getGetSingletonCommand()
	{
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		// The URI is built from the organization context current at call time and is the same
		// string that getN4URI returns.
		return new Command<Singleton, Void>(new StaticCommandReceiver(), "n4.model.GetSingletonCommand", PersistenceOperation.OTHER, "getSingleton", false, parameters, "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_possettings");
	}

	public static Promise<CommandResult<Singleton, Void>, CommandError> getSingleton()
	{
		Command<Singleton, Void> command = getGetSingletonCommand();
		// Builds a fresh command on each call and hands it straight to the executor; the result
		// arrives through the promise.
		return CommandExecutor.<Singleton, Void> executeCommand(command);
	}

	@Override
	public PDORef<POSSettings> getDOReference(final boolean a_copyDisplayInfo)
	{
		return _getDOReference(POSSettingsDORef.class, a_copyDisplayInfo);
	}

	public POSSettingsDORef getPOSSettingsDOReference(final boolean a_copyDisplayInfo)
	{
		return (POSSettingsDORef)_getDOReference(POSSettingsDORef.class, a_copyDisplayInfo);
	}

	@Override
	public N4URI getTargetURI()
	{
		// Unlike the static getN4URI, this uses the instance's own space organization and ID
		// rather than the current context.
		return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "jobs_possettings", this.getID());
	}

	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_possettings";
	}

	public static Promise<POSSettings, ?> loadByID(String a_id)
	{
		// Loads from the current organization context, so the same ID can resolve differently
		// under another context.
		return POSSettings._loadByID(getN4URI(), a_id);
	}

	@Override
	protected String getTypeShortName()
	{
		return "jobs_possettings";
	}

	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI a_writer) throws IOException
	{
		// Modules are always written, even when empty, while the singleton ID is written only when
		// set; subclass and superclass fields follow.
		a_writer.serializeValue(PROPERTY_MODULES, m_modules);
		SingletonID singletonID = m_singletonID;
		if(singletonID != null)
			a_writer.serializeValue(PROPERTY_SINGLETONID, singletonID);
		super.serializeToNFON(a_writer);
	}

	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI a_writer) throws IOException
	{
		// The type tag is written before any field, so readers see the type before the data.
		a_writer.serializeValue("@type", "n4.metacompany.jobs.POSSettings");
		this.serializeToNFON(a_writer);
	}
}
