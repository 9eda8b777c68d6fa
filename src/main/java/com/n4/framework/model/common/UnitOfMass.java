/*
 * Defines five mass units as UnitOfMeasure constants whose multipliers give milligrams per unit. A
 * static map, filled after the constants are built, resolves names to instances. Equality is by
 * identity, and serialization substitutes a name resolver.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

public class UnitOfMass extends UnitOfMeasure implements N4NamedInstance
{
	private static final long serialVersionUID = 20180524114027549L;
	/**
	 * TONS is 1000 × KILOGRAMS = 1,000,000,000 mg, which still fits in an int, so fromInt is
	 * enough.
	 */
	public static final UnitOfMass TONS = new UnitOfMass(FixedPoint6.fromInt(1000000000), "TONS", "t");
	public static final UnitOfMass KILOGRAMS = new UnitOfMass(FixedPoint6.fromInt(1000000), "KILOGRAMS", "kg");
	public static final UnitOfMass GRAMS = new UnitOfMass(FixedPoint6.fromInt(1000), "GRAMS", "g");
	public static final UnitOfMass MILLIGRAMS = new UnitOfMass(FixedPoint6.fromInt(1), "MILLIGRAMS", "mg");
	/**
	 * POUNDS is 453592.37 mg, which is 0.45359237 kg. It is parsed from a string because an int
	 * cannot carry the .37.
	 */
	public static final UnitOfMass POUNDS = new UnitOfMass(FixedPoint6.fromString("453592.37"), "POUNDS", "lb");

	private static final String[] s_instanceNames = { "TONS", "KILOGRAMS", "GRAMS", "MILLIGRAMS", "POUNDS" };
	private static final UnitOfMass[] s_allInstances = { TONS, KILOGRAMS, GRAMS, MILLIGRAMS, POUNDS };
	private static final Map<String, UnitOfMass> s_nameToInstance = new HashMap<String, UnitOfMass>(10);
	static
	{
		s_nameToInstance.put("TONS", TONS);
		s_nameToInstance.put("KILOGRAMS", KILOGRAMS);
		s_nameToInstance.put("GRAMS", GRAMS);
		s_nameToInstance.put("MILLIGRAMS", MILLIGRAMS);
		s_nameToInstance.put("POUNDS", POUNDS);
	}

	public UnitOfMass(FixedPoint6 multiplier, String name, String symbol)
	{
		super(multiplier, name, symbol);
	}

	/**
	 * Returns null when the name is not in the map.
	 */
	public static UnitOfMass getInstance(String name)
	{
		return s_nameToInstance.get(name);
	}

	public static String[] getInstanceNames()
	{
		return s_instanceNames;
	}

	public static UnitOfMass[] getAllInstances()
	{
		return s_allInstances;
	}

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
