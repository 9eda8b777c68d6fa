/*
 * Declares six object states as constants of an N4EnumObject enum.
 */
package com.n4.framework.model.persistence;

import com.n4.framework.lang.N4EnumObject;

public enum ObjectState implements N4EnumObject
{
 TRANSIENT,
 ACTIVE,
 DELETED,
 IMPLICITLY_DELETED,
 DEPRECATED,
 IMPLICITLY_DEPRECATED,
}
