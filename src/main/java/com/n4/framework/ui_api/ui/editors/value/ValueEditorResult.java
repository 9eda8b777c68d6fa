package com.n4.framework.ui_api.ui.editors.value;

/**
 * A result returned by a ValueEditor when it is closed or canceled.
 */
public class ValueEditorResult<RESULT> {

    public boolean wasCanceled;
    public RESULT value;

    public ValueEditorResult() {
    }

    /**
     * The no-argument constructor leaves wasCanceled false and value null.
     */
    public ValueEditorResult(boolean wasCanceled, RESULT value) {
        this.wasCanceled = wasCanceled;
        this.value = value;
    }
}
