/*
 * Answers customer-display requests with one static nested action class per request type, each
 * bound to the object ID it was constructed with. The constructor sets an estimated execution time
 * of 0 for that ID; the action method then either only reports a result or first calls the shared
 * customerDisplayAPI and then reports. Results go back through the matching static ...SetResult
 * method on CustomerDisplayServiceHandler, always with the ID and false, plus the API's boolean
 * where one exists. Any exception is turned into an SMFException that carries ERR_INTERNAL.
 */
package com.n4.framework.servicemessage.customerdisplay;

import com.n4.framework.servicemessage.SMFException;
import com.n4.framework.ui_api.customerdisplay.CustomerDisplayAPI;

import java.util.List;

public class CustomerDisplayService extends CustomerDisplayServiceHandler {
  /**
   * Shared by every nested action and must be assigned before any edit, remove or update action
   * runs; if it is null, the resulting NullPointerException is caught and rethrown as an
   * SMFException.
   */
  public static CustomerDisplayAPI customerDisplayAPI;

  public static class PaymentFinishedAction implements CustomerDisplayServiceHandler.PaymentFinishedAction {

    /**
     * Identifies this action to the handler; every static handler call passes it back.
     */
    private long m_objectID;

    public PaymentFinishedAction(long objectID) {
      m_objectID = objectID;
      // Reports an estimated execution time of 0 as soon as the action exists, before any request
      // method is called.
      CustomerDisplayServiceHandler.setEstimatedTimeForExecute(m_objectID, 0);
    }

    /**
     * No preparation is done, and the sequence callback ID is ignored.
     */
    public void prepareForSequence(long sequenceCallbackID) {
    }

    public void paymentFinished(String applicationIdentifier, boolean isSetApplicationIdentifier) throws SMFException {
      try {
        // Reports a result without calling customerDisplayAPI, so the display is not touched.
        CustomerDisplayServiceHandler.paymentFinishedActionSetResult(m_objectID, false);
      } catch (Exception ex) {
        // Only the message is kept; the original exception is not attached as a cause.
        throw new SMFException(ex.getMessage(), ErrorCode.ERR_INTERNAL.getValue());
      }
    }

    /**
     * Nothing is held per result, so there is nothing to discard.
     */
    public void dropResult() {
    }

  }

  public static class PaymentReceiptAction implements CustomerDisplayServiceHandler.PaymentReceiptAction {

    private long m_objectID;

    public PaymentReceiptAction(long objectID) {
      m_objectID = objectID;
      CustomerDisplayServiceHandler.setEstimatedTimeForExecute(m_objectID, 0);
    }

    public void prepareForSequence(long sequenceCallbackID) {
    }

    public void paymentReceipt(PaymentData paymentData, String applicationIdentifier, boolean isSetApplicationIdentifier) throws SMFException {
      try {
        // Like the other payment actions, paymentData and the identifier are ignored and only the
        // result is reported.
        CustomerDisplayServiceHandler.paymentReceiptActionSetResult(m_objectID, false);
      } catch (Exception ex) {
        throw new SMFException(ex.getMessage(), ErrorCode.ERR_INTERNAL.getValue());
      }
    }

    public void dropResult() {
    }

  }

  public static class PaymentAction implements CustomerDisplayServiceHandler.PaymentAction {

    private long m_objectID;

    public PaymentAction(long objectID) {
      m_objectID = objectID;
      CustomerDisplayServiceHandler.setEstimatedTimeForExecute(m_objectID, 0);
    }

    public void prepareForSequence(long sequenceCallbackID) {
    }

    public void payment(PaymentData paymentData, String applicationIdentifier, boolean isSetApplicationIdentifier) throws SMFException {
      try {
        // paymentData is not used; the handler receives only the ID and false.
        CustomerDisplayServiceHandler.paymentActionSetResult(m_objectID, false);
      } catch (Exception ex) {
        throw new SMFException(ex.getMessage(), ErrorCode.ERR_INTERNAL.getValue());
      }
    }

    public void dropResult() {
    }

  }

  public static class PaymentIntroAction implements CustomerDisplayServiceHandler.PaymentIntroAction {

    private long m_objectID;

