/*
 * Sends customer display requests to a target device through static native methods. Each operation
 * has two overloads. The short one fills in a timeout of 30000 and a delivery byte of 0x00, and
 * the long one takes both from the caller. Both forms build a fresh ClientAction handle and pass
 * it to the matching native method, along with the caller's callback, the applicationId and
 * targetDevice from DeviceServiceClient, and the operation's data. The native method's boolean is
 * returned unchanged. The three order operations use Boolean callbacks, while the line item
 * editing and payment operations use Void callbacks.
 */
package com.n4.framework.servicemessage.customerdisplay;

import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.DeviceServiceClient;
import com.n4.framework.servicemessage.NFDeviceInstance;

import java.util.List;

/**
 * Declares no fields of its own, so the only state a call depends on is the applicationId and
 * targetDevice that each wrapper reads from DeviceServiceClient and forwards.
 */
public class CustomerDisplayServiceClient extends DeviceServiceClient {

  /**
   * Hands both arguments to DeviceServiceClient as they are; nothing in this class checks them for
   * null or empty.
   */
  public CustomerDisplayServiceClient(String clientApplicationId, NFDeviceInstance targetDevice) {
    super(clientApplicationId, targetDevice);
  }

  /**
   * Short form of the full-order update; the order, the lineItems list and payButtonEnabled cross
   * to the native side as given, and a null or empty list is not rejected here.
   */
  public boolean updateCompleteOrder(ClientActionCallback<Boolean> callback, OrderData order, List<LineItemData> lineItems, boolean payButtonEnabled) {
    return nativeUpdateCompleteOrder(30000, (byte)0x00, new ClientAction<Boolean>(), callback, applicationId, targetDevice, order, lineItems, payButtonEnabled);
  }

  /**
   * Use this form to choose the timeout and delivery byte. Neither is range-checked in this class,
   * so a zero or negative timeout reaches the native method unchanged.
   */
  public boolean updateCompleteOrder(ClientActionCallback<Boolean> callback, int timeout, byte delivery, OrderData order, List<LineItemData> lineItems, boolean payButtonEnabled) {
    return nativeUpdateCompleteOrder(timeout, delivery, new ClientAction<Boolean>(), callback, applicationId, targetDevice, order, lineItems, payButtonEnabled);
  }

  /**
   * Being static, the native method gets no instance. That is why every wrapper passes
   * applicationId and targetDevice explicitly, plus a new ClientAction per call so two requests
   * never share one handle object.
   */
  private static native boolean nativeUpdateCompleteOrder(int timeout, byte delivery, ClientAction<Boolean> clientActionHandle, ClientActionCallback<Boolean> clientActionCallback, String applicationId, NFDeviceInstance targetDevice, OrderData order, List<LineItemData> lineItems, boolean payButtonEnabled);

  /**
   * Sends a single line item together with its order rather than the whole item list, using the
   * same 30000 and 0x00 defaults as the full-order update.
   */
  public boolean updateOrderLineItem(ClientActionCallback<Boolean> callback, OrderData order, LineItemData lineItem) {
    return nativeUpdateOrderLineItem(30000, (byte)0x00, new ClientAction<Boolean>(), callback, applicationId, targetDevice, order, lineItem);
  }

  /**
   * Same forwarding as the short form, but the caller's timeout and delivery byte replace the
   * defaults.
   */
  public boolean updateOrderLineItem(ClientActionCallback<Boolean> callback, int timeout, byte delivery, OrderData order, LineItemData lineItem) {
    return nativeUpdateOrderLineItem(timeout, delivery, new ClientAction<Boolean>(), callback, applicationId, targetDevice, order, lineItem);
  }

  private static native boolean nativeUpdateOrderLineItem(int timeout, byte delivery, ClientAction<Boolean> clientActionHandle, ClientActionCallback<Boolean> clientActionCallback, String applicationId, NFDeviceInstance targetDevice, OrderData order, LineItemData lineItem);

  /**
   * Names the item to remove by its id string only, with the order passed alongside; the id is not
   * checked for null or empty before the native call.
   */
  public boolean removeOrderLineItem(ClientActionCallback<Boolean> callback, OrderData order, String lineItemId) {
    return nativeRemoveOrderLineItem(30000, (byte)0x00, new ClientAction<Boolean>(), callback, applicationId, targetDevice, order, lineItemId);
  }

  /**
   * Caller-chosen timeout and delivery variant of the removal; the id is forwarded unchanged.
   */
  public boolean removeOrderLineItem(ClientActionCallback<Boolean> callback, int timeout, byte delivery, OrderData order, String lineItemId) {
    return nativeRemoveOrderLineItem(timeout, delivery, new ClientAction<Boolean>(), callback, applicationId, targetDevice, order, lineItemId);
  }

