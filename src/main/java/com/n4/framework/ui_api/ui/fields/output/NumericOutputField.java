/*
 * Describes a read-only field for a BigDecimal number, made of a binding, a format and a
 * status-level function. It also stores a custom action, a show-when-empty flag and a supplemental
 * value configuration. impl_createOutputFieldView creates an N4NumericOutputFieldView and links it
 * to this object with setAPI.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.view.fields.output.N4NumericOutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

import java.math.BigDecimal;
import java.util.function.Function;

public class NumericOutputField extends OutputField implements SupportsCustomAction, SupportsSupplementalValue {
	public Binding<BigDecimal> binding;
	public Format<BigDecimal> format;
	/**
	 * A Function from the bound BigDecimal to a StatusLevel, so the status can follow the number
	 * itself.
	 */
	public Function<BigDecimal, StatusLevel> statusLevelProvider;
	private ActionItem m_customAction;
	private boolean m_showCustomActionWhenEmpty;
	/**
	 * Declared with a wildcard, so configurations of any value type can be stored here.
	 */
	private SupplementalValueConfig<?> m_supplementalValueConfig;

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
	public void setSupplementalValueConfig(final SupplementalValueConfig<?> supplementalValueConfig) {
		m_supplementalValueConfig = supplementalValueConfig;
	}

	@Override
	public SupplementalValueConfig<?> getSupplementalValueConfig() {
		return m_supplementalValueConfig;
	}

	@Override
	protected N4OutputFieldView impl_createOutputFieldView(final Context context) {
		// Built anew on each call, and setAPI gives the view this field's settings.
		final N4NumericOutputFieldView nov = new N4NumericOutputFieldView(context);
		nov.setAPI(this);
		return nov;
	}

}
