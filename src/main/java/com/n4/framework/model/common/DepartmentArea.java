package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * The area of work of a department.
 */
public enum DepartmentArea implements N4EnumObject
{
	OTHER
}
