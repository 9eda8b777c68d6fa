/*
 * Typed reference to a ResourceOption, obtained through ResourceOption's _getDOReference calls. It
 * adds no state of its own; it only narrows the display-info type and clones through its copy
 * constructor.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ResourceOptionDORef extends IDORef<PersistableDataObject, ResourceOption>
{
	private static final long serialVersionUID = 20170727125223033L;

	public ResourceOptionDORef()
	{
		super();
	}

	public ResourceOptionDORef(ResourceOption persistableDataObject,
	                           DisplayInfo displayInfo,
	                           DisplayInfo additionalDisplayInfo,
	                           N4URI n4URI)
	{
		super(persistableDataObject, displayInfo, additionalDisplayInfo, n4URI);
	}

	protected ResourceOptionDORef(ResourceOptionDORef source, int mode)
	{
		super(source, mode);
	}

	@Override
	public ResourceOptionDisplayInfo getDisplayInfo()
	{
		// Casts the stored display info; a DisplayInfo of any other subclass would throw
		// ClassCastException here.
		return (ResourceOptionDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<ResourceOption> _createClone(int mode)
	{
		return new ResourceOptionDORef(this, mode);
	}

}
