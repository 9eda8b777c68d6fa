/*
 * Flow layout holding one selection option's API object, which can be set only once; subclasses
 * build their display from it.
 */
package com.n4.framework.view.button;

import android.content.Context;

import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.view.N4FlowLayout;

/**
 * Base view of one selection option element.
 *
 */
public class N4SelectionOptionBaseView<T> extends N4FlowLayout {

	protected SelectionOption<T>			m_api;

	public N4SelectionOptionBaseView(Context context) {
		super(context);
		setPositionInFlowTrait(true);
	}

	public void setAPI(SelectionOption<T> api) {

		// A second call throws even with the same object, so overrides must call super first.
		if (m_api != null) {
			throw new IllegalArgumentException("API still defined for this element; can't set twice");
		}
		m_api = api;
	}

	public SelectionOption<T> getAPI() {
		return m_api;
	}
}
