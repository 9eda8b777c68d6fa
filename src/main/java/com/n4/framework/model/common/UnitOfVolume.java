/*
 * Provides the fixed volume units, a lookup from name to unit, and arrays of all unit names and
 * instances. Equality is identity, and each unit is serialized as a resolver that holds its name.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * Each volume unit's multiplier is the number of milliliters in one unit, so MILLILITERS is 1 and
 * LITERS is 1000.
 */
public class UnitOfVolume extends UnitOfMeasure implements N4NamedInstance
{
	private static final long serialVersionUID = 20180524114027555L;
	/**
	 * Both constants must stay above the arrays and the map, because static fields are initialized
	 * in text order.
	 */
	public static final UnitOfVolume LITERS = new UnitOfVolume(FixedPoint6.fromInt(1000), "LITERS", "l");
	public static final UnitOfVolume MILLILITERS = new UnitOfVolume(FixedPoint6.fromInt(1), "MILLILITERS", "ml");

	/**
	 * s_instanceNames, s_allInstances and the map list the same units in the same order, and all
	 * three need an entry when a unit is added.
	 */
	private static final String[] s_instanceNames = { "LITERS", "MILLILITERS" };
	private static final UnitOfVolume[] s_allInstances = { LITERS, MILLILITERS };
	private static final Map<String, UnitOfVolume> s_nameToInstance = new HashMap<String, UnitOfVolume>(4);
	static
	{
		s_nameToInstance.put("LITERS", LITERS);
		s_nameToInstance.put("MILLILITERS", MILLILITERS);
	}

	public UnitOfVolume(FixedPoint6 multiplier, String name, String symbol)
	{
		super(multiplier, name, symbol);
	}

	/**
	 * Returns null for an unknown or null name.
	 */
	public static UnitOfVolume getInstance(String name)
	{
		return s_nameToInstance.get(name);
	}

	public static String[] getInstanceNames()
	{
		// Returns the static array itself, so every caller gets the same array object.
		return s_instanceNames;
	}

	public static UnitOfVolume[] getAllInstances()
	{
		return s_allInstances;
	}

	private Object writeReplace()
	{
		// The writeReplace hook of Java serialization, so the stream carries the class and the
		// name instead of the multiplier and symbol.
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
		// Identity only, so two separately built units named LITERS are not equal.
		return this == o;
	}
}
