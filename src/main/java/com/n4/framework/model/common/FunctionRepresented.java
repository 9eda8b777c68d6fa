/*
 * Enumerates two function representation kinds, TYPE_A and TYPE_B.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

public enum FunctionRepresented
implements N4EnumObject
{
	TYPE_A,
	TYPE_B;

}
