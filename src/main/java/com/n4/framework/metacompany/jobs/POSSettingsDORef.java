/*
 * Serves as the typed reference to a POSSettings object, produced by POSSettings.getDOReference
 * through its class object. Each constructor forwards to PDORef, and _createClone keeps clones
 * typed as POSSettingsDORef.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class POSSettingsDORef extends PDORef<POSSettings>
{
	private static final long serialVersionUID = 20170412151959155L;

	public POSSettingsDORef()
	{
		super();
	}
	
	/**
	 * Takes the referenced settings, display info for the space organization and the singleton
	 * namespace URI, and passes all three straight to PDORef.
	 */
	public POSSettingsDORef(POSSettings a_object, DisplayInfo a_spaceOrgInfo, N4URI a_singletonNS)
	{
		super(a_object, a_spaceOrgInfo, a_singletonNS);
	}
	
	protected POSSettingsDORef(final POSSettingsDORef a_original, final int a_cloneMode)
	{
		super(a_original, a_cloneMode);
	}
	
	@Override
	protected DORef<POSSettings> _createClone(final int a_cloneMode)
	{
		return new POSSettingsDORef(this, a_cloneMode);
	}
}
