/*
 * Lets an add-item action view take part in focus-actionable handling by passing its focus
 * callbacks to an N4FocusActionableTraitHelper built around this view. Each focus hook first runs
 * the superclass behavior and then informs the helper. The view keeps its own focus-actionable
 * state and requests a state update only when that state changes. Editing and the input method are
 * turned off for this view.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitHelper;

/**
 * N4FocusableAddItemActionView is a N4AddItemActionView which forwards focusing to its child view
 *
 */
public class N4FocusableAddItemActionView extends N4AddItemActionView implements N4FocusActionableTraitAPI {

    // Designated state focus actionable
    private N4FocusActionableTraitAPI.FocusActionable m_stateFocusActionable = N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE;
    /**
     * Built in the constructor around this view; every focus method below delegates to it.
     */
    private N4FocusActionableTraitHelper m_focusHelper;

    /**
     * Constructor
     *
     * @param context Context
     */
    public N4FocusableAddItemActionView(Context context) {
        super(context);
        m_focusHelper = new N4FocusActionableTraitHelper(this);
        // Runs once, right after the helper exists, because each later focus method goes through
        // m_focusHelper.
        m_focusHelper.handleFocusable(true, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setStateFocusActionable(FocusActionable stateFocusActionable) {
        // The state starts as NOT_ACTIVE; an unchanged value skips requestUpdateStates, so states
        // are rebuilt only on a real change.
        if (m_stateFocusActionable != stateFocusActionable) {
            m_stateFocusActionable = stateFocusActionable;
            requestUpdateStates();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public FocusActionable getStateFocusActionable() {
        return m_stateFocusActionable;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View focusChildView() {
        // Returns the next focusable view in forward order from this one, or null if Android finds
        // none; this call does not move focus.
        return focusSearch(View.FOCUS_FORWARD);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateFocus(boolean isFocused, boolean immediate) {
        m_focusHelper.updateFocus(isFocused, immediate);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The helper's in-change flag is true only while the superclass handles the focus change,
        // and handleFocusChanged runs after the flag is reset to false.
        m_focusHelper.setInOnChangeFocus(true);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        m_focusHelper.setInOnChangeFocus(false);
        m_focusHelper.handleFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onFocusStateChanged(boolean focused, View view) {
        super.onFocusStateChanged(focused, view);
        m_focusHelper.handleFocusStateChanged(focused, view);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onFocusChangedInHierarchy(boolean gainFocus, View view) {
        super.onFocusChangedInHierarchy(gainFocus, view);
        m_focusHelper.handleFocusChangedInHierarchy(gainFocus, view);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean setIgnoreFocusEvents(boolean ignoreFocusEvents) {
       // Returns whatever the helper reports for the new ignore setting.
       return m_focusHelper.setIgnoreFocusEvents(ignoreFocusEvents);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEditingAllowed() {
        // Constant false, so this view never allows editing.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldShowInputMethod() {
        // Always false for this view, whatever its focus state.
        return false;
    }
}
