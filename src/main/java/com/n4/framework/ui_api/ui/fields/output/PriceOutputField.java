/*
 * Holds the settings shared by price fields: an amount binding, a gross flag, a display mode
 * defaulting to SINGLE_LINE, a format, a status-level function and the custom action state. It is
 * abstract and does not implement impl_createOutputFieldView, so only a subclass can create a
 * view.
 */
package com.n4.framework.ui_api.ui.fields.output;

import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;

import java.util.function.Function;

public abstract class PriceOutputField extends OutputField implements SupportsCustomAction {
	public Binding<Money> amountBinding;
	/**
	 * Defaults to false like any Java boolean, so the amount counts as not gross unless this is
	 * set.
	 */
	public boolean amountIsGross;
	public PriceDisplayMode displayMode = PriceDisplayMode.SINGLE_LINE;
	public Format<Money> format;
	public Function<Money, StatusLevel> statusLevelProvider;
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
}
