/*
 * Holds the state of one payment step until the EDI format is ready, then hands it on. The
 * constructor copies twenty-one values into final fields and sets nothing else. Later, success
 * casts the resolved value and calls executePaymentCommand on the shared paymentFlow with those
 * fields in a fixed order, returning that call's result unchanged. The handler adds no logic and
 * no checks, so any rule about these values is kept by executePaymentCommand.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;

import java.util.List;

/**
 * Success callback for the EDI formatting step. It forwards the captured transaction, amounts,
 * print settings and command queue, with the resolved OrderEDIFormat, to executePaymentCommand.
 */
public final class OrderEdiFormatHandler implements Promise.SuccessHandler {
    /**
     * The flow object whose executePaymentCommand receives every other field. A null here makes
     * success throw NullPointerException when the promise resolves, not at construction.
     */
    private final N4RegisterPaymentFlowCDO paymentFlow;
    private final IncomeTransaction incomeTransaction;
    private final Money firstAmount;
    private final Money secondAmount;
    private final PDORef firstRef;
    private final PaymentInfo paymentInfo;
    private final String firstText;
    private final String secondText;
    private final boolean firstFlag;
    private final N4SendOrPrintHelper.PrintingFlags printingFlags;
    /**
     * Boxed, so it may be null. It is passed on as a Boolean without unboxing, so null reaches
     * executePaymentCommand without an error in this class.
     */
    private final Boolean nullableFlag;
    private final DataList firstDataList;
    private final PDORef secondRef;
    private final Quantity quantity;
    private final DataList secondDataList;
    /**
     * Kept by reference, like the three DataLists and the List. Anything written into it before
     * success runs is what executePaymentCommand sees.
     */
    private final String[] texts;
    private final DataList thirdDataList;
    private final boolean secondFlag;
    private final boolean thirdFlag;
    private final DateTime dateTime;
    private final List list;
    private final CommandQueue commandQueue;

    /**
     * No argument is checked or copied. Nulls are stored as given and surface only when
     * executePaymentCommand uses them.
     */
    public OrderEdiFormatHandler(N4RegisterPaymentFlowCDO paymentFlow, IncomeTransaction incomeTransaction, Money firstAmount, Money secondAmount, PDORef firstRef, PaymentInfo paymentInfo, String firstText, String secondText, boolean firstFlag, N4SendOrPrintHelper.PrintingFlags printingFlags, Boolean nullableFlag, DataList firstDataList, PDORef secondRef, Quantity quantity, DataList secondDataList, String[] texts, DataList thirdDataList, boolean secondFlag, boolean thirdFlag, DateTime dateTime, List list, CommandQueue commandQueue) {
        this.paymentFlow = paymentFlow;
        this.incomeTransaction = incomeTransaction;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
        this.firstRef = firstRef;
        this.paymentInfo = paymentInfo;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstFlag = firstFlag;
        this.printingFlags = printingFlags;
        this.nullableFlag = nullableFlag;
        this.firstDataList = firstDataList;
        this.secondRef = secondRef;
        this.quantity = quantity;
        this.secondDataList = secondDataList;
        this.texts = texts;
        this.thirdDataList = thirdDataList;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.dateTime = dateTime;
        this.list = list;
        this.commandQueue = commandQueue;
    }

    /**
     * success keeps no state of its own, so a second call forwards the same fields again with the
     * new result.
     */
    @Override
    public final Object success(Object obj) {
        // Several arguments share a type: three DataLists, three booleans, two PDORefs, two
        // Strings and two Money values. A swapped pair still compiles, so keep the order in step
        // with executePaymentCommand. A result that is not an OrderEDIFormat throws
        // ClassCastException; null passes.
        return this.paymentFlow.executePaymentCommand(this.incomeTransaction, this.firstAmount, this.secondAmount, this.firstRef, this.paymentInfo, this.firstText, this.secondText, this.firstFlag, this.printingFlags, this.nullableFlag, this.firstDataList, this.secondRef, this.quantity, this.secondDataList, this.texts, this.thirdDataList, this.secondFlag, this.thirdFlag, this.dateTime, this.list, this.commandQueue, (OrderEDIFormat) obj);
    }
}
