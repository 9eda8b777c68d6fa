package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.jobs.Order;

import java.util.List;

public final class PreSetupPaymentHandler implements Promise.SuccessHandler {
    private final N4RegisterPaymentFlowCDO paymentFlow;
    private final OrderCDO orderCDO;
    private final List list;
    private final Order order;
    private final PromiseHolder promiseHolder;

    public PreSetupPaymentHandler(N4RegisterPaymentFlowCDO paymentFlow, OrderCDO orderCDO, List list, Order order, PromiseHolder promiseHolder) {
        this.paymentFlow = paymentFlow;
        this.orderCDO = orderCDO;
        this.list = list;
        this.order = order;
        this.promiseHolder = promiseHolder;
    }

    @Override
    public final Object success(Object obj) {
        // Void has no instances, so this cast succeeds only when the promise resolves with null.
        // Any other value throws ClassCastException before onOrderPreparedForPayment runs.
        return this.paymentFlow.onOrderPreparedForPayment(this.orderCDO, this.list, this.order, this.promiseHolder, (Void) obj);
    }
}
