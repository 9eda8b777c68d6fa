/*
 * Where an object explorer places its content area, if anywhere; the controller default is NONE.
 */
package com.n4.framework.ui_api.app.controllers.views.objectexplorer;

public enum ContentAreaLocation {
	
	
	// --------------------------------------------------------------------------
	// -API
	// --------------------------------------------------------------------------
	
	NONE,
	BOTTOM,
	RIGHT;

}
