/*
 * Holds twenty values from the register payment flow. When the promise yields a
 * ReceiptEDIConverter, success hands them to N4RegisterPaymentFlowCDO in constructor order with
 * the converter appended last. The handler has no logic of its own, so what happens next is
 * decided by the flow method it calls.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;

import java.util.List;

/**
 * Callback run when the promise succeeds. It continues the flow at
 * createReceiptFromConverter with the captured receipt and payment state.
 */
public final class PaymentFlowStep107SuccessHandler
  implements Promise.SuccessHandler
{
  private final N4RegisterPaymentFlowCDO flow;
  /**
   * holder and secondaryHolder are two separate PromiseHolder references and must not be swapped.
   * Because the objects themselves are stored, the flow reads any state in them at call time.
   */
  private final PromiseHolder holder;
  private final boolean confirmed;
  private final List lines;
  private final DateTime date;
  private final PromiseHolder secondaryHolder;
  private final Quantity quantity;
  private final Money total;
  private final Money tendered;
  private final Money change;
  private final PaymentInfo info;
  private final OrderAddress address;
  private final N4SendOrPrintHelper.PrintingFlags flags;
  private final PDORef orderRef;
  private final DataList payLines;
  private final SalesVoucher voucher;
  /**
   * codes is stored as an array reference. Element writes made elsewhere after construction are
   * visible to the flow when success runs.
   */
  private final String[] codes;
  private final DataList extraLines;
  private final boolean printed;
  private final EntityRef customer;
  
  /**
   * total, tendered and change are all Money, and holder and secondaryHolder are both
   * PromiseHolder. The compiler cannot catch a mix-up between them, so parameter order must match
   * the argument list in success.
   */
  public PaymentFlowStep107SuccessHandler(N4RegisterPaymentFlowCDO flow, PromiseHolder holder, boolean confirmed, List lines, DateTime date, PromiseHolder secondaryHolder, Quantity quantity, Money total, Money tendered, Money change, PaymentInfo info, OrderAddress address, N4SendOrPrintHelper.PrintingFlags flags, PDORef orderRef, DataList payLines, SalesVoucher voucher, String[] codes, DataList extraLines, boolean printed, EntityRef customer) {
    this.flow = flow;
    this.holder = holder;
    this.confirmed = confirmed;
    this.lines = lines;
    this.date = date;
    this.secondaryHolder = secondaryHolder;
    this.quantity = quantity;
    this.total = total;
    this.tendered = tendered;
    this.change = change;
    this.info = info;
    this.address = address;
    this.flags = flags;
    this.orderRef = orderRef;
    this.payLines = payLines;
    this.voucher = voucher;
    this.codes = codes;
    this.extraLines = extraLines;
    this.printed = printed;
    this.customer = customer;
  }
  
  @Override
  public final Object success(Object result)
  {
    // The result is cast to ReceiptEDIConverter. Any other type throws ClassCastException, while
    // null passes through. The flow's return value is returned unchanged from success.
    return this.flow.createReceiptFromConverter(this.holder, this.confirmed, this.lines, this.date, this.secondaryHolder, this.quantity, this.total, this.tendered, this.change, this.info, this.address, this.flags, this.orderRef, this.payLines, this.voucher, this.codes, this.extraLines, this.printed, this.customer, (ReceiptEDIConverter)result);
  }
}
