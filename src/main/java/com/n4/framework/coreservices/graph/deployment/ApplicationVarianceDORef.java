/*
 * Reference to an ApplicationVariance that adds only its type to PDORef: each constructor hands
 * its arguments to the superclass unchanged.
 */
package com.n4.framework.coreservices.graph.deployment;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

/**
 * The reference type that ReferenceMappings names for "appvar" and that
 * ApplicationVariance.getDOReference creates.
 */
public class ApplicationVarianceDORef extends PDORef<ApplicationVariance> {

	public ApplicationVarianceDORef() {
	}

	/**
	 * The arguments go to PDORef as given; nothing is checked here.
	 */
	public ApplicationVarianceDORef(ApplicationVariance applicationVarianceDO, DisplayInfo displayInfo, N4URI targetURI) {
		super(applicationVarianceDO, displayInfo, targetURI);
	}

	/** Copy constructor. */
	protected ApplicationVarianceDORef(ApplicationVarianceDORef source, int deepCloneLevel) {
		super(source, deepCloneLevel);
	}

	/** {@inheritDoc} */
	@Override
	protected DORef<ApplicationVariance> _createClone(int deepCloneLevel) {
		// Copies through the copy constructor, so a clone stays an ApplicationVarianceDORef;
		// deepCloneLevel is passed on unchanged.
		return new ApplicationVarianceDORef(this, deepCloneLevel);
	}


	private static final long serialVersionUID = 20170214175650805L;
}
