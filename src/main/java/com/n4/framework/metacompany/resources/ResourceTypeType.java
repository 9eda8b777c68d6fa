/*
 * Four kinds a resource type can be, held in the type fields of the display classes.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

public enum ResourceTypeType implements N4EnumObject
{
   QUANTITY_BASED,
   TIME_BASED,
   HUMAN,
   SERVICE
}
