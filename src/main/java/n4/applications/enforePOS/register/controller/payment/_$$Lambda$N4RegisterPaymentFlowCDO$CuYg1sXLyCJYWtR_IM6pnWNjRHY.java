/*
 * Binds an N4RegisterPaymentFlowCDO and seventeen more values when it is built, and when success
 * is called it passes them, plus the value it receives, to that object's printAndFinishCheckout
 * and returns that method's result. The constructor only stores references. So the two arrays are
 * still shared with whoever created this handler, and any element changes made before success runs
 * reach printAndFinishCheckout.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityResponseData;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.app.controllers.UIController;

import java.util.function.Function;

import n4.applications.enforePOS.register.data.N4RegisterData;

public final class _$$Lambda$N4RegisterPaymentFlowCDO$CuYg1sXLyCJYWtR_IM6pnWNjRHY implements Promise.SuccessHandler {
    /**
     * success dereferences this field, so a null flow object makes success throw
     * NullPointerException rather than delegate.
     */
    private final N4RegisterPaymentFlowCDO f$0;
    private final boolean f$1;
    private final CommandQueue f$2;
    private final Promise f$3;
    private final boolean f$4;
    private final N4CashRegisterSecurityResponseData[] f$5;
    private final boolean[] f$6;
    private final Function f$7;
    /**
     * f$8, f$9 and f$10 all have the type Money, just as f$1, f$4 and f$12 are all boolean.
     * Swapping any two of them would still compile, so the field order must be kept in step with
     * printAndFinishCheckout's parameter order by hand.
     */
    private final Money f$8;
    private final Money f$9;
    private final Money f$10;
    private final UIController f$11;
    private final boolean f$12;
    private final DirectPrintJobSecondaryResultHandler f$13;
    private final DirectPrintJobResultHandler f$14;
    private final N4RegisterData f$15;
    private final SplitLineItemsSecondaryResultHandler f$16;
    private final SplitLineItemsResultHandler f$17;

    @Override
    public final Object success(Object obj) {
        // The received value is passed uncast as the last argument, after f$1 to f$17 in field
        // order. Any exception from printAndFinishCheckout propagates straight out of success.
        return this.f$0.printAndFinishCheckout(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, obj);
    }

    /**
     * Stores each argument in order, the flow object in f$0 and the rest in f$1 to f$17, with no
     * null checks and no copying.
     */
    public _$$Lambda$N4RegisterPaymentFlowCDO$CuYg1sXLyCJYWtR_IM6pnWNjRHY(N4RegisterPaymentFlowCDO n4RegisterPaymentFlowCDO, boolean z, CommandQueue commandQueue, Promise promise, boolean z2, N4CashRegisterSecurityResponseData[] n4CashRegisterSecurityResponseDataArr, boolean[] zArr, Function function, Money money, Money money2, Money money3, UIController uIController, boolean z3, DirectPrintJobSecondaryResultHandler directPrintJobSecondaryResultHandler, DirectPrintJobResultHandler directPrintJobResultHandler, N4RegisterData n4RegisterData, SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryResultHandler, SplitLineItemsResultHandler splitLineItemsResultHandler) {
        this.f$0 = n4RegisterPaymentFlowCDO;
        this.f$1 = z;
        this.f$2 = commandQueue;
        this.f$3 = promise;
        this.f$4 = z2;
        this.f$5 = n4CashRegisterSecurityResponseDataArr;
        // Only the array reference is kept, so writes to its elements made elsewhere before
        // success runs are visible to printAndFinishCheckout.
        this.f$6 = zArr;
        this.f$7 = function;
        this.f$8 = money;
        this.f$9 = money2;
        this.f$10 = money3;
        this.f$11 = uIController;
        this.f$12 = z3;
        this.f$13 = directPrintJobSecondaryResultHandler;
        this.f$14 = directPrintJobResultHandler;
        this.f$15 = n4RegisterData;
        this.f$16 = splitLineItemsSecondaryResultHandler;
        this.f$17 = splitLineItemsResultHandler;
    }
}
