/*
 * Abstract base for feature values that adds no state of its own. Strict and loose equality share
 * one path: identity first, then a type check, then attributesEquals with a strict flag, which for
 * now defers to the superclass, as serialization does.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public abstract class FeatureValue extends SimpleDataObject implements SupportsNFON {
	
	private static final long serialVersionUID = 20170223154954095L;

	
	public FeatureValue() {
	}
	
	/**
	 * Copy constructor used when cloning; the intent is passed unchanged to the superclass.
	 */
	protected FeatureValue(FeatureValue source, int intent) {
		super(source, intent);
	}

	public FeatureValue(Map<String, Object> data) {
		super(data);
	}
	
	@Override
	public boolean strictEquals(Object obj) {
		// Same instance is equal without comparing attributes; null, or any object that is not a
		// FeatureValue, is unequal.
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof FeatureValue))
			return false;
		
		FeatureValue other = (FeatureValue) obj;
		
		return attributesEquals(other, true);
	}
	
	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof FeatureValue))
			return false;
		
		FeatureValue other = (FeatureValue) obj;
		
		return attributesEquals(other, false);
	}

	/**
	 * Subclasses with their own attributes can override this to compare them and then call super,
	 * so both strictEquals and looseEquals pick up the change.
	 */
	protected boolean attributesEquals(FeatureValue other, boolean strict) {
		
		return super.attributesEquals(other, strict);
	}
	
	@Override
	protected void serializeToNFON(final NFONSerializerAPI api) throws IOException {
		super.serializeToNFON(api);
	}
}
