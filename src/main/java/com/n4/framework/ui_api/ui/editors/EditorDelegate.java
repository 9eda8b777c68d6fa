package com.n4.framework.ui_api.ui.editors;

import com.n4.framework.async.Promise;

/**
 * Base interface for editor delegates
 *
 * @param <EDITOR> API type of the editor
 * @param <RESULT> Type of objects the user edited as the result of the editor
 */
public interface EditorDelegate<EDITOR, RESULT> {

    /**
     * Allows disabling the confirm action while input fields in the editor are invalid.
     *
     * @param editor
     * @return false to disable the confirm UI and key shortcut
     */
    public boolean canConfirm(EDITOR editor);

    /**
     * Called when the user confirm the editor. Editors delegate should implement the logic to check the data and returns a promise.
     *
     * @param editor
     * @return a promise that should reject or resolve with the result of the editor
     */
    public Promise<RESULT, ?> confirm(EDITOR editor);

    /**
     * Called when the user cancels the editor.
     *
     * @param editor
     * @return a promise for the cancellation
     */
    public Promise<Void, ?> cancel(EDITOR editor);

}
