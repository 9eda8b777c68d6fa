/*
 * Serves as the typed reference to a POSSettingsModule whose owner is any PersistableDataObject,
 * built by POSSettingsModule's reference getters. Unlike POSSettingsDORef, the full constructor
 * also takes the singleton's display info, and all arguments are passed on to IDORef unchanged.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class POSSettingsModuleDORef extends IDORef<PersistableDataObject, POSSettingsModule>
{
	private static final long serialVersionUID = 20170412151959159L;

	public POSSettingsModuleDORef()
	{
		super();
	}
	
	public POSSettingsModuleDORef(POSSettingsModule a_object, DisplayInfo a_spaceOrgInfo, DisplayInfo a_singletonDisplayInfo, N4URI a_singletonNS)
	{
		super(a_object, a_spaceOrgInfo, a_singletonDisplayInfo, a_singletonNS);
	}
	
	protected POSSettingsModuleDORef(final POSSettingsModuleDORef a_original, final int a_cloneMode)
	{
		super(a_original, a_cloneMode);
	}
	
	/**
	 * Keeps clones typed as POSSettingsModuleDORef so the casts in POSSettingsModule's reference
	 * getters keep working on copies.
	 */
	@Override
	protected DORef<POSSettingsModule> _createClone(final int a_cloneMode)
	{
		return new POSSettingsModuleDORef(this, a_cloneMode);
	}
}
