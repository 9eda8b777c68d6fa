/*
 * Carries a current config id, a device type and a serial number, and is the single property that
 * ConfigProvisioning.requestConfiguration sends. It is built empty, from a device type and serial
 * number, or from a property map. It is cloned through _createClone, and toNFON writes a type tag
 * followed by each field that is not null.
 */
package com.n4.framework.provisioning;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class ConfigRequest implements N4Cloneable, SupportsNFON, Serializable{
	private static final long serialVersionUID = 20190117115831368l;

	protected static final String PROPERTY_CURRENTCONFIGID = "currentConfigId";
	protected static final String PROPERTY_DEVICETYPE = "deviceType";
	protected static final String PROPERTY_SERIALNUMBER = "serialNumber";

	@NFON_READ
	private String m_currentConfigId;
	@NFON_READ
	private DeviceType m_deviceType;
	@NFON_READ
	private String m_serialNumber;

	public ConfigRequest(){
	}

	/**
	 * Leaves m_currentConfigId null, so set it afterwards with setCurrentConfigId. A null argument
	 * also leaves its own field null.
	 */
	public ConfigRequest(DeviceType deviceType, String serialNumber){
		if (deviceType != null) {
			m_deviceType = deviceType;
		}
		if (serialNumber != null) {
			m_serialNumber = serialNumber;
		}
	}

	/**
	 * An empty map returns at once with every field null. Otherwise each known key is removed from
	 * props, which changes the caller's map. props must not be null, and a value of the wrong type
	 * throws ClassCastException.
	 */
	public ConfigRequest(Map<String, Object> props) {
		if (props.isEmpty()) {
			return;
		}
		Object currentConfigId = props.remove(PROPERTY_CURRENTCONFIGID);
		if (currentConfigId != null) {
			m_currentConfigId = (String) currentConfigId;
		}
		Object deviceType = props.remove(PROPERTY_DEVICETYPE);
		if (deviceType != null) {
			m_deviceType = (DeviceType) deviceType;
		}
		Object serialNumber = props.remove(PROPERTY_SERIALNUMBER);
		if (serialNumber != null) {
			m_serialNumber = (String) serialNumber;
		}
	}

	/**
	 * All three references are copied directly. m_deviceType, unlike Config's feature flags, does
	 * not go through N4Object.cloneCopy, so the clone shares the same DeviceType object.
	 */
	protected ConfigRequest(ConfigRequest prototype, int cloneType) {
		m_currentConfigId = prototype.m_currentConfigId;
		m_deviceType = prototype.m_deviceType;
		m_serialNumber = prototype.m_serialNumber;
	}

	public void setCurrentConfigId(String value) {
		m_currentConfigId = value;
	}

	public String getCurrentConfigId() {
		return m_currentConfigId;
	}

	public void setDeviceType(DeviceType value) {
		m_deviceType = value;
	}

	public DeviceType getDeviceType() {
		return m_deviceType;
	}

	public void setSerialNumber(String value) {
		m_serialNumber = value;
	}

	public String getSerialNumber() {
		return m_serialNumber;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T createMutableClone() {
		return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T copyObject() {
		return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISCOPY);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <CLONE_T> CLONE_T cloneObject() {
		return (CLONE_T) this._createClone(CLONECOPYFLAGS_ISCLONE);
	}

	protected Object _createClone(int cloneType){
		return new ConfigRequest(this, cloneType);
	}

	/**
	 * Null fields are skipped, so a request made with the two-argument constructor writes only
	 * deviceType and serialNumber.
	 */
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		String currentConfigId = m_currentConfigId;
		if (currentConfigId != null) {
			serializer.serializeValue(PROPERTY_CURRENTCONFIGID, currentConfigId);
		}
		DeviceType deviceType = m_deviceType;
		if (deviceType != null) {
			serializer.serializeValue(PROPERTY_DEVICETYPE, deviceType);
		}
		String serialNumber = m_serialNumber;
		if (serialNumber != null) {
			serializer.serializeValue(PROPERTY_SERIALNUMBER, serialNumber);
		}
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.provisioning.ConfigRequest");
		serializeToNFON(serializer);
	}

}
