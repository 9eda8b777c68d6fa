package com.n4.framework.ui_api.ui.input.methods.mask;

/**
 * Plain holder returned by MaskDelegate, and both fields start as null.
 */
public class MaskValidationResult<T> {

    public T currentValue; // The best object that represents the text when possible, null if not
    public String currentError;

}
