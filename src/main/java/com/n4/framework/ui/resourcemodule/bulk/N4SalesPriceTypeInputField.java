/*
 * Defines a drop-down that offers the two sales price types and acts as its own selection
 * delegate. The constructor fills the options, points the delegate at itself and sets single-line
 * display without images. convertToValue returns the selected option unchanged, so the field's
 * value is the enum constant itself.
 */
package com.n4.framework.ui.resourcemodule.bulk;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;

import java.util.Arrays;

class N4SalesPriceTypeInputField
	extends SingleSelectionInputField<N4SalesPriceType, N4SalesPriceType>
		implements
			SelectionInputFieldDelegate<SelectionInputField<N4SalesPriceType, N4SalesPriceType>, N4SalesPriceType,N4SalesPriceType>
{
	N4SalesPriceTypeInputField()
	{
		// Options are listed by hand rather than with values(), so a constant added to
		// N4SalesPriceType does not appear here on its own.
		options = Arrays.asList(new N4SalesPriceType[]{N4SalesPriceType.INHOUSE, N4SalesPriceType.TAKE_AWAY});
		delegate = this;
		displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
	}
	
	@Override
	public Promise<N4SalesPriceType, ?> convertToValue(SelectionInputField<N4SalesPriceType, N4SalesPriceType> field, N4SalesPriceType option)
	{
		// The result is an already-resolved promise, so selection takes effect without waiting.
		return Promise.success(option);
	}
}
