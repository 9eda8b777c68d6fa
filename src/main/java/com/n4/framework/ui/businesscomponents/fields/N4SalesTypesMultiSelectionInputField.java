/*
 * Options and values share one enum type, so converting a selection only wraps the chosen
 * constant. The field registers itself as selection delegate and display delegate, and takes its
 * label, call to action and prompt from translation keys.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.util.I18N;

import java.util.Arrays;

/**
 * N4SalesTypesMultiSelectionInputField
 *
 * <b>Use this class to display selection input field with a list of available sales types ([OTC, PICKUP, DELIVERY])</b>
 *
 * @see MultiSelectionInputField
 * @see SelectionInputFieldDelegate
 * @see CollectionValueDisplayDelegate
 */
public class N4SalesTypesMultiSelectionInputField extends MultiSelectionInputField<SalesType, SalesType> implements
		SelectionInputFieldDelegate<SelectionInputField<SalesType, SalesType>, SalesType, SalesType>,
		CollectionValueDisplayDelegate<MultiSelectionInputField<SalesType, SalesType>, SalesType> {

	public N4SalesTypesMultiSelectionInputField() {
		// Arrays.asList gives a fixed-size list, so this options list cannot have entries added or
		// removed in place.
		this.options = Arrays.asList(
				SalesType.OTC,
				SalesType.PICKUP,
				SalesType.DELIVERY
		);

		this.delegate = this;
		this.displayModeDelegate = this;

		this.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.salesTypesField.label");
		this.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.salesTypesField.callToAction");
		this.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.tools.salesTypesField.prompt");
	}


	@Override
	public Promise<SalesType, ?> convertToValue(SelectionInputField<SalesType, SalesType> selectionInputField, SalesType salesType) {
		// Options already are values, so the selected constant is returned unchanged in a resolved
		// promise.
		return Promise.when(salesType);
	}

}
