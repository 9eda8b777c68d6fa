/*
 * Adds a required statusLevel state to the class-based content style and gives the type its own
 * UIDL name and reflective factory; checkStates tests statusLevel before it delegates to the
 * parent's checks.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;

public class N4TemplateValueClassBasedContentStyleType extends
		com.n4.framework.uidl.generated.N4TemplateClassBasedContentStyleType implements
		N4HasStatusLevelTrait, N4HasTemporalValueTrait {

	@Override
	public void checkStates(long states) throws N4ResourceStateException {
		checkRequiredState("statusLevel", states, 458752L);
		super.checkStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public java.lang.String getUIDLName() {
		return "TemplateValueClassBasedContentStyle";
	}
}
