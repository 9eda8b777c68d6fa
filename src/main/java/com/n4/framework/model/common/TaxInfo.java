package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxValue;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A tax entry with optional properties: null means unset, so null properties are left out of NFON
 * output and skipped when read from a map.
 */
public class TaxInfo extends SimpleDataObject implements SupportsNFON
{
	protected static final String PROPERTY_CODE = "code";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_TAX = "tax";
	protected static final String PROPERTY_TAXAMOUNT = "taxAmount";
	protected static final String PROPERTY_TAXEDAMOUNT = "taxedAmount";
	protected static final String PROPERTY_TAXEDAMOUNTISGROSS = "taxedAmountIsGross";
	protected static final String PROPERTY_TYPE = "type";
	protected static final String PROPERTY_VALUE = "value";
	private static final long serialVersionUID = 20170622175524311L;
	@NFON_READ
	private TaxValue m_value;
	@NFON_READ
	private String m_code;
	@NFON_READ
	private String m_name;
	@NFON_READ
	private PDORef<Tax> m_tax;
	@NFON_READ
	private Money m_taxAmount;
	@NFON_READ
	private Money m_taxedAmount;
	@NFON_READ
	private Boolean m_taxedAmountIsGross;
	@NFON_READ
	private TaxType m_type;

	/**
	 * Creates a new data object instance.
	 */
	public TaxInfo()
	{
		super();
	}

	/**
	 * Creates a new data object instance with the property <b>value</b> set to {@code value}, if not null.
	 *
	 * @param value
	 *            the initial property value
	 */
	public TaxInfo(TaxValue value)
	{
		// A null argument leaves the property unset instead of passing null through checkProperty.
		if (value != null)
		{
			m_value = checkProperty(PROPERTY_VALUE, m_value, value);
		}
	}

	/**
	 * Creates a new data object instance copying property values from the specified instance.
	 *
	 * @param original
	 *            the object to copy property values from
	 */
	protected TaxInfo(TaxInfo original, int cloneDepth)
	{
		// Only value goes through N4Object.cloneCopy with cloneDepth, and it is also the only
		// property passed to checkForObserving. The other fields are assigned directly, so the
		// copy holds the same instances as the original.
		super(original, cloneDepth);
		m_code = original.m_code;
		m_name = original.m_name;
		m_tax = original.m_tax;
		m_taxAmount = original.m_taxAmount;
		m_taxedAmount = original.m_taxedAmount;
		m_taxedAmountIsGross = original.m_taxedAmountIsGross;
		m_type = original.m_type;
		m_value = checkProperty(PROPERTY_VALUE, null, N4Object.cloneCopy(original.m_value, cloneDepth));
	}

	@Override
	protected N4Object _createClone(int cloneDepth)
	{
		return new TaxInfo(this, cloneDepth);
	}

