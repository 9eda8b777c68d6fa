/*
 * Label-based list subclass that only passes the context to its base.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;

public class N4LabelBasedActionListView<T> extends N4LabelBasedListView<T>  {

    public N4LabelBasedActionListView(Context context) {
        super(context);
    }

}
