/*
 * Defers one step of the escrow-supplier split until a promise delivers a list. The constructor
 * stores thirty-two values in final fields. success then passes all of them, followed by the
 * result cast to List, to the static method
 * N4EscrowSupplierInvoiceSplitHelper._lambda$separateByEscrowSupplier$10. The target is static, so
 * the helper instance is passed as an ordinary argument. Nothing is computed here, so correctness
 * depends only on each value reaching its matching slot.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.util.List;

/**
 * success runs whenever the promise framework calls it. All fields are assigned once in the
 * constructor, but the objects they point to are not copied.
 */
public final class EscrowSupplierInvoiceSplitSuccessHandler
  implements Promise.SuccessHandler
{
  /**
   * lines, escrowLines, supplierLines, extraLines and payments hold references. The helper
   * therefore sees each list's contents as they are when success runs, not as they were at
   * construction.
   */
  private final DataList lines;
  private final OrderCDO orderCdo;
  private final N4EscrowSupplierInvoiceSplitHelper helper;
  private final DataList escrowLines;
  private final boolean isEscrow;
  private final Money total;
  private final Money balance;
  private final boolean flag;
  private final PaymentTransaction transaction;
  private final Quantity quantity;
  private final DataList supplierLines;
  private final Money amount;
  private final SalesVoucher voucher;
  private final PDORef orderRef;
  private final boolean checked;
  private final EntityRef supplier;
  private final PDORef invoiceRef;
  private final DateTime date;
  private final OrderAddress address;
  /**
   * includeTax, includeFee and cancelled are boxed and may be null. They are forwarded without
   * unboxing, so a null causes no exception in this class.
   */
  private final Boolean includeTax;
  private final Boolean includeFee;
  private final PDORef accountRef;
  private final PaymentInfo info;
  private final String note;
  private final String reference;
  private final IDORef idRef;
  private final Boolean cancelled;
  private final DataList extraLines;
  private final PDORef targetRef;
  private final boolean forced;
  private final List payments;
  private final CommandQueue queue;
  
  /**
   * Parameters are stored in the same order they are passed in success. Several neighbours share a
   * type: total, balance and amount are all Money, and orderRef, invoiceRef, accountRef and
   * targetRef are all PDORef. A swapped pair would still compile but hand the helper the wrong
   * value.
   */
  public EscrowSupplierInvoiceSplitSuccessHandler(DataList lines, OrderCDO orderCdo, N4EscrowSupplierInvoiceSplitHelper helper, DataList escrowLines, boolean isEscrow, Money total, Money balance, boolean flag, PaymentTransaction transaction, Quantity quantity, DataList supplierLines, Money amount, SalesVoucher voucher, PDORef orderRef, boolean checked, EntityRef supplier, PDORef invoiceRef, DateTime date, OrderAddress address, Boolean includeTax, Boolean includeFee, PDORef accountRef, PaymentInfo info, String note, String reference, IDORef idRef, Boolean cancelled, DataList extraLines, PDORef targetRef, boolean forced, List payments, CommandQueue queue) {
    this.lines = lines;
    this.orderCdo = orderCdo;
    this.helper = helper;
    this.escrowLines = escrowLines;
    this.isEscrow = isEscrow;
    this.total = total;
    this.balance = balance;
    this.flag = flag;
    this.transaction = transaction;
    this.quantity = quantity;
    this.supplierLines = supplierLines;
    this.amount = amount;
    this.voucher = voucher;
    this.orderRef = orderRef;
    this.checked = checked;
    this.supplier = supplier;
    this.invoiceRef = invoiceRef;
    this.date = date;
    this.address = address;
    this.includeTax = includeTax;
    this.includeFee = includeFee;
    this.accountRef = accountRef;
    this.info = info;
    this.note = note;
    this.reference = reference;
    this.idRef = idRef;
    this.cancelled = cancelled;
    this.extraLines = extraLines;
    this.targetRef = targetRef;
    this.forced = forced;
    this.payments = payments;
    this.queue = queue;
  }

  @Override
  public final Object success(Object result)
  {
    // A result that is not a List throws ClassCastException at this cast. A null result passes the
    // cast and reaches the helper as null. The helper's return value becomes the return value of
    // success.
    return N4EscrowSupplierInvoiceSplitHelper._lambda$separateByEscrowSupplier$10(this.lines, this.orderCdo, this.helper, this.escrowLines, this.isEscrow, this.total, this.balance, this.flag, this.transaction, this.quantity, this.supplierLines, this.amount, this.voucher, this.orderRef, this.checked, this.supplier, this.invoiceRef, this.date, this.address, this.includeTax, this.includeFee, this.accountRef, this.info, this.note, this.reference, this.idRef, this.cancelled, this.extraLines, this.targetRef, this.forced, this.payments, this.queue, (List)result);
  }
}
