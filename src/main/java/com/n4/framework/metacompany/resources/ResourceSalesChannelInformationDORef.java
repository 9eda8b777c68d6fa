/*
 * Typed reference to a ResourceSalesChannelInformation, carrying its display info and URI;
 * getDOReference in that class builds it.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class ResourceSalesChannelInformationDORef extends IDORef<PersistableDataObject, ResourceSalesChannelInformation> {

	private static final long serialVersionUID = 20190712140122420L;

	public ResourceSalesChannelInformationDORef() {

	}

	public ResourceSalesChannelInformationDORef(ResourceSalesChannelInformation pDO, DisplayInfo pDisplayInfo, DisplayInfo pMasterDisplayInfo, N4URI pN4URI) {
		super(pDO, pDisplayInfo, pMasterDisplayInfo, pN4URI);
	}

	protected ResourceSalesChannelInformationDORef(ResourceSalesChannelInformationDORef other, int copyMode) {
		super(other, copyMode);
	}

	@Override
	protected DORef<ResourceSalesChannelInformation> _createClone(int copyMode)
	{
		// Cloning goes through the copy constructor, which adds no state of its own.
		return new ResourceSalesChannelInformationDORef(this, copyMode);
	}

	@Override
	public ResourceSalesChannelInformationDisplayInfo getDisplayInfo() {
		// The cast succeeds only if the stored display info is a
		// ResourceSalesChannelInformationDisplayInfo; any other DisplayInfo subtype throws
		// ClassCastException.
		return (ResourceSalesChannelInformationDisplayInfo) super.getDisplayInfo();
	}

}
