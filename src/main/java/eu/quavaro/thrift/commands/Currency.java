/*
 * Wraps a single currency code string; the no-argument constructor leaves it null, and clear()
 * returns it there.
 */
package eu.quavaro.thrift.commands;

import java.io.Serializable;

public class Currency implements Serializable
{

	private String code;

	
	public Currency()
	{
	}


	/**
	* Primary constructor which takes all the required fields to initialize as arguments
	*/
	public Currency( String code )
	{
		this();
		this.code = code;
	}

	public void clear()
	{
		this.code = null;
	}

	public String getCode()
	{
		return code;
	}

	public void setCode( String code )
	{
		this.code = code;
	}
	/**
	 * A null code prints as "Currency(code:null)", so the output shape never changes.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder( "Currency(" );
		sb.append( "code:" );
			if (this.code == null)
				sb.append( "null" );
			else
				sb.append( this.code );
		sb.append( ")" );
		return sb.toString();
	}

}
