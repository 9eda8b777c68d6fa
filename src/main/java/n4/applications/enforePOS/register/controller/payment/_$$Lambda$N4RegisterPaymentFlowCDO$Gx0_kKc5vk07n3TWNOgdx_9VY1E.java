/*
 * Binds an N4RegisterPaymentFlowCDO and eleven values, two of them PromiseHolder objects and a
 * ReceiptEDIConverter. When success is called it casts the received value to CommandResult and
 * passes everything to createIncomeTransactionPaymentEdis, returning that method's result.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

public final class _$$Lambda$N4RegisterPaymentFlowCDO$Gx0_kKc5vk07n3TWNOgdx_9VY1E implements Promise.SuccessHandler {
    private final N4RegisterPaymentFlowCDO f$0;
    /**
     * f$1, f$2 and f$4 are booleans, f$5 and f$6 are PromiseHolders, and f$8 and f$9 are Money.
     * Swaps within each group compile, so their order must match
     * createIncomeTransactionPaymentEdis.
     */
    private final boolean f$1;
    private final boolean f$2;
    private final String[] f$3;
    private final boolean f$4;
    private final PromiseHolder f$5;
    private final PromiseHolder f$6;
    private final ReceiptEDIConverter f$7;
    private final Money f$8;
    private final Money f$9;
    private final PaymentInfo f$10;
    private final DateTime f$11;

    @Override
    public final Object success(Object obj) {
        // A null argument passes the CommandResult cast, while any other type throws
        // ClassCastException before delegation.
        return this.f$0.createIncomeTransactionPaymentEdis(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, (CommandResult) obj);
    }

    public _$$Lambda$N4RegisterPaymentFlowCDO$Gx0_kKc5vk07n3TWNOgdx_9VY1E(N4RegisterPaymentFlowCDO n4RegisterPaymentFlowCDO, boolean z, boolean z2, String[] strArr, boolean z3, PromiseHolder promiseHolder, PromiseHolder promiseHolder2, ReceiptEDIConverter receiptEDIConverter, Money money, Money money2, PaymentInfo paymentInfo, DateTime dateTime) {
        this.f$0 = n4RegisterPaymentFlowCDO;
        this.f$1 = z;
        this.f$2 = z2;
        this.f$3 = strArr;
        this.f$4 = z3;
        this.f$5 = promiseHolder;
        this.f$6 = promiseHolder2;
        this.f$7 = receiptEDIConverter;
        this.f$8 = money;
        this.f$9 = money2;
        this.f$10 = paymentInfo;
        this.f$11 = dateTime;
    }
}