  private static native boolean nativeRemoveOrderLineItem(int timeout, byte delivery, ClientAction<Boolean> clientActionHandle, ClientActionCallback<Boolean> clientActionCallback, String applicationId, NFDeviceInstance targetDevice, OrderData order, String lineItemId);

  /**
   * Starts the variant editing step with a Void callback, so no value comes back through it. The
   * modifier, the availableVariants list, variantRootCode and the priceInclTax flag are passed
   * through unchanged.
   */
  public boolean editLineItemVariant(ClientActionCallback<Void> callback, VariantRootData modifier, List<VariantData> availableVariants, String variantRootCode, boolean priceInclTax) {
    return nativeEditLineItemVariant(30000, (byte)0x00, new ClientAction<Void>(), callback, applicationId, targetDevice, modifier, availableVariants, variantRootCode, priceInclTax);
  }

  public boolean editLineItemVariant(ClientActionCallback<Void> callback, int timeout, byte delivery, VariantRootData modifier, List<VariantData> availableVariants, String variantRootCode, boolean priceInclTax) {
    return nativeEditLineItemVariant(timeout, delivery, new ClientAction<Void>(), callback, applicationId, targetDevice, modifier, availableVariants, variantRootCode, priceInclTax);
  }

  private static native boolean nativeEditLineItemVariant(int timeout, byte delivery, ClientAction<Void> clientActionHandle, ClientActionCallback<Void> clientActionCallback, String applicationId, NFDeviceInstance targetDevice, VariantRootData modifier, List<VariantData> availableVariants, String variantRootCode, boolean priceInclTax);

  /**
   * Starts the options editing step for one line item; optionsRootCode and priceInclTax are
   * forwarded as given.
   */
  public boolean editLineItemSelectedOptions(ClientActionCallback<Void> callback, LineItemData lineItem, String optionsRootCode, boolean priceInclTax) {
    return nativeEditLineItemSelectedOptions(30000, (byte)0x00, new ClientAction<Void>(), callback, applicationId, targetDevice, lineItem, optionsRootCode, priceInclTax);
  }

  public boolean editLineItemSelectedOptions(ClientActionCallback<Void> callback, int timeout, byte delivery, LineItemData lineItem, String optionsRootCode, boolean priceInclTax) {
    return nativeEditLineItemSelectedOptions(timeout, delivery, new ClientAction<Void>(), callback, applicationId, targetDevice, lineItem, optionsRootCode, priceInclTax);
  }

  private static native boolean nativeEditLineItemSelectedOptions(int timeout, byte delivery, ClientAction<Void> clientActionHandle, ClientActionCallback<Void> clientActionCallback, String applicationId, NFDeviceInstance targetDevice, LineItemData lineItem, String optionsRootCode, boolean priceInclTax);

  /**
   * Starts the quantity and discount editing step for one line item; quantityAndDiscountsRootCode
   * and priceInclTax are forwarded as given.
   */
  public boolean editLineItemQuantityAndDiscounts(ClientActionCallback<Void> callback, LineItemData lineItem, String quantityAndDiscountsRootCode, boolean priceInclTax) {
    return nativeEditLineItemQuantityAndDiscounts(30000, (byte)0x00, new ClientAction<Void>(), callback, applicationId, targetDevice, lineItem, quantityAndDiscountsRootCode, priceInclTax);
  }

  public boolean editLineItemQuantityAndDiscounts(ClientActionCallback<Void> callback, int timeout, byte delivery, LineItemData lineItem, String quantityAndDiscountsRootCode, boolean priceInclTax) {
    return nativeEditLineItemQuantityAndDiscounts(timeout, delivery, new ClientAction<Void>(), callback, applicationId, targetDevice, lineItem, quantityAndDiscountsRootCode, priceInclTax);
  }

  private static native boolean nativeEditLineItemQuantityAndDiscounts(int timeout, byte delivery, ClientAction<Void> clientActionHandle, ClientActionCallback<Void> clientActionCallback, String applicationId, NFDeviceInstance targetDevice, LineItemData lineItem, String quantityAndDiscountsRootCode, boolean priceInclTax);

  /**
   * Ends line item editing for one item, identified by lineItemId. Like the order updates and the
   * payment steps, it also carries payButtonEnabled.
   */
  public boolean editLineItemFinished(ClientActionCallback<Void> callback, String lineItemId, boolean payButtonEnabled) {
    return nativeEditLineItemFinished(30000, (byte)0x00, new ClientAction<Void>(), callback, applicationId, targetDevice, lineItemId, payButtonEnabled);
  }

