/*
 * Two fixed target kinds for an animal scope, ANIMAL and MAMMAL.
 */
package com.n4.framework.test;

import com.n4.framework.lang.N4EnumObject;

public enum AnimalScopeTargetType implements N4EnumObject {
	ANIMAL,
	MAMMAL;
}
