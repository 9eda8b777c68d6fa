/*
 * Carries the amounts, date, identifiers and payment details of one money transaction on top of
 * the CompanyIdentEDIFormat base class. Fields enter through setters or through the property map
 * constructor, which removes each key it reads. They leave through serializeToNFON, which writes
 * only non-null fields under the same keys, ahead of the inherited ones. strictEquals and
 * looseEquals both go through attributesEquals, which checks this class's eight fields and then
 * the superclass. No method checks or keeps any relation between the three Money amounts.
 */
package com.n4.framework.datainterchangeformat.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.CashRegisterSecurityEDIFormat;
import com.n4.framework.datainterchangeformat.common.CompanyIdentEDIFormat;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class BaseMoneyTransactionDataEDIFormat extends CompanyIdentEDIFormat implements SupportsNFON {
	/**
	 * Keys used both to read the map and to write NFON output, so a rename affects both directions
	 * at once.
	 */
	protected static final String PROPERTY_ISDEBITTRANSACTION = "isDebitTransaction";
	protected static final String PROPERTY_PAIDAMOUNT = "paidAmount";
	protected static final String PROPERTY_PAYMENTDATE = "paymentDate";
	protected static final String PROPERTY_PAYMENTINFO = "paymentInfo";
	protected static final String PROPERTY_PAYMENTTRANSACTIONID = "paymentTransactionID";
	protected static final String PROPERTY_SECURITYDATA = "securityData";
	protected static final String PROPERTY_TIP = "tip";
	protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";
	
	/**
	 * serialVersionUID for this class.
	 */
	private static final long serialVersionUID = 20200205153723469L;

	/**
	 * A Boolean object, so it has three states: true, false and null. Null is dropped from the
	 * output rather than written as false.
	 */
	@NFON_READ
	private Boolean m_isDebitTransaction;

	@NFON_READ
	private Money m_paidAmount;

	@NFON_READ
	private DateTime m_paymentDate;

	@NFON_READ
	private PaymentInfo m_paymentInfo;

	@NFON_READ 
	private String m_paymentTransactionID;

	@NFON_READ 
	private CashRegisterSecurityEDIFormat m_securityData;

	@NFON_READ
	private Money m_tip;

	/**
	 * The three Money fields are independent. Setting one never updates another, and none is
	 * derived from the others.
	 */
	@NFON_READ 
	private Money m_totalAmount;

	/**
	 * Leaves every field of this class null; values are then set through the setters.
	 */
	public BaseMoneyTransactionDataEDIFormat() {
		super();
	}

	/**
	 * Removes each of the eight keys from the caller's map as it reads them. A key with a null
	 * value counts as absent, so its field stays null. A value of the wrong type throws
	 * ClassCastException at its cast and stops construction.
	 */
	public BaseMoneyTransactionDataEDIFormat(Map<String,Object> map) {
		super(map);

		// Checked after super(map) ran, so an empty map here leaves all eight fields null.
		if (map.isEmpty()) {
			return;
		}

		Object __tmp_isDebitTransaction = map.remove(PROPERTY_ISDEBITTRANSACTION);
		if (__tmp_isDebitTransaction != null) {
			m_isDebitTransaction = (Boolean)__tmp_isDebitTransaction;
		}

		Object __tmp_paidAmount = map.remove(PROPERTY_PAIDAMOUNT);
		if (__tmp_paidAmount != null) {
			m_paidAmount = (Money)__tmp_paidAmount;
		}

		Object __tmp_paymentDate = map.remove(PROPERTY_PAYMENTDATE);
		if (__tmp_paymentDate != null) {
			m_paymentDate = (DateTime)__tmp_paymentDate;
		}

		Object __tmp_paymentInfo = map.remove(PROPERTY_PAYMENTINFO);
		if (__tmp_paymentInfo != null) {
			m_paymentInfo = (PaymentInfo)__tmp_paymentInfo;
		}

		Object __tmp_paymentTransactionID = map.remove(PROPERTY_PAYMENTTRANSACTIONID);
		if (__tmp_paymentTransactionID != null) {
			m_paymentTransactionID = (String)__tmp_paymentTransactionID;
		}

		Object __tmp_securityData = map.remove(PROPERTY_SECURITYDATA);
		if (__tmp_securityData != null) {
			m_securityData = (CashRegisterSecurityEDIFormat)__tmp_securityData;
		}

		Object __tmp_tip = map.remove(PROPERTY_TIP);
		if (__tmp_tip != null) {
			m_tip = (Money)__tmp_tip;
		}

		Object __tmp_totalAmount = map.remove(PROPERTY_TOTALAMOUNT);
		if (__tmp_totalAmount != null) {
			m_totalAmount = (Money)__tmp_totalAmount;
		}
	}

	/* ==============================================
	 * ===          equals(Object)                ===
	 * ============================================== */

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		// Subclass instances pass this test too; anything else returns false.
		if (obj instanceof BaseMoneyTransactionDataEDIFormat) {
			return attributesEquals((BaseMoneyTransactionDataEDIFormat)obj, true);
		}

		return false;
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		// Differs from strictEquals only in passing false as the strict flag.
		if (obj instanceof BaseMoneyTransactionDataEDIFormat) {
			return attributesEquals((BaseMoneyTransactionDataEDIFormat)obj, false);
		}

		return false;
	}

	/**
	 * Compares the eight fields in declaration order and returns false at the first mismatch. It
	 * consults the superclass only when all of them match.
	 */
	protected boolean attributesEquals(BaseMoneyTransactionDataEDIFormat obj, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(this.m_isDebitTransaction, obj.m_isDebitTransaction, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_paidAmount, obj.m_paidAmount, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_paymentDate, obj.m_paymentDate, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_paymentInfo, obj.m_paymentInfo, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_paymentTransactionID, obj.m_paymentTransactionID, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_securityData, obj.m_securityData, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_tip, obj.m_tip, strict)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(this.m_totalAmount, obj.m_totalAmount, strict)) {
			return false;
		}

		return super.attributesEquals(obj, strict);
	}

	/* ==============================================
	 * ===          Property Accessors            ===
	 * ============================================== */

	public void setIsDebitTransaction(Boolean p_isDebitTransaction) {
		// Null is accepted and removes the field from serialized output.
		m_isDebitTransaction = p_isDebitTransaction;
	}

	public Boolean getIsDebitTransaction() {
		return m_isDebitTransaction;
	}

	public void setPaidAmount(Money p_paidAmount) {
		m_paidAmount = p_paidAmount;
	}

	public Money getPaidAmount() {
		return m_paidAmount;
	}

	public void setPaymentDate(DateTime p_paymentDate) {
		m_paymentDate = p_paymentDate;
	}

	public DateTime getPaymentDate() {
		return m_paymentDate;
	}

	public void setPaymentInfo(PaymentInfo p_paymentInfo) {
		m_paymentInfo = p_paymentInfo;
	}

	public PaymentInfo getPaymentInfo() {
		return m_paymentInfo;
	}

	public void setPaymentTransactionID(String p_paymentTransactionID) {
		m_paymentTransactionID = p_paymentTransactionID;
	}

	public String getPaymentTransactionID() {
		return m_paymentTransactionID;
	}

	public void setSecurityData(CashRegisterSecurityEDIFormat p_securityData) {
		m_securityData = p_securityData;
	}

	public CashRegisterSecurityEDIFormat getSecurityData() {
		return m_securityData;
	}

	public void setTip(Money p_tip) {
		m_tip = p_tip;
	}

	public Money getTip() {
		return m_tip;
	}

	public void setTotalAmount(Money p_totalAmount) {
		m_totalAmount = p_totalAmount;
	}

	public Money getTotalAmount() {
		return m_totalAmount;
	}

	/* ==============================================
	 * ===          SupportsNFON                  ===
	 * ============================================== */

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
		// Handle: isDebitTransaction
		{
			// Each block writes its field only when it is non-null. For example, a transaction
			// with no tip set has no tip key at all in the output.
			Boolean output_isDebitTransaction = m_isDebitTransaction;

			if (output_isDebitTransaction != null) {


				api.serializeValue(PROPERTY_ISDEBITTRANSACTION, output_isDebitTransaction);
			}
		}

		// Handle: paidAmount
		{
			Money output_paidAmount = m_paidAmount;

			if (output_paidAmount != null) {


				api.serializeValue(PROPERTY_PAIDAMOUNT, output_paidAmount);
			}
		}

		// Handle: paymentDate
		{
			DateTime output_paymentDate = m_paymentDate;

			if (output_paymentDate != null) {


				api.serializeValue(PROPERTY_PAYMENTDATE, output_paymentDate);
			}
		}

		// Handle: paymentInfo
		{
			PaymentInfo output_paymentInfo = m_paymentInfo;

			if (output_paymentInfo != null) {


				api.serializeValue(PROPERTY_PAYMENTINFO, output_paymentInfo);
			}
		}

		// Handle: paymentTransactionID
		{
			String output_paymentTransactionID = m_paymentTransactionID;

			if (output_paymentTransactionID != null) {


				api.serializeValue(PROPERTY_PAYMENTTRANSACTIONID, output_paymentTransactionID);
			}
		}

		// Handle: securityData
		{
			CashRegisterSecurityEDIFormat output_securityData = m_securityData;

			if (output_securityData != null) {


				api.serializeValue(PROPERTY_SECURITYDATA, output_securityData);
			}
		}

		// Handle: tip
		{
			Money output_tip = m_tip;

			if (output_tip != null) {


				api.serializeValue(PROPERTY_TIP, output_tip);
			}
		}

		// Handle: totalAmount
		{
			Money output_totalAmount = m_totalAmount;

			if (output_totalAmount != null) {


				api.serializeValue(PROPERTY_TOTALAMOUNT, output_totalAmount);
			}
		}

		// Inherited properties are written after the eight of this class.
		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException {
		// The type tag goes out before any property, and serializeToNFON then writes the rest.
		api.serializeValue("@type", "n4.datainterchangeformat.ledger.BaseMoneyTransactionDataEDIFormat");



		serializeToNFON(api);
	}
}
