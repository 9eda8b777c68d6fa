/*
 * Display object for a template that adds the templated PDO type to the base DisplayObject fields.
 * The map constructor takes it from the "templatedPdoType" entry, and serialization writes it back
 * under the same key before the base fields.
 */
package com.n4.framework.metacompany.templates;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class TemplateObjectDisplayObject extends DisplayObject {
	private static final long serialVersionUID = 20170223154954261L;
	@NFON_READ
	private String m_templatedPdoType;
	
	public TemplateObjectDisplayObject() {
		super();
	}
	
	@SuppressWarnings({ "unchecked" })
	public TemplateObjectDisplayObject(Map<String, Object> data) {
		super(data);
		// An empty map leaves the type null; the base constructor has already seen the same map.
		if (data.isEmpty()) {
			return;
		}
		
		Object tmp;
		
		// The entry is removed, not just read, so it no longer appears in the caller's map.
		tmp = data.remove("templatedPdoType");
		if (tmp != null) {
			m_templatedPdoType = (String) tmp;
		}
	}
	
	public void setTemplatedPdoType(String templatedPdoType) {
		m_templatedPdoType = templatedPdoType;
	}
	public String getTemplatedPdoType() {
		return m_templatedPdoType;
	}
	
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// A null type is omitted from the output.
		if (m_templatedPdoType != null)
			serializer.serializeValue("templatedPdoType", m_templatedPdoType);
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		// Writes the type tag first, then the fields.
		serializer.serializeValue("@type", "n4.metacompany.templates.TemplateObjectDisplayObject");
		serializeToNFON(serializer);
	}
}
