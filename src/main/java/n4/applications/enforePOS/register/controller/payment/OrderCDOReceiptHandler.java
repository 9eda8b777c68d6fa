/*
 * Defers a call to continueGenerateOrderCDOReceipt on the payment flow object until a List is
 * delivered through a promise. The constructor captures twenty-two values besides the flow object,
 * including an order, an address, a quantity and an item list. When the promise resolves, success
 * forwards the values in a fixed order with the resolved list last and returns the callee's
 * result. The handler only carries state across the asynchronous step.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.util.List;

/** Passes the captured receipt state and the resolved list back to the payment flow. */
public final class OrderCDOReceiptHandler implements Promise.SuccessHandler {
    /**
     * items is a raw List, just like the resolved result. The captured list and the one that
     * arrives later therefore differ only by position. The three DataList, three Money, two
     * PromiseHolder, two SalesVoucher and two boolean parameters also depend entirely on correct
     * order.
     */
    public OrderCDOReceiptHandler(N4RegisterPaymentFlowCDO cdo, String[] strings, DataList dataList, DataList otherDataList, PromiseHolder holder, PDORef ref, ReceiptEDIConverter converter, List items, Money money, Money otherMoney, OrderAddress address, Quantity quantity, PaymentInfo info, DataList extraDataList, DateTime time, Money thirdMoney, SalesVoucher voucher, EntityRef entityRef, PromiseHolder otherHolder, boolean flag, Order order, boolean otherFlag, SalesVoucher otherVoucher) {
        this.cdo = cdo;
        this.strings = strings;
        this.dataList = dataList;
        this.otherDataList = otherDataList;
        this.holder = holder;
        this.ref = ref;
        this.converter = converter;
        this.items = items;
        this.money = money;
        this.otherMoney = otherMoney;
        this.address = address;
        this.quantity = quantity;
        this.info = info;
        this.extraDataList = extraDataList;
        this.time = time;
        this.thirdMoney = thirdMoney;
        this.voucher = voucher;
        this.entityRef = entityRef;
        this.otherHolder = otherHolder;
        this.flag = flag;
        this.order = order;
        this.otherFlag = otherFlag;
        this.otherVoucher = otherVoucher;
    }

    @Override
    public final Object success(Object result) {
        // The arguments must follow the parameter order of continueGenerateOrderCDOReceipt, with
        // the resolved value last. The raw List cast accepts null and any List, whatever its
        // elements, and throws ClassCastException for anything else. No element type is checked
        // here.
        return this.cdo.continueGenerateOrderCDOReceipt(this.strings, this.dataList, this.otherDataList, this.holder, this.ref, this.converter, this.items, this.money, this.otherMoney, this.address, this.quantity, this.info, this.extraDataList, this.time, this.thirdMoney, this.voucher, this.entityRef, this.otherHolder, this.flag, this.order, this.otherFlag, this.otherVoucher, (List)result);
    }

    private final N4RegisterPaymentFlowCDO cdo;
    private final String[] strings;
    private final DataList dataList;
    private final DataList otherDataList;
    private final PromiseHolder holder;
    private final PDORef ref;
    private final ReceiptEDIConverter converter;
    /**
     * This raw list is stored as given and passed on unchanged. Any change the caller makes to it
     * before resolution is visible to the callee.
     */
    private final List items;
    private final Money money;
    private final Money otherMoney;
    private final OrderAddress address;
    private final Quantity quantity;
    private final PaymentInfo info;
    private final DataList extraDataList;
    private final DateTime time;
    private final Money thirdMoney;
    private final SalesVoucher voucher;
    private final EntityRef entityRef;
    private final PromiseHolder otherHolder;
    private final boolean flag;
    private final Order order;
    private final boolean otherFlag;
    private final SalesVoucher otherVoucher;
}
