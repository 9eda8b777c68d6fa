/*
 * Collection section header that can show up to three icon actions (add, cancel, confirm) in the
 * base header's action area. Each show method creates its view on demand, registers this header as
 * its click listener, inserts it into the action area and requests a config pass. onUpdateConfig
 * then sets each existing view's icon from the header config. Hiding removes the view and hides
 * the action area once the area has no children left. Clicks from any of the views go back out
 * through forwardOnActionClick.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionSectionType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4CollectionSectionHeaderView extends N4SectionHeaderView implements N4OnActionClickListener
{
	private N4IconBoxView m_addActionView;
	private N4IconBoxView m_cancelActionView;
	private N4IconBoxView m_confirmActionView;

	public N4CollectionSectionHeaderView(Context _context)
	{
		super(_context);
	}
	
	/**
	 * Returns the add view while it is shown and null after it is hidden. A repeated call with the
	 * same flag does nothing beyond returning the current field.
	 */
	public N4IconBoxView showAddActionView(boolean _show)
	{
		if (_show)
		{
			if (m_addActionView == null)
			{
				m_addActionView = new N4IconBoxView(getContext());
				m_addActionView.setOnActionClickInternalListener(this);
				
				// The add view goes in at index 0, ahead of any actions already present.
				N4SectionHeaderActionAreaView actionAreaView = showActionAreaView(true);
				actionAreaView.addItem(m_addActionView, 0);
				// The icon comes from the next config pass, because onUpdateConfig only sets icons
				// on views that exist.
				requestUpdateConfig();
			}
		}
		else
		{
			if (m_addActionView != null)
			{
				N4IconBoxView actionView = m_addActionView;
				m_addActionView = null;
				
				getActionAreaView().removeItem(actionView);
				// Hides the whole action area once this was its last child, so an empty area is
				// not left showing.
				if (getActionAreaView().getChildCount() == 0)
				{
					showActionAreaView(false);
				}
			}
		}
		return (m_addActionView);
	}
	
	public N4IconBoxView getAddActionView()
	{
		return (m_addActionView);
	}
	
	public N4IconBoxView showCancelActionView(boolean _show)
	{
		if (_show)
		{	
			if (m_cancelActionView == null)
			{
				N4SectionHeaderActionAreaView actionAreaView = showActionAreaView(true);
				
				m_cancelActionView = new N4IconBoxView(getContext());
				m_cancelActionView.setOnActionClickInternalListener(this);
				
				// Cancel sits just after the add view when that exists, and at the front
				// otherwise. For example, with add at index 0, cancel gets index 1.
				int insertIndex = 0;
				
				if (m_addActionView != null)
				{
					insertIndex = actionAreaView.indexOfChild(m_addActionView) + 1;
				}
				
				actionAreaView.addItem(m_cancelActionView, insertIndex);
				
				requestUpdateConfig();
			}
		}
		else
		{
			if (m_cancelActionView != null)
			{
				N4IconBoxView actionView = m_cancelActionView;
				m_cancelActionView = null;
				
				getActionAreaView().removeItem(actionView);
				if (getActionAreaView().getChildCount() == 0)
				{
					showActionAreaView(false);
				}
			}
		}
		return (m_cancelActionView);
	}
	
	public N4IconBoxView getCancelActionView()
	{
		return (m_cancelActionView);
	}
	
	public N4IconBoxView showConfirmActionView(boolean _show)
	{
		if (_show)
		{	
			if (m_confirmActionView == null)
			{
				m_confirmActionView = new N4IconBoxView(getContext());
				m_confirmActionView.setOnActionClickInternalListener(this);
				
				N4SectionHeaderActionAreaView actionAreaView = showActionAreaView(true);
				actionAreaView.addItem(m_confirmActionView, -1);
				requestUpdateConfig();
			}
		}
		else
		{
			if (m_confirmActionView != null)
			{
				N4IconBoxView actionView = m_confirmActionView;
				m_confirmActionView = null;
				
				getActionAreaView().removeItem(actionView);
				if (getActionAreaView().getChildCount() == 0)
				{
					showActionAreaView(false);
				}
			}
		}
		return (m_confirmActionView);
	}
	
	public N4IconBoxView getConfirmActionView()
	{
		return (m_confirmActionView);
	}
	
	@Override
	public void onActionClick(View _clickedView)
	{
		forwardOnActionClick(_clickedView);
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType _config)
	{
		final N4CollectionSectionType.N4HeaderConfig config = (N4CollectionSectionType.N4HeaderConfig)_config;
		
		if (m_addActionView != null)
		{
			m_addActionView.setIconIdentifier(config.get_addIcon());
		}
		
		if (m_cancelActionView != null)
		{
			m_cancelActionView.setIconIdentifier(config.get_cancelIcon());
		}
		
		if (m_confirmActionView != null)
		{
			m_confirmActionView.setIconIdentifier(config.get_confirmIcon());
		}
		
		super.onUpdateConfig(_config);
	}
}
