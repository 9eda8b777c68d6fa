/*
 * Marker interface with no methods, implemented by the static and dynamic providers.
 */
package com.n4.framework.ui_api.ui.actions.menu.other;

public interface OtherActionsProvider {

}
