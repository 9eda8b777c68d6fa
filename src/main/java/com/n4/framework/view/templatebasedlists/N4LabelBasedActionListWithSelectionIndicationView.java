/*
 * Label-based list subclass that adds no behaviour beyond passing the context to its base
 * constructor.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;

public class N4LabelBasedActionListWithSelectionIndicationView<T> extends N4LabelBasedListView<T>  {

    public N4LabelBasedActionListWithSelectionIndicationView(Context context) {
        super(context);
    }

}
