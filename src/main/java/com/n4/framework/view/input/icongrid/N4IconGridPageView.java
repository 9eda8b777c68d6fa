/*
 * One grid page of the icon grid; its layout comes from the grid base class and it only routes
 * config, giving icon grid cells the item config and sending any other child to the base handling
 * with the page config.
 */
package com.n4.framework.view.input.icongrid;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4IconGridPageView extends N4GridLayout {

    public N4IconGridPageView(Context context) {
        super(context);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler handler) {

        // Throws ClassCastException for any other config type.
        N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig pageConfig = (N4InputMethodsType.N4InputMethodContainerConfig.N4IconGridConfig.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig) config;

        if( handler instanceof N4IconGridItemView) {
            handler.updateConfig(pageConfig.get_Item());
        }
        else {
            super.onUpdateItemConfig(pageConfig, handler);
        }
    }
}
