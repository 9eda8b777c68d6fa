/*
 * Typed identifiable reference to MailProxyOrganizationSettings. All state lives in IDORef, and
 * the class only forwards its constructors and supplies the clone hook. It is the class requested
 * by the settings' getDOReference methods.
 */
package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.common.uri.N4URI;

public class MailProxyOrganizationSettingsDORef extends IDORef<com.n4.framework.model.PersistableDataObject, MailProxyOrganizationSettings>
{
	private static final long serialVersionUID = 20170214175658827L;

	public MailProxyOrganizationSettingsDORef()
	{
		super();
	}

	public MailProxyOrganizationSettingsDORef(MailProxyOrganizationSettings dataObject, DisplayInfo rowDisplayInfo, DisplayInfo displayInfo, N4URI link)
	{
		super(dataObject, rowDisplayInfo, displayInfo, link);
	}

	protected MailProxyOrganizationSettingsDORef(MailProxyOrganizationSettingsDORef source, int copyMode)
	{
		super(source, copyMode);
	}

	@Override
	protected DORef<MailProxyOrganizationSettings> _createClone(int copyMode)
	{
		// Returns this type so clones keep the concrete reference class.
		return new MailProxyOrganizationSettingsDORef(this, copyMode);
	}

}
