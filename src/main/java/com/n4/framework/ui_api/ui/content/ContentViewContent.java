/*
 * Marker type for content in a content view; adds nothing to IUIComponent.
 */
package com.n4.framework.ui_api.ui.content;

import com.n4.framework.ui_api.ui.IUIComponent;

public interface ContentViewContent extends IUIComponent {
}
