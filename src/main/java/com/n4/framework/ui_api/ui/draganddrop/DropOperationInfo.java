/*
 * Drop verdict from getDropOperationInfo: validity, message and a preview typed as the target.
 */
package com.n4.framework.ui_api.ui.draganddrop;

public class DropOperationInfo<T> {

    public DropOperationValidity validity;
    public String                message;
    public T                     preview;

}
