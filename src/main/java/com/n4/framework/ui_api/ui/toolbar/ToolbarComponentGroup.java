/*
 * Wraps components as one toolbar element. A single argument picks the one-component constructor,
 * while a passed array is stored as is without copying.
 */
package com.n4.framework.ui_api.ui.toolbar;

public class ToolbarComponentGroup extends AbstractToolbarElement {
    public AbstractToolbarComponent[] components;

    public ToolbarComponentGroup(AbstractToolbarComponent... components) {
        this.components = components;
    }

    public ToolbarComponentGroup(AbstractToolbarComponent component) {
        this.components = new AbstractToolbarComponent[] { component };
    }
}
