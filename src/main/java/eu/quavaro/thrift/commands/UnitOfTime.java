package eu.quavaro.thrift.commands;

import java.io.Serializable;

/**
 * A unit of time on the wire, carried by its name (the name() of the matching
 * com.n4.framework.model.common.UnitOfTime). name is always printed; a null name gives
 * "UnitOfTime(name:null)".
 */
public class UnitOfTime implements Serializable
{

	private String name;

	
	public UnitOfTime()
	{
	}


	/**
	* Primary constructor which takes all the required fields to initialize as arguments
	*/
	public UnitOfTime( String name )
	{
		this();
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setName( String name )
	{
		this.name = name;
	}
	public String toString()
	{
		StringBuilder sb = new StringBuilder( "UnitOfTime(" );
		sb.append( "name:" );
			if (this.name == null)
				sb.append( "null" );
			else
				sb.append( this.name );
		sb.append( ")" );
		return sb.toString();
	}

}
