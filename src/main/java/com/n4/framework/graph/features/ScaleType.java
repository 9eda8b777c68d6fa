/*
 * Fixed set of ten scale categories exposed as an N4EnumObject.
 */
package com.n4.framework.graph.features;

import com.n4.framework.lang.N4EnumObject;

public enum ScaleType implements N4EnumObject
{
  SIZE,
  COLOR,
  CAPACITY,
  PERFORMANCE,
  MATERIAL,
  FORMFACTOR,
  OTHER,
  LABEL,
  CAPABILITY,
  CHARACTERISTIC
  ;

}
