package com.n4.framework.ui.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template value whose eight properties are all plain strings, amounts included; nothing here
 * parses or checks them as numbers. There are no defaults, so every property starts null.
 */
public class RegisterBonHeaderTemplateValue extends TemplateValue implements SupportsNFON, Serializable {

	// region PROPERTY constants

	/**
	 * The name of the Property {@link RegisterBonHeaderTemplateValue#m_amountPartialPayments}.
	 */
	protected static final String PROPERTY_AMOUNTPARTIALPAYMENTS = "amountPartialPayments";

	/**
	 * The name of the Property {@link RegisterBonHeaderTemplateValue#m_amountVouchers}.
	 */
	protected static final String PROPERTY_AMOUNTVOUCHERS = "amountVouchers";

	/**
	 * The name of the Property {@link RegisterBonHeaderTemplateValue#m_openAmount}.
	 */
	protected static final String PROPERTY_OPENAMOUNT = "openAmount";

	/**
	 * The name of the Property {@link RegisterBonHeaderTemplateValue#m_paymentData}.
	 */
	protected static final String PROPERTY_PAYMENTDATA = "paymentData";

	/**
	 * The name of the Property {@link RegisterBonHeaderTemplateValue#m_price}.
	 */
	protected static final String PROPERTY_PRICE = "price";

	/**
	 * The name of the Property {@link RegisterBonHeaderTemplateValue#m_savingsAndRewards}.
	 */
	protected static final String PROPERTY_SAVINGSANDREWARDS = "savingsAndRewards";

	/**
	 * The name of the Property {@link RegisterBonHeaderTemplateValue#m_totalAmount}.
	 */
	protected static final String PROPERTY_TOTALAMOUNT = "totalAmount";

	/**
	 * The name of the Property {@link RegisterBonHeaderTemplateValue#m_variantID}.
	 */
	protected static final String PROPERTY_VARIANTID = "variantID";

	// endregion

	private static final long serialVersionUID = 20180131000424967L;

	// region Properties

	@NFON_READ
	private String m_amountPartialPayments;

	@NFON_READ
	private String m_amountVouchers;

	@NFON_READ
	private String m_openAmount;

	@NFON_READ
	private String m_paymentData;

	@NFON_READ
	private String m_price;

	@NFON_READ
	private String m_savingsAndRewards;

	@NFON_READ
	private String m_totalAmount;

	@NFON_READ
	private String m_variantID;

	// endregion

	public RegisterBonHeaderTemplateValue() {
		// No defaults are set, so every property stays null until set or read from a struct.
		super();

	}

	/**
	 * Copy Constructor for {@link RegisterBonHeaderTemplateValue}.
	 * 
	 * @param aOther The EObject to copy of.
	 * @param aDepth The Depth to clone the object.
	 */
	protected RegisterBonHeaderTemplateValue(final RegisterBonHeaderTemplateValue aOther, final int aDepth) {
		// After the super part, every field is a String assigned directly. Strings are immutable,
		// so aDepth makes no difference for this class's own fields.
		super(aOther, aDepth);

		// copy all properties.
		m_amountPartialPayments = aOther.m_amountPartialPayments;
		m_amountVouchers = aOther.m_amountVouchers;
		m_openAmount = aOther.m_openAmount;
		m_paymentData = aOther.m_paymentData;
		m_price = aOther.m_price;
		m_savingsAndRewards = aOther.m_savingsAndRewards;
		m_totalAmount = aOther.m_totalAmount;
		m_variantID = aOther.m_variantID;
	}

