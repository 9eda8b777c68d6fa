/*
 * Handler that also exposes the current input method, its mode, and whether it is editable.
 */
package com.n4.framework.view.input;

import com.n4.framework.ui_api.ui.input.methods.InputMethod;

public interface N4ConfigurationInputMethodHandler extends N4InputMethodHandler {
		public InputMethod<?> getCurrentInputMethod();
		public int getCurrentInputMethodMode();
		boolean isEditableInputMethod();
	
}
