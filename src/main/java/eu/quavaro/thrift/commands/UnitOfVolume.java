package eu.quavaro.thrift.commands;

import java.io.Serializable;

/**
 * A unit of volume on the wire, carried by its name (the name() of the matching
 * com.n4.framework.model.common.UnitOfVolume). name is always printed; a null name gives
 * "UnitOfVolume(name:null)".
 */
public class UnitOfVolume implements Serializable
{

	private String name;

	
	public UnitOfVolume()
	{
	}


	/**
	* Primary constructor which takes all the required fields to initialize as arguments
	*/
	public UnitOfVolume( String name )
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
		StringBuilder sb = new StringBuilder( "UnitOfVolume(" );
		sb.append( "name:" );
			if (this.name == null)
				sb.append( "null" );
			else
				sb.append( this.name );
		sb.append( ")" );
		return sb.toString();
	}

}
