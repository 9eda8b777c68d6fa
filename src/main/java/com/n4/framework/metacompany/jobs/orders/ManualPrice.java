/*
 * Holds a manually entered price per unit and a flag saying whether that price is gross, as an
 * NFON-serializable data object. Values come in through the constructors or setters, which pass
 * them to the base class's checkProperty or checkAndSetChangedValue. Clones are built by
 * _createClone through the copy constructor. Equality compares both fields and then defers to the
 * superclass. toNFON writes a type tag, then the non-null fields, then the superclass's
 * properties.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class ManualPrice extends SimpleDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 20170622175523501L;
	
	@NFON_READ
	private Boolean m_priceIsGross;
	@NFON_READ
	private Money m_pricePerUnit;

	/** Property priceIsGross */
	protected static final String PROPERTY_PRICEISGROSS = "priceIsGross";
	/** Property pricePerUnit */
	protected static final String PROPERTY_PRICEPERUNIT = "pricePerUnit";
	
	public ManualPrice()
	{
		super();
	}
	
	public ManualPrice(Boolean _priceIsGross, Money _pricePerUnit)
	{
		super();
		// A null argument leaves its field null without calling checkProperty; both fields are
		// still null here, so the current value handed over is null.
		if (_priceIsGross != null)
		{
			m_priceIsGross = checkProperty(PROPERTY_PRICEISGROSS, m_priceIsGross, _priceIsGross);
		}
		if (_pricePerUnit != null)
		{
			m_pricePerUnit = checkProperty(PROPERTY_PRICEPERUNIT, m_pricePerUnit, _pricePerUnit);
		}
	}
	
	/**
	 * Both fields are copied by reference at every deepCopyLevel; only the superclass constructor
	 * uses the level.
	 */
	protected ManualPrice(ManualPrice source, int deepCopyLevel)
	{
		super(source, deepCopyLevel);
		m_priceIsGross = source.m_priceIsGross;
		m_pricePerUnit = source.m_pricePerUnit;
	}
	
	@Override protected N4Object _createClone(int deepCopyLevel) { return new ManualPrice(this, deepCopyLevel); }
	
	/**
	 * The superclass sees the whole map first; this constructor then removes the keys it consumes,
	 * so the caller's map keeps only unrecognised entries. A key mapped to null counts as absent,
	 * and a value of the wrong type fails its cast with ClassCastException.
	 */
	public ManualPrice(Map<String, Object> _namedArguments)
	{
		super(_namedArguments);
		// An empty map leaves both fields null.
		if (_namedArguments.isEmpty()) return;
		
		Object _priceIsGross = _namedArguments.remove(PROPERTY_PRICEISGROSS);
		if (_priceIsGross != null)
		{
			m_priceIsGross = checkProperty(PROPERTY_PRICEISGROSS, null, (Boolean)_priceIsGross);
		}
		
		Object _pricePerUnit = _namedArguments.remove(PROPERTY_PRICEPERUNIT);
		if (_pricePerUnit != null)
		{
			m_pricePerUnit = checkProperty(PROPERTY_PRICEPERUNIT, null, (Money)_pricePerUnit);
		}
		
	}
	
	/* Standard equality tests */
	@Override public boolean strictEquals(Object other)
	{
		if (this == other) return true;
		if (other == null || !(other instanceof ManualPrice)) return false;
		return attributesEquals((ManualPrice)other, true);
	}
	
	@Override public boolean looseEquals(Object other)
	{
		if (this == other) return true;
		if (other == null || !(other instanceof ManualPrice)) return false;
		return attributesEquals((ManualPrice)other, false);
	}
	
	/**
	 * Stops at the first differing field; strictEvaluation reaches every CompareHelper call and
	 * the superclass unchanged.
	 */
	protected boolean attributesEquals(ManualPrice other, boolean strictEvaluation)
	{
		if (!CompareHelper.strictOrLooseEquals(m_priceIsGross, other.m_priceIsGross, strictEvaluation)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_pricePerUnit, other.m_pricePerUnit, strictEvaluation)) return false;
		return super.attributesEquals(other, strictEvaluation);
	}
	
	public void setPriceIsGross(Boolean _priceIsGross)
	{
		// Runs before checkAndSetChangedValue, so the immutability check comes before any write;
		// the field itself is assigned only inside the lambda.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRICEISGROSS, m_priceIsGross, _priceIsGross, v -> { m_priceIsGross = v; });
	}
	public Boolean getPriceIsGross()
	{
		return m_priceIsGross;
	}
	
	public void setPricePerUnit(Money _pricePerUnit)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRICEPERUNIT, m_pricePerUnit, _pricePerUnit, v -> { m_pricePerUnit = v; });
	}
	public Money getPricePerUnit()
	{
		return m_pricePerUnit;
	}
	
	/* Special serialization handling for NFON */
	@Override protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		/* Only include property if not null */
		if (m_priceIsGross != null)
		{
			serializer.serializeValue(PROPERTY_PRICEISGROSS, m_priceIsGross);
		}
		/* Only include property if not null */
		if (m_pricePerUnit != null)
		{
			serializer.serializeValue(PROPERTY_PRICEPERUNIT, m_pricePerUnit);
		}
		super.serializeToNFON(serializer);
	}
	
	@Override public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// Written before serializeToNFON so the tag precedes every property in the output.
		serializer.serializeValue("@type", "n4.metacompany.jobs.orders.ManualPrice");
		serializeToNFON(serializer);
	}
}
