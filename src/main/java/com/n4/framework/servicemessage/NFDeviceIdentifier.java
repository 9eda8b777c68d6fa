package com.n4.framework.servicemessage;

import java.io.Serializable;
import java.util.Objects;

/**
 * Identifies one device on the device bus: its descriptor, and its UUID and serial number, each
 * with an isSet flag stored as given. Two identifiers are equal when descriptor, UUID and serial
 * are.
 */
public class NFDeviceIdentifier implements Serializable {

	private NFDeviceDescriptor descriptor;
	private String uuid;
	private boolean isSet_uuid;
	private String serial;
	private boolean isSet_serial;

	public NFDeviceIdentifier() {
	}

	public NFDeviceIdentifier(NFDeviceDescriptor descriptor, String uuid, boolean isSet_uuid, String serial, boolean isSet_serial) {
		this();
		this.descriptor = descriptor;
		this.uuid = uuid;
		this.isSet_uuid = isSet_uuid;
		this.serial = serial;
		this.isSet_serial = isSet_serial;
	}

	public NFDeviceDescriptor getDescriptor() {
		return this.descriptor;
	}

	public String getSerial() {
		return this.serial;
	}

	/**
	 * A null serial still counts as set.
	 */
	public void setSerial(String serial) {
		this.serial = serial;
		this.isSet_serial = true;
	}

	public boolean isSetSerial() {
		return this.isSet_serial;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof NFDeviceIdentifier)) {
			return false;
		}
		NFDeviceIdentifier other = (NFDeviceIdentifier) o;
		return Objects.equals(descriptor, other.descriptor) && Objects.equals(uuid, other.uuid) && Objects.equals(serial, other.serial);
	}

	@Override
	public int hashCode() {
		return Objects.hash(descriptor, uuid, serial);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("NFDeviceIdentifier(");
		sb.append("descriptor:").append(descriptor);
		if (isSet_uuid) {
			sb.append(", uuid:").append(uuid);
		}
		if (isSet_serial) {
			sb.append(", serial:").append(serial);
		}
		sb.append(")");
		return sb.toString();
	}
}
