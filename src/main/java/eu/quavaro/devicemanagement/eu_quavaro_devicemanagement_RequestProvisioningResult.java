/*
 * Holds two nullable strings with plain getters and setters, and a clear() that sets both to null.
 * toString prints both values, and the provisioning response embeds this text when its result is
 * flagged.
 */
package eu.quavaro.devicemanagement;

public class eu_quavaro_devicemanagement_RequestProvisioningResult implements java.io.Serializable {

    private String organizationID;
    private String notificationID;

    public eu_quavaro_devicemanagement_RequestProvisioningResult() {
    }

    /**
     * Stores both strings as given; either may be null.
     */
    public eu_quavaro_devicemanagement_RequestProvisioningResult(
        String organizationID,
        String notificationID) {
        this();
        this.organizationID = organizationID;
        this.notificationID = notificationID;
    }

    public void clear() {
        organizationID = null;
        notificationID = null;
    }

    public String getOrganizationID() {
        return organizationID;
    }

    public void setOrganizationID(String value) {
        this.organizationID = value;
    }

    public String getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(String value) {
        this.notificationID = value;
    }

    /**
     * Appends each string as is, with 'null' for an absent one. For example, organizationID 'a'
     * and no notificationID give '...(organizationID:a, notificationID:null)'.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("eu_quavaro_devicemanagement_RequestProvisioningResult(");

        sb.append("organizationID:");
        if (this.organizationID == null) {
            sb.append("null");
        } else {
            sb.append(this.organizationID);
        }

        sb.append(", ");
        sb.append("notificationID:");
        if (this.notificationID == null) {
            sb.append("null");
        } else {
            sb.append(this.notificationID);
        }

        sb.append(")");
        return sb.toString();
    }

}
