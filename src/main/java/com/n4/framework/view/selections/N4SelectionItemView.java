package com.n4.framework.view.selections;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionItemType;
import com.n4.framework.uidl.generated.N4SwipeInContextMenuType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitHelper;
import com.n4.framework.view.menu.N4GetContextMenuHandler;
import com.n4.framework.view.menu.N4SwipeInContextMenuHandler;
import com.n4.framework.view.menu.N4SwipeInContextMenuHelper;
import com.n4.framework.view.menu.N4SwipeInContextMenuView;

/**
 * Base class of items that may be displayed in the {@link N4SelectionView} and
 * it's {@link N4SelectionBodyBaseView}.
 * 
 * @param <OPTION> the type of the options for the selection
 */
public class N4SelectionItemView<OPTION> extends N4FlowLayout implements N4SwipeInContextMenuHandler, N4FocusActionableTraitAPI {

    /**
     * configured option represented by this configured option view
     */
    private OPTION m_option;

    /**
     * additional group value associated to the view
     */
    private Object m_groupValue;

    /**
     * the listener to get notified about interaction with this option view
     */
    private N4OnSelectionItemListener<OPTION> m_selectionItemListener;

    /**
     * interface to create the context menu for this view
     */
    private N4GetContextMenuHandler<OPTION> m_contextMenuHandler;

    /**
     * Helper to handle context menu.
     */
    private N4SwipeInContextMenuHelper m_contextMenuHelper;

    /**
     * Helper to handle focus changes
     */
    private N4FocusActionableTraitHelper m_focusHelper;

    /**
     * the focus action handling config
     */
    private FocusActionable m_stateFocusActionable = FocusActionable.NOT_ACTIVE;

    /**
     * the customization state of this option view
     */
    private OptionCustomizationState m_customizationState = OptionCustomizationState.NOT_CUSTOMIZABLE;

    /**
     * @param context
     */
    public N4SelectionItemView(Context context) {
        // Every focus callback below delegates to this helper, so it is created before anything
        // else.
        super(context);
        m_focusHelper = new N4FocusActionableTraitHelper(this);
        m_focusHelper.handleFocusable(true, false);
    }

    //
    // public API
    //

    /**
     * Updates the value represented by this view
     * 
     * @param option
     *            represented by this configured option view
     */
    public void setOption(OPTION option) {
        // The option is also what the context menu handler receives when a menu is built.
        m_option = option;
    }

    /**
     * @return configured option of this view
     */
    public OPTION getOption() {
        return m_option;
    }

    /**
     * Updates the group value for this view
     * 
     * @param value
     *            the group value associated with this view
     */
    public void setGroupValue(Object value) {
        m_groupValue = value;
    }

    /**
     * @return group value
     */
    public Object getGroupValue() {
        return m_groupValue;
    }

    /**
     * Set the listener interested in interaction with this view
     * 
     * @param selectionItemListener
     *            the listener to notify
     */
    public void setOnItemListener(N4OnSelectionItemListener<OPTION> selectionItemListener) {
        m_selectionItemListener = selectionItemListener;
    }

    /**
     * @return the listener notified about interactions
     */
    public N4OnSelectionItemListener<OPTION> getOnItemListerner() {
        return m_selectionItemListener;
    }

    /**
     * Set the context menu creation handler for this item
     * 
     * @param handler
     */
    public void setGetContextMenuHandler(N4GetContextMenuHandler<OPTION> handler) {
        m_contextMenuHandler = handler;
    }

    /**
     * @return the context menu creation handler for this item
     */
    public N4GetContextMenuHandler<OPTION> getGetContextMenuHandler() {
        return m_contextMenuHandler;
    }

    /**
     * Updates the customization state of this item.
     * 
     * @param customizationState
     *            the new customization state
     */
    public void setCustomizationState(OptionCustomizationState customizationState) {
        // Only a change of customization state requests a state update.
        if (m_customizationState != customizationState) {
            m_customizationState = customizationState;
            requestUpdateStates();
        }
    }

    /**
     * @return customization state of this item.
     */
    public OptionCustomizationState getCustomizationState() {
        return m_customizationState;
    }

    /**
     * Enables context menu by setting {@link N4SwipeInContextMenuView}.
     * 
     * @param contextMenuView
     *            the context menu view to use
     */
    public void setContextMenuView(N4SwipeInContextMenuView contextMenuView) {
        // Keeps the helper that is returned, which may be the current one. While a view is set,
        // getContextMenuHelper does not rebuild the menu from the handler.
        m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuView(m_contextMenuHelper, contextMenuView, this, this);
    }

    /**
     * Returns the context menu helper, creating it from the context menu
     * handler when requested and no context menu view is set.
     */
    public N4SwipeInContextMenuHelper getContextMenuHelper(boolean create) {
        // When create is false, the existing helper is returned as is and no menu is built.
        if (create && (m_contextMenuHandler != null)) {
            // A helper that holds a context menu view is kept. Otherwise the handler is asked
            // again for action items on every call with create true.
            if ((m_contextMenuHelper == null) || (m_contextMenuHelper.getContextMenuView() == null)) {
                ActionItem[] actionItems = m_contextMenuHandler.getContextMenuForItem(m_option);
                // Null or empty action items leave the helper as it was, so an option without
                // actions gets no new menu.
                if ((actionItems != null) && (actionItems.length > 0)) {
                    m_contextMenuHelper = N4SwipeInContextMenuHelper.setContextMenuAPI(m_contextMenuHelper, actionItems, this, this);
                }
            }
        }

        return m_contextMenuHelper;
    }

