/*
 * Fixed set of card networks, stored in CreditCardAccountInfo's cardType property.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * Credit card types.
 */
public enum CreditCardType implements N4EnumObject
{
  VISA,
  MASTERCARD,
  AMERICAN_EXPRESS,
  JCB,
  DINERS_CLUB,
  DISCOVER_NETWORK,
  CUP
}
