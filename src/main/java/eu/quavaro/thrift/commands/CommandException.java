/*
 * Carries an error description for a command: a code, a message and a transient flag, each paired
 * with an isSet flag that records whether it was supplied. Setters store the value and raise its
 * flag, and clear() resets all three pairs. toString prints only flagged fields, so a null that
 * was set explicitly prints as "null" while an unset field is left out.
 */
package eu.quavaro.thrift.commands;

import java.io.Serializable;

public class CommandException implements Serializable
{

	private boolean isTransient = false;

	private String code;
	private boolean isSet_code;
	private String message;
	private boolean isSet_message;

	private boolean isSet_isTransient;

	
	public CommandException()
	{
	}


	/**
	* Primary constructor which takes all the required fields to initialize as arguments
	*/
	public CommandException( String code,
			boolean isSet_code,
			String message,
			boolean isSet_message,
			boolean isTransient,
			boolean isSet_isTransient )
	{
		// Flags are copied as given, so a caller can pass a value while marking it unset, and
		// toString will then hide it.
		this();
		this.code = code;
		this.isSet_code = isSet_code;
		this.message = message;
		this.isSet_message = isSet_message;
		this.isTransient = isTransient;
		this.isSet_isTransient = isSet_isTransient;
	}

	public void clear()
	{
		this.code = null;
		this.isSet_code = false;
		this.message = null;
		this.isSet_message = false;
		this.isTransient = false;
		this.isSet_isTransient = false;
	}

	public String getCode()
	{
		return code;
	}

	public void setCode( String code )
	{
		this.code = code;
		this.isSet_code = true;
	}
	public String getMessage()
	{
		return message;
	}

	public void setMessage( String message )
	{
		this.message = message;
		this.isSet_message = true;
	}
	public boolean isIsTransient()
	{
		return isTransient;
	}

	public void setIsTransient( boolean isTransient )
	{
		this.isTransient = isTransient;
		this.isSet_isTransient = true;
	}
	public boolean isSetCode() {
		return isSet_code;
	}

	public boolean isSetMessage() {
		return isSet_message;
	}

	public boolean isSetIsTransient() {
		return isSet_isTransient;
	}


	public String toString()
	{
		StringBuilder sb = new StringBuilder( "CommandException(" );
		// first tracks whether a field has been written, so ", " goes only between printed fields;
		// with only message and isTransient set the result is "CommandException(message:m,
		// isTransient:true)".
		boolean first = true;

		if (isSet_code){
		sb.append( "code:" );
			if (this.code == null)
				sb.append( "null" );
			else
				sb.append( this.code );
			first = false;
		}

		if (isSet_message){
			if (!first) {
				sb.append( ", " );
			}
		sb.append( "message:" );
			if (this.message == null)
				sb.append( "null" );
			else
				sb.append( this.message );
			first = false;
		}

		if (isSet_isTransient){
			if (!first) {
				sb.append( ", " );
			}
		sb.append( "isTransient:" );
			sb.append( this.isTransient );
			first = false;
		}
		sb.append( ")" );
		return sb.toString();
	}

}
