/*
 * Typed persistent reference to an EnforeApplication, built the same way as
 * ApplicationSubscriptionDORef. getDisplayInfo is narrowed to EnforeApplicationDisplayInfo, and
 * cloning goes through this class's own copy constructor so the subclass type is kept.
 */
package com.n4.framework.graph.applications;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class EnforeApplicationDORef extends PDORef<EnforeApplication> {

	private static final long serialVersionUID = 20200507133422715L;

	public EnforeApplicationDORef() {

		super();
	}

	public EnforeApplicationDORef(EnforeApplication dataObject, DisplayInfo displayInfo, N4URI n4uri) {
		super(dataObject, displayInfo, n4uri);

	}

	protected EnforeApplicationDORef(EnforeApplicationDORef source, int cloneMode) {
		super(source, cloneMode);
	}

	/**
	 * A null display info passes the cast. Display info of any other type throws
	 * ClassCastException.
	 */
	@Override
	public EnforeApplicationDisplayInfo getDisplayInfo() {
		return (EnforeApplicationDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<EnforeApplication> _createClone(int cloneMode) {
		return new EnforeApplicationDORef(this, cloneMode);
	}

}
