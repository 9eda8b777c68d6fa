/*
 * Empty marker type implemented by MaskIcon, MaskSegment and MaskSeparator.
 */
package com.n4.framework.ui_api.ui.input.methods.mask;

public interface MaskElement {}
