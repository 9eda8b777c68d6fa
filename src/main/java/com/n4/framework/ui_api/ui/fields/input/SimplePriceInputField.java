/*
 * Deprecated price input field that adds a tax binding, as a data set of Tax references, and a
 * selection mode for that binding. It builds an N4SimplePriceInputFieldView linked back to this
 * field.
 */
package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.CollectionSelectionMode;
import com.n4.framework.ui_api.ui.binding.DataSetBinding;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4SimplePriceInputFieldView;

@Deprecated
public class SimplePriceInputField extends PriceInputField
{
	public DataSetBinding<PDORef<Tax>> taxBinding;
	public CollectionSelectionMode 	   taxSelectionMode;
	
	@Override
	protected N4InputFieldView impl_createInputFieldView( Context context )
	{
		N4SimplePriceInputFieldView view = new N4SimplePriceInputFieldView(context);
		view.setAPI(this);
		return view;
	}
}
