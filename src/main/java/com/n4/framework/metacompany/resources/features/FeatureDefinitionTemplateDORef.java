/*
 * Typed persistent reference to a FeatureDefinitionTemplate, created by the template's reference
 * getters through _getDOReference with this class. It narrows the display info and keeps the
 * concrete reference type when cloned.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class FeatureDefinitionTemplateDORef extends PDORef<FeatureDefinitionTemplate> {

	private static final long serialVersionUID = 20170214175700620L;

	public FeatureDefinitionTemplateDORef() {
	}

	public FeatureDefinitionTemplateDORef(FeatureDefinitionTemplate target, DisplayInfo displayInfo, N4URI targetURI) {
		super(target, displayInfo, targetURI);
	}

	protected FeatureDefinitionTemplateDORef(FeatureDefinitionTemplateDORef source, int cloneDepth) {
		super(source, cloneDepth);
	}

	/**
	 * The downcast throws ClassCastException if the stored display info is of another type.
	 */
	@Override
	public FeatureDefinitionTemplateDisplayInfo getDisplayInfo() {
		return (FeatureDefinitionTemplateDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<FeatureDefinitionTemplate> _createClone(int cloneDepth) {
		return new FeatureDefinitionTemplateDORef(this, cloneDepth);
	}

}
