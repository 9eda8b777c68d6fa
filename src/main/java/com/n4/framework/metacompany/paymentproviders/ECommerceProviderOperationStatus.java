/*
 * Lists the five operation statuses an e-commerce payment provider can report.
 */
package com.n4.framework.metacompany.paymentproviders;

import com.n4.framework.lang.N4EnumObject;

public enum ECommerceProviderOperationStatus implements N4EnumObject {

  ONBOARDING_POSSIBLE,
  OPERATION_ENABLED,
  OPERATION_DISABLED,
  DISCONNECTED,
  DEPRECATED
}
