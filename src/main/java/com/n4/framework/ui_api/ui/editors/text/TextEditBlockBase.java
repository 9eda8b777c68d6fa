package com.n4.framework.ui_api.ui.editors.text;

import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;

/**
 * A block that allows an end user to edit a text value.
 * Use the {@code <T>} type parameter to control the type to be edited:
 * either {@link String} or {@link com.n4.framework.text.StructuredText}.
 */
public abstract class TextEditBlockBase<T> {

    /**
     * The binding's type argument is the block's own T, so the bound value has the same type the
     * block edits.
     */
    public BidirectionalBinding<T> binding;
    public String prompt;
    public String typeIndicatorIcon;
}
