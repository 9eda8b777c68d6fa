/*
 * Declares the device-side counterpart of the customer display service: one nested interface per
 * client operation, plus static native methods an implementation uses to report back. Each
 * interface has three methods: prepareForSequence, which receives a long sequence handle; an
 * action method, which receives the operation's data and may throw SMFException; and dropResult.
 * Results go out through the matching SetResult or UnsetResult method, keyed by a long service
 * pointer. setException and setEstimatedTimeForExecute are keyed by a sequence handle, and
 * registerService takes an NFDeviceIdentifier.
 */
package com.n4.framework.servicemessage.customerdisplay;

import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.SMFException;

import java.util.List;

/**
 * Has no fields, and none of its members needs an instance: each is a nested interface or a static
 * native method.
 */
public class CustomerDisplayServiceHandler {

  /**
   * The action method takes the same order, lineItems and payButtonEnabled arguments that the
   * client's updateCompleteOrder forwards.
   */
  public interface UpdateCompleteOrderAction {
    void prepareForSequence(long sequenceHandle);
    void updateCompleteOrder(OrderData order, List<LineItemData> lineItems, boolean payButtonEnabled) throws SMFException;
    void dropResult();
  }

  /**
   * Only the three order actions report a triggerDisplayUpdate flag besides retval. servicePointer
   * is a separate long from the sequence handle given to prepareForSequence.
   */
  public static native void updateCompleteOrderActionSetResult(long servicePointer, boolean retval, boolean triggerDisplayUpdate);

  /**
   * Takes only the service pointer and no value, unlike its SetResult counterpart.
   */
  public static native void updateCompleteOrderActionUnsetResult(long servicePointer);

  public interface UpdateOrderLineItemAction {
    void prepareForSequence(long sequenceHandle);
    void updateOrderLineItem(OrderData order, LineItemData lineItem) throws SMFException;
    void dropResult();
  }

  public static native void updateOrderLineItemActionSetResult(long servicePointer, boolean retval, boolean triggerDisplayUpdate);

  public static native void updateOrderLineItemActionUnsetResult(long servicePointer);

  public interface RemoveOrderLineItemAction {
    void prepareForSequence(long sequenceHandle);
    void removeOrderLineItem(OrderData order, String lineItemId) throws SMFException;
    void dropResult();
  }

  public static native void removeOrderLineItemActionSetResult(long servicePointer, boolean retval, boolean triggerDisplayUpdate);

  public static native void removeOrderLineItemActionUnsetResult(long servicePointer);

  public interface EditLineItemVariantAction {
    void prepareForSequence(long sequenceHandle);
    void editLineItemVariant(VariantRootData modifier, List<VariantData> availableVariants, String variantRootCode, boolean priceInclTax) throws SMFException;
    void dropResult();
  }

  /**
   * From here on, each SetResult method takes retval alone, without a display update flag.
   */
  public static native void editLineItemVariantActionSetResult(long servicePointer, boolean retval);

  public static native void editLineItemVariantActionUnsetResult(long servicePointer);

  public interface EditLineItemSelectedOptionsAction {
    void prepareForSequence(long sequenceHandle);
    void editLineItemSelectedOptions(LineItemData lineItem, String optionsRootCode, boolean priceInclTax) throws SMFException;
    void dropResult();
  }

  public static native void editLineItemSelectedOptionsActionSetResult(long servicePointer, boolean retval);

  public static native void editLineItemSelectedOptionsActionUnsetResult(long servicePointer);

  public interface EditLineItemQuantityAndDiscountsAction {
    void prepareForSequence(long sequenceHandle);
    void editLineItemQuantityAndDiscounts(LineItemData lineItem, String quantityAndDiscountsRootCode, boolean priceInclTax) throws SMFException;
    void dropResult();
  }

  public static native void editLineItemQuantityAndDiscountsActionSetResult(long servicePointer, boolean retval);

  public static native void editLineItemQuantityAndDiscountsActionUnsetResult(long servicePointer);

  public interface EditLineItemFinishedAction {
    void prepareForSequence(long sequenceHandle);
    void editLineItemFinished(String lineItemId, boolean payButtonEnabled) throws SMFException;
    void dropResult();
  }

  public static native void editLineItemFinishedActionSetResult(long servicePointer, boolean retval);

  public static native void editLineItemFinishedActionUnsetResult(long servicePointer);

  public interface PaymentIntroAction {
    void prepareForSequence(long sequenceHandle);
    void paymentIntro(String templateCode, boolean payButtonEnabled) throws SMFException;
    void dropResult();
  }

  public static native void paymentIntroActionSetResult(long servicePointer, boolean retval);

  public static native void paymentIntroActionUnsetResult(long servicePointer);

  public interface PaymentAction {
    void prepareForSequence(long sequenceHandle);
    void payment(PaymentData payment, String templateCode, boolean payButtonEnabled) throws SMFException;
    void dropResult();
  }

  public static native void paymentActionSetResult(long servicePointer, boolean retval);

  public static native void paymentActionUnsetResult(long servicePointer);

  public interface PaymentReceiptAction {
    void prepareForSequence(long sequenceHandle);
    void paymentReceipt(PaymentData payment, String templateCode, boolean payButtonEnabled) throws SMFException;
    void dropResult();
  }

  public static native void paymentReceiptActionSetResult(long servicePointer, boolean retval);

  public static native void paymentReceiptActionUnsetResult(long servicePointer);

  public interface PaymentFinishedAction {
    void prepareForSequence(long sequenceHandle);
    void paymentFinished(String templateCode, boolean payButtonEnabled) throws SMFException;
    void dropResult();
  }

  public static native void paymentFinishedActionSetResult(long servicePointer, boolean retval);

  public static native void paymentFinishedActionUnsetResult(long servicePointer);

  /**
   * Returns the native method's boolean; no Java code here records whether a service has been
   * registered.
   */
  public static native boolean registerService(NFDeviceIdentifier deviceService);

  /**
   * Reports a failure for one sequence as a type name, a description and an int errorCode rather
   * than as a Java exception object.
   */
  public static native void setException(long sequenceHandle, String exceptionTypeName, String description, int errorCode);

  /**
   * Associates an int expected-duration value with one sequence handle.
   */
  public static native void setEstimatedTimeForExecute(long sequenceHandle, int timeoutInMillis);

}
