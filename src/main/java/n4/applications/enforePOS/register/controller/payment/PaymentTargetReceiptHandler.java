/*
 * Waits for the receipt converter of a payment target and then resumes the payment flow. The
 * constructor stores nineteen values in final fields. success casts the resolved value to
 * ReceiptEDIConverter and calls _lambda$null$80$N4RegisterPaymentFlowCDO on the shared flow object
 * with those values and the converter last, returning its result. Two PromiseHolders are carried
 * through, so the called method receives the same holders that the creator of this handler passed
 * in.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;

/**
 * Success callback for the payment target receipt step. It forwards the captured target, amounts,
 * transaction, voucher and print data, with the resolved ReceiptEDIConverter, to
 * _lambda$null$80$N4RegisterPaymentFlowCDO.
 */
public final class PaymentTargetReceiptHandler implements Promise.SuccessHandler {
    /**
     * A null flow object makes success throw NullPointerException when the promise resolves.
     */
    private final N4RegisterPaymentFlowCDO paymentFlow;
    /**
     * firstHolder and secondHolder share a type and are forwarded in positions one and four.
     * Swapping them still compiles but hands each to the wrong parameter.
     */
    private final PromiseHolder firstHolder;
    private final boolean firstFlag;
    /**
     * firstDateTime and secondDateTime are also same-typed. The first is passed third, and the
     * second right after incomeTransaction.
     */
    private final DateTime firstDateTime;
    private final PromiseHolder secondHolder;
    private final PaymentTarget paymentTarget;
    private final Money firstAmount;
    private final Money secondAmount;
    private final Money thirdAmount;
    private final PaymentInfo paymentInfo;
    private final N4SendOrPrintHelper.PrintingFlags printingFlags;
    private final PDORef pdoRef;
    private final Quantity quantity;
    private final DataList firstDataList;
    private final IncomeTransaction incomeTransaction;
    private final DateTime secondDateTime;
    private final SalesVoucher salesVoucher;
    /**
     * Stored by reference. Element writes made before success runs are what the called method
     * reads.
     */
    private final String[] texts;
    private final DataList secondDataList;
    private final boolean secondFlag;

    /**
     * Arguments are stored without checks, including null, which surfaces only in the called
     * method.
     */
    public PaymentTargetReceiptHandler(N4RegisterPaymentFlowCDO paymentFlow, PromiseHolder firstHolder, boolean firstFlag, DateTime firstDateTime, PromiseHolder secondHolder, PaymentTarget paymentTarget, Money firstAmount, Money secondAmount, Money thirdAmount, PaymentInfo paymentInfo, N4SendOrPrintHelper.PrintingFlags printingFlags, PDORef pdoRef, Quantity quantity, DataList firstDataList, IncomeTransaction incomeTransaction, DateTime secondDateTime, SalesVoucher salesVoucher, String[] texts, DataList secondDataList, boolean secondFlag) {
        this.paymentFlow = paymentFlow;
        this.firstHolder = firstHolder;
        this.firstFlag = firstFlag;
        this.firstDateTime = firstDateTime;
        this.secondHolder = secondHolder;
        this.paymentTarget = paymentTarget;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
        this.thirdAmount = thirdAmount;
        this.paymentInfo = paymentInfo;
        this.printingFlags = printingFlags;
        this.pdoRef = pdoRef;
        this.quantity = quantity;
        this.firstDataList = firstDataList;
        this.incomeTransaction = incomeTransaction;
        this.secondDateTime = secondDateTime;
        this.salesVoucher = salesVoucher;
        this.texts = texts;
        this.secondDataList = secondDataList;
        this.secondFlag = secondFlag;
    }

    /**
     * The handler's fields never change, so each call to success forwards the same values.
     */
    @Override
    public final Object success(Object obj) {
        // Swapping same-typed arguments, such as the three Money values or the two DataLists,
        // still compiles, so check the order against _lambda$null$80$N4RegisterPaymentFlowCDO. A result that is
        // not a ReceiptEDIConverter throws ClassCastException here; null is passed on.
        return this.paymentFlow._lambda$null$80$N4RegisterPaymentFlowCDO(this.firstHolder, this.firstFlag, this.firstDateTime, this.secondHolder, this.paymentTarget, this.firstAmount, this.secondAmount, this.thirdAmount, this.paymentInfo, this.printingFlags, this.pdoRef, this.quantity, this.firstDataList, this.incomeTransaction, this.secondDateTime, this.salesVoucher, this.texts, this.secondDataList, this.secondFlag, (ReceiptEDIConverter) obj);
    }
}
