/*
 * Abstract base that adds no fields: its map constructor, equality check and serialization each
 * pass straight through to ValueObject.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;

import java.io.IOException;
import java.util.Map;

public abstract class EDIFormat extends ValueObject implements SupportsNFON
{
	
	private static final long serialVersionUID = 20190611184920502L;


	
	
	public 	 EDIFormat()
	{
	}
	

	
	public 	 EDIFormat(Map<String, Object> properties)
	{
		super(properties);
		
	}
	
	
	/**
	 * Limits equality to other EDIFormat instances before deferring to ValueObject's comparison
	 * with the strict flag.
	 */
	public boolean strictEquals(Object obj)
	{
		if (this==obj)
		{
			return true;
		}
		
		if ((obj==null) || !(obj instanceof EDIFormat))
		{
			return false;
		}
		
		return attributesEquals((EDIFormat)obj, true);
	}
	
	
	public boolean looseEquals(Object obj)
	{
		if (this==obj)
		{
			return true;
		}
		
		if ((obj==null) || !(obj instanceof EDIFormat))
		{
			return false;
		}
		
		return attributesEquals((EDIFormat)obj, false);
	}

	
	
	/**
	 * With no fields at this level, the result is whatever ValueObject reports.
	 */
	protected boolean attributesEquals(EDIFormat valueobject, final boolean isStrictEquals)
	{
	

		return super.attributesEquals(valueobject, isStrictEquals);
	}
	
	
    
    
    


	protected void serializeToNFON(NFONSerializerAPI api) throws IOException
	{
		super.serializeToNFON(api);
	}
    
    

}
