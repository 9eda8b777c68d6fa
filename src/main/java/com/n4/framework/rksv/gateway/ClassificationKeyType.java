/*
 * Names the three kinds of value a ClassificationKey can carry.
 */
package com.n4.framework.rksv.gateway;

import com.n4.framework.lang.N4EnumObject;

public enum ClassificationKeyType implements N4EnumObject
{
  UID,
  GLN,
  FASTNR,
}
