/*
 * Builds one row of a summary table from a SummaryComponentEntry: an optional icon, a label and an
 * optional value in a flow layout. The constructor copies the entry's status level, strength,
 * missing flag and highlight colour into state fields. The setters request a state update only
 * when a value changes. onUpdateStates turns strength and the missing flag into state bits before
 * the base class adds its own, and onUpdateConfig configures only the child views that exist.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryEntryStrength;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardSummaryTableEntryType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4HasHighlightColorTraitAPI;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4DashboardSummaryTableEntryView extends N4FlowLayout implements N4HasStatusLevelTraitAPI, N4HasHighlightColorTraitAPI
{
	private N4IconBoxView m_iconView = null;
	private N4TextBoxView m_labelView = null;
	private N4TextBoxView m_valueView = null;
	private SummaryComponentEntry m_entry = null;
	private SummaryEntryStrength m_strength = null;
	/**
	 * These defaults describe an entry with no status, no highlight and not missing, so the
	 * constructor's setters request an update only when the entry differs from them.
	 */
	private StatusLevel m_statusLevel = StatusLevel.NONE;
	private HighlightColor m_stateHighlightColor = HighlightColor.NONE;
	private boolean m_stateMissing = false;
	
	public N4DashboardSummaryTableEntryView(Context context, SummaryComponentEntry entry, String fallbackIcon)
	{
		super(context);
		
		String icon = entry.icon;
		// The entry's own icon wins. The fallback is used only when that icon is null, and when
		// both are null no icon view is created.
		if (icon == null)
			icon = fallbackIcon;
		
		if (icon != null)
		{
			m_iconView = new N4IconBoxView(getContext());
			m_iconView.setIconIdentifier(icon);
			// Inserted at index 0 so the icon comes before the label and the value.
			addView(m_iconView, 0);
		}
		
		m_labelView = new N4TextBoxView(context);
		m_labelView.setText(entry.label);
		addView(m_labelView);
		
		// A null value leaves m_valueView null, so getValueView and onUpdateConfig must cope with
		// its absence.
		if (entry.value != null)
		{
			m_valueView = new N4TextBoxView(getContext());
			m_valueView.setText(entry.value);
			addView(m_valueView);
		}
		
		setStateStatusLevel(entry.statusLevel);
		// Strength has no setter; it is read from the entry only here.
		m_strength = entry.strength;
		setStateMissing(entry.showAsMissing);
		setHighlightColor(entry.impl_getHighlightColor());
		m_entry = entry;
	}
	
	public N4IconBoxView getIconView()
	{
		return m_iconView;
	}
	
	public N4TextBoxView getLabelView()
	{
		return m_labelView;
	}
	
	public N4TextBoxView getValueView()
	{
		return m_valueView;
	}
	
	public SummaryEntryStrength getStrength()
	{
		return m_strength;
	}
	
	@Override
	public void setStateStatusLevel(StatusLevel level)
	{
		if (m_statusLevel != level)
		{
			m_statusLevel = level;
			requestUpdateStates();
		}
	}
	
	@Override
	public StatusLevel getStateStatusLevel()
	{
		return m_statusLevel;
	}
	
	public void setHighlightColor(HighlightColor highlightColor)
	{
		if (m_stateHighlightColor != highlightColor)
		{
			m_stateHighlightColor = highlightColor;
			requestUpdateStates();
		}
	}
	
	@Override
	public HighlightColor getStateHighlightColor()
	{
		return m_stateHighlightColor;
	}
	
	public void setStateMissing(boolean stateMissing)
	{
		if (m_stateMissing != stateMissing)
		{
			m_stateMissing = stateMissing;
			requestUpdateStates();
		}
	}
	
	public boolean getStateMissing()
	{
		return m_stateMissing;
	}
	
	public SummaryComponentEntry getEntry()
	{
		return m_entry;
	}
	
	@Override
	public void onUpdateStates(N4BoxType box, N4States states)
	{
		// State bits for emphasised, deemphasised and missing entries
		switch (m_strength)
		{
		case EMPHASISED:
			states.addState(1099511627776L);
			break;
			
		case DEEMPHASISED:
			states.addState(2199023255552L);
			break;
			
		default:
			break;
		}
		
		if (m_stateMissing)
			states.addState(4398046511104L);
		
		super.onUpdateStates(box, states);
	}
	
	@Override
	public void onUpdateConfig(N4BoxType box)
	{
		N4DashboardSummaryTableEntryType type = (N4DashboardSummaryTableEntryType)box;
		
		// Icon and value configs are read through opt_ accessors and applied only when those views
		// exist, while the label is always configured.
		if (m_iconView != null)
			m_iconView.updateConfig(type.opt_Icon());
		m_labelView.updateConfig(type.get_Label());
		if (m_valueView != null)
			m_valueView.updateConfig(type.opt_Value());

		super.onUpdateConfig(box);
	}
}