	/**
	 * Creates a new data object instance and sets its property values according to the specified {@code map}.<br>
	 * The specified {@code map} will be modified by removing all properties read from it.
	 *
	 * @param primitivePropertyValueMap
	 *            property name -> value of this class.
	 */
	public TaxInfo(Map<String, Object> primitivePropertyValueMap)
	{
		// The superclass removes its own entries first. If nothing is left, no property of this
		// class was given and all fields stay null.
		super(primitivePropertyValueMap);
		if (primitivePropertyValueMap.isEmpty())
		{
			return;
		}
		Object value;
		// Each key is removed once it is read, so the caller can check what remains. A value of
		// the wrong type fails its cast with a ClassCastException.
		value = primitivePropertyValueMap.remove(PROPERTY_CODE);
		if (value != null)
		{
			m_code = checkProperty(PROPERTY_CODE, null, (String) value);
		}
		value = primitivePropertyValueMap.remove(PROPERTY_NAME);
		if (value != null)
		{
			m_name = checkProperty(PROPERTY_NAME, null, (String) value);
		}
		value = primitivePropertyValueMap.remove(PROPERTY_TAX);
		if (value != null)
		{
			// Unchecked cast: only PDORef itself is checked at runtime, not the Tax type argument.
			m_tax = checkProperty(PROPERTY_TAX, null, (PDORef<Tax>) value);
		}
		value = primitivePropertyValueMap.remove(PROPERTY_TAXAMOUNT);
		if (value != null)
		{
			m_taxAmount = checkProperty(PROPERTY_TAXAMOUNT, null, (Money) value);
		}
		value = primitivePropertyValueMap.remove(PROPERTY_TAXEDAMOUNT);
		if (value != null)
		{
			m_taxedAmount = checkProperty(PROPERTY_TAXEDAMOUNT, null, (Money) value);
		}
		value = primitivePropertyValueMap.remove(PROPERTY_TAXEDAMOUNTISGROSS);
		if (value != null)
		{
			m_taxedAmountIsGross = checkProperty(PROPERTY_TAXEDAMOUNTISGROSS, null, (Boolean) value);
		}
		value = primitivePropertyValueMap.remove(PROPERTY_TYPE);
		if (value != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, null, (TaxType) value);
		}
		value = primitivePropertyValueMap.remove(PROPERTY_VALUE);
		if (value != null)
		{
			m_value = checkProperty(PROPERTY_VALUE, null, (TaxValue) value);
		}
	}

	/**
	 * Subclass instances also pass the instanceof test, so the comparison covers the TaxInfo
	 * attributes plus those the superclass checks.
	 */
	@Override
	public boolean strictEquals(Object object)
	{
		if (this == object)
		{
			return true;
		}
		else if (object != null && object instanceof TaxInfo)
		{
			return attributesEquals((TaxInfo) object, true);
		}
		else
		{
			return false;
		}
	}

	@Override
	public boolean looseEquals(Object object)
	{
		if (this == object)
		{
			return true;
		}
		else if (object != null && object instanceof TaxInfo)
		{
			return attributesEquals((TaxInfo) object, false);
		}
		else
		{
			return false;
		}
	}

	/**
	 * Fields are compared in a fixed order and the first difference returns false. The superclass
	 * attributes are compared last.
	 */
	protected boolean attributesEquals(TaxInfo other, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_code, other.m_code, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_tax, other.m_tax, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_taxAmount, other.m_taxAmount, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_taxedAmount, other.m_taxedAmount, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_taxedAmountIsGross, other.m_taxedAmountIsGross, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_value, other.m_value, strict))
		{
			return false;
		}
		return super.attributesEquals(other, strict);
	}

	/**
	 * Sets the property <b>code</b> to <b>{@code value}</b>.
	 *
	 * @param value
	 *            the new property value
	 */
	public void setCode(String value)
	{
		// Every setter calls checkImmutable before any change. The field is written only through
		// the lambda given to checkAndSetChangedValue, together with the old value.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CODE, m_code, value, v -> m_code = v);
	}

	/**
	 * @return the property <b>code</b>
	 */
	public String getCode()
	{
		return m_code;
	}

	/**
	 * Sets the property <b>name</b> to <b>{@code value}</b>.
	 *
	 * @param value
	 *            the new property value
	 */
	public void setName(String value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, value, v -> m_name = v);
	}

	/**
	 * @return the property <b>name</b>
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * Sets the property <b>tax</b> to <b>{@code value}</b>.
	 *
	 * @param value
	 *            the new property value
	 */
	public void setTax(PDORef<Tax> value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TAX, m_tax, value, v -> m_tax = v);
	}

	/**
	 * @return the property <b>tax</b>
	 */
	public PDORef<Tax> getTax()
	{
		return m_tax;
	}

	/**
	 * Sets the property <b>taxAmount</b> to <b>{@code value}</b>.
	 *
	 * @param value
	 *            the new property value
	 */
	public void setTaxAmount(Money value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TAXAMOUNT, m_taxAmount, value, v -> m_taxAmount = v);
	}

	/**
	 * @return the property <b>taxAmount</b>
	 */
	public Money getTaxAmount()
	{
		return m_taxAmount;
	}

	/**
	 * Sets the property <b>taxedAmount</b> to <b>{@code value}</b>.
	 *
	 * @param value
	 *            the new property value
	 */
	public void setTaxedAmount(Money value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TAXEDAMOUNT, m_taxedAmount, value, v -> m_taxedAmount = v);
	}

	/**
	 * @return the property <b>taxedAmount</b>
	 */
	public Money getTaxedAmount()
	{
		return m_taxedAmount;
	}

	/**
	 * Sets the property <b>taxedAmountIsGross</b> to <b>{@code value}</b>.
	 *
	 * @param value
	 *            the new property value
	 */
	public void setTaxedAmountIsGross(Boolean value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TAXEDAMOUNTISGROSS, m_taxedAmountIsGross, value, v -> m_taxedAmountIsGross = v);
	}

	/**
	 * @return the property <b>taxedAmountIsGross</b>
	 */
	public Boolean getTaxedAmountIsGross()
	{
		return m_taxedAmountIsGross;
	}

	/**
	 * Sets the property <b>type</b> to <b>{@code value}</b>.
	 *
	 * @param value
	 *            the new property value
	 */
	public void setType(TaxType value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, value, v -> m_type = v);
	}

	/**
	 * @return the property <b>type</b>
	 */
	public TaxType getType()
	{
		return m_type;
	}

	/**
	 * Sets the property <b>value</b> to <b>{@code value}</b>.
	 *
	 * @param value
	 *            the new property value
	 */
	public void setValue(TaxValue value)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_VALUE, m_value, value, v -> m_value = v);
	}

	/**
	 * @return the property <b>value</b>
	 */
	public TaxValue getValue()
	{
		return m_value;
	}

	/**
	 * Only value is registered here. The plain and immutable-typed properties are not observed.
	 */
	@Override
	protected void observingChanged(boolean started)
	{
		checkForObserving(started, PROPERTY_VALUE, m_value);
		super.observingChanged(started);
	}

	/**
	 * Properties of this class are written before those of the superclass, and null ones are
	 * omitted.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
	{
		String stringValue;
		stringValue = m_code;
		if (stringValue != null)
		{
			s.serializeValue(PROPERTY_CODE, stringValue);
		}
		stringValue = m_name;
		if (stringValue != null)
		{
			s.serializeValue(PROPERTY_NAME, stringValue);
		}
		PDORef<Tax> pdorefValue;
		pdorefValue = m_tax;
		if (pdorefValue != null)
		{
			s.serializeValue(PROPERTY_TAX, pdorefValue);
		}
		Money moneyValue;
		moneyValue = m_taxAmount;
		if (moneyValue != null)
		{
			s.serializeValue(PROPERTY_TAXAMOUNT, moneyValue);
		}
		moneyValue = m_taxedAmount;
		if (moneyValue != null)
		{
			s.serializeValue(PROPERTY_TAXEDAMOUNT, moneyValue);
		}
		Boolean booleanValue;
		booleanValue = m_taxedAmountIsGross;
		if (booleanValue != null)
		{
			s.serializeValue(PROPERTY_TAXEDAMOUNTISGROSS, booleanValue);
		}
		TaxType enumValue;
		enumValue = m_type;
		if (enumValue != null)
		{
			s.serializeValue(PROPERTY_TYPE, enumValue);
		}
		TaxValue objectValue;
		objectValue = m_value;
		if (objectValue != null)
		{
			s.serializeValue(PROPERTY_VALUE, objectValue);
		}
		super.serializeToNFON(s);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI s) throws IOException
	{
		// The type tag is written before any property.
		s.serializeValue("@type", "n4.model.common.TaxInfo");
		serializeToNFON(s);
	}
}
