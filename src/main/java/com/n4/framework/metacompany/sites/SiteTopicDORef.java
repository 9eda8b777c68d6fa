/*
 * Typed reference to a SiteTopic that leaves construction and copying to IDORef and narrows
 * getDisplayInfo to SiteTopicDisplayInfo; _createClone keeps copies of this class.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class SiteTopicDORef extends IDORef<PersistableDataObject, SiteTopic> {

	private static final long serialVersionUID = 20170214175701534L;
	
	
	public SiteTopicDORef() {
		super();
	}

	public SiteTopicDORef(SiteTopic template, DisplayInfo displayInfo, DisplayInfo secondaryTenantRefDisplayInfo, N4URI secondaryTenantRef) {
		super(template, displayInfo, secondaryTenantRefDisplayInfo, secondaryTenantRef);
	}

	protected SiteTopicDORef (SiteTopicDORef o, int copyMode) {
	    super(o, copyMode);
	}

	@Override
	public SiteTopicDisplayInfo getDisplayInfo() {
		// Throws ClassCastException if the stored display info is not a SiteTopicDisplayInfo.
		return (SiteTopicDisplayInfo) super.getDisplayInfo();
	}

	@Override
    protected DORef<SiteTopic> _createClone (int copyMode) {
        return new SiteTopicDORef (this, copyMode);
    }
}
