/*
 * Typed persistent reference to a TemplateObject. Over PDORef it only narrows getDisplayInfo to
 * TemplateObjectDisplayInfo and makes clones of its own class.
 */
package com.n4.framework.metacompany.templates;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class TemplateObjectDORef extends PDORef<TemplateObject> {

	private static final long serialVersionUID = 20170214175701736L;

	public TemplateObjectDORef() {
		super();
	}

	public TemplateObjectDORef(TemplateObject referencedDO, DisplayInfo displayInfo, N4URI absTargetURI) {
		super(referencedDO, displayInfo, absTargetURI);
	}

	protected TemplateObjectDORef(TemplateObjectDORef obj, int fieldSetID) {
		super(obj, fieldSetID);
	}

	@Override
	public TemplateObjectDisplayInfo getDisplayInfo() {
		// The cast works when the stored display info is a TemplateObjectDisplayInfo, and a null
		// value passes through. Any other type throws ClassCastException.
		return (TemplateObjectDisplayInfo) super.getDisplayInfo();
	}

	@Override
	protected DORef<TemplateObject> _createClone(int fieldSetID) {
		return new TemplateObjectDORef(this, fieldSetID);
	}

}
