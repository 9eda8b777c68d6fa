/*
 * Typed persistent reference to an ApplicationSubscription. The constructors pass straight to
 * PDORef, and getDisplayInfo narrows the stored display info to
 * ApplicationSubscriptionDisplayInfo. _createClone goes through the protected copy constructor, so
 * clones keep this subclass type.
 */
package com.n4.framework.graph.applications;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class ApplicationSubscriptionDORef extends PDORef<ApplicationSubscription> {

	private static final long serialVersionUID = 20200507133422711L;

	public ApplicationSubscriptionDORef() {

		super();
	}

	public ApplicationSubscriptionDORef(ApplicationSubscription dataObject, DisplayInfo displayInfo, N4URI n4uri) {
		super(dataObject, displayInfo, n4uri);

	}

	protected ApplicationSubscriptionDORef(ApplicationSubscriptionDORef source, int cloneMode) {
		super(source, cloneMode);
	}

	/**
	 * A null display info passes the cast. Display info of any other type throws
	 * ClassCastException.
	 */
	@Override
	public ApplicationSubscriptionDisplayInfo getDisplayInfo() {
		return (ApplicationSubscriptionDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<ApplicationSubscription> _createClone(int cloneMode) {
		return new ApplicationSubscriptionDORef(this, cloneMode);
	}

}
