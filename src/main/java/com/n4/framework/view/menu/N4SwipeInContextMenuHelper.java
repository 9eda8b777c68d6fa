/*
 * Attaches a swipe-to-reveal context menu to a view group. The group forwards its touch events
 * here, a lazily created N4SwipeHelper turns them into swipe callbacks, and those callbacks resize
 * a N4SwipeInContextMenuView that is a child of the group. The menu view is built on the first
 * swipe from the current action array, measured once, and removed again when it closes, so each
 * opening starts from fresh state. If the swipe goes past a coverage limit and a default action
 * exists, only that action is shown, and releasing the swipe fires it; otherwise release snaps the
 * menu open or shut.
 */
package com.n4.framework.view.menu;

import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.generated.N4SwipeInContextMenuType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4SwipeHandler;
import com.n4.framework.view.N4SwipeHelper;
import com.n4.framework.view.N4SwipeInitValues;
import com.n4.framework.view.N4ViewGroup;

public class N4SwipeInContextMenuHelper implements N4SwipeInContextMenuCloseHandler, N4SwipeHandler {
	private N4ViewGroup m_viewGroup;
	private N4SwipeInContextMenuHandler m_handler;
	private N4SwipeHelper m_swipeHelper;
	private ActionItem[] m_contextMenu;
	private N4SwipeInContextMenuView m_contextMenuView;
	/**
	 * Measured menu width in pixels; 0 means not yet measured, and it is reset to 0 whenever the
	 * menu view is replaced or removed.
	 */
	private int m_contextMenuCalcWidth = 0;
	/**
	 * Pixel threshold for the default-action swipe, recomputed in onSwipeTouchInit from the view's
	 * percentage, e.g. a 1000 px group at 60 gives 600.
	 */
	private int m_contextMenuMaxCoverage = 60;
	private ContextMenuOpenStatusHandler m_contextMenuOpenStatusHandler;

	public interface ContextMenuOpenStatusHandler {
		void onContextMenuOpen(boolean isOpen);
	}

	public N4SwipeInContextMenuHelper(N4ViewGroup viewGroup, N4SwipeInContextMenuHandler handler) {
		m_viewGroup = viewGroup;
		m_handler = handler;
	}

	/**
	 * Creates the helper on first use when self is null, so callers must store the returned
	 * instance, e.g. m_helper = setContextMenuAPI(m_helper, actions, this, this).
	 */
	public static final N4SwipeInContextMenuHelper setContextMenuAPI(N4SwipeInContextMenuHelper self, ActionItem[] actions, N4ViewGroup viewGroup,
			N4SwipeInContextMenuHandler handler) {
		if (self == null) {
			self = new N4SwipeInContextMenuHelper(viewGroup, handler);
		}
		self.setContextMenuAPI(actions);
		return self;
	}

	public static final N4SwipeInContextMenuHelper setContextMenuView(N4SwipeInContextMenuHelper self, N4SwipeInContextMenuView view, N4ViewGroup viewGroup,
			N4SwipeInContextMenuHandler handler) {
		if (self == null) {
			self = new N4SwipeInContextMenuHelper(viewGroup, handler);
		}
		self.setContextMenuView(view);
		return self;
	}

	/**
	 * The same array reference is a no-op. If the old and new arrays have equal length and every
	 * item matches on destructive, enabled, title and icon, the existing item views are updated in
	 * place. Any other difference, including a null array or a length change, ends the current
	 * drag and discards the view so the next swipe rebuilds it.
	 */
	public void setContextMenuAPI(ActionItem[] actions) {
		if (m_contextMenu == actions) {
			return;
		}
		boolean configChanged = true;
		if (m_contextMenu != null && actions != null && m_contextMenu.length == actions.length) {
			configChanged = false;

			for (int i = 0; i < actions.length; i++) {
				ActionItem oldOne = m_contextMenu[i];
				ActionItem newOne = actions[i];

				if (oldOne.destructive != newOne.destructive || oldOne.isEnabled() != newOne.isEnabled() || !StringHelper.equals(oldOne.title,
						newOne.title) || !StringHelper.equals(oldOne.icon, newOne.icon)) {
					configChanged = true;
					break;
				}
			}
		}
		if (configChanged) {
			m_contextMenu = actions;
			if (m_swipeHelper != null) {
				m_swipeHelper.doEndDrag();
			}
			if (m_contextMenuView != null) {
				m_viewGroup.removeView(m_contextMenuView);
				m_contextMenuView = null;
				m_contextMenuCalcWidth = 0;
			}
		} else {
			m_contextMenu = actions;
			if (m_contextMenuView != null) {
				m_contextMenuView.updateAPI(actions);
			}
		}
	}

	public ActionItem[] getContextMenuAPI() {
		return m_contextMenu;
	}

