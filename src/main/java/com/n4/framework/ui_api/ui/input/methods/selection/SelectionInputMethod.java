/*
 * Memberless subtype shared by the flat and tree selection input methods.
 */
package com.n4.framework.ui_api.ui.input.methods.selection;

import com.n4.framework.ui_api.ui.input.methods.InputMethod;

public interface SelectionInputMethod<T> extends InputMethod<T> {}
