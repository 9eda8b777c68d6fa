/*
 * Holds an organization contact's address and its customer and supplier role summaries as a
 * DisplayInfo. It is filled through setters or from a key/value map, and written out in NFON form.
 * The map constructor hands the map to the superclass first and then takes its own three keys.
 * serializeToNFON writes only the fields that are set, ahead of the superclass fields, and toNFON
 * puts the type tag before everything.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.contacts.display.CustomerRoleForDisplayInfo;
import com.n4.framework.metacompany.contacts.display.SupplierRoleForDisplayInfo;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class OrganizationContactDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 20170223154953001L;

	@NFON_READ
	private Address m_address;

	@NFON_READ
	private CustomerRoleForDisplayInfo m_customerRole;

	@NFON_READ
	private SupplierRoleForDisplayInfo m_supplierRole;

	public OrganizationContactDisplayInfo() {
	}

	public OrganizationContactDisplayInfo(Map<String, Object> dataSource) {
		super(dataSource);
		// An empty map, or one the superclass left empty, has nothing for this class, so all three
		// fields stay null.
		if (dataSource.isEmpty()) {
			return;
		}
		
		// Each key is removed from the caller's map, so after construction the map no longer holds
		// address, customerRole or supplierRole. A missing key or a null value leaves the field
		// null, and a value of another type throws ClassCastException.
		final Object address = dataSource.remove("address");
		if(address != null) {
			m_address = (Address) address;
		}
		
		final Object customerRole = dataSource.remove("customerRole");
		if(customerRole != null) {
			m_customerRole = (CustomerRoleForDisplayInfo) customerRole;
		}
		
		final Object supplierRole = dataSource.remove("supplierRole");
		if(supplierRole != null) {
			m_supplierRole = (SupplierRoleForDisplayInfo) supplierRole;
		}

	}

	public void setAddress(Address address) {
		m_address = address;
	}

	public Address getAddress() {
		return m_address;
	}

	public void setCustomerRole(CustomerRoleForDisplayInfo customerRole) {
		m_customerRole = customerRole;
	}

	public CustomerRoleForDisplayInfo getCustomerRole() {
		return m_customerRole;
	}

	public void setSupplierRole(SupplierRoleForDisplayInfo supplierRole) {
		m_supplierRole = supplierRole;
	}

	public SupplierRoleForDisplayInfo getSupplierRole() {
		return m_supplierRole;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		if (m_address != null) {
			nfonSerializer.serializeValue("address", m_address);
		}
		if (m_customerRole != null) {
			nfonSerializer.serializeValue("customerRole", m_customerRole);
		}
		if (m_supplierRole != null) {
			nfonSerializer.serializeValue("supplierRole", m_supplierRole);
		}
		// Superclass fields are written after this class's fields.
		super.serializeToNFON(nfonSerializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		nfonSerializer.serializeValue("@type", "n4.metacompany.contacts.OrganizationContactDisplayInfo");
		serializeToNFON(nfonSerializer);
	}

}
