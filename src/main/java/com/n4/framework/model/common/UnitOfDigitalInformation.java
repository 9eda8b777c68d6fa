/*
 * Defines kilobytes as a unit of measure and looks units up by name through a static map. Equality
 * is identity, and serialization writes a name resolver instead of the unit's fields.
 */
package com.n4.framework.model.common;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * Units of digital storage. Each multiplier is the number of bytes in one unit; a kilobyte is
 * 1000 bytes (SI prefix).
 */
public class UnitOfDigitalInformation extends UnitOfMeasure implements N4NamedInstance
{
	private static final long serialVersionUID = 20180905164625764L;
	/**
	 * KILOBYTES must be declared before s_allInstances and the map, because static fields are
	 * initialized in text order and a later declaration would leave null in them.
	 */
	public static final UnitOfDigitalInformation KILOBYTES = new UnitOfDigitalInformation(FixedPoint6.fromInt(1000), "KILOBYTES", "kB");

	private static final UnitOfDigitalInformation[] s_allInstances = { KILOBYTES };
	private static final Map<String, UnitOfDigitalInformation> s_nameToInstance = new HashMap<String, UnitOfDigitalInformation>(2);
	static
	{
		s_nameToInstance.put("KILOBYTES", KILOBYTES);
	}

	public UnitOfDigitalInformation(FixedPoint6 multiplier, String name, String symbol)
	{
		super(multiplier, name, symbol);
	}

	/**
	 * Returns null for an unknown or null name.
	 */
	public static UnitOfDigitalInformation getInstance(String name)
	{
		return s_nameToInstance.get(name);
	}

	public static UnitOfDigitalInformation[] getAllInstances()
	{
		return s_allInstances;
	}

	/**
	 * Java serialization calls this hook and writes an N4NamedInstanceNameResolver that holds the
	 * class and the name.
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
		// Identity only: an instance built with the public constructor under the same name is not
		// equal to KILOBYTES.
		return this == o;
	}

	@Override
	public boolean strictEquals(Object o)
	{
		return this == o;
	}
}
