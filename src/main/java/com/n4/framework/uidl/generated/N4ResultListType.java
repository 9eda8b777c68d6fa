/*
 * Models the result list, a template-based list that only supplies its UIDL name and a reflective
 * copy factory.
 */
package com.n4.framework.uidl.generated;

public class N4ResultListType extends N4TemplateBasedListType {

	public N4ResultListType() {
	}

	@Override
	protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
		// Builds the copy through the runtime class's public no-arg constructor; any reflection
		// error is rethrown as N4ResourceException.
		try {
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new com.n4.framework.uidl.N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName() {
		return "ResultList";
	}

}
