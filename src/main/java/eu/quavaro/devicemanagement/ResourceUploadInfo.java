/*
 * Serializable record of one resource upload: the device certificate chain as a list of buffers,
 * resource type, length, hash, resource and session ids, and a signature. The chain can be built
 * one entry at a time, with an ArrayList created on first use, or set as a whole list; the size
 * and iterator accessors cope with a null chain. Byte array setters copy their input, while the
 * ByteBuffer and list setters store the reference given.
 */
package eu.quavaro.devicemanagement;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public class ResourceUploadInfo implements Serializable {

	private java.util.List<ByteBuffer> deviceCertificateChain;
	
	private ResourceType resourceType;
	
	private int resourceLength;
	
	private ByteBuffer resourceHash;
	
	private int resourceID;
	
	private int sessionID;
	
	private ByteBuffer signature;
	
	public ResourceUploadInfo(){}
	
	/**
	 * Stores every reference as given, including the list, so later changes the caller makes to it
	 * show up here.
	 */
	public ResourceUploadInfo(
		java.util.List<ByteBuffer> deviceCertificateChain,
		ResourceType resourceType,
		int resourceLength,
		ByteBuffer resourceHash,
		int resourceID,
		int sessionID,
		ByteBuffer signature) {
		this();
		this.deviceCertificateChain = deviceCertificateChain;
		
		this.resourceType = resourceType;
		
		this.resourceLength = resourceLength;
		
		this.resourceHash = resourceHash;
		
		this.resourceID = resourceID;
		
		this.sessionID = sessionID;
		
		this.signature = signature;
		
	}
	
	/**
	 * Ints go back to 0 and references to null, so a cleared object reports a chain size of 0 and
	 * a null iterator.
	 */
	public void clear(){
		
		deviceCertificateChain = null;
		
		resourceType = null;
		
		resourceLength = 0;
		
		resourceHash = null;
		
		resourceID = 0;
		
		sessionID = 0;
		
		signature = null;
		
	}
	
	// deviceCertificateChain
	public int getDeviceCertificateChainSize() {
		// Gives 0 both for a null chain and for an empty list, so the size alone cannot tell
		// whether a chain was ever set.
		return (deviceCertificateChain == null) ? 0 : deviceCertificateChain.size();
	}
	
	public java.util.Iterator<ByteBuffer> getDeviceCertificateChainIterator() {
		// Returns null rather than an empty iterator when there is no chain, so callers must check
		// before looping; after a single add on a fresh object it iterates that one entry.
		return (deviceCertificateChain == null) ? null : deviceCertificateChain.iterator();
	}
	
	/**
	 * If the list came from setDeviceCertificateChain or the constructor, elements are appended to
	 * that same list; an unmodifiable list makes add throw UnsupportedOperationException.
	 */
	public void addToDeviceCertificateChain(ByteBuffer elem) {
		if (this.deviceCertificateChain == null) {
			this.deviceCertificateChain = new ArrayList<ByteBuffer>();
		}
		this.deviceCertificateChain.add(elem);
	}
	
	public java.util.List<ByteBuffer> getDeviceCertificateChain(){
		return this.deviceCertificateChain;
	}
	
	public void setDeviceCertificateChain(java.util.List<ByteBuffer> deviceCertificateChain){
		this.deviceCertificateChain = deviceCertificateChain;
	}
	
	// resourceType
	public ResourceType getResourceType(){
		return this.resourceType;
	}
	
	public void setResourceType(ResourceType resourceType){
		this.resourceType = resourceType;
	}
	
	// resourceLength
	public int getResourceLength(){
		return this.resourceLength;
	}
	
	public void setResourceLength(int resourceLength){
		this.resourceLength = resourceLength;
	}
	
	// resourceHash
	public ByteBuffer getResourceHash(){
		return this.resourceHash;
	}
	
	public void setResourceHash(byte[] resourceHash){
		if(resourceHash == null){
			this.resourceHash = null;
		} else {
			this.resourceHash = ByteBuffer.wrap(Arrays.copyOf(resourceHash, resourceHash.length));
		}
	}
	
	public void setResourceHash(ByteBuffer resourceHash){
		this.resourceHash = resourceHash;
	}
	
	// resourceID
	public int getResourceID(){
		return this.resourceID;
	}
	
	public void setResourceID(int resourceID){
		this.resourceID = resourceID;
	}
	
	// sessionID
	public int getSessionID(){
		return this.sessionID;
	}
	
	public void setSessionID(int sessionID){
		this.sessionID = sessionID;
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
	 * The chain and the buffers print only their label when non-null, for example
	 * "deviceCertificateChain:, ". resourceType, length and both ids always print their values.
	 */
	public String toString(){
		StringBuilder sb = new StringBuilder("ResourceUploadInfo(");
		
		sb.append("deviceCertificateChain:");
		if(this.deviceCertificateChain == null){
			sb.append("null");
		}
	
		sb.append(", ");
		
		sb.append("resourceType:");
		if(this.resourceType == null){
			sb.append("null");
		} else {
			sb.append(this.resourceType);
		}
	
		sb.append(", ");
		
		sb.append("resourceLength:");
		sb.append(this.resourceLength);
	
		sb.append(", ");
		
		sb.append("resourceHash:");
		if(this.resourceHash == null){
			sb.append("null");
		}
	
		sb.append(", ");
		
		sb.append("resourceID:");
		sb.append(this.resourceID);
	
		sb.append(", ");
		
		sb.append("sessionID:");
		sb.append(this.sessionID);
	
		sb.append(", ");
		
		sb.append("signature:");
		if(this.signature == null){
			sb.append("null");
		}
	
		
		sb.append(")");
		return sb.toString();
	}

}
