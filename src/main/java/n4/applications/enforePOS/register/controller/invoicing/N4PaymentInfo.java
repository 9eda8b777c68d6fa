/*
 * Collects the ledger details behind one Payment so callers can read them with plain getters once
 * an asynchronous setup has run. The constructor stores only the payment, so every other getter
 * returns null until the promise from setup completes. setup fetches the payment's transaction and
 * keeps it. For a PaymentTransaction it reads the payment info and the tip, and sums the income
 * items booked to the TIP account when no tip is set; for a BalanceSheetTransaction it reads only
 * the payment info. After that it loads either the money account, for bank transfers, or the sales
 * voucher named in the payment account info.
 */
package n4.applications.enforePOS.register.controller.invoicing;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.ledger.LedgerAccountCache;
import com.n4.framework.metacompany.ledger.BalanceSheetTransaction;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentItem;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.ledger.TransactionItem;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentAccountInfo;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.SalesVoucherPaymentAccountInfo;
import com.n4.framework.util.CompareHelper;

public class N4PaymentInfo extends N4Object
{
	/*
	 * Private member data
	 */
	private MoneyAccount				m_moneyAccount;
	private PaymentInfo				m_paymentInfo;
	private PaymentItem				m_paymentItem;
	private PaymentTransaction		m_paymentTransaction;
	private SalesVoucher				m_salesVoucher;
	/**
	 * Null when the transaction has no tip and no TIP income items match; otherwise holds the
	 * stored tip or the running total of matching items.
	 */
	private Money						m_tipAmount;
	private Transaction				m_transaction;
	private Payment					m_payment;

	/*
	 * Private constants
	 */
	private static final long serialVersionUID = -4030867617143823206L;

	/*
	 * Constructors
	 */
	public N4PaymentInfo(Payment payment)
	{
		m_payment = payment;
	}
	
	/*
	 * Properties
	 */
	public Payment getPayment()
	{
		return m_payment;
	}
	
	public Transaction getTransaction()
	{
		return m_transaction;
	}
	
	public PaymentTransaction getPaymentTransaction()
	{
		return m_paymentTransaction;
	}

	public PaymentItem getPaymentItem()
	{
		return m_paymentItem;
	}
	
	public PaymentInfo getPaymentInfo()
	{
		return m_paymentInfo;
	}
	
	public SalesVoucher getSalesVoucher()
	{
		return m_salesVoucher;
	}
	
	public MoneyAccount getMoneyAccount()
	{
		return m_moneyAccount;
	}
	
	public Money getTipAmount()
	{
		return m_tipAmount;
	}
	
	/*
	 * Public functions
	 */
	public Promise<Void,?> setup()
	{
		// Three stages are chained: fetch the transaction, then an optional tip lookup, then a
		// money account or sales voucher fetch. Each stage returns its promise, so the promise
		// returned here settles only after the last fetch has stored its result.
		return m_payment.getTransaction().getOrFetchObject().then
		(
			transaction ->
			{
				/*
				 * Hold on to the transaction and downcast to the specific type if possible. Then get some info for the type
				 */
				m_transaction = (Transaction)transaction.getParentPDO();

				// Stays null unless the tip has to be summed from items; the check before the
				// final stage relies on that.
				Promise tipPromise = null;
				
				if (m_transaction instanceof PaymentTransaction)
				{
					m_paymentTransaction = (PaymentTransaction)m_transaction;
					m_paymentInfo = m_paymentTransaction.getPaymentInfo();
					m_tipAmount = m_paymentTransaction.getTip();
			
					/*
					 * If there was no tip, see if there are any additional tip items
					 */
					if (m_tipAmount == null && m_paymentTransaction.getAdditionalItems().size() > 0)
					{
						// Reached only when getTip() returned null and additional items exist; the
						// TIP account is looked up by name so that item accounts can be compared
						// with it.
						tipPromise = LedgerAccountCache.getAccountByName("TIP").then
						(
							tipIncomeAccount ->
							{
								/*
								 * Total up the tip items
								 */
								for (TransactionItem transactionItem: m_paymentTransaction.getAdditionalItems())
								{
									if (transactionItem instanceof IncomeItem)
									{
										IncomeItem incomeItem = (IncomeItem)transactionItem;
										
										// Only income items whose account matches the TIP account
										// under looseEqualsDOOrRef count; other income items and
										// non-income items are skipped.
										if (CompareHelper.looseEqualsDOOrRef(tipIncomeAccount, incomeItem.getAccount()))
										{
											// Each match is added into m_tipAmount, which starts
											// as null on this path; for example, two TIP items of
											// 2.00 and 3.00 build up a total of 5.00.
											m_tipAmount = Money.addTo(incomeItem.getAmount(), m_tipAmount);
										}
									}
								}
								
								return null;
							},
							Promise.emptyFailureHandler()
						);
					}
				}
				else if (m_transaction instanceof BalanceSheetTransaction)
				{
					BalanceSheetTransaction balanceSheetTransaction = (BalanceSheetTransaction)m_transaction;
					
					m_paymentInfo = balanceSheetTransaction.getPaymentInfo();
				}

				/*
				 * Is the tip promise still running? If so wait for it to finish first. Otherwise continue immediately
				 */
				if (tipPromise == null)
				{
					// An already-resolved promise lets the tip and no-tip paths share one
					// continuation below.
					tipPromise = Promise.when(null);
				}
				
				return tipPromise.then
				(
					o ->
					{
						/*
						 * If we have payment info, fetch the money account or the sales voucher
						 */
						if (m_paymentInfo != null)
						{
							// Bank transfers load the money account in place of a voucher. That
							// account comes only from a PaymentTransaction, so a balance sheet
							// transaction paid by bank transfer ends setup with nothing more
							// loaded.
							if (getPayment().getPaymentMethod() == PaymentMethod.BANK_TRANSFER)
							{
								if (m_paymentTransaction == null)
								{
									return null;
								}
								
								return m_paymentTransaction.getMoneyAccount().getOrFetchObject().then
								(
									moneyAccount ->
									{
										m_moneyAccount = moneyAccount;
										return null;
									},
									Promise.emptyFailureHandler()
								);
							}
							else
							{
								/*
								 * Got a payment info do we have a sales voucher
								 */
								PaymentAccountInfo paymentAccountInfo = m_paymentInfo.getPaymentAccountInfo();
								
								// Only sales voucher account info leads to a fetch; any other kind
								// of account info leaves m_salesVoucher null.
								if (paymentAccountInfo != null && paymentAccountInfo instanceof SalesVoucherPaymentAccountInfo)
								{
									/*
									 * Yes hold on to it
									 */
									SalesVoucherPaymentAccountInfo salesVoucherPaymentAccountInfo = (SalesVoucherPaymentAccountInfo)paymentAccountInfo;
		
									return salesVoucherPaymentAccountInfo.getSalesVoucher().getOrFetchObject().then
									(
										salesVoucher ->
										{
											m_salesVoucher = salesVoucher;
											return null;
										},
										Promise.emptyFailureHandler()
									);
								}
							}
						}
						
						// Reached when there is no payment info, or when the account info is not
						// for a sales voucher; the money account and sales voucher then stay null.
						return null;
					},
					Promise.emptyFailureHandler()
				);
			},
			Promise.emptyFailureHandler()
		);
	}
	
	/*
	 * N4Object overrides
	 */
	@Override
	protected N4Object _createClone(int depth)
	{
		// Cloning throws at every depth, so a copy needs a new instance built from the Payment and
		// its own setup call.
		throw new IllegalCloneCopyCallException(getClass(), depth);
	}
}
