/*
 * Describes a read-only field showing a bound StructuredText, with soft wrapping off by default,
 * plus the stored custom action and show-when-empty flag. impl_createOutputFieldView builds an
 * N4StructuredTextOutputFieldView and passes this object to it with setAPI.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.view.fields.output.N4OutputFieldView;
import com.n4.framework.view.fields.output.N4StructuredTextOutputFieldView;

public class StructuredTextOutputField extends OutputField implements SupportsCustomAction {
	public Binding<StructuredText> binding;
	/**
	 * OFF unless changed, so a field set up without a wrap mode still has a defined one.
	 */
	public SoftWrapMode softWrapMode = SoftWrapMode.OFF;
	private ActionItem m_customAction;
	private boolean m_showCustomActionWhenEmpty;

	@Override
	public void setCustomAction(final ActionItem customAction) {
		m_customAction = customAction;
	}

	@Override
	public ActionItem getCustomAction() {
		return m_customAction;
	}

	@Override
	public void setShowCustomActionWhenEmpty(final boolean showWhenEmpty) {
		m_showCustomActionWhenEmpty = showWhenEmpty;
	}

	@Override
	public boolean getShowCustomActionWhenEmpty() {
		return m_showCustomActionWhenEmpty;
	}

	@Override
	protected N4OutputFieldView impl_createOutputFieldView(final Context context) {
		// Each call returns a new view tied to this field.
		N4StructuredTextOutputFieldView nstov = new N4StructuredTextOutputFieldView(context);
		nstov.setAPI(this);
		return nstov;
	}

}
