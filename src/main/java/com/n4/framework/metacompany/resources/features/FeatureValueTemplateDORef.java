/*
 * Typed persistent reference to a FeatureValueTemplate that returns its display info as
 * FeatureValueTemplateDisplayInfo and clones into its own class. Construction and copying are
 * passed straight to PDORef.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class FeatureValueTemplateDORef extends PDORef<FeatureValueTemplate> {

	private static final long serialVersionUID = 20170214175700728L;

	public FeatureValueTemplateDORef() {
	}

	public FeatureValueTemplateDORef(FeatureValueTemplate instance, DisplayInfo displayInfo, N4URI targetURI) {
		super(instance, displayInfo, targetURI);
	}

	protected FeatureValueTemplateDORef(FeatureValueTemplateDORef other,
			int intent) {
		super(other, intent);
	}

	/**
	 * Casts the stored display info, so a reference holding a different DisplayInfo type throws
	 * ClassCastException here.
	 */
	@Override
	public FeatureValueTemplateDisplayInfo getDisplayInfo() {
		return (FeatureValueTemplateDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * Goes through the protected copy constructor so clones stay FeatureValueTemplateDORef rather
	 * than a plain reference.
	 */
	@Override
	protected DORef<FeatureValueTemplate> _createClone(final int intent) {
		return new FeatureValueTemplateDORef(this, intent);
	}
}
