/*
 * Defines seven time units as UnitOfMeasure constants whose multipliers count seconds per unit. A
 * static map handles name lookup, and parallel ordered arrays hold the names and the instances.
 * Instances compare by identity and serialize as a resolver built from class and name.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

public class UnitOfTime extends UnitOfMeasure implements N4NamedInstance
{
	private static final long serialVersionUID = 20180524114027554L;
	public static final UnitOfTime SECONDS = new UnitOfTime(FixedPoint6.fromInt(1), "SECONDS", "sec");
	/**
	 * Each unit is a multiple of the one before: a minute is 60 s, an hour 60 × 60 = 3600, a day
	 * 24 × 3600 = 86400, and a week 7 × 86400 = 604800.
	 */
	public static final UnitOfTime MINUTES = new UnitOfTime(FixedPoint6.fromInt(60), "MINUTES", "min");
	public static final UnitOfTime HOURS = new UnitOfTime(FixedPoint6.fromInt(3600), "HOURS", "h");
	public static final UnitOfTime DAYS = new UnitOfTime(FixedPoint6.fromInt(86400), "DAYS", "d");
	public static final UnitOfTime WEEKS = new UnitOfTime(FixedPoint6.fromInt(604800), "WEEKS", "w");
	/**
	 * MONTHS is YEARS divided by 12: 31556952 / 12 = 2629746. YEARS is 365.2425 × 86400, so
	 * neither value equals a particular calendar month or year.
	 */
	public static final UnitOfTime MONTHS = new UnitOfTime(FixedPoint6.fromInt(2629746), "MONTHS", "m");
	public static final UnitOfTime YEARS = new UnitOfTime(FixedPoint6.fromInt(31556952), "YEARS", "y");

	private static final String[] s_instanceNames = { "SECONDS", "MINUTES", "HOURS", "DAYS", "WEEKS", "MONTHS", "YEARS" };
	private static final UnitOfTime[] s_allInstances = { SECONDS, MINUTES, HOURS, DAYS, WEEKS, MONTHS, YEARS };
	private static final Map<String, UnitOfTime> s_nameToInstance = new HashMap<String, UnitOfTime>(14);
	static
	{
		s_nameToInstance.put("SECONDS", SECONDS);
		s_nameToInstance.put("MINUTES", MINUTES);
		s_nameToInstance.put("HOURS", HOURS);
		s_nameToInstance.put("DAYS", DAYS);
		s_nameToInstance.put("WEEKS", WEEKS);
		s_nameToInstance.put("MONTHS", MONTHS);
		s_nameToInstance.put("YEARS", YEARS);
	}

	public UnitOfTime(FixedPoint6 multiplier, String name, String symbol)
	{
		super(multiplier, name, symbol);
	}

	/**
	 * Lookup is case-sensitive, so "seconds", null or any unlisted name returns null.
	 */
	public static UnitOfTime getInstance(String name)
	{
		return s_nameToInstance.get(name);
	}

	public static String[] getInstanceNames()
	{
		return s_instanceNames;
	}

	public static UnitOfTime[] getAllInstances()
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
