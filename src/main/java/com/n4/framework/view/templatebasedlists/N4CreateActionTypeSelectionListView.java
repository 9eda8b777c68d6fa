/*
 * Template-based list subclass that adds nothing beyond passing the context to its base.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;

public class N4CreateActionTypeSelectionListView<T> extends N4TemplateBasedListView<T> {

    public N4CreateActionTypeSelectionListView(Context context) {
        super(context);
    }

}
