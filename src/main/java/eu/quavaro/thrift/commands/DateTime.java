/*
 * Pairs a date-time value string with an optional TimezoneRegion. Whether the timezone is present
 * is tracked by isSet_timezone rather than by null. setTimezone raises the flag, clear() drops it,
 * and toString shows the timezone only when the flag is set.
 */
package eu.quavaro.thrift.commands;

import java.io.Serializable;

public class DateTime implements Serializable
{

	private String value;

	private TimezoneRegion timezone;
	private boolean isSet_timezone;

	
	public DateTime()
	{
	}


	/**
	* Primary constructor which takes all the required fields to initialize as arguments
	*/
	public DateTime( String value,
			TimezoneRegion timezone,
			boolean isSet_timezone )
	{
		this();
		this.value = value;
		this.timezone = timezone;
		this.isSet_timezone = isSet_timezone;
	}

	public void clear()
	{
		this.value = null;
		this.timezone = null;
		this.isSet_timezone = false;
	}

	public String getValue()
	{
		return value;
	}

	public void setValue( String value )
	{
		this.value = value;
	}
	public TimezoneRegion getTimezone()
	{
		return timezone;
	}

	public void setTimezone( TimezoneRegion timezone )
	{
		this.timezone = timezone;
		this.isSet_timezone = true;
	}
	public boolean isSetTimezone() {
		return isSet_timezone;
	}


	public String toString()
	{
		StringBuilder sb = new StringBuilder( "DateTime(" );
		sb.append( "value:" );
			if (this.value == null)
				sb.append( "null" );
			else
				sb.append( this.value );
		// value is always printed first, so the separator can be added without a check inside this
		// branch; an unset timezone gives "DateTime(value:x)".
		if (isSet_timezone){
			sb.append( ", " );
		sb.append( "timezone:" );
			if (this.timezone == null)
				sb.append( "null" );
			else
				sb.append( this.timezone );
		}
		sb.append( ")" );
		return sb.toString();
	}

}
