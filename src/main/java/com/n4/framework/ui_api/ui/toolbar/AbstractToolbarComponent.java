/*
 * Empty base type for anything placed inside a ToolbarComponentGroup.
 */
package com.n4.framework.ui_api.ui.toolbar;

public abstract class AbstractToolbarComponent {
    // no attributes
}
