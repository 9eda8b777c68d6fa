/*
 * A flow layout around one boolean value view that toggles the value and reports the new value to
 * an optional Consumer. Clicks on the inner view arrive through the internal action listener
 * registered in the constructor. Dispatched actions arrive through dispatchActionClick, and both
 * paths run the same toggle. Focus handling is passed to a focus helper, while this view keeps its
 * own focus-actionable state. The view never asks for an input method and reports editing as not
 * allowed.
 */
package com.n4.framework.view.section.poll;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4VotePrivacyToggleType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.fields.N4BooleanValueView;

import java.util.function.Consumer;

public class N4VotePrivacyToggleView extends N4FlowLayout implements N4OnActionClickListener, N4FocusActionableTraitAPI {

	private N4BooleanValueView m_valueView;
	private Consumer<Boolean> m_changeListener;
	private N4FocusActionableTraitAPI.FocusActionable m_stateFocusActionable = N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE;
	private N4FocusActionableTraitHelper m_focusHelper = new N4FocusActionableTraitHelper(this);

	public N4VotePrivacyToggleView(Context context) {
		super(context);
		m_valueView = new N4BooleanValueView(context);
		m_valueView.setOnActionClickInternalListener(this);
		addView(m_valueView);
		m_focusHelper.handleFocusable(true, false);
	}

	public void setChangeListener(Consumer<Boolean> listener) {
		m_changeListener = listener;
	}

	public Consumer<Boolean> getChangeListener() {
		return m_changeListener;
	}

	public void setValue(Boolean visible) {
		m_valueView.setValue(visible);
	}

	public N4BooleanValueView getValueView() {
		return m_valueView;
	}

	/**
	 * A null or FALSE value becomes TRUE, and only TRUE becomes FALSE. The inner view is updated
	 * before the listener is told, so the listener sees the value already shown.
	 */
	private final void doActionClick() {
		Boolean value = m_valueView.getValue();
		Boolean newValue = Boolean.TRUE.equals(value) ? Boolean.FALSE : Boolean.TRUE;
		m_valueView.setValue(newValue);
		Consumer<Boolean> listener = m_changeListener;
		if (listener != null) {
			listener.accept(newValue);
		}
	}

	@Override
	public void setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable focusActionable) {
		// States are refreshed only on an actual change, so setting the same state twice triggers
		// no update.
		if (m_stateFocusActionable != focusActionable) {
			m_stateFocusActionable = focusActionable;
			requestUpdateStates();
		}
	}

	@Override
	public N4FocusActionableTraitAPI.FocusActionable getStateFocusActionable() {
		return m_stateFocusActionable;
	}

	@Override
	public void updateFocus(boolean hasFocus, boolean gainFocus) {
		m_focusHelper.updateFocus(hasFocus, gainFocus);
	}

	@Override
	public View focusChildView() {
		return focusSearch(FOCUS_FORWARD);
	}

	@Override
	public boolean setIgnoreFocusEvents(boolean ignoreFocusEvents) {
		return m_focusHelper.setIgnoreFocusEvents(ignoreFocusEvents);
	}

	@Override
	public void onActionClick(View view) {
		doActionClick();
	}

	@Override
	public void dispatchActionClick() {
		doActionClick();
		// The toggle runs before the superclass dispatch, so later handling sees the new value.
		super.dispatchActionClick();
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		// boxType must be an N4VotePrivacyToggleType or the cast throws. The inner value view is
		// configured before this layout's own config.
		N4VotePrivacyToggleType typeConfig = (N4VotePrivacyToggleType) boxType;
		m_valueView.updateConfig(typeConfig.get_BooleanValue());
		super.onUpdateConfig(boxType);
	}

	@Override
	public boolean shouldShowInputMethod() {
		return false;
	}

	@Override
	public boolean isEditingAllowed() {
		return false;
	}
}
