/*
 * Empty marker interface; its type argument fixes the value type an input handles.
 */
package com.n4.framework.ui_api.ui.input.methods;

public interface InputMethod<T> {}
