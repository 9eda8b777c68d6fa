/*
 * A horizontal strip of action views revealed by a swipe, built one view per ActionItem and
 * optionally led by a popover anchor view at position 0. The swipe helper drives its width through
 * setSwipedWidth. To support a full-swipe default action, it can hide every action except the
 * first default one and later show them again. Closing dismisses any open popover, collapses the
 * width and notifies the close handler, which in the helper removes this view. Clicks on an action
 * are forwarded to the item click listener and then close the menu.
 */
package com.n4.framework.view.menu;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SwipeInContextMenuType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4OnActionItemClickListener;
import com.n4.framework.view.N4SwipeBaseView;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;

/**
 * N4SwipeInContextMenuView displays available actions in response to a swipe gesture.
 */
public class N4SwipeInContextMenuView extends N4SwipeBaseView implements N4OnActionClickListener {
	private N4SwipeInContextMenuCloseHandler m_closeHandler;
	private N4IconActionsMenuAnchorView m_popoverAnchorView;
	private N4OnActionItemClickListener m_onActionItemClickListener;
	private boolean m_stateCondensed = false;
	/**
	 * Percentage of the parent width used as the default-action swipe threshold; the helper
	 * divides it by 100.
	 */
	private int m_preferredMaxCoverage = 60;
	private N4SwipeInContextMenuActionView[] m_contextItems;
	private ActionItem[] m_menuItems;
	private int m_condensedLayoutThreshold = 0;

	public N4SwipeInContextMenuView(Context context) {
		super(context);
		m_clipAtBounds = true;
		m_catchTouchEvents = true;
	}

	public void setContextMenuCloseHandler(N4SwipeInContextMenuCloseHandler closeHandler) {
		m_closeHandler = closeHandler;
	}

	public N4SwipeInContextMenuCloseHandler getContextMenuCloseHandler() {
		return m_closeHandler;
	}

	/**
	 * Clears all existing children and builds one action view per item. m_contextItems keeps them
	 * in the same index order as menuItems, which updateAPI depends on.
	 */
	public void setAPI(ActionItem[] menuItems) {
		Context context = getContext();
		int i;

		m_menuItems = menuItems;
		m_contextItems = new N4SwipeInContextMenuActionView[menuItems.length];

		removeAllItems();
		i = 0;
		for (ActionItem actionItem : menuItems) {
			N4SwipeInContextMenuActionView item = new N4SwipeInContextMenuActionView(context);
			item.setAPI(actionItem);
			m_contextItems[i] = item;
			addItem(item);
			i++;
		}
	}

	/**
	 * Reuses the existing action views by index without re-adding them; the helper calls this only
	 * when the item count is unchanged.
	 */
	public void updateAPI(ActionItem[] menuItems) {
		int i = 0;

		m_menuItems = menuItems;
		for (ActionItem actionItem : menuItems) {
			N4SwipeInContextMenuActionView item = m_contextItems[i];
			item.setAPI(actionItem);
			i++;
		}
	}

	public void setStateCondensed(boolean value) {
		// State is re-resolved only when the flag actually changes.
		if (m_stateCondensed != value) {
			m_stateCondensed = value;
			requestUpdateStates();
		}
	}

	public void showMenuView() {

	}

	public void closeMenuView(boolean animated) {
		closeMenuView(animated, true);
	}

	/**
	 * Any open popover is dismissed first. Width -1 is the closed width the helper also uses, and
	 * the close handler is told last.
	 */
	public void closeMenuView(boolean animated, boolean notifyClose) {
		if (m_popoverAnchorView != null) {
			N4SystemPopoverView popupView = m_popoverAnchorView.getSystemPopoverView();
			if (popupView != null) {
				popupView.dismissPopup();
			}
		}
		setSwipedWidth(-1);
		if (m_closeHandler != null) {
			m_closeHandler.onCloseSwipeInContextMenu();
		}
	}

	public int getPreferredMaxCoverage() {
		return m_preferredMaxCoverage;
	}

	public void setOnActionItemClickListener(N4OnActionItemClickListener listener) {
		m_onActionItemClickListener = listener;
	}

	public N4OnActionItemClickListener getOnActionItemClickListener() {
		return m_onActionItemClickListener;
	}

	@Override
	public void addItem(N4ViewHandler item, int pos) {
		// When an anchor view is present, action views go to position 1, after the anchor held at
		// 0. Every action view routes its clicks back to this view.
		if (item instanceof N4SwipeInContextMenuActionView) {
			if (m_popoverAnchorView != null && getChildCount() >= 0) {
				pos = 1;
			}
			((N4SwipeInContextMenuActionView) item).setOnActionClickListener(this);
			super.addItem(item, pos);
		} else if (item instanceof N4IconActionsMenuAnchorView) {
			// Only one anchor is kept: a previous one is removed before the new one takes position
			// 0. A popover dismissed from the anchor closes the menu without animation.
			if (m_popoverAnchorView != null) {
				removeView(m_popoverAnchorView);
			}
			m_popoverAnchorView = (N4IconActionsMenuAnchorView) item;
			m_popoverAnchorView.setPropertiesProvider(new N4ActionsMenuAnchoredSystemPopoverPropertiesProvider() {
				@Override
				public N4anchoredSystemPopover getProperties(N4BoxType config) {
					return ((N4SwipeInContextMenuType.N4PopoverAnchorConfig) config).get_anchoredSystemPopover();
				}

			});
			m_popoverAnchorView.setPopupDismissListener(new N4OnPopupDismissAfterListener() {
				@Override
				public void onDismissPopup(N4Popup popup) {
					closeMenuView(false, false);
				}
			});
			super.addItem(m_popoverAnchorView, 0);
		}
	}

