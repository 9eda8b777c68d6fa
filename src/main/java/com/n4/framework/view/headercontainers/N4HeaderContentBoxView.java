/*
 * Lays out a header's content row around a fixed height-limited template view, with optional
 * children that can be toggled: the left and right action areas, a custom action, an identity
 * switcher, a divider and a status indicator. Each show method swaps the child field for the
 * result of _addN4View or _removeN4View, using a numeric identifier. onUpdateConfig passes the
 * same identifiers to _updateConfigN4View. The view also acts as its own swipe-in context-menu
 * handler. The helper is built lazily from the parent header's action items, and touch events are
 * routed through it before the normal flow-layout handling.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;
import android.view.MotionEvent;

import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SwipeInContextMenuType;
import com.n4.framework.uidl.generated.N4ViewAndApplingHeaderBaseType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.content.N4StatusIndicatorView;
import com.n4.framework.view.menu.N4SwipeInContextMenuHandler;
import com.n4.framework.view.menu.N4SwipeInContextMenuHelper;
import com.n4.framework.view.menu.N4SwipeInContextMenuView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4HeaderContentBoxView<T extends N4Object> extends N4FlowLayout implements N4SwipeInContextMenuHandler
{
	private N4HeaderContentBoxLeftActionAreaView m_leftActionAreaView;
	private N4HeightLimitedTemplateView<T>       m_headerView;
	private N4IdentitySwitcherView<?, ?>         m_identitySwitcherView;
	private N4HeaderContentBoxRightActionAreaView m_rightActionAreaView;
	private N4IconBoxView                        m_customActionView;
	private N4DividerView                        m_dividerView;
	private N4StatusIndicatorView                m_statusIndicatorView;
	private N4SwipeInContextMenuHelper           m_contextMenuHelper;
	/**
	 * Set by resetContextMenu. The next auto-creating getContextMenuHelper call then rebuilds the
	 * helper from the parent's action items.
	 */
	private boolean                              m_resetContextMenu;
	/**
	 * Must be set through setParentView before getContextMenuHelper(true) has to rebuild, because
	 * that path calls it without a null check.
	 */
	private N4ViewAndApplingHeaderBaseView<T>    m_parentHeaderBaseView;

	public N4HeaderContentBoxView(Context context)
	{
		super(context);

		// The header view exists from construction onward. showCustomActionView relies on this to
		// find its own insertion index.
		m_headerView = new N4HeightLimitedTemplateView<T>(context);
		addView(m_headerView);
	}

	public void setParentView(N4ViewAndApplingHeaderBaseView<T> parentHeaderBaseView)
	{
		m_parentHeaderBaseView = parentHeaderBaseView;
	}

	public N4HeightLimitedTemplateView<T> getHeaderView()
	{
		return m_headerView;
	}

	public N4HeaderContentBoxLeftActionAreaView showLeftActionAreaView(boolean show)
	{
		// The field is replaced by the returned view in both branches, so after a hide it holds
		// whatever _removeN4View returns.
		m_leftActionAreaView =
				(show ? _addN4View(m_leftActionAreaView, N4HeaderContentBoxLeftActionAreaView.class, 13, 0)
					  : _removeN4View(m_leftActionAreaView));
		return m_leftActionAreaView;
	}

	public N4HeaderContentBoxLeftActionAreaView getLeftActionAreaView()
	{
		return m_leftActionAreaView;
	}

	public N4IconBoxView showCustomActionView(boolean show)
	{
		// The header view is always a child, so this index puts the custom action directly after
		// it.
		int index = indexOfChild(m_headerView) + 1; // AFTER the main header-view
		m_customActionView =
				(show ? _addN4View(m_customActionView, N4IconBoxView.class, 15, index)
					  : _removeN4View(m_customActionView));
		// The divider is present only when the identity switcher and the custom action both exist.
		// The same check runs in showIdentitySwitcherView, so toggling either one keeps the
		// divider in sync.
		boolean showDivider = m_identitySwitcherView != null && m_customActionView != null;
		showDividerView(showDivider);
		return m_customActionView;
	}

	private void showDividerView(boolean show)
	{
		// The divider is inserted at the identity switcher's current index, which places it in
		// front of the switcher. When the switcher is absent, indexOfChild returns -1, but the
		// divider is not shown in that case.
		int index = indexOfChild(m_identitySwitcherView);
		m_dividerView =
				(show ? _addN4View(m_dividerView, N4DividerView.class, 16, index)
					  : _removeN4View(m_dividerView));
	}

	public <D,IDENTITY> N4IdentitySwitcherView<D,IDENTITY> showIdentitySwitcherView(boolean show)
	{
		m_identitySwitcherView =
				(show ? _addN4View(m_identitySwitcherView, N4IdentitySwitcherView.class, 17, -1)
					  : _removeN4View(m_identitySwitcherView));
		boolean showDivider = m_identitySwitcherView != null && m_customActionView != null;
		showDividerView(showDivider);
		// The generic type arguments are not checked at run time. The caller's choice of D and
		// IDENTITY is trusted by this unchecked cast.
		return (N4IdentitySwitcherView<D, IDENTITY>)m_identitySwitcherView;
	}

	public N4IdentitySwitcherView<?,?> getIdentitySwitcherView()
	{
		return m_identitySwitcherView;
	}

	public N4HeaderContentBoxRightActionAreaView showRightActionAreaView(boolean show)
	{
		m_rightActionAreaView =
				(show ? _addN4View(m_rightActionAreaView, N4HeaderContentBoxRightActionAreaView.class, 18, -1)
					  : _removeN4View(m_rightActionAreaView));
		return m_rightActionAreaView;
	}

	public N4HeaderContentBoxRightActionAreaView getRightActionAreaView()
	{
		return m_rightActionAreaView;
	}

	public N4StatusIndicatorView showStatusIndicatorView(boolean show)
	{
		if (show)
		{
			m_statusIndicatorView = _addN4View(m_statusIndicatorView, N4StatusIndicatorView.class, 19, -1);
			// The indicator is given the same identifier that was used to add it.
			m_statusIndicatorView.setLayerIdentifier(19);
		}
		else
		{
			m_statusIndicatorView = _removeN4View(m_statusIndicatorView);
		}
		return m_statusIndicatorView;
	}

	public N4StatusIndicatorView getStatusIndicatorView()
	{
		return m_statusIndicatorView;
	}

	@Override
	public int getSwipeInContextMenuLayerIdentifier()
	{
		// Identifier used for the swipe-in context menu's layer.
		return 20;
	}

	public void setContextMenuView(N4SwipeInContextMenuView contextMenuView)
	{
		// The helper returned by the static factory replaces the stored one. This view serves as
		// both the host view and the handler.
		m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuView(m_contextMenuHelper, contextMenuView, this, this);
	}

	protected void resetContextMenu()
	{
		m_resetContextMenu = true;
	}

	public N4SwipeInContextMenuHelper getContextMenuHelper(boolean bAutoCreate)
	{
		// A rebuild happens only when auto-creation is requested and one of three things is true:
		// a reset is pending, no helper exists, or the helper has no menu view. The reset flag is
		// cleared even if no items are found.
		if (bAutoCreate && (m_resetContextMenu || m_contextMenuHelper == null || m_contextMenuHelper.getContextMenuView() == null))
		{
			m_resetContextMenu = false;
			ActionItem[] actionItems = m_parentHeaderBaseView.getContextMenuActionItems();
			// If the parent has no action items, or null, the existing helper is kept unchanged,
			// and that helper may be null.
			if (actionItems != null && actionItems.length > 0)
				m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuAPI(m_contextMenuHelper, actionItems, this, this);
		}
		return m_contextMenuHelper;
	}

	@Override
	public N4SwipeInContextMenuType getSwipeInContextMenuConfig()
	{
		N4ViewAndApplingHeaderBaseType config =
				(N4ViewAndApplingHeaderBaseType) getBoxConfig();
		// A missing box config yields no menu config rather than an exception.
		return config != null ? config.get_contextMenu_ContextMenu() : null;
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean requestDisallowedInterceptTouchEvent)
	{
		// Passing false means a disallow request never builds a helper. It only forwards to one
		// that already exists.
		N4SwipeInContextMenuHelper contextMenuHelper = getContextMenuHelper(false);
		if (contextMenuHelper != null)
		{
			contextMenuHelper.doRequestDisallowInterceptTouchEvent(requestDisallowedInterceptTouchEvent);
		}
		super.requestDisallowInterceptTouchEvent(requestDisallowedInterceptTouchEvent);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event)
	{
		// A new helper is built only when a gesture starts on ACTION_DOWN. Later move and up
		// events use whatever helper already exists.
		N4SwipeInContextMenuHelper contextMenuHelper = getContextMenuHelper((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN);
		if (contextMenuHelper != null)
		{
			if (contextMenuHelper.doInterceptTouchEvent(event))
				return true;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		N4SwipeInContextMenuHelper contextMenuHelper = getContextMenuHelper((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN);
		if (contextMenuHelper != null)
		{
			Boolean isActivityOrEventHandled = contextMenuHelper.doTouchEvent(event);
			// A null result means the base class still processes the event, yet the event is
			// always reported as consumed. True consumes the event without calling the base class.
			// False falls through to the base class's own answer.
			if (isActivityOrEventHandled == null)
			{
				super.onTouchEvent(event);
				return true;
			}
			else if (isActivityOrEventHandled.booleanValue())
				return true;
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4ViewAndApplingHeaderBaseType headerContentBoxConfig = (N4ViewAndApplingHeaderBaseType)config;

		// Each optional child is refreshed through its identifier; the returned view is stored
		// back in the field.
		m_leftActionAreaView = _updateConfigN4View(m_leftActionAreaView, headerContentBoxConfig, 13);
		m_headerView.updateConfig(headerContentBoxConfig.get_Header());
		m_identitySwitcherView = _updateConfigN4View(m_identitySwitcherView, headerContentBoxConfig, 17);
		m_rightActionAreaView = _updateConfigN4View(m_rightActionAreaView, headerContentBoxConfig, 18);
		m_customActionView = _updateConfigN4View(m_customActionView, headerContentBoxConfig, 15);
		// The divider, status indicator and menu helper are updated only if they currently exist.
		if (m_dividerView != null)
			m_dividerView.updateConfig(headerContentBoxConfig.opt_Divider());
		if (m_statusIndicatorView != null)
			m_statusIndicatorView.updateConfig(headerContentBoxConfig.get_statusIndicator_StatusIndicator());
		if (m_contextMenuHelper != null)
			m_contextMenuHelper.updateConfig(headerContentBoxConfig.get_contextMenu_ContextMenu());

		// The base class runs last, after every child has its new config.
		super.onUpdateConfig(config);
	}
}
