/*
 * Acts as the delegate of a value anchor field for a resource's reference price unit. It supplies
 * the editor and both display lines, and leaves building and formatting to N4ResourceUIHelper.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorField;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorFieldDelegate;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

class N4ReferencePriceUnitFieldController implements ValueAnchorFieldDelegate<QuantityBasedResource> {

	@Override
  public ValueEditor<?, QuantityBasedResource> getEditorForValue(final ValueAnchorField<QuantityBasedResource> field,
      final QuantityBasedResource value) {
		// A new editor is built from the resource's current reference data each time the field
		// asks for one.
		return N4ResourceUIHelper.createValueEditorForReferencePriceUnit(value);
  }

	@Override
  public String getTextForValue(final ValueAnchorField<QuantityBasedResource> field, final QuantityBasedResource value) {
		// The main line combines the sales unit, the price per unit, the reference price unit and
		// the conversion unit.
		return N4ResourceUIHelper.getReferencePriceForSalesUnit(
				value.getUnit(), value.getPricePerUnit(), value.getReferencePriceUnit(), value.getReferencePriceConversionUnit());
  }

	@Override
  public String getSecondLineTextForValue(final ValueAnchorField<QuantityBasedResource> field, final QuantityBasedResource value) {
		Quantity<?> referencePriceUnit =  value.getReferencePriceUnit();
		// Without a reference unit the field shows no second line; otherwise the formatted
		// quantity fills the translated template's "reference" parameter.
		if (referencePriceUnit != null) {
			return I18N.translateWithParams("n4.ui.sharedappcomponents.resources.tools.uihelper.referencePriceUnitField.derivedValue.text", 
			    I18N.asParameterMap("reference", FormatHelper.formatQuantity(referencePriceUnit)));
		}
		return null;
  }

}
