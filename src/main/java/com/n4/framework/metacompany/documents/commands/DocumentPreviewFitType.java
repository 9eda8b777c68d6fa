/*
 * Lists five fit choices for a document preview as an N4EnumObject.
 */
package com.n4.framework.metacompany.documents.commands;

import com.n4.framework.lang.N4EnumObject;

public enum DocumentPreviewFitType implements N4EnumObject {
	FILL,
	CONTAIN,
	COVER,
	NONE,
	SCALE_DOWN
}
