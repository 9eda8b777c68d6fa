/*
 * Input field for choosing a resource-type category, shown on one line without an image. It is
 * built like the brands field but passes CategoryType.RESOURCE_TYPE and true to the shared picker
 * delegate class.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.util.I18N;

public class N4ResourceClassOfGoodsInputField extends ObjectInputField<PDORef<? extends AbstractCategory>> {

	/**
	 * The same delegate object fills both picker roles below, so its relevant items and main
	 * results come from one configuration.
	 */
	private N4GenericCategoriesObjectPickerDelegate m_pickerDelegate = new N4GenericCategoriesObjectPickerDelegate(CategoryType.RESOURCE_TYPE, true);

  public N4ResourceClassOfGoodsInputField() {
    ObjectPickerWithRelevantItems<PDORef<? extends AbstractCategory>, Object, Object> picker = new ObjectPickerWithRelevantItems<>();
    picker.delegate = m_pickerDelegate;
    picker.relevantItemsDelegate = m_pickerDelegate;
    // The local picker must be assigned to the inherited field, or the configured delegates would
    // not be used.
    this.picker = picker;
    
    displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
    label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.classOfGoodsInputField.label");
  }
}
