/*
 * Typed PDORef for TicketSingleton, returned by the singleton's reference getters. Every
 * constructor passes straight to PDORef, and _createClone uses the protected copy constructor, so
 * a clone is still a TicketSingletonDORef.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class TicketSingletonDORef extends PDORef<TicketSingleton> {
	private static final long serialVersionUID = 20170214175656463L;
	
	public TicketSingletonDORef() {
		super();
	}

	public TicketSingletonDORef(TicketSingleton singleton, DisplayInfo di, N4URI uri) {
		super(singleton, di, uri);
	}

	protected TicketSingletonDORef(TicketSingletonDORef orig, int nCloneFlags) {
		super(orig, nCloneFlags);
	}

	protected DORef<TicketSingleton> _createClone(int nCloneFlags) {
		return new TicketSingletonDORef(this, nCloneFlags);
	}
}
