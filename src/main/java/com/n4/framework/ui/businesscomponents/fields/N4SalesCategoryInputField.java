/*
 * Presents a one-to-many category association on a parent object as a single-valued category
 * field. The computed binding on the parent reads the association list named by associationName.
 * It shows that list's first entry, and writing a value cuts the list down to at most that one
 * entry. The picker uses one N4BrowseCategoryObjectPickerDelegate both for picking and for its
 * relevant items.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.resourcemodule.tools.N4BrowseCategoryObjectPickerDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.util.I18N;

public class N4SalesCategoryInputField extends ObjectInputField<PDORef<? extends AbstractCategory>> {

	private N4BrowseCategoryObjectPickerDelegate m_pickerDelegate;

	public N4SalesCategoryInputField(String associationName, N4Object parent) {

		m_pickerDelegate = new N4BrowseCategoryObjectPickerDelegate();

		this.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;

		this.label = I18N.translate("n4.ui.generic.fields.preconfigured.salesCategories.object.label");
		this.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.salesCategories.object.prompt");
		this.callToAction = I18N.translate("n4.ui.generic.fields.preconfigured.salesCategories.object.callToAction");

		ObjectPickerWithRelevantItems picker = new ObjectPickerWithRelevantItems<>();
		picker.delegate = m_pickerDelegate;
		picker.relevantItemsDelegate = m_pickerDelegate;
		picker.prompt = I18N.translate("n4.ui.generic.fields.preconfigured.salesCategories.object.picker.prompt");
		this.picker = picker;

		// Getter: with the list [A, B] the field shows A, and with [] it shows null. The cast
		// assumes the association holds a DataList of category references.
		this.binding = Bindings.bidiBindComputed(
				parent,
				(ctx) -> {
					DataList<PDORef<? extends AbstractCategory>> categories = (DataList<PDORef<? extends AbstractCategory>>) ctx.get(associationName);
					if (categories.size() > 0) {
						return categories.get(0);
					}
					else {
						return null;
					}
				},
				(ctx, value) -> {
					// Setter keeps at most one entry. With [A, B] and value B, B is found by ID,
					// so A is deleted, leaving [B]. With value C, which is not in the list, the
					// list is cleared and C is pushed, giving [C]. With null the list is cleared.
					// The result is always TRUE.
					DataList<PDORef<? extends AbstractCategory>> categories = (DataList<PDORef<? extends AbstractCategory>>) ctx.get(associationName);
					Boolean result = Boolean.TRUE;
					boolean isValueInList = false;
					if (value != null) {
						PDORef<? extends AbstractCategory> matchingValue = categories.getByID(value.getID());
						if (matchingValue != null) {
							isValueInList = true;
							if (1 != categories.size()) {
								// Compares by identity against the entry found by ID, so the
								// list's own instance is kept rather than the incoming value.
								categories.deleteByPredicate( (DataList.DeleteByPredicate<PDORef<? extends AbstractCategory>>) (object, index) -> {
									return object != matchingValue;
								});
							}
						}
					}
					if (!isValueInList) {
						if (categories.size() > 0) {
							categories.clear();
						}
						if (value != null) {
							categories.push(value);
						}
					}
					return result;
				});
	}
}
