/*
 * Validity levels carried by DropOperationInfo.validity.
 */
package com.n4.framework.ui_api.ui.draganddrop;

public enum DropOperationValidity {
    VALID,
    VALID_WITH_CONFLICT,
    INVALID;
}
