/*
 * Binds an N4RegisterPaymentFlowCDO and twenty-six values, including a CommandQueue, payment data,
 * print and split result handlers and a PrimarySecondaryBatchQueueCommand. When success is called
 * it casts the received value to OrderEDIFormat and passes everything to recordPaymentOrDueDate,
 * returning that method's result. All fields are final and assigned once, so the same references
 * are forwarded every time the handler runs.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;

import java.util.List;

public final class _$$Lambda$N4RegisterPaymentFlowCDO$I1ehiDMsvmvT0OFsT3DVZubDzCA implements Promise.SuccessHandler {
    private final N4RegisterPaymentFlowCDO f$0;
    private final CommandQueue f$1;
    private final PaymentInfo f$2;
    /**
     * f$3, f$5 and f$9 are all Money, f$6 and f$7 are adjacent PDORefs, f$8, f$20 and f$26 are
     * DataLists, and f$10 and f$22 are DateTimes. Swapping values of the same type compiles
     * silently, so the order must match recordPaymentOrDueDate's parameters.
     */
    private final Money f$3;
    private final IncomeTransaction f$4;
    private final Money f$5;
    private final PDORef f$6;
    private final PDORef f$7;
    private final DataList f$8;
    private final Money f$9;
    private final DateTime f$10;
    /**
     * This boxed Boolean may be null and is forwarded as is, unlike the primitive f$15 and f$23.
     */
    private final Boolean f$11;
    private final EntityRef f$12;
    private final String f$13;
    private final String f$14;
    private final boolean f$15;
    private final N4SendOrPrintHelper.PrintingFlags f$16;
    /**
     * The result handlers in f$17 and f$18 are only passed through. This class does not invoke
     * them.
     */
    private final DirectPrintJobResultHandler f$17;
    private final SplitLineItemsResultHandler f$18;
    /**
     * The String array is stored by reference, so recordPaymentOrDueDate sees its elements as they
     * are when success runs.
     */
    private final String[] f$19;
    private final DataList f$20;
    /**
     * The batch command is forwarded unchanged, and this handler does nothing else with it.
     */
    private final PrimarySecondaryBatchQueueCommand f$21;
    private final DateTime f$22;
    private final boolean f$23;
    private final List f$24;
    private final Quantity f$25;
    private final DataList f$26;

    @Override
    public final Object success(Object obj) {
        // The received value must be an OrderEDIFormat or null. Anything else throws
        // ClassCastException before recordPaymentOrDueDate is called, and the cast value is passed
        // last.
        return this.f$0.recordPaymentOrDueDate(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, this.f$18, this.f$19, this.f$20, this.f$21, this.f$22, this.f$23, this.f$24, this.f$25, this.f$26, (OrderEDIFormat) obj);
    }

    /**
     * Assigns the twenty-seven arguments to f$0 to f$26 in order, with no null checks or copies.
     */
    public _$$Lambda$N4RegisterPaymentFlowCDO$I1ehiDMsvmvT0OFsT3DVZubDzCA(N4RegisterPaymentFlowCDO n4RegisterPaymentFlowCDO, CommandQueue commandQueue, PaymentInfo paymentInfo, Money money, IncomeTransaction incomeTransaction, Money money2, PDORef pDORef, PDORef pDORef2, DataList dataList, Money money3, DateTime dateTime, Boolean bool, EntityRef entityRef, String str, String str2, boolean z, N4SendOrPrintHelper.PrintingFlags printingFlags, DirectPrintJobResultHandler directPrintJobResultHandler, SplitLineItemsResultHandler splitLineItemsResultHandler, String[] strArr, DataList dataList2, PrimarySecondaryBatchQueueCommand primarySecondaryBatchQueueCommand, DateTime dateTime2, boolean z2, List list, Quantity quantity, DataList dataList3) {
        this.f$0 = n4RegisterPaymentFlowCDO;
        this.f$1 = commandQueue;
        this.f$2 = paymentInfo;
        this.f$3 = money;
        this.f$4 = incomeTransaction;
        this.f$5 = money2;
        this.f$6 = pDORef;
        this.f$7 = pDORef2;
        this.f$8 = dataList;
        this.f$9 = money3;
        this.f$10 = dateTime;
        this.f$11 = bool;
        this.f$12 = entityRef;
        this.f$13 = str;
        this.f$14 = str2;
        this.f$15 = z;
        this.f$16 = printingFlags;
        this.f$17 = directPrintJobResultHandler;
        this.f$18 = splitLineItemsResultHandler;
        this.f$19 = strArr;
        this.f$20 = dataList2;
        this.f$21 = primarySecondaryBatchQueueCommand;
        this.f$22 = dateTime2;
        this.f$23 = z2;
        this.f$24 = list;
        this.f$25 = quantity;
        this.f$26 = dataList3;
    }
}
