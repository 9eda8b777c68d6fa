/*
 * Lays out a section header row with an optional icon, an optional label and an optional action
 * area, each created or removed on request. The show methods add or drop the child, keep the field
 * in step with the result and return the current view, null when hidden. onUpdateConfig passes the
 * header config on to whichever children exist, using the same numeric keys as the show methods. A
 * sub-section flag adds one extra style state.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SectionHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4SectionHeaderHeaderView extends N4FlowLayout
{

	private N4SectionHeaderActionAreaView m_actionAreaView;
	private N4TextBoxView m_labelView;
	private N4IconBoxView m_iconView;
	private boolean m_subSection;

	public N4SectionHeaderHeaderView(Context context)
	{
		super(context);
	}

	public void setSubSection(boolean subSection)
	{
		if (m_subSection != subSection) {
			// The state update is only requested when the flag actually changes.
			m_subSection = subSection;
			requestUpdateStates();
		}
	}

	public N4IconBoxView showIconView(boolean show)
	{
		// Showing reuses the existing view if there is one; hiding stores the result of the
		// removal back into the field.
		m_iconView = show ? _addN4View(m_iconView, N4IconBoxView.class, 13, 0) : _removeN4View(m_iconView);
		return m_iconView;
	}

	public N4IconBoxView getIconView()
	{
		return m_iconView;
	}

	public N4TextBoxView showLabelView(boolean show)
	{
		// The label goes at position 1 when an icon is present and at 0 otherwise; it is placed
		// when the label is shown, not after later changes to the icon.
		m_labelView = show ? _addN4View(m_labelView, N4TextBoxView.class, 14, (m_iconView != null) ? 1 : 0) : _removeN4View(m_labelView);
		return m_labelView;
	}

	public N4TextBoxView getLabelView()
	{
		return m_labelView;
	}

	public N4SectionHeaderActionAreaView showActionAreaView(boolean show)
	{
		// The action area is added with -1 as its position.
		m_actionAreaView = show ? _addN4View(m_actionAreaView, N4SectionHeaderActionAreaView.class, 15, -1) : _removeN4View(m_actionAreaView);
		return m_actionAreaView;
	}

	public N4SectionHeaderActionAreaView getActionAreaView()
	{
		return m_actionAreaView;
	}

	@Override
	protected void onUpdateStates(N4BoxType config, N4States states)
	{
		if (m_subSection) {
			states.addState(1099511627776L);
		}
		super.onUpdateStates(config, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4SectionHeaderType.N4HeaderConfig headerConfig = (N4SectionHeaderType.N4HeaderConfig)config;
		// Each child is replaced by the value returned from the update, so the fields stay in step
		// with the children that are actually present.
		m_iconView = _updateConfigN4View(m_iconView, headerConfig, 13);
		m_labelView = _updateConfigN4View(m_labelView, headerConfig, 14);
		m_actionAreaView = _updateConfigN4View(m_actionAreaView, headerConfig, 15);
		super.onUpdateConfig(config);
	}

}
