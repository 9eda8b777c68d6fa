/*
 * Size choices for the split view's source pane; M is the default.
 */
package com.n4.framework.ui_api.app.controllers.views.split;

public enum SplitViewSourceWidth {

    S, M, L, A;

}
