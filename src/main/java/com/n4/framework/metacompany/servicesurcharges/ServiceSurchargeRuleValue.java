/*
 * Holds the value part of a service surcharge rule: a value type plus four independent optional
 * amounts, namely a gross money amount, a fixed-point percentage and two quantities, one of them
 * per item. No code in this class ties which amounts are set to the chosen type, so a PERCENTAGE
 * value can still carry a gross amount. Fields arrive through the setters, the typed constructor
 * or a property map, and copies share field values with their original. Strict and loose equality
 * run one field-wise comparison, and NFON output writes a type tag, then the non-null fields, then
 * the base class's fields.
 */
package com.n4.framework.metacompany.servicesurcharges;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * 'ServiceSurchargeRuleValue' representation of the targets value
 */
public class ServiceSurchargeRuleValue extends SimpleDataObject implements SupportsNFON
{

	private static final long serialVersionUID = 20170622175524170L;

	@NFON_READ
	private Money m_grossAmount;

	@NFON_READ
	private FixedPoint6 m_percent;

	@NFON_READ
	private Quantity<?> m_quantityAmount;

	@NFON_READ
	private Quantity<?> m_quantityAmountForEach;

	@NFON_READ
	private ServiceSurchargeRuleValueType m_type;


	protected static final String PROPERTY_GROSSAMOUNT = "grossAmount";

	protected static final String PROPERTY_PERCENT = "percent";

	protected static final String PROPERTY_QUANTITYAMOUNT = "quantityAmount";

	protected static final String PROPERTY_QUANTITYAMOUNTFOREACH = "quantityAmountForEach";

	protected static final String PROPERTY_TYPE = "type";


	public ServiceSurchargeRuleValue()
	{
		super();
	}

	/**
	 * Only the type is set here; all four amount fields start null until their setters are called,
	 * and a null type leaves every field null.
	 */
	public ServiceSurchargeRuleValue(ServiceSurchargeRuleValueType type)
	{
		if (type != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
		}
	}

	protected ServiceSurchargeRuleValue(ServiceSurchargeRuleValue original, int copyType)
	{
		super(original, copyType);

		// Each field is assigned by reference, so the copy and the original hold the same Money,
		// FixedPoint6 and Quantity instances.
		m_grossAmount = original.m_grossAmount;
		m_percent = original.m_percent;
		m_quantityAmount = original.m_quantityAmount;
		m_quantityAmountForEach = original.m_quantityAmountForEach;
		m_type = original.m_type;
	}

	@Override
	protected N4Object _createClone(int copyType)
	{
		return new ServiceSurchargeRuleValue(this, copyType);
	}

	public ServiceSurchargeRuleValue(Map<String, Object> properties)
	{
		super(properties);
		if (properties.isEmpty())
			return;

		Object obj;

		// Keys are removed from the caller's map one at a time, and each present value is cast to
		// its field's class. A mismatched entry throws ClassCastException, which stops
		// construction before the later keys are read. An absent key leaves its field null.
		obj = properties.remove(PROPERTY_GROSSAMOUNT);
		if (obj != null)
			m_grossAmount = checkProperty(PROPERTY_GROSSAMOUNT, null, (Money) obj);

		obj = properties.remove(PROPERTY_PERCENT);
		if (obj != null)
			m_percent = checkProperty(PROPERTY_PERCENT, null, (FixedPoint6) obj);

		obj = properties.remove(PROPERTY_QUANTITYAMOUNT);
		// The cast checks only the Quantity class, so a quantity with any type argument is
		// accepted here and again for the per-item quantity.
		if (obj != null)
			m_quantityAmount = checkProperty(PROPERTY_QUANTITYAMOUNT, null, (Quantity<?>) obj);

		obj = properties.remove(PROPERTY_QUANTITYAMOUNTFOREACH);
		if (obj != null)
			m_quantityAmountForEach = checkProperty(PROPERTY_QUANTITYAMOUNTFOREACH, null, (Quantity<?>) obj);

		obj = properties.remove(PROPERTY_TYPE);
		if (obj != null)
			m_type = checkProperty(PROPERTY_TYPE, null, (ServiceSurchargeRuleValueType) obj);
	}

	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
			return true;

