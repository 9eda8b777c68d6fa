/*
 * Declares the calls that push order and payment state to a customer display: the whole order or
 * single line item changes, payment amounts with an optional media image, a line item edit flow,
 * and a free-text message that can be shown and hidden.
 */
package com.n4.framework.ui_api.customerdisplay;

import android.graphics.Bitmap;

import com.n4.framework.model.common.Money;
import com.n4.framework.servicemessage.customerdisplay.LineItemData;
import com.n4.framework.servicemessage.customerdisplay.OrderData;
import com.n4.framework.servicemessage.customerdisplay.VariantData;
import com.n4.framework.servicemessage.customerdisplay.VariantRootData;

import java.util.List;

import n4.applications.enforePOS.customerdisplay.controller.CustomerDisplayPaymentMode;

/**
 * Wraps all hooks from POS app to the customer display
 */
public interface CustomerDisplayAPI {
    boolean updateCompleteOrder(OrderData orderData,
                                List<LineItemData> lineItemDataList);
    boolean updateOrderLineItem(OrderData orderData,
                                LineItemData lineItemData);
    /**
     * Removes a line item by its id alone, while updateOrderLineItem passes the full LineItemData.
     */
    boolean removeOrderLineItem(OrderData orderData,
                                String lineItemId);
    /**
     * Each payment amount arrives as its own Money value, so balance and change are supplied by
     * the caller rather than derived here.
     */
    void showPaymentInfo(CustomerDisplayPaymentMode paymentMode,
                         Money subtotal,
                         Money discount,
                         Money tax,
                         Money total,
                         Money tendered,
                         Money change,
                         Money balance,
                         Bitmap mediaContentImage);

    /**
     * The four edit calls below all take the same cart line item id, which ties them to one line
     * item until editLineItemFinished.
     */
    void editLineItemVariant(VariantRootData rootVariant,
                             String cartLineItemIncenseUid,
                             List<VariantData> variantList);

    void editLineItemSelectedOptions(LineItemData lineItem,
                                     String cartLineItemIncenseUid);

    void editLineItemQuantityAndDiscounts(LineItemData lineItem,
                                          String cartLineItemIncenseUid);

    void editLineItemFinished(String cartLineItemIncenseUid);

    void paymentFinished();

    void showMessage(String message);

    void hideMessage();
}
