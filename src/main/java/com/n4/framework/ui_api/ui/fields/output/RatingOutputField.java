/*
 * Describes a read-only rating field bound to a Long, with mode defaulting to UNIPOLAR and type to
 * GENERIC, plus the stored custom action and its show-when-empty flag. impl_createOutputFieldView
 * makes an N4RatingOutputFieldView and passes this object to it with setAPI.
 */
package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.fields.RatingMode;
import com.n4.framework.ui_api.ui.fields.RatingType;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.view.fields.output.N4OutputFieldView;
import com.n4.framework.view.fields.output.N4RatingOutputFieldView;

public class RatingOutputField extends OutputField implements SupportsCustomAction {

	/**
	 * The boxed Long type lets the binding carry null as well as a number.
	 */
	public Binding<Long> binding;
	public RatingMode mode = RatingMode.UNIPOLAR;
	public RatingType type = RatingType.GENERIC;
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
		// A fresh view on each call, and none is cached here.
		final N4RatingOutputFieldView nrv = new N4RatingOutputFieldView(context);
		nrv.setAPI(this);
		return nrv;
	}

}
