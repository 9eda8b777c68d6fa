/*
 * Option group for tile selections, built so that its item container is an
 * N4TilesItemContainerView.
 */
package com.n4.framework.view.selections;

import android.content.Context;

public class N4TilesOptionGroupView<VALUE, OPTION> extends N4GenericOptionGroupView<VALUE, OPTION, N4TilesItemContainerView<VALUE, OPTION>>
{
    public N4TilesOptionGroupView(Context context)
    {
        super(context, N4TilesItemContainerView.class, 14, 13, 15);
    }
}
