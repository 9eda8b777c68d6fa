package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.model.common.ContactRef;
import com.n4.framework.ui.businesscomponents.delegates.N4ContactsObjectPickerDelegate;
import com.n4.framework.ui.businesscomponents.delegates.ResultType;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;

/**
 * Input field for reference to contact data objects.
 * 
 *
 */
public class N4ContactRefInputField extends ObjectInputField<ContactRef> {
	
	private N4ContactsObjectPickerDelegate<ContactRef> m_contactsPickerDelegate = new N4ContactsObjectPickerDelegate<ContactRef>(ResultType.CONTACTREF, 0b00000001);

	public N4ContactRefInputField(){
		// Plain picker without a relevant-items list. The delegate is kept in a field so
		// setOnlyPrivateIdentity can still change it after construction.
		ObjectPicker picker = new ObjectPicker();
		picker.delegate = m_contactsPickerDelegate;
		this.picker = picker;
	}

	/**
	 * Flag to indicate only private identities should be included in the results.
	 */
	public void setOnlyPrivateIdentity(boolean onlyPrivateIdentity) {
		// Forwards to the same delegate the picker uses.
		m_contactsPickerDelegate.setOnlyPrivateIdentity(onlyPrivateIdentity);
	}
}
