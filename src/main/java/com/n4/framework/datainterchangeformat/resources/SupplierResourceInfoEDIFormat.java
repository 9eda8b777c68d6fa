package com.n4.framework.datainterchangeformat.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * EDI format for additional supplier information about a resource
 */
@SuppressWarnings("UnusedDeclaration")
public class SupplierResourceInfoEDIFormat extends EDIFormat implements SupportsNFON
{

	protected final static String PROPERTY_ARTICLEID = "articleID";

	protected final static String PROPERTY_PRICEPERUNIT = "pricePerUnit";

	protected final static String PROPERTY_SUPPLIERID = "supplierID";

	protected final static String PROPERTY_UNIT = "unit";

	private static final long serialVersionUID = 20190611184920642L;
	@NFON_READ
	private String m_articleID;
	@NFON_READ
	private Money m_pricePerUnit;
	@NFON_READ
	private String m_supplierID;
	@NFON_READ
	private Quantity<?> m_unit;


	/**
	 * Initializes a new instance of this class.
	 */
	public SupplierResourceInfoEDIFormat()
	{
		// This class sets no defaults. Every field starts null in all constructors.
		super();
	}

	/**
	 * Initializes a new instance of this class.
	 */
	public SupplierResourceInfoEDIFormat(final String supplierID)
	{
		// The base constructor runs implicitly here. A null supplier ID leaves the field null.
		if (supplierID != null)
		{
			m_supplierID = supplierID;
		}
	}

	/**
	 * Initializes a new instance of this class.
	 */
	public SupplierResourceInfoEDIFormat(final Map<String, Object> values)
	{
		super(values);

		// An empty map leaves all fields null. Otherwise each handled key is removed from the
		// caller's map as it is read.
		if (!values.isEmpty())
		{
			Object value;

			value = values.remove(PROPERTY_ARTICLEID);
			if (value != null)
			{
				m_articleID = (String)value;
			}
			value = values.remove(PROPERTY_PRICEPERUNIT);
			if (value != null)
			{
				m_pricePerUnit = (Money)value;
			}
			value = values.remove(PROPERTY_SUPPLIERID);
			if (value != null)
			{
				m_supplierID = (String)value;
			}
			value = values.remove(PROPERTY_UNIT);
			if (value != null)
			{
				// The raw cast checks only that the value is a Quantity. Its unit type is never
				// verified, so getUnit can return a quantity of any unit.
				m_unit = (Quantity)value;
			}

		}
	}


	@Override
	public boolean strictEquals(final Object value)
	{
		return this == value || (value != null && value instanceof SupplierResourceInfoEDIFormat && attributesEquals(
				(SupplierResourceInfoEDIFormat)value, true));
	}


	@Override
	public boolean looseEquals(final Object value)
	{
		return this == value || (value != null && value instanceof SupplierResourceInfoEDIFormat && attributesEquals(
				(SupplierResourceInfoEDIFormat)value, false));
	}


	protected boolean attributesEquals(final SupplierResourceInfoEDIFormat obj, final boolean strict)
	{
		// This class's fields are compared before the base class's. The strict flag passes
		// unchanged to CompareHelper for each one.
		if (!CompareHelper.strictOrLooseEquals(m_articleID, obj.m_articleID, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_pricePerUnit, obj.m_pricePerUnit, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_supplierID, obj.m_supplierID, strict))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_unit, obj.m_unit, strict))
		{
			return false;
		}

		return super.attributesEquals(obj, strict);
	}


	/**
	 * Sets the value of the "articleID" attribute.
	 *
	 * @param value The new value
	 */
	public void setArticleID(final String value)
	{
		m_articleID = value;
	}

	/**
	 * Returns the value of the "articleID" attribute.
	 */
	public String getArticleID()
	{
		return m_articleID;
	}

	/**
	 * Sets the value of the "pricePerUnit" attribute.
	 *
	 * @param value The new value
	 */
	public void setPricePerUnit(final Money value)
	{
		m_pricePerUnit = value;
	}

	/**
	 * Returns the value of the "pricePerUnit" attribute.
	 */
	public Money getPricePerUnit()
	{
		return m_pricePerUnit;
	}

	/**
	 * Sets the value of the "supplierID" attribute.
	 *
	 * @param value The new value
	 */
	public void setSupplierID(final String value)
	{
		m_supplierID = value;
	}

	/**
	 * Returns the value of the "supplierID" attribute.
	 */
	public String getSupplierID()
	{
		return m_supplierID;
	}

	/**
	 * Sets the value of the "unit" attribute.
	 *
	 * @param value The new value
	 */
	public void setUnit(final Quantity<?> value)
	{
		m_unit = value;
	}

	/**
	 * Returns the value of the "unit" attribute.
	 */
	public Quantity<?> getUnit()
	{
		return m_unit;
	}


	@Override
	protected void serializeToNFON(final NFONSerializerAPI out) throws IOException
	{
		// Every field is optional. A null field is left out of the output and comes back as null
		// through the map constructor, so a round trip keeps nulls as nulls.
		final String articleID = m_articleID;
		if (articleID != null)
		{
			out.serializeValue(PROPERTY_ARTICLEID, articleID);
		}
		final Money pricePerUnit = m_pricePerUnit;
		if (pricePerUnit != null)
		{
			out.serializeValue(PROPERTY_PRICEPERUNIT, pricePerUnit);
		}
		final String supplierID = m_supplierID;
		if (supplierID != null)
		{
			out.serializeValue(PROPERTY_SUPPLIERID, supplierID);
		}
		final Quantity<?> unit = m_unit;
		if (unit != null)
		{
			out.serializeValue(PROPERTY_UNIT, unit);
		}

		// Base properties are written after this class's own.
		super.serializeToNFON(out);
	}


	@Override
	public void toNFON(final NFONSerializerAPI out) throws IOException
	{
		// The type tag is written before any property.
		out.serializeValue("@type", "n4.datainterchangeformat.resources.SupplierResourceInfoEDIFormat");
		serializeToNFON(out);
	}
}
