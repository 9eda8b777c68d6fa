/*
 * Lightweight display copy of six ResourceOption fields: resource, unit, price per unit, the gross
 * flag, the keep-separate flag and the multiple-add flag. Values arrive from a property map or
 * from plain setters, with no immutability or change checks. They are written back to NFON after a
 * type tag. Unlike ResourceOption, it applies no platform defaults, so missing flags stay null.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;

import java.io.IOException;
import java.util.Map;

public class ResourceOptionDisplayObject extends DisplayObject
{
	private static final long serialVersionUID = 20190117144733790L;

	@NFON_READ
	private Boolean m_canBeAddedMultipleTimes;

	@NFON_READ
	private Boolean m_keepPriceSeparate;

	@NFON_READ
	private Boolean m_priceIsGross;

	@NFON_READ
	private Money m_pricePerUnit;

	@NFON_READ
	private PDORef<? extends Resource> m_resource;

	@NFON_READ
	private Quantity<?> m_unit;

	public ResourceOptionDisplayObject()
	{
		super();
	}

	/**
	 * Removes each recognized key from the caller's map while reading it; super(properties) sees
	 * the full map first. An empty map leaves every field null.
	 */
	public ResourceOptionDisplayObject(Map<String, Object> properties)
	{
		super(properties);

		if (properties.isEmpty())
		{
			return;
		}

		Object val = null;

		// Values are cast directly, so a value of the wrong type throws ClassCastException; null
		// or absent keys leave the field null.
		val = properties.remove("resource");
		if (val != null)
		{
			m_resource = (PDORef<? extends Resource>) val;
		}

		val = properties.remove("unit");
		if (val != null)
		{
			m_unit = (Quantity<?>) val;
		}

		val = properties.remove("pricePerUnit");
		if (val != null)
		{
			m_pricePerUnit = (Money) val;
		}

		val = properties.remove("priceIsGross");
		if (val != null)
		{
			m_priceIsGross = (Boolean) val;
		}

		val = properties.remove("keepPriceSeparate");
		if (val != null)
		{
			m_keepPriceSeparate = (Boolean) val;
		}

		val = properties.remove("canBeAddedMultipleTimes");
		if (val != null)
		{
			m_canBeAddedMultipleTimes = (Boolean) val;
		}
	}

	/**
	 * Setters assign directly, with no immutability check or change tracking, unlike the
	 * ResourceOption setters.
	 */
	public void setResource(PDORef<? extends Resource> resource)
	{
		m_resource = resource;
	}

	public PDORef<? extends Resource> getResource()
	{
		return m_resource;
	}

	public void setUnit(Quantity<?> unit)
	{
		m_unit = unit;
	}

	public Quantity<?> getUnit()
	{
		return m_unit;
	}

	public void setPricePerUnit(Money pricePerUnit)
	{
		m_pricePerUnit = pricePerUnit;
	}

	public Money getPricePerUnit()
	{
		return m_pricePerUnit;
	}

	public void setPriceIsGross(Boolean priceIsGross)
	{
		m_priceIsGross = priceIsGross;
	}

	public Boolean getPriceIsGross()
	{
		return m_priceIsGross;
	}

	public void setKeepPriceSeparate(Boolean keepPriceSeparate)
	{
		m_keepPriceSeparate = keepPriceSeparate;
	}

	public Boolean getKeepPriceSeparate()
	{
		return m_keepPriceSeparate;
	}

	public void setCanBeAddedMultipleTimes(Boolean canBeAddedMultipleTimes)
	{
		m_canBeAddedMultipleTimes = canBeAddedMultipleTimes;
	}

	public Boolean getCanBeAddedMultipleTimes()
	{
		return m_canBeAddedMultipleTimes;
	}

	/**
	 * Writes only non-null fields, in the same order the map constructor reads them, before the
	 * superclass fields.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		if (m_resource != null)
		{
			api.serializeValue("resource", m_resource);
		}
		if (m_unit != null)
		{
			api.serializeValue("unit", m_unit);
		}
		if (m_pricePerUnit != null)
		{
			api.serializeValue("pricePerUnit", m_pricePerUnit);
		}
		if (m_priceIsGross != null)
		{
			api.serializeValue("priceIsGross", m_priceIsGross);
		}
		if (m_keepPriceSeparate != null)
		{
			api.serializeValue("keepPriceSeparate", m_keepPriceSeparate);
		}
		if (m_canBeAddedMultipleTimes != null)
		{
			api.serializeValue("canBeAddedMultipleTimes", m_canBeAddedMultipleTimes);
		}

		super.serializeToNFON(api);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
	{
		// The type tag goes first, ahead of every field.
		api.serializeValue("@type", "n4.metacompany.resources.ResourceOptionDisplayObject");
		this.serializeToNFON(api);
	}

}
