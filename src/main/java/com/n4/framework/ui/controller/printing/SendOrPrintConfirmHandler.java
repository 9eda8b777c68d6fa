/*
 * Declares an asynchronous confirmation prompt with a title, a message and an optional cancel
 * choice, answered through a Boolean Promise.
 */
package com.n4.framework.ui.controller.printing;

import com.n4.framework.async.Promise;

public interface SendOrPrintConfirmHandler
{

    public Promise<Boolean, ?> confirm(String title, String message, boolean showCancelOption);

}
