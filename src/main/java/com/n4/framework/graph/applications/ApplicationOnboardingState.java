/*
 * Abstract data-object base that declares no attributes of its own. Construction, strict and loose
 * equality, and NFON serialization all pass straight through to SimpleDataObject, so it adds an
 * empty layer on top of the superclass.
 */
package com.n4.framework.graph.applications;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public abstract class ApplicationOnboardingState extends SimpleDataObject implements SupportsNFON {

	private static final long serialVersionUID = 20200512094923421L;
	
	public ApplicationOnboardingState() {
		super();
	}
	
	protected ApplicationOnboardingState(ApplicationOnboardingState source, int mode) {
		super(source, mode);
	}

	public ApplicationOnboardingState(Map<String, Object> values) {
		super(values);
	}

	@Override
	public boolean strictEquals(Object obj) {
		// Identity short-circuits to true. Any other ApplicationOnboardingState is compared
		// attribute by attribute in strict mode, and null or any other type gives false.
		return this == obj ? true : obj != null && obj instanceof ApplicationOnboardingState ? attributesEquals((ApplicationOnboardingState) obj, true) : false;
	}

	@Override
	public boolean looseEquals(Object obj) {
		return this == obj ? true : obj != null && obj instanceof ApplicationOnboardingState ? attributesEquals((ApplicationOnboardingState) obj, false) : false;
	}

	/**
	 * No fields are declared here, so the result is exactly the superclass comparison with the
	 * same strict flag.
	 */
	protected boolean attributesEquals(ApplicationOnboardingState other, final boolean strict) {

		if (!super.attributesEquals(other, strict)) {
			return false;
		}

		return true;

	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI api) throws IOException {

		super.serializeToNFON(api);
	}

}
