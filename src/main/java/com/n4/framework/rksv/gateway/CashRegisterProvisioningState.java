/*
 * Lists cash register states in declaration order: uncommissioned, then pending, success and
 * failure for the register, start-record and unregister steps, then decommissioned.
 */
package com.n4.framework.rksv.gateway;

import com.n4.framework.lang.N4EnumObject;

public enum CashRegisterProvisioningState implements N4EnumObject
{
  UNCOMMISSIONED,
  FON_REGISTER_PENDING,
  FON_REGISTER_SUCCESS,
  FON_REGISTER_FAILURE,
  FON_START_RECORD_PENDING,
  FON_START_RECORD_SUCCESS,
  FON_START_RECORD_FAILURE,
  FON_UNREGISTER_PENDING,
  FON_UNREGISTER_SUCCESS,
  FON_UNREGISTER_FAILURE,
  DECOMMISSIONED,
}