  public boolean editLineItemFinished(ClientActionCallback<Void> callback, int timeout, byte delivery, String lineItemId, boolean payButtonEnabled) {
    return nativeEditLineItemFinished(timeout, delivery, new ClientAction<Void>(), callback, applicationId, targetDevice, lineItemId, payButtonEnabled);
  }

  private static native boolean nativeEditLineItemFinished(int timeout, byte delivery, ClientAction<Void> clientActionHandle, ClientActionCallback<Void> clientActionCallback, String applicationId, NFDeviceInstance targetDevice, String lineItemId, boolean payButtonEnabled);

  /**
   * First of the four payment calls. All four share templateCode and payButtonEnabled, and only
   * payment and paymentReceipt also carry a PaymentData.
   */
  public boolean paymentIntro(ClientActionCallback<Void> callback, String templateCode, boolean payButtonEnabled) {
    return nativePaymentIntro(30000, (byte)0x00, new ClientAction<Void>(), callback, applicationId, targetDevice, templateCode, payButtonEnabled);
  }

  public boolean paymentIntro(ClientActionCallback<Void> callback, int timeout, byte delivery, String templateCode, boolean payButtonEnabled) {
    return nativePaymentIntro(timeout, delivery, new ClientAction<Void>(), callback, applicationId, targetDevice, templateCode, payButtonEnabled);
  }

  private static native boolean nativePaymentIntro(int timeout, byte delivery, ClientAction<Void> clientActionHandle, ClientActionCallback<Void> clientActionCallback, String applicationId, NFDeviceInstance targetDevice, String templateCode, boolean payButtonEnabled);

  /**
   * Sends the PaymentData with the template code; the object is handed to the native side without
   * any check here.
   */
  public boolean payment(ClientActionCallback<Void> callback, PaymentData payment, String templateCode, boolean payButtonEnabled) {
    return nativePayment(30000, (byte)0x00, new ClientAction<Void>(), callback, applicationId, targetDevice, payment, templateCode, payButtonEnabled);
  }

  public boolean payment(ClientActionCallback<Void> callback, int timeout, byte delivery, PaymentData payment, String templateCode, boolean payButtonEnabled) {
    return nativePayment(timeout, delivery, new ClientAction<Void>(), callback, applicationId, targetDevice, payment, templateCode, payButtonEnabled);
  }

  private static native boolean nativePayment(int timeout, byte delivery, ClientAction<Void> clientActionHandle, ClientActionCallback<Void> clientActionCallback, String applicationId, NFDeviceInstance targetDevice, PaymentData payment, String templateCode, boolean payButtonEnabled);

  /**
   * Same arguments as payment, but routed to the separate nativePaymentReceipt method.
   */
  public boolean paymentReceipt(ClientActionCallback<Void> callback, PaymentData payment, String templateCode, boolean payButtonEnabled) {
    return nativePaymentReceipt(30000, (byte)0x00, new ClientAction<Void>(), callback, applicationId, targetDevice, payment, templateCode, payButtonEnabled);
  }

  public boolean paymentReceipt(ClientActionCallback<Void> callback, int timeout, byte delivery, PaymentData payment, String templateCode, boolean payButtonEnabled) {
    return nativePaymentReceipt(timeout, delivery, new ClientAction<Void>(), callback, applicationId, targetDevice, payment, templateCode, payButtonEnabled);
  }

  private static native boolean nativePaymentReceipt(int timeout, byte delivery, ClientAction<Void> clientActionHandle, ClientActionCallback<Void> clientActionCallback, String applicationId, NFDeviceInstance targetDevice, PaymentData payment, String templateCode, boolean payButtonEnabled);

  /**
   * Last payment step; like paymentIntro it carries no PaymentData, only the template code and
   * button flag.
   */
  public boolean paymentFinished(ClientActionCallback<Void> callback, String templateCode, boolean payButtonEnabled) {
    return nativePaymentFinished(30000, (byte)0x00, new ClientAction<Void>(), callback, applicationId, targetDevice, templateCode, payButtonEnabled);
  }

  public boolean paymentFinished(ClientActionCallback<Void> callback, int timeout, byte delivery, String templateCode, boolean payButtonEnabled) {
    return nativePaymentFinished(timeout, delivery, new ClientAction<Void>(), callback, applicationId, targetDevice, templateCode, payButtonEnabled);
  }

  private static native boolean nativePaymentFinished(int timeout, byte delivery, ClientAction<Void> clientActionHandle, ClientActionCallback<Void> clientActionCallback, String applicationId, NFDeviceInstance targetDevice, String templateCode, boolean payButtonEnabled);

}