	private final N4SwipeInContextMenuView createContextMenuView() {
		N4SwipeInContextMenuView contextMenuView = new N4SwipeInContextMenuView(m_viewGroup.getContext());
		contextMenuView.setAPI(m_contextMenu);
		contextMenuView.setContextMenuCloseHandler(this);

		return contextMenuView;
	}

	/**
	 * Replace the gesture-matching context menu view with the specified view. If view is null, default behavior will apply.
	 *
	 * @param view
	 *            View to display when context menu is activated.
	 */
	public void setContextMenuView(N4SwipeInContextMenuView view) {
		// Replacing the view resets the measured width so it is remeasured. The new view gets the
		// handler's config and layer, and is added hidden until a swipe reveals it.
		if (m_contextMenuView != view) {
			if (m_contextMenuView != null) {
				m_viewGroup.removeView(m_contextMenuView);
			}
			m_contextMenuView = view;
			m_contextMenuCalcWidth = 0;
			if (m_contextMenuView != null) {
				N4SwipeInContextMenuType config = m_handler.getSwipeInContextMenuConfig();
				if (config != null) {
					m_contextMenuView.updateConfig(config);
				}
				m_contextMenuView.setLayerIdentifier(m_handler.getSwipeInContextMenuLayerIdentifier());
				m_contextMenuView.setViewVisibility(View.GONE);
				m_viewGroup.addView(m_contextMenuView);
			}
		}
	}

	/**
	 * Returns the view that is displayed when context menu is activated.
	 *
	 * @return contextMenuView
	 */
	public N4SwipeInContextMenuView getContextMenuView() {
		return m_contextMenuView;
	}

	/**
	 * Set an opener to check whether the context menu opened or not.
	 *
	 * @param opener
	 *            The opener to be set.
	 */
	public void setContextMenuOpenStatusHandler(ContextMenuOpenStatusHandler opener) {
		m_contextMenuOpenStatusHandler = opener;
	}

