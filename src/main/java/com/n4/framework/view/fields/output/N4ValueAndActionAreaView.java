/*
 * Lays out a field's value area next to an optional action area. The value area is created in the
 * constructor and always present; a divider and an action grid are added together by
 * showActionAreaView(true) and removed together by showActionAreaView(false). Config updates pass
 * down to the value area, the divider, each action item and the grid.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4OutputFieldsType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.fields.N4ActionAreaView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4ValueAndActionAreaView extends N4FlowLayout {
	private N4ValueAreaView m_valueAreaView;
	private N4DividerView m_dividerView;
	private N4GridLayout m_actionAreaView;

	public N4ValueAndActionAreaView(Context context) {
		super(context);
		m_valueAreaView = new N4ValueAreaView(context);
		addView(m_valueAreaView);
		// Child views are clipped to this layout's bounds.
		setClipChildren(true);
	}

	public N4ValueAreaView getValueAreaView() {
		return m_valueAreaView;
	}

	/**
	 * Repeated calls with the same flag change nothing; returns the grid, or null once hidden.
	 * Children end in the order value area, divider, action grid.
	 */
	public N4GridLayout showActionAreaView(boolean show) {
		if (show) {
			if (m_actionAreaView == null) {
				Context context = getContext();
				m_dividerView = new N4DividerView(context);
				addView(m_dividerView);
				m_actionAreaView = new N4ActionAreaView(context, 25);
				addView(m_actionAreaView);
				// A freshly shown area gets the current config at once; before any config has been
				// set this is null and styling waits for the next update.
				N4OutputFieldsType.N4StructureConfig.N4FieldConfig.N4ValueAndActionAreaConfig boxConfig = (N4OutputFieldsType.N4StructureConfig.N4FieldConfig.N4ValueAndActionAreaConfig) getBoxConfig();
				if (boxConfig != null) {
					m_dividerView.updateConfig(boxConfig.get_Divider());
					m_actionAreaView.updateConfig(boxConfig.get_ActionArea());
				}
			}
		} else {
			if (m_actionAreaView != null) {
				removeView(m_dividerView);
				m_dividerView = null;
				// The grid's children are detached before the grid itself is removed.
				m_actionAreaView.removeAllViews();
				removeView(m_actionAreaView);
				m_actionAreaView = null;
			}
		}
		return m_actionAreaView;
	}
	
	public N4GridLayout getActionAreaView() {
		return m_actionAreaView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		// The given config must be a value-and-action-area config, or the cast throws
		// ClassCastException.
		N4OutputFieldsType.N4StructureConfig.N4FieldConfig.N4ValueAndActionAreaConfig voBoxConfig = (N4OutputFieldsType.N4StructureConfig.N4FieldConfig.N4ValueAndActionAreaConfig) boxConfig;
		m_valueAreaView.updateConfig(voBoxConfig.get_ValueArea());
		// Divider and grid are created and cleared together, so this check also covers
		// m_dividerView.
		if (m_actionAreaView != null) {
			m_dividerView.updateConfig(voBoxConfig.get_Divider());
			// currently we assume one same way for all action items
			N4OutputFieldsType.N4StructureConfig.N4FieldConfig.N4ValueAndActionAreaConfig.N4ActionAreaConfig actionAreaConfig = voBoxConfig.get_ActionArea();
			int childCount = m_actionAreaView.getChildCount();
			// Every icon item gets the same Action config; any other child is only logged to
			// standard output.
			for (int i = 0; i < childCount; i++) {
				View childView = m_actionAreaView.getChildAt(i);
				if (childView instanceof N4IconBoxView) {
					N4IconBoxView actionItemView = (N4IconBoxView) childView;
					actionItemView.updateConfig(actionAreaConfig.get_Action());
				} else {
					System.out.println(getClass().getSimpleName() + " - updateViewData on unknown view: "
							+ childView.getClass().getSimpleName());
				}
			}

			// The grid is configured after its children.
			m_actionAreaView.updateConfig(actionAreaConfig);
		}
		super.onUpdateConfig(boxConfig);
	}

}
