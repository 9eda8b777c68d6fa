/*
 * Carries fifteen values for the refund step of the register payment flow. These are the Order and
 * its OrderCDO, printing flags, amounts, references, the UI controller and the secondary print and
 * split handlers. success hands them, with the promise's list result last, to
 * refundAfterCommandQueues.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui_api.app.controllers.UIController;

import java.util.List;

/**
 * Callback run when the promise succeeds. It continues the flow at
 * refundAfterCommandQueues with the order, the printing state and the result list.
 */
public final class PaymentFlowStep66SuccessHandler
  implements Promise.SuccessHandler
{
  private final N4RegisterPaymentFlowCDO flow;
  private final Order order;
  private final OrderCDO orderCdo;
  private final N4SendOrPrintHelper.PrintingFlags flags;
  private final Quantity quantity;
  private final Money money;
  private final PaymentInfo info;
  private final PDORef orderRef;
  private final PDORef invoiceRef;
  private final String note;
  private final String reference;
  private final UIController controller;
  /**
   * Only the secondary print and split handlers are captured here. The refund method receives no
   * primary handler from this class.
   */
  private final DirectPrintJobSecondaryResultHandler secondaryPrintHandler;
  private final SplitLineItemsSecondaryResultHandler secondarySplitHandler;
  private final boolean printed;
  
  /**
   * orderRef and invoiceRef are both PDORef, and note and reference are both String. Swapping
   * either pair compiles silently, so order must match the call in success.
   */
  public PaymentFlowStep66SuccessHandler(N4RegisterPaymentFlowCDO flow, Order order, OrderCDO orderCdo, N4SendOrPrintHelper.PrintingFlags flags, Quantity quantity, Money money, PaymentInfo info, PDORef orderRef, PDORef invoiceRef, String note, String reference, UIController controller, DirectPrintJobSecondaryResultHandler secondaryPrintHandler, SplitLineItemsSecondaryResultHandler secondarySplitHandler, boolean printed) {
    this.flow = flow;
    this.order = order;
    this.orderCdo = orderCdo;
    this.flags = flags;
    this.quantity = quantity;
    this.money = money;
    this.info = info;
    this.orderRef = orderRef;
    this.invoiceRef = invoiceRef;
    this.note = note;
    this.reference = reference;
    this.controller = controller;
    this.secondaryPrintHandler = secondaryPrintHandler;
    this.secondarySplitHandler = secondarySplitHandler;
    this.printed = printed;
  }
  
  @Override
  public final Object success(Object result)
  {
    // A result that is not a List throws ClassCastException here. A null result reaches
    // refundAfterCommandQueues as null.
    return this.flow.refundAfterCommandQueues(this.order, this.orderCdo, this.flags, this.quantity, this.money, this.info, this.orderRef, this.invoiceRef, this.note, this.reference, this.controller, this.secondaryPrintHandler, this.secondarySplitHandler, this.printed, (List)result);
  }
}
