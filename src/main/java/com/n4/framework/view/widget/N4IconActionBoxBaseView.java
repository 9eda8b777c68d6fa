package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewBinding;
import com.n4.framework.view.N4ViewBindingChangeListener;

/**
 * UI base class for views showing an {@link ActionItem} as an icon.
 * 
 */
public abstract class N4IconActionBoxBaseView 
extends N4FlowLayout
implements N4ViewBindingChangeListener
{
	private N4IconBoxView m_iconView;
	private ActionItem m_api;

	public N4IconActionBoxBaseView(Context ctx)
	{
		super(ctx);

		m_iconView = new N4IconBoxView(ctx);
		addView(m_iconView);
	}

	// ********************************************************************************
	// Public methods
	// ********************************************************************************
	/**
	 * Sets the data model for this view.
	 * 
	 * @param actionItemAPI the action item shown by this view.
	 */
	public void setAPI(ActionItem actionItemAPI)
	{
		m_api = actionItemAPI;
		// actionItemAPI must not be null. The icon is set before views are notified of the
		// attachment.
		m_iconView.setIconIdentifier(actionItemAPI.icon, true);

		notifyAPIAttachment();
	}

	public ActionItem getAPI()
	{
		return m_api;
	}

	// ********************************************************************************
	// View binding
	// ********************************************************************************
	public void onAttachToAPI()
	{
		// Attach and detach can arrive before setAPI, so they do nothing then.
		if (m_api != null)
		{
			m_api.impl_attachView(this);
		}
	}

	public void onDetachFromAPI()
	{
		if (m_api != null)
		{
			m_api.impl_detachView(this);
		}
	}

	public void onUpdateView(Object src, int changedBits, Object eventData)
	{
		// Update the enabled state when the corresponding change bit is set.
		if (N4ViewBinding.needUpdate(changedBits, 1))
		{
			// Unlike attach and detach, this has no null check, so m_api must be set before change
			// notifications arrive.
			setEnabled(m_api.isEnabled());
		}
	}

	public N4IconBoxView getIconView()
	{
		return m_iconView;
	}

	/**
	 * @see N4FlowLayout#dispatchActionClick()
	 */
	@Override
	public void dispatchActionClick()
	{
		ActionItem item = getAPI();
		if (item != null)
		{
			// The item's onTriggered fires before the base class sees the click.
			item.onTriggered.onEvent(item);
		}
		// let the base class process the click as well.
		super.dispatchActionClick();
	}
}
