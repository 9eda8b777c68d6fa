/*
 * Typed reference to a FeatureRequiringValueWithConstraints, returned by that class's
 * getDOReference methods. Its constructors pass straight to IDORef. The depth-taking constructor
 * serves _createClone, so a cloned reference keeps this class. It keeps the inherited
 * getDisplayInfo rather than narrowing it.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class FeatureRequiringValueWithConstraintsDORef extends IDORef<PersistableDataObject, FeatureRequiringValueWithConstraints> {
	private static final long serialVersionUID = 20170214175659516L;

	public FeatureRequiringValueWithConstraintsDORef() {
	}

	public FeatureRequiringValueWithConstraintsDORef(FeatureRequiringValueWithConstraints frv, DisplayInfo displayInfoAdd, DisplayInfo displayInfoSet, N4URI uri) {
		super(frv, displayInfoAdd, displayInfoSet, uri);
	}

	protected FeatureRequiringValueWithConstraintsDORef(FeatureRequiringValueWithConstraintsDORef fdoRef, int depth) {
		super(fdoRef, depth);
	}

	@Override
	protected DORef<FeatureRequiringValueWithConstraints> _createClone(int depth) {
		return new FeatureRequiringValueWithConstraintsDORef(this, depth);
	}
}
