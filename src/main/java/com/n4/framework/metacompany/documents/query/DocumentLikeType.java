/*
 * Lists the kinds of document-like object that a scope's type list can select.
 */
package com.n4.framework.metacompany.documents.query;

import com.n4.framework.lang.N4EnumObject;

public enum DocumentLikeType implements N4EnumObject
{
	ALL,
	DOCUMENT,
	DOCUMENT_FOLDER,
	DOCUMENT_LINK,
	ENFORE_IDENTITY_IMAGE;
}
