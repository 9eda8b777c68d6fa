/*
 * Serves as the abstract base for the modules kept in POSSettings' module set. It adds no fields,
 * so equality and NFON serialization rely on the superclass, and subclasses extend both. It sets
 * the type short name and makes POSSettingsModuleDORef the reference type for every module.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public abstract class POSSettingsModule extends IdentifiableDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 201706131443258813L;
	
	public POSSettingsModule()
	{
	}
	
	protected POSSettingsModule(final POSSettingsModule a_module, final int a_cloneMode)
	{
		super(a_module, a_cloneMode);
	}
	
	public POSSettingsModule(final Map<String, Object> a_data)
	{
		super(a_data);
	}

	@Override
	public boolean strictEquals(final Object a_object)
	{
		if(this == a_object)
			return true;
		if(a_object == null || !(a_object instanceof POSSettingsModule))
			return false;
		return attributesEquals((POSSettingsModule)a_object, true);
	}

	/**
	 * Adds nothing to compare, so subclasses with their own fields must override this to include
	 * them.
	 */
	protected boolean attributesEquals(final POSSettingsModule a_object, final boolean a_strict)
	{
		return super.attributesEquals(a_object, a_strict);
	}

	@Override
	public IDORef<? extends PersistableDataObject, ? extends POSSettingsModule> getDOReference(final boolean a_reduced)
	{
		// Both reference getters build a POSSettingsModuleDORef, and the second only narrows the
		// return type for callers.
		return _getDOReference(POSSettingsModuleDORef.class, a_reduced);
	}

	public POSSettingsModuleDORef getPOSSettingsModuleDOReference(final boolean a_reduced)
	{
		return (POSSettingsModuleDORef)_getDOReference(POSSettingsModuleDORef.class, a_reduced);
	}

	@Override
	protected String getTypeShortName()
	{
		return "jobs_possettingsmodule";
	}

	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI a_writer) throws IOException
	{
		// Writes only the superclass fields; subclasses that add properties have to serialize them
		// too.
		super.serializeToNFON(a_writer);
	}
}
