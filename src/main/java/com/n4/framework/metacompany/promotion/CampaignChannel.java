package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.N4EnumObject;

/**
 * The channel a campaign can be used within: Checkout, Receipt, E-Mail and
 * SMS.
 *
 * @see Campaign
 */
public enum CampaignChannel implements N4EnumObject {

	/**
	 * Campaign used during the checkout process.
	 */
	CHECKOUT,

	/**
	 * Campaign used on the receipt.
	 */
	RECEIPT,

	/**
	 * Campaign used in e-mails.
	 */
	EMAIL,

	/**
	 * Campaign used in SMS messages.
	 */
	SMS

}
