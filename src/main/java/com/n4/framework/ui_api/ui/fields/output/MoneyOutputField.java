/*
 * Describes a read-only field for a Money value. The binding supplies the amount, format renders
 * it, and statusLevelProvider maps it to a StatusLevel. It also keeps the state behind
 * SupportsCustomAction and SupportsSupplementalValue: an action with a show-when-empty flag and a
 * supplemental value configuration, each only stored and returned. impl_createOutputFieldView
 * pairs the field with an N4AmountOutputFieldView by passing this object to setAPI.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.view.fields.output.N4AmountOutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

import java.util.function.Function;

public class MoneyOutputField extends OutputField implements SupportsCustomAction, SupportsSupplementalValue {
	public Binding<Money> binding;
	public Format<Money> format;
	public Function<Money, StatusLevel> statusLevelProvider;
	private ActionItem m_customAction;
	/**
	 * False by default, as Java booleans are, so it stays off until the setter is called.
	 */
	private boolean m_showCustomActionWhenEmpty;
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
		// Each call yields a fresh view, so several views may share this one configuration.
		final N4AmountOutputFieldView nov = new N4AmountOutputFieldView(context);
		nov.setAPI(this);
		return nov;
	}

}
