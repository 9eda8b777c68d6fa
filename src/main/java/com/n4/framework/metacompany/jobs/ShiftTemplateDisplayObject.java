/*
 * Display object type for shift templates. It adds no fields, builds empty or from a map through
 * DisplayObject, and writes its type name first when serialized to NFON.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class ShiftTemplateDisplayObject extends DisplayObject {

	private static final long serialVersionUID = 201702231549534043L;
	
	public ShiftTemplateDisplayObject() {
		super();
	}
	public ShiftTemplateDisplayObject(Map<String, Object> values) {
		super(values);
	}
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI stream) throws IOException {
		super.serializeToNFON(stream);
	}
	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI stream) throws IOException {
		stream.serializeValue("@type", "n4.metacompany.jobs.ShiftTemplateDisplayObject");
		serializeToNFON(stream);
	}
}
