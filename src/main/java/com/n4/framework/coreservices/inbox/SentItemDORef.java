/*
 * Typed reference to a SentItem, created by SentItem.getDOReference through _getDOReference and
 * cloned through its copy constructor at a given level.
 */
package com.n4.framework.coreservices.inbox;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class SentItemDORef extends PDORef<SentItem> {
	private static final long serialVersionUID = 20170214175651074L;

	public SentItemDORef() {
		
	}

	public SentItemDORef(SentItem targetDO, DisplayInfo displayInfo, N4URI baseURI) {
		super(targetDO, displayInfo, baseURI);
	}

	protected SentItemDORef(SentItemDORef instance, int level) {
		super(instance, level);
	}

	@Override
	public SentItemDisplayInfo getDisplayInfo() {
		// The cast assumes that the stored display info is a SentItemDisplayInfo; any other
		// DisplayInfo throws a ClassCastException.
		return (SentItemDisplayInfo)super.getDisplayInfo();
	}

	@Override
	protected DORef<SentItem> _createClone(final int level)
	{
		return new SentItemDORef(this, level);
	}

}
