/*
 * Models the rich text box, a styled box with no children or states of its own that supplies only
 * its UIDL name and a reflective copy factory.
 */
package com.n4.framework.uidl.generated;

public class N4RichTextBoxType extends N4StyledBoxType {

	public N4RichTextBoxType() {
	}

	@Override
	protected com.n4.framework.uidl.N4ResourceObjectBase createNewInstance() {
		try {
			// The constructor is resolved on the runtime class, so subclasses copy as their own
			// type.
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new com.n4.framework.uidl.N4ResourceException(e);
		}
	}

	@Override
	public String getUIDLName() {
		return "RichTextBox";
	}

}
