/*
 * Carries one reply as a mutable bean: a list of byte buffers for the service certificate chain, a
 * list of firmware result entries, and nonce and signature byte buffers. Every field starts null;
 * values arrive through the constructor, the setters, or the addTo methods, which build each list
 * on first use. Size methods report 0 and iterator methods report null when a list is absent.
 */
package eu.quavaro.devicemanagement;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.List;

public class eu_quavaro_devicemanagement_VerifyFirmwareResponse implements Serializable {

	private List<ByteBuffer> serviceCertificateChain;

	private List<eu_quavaro_devicemanagement_VerifyFirmwareTypeResponse> results;

	private ByteBuffer nonce;

	private ByteBuffer signature;

	
	/**
	 * Leaves all four fields null, the same state clear() leaves behind.
	 */
	public eu_quavaro_devicemanagement_VerifyFirmwareResponse() {
		//Make default constructor explicit
	}

	/**
	 * Stores the arguments by reference, so the object shares its lists and buffers with the
	 * caller.
	 */
	public eu_quavaro_devicemanagement_VerifyFirmwareResponse(
			List<ByteBuffer> p_serviceCertificateChain,
			List<eu_quavaro_devicemanagement_VerifyFirmwareTypeResponse> p_results,
			ByteBuffer p_nonce,
			ByteBuffer p_signature
			) {
		super();
		serviceCertificateChain = p_serviceCertificateChain;
		results = p_results;
		nonce = p_nonce;
		signature = p_signature;
	}

	public void clear() {
		serviceCertificateChain = null;
		results = null;
		nonce = null;
		signature = null;
	}

	/**
	 * A null list counts as 0, so an object fresh from the default constructor reports 0 here.
	 */
	public int getServiceCertificateChainSize() {
		return (serviceCertificateChain == null) ? 0 : serviceCertificateChain.size();
	}

	/**
	 * Gives null, not an empty iterator, when the list is absent.
	 */
	public java.util.Iterator<ByteBuffer> getServiceCertificateChainIterator() {
		return (serviceCertificateChain == null) ? null : serviceCertificateChain.iterator();
	}

	/**
	 * Builds an ArrayList on the first call; after setServiceCertificateChain, elements are
	 * appended to the list the caller passed in.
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

	public int getResultsSize() {
		return (results == null) ? 0 : results.size();
	}

	public java.util.Iterator<eu_quavaro_devicemanagement_VerifyFirmwareTypeResponse> getResultsIterator() {
		return (results == null) ? null : results.iterator();
	}

	/**
	 * Same lazy creation as the certificate list: the first call makes the ArrayList, later calls
	 * append, and duplicates are kept.
	 */
	public void addToResults(eu_quavaro_devicemanagement_VerifyFirmwareTypeResponse toAdd) {
		if (results == null) {
			results = new java.util.ArrayList<eu_quavaro_devicemanagement_VerifyFirmwareTypeResponse>();
		}
		results.add(toAdd);
	}

	public List<eu_quavaro_devicemanagement_VerifyFirmwareTypeResponse> getResults() {
		return results;
	}

	public void setResults(List<eu_quavaro_devicemanagement_VerifyFirmwareTypeResponse> value) {
		this.results = value;
	}

	public ByteBuffer getNonce() {
		return nonce;
	}

	/**
	 * Wraps a copy of the array, so the caller may reuse the argument; a 16-byte array yields a
	 * buffer with limit 16 that is independent of it. Null clears the field.
	 */
	public void setNonce(byte[] value) {
		this.nonce = value == null ? null : ByteBuffer.wrap(java.util.Arrays.copyOf(value, value.length));
	}

	/**
	 * Stores the given buffer as is, so its later changes show through getNonce.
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
	 * Only results is expanded, through the list's own toString; the other three fields print
	 * "null" when absent and nothing after their label when set.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("eu_quavaro_devicemanagement_VerifyFirmwareResponse(");
		sb.append("serviceCertificateChain:");
		if (this.serviceCertificateChain == null) {
			sb.append("null");
		}
		sb.append(", ");
		sb.append("results:");
		if (this.results == null) {
			sb.append("null");
		} else {
			sb.append(this.results);
		}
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
