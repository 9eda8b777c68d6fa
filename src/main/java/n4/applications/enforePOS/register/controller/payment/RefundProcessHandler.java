/*
 * Defers a call to refundAfterPersist on the payment flow object until an OrderCDO is delivered
 * through a promise. The constructor captures eleven values besides the flow object. When the
 * promise resolves, success forwards them with the resolved order last and returns
 * refundAfterPersist's result to the promise chain.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui_api.app.controllers.UIController;

/** Passes the captured refund state and the resolved order back to the payment flow. */
public final class RefundProcessHandler implements Promise.SuccessHandler {
    /**
     * ref and otherRef are both PDORef, and label and otherLabel are both String. Swapping either
     * pair would compile, so each must stay in the position refundAfterPersist expects.
     */
    public RefundProcessHandler(N4RegisterPaymentFlowCDO cdo, boolean flag, N4SendOrPrintHelper.PrintingFlags printingFlags, Money money, PaymentInfo info, PDORef ref, PDORef otherRef, String label, String otherLabel, UIController uiController, DirectPrintJobSecondaryResultHandler directPrintHandler, SplitLineItemsSecondaryResultHandler splitLineItemsHandler) {
        this.cdo = cdo;
        this.flag = flag;
        this.printingFlags = printingFlags;
        this.money = money;
        this.info = info;
        this.ref = ref;
        this.otherRef = otherRef;
        this.label = label;
        this.otherLabel = otherLabel;
        this.uiController = uiController;
        this.directPrintHandler = directPrintHandler;
        this.splitLineItemsHandler = splitLineItemsHandler;
    }

    @Override
    public final Object success(Object result) {
        // The order must match refundAfterPersist, with the resolved OrderCDO last. A result of
        // any other type throws ClassCastException, while null passes through.
        return this.cdo.refundAfterPersist(this.flag, this.printingFlags, this.money, this.info, this.ref, this.otherRef, this.label, this.otherLabel, this.uiController, this.directPrintHandler, this.splitLineItemsHandler, (OrderCDO)result);
    }

    /**
     * Every field is final and assigned only in the constructor. Each call to success therefore
     * forwards the same references.
     */
    private final N4RegisterPaymentFlowCDO cdo;
    private final boolean flag;
    private final N4SendOrPrintHelper.PrintingFlags printingFlags;
    private final Money money;
    private final PaymentInfo info;
    private final PDORef ref;
    private final PDORef otherRef;
    private final String label;
    private final String otherLabel;
    private final UIController uiController;
    private final DirectPrintJobSecondaryResultHandler directPrintHandler;
    private final SplitLineItemsSecondaryResultHandler splitLineItemsHandler;
}
