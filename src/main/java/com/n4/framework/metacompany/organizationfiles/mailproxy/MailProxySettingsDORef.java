/*
 * Typed reference to a MailProxySettings object. Every constructor passes straight through to
 * IDORef. Cloning goes through _createClone, so each copy is again a MailProxySettingsDORef.
 */
package com.n4.framework.metacompany.organizationfiles.mailproxy;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class MailProxySettingsDORef extends IDORef<PersistableDataObject, MailProxySettings> {

	/** Serial Version UID */
	private static final long serialVersionUID = 20170214175658895L;

	/**
	 * Standard Constructor.
	 */
	public MailProxySettingsDORef() {
		super();
	}

	/**
	 * Constructor.
	 */
	public MailProxySettingsDORef(MailProxySettings target, DisplayInfo sourceDisplayInfo, DisplayInfo parentDisplayInfo, N4URI parentURI) {
		super(target, sourceDisplayInfo, parentDisplayInfo, parentURI);
	}

	protected MailProxySettingsDORef(MailProxySettingsDORef originalReference, int depth) {
		super(originalReference, depth);
	}

	@Override
	protected DORef<MailProxySettings> _createClone(int depth) {
		// Returning this subclass rather than a plain DORef keeps the clone's runtime type as
		// MailProxySettingsDORef.
		return new MailProxySettingsDORef(this, depth);
	}

}
