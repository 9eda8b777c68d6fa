/*
 * Carries one reply as a mutable bean: a list of byte buffers for the service certificate chain, a
 * single long resultCode, and nonce and signature byte buffers. Unlike the configuration and
 * firmware responses it holds no results list, so one code stands for the whole reply.
 */
package eu.quavaro.devicemanagement;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;

public class eu_quavaro_devicemanagement_VerifyKeyResponse implements Serializable {

	private List<ByteBuffer> serviceCertificateChain;

	private long resultCode;

	private ByteBuffer nonce;

	private ByteBuffer signature;

	
	/**
	 * Leaves the list and buffers null and resultCode 0, the same state clear() produces.
	 */
	public eu_quavaro_devicemanagement_VerifyKeyResponse() {
		//Make default constructor explicit
	}

	/**
	 * Stores the list and buffers by reference without copying.
	 */
	public eu_quavaro_devicemanagement_VerifyKeyResponse(
			List<ByteBuffer> p_serviceCertificateChain,
			long p_resultCode,
			ByteBuffer p_nonce,
			ByteBuffer p_signature
			) {
		super();
		serviceCertificateChain = p_serviceCertificateChain;
		resultCode = p_resultCode;
		nonce = p_nonce;
		signature = p_signature;
	}

	/**
	 * resultCode returns to 0 here, so a cleared reply cannot be told apart from one whose code
	 * was set to 0.
	 */
	public void clear() {
		serviceCertificateChain = null;
		resultCode = 0;
		nonce = null;
		signature = null;
	}

	public int getServiceCertificateChainSize() {
		return (serviceCertificateChain == null) ? 0 : serviceCertificateChain.size();
	}

	/**
	 * Gives null when no list is held, so callers must check before iterating.
	 */
	public java.util.Iterator<ByteBuffer> getServiceCertificateChainIterator() {
		return (serviceCertificateChain == null) ? null : serviceCertificateChain.iterator();
	}

	/**
	 * Creates the ArrayList on the first call; duplicates are kept in the order added.
	 */
	public void addToServiceCertificateChain(ByteBuffer toAdd) {
		if (serviceCertificateChain == null) {
			serviceCertificateChain = new java.util.ArrayList<ByteBuffer>();
		}
		serviceCertificateChain.add(toAdd);
	}

	public List<ByteBuffer> getServiceCertificateChain() {
		return serviceCertificateChain;
	}

	public void setServiceCertificateChain(List<ByteBuffer> value) {
		this.serviceCertificateChain = value;
	}

	public long getResultCode() {
		return resultCode;
	}

	public void setResultCode(long value) {
		this.resultCode = value;
	}

	public ByteBuffer getNonce() {
		return nonce;
	}

	/**
	 * Copies the array before wrapping, so the stored buffer does not change when the caller
	 * reuses the argument; null clears the field.
	 */
	public void setNonce(byte[] value) {
		this.nonce = value == null ? null : ByteBuffer.wrap(java.util.Arrays.copyOf(value, value.length));
	}

	/**
	 * Keeps the caller's buffer itself, shared rather than copied.
	 */
	public void setNonce(ByteBuffer value) {
		this.nonce = value;
	}

	public ByteBuffer getSignature() {
		return signature;
	}

	public void setSignature(byte[] value) {
		this.signature = value == null ? null : ByteBuffer.wrap(java.util.Arrays.copyOf(value, value.length));
	}

	public void setSignature(ByteBuffer value) {
		this.signature = value;
	}

	/**
	 * resultCode is always printed as a number, while the chain, nonce and signature show only
	 * "null" when absent and nothing after the label when set.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("eu_quavaro_devicemanagement_VerifyKeyResponse(");
		sb.append("serviceCertificateChain:");
		if (this.serviceCertificateChain == null) {
			sb.append("null");
		}
		sb.append(", ");
		sb.append("resultCode:");
		sb.append(this.resultCode);
		sb.append(", ");
		sb.append("nonce:");
		if (this.nonce == null) {
			sb.append("null");
		}
		sb.append(", ");
		sb.append("signature:");
		if (this.signature == null) {
			sb.append("null");
		}
		sb.append(")");
		return sb.toString();
	}

}
