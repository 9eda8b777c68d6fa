/*
 * Status values for command queue entries and the queue query scopes; entries default to INITIAL.
 */
package com.n4.framework.metacompany.commandqueues;

import com.n4.framework.lang.N4EnumObject;

public enum CommandQueueStatus implements N4EnumObject
{
  INITIAL,
  PROCESSING,
  FAILED,
  PARTIALLY_FAILED,
  COMPLETED
}
