/*
 * Describes a read-only field for an object of any type T, laid out by displayMode, which defaults
 * to DOUBLE_LINE, and by a delegate typed to this field class. It also stores a custom action and
 * a show-when-empty flag. impl_createOutputFieldView builds an N4ObjectOutputFieldView linked back
 * through setAPI.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.view.fields.output.N4ObjectOutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

public class ObjectOutputField<T> extends OutputField implements SupportsCustomAction {
	public Binding<T> binding;
	public ObjectValueDisplayMode displayMode = ObjectValueDisplayMode.DOUBLE_LINE;
	/**
	 * Its first type argument is ObjectOutputField<T>, so the delegate is typed to this field
	 * class and to the same value type T.
	 */
	public ObjectValueDisplayDelegate<ObjectOutputField<T>, T> displayModeDelegate;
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
		final N4ObjectOutputFieldView nov = new N4ObjectOutputFieldView(context);
		nov.setAPI(this);
		return nov;
	}

}
