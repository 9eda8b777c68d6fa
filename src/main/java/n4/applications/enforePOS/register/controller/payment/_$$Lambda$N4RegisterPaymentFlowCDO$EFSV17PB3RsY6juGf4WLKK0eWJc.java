/*
 * Binds an N4RegisterPaymentFlowCDO and eighteen more values, including two PromiseHolder objects.
 * When success is called it casts the received value to Void and passes everything to
 * refundAwaitHolder, returning that method's result. Every field is final and set once in the
 * constructor, so each handler always forwards the same captured values.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui_api.app.controllers.UIController;

public final class _$$Lambda$N4RegisterPaymentFlowCDO$EFSV17PB3RsY6juGf4WLKK0eWJc implements Promise.SuccessHandler {
    private final N4RegisterPaymentFlowCDO f$0;
    /**
     * f$1 and f$2 are both PromiseHolder, and f$8 and f$9 are both String. Swapping either pair
     * would compile but pass the wrong holder or text, so their order must match
     * refundAwaitHolder's parameters.
     */
    private final PromiseHolder f$1;
    private final PromiseHolder f$2;
    private final IncomeTransaction f$3;
    private final OrderCDO f$4;
    private final Money f$5;
    private final PDORef f$6;
    private final PaymentInfo f$7;
    private final String f$8;
    private final String f$9;
    private final boolean f$10;
    private final N4SendOrPrintHelper.PrintingFlags f$11;
    /**
     * The array reference is stored as given, so refundAwaitHolder sees whatever its elements hold
     * when success runs, not when the handler was built.
     */
    private final String[] f$12;
    private final DataList f$13;
    private final DateTime f$14;
    private final CommandQueue f$15;
    private final UIController f$16;
    private final DirectPrintJobSecondaryResultHandler f$17;
    private final SplitLineItemsSecondaryResultHandler f$18;

    @Override
    public final Object success(Object obj) {
        // The cast to Void means the received value is expected to be null. A non-null object of
        // any other type fails with ClassCastException before refundAwaitHolder is reached.
        return this.f$0.refundAwaitHolder(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, this.f$18, (Void) obj);
    }

    /**
     * Copies each argument into the field of the same position, with no validation and no
     * defensive copying of the String array or the DataList.
     */
    public _$$Lambda$N4RegisterPaymentFlowCDO$EFSV17PB3RsY6juGf4WLKK0eWJc(N4RegisterPaymentFlowCDO n4RegisterPaymentFlowCDO, PromiseHolder promiseHolder, PromiseHolder promiseHolder2, IncomeTransaction incomeTransaction, OrderCDO orderCDO, Money money, PDORef pDORef, PaymentInfo paymentInfo, String str, String str2, boolean z, N4SendOrPrintHelper.PrintingFlags printingFlags, String[] strArr, DataList dataList, DateTime dateTime, CommandQueue commandQueue, UIController uIController, DirectPrintJobSecondaryResultHandler directPrintJobSecondaryResultHandler, SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryResultHandler) {
        this.f$0 = n4RegisterPaymentFlowCDO;
        this.f$1 = promiseHolder;
        this.f$2 = promiseHolder2;
        this.f$3 = incomeTransaction;
        this.f$4 = orderCDO;
        this.f$5 = money;
        this.f$6 = pDORef;
        this.f$7 = paymentInfo;
        this.f$8 = str;
        this.f$9 = str2;
        this.f$10 = z;
        this.f$11 = printingFlags;
        this.f$12 = strArr;
        this.f$13 = dataList;
        this.f$14 = dateTime;
        this.f$15 = commandQueue;
        this.f$16 = uIController;
        this.f$17 = directPrintJobSecondaryResultHandler;
        this.f$18 = splitLineItemsSecondaryResultHandler;
    }
}
