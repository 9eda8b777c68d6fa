/*
 * Packages thirty-four values for the checkout stage of the register payment flow. These include
 * the order, money amounts, receipt options, the primary and secondary print and split result
 * handlers, a Promise and the register data. They travel as one object until a list result
 * arrives. success then passes all of them, in field order, to buildCheckoutPromise with that list
 * appended. Because the handler objects and the Promise are forwarded unchanged, the flow can
 * attach them to later work.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui_api.app.controllers.UIController;

import java.util.List;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Callback run when the promise succeeds. It resumes the payment flow at
 * buildCheckoutPromise, passing every captured value and then the result.
 */
public final class PaymentFlowStep128SuccessHandler
  implements Promise.SuccessHandler
{
  private final N4RegisterPaymentFlowCDO flow;
  private final List lines;
  private final Order order;
  private final boolean confirmed;
  private final N4SendOrPrintHelper.PrintingFlags flags;
  private final Money total;
  private final Money tendered;
  private final Money change;
  private final PaymentInfo info;
  private final OrderAddress address;
  private final PDORef orderRef;
  private final DataList payLines;
  private final SalesVoucher voucher;
  private final boolean printed;
  /**
   * taxed is a boxed Boolean that may be null. It is forwarded without unboxing, so no exception
   * can arise from it here.
   */
  private final Boolean taxed;
  private final EntityRef customer;
  private final PDORef invoiceRef;
  private final DataList discounts;
  private final String note;
  private final String reference;
  private final DataList extraLines;
  private final List payments;
  private final boolean sendCopy;
  private final boolean emailReceipt;
  private final boolean printDuplicate;
  private final boolean closeOnFinish;
  /**
   * results is an array reference shared with whoever created this handler. Any element the flow
   * sets through it is visible to every other holder of the same array.
   */
  private final boolean[] results;
  private final UIController controller;
  private final DirectPrintJobSecondaryResultHandler secondaryPrintHandler;
  private final DirectPrintJobResultHandler printHandler;
  private final N4RegisterData data;
  private final SplitLineItemsSecondaryResultHandler secondarySplitHandler;
  private final SplitLineItemsResultHandler splitHandler;
  /**
   * promise is a captured Promise passed as its own argument. It is distinct from the result value
   * that triggers success.
   */
  private final Promise promise;
  
  /**
   * Same-typed neighbours are easy to swap without a compile error. Examples are total, tendered
   * and change; orderRef and invoiceRef; payLines, discounts and extraLines; note and reference;
   * and the four booleans from sendCopy through closeOnFinish. Keep the order identical to the
   * argument list in success.
   */
  public PaymentFlowStep128SuccessHandler(N4RegisterPaymentFlowCDO flow, List lines, Order order, boolean confirmed, N4SendOrPrintHelper.PrintingFlags flags, Money total, Money tendered, Money change, PaymentInfo info, OrderAddress address, PDORef orderRef, DataList payLines, SalesVoucher voucher, boolean printed, Boolean taxed, EntityRef customer, PDORef invoiceRef, DataList discounts, String note, String reference, DataList extraLines, List payments, boolean sendCopy, boolean emailReceipt, boolean printDuplicate, boolean closeOnFinish, boolean[] results, UIController controller, DirectPrintJobSecondaryResultHandler secondaryPrintHandler, DirectPrintJobResultHandler printHandler, N4RegisterData data, SplitLineItemsSecondaryResultHandler secondarySplitHandler, SplitLineItemsResultHandler splitHandler, Promise promise) {
    this.flow = flow;
    this.lines = lines;
    this.order = order;
    this.confirmed = confirmed;
    this.flags = flags;
    this.total = total;
    this.tendered = tendered;
    this.change = change;
    this.info = info;
    this.address = address;
    this.orderRef = orderRef;
    this.payLines = payLines;
    this.voucher = voucher;
    this.printed = printed;
    this.taxed = taxed;
    this.customer = customer;
    this.invoiceRef = invoiceRef;
    this.discounts = discounts;
    this.note = note;
    this.reference = reference;
    this.extraLines = extraLines;
    this.payments = payments;
    this.sendCopy = sendCopy;
    this.emailReceipt = emailReceipt;
    this.printDuplicate = printDuplicate;
    this.closeOnFinish = closeOnFinish;
    this.results = results;
    this.controller = controller;
    this.secondaryPrintHandler = secondaryPrintHandler;
    this.printHandler = printHandler;
    this.data = data;
    this.secondarySplitHandler = secondarySplitHandler;
    this.splitHandler = splitHandler;
    this.promise = promise;
  }
  
  @Override
  public final Object success(Object result)
  {
    // A non-List result throws ClassCastException at this cast, while null passes through. The
    // value buildCheckoutPromise returns is returned from success as is.
    return this.flow.buildCheckoutPromise(this.lines, this.order, this.confirmed, this.flags, this.total, this.tendered, this.change, this.info, this.address, this.orderRef, this.payLines, this.voucher, this.printed, this.taxed, this.customer, this.invoiceRef, this.discounts, this.note, this.reference, this.extraLines, this.payments, this.sendCopy, this.emailReceipt, this.printDuplicate, this.closeOnFinish, this.results, this.controller, this.secondaryPrintHandler, this.printHandler, this.data, this.secondarySplitHandler, this.splitHandler, this.promise, (List)result);
  }
}
