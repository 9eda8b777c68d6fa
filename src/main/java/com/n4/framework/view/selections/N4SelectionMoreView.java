package com.n4.framework.view.selections;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionMoreType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitHelper;
import com.n4.framework.view.widget.N4BadgeView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * The more view shows the user that there are more selected items, which means
 * that the
 * body of the {@link N4SelectionView} has to decide how many items to add
 * before this
 * view is added.
 */
public class N4SelectionMoreView extends N4FlowLayout implements N4FocusActionableTraitAPI {
    /**
     * Number of hidden selected items.
     */
    private int m_hiddenSelectionCount;

    /**
     * the focus action handling state
     */
    private FocusActionable m_stateFocusActionable = FocusActionable.NOT_ACTIVE;

    /**
     * Helper to handle focus changes
     */
    private N4FocusActionableTraitHelper m_focusHelper = new N4FocusActionableTraitHelper(this);

    /**
     * Shows the more icon
     */
    private N4IconBoxView m_iconBoxView;

    /**
     * Shows the number of hidden selected items
     */
    private N4BadgeView m_badgeView;

    /**
     * Create the more view. Has a
     * {@link N4IconBoxView} and an {@link N4BadgeView} to show
     * the number of hidden selections.
     * 
     * @param context
     *            to create the view in.
     */
    public N4SelectionMoreView(Context context) {
        // The icon is added before the badge, so the badge follows it in the flow.
        super(context);

        // create the subviews for the view
        m_iconBoxView = new N4IconBoxView(context);
        addView(m_iconBoxView);
        m_badgeView = new N4BadgeView(context);
        addView(m_badgeView);

        m_focusHelper.handleFocusable(true, false);
    }

    /**
     * Updates the number of currently hidden selected items.
     * The states are updated when the count changes between
     * zero and a positive number.
     * 
     * @param hiddenSelectionCount
     */
    public void setHiddenSelectionCount(int hiddenSelectionCount) {
        if (m_hiddenSelectionCount != hiddenSelectionCount) {
            // True unless both the old and the new count are positive, which is when the state bit
            // may flip. Going from 2 to 5 only updates the badge text. Going from 0 to 3, or 3 to
            // 0, also requests a state update.
            boolean stateChange = ((m_hiddenSelectionCount > 0) && (hiddenSelectionCount > 0)) == false;
            m_hiddenSelectionCount = hiddenSelectionCount;
            // The badge shows the raw count, including zero or a negative value.
            m_badgeView.setText(String.valueOf(hiddenSelectionCount));
            if (stateChange) {
                requestUpdateStates();
            }
        }
    }

    @Override
    public boolean getRealHidden(boolean fullhierachy) {
        // Always reports the view as not hidden, whatever fullhierachy is.
        return false;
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
    public View focusChildView() {
        return focusSearch(FOCUS_FORWARD);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The flag is set only around the base call. The helper handles the change after the flag
        // is cleared.
        m_focusHelper.setInOnChangeFocus(true);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        m_focusHelper.setInOnChangeFocus(false);
        m_focusHelper.handleFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    protected void onFocusStateChanged(boolean gainFocusState, View focusedView) {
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
    public boolean isEditingAllowed() {
        return false;
    }

    @Override
    public boolean shouldShowInputMethod() {
        return false;
    }

    @Override
    protected void onUpdateStates(N4BoxType type, N4States states) {
        // The bit is set only for a positive count. Zero or a negative count leaves it unset.
        if (m_hiddenSelectionCount > 0) {
            // state bit for hidden selected items
            states.addState(1099511627776L);
        }
        super.onUpdateStates(type, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType typeConfig) {
        // The config must be an N4SelectionMoreType. The icon and badge get their parts before the
        // base class updates.
        N4SelectionMoreType type = (N4SelectionMoreType) typeConfig;
        m_iconBoxView.updateConfig(type.get_Icon());
        m_badgeView.updateConfig(type.get_Badge());
        super.onUpdateConfig(typeConfig);
    }

}
