/*
 * Defers a call to createIncomeTransactionInvoiceEdis on the payment flow object until a List is
 * delivered through a promise. The constructor captures twenty values besides the flow object.
 * When the promise resolves, success forwards those values in a fixed order, adds the resolved
 * list last, and returns the callee's result to the promise chain. Nothing here reads or changes
 * the captured values; they only carry state across the asynchronous gap.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

import java.util.List;

/** Passes the captured receipt state and the resolved list back to the payment flow. */
public final class IncomeTransactionReceiptHandler implements Promise.SuccessHandler {
    /**
     * Many parameters share a type: five DataList, three Money, two PromiseHolder, two
     * SalesVoucher and two boolean. A misordered pair still compiles, so each value must keep the
     * position the callee expects for it.
     */
    public IncomeTransactionReceiptHandler(N4RegisterPaymentFlowCDO cdo, String[] strings, DataList dataList, DataList otherDataList, PromiseHolder holder, PDORef ref, ReceiptEDIConverter converter, Money money, Money otherMoney, PaymentTarget target, PaymentInfo info, DataList items, DateTime time, DataList extraDataList, Money thirdMoney, SalesVoucher voucher, PromiseHolder otherHolder, boolean flag, DataList otherExtraDataList, boolean otherFlag, SalesVoucher otherVoucher) {
        this.cdo = cdo;
        this.strings = strings;
        this.dataList = dataList;
        this.otherDataList = otherDataList;
        this.holder = holder;
        this.ref = ref;
        this.converter = converter;
        this.money = money;
        this.otherMoney = otherMoney;
        this.target = target;
        this.info = info;
        this.items = items;
        this.time = time;
        this.extraDataList = extraDataList;
        this.thirdMoney = thirdMoney;
        this.voucher = voucher;
        this.otherHolder = otherHolder;
        this.flag = flag;
        this.otherExtraDataList = otherExtraDataList;
        this.otherFlag = otherFlag;
        this.otherVoucher = otherVoucher;
    }

    @Override
    public final Object success(Object result) {
        // The arguments must follow the parameter order of
        // createIncomeTransactionInvoiceEdis, with the resolved list last. The raw cast
        // accepts null and throws ClassCastException for a non-List result.
        return this.cdo.createIncomeTransactionInvoiceEdis(this.strings, this.dataList, this.otherDataList, this.holder, this.ref, this.converter, this.money, this.otherMoney, this.target, this.info, this.items, this.time, this.extraDataList, this.thirdMoney, this.voucher, this.otherHolder, this.flag, this.otherExtraDataList, this.otherFlag, this.otherVoucher, (List)result);
    }

    /**
     * The fields hold the constructor's references directly. The callee therefore sees the strings
     * array and the other captured objects in whatever state they are in when success runs.
     */
    private final N4RegisterPaymentFlowCDO cdo;
    private final String[] strings;
    private final DataList dataList;
    private final DataList otherDataList;
    private final PromiseHolder holder;
    private final PDORef ref;
    private final ReceiptEDIConverter converter;
    private final Money money;
    private final Money otherMoney;
    private final PaymentTarget target;
    private final PaymentInfo info;
    private final DataList items;
    private final DateTime time;
    private final DataList extraDataList;
    private final Money thirdMoney;
    private final SalesVoucher voucher;
    /**
     * otherHolder is a second, separate PromiseHolder. It is passed in its own position, apart
     * from holder, and the two must not be swapped.
     */
    private final PromiseHolder otherHolder;
    private final boolean flag;
    private final DataList otherExtraDataList;
    /**
     * otherFlag follows otherExtraDataList in the call, while flag sits before it. Both are
     * booleans, so only their positions keep them apart.
     */
    private final boolean otherFlag;
    private final SalesVoucher otherVoucher;
}
