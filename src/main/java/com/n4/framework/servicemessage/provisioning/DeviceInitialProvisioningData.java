/*
 * Holds seven optional string values for an initial device provisioning request, each paired with
 * a boolean flag that records whether it was explicitly assigned. Setters store the value and
 * raise its flag, so assigning null still counts as set, while clear drops every value and flag
 * back to the unset state. The flags, not null checks, decide which values toString prints, so a
 * caller can tell a field explicitly set to null from one never touched.
 */
package com.n4.framework.servicemessage.provisioning;

import java.io.Serializable;

/**
 * Initial data for the initial provisioning
 */
public class DeviceInitialProvisioningData implements Serializable {

	/**
	 * Leaves every value null and every flag false, the same state that clear produces.
	 */
	public DeviceInitialProvisioningData() {
		// Default Constructor
	}

	/**
	 * Copies each value and its flag exactly as passed, without checking one against the other, so
	 * a non-null value paired with false is reported as unset and left out of toString until its
	 * setter is called.
	 */
	public DeviceInitialProvisioningData(final String paramServerEnvironment, final boolean paramIsSet_serverEnvironment, final String paramOrganizationId,
			final boolean paramIsSet_organizationId, final String paramProvisioningToken, final boolean paramIsSet_provisioningToken, final String paramPosLocation,
			final boolean paramIsSet_posLocation, final String paramUserId, final boolean paramIsSet_userId, final String paramUserSpaceId,
			final boolean paramIsSet_userSpaceId, final String paramDeviceName, final boolean paramIsSet_deviceName) {
		this();
		this.serverEnvironment = paramServerEnvironment;
		this.isSet_serverEnvironment = paramIsSet_serverEnvironment;
		this.organizationId = paramOrganizationId;
		this.isSet_organizationId = paramIsSet_organizationId;
		this.provisioningToken = paramProvisioningToken;
		this.isSet_provisioningToken = paramIsSet_provisioningToken;
		this.posLocation = paramPosLocation;
		this.isSet_posLocation = paramIsSet_posLocation;
		this.userId = paramUserId;
		this.isSet_userId = paramIsSet_userId;
		this.userSpaceId = paramUserSpaceId;
		this.isSet_userSpaceId = paramIsSet_userSpaceId;
		this.deviceName = paramDeviceName;
		this.isSet_deviceName = paramIsSet_deviceName;
	}

	/**
	 * Resets the object for reuse: afterwards every isSet method returns false and every getter
	 * returns null.
	 */
	public void clear() {
		this.serverEnvironment = null;
		this.isSet_serverEnvironment = false;
		this.organizationId = null;
		this.isSet_organizationId = false;
		this.provisioningToken = null;
		this.isSet_provisioningToken = false;
		this.posLocation = null;
		this.isSet_posLocation = false;
		this.userId = null;
		this.isSet_userId = false;
		this.userSpaceId = null;
		this.isSet_userSpaceId = false;
		this.deviceName = null;
		this.isSet_deviceName = false;
	}

	/**
	 * Environment of the server
	 */
	private String serverEnvironment;

	public String getServerEnvironment() {
		return this.serverEnvironment;
	}

	/**
	 * Raises the flag even when the argument is null, which is how an explicit null is recorded;
	 * every setter below follows this pattern.
	 */
	public void setServerEnvironment(final String paramServerEnvironment) {
		this.serverEnvironment = paramServerEnvironment;
		this.isSet_serverEnvironment = true;
	}

	/**
	 * Reports whether a setter or the full constructor assigned the value since creation or the
	 * last clear, independent of whether that value is null.
	 */
	public boolean isSetServerEnvironment() {
		return this.isSet_serverEnvironment;
	}

	/**
	 * Companion flag of serverEnvironment; each other isSet_ field plays the same role for the
	 * value declared just above it.
	 */
	private boolean isSet_serverEnvironment;

	/**
	 * ID of the organization
	 */
	private String organizationId;

	public String getOrganizationId() {
		return this.organizationId;
	}

	public void setOrganizationId(final String paramOrganizationId) {
		this.organizationId = paramOrganizationId;
		this.isSet_organizationId = true;
	}

	public boolean isSetOrganizationId() {
		return this.isSet_organizationId;
	}

	private boolean isSet_organizationId;

	/**
	 * Provisioning token
	 */
	private String provisioningToken;

	public String getProvisioningToken() {
		return this.provisioningToken;
	}

	public void setProvisioningToken(final String paramProvisioningToken) {
		this.provisioningToken = paramProvisioningToken;
		this.isSet_provisioningToken = true;
	}

