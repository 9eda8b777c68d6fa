/*
 * Holds one response as six nullable fields: a list of certificate buffers, plus buffers for an
 * ephemeral public key, a key block, a key confirmation context, a nonce and a signature. No field
 * has a presence flag; null marks absence, and clear() sets every field back to null. Byte-array
 * setters wrap a copy of their input, while the buffer setters, the list setter and the
 * constructor keep the caller's object. The certificate list is created on the first add when none
 * is present. toString writes only labels for present fields.
 */
package eu.quavaro.devicemanagement;

import java.util.List;

public class eu_quavaro_devicemanagement_RequestKeyResponse implements java.io.Serializable {

    /**
     * Null until it is set or added to. Both an absent list and an empty one give a size of 0.
     */
    private List<java.nio.ByteBuffer> serviceCertificateChain;
    private java.nio.ByteBuffer serviceEphemeralPublicKey;
    private java.nio.ByteBuffer keyBlock;
    private java.nio.ByteBuffer keyConfirmationContext;
    private java.nio.ByteBuffer nonce;
    private java.nio.ByteBuffer signature;

    public eu_quavaro_devicemanagement_RequestKeyResponse() {
    }

    /**
     * Assigns every argument directly, without copying or null checks. Buffers passed here remain
     * shared with the caller, unlike those given to the byte-array setters.
     */
    public eu_quavaro_devicemanagement_RequestKeyResponse(
        List<java.nio.ByteBuffer> serviceCertificateChain,
        java.nio.ByteBuffer serviceEphemeralPublicKey,
        java.nio.ByteBuffer keyBlock,
        java.nio.ByteBuffer keyConfirmationContext,
        java.nio.ByteBuffer nonce,
        java.nio.ByteBuffer signature) {
        this();
        this.serviceCertificateChain = serviceCertificateChain;
        this.serviceEphemeralPublicKey = serviceEphemeralPublicKey;
        this.keyBlock = keyBlock;
        this.keyConfirmationContext = keyConfirmationContext;
        this.nonce = nonce;
        this.signature = signature;
    }

    /**
     * Afterwards the size accessor returns 0 and the iterator accessor returns null.
     */
    public void clear() {
        serviceCertificateChain = null;
        serviceEphemeralPublicKey = null;
        keyBlock = null;
        keyConfirmationContext = null;
        nonce = null;
        signature = null;
    }

    public int getServiceCertificateChainSize() {
        return serviceCertificateChain == null ? 0 : serviceCertificateChain.size();
    }

    /**
     * Yields null when no list is present, so a loop over the result needs a null check first.
     */
    public java.util.Iterator<java.nio.ByteBuffer> getServiceCertificateChainIterator() {
        return serviceCertificateChain == null ? null : serviceCertificateChain.iterator();
    }

    /**
     * Allocates an ArrayList only when the field is null. Otherwise it appends to whatever list is
     * stored, which may be one supplied through the setter or the constructor.
     */
    public void addToServiceCertificateChain(java.nio.ByteBuffer value) {
        if (serviceCertificateChain == null) {
            serviceCertificateChain = new java.util.ArrayList<java.nio.ByteBuffer>();
        }
        this.serviceCertificateChain.add(value);
    }

    /**
     * Returns the live list, so additions or removals through it change this response.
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

    public void setServiceEphemeralPublicKey(byte[] value) {
        serviceEphemeralPublicKey = value == null ? null : java.nio.ByteBuffer.wrap(java.util.Arrays.copyOf(value, value.length));
    }

    public void setServiceEphemeralPublicKey(java.nio.ByteBuffer value) {
        this.serviceEphemeralPublicKey = value;
    }

    public java.nio.ByteBuffer getKeyBlock() {
        return keyBlock;
    }

    /**
     * Stores a new buffer over a copy of the array, leaving the caller free to overwrite or zero
     * its own array afterwards. Null stores null.
     */
    public void setKeyBlock(byte[] value) {
        keyBlock = value == null ? null : java.nio.ByteBuffer.wrap(java.util.Arrays.copyOf(value, value.length));
    }

    /**
     * Keeps the given buffer itself, so reading from it elsewhere moves the position seen here.
     */
    public void setKeyBlock(java.nio.ByteBuffer value) {
        this.keyBlock = value;
    }

    public java.nio.ByteBuffer getKeyConfirmationContext() {
        return keyConfirmationContext;
    }

    public void setKeyConfirmationContext(byte[] value) {
        keyConfirmationContext = value == null ? null : java.nio.ByteBuffer.wrap(java.util.Arrays.copyOf(value, value.length));
    }

    public void setKeyConfirmationContext(java.nio.ByteBuffer value) {
        this.keyConfirmationContext = value;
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
     * Present fields print their label with nothing after it, and absent ones print 'null'. No
     * buffer contents or list elements are written. For example, an object with only keyBlock set
     * gives 'serviceCertificateChain:null, serviceEphemeralPublicKey:null, keyBlock:, ...'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("eu_quavaro_devicemanagement_RequestKeyResponse(");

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
        sb.append("keyBlock:");
        if (this.keyBlock == null) {
            sb.append("null");
        }

        sb.append(", ");
        sb.append("keyConfirmationContext:");
        if (this.keyConfirmationContext == null) {
            sb.append("null");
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
