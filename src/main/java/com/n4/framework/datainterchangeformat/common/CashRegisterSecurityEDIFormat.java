/*
 * Abstract base for cash-register security data that declares no fields of its own. The
 * constructors, equality methods and serializeToNFON all pass straight through to ValueObject, and
 * this class defines no toNFON.
 */
package com.n4.framework.datainterchangeformat.common;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.ValueObject;

import java.io.IOException;
import java.util.Map;

/**
 * Superclass for the technical security information of a cash register.
 */
@SuppressWarnings("serial")
public abstract class CashRegisterSecurityEDIFormat extends ValueObject implements SupportsNFON {

	private static final long serialVersionUID = 20200124112221903L;

	public CashRegisterSecurityEDIFormat() {
		super();
	}

	/** Creates a new instance from a map of name-value pairs. */
	public CashRegisterSecurityEDIFormat(Map<String, Object> sourceMap) {
		// Nothing is removed from the map here, so every entry stays in place for the base
		// constructor and for the calling subclass constructor.
		super(sourceMap);
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		// The instanceof check accepts any subclass, so unless a subclass overrides these methods,
		// two instances are compared only through the base attributes.
		if ((obj == null) || !(obj instanceof CashRegisterSecurityEDIFormat)) {
			return false;
		}
		final CashRegisterSecurityEDIFormat other = (CashRegisterSecurityEDIFormat) obj;
		return attributesEquals(other, true);
	}

	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj) {
			return true;
		}
		if ((obj == null) || !(obj instanceof CashRegisterSecurityEDIFormat)) {
			return false;
		}
		final CashRegisterSecurityEDIFormat other = (CashRegisterSecurityEDIFormat) obj;
		return attributesEquals(other, false);
	}

	protected boolean attributesEquals(CashRegisterSecurityEDIFormat other, boolean strict) {
		return super.attributesEquals(other, strict);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException {
		super.serializeToNFON(nfon);
	}

}
