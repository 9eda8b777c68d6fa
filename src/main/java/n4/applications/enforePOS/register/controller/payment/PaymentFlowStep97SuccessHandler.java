/*
 * Captures eighteen values needed once checkout promises finish. These are the security responses,
 * flags, a converter Function, amounts, UI controller, the print and split handlers, register
 * data, a PromiseHolder and the income transaction. When the promise yields a list, success passes
 * them all to onCheckoutPromisesDone with the list appended.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityResponseData;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.app.controllers.UIController;

import java.util.List;
import java.util.function.Function;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Callback run when the promise succeeds. It resumes the payment flow at
 * onCheckoutPromisesDone with the values captured when it was built.
 */
public final class PaymentFlowStep97SuccessHandler
  implements Promise.SuccessHandler
{
  private final N4RegisterPaymentFlowCDO flow;
  /**
   * securityResponses and flags are array references. Element changes made by other code before or
   * during the flow are visible through them.
   */
  private final N4CashRegisterSecurityResponseData[] securityResponses;
  private final boolean confirmed;
  private final boolean[] flags;
  /**
   * converter is forwarded untouched. This class never calls apply on it, so its input type is
   * checked only wherever the flow invokes it.
   */
  private final Function converter;
  private final Money total;
  private final Money tendered;
  private final Money change;
  private final UIController controller;
  private final boolean silent;
  private final DirectPrintJobSecondaryResultHandler secondaryPrintHandler;
  private final DirectPrintJobResultHandler printHandler;
  private final N4RegisterData data;
  private final SplitLineItemsSecondaryResultHandler secondarySplitHandler;
  private final SplitLineItemsResultHandler splitHandler;
  private final boolean reversed;
  private final PromiseHolder holder;
  private final IncomeTransaction transaction;
  
  /**
   * total, tendered and change are all Money, and confirmed, silent and reversed are all boolean.
   * A swapped pair compiles unnoticed, so keep parameter order matching the call in success.
   */
  public PaymentFlowStep97SuccessHandler(N4RegisterPaymentFlowCDO flow, N4CashRegisterSecurityResponseData[] securityResponses, boolean confirmed, boolean[] flags, Function converter, Money total, Money tendered, Money change, UIController controller, boolean silent, DirectPrintJobSecondaryResultHandler secondaryPrintHandler, DirectPrintJobResultHandler printHandler, N4RegisterData data, SplitLineItemsSecondaryResultHandler secondarySplitHandler, SplitLineItemsResultHandler splitHandler, boolean reversed, PromiseHolder holder, IncomeTransaction transaction) {
    this.flow = flow;
    this.securityResponses = securityResponses;
    this.confirmed = confirmed;
    this.flags = flags;
    this.converter = converter;
    this.total = total;
    this.tendered = tendered;
    this.change = change;
    this.controller = controller;
    this.silent = silent;
    this.secondaryPrintHandler = secondaryPrintHandler;
    this.printHandler = printHandler;
    this.data = data;
    this.secondarySplitHandler = secondarySplitHandler;
    this.splitHandler = splitHandler;
    this.reversed = reversed;
    this.holder = holder;
    this.transaction = transaction;
  }
  
  @Override
  public final Object success(Object result)
  {
    // A result that is not a List throws ClassCastException at this cast, while null passes
    // through unchanged. The return value of onCheckoutPromisesDone is returned from success.
    return this.flow.onCheckoutPromisesDone(this.securityResponses, this.confirmed, this.flags, this.converter, this.total, this.tendered, this.change, this.controller, this.silent, this.secondaryPrintHandler, this.printHandler, this.data, this.secondarySplitHandler, this.splitHandler, this.reversed, this.holder, this.transaction, (List)result);
  }
}
