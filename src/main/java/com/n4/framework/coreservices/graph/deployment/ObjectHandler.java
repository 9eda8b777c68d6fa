package com.n4.framework.coreservices.graph.deployment;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * An entry of AppProperties' objectHandlers list. No caller reads a property of it, so it holds
 * none of its own; it is read and written as its NFON type.
 */
public class ObjectHandler extends SimpleDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20170223154952419L;

	public ObjectHandler() {
		super();
	}

	/** Copy constructor. */
	protected ObjectHandler(ObjectHandler source, int deepCloneLevel) {
		super(source, deepCloneLevel);
	}

	/** {@inheritDoc} */
	@Override
	protected N4Object _createClone(int deepCloneLevel) {
		return new ObjectHandler(this, deepCloneLevel);
	}

	/**
	 * Initialize from nfon object.
	 */
	public ObjectHandler(Map<String, Object> nfonObject) {
		super(nfonObject);
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;

		if (obj == null || obj instanceof ObjectHandler == false)
			return false;

		return attributesEquals((ObjectHandler)obj, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj)
			return true;

		if (obj == null || obj instanceof ObjectHandler == false)
			return false;

		return attributesEquals((ObjectHandler)obj, false);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		serializer.serializeValue("@type", "n4.coreservices.graph.deployment.ObjectHandler");
		serializeToNFON(serializer);
	}
}
