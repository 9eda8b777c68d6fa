/*
 * Binds an N4RegisterPaymentFlowCDO and thirty-one more values, among them amounts, references,
 * print and split result handlers, a PrimarySecondaryBatchQueueCommand, a shared boolean array and
 * a Promise. When success is called it casts the received value to List and passes everything to
 * _lambda$paymentProcess$104$N4RegisterPaymentFlowCDO, returning that method's result. The fields
 * are final and set only by the constructor, so every call forwards the same captured references.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui_api.app.controllers.UIController;

import java.util.List;

import n4.applications.enforePOS.register.data.N4RegisterData;

public final class _$$Lambda$N4RegisterPaymentFlowCDO$GJ_dufNZh8o6K1CS1Usvjz7QdAs implements Promise.SuccessHandler {
    private final N4RegisterPaymentFlowCDO f$0;
    private final N4SendOrPrintHelper.PrintingFlags f$1;
    /**
     * f$2, f$3 and f$4 are three Money values in a row. Swapping them would still compile, so
     * their order must follow the target method's parameter order exactly.
     */
    private final Money f$2;
    private final Money f$3;
    private final Money f$4;
    private final PaymentInfo f$5;
    private final PDORef f$6;
    private final DataList f$7;
    private final IncomeTransaction f$8;
    private final DateTime f$9;
    private final SalesVoucher f$10;
    private final boolean f$11;
    /**
     * f$6 and f$12 are both PDORef, and f$7 and f$13 are both DataList. Any reordering has to keep
     * these paired with the right target parameters, because the types alone will not catch a
     * mistake.
     */
    private final PDORef f$12;
    private final DataList f$13;
    private final Boolean f$14;
    private final EntityRef f$15;
    private final String f$16;
    private final String f$17;
    /**
     * Both result handlers, and the secondary ones in f$28 and f$30, are passed through unchanged.
     * This handler never calls them itself.
     */
    private final DirectPrintJobResultHandler f$18;
    private final SplitLineItemsResultHandler f$19;
    /**
     * f$20, f$21 and f$22 are three adjacent booleans. Together with f$11, f$24 and f$27, a swap
     * between any of them compiles silently.
     */
    private final boolean f$20;
    private final boolean f$21;
    private final boolean f$22;
    private final PrimarySecondaryBatchQueueCommand f$23;
    private final boolean f$24;
    /**
     * The boolean array is stored by reference, so its elements may differ from their values at
     * construction by the time success runs.
     */
    private final boolean[] f$25;
    private final UIController f$26;
    private final boolean f$27;
    private final DirectPrintJobSecondaryResultHandler f$28;
    private final N4RegisterData f$29;
    private final SplitLineItemsSecondaryResultHandler f$30;
    /**
     * The Promise is the last field and is passed just before the received list.
     */
    private final Promise f$31;

    @Override
    public final Object success(Object obj) {
        // The received value is cast to List, so null passes through and any non-List value throws
        // ClassCastException. The resulting list is the final argument after f$1 to f$31.
        return this.f$0._lambda$paymentProcess$104$N4RegisterPaymentFlowCDO(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, this.f$18, this.f$19, this.f$20, this.f$21, this.f$22, this.f$23, this.f$24, this.f$25, this.f$26, this.f$27, this.f$28, this.f$29, this.f$30, this.f$31, (List) obj);
    }

    /**
     * Stores the thirty-two arguments into f$0 to f$31 in parameter order, with no checks and no
     * copies.
     */
    public _$$Lambda$N4RegisterPaymentFlowCDO$GJ_dufNZh8o6K1CS1Usvjz7QdAs(N4RegisterPaymentFlowCDO n4RegisterPaymentFlowCDO, N4SendOrPrintHelper.PrintingFlags printingFlags, Money money, Money money2, Money money3, PaymentInfo paymentInfo, PDORef pDORef, DataList dataList, IncomeTransaction incomeTransaction, DateTime dateTime, SalesVoucher salesVoucher, boolean z, PDORef pDORef2, DataList dataList2, Boolean bool, EntityRef entityRef, String str, String str2, DirectPrintJobResultHandler directPrintJobResultHandler, SplitLineItemsResultHandler splitLineItemsResultHandler, boolean z2, boolean z3, boolean z4, PrimarySecondaryBatchQueueCommand primarySecondaryBatchQueueCommand, boolean z5, boolean[] zArr, UIController uIController, boolean z6, DirectPrintJobSecondaryResultHandler directPrintJobSecondaryResultHandler, N4RegisterData n4RegisterData, SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryResultHandler, Promise promise) {
        this.f$0 = n4RegisterPaymentFlowCDO;
        this.f$1 = printingFlags;
        this.f$2 = money;
        this.f$3 = money2;
        this.f$4 = money3;
        this.f$5 = paymentInfo;
        this.f$6 = pDORef;
        this.f$7 = dataList;
        this.f$8 = incomeTransaction;
        this.f$9 = dateTime;
        this.f$10 = salesVoucher;
        this.f$11 = z;
        this.f$12 = pDORef2;
        this.f$13 = dataList2;
        this.f$14 = bool;
        this.f$15 = entityRef;
        this.f$16 = str;
        this.f$17 = str2;
        this.f$18 = directPrintJobResultHandler;
        this.f$19 = splitLineItemsResultHandler;
        this.f$20 = z2;
        this.f$21 = z3;
        this.f$22 = z4;
        this.f$23 = primarySecondaryBatchQueueCommand;
        this.f$24 = z5;
        this.f$25 = zArr;
        this.f$26 = uIController;
        this.f$27 = z6;
        this.f$28 = directPrintJobSecondaryResultHandler;
        this.f$29 = n4RegisterData;
        this.f$30 = splitLineItemsSecondaryResultHandler;
        this.f$31 = promise;
    }
}
