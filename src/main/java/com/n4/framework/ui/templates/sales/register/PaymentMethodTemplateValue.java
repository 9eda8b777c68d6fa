package com.n4.framework.ui.templates.sales.register;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Template value for displaying a payment method.
 */
@SuppressWarnings("all")
public class PaymentMethodTemplateValue extends TemplateValue implements SupportsNFON, Serializable
{
	/**
	 * Changing this value makes Java deserialization of instances written with the old value fail.
	 */
	private static final long serialVersionUID = 20190208095524845L;

	protected static final String PROPERTY_BALANCEORREMAININGCREDIT = "balanceOrRemainingCredit";
	protected static final String PROPERTY_BALANCEORREMAININGCREDITSTATUSLEVEL = "balanceOrRemainingCreditStatusLevel";
	protected static final String PROPERTY_CUSTOMERORGIFTCARDNUMBERORDEVICENAME = "customerOrGiftCardNumberOrDeviceName";
	protected static final String PROPERTY_PAYMENTMETHOD = "paymentMethod";

	@NFON_READ
	private String m_balanceOrRemainingCredit;
	@NFON_READ
	private StatusLevel m_balanceOrRemainingCreditStatusLevel;
	@NFON_READ
	private String m_customerOrGiftCardNumberOrDeviceName;
	@NFON_READ
	private String m_paymentMethod;

	public void setBalanceOrRemainingCredit(String m_balanceOrRemainingCredit) {
		if (!CompareHelper.strictOrLooseEquals(this.m_balanceOrRemainingCredit, m_balanceOrRemainingCredit, true)) this.m_balanceOrRemainingCredit = m_balanceOrRemainingCredit;
	}
	public String getBalanceOrRemainingCredit() {
		return m_balanceOrRemainingCredit;
	}
	public void setBalanceOrRemainingCreditStatusLevel(StatusLevel m_balanceOrRemainingCreditStatusLevel) {
		// The field is assigned only when CompareHelper.strictOrLooseEquals(old, new, true)
		// returns false. If null is stored here, serialization drops the status level, because
		// only the constructors guarantee it is non-null.
		if (!CompareHelper.strictOrLooseEquals(this.m_balanceOrRemainingCreditStatusLevel, m_balanceOrRemainingCreditStatusLevel, true)) this.m_balanceOrRemainingCreditStatusLevel = m_balanceOrRemainingCreditStatusLevel;
	}
	public StatusLevel getBalanceOrRemainingCreditStatusLevel() {
		return m_balanceOrRemainingCreditStatusLevel;
	}
	public void setCustomerOrGiftCardNumberOrDeviceName(String m_customerOrGiftCardNumberOrDeviceName) {
		if (!CompareHelper.strictOrLooseEquals(this.m_customerOrGiftCardNumberOrDeviceName, m_customerOrGiftCardNumberOrDeviceName, true)) this.m_customerOrGiftCardNumberOrDeviceName = m_customerOrGiftCardNumberOrDeviceName;
	}
	public String getCustomerOrGiftCardNumberOrDeviceName() {
		return m_customerOrGiftCardNumberOrDeviceName;
	}
	public void setPaymentMethod(String m_paymentMethod) {
		if (!CompareHelper.strictOrLooseEquals(this.m_paymentMethod, m_paymentMethod, true)) this.m_paymentMethod = m_paymentMethod;
	}
	public String getPaymentMethod() {
		return m_paymentMethod;
	}

	/**
	 * Only the status level has a default, StatusLevel.NONE. The other three properties start as
	 * null.
	 */
	private final void _setupPropertyDefaults()
	{
		m_balanceOrRemainingCreditStatusLevel = StatusLevel.NONE;
	}

	/**
	 * Creates a new PaymentMethodTemplateValue object.
	 */
	public PaymentMethodTemplateValue()
	{
		_setupPropertyDefaults();
	}

	/**
	 * Creates a new PaymentMethodTemplateValue with the given payment method.
	 *
	 * @param paymentMethod the payment method
	 */
	public PaymentMethodTemplateValue(String paymentMethod)
	{
		_setupPropertyDefaults();
		// A null argument skips checkProperty and leaves the payment method null.
		if(paymentMethod != null) {
			m_paymentMethod = checkProperty(PROPERTY_PAYMENTMETHOD, m_paymentMethod, paymentMethod);
		}
	}

	/**
	 * Creates a copy of the given PaymentMethodTemplateValue.
	 *
	 * @param value the object to copy
	 * @param copyDepth the copy depth
	 */
	protected PaymentMethodTemplateValue(PaymentMethodTemplateValue value, int copyDepth)
	{
		super(value, copyDepth);

		// All four values are copied by reference regardless of copyDepth.
		m_balanceOrRemainingCredit = value.m_balanceOrRemainingCredit;
		m_balanceOrRemainingCreditStatusLevel = value.m_balanceOrRemainingCreditStatusLevel;
		m_customerOrGiftCardNumberOrDeviceName = value.m_customerOrGiftCardNumberOrDeviceName;
		m_paymentMethod = value.m_paymentMethod;
	}

