/*
 * Empty base type for the top-level entries of a Toolbar.
 */
package com.n4.framework.ui_api.ui.toolbar;

public abstract class AbstractToolbarElement {
    // no attributes
}
