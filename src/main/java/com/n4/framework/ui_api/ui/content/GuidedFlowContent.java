package com.n4.framework.ui_api.ui.content;

import com.n4.framework.ui_api.ui.IUIComponent;

/**
 * A content type for work flow specific user interactions.
 *
 */
public interface GuidedFlowContent extends IUIComponent {
}
