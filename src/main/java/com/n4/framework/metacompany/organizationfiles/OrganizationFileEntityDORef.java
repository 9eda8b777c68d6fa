/*
 * Typed identifiable reference to OrganizationFileEntity that adds no state. It only forwards
 * constructors and supplies a clone hook, and it is the class requested by
 * OrganizationFileEntity's getDOReference methods.
 */
package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.common.uri.N4URI;

public class OrganizationFileEntityDORef extends IDORef<com.n4.framework.model.PersistableDataObject, OrganizationFileEntity>
{
	private static final long serialVersionUID = 20170214175658892L;

	public OrganizationFileEntityDORef()
	{
		super();
	}

	public OrganizationFileEntityDORef(OrganizationFileEntity dataObject, DisplayInfo rowDisplayInfo, DisplayInfo displayInfo, N4URI link)
	{
		super(dataObject, rowDisplayInfo, displayInfo, link);
	}

	protected OrganizationFileEntityDORef(OrganizationFileEntityDORef source, int copyMode)
	{
		super(source, copyMode);
	}

	@Override
	protected DORef<OrganizationFileEntity> _createClone(int copyMode)
	{
		// Returns this type so clones keep the concrete reference class.
		return new OrganizationFileEntityDORef(this, copyMode);
	}

}
