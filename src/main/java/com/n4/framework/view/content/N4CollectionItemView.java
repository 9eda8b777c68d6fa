/*
 * Abstract base for one item in a collection, holding its data item, its selection, active,
 * status-level and highlight states, and an optional swipe-in context menu. Each state setter
 * requests a state update only on a change, and onUpdateStates turns selection and active into
 * state flags before the base class adds the rest. The context menu helper is created or updated
 * through static helper calls and reports opening and closing back to setStateActive. It also gets
 * the first say in touch interception and handling. Subclasses supply the long-click wiring and
 * the augmentation row views.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionItemType;
import com.n4.framework.uidl.generated.N4SwipeInContextMenuType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4HasHighlightColorTraitAPI;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.menu.N4SwipeInContextMenuHandler;
import com.n4.framework.view.menu.N4SwipeInContextMenuHelper;
import com.n4.framework.view.menu.N4SwipeInContextMenuView;

public abstract class N4CollectionItemView<T> extends N4FlowLayout implements N4SwipeInContextMenuHandler,
                                                                              N4SwipeInContextMenuHelper.ContextMenuOpenStatusHandler,
                                                                              N4HasStatusLevelTraitAPI,
                                                                              N4HasHighlightColorTraitAPI,
                                                                              N4OnActionClickListener {

    /**
     * Null until a context menu or context menu view is set; every touch override checks for null
     * and then defers to the base layout.
     */
    protected N4SwipeInContextMenuHelper m_contextMenuHelper;
    private T m_item;

    private N4CollectionItemSelectionState m_stateSelection = N4CollectionItemSelectionState.NONE;
    private boolean m_stateActive;
    private StatusLevel m_stateStatusLevel = StatusLevel.NONE;
    private HighlightColor m_stateHighlightColor = HighlightColor.NONE;

    public N4CollectionItemView(Context context) {
        super(context);
    }

    public void setItem(T item) {
        m_item = item;
    }

    public T getItem() {
        return m_item;
    }

    public void setContextMenu(ActionItem[] actionItems) {
        // The current helper, possibly null, is passed in and the returned one is stored. The open
        // status handler is registered again each time, so opening the menu drives the active
        // state.
        m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuAPI(m_contextMenuHelper, actionItems, this, this);
        m_contextMenuHelper.setContextMenuOpenStatusHandler(this);
    }

    public ActionItem[] getContextMenu() {
        if (m_contextMenuHelper != null) {
            return m_contextMenuHelper.getContextMenuAPI();
        }
        return null;
    }

    public void setContextMenuView(N4SwipeInContextMenuView contextMenuView) {
        m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuView(m_contextMenuHelper, contextMenuView, this, this);
        m_contextMenuHelper.setContextMenuOpenStatusHandler(this);
    }

    public N4SwipeInContextMenuView getContextMenuView() {
        if (m_contextMenuHelper != null) {
            return m_contextMenuHelper.getContextMenuView();
        }
        return null;
    }

    public void setStateSelection(N4CollectionItemSelectionState selection) {
        if (m_stateSelection != selection) {
            m_stateSelection = selection;
            onStateSelectionChanged(m_stateSelection);
        }
    }

    public N4CollectionItemSelectionState getStateSelection() {
        return m_stateSelection;
    }

    /**
     * An override that does not call this implementation skips requestUpdateStates, so the
     * selection flag would not be refreshed.
     */
    protected void onStateSelectionChanged(N4CollectionItemSelectionState selection) {
        requestUpdateStates();
    }

    public void setStateActive(boolean active) {
        if (m_stateActive != active) {
            m_stateActive = active;
            requestUpdateStates();
        }
    }

    public boolean getStateActive() {
        return m_stateActive;
    }

    @Override
    public N4SwipeInContextMenuType getSwipeInContextMenuConfig() {
        N4CollectionItemType config = (N4CollectionItemType)getBoxConfig();
        // Returns null before any config has been applied.
        return (config != null) ? config.get_contextMenu_ContextMenu() : null;
    }

    @Override
    public int getSwipeInContextMenuLayerIdentifier() {
        return 13;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The helper is told first, and the request then still travels up to the parents as usual.
        if (m_contextMenuHelper != null) {
            m_contextMenuHelper.doRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (m_contextMenuHelper != null) {
            if (m_contextMenuHelper.doInterceptTouchEvent(ev)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (m_contextMenuHelper == null) {
            return super.onTouchEvent(event);
        }
        // The helper gives a three-way answer. Null means it used the event but the base handling
        // should still see it, and the event counts as consumed; true means the helper alone
        // consumed it; false leaves the event to the base handling.
        Boolean ret = m_contextMenuHelper.doTouchEvent(event);
        if (ret == null) {
            super.onTouchEvent(event);
            return true;
        }
        if (ret) {
            return true;
        }
        else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * Set the item's StatusLevel.
     * @param statusLevel Set StatusLevel.
     */
    @Override
    public void setStateStatusLevel(StatusLevel statusLevel) {
        if (m_stateStatusLevel != statusLevel) {
            m_stateStatusLevel = statusLevel;
            requestUpdateStates();
        }
    }

    /**
     * Returns the current StatusLevel of the item.
     * @return The StatusLevel of the item.
     */
    @Override
    public StatusLevel getStateStatusLevel() {
        return m_stateStatusLevel;
    }

    /**
     * Sets the item's HighlightColor.
     * @param color The new HighlightColor for the item.
     */
    public void setHighlightColor(HighlightColor color) {
        if (m_stateHighlightColor != color) {
            m_stateHighlightColor = color;
            requestUpdateStates();
        }
    }

    /**
     * Returns the current HighlightColor of the item.
     * @return The current HighlightColor of the item.
     */
    @Override
    public HighlightColor getStateHighlightColor() {
        return m_stateHighlightColor;
    }

    @Override
    public void onActionClick(View view) {
        forwardOnActionClick(view);
    }

    abstract public void attachLongClickListener(OnLongClickListener listener);

    public abstract void showAugmentationRowTouchAreaView();
    public abstract void showAugmentationRowCloseButtonView();
    public abstract void showAugmentationRowHelperView(boolean success);
    public abstract void showAugmentationRowIndicatorView();


    @Override
    public void onContextMenuOpen(boolean open) {
        // An open context menu marks the item active, which only shows as a state flag while the
        // item is not selected.
        setStateActive(open);
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States nextStates) {
        // Selected items add their selection flag whatever the active state is; unselected items
        // add a flag only while active, and add nothing otherwise.
        switch (m_stateSelection) {
            case NONE:
                if (m_stateActive) {
                    nextStates.addState(3298534883328L);
                }
                break;
            case SINGLE_SELECTED:
                nextStates.addState(1099511627776L);
                break;
            case MULTI_SELECTED:
                nextStates.addState(2199023255552L);
                break;
            default:
                break;

        }
        super.onUpdateStates(config, nextStates);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4CollectionItemType itemConfig = (N4CollectionItemType)config;

        // Only a helper that already exists gets the context menu part of the config.
        if (m_contextMenuHelper != null) {
            m_contextMenuHelper.updateConfig(itemConfig.get_contextMenu_ContextMenu());
        }

        super.onUpdateConfig(itemConfig);

    }
}
