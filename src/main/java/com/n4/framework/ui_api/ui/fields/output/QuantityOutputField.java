/*
 * Describes a read-only field for a Quantity whose unit type T is bounded by UnitOfMeasure. The
 * field also stores a custom action, a show-when-empty flag and a supplemental value
 * configuration. impl_createOutputFieldView builds an N4UnitOutputFieldView and passes this object
 * to it with setAPI.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.view.fields.output.N4OutputFieldView;
import com.n4.framework.view.fields.output.N4UnitOutputFieldView;

import java.util.function.Function;

public class QuantityOutputField<T extends UnitOfMeasure> extends OutputField implements SupportsCustomAction, SupportsSupplementalValue {

	/**
	 * Quantity<T> carries the same T as format and statusLevelProvider, so all three agree on the
	 * unit type at compile time.
	 */
	public Binding<Quantity<T>> binding;
	public Format<Quantity<T>> format;
	public Function<Quantity<T>, StatusLevel> statusLevelProvider;
	private ActionItem m_customAction;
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
		// Returns a new view on each call, each wired back to this field.
		N4UnitOutputFieldView nuv = new N4UnitOutputFieldView(context);
		nuv.setAPI(this);
		return nuv;
	}

}
