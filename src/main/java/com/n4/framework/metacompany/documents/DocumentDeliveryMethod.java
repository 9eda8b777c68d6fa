/*
 * Fixed set of delivery channels for a document, exposed as an N4EnumObject.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.lang.N4EnumObject;

public enum DocumentDeliveryMethod implements N4EnumObject{
	
	EMAIL,
	FAX,
	LETTER,
	PHONE,
	DELIVERY_OF_GOODS,
	ENFORE_DOCUMENT;
	

}
