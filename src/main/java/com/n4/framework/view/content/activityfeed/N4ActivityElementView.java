/*
 * Top-level view of one activity element: a content box created in the constructor and a graphic
 * box added only when the summary has an activity icon ID. updateViews sets up the graphic box
 * first, then hands the summary to the content box, which fills the description, context row and
 * change visualization. onUpdateConfig forwards the GraphicBox part only while the graphic box
 * exists, and the ContentBox part on every call.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.ui.activityfeed.N4UIActivitySummary;
import com.n4.framework.uidl.generated.N4ActivityElementType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;

public class N4ActivityElementView extends N4FlowLayout {

	private N4ActivityElementContentBoxView m_contentBoxView;
	private N4ActivityElementGraphicBoxView m_graphicBoxView;

	public N4ActivityElementView(Context p_context) {
		super(p_context);

		m_contentBoxView = new N4ActivityElementContentBoxView(p_context);
		this.addView(m_contentBoxView);
	}

	void updateViews(N4UIActivitySummary p_summary) {
		if (p_summary.getActivityIconID() != null) {
			// showGraphicBoxView(true) returns the box, whose icon view takes the summary's icon
			// identifier.
			showGraphicBoxView(true).getIconView().setIconIdentifier(p_summary.getActivityIconID(), true);
		} else {
			showGraphicBoxView(false);
		}

		m_contentBoxView.updateViews(p_summary);
	}

	public N4ActivityElementContentBoxView getContentBoxView() {
		return m_contentBoxView;
	}

	public N4ActivityElementGraphicBoxView showGraphicBoxView(boolean p_show) {
		// Index 0 places the graphic box before the content box; the result is stored back in the
		// field so the config check below sees whether it exists.
		m_graphicBoxView = p_show ?
				_addN4View(m_graphicBoxView, N4ActivityElementGraphicBoxView.class, 13, 0) :
					_removeN4View(m_graphicBoxView);
				return m_graphicBoxView;
	}

	public N4ActivityElementGraphicBoxView getGraphicBoxView() {
		return m_graphicBoxView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType p_config) {
		// The cast requires this view to be configured with an N4ActivityElementType.
		final N4ActivityElementType activityConfig = (N4ActivityElementType)p_config;
		if (m_graphicBoxView != null) {
			m_graphicBoxView.updateConfig(activityConfig.opt_GraphicBox());
		}
		m_contentBoxView.updateConfig(activityConfig.get_ContentBox());

		super.onUpdateConfig(p_config);
	}
}
