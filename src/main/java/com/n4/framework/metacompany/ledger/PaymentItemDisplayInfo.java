/*
 * Carries the display fields of a payment item: payment method, amount, item type and the payee as
 * text. Its setters assign directly, without the immutability check or change tracking used in
 * PaymentItem. Fields are read from a map, with each key removed as it is consumed. They are
 * written back under the same literal keys, only when non-null, ahead of the superclass fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;

import java.io.IOException;
import java.util.Map;

public class PaymentItemDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 20170223154953711L;
	
	@NFON_READ
	private PaymentMethod m_paymentMethod;
	
	@NFON_READ
	private Money m_amount;
	
	@NFON_READ
	private PaymentItemType m_paymentItemType;
	
	@NFON_READ
	private String m_payee;

	public PaymentItemDisplayInfo() {
		super();
	}
	
	/**
	 * These keys are string literals repeated in serializeToNFON, so both places must change
	 * together. Missing or null entries leave fields null, and a value of the wrong type fails
	 * with ClassCastException.
	 */
	public PaymentItemDisplayInfo(Map<String, Object> jsonMap) {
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
	 * Fields of this class are written before DisplayInfo's, and null fields are omitted.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfOut) throws IOException {
		if (m_paymentMethod!= null) 
			nfOut.serializeValue("paymentMethod", m_paymentMethod);
		if (m_amount!= null) 
			nfOut.serializeValue("amount", m_amount);
		if (m_paymentItemType!= null) 
			nfOut.serializeValue("paymentItemType", m_paymentItemType);
		if (m_payee!= null) 
			nfOut.serializeValue("payee", m_payee);
		
		super.serializeToNFON(nfOut);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfOut) throws IOException {
		nfOut.serializeValue("@type","n4.metacompany.ledger.PaymentItemDisplayInfo");
		serializeToNFON(nfOut);
	}
}