	/**
	 * Creates a PaymentMethodTemplateValue from a map of property values.
	 * If an empty map is provided the property defaults will be set.
	 *
	 * @param map map containing the attributes and their corresponding values for the PaymentMethodTemplateValue
	 */
	public PaymentMethodTemplateValue(Map<String, Object> map)
	{
		super(map);

		// This test runs after super(map) and sees whatever entries remain. An empty map gets the
		// same defaults as the no-argument constructor.
		if(map.isEmpty())
		{
			_setupPropertyDefaults();
			return;
		}

		// Each read removes its key from the caller's map, so afterwards the map no longer holds
		// the consumed keys. A value of the wrong type fails its cast with ClassCastException.
		Object balanceOrRemainingCreditObj = map.remove(PROPERTY_BALANCEORREMAININGCREDIT);
		if(balanceOrRemainingCreditObj != null) {
			m_balanceOrRemainingCredit = (String)balanceOrRemainingCreditObj;
		}
		Object balanceOrRemainingCreditStatusLevelObj = map.remove(PROPERTY_BALANCEORREMAININGCREDITSTATUSLEVEL);
		if(balanceOrRemainingCreditStatusLevelObj != null) {
			m_balanceOrRemainingCreditStatusLevel = (StatusLevel)balanceOrRemainingCreditStatusLevelObj;
		} else {
			m_balanceOrRemainingCreditStatusLevel = StatusLevel.NONE;
		}
		Object customerOrGiftCardNumberOrDeviceNameObj = map.remove(PROPERTY_CUSTOMERORGIFTCARDNUMBERORDEVICENAME);
		if(customerOrGiftCardNumberOrDeviceNameObj != null) {
			m_customerOrGiftCardNumberOrDeviceName = (String)customerOrGiftCardNumberOrDeviceNameObj;
		}
		Object paymentMethodObj = map.remove(PROPERTY_PAYMENTMETHOD);
		if(paymentMethodObj != null) {
			m_paymentMethod = (String)paymentMethodObj;
		}
	}

	/**
	 * Creates a copy of the PaymentMethodTemplateValue object.
	 *
	 * @param copyDepth the copy depth
	 * @return the copy of the PaymentMethodTemplateValue object
	 */
	@Override
	protected N4Object _createClone(int copyDepth)
	{
		return new PaymentMethodTemplateValue(this, copyDepth);
	}

	/**
	 * Serializes the set properties of this object, followed by those of the super class.
	 *
	 * @param nfonSerializerAPI the serializer
	 * @exception IOException IOException
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializerAPI) throws IOException
	{
		// Null properties are left out, not written as null. This class's properties come before
		// the super class's.
		String balanceOrRemainingCredit = m_balanceOrRemainingCredit;
		if(balanceOrRemainingCredit != null)
		{
			nfonSerializerAPI.serializeValue(PROPERTY_BALANCEORREMAININGCREDIT, balanceOrRemainingCredit);
		}
		// After any constructor this is non-null, so it is always written unless a setter stored
		// null.
		StatusLevel balanceOrRemainingCreditStatusLevel = m_balanceOrRemainingCreditStatusLevel;
		if(balanceOrRemainingCreditStatusLevel != null)
		{
			nfonSerializerAPI.serializeValue(PROPERTY_BALANCEORREMAININGCREDITSTATUSLEVEL, balanceOrRemainingCreditStatusLevel);
		}
		String customerOrGiftCardNumberOrDeviceName = m_customerOrGiftCardNumberOrDeviceName;
		if(customerOrGiftCardNumberOrDeviceName != null)
		{
			nfonSerializerAPI.serializeValue(PROPERTY_CUSTOMERORGIFTCARDNUMBERORDEVICENAME, customerOrGiftCardNumberOrDeviceName);
		}
		String paymentMethod = m_paymentMethod;
		if(paymentMethod != null)
		{
			nfonSerializerAPI.serializeValue(PROPERTY_PAYMENTMETHOD, paymentMethod);
		}
		super.serializeToNFON(nfonSerializerAPI);
	}

	/**
	 * Serializes the type name followed by the properties.
	 *
	 * @param nfonSerializerAPI the serializer
	 * @throws IOException IOException
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializerAPI) throws IOException
	{
		// The type name is written before any property. Changing this string changes the type name
		// in every serialized value.
		nfonSerializerAPI.serializeValue("@type", "n4.ui.templates.sales.register.PaymentMethodTemplateValue");
		serializeToNFON(nfonSerializerAPI);
	}
}
