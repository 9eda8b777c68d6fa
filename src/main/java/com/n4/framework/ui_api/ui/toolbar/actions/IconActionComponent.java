package com.n4.framework.ui_api.ui.toolbar.actions;

import com.n4.framework.ui_api.ui.actions.generic.IconAction;

/**
     * An action component representing one or more icon actions.
     */
    public class IconActionComponent extends ActionComponent {
        public IconAction[] actions;
        /**
         * Starts false, so the actions show uncollapsed unless this is set.
         */
        public boolean collapsed = false;
    }