    /**
     * Provide the context menu config from ui description file.
     * 
     * The N4SelectionItemView is the base class for all selection items.
     * 
     * @return the context menu config from the selection item config in the
     *         ui description.
     */
    @Override
    public N4SwipeInContextMenuType getSwipeInContextMenuConfig() {
        // Without a box config there is no context menu config, and null is returned.
        N4SelectionItemType selectionItemTypeConfig = (N4SelectionItemType) getBoxConfig();
        if (selectionItemTypeConfig != null) {
            return selectionItemTypeConfig.get_contextMenu_ContextMenu();
        }
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // The menu helper, if one exists, sees the disallow request before the normal propagation
        // to the parent.
        N4SwipeInContextMenuHelper contextMenuHelper = getContextMenuHelper(false);
        if (contextMenuHelper != null) {
            contextMenuHelper.doRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN may build the menu helper. Later events of the gesture use the helper
        // already present. ACTION_MASK strips the pointer index from the action.
        boolean onlyIntercept = ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN);
        N4SwipeInContextMenuHelper contextMenuHelper = getContextMenuHelper(onlyIntercept);
        if (contextMenuHelper != null) {
            if (contextMenuHelper.doInterceptTouchEvent(event)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean onlyIntercept = ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN);
        N4SwipeInContextMenuHelper contextMenuHelper = getContextMenuHelper(onlyIntercept);
        if (contextMenuHelper != null) {
            // A null result still runs the base handling but reports the event as consumed. True
            // consumes it outright. False falls through to the base handling.
            Boolean result = contextMenuHelper.doTouchEvent(event);
            if (result == null) {
                super.onTouchEvent(event);
                return true;
            }
            else if (result) {
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    //
    // protected API
    //

    @Override
    public void dispatchActionClick() {
        // The listener is told of the click before the base class handles the action.
        onItemClick();
        super.dispatchActionClick();
    }

    /**
     * Called by the framework to signal a click on this item.
     */
    public void onItemClick() {
        if (m_selectionItemListener != null) {
            // The false flag marks a click on the item body. onItemHandleClick passes true for the
            // selection handle.
            m_selectionItemListener.onSelectionItemClick(this, false, hasSelectionHandle());
        }
    }

    /**
     * Called by the framework to signal a click on this selection marker handle of this item. Not used if
     * no selection handle appears.
     */
    public void onItemHandleClick() {
        if (m_selectionItemListener != null) {
            m_selectionItemListener.onSelectionItemClick(this, true, hasSelectionHandle());
        }
    }

    /**
     * refresh the view based on the data associated to the option.
     * 
     * @param selectionView
     * @param selectionBody
     */
    public void onRefresh(N4SelectionView<?, OPTION> selectionView, N4SelectionBodyBaseView<?, OPTION, ?, ?> selectionBody) {
    }

    /**
     * Sub classes can provide if the a selection handle appear in this view.
     * Per default this is false.
     * 
     * @return true if a selection handle appears in this view
     */
    protected boolean hasSelectionHandle() {
        return false;
    }

    @Override
    public boolean isEditingAllowed() {
        return false;
    }

    @Override
    public boolean shouldShowInputMethod() {
        return false;
    }

    @Override
    public int getSwipeInContextMenuLayerIdentifier() {
        return 10;
    }

    @Override
    public void setStateFocusActionable(FocusActionable state) {
        if (m_stateFocusActionable != state) {
            m_stateFocusActionable = state;
            requestUpdateStates();
        }
    }

    @Override
    public FocusActionable getStateFocusActionable() {
        return m_stateFocusActionable;
    }

    @Override
    public void updateFocus(boolean gainFocus, boolean isHithin) {
        m_focusHelper.updateFocus(gainFocus, isHithin);
    }

    @Override
    protected void onUpdateStates(N4BoxType type, N4States states) {
        // Every customization state other than NOT_CUSTOMIZABLE sets the same single bit.
        if (m_customizationState != OptionCustomizationState.NOT_CUSTOMIZABLE) {
            // state bit for a customizable item
            states.addState(1099511627776L);
        }
        super.onUpdateStates(type, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType typeConfig) {
        // The config must be an N4SelectionItemType, or this cast throws.
        N4SelectionItemType type = (N4SelectionItemType) typeConfig;
        // Only an existing helper receives the new context menu config here.
        if (m_contextMenuHelper != null) {
            m_contextMenuHelper.updateConfig(type.get_contextMenu_ContextMenu());
        }
        super.onUpdateConfig(typeConfig);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The flag is set only for the duration of the base call. The helper handles the change
        // after the flag is cleared.
        m_focusHelper.setInOnChangeFocus(true);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        m_focusHelper.setInOnChangeFocus(false);
        m_focusHelper.handleFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    protected void onFocusStateChanged(boolean gainFocusState, View focusedView) {
        // The base class runs first, then the helper.
        super.onFocusStateChanged(gainFocusState, focusedView);
        m_focusHelper.handleFocusStateChanged(gainFocusState, focusedView);
    }

    @Override
    protected void onFocusChangedInHierarchy(boolean gainFocusInHierarchy, View focusedView) {
        super.onFocusChangedInHierarchy(gainFocusInHierarchy, focusedView);
        m_focusHelper.handleFocusChangedInHierarchy(gainFocusInHierarchy, focusedView);
    }

    @Override
    public boolean setIgnoreFocusEvents(boolean ignore) {
        return m_focusHelper.setIgnoreFocusEvents(ignore);

    }

    @Override
    public View focusChildView() {
        return focusSearch(FOCUS_FORWARD);
    }

}
