/*
 * Holds one of five unit kinds (length, quantity, time, volume, mass) as a tagged union, with
 * validField naming the member set last. Each setter stores its member and moves the tag to 1
 * through 5 in that order, but leaves the other members in place. Getters return their field
 * whatever the tag says. toString switches on the tag and prints only the selected member.
 */
package eu.quavaro.thrift.commands;

import java.io.Serializable;

public class UnitOfMeasure implements Serializable
{

	private UnitOfLength unitOfLength;

	private UnitOfQuantity unitOfQuantity;

	private UnitOfTime unitOfTime;

	private UnitOfVolume unitOfVolume;

	private UnitOfMass unitOfMass;

	/**
	 * 0 means no member chosen; setValidField accepts any short, and a value outside 1 to 5 makes
	 * toString print an empty body.
	 */
	private short validField = 0;
	
	public UnitOfMeasure()
	{
	}

	/**
	 * Resets the tag along with all five members, so a later setValidField cannot bring back a
	 * stale member.
	 */
	public void clear()
	{
		this.validField = 0;
		this.unitOfLength = null;
		this.unitOfQuantity = null;
		this.unitOfTime = null;
		this.unitOfVolume = null;
		this.unitOfMass = null;
	}

	public UnitOfLength getUnitOfLength()
	{
		return unitOfLength;
	}

	public void setUnitOfLength( UnitOfLength unitOfLength )
	{
		this.unitOfLength = unitOfLength;
		this.validField = 1;
	}
	public UnitOfQuantity getUnitOfQuantity()
	{
		return unitOfQuantity;
	}

	public void setUnitOfQuantity( UnitOfQuantity unitOfQuantity )
	{
		this.unitOfQuantity = unitOfQuantity;
		this.validField = 2;
	}
	public UnitOfTime getUnitOfTime()
	{
		return unitOfTime;
	}

	public void setUnitOfTime( UnitOfTime unitOfTime )
	{
		this.unitOfTime = unitOfTime;
		this.validField = 3;
	}
	public UnitOfVolume getUnitOfVolume()
	{
		return unitOfVolume;
	}

	public void setUnitOfVolume( UnitOfVolume unitOfVolume )
	{
		this.unitOfVolume = unitOfVolume;
		this.validField = 4;
	}
	public UnitOfMass getUnitOfMass()
	{
		return unitOfMass;
	}

	public void setUnitOfMass( UnitOfMass unitOfMass )
	{
		this.unitOfMass = unitOfMass;
		this.validField = 5;
	}
	public void setValidField(short value) 
	{
		this.validField = value;
	}

	public short getValidField()
	{
		return validField;
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder( "UnitOfMeasure(" );
		// setUnitOfTime(t) followed by setUnitOfMass(m) keeps unitOfTime stored but sets the tag
		// to 5, so only "UnitOfMeasure(unitOfMass:...)" is printed.
		switch(this.validField)
		{
		case 1:
			sb.append( "unitOfLength:" );
			if (this.unitOfLength == null)
				sb.append( "null" );
			else
				sb.append( this.unitOfLength );
			break;
		case 2:
			sb.append( "unitOfQuantity:" );
			if (this.unitOfQuantity == null)
				sb.append( "null" );
			else
				sb.append( this.unitOfQuantity );
			break;
		case 3:
			sb.append( "unitOfTime:" );
			if (this.unitOfTime == null)
				sb.append( "null" );
			else
				sb.append( this.unitOfTime );
			break;
		case 4:
			sb.append( "unitOfVolume:" );
			if (this.unitOfVolume == null)
				sb.append( "null" );
			else
				sb.append( this.unitOfVolume );
			break;
		case 5:
			sb.append( "unitOfMass:" );
			if (this.unitOfMass == null)
				sb.append( "null" );
			else
				sb.append( this.unitOfMass );
			break;
		}
		sb.append( ")" );
		return sb.toString();
	}

}