	public boolean isSetProvisioningToken() {
		return this.isSet_provisioningToken;
	}

	private boolean isSet_provisioningToken;

	/**
	 * Location in which the device should be placed
	 */
	private String posLocation;

	public String getPosLocation() {
		return this.posLocation;
	}

	public void setPosLocation(final String paramPosLocation) {
		this.posLocation = paramPosLocation;
		this.isSet_posLocation = true;
	}

	public boolean isSetPosLocation() {
		return this.isSet_posLocation;
	}

	private boolean isSet_posLocation;

	private String userId;

	public String getUserId() {
		return this.userId;
	}

	public void setUserId(final String paramUserId) {
		this.userId = paramUserId;
		this.isSet_userId = true;
	}

	public boolean isSetUserId() {
		return this.isSet_userId;
	}

	private boolean isSet_userId;

	/**
	 * ID of the UserSpace in which the device should be created
	 */
	private String userSpaceId;

	public String getUserSpaceId() {
		return this.userSpaceId;
	}

	public void setUserSpaceId(final String paramUserSpaceId) {
		this.userSpaceId = paramUserSpaceId;
		this.isSet_userSpaceId = true;
	}

	public boolean isSetUserSpaceId() {
		return this.isSet_userSpaceId;
	}

	private boolean isSet_userSpaceId;

	/**
	 * Name which the desirable device will have
	 */
	private String deviceName;

	public String getDeviceName() {
		return this.deviceName;
	}

	public void setDeviceName(final String paramDeviceName) {
		this.deviceName = paramDeviceName;
		this.isSet_deviceName = true;
	}

	public boolean isSetDeviceName() {
		return this.isSet_deviceName;
	}

	private boolean isSet_deviceName;

	/**
	 * Lists only the set fields, in declaration order, as name:value pairs joined by comma and
	 * space; for example, with only organizationId "A" and deviceName "B" set, the result is
	 * DeviceInitialProvisioningData(organizationId:A, deviceName:B), and with nothing set it is
	 * DeviceInitialProvisioningData().
	 */
	@Override
	public String toString() {
		final StringBuilder basicString = new StringBuilder("DeviceInitialProvisioningData(");
		// Tracks whether any pair has been written yet, so a separator goes only between pairs and
		// never before the first.
		boolean first = true;

		if (this.isSet_serverEnvironment) {
			basicString.append("serverEnvironment:");
			// A field that is set but null prints as the text null, so it still appears as an
			// entry instead of being skipped.
			if (this.serverEnvironment == null) {
				basicString.append("null");
			} else {
				basicString.append(this.serverEnvironment);
			}
			first = false;
		}
		if (this.isSet_organizationId) {
			// The separator depends on any earlier field having been printed, not on
			// serverEnvironment specifically, since any subset of fields may be set.
			if (!first) {
				basicString.append(", ");
			}
			basicString.append("organizationId:");
			if (this.organizationId == null) {
				basicString.append("null");
			} else {
				basicString.append(this.organizationId);
			}
			first = false;
		}
		if (this.isSet_provisioningToken) {
			if (!first) {
				basicString.append(", ");
			}
			basicString.append("provisioningToken:");
			if (this.provisioningToken == null) {
				basicString.append("null");
			} else {
				basicString.append(this.provisioningToken);
			}
			first = false;
		}
		if (this.isSet_posLocation) {
			if (!first) {
				basicString.append(", ");
			}
			basicString.append("posLocation:");
			if (this.posLocation == null) {
				basicString.append("null");
			} else {
				basicString.append(this.posLocation);
			}
			first = false;
		}
		if (this.isSet_userId) {
			if (!first) {
				basicString.append(", ");
			}
			basicString.append("userId:");
			if (this.userId == null) {
				basicString.append("null");
			} else {
				basicString.append(this.userId);
			}
			first = false;
		}
		if (this.isSet_userSpaceId) {
			if (!first) {
				basicString.append(", ");
			}
			basicString.append("userSpaceId:");
			if (this.userSpaceId == null) {
				basicString.append("null");
			} else {
				basicString.append(this.userSpaceId);
			}
			first = false;
		}
		// Last field, so no later pair needs a separator and first is not updated here.
		if (this.isSet_deviceName) {
			if (!first) {
				basicString.append(", ");
			}
			basicString.append("deviceName:");
			if (this.deviceName == null) {
				basicString.append("null");
			} else {
				basicString.append(this.deviceName);
			}
		}
		basicString.append(")");
		return basicString.toString();
	}

}
