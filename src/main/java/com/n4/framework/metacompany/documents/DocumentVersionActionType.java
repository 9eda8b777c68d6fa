/*
 * Enumerates the kinds of change a document version action can record.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.N4EnumObject;

public enum DocumentVersionActionType implements N4EnumObject {

	ADDED, EDITED, DELETED, RESTORED

}
