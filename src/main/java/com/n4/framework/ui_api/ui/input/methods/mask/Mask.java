/*
 * Memberless generic input method; MaskDelegate and MaskFactory are typed against it.
 */
package com.n4.framework.ui_api.ui.input.methods.mask;

import com.n4.framework.ui_api.ui.input.methods.InputMethod;

public class Mask<T> implements InputMethod<T> {}
