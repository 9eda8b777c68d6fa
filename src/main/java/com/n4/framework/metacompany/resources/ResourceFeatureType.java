/*
 * Three kinds of resource feature, usable as a framework enum object.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.N4EnumObject;

/**
* Enum for ResourceFeatureType
*/
public enum ResourceFeatureType implements N4EnumObject
{
  PRODUCT_FEATURE,
  
  VARIANT_DEFINING_PRODUCT_FEATURE,
  
  INTERNAL,
  
}
