package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cashRegisterSecurity.N4CashRegisterSecurityResponseData;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsResultHandler;
import com.n4.framework.cdo.metacompany.jobs.SplitLineItemsSecondaryResultHandler;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.app.controllers.UIController;

import java.util.List;
import java.util.function.Function;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Success callback for a step that yields a list. It forwards the security responses, amounts,
 * print handlers and register data, with that list, to handlePrintoutResults.
 */
public final class ListResultHandler implements Promise.SuccessHandler {
    private final N4RegisterPaymentFlowCDO paymentFlow;
    private final N4CashRegisterSecurityResponseData[] securityResponses;
    private final boolean firstFlag;
    /**
     * Held by reference. The constructor's caller and handlePrintoutResults see the same array elements.
     */
    private final boolean[] flagArray;
    private final Function function;
    private final Money firstAmount;
    private final Money secondAmount;
    private final Money thirdAmount;
    private final UIController controller;
    private final boolean secondFlag;
    private final DirectPrintJobSecondaryResultHandler directPrintSecondaryHandler;
    private final DirectPrintJobResultHandler directPrintHandler;
    private final N4RegisterData registerData;
    private final SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryHandler;
    private final SplitLineItemsResultHandler splitLineItemsHandler;

    public ListResultHandler(N4RegisterPaymentFlowCDO paymentFlow, N4CashRegisterSecurityResponseData[] securityResponses, boolean firstFlag, boolean[] flagArray, Function function, Money firstAmount, Money secondAmount, Money thirdAmount, UIController controller, boolean secondFlag, DirectPrintJobSecondaryResultHandler directPrintSecondaryHandler, DirectPrintJobResultHandler directPrintHandler, N4RegisterData registerData, SplitLineItemsSecondaryResultHandler splitLineItemsSecondaryHandler, SplitLineItemsResultHandler splitLineItemsHandler) {
        this.paymentFlow = paymentFlow;
        this.securityResponses = securityResponses;
        this.firstFlag = firstFlag;
        this.flagArray = flagArray;
        this.function = function;
        this.firstAmount = firstAmount;
        this.secondAmount = secondAmount;
        this.thirdAmount = thirdAmount;
        this.controller = controller;
        this.secondFlag = secondFlag;
        this.directPrintSecondaryHandler = directPrintSecondaryHandler;
        this.directPrintHandler = directPrintHandler;
        this.registerData = registerData;
        this.splitLineItemsSecondaryHandler = splitLineItemsSecondaryHandler;
        this.splitLineItemsHandler = splitLineItemsHandler;
    }

    @Override
    public final Object success(Object obj) {
        // The cast checks only that the result is a List. Element types are erased, so a list
        // holding the wrong elements is not caught here. A non-List result throws
        // ClassCastException, while null passes through. The three Money values and two booleans
        // share types, so their order must match handlePrintoutResults.
        return this.paymentFlow.handlePrintoutResults(this.securityResponses, this.firstFlag, this.flagArray, this.function, this.firstAmount, this.secondAmount, this.thirdAmount, this.controller, this.secondFlag, this.directPrintSecondaryHandler, this.directPrintHandler, this.registerData, this.splitLineItemsSecondaryHandler, this.splitLineItemsHandler, (List) obj);
    }
}
