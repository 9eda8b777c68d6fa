/*
 * Collects the attributes attached to a command: a target URI with no isSet flag, plus
 * representation URI, auth token, command ID and device identifier, each with its own isSet flag.
 * Setters for the four optional fields raise their flag, and clear() nulls everything and drops
 * every flag. toString lists targetUri first, then only the flagged fields.
 */
package eu.quavaro.thrift.commands;

import java.io.Serializable;

public class StandardCommandAttributes implements Serializable
{

	/**
	 * Has no isSet flag and is printed unconditionally, so it acts as the required field; null
	 * shows as "null".
	 */
	private String targetUri;

	private String representationUri;
	/**
	 * Presence comes from this flag, not from null: setRepresentationUri(null) still marks it set
	 * and prints "representationUri:null".
	 */
	private boolean isSet_representationUri;

	private String authToken;
	private boolean isSet_authToken;

	private String commandID;
	private boolean isSet_commandID;

	private String deviceIdentifier;
	private boolean isSet_deviceIdentifier;

	
	public StandardCommandAttributes()
	{
	}


	/**
	* Primary constructor which takes all the required fields to initialize as arguments
	*/
	public StandardCommandAttributes( String targetUri,
			String representationUri,
			boolean isSet_representationUri,
			String authToken,
			boolean isSet_authToken,
			String commandID,
			boolean isSet_commandID,
			String deviceIdentifier,
			boolean isSet_deviceIdentifier )
	{
		// Flags are copied as given, not derived from the values, so a non-null authToken passed
		// with isSet_authToken false stays hidden from toString, and isSetAuthToken returns false.
		this();
		this.targetUri = targetUri;
		this.representationUri = representationUri;
		this.isSet_representationUri = isSet_representationUri;
		this.authToken = authToken;
		this.isSet_authToken = isSet_authToken;
		this.commandID = commandID;
		this.isSet_commandID = isSet_commandID;
		this.deviceIdentifier = deviceIdentifier;
		this.isSet_deviceIdentifier = isSet_deviceIdentifier;
	}

	/**
	 * Unlike the setters, clear() also lowers every flag, so a cleared object prints only
	 * "targetUri:null".
	 */
	public void clear()
	{
		this.targetUri = null;
		this.representationUri = null;
		this.isSet_representationUri = false;
		this.authToken = null;
		this.isSet_authToken = false;
		this.commandID = null;
		this.isSet_commandID = false;
		this.deviceIdentifier = null;
		this.isSet_deviceIdentifier = false;
	}

	public String getTargetUri()
	{
		return targetUri;
	}

	public void setTargetUri( String targetUri )
	{
		this.targetUri = targetUri;
	}
	public String getRepresentationUri()
	{
		return representationUri;
	}

	public void setRepresentationUri( String representationUri )
	{
		this.representationUri = representationUri;
		this.isSet_representationUri = true;
	}
	public String getAuthToken()
	{
		return authToken;
	}

	public void setAuthToken( String authToken )
	{
		this.authToken = authToken;
		this.isSet_authToken = true;
	}
	public String getCommandID()
	{
		return commandID;
	}

	public void setCommandID( String commandID )
	{
		this.commandID = commandID;
		this.isSet_commandID = true;
	}
	public String getDeviceIdentifier()
	{
		return deviceIdentifier;
	}

	public void setDeviceIdentifier( String deviceIdentifier )
	{
		this.deviceIdentifier = deviceIdentifier;
		this.isSet_deviceIdentifier = true;
	}
	public boolean isSetRepresentationUri() {
		return isSet_representationUri;
	}

	public boolean isSetAuthToken() {
		return isSet_authToken;
	}

	public boolean isSetCommandID() {
		return isSet_commandID;
	}

	public boolean isSetDeviceIdentifier() {
		return isSet_deviceIdentifier;
	}

	public String toString()
	{
		StringBuilder sb = new StringBuilder( "StandardCommandAttributes(" );
		sb.append( "targetUri:" );
			if (this.targetUri == null)
				sb.append( "null" );
			else
				sb.append( this.targetUri );
		// Because targetUri always opens the list, each optional field can add ", " without a
		// first-field check; with only commandID set the result is
		// "StandardCommandAttributes(targetUri:t, commandID:c)".
		if (isSet_representationUri){
			sb.append( ", " );
		sb.append( "representationUri:" );
			if (this.representationUri == null)
				sb.append( "null" );
			else
				sb.append( this.representationUri );
		}
		// The auth token is written out in full whenever its flag is set.
		if (isSet_authToken){
			sb.append( ", " );
		sb.append( "authToken:" );
			if (this.authToken == null)
				sb.append( "null" );
			else
				sb.append( this.authToken );
		}
		if (isSet_commandID){
			sb.append( ", " );
		sb.append( "commandID:" );
			if (this.commandID == null)
				sb.append( "null" );
			else
				sb.append( this.commandID );
		}
		if (isSet_deviceIdentifier){
			sb.append( ", " );
		sb.append( "deviceIdentifier:" );
			if (this.deviceIdentifier == null)
				sb.append( "null" );
			else
				sb.append( this.deviceIdentifier );
		}
		sb.append( ")" );
		return sb.toString();
	}

}
