package com.n4.framework.ui_api.ui.toolbar.actions;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;

/**
     * An action component representing one or more template button actions.
     */
    public class TemplateButtonActionComponent extends ActionComponent {
        /**
         * The wildcard lets one component hold actions with different type arguments.
         */
        public TemplateButtonAction<?>[] actions;
        public ItemSize3 actionSize = ItemSize3.M; // Indicates the size of action buttons
    }
