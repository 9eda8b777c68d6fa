package eu.quavaro.devicemanagement;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * One per-type entry inside a configuration response. configType and statusCode are always
 * present; resourceID, version and resourceHash are optional, and each has its own set flag.
 */
public class eu_quavaro_devicemanagement_RequestConfigurationTypeResponse
    implements Serializable
{
    private long configType;
    
    private long statusCode;
    
    /** used to flag if the field has been set. */
    private boolean isSet_resourceID;
    
    private ByteBuffer resourceID;
    
    /** used to flag if the field has been set. */
    private boolean isSet_version;
    
    private ByteBuffer version;
    
    /** used to flag if the field has been set. */
    private boolean isSet_resourceHash;
    
    private ByteBuffer resourceHash;

    public eu_quavaro_devicemanagement_RequestConfigurationTypeResponse() {
        super();
        this.configType = 0L;
        this.statusCode = 0L;
        this.isSet_resourceID = false;
        this.resourceID = null;
        this.isSet_version = false;
        this.version = null;
        this.isSet_resourceHash = false;
        this.resourceHash = null;
    }
    
    /**
     * Values and flags are passed separately, so a value may come with its flag false. toString
     * then omits that field and its isSet method reports false.
     */
    public eu_quavaro_devicemanagement_RequestConfigurationTypeResponse(long configType, long statusCode, ByteBuffer resourceID, boolean isSet_resourceID, ByteBuffer version, boolean isSet_version, ByteBuffer resourceHash, boolean isSet_resourceHash) {
        this();
        this.configType = configType;
        this.statusCode = statusCode;
        this.resourceID = resourceID;
        this.isSet_resourceID = isSet_resourceID;
        this.version = version;
        this.isSet_version = isSet_version;
        this.resourceHash = resourceHash;
        this.isSet_resourceHash = isSet_resourceHash;
    }

    /**
     * Matches the no-argument constructor, including resetting all three flags.
     */
    public void clear() {
        this.configType = 0L;
        this.statusCode = 0L;
        this.isSet_resourceID = false;
        this.resourceID = null;
        this.isSet_version = false;
        this.version = null;
        this.isSet_resourceHash = false;
        this.resourceHash = null;
    }
    
    /**
     * Get the value of \configType\ field.
     * @return value of \configType\ field.
     */
    public long getConfigType() {
        return configType;
    }

    /**
     * Set the value of \configType\ field.
     * @param configType value of \configType\ field.
     */
    public void setConfigType(long configType) {
        this.configType = configType;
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
        // Copies the array before wrapping and marks the field set, even when bytes is null.
        this.resourceID = (bytes == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(bytes, bytes.length)));
        this.isSet_resourceID = true;
    }
    
    /**
     * Set the value of \resourceID\ field.
     * @param resourceID value of \resourceID\ field.
     */
    public void setResourceID(ByteBuffer resourceID) {
        // Shares the caller's buffer. Passing null still marks the field set, so isSetResourceID
        // is true while the value is null.
        this.resourceID = resourceID;
        this.isSet_resourceID = true;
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
        // Same rule as resourceID: the array is copied, and the flag is set even for null.
        this.version = (bytes == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(bytes, bytes.length)));
        this.isSet_version = true;
    }
    
    /**
     * Set the value of \version\ field.
     * @param version value of \version\ field.
     */
    public void setVersion(ByteBuffer version) {
        // The flag goes true here too; on an existing object, only clear() resets it.
        this.version = version;
        this.isSet_version = true;
    }

    /**
     * Get the value of \resourceHash\ field.
     * @return value of \resourceHash\ field.
     */
    public ByteBuffer getResourceHash() {
        return resourceHash;
    }

    /**
     * Set the value of \resourceHash\ field.
     * @param bytes value of \resourceHash\ field.
     */
    public void setResourceHash(byte[] bytes) {
        // Copies the array, so the stored hash does not change with the caller's array; null still
        // counts as set.
        this.resourceHash = (bytes == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(bytes, bytes.length)));
        this.isSet_resourceHash = true;
    }
    
    /**
     * Set the value of \resourceHash\ field.
     * @param resourceHash value of \resourceHash\ field.
     */
    public void setResourceHash(ByteBuffer resourceHash) {
        this.resourceHash = resourceHash;
        this.isSet_resourceHash = true;
    }
    
    /**
     * Return true if the \resourceID\ field has been set, false otherwise.
     * @return true if the \resourceID\ field has been set, false otherwise.
     */
    public boolean isSetResourceID() {
        // Reports whether a setter or the constructor flag marked the field, not whether the value
        // is non-null.
        return isSet_resourceID;
    }
    
    /**
     * Return true if the \version\ field has been set, false otherwise.
     * @return true if the \version\ field has been set, false otherwise.
     */
    public boolean isSetVersion() {
        return isSet_version;
    }
    
    /**
     * Return true if the \resourceHash\ field has been set, false otherwise.
     * @return true if the \resourceHash\ field has been set, false otherwise.
     */
    public boolean isSetResourceHash() {
        return isSet_resourceHash;
    }

    public String toString() {
        StringBuilder str = new StringBuilder("eu_quavaro_devicemanagement_RequestConfigurationTypeResponse(");
        str.append("configType:");
        str.append(this.configType);
        str.append(", ");
        str.append("statusCode:");
        str.append(this.statusCode);
        // Optional fields appear only when flagged; with only version set, to null, the output
        // ends "statusCode:0, version:null)".
        if(this.isSet_resourceID == true) {
            str.append(", ");
            str.append("resourceID:");
            if(this.resourceID == null)
                str.append("null");
        }
        if(this.isSet_version == true) {
            str.append(", ");
            str.append("version:");
            if(this.version == null)
                str.append("null");
        }
        if(this.isSet_resourceHash == true) {
            str.append(", ");
            str.append("resourceHash:");
            if(this.resourceHash == null)
                str.append("null");
        }
        str.append(")");

        return str.toString();
    }
}
