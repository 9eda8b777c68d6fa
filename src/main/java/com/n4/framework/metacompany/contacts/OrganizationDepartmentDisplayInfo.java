/*
 * Holds a department's name as display info, filled from a setter or from a map and written as
 * NFON after a type tag. The map constructor lets the superclass read the map first, then removes
 * departmentName.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class OrganizationDepartmentDisplayInfo extends DisplayInfo {

	private static final long serialVersionUID = 201702231549530123L;

	@NFON_READ
	private String m_departmentName;

	public OrganizationDepartmentDisplayInfo() {
	}

	public OrganizationDepartmentDisplayInfo(Map<String, Object> dataSource) {
		super(dataSource);
		if (dataSource.isEmpty()) {
			return;
		}

		// Removing the key takes it out of the caller's map. A non-String value throws
		// ClassCastException, and a null or absent value leaves the name null.
		final Object departmentName = dataSource.remove("departmentName");
		if (departmentName != null) {
			m_departmentName = (String) departmentName;
		}
	}

	public void setDepartmentName(String departmentName) {
		m_departmentName = departmentName;
	}

	public String getDepartmentName() {
		return m_departmentName;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		// A null name is left out of the output rather than written as null, and the superclass
		// fields follow.
		if (m_departmentName != null) {
			nfonSerializer.serializeValue("departmentName", m_departmentName);
		}
		super.serializeToNFON(nfonSerializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		nfonSerializer.serializeValue("@type", "n4.metacompany.contacts.OrganizationDepartmentDisplayInfo");
		serializeToNFON(nfonSerializer);
	}

}
