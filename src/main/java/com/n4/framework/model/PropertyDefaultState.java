/*
 * Lists the default states a property can have, from none to a platform default.
 */
package com.n4.framework.model;

public enum PropertyDefaultState 
{
	NO_DEFAULT,
	DEVELOPER_SUGGESTION_DEFAULT,
	DEVELOPER_DEFAULT,
	PLATFORM_DEFAULT
}
