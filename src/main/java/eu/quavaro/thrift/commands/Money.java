/*
 * Represents an amount as a long, together with the AccountingUnit that says what it is counted
 * in: either a currency or loyalty points.
 */
package eu.quavaro.thrift.commands;

import java.io.Serializable;

public class Money implements Serializable
{
	/**
	 * A whole number; nothing in this class scales it or applies decimal places.
	 */
	private long amount;

	private AccountingUnit unit;

	
	public Money()
	{
	}


	/**
	* Primary constructor which takes all the required fields to initialize as arguments
	*/
	public Money( long amount,
			AccountingUnit unit )
	{
		this();
		this.amount = amount;
		this.unit = unit;
	}

	public void clear()
	{
		this.amount = 0;
		this.unit = null;
	}

	public long getAmount()
	{
		return amount;
	}

	public void setAmount( long amount )
	{
		this.amount = amount;
	}
	public AccountingUnit getUnit()
	{
		return unit;
	}

	public void setUnit( AccountingUnit unit )
	{
		this.unit = unit;
	}

	/**
	 * Delegates to AccountingUnit.toString, giving for example "Money(amount:5,
	 * unit:AccountingUnit(currency:Currency(code:c)))".
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder( "Money(" );
		sb.append( "amount:" );
		sb.append( this.amount );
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
