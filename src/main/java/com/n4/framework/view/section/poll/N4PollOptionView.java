/*
 * Poll option view that can be tapped and focused, used by the option container for each option.
 * Focus handling is delegated to an N4FocusActionableTraitHelper created in the constructor, and
 * the view reports that it allows no editing and needs no input method, so focus never brings up a
 * keyboard.
 */
package com.n4.framework.view.section.poll;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitHelper;

public class N4PollOptionView extends N4PollOptionBaseView implements N4FocusActionableTraitAPI {

    /**
     * Starts NOT_ACTIVE; only a real change of state requests a state update.
     */
    private FocusActionable m_stateFocusActionable = FocusActionable.NOT_ACTIVE;

    private N4FocusActionableTraitHelper m_focusHelper;

    public N4PollOptionView(Context context) {
        super(context);
		m_focusHelper = new N4FocusActionableTraitHelper(this);
		// Marks the view as focusable through the helper right away, before any option is bound.
		m_focusHelper.handleFocusable(true,false);
	}

    @Override
    void setUIPollOption(N4UIPollOption uiPollOption) {
        super.setUIPollOption(uiPollOption);

        N4PollOptionContentBoxView contentBoxView = getContentBoxView();
        // clicks on the label count as clicks on the whole option
        contentBoxView.getPollOptionLabelView().setOnActionClickInternalListener((source) -> {
            forwardOnActionClick(N4PollOptionView.this);
	    });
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
	public void updateFocus(boolean hasFocus, boolean hasFocusedDescendant) {
		m_focusHelper.updateFocus(hasFocus, hasFocusedDescendant);
	}

	@Override
	public View focusChildView() {
		return focusSearch(FOCUS_FORWARD);
	}

	@Override
	public boolean setIgnoreFocusEvents(boolean formerState) {
		return m_focusHelper.setIgnoreFocusEvents(formerState);
	}

	/**
	 * The helper is told it is inside the focus change while the base class runs, and only handles
	 * the change after that flag is cleared.
	 */
	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		m_focusHelper.setInOnChangeFocus(true);
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		m_focusHelper.setInOnChangeFocus(false);
		m_focusHelper.handleFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}
	@Override
	protected void onFocusStateChanged(boolean gainFocus, View changedView) {
		super.onFocusStateChanged(gainFocus, changedView);
		m_focusHelper.handleFocusStateChanged(gainFocus, changedView);
	}
	@Override
	protected void onFocusChangedInHierarchy(boolean gainFocus, View sourceView) {
		super.onFocusChangedInHierarchy(gainFocus, sourceView);
		m_focusHelper.handleFocusChangedInHierarchy(gainFocus, sourceView);
	}
}
