/*
 * Holds a condition made of a StorageLocation reference and two Long bounds, each of them
 * optional. It can be built empty, from a location, or from a property map whose three known keys
 * it takes out. Equality compares the three fields and then defers to ValueObject. NFON output
 * writes a type tag, then each non-null field, then the base class's own properties.
 */
package com.n4.framework.metacompany.resources.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class AvailableStockCondition extends ValueObject implements SupportsNFON
{
	private static final long serialVersionUID = 20190510155223172L;
	
	public AvailableStockCondition() {};

	public AvailableStockCondition(PDORef<StorageLocation> location)
	{
		// A null location leaves the field null, the same state the no-argument constructor
		// produces.
		if (location != null)
		{
			this.m_location = location;
		}
	}
	
	protected static final String PROPERTY_LOCATION = "location";
	protected static final String PROPERTY_LOWERAVAILABLESTOCK = "lowerAvailableStock";
	protected static final String PROPERTY_UPPERAVAILABLESTOCK = "upperAvailableStock";

	@NFON_READ
	private PDORef<StorageLocation> m_location;

	@NFON_READ
	private Long m_lowerAvailableStock;

	@NFON_READ
	private Long m_upperAvailableStock;

	public AvailableStockCondition(Map<String, Object> map)
	{
		super(map);
		// super(map) runs first and sees the full map; an empty map stops here with all three
		// fields null.
		if (map.isEmpty())
		{
			return;
		}

		Object extraAttr;

		// map.remove both reads and deletes the key, so the caller's map loses these entries. A
		// missing key or a null value leaves the field null, and a value of the wrong type throws
		// ClassCastException at the cast.
		if ((extraAttr = map.remove(PROPERTY_LOCATION)) != null)
		{
			m_location = (PDORef<StorageLocation>) extraAttr;
		}
		if ((extraAttr = map.remove(PROPERTY_LOWERAVAILABLESTOCK)) != null)
		{
			m_lowerAvailableStock = (Long) extraAttr;
		}
		if ((extraAttr = map.remove(PROPERTY_UPPERAVAILABLESTOCK)) != null)
		{
			m_upperAvailableStock = (Long) extraAttr;
		}
	}

	/**
	 * Identity returns true at once. Anything that is not an AvailableStockCondition returns
	 * false, though subclasses pass the instanceof test. The remaining cases are compared field by
	 * field in strict mode.
	 */
	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}

		if (other == null || !(other instanceof AvailableStockCondition))
		{
			return false;
		}

		AvailableStockCondition valueObj = (AvailableStockCondition) other;

		return attributesEquals(valueObj, true);
	}
	
	@Override
	public boolean looseEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}

		if (other == null || !(other instanceof AvailableStockCondition))
		{
			return false;
		}

		AvailableStockCondition valueObj = (AvailableStockCondition) other;

		return attributesEquals(valueObj, false);
	}

	/**
	 * Stops at the first field that differs, checking location, then lower, then upper. Only when
	 * all three match does the ValueObject comparison run, with the same strictness flag.
	 */
	protected boolean attributesEquals(AvailableStockCondition valueObj, boolean strictEquality)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_location, valueObj.m_location, strictEquality))
			return false;

		if (!CompareHelper.strictOrLooseEquals(this.m_lowerAvailableStock, valueObj.m_lowerAvailableStock, strictEquality))
			return false;

		if (!CompareHelper.strictOrLooseEquals(this.m_upperAvailableStock, valueObj.m_upperAvailableStock, strictEquality))
			return false;
		
		return super.attributesEquals(valueObj, strictEquality);
	}

	public void setLocation(PDORef<StorageLocation> value)
	{
		this.m_location = value;
	}

	public PDORef<StorageLocation> getLocation()
	{
		return this.m_location;
	}

	public void setLowerAvailableStock(Long value)
	{
		this.m_lowerAvailableStock = value;
	}

	public Long getLowerAvailableStock()
	{
		return this.m_lowerAvailableStock;
	}

	public void setUpperAvailableStock(Long value)
	{
		this.m_upperAvailableStock = value;
	}

	public Long getUpperAvailableStock()
	{
		return this.m_upperAvailableStock;
	}


	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		Object value;

		// Null fields are skipped, so they are absent from the output rather than written as null.
		if ((value = this.m_location) != null)
		{
			serializer.serializeValue(PROPERTY_LOCATION, value);
		}
		if ((value = this.m_lowerAvailableStock) != null)
		{
			serializer.serializeValue(PROPERTY_LOWERAVAILABLESTOCK, value);
		}
		if ((value = this.m_upperAvailableStock) != null)
		{
			serializer.serializeValue(PROPERTY_UPPERAVAILABLESTOCK, value);
		}
		super.serializeToNFON(serializer);
	}

	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{

		// The type tag is written before any property, so it comes first in the output.
		serializer.serializeValue("@type", "n4.metacompany.resources.query.AvailableStockCondition");

		serializeToNFON(serializer);

	}

}
