/*
 * Provides a single-value input field for one category of type BRAND, chosen through an
 * ObjectPicker built once in the constructor and driven by the field's own
 * N4CategoryObjectPickerDelegate.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.categories.CategoryDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui.businesscomponents.delegates.N4CategoryObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.util.I18N;

import java.util.function.Function;

public class N4BrandsObjectInputField extends ObjectInputField<CategoryDORef> {

	private N4CategoryObjectPickerDelegate<CategoryDORef> m_pickerDelegate = new N4CategoryObjectPickerDelegate<CategoryDORef>(CategoryType.BRAND);
	
	public N4BrandsObjectInputField() {
		
		label = I18N.translate("n4.ui.generic.fields.preconfigured.brands.object.label");
		prompt = I18N.translate("n4.ui.generic.fields.preconfigured.brands.object.prompt");
		callToAction = I18N.translate("n4.ui.generic.fields.preconfigured.brands.object.callToAction");
		
		// The raw-typed picker shares m_pickerDelegate, so later calls to
		// setCreateTagWithUserInputCallback still affect it.
		ObjectPicker picker = new ObjectPicker<>();	
		picker.delegate = m_pickerDelegate;
		picker.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.brands.object.picker.prompt");
		this.picker = picker;
		
	}
	
	/**
	 * Forwards the create-from-text callback to the BRAND category delegate that the picker uses.
	 */
	public void setCreateTagWithUserInputCallback( Function< String, Promise<PersistableDataObject, ?> > createCategoryWithUserInput ) {
		m_pickerDelegate.setCreateCategoryWithUserInputCallback(createCategoryWithUserInput);
	}

}
