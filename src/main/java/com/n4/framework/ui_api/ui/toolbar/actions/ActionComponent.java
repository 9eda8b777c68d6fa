package com.n4.framework.ui_api.ui.toolbar.actions;

import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;

public abstract class ActionComponent extends AbstractToolbarComponent {
        /**
         * Defaults to CONTENT; label and icon stay null unless set.
         */
        public ComponentSize size = ComponentSize.CONTENT;
        public String label; // Optional label for the action(s)
        public String icon; // Optional icon for the action(s)
}
