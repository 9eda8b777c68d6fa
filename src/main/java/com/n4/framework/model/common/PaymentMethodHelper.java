/*
 * Exposes a fixed-size list of eight of the fourteen PaymentMethod constants; add or remove throws
 * UnsupportedOperationException.
 */
package com.n4.framework.model.common;

import java.util.Arrays;
import java.util.List;

public class PaymentMethodHelper {
	public static final List<PaymentMethod> standardPaymentMethods = Arrays.asList(new PaymentMethod[] {
	PaymentMethod.CASH, PaymentMethod.CREDIT_CARD, PaymentMethod.DEBIT_CARD, PaymentMethod.DIRECT_DEBIT, 
	PaymentMethod.BANK_TRANSFER, PaymentMethod.PAYPAL, PaymentMethod.CHECK, PaymentMethod.PREPAID_ACCOUNT});
}
