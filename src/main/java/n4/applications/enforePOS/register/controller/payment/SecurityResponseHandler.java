/*
 * Carries the state of a checkout past the cash register security step and then continues it in
 * finishCheckoutAfterPrinting. The constructor stores twenty-two values in final fields. success
 * passes them in the same order, with the resolved value last and uncast, and returns whatever
 * finishCheckoutAfterPrinting returns. These values include a batch command and its queue, an
 * income transaction, a pending Promise, a PromiseHolder, the UI controller, the register data and
 * four print and split result handlers, all handed on unchanged. The handler makes no checks and
 * changes no field.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityResponseData;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.app.controllers.UIController;

import java.util.function.Function;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Success callback for the cash register security step. It carries the batch command, queue,
 * transaction, pending promise and print handlers into finishCheckoutAfterPrinting, along with the raw
 * result.
 */
public final class SecurityResponseHandler implements Promise.SuccessHandler {
    /**
     * Target of the call in success. A null here throws NullPointerException only when the promise
     * resolves.
     */
    private final N4RegisterPaymentFlowCDO paymentFlow;
    private final PrimarySecondaryBatchQueueCommand command;
    private final CommandQueue commandQueue;
    private final boolean firstFlag;
    private final boolean secondFlag;
    private final IncomeTransaction incomeTransaction;
    /**
     * Stored and forwarded without being awaited, chained or otherwise used here.
     */
    private final Promise promise;
    private final boolean thirdFlag;
    /**
     * The response array and the flag array are stored by reference. Element changes made after
     * construction are seen by finishCheckoutAfterPrinting.
     */
    private final N4CashRegisterSecurityResponseData[] securityResponses;
    private final boolean[] flagArray;
    /**
     * A raw Function, so the compiler checks neither its input type nor its output type.
     * finishCheckoutAfterPrinting receives it as given.
     */
    private final Function function;
    private final Money firstAmount;
    private final Money secondAmount;
    private final Money thirdAmount;
    private final UIController controller;
    /**
     * fourthFlag is the last of four plain booleans and follows the controller in the forwarded
     * call. Of the other three, two come after the queue and one after the promise.
     */
    private final boolean fourthFlag;
    /**
     * The two direct print handlers come before registerData and the two split handlers come after
     * it, with the secondary one first in each pair.
     */
    private final DirectPrintJobSecondaryResultHandler directPrintSecondaryHandler;
    private final DirectPrintJobResultHandler directPrintHandler;
    private final N4RegisterData registerData;
    private final SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryHandler;
    private final SplitLineItemsResultHandler splitLineItemsHandler;
    /**
     * The last stored value, which goes just before the result in the forwarded call.
     */
    private final PromiseHolder promiseHolder;

    /**
     * Parameter order matches both the field order and the forwarded call, so adding a value means
     * changing all three places together.
     */
    public SecurityResponseHandler(N4RegisterPaymentFlowCDO paymentFlow, PrimarySecondaryBatchQueueCommand command, CommandQueue commandQueue, boolean firstFlag, boolean secondFlag, IncomeTransaction incomeTransaction, Promise promise, boolean thirdFlag, N4CashRegisterSecurityResponseData[] securityResponses, boolean[] flagArray, Function function, Money firstAmount, Money secondAmount, Money thirdAmount, UIController controller, boolean fourthFlag, DirectPrintJobSecondaryResultHandler directPrintSecondaryHandler, DirectPrintJobResultHandler directPrintHandler, N4RegisterData registerData, SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryHandler, SplitLineItemsResultHandler splitLineItemsHandler, PromiseHolder promiseHolder) {
        this.paymentFlow = paymentFlow;
        this.command = command;
        this.commandQueue = commandQueue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.incomeTransaction = incomeTransaction;
        this.promise = promise;
        this.thirdFlag = thirdFlag;
        this.securityResponses = securityResponses;
        this.flagArray = flagArray;
        this.function = function;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
        this.thirdAmount = thirdAmount;
        this.controller = controller;
        this.fourthFlag = fourthFlag;
        this.directPrintSecondaryHandler = directPrintSecondaryHandler;
        this.directPrintHandler = directPrintHandler;
        this.registerData = registerData;
        this.splitLineItemsSecondaryHandler = splitLineItemsSecondaryHandler;
        this.splitLineItemsHandler = splitLineItemsHandler;
        this.promiseHolder = promiseHolder;
    }

    @Override
    public final Object success(Object obj) {
        // The result is passed uncast, so any value, including null, is accepted. Four booleans
        // and three Money values share types, and a swapped pair still compiles, so match the
        // order of finishCheckoutAfterPrinting by hand.
        return this.paymentFlow.finishCheckoutAfterPrinting(this.command, this.commandQueue, this.firstFlag, this.secondFlag, this.incomeTransaction, this.promise, this.thirdFlag, this.securityResponses, this.flagArray, this.function, this.firstAmount, this.secondAmount, this.thirdAmount, this.controller, this.fourthFlag, this.directPrintSecondaryHandler, this.directPrintHandler, this.registerData, this.splitLineItemsSecondaryHandler, this.splitLineItemsHandler, this.promiseHolder, obj);
    }
}
