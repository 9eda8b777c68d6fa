/*
 * Holds the configuration shared by toolbar selection components: label, call-to-action text and
 * icon, the option array and display settings. Size defaults to CONTENT, display mode to TEXT and
 * item size to M, and each subclass sets deselectionEnabled.
 */
package com.n4.framework.ui_api.ui.toolbar.selections;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;

public abstract class SelectionComponent<T> extends AbstractToolbarComponent {
    public String label;
    public String callToAction;
    public String callToActionIcon;
    public SelectionOption<T>[] options;
    public String icon;
    public boolean deselectionEnabled;

    public ComponentSize size = ComponentSize.CONTENT;
    public SelectionComponentDisplayMode displayMode = SelectionComponentDisplayMode.TEXT;
    public ItemSize3 itemSize = ItemSize3.M;
}