	/**
	 * Forwards to the swipe helper only when one exists, which is only after the first intercepted
	 * or handled touch.
	 */
	public void doRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		if (m_swipeHelper != null) {
			m_swipeHelper.doRequestDisallowInterceptTouchEvent(disallowIntercept);
		}
	}

	/**
	 * Without actions or a custom view there is nothing to reveal, so the touch is not intercepted
	 * and no swipe helper is created.
	 */
	public boolean doInterceptTouchEvent(MotionEvent event) {
		if (m_contextMenu == null && m_contextMenuView == null) {
			return false;
		} else if (m_swipeHelper == null) {
			m_swipeHelper = new N4SwipeHelper(m_viewGroup, this);
		}
		return m_swipeHelper.doInterceptTouchEvent(event);
	}

	/**
	 * Returns null rather than false when nothing is set up, so callers can tell "no menu" apart
	 * from "event not consumed".
	 */
	public Boolean doTouchEvent(MotionEvent event) {
		if (m_contextMenu == null && m_contextMenuView == null) {
			// There is no setup
			return null;
		} else if (m_swipeHelper == null) {
			m_swipeHelper = new N4SwipeHelper(m_viewGroup, this);
		}
		return m_swipeHelper.doTouchEvent(event);
	}

	@Override
	public int getAllowedSwipeDirection() {
		// 0 disables swiping entirely when there is nothing to show.
		if (m_contextMenu == null && m_contextMenuView == null) {
			return 0;
		} else {
			return 1;
		}
	}

	public void onSwipeInit() {

	}

	@Override
	public void onSwipeTouchInit(N4SwipeInitValues initSet) {
		// The default view is created from the current actions only at the first touch of a swipe,
		// not when the actions are set.
		if (m_contextMenuView == null) {
			setContextMenuView(createContextMenuView());
		}
		// The view is measured at the full group width and exactly at the group height. It is
		// switched to INVISIBLE for the measure pass, and its previous visibility is restored
		// afterward.
		if (m_contextMenuCalcWidth <= 0) {
			int[] outsize = new int[2];
			int currentVisibility = m_contextMenuView.getVisibility();
			m_contextMenuView.setVisibility(View.INVISIBLE);
			m_viewGroup.measureChild(m_viewGroup.getViewOptions(), m_contextMenuView, 0, m_viewGroup.getWidth(), 0, m_viewGroup.getHeight(), m_viewGroup.getHeight(),
					View.MeasureSpec.EXACTLY, outsize);
			m_contextMenuView.setVisibility(currentVisibility);
			m_contextMenuCalcWidth = outsize[0];
		}
		m_contextMenuMaxCoverage = (m_viewGroup.getWidth() * (m_contextMenuView.getPreferredMaxCoverage())) / 100;
		// The start distance mirrors the current swiped width, so a drag on an already open menu
		// continues from where it is.
		initSet.setHorizontalStartDistance(-m_contextMenuView.getSwipedWidth());
	}

	/**
	 * Clears the group's pressed and hover look, so a swiped row does not also appear tapped.
	 */
	private void resetHighlightAndPressed() {
		m_viewGroup.setPressed(false);
		m_viewGroup.setHovered(false);
	}

	/**
	 * Pressed and hover are reset here only when an open-status handler is set; onSwipeDrag resets
	 * them on every drag step anyway.
	 */
	public void onSwipeStartDrag() {
		if (m_contextMenuOpenStatusHandler != null) {
			resetHighlightAndPressed();
			m_contextMenuOpenStatusHandler.onContextMenuOpen(true);
		}
	}

	public void onSwipeDrag(float dx, float dy) {
		int newSwipedWidth;
		boolean unlimited = false;

		if (m_contextMenuView == null) {
			return;
		}

		// A leftward drag (negative dx) gives a positive width. For example, with a 600 px
		// coverage, a 300 px measured width and a 1000 px group: dx = -450 shows all actions and
		// is clamped to 300. dx = -700 with a default action becomes 1000, unclamped. dx = -700
		// without one stays clamped to 300.
		newSwipedWidth = -(int) dx;
		if (newSwipedWidth <= 0) {
			// A zero or rightward drag uses -1, the same width closeMenuView sets for the closed
			// state.
			newSwipedWidth = -1;
			unlimited = true;
		} else if (newSwipedWidth >= m_contextMenuMaxCoverage) {
			// If we have a default action in the context menu we support swipe until the end of the view group
			if (m_contextMenuView.hideAllNoneDefaultActions()) {
				newSwipedWidth = m_viewGroup.getWidth();
				unlimited = true;
			}
		} else {
			m_contextMenuView.showAllActions();
		}

		// Widths are capped at the measured menu width except in the closed and full-width default
		// cases.
		if (!unlimited && newSwipedWidth > m_contextMenuCalcWidth) {
			newSwipedWidth = m_contextMenuCalcWidth;
		}
		resetHighlightAndPressed();
		m_contextMenuView.setSwipedWidth(newSwipedWidth);
	}

	public void onSwipeEndDrag(float dx, float dy, float xv, float yv, int dir, int dow) {
		boolean triggerDefaultAction = false;
		int totalOffset;

		if (m_contextMenuView == null) {
			return;
		}
		// The vertical offset adds only dy / 15 (the coverage cancels out). For example, dx = -200
		// and dy = 30 give -(int)(-200 + 2) = 198 px of leftward travel.
		totalOffset = (int) (dx + m_contextMenuMaxCoverage * (dy / (m_contextMenuMaxCoverage * 15.0F)));
		totalOffset = -totalOffset;

		// hideAllNoneDefaultActions returning true guarantees getDefaultAction finds a view, so
		// defaultAction is not null here.
		if (totalOffset >= m_contextMenuMaxCoverage && m_contextMenuView.hideAllNoneDefaultActions()) {
			N4SwipeInContextMenuActionView defaultAction = m_contextMenuView.getDefaultAction();
			m_contextMenuView.setSwipedWidth(m_contextMenuMaxCoverage);
			defaultAction.dispatchActionClick();

			m_contextMenuView.closeMenuView(false);

			triggerDefaultAction = true;
		}
		if (!triggerDefaultAction) {
			// Show all actions again and snap the menu open or closed
			m_contextMenuView.showAllActions();
			// Otherwise, the menu snaps open if the swipe covered at least half the measured
			// width; for a 300 px menu that means 150 px or more.
			if (totalOffset >= (m_contextMenuCalcWidth >> 1)) {
				m_contextMenuView.setSwipedWidth(m_contextMenuCalcWidth);
			} else {
				m_contextMenuView.closeMenuView(true);
			}
		}
	}

	/**
	 * Only acts when an action array is set, so a custom view attached without actions stays in
	 * the group and no close status is reported.
	 */
	public void onCloseSwipeInContextMenu() {
		if (m_contextMenu != null) {
			if (m_contextMenuView != null) {
				m_viewGroup.removeView(m_contextMenuView);
				m_contextMenuView = null;
				m_contextMenuCalcWidth = 0;
			}
			if (m_contextMenuOpenStatusHandler != null) {
				m_contextMenuOpenStatusHandler.onContextMenuOpen(false);
			}
		}
	}

	/**
	 * Only reaches an existing view; a view attached later takes its config from the handler in
	 * setContextMenuView.
	 */
	public void updateConfig(N4SwipeInContextMenuType config) {
		if (m_contextMenuView != null) {
			m_contextMenuView.updateConfig(config);
		}
	}

	/**
	 * Accepts every position, so swipes may start anywhere in the group.
	 */
	public boolean isSwipePositionInside(int posX, int posY, int swipeDirection) {
		return true;
	}

}
