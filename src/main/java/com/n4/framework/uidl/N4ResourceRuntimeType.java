package com.n4.framework.uidl;

/**
 * Resource object to mark fields as Runtime. This can be e.g. for { Runtime } block ins states and motions.
 * As value object this type is declared as static 
 */
public class N4ResourceRuntimeType
{
	/**
	 * This is the text shown for runtime markers in resource dumps.
	 */
	@Override
	public String toString()
	{
		return "Runtime";
	}
}
