/*
 * Resumes a refund receipt step once a ReceiptEDIConverter is ready. The constructor stores
 * thirteen values in final fields. success casts the resolved value and passes those values, in
 * the same order and with the converter last, to refundCreateReceipt on the shared flow object,
 * returning its result.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;

import java.util.List;

/**
 * Success callback for the receipt conversion step. It keeps the state given to the constructor
 * and hands it, with the resolved ReceiptEDIConverter, to refundCreateReceipt.
 */
public final class ReceiptConverterSuccessHandler implements Promise.SuccessHandler {
    private final N4RegisterPaymentFlowCDO paymentFlow;
    /**
     * firstHolder and secondHolder share a type and go in positions one and five. A swap still
     * compiles.
     */
    private final PromiseHolder firstHolder;
    private final boolean flag;
    /**
     * The list and the texts array are kept by reference, so changes made before success runs
     * reach refundCreateReceipt.
     */
    private final List list;
    private final DateTime dateTime;
    private final PromiseHolder secondHolder;
    private final Quantity quantity;
    private final Money amount;
    private final PaymentInfo paymentInfo;
    private final N4SendOrPrintHelper.PrintingFlags printingFlags;
    private final PDORef pdoRef;
    private final String[] texts;
    private final DataList dataList;
    private final EntityRef entityRef;

    /**
     * Nothing is checked. A null argument is stored and handed on as is.
     */
    public ReceiptConverterSuccessHandler(N4RegisterPaymentFlowCDO paymentFlow, PromiseHolder firstHolder, boolean flag, List list, DateTime dateTime, PromiseHolder secondHolder, Quantity quantity, Money amount, PaymentInfo paymentInfo, N4SendOrPrintHelper.PrintingFlags printingFlags, PDORef pdoRef, String[] texts, DataList dataList, EntityRef entityRef) {
        this.paymentFlow = paymentFlow;
        this.firstHolder = firstHolder;
        this.flag = flag;
        this.list = list;
        this.dateTime = dateTime;
        this.secondHolder = secondHolder;
        this.quantity = quantity;
        this.amount = amount;
        this.paymentInfo = paymentInfo;
        this.printingFlags = printingFlags;
        this.pdoRef = pdoRef;
        this.texts = texts;
        this.dataList = dataList;
        this.entityRef = entityRef;
    }

    @Override
    public final Object success(Object obj) {
        // A result that is not a ReceiptEDIConverter throws ClassCastException before
        // refundCreateReceipt runs. Null passes the cast and is handed on.
        return this.paymentFlow.refundCreateReceipt(this.firstHolder, this.flag, this.list, this.dateTime, this.secondHolder, this.quantity, this.amount, this.paymentInfo, this.printingFlags, this.pdoRef, this.texts, this.dataList, this.entityRef, (ReceiptEDIConverter) obj);
    }
}
