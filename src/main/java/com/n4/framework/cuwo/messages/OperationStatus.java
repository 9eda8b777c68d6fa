/*
 * Lists the final outcome states an OperationFinished message can carry.
 */
package com.n4.framework.cuwo.messages;

import com.n4.framework.lang.N4EnumObject;

public enum OperationStatus implements N4EnumObject
{
  COMPLETED,
  CANCELED_BY_USER,
  FAILED;
}
