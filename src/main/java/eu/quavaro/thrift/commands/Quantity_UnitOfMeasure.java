/*
 * Represents a magnitude as a long whose unit is a UnitOfMeasure, the tagged union of length,
 * quantity, time, volume and mass units.
 */
package eu.quavaro.thrift.commands;

import java.io.Serializable;

public class Quantity_UnitOfMeasure implements Serializable
{
	/**
	 * Zero both by default and after clear(), with no separate flag telling an unset value from a
	 * real 0.
	 */
	private long value;

	private UnitOfMeasure unit;


	public Quantity_UnitOfMeasure()
	{
	}


	/**
	* Primary constructor which takes all the required fields to initialize as arguments
	*/
	public Quantity_UnitOfMeasure( long value,
								   UnitOfMeasure unit )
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
	public UnitOfMeasure getUnit()
	{
		return unit;
	}

	public void setUnit( UnitOfMeasure unit )
	{
		this.unit = unit;
	}

	/**
	 * unit is printed through UnitOfMeasure.toString, which shows only its tagged member, e.g.
	 * "Quantity_UnitOfMeasure(value:2, unit:UnitOfMeasure(unitOfTime:...))".
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder( "Quantity_UnitOfMeasure(" );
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
