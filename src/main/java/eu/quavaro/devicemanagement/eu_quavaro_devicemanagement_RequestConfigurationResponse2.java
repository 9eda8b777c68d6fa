package eu.quavaro.devicemanagement;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Configuration response holding a service certificate chain, an ephemeral public key, an overall
 * result code and one entry per configuration type. No field has a set flag, so 0 and null stand
 * for both unset and empty.
 */
public class eu_quavaro_devicemanagement_RequestConfigurationResponse2
    implements Serializable
{
    private List<ByteBuffer> serviceCertificateChain;
    
    private ByteBuffer serviceEphemeralPublicKey;
    
    private long resultCode;
    
    private List<eu_quavaro_devicemanagement_RequestConfigurationTypeResponse> results;
    
    private long timestamp;
    
    private ByteBuffer nonce;
    
    private ByteBuffer signature;

    public eu_quavaro_devicemanagement_RequestConfigurationResponse2() {
        super();
        this.serviceCertificateChain = null;
        this.serviceEphemeralPublicKey = null;
        this.resultCode = 0L;
        this.results = null;
        this.timestamp = 0L;
        this.nonce = null;
        this.signature = null;
    }
    
    /**
     * Arguments are stored by reference, so the results list and its elements stay shared with the
     * caller.
     */
    public eu_quavaro_devicemanagement_RequestConfigurationResponse2(List<ByteBuffer> serviceCertificateChain, ByteBuffer serviceEphemeralPublicKey, long resultCode, List<eu_quavaro_devicemanagement_RequestConfigurationTypeResponse> results, long timestamp, ByteBuffer nonce, ByteBuffer signature) {
        this();
        this.serviceCertificateChain = serviceCertificateChain;
        this.serviceEphemeralPublicKey = serviceEphemeralPublicKey;
        this.resultCode = resultCode;
        this.results = results;
        this.timestamp = timestamp;
        this.nonce = nonce;
        this.signature = signature;
    }

    /**
     * Drops the references only. Lists handed out earlier or passed in keep their elements.
     */
    public void clear() {
        this.serviceCertificateChain = null;
        this.serviceEphemeralPublicKey = null;
        this.resultCode = 0L;
        this.results = null;
        this.timestamp = 0L;
        this.nonce = null;
        this.signature = null;
    }
    
    /**
     * Get the size of array of \serviceCertificateChain\ field.
     * @return the size of array of \serviceCertificateChain\ field.
     */
    public int getServiceCertificateChainSize() {
        // Null counts as 0, the same as an empty list.
        return serviceCertificateChain == null ? 0 : serviceCertificateChain.size();
    }

    /**
     * Get iterator on the list of \serviceCertificateChain\ field.
     * @return iterator on the list of \serviceCertificateChain\ field.
     */
    public Iterator<ByteBuffer> getServiceCertificateChainIterator() {
        // Returns null when the list was never created, not an empty iterator.
        return serviceCertificateChain == null ? null : serviceCertificateChain.iterator();
    }

    /**
     * Add to \serviceCertificateChain\ field.
     * @param element \java.nio.ByteBuffer\.
     */
    public void addToServiceCertificateChain(ByteBuffer element) {
        // The list is created lazily on the first add.
        if(serviceCertificateChain == null) {
            serviceCertificateChain = new ArrayList<ByteBuffer>();
        }
        serviceCertificateChain.add(element);
    }

    /**
     * Get the value of \serviceCertificateChain\ field.
     * @return value of \serviceCertificateChain\ field.
     */
    public List<ByteBuffer> getServiceCertificateChain() {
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
     * Get the value of \serviceEphemeralPublicKey\ field.
     * @return value of \serviceEphemeralPublicKey\ field.
     */
    public ByteBuffer getServiceEphemeralPublicKey() {
        return serviceEphemeralPublicKey;
    }

    /**
     * Set the value of \serviceEphemeralPublicKey\ field.
     * @param bytes value of \serviceEphemeralPublicKey\ field.
     */
    public void setServiceEphemeralPublicKey(byte[] bytes) {
        // Copied before wrapping, so later writes to the caller's array leave the key unchanged.
        this.serviceEphemeralPublicKey = (bytes == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(bytes, bytes.length)));
    }
    
    /**
     * Set the value of \serviceEphemeralPublicKey\ field.
     * @param serviceEphemeralPublicKey value of \serviceEphemeralPublicKey\ field.
     */
    public void setServiceEphemeralPublicKey(ByteBuffer serviceEphemeralPublicKey) {
        // Kept as given, so position, limit and contents stay shared with the caller.
        this.serviceEphemeralPublicKey = serviceEphemeralPublicKey;
    }

    /**
     * Get the value of \resultCode\ field.
     * @return value of \resultCode\ field.
     */
    public long getResultCode() {
        return resultCode;
    }

    /**
     * Set the value of \resultCode\ field.
     * @param resultCode value of \resultCode\ field.
     */
    public void setResultCode(long resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Get the size of array of \results\ field.
     * @return the size of array of \results\ field.
     */
    public int getResultsSize() {
        // Counts entries without creating the list, and returns 0 for null.
        return results == null ? 0 : results.size();
    }

    /**
     * Get iterator on the list of \results\ field.
     * @return iterator on the list of \results\ field.
     */
    public Iterator<eu_quavaro_devicemanagement_RequestConfigurationTypeResponse> getResultsIterator() {
        // Returns null rather than an empty iterator when results is null, so loops need a null
        // check first.
        return results == null ? null : results.iterator();
    }

    /**
     * Add to \results\ field.
     * @param element \eu.quavaro.devicemanagement.eu_quavaro_devicemanagement_RequestConfigurationTypeResponse\.
     */
    public void addToResults(eu_quavaro_devicemanagement_RequestConfigurationTypeResponse element) {
        // The first add creates an ArrayList; entries then keep insertion order, and this list
        // accepts null elements.
        if(results == null) {
            results = new ArrayList<eu_quavaro_devicemanagement_RequestConfigurationTypeResponse>();
        }
        results.add(element);
    }

    /**
     * Get the value of \results\ field.
     * @return value of \results\ field.
     */
    public List<eu_quavaro_devicemanagement_RequestConfigurationTypeResponse> getResults() {
        // The live list is returned, so changes made through it show in this object.
        return results;
    }

    /**
     * Set the value of \results\ field.
     * @param results value of \results\ field.
     */
    public void setResults(List<eu_quavaro_devicemanagement_RequestConfigurationTypeResponse> results) {
        // Later addToResults calls append into this same list, so the passed list must be
        // modifiable.
        this.results = results;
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
        // Copies the array, so the nonce does not depend on the caller's array.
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
        // Copies the array; passing null clears the field.
        this.signature = (bytes == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(bytes, bytes.length)));
    }
    
    /**
     * Set the value of \signature\ field.
     * @param signature value of \signature\ field.
     */
    public void setSignature(ByteBuffer signature) {
        this.signature = signature;
    }

    public String toString() {
        StringBuilder str = new StringBuilder("eu_quavaro_devicemanagement_RequestConfigurationResponse2(");
        str.append("serviceCertificateChain:");
        if(this.serviceCertificateChain == null)
            str.append("null");
        str.append(", ");
        str.append("serviceEphemeralPublicKey:");
        if(this.serviceEphemeralPublicKey == null)
            str.append("null");
        str.append(", ");
        str.append("resultCode:");
        str.append(this.resultCode);
        str.append(", ");
        str.append("results:");
        // A non-null list is printed through List.toString, so each entry's own toString appears
        // in brackets, e.g.
        // "results:[eu_quavaro_devicemanagement_RequestConfigurationTypeResponse(configType:1,
        // statusCode:0)]".
        if(this.results == null)
            str.append("null");
        else
            str.append(this.results);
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
