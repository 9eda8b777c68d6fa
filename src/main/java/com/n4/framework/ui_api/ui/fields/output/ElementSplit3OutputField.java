/*
 * Describes a read-only field that shows a value of type T alongside three typed parts, each with
 * its own selector string and format, plus an icon identifier for the separator.
 * impl_createOutputFieldView builds an N4ElementSplit3OutputFieldView and hands it this object
 * through setAPI, so the view is given every setting held here.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.view.fields.output.N4ElementSplit3OutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

/**
 * Data field element subproperty API
 */
public class ElementSplit3OutputField<T, SUB1, SUB2, SUB3> extends OutputField implements SupportsCustomAction {

	public Binding<T> binding;


	public String firstPropertySelector;
	public Format<SUB1> firstPropertyFormat;

	public String secondPropertySelector;
	public Format<SUB2> secondPropertyFormat;

	public String thirdPropertySelector;
	public Format<SUB3> thirdPropertyFormat;

	public String separatorIconIdentifier;

	/**
	 * Receives the whole value and all three parts in one call, so a status can depend on how they
	 * combine.
	 */
	public StatusLevelProvider<T, SUB1, SUB2, SUB3> statusLevelProvider;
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
		// A new view is built on every call, and the field keeps no reference to it.
		N4ElementSplit3OutputFieldView nv = new N4ElementSplit3OutputFieldView(context);
		nv.setAPI(this);
		return nv;
	}

	public interface StatusLevelProvider<T, SUB1, SUB2, SUB3> {
		StatusLevel getStatusLevel(final T value, final SUB1 first, final SUB2 second, final SUB3 third);
	}

}
