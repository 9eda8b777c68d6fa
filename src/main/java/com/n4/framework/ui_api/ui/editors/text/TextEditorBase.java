package com.n4.framework.ui_api.ui.editors.text;

/**
 * An editor that allows an end user to edit a text value.
 * Use the {@code <T>} type parameter to control the type to be edited:
 * either {@link String} or {@link com.n4.framework.text.StructuredText}.
 */
public abstract class TextEditorBase<T> {

    /**
     * Both fields are plain public fields, and text holds a value of the subclass's T.
     */
    public String prompt;
    public T text;

}
