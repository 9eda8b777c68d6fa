/*
 * Defines five export-mode constants as an N4EnumObject enum for the XML connector.
 */
package com.n4.framework.dataexchange.connector.xml;

import com.n4.framework.lang.N4EnumObject;

public enum XMLExportMode implements N4EnumObject {

	ELEMENTS_AND_ATTRS, 
	
	ELEMENTS_ONLY,
	
	ELEMENTS_WITH_TYPE_ANNOTATIONS,
	
	ELEMENTS_WITH_N4TYPE_ANNOTATIONS,
	
	ELEMENTS_AND_ATTRS_WITH_PREFIX
	
	
}
