/*
 * Holds one notification: its type, an error flag, and three optional fields (hardware id, code,
 * message), each paired with a boolean that records whether it was set. The setters for the
 * optional fields raise that boolean, and toString uses the booleans to include only the fields
 * that were set. clear resets everything, the booleans included.
 */
package com.n4.smf;

import java.io.Serializable;

public class SMFNotification implements Serializable {

    private NotificationType type;

    private boolean isError;

    private String hardwareId;
    /**
     * Kept apart from hardwareId so that an explicit setHardwareId(null) still counts as set and
     * prints as "hardwareId:null".
     */
    private boolean isSet_hardwareId;

    private int code;
    /**
     * Needed because code is a primitive: a code set to 0 and an unset code both read 0, and only
     * this flag tells them apart.
     */
    private boolean isSet_code;

    private String message;
    private boolean isSet_message;

    public SMFNotification() {
    }

    /**
     * The caller supplies each isSet flag directly, so a value can be stored while marked unset;
     * its getter still returns it, but toString leaves it out.
     */
    public SMFNotification(
            NotificationType type,
            boolean isError,
            String hardwareId,
            boolean isSet_hardwareId,
            int code,
            boolean isSet_code,
            String message,
            boolean isSet_message) {
        this();
        this.type = type;

        this.isError = isError;

        this.hardwareId = hardwareId;
        this.isSet_hardwareId = isSet_hardwareId;

        this.code = code;
        this.isSet_code = isSet_code;

        this.message = message;
        this.isSet_message = isSet_message;
    }

    public void clear() {

        type = null;

        isError = false;

        hardwareId = null;
        this.isSet_hardwareId = false;

        // Without resetting the flags, a cleared object would still print the optional fields with
        // their null or 0 values.
        this.isSet_code = false;
        code = 0;

        message = null;
        this.isSet_message = false;
    }

    // type
    public NotificationType getType() {
        return this.type;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    // isError
    public boolean isIsError() {
        return this.isError;
    }

    public void setIsError(boolean isError) {
        this.isError = isError;
    }

    // hardwareId
    public String getHardwareId() {
        return this.hardwareId;
    }

    public void setHardwareId(String hardwareId) {
        this.hardwareId = hardwareId;
        this.isSet_hardwareId = true;
    }

    // code
    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
        this.isSet_code = true;
    }

    // message
    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
        this.isSet_message = true;
    }


    // isSetField methods

    public boolean isSetHardwareId() {
        return this.isSet_hardwareId;
    }

    public boolean isSetCode() {
        return this.isSet_code;
    }

    public boolean isSetMessage() {
        return this.isSet_message;
    }


    public String toString() {
        StringBuilder sb = new StringBuilder("SMFNotification(");

        sb.append("type:");
        if (this.type == null) {
            sb.append("null");
        } else {
            sb.append(this.type);
        }
        sb.append(", ");

        sb.append("isError:");
        sb.append(this.isError);

        // type and isError are always printed, and each optional part brings its own leading ", "
        // so the output stays well formed for any subset; with only code 7 set on a fresh object
        // it gives "SMFNotification(type:null, isError:false, code:7)".
        if (this.isSet_hardwareId) {
            sb.append(", ");
            sb.append("hardwareId:");
            if (this.hardwareId == null) {
                sb.append("null");
            } else {
                sb.append(this.hardwareId);
            }
        }

        if (this.isSet_code) {
            sb.append(", ");
            sb.append("code:");
            sb.append(this.code);
        }

        if (this.isSet_message) {
            sb.append(", ");
            sb.append("message:");
            if (this.message == null) {
                sb.append("null");
            } else {
                sb.append(this.message);
            }
        }

        sb.append(")");
        return sb.toString();
    }
}
