/*
 * Holds one response: a certificate list, a numeric result code that always has a value, an
 * optional result object tracked by a presence flag, a nonce and a signature. setResult raises the
 * flag even for null, and the constructor takes the flag directly, so the flag and the field can
 * disagree. clear() zeroes the code and resets the result together with its flag. Byte-array
 * setters copy their input; the other setters keep the caller's object. toString always prints the
 * code, prints the result object only when flagged, and shows only labels for the buffer fields.
 */
package eu.quavaro.devicemanagement;

import java.util.List;

public class eu_quavaro_devicemanagement_RequestProvisioningResponse implements java.io.Serializable {

    private List<java.nio.ByteBuffer> serviceCertificateChain;
    private long resultCode;
    private eu_quavaro_devicemanagement_RequestProvisioningResult result;
    /**
     * Records whether setResult or the constructor assigned result, independent of whether result
     * is null.
     */
    private boolean isSet_result;
    private java.nio.ByteBuffer nonce;
    private java.nio.ByteBuffer signature;

    public eu_quavaro_devicemanagement_RequestProvisioningResponse() {
    }

    /**
     * The flag is taken as given, so passing a result with false hides it from isSetResult and
     * toString, although getResult still returns it.
     */
    public eu_quavaro_devicemanagement_RequestProvisioningResponse(
        List<java.nio.ByteBuffer> serviceCertificateChain,
        long resultCode,
        eu_quavaro_devicemanagement_RequestProvisioningResult result,
        boolean isSet_result,
        java.nio.ByteBuffer nonce,
        java.nio.ByteBuffer signature) {
        this();
        this.serviceCertificateChain = serviceCertificateChain;
        this.resultCode = resultCode;
        this.result = result;
        this.isSet_result = isSet_result;
        this.nonce = nonce;
        this.signature = signature;
    }

    public void clear() {
        serviceCertificateChain = null;
        resultCode = 0;
        result = null;
        isSet_result = false;
        nonce = null;
        signature = null;
    }

    public int getServiceCertificateChainSize() {
        return serviceCertificateChain == null ? 0 : serviceCertificateChain.size();
    }

    public java.util.Iterator<java.nio.ByteBuffer> getServiceCertificateChainIterator() {
        return serviceCertificateChain == null ? null : serviceCertificateChain.iterator();
    }

    /**
     * Creates the list lazily on the first add when the field is null, then appends. A stored list
     * from the setter or constructor is appended to in place.
     */
    public void addToServiceCertificateChain(java.nio.ByteBuffer value) {
        if (serviceCertificateChain == null) {
            serviceCertificateChain = new java.util.ArrayList<java.nio.ByteBuffer>();
        }
        this.serviceCertificateChain.add(value);
    }

    public List<java.nio.ByteBuffer> getServiceCertificateChain() {
        return serviceCertificateChain;
    }

    public void setServiceCertificateChain(List<java.nio.ByteBuffer> value) {
        this.serviceCertificateChain = value;
    }

    public long getResultCode() {
        return resultCode;
    }

    public void setResultCode(long value) {
        this.resultCode = value;
    }

    public eu_quavaro_devicemanagement_RequestProvisioningResult getResult() {
        return result;
    }

    /**
     * Marks result as set for any argument, so setResult(null) leaves isSetResult true with a null
     * result.
     */
    public void setResult(eu_quavaro_devicemanagement_RequestProvisioningResult value) {
        this.result = value;
        isSet_result = true;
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
     * True after setResult has been called, even with null; it does not show that a result object
     * exists.
     */
    public boolean isSetResult() {
        return isSet_result;
    }

    /**
     * resultCode is always written as a number. The result appears only when flagged and is
     * expanded through its own toString. For example, code 0 with a flagged result holding two
     * strings gives '...resultCode:0,
     * result:eu_quavaro_devicemanagement_RequestProvisioningResult(organizationID:...,
     * notificationID:...), nonce:...'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("eu_quavaro_devicemanagement_RequestProvisioningResponse(");

        sb.append("serviceCertificateChain:");
        if (this.serviceCertificateChain == null) {
            sb.append("null");
        }

        sb.append(", ");
        sb.append("resultCode:");
        sb.append(this.resultCode);

        if (this.isSet_result) {
            sb.append(", ");
            sb.append("result:");
            if (this.result == null) {
                sb.append("null");
            } else {
                sb.append(this.result);
            }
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
