/*
 * Base value handler for a value input configuration. It forwards close, return and clear events
 * and clear-related queries to an optional parent handler. It supplies neutral defaults: no
 * current input method, mode 0, not editable, every value selectable and no-op actions. The
 * preselected value comes from the configuration's default provider when one is set, otherwise
 * from getInputMethodDefaultPreselectedValue, which subclasses can override.
 */
package com.n4.framework.view.input;

import com.n4.framework.ui_api.ui.input.ValueInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;

public abstract class N4ValueConfigurationInputMethodHandler<T>
		implements N4InputMethodValueHandler<T> {

	protected N4InputMethodHandler m_parentInputMethodHandler;
	protected ValueInputConfiguration<T> m_inputConfiguration;

	protected N4ValueConfigurationInputMethodHandler(final N4InputMethodHandler parentInputMethodHandler,
			final ValueInputConfiguration<T> inputConfiguration) {
		m_parentInputMethodHandler = parentInputMethodHandler;
		m_inputConfiguration = inputConfiguration;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onInputMethodClosed() {
		if (null != m_parentInputMethodHandler) {
			m_parentInputMethodHandler.onInputMethodClosed();
		}
	}

	@Override
	public void onInputMethodReturn() {
		if (null != m_parentInputMethodHandler) {
			m_parentInputMethodHandler.onInputMethodReturn();
		}
	}

	@Override
	public void onInputMethodClear() {
		if (null != m_parentInputMethodHandler) {
			m_parentInputMethodHandler.onInputMethodClear();
		}
	}

	//////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public boolean isInputMethodClearAllowed() {
		// Clear is allowed only when the configuration permits it and a parent exists and also
		// allows it; without a parent the result is false.
		return (m_inputConfiguration.clearAllowed && (null != m_parentInputMethodHandler))
				? m_parentInputMethodHandler.isInputMethodClearAllowed()
				: false;
	}

	@Override
	public String getInputMethodClearText(boolean allowDefaultValue) {
		// A default provider on the configuration forces allowDefaultValue to true before the
		// parent is asked, so a false argument becomes true when a provider is set. Without a
		// parent the text is null.
		allowDefaultValue = allowDefaultValue || ((null != m_inputConfiguration)
				&& (null != m_inputConfiguration.inputMethodDefaultProvider));

		return (null != m_parentInputMethodHandler)
				? m_parentInputMethodHandler.getInputMethodClearText(allowDefaultValue)
				: null;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////

	public final ValueInputConfiguration<T> getInputConfiguration() {
		return m_inputConfiguration;
	}

	//////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public final T getInputMethodPreselectedValue() {
		// The provider is called on every request, so its result is not cached here.
		if ((null != m_inputConfiguration) && (null != m_inputConfiguration.inputMethodDefaultProvider)) {
			return m_inputConfiguration.inputMethodDefaultProvider.get();
		} else {
			return getInputMethodDefaultPreselectedValue();
		}
	}

	public T getInputMethodDefaultPreselectedValue() {
		return null;
	}

	@Override
	public boolean isEditableInputMethod() {
		return false;
	}

	@Override
	public InputMethod<T> getCurrentInputMethod() {
		return null;
	}

	@Override
	public int getCurrentInputMethodMode() {
		return 0;
	}

	@Override
	public void onInputMethodAction(final T value) {}

	@Override
	public boolean isInputMethodValueSelectable(final T value) {
		return true;
	}

}
