/*
 * Lists SEE setup states in declaration order: uncommissioned, then pending, success and failure
 * for the credentials, provisioning and unregister steps, then decommissioned.
 */
package com.n4.framework.rksv.gateway;

import com.n4.framework.lang.N4EnumObject;

public enum SEEProvisioningState implements N4EnumObject
{
  UNCOMMISSIONED,
  FON_CREDENTIALS_PENDING,
  FON_CREDENTIALS_SUCCESS,
  FON_CREDENTIALS_FAILURE,
  PROVISION_SEE_PENDING,
  PROVISION_SEE_SUCCESS,
  PROVISION_SEE_FAILURE,
  FON_UNREGISTER_SEE_PENDING,
  FON_UNREGISTER_SEE_SUCCESS,
  FON_UNREGISTER_SEE_FAILURE,
  DECOMMISSIONED,
}
