/*
 * Declares no members, so implementing it only adds this type.
 */
package com.n4.framework.ui_api.ui;

public interface IUIComponent {
}
