/*
 * Element subtype with no fields; only its type sets it apart among a toolbar's elements.
 */
package com.n4.framework.ui_api.ui.toolbar;

public class ToolbarSpacer extends AbstractToolbarElement {
    // no attributes
}
