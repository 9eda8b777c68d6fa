/*
 * Builds a single-value input field for a ContactRef. One staff picker delegate answers both the
 * picker's searches and its relevant-items list. The constructor also sets a single-line display,
 * uses the same "contacts" icon for the label and the call to action, and takes all three texts
 * from translation keys.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.model.common.ContactRef;
import com.n4.framework.ui.businesscomponents.delegates.N4StaffObjectPickerDelegate;
import com.n4.framework.ui.businesscomponents.delegates.ResultType;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.util.I18N;

/**
 * Input field for assignees.
 * 
 */
public class N4AssigneeInputField extends ObjectInputField<ContactRef> {
	
	/**
	 * Built with ResultType.CONTACTREF, which matches the ContactRef value type of this field.
	 */
	private N4StaffObjectPickerDelegate<ContactRef> m_contactsPickerDelegate = new N4StaffObjectPickerDelegate<ContactRef>(ResultType.CONTACTREF);

	public N4AssigneeInputField(){
		ObjectPickerWithRelevantItems relevantItemsPicker = new ObjectPickerWithRelevantItems();
		// The same delegate instance fills both roles, so any change to it affects search results
		// and relevant items together.
		relevantItemsPicker.delegate = m_contactsPickerDelegate;
		relevantItemsPicker.relevantItemsDelegate = m_contactsPickerDelegate;
		picker = relevantItemsPicker;
		displayMode = ObjectValueDisplayMode.SINGLE_LINE;
		
		label = I18N.translate("n4.ui.generic.fields.preconfigured.assignee.label");
		labelIcon = "contacts";
		callToAction = I18N.translate("n4.ui.generic.fields.preconfigured.assignee.callToAction");
		callToActionIcon = "contacts";
		prompt = I18N.translate("n4.ui.generic.fields.preconfigured.assignee.prompt");
	}
}
