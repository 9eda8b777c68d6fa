/*
 * Models the rich text editor as a rich text box under its own UIDL name.
 */
package com.n4.framework.uidl.generated;

public class N4RichTextEditorType extends N4RichTextBoxType {

	public N4RichTextEditorType() {
	}

	@Override
	protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
		try {
			// Resolves the public no-arg constructor on the runtime class; a missing or throwing
			// constructor surfaces as N4ResourceException.
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new com.n4.framework.uidl.N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName() {
		return "RichTextEditor";
	}

}
