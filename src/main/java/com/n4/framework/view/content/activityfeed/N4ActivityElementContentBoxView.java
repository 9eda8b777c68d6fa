/*
 * Lays out the content part of an activity element: a structured-text description and the context
 * row, both created in the constructor, plus a change visualization present only while the summary
 * carries change info. updateViews fills all three from one N4UIActivitySummary, and
 * onUpdateConfig passes the matching parts of N4ContentBoxConfig down, skipping the change
 * visualization when it does not exist.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.activityfeed.N4UIActivitySummary;
import com.n4.framework.uidl.generated.N4ActivityElementType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4StructuredTextBoxView;

public class N4ActivityElementContentBoxView extends N4FlowLayout {

	private N4StructuredTextBoxView m_descriptionView;
	private N4ActivityElementContentBoxContextView m_contextView;
	private N4ChangeVisualizationView m_changeVisualizationView;

	public N4ActivityElementContentBoxView(Context p_context) {
		super(p_context);

		m_descriptionView = new N4StructuredTextBoxView(p_context);
		this.addView(m_descriptionView);

		m_contextView = new N4ActivityElementContentBoxContextView(p_context);
		this.addView(m_contextView);
	}

	void updateViews(N4UIActivitySummary p_summary) {
		m_descriptionView.setText(new StructuredText(p_summary.getLocalizedStoryID()));
		// The context row decides on its own which counts and actions to show from the same
		// summary.
		m_contextView.updateViews(p_summary);

		// This shows the change visualization; when the info is null, the view is removed.
		if (p_summary.getChangeVisualizationInfo() != null) {
			showChangeVisualizationView(true)
			.updateView(p_summary.getChangeVisualizationInfo());
		} else {
			showChangeVisualizationView(false);
		}
	}

	public N4StructuredTextBoxView getDescriptionView() {
		return m_descriptionView;
	}

	public N4ActivityElementContentBoxContextView getContextView() {
		return m_contextView;
	}

	public N4ChangeVisualizationView showChangeVisualizationView(boolean p_show) {
		// The helper's result is stored back in the field, so later config updates and the getter
		// reflect whether the view currently exists.
		m_changeVisualizationView = p_show ?
				_addN4View(m_changeVisualizationView, N4ChangeVisualizationView.class, 15, -1) :
					_removeN4View(m_changeVisualizationView);
				return m_changeVisualizationView;
	}

	public N4ChangeVisualizationView getChangeVisualizationView() {
		return m_changeVisualizationView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType p_config) {
		// The cast requires this view to be configured with an N4ContentBoxConfig.
		final N4ActivityElementType.N4ContentBoxConfig boxConfig = (N4ActivityElementType.N4ContentBoxConfig)p_config;
		m_descriptionView.updateConfig(boxConfig.get_Description());
		m_contextView.updateConfig(boxConfig.get_Context());

		// A change visualization added after this call receives no config from here.
		if (m_changeVisualizationView != null) {
			m_changeVisualizationView.updateConfig(boxConfig.opt_ChangeVisualization());
		}

		super.onUpdateConfig(p_config);
	}
}
