/*
 * Kinds of operation on an object, each in a plain or binary form.
 */
package com.n4.framework.ui_api.app;

public enum OperationType
{
    SHOW,
    SHOW_BINARY,
    EDIT,
    EDIT_BINARY
}
