/*
 * Typed persistent reference to an Application. It only passes its arguments to the parent and
 * supplies the copy constructor that _createClone uses, so clones keep this subclass type.
 */
package com.n4.framework.coreservices.graph.deployment;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class ApplicationDORef extends PDORef<Application> {

	public ApplicationDORef() {
	}

	public ApplicationDORef(Application applicationDO, DisplayInfo displayInfo, N4URI targetURI) {
		super(applicationDO, displayInfo, targetURI);
	}

	/** Copy constructor. */
	protected ApplicationDORef(ApplicationDORef source, int deepCloneLevel) {
		super(source, deepCloneLevel);
	}

	/** {@inheritDoc} */
	@Override
	protected DORef<Application> _createClone(int deepCloneLevel) {
		// Returning this subclass keeps cloned references typed as ApplicationDORef instead of a
		// plain reference.
		return new ApplicationDORef(this, deepCloneLevel);
	}


	private static final long serialVersionUID = 20170214175650804L;
}
