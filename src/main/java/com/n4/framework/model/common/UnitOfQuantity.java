/*
 * Defines a single counting unit, PIECES, with multiplier 1. It has the same name lookup,
 * serialization and identity equality as the other unit classes.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

public class UnitOfQuantity extends UnitOfMeasure implements N4NamedInstance
{
	private static final long serialVersionUID = 20180524114027552L;
	public static final UnitOfQuantity PIECES = new UnitOfQuantity(FixedPoint6.fromInt(1), "PIECES", "pc");

	private static final String[] s_instanceNames = { "PIECES" };
	private static final UnitOfQuantity[] s_allInstances = { PIECES };
	/**
	 * Capacity 2 gives HashMap a resize threshold of 1, which the single entry does not exceed, so
	 * the map is never resized.
	 */
	private static final Map<String, UnitOfQuantity> s_nameToInstance = new HashMap<String, UnitOfQuantity>(2);
	static
	{
		s_nameToInstance.put("PIECES", PIECES);
	}

	public UnitOfQuantity(FixedPoint6 multiplier, String name, String symbol)
	{
		super(multiplier, name, symbol);
	}

	/**
	 * Only "PIECES" resolves; every other name, and null, returns null.
	 */
	public static UnitOfQuantity getInstance(String name)
	{
		return s_nameToInstance.get(name);
	}

	public static String[] getInstanceNames()
	{
		return s_instanceNames;
	}

	public static UnitOfQuantity[] getAllInstances()
	{
		return s_allInstances;
	}

	/**
	 * Serialization writes a resolver holding this class and this instance's name instead of the
	 * object's fields.
	 */
	private Object writeReplace()
	{
		return new N4NamedInstanceNameResolver(getClass(), name());
	}

	@Override
	public String name()
	{
		return super.getName();
	}

	@Override
	public boolean looseEquals(Object o)
	{
		return this == o;
	}

	@Override
	public boolean strictEquals(Object o)
	{
		return this == o;
	}
}
