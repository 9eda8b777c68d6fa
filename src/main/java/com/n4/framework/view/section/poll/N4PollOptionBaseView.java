/*
 * Shows one poll option with a content box, an optional swipe-in context menu and a winner state
 * flag. The menu helper is either set from a given menu view, or built when a touch begins from
 * the items that the context action item handler returns. Each touch path hands the event to that
 * helper before the normal layout handling. Config updates go to the content box and, when a
 * helper exists, to the menu.
 */
package com.n4.framework.view.section.poll;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PollOptionBaseType;
import com.n4.framework.uidl.generated.N4SwipeInContextMenuType;
import com.n4.framework.uidl.generated.N4ViewHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.menu.N4SwipeInContextMenuHandler;
import com.n4.framework.view.menu.N4SwipeInContextMenuHelper;
import com.n4.framework.view.menu.N4SwipeInContextMenuView;

import java.util.function.Function;

public class N4PollOptionBaseView extends N4FlowLayout implements N4SwipeInContextMenuHandler {

	private N4SwipeInContextMenuHelper m_contextMenuHelper;
	/**
	 * Called with this view to get menu items; a helper is built from them only when the array is
	 * non-null and non-empty.
	 */
	private Function<View, ActionItem[]> m_contextActionItemsHandler;

	private N4PollOptionContentBoxView m_contentBoxView;

	/**
	 * While true, onUpdateStates adds a state flag; a change triggers a state update and a
	 * repeated value does not.
	 */
	private boolean m_stateIsWinner;

	public N4PollOptionBaseView(Context context) {
		super(context);

		m_contentBoxView = new N4PollOptionContentBoxView(context);
		addView(m_contentBoxView);
	}

	void setUIPollOption(N4UIPollOption uiOption) {
		m_contentBoxView.setUIPollOption(uiOption);
	}

	N4UIPollOption getUIPollOption() {
		return m_contentBoxView.getUIPollOption();
	}

	public N4PollOptionContentBoxView getContentBoxView() {
		return m_contentBoxView;
	}

	public void setStateIsWinner(boolean isWinner) {
		if (m_stateIsWinner != isWinner) {
			m_stateIsWinner = isWinner;
			requestUpdateStates();
		}
	}

	public void setContextMenuView(N4SwipeInContextMenuView view) {
		m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuView(m_contextMenuHelper, view, this, this);
	}

	public void setContextActionItemHandler(Function<View, ActionItem[]> itemsHandler) {
		m_contextActionItemsHandler = itemsHandler;
	}

	public Function<View, ActionItem[]> getContextActionItemHandler() {
		return m_contextActionItemsHandler;
	}

	/**
	 * With createIfAbsent true, builds the helper from the item handler when there is no helper or
	 * it has no menu view. A null handler, null items or an empty array leave the current helper
	 * unchanged, which may be null.
	 */
	public N4SwipeInContextMenuHelper getContextMenuHelper(boolean createIfAbsent) {
		if (createIfAbsent) {
			N4SwipeInContextMenuHelper helper = m_contextMenuHelper;
			if (helper == null || helper.getContextMenuView() == null) {
				Function<View, ActionItem[]> itemsHandler = m_contextActionItemsHandler;
				if (itemsHandler != null) {
					ActionItem[] items = itemsHandler.apply(this);
					if (items != null && items.length > 0) {
						m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuAPI(m_contextMenuHelper, items,
								this, this);
					}
				}
			}
		}
		return m_contextMenuHelper;
	}

	@Override
	public N4SwipeInContextMenuType getSwipeInContextMenuConfig() {
		N4PollOptionBaseType header = (N4PollOptionBaseType) getBoxConfig();
		return header != null ? header.get_contextMenu_ContextMenu() : null;
	}

	@Override
	public int getSwipeInContextMenuLayerIdentifier() {
		return 19;
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		// Passes false so this call never builds a helper and only forwards to one that exists.
		N4SwipeInContextMenuHelper helper = getContextMenuHelper(false);
		if (helper != null) {
			helper.doRequestDisallowInterceptTouchEvent(disallowIntercept);
		}
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		// Only an ACTION_DOWN event may build the helper; later events in the gesture use whatever
		// helper exists.
		boolean isDown = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN;
		N4SwipeInContextMenuHelper helper = getContextMenuHelper(isDown);
		if (helper != null) {
			if (helper.doInterceptTouchEvent(event)) {
				return true;
			}
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		boolean isDown = (action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN;
		N4SwipeInContextMenuHelper helper = getContextMenuHelper(isDown);
		if (helper != null) {
			// The null case is handled first; true consumes the event outright, and false falls
			// back to the layout's own result below.
			final Boolean isHandled = helper.doTouchEvent(event);
			if (isHandled == null) { // let the layout handle the event, but consume it
				super.onTouchEvent(event);
				return true;
			}
			if (isHandled) {
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	protected void onUpdateStates(N4BoxType boxType, N4States states) {
		if (m_stateIsWinner) {
			states.addState(1099511627776L);
		}
		super.onUpdateStates(boxType, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		N4PollOptionBaseType pcfg = (N4PollOptionBaseType) config;
		m_contentBoxView.updateConfig(pcfg.get_ContentBox());
		if (m_contextMenuHelper != null) {
			m_contextMenuHelper.updateConfig(pcfg.get_contextMenu_ContextMenu());
		}
		super.onUpdateConfig(config);
	}
}
