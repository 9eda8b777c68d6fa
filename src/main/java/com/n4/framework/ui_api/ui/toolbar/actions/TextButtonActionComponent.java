package com.n4.framework.ui_api.ui.toolbar.actions;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;

/**
     * An action component representing one or more text button actions.
     */
    public class TextButtonActionComponent extends ActionComponent {
        /**
         * actionSize and actionDisplayMode apply to all these actions; the defaults are M and
         * TEXT_ONLY.
         */
        public TextButtonAction[] actions;
        public ItemSize3 actionSize = ItemSize3.M; // Indicates the size of action buttons
        public TextButtonActionDisplayMode actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
    }
