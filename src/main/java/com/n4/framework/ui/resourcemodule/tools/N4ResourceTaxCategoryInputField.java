/*
 * A single-choice input field for picking a tax category, with its options limited to a browse
 * scope built from the tax-category search trait. The field is its own selection delegate and
 * none-option delegate. Options are matched to the stored reference loosely, whether the option is
 * a data object or a reference, and a chosen option is turned into a reference. A shared sentinel
 * object stands for choosing no tax category and is shown by label only.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.model.search.SearchTrait;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Collections;

public class N4ResourceTaxCategoryInputField extends SingleSelectionInputField<PDORef<Tax>,Object> implements SelectionInputFieldDelegate<SelectionInputField<PDORef<Tax>,Object>, PDORef<Tax>, Object>, NoneOptionDelegate<SelectionInputField<PDORef<Tax>,Object>,Object> {

  /**
   * A plain Object equals only itself, so this sentinel, shared by every instance, cannot collide
   * with a real tax option.
   */
  private static Object sNoneOption = new Object();
  private String m_noneLabel;

  public N4ResourceTaxCategoryInputField() {

    BrowseScope2 taxCategoryScope = new BrowseScope2();
    // Restricts the browse scope to objects carrying the tax-category search trait before it
    // becomes the option source.
    SearchScopeHelper.addSearchTraitsToSearchAndBrowseScope(Collections.singletonList(SearchTrait.Category_Tax), null, taxCategoryScope);

    this.options = taxCategoryScope;
    this.delegate = this;
    
    this.noneOptionDelegate = this;
    this.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;

    this.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.taxCategoryInputField.label");
    this.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.taxCategoryInputField.callToAction");
    this.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;

    // Default text for the none option; setNoneOptionLabel can replace it, and
    // getLabelForNoneOption reads it on each call.
    this.m_noneLabel = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.taxCategoryInputField.noneOption.label");
  }
  
  public void setNoneOptionLabel(String label) {
      m_noneLabel = label;
  }

  @Override public boolean doesOptionMatchValue(SelectionInputField<PDORef<Tax>,Object> field, Object option, PDORef<Tax> value) {
     // Loose comparison lets a data object option match a reference value for the same object, or
     // the reverse.
     return CompareHelper.looseEqualsDOOrRef(value, option);    
  }

  @Override public Promise<PDORef<Tax>, ?> convertToValue(SelectionInputField<PDORef<Tax>,Object> field, Object object) {
	  // Wraps the derived reference in an already-resolved promise, so conversion completes
	  // synchronously.
	  return Promise.when(N4CoreHelper.dataObjectRefFromObject(object));
  }

  @Override public Object getNoneOption(SelectionInputField<PDORef<Tax>,Object> field) {
      return sNoneOption;
  }

  @Override public String getLabelForNoneOption(SelectionInputField<PDORef<Tax>,Object> field, Object noneOption) {
      return m_noneLabel;
  }

  /**
   * No icon is supplied; the constructor sets the none option to label display.
   */
  @Override public String getIconForNoneOption(SelectionInputField<PDORef<Tax>,Object> field, Object noneOption) {
      return null;
  }
}
