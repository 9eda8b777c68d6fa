/*
 * Defines sixteen energy units as UnitOfMeasure constants. Each multiplier gives the unit's size
 * in joules, so JOULES is 1 and KILOWATTHOURS is 3,600,000. The constants are held three ways: an
 * ordered array of names, an array of the instances in the same order, and a map from name to
 * instance that the static block fills and getInstance reads. Instances compare by identity, and
 * serialization replaces each one with a resolver built from its class and name.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

public class UnitOfEnergy extends UnitOfMeasure implements N4NamedInstance
{
	private static final long serialVersionUID = 20180905164625763L;
	/**
	 * Multipliers count joules per unit. CALORIES is 4.184, and KILOCALORIES is 1000 times that,
	 * 4184.
	 */
	public static final UnitOfEnergy JOULES = new UnitOfEnergy(FixedPoint6.fromInt(1), "JOULES", "J");
	public static final UnitOfEnergy GIGAJOULES = new UnitOfEnergy(FixedPoint6.fromInt(1000000000), "GIGAJOULES", "GJ");
	public static final UnitOfEnergy MEGAJOULES = new UnitOfEnergy(FixedPoint6.fromInt(1000000), "MEGAJOULES", "MJ");
	public static final UnitOfEnergy KILOJOULES = new UnitOfEnergy(FixedPoint6.fromInt(1000), "KILOJOULES", "kJ");
	public static final UnitOfEnergy CENTIJOULES = new UnitOfEnergy(FixedPoint6.fromString("0.01"), "CENTIJOULES", "cJ");
	public static final UnitOfEnergy MILLIJOULES = new UnitOfEnergy(FixedPoint6.fromString("0.001"), "MILLIJOULES", "mJ");
	public static final UnitOfEnergy MICROJOULES = new UnitOfEnergy(FixedPoint6.fromString("0.000001"), "MICROJOULES", "\u00B5J");
	public static final UnitOfEnergy CALORIES = new UnitOfEnergy(FixedPoint6.fromString("4.184"), "CALORIES", "cal");
	public static final UnitOfEnergy KILOCALORIES = new UnitOfEnergy(FixedPoint6.fromInt(4184), "KILOCALORIES", "kcal");
	public static final UnitOfEnergy WATTHOURS = new UnitOfEnergy(FixedPoint6.fromInt(3600), "WATTHOURS", "Wh");
	/**
	 * A watt-hour multiplier is 3600 joules times the prefix. Mega gives 3,600,000,000 and giga
	 * gives 3,600,000,000,000, and both exceed int's 2,147,483,647, so they go through fromLong.
	 */
	public static final UnitOfEnergy GIGAWATTHOURS = new UnitOfEnergy(FixedPoint6.fromLong(3600000000000L), "GIGAWATTHOURS", "GWh");
	public static final UnitOfEnergy MEGAWATTHOURS = new UnitOfEnergy(FixedPoint6.fromLong(3600000000L), "MEGAWATTHOURS", "MWh");
	public static final UnitOfEnergy KILOWATTHOURS = new UnitOfEnergy(FixedPoint6.fromInt(3600000), "KILOWATTHOURS", "kWh");
	/**
	 * Below one watt-hour the value is still 3600 times the prefix: centi gives 3600 × 0.01 = 36,
	 * and micro gives 3600 × 0.000001 = 0.0036.
	 */
	public static final UnitOfEnergy CENTIWATTHOURS = new UnitOfEnergy(FixedPoint6.fromString("36.00"), "CENTIWATTHOURS", "cWh");
	public static final UnitOfEnergy MILLIWATTHOURS = new UnitOfEnergy(FixedPoint6.fromString("3.600"), "MILLIWATTHOURS", "mWh");
	public static final UnitOfEnergy MICROWATTHOURS = new UnitOfEnergy(FixedPoint6.fromString("0.003600"), "MICROWATTHOURS", "\u00B5Wh");

	/**
	 * Keeps the same names in the same order as the instance array below.
	 */
	private static final String[] s_instanceNames = { "JOULES", "GIGAJOULES", "MEGAJOULES", "KILOJOULES", "CENTIJOULES", "MILLIJOULES", "MICROJOULES", "CALORIES", "KILOCALORIES", "WATTHOURS", "GIGAWATTHOURS", "MEGAWATTHOURS", "KILOWATTHOURS", "CENTIWATTHOURS", "MILLIWATTHOURS", "MICROWATTHOURS" };
	/**
	 * Static fields initialize in textual order, so the constants above already exist when this
	 * array and the map read them. Moving these lines above the constants would store nulls.
	 */
	private static final UnitOfEnergy[] s_allInstances = { JOULES, GIGAJOULES, MEGAJOULES, KILOJOULES, CENTIJOULES, MILLIJOULES, MICROJOULES, CALORIES, KILOCALORIES, WATTHOURS, GIGAWATTHOURS, MEGAWATTHOURS, KILOWATTHOURS, CENTIWATTHOURS, MILLIWATTHOURS, MICROWATTHOURS };
	/**
	 * Capacity 32 gives a default resize threshold of 24, which the 16 entries never reach.
	 */
	private static final Map<String, UnitOfEnergy> s_nameToInstance = new HashMap<String, UnitOfEnergy>(32);
	static
	{
		s_nameToInstance.put("JOULES", JOULES);
		s_nameToInstance.put("GIGAJOULES", GIGAJOULES);
		s_nameToInstance.put("MEGAJOULES", MEGAJOULES);
		s_nameToInstance.put("KILOJOULES", KILOJOULES);
		s_nameToInstance.put("CENTIJOULES", CENTIJOULES);
		s_nameToInstance.put("MILLIJOULES", MILLIJOULES);
		s_nameToInstance.put("MICROJOULES", MICROJOULES);
		s_nameToInstance.put("CALORIES", CALORIES);
		s_nameToInstance.put("KILOCALORIES", KILOCALORIES);
		s_nameToInstance.put("WATTHOURS", WATTHOURS);
		s_nameToInstance.put("GIGAWATTHOURS", GIGAWATTHOURS);
		s_nameToInstance.put("MEGAWATTHOURS", MEGAWATTHOURS);
		s_nameToInstance.put("KILOWATTHOURS", KILOWATTHOURS);
		s_nameToInstance.put("CENTIWATTHOURS", CENTIWATTHOURS);
		s_nameToInstance.put("MILLIWATTHOURS", MILLIWATTHOURS);
		s_nameToInstance.put("MICROWATTHOURS", MICROWATTHOURS);
	}

	public UnitOfEnergy(FixedPoint6 multiplier, String name, String symbol)
	{
		super(multiplier, name, symbol);
	}

	/**
	 * Lookup is exact and case-sensitive, so "joules", null or any unlisted name returns null.
	 */
	public static UnitOfEnergy getInstance(String name)
	{
		return s_nameToInstance.get(name);
	}

	public static String[] getInstanceNames()
	{
		return s_instanceNames;
	}

	public static UnitOfEnergy[] getAllInstances()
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

	/**
	 * Identity replaces the base field comparison. A new UnitOfEnergy built with JOULES's
	 * multiplier, name and symbol is still not equal to JOULES, and strictEquals behaves the same
	 * way.
	 */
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
