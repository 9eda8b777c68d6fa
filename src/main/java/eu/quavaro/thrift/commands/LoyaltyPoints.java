/*
 * Identifies a loyalty program by a single programUri string, used as the alternative to Currency
 * inside AccountingUnit.
 */
package eu.quavaro.thrift.commands;

import java.io.Serializable;

public class LoyaltyPoints implements Serializable
{

	private String programUri;

	
	public LoyaltyPoints()
	{
	}


	/**
	* Primary constructor which takes all the required fields to initialize as arguments
	*/
	public LoyaltyPoints( String programUri )
	{
		this();
		this.programUri = programUri;
	}

	/**
	 * Returns the object to the state left by the no-argument constructor.
	 */
	public void clear()
	{
		this.programUri = null;
	}

	public String getProgramUri()
	{
		return programUri;
	}

	public void setProgramUri( String programUri )
	{
		this.programUri = programUri;
	}
	/**
	 * A null programUri prints as "LoyaltyPoints(programUri:null)" rather than failing.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder( "LoyaltyPoints(" );
		sb.append( "programUri:" );
			if (this.programUri == null)
				sb.append( "null" );
			else
				sb.append( this.programUri );
		sb.append( ")" );
		return sb.toString();
	}

}
