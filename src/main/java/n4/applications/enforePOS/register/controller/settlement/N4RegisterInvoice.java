/*
 * Gives settlement code one view of an invoice that is backed either by an income transaction or
 * by an order. Each constructor sets only one of the two fields. Every amount getter reads from
 * the income transaction when it is set and otherwise falls back to the order. Equality compares
 * both wrapped objects by reference, and loose equality is the same as strict equality.
 */
package n4.applications.enforePOS.register.controller.settlement;

import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.StrictlyComparable;
import com.n4.framework.metacompany.ledger.DiscountApplicationSnapshot;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.model.common.Money;

public class N4RegisterInvoice implements StrictlyComparable, com.n4.framework.lang.Comparable {

	/**
	 * Only one of these is set, chosen by the constructor; every getter branches on
	 * m_incomeTransaction being null and then reads m_orderCDO.
	 */
	private OrderCDO m_orderCDO;
	private IncomeTransaction m_incomeTransaction;
	
	public N4RegisterInvoice(IncomeTransaction incomeTransaction) {
		super();
		
		m_incomeTransaction = incomeTransaction;
	}

	public N4RegisterInvoice(OrderCDO orderCDO) {
		super();
		
		m_orderCDO = orderCDO;
	}

	public IncomeTransaction getIncomeTransaction() {
		
		return m_incomeTransaction;
	}
	
	public OrderCDO getOrderCDO() {
		
		return m_orderCDO;
	}
	
	public Money getDueAmount() {
		
		if (m_incomeTransaction != null) {
			
			// Due amount is the transaction's own reflected due plus the amount still due on
			// related invoices. For example, an own due of 30 and a related due of 20 give 50.
			Money dueAmount = m_incomeTransaction.getDue().getReflectedAmount();
			
			dueAmount = Money.addTo(m_incomeTransaction.getDueAmountOfRelatedInvoices(), dueAmount);
			
			return dueAmount;
		}
		else {
			
			return m_orderCDO.getUnreconciledAmount();
		}
	}
	
	public Money getTotalAmount() {
		
		if (m_incomeTransaction != null) {
			
			// Total is the transaction's amount plus the due amount of related invoices, so
			// related invoices count in both the total and the due amount.
			Money totalAmount = m_incomeTransaction.getAmount();
			
			totalAmount = Money.addTo(m_incomeTransaction.getDueAmountOfRelatedInvoices(), totalAmount);
			
			return totalAmount;
		}
		else {
			
			return m_orderCDO.getAmount();
		}
	}
	
	public Money getSavings() {
		
		if (m_incomeTransaction != null) {
			
			// The accumulator starts at null, so a transaction with no line items or no discounts
			// returns null rather than a zero amount.
			Money sumDiscounts = null;
			
			DataList<EarnedLineItemAmount> lineItems = m_incomeTransaction.getLineItemReferences();
			
			// Sums the gross amount of every item discount and every order discount across all
			// line items. For example, one line with an item discount of 2 and an order discount
			// of 3 gives 5.
			for (EarnedLineItemAmount lineItem : lineItems) {
				
				DataList<DiscountApplicationSnapshot> itemDiscounts = lineItem.getItemDiscounts();
				
				for (DiscountApplicationSnapshot itemDiscount : itemDiscounts) {
					
					sumDiscounts = Money.addTo(itemDiscount.getAmount().getGrossAmount(), sumDiscounts);
				}
				
				DataList<DiscountApplicationSnapshot> orderDiscounts = lineItem.getOrderDiscounts();
				
				for (DiscountApplicationSnapshot orderDiscount : orderDiscounts) {
					
					sumDiscounts = Money.addTo(orderDiscount.getAmount().getGrossAmount(), sumDiscounts);
				}
			}
			
			return sumDiscounts;
		}
		else {
			
			return m_orderCDO.getDiscount();
		}
	}
	
	@Override
	public boolean looseEquals(Object other) {
		
		return strictEquals(other);
	}
	
	@Override
	public boolean strictEquals(Object other) {
		
		if (other instanceof N4RegisterInvoice) {
			
			N4RegisterInvoice otherInvoice = (N4RegisterInvoice)other;
			
			// Reference comparison on both fields. Wrappers built from the same order instance are
			// equal because both transaction fields are null.
			return (m_orderCDO == otherInvoice.m_orderCDO && m_incomeTransaction == otherInvoice.m_incomeTransaction);
		}
		
		return false;
	}
}
