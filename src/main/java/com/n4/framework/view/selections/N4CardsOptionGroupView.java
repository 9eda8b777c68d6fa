/*
 * Option group whose item container is a cards grid, using config keys 14, 13 and 15 for item
 * container, header and list state indicator.
 */
package com.n4.framework.view.selections;

import android.content.Context;

public class N4CardsOptionGroupView<VALUE, OPTION> extends N4GenericOptionGroupView<VALUE, OPTION, N4CardsItemContainerView<VALUE, OPTION>> {
    public N4CardsOptionGroupView(Context context) {
        super(context, N4CardsItemContainerView.class,
                14,
                13,
                15);
    }
}
