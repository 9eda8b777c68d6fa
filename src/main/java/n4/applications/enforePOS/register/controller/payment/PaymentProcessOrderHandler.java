/*
 * Bridges the order step to paymentProcessCallback by carrying twenty-four values across an
 * asynchronous wait. The constructor stores each argument in a final field. When the promise
 * resolves, success casts the value to OrderCDO and calls paymentProcessCallback on the shared
 * flow object, with the stored values first and the order last, and returns whatever that call
 * returns. Besides the payment data, it carries the UI controller, the register data and four
 * print and split result handlers, so the callback gets them without reaching back to its caller.
 * The handler itself makes no decisions.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui_api.app.controllers.UIController;

import java.util.List;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Success callback for the order step. It keeps the payment, print and register state given to the
 * constructor and passes it, with the resolved OrderCDO, to paymentProcessCallback.
 */
public final class PaymentProcessOrderHandler implements Promise.SuccessHandler {
    /**
     * Target of the forwarded call. The constructor does not check it, so a null here makes
     * success throw NullPointerException at resolve time.
     */
    private final N4RegisterPaymentFlowCDO paymentFlow;
    private final PaymentInfo paymentInfo;
    private final Money firstAmount;
    private final Money secondAmount;
    private final Money thirdAmount;
    private final boolean firstFlag;
    private final boolean secondFlag;
    private final N4SendOrPrintHelper.PrintingFlags printingFlags;
    private final PDORef firstRef;
    private final SalesVoucher salesVoucher;
    private final boolean thirdFlag;
    /**
     * Boxed Boolean that may be null, unlike the three plain flags. success passes it on as is, so
     * no unboxing error can occur in this class.
     */
    private final Boolean nullableFlag;
    private final EntityRef entityRef;
    private final PDORef secondRef;
    private final String firstText;
    private final String secondText;
    private final DataList dataList;
    /**
     * Kept by reference, not copied, like dataList. Items added or removed by other holders before
     * success runs reach paymentProcessCallback.
     */
    private final List list;
    /**
     * Stored by reference, not copied. Element writes made by anyone holding the same array
     * between construction and success are seen by paymentProcessCallback.
     */
    private final boolean[] flagArray;
    private final UIController controller;
    /**
     * The four print and split result handlers are passed on unchanged in this order: direct print
     * secondary, then direct print, then, after registerData, split secondary and split.
     */
    private final DirectPrintJobSecondaryResultHandler directPrintSecondaryHandler;
    private final DirectPrintJobResultHandler directPrintHandler;
    private final N4RegisterData registerData;
    private final SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryHandler;
    private final SplitLineItemsResultHandler splitLineItemsHandler;

    /**
     * Parameter order equals field order and the order of the forwarded call, apart from the order
     * result, which comes last. Nothing is validated.
     */
    public PaymentProcessOrderHandler(N4RegisterPaymentFlowCDO paymentFlow, PaymentInfo paymentInfo, Money firstAmount, Money secondAmount, Money thirdAmount, boolean firstFlag, boolean secondFlag, N4SendOrPrintHelper.PrintingFlags printingFlags, PDORef firstRef, SalesVoucher salesVoucher, boolean thirdFlag, Boolean nullableFlag, EntityRef entityRef, PDORef secondRef, String firstText, String secondText, DataList dataList, List list, boolean[] flagArray, UIController controller, DirectPrintJobSecondaryResultHandler directPrintSecondaryHandler, DirectPrintJobResultHandler directPrintHandler, N4RegisterData registerData, SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryHandler, SplitLineItemsResultHandler splitLineItemsHandler) {
        this.paymentFlow = paymentFlow;
        this.paymentInfo = paymentInfo;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
        this.thirdAmount = thirdAmount;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.printingFlags = printingFlags;
        this.firstRef = firstRef;
        this.salesVoucher = salesVoucher;
        this.thirdFlag = thirdFlag;
        this.nullableFlag = nullableFlag;
        this.entityRef = entityRef;
        this.secondRef = secondRef;
        this.firstText = firstText;
        this.secondText = secondText;
        this.dataList = dataList;
        this.list = list;
        this.flagArray = flagArray;
        this.controller = controller;
        this.directPrintSecondaryHandler = directPrintSecondaryHandler;
        this.directPrintHandler = directPrintHandler;
        this.registerData = registerData;
        this.splitLineItemsSecondaryHandler = splitLineItemsSecondaryHandler;
        this.splitLineItemsHandler = splitLineItemsHandler;
    }

    /**
     * No field changes after construction, so repeated calls to success forward the same stored
     * values with each new result.
     */
    @Override
    public final Object success(Object obj) {
        // Some arguments share a type: three Money values, three plain booleans, two PDORefs and
        // two Strings. Swapping any same-typed pair still compiles, so check the order against
        // paymentProcessCallback by hand. A result that is not an OrderCDO throws ClassCastException
        // here; null passes the cast.
        return this.paymentFlow.paymentProcessCallback(this.paymentInfo, this.firstAmount, this.secondAmount, this.thirdAmount, this.firstFlag, this.secondFlag, this.printingFlags, this.firstRef, this.salesVoucher, this.thirdFlag, this.nullableFlag, this.entityRef, this.secondRef, this.firstText, this.secondText, this.dataList, this.list, this.flagArray, this.controller, this.directPrintSecondaryHandler, this.directPrintHandler, this.registerData, this.splitLineItemsSecondaryHandler, this.splitLineItemsHandler, (OrderCDO) obj);
    }
}
