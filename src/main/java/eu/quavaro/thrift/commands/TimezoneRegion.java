package eu.quavaro.thrift.commands;

import java.io.Serializable;

/**
 * The time zone region of a DateTime, by its id such as "Europe/Berlin". id is always printed. A
 * default instance gives "TimezoneRegion(id:null)".
 */
public class TimezoneRegion implements Serializable
{

	private String id;

	
	public TimezoneRegion()
	{
	}


	/**
	* Primary constructor which takes all the required fields to initialize as arguments
	*/
	public TimezoneRegion( String id )
	{
		this();
		this.id = id;
	}

	public String getId()
	{
		return id;
	}

	public void setId( String id )
	{
		this.id = id;
	}
	public String toString()
	{
		StringBuilder sb = new StringBuilder( "TimezoneRegion(" );
		sb.append( "id:" );
			if (this.id == null)
				sb.append( "null" );
			else
				sb.append( this.id );
		sb.append( ")" );
		return sb.toString();
	}

}