	/**
	 * Constructor create new Instance of RegisterBonHeaderTemplateValue using the given NFONStruct.
	 * 
	 * @param aStructOfObject the NFONStruct to init RegisterBonHeaderTemplateValue.
	 */
	public RegisterBonHeaderTemplateValue(final Map<String, Object> aStructOfObject) {
		// The super constructor receives the full map before the keys below are removed.
		super(aStructOfObject);

		// if deserialized Object has no other Attributes, leave.
		if (aStructOfObject.isEmpty()) {
			// An empty map leaves every property null.
			return;
		}

		// init all Properties present in the struct.

		final Object tmpAmountPartialPayments = aStructOfObject.remove(PROPERTY_AMOUNTPARTIALPAYMENTS);
		// Each key is removed from the map when read, leaving only keys this class does not own.
		// An absent key leaves the field null, and a non-String value fails the cast with a
		// ClassCastException.
		if (tmpAmountPartialPayments != null) {
			m_amountPartialPayments = (String)tmpAmountPartialPayments;
		}

		final Object tmpAmountVouchers = aStructOfObject.remove(PROPERTY_AMOUNTVOUCHERS);
		if (tmpAmountVouchers != null) {
			m_amountVouchers = (String)tmpAmountVouchers;
		}

		final Object tmpOpenAmount = aStructOfObject.remove(PROPERTY_OPENAMOUNT);
		if (tmpOpenAmount != null) {
			m_openAmount = (String)tmpOpenAmount;
		}

		final Object tmpPaymentData = aStructOfObject.remove(PROPERTY_PAYMENTDATA);
		if (tmpPaymentData != null) {
			m_paymentData = (String)tmpPaymentData;
		}

		final Object tmpPrice = aStructOfObject.remove(PROPERTY_PRICE);
		if (tmpPrice != null) {
			m_price = (String)tmpPrice;
		}

		final Object tmpSavingsAndRewards = aStructOfObject.remove(PROPERTY_SAVINGSANDREWARDS);
		if (tmpSavingsAndRewards != null) {
			m_savingsAndRewards = (String)tmpSavingsAndRewards;
		}

		final Object tmpTotalAmount = aStructOfObject.remove(PROPERTY_TOTALAMOUNT);
		if (tmpTotalAmount != null) {
			m_totalAmount = (String)tmpTotalAmount;
		}

		final Object tmpVariantID = aStructOfObject.remove(PROPERTY_VARIANTID);
		if (tmpVariantID != null) {
			m_variantID = (String)tmpVariantID;
		}
	}

	/**
	 * The setter for the Property {@link RegisterBonHeaderTemplateValue#m_amountPartialPayments}.
	 * 
	 * @param aAmountPartialPayments The Value for the Property.
	 */
	public void setAmountPartialPayments(final String aAmountPartialPayments) {
		// Assigned only when CompareHelper finds the values different. Null is accepted and means
		// the property is left out when serialized.
		if (!CompareHelper.strictOrLooseEquals(m_amountPartialPayments, aAmountPartialPayments, true)) {
			m_amountPartialPayments = aAmountPartialPayments;
		}
	}

	/**
	 * The getter for the Property {@link RegisterBonHeaderTemplateValue#m_amountPartialPayments}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getAmountPartialPayments() {
		return m_amountPartialPayments;
	}

	/**
	 * The setter for the Property {@link RegisterBonHeaderTemplateValue#m_amountVouchers}.
	 * 
	 * @param aAmountVouchers The Value for the Property.
	 */
	public void setAmountVouchers(final String aAmountVouchers) {
		if (!CompareHelper.strictOrLooseEquals(m_amountVouchers, aAmountVouchers, true)) {
			m_amountVouchers = aAmountVouchers;
		}
	}

	/**
	 * The getter for the Property {@link RegisterBonHeaderTemplateValue#m_amountVouchers}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getAmountVouchers() {
		return m_amountVouchers;
	}

	/**
	 * The setter for the Property {@link RegisterBonHeaderTemplateValue#m_openAmount}.
	 * 
	 * @param aOpenAmount The Value for the Property.
	 */
	public void setOpenAmount(final String aOpenAmount) {
		if (!CompareHelper.strictOrLooseEquals(m_openAmount, aOpenAmount, true)) {
			m_openAmount = aOpenAmount;
		}
	}

	/**
	 * The getter for the Property {@link RegisterBonHeaderTemplateValue#m_openAmount}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getOpenAmount() {
		return m_openAmount;
	}

	/**
	 * The setter for the Property {@link RegisterBonHeaderTemplateValue#m_paymentData}.
	 * 
	 * @param aPaymentData The Value for the Property.
	 */
	public void setPaymentData(final String aPaymentData) {
		if (!CompareHelper.strictOrLooseEquals(m_paymentData, aPaymentData, true)) {
			m_paymentData = aPaymentData;
		}
	}

	/**
	 * The getter for the Property {@link RegisterBonHeaderTemplateValue#m_paymentData}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getPaymentData() {
		return m_paymentData;
	}

	/**
	 * The setter for the Property {@link RegisterBonHeaderTemplateValue#m_price}.
	 * 
	 * @param aPrice The Value for the Property.
	 */
	public void setPrice(final String aPrice) {
		if (!CompareHelper.strictOrLooseEquals(m_price, aPrice, true)) {
			m_price = aPrice;
		}
	}

