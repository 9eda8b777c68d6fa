/*
 * Describes the UIDL element "WebViewWidget", a box subtype that adds no keys or state checks and
 * only supplies its name and a reflective factory for new instances.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * The container for embedding a web view.
 */
public class N4WebViewWidgetType extends N4BoxType {

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase) getClass().getConstructor().newInstance();
		} catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName() {
		return "WebViewWidget";
	}
}