    public PaymentIntroAction(long objectID) {
      m_objectID = objectID;
      CustomerDisplayServiceHandler.setEstimatedTimeForExecute(m_objectID, 0);
    }

    public void prepareForSequence(long sequenceCallbackID) {
    }

    public void paymentIntro(String applicationIdentifier, boolean isSetApplicationIdentifier) throws SMFException {
      try {
        // Reports a result without calling customerDisplayAPI.
        CustomerDisplayServiceHandler.paymentIntroActionSetResult(m_objectID, false);
      } catch (Exception ex) {
        throw new SMFException(ex.getMessage(), ErrorCode.ERR_INTERNAL.getValue());
      }
    }

    public void dropResult() {
    }

  }

  public static class EditLineItemFinishedAction implements CustomerDisplayServiceHandler.EditLineItemFinishedAction {

    private long m_objectID;

    public EditLineItemFinishedAction(long objectID) {
      m_objectID = objectID;
      CustomerDisplayServiceHandler.setEstimatedTimeForExecute(m_objectID, 0);
    }

    public void prepareForSequence(long sequenceCallbackID) {
    }

    public void editLineItemFinished(String applicationIdentifier, boolean isSetApplicationIdentifier) throws SMFException {
      try {
        // When isSetApplicationIdentifier is false, null is passed whatever string arrived.
        customerDisplayAPI.editLineItemFinished(!isSetApplicationIdentifier ? null : applicationIdentifier);
        // This runs only after the API call returns normally; if the API throws, no result is
        // reported here and the caller receives an SMFException instead.
        CustomerDisplayServiceHandler.editLineItemFinishedActionSetResult(m_objectID, false);
      } catch (Exception ex) {
        throw new SMFException(ex.getMessage(), ErrorCode.ERR_INTERNAL.getValue());
      }
    }

    public void dropResult() {
    }

  }

  public static class EditLineItemQuantityAndDiscountsAction implements CustomerDisplayServiceHandler.EditLineItemQuantityAndDiscountsAction {

    private long m_objectID;

    public EditLineItemQuantityAndDiscountsAction(long objectID) {
      m_objectID = objectID;
      CustomerDisplayServiceHandler.setEstimatedTimeForExecute(m_objectID, 0);
    }

    public void prepareForSequence(long sequenceCallbackID) {
    }

    public void editLineItemQuantityAndDiscounts(LineItemData lineItem, String applicationIdentifier, boolean isSetApplicationIdentifier) throws SMFException {
      try {
        // lineItem is passed to the API unchanged; the identifier follows the same isSet-to-null
        // rule.
        customerDisplayAPI.editLineItemQuantityAndDiscounts(lineItem, !isSetApplicationIdentifier ? null : applicationIdentifier);
        CustomerDisplayServiceHandler.editLineItemQuantityAndDiscountsActionSetResult(m_objectID, false);
      } catch (Exception ex) {
        throw new SMFException(ex.getMessage(), ErrorCode.ERR_INTERNAL.getValue());
      }
    }

    public void dropResult() {
    }

  }

  public static class EditLineItemSelectedOptionsAction implements CustomerDisplayServiceHandler.EditLineItemSelectedOptionsAction {

    private long m_objectID;

    public EditLineItemSelectedOptionsAction(long objectID) {
      m_objectID = objectID;
      CustomerDisplayServiceHandler.setEstimatedTimeForExecute(m_objectID, 0);
    }

    public void prepareForSequence(long sequenceCallbackID) {
    }

    public void editLineItemSelectedOptions(LineItemData lineItem, String applicationIdentifier, boolean isSetApplicationIdentifier) throws SMFException {
      try {
        // Uses the same isSet-to-null rule as the other edit actions before delegating.
        customerDisplayAPI.editLineItemSelectedOptions(lineItem, !isSetApplicationIdentifier ? null : applicationIdentifier);
        CustomerDisplayServiceHandler.editLineItemSelectedOptionsActionSetResult(m_objectID, false);
      } catch (Exception ex) {
        throw new SMFException(ex.getMessage(), ErrorCode.ERR_INTERNAL.getValue());
      }
    }

    public void dropResult() {
    }

  }

  public static class EditLineItemVariantAction implements CustomerDisplayServiceHandler.EditLineItemVariantAction {

    private long m_objectID;

