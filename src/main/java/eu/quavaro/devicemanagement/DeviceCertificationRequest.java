/*
 * Carries three byte buffers (device identification info, public key, signature) as a serializable
 * value object. Each field has two setters: the byte array form copies the array and wraps the
 * copy, while the ByteBuffer form stores the given buffer itself. clear nulls all three fields,
 * and toString reports which of them are null.
 */
package eu.quavaro.devicemanagement;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class DeviceCertificationRequest implements Serializable {

	private ByteBuffer deviceIdentificationInfo;
	
	private ByteBuffer publicKey;
	
	private ByteBuffer signature;
	
	public DeviceCertificationRequest(){}
	
	public DeviceCertificationRequest(
		ByteBuffer deviceIdentificationInfo,
		ByteBuffer publicKey,
		ByteBuffer signature) {
		this();
		this.deviceIdentificationInfo = deviceIdentificationInfo;
		
		this.publicKey = publicKey;
		
		this.signature = signature;
		
	}
	
	public void clear(){
		
		deviceIdentificationInfo = null;
		
		publicKey = null;
		
		signature = null;
		
	}
	
	// deviceIdentificationInfo
	public ByteBuffer getDeviceIdentificationInfo(){
		return this.deviceIdentificationInfo;
	}
	
	/**
	 * Because of the copy, later changes to the caller's array do not reach this object; a null
	 * array clears the field instead of throwing.
	 */
	public void setDeviceIdentificationInfo(byte[] deviceIdentificationInfo){
		if(deviceIdentificationInfo == null){
			this.deviceIdentificationInfo = null;
		} else {
			this.deviceIdentificationInfo = ByteBuffer.wrap(Arrays.copyOf(deviceIdentificationInfo, deviceIdentificationInfo.length));
		}
	}
	
	/**
	 * Stores the reference as given, so the caller and this object share the buffer's contents and
	 * position.
	 */
	public void setDeviceIdentificationInfo(ByteBuffer deviceIdentificationInfo){
		this.deviceIdentificationInfo = deviceIdentificationInfo;
	}
	
	// publicKey
	public ByteBuffer getPublicKey(){
		return this.publicKey;
	}
	
	public void setPublicKey(byte[] publicKey){
		if(publicKey == null){
			this.publicKey = null;
		} else {
			this.publicKey = ByteBuffer.wrap(Arrays.copyOf(publicKey, publicKey.length));
		}
	}
	
	public void setPublicKey(ByteBuffer publicKey){
		this.publicKey = publicKey;
	}
	
	// signature
	public ByteBuffer getSignature(){
		return this.signature;
	}
	
	public void setSignature(byte[] signature){
		if(signature == null){
			this.signature = null;
		} else {
			this.signature = ByteBuffer.wrap(Arrays.copyOf(signature, signature.length));
		}
	}
	
	public void setSignature(ByteBuffer signature){
		this.signature = signature;
	}
	
	
	/**
	 * A non-null buffer adds only its label, so byte contents never appear; with only publicKey
	 * null the result is "DeviceCertificationRequest(deviceIdentificationInfo:, publicKey:null,
	 * signature:)".
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder("DeviceCertificationRequest(");
		
		sb.append("deviceIdentificationInfo:");
		if(this.deviceIdentificationInfo == null){
			sb.append("null");
		}
	
		sb.append(", ");
		
		sb.append("publicKey:");
		if(this.publicKey == null){
			sb.append("null");
		}
	
		sb.append(", ");
		
		sb.append("signature:");
		if(this.signature == null){
			sb.append("null");
		}
	
		
		sb.append(")");
		return sb.toString();
	}

}
