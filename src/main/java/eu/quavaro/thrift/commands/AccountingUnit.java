/*
 * Holds either a Currency or a LoyaltyPoints entry, with validField recording which one was set
 * last. Each setter stores its value and moves the tag, and toString reads only the tagged member.
 */
package eu.quavaro.thrift.commands;

import java.io.Serializable;

public class AccountingUnit implements Serializable
{

	private Currency currency;

	private LoyaltyPoints loyaltyPoints;

	/**
	 * 0 means nothing chosen, 1 currency and 2 loyaltyPoints; switching the tag does not null the
	 * other member.
	 */
	private short validField = 0;

	
	public AccountingUnit()
	{
	}

	public void clear()
	{
		this.validField = 0;
		this.currency = null;
		this.loyaltyPoints = null;
	}

	public Currency getCurrency()
	{
		return currency;
	}

	public void setCurrency( Currency currency )
	{
		this.currency = currency;
		this.validField = 1;
	}
	public LoyaltyPoints getLoyaltyPoints()
	{
		return loyaltyPoints;
	}

	public void setLoyaltyPoints( LoyaltyPoints loyaltyPoints )
	{
		this.loyaltyPoints = loyaltyPoints;
		this.validField = 2;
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
		StringBuilder sb = new StringBuilder( "AccountingUnit(" );
		// Tag 0 or any other value outside 1 and 2 yields just "AccountingUnit()".
		switch(this.validField)
		{
		case 1:
			sb.append( "currency:" );
			if (this.currency == null)
				sb.append( "null" );
			else
				sb.append( this.currency );
			break;
		case 2:
			sb.append( "loyaltyPoints:" );
			if (this.loyaltyPoints == null)
				sb.append( "null" );
			else
				sb.append( this.loyaltyPoints );
			break;
		}
		sb.append( ")" );
		return sb.toString();
	}

}
