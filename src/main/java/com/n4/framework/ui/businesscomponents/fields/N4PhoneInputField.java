/*
 * Text field for one phone value, using a phone-number keyboard with autocorrection off and
 * labelled from an optional supplier or a translated default; its relevant-items delegate turns a
 * Phone into its number string but supplies no items.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.Phone;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.input.KeyboardMode;
import com.n4.framework.ui_api.ui.input.TextInputConfiguration;
import com.n4.framework.util.I18N;

import java.util.function.Supplier;

/**
 * A default text input field for standard phone inputs
 */
public class N4PhoneInputField extends TextInputFieldWithSuggestions<Phone, Phone> {
	
	/**
	 * Constructor with a custom caption string supplier.
	 */
	public N4PhoneInputField(Supplier<String> phoneLabel) {
		super();
		
		TextInputConfiguration config = new TextInputConfiguration();
		config.autoCorrectionEnabled = false;
		config.keyboardMode = KeyboardMode.PHONE_NUMBER;
		inputConfiguration = config;
		
		// The supplier is read once here, so later changes to its value do not relabel the field.
		label = phoneLabel != null ? phoneLabel.get() : I18N.translate("n4.ui.generic.fields.preconfigured.phone.label");
		
		relevantItemsDelegate = new RelevantItemsHandlingDelegate<TextInputField, Phone, String>() {
			@Override
			public Promise<String, ?> convertToTarget(TextInputField n, Phone atom) {
				// Only the number text is kept; any other Phone data is dropped.
				return Promise.when(atom.getPhoneNumber());
			}
			
			@Override
			public Object getRelevantItems(TextInputField inputField) {
				// Only manually entered value should be allowed!
				return null;
			}
		};
	}
	
	/**
	 * Default Constructor
	 */
	public N4PhoneInputField() {
		// Passing null selects the translated default label.
		this(null);
	}
}
