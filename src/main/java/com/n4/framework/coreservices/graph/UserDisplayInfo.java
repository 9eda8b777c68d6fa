/*
 * Display info that adds an optional primary email to the inherited display fields and moves it to
 * and from NFON maps. The map constructor lets the parent read its part first, then takes the
 * "primaryEmail" entry. Serialization writes the email only when it is set and then the parent
 * fields, and toNFON puts the "@type" tag before all of them.
 */
package com.n4.framework.coreservices.graph;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class UserDisplayInfo extends DisplayInfo {

	@NFON_READ
	private String m_primaryEmail;

	public UserDisplayInfo() {
	}

	public UserDisplayInfo(Map<String, Object> nfonObject) {
		super(nfonObject);
		// An empty map leaves the email null and skips the lookup.
		if (nfonObject.isEmpty()) {
			return;
		}

		Object value;
		// remove takes the entry out of the caller's map; a value that is not a String fails the
		// cast with ClassCastException.
		value = nfonObject.remove("primaryEmail");
		if (value != null) {
			m_primaryEmail = (String) value;
		}
	}

	private static final long serialVersionUID = 201702231549524103L;

	public void setPrimaryEmail(final String primaryEmail) {
		m_primaryEmail = primaryEmail;
	}

	public String getPrimaryEmail() {
		return m_primaryEmail;
	}

	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
			throws IOException {
		if (m_primaryEmail != null) {
			serializer.serializeValue("primaryEmail", m_primaryEmail);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type",
				"n4.coreservices.graph.UserDisplayInfo");
		serializeToNFON(serializer);
	}
}
