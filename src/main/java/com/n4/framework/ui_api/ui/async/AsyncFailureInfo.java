package com.n4.framework.ui_api.ui.async;

/**
 * Holder class with text message and additional data for an error
 * which might be shown to the user asynchronously
 * or be used by some other component to stop.
 */
public class AsyncFailureInfo extends AbstractAsyncFailureInfo {

    /**
     * Message which is shown in the UI, if applicable
     * <p>The following markdown elements at the beginning of the
     * message do not make sense in the context of a message box and might me stripped by the UI:</p>
     * <ul>
     * <li>#, ##, ### headers</li>
     * </ul>
     */
    public String message;

    /**
     * Optional icon to use if the info is shown to the user
     */
    public String icon;

    /**
     * Some data used internally or by an advanced error handler. Not used by
     * default implementations
     */
    public Object impl_internal_error;

    /**
     * Creates an empty Info object.
     * Should only be used, if there really is an error assiacted with the
     * async operation, but this error tells nothing and should not be showed
     * to the users
     */
    public AsyncFailureInfo() {
    }

    /**
     * Creates a failure info with the message set
     * @param message message to be shown or used to indicate the failing state
     */
    public AsyncFailureInfo(String message) {
        // The message is stored as given; null is not rejected here.
        this.message = message;
    }

    /**
     * Keeps extra data next to the message for advanced error handlers; default implementations do
     * not read it.
     */
    public AsyncFailureInfo(String message, Object impl_internal_error) {
        this.message = message;
        this.impl_internal_error = impl_internal_error;
    }
    
}
