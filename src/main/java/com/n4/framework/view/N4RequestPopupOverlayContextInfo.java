/*
 * Holds the view that requested a popup overlay, plus a blocked flag that the caller sets
 * afterwards through setOverlayInfo. It is tagged with the POPUP_OVERLAY_CONTEXT type.
 */
package com.n4.framework.view;

import android.view.View;

public class N4RequestPopupOverlayContextInfo extends N4RequestViewContextInfo
{
	private View        m_requestingView;
	/**
	 * Stays false until setOverlayInfo is called.
	 */
	private boolean     m_blocked;

	public N4RequestPopupOverlayContextInfo(View requestingView)
	{
		super(N4RequestViewContextInfo.ContextInfoType.POPUP_OVERLAY_CONTEXT);
		m_requestingView = requestingView;
	}

	public View getRequestingView()
	{
		return m_requestingView;
	}

	public void setOverlayInfo(boolean blocked)
	{
		m_blocked = blocked;
	}

	public boolean isBlocked()
	{
		return m_blocked;
	}
}
