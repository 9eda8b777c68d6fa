/*
 * Base for simple mutable data objects that ignore observing changes; its map constructor reads
 * nothing from the properties.
 */
package com.n4.framework.model;

import java.util.Map;

public abstract class SimpleDataObject extends MutableDataObject {

	private static final long serialVersionUID = -7524606357297519580L;

	protected SimpleDataObject() {
	}

	protected SimpleDataObject(Map<String, Object> properties) {
	}

	protected SimpleDataObject(final SimpleDataObject object, final int flags) {
		super(object, flags);
	}

	@Override
	protected void observingChanged(boolean observing) {
	}

}
