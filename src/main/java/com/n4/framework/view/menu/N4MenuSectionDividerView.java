/*
 * Item divider within a section, handing its fixed state flag to the base divider.
 */
package com.n4.framework.view.menu;

import android.content.Context;

public class N4MenuSectionDividerView extends N4MenuDividerView
{
    public N4MenuSectionDividerView(Context context)
    {
        super(context, 1099511627776L);
    }
}
