/*
 * A typed reference to a ResourceOptionGroup, adding only a narrowed display-info getter and
 * cloning to IDORef. ResourceOptionGroup's reference getters request this class, and clones go
 * through the protected copy constructor.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ResourceOptionGroupDORef extends IDORef< PersistableDataObject, ResourceOptionGroup> {
	private static final long serialVersionUID = 20170727125223036L;

	public ResourceOptionGroupDORef() {
	}

	public ResourceOptionGroupDORef(ResourceOptionGroup dataObject, DisplayInfo referencedByDisplayInfo, DisplayInfo hintDisplayInfo, N4URI indirectionURI) {
		super(dataObject, referencedByDisplayInfo, hintDisplayInfo, indirectionURI);
	}

	protected ResourceOptionGroupDORef(ResourceOptionGroupDORef object, int copyMode) {
		super(object, copyMode);
	}

	/**
	 * Narrows the inherited display info by cast; any other DisplayInfo type stored there throws
	 * ClassCastException.
	 */
	@Override
	public ResourceOptionGroupDisplayInfo getDisplayInfo() {
		return (ResourceOptionGroupDisplayInfo)super.getDisplayInfo();
	}

	@Override
	protected DORef< ResourceOptionGroup> _createClone(int copyMode) {
		return new ResourceOptionGroupDORef(this, copyMode);
	}
}
