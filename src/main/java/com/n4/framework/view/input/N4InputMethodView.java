/*
 * Base view for an input method panel, laid out as a flow layout, that holds the handler it
 * forwards closed, return and clear events to, and the container view that builds its left and
 * right action areas. Subclasses supply onInitActions and onInitInput. Action setup is lazy: a
 * config update with a new action mode marks actions as needing init and calls initActions.
 * initActions runs onInitActions once per request, and only while the action mode is positive.
 * Preselection changes reach subclasses through onPreselectionChanged.
 */
package com.n4.framework.view.input;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodType;
import com.n4.framework.view.N4FlowLayout;

public abstract class N4InputMethodView extends N4FlowLayout {

	private N4InputMethodHandler m_inputHandler;
	private N4InputMethodContainerView m_inputMethodContainerView;

	/**
	 * Starts at -1, so the first config update always counts as a change. A value of zero or below
	 * keeps initActions from running subclass setup and leaves the need-init flag set.
	 */
	protected int m_actionMode = -1;
	protected boolean m_needInitActions = false;
	protected boolean m_preselected;

	public N4InputMethodView(Context context) {
		super(context);
	}

	public void setInputHandler(final N4InputMethodHandler inputHandler) {
		m_inputHandler = inputHandler;
	}

	public N4InputMethodHandler getInputHandler() {
		return m_inputHandler;
	}

	public void setInputMethodContainerView(final N4InputMethodContainerView inputMethodContainerView) {
		m_inputMethodContainerView = inputMethodContainerView;
	}

	public N4InputMethodContainerView getInputMethodContainerView() {
		return m_inputMethodContainerView;
	}

	public void setNeedInitActions() {
		m_needInitActions = true;
	}

	public void initActions() {
		if (m_needInitActions && m_actionMode > 0) {
			m_needInitActions = false;
			onInitActions();
		}
	}

	public void onInputMethodClosed() {
		if (null != m_inputHandler) {
			m_inputHandler.onInputMethodClosed();
		}
	}

	public void onInputMethodReturn() {
		if (null != m_inputHandler) {
			m_inputHandler.onInputMethodReturn();
		}
	}

	public void onInputMethodClear() {
		if (null != m_inputHandler) {
			m_inputHandler.onInputMethodClear();
		}
	}

	public void setPreselection(final boolean preselected) {
		if (m_preselected != preselected) {
			m_preselected = preselected;
			onPreselectionChanged();
		}
	}

	public boolean isPreselected() {
		return m_preselected;
	}

	protected void initActionArea(final N4InputMethodHeaderView leftTop, final N4InputMethodHeaderView rightTop) {
		// setInputMethodContainerView must have been called first, since the container field is
		// otherwise null.
		m_inputMethodContainerView.initLeftRightActionArea(m_actionMode, leftTop, rightTop, m_inputHandler);
	}

	public abstract void onInitActions();

	public abstract void onInitInput();

	//////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	protected void onUpdateConfig(final N4BoxType config) {
		final N4InputMethodType layoutConfig = (N4InputMethodType) config;

		final int actionMode = layoutConfig.get_actionMode();
		if (actionMode != m_actionMode) {
			m_actionMode = actionMode;
			setNeedInitActions();
			initActions();
		}

		super.onUpdateConfig(layoutConfig);
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////

	public void onPreselectionChanged() {}

}
