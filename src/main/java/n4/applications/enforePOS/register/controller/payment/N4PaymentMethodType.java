/*
 * Enumerates fifteen payment method kinds as plain constants with no attached behavior. They cover
 * cash, card and terminal kinds, account, pay later, voucher, bank transfer, three refund kinds
 * and a payment gateway.
 */
package n4.applications.enforePOS.register.controller.payment;

public enum N4PaymentMethodType
        {
                CASH,
                CASH_GUARD,
                PAYPAD,
                DONNER,
                ZVT,
                MANUAL_CREDITCARD,
                MANUAL_DEBITCARD,
                ACCOUNT,
                PAY_LATER,
                VOUCHER,
                BANK_TRANSFER,
                REFUND_CUSTOMER_BANK_ACCOUNT,
                REFUND_EXISTING_GIFTCARD,
                REFUND_NEW_GIFTCARD,
                PAYMENT_GATEWAY
        }
