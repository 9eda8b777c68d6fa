/*
 * Describes a read-only field that shows a value of type T as a path. pathProvider turns the value
 * into a String array, while format, a status-level function, a separator icon identifier and a
 * display mode shape how it is shown. The class also stores a custom action, its show-when-empty
 * flag and a supplemental value configuration for the interfaces it implements.
 * impl_createOutputFieldView builds an N4ElementTreeOutputFieldView and gives it this object
 * through setAPI.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.ElementTreeDisplayMode;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.view.fields.output.N4ElementTreeOutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

import java.util.function.Function;

public class ElementTreeOutputField<T> extends OutputField implements SupportsCustomAction, SupportsSupplementalValue {
	public Binding<T> binding;
	public Function<T, String[]> pathProvider;
	public Format<T> format;
	public Function<T, StatusLevel> statusLevelProvider;

	public String separatorIconIdentifier;

	/**
	 * FULL_PATH is the default, so a field configured without a mode still has one.
	 */
	public ElementTreeDisplayMode displayMode = ElementTreeDisplayMode.FULL_PATH;
	private ActionItem m_customAction;
	private boolean m_showCustomActionWhenEmpty;
	/**
	 * Held with a wildcard type because this class only stores and returns it.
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
		N4ElementTreeOutputFieldView nv = new N4ElementTreeOutputFieldView(context);
		nv.setAPI(this);
		return nv;
	}

}
