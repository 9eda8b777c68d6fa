/*
 * Serializable description of one configuration resource: a config type and a status code as
 * longs, plus a version and a resource id as byte buffers. Byte array setters copy their input,
 * and ByteBuffer setters store the given buffer. clear sets the longs to 0 and the buffers to
 * null.
 */
package eu.quavaro.devicemanagement;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class eu_quavaro_devicemanagement_ConfigurationResource implements Serializable {

	/**
	 * Zero is both the default and the value after clear, so a type of 0 cannot be told apart from
	 * one that was never set.
	 */
	private long configType;
	
	private ByteBuffer version;
	
	private long statusCode;
	
	private ByteBuffer resourceID;
	
	public eu_quavaro_devicemanagement_ConfigurationResource(){}
	
	public eu_quavaro_devicemanagement_ConfigurationResource(
		long configType,
		ByteBuffer version,
		long statusCode,
		ByteBuffer resourceID) {
		this();
		this.configType = configType;
		
		this.version = version;
		
		this.statusCode = statusCode;
		
		this.resourceID = resourceID;
		
	}
	
	public void clear(){
		
		configType = 0;
		
		version = null;
		
		statusCode = 0;
		
		resourceID = null;
		
	}
	
	// configType
	public long getConfigType(){
		return this.configType;
	}
	
	public void setConfigType(long configType){
		this.configType = configType;
	}
	
	// version
	public ByteBuffer getVersion(){
		return this.version;
	}
	
	public void setVersion(byte[] version){
		if(version == null){
			this.version = null;
		} else {
			this.version = ByteBuffer.wrap(Arrays.copyOf(version, version.length));
		}
	}
	
	public void setVersion(ByteBuffer version){
		this.version = version;
	}
	
	// statusCode
	public long getStatusCode(){
		return this.statusCode;
	}
	
	public void setStatusCode(long statusCode){
		this.statusCode = statusCode;
	}
	
	// resourceID
	public ByteBuffer getResourceID(){
		return this.resourceID;
	}
	
	public void setResourceID(byte[] resourceID){
		if(resourceID == null){
			this.resourceID = null;
		} else {
			this.resourceID = ByteBuffer.wrap(Arrays.copyOf(resourceID, resourceID.length));
		}
	}
	
	public void setResourceID(ByteBuffer resourceID){
		this.resourceID = resourceID;
	}
	
	
	/**
	 * The longs always print their numbers, while each buffer prints "null" or only its label; a
	 * new object gives "eu_quavaro_devicemanagement_ConfigurationResource(configType:0,
	 * version:null, statusCode:0, resourceID:null)".
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder("eu_quavaro_devicemanagement_ConfigurationResource(");
		
		sb.append("configType:");
		sb.append(this.configType);
	
		sb.append(", ");
		
		sb.append("version:");
		if(this.version == null){
			sb.append("null");
		}
	
		sb.append(", ");
		
		sb.append("statusCode:");
		sb.append(this.statusCode);
	
		sb.append(", ");
		
		sb.append("resourceID:");
		if(this.resourceID == null){
			sb.append("null");
		}
	
		
		sb.append(")");
		return sb.toString();
	}

}
