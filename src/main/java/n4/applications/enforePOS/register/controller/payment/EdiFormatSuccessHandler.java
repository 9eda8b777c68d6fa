/*
 * Defers a call to refundCreateTransaction on the payment flow object until an OrderEDIFormat is
 * delivered through a promise. The constructor captures seventeen values besides the flow object
 * in final fields. When the promise resolves, success passes all of them to
 * refundCreateTransaction, adds the resolved format as the last argument, and returns that call's
 * result to the chain. The handler has no mutable state of its own, so an instance always forwards
 * the same references.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui_api.app.controllers.UIController;

/** Passes the captured payment state and the resolved EDI format back to the payment flow. */
public final class EdiFormatSuccessHandler implements Promise.SuccessHandler {
    /**
     * Each argument is stored by reference, with no null check and no copy. A null is therefore
     * only noticed when refundCreateTransaction uses it. The strings array is still shared with
     * the caller, so the callee sees the array's contents as they stand when success runs, not as
     * they were at construction.
     */
    public EdiFormatSuccessHandler(N4RegisterPaymentFlowCDO cdo, PromiseHolder holder, IncomeTransaction transaction, OrderCDO orderCdo, Money money, PDORef ref, PaymentInfo info, String label, String otherLabel, boolean flag, N4SendOrPrintHelper.PrintingFlags printingFlags, String[] strings, DataList dataList, DateTime time, CommandQueue commandQueue, UIController uiController, DirectPrintJobSecondaryResultHandler directPrintHandler, SplitLineItemsSecondaryResultHandler splitLineItemsHandler) {
        this.cdo = cdo;
        this.holder = holder;
        this.transaction = transaction;
        this.orderCdo = orderCdo;
        this.money = money;
        this.ref = ref;
        this.info = info;
        this.label = label;
        this.otherLabel = otherLabel;
        this.flag = flag;
        this.printingFlags = printingFlags;
        this.strings = strings;
        this.dataList = dataList;
        this.time = time;
        this.commandQueue = commandQueue;
        this.uiController = uiController;
        this.directPrintHandler = directPrintHandler;
        this.splitLineItemsHandler = splitLineItemsHandler;
    }

    @Override
    public final Object success(Object result) {
        // The arguments must mirror the parameter order of refundCreateTransaction, with the resolved
        // value appended last. The cast throws ClassCastException if the result is anything other
        // than an OrderEDIFormat, and a null result passes through unchanged. The continuation's
        // return value is returned as is.
        return this.cdo.refundCreateTransaction(this.holder, this.transaction, this.orderCdo, this.money, this.ref, this.info, this.label, this.otherLabel, this.flag, this.printingFlags, this.strings, this.dataList, this.time, this.commandQueue, this.uiController, this.directPrintHandler, this.splitLineItemsHandler, (OrderEDIFormat)result);
    }

    /**
     * The flow object receives the call. The other fields are declared in the same order as the
     * arguments they feed, which makes a mismatch easier to spot when a parameter is added or
     * removed.
     */
    private final N4RegisterPaymentFlowCDO cdo;
    private final PromiseHolder holder;
    private final IncomeTransaction transaction;
    private final OrderCDO orderCdo;
    private final Money money;
    private final PDORef ref;
    private final PaymentInfo info;
    /**
     * Both labels are Strings. Swapping label and otherLabel in the constructor or in the call
     * would still compile, so their positions must stay in step with refundCreateTransaction.
     */
    private final String label;
    private final String otherLabel;
    private final boolean flag;
    private final N4SendOrPrintHelper.PrintingFlags printingFlags;
    private final String[] strings;
    private final DataList dataList;
    private final DateTime time;
    private final CommandQueue commandQueue;
    private final UIController uiController;
    private final DirectPrintJobSecondaryResultHandler directPrintHandler;
    private final SplitLineItemsSecondaryResultHandler splitLineItemsHandler;
}
