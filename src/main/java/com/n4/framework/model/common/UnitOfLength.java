/*
 * Defines nine length units as UnitOfMeasure constants whose multipliers give millimeters per
 * unit, so MILLIMETERS is 1 and KILOMETERS is 1,000,000. A static map resolves names to the
 * constants, and two parallel arrays list the names and instances in one order. Instances compare
 * by identity and serialize as a resolver carrying their class and name.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

public class UnitOfLength extends UnitOfMeasure implements N4NamedInstance
{
	private static final long serialVersionUID = 20180524114027548L;
	public static final UnitOfLength KILOMETERS = new UnitOfLength(FixedPoint6.fromInt(1000000), "KILOMETERS", "km");
	public static final UnitOfLength METERS = new UnitOfLength(FixedPoint6.fromInt(1000), "METERS", "m");
	public static final UnitOfLength DECIMETERS = new UnitOfLength(FixedPoint6.fromInt(100), "DECIMETERS", "dm");
	public static final UnitOfLength CENTIMETERS = new UnitOfLength(FixedPoint6.fromInt(10), "CENTIMETERS", "cm");
	public static final UnitOfLength MILLIMETERS = new UnitOfLength(FixedPoint6.fromInt(1), "MILLIMETERS", "mm");
	/**
	 * Imperial values are in millimeters: an inch is 25.4, a foot is 12 × 25.4 = 304.8, and a yard
	 * is 3 × 304.8 = 914.4. A point is 25.4 / 72 rounded to six decimals, 0.352778.
	 */
	public static final UnitOfLength POINTS = new UnitOfLength(FixedPoint6.fromString("0.352778"), "POINTS", "pt");
	public static final UnitOfLength INCHES = new UnitOfLength(FixedPoint6.fromString("25.4"), "INCHES", "in");
	public static final UnitOfLength FEET = new UnitOfLength(FixedPoint6.fromString("304.8"), "FEET", "ft");
	public static final UnitOfLength YARDS = new UnitOfLength(FixedPoint6.fromString("914.4"), "YARDS", "yd");

	private static final String[] s_instanceNames = { "KILOMETERS", "METERS", "DECIMETERS", "CENTIMETERS", "MILLIMETERS", "POINTS", "INCHES", "FEET", "YARDS" };
	/**
	 * This array is declared after the constants and relies on textual static initialization
	 * order. The map's requested capacity of 18 rounds up to 32 inside HashMap, well above nine
	 * entries.
	 */
	private static final UnitOfLength[] s_allInstances = { KILOMETERS, METERS, DECIMETERS, CENTIMETERS, MILLIMETERS, POINTS, INCHES, FEET, YARDS };
	private static final Map<String, UnitOfLength> s_nameToInstance = new HashMap<String, UnitOfLength>(18);
	static
	{
		s_nameToInstance.put("KILOMETERS", KILOMETERS);
		s_nameToInstance.put("METERS", METERS);
		s_nameToInstance.put("DECIMETERS", DECIMETERS);
		s_nameToInstance.put("CENTIMETERS", CENTIMETERS);
		s_nameToInstance.put("MILLIMETERS", MILLIMETERS);
		s_nameToInstance.put("POINTS", POINTS);
		s_nameToInstance.put("INCHES", INCHES);
		s_nameToInstance.put("FEET", FEET);
		s_nameToInstance.put("YARDS", YARDS);
	}

	public UnitOfLength(FixedPoint6 multiplier, String name, String symbol)
	{
		super(multiplier, name, symbol);
	}

	/**
	 * Returns null for any name that the static block did not put into the map, including
	 * lower-case spellings.
	 */
	public static UnitOfLength getInstance(String name)
	{
		return s_nameToInstance.get(name);
	}

	public static String[] getInstanceNames()
	{
		return s_instanceNames;
	}

	public static UnitOfLength[] getAllInstances()
	{
		return s_allInstances;
	}

	private Object writeReplace()
	{
		return new N4NamedInstanceNameResolver(getClass(), name());
	}

	/**
	 * writeReplace uses this value, so a name changed through the inherited setName changes what
	 * gets serialized.
	 */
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