		if (other == null || !(other instanceof ServiceSurchargeRuleValue))
			return false;

		return attributesEquals((ServiceSurchargeRuleValue) other, true);
	}

	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
			return true;

		if (other == null || !(other instanceof ServiceSurchargeRuleValue))
			return false;

		// Identical to strictEquals except that false selects CompareHelper's loose comparison for
		// every field, including those of the base class.
		return attributesEquals((ServiceSurchargeRuleValue) other, false);
	}

	protected boolean attributesEquals(ServiceSurchargeRuleValue other, boolean strict)
	{

		// Compares gross amount, percent, quantity, per-item quantity and type in that order and
		// stops at the first mismatch; the base class is consulted only when all five agree.
		if (!CompareHelper.strictOrLooseEquals(m_grossAmount, other.m_grossAmount, strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_percent, other.m_percent, strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_quantityAmount, other.m_quantityAmount, strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_quantityAmountForEach, other.m_quantityAmountForEach, strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict))
			return false;

		return super.attributesEquals(other, strict);
	}

	public void setGrossAmount(Money value)
	{
		checkImmutable();

		// Like the other setters, it calls checkImmutable first and writes m_grossAmount only
		// through the lambda given to checkAndSetChangedValue together with the old and new
		// values.
		checkAndSetChangedValue(PROPERTY_GROSSAMOUNT, m_grossAmount, value, (Money v) -> m_grossAmount = v);
	}

	public Money getGrossAmount()
	{
		return m_grossAmount;
	}

	public void setPercent(FixedPoint6 value)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_PERCENT, m_percent, value, (FixedPoint6 v) -> m_percent = v);
	}

	public FixedPoint6 getPercent()
	{
		return m_percent;
	}

	public void setQuantityAmount(Quantity<?> value)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_QUANTITYAMOUNT, m_quantityAmount, value, (Quantity<?> v) -> m_quantityAmount = v);
	}

	/**
	 * 'quantityAmount' value representation based on quantity
	 */
	public Quantity<?> getQuantityAmount()
	{
		return m_quantityAmount;
	}

	public void setQuantityAmountForEach(Quantity<?> value)
	{
		checkImmutable();

		// Set independently of quantityAmount; nothing here stops both quantities from being set
		// at once.
		checkAndSetChangedValue(PROPERTY_QUANTITYAMOUNTFOREACH, m_quantityAmountForEach, value, (Quantity<?> v) -> m_quantityAmountForEach = v);
	}

	public Quantity<?> getQuantityAmountForEach()
	{
		return m_quantityAmountForEach;
	}

	public void setType(ServiceSurchargeRuleValueType value)
	{
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_TYPE, m_type, value, (ServiceSurchargeRuleValueType v) -> m_type = v);
	}

	public ServiceSurchargeRuleValueType getType()
	{
		return m_type;
	}


	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{

		// Each null field is skipped, so a value with only a type set writes just the type and the
		// base class's fields. The write order follows the field declaration order.
		if (m_grossAmount != null)
			api.serializeValue(PROPERTY_GROSSAMOUNT, m_grossAmount);

		if (m_percent != null)
			api.serializeValue(PROPERTY_PERCENT, m_percent);

		if (m_quantityAmount != null)
			api.serializeValue(PROPERTY_QUANTITYAMOUNT, m_quantityAmount);

		if (m_quantityAmountForEach != null)
			api.serializeValue(PROPERTY_QUANTITYAMOUNTFOREACH, m_quantityAmountForEach);

		if (m_type != null)
			api.serializeValue(PROPERTY_TYPE, m_type);


		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(NFONSerializerAPI api) throws IOException
	{
		// The fixed type tag precedes the fields written by serializeToNFON.
		api.serializeValue("@type", "n4.metacompany.servicesurcharges.ServiceSurchargeRuleValue");
		serializeToNFON(api);
	}

}
