/*
 * Mask element with a label, a pattern string and an optional flag.
 */
package com.n4.framework.ui_api.ui.input.methods.mask;

public class MaskSegment implements MaskElement {

    public boolean isOptional;
    public String label;
    public String pattern;

}
