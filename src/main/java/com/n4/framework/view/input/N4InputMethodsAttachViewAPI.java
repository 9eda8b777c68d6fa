/*
 * Contract for a view that reports whether an input method is shown, shows one for a view handler,
 * hides it directly or asynchronously, and refreshes it.
 */
package com.n4.framework.view.input;

import com.n4.framework.view.N4ViewHandler;

public interface N4InputMethodsAttachViewAPI {

	boolean isInputMethodShown();

	public void showInputMethod(N4ViewHandler viewHandler, N4ConfigurationInputMethodHandler inputMethodHandler);

	public void hideInputMethod(N4ViewHandler viewHandler);

	public void hideInputMethodAsync(N4ViewHandler viewHandler);

	public void updateInputMethod();

}
