/*
 * Adapts a step of the register payment flow to java.util.function.Function rather than
 * Promise.SuccessHandler. Any caller expecting a Function can therefore trigger it. The
 * constructor captures twenty-six values. apply forwards them, in field order, with its argument
 * cast to List, to the flow's _lambda$null$84$N4RegisterPaymentFlowCDO method and returns that
 * method's result.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;

import java.util.List;
import java.util.function.Function;

/**
 * Function is used raw, so apply takes and returns Object with no generic checking. The cast
 * inside apply is the only type check on the input.
 */
public final class PaymentFlowStep84Function
  implements Function
{
  private final N4RegisterPaymentFlowCDO flow;
  private final PromiseHolder holder;
  private final CommandQueue queue;
  private final PaymentInfo info;
  private final Money money;
  private final IncomeTransaction transaction;
  private final Money tendered;
  private final PDORef orderRef;
  private final PDORef invoiceRef;
  private final DataList lines;
  private final Money change;
  private final DateTime date;
  /**
   * taxed is a boxed Boolean that may be null. It passes through without unboxing.
   */
  private final Boolean taxed;
  private final EntityRef customer;
  private final String note;
  private final String reference;
  private final boolean printed;
  private final N4SendOrPrintHelper.PrintingFlags flags;
  private final DirectPrintJobResultHandler printHandler;
  private final SplitLineItemsResultHandler splitHandler;
  /**
   * codes is kept as an array reference. Changes to its elements after construction are seen by
   * the flow when apply runs.
   */
  private final String[] codes;
  private final DataList payLines;
  /**
   * date and dueDate are both DateTime, so only their position tells them apart.
   */
  private final DateTime dueDate;
  private final boolean emailed;
  private final Quantity quantity;
  private final DataList extraLines;
  
  /**
   * money, tendered and change are all Money; orderRef and invoiceRef are both PDORef; and lines,
   * payLines and extraLines are all DataList. A reordered parameter compiles but sends the wrong
   * value, so keep this order aligned with the call in apply.
   */
  public PaymentFlowStep84Function(N4RegisterPaymentFlowCDO flow, PromiseHolder holder, CommandQueue queue, PaymentInfo info, Money money, IncomeTransaction transaction, Money tendered, PDORef orderRef, PDORef invoiceRef, DataList lines, Money change, DateTime date, Boolean taxed, EntityRef customer, String note, String reference, boolean printed, N4SendOrPrintHelper.PrintingFlags flags, DirectPrintJobResultHandler printHandler, SplitLineItemsResultHandler splitHandler, String[] codes, DataList payLines, DateTime dueDate, boolean emailed, Quantity quantity, DataList extraLines) {
    this.flow = flow;
    this.holder = holder;
    this.queue = queue;
    this.info = info;
    this.money = money;
    this.transaction = transaction;
    this.tendered = tendered;
    this.orderRef = orderRef;
    this.invoiceRef = invoiceRef;
    this.lines = lines;
    this.change = change;
    this.date = date;
    this.taxed = taxed;
    this.customer = customer;
    this.note = note;
    this.reference = reference;
    this.printed = printed;
    this.flags = flags;
    this.printHandler = printHandler;
    this.splitHandler = splitHandler;
    this.codes = codes;
    this.payLines = payLines;
    this.dueDate = dueDate;
    this.emailed = emailed;
    this.quantity = quantity;
    this.extraLines = extraLines;
  }
  
  @Override
  public final Object apply(Object result)
  {
    // A non-List argument throws ClassCastException at this cast, while null passes through. apply
    // returns whatever the flow method returns.
    return this.flow._lambda$null$84$N4RegisterPaymentFlowCDO(this.holder, this.queue, this.info, this.money, this.transaction, this.tendered, this.orderRef, this.invoiceRef, this.lines, this.change, this.date, this.taxed, this.customer, this.note, this.reference, this.printed, this.flags, this.printHandler, this.splitHandler, this.codes, this.payLines, this.dueDate, this.emailed, this.quantity, this.extraLines, (List)result);
  }
}
