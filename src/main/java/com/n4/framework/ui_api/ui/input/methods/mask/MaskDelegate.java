/*
 * Converts a Mask's text to a validated result, and typed values back to text.
 */
package com.n4.framework.ui_api.ui.input.methods.mask;

public interface MaskDelegate<T> {

    public MaskValidationResult<T> getValueForText(Mask<T> mask, String textValue);
    public String getTextForValue(Mask<T> mask, T maskedObject);

}
