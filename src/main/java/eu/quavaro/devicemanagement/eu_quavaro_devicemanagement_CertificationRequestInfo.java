/*
 * Serializable pair of a public key and a signature, each held as a ByteBuffer. The byte array
 * setters copy and wrap their input, while the ByteBuffer setters keep the caller's buffer. clear
 * nulls both fields, and toString prints "null" for a missing field and only the label for a
 * present one.
 */
package eu.quavaro.devicemanagement;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class eu_quavaro_devicemanagement_CertificationRequestInfo implements Serializable {

	private ByteBuffer publicKey;
	
	private ByteBuffer signature;
	
	public eu_quavaro_devicemanagement_CertificationRequestInfo(){}
	
	public eu_quavaro_devicemanagement_CertificationRequestInfo(
		ByteBuffer publicKey,
		ByteBuffer signature) {
		this();
		this.publicKey = publicKey;
		
		this.signature = signature;
		
	}
	
	public void clear(){
		
		publicKey = null;
		
		signature = null;
		
	}
	
	// publicKey
	public ByteBuffer getPublicKey(){
		return this.publicKey;
	}
	
	/**
	 * A null array sets the field to null; otherwise Arrays.copyOf over the full length makes an
	 * independent copy, so changing the caller's array afterwards leaves the key unchanged.
	 */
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
	
	
	public String toString(){
		StringBuilder sb = new StringBuilder("eu_quavaro_devicemanagement_CertificationRequestInfo(");
		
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
