/*
 * Selection field for one VALUE, with its own binding, a display mode defaulting to DOUBLE_LINE
 * and a delegate, and a view built as N4SingleSelectionOutputFieldView.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.view.fields.output.N4OutputFieldView;
import com.n4.framework.view.fields.output.N4SingleSelectionOutputFieldView;

public class SingleSelectionOutputField<VALUE, OPTION> extends SelectionOutputField<VALUE, OPTION> {
	/**
	 * Declared here because SelectionOutputField has no binding, and the multi-selection field
	 * uses a DataListBinding instead.
	 */
	public Binding<VALUE> binding;

	public ObjectValueDisplayMode displayMode = ObjectValueDisplayMode.DOUBLE_LINE;
	public ObjectValueDisplayDelegate<SingleSelectionOutputField<VALUE, OPTION>, VALUE> displayModeDelegate;

	@Override
	public N4OutputFieldView impl_createOutputFieldView(final Context context) {
		final N4SingleSelectionOutputFieldView nssv = new N4SingleSelectionOutputFieldView(context);
		nssv.setAPI(this);
		return nssv;
	}
}
