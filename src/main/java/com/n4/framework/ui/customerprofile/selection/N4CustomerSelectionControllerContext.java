package com.n4.framework.ui.customerprofile.selection;

/**
 * Identify the context in which the controller is displayed.
 */
enum N4CustomerSelectionControllerContext {

    /** the controller is invoked in the context of the register */
    REGISTER,
    /** the controller is invoked in the context of payment */
    PAYMENT,
    /** the controller is invoked in the context of payment for Contact */
    PAYMENT_CONTACT,
    /** the controller is invoked as an order-management app */
    ORDERMGMT,
    /** the controller is used in the context of processing an order */
    ORDER,
    /** the controller is used in the context of processing an invoice */
    INVOICE
}
