/*
 * Mirrors the department display info, holding only the department name, but extends DisplayObject
 * and writes its own type tag. The map constructor runs the superclass first, then removes
 * departmentName and stores it if it is non-null; serialization writes the name before the
 * superclass fields.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class OrganizationDepartmentDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 20170223154953013L;

	@NFON_READ
	private String m_departmentName;

	public OrganizationDepartmentDisplayObject() {
	}

	public OrganizationDepartmentDisplayObject(Map<String, Object> dataSource) {
		super(dataSource);
		// Returning early on an empty map leaves the name null.
		if (dataSource.isEmpty()) {
			return;
		}

		// The key is gone from the caller's map afterwards, and a non-String value throws
		// ClassCastException.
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
		if (m_departmentName != null) {
			nfonSerializer.serializeValue("departmentName", m_departmentName);
		}
		super.serializeToNFON(nfonSerializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		// Written first, so the tag comes before the name and the superclass fields.
		nfonSerializer.serializeValue("@type", "n4.metacompany.contacts.OrganizationDepartmentDisplayObject");
		serializeToNFON(nfonSerializer);
	}

}
