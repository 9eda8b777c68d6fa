/*
 * Serializable pair of a configuration type, held as a long, and a version, held as a ByteBuffer.
 * setVersion with a byte array stores a wrapped copy, the ByteBuffer overload stores the caller's
 * buffer, and clear resets the type to 0 and the version to null.
 */
package eu.quavaro.devicemanagement;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class eu_quavaro_devicemanagement_ConfigurationVersion implements Serializable {

	private long configType;
	
	private ByteBuffer version;
	
	public eu_quavaro_devicemanagement_ConfigurationVersion(){}
	
	public eu_quavaro_devicemanagement_ConfigurationVersion(
		long configType,
		ByteBuffer version) {
		this();
		this.configType = configType;
		
		this.version = version;
		
	}
	
	public void clear(){
		
		configType = 0;
		
		version = null;
		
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
	
	
	/**
	 * Prints configType as a number and version as "null" or only its label; a default object
	 * gives "eu_quavaro_devicemanagement_ConfigurationVersion(configType:0, version:null)".
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder("eu_quavaro_devicemanagement_ConfigurationVersion(");
		
		sb.append("configType:");
		sb.append(this.configType);
	
		sb.append(", ");
		
		sb.append("version:");
		if(this.version == null){
			sb.append("null");
		}
	
		
		sb.append(")");
		return sb.toString();
	}

}
