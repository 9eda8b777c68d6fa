package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.TaxID;

import java.io.IOException;
import java.util.Map;

/**
 * Display data for a payment transaction. It carries more properties than
 * PaymentTransactionDisplayInfo, and there is no conversion between the two here.
 */
public class PaymentTransactionDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 201702231549537223L;

	@NFON_READ
	private String m_payee;
	@NFON_READ
	private DateTime m_transactionDate;
	@NFON_READ
	private Money m_amount;
	@NFON_READ
	private Money m_unreconciledAmount;
	@NFON_READ
	private TaxID m_taxID;
	@NFON_READ
	private PaymentStatusType m_paymentStatus;
	@NFON_READ
	private PaymentMethod m_paymentMethod;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private PaymentTransactionType m_transactionType;
	@NFON_READ
	private Money m_displayAmount;
	
	public PaymentTransactionDisplayObject() {
		super();
	}
	
	public PaymentTransactionDisplayObject(Map<String,Object> attributes) {
		super(attributes);
		// An empty map leaves every property null once the superclass constructor has run.
		if (attributes.isEmpty()) {
			return;
		}
		// Keys are removed from the caller's map as they are read. A value of the wrong type
		// throws ClassCastException at the cast.
		Object payeeAttr = attributes.remove("payee");
		if (payeeAttr != null) {
			m_payee = (String)payeeAttr;
		}
		Object transactionDateAttr = attributes.remove("transactionDate");
		if (transactionDateAttr != null) {
			m_transactionDate = (DateTime)transactionDateAttr;
		}
		Object amountAttr = attributes.remove("amount");
		if (amountAttr != null) {
			m_amount = (Money)amountAttr;
		}
		// The unreconciled amount is stored on its own. Nothing here checks it against amount or
		// derives one from the other.
		Object unreconciledAmountAttr = attributes.remove("unreconciledAmount");
		if (unreconciledAmountAttr != null) {
			m_unreconciledAmount = (Money)unreconciledAmountAttr;
		}		
		Object taxIDAttr = attributes.remove("taxID");
		if (taxIDAttr != null) {
			m_taxID = (TaxID)taxIDAttr;
		}
		Object paymentStatusAttr = attributes.remove("paymentStatus");
		if (paymentStatusAttr != null) {
			m_paymentStatus = (PaymentStatusType)paymentStatusAttr;
		}
		Object paymentMethodAttr = attributes.remove("paymentMethod");
		if (paymentMethodAttr != null) {
			m_paymentMethod = (PaymentMethod)paymentMethodAttr;
		}
		Object descriptionAttr = attributes.remove("description");
		if (descriptionAttr != null) {
			m_description = (String)descriptionAttr;
		}
		Object transactionTypeAttr = attributes.remove("transactionType");
		if (transactionTypeAttr != null) {
			m_transactionType = (PaymentTransactionType)transactionTypeAttr;
		}		
		// The display amount is set only from its own key and is never computed from amount.
		Object displayAmountAttr = attributes.remove("displayAmount");
		if (displayAmountAttr != null) {
			m_displayAmount = (Money)displayAmountAttr;
		}
	}
	
	/**
	 * Setter for payee
	 * @param val val String
	 */
	public void setPayee(String val) {
		m_payee = val;	
	}
	
	/**
	 * getter for payee
	 * @return Returns the payee
	 */
	public String getPayee() {
		return m_payee;
	}
	/**
	 * Setter for transactionDate
	 * @param val val com.n4.framework.model.common.DateTime
	 */
	public void setTransactionDate(DateTime val) {
		m_transactionDate = val;	
	}
	
	/**
	 * getter for transactionDate
	 * @return Returns the transactionDate
	 */
	public DateTime getTransactionDate() {
		return m_transactionDate;
	}
	/**
	 * Setter for amount
	 * @param val val com.n4.framework.model.common.Money
	 */
	public void setAmount(Money val) {
		m_amount = val;	
	}
	
	/**
	 * getter for amount
	 * @return Returns the amount
	 */
	public Money getAmount() {
		return m_amount;
	}
	
	/**
	 * Setter for unreconciledAmount
	 * @param val val com.n4.framework.model.common.Money
	 */
	public void setUnreconciledAmount(Money val) {
		m_unreconciledAmount = val;	
	}
	
	/**
	 * getter for unreconciledAmount
	 * @return Returns the unreconciledAmount
	 */
	public Money getUnreconciledAmount() {
		return m_unreconciledAmount;
	}
	
	/**
	 * Setter for taxID
	 * @param val val com.n4.framework.model.common.TaxID
	 */
	public void setTaxID(TaxID val) {
		m_taxID = val;	
	}
	
	/**
	 * getter for taxID
	 * @return Returns the taxID
	 */
	public TaxID getTaxID() {
		return m_taxID;
	}
	
	/**
	 * Setter for paymentStatus
	 * @param val val PaymentStatusType
	 */
	public void setPaymentStatus(PaymentStatusType val) {
		m_paymentStatus = val;	
	}
	
	/**
	 * getter for paymentStatus
	 * @return Returns the paymentStatus
	 */
	public PaymentStatusType getPaymentStatus() {
		return m_paymentStatus;
	}
	
	/**
	 * Setter for paymentMethod
	 * @param val val PaymentMethod
	 */
	public void setPaymentMethod(PaymentMethod val) {
		m_paymentMethod = val;	
	}
	
	/**
	 * getter for paymentMethod
	 * @return Returns the paymentMethod
	 */
	public PaymentMethod getPaymentMethod() {
		return m_paymentMethod;
	}
	/**
	 * Setter for description
	 * @param val val String
	 */
	public void setDescription(String val) {
		m_description = val;	
	}
	
	/**
	 * getter for description
	 * @return Returns the description
	 */
	public String getDescription() {
		return m_description;
	}
	
	/**
	 * Setter for transactionType
	 * @param val val PaymentTransactionType
	 */
	public void setTransactionType(PaymentTransactionType val) {
		m_transactionType = val;	
	}
	
	/**
	 * getter for transactionType
	 * @return Returns the transactionType
	 */
	public PaymentTransactionType getTransactionType() {
		return m_transactionType;
	}
	
	/**
	 * Setter for displayAmount
	 * @param val val com.n4.framework.model.common.Money
	 */
	public void setDisplayAmount(Money val) {
		m_displayAmount = val;	
	}
	
	/**
	 * getter for displayAmount
	 * @return Returns the displayAmount
	 */
	public Money getDisplayAmount() {
		return m_displayAmount;
	}
	
	/**
	 * The keys here must match the keys the map constructor reads, or a round trip drops the
	 * property. Null properties write no key at all.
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
		if (m_unreconciledAmount != null) {
			api.serializeValue("unreconciledAmount", m_unreconciledAmount);
		}		
		if (m_taxID != null) {
			api.serializeValue("taxID", m_taxID);
		}
		if (m_paymentStatus != null) {
			api.serializeValue("paymentStatus", m_paymentStatus);
		}
		if (m_paymentMethod != null) {
			api.serializeValue("paymentMethod", m_paymentMethod);
		}
		if (m_description != null) {
			api.serializeValue("description", m_description);
		}
		if (m_transactionType != null) {
			api.serializeValue("transactionType", m_transactionType);
		}
		if (m_displayAmount != null) {
			api.serializeValue("displayAmount", m_displayAmount);
		}		
		// The superclass properties are written after this class's properties.
		super.serializeToNFON(api);		
	}	
	
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException {
		// The type tag comes first. Changing this string changes the type name that appears in the
		// output.
		api.serializeValue("@type", "n4.metacompany.ledger.PaymentTransactionDisplayObject");
		serializeToNFON(api);
	}
}
