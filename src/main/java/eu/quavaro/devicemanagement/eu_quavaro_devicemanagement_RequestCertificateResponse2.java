package eu.quavaro.devicemanagement;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Response with two certificate chains, a timestamp, a nonce and a signature. The list fields have
 * no set flag, so null and an empty list both report size 0.
 */
public class eu_quavaro_devicemanagement_RequestCertificateResponse2
    implements Serializable
{
    private List<ByteBuffer> serviceCertificateChain;
    
    private List<ByteBuffer> deviceCertificateChain;
    
    private long timestamp;
    
    private ByteBuffer nonce;
    
    private ByteBuffer signature;

    public eu_quavaro_devicemanagement_RequestCertificateResponse2() {
        super();
        this.serviceCertificateChain = null;
        this.deviceCertificateChain = null;
        this.timestamp = 0L;
        this.nonce = null;
        this.signature = null;
    }
    
    /**
     * Lists and buffers are stored by reference, not copied, so the caller's objects stay shared
     * with this instance.
     */
    public eu_quavaro_devicemanagement_RequestCertificateResponse2(List<ByteBuffer> serviceCertificateChain, List<ByteBuffer> deviceCertificateChain, long timestamp, ByteBuffer nonce, ByteBuffer signature) {
        this();
        this.serviceCertificateChain = serviceCertificateChain;
        this.deviceCertificateChain = deviceCertificateChain;
        this.timestamp = timestamp;
        this.nonce = nonce;
        this.signature = signature;
    }

    public void clear() {
        this.serviceCertificateChain = null;
        this.deviceCertificateChain = null;
        this.timestamp = 0L;
        this.nonce = null;
        this.signature = null;
    }
    
    /**
     * Get the size of array of \serviceCertificateChain\ field.
     * @return the size of array of \serviceCertificateChain\ field.
     */
    public int getServiceCertificateChainSize() {
        // A null chain counts as size 0, so the size alone does not tell null from empty.
        return serviceCertificateChain == null ? 0 : serviceCertificateChain.size();
    }

    /**
     * Get iterator on the list of \serviceCertificateChain\ field.
     * @return iterator on the list of \serviceCertificateChain\ field.
     */
    public Iterator<ByteBuffer> getServiceCertificateChainIterator() {
        // Returns null, not an empty iterator, when the chain was never created; callers must
        // check before looping.
        return serviceCertificateChain == null ? null : serviceCertificateChain.iterator();
    }

    /**
     * Add to \serviceCertificateChain\ field.
     * @param element \java.nio.ByteBuffer\.
     */
    public void addToServiceCertificateChain(ByteBuffer element) {
        // The list is created on first add, so a fresh or cleared object can be appended to
        // without calling a setter first.
        if(serviceCertificateChain == null) {
            serviceCertificateChain = new ArrayList<ByteBuffer>();
        }
        // After setServiceCertificateChain(list), this appends into the caller's list, so a list
        // of 2 grows to 3. An unmodifiable list makes add throw.
        serviceCertificateChain.add(element);
    }

    /**
     * Get the value of \serviceCertificateChain\ field.
     * @return value of \serviceCertificateChain\ field.
     */
    public List<ByteBuffer> getServiceCertificateChain() {
        // Returns the live list or null; changes made through it change this object.
        return serviceCertificateChain;
    }

    /**
     * Set the value of \serviceCertificateChain\ field.
     * @param serviceCertificateChain value of \serviceCertificateChain\ field.
     */
    public void setServiceCertificateChain(List<ByteBuffer> serviceCertificateChain) {
        this.serviceCertificateChain = serviceCertificateChain;
    }

    /**
     * Get the size of array of \deviceCertificateChain\ field.
     * @return the size of array of \deviceCertificateChain\ field.
     */
    public int getDeviceCertificateChainSize() {
        return deviceCertificateChain == null ? 0 : deviceCertificateChain.size();
    }

    /**
     * Get iterator on the list of \deviceCertificateChain\ field.
     * @return iterator on the list of \deviceCertificateChain\ field.
     */
    public Iterator<ByteBuffer> getDeviceCertificateChainIterator() {
        return deviceCertificateChain == null ? null : deviceCertificateChain.iterator();
    }

    /**
     * Add to \deviceCertificateChain\ field.
     * @param element \java.nio.ByteBuffer\.
     */
    public void addToDeviceCertificateChain(ByteBuffer element) {
        // Uses the same lazy creation as the service chain, and insertion order is kept.
        if(deviceCertificateChain == null) {
            deviceCertificateChain = new ArrayList<ByteBuffer>();
        }
        deviceCertificateChain.add(element);
    }

    /**
     * Get the value of \deviceCertificateChain\ field.
     * @return value of \deviceCertificateChain\ field.
     */
    public List<ByteBuffer> getDeviceCertificateChain() {
        return deviceCertificateChain;
    }

    /**
     * Set the value of \deviceCertificateChain\ field.
     * @param deviceCertificateChain value of \deviceCertificateChain\ field.
     */
    public void setDeviceCertificateChain(List<ByteBuffer> deviceCertificateChain) {
        this.deviceCertificateChain = deviceCertificateChain;
    }

    /**
     * Get the value of \timestamp\ field.
     * @return value of \timestamp\ field.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Set the value of \timestamp\ field.
     * @param timestamp value of \timestamp\ field.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Get the value of \nonce\ field.
     * @return value of \nonce\ field.
     */
    public ByteBuffer getNonce() {
        return nonce;
    }

    /**
     * Set the value of \nonce\ field.
     * @param bytes value of \nonce\ field.
     */
    public void setNonce(byte[] bytes) {
        // Copied before wrapping, so the caller's array can change afterwards without affecting
        // the nonce.
        this.nonce = (bytes == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(bytes, bytes.length)));
    }
    
    /**
     * Set the value of \nonce\ field.
     * @param nonce value of \nonce\ field.
     */
    public void setNonce(ByteBuffer nonce) {
        this.nonce = nonce;
    }

    /**
     * Get the value of \signature\ field.
     * @return value of \signature\ field.
     */
    public ByteBuffer getSignature() {
        return signature;
    }

    /**
     * Set the value of \signature\ field.
     * @param bytes value of \signature\ field.
     */
    public void setSignature(byte[] bytes) {
        this.signature = (bytes == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(bytes, bytes.length)));
    }
    
    /**
     * Set the value of \signature\ field.
     * @param signature value of \signature\ field.
     */
    public void setSignature(ByteBuffer signature) {
        // Stored as given, so the buffer is shared with the caller.
        this.signature = signature;
    }

    public String toString() {
        StringBuilder str = new StringBuilder("eu_quavaro_devicemanagement_RequestCertificateResponse2(");
        str.append("serviceCertificateChain:");
        // A fresh object prints "serviceCertificateChain:null, deviceCertificateChain:null,
        // timestamp:0, nonce:null, signature:null" inside the parentheses.
        if(this.serviceCertificateChain == null)
            str.append("null");
        str.append(", ");
        str.append("deviceCertificateChain:");
        if(this.deviceCertificateChain == null)
            str.append("null");
        str.append(", ");
        str.append("timestamp:");
        str.append(this.timestamp);
        str.append(", ");
        str.append("nonce:");
        if(this.nonce == null)
            str.append("null");
        str.append(", ");
        str.append("signature:");
        if(this.signature == null)
            str.append("null");
        str.append(")");

        return str.toString();
    }
}
