/*
 * A concrete triple-line template value that adds no fields of its own: cloning, map-based
 * construction and NFON output all defer to TripleLineTemplateValueBase, with toNFON writing a
 * type tag first.
 */
package com.n4.framework.ui.templates.generic;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class TripleLineTemplateValue extends TripleLineTemplateValueBase implements SupportsNFON,Serializable{

	private static final long serialVersionUID = 20181023145521500L;

	public TripleLineTemplateValue() {}
	
	protected TripleLineTemplateValue(TripleLineTemplateValue value, int mode) 
	{
		super(value,mode);
	}

	public TripleLineTemplateValue(Map<String, Object> params){
		super(params);
	}
	
	/**
	 * Builds the copy through this class's own constructor so that a clone keeps the concrete
	 * subtype.
	 */
	@Override
	protected N4Object _createClone(int mode) {
		return new TripleLineTemplateValue(this, mode);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI out) throws IOException{
		super.serializeToNFON(out);
	}

	@Override
	public void toNFON(NFONSerializerAPI out) throws IOException {
		// The "@type" entry goes out before the base class writes its properties.
		out.serializeValue("@type", "n4.ui.templates.generic.TripleLineTemplateValue");
		serializeToNFON(out);
	}

}
