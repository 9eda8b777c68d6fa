/*
 * Selection field for several VALUE items. A DataListBinding holds them, displayMode defaults to a
 * single-line enumeration, and an N4MultiSelectionOutputFieldView is built with setAPI.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.view.fields.output.N4MultiSelectionOutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

public class MultiSelectionOutputField<VALUE, OPTION> extends SelectionOutputField<VALUE, OPTION> {
	public DataListBinding<VALUE> binding;
	public CollectionValueDisplayMode displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
	/**
	 * Typed to this field class and VALUE, so the delegate works with the multi-selection type
	 * directly.
	 */
	public CollectionValueDisplayDelegate<MultiSelectionOutputField<VALUE, OPTION>, VALUE> displayModeDelegate;

	@Override
	public N4OutputFieldView impl_createOutputFieldView(final Context context) {

		final N4MultiSelectionOutputFieldView nov = new N4MultiSelectionOutputFieldView(context);
		nov.setAPI(this);
		return nov;
	}

}