	/**
	 * Returns the first child flagged as default, or null if none is.
	 */
	public N4SwipeInContextMenuActionView getDefaultAction() {
		int count;
		int ii;

		count = getChildCount();
		for (ii = 0; ii < count; ii++) {
			View view = getChildAt(ii);

			if (view instanceof N4SwipeInContextMenuActionView) {
				N4SwipeInContextMenuActionView actionsView = (N4SwipeInContextMenuActionView) view;
				if (actionsView.isDefaultAction()) {
					return actionsView;
				}
			}
		}
		return null;
	}

	public void showAllActions() {
		int pos;
		int count;

		count = getChildCount();
		for (pos = 0; pos < count; pos++) {
			View view = getChildAt(pos);

			if (view instanceof N4SwipeInContextMenuActionView) {
				N4SwipeInContextMenuActionView actionsViewGroup = (N4SwipeInContextMenuActionView) view;
				actionsViewGroup.setViewVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * First checks whether any action is a default one. If so, it hides every action except the
	 * first default one and also hides the anchor. With no default action nothing is hidden and
	 * false is returned.
	 */
	public boolean hideAllNoneDefaultActions() {
		int pos;
		int count;
		boolean hasDeleteHandler = false;

		count = getChildCount();
		for (pos = 0; pos < count; pos++) {
			View view = getChildAt(pos);

			if (view instanceof N4SwipeInContextMenuActionView) {
				N4SwipeInContextMenuActionView actionsViewGroup = (N4SwipeInContextMenuActionView) view;
				hasDeleteHandler = actionsViewGroup.isDefaultAction();
				if (hasDeleteHandler) {
					break;
				}
			}
		}
		if (hasDeleteHandler) {
			boolean foundHandler = false;
			count = getChildCount();
			for (pos = 0; pos < count; pos++) {
				View view = getChildAt(pos);

				if (view instanceof N4SwipeInContextMenuActionView) {
					N4SwipeInContextMenuActionView actionsViewGroup = (N4SwipeInContextMenuActionView) view;
					boolean isDelete = actionsViewGroup.isDefaultAction();

					if (foundHandler || !isDelete) {
						actionsViewGroup.setViewVisibility(View.GONE);
					} else {
						foundHandler = true;
					}
				} else if (view instanceof N4IconActionsMenuAnchorView) {
					((N4IconActionsMenuAnchorView) view).setViewVisibility(View.GONE);
				}
			}
		}
		return hasDeleteHandler;
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler item) {
		// Action views get the Action sub-config and the anchor gets the PopoverAnchor sub-config;
		// other items are left untouched.
		N4SwipeInContextMenuType swipeInContextMenuConfig = (N4SwipeInContextMenuType) config;
		if (item instanceof N4SwipeInContextMenuActionView) {
			item.updateConfig(swipeInContextMenuConfig.get_Action());
		} else if (item instanceof N4IconActionsMenuAnchorView) {
			item.updateConfig(swipeInContextMenuConfig.get_PopoverAnchor());
		}
	}

	@Override
	protected void onUpdateStates(N4BoxType config, N4States stateSet) {
		if (m_stateCondensed) {
			stateSet.addState(1099511627776L);
		}
		super.onUpdateStates(config, stateSet);
	}

	@Override
	protected void onUpdateConfig(N4BoxType newConfig) {
		N4SwipeInContextMenuType newSwipeInContextMenuConfig = (N4SwipeInContextMenuType) newConfig;

		// Values absent from the new config keep their previous values, initially 60 and 0.
		if (newSwipeInContextMenuConfig.has(13)) {
			m_preferredMaxCoverage = newSwipeInContextMenuConfig.get_preferredMaxCoverage();
		}
		if (newSwipeInContextMenuConfig.has(14)) {
			m_condensedLayoutThreshold = newSwipeInContextMenuConfig.get_condensedLayoutThreshold();
		}
		super.onUpdateConfig(newConfig);
	}

	@Override
	public void onActionClick(View view) {
		// The listener runs before the menu closes, and the close then notifies the close handler.
		if (view instanceof N4SwipeInContextMenuActionView) {
			if (m_onActionItemClickListener != null) {
				m_onActionItemClickListener.onActionItemClick(this, view);
			}
			closeMenuView(false);
		}
	}

	@Override
	protected void close(boolean animated) {
		// Base close requests go through closeMenuView, so the popover and the close handler are
		// handled the same way as any other close.
		closeMenuView(true);
	}
}
