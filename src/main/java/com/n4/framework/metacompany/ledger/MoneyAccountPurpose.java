package com.n4.framework.metacompany.ledger;

import com.n4.framework.lang.N4EnumObject;

/**
* @N4Enumeration com.n4.framework.metacompany.ledger.MoneyAccountPurpose
* @N4Webapplicationscope
 */
public enum MoneyAccountPurpose  implements N4EnumObject
{
	/**
   * @N4IgnoreInMapping
	 */
	 BANK,
	 
	/**
   * @N4IgnoreInMapping
	 */
	 ONLINE,
	 
	/**
   * @N4IgnoreInMapping
	 */
	 STORED_VALUE,
	 
	/**
   * @N4IgnoreInMapping
	 */
	 CREDIT_CARD,
	 
	/**
   * @N4IgnoreInMapping
	 */
	 CASH,
	 
	/**
   * @N4IgnoreInMapping
	 */
	 BALANCE_SHEET,
	 
	/**
   * @N4IgnoreInMapping
	 */
	 DEVICE,
	 
	/**
   * @N4IgnoreInMapping
	 */
	 TRACKING
};
