/*
 * Concrete price field that adds a tax binding and creates an N4SimplePriceOutputFieldView linked
 * to itself with setAPI.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.view.fields.output.N4OutputFieldView;
import com.n4.framework.view.fields.output.N4SimplePriceOutputFieldView;

public class SimplePriceOutputField extends PriceOutputField {

	/**
	 * Bounded wildcard: any binding whose value is an IDataCollection of Tax references fits.
	 */
	public Binding<? extends IDataCollection<PDORef<Tax>>> taxBinding;

	@Override
	public N4OutputFieldView impl_createOutputFieldView(final Context context) {
		final N4SimplePriceOutputFieldView npv = new N4SimplePriceOutputFieldView(context);
		npv.setAPI(this);
		return npv;
	}

}
