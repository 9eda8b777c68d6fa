/*
 * Represents a count as a long magnitude paired with a UnitOfQuantity, holding both exactly as
 * supplied with no conversion or validation.
 */
package eu.quavaro.thrift.commands;

import java.io.Serializable;

public class Quantity_UnitOfQuantity implements Serializable
{

	/**
	 * Defaults to 0 and is reset to 0 by clear(), so a cleared count cannot be told apart from a
	 * real zero.
	 */
	private long value;

	private UnitOfQuantity unit;

	
	public Quantity_UnitOfQuantity()
	{
	}


	/**
	* Primary constructor which takes all the required fields to initialize as arguments
	*/
	public Quantity_UnitOfQuantity( long value,
			UnitOfQuantity unit )
	{
		this();
		this.value = value;
		this.unit = unit;
	}

	public void clear()
	{
		this.value = 0;
		this.unit = null;
	}

	public long getValue()
	{
		return value;
	}

	public void setValue( long value )
	{
		this.value = value;
	}
	public UnitOfQuantity getUnit()
	{
		return unit;
	}

	public void setUnit( UnitOfQuantity unit )
	{
		this.unit = unit;
	}

	/**
	 * Both fields are always written, and a missing unit appears as "null", so the output keeps
	 * the same shape in every state.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder( "Quantity_UnitOfQuantity(" );
		sb.append( "value:" );
		sb.append( this.value );
		sb.append( ", " );
		sb.append( "unit:" );
			if (this.unit == null)
				sb.append( "null" );
			else
				sb.append( this.unit );
		sb.append( ")" );
		return sb.toString();
	}

}
