/*
 * Holds one per-type entry: two numeric fields that always carry a value, and three optional
 * buffer fields, each paired with a flag that records whether it was assigned. Every setter for an
 * optional field raises its flag even when given null, so a flag can be true while its buffer is
 * null. clear() zeroes the numbers and drops both the buffers and the flags. toString reads the
 * flags to decide which optional fields appear at all.
 */
package eu.quavaro.devicemanagement;

public class eu_quavaro_devicemanagement_RequestFirmwareTypeResponse implements java.io.Serializable {

    private long firmwareType;
    private long statusCode;
    private java.nio.ByteBuffer version;
    /**
     * True once setVersion has run with any argument, including null, or when the constructor was
     * passed true. It is not derived from whether version is null.
     */
    private boolean isSet_version;
    private java.nio.ByteBuffer resourceID;
    private boolean isSet_resourceID;
    private java.nio.ByteBuffer resourceHash;
    private boolean isSet_resourceHash;

    public eu_quavaro_devicemanagement_RequestFirmwareTypeResponse() {
    }

    /**
     * Takes each flag as an argument instead of deriving it. A caller can therefore pass a buffer
     * with its flag false; toString then omits that field and isSetVersion reports false, while
     * getVersion still returns the buffer.
     */
    public eu_quavaro_devicemanagement_RequestFirmwareTypeResponse(
        long firmwareType,
        long statusCode,
        java.nio.ByteBuffer version,
        boolean isSet_version,
        java.nio.ByteBuffer resourceID,
        boolean isSet_resourceID,
        java.nio.ByteBuffer resourceHash,
        boolean isSet_resourceHash) {
        this();
        this.firmwareType = firmwareType;
        this.statusCode = statusCode;
        this.version = version;
        this.isSet_version = isSet_version;
        this.resourceID = resourceID;
        this.isSet_resourceID = isSet_resourceID;
        this.resourceHash = resourceHash;
        this.isSet_resourceHash = isSet_resourceHash;
    }

    /**
     * Puts the object back into the state of a newly built one: numbers at 0, and every optional
     * field null with its flag false.
     */
    public void clear() {
        firmwareType = 0;
        statusCode = 0;
        version = null;
        isSet_version = false;
        resourceID = null;
        isSet_resourceID = false;
        resourceHash = null;
        isSet_resourceHash = false;
    }

    public long getFirmwareType() {
        return firmwareType;
    }

    public void setFirmwareType(long value) {
        this.firmwareType = value;
    }

    public long getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(long value) {
        this.statusCode = value;
    }

    public java.nio.ByteBuffer getVersion() {
        return version;
    }

    /**
     * Copies the array into a fresh buffer and marks version as set. A null array stores null but
     * still marks the field as set.
     */
    public void setVersion(byte[] value) {
        version = value == null ? null : java.nio.ByteBuffer.wrap(java.util.Arrays.copyOf(value, value.length));
        isSet_version = true;
    }

    /**
     * Shares the caller's buffer rather than copying it, and marks the field as set.
     */
    public void setVersion(java.nio.ByteBuffer value) {
        this.version = value;
        isSet_version = true;
    }

    public java.nio.ByteBuffer getResourceID() {
        return resourceID;
    }

    public void setResourceID(byte[] value) {
        resourceID = value == null ? null : java.nio.ByteBuffer.wrap(java.util.Arrays.copyOf(value, value.length));
        isSet_resourceID = true;
    }

    public void setResourceID(java.nio.ByteBuffer value) {
        this.resourceID = value;
        isSet_resourceID = true;
    }

    public java.nio.ByteBuffer getResourceHash() {
        return resourceHash;
    }

    public void setResourceHash(byte[] value) {
        resourceHash = value == null ? null : java.nio.ByteBuffer.wrap(java.util.Arrays.copyOf(value, value.length));
        isSet_resourceHash = true;
    }

    public void setResourceHash(java.nio.ByteBuffer value) {
        this.resourceHash = value;
        isSet_resourceHash = true;
    }

    /**
     * Reports whether a setter or the constructor assigned the field, not whether a value is
     * present. Check getVersion for null separately.
     */
    public boolean isSetVersion() {
        return isSet_version;
    }

    public boolean isSetResourceID() {
        return isSet_resourceID;
    }

    public boolean isSetResourceHash() {
        return isSet_resourceHash;
    }

    /**
     * A field whose flag is false is left out entirely. One whose flag is true prints only its
     * label, or 'null'. For example, firmwareType 3 and statusCode 0 with only version set to a
     * buffer give '...(firmwareType:3, statusCode:0, version:)'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("eu_quavaro_devicemanagement_RequestFirmwareTypeResponse(");

        sb.append("firmwareType:");
        sb.append(this.firmwareType);

        sb.append(", ");
        sb.append("statusCode:");
        sb.append(this.statusCode);

        if (this.isSet_version) {
            sb.append(", ");
            sb.append("version:");
            if (this.version == null) {
                sb.append("null");
            }
        }

        if (this.isSet_resourceID) {
            sb.append(", ");
            sb.append("resourceID:");
            if (this.resourceID == null) {
                sb.append("null");
            }
        }

        if (this.isSet_resourceHash) {
            sb.append(", ");
            sb.append("resourceHash:");
            if (this.resourceHash == null) {
                sb.append("null");
            }
        }

        sb.append(")");
        return sb.toString();
    }

}
