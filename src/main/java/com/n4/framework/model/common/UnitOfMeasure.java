/*
 * Holds the data every unit shares, a multiplier plus a name and a symbol. Units compare by those
 * three fields before the ValueObject comparison runs. strictEquals and looseEquals differ only in
 * the flag they pass through attributesEquals to CompareHelper.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.CompareHelper;

abstract public class UnitOfMeasure extends ValueObject
{
	protected static final String PROPERTY_MULTIPLIER = "multiplier";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_SYMBOL = "symbol";

	private static final long serialVersionUID = 20170223154954381L;

	private FixedPoint6 m_multiplier;
	private String m_name;
	private String m_symbol;

	/**
	 * Leaves the multiplier, name and symbol null until the setters run.
	 */
	public UnitOfMeasure()
	{
		// Empty
	}

	public UnitOfMeasure(FixedPoint6 multiplier, String name, String symbol)
	{
		// A null argument is skipped, which leaves that field at its default null.
		if (multiplier != null)
		{
			m_multiplier = multiplier;
		}
		if (name != null)
		{
			m_name = name;
		}
		if (symbol != null)
		{
			m_symbol = symbol;
		}
	}

	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o)
			return true;
		if (o == null)
			return false;
		// The instanceof test admits any subclass of UnitOfMeasure, so units of different
		// subclasses reach the field comparison.
		if (o instanceof UnitOfMeasure)
		{
			return attributesEquals((UnitOfMeasure) o, true);
		}
		return false;
	}

	@Override
	public boolean looseEquals(Object o)
	{
		if (this == o)
			return true;
		if (o == null)
			return false;
		if (o instanceof UnitOfMeasure)
		{
			return attributesEquals((UnitOfMeasure) o, false);
		}
		return false;
	}

	/**
	 * Checks the multiplier, then the name, then the symbol. It returns false at the first field
	 * that differs and defers to the superclass only when all three match.
	 */
	protected boolean attributesEquals(UnitOfMeasure o, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_multiplier, o.m_multiplier, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_name, o.m_name, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_symbol, o.m_symbol, strict))
			return false;

		return super.attributesEquals(o, strict);
	}

	public void setMultiplier(FixedPoint6 multiplier)
	{
		m_multiplier = multiplier;
	}

	public FixedPoint6 getMultiplier()
	{
		return m_multiplier;
	}

	public void setName(String name)
	{
		m_name = name;
	}

	public String getName()
	{
		return m_name;
	}

	public void setSymbol(String symbol)
	{
		m_symbol = symbol;
	}

	public String getSymbol()
	{
		return m_symbol;
	}
}
