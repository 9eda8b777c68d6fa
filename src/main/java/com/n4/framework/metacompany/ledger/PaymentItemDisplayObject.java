/*
 * Display object for a payment item, holding the payment method, amount, a reference to a
 * transaction, the item type and the payee as text. Like PaymentItemDisplayInfo, it is a plain
 * holder whose setters assign directly, without immutability checks or change tracking. The map
 * constructor takes each key out of the map it is given. serializeToNFON writes the same literal
 * keys for non-null fields before the superclass fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;

import java.io.IOException;
import java.util.Map;

public class PaymentItemDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 201702231549537113L;
	
	@NFON_READ
	private PaymentMethod m_paymentMethod;
	
	@NFON_READ
	private Money m_amount;
	
	@NFON_READ
	private PDORef<Transaction> m_transaction;
	
	@NFON_READ
	private PaymentItemType m_paymentItemType;
	
	@NFON_READ
	private String m_payee;

	public PaymentItemDisplayObject() {
		super();
	}
	
	/**
	 * Keys are removed from the caller's map as they are read. A missing or null entry leaves its
	 * field null, and a wrong value type fails with ClassCastException.
	 */
	public PaymentItemDisplayObject(Map<String, Object> jsonMap) {
		super(jsonMap);
		if (jsonMap.isEmpty()) {
			return;
		}
		
		Object obj = jsonMap.remove("paymentMethod");
		if (obj != null) {
			m_paymentMethod = (PaymentMethod)obj;
		}
		
		obj = jsonMap.remove("amount");
		if (obj != null) {
			m_amount = (Money)obj;
		}
		
		obj = jsonMap.remove("transaction");
		if (obj != null) {
			// Only the PDORef class is checked here, because generic arguments are erased at
			// runtime. A reference to another type passes this cast.
			m_transaction = (PDORef<Transaction>)obj;
		}
		
		obj = jsonMap.remove("paymentItemType");
		if (obj != null) {
			m_paymentItemType = (PaymentItemType)obj;
		}
		
		obj = jsonMap.remove("payee");
		if (obj != null) {
			m_payee = (String)obj;
		}
	}

	public void setPaymentMethod(PaymentMethod paymentMethod) {
		m_paymentMethod = paymentMethod;
	}

	public PaymentMethod getPaymentMethod() {
		return m_paymentMethod;
	}

	public void setAmount(Money amount) {
		m_amount = amount;
	}

	public Money getAmount() {
		return m_amount;
	}

	public void setTransaction(PDORef<Transaction> transaction) {
		m_transaction = transaction;
	}

	public PDORef<Transaction> getTransaction() {
		return m_transaction;
	}

	public void setPaymentItemType(PaymentItemType paymentItemType) {
		m_paymentItemType = paymentItemType;
	}

	public PaymentItemType getPaymentItemType() {
		return m_paymentItemType;
	}

	public void setPayee(String value) {
		m_payee = value;
	}

	public String getPayee() {
		return m_payee;
	}

	/**
	 * Null fields are omitted. The keys must match those in the map constructor for a written
	 * object to read back.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfOut) throws IOException {
		if (m_paymentMethod!= null) 
			nfOut.serializeValue("paymentMethod", m_paymentMethod);
		if (m_amount!= null) 
			nfOut.serializeValue("amount", m_amount);
		if (m_transaction!= null) 
			nfOut.serializeValue("transaction", m_transaction);
		if (m_paymentItemType!= null) 
			nfOut.serializeValue("paymentItemType", m_paymentItemType);
		if (m_payee!= null) 
			nfOut.serializeValue("payee", m_payee);
		
		super.serializeToNFON(nfOut);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfOut) throws IOException {
		nfOut.serializeValue("@type","n4.metacompany.ledger.PaymentItemDisplayObject");
		serializeToNFON(nfOut);
	}
}
