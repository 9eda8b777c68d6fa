package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;

import java.io.IOException;
import java.util.Map;

/**
 * Display info that adds an optional address to the superclass's data.
 */
public class ServiceLocationDisplayInfo extends DisplayInfo {
	/**
	 * Serial version UID used for serialization and deserialization
	 */
	private static final long serialVersionUID = 20190604181025108L;

	@NFON_READ
	private Address m_address = null;
		
	
	/**
	 * Creates a new empty instance.
	 */
	public ServiceLocationDisplayInfo() {
		super();
	}
	
	/**
	 * Creates a new {@link ServiceLocationDisplayInfo} with the content of the given map.
	 * 
	 * @param attributes containing the content
	 */
	public ServiceLocationDisplayInfo(Map<String,Object> attributes) {
		super(attributes);
		
		// setup default values
		if (attributes.isEmpty()) {
			return;
		}
		
		// get the attributes and set to local variables
		Object address = attributes.remove("address");
		if (address!= null) {
			m_address = (Address)address;
		}
		
	}
	
	/**
	 * Assigns the new value for the {@link #m_address} property.
	 * @param address
	 *            contains the value updating the {@link #m_address} property
	 */
	
	public void setAddress(Address address) {
		// Plain assignment, with no immutability check or change tracking.
		m_address=address;
	}

	/**
	 * Returns the {@link #m_address} property which holds the address object.
	 * 
	 * @return the {@link #m_address} property which holds the address object
	 */
	public Address getAddress() {
		return m_address;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		
		// A null address is not written, so reading the output back leaves the address null.
		if (m_address != null) {
			serializer.serializeValue("address", m_address);
		}
		super.serializeToNFON(serializer);
	}

	/**
	 * @see SupportsNFON#toNFON(NFONSerializerAPI)
	 */
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.metacompany.resources.ServiceLocationDisplayInfo");
		serializeToNFON(serializer);
	}
}
