/*
 * Lets the user pick several smart lists of the contact-list purpose as a promotion's audience,
 * showing the picks as one line of text. The field serves as its own selection delegate, so each
 * chosen SmartList is turned into a reference to it by convertToValue.
 */
package com.n4.framework.ui.promotions;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.metacompany.smartlists.query.SmartListAllSmartListsScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;

public class N4PromotionAudienceInputField extends MultiSelectionInputField<PDORef<SmartList>, SmartList> implements SelectionInputFieldDelegate<SelectionInputField<PDORef<SmartList>, SmartList>, PDORef<SmartList>, SmartList>
{
	
	public N4PromotionAudienceInputField()
	{
		this.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
		SmartListAllSmartListsScope options = new SmartListAllSmartListsScope();
		// Narrows the option query to smart lists whose purpose is CONTACT_LIST.
		options.conditionsPurpose = SmartListPurpose.CONTACT_LIST;
		this.options = options;
		// With the field as its own delegate, selected options become values through
		// convertToValue below.
		this.delegate = this;
	}

	@Override
	public Promise<PDORef<SmartList>, ?> convertToValue(SelectionInputField<PDORef<SmartList>, SmartList> inputField, SmartList option) 
	{
		// A null option gives a promise holding null. Any other option gives its reference,
		// fetched with argument false.
		return Promise.when(option != null ? option.getDOReference(false) : null);
	}

}
