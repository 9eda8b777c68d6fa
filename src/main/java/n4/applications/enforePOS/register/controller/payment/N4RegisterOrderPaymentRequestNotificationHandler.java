/*
 * Declares a single no-argument callback for reporting that a payment transaction has changed.
 */
package n4.applications.enforePOS.register.controller.payment;

public interface N4RegisterOrderPaymentRequestNotificationHandler {
    void notifyPaymentTransactionChanged();
}
