package eu.quavaro.devicemanagement;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Holds one firmware version entry. Of its fields, only parameters has a set flag.
 */
public class eu_quavaro_devicemanagement_FirmwareVersionInfo
    implements Serializable
{
    private long firmwareType;
    
    private ByteBuffer version;
    
    /** used to flag if the field has been set. */
    private boolean isSet_parameters;
    
    /** Optional parameters. */
    private String parameters;

    public eu_quavaro_devicemanagement_FirmwareVersionInfo() {
        super();
        this.firmwareType = 0L;
        this.version = null;
        this.isSet_parameters = false;
        this.parameters = null;
    }
    
    /**
     * The flag is stored as passed, so a non-null parameters with false stays hidden from
     * isSetParameters and toString.
     */
    public eu_quavaro_devicemanagement_FirmwareVersionInfo(long firmwareType, ByteBuffer version, String parameters, boolean isSet_parameters) {
        this();
        this.firmwareType = firmwareType;
        this.version = version;
        this.parameters = parameters;
        this.isSet_parameters = isSet_parameters;
    }

    public void clear() {
        this.firmwareType = 0L;
        this.version = null;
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
        // Copies the array first, so the caller may reuse it; the ByteBuffer overload shares the
        // caller's buffer instead.
        this.version = (bytes == null ? (ByteBuffer)null : ByteBuffer.wrap(Arrays.copyOf(bytes, bytes.length)));
    }
    
    /**
     * Set the value of \version\ field.
     * @param version value of \version\ field.
     */
    public void setVersion(ByteBuffer version) {
        this.version = version;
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
        // Null also counts as set. On an existing object, only clear() makes it unset again.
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
        StringBuilder str = new StringBuilder("eu_quavaro_devicemanagement_FirmwareVersionInfo(");
        str.append("firmwareType:");
        str.append(this.firmwareType);
        str.append(", ");
        str.append("version:");
        if(this.version == null)
            str.append("null");
        // A fresh object prints
        // "eu_quavaro_devicemanagement_FirmwareVersionInfo(firmwareType:0, version:null)" with
        // no parameters part.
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
