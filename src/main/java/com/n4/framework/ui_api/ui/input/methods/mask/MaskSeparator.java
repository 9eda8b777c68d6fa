/*
 * Mask element with no fields, told apart from the others only by its type.
 */
package com.n4.framework.ui_api.ui.input.methods.mask;

public class MaskSeparator implements MaskElement {}
