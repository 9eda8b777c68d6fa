package eu.quavaro.thrift.commands;

import java.io.Serializable;

/**
 * A unit of quantity on the wire, carried by its name (the name() of the matching
 * com.n4.framework.model.common.UnitOfQuantity). name is always printed; a null name gives
 * "UnitOfQuantity(name:null)".
 */
public class UnitOfQuantity implements Serializable
{

	private String name;

	
	public UnitOfQuantity()
	{
	}


	/**
	* Primary constructor which takes all the required fields to initialize as arguments
	*/
	public UnitOfQuantity( String name )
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
		StringBuilder sb = new StringBuilder( "UnitOfQuantity(" );
		sb.append( "name:" );
			if (this.name == null)
				sb.append( "null" );
			else
				sb.append( this.name );
		sb.append( ")" );
		return sb.toString();
	}

}
