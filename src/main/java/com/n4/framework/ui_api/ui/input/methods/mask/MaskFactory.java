/*
 * Package-private generic methods pair a Format or a pattern string with a MaskDelegate, typed to
 * return a Mask of the same value type.
 */
package com.n4.framework.ui_api.ui.input.methods.mask;

import com.n4.framework.text.Format;

public class MaskFactory {

    <T> Mask<T> fromFormat(Format<T> format, MaskDelegate<T> delegate) {
        return null;
    }

    <T> Mask<T> fromSimplePattern(String pattern, MaskDelegate<T> delegate) {
        return null;
    }

}
