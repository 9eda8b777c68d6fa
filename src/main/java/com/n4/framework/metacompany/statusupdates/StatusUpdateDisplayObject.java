/*
 * Display object for a status update that adds an author name to the base DisplayObject fields.
 * The map constructor reads the name from the "authorName" entry, and serialization writes it back
 * under the same key, ahead of the base fields.
 */
package com.n4.framework.metacompany.statusupdates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class StatusUpdateDisplayObject extends DisplayObject {
	private static final long serialVersionUID = 201702231549542553L;
	@NFON_READ
	private String m_authorName;

	public StatusUpdateDisplayObject() {
		super();
	}

	@SuppressWarnings("unchecked")
	public StatusUpdateDisplayObject(Map<String, Object> data) {
		super(data);
		// An empty map leaves the author name null. The base constructor has already been given
		// the same map.
		if (data.isEmpty()) {
			return;
		}

		Object tmp;

		// remove rather than get takes the key out of the caller's map, so no later reader of that
		// map sees it.
		tmp = data.remove("authorName");
		if (tmp != null) {
			m_authorName = (String) tmp;
		}
	}

	public void setAuthorName(String authorName) {
		m_authorName = authorName;
	}
	public String getAuthorName() {
		return m_authorName;
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// A null author name is left out of the output instead of being written as null.
		if (m_authorName != null)
			serializer.serializeValue("authorName", m_authorName);
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before any field, because serializeToNFON emits fields only
		// after it.
		serializer.serializeValue("@type", "n4.metacompany.statusupdates.StatusUpdateDisplayObject");
		serializeToNFON(serializer);
	}
	
}