	/**
	 * The getter for the Property {@link RegisterBonHeaderTemplateValue#m_price}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getPrice() {
		return m_price;
	}

	/**
	 * The setter for the Property {@link RegisterBonHeaderTemplateValue#m_savingsAndRewards}.
	 * 
	 * @param aSavingsAndRewards The Value for the Property.
	 */
	public void setSavingsAndRewards(final String aSavingsAndRewards) {
		if (!CompareHelper.strictOrLooseEquals(m_savingsAndRewards, aSavingsAndRewards, true)) {
			m_savingsAndRewards = aSavingsAndRewards;
		}
	}

	/**
	 * The getter for the Property {@link RegisterBonHeaderTemplateValue#m_savingsAndRewards}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getSavingsAndRewards() {
		return m_savingsAndRewards;
	}

	/**
	 * The setter for the Property {@link RegisterBonHeaderTemplateValue#m_totalAmount}.
	 * 
	 * @param aTotalAmount The Value for the Property.
	 */
	public void setTotalAmount(final String aTotalAmount) {
		if (!CompareHelper.strictOrLooseEquals(m_totalAmount, aTotalAmount, true)) {
			m_totalAmount = aTotalAmount;
		}
	}

	/**
	 * The getter for the Property {@link RegisterBonHeaderTemplateValue#m_totalAmount}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getTotalAmount() {
		return m_totalAmount;
	}

	/**
	 * The setter for the Property {@link RegisterBonHeaderTemplateValue#m_variantID}.
	 * 
	 * @param aVariantID The Value for the Property.
	 */
	public void setVariantID(final String aVariantID) {
		if (!CompareHelper.strictOrLooseEquals(m_variantID, aVariantID, true)) {
			m_variantID = aVariantID;
		}
	}

	/**
	 * The getter for the Property {@link RegisterBonHeaderTemplateValue#m_variantID}.
	 * 
	 * @return The Value of the Property.
	 */
	public String getVariantID() {
		return m_variantID;
	}

	/**
	 * Built through the copy constructor, so the clone depth has no effect on the String fields.
	 */
	@Override
	protected N4Object _createClone(final int aDepth) {
		return new RegisterBonHeaderTemplateValue(this, aDepth);
	}

	/**
	 * Null properties are omitted, so a struct built from this output yields null for them again.
	 * Own properties are written before the super class's ones.
	 */
	@Override
	protected void serializeToNFON(final NFONSerializerAPI aTarget) throws IOException {
		// "amountPartialPayments"
		final String amountPartialPayments = m_amountPartialPayments;
		if (amountPartialPayments != null) {
			aTarget.serializeValue(PROPERTY_AMOUNTPARTIALPAYMENTS, amountPartialPayments);
		}

		// "amountVouchers"
		final String amountVouchers = m_amountVouchers;
		if (amountVouchers != null) {
			aTarget.serializeValue(PROPERTY_AMOUNTVOUCHERS, amountVouchers);
		}

		// "openAmount"
		final String openAmount = m_openAmount;
		if (openAmount != null) {
			aTarget.serializeValue(PROPERTY_OPENAMOUNT, openAmount);
		}

		// "paymentData"
		final String paymentData = m_paymentData;
		if (paymentData != null) {
			aTarget.serializeValue(PROPERTY_PAYMENTDATA, paymentData);
		}

		// "price"
		final String price = m_price;
		if (price != null) {
			aTarget.serializeValue(PROPERTY_PRICE, price);
		}

		// "savingsAndRewards"
		final String savingsAndRewards = m_savingsAndRewards;
		if (savingsAndRewards != null) {
			aTarget.serializeValue(PROPERTY_SAVINGSANDREWARDS, savingsAndRewards);
		}

		// "totalAmount"
		final String totalAmount = m_totalAmount;
		if (totalAmount != null) {
			aTarget.serializeValue(PROPERTY_TOTALAMOUNT, totalAmount);
		}

		// "variantID"
		final String variantID = m_variantID;
		if (variantID != null) {
			aTarget.serializeValue(PROPERTY_VARIANTID, variantID);
		}

		// call the super implementation when all own Properties are serialized to add all other Values and Properties
		super.serializeToNFON(aTarget);
	}

	@Override
	public void toNFON(final NFONSerializerAPI aTarget) throws IOException {
		// The type tag is written first and is a fixed string, so it stays the same if the class
		// is moved or renamed.
		aTarget.serializeValue("@type", "n4.ui.templates.RegisterBonHeaderTemplateValue");
		serializeToNFON(aTarget);
	}
}
