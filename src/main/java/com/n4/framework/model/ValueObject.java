/*
 * Base for value objects treated as immutable: all three clone methods return this same instance,
 * attribute comparison always reports equal, and NFON serialization writes nothing.
 */
package com.n4.framework.model;

import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.lang.StrictlyComparable;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public abstract class ValueObject implements Serializable, StrictlyComparable, com.n4.framework.lang.Comparable, N4Cloneable
{
	protected ValueObject() 
	{ }

	/**
	 * Serialization constructor call when this instance is constructed within the NFON
	 * framework.
	 */
	protected ValueObject( final Map<String, Object> properties)
	{
		// The properties are ignored
	}

	private static final long serialVersionUID = 4064529824475444180L;

	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException {}

	/**
	 * Returns true for any argument, null included; subclasses with fields of their own must
	 * override it.
	 */
	protected boolean attributesEquals( final Object object, boolean strict)
	{
		return true;
	}
	
	/**
	 * Returning this means a "mutable clone" is the original object, so a subclass that adds
	 * mutable state must override all three clone methods.
	 */
	@SuppressWarnings("unchecked")
	@Override public <CLONE_T> CLONE_T createMutableClone()
	{
		return (CLONE_T) this;
	}

	@SuppressWarnings("unchecked")
	@Override public <CLONE_T> CLONE_T copyObject()
	{
		return (CLONE_T) this;
	}

	@SuppressWarnings("unchecked")
	@Override public <CLONE_T> CLONE_T cloneObject()
	{
		return (CLONE_T) this;
	}
	
}
