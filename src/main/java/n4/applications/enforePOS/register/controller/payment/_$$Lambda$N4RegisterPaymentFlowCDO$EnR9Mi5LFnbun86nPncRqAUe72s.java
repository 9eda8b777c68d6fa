/*
 * Implements the raw java.util.function.Function interface by binding an N4RegisterPaymentFlowCDO,
 * held in paymentFlow, and thirty-one more values. apply casts its argument to List and passes it
 * last, after those values, to recordPaymentOrSeparate, returning that method's result. Because
 * the interface is raw, apply takes and returns Object, so callers get no compile-time check on
 * the type of the argument or the result. Nothing in this class changes after construction.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.PromiseHolder;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;

import java.util.List;
import java.util.function.Function;

public final class _$$Lambda$N4RegisterPaymentFlowCDO$EnR9Mi5LFnbun86nPncRqAUe72s implements Function {
    /**
     * Plays the same role as f$0 in the neighbouring handlers: every call made by apply goes to
     * this object.
     */
    private final N4RegisterPaymentFlowCDO paymentFlow;
    private final boolean f$1;
    /**
     * Unlike f$1, this is a boxed Boolean, so it can hold null, which is forwarded unchanged to
     * recordPaymentOrSeparate.
     */
    private final Boolean f$2;
    private final Money f$3;
    private final boolean f$4;
    private final CommandQueue f$5;
    private final Money f$6;
    private final EntityRef f$7;
    private final OrderAddress f$8;
    private final PDORef f$9;
    private final PaymentInfo f$10;
    private final Quantity f$11;
    private final DataList f$12;
    private final DataList f$13;
    /**
     * f$14 and f$20 are both raw List. f$12, f$13, f$17 and f$30 are all DataList, f$3, f$6 and
     * f$18 are all Money, and f$15 and f$16 are both String. Values of the same type can be
     * swapped without a compile error, so the order must match recordPaymentOrSeparate's
     * parameters.
     */
    private final List f$14;
    private final String f$15;
    private final String f$16;
    private final DataList f$17;
    private final Money f$18;
    private final PDORef f$19;
    private final List f$20;
    private final boolean f$21;
    private final N4SendOrPrintHelper.PrintingFlags f$22;
    private final DateTime f$23;
    private final SalesVoucher f$24;
    private final boolean f$25;
    private final boolean f$26;
    private final PromiseHolder f$27;
    private final IncomeTransaction f$28;
    /**
     * Only the array reference is stored, so later element changes by the creator are seen by
     * recordPaymentOrSeparate.
     */
    private final String[] f$29;
    private final DataList f$30;
    private final boolean f$31;

    /**
     * Assigns the thirty-two arguments to paymentFlow and f$1 to f$31 in order, storing references
     * without copying or null checks.
     */
    public _$$Lambda$N4RegisterPaymentFlowCDO$EnR9Mi5LFnbun86nPncRqAUe72s(N4RegisterPaymentFlowCDO n4RegisterPaymentFlowCDO, boolean z, Boolean bool, Money money, boolean z2, CommandQueue commandQueue, Money money2, EntityRef entityRef, OrderAddress orderAddress, PDORef pDORef, PaymentInfo paymentInfo, Quantity quantity, DataList dataList, DataList dataList2, List list, String str, String str2, DataList dataList3, Money money3, PDORef pDORef2, List list2, boolean z3, N4SendOrPrintHelper.PrintingFlags printingFlags, DateTime dateTime, SalesVoucher salesVoucher, boolean z4, boolean z5, PromiseHolder promiseHolder, IncomeTransaction incomeTransaction, String[] strArr, DataList dataList4, boolean z6) {
        this.paymentFlow = n4RegisterPaymentFlowCDO;
        this.f$1 = z;
        this.f$2 = bool;
        this.f$3 = money;
        this.f$4 = z2;
        this.f$5 = commandQueue;
        this.f$6 = money2;
        this.f$7 = entityRef;
        this.f$8 = orderAddress;
        this.f$9 = pDORef;
        this.f$10 = paymentInfo;
        this.f$11 = quantity;
        this.f$12 = dataList;
        this.f$13 = dataList2;
        this.f$14 = list;
        this.f$15 = str;
        this.f$16 = str2;
        this.f$17 = dataList3;
        this.f$18 = money3;
        this.f$19 = pDORef2;
        this.f$20 = list2;
        this.f$21 = z3;
        this.f$22 = printingFlags;
        this.f$23 = dateTime;
        this.f$24 = salesVoucher;
        this.f$25 = z4;
        this.f$26 = z5;
        this.f$27 = promiseHolder;
        this.f$28 = incomeTransaction;
        this.f$29 = strArr;
        this.f$30 = dataList4;
        this.f$31 = z6;
    }

    @Override
    public final Object apply(Object obj) {
        // A null argument passes the List cast and reaches recordPaymentOrSeparate as null. A
        // non-List argument throws ClassCastException first. The list object itself is forwarded,
        // not a copy.
        return this.paymentFlow.recordPaymentOrSeparate(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, this.f$18, this.f$19, this.f$20, this.f$21, this.f$22, this.f$23, this.f$24, this.f$25, this.f$26, this.f$27, this.f$28, this.f$29, this.f$30, this.f$31, (List) obj);
    }
}
