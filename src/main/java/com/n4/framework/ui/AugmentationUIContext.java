/*
 * Five constants naming UI contexts, usable wherever an N4EnumObject is expected.
 */
package com.n4.framework.ui;

import com.n4.framework.lang.N4EnumObject;

public enum AugmentationUIContext implements N4EnumObject {
	HEADER,

	ACTIVITY_VALUE,

	ACTIVITY_OBJECT,

 	COLLECTION,

 	CONVERSATIONITEM
}