    public EditLineItemVariantAction(long objectID) {
      m_objectID = objectID;
      CustomerDisplayServiceHandler.setEstimatedTimeForExecute(m_objectID, 0);
    }

    public void prepareForSequence(long sequenceCallbackID) {
    }

    public void editLineItemVariant(VariantRootData variantRootData, List<VariantData> listVariantData, String applicationIdentifier, boolean isSetApplicationIdentifier) throws SMFException {
      try {
        // The API's argument order differs from this method's own: the identifier comes before the
        // variant list.
        customerDisplayAPI.editLineItemVariant(variantRootData, !isSetApplicationIdentifier ? null : applicationIdentifier, listVariantData);
        CustomerDisplayServiceHandler.editLineItemVariantActionSetResult(m_objectID, false);
      } catch (Exception ex) {
        throw new SMFException(ex.getMessage(), ErrorCode.ERR_INTERNAL.getValue());
      }
    }

    public void dropResult() {
    }

  }

  public static class RemoveOrderLineItemAction implements CustomerDisplayServiceHandler.RemoveOrderLineItemAction {

    private long m_objectID;

    public RemoveOrderLineItemAction(long objectID) {
      m_objectID = objectID;
      CustomerDisplayServiceHandler.setEstimatedTimeForExecute(m_objectID, 0);
    }

    public void prepareForSequence(long sequenceCallbackID) {
    }

    public void removeOrderLineItem(OrderData orderData, String lineItemIdentifier) throws SMFException {
      try {
        // The API's boolean answer is passed on to the handler as the third argument.
        boolean result = customerDisplayAPI.removeOrderLineItem(orderData, lineItemIdentifier);
        // The result is set only after removeOrderLineItem returns.
        CustomerDisplayServiceHandler.removeOrderLineItemActionSetResult(m_objectID, false, result);
      } catch (Exception ex) {
        throw new SMFException(ex.getMessage(), ErrorCode.ERR_INTERNAL.getValue());
      }
    }

    public void dropResult() {
    }

  }

  public static class UpdateOrderLineItemAction implements CustomerDisplayServiceHandler.UpdateOrderLineItemAction {

    private long m_objectID;

    public UpdateOrderLineItemAction(long objectID) {
      m_objectID = objectID;
      CustomerDisplayServiceHandler.setEstimatedTimeForExecute(m_objectID, 0);
    }

    public void prepareForSequence(long sequenceCallbackID) {
    }

    public void updateOrderLineItem(OrderData orderData, LineItemData lineItemData) throws SMFException {
      try {
        // The API's boolean return value is forwarded as the action result.
        boolean result = customerDisplayAPI.updateOrderLineItem(orderData, lineItemData);
        CustomerDisplayServiceHandler.updateOrderLineItemActionSetResult(m_objectID, false, result);
      } catch (Exception ex) {
        throw new SMFException(ex.getMessage(), ErrorCode.ERR_INTERNAL.getValue());
      }
    }

    public void dropResult() {
    }

  }

  public static class UpdateCompleteOrderAction implements CustomerDisplayServiceHandler.UpdateCompleteOrderAction {

    private long m_objectID;

    public UpdateCompleteOrderAction(long objectID) {
      m_objectID = objectID;
      CustomerDisplayServiceHandler.setEstimatedTimeForExecute(m_objectID, 0);
    }

    public void prepareForSequence(long sequenceCallbackID) {
    }

    public void updateCompleteOrder(OrderData orderData, List<LineItemData> listLineItemData, boolean isSetListLineItemData) throws SMFException {
      try {
        // When isSetListLineItemData is false, null is passed instead of the list.
        boolean result = customerDisplayAPI.updateCompleteOrder(orderData, !isSetListLineItemData ? null : listLineItemData);
        // The API's boolean is reported; an exception from either call ends up as ERR_INTERNAL.
        CustomerDisplayServiceHandler.updateCompleteOrderActionSetResult(m_objectID, false, result);
      } catch (Exception ex) {
        throw new SMFException(ex.getMessage(), ErrorCode.ERR_INTERNAL.getValue());
      }
    }

    /**
     * Nothing is held per result, so there is nothing to discard.
     */
    public void dropResult() {
    }

  }

}
