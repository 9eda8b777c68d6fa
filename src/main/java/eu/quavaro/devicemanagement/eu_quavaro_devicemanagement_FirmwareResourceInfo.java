package eu.quavaro.devicemanagement;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Holds one firmware resource entry. Only parameters has a set flag; for the other fields, 0 or
 * null looks the same as a field that was never set.
 */
public class eu_quavaro_devicemanagement_FirmwareResourceInfo
    implements Serializable
{
    private long firmwareType;
    
    private ByteBuffer version;
    
    private long statusCode;
    
    private ByteBuffer resourceID;
    
    /** used to flag if the field has been set. */
    private boolean isSet_parameters;
    
    /** Optional parameters. */
    private String parameters;

    public eu_quavaro_devicemanagement_FirmwareResourceInfo() {
        super();
        this.firmwareType = 0L;
        this.version = null;
        this.statusCode = 0L;
        this.resourceID = null;
        this.isSet_parameters = false;
        this.parameters = null;
    }
    
    /**
     * Fields and the flag are stored as passed, so parameters may be non-null while
     * isSet_parameters is false; isSetParameters and toString then treat it as absent.
     */
    public eu_quavaro_devicemanagement_FirmwareResourceInfo(long firmwareType, ByteBuffer version, long statusCode, ByteBuffer resourceID, String parameters, boolean isSet_parameters) {
        this();
        this.firmwareType = firmwareType;
        this.version = version;
        this.statusCode = statusCode;
        this.resourceID = resourceID;
        this.parameters = parameters;
        this.isSet_parameters = isSet_parameters;
    }

    /**
     * Returns the object to the no-argument constructor's state, which also clears the parameters
     * flag.
     */
    public void clear() {
        this.firmwareType = 0L;
        this.version = null;
        this.statusCode = 0L;
        this.resourceID = null;
        this.isSet_parameters = false;
        this.parameters = null;
    }
    
    /**
     * Get the value of \firmwareType\ field.
     * @return value of \firmwareType\ field.
     */
    public long getFirmwareType() {
        return firmwareType;
    }

    /**
     * Set the value of \firmwareType\ field.
     * @param firmwareType value of \firmwareType\ field.
     */
    public void setFirmwareType(long firmwareType) {
        this.firmwareType = firmwareType;
    }

    /**
     * Get the value of \version\ field.
     * @return value of \version\ field.
     */
    public ByteBuffer getVersion() {
        return version;
    }

    /**
     * Set the value of \version\ field.
     * @param bytes value of \version\ field.
     */
    public void setVersion(byte[] bytes) {
        // The array is copied before wrapping, so later writes to the caller's array do not reach
        // this field; null stays null.
        this.version = (bytes == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(bytes, bytes.length)));
    }
    
    /**
     * Set the value of \version\ field.
     * @param version value of \version\ field.
     */
    public void setVersion(ByteBuffer version) {
        // Unlike the byte-array overload, the buffer is kept as given and shared with the caller,
        // including its position and limit.
        this.version = version;
    }

    /**
     * Get the value of \statusCode\ field.
     * @return value of \statusCode\ field.
     */
    public long getStatusCode() {
        return statusCode;
    }

    /**
     * Set the value of \statusCode\ field.
     * @param statusCode value of \statusCode\ field.
     */
    public void setStatusCode(long statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Get the value of \resourceID\ field.
     * @return value of \resourceID\ field.
     */
    public ByteBuffer getResourceID() {
        return resourceID;
    }

    /**
     * Set the value of \resourceID\ field.
     * @param bytes value of \resourceID\ field.
     */
    public void setResourceID(byte[] bytes) {
        this.resourceID = (bytes == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(bytes, bytes.length)));
    }
    
    /**
     * Set the value of \resourceID\ field.
     * @param resourceID value of \resourceID\ field.
     */
    public void setResourceID(ByteBuffer resourceID) {
        this.resourceID = resourceID;
    }

    /**
     * Get the value of \parameters\ field.
     * @return value of \parameters\ field.
     */
    public String getParameters() {
        return parameters;
    }

    /**
     * Set the value of \parameters\ field.
     * @param parameters value of \parameters\ field.
     */
    public void setParameters(String parameters) {
        this.parameters = parameters;
        // The flag is set even for null, so setParameters(null) leaves isSetParameters true and
        // toString shows "parameters:null".
        this.isSet_parameters = true;
    }
    
    /**
     * Return true if the \parameters\ field has been set, false otherwise.
     * @return true if the \parameters\ field has been set, false otherwise.
     */
    public boolean isSetParameters() {
        return isSet_parameters;
    }

    public String toString() {
        StringBuilder str = new StringBuilder("eu_quavaro_devicemanagement_FirmwareResourceInfo(");
        str.append("firmwareType:");
        str.append(this.firmwareType);
        str.append(", ");
        str.append("version:");
        if(this.version == null)
            str.append("null");
        str.append(", ");
        str.append("statusCode:");
        str.append(this.statusCode);
        str.append(", ");
        str.append("resourceID:");
        if(this.resourceID == null)
            str.append("null");
        // Parameters appear only when flagged; a fresh object ends with "resourceID:null)".
        if(this.isSet_parameters == true) {
            str.append(", ");
            str.append("parameters:");
            if(this.parameters == null)
                str.append("null");
            else
                str.append(this.parameters);
        }
        str.append(")");

        return str.toString();
    }
}
