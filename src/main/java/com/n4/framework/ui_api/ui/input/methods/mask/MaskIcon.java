/*
 * Mask element holding only a public icon identifier string.
 */
package com.n4.framework.ui_api.ui.input.methods.mask;

public class MaskIcon implements MaskElement {

    public String iconIdentifier;

}
