/*
 * Input field for choosing a brand category. A category picker delegate for CategoryType.BRAND
 * drives the picker, and the value is shown on one line without an image.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.util.I18N;

public class N4ResourceBrandsInputField extends ObjectInputField<PDORef<? extends AbstractCategory>> {

  /**
   * One delegate instance serves as both the picker's main delegate and its relevant-items
   * delegate.
   */
  private N4GenericCategoriesObjectPickerDelegate m_pickerDelegate = new N4GenericCategoriesObjectPickerDelegate(CategoryType.BRAND, false);

  public N4ResourceBrandsInputField() {
    ObjectPickerWithRelevantItems<PDORef<? extends AbstractCategory>, Object, Object> picker = new ObjectPickerWithRelevantItems<>();
    picker.delegate = m_pickerDelegate;
    picker.relevantItemsDelegate = m_pickerDelegate;
    // The local picker must be assigned to the inherited field, or the configured delegates would
    // not be used.
    this.picker = picker;
    
    displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
    label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.brandsInputField.label");
  }
}
