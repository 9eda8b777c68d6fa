/*
 * Values allowed in Email's use-type set; EVERYTHING is the only one.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

public enum EmailUseFor
    implements N4EnumObject
{
    EVERYTHING;
}
