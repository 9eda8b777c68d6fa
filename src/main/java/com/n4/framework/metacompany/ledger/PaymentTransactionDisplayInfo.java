/*
 * Carries a display summary of one payment transaction: payee, date, amount, type, status, method,
 * tip and staff name. Fields are filled either through the setters or by the map constructor. They
 * leave through toNFON, which writes a type tag, then this class's non-null fields, then the
 * superclass's output. The map keys read by the constructor are the same names serializeToNFON
 * writes.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;

import java.io.IOException;
import java.util.Map;

public class PaymentTransactionDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 20190527154025867L;

	@NFON_READ
	private String m_payee;
	@NFON_READ
	private DateTime m_transactionDate;
	@NFON_READ
	private Money m_amount;
	@NFON_READ
	private PaymentTransactionType m_transactionType;
	@NFON_READ
	private PaymentStatusType m_paymentStatus;
	@NFON_READ
	private PaymentMethod m_paymentMethod;
	@NFON_READ
	private Money m_tip;
	@NFON_READ
	private String m_staffName;

	public PaymentTransactionDisplayInfo() {
		super();
	}

	/**
	 * The superclass constructor sees the map first. An empty map returns early and leaves every
	 * field here null. A missing or null entry leaves its field null, and a value of the wrong
	 * type throws ClassCastException at the cast.
	 */
	public PaymentTransactionDisplayInfo(Map<String, Object> attributes) {
		super(attributes);
		
		if (attributes.isEmpty()) {
			return;
		}

		// remove, rather than get, takes the entry out of the caller's map. Any keys left
		// afterwards were not read by this class.
		Object payeeAttr = attributes.remove("payee");
		if (payeeAttr != null) {
			m_payee = (String) payeeAttr;
		}

		Object transactionDateAttr = attributes.remove("transactionDate");
		if (transactionDateAttr != null) {
			m_transactionDate = (DateTime) transactionDateAttr;
		}

		Object amountAttr = attributes.remove("amount");
		if (amountAttr != null) {
			m_amount = (Money) amountAttr;
		}

		Object transactionTypeAttr = attributes.remove("transactionType");
		if (transactionTypeAttr != null) {
			m_transactionType = (PaymentTransactionType) transactionTypeAttr;
		}

		Object paymentStatusAttr = attributes.remove("paymentStatus");
		if (paymentStatusAttr != null) {
			m_paymentStatus = (PaymentStatusType) paymentStatusAttr;
		}

		Object paymentMethodAttr = attributes.remove("paymentMethod");
		if (paymentMethodAttr != null) {
			m_paymentMethod = (PaymentMethod) paymentMethodAttr;
		}

		Object tipAttr = attributes.remove("tip");
		if (tipAttr != null) {
			m_tip = (Money) tipAttr;
		}

		Object staffNameAttribute = attributes.remove("staffName");
		if (staffNameAttribute != null) {
			m_staffName = (String) staffNameAttribute;
		}
	}

	public void setPayee(String val) {
		m_payee = val;
	}

	public String getPayee() {
		return m_payee;
	}

	public void setTransactionDate(DateTime val) {
		m_transactionDate = val;
	}

	public DateTime getTransactionDate() {
		return m_transactionDate;
	}

	public void setAmount(Money val) {
		m_amount = val;
	}

	public Money getAmount() {
		return m_amount;
	}

	public void setTransactionType(PaymentTransactionType val) {
		m_transactionType = val;
	}

	public PaymentTransactionType getTransactionType() {
		return m_transactionType;
	}

	public void setPaymentStatus(PaymentStatusType val) {
		m_paymentStatus = val;
	}

	public PaymentStatusType getPaymentStatus() {
		return m_paymentStatus;
	}

	public void setPaymentMethod(PaymentMethod val) {
		m_paymentMethod = val;
	}

	public PaymentMethod getPaymentMethod() {
		return m_paymentMethod;
	}

	public void setTip(Money val) {
		m_tip = val;
	}

	public Money getTip() {
		return m_tip;
	}

	public void setStaffName(String val) {
		m_staffName = val;
	}

	public String getStaffName() {
		return m_staffName;
	}

	/**
	 * Each field is written only when it is non-null, so an unset field is left out of the output
	 * rather than written as null. For example, with only payee and tip set, two values are
	 * emitted before the superclass's.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		if (m_payee != null) {
			api.serializeValue("payee", m_payee);
		}
		if (m_transactionDate != null) {
			api.serializeValue("transactionDate", m_transactionDate);
		}
		if (m_amount != null) {
			api.serializeValue("amount", m_amount);
		}
		if (m_transactionType != null) {
			api.serializeValue("transactionType", m_transactionType);
		}
		if (m_paymentStatus != null) {
			api.serializeValue("paymentStatus", m_paymentStatus);
		}
		if (m_paymentMethod != null) {
			api.serializeValue("paymentMethod", m_paymentMethod);
		}
		if (m_tip != null) {
			api.serializeValue("tip", m_tip);
		}
		if (m_staffName != null) {
			api.serializeValue("staffName", m_staffName);
		}
		// The superclass's fields follow this class's own, so subclass values always come first in
		// the output.
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		// The type tag is written before any field. Calling serializeToNFON alone would omit it.
		api.serializeValue("@type", "n4.metacompany.ledger.PaymentTransactionDisplayInfo");
		serializeToNFON(api);
	}
}
