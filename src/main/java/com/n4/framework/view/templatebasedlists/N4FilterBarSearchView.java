/*
 * Search field for the filter bar: an icon, a text editor and a clear icon laid out in a row. The
 * view listens to its own editor to hide or show the clear icon, and passes each editor change on
 * to one outside listener. Clicking the clear icon empties the editor. Focus work is delegated to
 * a helper, which is told about each focus callback after the base class has handled it.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FilterBarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4FilterBarSearchView extends N4FlowLayout implements N4OnActionClickListener, N4EditorChangeListener, N4FocusActionableTraitAPI {

    private N4IconBoxView m_iconView;
    private N4TextEditorView m_inputView;
    private N4IconBoxView m_clearView;
    /**
     * Starts as NOT_ACTIVE; only a change of value triggers a state update.
     */
    private FocusActionable m_stateFocusActionable = FocusActionable.NOT_ACTIVE;
    private N4FocusActionableTraitHelper m_focusHelper = new N4FocusActionableTraitHelper(this);

    /**
     * Optional; while null, editor changes only toggle the clear icon.
     */
    private N4EditorChangeListener m_editorChangeListener;

    public N4FilterBarSearchView(Context context) {
        super(context);

        // Init with data
        m_iconView = new N4IconBoxView(context);
        addView(m_iconView);

        m_inputView = new N4TextEditorView(context);
        // The view itself receives editor changes so it can toggle the clear icon before
        // forwarding them.
        m_inputView.setOnEditorChangeListener(this);
        addView(m_inputView);

        m_clearView = new N4IconBoxView(context);
        // Registered as the internal click listener so onActionClick can recognise clear clicks by
        // their source view.
        m_clearView.setOnActionClickInternalListener(this);
        addView(m_clearView);
    }

    public N4TextEditorView getInputView() {
        return m_inputView;
    }

    public void setEditorChangeListener(N4EditorChangeListener listener) {
        this.m_editorChangeListener = listener;
    }

    public N4TextEditorView getSearchInputEditor() {
        return m_inputView;
    }

    /**
     * Setting the same value again does nothing, so no redundant state update is requested.
     */
    public void setStateFocusActionable(FocusActionable stateFocusActionable) {
        if (m_stateFocusActionable != stateFocusActionable) {
            m_stateFocusActionable = stateFocusActionable;
            requestUpdateStates();
        }
    }

    public FocusActionable getStateFocusActionable() {
        return m_stateFocusActionable;
    }

    @Override
    public void updateFocus(boolean focus, boolean smart) {
        m_focusHelper.updateFocus(focus, smart);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The helper is flagged as inside a focus change for the duration of the base call, then
        // told about the change once the flag is cleared.
        m_focusHelper.setInOnChangeFocus(true);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        m_focusHelper.setInOnChangeFocus(false);

        m_focusHelper.handleFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    protected void onFocusStateChanged(boolean gainFocus, View child) {
        super.onFocusStateChanged(gainFocus, child);

        m_focusHelper.handleFocusStateChanged(gainFocus, child);
    }

    @Override
    protected void onFocusChangedInHierarchy(boolean gainFocus, View child) {
        super.onFocusChangedInHierarchy(gainFocus, child);

        m_focusHelper.handleFocusChangedInHierarchy(gainFocus, child);
    }

    @Override
    public View focusChildView() {
        // Searches forward from this view and returns the view found, which may be null.
        return focusSearch(FOCUS_FORWARD);
    }

    @Override
    public boolean setIgnoreFocusEvents(boolean ignoreFocus) {
        return m_focusHelper.setIgnoreFocusEvents(ignoreFocus);
    }

    @Override
    public void onEditorChangeListener(View target, boolean condition) {
        // A true condition hides the clear icon and false shows it; the outside listener then gets
        // the same target and condition.
        m_clearView.setViewVisibility(condition ? View.GONE  : View.VISIBLE);
        if (m_editorChangeListener != null) {
            m_editorChangeListener.onEditorChangeListener(target, condition);
        }
    }

    @Override
    public boolean isEditingAllowed() {
        return true;
    }

    /**
     * Editing is always permitted, yet this view reports that the input method should not be
     * shown.
     */
    @Override
    public boolean shouldShowInputMethod() {
        return false;
    }

    @Override
    public void onActionClick(View sourceView) {
        // Clicks from other sources are ignored; a clear click sets the editor text to an empty
        // string.
        if (sourceView == m_clearView) {
            m_inputView.setText("");
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // Throws ClassCastException for any other config type; the children are configured in the
        // order they were added, before the superclass.
        N4FilterBarType.N4SearchConfig searchConfig = (N4FilterBarType.N4SearchConfig) config;

        // Children

        m_iconView.updateConfig(searchConfig.get_Icon());
        m_inputView.updateConfig(searchConfig.get_Input());
        m_clearView.updateConfig(searchConfig.get_Clear());

        super.onUpdateConfig(config);
    }
}
