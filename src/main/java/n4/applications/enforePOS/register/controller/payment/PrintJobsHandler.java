package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Success callback for the print jobs step. It forwards the fixed flag, the print and split result
 * handlers and the register data to handleDirectPrintingAndSplits.
 */
public final class PrintJobsHandler implements Promise.SuccessHandler {
    private final N4RegisterPaymentFlowCDO paymentFlow;
    private final boolean flag;
    private final DirectPrintJobSecondaryResultHandler directPrintSecondaryHandler;
    private final DirectPrintJobResultHandler directPrintHandler;
    private final N4RegisterData registerData;
    private final SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryHandler;
    private final SplitLineItemsResultHandler splitLineItemsHandler;

    public PrintJobsHandler(N4RegisterPaymentFlowCDO paymentFlow, boolean flag, DirectPrintJobSecondaryResultHandler directPrintSecondaryHandler, DirectPrintJobResultHandler directPrintHandler, N4RegisterData registerData, SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryHandler, SplitLineItemsResultHandler splitLineItemsHandler) {
        this.paymentFlow = paymentFlow;
        this.flag = flag;
        this.directPrintSecondaryHandler = directPrintSecondaryHandler;
        this.directPrintHandler = directPrintHandler;
        this.registerData = registerData;
        this.splitLineItemsSecondaryHandler = splitLineItemsSecondaryHandler;
        this.splitLineItemsHandler = splitLineItemsHandler;
    }

    @Override
    public final Object success(Object obj) {
        // The result is passed on uncast, so this handler does no type check. Any value, including
        // null, reaches handleDirectPrintingAndSplits.
        return this.paymentFlow.handleDirectPrintingAndSplits(this.flag, this.directPrintSecondaryHandler, this.directPrintHandler, this.registerData, this.splitLineItemsSecondaryHandler, this.splitLineItemsHandler, obj);
    }
}
