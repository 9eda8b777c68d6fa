/*
 * Holds a fixed value container as first child and an optional context indicator placed right
 * after it. setValueView swaps the container's single content view and tells it whether that view
 * is a graphical component. Config updates style the container and remove the indicator when the
 * config no longer includes one.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4OutputFieldsType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.content.N4FieldContextIndicatorView;
import com.n4.framework.view.content.N4FieldContextToolTipOpenHandler;
import com.n4.framework.view.widget.N4GraphicalComponent;

public class N4ValueAreaView extends N4FlowLayout {
	private N4ValueView m_valueView;
	private N4FieldContextIndicatorView m_contextIndicatorView;

	public N4ValueAreaView(Context context) {
		super(context);
		m_valueView = new N4ValueView(context);
		addView(m_valueView);
	}

	/**
	 * Passing null just empties the container; a non-null view must be an Android View or the cast
	 * fails.
	 */
	public void setValueView(N4ViewHandler view) {
		if (m_valueView.getChildCount() > 0)
			m_valueView.removeAllViews();
		if (view != null) {
			m_valueView.addView((View) view);
		}
		// Null counts as not graphical, so the flag is cleared.
		m_valueView.setShowGraphicalComponnent(view instanceof N4GraphicalComponent);
	}

	/**
	 * Creates the indicator only for a visible request; a hidden request with none present returns
	 * null. Once created it is only shown or hidden, never removed here.
	 */
	N4FieldContextIndicatorView showContextIndicatorView(boolean visible, N4FieldContextToolTipOpenHandler openHandler) {
		if (m_contextIndicatorView == null) {
			if (visible) {
				m_contextIndicatorView = new N4FieldContextIndicatorView(getContext(), openHandler);
				// Index 1 places the indicator directly after the value container.
				addView(m_contextIndicatorView, 1);
			}
		} else {
			m_contextIndicatorView.setIndicatorVisibility(visible);
		}
		return m_contextIndicatorView;
	}
	
	public N4FieldContextIndicatorView getContextIndicator() {
		return m_contextIndicatorView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4OutputFieldsType.N4StructureConfig.N4FieldConfig.N4ValueAndActionAreaConfig.N4ValueAreaConfig voBoxConfig = (N4OutputFieldsType.N4StructureConfig.N4FieldConfig.N4ValueAndActionAreaConfig.N4ValueAreaConfig) boxConfig;
		m_valueView.updateConfig(voBoxConfig.get_Value());
		// 14: config key of the context indicator
		if (voBoxConfig.has(14)) {
			if (m_contextIndicatorView != null) {
				m_contextIndicatorView.updateConfig(voBoxConfig.opt_ContextIndicator());
			}
		} else {
			if (m_contextIndicatorView != null) {
				// A later visible request creates a fresh indicator.
				removeView(m_contextIndicatorView);
				m_contextIndicatorView = null;
			}
		}
		super.onUpdateConfig(boxConfig);
	}

}
