/*
 * Lists three orientation choices for a document preview as an N4EnumObject.
 */
package com.n4.framework.metacompany.documents.commands;

import com.n4.framework.lang.N4EnumObject;

public enum DocumentPreviewOrientationType implements N4EnumObject {
	LANDSCAPE,
	PORTRAIT,
	SQUARE
}
