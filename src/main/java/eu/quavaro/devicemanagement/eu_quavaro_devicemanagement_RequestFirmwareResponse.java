/*
 * Holds one response as five nullable fields: a list of certificate byte buffers, a public-key
 * buffer, a list of per-type result objects, a nonce and a signature. Callers fill it through the
 * all-fields constructor, through the setters, or through the add-to methods, which create a list
 * on first use. clear() returns every field to null. Byte-array setters copy their input, while
 * the buffer and list setters keep the caller's object, so later changes made by the caller show
 * through. toString prints the result list by value but writes only labels for the buffer fields.
 */
package eu.quavaro.devicemanagement;

import java.util.List;

public class eu_quavaro_devicemanagement_RequestFirmwareResponse implements java.io.Serializable {

    /**
     * Null until it is set or added to. The size accessor reports 0 both for null and for an empty
     * list, but the iterator accessor returns null only when the list is null.
     */
    private List<java.nio.ByteBuffer> serviceCertificateChain;
    private java.nio.ByteBuffer serviceEphemeralPublicKey;
    private List<eu_quavaro_devicemanagement_RequestFirmwareTypeResponse> results;
    private java.nio.ByteBuffer nonce;
    private java.nio.ByteBuffer signature;

    public eu_quavaro_devicemanagement_RequestFirmwareResponse() {
    }

    /**
     * Stores each argument reference as given, with no copying and no null checks, so these lists
     * and buffers stay shared with the caller.
     */
    public eu_quavaro_devicemanagement_RequestFirmwareResponse(
        List<java.nio.ByteBuffer> serviceCertificateChain,
        java.nio.ByteBuffer serviceEphemeralPublicKey,
        List<eu_quavaro_devicemanagement_RequestFirmwareTypeResponse> results,
        java.nio.ByteBuffer nonce,
        java.nio.ByteBuffer signature) {
        this();
        this.serviceCertificateChain = serviceCertificateChain;
        this.serviceEphemeralPublicKey = serviceEphemeralPublicKey;
        this.results = results;
        this.nonce = nonce;
        this.signature = signature;
    }

    /**
     * Drops every reference. Afterwards the size accessors report 0 and the iterator accessors
     * return null.
     */
    public void clear() {
        serviceCertificateChain = null;
        serviceEphemeralPublicKey = null;
        results = null;
        nonce = null;
        signature = null;
    }

    public int getServiceCertificateChainSize() {
        return serviceCertificateChain == null ? 0 : serviceCertificateChain.size();
    }

    /**
     * Returns null rather than an empty iterator when no list is present, so callers must check
     * for null before looping. A list that is present but empty yields an iterator with no
     * elements.
     */
    public java.util.Iterator<java.nio.ByteBuffer> getServiceCertificateChainIterator() {
        return serviceCertificateChain == null ? null : serviceCertificateChain.iterator();
    }

    /**
     * Creates an ArrayList on the first call, so adding works on a fresh or cleared object. If a
     * list was installed through the setter, the value is appended to that caller-owned list, and
     * an unmodifiable list would throw here.
     */
    public void addToServiceCertificateChain(java.nio.ByteBuffer value) {
        if (serviceCertificateChain == null) {
            serviceCertificateChain = new java.util.ArrayList<java.nio.ByteBuffer>();
        }
        this.serviceCertificateChain.add(value);
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<java.nio.ByteBuffer> getServiceCertificateChain() {
        return serviceCertificateChain;
    }

    public void setServiceCertificateChain(List<java.nio.ByteBuffer> value) {
        this.serviceCertificateChain = value;
    }

    public java.nio.ByteBuffer getServiceEphemeralPublicKey() {
        return serviceEphemeralPublicKey;
    }

    /**
     * Wraps a copy of the array, so later writes to the caller's array leave the stored key
     * unchanged. For example, a 32-byte array becomes a new buffer of capacity 32 at position 0. A
     * null argument stores null.
     */
    public void setServiceEphemeralPublicKey(byte[] value) {
        serviceEphemeralPublicKey = value == null ? null : java.nio.ByteBuffer.wrap(java.util.Arrays.copyOf(value, value.length));
    }

    /**
     * Keeps the caller's buffer as is, sharing its contents, position and limit.
     */
    public void setServiceEphemeralPublicKey(java.nio.ByteBuffer value) {
        this.serviceEphemeralPublicKey = value;
    }

    public int getResultsSize() {
        return results == null ? 0 : results.size();
    }

    public java.util.Iterator<eu_quavaro_devicemanagement_RequestFirmwareTypeResponse> getResultsIterator() {
        return results == null ? null : results.iterator();
    }

    /**
     * Builds the list lazily in the same way as the certificate-chain adder. Null elements are
     * accepted and are later printed by the list's own toString.
     */
    public void addToResults(eu_quavaro_devicemanagement_RequestFirmwareTypeResponse value) {
        if (results == null) {
            results = new java.util.ArrayList<eu_quavaro_devicemanagement_RequestFirmwareTypeResponse>();
        }
        this.results.add(value);
    }

    public List<eu_quavaro_devicemanagement_RequestFirmwareTypeResponse> getResults() {
        return results;
    }

    public void setResults(List<eu_quavaro_devicemanagement_RequestFirmwareTypeResponse> value) {
        this.results = value;
    }

    public java.nio.ByteBuffer getNonce() {
        return nonce;
    }

    public void setNonce(byte[] value) {
        nonce = value == null ? null : java.nio.ByteBuffer.wrap(java.util.Arrays.copyOf(value, value.length));
    }

    public void setNonce(java.nio.ByteBuffer value) {
        this.nonce = value;
    }

    public java.nio.ByteBuffer getSignature() {
        return signature;
    }

    public void setSignature(byte[] value) {
        signature = value == null ? null : java.nio.ByteBuffer.wrap(java.util.Arrays.copyOf(value, value.length));
    }

    public void setSignature(java.nio.ByteBuffer value) {
        this.signature = value;
    }

    /**
     * Only the results list is printed by value, through each element's toString. The certificate
     * chain and the buffer fields show just their label when present and 'null' when absent, e.g.
     * 'serviceCertificateChain:, serviceEphemeralPublicKey:null, ...'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("eu_quavaro_devicemanagement_RequestFirmwareResponse(");

        sb.append("serviceCertificateChain:");
        if (this.serviceCertificateChain == null) {
            sb.append("null");
        }

        sb.append(", ");
        sb.append("serviceEphemeralPublicKey:");
        if (this.serviceEphemeralPublicKey == null) {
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
